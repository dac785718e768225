package unnamed;

public abstract class RenderContext extends Renderer {
	RenderContext(RenderConfig renderConfig, PixelSource pixelSource, ComponentFactory2 componentFactory, RecordFactory recordFactory, SpriteFactory3 spriteFactory) {
		super(renderConfig, pixelSource, componentFactory, recordFactory, spriteFactory);
	}
}
