package unnamed;

/**
 * The free-fly camera's scene (CameraController3.scene): a Camera of kind
 * typeOne, so it takes the SECONDARY view mode its set-up gives it, with the names its set-up and
 * update steps call. The two finite ranges are the camera and look-at positions, the two unbounded
 * ones the target and focus positions that reset leaves at infinity (Camera.applyTransform pairs
 * target with camera position and focus with look-at); the field of view is the angle limits.
 */
public class RenderContext2 extends Camera {

	/** The toolkit the scene was made for (client.renderer / client.toolkit). */
	final Object toolkit;

	RenderContext2(Object toolkit) {
		super(ScriptOps3.typeOne, null);
		this.toolkit = toolkit;
	}

	public void setKind(FlagUtil mode, int salt) { this.setViewMode(mode); }
	public void setFlags(FlagUtil mode, int salt) { this.setViewMode(mode); }

	public AbstractScene addEntity(Visibility kind, boolean keep, int salt) throws FlagReadException { return this.initMovement(kind, keep, salt); }
	public AbstractScene getComponent(Visibility kind, boolean keep, int salt) throws FlagReadException { return this.initMovement(kind, keep, salt); }

	public RenderNode2 addController(PlayMode mode, boolean keep, int salt) throws FlagReadException { return this.setController(mode, keep); }
	public RenderNode2 getController(PlayMode mode, boolean keep, int salt) throws FlagReadException { return this.setController(mode, keep); }

	public AbstractScene getEntity(int salt) { return this.getMovementHandler(salt); }

	public void setClipDistance(Coordinates range, int salt) throws FlagReadException { this.setCameraPosition(range, salt); }
	public void setRange(Coordinates range, int salt) throws FlagReadException { this.setCameraPosition(range, salt); }
	public void setMaxClipDistance(Coordinates range, byte tag) throws FlagReadException { this.setTargetPosition(range, tag); }
	public void setMaxRange(Coordinates range, byte tag) throws FlagReadException { this.setTargetPosition(range, tag); }
	public void setViewDistance(Coordinates range, int salt) throws FlagReadException { this.setLookAt(range); }
	public void setClipRange(Coordinates range, int salt) throws FlagReadException { this.setLookAt(range); }
	public void setMaxViewDistance(Coordinates range, int salt) throws FlagReadException { this.setFocusPosition(range, salt); }
	public void setMaxClipRange(Coordinates range, int salt) throws FlagReadException { this.setFocusPosition(range, salt); }

	public void setFieldOfView(float fovX, float fovY, int salt) throws FlagReadException { this.setAngleLimits(fovX, fovY, salt); }

	public void applyCamera(OffsetState offset, Matrix43 transform, Matrix4 projection, int x, int y, int salt) { this.renderChecked(offset, transform, projection, x, y, salt); }
}
