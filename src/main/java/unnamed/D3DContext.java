package unnamed;

public abstract class D3DContext extends RenderContext {
	D3DContext(RenderConfig renderConfig, PixelSource pixelSource, ComponentFactory2 componentFactory, RecordFactory recordFactory, SpriteFactory3 spriteFactory) {
		super(renderConfig, pixelSource, componentFactory, recordFactory, spriteFactory);
	}
}
