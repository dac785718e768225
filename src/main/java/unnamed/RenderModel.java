package unnamed;

public abstract class RenderModel {
}
