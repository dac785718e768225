package unnamed;

/**
 * The view mode a free camera's scene is set to (CameraController3): SECONDARY, the mode a Camera of kind
 * typeOne is valid in (Camera.isValidState); FlagUtil.sceneFlags is the same mode (ParamTable2).
 */
public class LocTypeKind {
	static final FlagUtil standard = FlagUtil.SECONDARY;
}
