/*
 * Represents a LocType-placed scene entity whose data and drawing are handed to an EntityRenderer
 * controller built in the constructor. The position, size, rotation, layer and visibility getters
 * all read that controller. Each render pass fetches a model from the controller, draws it within
 * minX..maxY, renders it into drawBuffers[0] either directly or through the LocType clip shape,
 * and adds the controller's effects. It then refreshes the animating flag and creates or updates
 * the SphereBounds in animator, which the pick, outline and model getters return. Hit tests prefer
 * the clip shape and fall back to the model, while the combat-style callbacks throw
 * IllegalStateException.
 */
package unnamed;

public class AnimableEntity extends WalkableEntity implements StateTracker {

	/**
	 * Set from the constructor's enabled argument and never changed; isReady, isLocked and
	 * isEnabled all return it.
	 */
	final boolean interactable;

	/**
	 * True only when the LocType mirror value read in the constructor is nonzero and the entity is
	 * not swappable; every render pass passes it to RenderFactory.create.
	 */
	boolean flipped;

	/**
	 * Null until the first render pass that obtains a model, which creates it; later passes update
	 * the same object in place with the current position and model.
	 */
	SphereBounds animator;

	/** Indicates whether the entity is performing an active animation. */
	boolean animating = true;

	/**
	 * Owns the model, origin, size, rotation, layer type and effects this entity reports; it is
	 * handed this entity itself, so its lifetime is tied to this object.
	 */
	public EntityRenderer controller;

	public AnimableEntity(ObjectCache locTileManager, Renderer interactiveMetadataList, LabelWidget nameManager, LocType layer, int x, int y, int z, int sizeX, int sizeY, boolean swappable, int yaw,
			int seqScript, int seqFrame, int seqGroup, int occluded, int variant, int modelInstanceId, int modelColor, boolean enabled) {
		// The superclass gets a solid flag that is true when the layer's solidType reads as 1,
		// plus occluded and variant merged into one value by FlagUtil.combine.
		super(locTileManager, x, y, z, sizeX, sizeY, yaw, seqScript, seqFrame, seqGroup, -2062997247 * layer.solidType == 1, FlagUtil.combine(occluded, variant, -547547249));

		try {
		this.controller = new EntityRenderer(interactiveMetadataList, nameManager, layer, occluded, variant, y, this, swappable, modelInstanceId, modelColor);

		this.flipped = 567849393 * layer.mirror != 0 && !swappable;

		this.interactable = enabled;
		// Runs last, after the controller, flipped and interactable are assigned.
		setRenderState(1, -1188520273);
		} catch (RuntimeException e1) {
		// Any runtime failure during construction is rethrown wrapped with a tag that names this
		// constructor.
		throw ErrorWrapper.wrap(e1, "aio.<init>("  + ')');
		}
	}

