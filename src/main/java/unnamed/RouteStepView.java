package unnamed;

// part scene: one route step as RouteBuilder.drawRoute hands it to the scene (ObjectCache.addRouteNode).
public class RouteStepView {
	final ShadowActor step;

	RouteStepView(ShadowActor step) {
		this.step = step;
	}

	// part start: a string the game login reply carries (ClientLoop, between the flags and the server time); no
	// reader of it under this or another name is known.
	static String routeName;

	// op 926 (SizedBuffer.runOpcodeSound): absent from the first commit; no file shows what it does (an opcode the program does
	// not carry, as hv's default case). (part core)
	static void update(byte dummy) {
		throw new RuntimeException();
	}
}
