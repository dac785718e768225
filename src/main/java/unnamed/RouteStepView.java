package unnamed;

// part scene: one route step as RouteBuilder.drawRoute hands it to the scene (ObjectCache.addRouteNode).
public class RouteStepView {
	final ShadowActor step;

	RouteStepView(ShadowActor step) {
		this.step = step;
	}
}
