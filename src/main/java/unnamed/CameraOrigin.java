package unnamed;

// part scene: the camera yaw at the start of a camera transition (CameraBuffer.updateCamera eases the yaw
// from it the short way round; read * 1737800327). Nothing in the first commit records it yet.
public class CameraOrigin {
	static int startYaw;
}
