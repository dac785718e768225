package unnamed;

// The camera roll CameraBuffer.updateCamera clears in camera mode 6 (the scene camera gives no roll).
public class CameraState {
	static int roll;
}
