package unnamed;

// The camera yaw at the start of a camera transition (CameraBuffer.updateCamera eases the yaw
// from it the short way round; read * 1737800327). Nothing records it.
public class CameraOrigin {
	static int startYaw;
}
