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
	// Player.teleport's reset of the scene camera, as NameResolver resets it on a world load (keepScene true).
	public void reset(int salt) { this.initialize(true, salt); }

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

	// The other camera ops that hand the camera a time in seconds (script value / 1000; ProgressTracker:
	// setValue, RemoteResource: setTransitionTime after setTarget, as SegmentData's setDuration): the same member,
	// checkDistance (inference: the camera's one float setter; it checks the camera's state and keeps nothing).
	public void setValue(float seconds, int salt) throws FlagReadException { this.checkDistance(seconds, (byte) salt); }
	public void setTransitionTime(float seconds, int salt) throws FlagReadException { this.checkDistance(seconds, (byte) salt); }

	// BitBuffer.walkToTarget's mode-6 camera: the viewer is the movement handler (its surface is the camera's
	// position, as getPosition(short) reads it) and the subject the controller (its entry is the look-at point, as
	// getLookAtPosition reads it).
	public AbstractScene getViewer(byte tag) { return this.getMovementHandler(tag); }
	public RenderNode2 getSubject(int salt) { return this.getController((byte) salt); }

	// ActorController.showLoginPanel checks the controller it then plays (getComponent) under this name.
	public RenderNode2 getSession(byte tag) { return this.getController(tag); }

	// The near and far planes RenderStage.measureFillRate builds its projection with (the
	// distances Camera's own perspective is built from).
	public float nearPlane(int salt) { return this.getMinDistance(salt); }
	public float farPlane(int salt) { return this.getDistance(salt); }

	// The two ops that set one value on all three axes (EntryCache.sendOgPacket, op 48: send; XpTable.drawSprite,
	// op 1123: submit) write the camera's two per-axis vectors that reset to (100, 100, 100) and pair with the focus and
	// target positions in applyTransform: lookAtPosition (setOffsetA, beside the focus) and cameraPosition (setCameraPosition,
	// beside the target). Which op sets which of the two is not shown (inferred by order).
	public void send(Coordinates values, int salt) throws FlagReadException { this.setOffsetA(values, salt); }
	public void submit(Coordinates values, int salt) throws FlagReadException { this.setCameraPosition(values, salt); }

	// ScriptOpcodes' camera ops (through WidgetRegistry.sharedBuffer): the scale op hands a float with a byte
	// tag, the camera's one (float, byte) member, checkDistance (as setDuration); the vector op sets one value on all
	// three axes, -1 meaning unbounded (infinity): the position that starts infinite and takes an int salt, the focus
	// position (as SegmentData's setTarget). Inference from the shapes.
	public void setScale(float scale, byte tag) throws FlagReadException { this.checkDistance(scale, tag); }
	public void setVector(Coordinates vector, int salt) throws FlagReadException { this.setFocusPosition(vector, salt); }

	// ParamTable2's camera op (jf.aml) pops three ints and hands them with a byte tag: the camera's one
	// member of that shape, setZoom (ie.c: zoom limit, step, speed), which nothing else calls.
	public void write(int limit, int step, int speed, byte tag) throws FlagReadException { this.setZoom((float) limit, (float) step, (float) speed, tag); }

	// ErrorReport.spawnProjectile's key for a script-made attachment (it adds the transform under it and hands
	// the key back to the script, which removes it later by key, updateAttachment): the lowest key the attachments table
	// does not hold (inference from the call site; no id counter exists).
	public int nextId(byte tag) {
		int id = 0;
		while (this.attachments.lookup(id) != null) {
			++id;
		}
		return id;
	}

	// RangeState.submitTransform's op (x, y, z, then a time in seconds): the camera's uncalled (Coordinates, float,
	// int) setters are setPositionAndScale/setPositionA/setPositionB; the op names one position, so the one that sets both
	// slots (applyTransform reads the same whichever is chosen). Inference from the shape.
	public void moveTo(Coordinates position, float seconds, int salt) throws FlagReadException { this.setPositionAndScale(position, seconds, salt); }
}
