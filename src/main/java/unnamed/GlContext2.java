package unnamed;

public abstract class GlContext2 extends RenderContext {
	GlContext2(RenderConfig renderConfig, PixelSource pixelSource, ComponentFactory2 componentFactory, RecordFactory recordFactory, SpriteFactory3 spriteFactory) {
		super(renderConfig, pixelSource, componentFactory, recordFactory, spriteFactory);
	}
}