	@Override
	public int getLayerId(int dummy) {
		try {
			return this.controller.getLayerType(1406699400);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.cz(" + ')');
		}
	}

	@Override
	public int getOffset() {
		// getOffset, getLimit and getIndex all return the same controller originX value.
		return -1586471939 * this.controller.originX;
	}

	@Override
	public int getLimit(int dummy) {
		try {
			return -1586471939 * this.controller.originX;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.n(" + ')');
		}
	}

	@Override
	public int getIndex() {
		return -1586471939 * this.controller.originX;
	}

	@Override
	public int getStep(short dummy) {
		try {
			// getStep and getWidth both read controller.entityId.
			return -1276843859 * this.controller.entityId;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.t(" + ')');
		}
	}

	@Override
	public int getCount(int dummy) {
		try {
			// getCount, getHeight, getScale and getDepth all report the same controller originY
			// value.
			return -1614465841 * controller.originY;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.p(" + ')');
		}
	}

	@Override
	public int computeFlags(int dummy) {
		try {
			// computeFlags, getSize and getBoundingSize all delegate to controller.getRotation.
			return this.controller.getRotation(-820852732);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.bh(" + ')');
		}
	}

	@Override
	public boolean isReady(byte dummy) {
		try {
			return this.interactable;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.b(" + ')');
		}
	}

	/**
	 * queueMove, queueUpdate, queueAction and queueModel all forward the data to controller.queue
	 * with the same flag; queueModel additionally wraps failures.
	 */
	public void queueMove(ModelData3 moveData) {
		this.controller.queue(moveData, (byte) 1);
	}

	public void queueUpdate(ModelData3 updateData) {
		this.controller.queue(updateData, (byte) 1);
	}

	public void queueAction(ModelData3 actionData) {
		this.controller.queue(actionData, (byte) 1);
	}

	// ScriptOps5.applyTileObject's name (the loc-animation step its twins SceneActor.handleEvent,
	// ObjectView.setSource and SceneModelObject.applyTransform take the same way).
	public void applyTarget(ModelData3 data, byte dummy) {
		this.queueModel(data, dummy);
	}

	@Override
	public void bind(Renderer renderer) {
		// bind and attach both register with the renderer through the controller, while unbind,
		// release and detach unregister.
		this.controller.register(renderer, 516789964);
	}

	@Override
	public void detach(Renderer renderer, byte dummy) {
		try {
			this.controller.unregister(renderer, 1764194633);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.d(" + ')');
		}
	}

	@Override
	public int getWidth() {
		return -1276843859 * this.controller.entityId;
	}

	@Override
	public int getHeight() {
		return -1614465841 * this.controller.originY;
	}

	@Override
	public void unbind(Renderer renderer) {
		this.controller.unregister(renderer, 572759279);
	}

	@Override
	public void release(Renderer renderer) {
		this.controller.unregister(renderer, -1232803888);
	}

	@Override
	public boolean hasFlag(int dummy) {
		try {
			return this.controller.isShown((byte) 16);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.g(" + ')');
		}
	}

	@Override
	public int getSize() {
		return controller.getRotation(1282758030);
	}

	@Override
	public int getBoundingSize() {
		return controller.getRotation(486971494);
	}

	@Override
	public int getScale() {
		return -1614465841 * controller.originY;
	}

	@Override
	public int getDepth() {
		return -1614465841 * controller.originY;
	}

	@Override
	public SphereBounds getPickModel(Renderer renderer) {
		return animator;
	}

	@Override
	public SphereBounds getOutlineModel(Renderer renderer) {
		return animator;
	}

	/**
	 * clearState and reset leave every field unchanged.
	 */
	@Override
	public void clearState() {

	}

	@Override
	public void reset() {

	}

	@Override
	public boolean isVisible() {
		return controller.isShown((byte) 16);
	}

	@Override
	public boolean isLocked() {
		return interactable;
	}

	@Override
	public boolean isEnabled() {
		return interactable;
	}

	static final void pushPreferenceFlag(ScriptContext2 context, int dummy) {
		try {
			// Pushes 1 if the shared preference is set and 0 otherwise. The stack pointer is
			// advanced first, and then the slot just below the new pointer receives the value.
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.preferences.isSet(-2016155814) ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.aul(" + ')');
		}
	}

	@Override
	public int getLayer() {
		return this.controller.getLayerType(157046554);
	}

	@Override
	boolean isModelVisible(short dummy) {
		try {
			// isModelVisible, isRendered and wasVisible report animating, which defaults to true
			// and is recomputed only by the render passes.
			return this.animating;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.bl(" + ')');
		}
	}

	@Override
	boolean isRendered() {
		return animating;
	}

	@Override
	boolean isUnderlay() {
		// isUnderlay, isOverlay and isDecoration all report false for this entity.
		return false;
	}

	@Override
	boolean isOverlay() {
		return false;
	}

	@Override
	boolean isDecoration() {
		return false;
	}

	@Override
	boolean containsPoint(Renderer renderer, int x, int y) {
		final LocType layer = controller.getLocType(-1993736580);
		// A clip shape on the LocType takes priority, so the model is not fetched at all in that
		// case.
		if (layer.clipShape != null) {
			return renderer.hitTestShape(x, y, getTransform(), layer.clipShape, (byte) 2);
		}
		final RenderModel model = controller.fetchModel(renderer, 131072, false, false, 1711026550);
		// When the model is not available, the point counts as a miss rather than an error;
		// hitTest and intersects follow the same steps.
		if (model == null) {
			return false;
		}
		return model.hitTest(x, y, getTransform(), false, 0);
	}

	@Override
	final boolean isFull(int dummy) {
		try {
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.fm(" + ')');
		}
	}

	@Override
	void prepareModel(Renderer renderer) {
		// Draws only when a model is available, using getMatrix and a false final flag, where the
		// render passes use getModelMatrix and true.
		final RenderModel model = controller.fetchModel(renderer, 262144, true, true, 2050957769);
		if (model != null) {
			controller.drawModel(renderer, model, getMatrix(), minX, maxX, minY, maxY, false, 2064471516);
		}
	}

	@Override
	RenderResult renderOpaque(Renderer renderer) {
		final RenderModel model = controller.fetchModel(renderer, 2048, false, true, 2115672063);
		// Without a model, the pass returns null and leaves animating and animator as they were.
		if (null == model) {
			return null;
		}
		final Matrix43 transform = getModelMatrix();
		final RenderResult result = RenderFactory.create(flipped, -1730783611);
		controller.drawModel(renderer, model, transform, minX, maxX, minY, maxY, true, -419290369);
		final LocType config = controller.getLocType(-2092826070);
		// With a clip shape, the model renders with a null buffer and the shape is drawn into
		// drawBuffers[0]; without one, the model renders straight into that buffer.
		if (null != config.clipShape) {
			model.render(transform, null, 0);
			renderer.drawShape(transform, drawBuffers[0], config.clipShape);
		} else {
			model.render(transform, drawBuffers[0], 0);
		}
		if (null != controller.effects) {
			renderer.addEffect(controller.effects.getEffects());
		}
		// The flag stays true while the model is animated or effects exist, and becomes false only
		// when neither holds.
		animating = model.isAnimated() || null != controller.effects;
		final EntityLocation location = getTransform();
		// The position is truncated to ints before it is stored in the bounds.
		if (animator == null) {
			animator = LayoutEntry.createDescriptor((int) location.position.x, (int) location.position.y, (int) location.position.z, model, 86095542);
		} else {
			ArrayIterator.update(animator, (int) location.position.x, (int) location.position.y, (int) location.position.z, model, (byte) 52);
		}
		return result;
	}

	@Override
	boolean hitTest(Renderer renderer, int x, int y, byte dummy) {
		try {
			final LocType layer = controller.getLocType(-1963421279);
			if (layer.clipShape != null) {
				return renderer.hitTestShape(x, y, getTransform(), layer.clipShape, (byte) 2);
			}
			final RenderModel model = controller.fetchModel(renderer, 131072, false, false, 2105785375);
			if (model == null) {
				return false;
			}
			return model.hitTest(x, y, getTransform(), false, 0);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.fl(" + ')');
		}
	}

	/**
	 * Follows the same steps as renderOpaque, with runtime failures wrapped; renderTranslucent and
	 * renderPass repeat them as well.
	 */
	@Override
	RenderResult render(Renderer renderer, int dummy) {
		try {
			final RenderModel model = controller.fetchModel(renderer, 2048, false, true, 2023129445);
			if (null == model) {
				return null;
			}
			final Matrix43 transform = getModelMatrix();
			final RenderResult result = RenderFactory.create(flipped, -1106062361);
			controller.drawModel(renderer, model, transform, minX, maxX, minY, maxY, true, -381058978);
			final LocType config = controller.getLocType(-1995643561);
			if (null != config.clipShape) {
				model.render(transform, null, 0);
				renderer.drawShape(transform, drawBuffers[0], config.clipShape);
			} else {
				model.render(transform, drawBuffers[0], 0);
			}
			if (null != controller.effects) {
				renderer.addEffect(controller.effects.getEffects());
			}
			animating = model.isAnimated() || null != controller.effects;
			final EntityLocation location = getTransform();
			if (animator == null) {
				animator = LayoutEntry.createDescriptor((int) location.position.x, (int) location.position.y, (int) location.position.z, model, 1902556403);
			} else {
				ArrayIterator.update(animator, (int) location.position.x, (int) location.position.y, (int) location.position.z, model, (byte) 122);
			}
			return result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.fd(" + ')');
		}
	}

	@Override
	void prepare(Renderer renderer, int dummy) {
		try {
			final RenderModel model = controller.fetchModel(renderer, 262144, true, true, 1706089905);
			if (model != null) {
				controller.drawModel(renderer, model, getMatrix(), minX, maxX, minY, maxY, false, 175811898);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.fe(" + ')');
		}
	}

	@Override
	public void attach(Renderer renderer, int dummy) {
		try {
			this.controller.register(renderer, 99527056);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.q(" + ')');
		}
	}

	@Override
	boolean wasVisible() {
		return animating;
	}

	@Override
	public SphereBounds getModel(Renderer renderer, int dummy) {
		try {
			return this.animator;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.fk(" + ')');
		}
	}

	public void queueModel(ModelData3 data, byte dummy) {
		try {
			this.controller.queue(data, (byte) 1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.bj(" + ')');
		}
	}

	static byte computeLinkFlag(int category, int id) {
		// 0 when the category differs, otherwise 1 for even ids and 2 for odd ids
		if (1922173025 * Category4.KIND_NINE.id != category) {
			return 0;
		} else {
			// For example, with a matching category, id 4 gives 1 and id 5 gives 2, while any
			// other category gives 0 whatever the id.
			if (0 == (id & 1)) {
				return 1;
			} else {
				return 2;
			}
		}
	}

	@Override
	final boolean canAttack() {
		return false;
	}

	@Override
	public void setIndex(int dummy) {
		// Does nothing regardless of its argument.
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.j(" + ')');
		}
	}

	@Override
	final void applyHit(int dummy) {
		try {
			// Always fails, and the IllegalStateException reaches callers wrapped by ErrorWrapper.
			throw new IllegalStateException();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.ge(" + ')');
		}
	}

	@Override
	final void applyEffect(Renderer renderer, BaseEntity other, int x, int y, int z, boolean swappable, int dummy) {
		try {
			throw new IllegalStateException();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.gh(" + ')');
		}
	}

	@Override
	boolean intersects(Renderer renderer, int x, int y) {
		final LocType layer = controller.getLocType(-1822062767);
		if (layer.clipShape != null) {
			return renderer.hitTestShape(x, y, getTransform(), layer.clipShape, (byte) 2);
		}
		final RenderModel model = controller.fetchModel(renderer, 131072, false, false, 1856342661);
		if (model == null) {
			return false;
		}
		return model.hitTest(x, y, getTransform(), false, 0);
	}

	@Override
	final void applyCollision(Renderer renderer, BaseEntity from, int x, int y, int z, boolean swappable) {
		// applyCollision, applyForce, applyDamage and applyHeal throw unconditionally, so callers
		// must not invoke them on this type.
		throw new IllegalStateException();
	}

	@Override
	RenderResult renderTranslucent(Renderer renderer) {
		final RenderModel model = controller.fetchModel(renderer, 2048, false, true, 1882946592);
		if (null == model) {
			return null;
		}
		final Matrix43 transform = getModelMatrix();
		final RenderResult result = RenderFactory.create(flipped, -1765962303);
		controller.drawModel(renderer, model, transform, minX, maxX, minY, maxY, true, 1103546640);
		final LocType config = controller.getLocType(-2085247295);
		if (null != config.clipShape) {
			model.render(transform, null, 0);
			renderer.drawShape(transform, drawBuffers[0], config.clipShape);
		} else {
			model.render(transform, drawBuffers[0], 0);
		}
		if (null != controller.effects) {
			renderer.addEffect(controller.effects.getEffects());
		}
		animating = model.isAnimated() || null != controller.effects;
		final EntityLocation location = getTransform();
		if (animator == null) {
			animator = LayoutEntry.createDescriptor((int) location.position.x, (int) location.position.y, (int) location.position.z, model, 1107525939);
		} else {
			ArrayIterator.update(animator, (int) location.position.x, (int) location.position.y, (int) location.position.z, model, (byte) 76);
		}
		return result;
	}

	@Override
	RenderResult renderPass(Renderer renderer) {
		final RenderModel model = controller.fetchModel(renderer, 2048, false, true, 1792190503);
		if (null == model) {
			return null;
		}
		final Matrix43 transform = getModelMatrix();
		final RenderResult result = RenderFactory.create(flipped, -1166986119);
		controller.drawModel(renderer, model, transform, minX, maxX, minY, maxY, true, -349709023);
		final LocType config = controller.getLocType(-2046855885);
		if (null != config.clipShape) {
			model.render(transform, null, 0);
			renderer.drawShape(transform, drawBuffers[0], config.clipShape);
		} else {
			model.render(transform, drawBuffers[0], 0);
		}
		if (null != controller.effects) {
			renderer.addEffect(controller.effects.getEffects());
		}
		animating = model.isAnimated() || null != controller.effects;
		final EntityLocation location = getTransform();
		if (animator == null) {
			animator = LayoutEntry.createDescriptor((int) location.position.x, (int) location.position.y, (int) location.position.z, model, 1521887295);
		} else {
			ArrayIterator.update(animator, (int) location.position.x, (int) location.position.y, (int) location.position.z, model, (byte) 86);
		}
		return result;
	}

	@Override
	final void applyForce() {
		throw new IllegalStateException();
	}

	@Override
	final void applyDamage() {
		throw new IllegalStateException();
	}

	@Override
	final void applyHeal() {
		throw new IllegalStateException();
	}

	@Override
	final boolean isSolid() {
		// isSolid, isBlocked, isFull and canAttack all answer false.
		return false;
	}

	@Override
	boolean isBlocked(int dummy) {
		try {
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.bg(" + ')');
		}
	}
}
