/*
 * Static helpers for script and scene code: one pops a position and a flag from a script's int
 * stack and attaches an actor's model to the shared map controller, and another sets the camera
 * height, sets the reset flag and clamps the camera bounds.
 */
package unnamed;

public class SceneHelper {

	String name;

	int sequence;

	public static short[][] tileColors;

	public static RequestWorker keyMap;

	SceneHelper() {
	}

	/**
	 * Pops four slots: x, y, z, and a flag that is true only for 1. Throws unless the shared
	 * buffer's controller type is SMALL; a null actor attaches nothing, yet sceneChanged is still
	 * set.
	 */
	static final void spawnAt(ScriptContext2 script, AbstractActor actor, int check) {
		script.intSp -= 661123364;
		int x = script.intStack[script.intSp * 717927929];
		int y = script.intStack[script.intSp * 717927929 + 1];
		int z = script.intStack[script.intSp * 717927929 + 2];
		boolean flag = script.intStack[script.intSp * 717927929 + 3] == 1;
		if (MapScene.sharedBuffer.getControllerType((byte) 81) != PlayMode.SMALL) {
			throw new RuntimeException();
		} else {
			AnimatedSprite sprite = (AnimatedSprite) MapScene.sharedBuffer.getController((byte) -29);
			if (actor != null) {
				Coordinates position = new Coordinates(x, y, z);
				sprite.attachModel(actor, position, flag, 1510051702);
			}

			client.sceneChanged = true;
		}
	}

	static void resetTimers(int value, int check) {
		SceneRenderer.cameraHeight = value * -1406821639;
		ClientFlags.resetFlag = 1998421085;
		ClientFlags.resetFlag = 1998421085;
		SlotTrigger.clampCameraBounds(-989822626);
	}

	// MenuActions' name for RenderState.setArea (opcode 30, the continue click).
	static void prepareAt(int componentId, int childIndex, byte dummy) { RenderState.setArea(componentId, childIndex, dummy); }

	// Visibility.pushLayout passes the script's actor as ScriptContext2.renderer holds it (a BaseEntity).
	static final void spawnAt(ScriptContext2 script, BaseEntity actor, int check) { spawnAt(script, (AbstractActor) actor, check); }
}
