package unnamed;

/**
 * GameLoop.processGameTick's camera step for camera mode 5 while the world has a focus (mode 3 is
 * KeyTable.updateCameraAngles): NewsFeed.syncCameraFromScene, the orphan step that copies the scene camera's
 * position, yaw and pitch into the client's camera fields (weak join: shape and job only).
 */
public class OrbitCamera {
	static void update(int dummy) { NewsFeed.syncCameraFromScene(dummy); }
}
