package unnamed;

// A packet action the program does not carry. Like hv's default case
// for an opcode the program does not carry, it does not run.
public class CameraControl {

	static void move(int x, int targetX, int height, int acceleration, int speed, int dummy) {
		throw new RuntimeException();
	}

	/**
	 * Places the camera around the point (x, y, z) it looks at (CameraBuffer.updateCamera;
	 * VarBinder calls the same step CameraPlacer.place): pitch and yaw in 16384ths of a turn (the
	 * pitch as its callers clamp it: at least the minimum pitch >> 8, 1024..3072, the range the
	 * shake keeps the stored pitch in), at distance, above the point (y grows downward:
	 * drawScene's rotations look down onto it from there). The position inverts ViewMode's angles (pitch =
	 * atan2(-(look.y - pos.y), horizontal), yaw = -atan2(dx, dz)). viewHeight is not needed here.
	 */
	static void setCamera(int x, int y, int z, int pitch, int yaw, int distance, int viewHeight, int dummy) {
		try {
			int pitchAngle = pitch & 16383;
			yaw &= 16383;
			int horizontal = distance * IntTrigTable.COS_TABLE[pitchAngle] >> 14;
			ClientSync.lastStatus = (x + (horizontal * IntTrigTable.SIN_TABLE[yaw] >> 14)) * 1636412895;
			ScaledGrid.lastValue = (y - (distance * IntTrigTable.SIN_TABLE[pitchAngle] >> 14)) * 1124026061;
			Priority.instanceCount = (z - (horizontal * IntTrigTable.COS_TABLE[yaw] >> 14)) * 397871753;
			CompassMarker.loadCount = pitchAngle * 2028903323;
			ScriptOpcodeHandlers.pendingCount = yaw * -1829176741;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CameraControl.setCamera(" + ')');
		}
	}
}
