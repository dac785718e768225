package unnamed;

/**
 * The camera the scene is drawn from: the one concrete Camera, shared as sharedBuffer. Callers ask
 * it under other names for the camera's kinds, controller, movement handler and angles; each such
 * name below is a one-line delegate to the Camera member of the same meaning.
 */
public class MapScene extends Camera {
	static MapScene sharedBuffer;

	MapScene(ScriptOps3 kind, Resolver cameraSettings) {
		super(kind, cameraSettings);
	}

	// The movement handler's kind.
	public Visibility getVisibility(byte tag) { return this.getHandlerType(tag); }
	public Visibility getKind(byte tag) { return this.getHandlerType(tag); }
	public Visibility readTypeCode(byte tag) { return this.getHandlerType(tag); }
	public Visibility getType(byte tag) { return this.getHandlerType(tag); }

	// The controller's kind.
	public PlayMode getPlayMode(byte tag) { return this.getControllerType(tag); }
	public PlayMode readVariantCode(byte tag) { return this.getControllerType(tag); }

	// The movement handler.
	public AbstractScene getAttached(int salt) { return this.getMovementHandler(salt); }
	public AbstractScene syncFromClient(int salt) { return this.getMovementHandler(salt); }
	public AbstractScene getTarget(int salt) { return this.getMovementHandler(salt); }
	public AbstractScene getActor(int salt) { return this.getMovementHandler(salt); }

	// The controller.
	public RenderNode2 getSprite(byte tag) { return this.getController(tag); }
	public RenderNode2 getSpriteAt(byte tag) { return this.getController(tag); }
	public RenderNode2 getActiveSprite(byte tag) { return this.getController(tag); }
	public RenderNode2 getHandler(byte tag) { return this.getController(tag); }
	public RenderNode2 getCurrent(byte tag) { return this.getController(tag); }
	public RenderNode2 getComponent(byte tag) { return this.getController(tag); }

	// The yaw, which the minimap and the stereo panner turn by.
	public float getRotation(int salt) { return this.getYaw(salt); }
	public float getAngle(int salt) { return this.getYaw(salt); }

	public void add(AbstractStreamHandler handler, int salt) { this.addAttachment(handler, salt); }

	public void reset(boolean keepScene, int salt) { this.initialize(keepScene, salt); }

	// The two positions that start unset (infinite): SegmentData's with an int salt, RemoteResource's with a byte tag.
	public void setTarget(Coordinates position, int salt) throws FlagReadException { this.setFocusPosition(position, salt); }
	public void setTarget(Coordinates position, byte tag) throws FlagReadException { this.setTargetPosition(position, tag); }

	public void setGain(int value, float speed, int salt) throws FlagReadException { this.setPriority(value, speed, salt); }
	public void setMode(DisplayMode mode, int salt) throws FlagReadException { this.setRenderMode(mode, salt); }

	public void applyCamera(OffsetState offset, Matrix43 transform, Matrix4 projection, int x, int y, int salt) { this.renderChecked(offset, transform, projection, x, y, salt); }

	// SegmentData's camera op (x, y, z, duration): the only (float, byte) camera member, checkDistance (ie.d), which
	// validates the state and keeps nothing.
	public void setDuration(float duration, byte tag) throws FlagReadException { this.checkDistance(duration, tag); }

	// CameraBuffer's mode-6 camera: the movement handler (its model is the camera's world position) and the field
	// of view (getMaxYaw, ie.aa, the camera's one float getter with an int salt; the fov perspective() takes first).
	public AbstractScene getTransform(int salt) { return this.getMovementHandler(salt); }
	public float getFieldOfView(int salt) { return this.getMaxYaw(salt); }

	// part ui: the other camera ops that hand the camera a time in seconds (script value / 1000; ProgressTracker:
	// setValue, RemoteResource: setTransitionTime after setTarget, as SegmentData's setDuration): the same member,
	// checkDistance (inference: the camera's one float setter; it checks the camera's state and keeps nothing).
	public void setValue(float seconds, int salt) throws FlagReadException { this.checkDistance(seconds, (byte) salt); }
	public void setTransitionTime(float seconds, int salt) throws FlagReadException { this.checkDistance(seconds, (byte) salt); }
}
