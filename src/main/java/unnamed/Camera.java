/*
 * Holds the state of one camera and drives two pluggable parts that are built with this camera as
 * their argument: a controller (RenderNode2, installed by setController) and a movement handler
 * (AbstractScene, installed by initMovement). The state covers the eye, look-at, focus and target
 * points, two position/scale pairs, zoom, distance and angle limits, and a NodeTable of attached
 * stream handlers. The expected order is construction (which runs initialize), installing both
 * parts, then update each tick and render each frame; render does nothing until isReady sees both
 * parts present and active. Most setters first call isValidState, which ties viewMode to the kind
 * given at construction, and many also test renderMode.windowed, failing with FlagReadException.
 * applyTransform hands the primary or the alternate set of stored points to one of three motion
 * routines chosen by renderMode, and the static methods at the end use script stacks, model
 * drawing and ConfigCache rather than camera state.
 */
package unnamed;

/**
 * Abstract, and its only constructor has package access, so instances come from subclasses in this
 * package.
 */
public abstract class Camera {
	/**
	 * Same numbers that initialize writes into minDistance and maxDistance, and that
	 * setDistanceRange substitutes for an argument below 1; DEFAULT_MAX_DISTANCE below is the
	 * matching upper value.
	 */
	static final int DEFAULT_MIN_DISTANCE = 50;
	/**
	 * targetPosition and cameraPosition are the pair applyTransform passes when alternate is true;
	 * focusPosition and lookAtPosition are the pair it passes when alternate is false.
	 */
	final Coordinates targetPosition;
	/**
	 * PRIMARY or SECONDARY. Together with kind it decides isValidState, and PRIMARY also makes
	 * setController and initMovement throw unless their keepScene/keep argument is true.
	 */
	FlagUtil viewMode;
	/**
	 * Records the mode last given to setController, even when no branch there matches; controller
	 * is the object that branch built, or null after initialize.
	 */
	PlayMode controllerType;
	RenderNode2 controller;
	/**
	 * Records the visibility last given to initMovement; movementHandler is the object built for
	 * it, or null after initialize.
	 */
	Visibility handlerType;
	AbstractScene movementHandler;
	/**
	 * initialize sets 0.05; after that it changes only through setLerpFactor, which passes on any
	 * float once isValidState holds.
	 */
	float lerpFactor;
	/**
	 * Chooses the applyTransform branch (AUTO, FIXED, WINDOWED), and its windowed flag decides
	 * which of the position setters accept a call.
	 */
	DisplayMode renderMode;
	/**
	 * positionA with scaleA is what the WINDOWED branch of applyTransform uses when alternate is
	 * false; positionB with scaleB is used when it is true.
	 */
	final Coordinates positionA;
	/**
	 * render builds a perspective matrix when this is UrlLauncher.ANY and an orthographic one for
	 * any other value; initialize sets ANY.
	 */
	UrlLauncher projection;
	final Coordinates lookAtPosition;
	/**
	 * The three default* fields are fixed by the constructor at 5120, 10 and 1; resetZoom and the
	 * other zoom resets copy them back into zoomLimit, zoomStep and zoomSpeed.
	 */
	final float defaultZoomStep;
	/**
	 * Float division of 1 by 0 gives positive infinity, the same value initialize writes into
	 * every component of focusPosition and targetPosition.
	 */
	public static final float UNBOUNDED = 1.0f / 0.0f;
	final Coordinates focusPosition;
	/**
	 * initialize writes a fixed value; render multiplies it by a constant and passes the product
	 * as the third argument of orthographic.
	 */
	int viewportFlags;
	final float defaultZoomLimit;
	/**
	 * The resolver passed to the constructor, returned unchanged by getCameraSettings,
	 * getCameraSettingsAlt and getSourceTable.
	 */
	final Resolver cameraSettings;
	final float defaultZoomSpeed;
	/**
	 * Current zoom values: the AUTO and FIXED branches of applyTransform read zoomLimit and
	 * zoomStep, while WINDOWED reads zoomLimit and zoomSpeed.
	 */
	float zoomLimit;
	float zoomStep;
	float zoomSpeed;
	final Coordinates cameraPosition;
	// The speed settings its easing controller and movement handler read (SmoothValueMover, SeaSpeedController)
	final CameraTuning tuning = new CameraTuning();
	final Coordinates positionB;
	/**
	 * Both scales are 1.1 after initialize; setPositionAndScale writes them together, setPositionA
	 * and setPositionB one each.
	 */
	float scaleA;
	float scaleB;
	/**
	 * Passed as the first two arguments of perspective or orthographic in render. After a
	 * successful setDistanceRange min is below max; initialize sets 50 and 10000.
	 */
	float minDistance;
	float maxDistance;
	/**
	 * enabled and interactive are both true after initialize and change together through setFlags
	 * and its copies.
	 */
	boolean enabled;
	static final int DEFAULT_MAX_DISTANCE = 10000;
	/**
	 * Third and fourth arguments of perspective in render; initialize sets both to the float
	 * nearest π/2. getYaw and getPitch compute angles from positions and do not read these limits.
	 */
	float maxYaw;
	float maxPitch;
	/**
	 * Fixed at construction; isValidState accepts typeZero only with PRIMARY and typeOne only with
	 * SECONDARY.
	 */
	final ScriptOps3 kind;
	boolean interactive;
	/**
	 * Stored as the product of the setter's argument and a constant, and multiplied by a second
	 * constant when applyTransform passes it on; it is 0 after initialize, and speed is 1.
	 */
	int priority;
	float speed;
	/**
	 * Holds the attached stream handlers, keyed by handler.code times a constant on insertion;
	 * render and update visit every entry, and initialize empties it.
	 */
	NodeTable attachments;

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Returns at once, leaving matrix untouched, unless isReady holds. Otherwise the order is
	 * controller quad, movement handler region, projection into matrix, then each attachment's
	 * effect, so the attachments receive the matrix after the projection was written.
	 */
	public void render(final OffsetState offset, final Matrix43 transform, final Matrix4 matrix,
			final int x, final int y) {
		if(!this.isReady((short)255)) {
			return;
		}
		// Both parts are non-null here because isReady checked them; the quad is scaled by the
		// movement handler's getScale result.
		this.controller.drawQuad(offset, transform, x, y, this.movementHandler.getScale(2018396999), (short)-30174);
		this.movementHandler.drawRegion(offset, x, y, (byte)114);
		if(this.projection == UrlLauncher.ANY) {
			// Perspective uses minDistance, maxDistance, maxYaw and maxPitch; the orthographic
			// branch uses the two distances and the scaled viewportFlags.
			matrix.perspective(this.minDistance, this.maxDistance, this.maxYaw, this.maxPitch);
		} else {
			matrix.orthographic(this.minDistance, this.maxDistance, -520982073 * this.viewportFlags);
		}
		// Every insertion in this class passes an AbstractStreamHandler; any other kind of object
		// in the table would fail this cast with ClassCastException.
		for(final AbstractStreamHandler handler : (Iterable<AbstractStreamHandler>)this.attachments) {
			handler.applyEffect(offset, transform, matrix, 1308726501);
		}
	}

	/**
	 * Unlike render, it needs no isReady: each part runs if it is present, so with only a
	 * controller installed its timing still advances. Controller timing runs first, then the
	 * movement handler, then the attachments.
	 */
	public void update(final float progress, final int[][][] heights,
			final CollisionMap collision, final int x, final int y, final int salt) {
		try {
			if(null != this.controller) {
				this.controller.setTiming(progress, -214452823);
			}
			if(null != this.movementHandler) {
				this.movementHandler.renderWithDepth(progress, heights, collision, x, y, 1766805624);
			}
			for(final AbstractStreamHandler handler : (Iterable<AbstractStreamHandler>)this.attachments) {
				handler.update(progress, 638438399);
			}
		} catch(final RuntimeException ex) {
			// Any RuntimeException from the three steps is rethrown through ErrorWrapper.wrap with
			// this method's tag.
			throw ErrorWrapper.wrap(ex, "ie.n(" + ')');
		}
	}

