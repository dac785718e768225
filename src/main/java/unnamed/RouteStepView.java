package unnamed;

// One route step as RouteBuilder.drawRoute hands it to the scene (ObjectCache.addRouteNode).
public class RouteStepView {
	final ShadowActor step;

	RouteStepView(ShadowActor step) {
		this.step = step;
	}

	// A string the game login reply carries (ClientLoop, between the flags and the server time); no
	// reader of it under this or another name is known.
	static String routeName;

	// op 926 (SizedBuffer.runOpcodeSound): a step the program does not carry; like hv's default case, it
	// throws.
	static void update(byte dummy) {
		throw new RuntimeException();
	}
}
