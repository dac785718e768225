package unnamed;

/**
 * The extra drawing state a model fade may carry (RenderModel.setTransparency); MobActor passes
 * none, and no file shows a member of it.
 */
public class DrawInfo {
}
