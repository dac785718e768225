package unnamed;

// VarBinder's camera mode 1 places the camera with the same eight
// values CameraBuffer hands CameraControl.setCamera.
public class CameraPlacer {

	static void place(int x, int y, int z, int pitch, int yaw, int distance, int viewHeight, int dummy) {
		CameraControl.setCamera(x, y, z, pitch, yaw, distance, viewHeight, dummy);
	}
}
