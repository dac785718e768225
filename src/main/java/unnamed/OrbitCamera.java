package unnamed;

/**
 * GameLoop.processGameTick's camera step for camera mode 5 while the world has a focus (mode 3 is
 * KeyTable.updateCameraAngles): the path camera's step, ViewMode.updateCameraOrientation. Mode 5 is set by the two
 * path writers (ViewportState, which steps once, and ClientStateLoader.loadClientState, which only sets the path and
 * ends with the same three lines, typeCount, hitCount, cameraX, as ViewportState.applyViewport's mode 3, whose target
 * the per-tick step KeyTable.updateCameraAngles follows); ViewMode's step advances the path by its speed
 * per call. NameResolver.loadWorldState pairs them the same way: in mode 3 it places the camera on that target, else
 * it runs ViewMode's step. (NewsFeed.syncCameraFromScene, joined here, copies the scene camera of MapScene.sharedBuffer,
 * CameraBuffer.updateCamera's mode-6 branch, not a path.)
 */
public class OrbitCamera {
	static void update(int dummy) { ViewMode.updateCameraOrientation(dummy); }
}
