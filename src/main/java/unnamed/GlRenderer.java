package unnamed;

public abstract class GlRenderer extends Renderer {
	GlRenderer(RenderConfig renderConfig, PixelSource pixelSource, ComponentFactory2 componentFactory, RecordFactory recordFactory, SpriteFactory3 spriteFactory) {
		super(renderConfig, pixelSource, componentFactory, recordFactory, spriteFactory);
	}
}