	/**
	 * Changes no camera field itself; it forwards the caller's position, target and up, plus
	 * transform for FIXED and WINDOWED, to a routine chosen by renderMode. Any other renderMode
	 * makes the call do nothing.
	 */
	public void applyTransform(final boolean alternate, final float progress,
			final Coordinates position, final Matrix42 transform, final Coordinates target,
			final Coordinates up, final int salt) {
		try {
			if(DisplayMode.AUTO == this.renderMode) {
				// AUTO: steerSlide does not receive transform. Example: with alternate false right
				// after initialize it gets focusPosition (all infinite) and lookAtPosition (100,
				// 100, 100), priority times the constant (0), speed 1, zoomLimit 5120 and zoomStep
				// 10.
				SteeringBehaviors.steerSlide(progress, position, target, up,
						alternate ? this.targetPosition : this.focusPosition,
						alternate ? this.cameraPosition : this.lookAtPosition,
						this.priority * 751265977, this.speed, this.zoomLimit, this.zoomStep);
			} else if(this.renderMode == DisplayMode.FIXED) {
				// FIXED, the mode initialize sets: the same points and numbers as AUTO, plus the
				// transform matrix.
				MainCanvasProvider.applyCamera(progress, position, transform, target, up,
						alternate ? this.targetPosition : this.focusPosition,
						alternate ? this.cameraPosition : this.lookAtPosition,
						751265977 * this.priority, this.speed, this.zoomLimit, this.zoomStep, 629493659);
			} else if(this.renderMode == DisplayMode.WINDOWED) {
				// WINDOWED: uses one position/scale pair, zoomLimit and zoomSpeed, and reads
				// neither priority, speed nor zoomStep.
				ModeKind.applyBounce(progress, position, transform, target, up,
						alternate ? this.positionB : this.positionA,
						alternate ? this.scaleB : this.scaleA,
						this.zoomLimit, this.zoomSpeed, (short)-10263);
			}
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.p(" + ')');
		}
	}

	/**
	 * Returns the controller's entry only when a controller exists and reports one, otherwise
	 * null; getLookAtPosition, getCameraPositionB and getCameraPositionC use the same test.
	 */
	public Coordinates getControllerPosition() {
		return this.controller != null && this.controller.hasEntry(1610114979)
				? this.controller.findEntry(-1914997382) : null;
	}

	/**
	 * Empties the attachment table through clearBuckets, the same call initialize makes; unlike
	 * updateAttachment it calls unlinkChecked on no handler.
	 */
	public void clearAttachments(final int salt) {
		try {
			this.attachments.clearBuckets(2047468270);
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.ah(" + ')');
		}
	}

	/**
	 * Throws FlagReadException when viewMode is PRIMARY and keep is false. Otherwise handlerType
	 * is recorded before the branches, so for a visibility outside the five listed, handlerType
	 * changes while movementHandler keeps, and returns, its previous object. Example: SECONDARY,
	 * keep false, SEA_SPEED builds a SeaSpeedController.
	 */
	public AbstractScene initMovement(final Visibility visibility, final boolean keep, final int salt) throws FlagReadException {
		try {
			if(FlagUtil.PRIMARY == this.viewMode && !keep) {
				throw new FlagReadException();
			}
			this.handlerType = visibility;
			if(Visibility.NPC == visibility) {
				this.movementHandler = new Npc(this);
			} else if(visibility == Visibility.MOVING_ENTITY) {
				this.movementHandler = new MovingEntity(this);
			} else if(Visibility.SEA_SPEED == visibility) {
				this.movementHandler = new SeaSpeedController(this);
			} else if(Visibility.CAMERA_MOTION == visibility) {
				this.movementHandler = new CameraMotion(this);
			} else if(Visibility.KEYFRAME_CURVE == visibility) {
				this.movementHandler = new KeyframeCurve(this);
			}
			return this.movementHandler;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.b(" + ')');
		}
	}

	// The view mode must match the kind this camera was created with.
	boolean isValidState(final byte tag) {
		try {
			// Example: kind typeOne with viewMode PRIMARY gives false, so every setter gated by
			// this check throws until viewMode becomes SECONDARY; a kind that is neither typeZero
			// nor typeOne always gives false.
			return (ScriptOps3.typeZero == this.kind && FlagUtil.PRIMARY == this.viewMode)
					|| (this.kind == ScriptOps3.typeOne && FlagUtil.SECONDARY == this.viewMode);
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.q(" + ')');
		}
	}

	/**
	 * Does no distance work: it only throws FlagReadException when isValidState fails, the same as
	 * checkState and checkStateAlt.
	 */
	public void checkDistance(final float progress, final byte tag) throws FlagReadException {
		try {
			if(!this.isValidState((byte)61)) {
				throw new FlagReadException();
			}
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.d(" + ')');
		}
	}

	public Coordinates getCameraPosition() {
		return this.cameraPosition;
	}

	/**
	 * Checks only isValidState, not windowed, so the mode can change whenever the state is valid;
	 * afterwards the windowed-gated setters may start or stop accepting calls.
	 */
	public void setRenderMode(final DisplayMode mode, final int salt) throws FlagReadException {
		try {
			if(!this.isValidState ((byte)-71)) {
				throw new FlagReadException();
			}
			this.renderMode = mode;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.m(" + ')');
		}
	}

	/**
	 * Needs a valid state and renderMode.windowed true. The field is final, so it keeps its own
	 * object and takes the new values through copyFrom.
	 */
	public void setFocusPosition (final Coordinates position, final int salt) throws FlagReadException {
		try {
			if(!this.isValidState((byte)-33) || !this.renderMode.windowed) {
				throw new FlagReadException ();
			}
			this.focusPosition.copyFrom(position);
		} catch (final RuntimeException ex) {
			throw ErrorWrapper.wrap (ex, "ie.h(" + ')');
		}
	}

	/**
	 * Same gate as setFocusPosition; the new value lands in targetPosition, the point
	 * applyTransform uses when alternate is true.
	 */
	public void setTargetPosition (final Coordinates position, final byte tag) throws FlagReadException {
		try {
			if(!this.isValidState((byte)-57) || !this.renderMode.windowed) {
				throw new FlagReadException ();
			}
			this.targetPosition.copyFrom(position);
		} catch (final RuntimeException ex) {
			throw ErrorWrapper.wrap (ex, "ie.a(" + ')');
		}
	}

	public Coordinates getFocusPosition() {
		return this.focusPosition;
	}

	/**
	 * Restores all three zoom values at once; restoreZoom, resetDistance, resetZoomTwo and
	 * resetZoomThree do the same without the wrapper.
	 */
	public void resetZoom(final byte tag) throws FlagReadException {
		try {
			if(!this.isValidState((byte)90)) {
				throw new FlagReadException();
			}
			this.zoomLimit = this.defaultZoomLimit;
			this.zoomStep = this.defaultZoomStep;
			this.zoomSpeed = this.defaultZoomSpeed;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.s(" + ')');
		}
	}

	/**
	 * No range check: once isValidState holds, any float is stored, including negatives.
	 */
	public void setLerpFactor(final float value, final int salt) throws FlagReadException {
		try {
			if(!this.isValidState((byte)-43)) {
				throw new FlagReadException();
			}
			this.lerpFactor = value;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.l(" + ')');
		}
	}

	/**
	 * cameraPosition is the alternate partner of targetPosition in the AUTO and FIXED branches of
	 * applyTransform.
	 */
	public void setCameraPosition (final Coordinates position, final int salt) throws FlagReadException {
		try {
			if(!this.isValidState((byte)11) || !this.renderMode.windowed) {
				throw new FlagReadException ();
			}
			this.cameraPosition.copyFrom(position);
		} catch (final RuntimeException ex) {
			throw ErrorWrapper.wrap (ex, "ie.e(" + ')');
		}
	}

	/**
	 * This gate is the reverse of the point setters: it throws when windowed is true. It writes
	 * the same position and scale into both pairs, so the alternate and non-alternate WINDOWED
	 * results then start from equal data.
	 */
	public void setPositionAndScale(final Coordinates position, final float scale, final int salt) throws FlagReadException {
		try {
			if(!this.isValidState((byte)-77) || this.renderMode.windowed) {
				throw new FlagReadException();
			}
			this.positionA.copyFrom(position);
			this.positionB.copyFrom(position);
			this.scaleA = scale;
			this.scaleB = scale;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.i(" + ')');
		}
	}

	/**
	 * Writes only the non-alternate pair; same gate as setPositionAndScale.
	 */
	public void setPositionA(final Coordinates position, final float scale, final int salt) throws FlagReadException {
		try {
			if(!this.isValidState((byte)27) || this.renderMode.windowed) {
				throw new FlagReadException();
			}
			this.positionA.copyFrom(position);
			this.scaleA = scale;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.f(" + ')');
		}
	}

	/**
	 * Writes only the alternate pair; same gate as setPositionAndScale.
	 */
	public void setPositionB(final Coordinates position, final float scale, final int salt) throws FlagReadException {
		try {
			if(!this.isValidState((byte)59) || this.renderMode.windowed) {
				throw new FlagReadException();
			}
			this.positionB.copyFrom(position);
			this.scaleB = scale;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.o(" + ')');
		}
	}

	/**
	 * Example: (0.5, 0) becomes (50, 10000) and is stored; (20000, 0) becomes (20000, 10000) and
	 * throws; (100, 100) throws because equal values are rejected.
	 */
	public void setDistanceRange(float min, float max, final byte tag) throws FlagReadException {
		try {
			if(!this.isValidState((byte)17)) {
				throw new FlagReadException();
			}
			// Any value below 1, including 0 and negatives, falls back to its default; a NaN
			// compares false here and in the min >= max test, so it is stored as given.
			if(min < 1.0f) {
				min = 50.0f;
			}
			if(max < 1.0f) {
				max = 10000.0f;
			}
			// The order test runs after the fallbacks, so a fallback can itself cause the throw,
			// as in the (20000, 0) case.
			if(min >= max) {
				throw new FlagReadException();
			}
			this.minDistance = min;
			this.maxDistance = max;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.z(" + ')');
		}
	}

	/**
	 * Stores the limits as given, with no check that they are positive or ordered.
	 */
	public void setAngleLimits(final float yawLimit, final float pitchLimit, final int salt) throws FlagReadException {
		try {
			if(!this.isValidState((byte)-46)) {
				throw new FlagReadException();
			}
			this.maxYaw = yawLimit;
			this.maxPitch = pitchLimit;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.u(" + ')');
		}
	}

	/**
	 * Writes both flags together; there is no setter for only one of them.
	 */
	public void setFlags(final boolean enabled, final boolean interactive, final int salt) throws FlagReadException {
		try {
			if(!this.isValidState((byte)-31)) {
				throw new FlagReadException();
			}
			this.enabled = enabled;
			this.interactive = interactive;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.y(" + ')');
		}
	}

	/**
	 * Needs a valid state and windowed true. The multiplication is plain int arithmetic and wraps
	 * silently on overflow; value 0 stores 0, value 1 stores the constant itself.
	 */
	public void setPriority(final int value, final float spd, final int salt) throws FlagReadException {
		try {
			if(!this.isValidState((byte)93) || !this.renderMode.windowed) {
				throw new FlagReadException();
			}
			this.priority = value * 2009865609;
			this.speed = spd;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.r(" + ')');
		}
	}

	/**
	 * Stores all three zoom values with no check on how they relate to each other or to the
	 * defaults.
	 */
	public void setZoom(final float limit, final float step, final float zoomSpeedValue, final byte tag) throws FlagReadException {
		try {
			if(!this.isValidState((byte)-50)) {
				throw new FlagReadException();
			}
			this.zoomLimit = limit;
			this.zoomStep = step;
			this.zoomSpeed = zoomSpeedValue;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.c(" + ')');
		}
	}

	/**
	 * A missing id is ignored; a found handler has unlinkChecked called on it. The id goes to
	 * lookup unchanged, while addAttachment keys entries by code times 811527563.
	 */
	public void updateAttachment(final int id, final int salt) {
		try {
			final AbstractStreamHandler handler = (AbstractStreamHandler)this.attachments.lookup(id);
			if(null != handler) {
				handler.unlinkChecked(-868453665);
			}
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.x(" + ')');
		}
	}

	/**
	 * Only the state check; the progress argument has no effect on the outcome.
	 */
	public void checkState(final float progress) throws FlagReadException {
		if(!this.isValidState((byte)-43)) {
			throw new FlagReadException();
		}
	}

	/**
	 * The key is handler.code times a constant in int arithmetic; a null handler raises
	 * NullPointerException, which is wrapped.
	 */
	public void addAttachment(final AbstractStreamHandler handler, final int salt) {
		try {
			this.attachments.insertNode(handler, handler.code * 811527563);
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.w(" + ')');
		}
	}

	/**
	 * Short-circuit order matters: hasEntry and isActive are only called once both parts are known
	 * to be non-null.
	 */
	public boolean isReady(final short key) {
		try {
			return null != this.controller && this.movementHandler != null
					&& this.controller.hasEntry(612007552)
					&& this.movementHandler.isActive(1486149147);
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.af(" + ')');
		}
	}

	/**
	 * Same effect as setPriority, without the wrapper.
	 */
	public void setSpeed(final int value, final float spd) throws FlagReadException {
		if(!this.isValidState((byte)0) || !this.renderMode.windowed) {
			throw new FlagReadException();
		}
		this.priority = value * 2009865609;
		this.speed = spd;
	}

	public FlagUtil getMode(final byte tag) {
		try {
			return this.viewMode;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.ab(" + ')');
		}
	}

	/**
	 * Same gate and target field as setTargetPosition, without the wrapper.
	 */
	public void setTargetPositionChecked (final Coordinates position) throws FlagReadException {
		if(!this.isValidState((byte)-26) || !this.renderMode.windowed) {
			throw new FlagReadException ();
		}
		this.targetPosition.copyFrom(position);
	}

	public RenderNode2 getController(final byte tag) {
		try {
			return this.controller;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.ao(" + ')');
		}
	}

	/**
	 * Null when there is no movement handler or it is inactive; otherwise its getModel result.
	 * getMovementTarget, getMovementInfo and getMovementInfoA to D follow the same rule.
	 */
	public WorldCoord getMovementAux() {
		return null == this.movementHandler || !this.movementHandler.isActive(1486149147) ? null : this.movementHandler.getModel(94118485);
	}

	public PlayMode getControllerType(final byte tag) {
		try {
			return this.controllerType;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.aj(" + ')');
		}
	}

	public Visibility getHandlerType(final byte tag) {
		try {
			return this.handlerType;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.ac(" + ')');
		}
	}

	/**
	 * The eye position getPitch and getYaw use: the movement handler's createSurface result, or
	 * null when it is missing or inactive.
	 */
	public Coordinates getPosition(final short key) {
		try {
			return this.movementHandler == null || !this.movementHandler.isActive(1486149147)
						? null : this.movementHandler.createSurface((byte)37);
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.am(" + ')');
		}
	}

	/**
	 * Same effect as setPriority, without the wrapper.
	 */
	public void setSpeedAlt(final int value, final float spd) throws FlagReadException {
		if(!this.isValidState((byte)-79) || !this.renderMode.windowed) {
			throw new FlagReadException();
		}
		this.priority = value * 2009865609;
		this.speed = spd;
	}

	/**
	 * Returns the controller's entry, not the lookAtPosition field; getLookAtPositionAlt and
	 * getLookAtPositionB return the field.
	 */
	public Coordinates getLookAtPosition(final int salt) {
		try {
			return this.controller != null && this.controller.hasEntry(-1286408865)
					? this.controller.findEntry(-1914997382) : null;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.az(" + ')');
		}
	}

	public WorldCoord getMovementTarget(final int salt) {
		try {
			return null == this.movementHandler || !this.movementHandler.isActive(1486149147) ? null : this.movementHandler.getModel(-706241900);
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.av(" + ')');
		}
	}

	/**
	 * Returns 0 when either point is missing. Otherwise the angle between the horizontal and the
	 * line from eye to look-at point, positive when the look-at point is lower.
	 */
	public float getPitch(final int salt) {
		try {
			final Coordinates position = this.getPosition((short)-14119);
			final Coordinates lookAt = this.getLookAtPosition(-461189346);
			float pitch = 0.0f;
			if(null != position && null != lookAt) {
				final Coordinates delta = Coordinates.subtract(lookAt, position);
				// Length of the offset in the x-z plane; y is handled separately by atan2.
				final float horizontal = (float)Math.sqrt(delta.x * delta.x + delta.z * delta.z);
				// Example: offset (3, -5, 4) gives horizontal 5 and atan2(5, 5) = π/4, a downward
				// look.
				pitch = (float)Math.atan2(-delta.y, horizontal);
				// Both points are released only in this branch, after the offset has been computed
				// from them.
				position.release();
				lookAt.release();
			}
			return pitch;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.ax(" + ')');
		}
	}

	/**
	 * Starts at 0 and returns π minus the angle, so missing points give π. Example: eye at +1 on x
	 * from the look-at point gives atan2(0, 1) = 0 and returns π; eye at +1 on z gives π/2 and
	 * returns π/2.
	 */
	public float getYaw(final int salt) {
		try {
			final Coordinates position = this.getPosition((short)-1348);
			final Coordinates lookAt = this.getLookAtPosition(1411122521);
			float yaw = 0.0f;
			if(position != null && lookAt != null) {
				// The subtraction order is the reverse of getPitch: eye minus look-at point.
				final Coordinates delta = Coordinates.subtract(position, lookAt);
				delta.y = 0.0f;
				yaw = (float)Math.atan2(delta.z, delta.x);
				position.release();
				lookAt.release();
			}
			return (float)(3.141592653589793 - yaw);
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.ai(" + ')');
		}
	}

	/**
	 * Despite the name, this writes targetPosition, under the same gate as setTargetPosition.
	 */
	public void setFocusChecked (final Coordinates position) throws FlagReadException {
		if(!this.isValidState((byte)-13) || !this.renderMode.windowed) {
			throw new FlagReadException ();
		}
		this.targetPosition.copyFrom(position);
	}

	/**
	 * Builds the rotation from the current getYaw and getPitch, with getZeroValue supplying 0 for
	 * the third angle, so each call reflects the parts' current positions.
	 */
	public Matrix42 getOrientation(final byte tag) {
		try {
			final Matrix42 matrix = Matrix42.create();
			matrix.setRotation(this.getYaw(-16777216), this.getPitch(-1013323660), this.getZeroValue(-1836791083));
			return matrix;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.ay(" + ')');
		}
	}

	public Coordinates getFocusPositionAt(final int salt) {
		try {
			return this.focusPosition;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.aw(" + ')');
		}
	}

	/**
	 * The movement handler's getSamplesAt result, or null under the same conditions as
	 * getPosition.
	 */
	public double[] getVector(final byte tag) {
		try {
			return this.movementHandler == null || !this.movementHandler.isActive(1486149147) ? null : this.movementHandler.getSamplesAt(-1288092612);
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.ak(" + ')');
		}
	}

	/**
	 * Goes through lookup, unlike a plain field read. Unlike updateAttachment, it does not
	 * dispose the handler it returns. getAttachmentAt, getAttachmentA and getAttachmentB behave
	 * the same way.
	 */
	public AbstractStreamHandler getAttachment(final int id) {
		return (AbstractStreamHandler)this.attachments.lookup(id);
	}

	public WorldCoord getMovementInfo() {
		return null == this.movementHandler || !this.movementHandler.isActive(1486149147) ? null : this.movementHandler.getModel(2145112133);
	}

	public Coordinates getCameraPositionAt(final int salt) {
		try {
			return this.cameraPosition;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.an(" + ')');
		}
	}

	public Coordinates getCameraPositionAlt() {
		return this.cameraPosition;
	}

	/**
	 * Returns only maxDistance; getMinDistance supplies the other end of the range.
	 */
	public float getDistance(final int salt) {
		try {
			return this.maxDistance;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.ad(" + ')');
		}
	}

	/**
	 * Writes lookAtPosition, the non-alternate partner of focusPosition in applyTransform.
	 */
	public void setLookAt(final Coordinates position) throws FlagReadException {
		if(!this.isValidState((byte)-2) || !this.renderMode.windowed) {
			throw new FlagReadException();
		}
		this.lookAtPosition.copyFrom(position);
	}

	public boolean hasEnabled(final int salt) {
		try {
			return this.enabled;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.ap(" + ')');
		}
	}

	public boolean isInteractive(final int salt) {
		try {
			return this.interactive;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.bw(" + ')');
		}
	}

	/**
	 * Same steps as initialize, without the wrapper; see there for the order and the values.
	 */
	public void reset(final boolean keepScene) {
		this.projection = UrlLauncher.ANY;
		this.controllerType = null;
		this.controller = null;
		this.handlerType = null;
		this.movementHandler = null;
		if(this.kind == ScriptOps3.typeZero || !keepScene) {
			this.viewMode = FlagUtil.PRIMARY;
		} else {
			this.viewMode = FlagUtil.SECONDARY;
		}
		this.renderMode = DisplayMode.FIXED;
		this.lookAtPosition.set(100.0f, 100.0f, 100.0f);
		this.cameraPosition.set(100.0f, 100.0f, 100.0f);
		this.lerpFactor = 0.05f;
		this.focusPosition.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
		this.targetPosition.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
		this.positionA.set(1.0f, 1.0f, 1.0f);
		this.positionB.set(1.0f, 1.0f, 1.0f);
		this.scaleA = 1.1f;
		this.scaleB = 1.1f;
		this.minDistance = 50.0f;
		this.maxDistance = 10000.0f;
		this.maxPitch = 1.5707964f;
		this.maxYaw = 1.5707964f;
		this.viewportFlags = 544341971;
		this.enabled = true;
		this.interactive = true;
		this.priority = 0;
		this.speed = 1.0f;
		this.attachments.clearBuckets(2055594638);
	}

	public RenderNode2 getControllerA () {
		return this.controller;
	}

	public RenderNode2 getControllerB () {
		return this.controller;
	}

	/**
	 * Same steps as initialize, without the wrapper.
	 */
	public void resetAlt(final boolean keepScene) {
		this.projection = UrlLauncher.ANY;
		this.controllerType = null;
		this.controller = null;
		this.handlerType = null;
		this.movementHandler = null;
		if(this.kind == ScriptOps3.typeZero || !keepScene) {
			this.viewMode = FlagUtil.PRIMARY;
		} else {
			this.viewMode = FlagUtil.SECONDARY;
		}
		this.renderMode = DisplayMode.FIXED;
		this.lookAtPosition.set(100.0f, 100.0f, 100.0f);
		this.cameraPosition.set(100.0f, 100.0f, 100.0f);
		this.lerpFactor = 0.05f;
		this.focusPosition.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
		this.targetPosition.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
		this.positionA.set(1.0f, 1.0f, 1.0f);
		this.positionB.set(1.0f, 1.0f, 1.0f);
		this.scaleA = 1.1f;
		this.scaleB = 1.1f;
		this.minDistance = 50.0f;
		this.maxDistance = 10000.0f;
		this.maxPitch = 1.5707964f;
		this.maxYaw = 1.5707964f;
		this.viewportFlags = 544341971;
		this.enabled = true;
		this.interactive = true;
		this.priority = 0;
		this.speed = 1.0f;
		this.attachments.clearBuckets(2120669313);
	}

	/**
	 * Same steps and order as update, without the wrapper.
	 */
	public void updateAll(final float progress, final int[][][] heights, final CollisionMap collision, final int x, final int y) {
		if(null != this.controller) {
			this.controller.setTiming(progress, -214452823);
		}
		if(null != this.movementHandler) {
			this.movementHandler.renderWithDepth(progress, heights, collision, x, y, 1977424310);
		}
		for(final AbstractStreamHandler handler : (Iterable<AbstractStreamHandler>)this.attachments) {
			handler.update(progress, 1656422756);
		}
	}

	/**
	 * Same steps and order as update, without the wrapper.
	 */
	public void updateAllAlt(final float progress, final int[][][] heights, final CollisionMap collision, final int x, final int y) {
		if(null != this.controller) {
			this.controller.setTiming(progress, -214452823);
		}
		if(null != this.movementHandler) {
			this.movementHandler.renderWithDepth(progress, heights, collision, x, y, 1882633614);
		}
		for(final AbstractStreamHandler handler : (Iterable<AbstractStreamHandler>)this.attachments) {
			handler.update(progress, 846095646);
		}
	}

	/**
	 * Same branches and arguments as applyTransform, without the wrapper.
	 */
	public void applyTransformSimple(final boolean alternate, final float progress, final Coordinates position, final Matrix42 transform, final Coordinates target, final Coordinates up) {
		if(DisplayMode.AUTO == this.renderMode) {
			SteeringBehaviors.steerSlide(progress, position,
					target, up, alternate ? this.targetPosition : this.focusPosition,
					alternate ? this.cameraPosition : this.lookAtPosition, this.priority * 751265977,
					this.speed, this.zoomLimit, this.zoomStep);
		} else if(this.renderMode == DisplayMode.FIXED) {
			MainCanvasProvider.applyCamera(progress, position,
					transform, target, up, alternate ? this.targetPosition : this.focusPosition,
					alternate ? this.cameraPosition : this.lookAtPosition, 751265977 * this.priority,
					this.speed, this.zoomLimit, this.zoomStep, 776675340);
		} else if(this.renderMode == DisplayMode.WINDOWED) {
			ModeKind.applyBounce(progress, position,
					transform, target, up, alternate ? this.positionB : this.positionA,
					alternate ? this.scaleB : this.scaleA, this.zoomLimit, this.zoomSpeed, (short)-7975);
		}
	}

	/**
	 * No check at all: setting a mode that does not match kind makes isValidState false and locks
	 * every gated setter until initialize or another setViewMode fixes it.
	 */
	public void setViewMode(final FlagUtil mode) {
		this.viewMode = mode;
	}

	/**
	 * Throws FlagReadException when viewMode is PRIMARY and keepScene is false. controllerType is
	 * recorded first, so a mode outside the seven listed changes controllerType but keeps, and
	 * returns, the previous controller, which is null after initialize.
	 */
	public RenderNode2 setController(final PlayMode mode, final boolean keepScene) throws FlagReadException {
		if(this.viewMode == FlagUtil.PRIMARY && !keepScene) {
			throw new FlagReadException();
		}
		this.controllerType = mode;
		// Example: SECONDARY with keepScene false and LARGE builds a SmoothValueMover bound to
		// this camera.
		if(mode == PlayMode.SMALL) {
			this.controller = new AnimatedSprite(this);
		} else if(PlayMode.MEDIUM == mode) {
			this.controller = new CameraController2(this);
		} else if(mode == PlayMode.NONE) {
			this.controller = new TrailTracker(this);
		} else if(PlayMode.LARGE == mode) {
			this.controller = new SmoothValueMover(this);
		} else if(PlayMode.HUGE == mode) {
			this.controller = new KeyframeTrack2(this);
		} else if(PlayMode.MAX == mode) {
			this.controller = new LineRenderer(this);
		} else if(mode == PlayMode.FULL) {
			this.controller = new PathAnimation(this);
		}
		return this.controller;
	}

	public float getMaxYaw(final int salt) {
		try {
			return this.maxYaw;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.aa(" + ')');
		}
	}

	/**
	 * Same checks and branches as initMovement, without the wrapper.
	 */
	public AbstractScene initMovementNoWrap(final Visibility visibility, final boolean keep) throws FlagReadException {
		if(FlagUtil.PRIMARY == this.viewMode && !keep) {
			throw new FlagReadException();
		}
		this.handlerType = visibility;
		if(Visibility.NPC == visibility) {
			this.movementHandler = new Npc(this);
		} else if(visibility == Visibility.MOVING_ENTITY) {
			this.movementHandler = new MovingEntity(this);
		} else if(Visibility.SEA_SPEED == visibility) {
			this.movementHandler = new SeaSpeedController(this);
		} else if(Visibility.CAMERA_MOTION == visibility) {
			this.movementHandler = new CameraMotion(this);
		} else if(Visibility.KEYFRAME_CURVE == visibility) {
			this.movementHandler = new KeyframeCurve(this);
		}
		return this.movementHandler;
	}

	/**
	 * Same expression as isValidState, without the wrapper.
	 */
	boolean isValidStateA() {
		return (ScriptOps3.typeZero == this.kind && FlagUtil.PRIMARY == this.viewMode)
				|| (this.kind == ScriptOps3.typeOne && FlagUtil.SECONDARY == this.viewMode);
	}

	/**
	 * Same expression as isValidState, without the wrapper.
	 */
	boolean isValidStateB() {
		return (ScriptOps3.typeZero == this.kind && FlagUtil.PRIMARY == this.viewMode)
				|| (this.kind == ScriptOps3.typeOne && FlagUtil.SECONDARY == this.viewMode);
	}

	/**
	 * Same effect as resetZoom, without the wrapper.
	 */
	public void restoreZoom() throws FlagReadException {
		if(!this.isValidState((byte)62)) {
			throw new FlagReadException();
		}
		this.zoomLimit = this.defaultZoomLimit;
		this.zoomStep = this.defaultZoomStep;
		this.zoomSpeed = this.defaultZoomSpeed;
	}

	/**
	 * Same as checkState: only the state check.
	 */
	public void checkStateAlt(final float progress) throws FlagReadException {
		if(!this.isValidState((byte)-24)) {
			throw new FlagReadException();
		}
	}

	/**
	 * Same steps as initialize, without the wrapper.
	 */
	public void resetAllChecked(final boolean keepScene) {
		this.projection = UrlLauncher.ANY;
		this.controllerType = null;
		this.controller = null;
		this.handlerType = null;
		this.movementHandler = null;
		if(this.kind == ScriptOps3.typeZero || !keepScene) {
			this.viewMode = FlagUtil.PRIMARY;
		} else {
			this.viewMode = FlagUtil.SECONDARY;
		}
		this.renderMode = DisplayMode.FIXED;
		this.lookAtPosition.set(100.0f, 100.0f, 100.0f);
		this.cameraPosition.set(100.0f, 100.0f, 100.0f);
		this.lerpFactor = 0.05f;
		this.focusPosition.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
		this.targetPosition.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
		this.positionA.set(1.0f, 1.0f, 1.0f);
		this.positionB.set(1.0f, 1.0f, 1.0f);
		this.scaleA = 1.1f;
		this.scaleB = 1.1f;
		this.minDistance = 50.0f;
		this.maxDistance = 10000.0f;
		this.maxPitch = 1.5707964f;
		this.maxYaw = 1.5707964f;
		this.viewportFlags = 544341971;
		this.enabled = true;
		this.interactive = true;
		this.priority = 0;
		this.speed = 1.0f;
		this.attachments.clearBuckets(2130840665);
	}

	/**
	 * Same effect as setFlags, without the wrapper.
	 */
	public void setFlagsChecked(final boolean enabled, final boolean interactive) throws FlagReadException {
		if(!this.isValidState((byte)-49)) {
			throw new FlagReadException();
		}
		this.enabled = enabled;
		this.interactive = interactive;
	}

	/**
	 * Same effect as setPriority, without the wrapper.
	 */
	public void setSpeedChecked (final int value, final float spd) throws FlagReadException {
		if(!this.isValidState((byte)-26) || !this.renderMode.windowed) {
			throw new FlagReadException ();
		}
		this.priority = value * 2009865609;
		this.speed = spd;
	}

	/**
	 * Same gate and target field as setFocusPosition, without the wrapper.
	 */
	public void setFocusPositionChecked (final Coordinates position) throws FlagReadException {
		if(!this.isValidState((byte)-37) || !this.renderMode.windowed) {
			throw new FlagReadException ();
		}
		this.focusPosition.copyFrom(position);
	}

	/**
	 * Despite the name, this writes focusPosition, under the windowed gate.
	 */
	public void setTargetChecked (final Coordinates position) throws FlagReadException {
		if(!this.isValidState((byte)20) || !this.renderMode.windowed) {
			throw new FlagReadException ();
		}
		this.focusPosition.copyFrom(position);
	}

	/**
	 * Resets the three zoom values to their defaults; minDistance and maxDistance are not touched.
	 */
	public void resetDistance() throws FlagReadException {
		if(!this.isValidState((byte)51)) {
			throw new FlagReadException();
		}
		this.zoomLimit = this.defaultZoomLimit;
		this.zoomStep = this.defaultZoomStep;
		this.zoomSpeed = this.defaultZoomSpeed;
	}

	/**
	 * Same steps and order as render, with exceptions wrapped under its own tag.
	 */
	public void renderChecked(final OffsetState offset, final Matrix43 transform, final Matrix4 matrix, final int x, final int y, final int salt) {
		try {
			if(!this.isReady((short)255)) {
				return;
			}
			this.controller.drawQuad(offset, transform, x, y, this.movementHandler.getScale(1938712661), (short)-29496);
			this.movementHandler.drawRegion(offset, x, y, (byte)79);
			if(this.projection == UrlLauncher.ANY) {
				matrix.perspective(this.minDistance, this.maxDistance, this.maxYaw, this.maxPitch);
			} else {
				matrix.orthographic(this.minDistance, this.maxDistance, -520982073 * this.viewportFlags);
			}
			for(final AbstractStreamHandler handler : (Iterable<AbstractStreamHandler>)this.attachments) {
				handler.applyEffect(offset, transform, matrix, 1392450728);
			}
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.ag(" + ')');
		}
	}

	/**
	 * Writes targetPosition under the windowed gate, like setTargetPosition.
	 */
	public void setTargetB (final Coordinates position) throws FlagReadException {
		if(!this.isValidState((byte)-47) || !this.renderMode.windowed) {
			throw new FlagReadException ();
		}
		this.targetPosition.copyFrom(position);
	}

	/**
	 * Same effect as setPositionB, without the wrapper.
	 */
	public void setPositionBChecked(final Coordinates position, final float scale) throws FlagReadException {
		if(!this.isValidState((byte)-49) || this.renderMode.windowed) {
			throw new FlagReadException();
		}
		this.positionB.copyFrom(position);
		this.scaleB = scale;
	}

	/**
	 * Writes targetPosition under the windowed gate, like setTargetPosition.
	 */
	public void setTargetC (final Coordinates position) throws FlagReadException {
		if(!this.isValidState((byte)-60) || !this.renderMode.windowed) {
			throw new FlagReadException ();
		}
		this.targetPosition.copyFrom(position);
	}

	/**
	 * Same effect as setZoom, without the wrapper; setZoomCheckedB and setZoomCheckedC below match
	 * it.
	 */
	public void setZoomChecked(final float limit, final float step, final float speedValue) throws FlagReadException {
		if(!this.isValidState((byte)-49)) {
			throw new FlagReadException();
		}
		this.zoomLimit = limit;
		this.zoomStep = step;
		this.zoomSpeed = speedValue;
	}

	public void setZoomCheckedB(final float limit, final float step, final float speedValue) throws FlagReadException {
		if(!this.isValidState((byte)-23)) {
			throw new FlagReadException();
		}
		this.zoomLimit = limit;
		this.zoomStep = step;
		this.zoomSpeed = speedValue;
	}

	public void setZoomCheckedC(final float limit, final float step, final float speedValue) throws FlagReadException {
		if(!this.isValidState((byte)-8)) {
			throw new FlagReadException();
		}
		this.zoomLimit = limit;
		this.zoomStep = step;
		this.zoomSpeed = speedValue;
	}

	/**
	 * Same lookup as getAttachment, with exceptions wrapped.
	 */
	public AbstractStreamHandler getAttachmentAt(final int id, final int salt) {
		try {
			return (AbstractStreamHandler)this.attachments.lookup(id);
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.v(" + ')');
		}
	}

	/**
	 * Same effect as resetZoom, without the wrapper.
	 */
	public void resetZoomTwo() throws FlagReadException {
		if(!this.isValidState((byte)14)) {
			throw new FlagReadException();
		}
		this.zoomLimit = this.defaultZoomLimit;
		this.zoomStep = this.defaultZoomStep;
		this.zoomSpeed = this.defaultZoomSpeed;
	}

	public AbstractScene getMovementHandler(final int salt) {
		try {
			return this.movementHandler;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.al(" + ')');
		}
	}

	/**
	 * Same effect as resetZoom, without the wrapper.
	 */
	public void resetZoomThree() throws FlagReadException {
		if(!this.isValidState((byte)56)) {
			throw new FlagReadException();
		}
		this.zoomLimit = this.defaultZoomLimit;
		this.zoomStep = this.defaultZoomStep;
		this.zoomSpeed = this.defaultZoomSpeed;
	}

	/**
	 * Despite the name, this writes lookAtPosition and requires windowed true, the reverse of
	 * setPositionA's gate.
	 */
	public void setPositionAChecked(final Coordinates position) throws FlagReadException {
		if(!this.isValidState((byte)-38) || !this.renderMode.windowed) {
			throw new FlagReadException();
		}
		this.lookAtPosition.copyFrom(position);
	}

	/**
	 * Always 0; getOrientation passes it as the third rotation angle.
	 */
	float getZeroValue(final int salt) {
		try {
			return 0.0f;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.as(" + ')');
		}
	}

	/**
	 * Writes cameraPosition under the windowed gate, like setCameraPosition.
	 */
	public void setPositionCChecked (final Coordinates position) throws FlagReadException {
		if(!this.isValidState((byte)-16) || !this.renderMode.windowed) {
			throw new FlagReadException ();
		}
		this.cameraPosition.copyFrom(position);
	}

	/**
	 * Same effect as setAngleLimits, without the wrapper.
	 */
	public void setAngles(final float yaw, final float pitch) throws FlagReadException {
		if(!this.isValidState((byte)88)) {
			throw new FlagReadException();
		}
		this.maxYaw = yaw;
		this.maxPitch = pitch;
	}

	/**
	 * Same effect as setPositionAndScale, without the wrapper.
	 */
	public void setPositionAndScaleChecked(final Coordinates position, final float scale) throws FlagReadException {
		if(!this.isValidState((byte)-11) || this.renderMode.windowed) {
			throw new FlagReadException();
		}
		this.positionA.copyFrom(position);
		this.positionB.copyFrom(position);
		this.scaleA = scale;
		this.scaleB = scale;
	}

	/**
	 * Same effect as setPositionA, without the wrapper.
	 */
	public void setPositionAChecked2(final Coordinates position, final float scale) throws FlagReadException {
		if(!this.isValidState((byte)27) || this.renderMode.windowed) {
			throw new FlagReadException();
		}
		this.positionA.copyFrom(position);
		this.scaleA = scale;
	}

	public float getLerpFactor () {
		return this.lerpFactor;
	}

	/**
	 * Same effect as setPositionA, without the wrapper.
	 */
	public void setPositionAChecked3(final Coordinates position, final float scale) throws FlagReadException {
		if(!this.isValidState((byte)-35) || this.renderMode.windowed) {
			throw new FlagReadException();
		}
		this.positionA.copyFrom(position);
		this.scaleA = scale;
	}

	public Coordinates getTargetPosition() {
		return this.targetPosition;
	}

	/**
	 * Same rule as getVector, without the wrapper.
	 */
	public double[] getMovementVector() {
		return this.movementHandler == null || !this.movementHandler.isActive(1486149147) ? null : this.movementHandler.getSamplesAt(-1499395549);
	}

	public Coordinates getTargetPositionAt(final int salt) {
		try {
			return this.targetPosition;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.ar(" + ')');
		}
	}

	/**
	 * Same effect as setPositionB, without the wrapper.
	 */
	public void setPositionBChecked2(final Coordinates position, final float scale) throws FlagReadException {
		if(!this.isValidState((byte)-59) || this.renderMode.windowed) {
			throw new FlagReadException();
		}
		this.positionB.copyFrom(position);
		this.scaleB = scale;
	}

	public float getLerpFactorAt(final int salt) {
		try {
			return this.lerpFactor;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.ae(" + ')');
		}
	}

	/**
	 * Writes lookAtPosition under the windowed gate, like setLookAt, with exceptions wrapped.
	 */
	public void setOffsetA(final Coordinates position, final int salt) throws FlagReadException {
		try {
			if(!this.isValidState((byte)3) || !this.renderMode.windowed) {
				throw new FlagReadException();
			}
			this.lookAtPosition.copyFrom(position);
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.k(" + ')');
		}
	}

	/**
	 * Same effect as setFlags, without the wrapper.
	 */
	public void setFlagsChecked2(final boolean enabled, final boolean interactive) throws FlagReadException {
		if(!this.isValidState((byte)-35)) {
			throw new FlagReadException();
		}
		this.enabled = enabled;
		this.interactive = interactive;
	}

	/**
	 * Same clearBuckets call as clearAttachments, without the wrapper.
	 */
	public void clearAllAttachments () {
		this.attachments.clearBuckets(2125285813);
	}

	/**
	 * Same effect as setRenderMode, without the wrapper.
	 */
	public void setRenderModeChecked (final DisplayMode mode) throws FlagReadException {
		if(!this.isValidState((byte)-23)) {
			throw new FlagReadException ();
		}
		this.renderMode = mode;
	}

	/**
	 * Same effect as setPositionB, without the wrapper.
	 */
	public void setPositionBChecked3(final Coordinates position, final float scale) throws FlagReadException {
		if(!this.isValidState((byte)0) || this.renderMode.windowed) {
			throw new FlagReadException();
		}
		this.positionB.copyFrom(position);
		this.scaleB = scale;
	}

	/**
	 * Same effect as setPriority, without the wrapper.
	 */
	public void setSpeedChecked2 (final int value, final float spd) throws FlagReadException {
		if(!this.isValidState((byte)3) || !this.renderMode.windowed) {
			throw new FlagReadException ();
		}
		this.priority = value * 2009865609;
		this.speed = spd;
	}

	/**
	 * Same fallbacks and ordering test as setDistanceRange; (0, 0) stores 50 and 10000.
	 */
	public void setDistanceRangeChecked(float min, float max) throws FlagReadException {
		if(!this.isValidState((byte)53)) {
			throw new FlagReadException();
		}
		if(min < 1.0f) {
			min = 50.0f;
		}
		if(max < 1.0f) {
			max = 10000.0f;
		}
		if(min >= max) {
			throw new FlagReadException();
		}
		this.minDistance = min;
		this.maxDistance = max;
	}

	/**
	 * Same keying as addAttachment; attachEntityB and attachEntityC below match it.
	 */
	public void attachEntityA (final AbstractStreamHandler handler) {
		this.attachments.insertNode(handler, handler.code * 811527563);
	}

	public void attachEntityB (final AbstractStreamHandler handler) {
		this.attachments.insertNode(handler, handler.code * 811527563);
	}

	public void attachEntityC (final AbstractStreamHandler handler) {
		this.attachments.insertNode(handler, handler.code * 811527563);
	}

	/**
	 * Same lookup-and-unlink as updateAttachment; detachEntityB, C and D differ only in the
	 * argument passed to unlinkChecked.
	 */
	public void detachEntityA (final int id) {
		final AbstractStreamHandler handler = (AbstractStreamHandler)this.attachments.lookup(id);
		if(null != handler) {
			handler.unlinkChecked(-757162990);
		}
	}

	public void detachEntityB (final int id) {
		final AbstractStreamHandler handler = (AbstractStreamHandler)this.attachments.lookup(id);
		if(null != handler) {
			handler.unlinkChecked(2111401125);
		}
	}

	public void detachEntityC (final int id) {
		final AbstractStreamHandler handler = (AbstractStreamHandler)this.attachments.lookup(id);
		if(null != handler) {
			handler.unlinkChecked(2017468301);
		}
	}

	public void detachEntityD (final int id) {
		final AbstractStreamHandler handler = (AbstractStreamHandler)this.attachments.lookup(id);
		if(null != handler) {
			handler.unlinkChecked(-1708381454);
		}
	}

	/**
	 * Same steps as initialize, without the wrapper.
	 */
	public void resetAllAlt(final boolean keepScene) {
		this.projection = UrlLauncher.ANY;
		this.controllerType = null;
		this.controller = null;
		this.handlerType = null;
		this.movementHandler = null;
		if(this.kind == ScriptOps3.typeZero || !keepScene) {
			this.viewMode = FlagUtil.PRIMARY;
		} else {
			this.viewMode = FlagUtil.SECONDARY;
		}
		this.renderMode = DisplayMode.FIXED;
		this.lookAtPosition.set(100.0f, 100.0f, 100.0f);
		this.cameraPosition.set(100.0f, 100.0f, 100.0f);
		this.lerpFactor = 0.05f;
		this.focusPosition.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
		this.targetPosition.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
		this.positionA.set(1.0f, 1.0f, 1.0f);
		this.positionB.set(1.0f, 1.0f, 1.0f);
		this.scaleA = 1.1f;
		this.scaleB = 1.1f;
		this.minDistance = 50.0f;
		this.maxDistance = 10000.0f;
		this.maxPitch = 1.5707964f;
		this.maxYaw = 1.5707964f;
		this.viewportFlags = 544341971;
		this.enabled = true;
		this.interactive = true;
		this.priority = 0;
		this.speed = 1.0f;
		this.attachments.clearBuckets(2101476562);
	}

	/**
	 * Same lookup as getAttachment.
	 */
	public AbstractStreamHandler getAttachmentA (final int id) {
		return (AbstractStreamHandler)this.attachments.lookup(id);
	}

	public AbstractStreamHandler getAttachmentB (final int id) {
		return (AbstractStreamHandler)this.attachments.lookup(id);
	}

	/**
	 * Same effect as setPositionA, without the wrapper.
	 */
	public void setPositionAChecked4(final Coordinates position, final float scale) throws FlagReadException {
		if(!this.isValidState((byte)-43) || this.renderMode.windowed) {
			throw new FlagReadException();
		}
		this.positionA.copyFrom(position);
		this.scaleA = scale;
	}

	/**
	 * The settings object is final and set once in the constructor, so every call returns the same
	 * reference.
	 */
	public Resolver getCameraSettings (final byte tag) {
		try {
			return this.cameraSettings;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.at(" + ')');
		}
	}

	public FlagUtil getViewModeValue () {
		return this.viewMode;
	}

	public void clearAttachmentsAlt () {
		this.attachments.clearBuckets(2055336397);
	}

	/**
	 * No state check, like setViewMode; the wrapper only covers the assignment.
	 */
	public void setViewModeChecked (final FlagUtil mode, final int salt) {
		try {
			this.viewMode = mode;
		} catch (final RuntimeException ex) {
			throw ErrorWrapper.wrap (ex, "ie.j(" + ')');
		}
	}

	/**
	 * The final points and the attachment table are created before initialize runs, because
	 * initialize calls set on each point and clearBuckets on the table; moving that call earlier
	 * would fail with NullPointerException.
	 */
	Camera(final ScriptOps3 kind, final Resolver cameraSettings) {
		try {
			this.lookAtPosition = new Coordinates();
			this.cameraPosition = new Coordinates();
			this.focusPosition = new Coordinates();
			this.targetPosition = new Coordinates();
			// The three defaults are assigned before the current zoom values copy them, so
			// zoomLimit, zoomStep and zoomSpeed start equal to the defaults.
			this.defaultZoomLimit = 5120.0f;
			this.defaultZoomStep = 10.0f;
			this.defaultZoomSpeed = 1.0f;
			this.zoomLimit = this.defaultZoomLimit;
			this.zoomStep = this.defaultZoomStep;
			this.zoomSpeed = this.defaultZoomSpeed;
			this.positionA = new Coordinates();
			this.positionB = new Coordinates();
			this.priority = 0;
			this.speed = 1.0f;
			this.attachments = new NodeTable(8);
			// kind must be set before initialize, whose viewMode choice reads it.
			this.kind = kind;
			this.cameraSettings = cameraSettings;
			// keepScene true here, so a typeOne camera starts in SECONDARY and a typeZero camera
			// in PRIMARY; both then pass isValidState.
			this.initialize(true, 1442298449);
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.<init>(" + ')');
		}
	}

	public AbstractScene getMovementHandlerA () {
		return this.movementHandler;
	}

	public AbstractScene getMovementHandlerB () {
		return this.movementHandler;
	}

	public AbstractScene getMovementHandlerC () {
		return this.movementHandler;
	}

	public AbstractScene getMovementHandlerD () {
		return this.movementHandler;
	}

	public float getLerpFactorAlt () {
		return this.lerpFactor;
	}

	public RenderNode2 getControllerC () {
		return this.controller;
	}

	/**
	 * Same checks and branches as setController.
	 */
	public RenderNode2 setControllerChecked (final PlayMode mode, final boolean keepScene) throws FlagReadException {
		if(this.viewMode == FlagUtil.PRIMARY && !keepScene) {
			throw new FlagReadException ();
		}
		this.controllerType = mode;
		if(mode == PlayMode.SMALL) {
			this.controller = new AnimatedSprite(this);
		} else if(PlayMode.MEDIUM == mode) {
			this.controller = new CameraController2(this);
		} else if(mode == PlayMode.NONE) {
			this.controller = new TrailTracker(this);
		} else if(PlayMode.LARGE == mode) {
			this.controller = new SmoothValueMover(this);
		} else if(PlayMode.HUGE == mode) {
			this.controller = new KeyframeTrack2(this);
		} else if(PlayMode.MAX == mode) {
			this.controller = new LineRenderer(this);
		} else if(mode == PlayMode.FULL) {
			this.controller = new PathAnimation(this);
		}
		return this.controller;
	}

	public Resolver getCameraSettingsAlt () {
		return this.cameraSettings;
	}

	public PlayMode getViewType () {
		return this.controllerType;
	}

	public PlayMode getViewTypeAlt () {
		return this.controllerType;
	}

	public PlayMode getViewTypeB () {
		return this.controllerType;
	}

	public Visibility getHandlerTypeA () {
		return this.handlerType;
	}

	public Visibility getHandlerTypeB () {
		return this.handlerType;
	}

	public Visibility getHandlerTypeC () {
		return this.handlerType;
	}

	public void clearAttachmentsB () {
		this.attachments.clearBuckets(2027398701);
	}

	/**
	 * Same rule as getVector, without the wrapper.
	 */
	public double[] getMovementVectorAlt () {
		return this.movementHandler == null || !this.movementHandler.isActive(1486149147) ? null : this.movementHandler.getSamplesAt(-1247921198);
	}

	/**
	 * Despite the name, this returns the controller's entry, not the cameraPosition field; same
	 * test as getControllerPosition.
	 */
	public Coordinates getCameraPositionB () {
		return this.controller != null && this.controller.hasEntry(494810951) ? this.controller.findEntry(-1914997382) : null;
	}

	public Coordinates getCameraPositionC () {
		return this.controller != null && this.controller.hasEntry(1389285021) ? this.controller.findEntry(-1914997382) : null;
	}

	/**
	 * Same effect as setRenderMode, without the wrapper.
	 */
	public void setRenderModeAlt (final DisplayMode mode) throws FlagReadException {
		if(!this.isValidState((byte)40)) {
			throw new FlagReadException ();
		}
		this.renderMode = mode;
	}

	/**
	 * Same rule as getMovementAux; getMovementInfoB, C and D differ only in the argument passed to
	 * getModel.
	 */
	public WorldCoord getMovementInfoA () {
		return null == this.movementHandler || !this.movementHandler.isActive(1486149147) ? null : this.movementHandler.getModel(-1188035096);
	}

	public WorldCoord getMovementInfoB () {
		return null == this.movementHandler || !this.movementHandler.isActive(1486149147) ? null : this.movementHandler.getModel(-528498726);
	}

	public WorldCoord getMovementInfoC () {
		return null == this.movementHandler || !this.movementHandler.isActive(1486149147) ? null : this.movementHandler.getModel(994731127);
	}

	/**
	 * Same effect as setPositionA, without the wrapper.
	 */
	public void setPositionAChecked5(final Coordinates position, final float scale) throws FlagReadException {
		if(!this.isValidState((byte)81) || this.renderMode.windowed) {
			throw new FlagReadException();
		}
		this.positionA.copyFrom(position);
		this.scaleA = scale;
	}

	public WorldCoord getMovementInfoD () {
		return null == this.movementHandler || !this.movementHandler.isActive(1486149147) ? null : this.movementHandler.getModel(-757283858);
	}

	/**
	 * Puts every mutable setting back to its start value; the zoom values, kind and cameraSettings
	 * are not touched. The controller and movement handler are dropped, so isReady is false until
	 * both are installed again.
	 */
	public void initialize(final boolean keepScene, final int salt) {
		try {
			this.projection = UrlLauncher.ANY;
			this.controllerType = null;
			this.controller = null;
			this.handlerType = null;
			this.movementHandler = null;
			// Example: typeZero always gets PRIMARY; typeOne gets SECONDARY with keepScene true
			// but PRIMARY with false, which then fails isValidState and blocks setController
			// unless keepScene is passed there.
			if(this.kind == ScriptOps3.typeZero || !keepScene) {
				this.viewMode = FlagUtil.PRIMARY;
			} else {
				this.viewMode = FlagUtil.SECONDARY;
			}
			// FIXED is the mode applyTransform handles through MainCanvasProvider.applyCamera.
			this.renderMode = DisplayMode.FIXED;
			this.lookAtPosition.set(100.0f, 100.0f, 100.0f);
			this.cameraPosition.set(100.0f, 100.0f, 100.0f);
			this.lerpFactor = 0.05f;
			// Infinite focus and target values mean the alternate AUTO and FIXED paths receive
			// infinities until a setter supplies real points.
			this.focusPosition.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
			this.targetPosition.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
			this.positionA.set(1.0f, 1.0f, 1.0f);
			this.positionB.set(1.0f, 1.0f, 1.0f);
			this.scaleA = 1.1f;
			this.scaleB = 1.1f;
			this.minDistance = 50.0f;
			this.maxDistance = 10000.0f;
			this.maxPitch = 1.5707964f;
			this.maxYaw = 1.5707964f;
			this.viewportFlags = 544341971;
			this.enabled = true;
			this.interactive = true;
			this.priority = 0;
			this.speed = 1.0f;
			// The attachment table is emptied last, after all scalar fields are reset.
			this.attachments.clearBuckets(2084972910);
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.t(" + ')');
		}
	}

	/**
	 * Same computation as getPitch, without the wrapper.
	 */
	public float getPitchAlt () {
		final Coordinates position = this.getPosition((short)6657);
		final Coordinates lookAt = this.getLookAtPosition(661551107);
		float pitch = 0.0f;
		if(null != position && null != lookAt) {
			final Coordinates delta = Coordinates.subtract(lookAt, position);
			final float horizontal = (float)Math.sqrt(delta.x * delta.x + delta.z * delta.z);
			pitch = (float)Math.atan2(-delta.y, horizontal);
			position.release();
			lookAt.release();
		}
		return pitch;
	}

	/**
	 * Same computation as getYaw, without the wrapper.
	 */
	public float getYawAlt () {
		final Coordinates position = this.getPosition((short)-9235);
		final Coordinates lookAt = this.getLookAtPosition(1188726651);
		float yaw = 0.0f;
		if(position != null && lookAt != null) {
			final Coordinates delta = Coordinates.subtract(position, lookAt);
			delta.y = 0.0f;
			yaw = (float)Math.atan2(delta.z, delta.x);
			position.release();
			lookAt.release();
		}
		return (float)(3.141592653589793 - yaw);
	}

	/**
	 * Always 0, like getZeroValue.
	 */
	float getZeroAlt () {
		return 0.0f;
	}

	/**
	 * Returns the field itself, not the controller's entry that getLookAtPosition returns.
	 */
	public Coordinates getLookAtPositionAlt () {
		return this.lookAtPosition;
	}

	public Coordinates getFocusPositionB () {
		return this.focusPosition;
	}

	/**
	 * Same composition as getOrientation, without the wrapper.
	 */
	public Matrix42 getOrientationAlt () {
		final Matrix42 matrix = Matrix42.create();
		matrix.setRotation(this.getYaw(-16777216), this.getPitch(419231951), this.getZeroValue(1852846905));
		return matrix;
	}

	/**
	 * Same gate and target field as setFocusPosition, without the wrapper.
	 */
	public void setFocusPositionChecked2 (final Coordinates position) throws FlagReadException {
		if(!this.isValidState((byte)31) || !this.renderMode.windowed) {
			throw new FlagReadException ();
		}
		this.focusPosition.copyFrom(position);
	}

	public float getLerpFactorB () {
		return this.lerpFactor;
	}

	public void clearAttachmentsC () {
		this.attachments.clearBuckets(2052955282);
	}

	public float getLerpFactorC () {
		return this.lerpFactor;
	}

	/**
	 * Returns the near end of the distance range, 50 after initialize.
	 */
	public float getMinDistance(final int salt) {
		try {
			return this.minDistance;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.au(" + ')');
		}
	}

	public float getLerpFactorD () {
		return this.lerpFactor;
	}

	public float getMaxYawAlt () {
		return this.maxYaw;
	}

	/**
	 * Same checks and branches as setController, with exceptions wrapped.
	 */
	public RenderNode2 setControllerType(final PlayMode mode, final boolean keepScene, final int salt) throws FlagReadException {
		try {
			if(this.viewMode == FlagUtil.PRIMARY && !keepScene) {
				throw new FlagReadException();
			}
			this.controllerType = mode;
			if(mode == PlayMode.SMALL) {
				this.controller = new AnimatedSprite(this);
			} else if(PlayMode.MEDIUM == mode) {
				this.controller = new CameraController2(this);
			} else if(mode == PlayMode.NONE) {
				this.controller = new TrailTracker(this);
			} else if(PlayMode.LARGE == mode) {
				this.controller = new SmoothValueMover(this);
			} else if(PlayMode.HUGE == mode) {
				this.controller = new KeyframeTrack2(this);
			} else if(PlayMode.MAX == mode) {
				this.controller = new LineRenderer(this);
			} else if(mode == PlayMode.FULL) {
				this.controller = new PathAnimation(this);
			}
			return this.controller;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.g(" + ')');
		}
	}

	/**
	 * Same effect as setPositionAndScale, without the wrapper.
	 */
	public void setPositionAndScaleChecked2(final Coordinates position, final float scale) throws FlagReadException {
		if(!this.isValidState((byte)-67) || this.renderMode.windowed) {
			throw new FlagReadException();
		}
		this.positionA.copyFrom(position);
		this.positionB.copyFrom(position);
		this.scaleA = scale;
		this.scaleB = scale;
	}

	public Coordinates getCameraPositionD () {
		return this.cameraPosition;
	}

	public Coordinates getCameraPositionE () {
		return this.cameraPosition;
	}

	public Coordinates getCameraPositionF () {
		return this.cameraPosition;
	}

	public float getMinDistanceAlt () {
		return this.minDistance;
	}

	/**
	 * Returns the far end of the distance range, 10000 after initialize; getDistance gives the
	 * same value.
	 */
	public float getMaxDistance () {
		return this.maxDistance;
	}

	public float getMaxYawB () {
		return this.maxYaw;
	}

	/**
	 * Returns the lookAtPosition field, like getLookAtPositionAlt, with exceptions wrapped.
	 */
	public Coordinates getLookAtPositionB(final int salt) {
		try {
			return this.lookAtPosition;
		} catch(final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.aq(" + ')');
		}
	}

	/**
	 * Same effect as setRenderMode, without the wrapper.
	 */
	public void setRenderModeChecked2 (final DisplayMode mode) throws FlagReadException {
		if(!this.isValidState((byte)-6)) {
			throw new FlagReadException ();
		}
		this.renderMode = mode;
	}

	public boolean hasEnabledAlt () {
		return this.enabled;
	}

	// Pops a string and two ints (start, end) and pushes the substring.
	static final void popSubstring (final ScriptContext2 context, final int salt) {
		try {
			// The object pointer is lowered to reach the string, then raised again by the same
			// amount when the result is written back through it.
			context.objSp -= 1600226731;
			final String text = (String)context.objStack[-520794877 * context.objSp];
			context.intSp -= -1816921966;
			// Reads the two int slots at and after the lowered int pointer: start first, end
			// second. Example: "camera" with 1 and 4 yields "ame".
			final int start = context.intStack[context.intSp * 717927929];
			final int end = context.intStack[1 + 717927929 * context.intSp];
			// String.substring throws when start is negative, end exceeds the length or start
			// exceeds end; that exception is wrapped by the catch below.
			context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = text.substring(start, end);
		} catch (final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.adj(" + ')');
		}
    }

	/**
	 * Draws only when both handlers report isLoaded; otherwise nothing happens. Each side supplies
	 * its frame data, its flags and the model id picked by its variant from its definition's
	 * modelIds.
	 */
	public static final void queueDrawPair (final RenderModel model, final ActionHandler3 first, final ActionHandler3 second, final int salt) {
		try {
			if (first.isLoaded(988920908) && second.isLoaded(1859019464)) {
	            final ObjectDefinition2 firstDef = first.definition;
				final ObjectDefinition2 secondDef = second.definition;
				// The owner's selected value comes from the first definition only, or null when it
				// has no owner; shadow casting is on if either definition casts one.
				model.drawPair(first.frame.primary, 28843855 * first.frame.firstIndex, first.frame.secondary, -1905518381 * first.frame.secondIndex, first.flags * 1064317205, firstDef.modelIds[first.variant * -419273787], second.frame.primary, second.frame.firstIndex * 28843855, second.frame.secondary, -1905518381 * second.frame.secondIndex, second.flags * 1064317205, secondDef.modelIds[second.variant * -419273787], firstDef.ownerDefinition != null ? firstDef.ownerDefinition.selected : null, firstDef.castsShadow | secondDef.castsShadow);
	        }
		} catch (final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.o(" + ')');
		}
    }

	/**
	 * Empties the shared ConfigCache state: the entry collection, the table and the pool, then
	 * restarts id assignment at 0.
	 */
	public static void resetCaches(final int salt) {
		try {
			ConfigCache.entries.clear();
			ConfigCache.table.reset(2088378348);
			ConfigCache.pool.clear(-1784018266);
			ConfigCache.nextId = 0;
		} catch (final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ie.l(" + ')');
		}
	}

	// The controllers' names (AnimatedSprite; Npc, the movement handler, calls the same members
	// as getCameraSettings, getOrientation and applyTransform): the scene-source resolver, the
	// orientation, the eye position (getPosition) and the transform step with alternate false.
	public Resolver getSourceTable(final byte tag) {
		// Passes tag through unchanged; the result is the resolver given to the constructor.
		return this.getCameraSettings(tag);
	}

	public Matrix42 getTransform(final byte tag) {
		// Rebuilds the rotation from the current eye and look-at positions on each call.
		return this.getOrientation(tag);
	}

	public Coordinates getEyePosition(final short key) {
		// Null when no active movement handler is installed, as getPosition defines.
		return this.getPosition(key);
	}

	public void interpolate(final boolean alternate, final float progress, final Coordinates position, final Matrix42 transform, final Coordinates target, final Coordinates up, final int salt) {
		// Forwards every argument unchanged, so the renderMode branch choice and the alternate
		// pairing match applyTransform exactly.
		this.applyTransform(alternate, progress, position, transform, target, up, salt);
	}
}
