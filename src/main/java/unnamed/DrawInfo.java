package unnamed;

/**
 * The extra drawing state a model fade may carry (RenderModel.setTransparency); MobActor passes
 * none, and nothing shows a member of it.
 */
public class DrawInfo {
}
