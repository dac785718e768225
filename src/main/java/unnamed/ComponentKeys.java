package unnamed;

// ParamTable2.initCameraState, the twin of CameraController3.initScene, asks the
// scene camera for its movement handler under this key: the free camera's kind, Visibility.shown (a MovingEntity).
public class ComponentKeys {
	static final Visibility visibilityKey = Visibility.shown;
}
