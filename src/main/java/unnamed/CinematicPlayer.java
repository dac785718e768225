package unnamed;

/**
 * GameLoop.processGameTick's step while the free camera's flag is on (Base64Codec.isOverridden, under which VarBinder
 * draws the view through CameraController3.scene): one frame of the free camera, CameraController3.updateCamera.
 */
public class CinematicPlayer {
	static void tick(byte dummy) {
		CameraController3.updateCamera();
	}
}
