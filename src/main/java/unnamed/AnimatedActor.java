/*
 * Wraps an effect definition from CacheKey.sharedTable as a scene entity that can play an
 * animation and carry attached effects. The constructor looks up the definition and, when it names
 * a sequence, creates a TileRenderer animator and starts it. Each draw pass builds a model through
 * buildModel, passes it to updateEffects, draws it with the model matrix, then stores the model's
 * visibility and radius for the visibility and size getters. The effect holder in model is created
 * lazily while drawing, and the stop-style methods halt it. Combat and interaction hooks throw
 * IllegalStateException, and every picking query reports no hit.
 */
package unnamed;

public class AnimatedActor extends WalkableEntity {

	/**
	 * Null when the definition's sequence is -1. Each animation query treats a null animator as
	 * idle or not running, and setAnimation and changeAnimation then do nothing.
	 */
	ActionHandler3 animator;
	int orientation = 0;
	/**
	 * Starts true and is overwritten after every draw pass, so isRendered, wasVisible and
	 * isModelVisible all report the most recent pass.
	 */
	boolean visible = true;
	/**
	 * Holds the last drawn model's radius in multiplied form. computeFlags, getSize and
	 * getBoundingSize each read it back through the same multiplier.
	 */
	int cachedState = 0;
	int typeId;
	/**
	 * Effect holder, null until a drawn model first reports particles or scenes. After that it is
	 * reused until it is disposed.
	 */
	Widget2 model;
	int variant = 0;

	public AnimatedActor(ObjectCache world, int id, int delay, int plane, int renderPlane, int x, int y, int z, int minX, int maxX, int minY, int maxY, int orientation, boolean isFixed, int variant) {
		super(world, plane, renderPlane, x, y, z, minX, maxX, minY, maxY, false, (byte) 0);
		try {
			// field values are kept multiplied by fixed keys
			this.typeId = id * -1825806879;
			this.orientation = orientation * 223803657;
			this.variant = variant * 1070876271;
			EffectDefinition checker = (EffectDefinition) CacheKey.sharedTable.get(this.typeId * -1591304671, 271723188);
			int modelId = checker.sequenceId * 916695593;
			if (-1 != modelId) {
				this.animator = new TileRenderer(this, false);
				// Mode choice, traced: a replayable definition gives 0 and any other gives 2.
				// isFixed overrides both with 1, so replayable=false with isFixed=true starts in
				// mode 1.
				int flags = checker.replayable ? 0 : 2;
				if (isFixed) {
					flags = 1;
				}
				this.animator.start(modelId, delay, flags, false, 360881047);
			}
			// Runs whether or not an animator was created, so a definition without a sequence
			// still gets render mode 1.
			this.setRenderMode(1, 364636149);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "asr.<init>(" + ')');
		}
	}

	/**
	 * Asks the animator hasEnded, where isAnimationIdle and its siblings ask isInactive. The two
	 * groups of queries put different questions to the animator.
	 */
	public final boolean isAnimating() {
		if (this.animator != null && !this.animator.hasEnded((byte) 102)) {
			return true;
		}
		return false;
	}

	@Override
	boolean isModelVisible(short flags) {
		try {
			return this.visible;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "asr.bl(" + ')');
		}
	}

	@Override
	public int computeFlags(int mask) {
		try {
			return this.cachedState * -262907981;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "asr.bh(" + ')');
		}
	}

	public int getVariant(int typeId) {
		try {
			return 980539535 * this.variant;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "asr.t(" + ')');
		}
	}

	/**
	 * When there is no animator, or it is inactive, the requested animation is dropped rather than
	 * kept for later.
	 */
	public final void setAnimation(int animId) {
		if (this.animator != null && !this.animator.isInactive(-605457166)) {
			this.animator.queue(animId, (byte) 11);
		}
	}

	/**
	 * Does the same as setAnimation, except that failures are rethrown through ErrorWrapper with
	 * this method's tag.
	 */
	public final void changeAnimation(int animId, int unused) {
		try {
			if (this.animator != null && !this.animator.isInactive(233546457)) {
				this.animator.queue(animId, (byte) 11);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "asr.n(" + ')');
		}
	}

	public void stopEffects(int plane) {
		try {
			if (null != this.model) {
				this.model.stop();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "asr.q(" + ')');
		}
	}

	/**
	 * True when there is no animator or it reports inactive. isIdle, isStill and
	 * isAnimationStopped run the same test.
	 */
	public final boolean isAnimationIdle(byte unused) {
		try {
			if (this.animator == null || this.animator.isInactive(-1545862508)) {
				return true;
			}
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "asr.j(" + ')');
		}
	}

	/**
	 * The definition is fetched by the id the caller passes; the render methods pass typeId read
	 * back through its multiplier. The animator is handed to getModel only while it is active, so
	 * an inactive one is left out of the model.
	 */
	RenderModel buildModel(Renderer renderer, int flags, int modelId, int rotation) {
		try {
			EffectDefinition checker = (EffectDefinition) CacheKey.sharedTable.get(modelId, 859548505);
			ScaledGrid grid1 = Constants.planeGrids[this.plane];
			ScaledGrid grid2 = null;
			// The grid of the level above is supplied only when one exists. At renderLevel 1,
			// grid2 is planeGrids[2]; at renderLevel 3 it stays null.
			if (this.renderLevel < 3) {
				grid2 = Constants.planeGrids[this.renderLevel + 1];
			}
			// The position's float coordinates are truncated to int when passed to getModel below.
			Coordinates location = this.getTransform().position;
			if (null != this.animator && !this.animator.isInactive(132469335)) {
				return checker.getModel(renderer, flags, this.orientation * -1825978368, grid1, grid2, (int) location.x, (int) location.y, (int) location.z, this.animator, (byte) 2, 456911855);
			} else {
				return checker.getModel(renderer, flags, this.orientation * -1825978368, grid1, grid2, (int) location.x, (int) location.y, (int) location.z, null, (byte) 2, 1214373013);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "asr.g(" + ')');
		}
	}

	@Override
	RenderResult render(Renderer renderer, int unused) {
		try {
			// Flag 2048 is always set; 5 is added only when the decoded orientation is nonzero. The
			// radius and visibility read after drawing feed getSize, getModelSize,
			// getBoundingSize, isRendered and wasVisible. Until the first draw those return the
			// initial values, visible true and size 0.
			RenderModel renderModel = this.buildModel(renderer, 2048 | (this.orientation * 2127717689 != 0 ? 5 : 0), this.typeId * -1591304671, -1290817838);
			if (null == renderModel) {
				return null;
			}
			Matrix43 transform = this.getModelMatrix();
			// Applies this frame's matrix to the model and refreshes the effect holder before the
			// draw. The holder's effect, added just after drawing, then comes from this pass.
			this.updateEffects(renderer, renderModel, transform, (byte) -96);
			RenderResult res = RenderFactory.create(false, -1243778034);
			renderModel.draw(transform, this.drawBuffers[0], 0);
			if (null != this.model) {
				renderer.addEffect(this.model.getEffect());
			}
			// Read between draw and finishDraw. These values stay in place until the next draw
			// pass replaces them.
			this.visible = renderModel.isVisible();
			this.cachedState = renderModel.getRadius() * 387985275;
			renderModel.finishDraw();
			return res;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "asr.fd(" + ')');
		}
	}

	@Override
	void prepare(Renderer renderer, int unused) {
		try {
			RenderModel renderModel = this.buildModel(renderer, 0, this.typeId * -1591304671, -689252019);
			if (renderModel != null) {
				this.updateEffects(renderer, renderModel, this.getMatrix(), (byte) -72);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "asr.fe(" + ')');
		}
	}

	@Override
	boolean isRendered() {
		return this.visible;
	}

	@Override
	public int getSize() {
		return this.cachedState * -262907981;
	}

	@Override
	public SphereBounds getModel(Renderer renderer, int plane) {
		try {
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "asr.fk(" + ')');
		}
	}

	@Override
	boolean hitTest(Renderer renderer, int i, int i1, byte i2) {
		try {
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "asr.fl(" + ')');
		}
	}

	@Override
	final boolean isFull(int i) {
		try {
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "asr.fm(" + ')');
		}
	}

	@Override
	boolean isBlocked(int i) {
		try {
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "asr.bg(" + ')');
		}
	}

	@Override
	RenderResult renderTranslucent(Renderer renderer) {
		// Follows the same sequence as render. Whichever of render, renderTranslucent,
		// renderOpaque or renderPass runs last sets visible and cachedState.
		RenderModel renderModel = this.buildModel(renderer, 2048 | (this.orientation * 2127717689 != 0 ? 5 : 0), this.typeId * -1591304671, -1199041969);
		if (null == renderModel) {
			return null;
		}
		Matrix43 transform = this.getModelMatrix();
		this.updateEffects(renderer, renderModel, transform, (byte) -98);
		RenderResult res = RenderFactory.create(false, 1782238717);
		renderModel.draw(transform, this.drawBuffers[0], 0);
		if (null != this.model) {
			renderer.addEffect(this.model.getEffect());
		}
		this.visible = renderModel.isVisible();
		this.cachedState = renderModel.getRadius() * 387985275;
		renderModel.finishDraw();
		return res;
	}

	@Override
	final void applyCollision(Renderer renderer, BaseEntity unused1, int unused2, int unused3, int unused4, boolean unused5) {
		throw new IllegalStateException();
	}

	@Override
	RenderResult renderOpaque(Renderer renderer) {
		RenderModel renderModel = this.buildModel(renderer, 2048 | (this.orientation * 2127717689 != 0 ? 5 : 0), this.typeId * -1591304671, -1378814748);
		if (null == renderModel) {
			return null;
		}
		Matrix43 transform = this.getModelMatrix();
		this.updateEffects(renderer, renderModel, transform, (byte) -79);
		RenderResult res = RenderFactory.create(false, -333861621);
		renderModel.draw(transform, this.drawBuffers[0], 0);
		if (null != this.model) {
			renderer.addEffect(this.model.getEffect());
		}
		this.visible = renderModel.isVisible();
		this.cachedState = renderModel.getRadius() * 387985275;
		renderModel.finishDraw();
		return res;
	}

	@Override
	public SphereBounds getOutlineModel(Renderer renderer) {
		return null;
	}

	@Override
	boolean containsPoint(Renderer renderer, int i, int i2) {
		return false;
	}

	@Override
	public SphereBounds getPickModel(Renderer renderer) {
		return null;
	}

	@Override
	final void applyForce() {
		throw new IllegalStateException();
	}

	@Override
	final boolean canAttack() {
		return false;
	}

	@Override
	RenderResult renderPass(Renderer renderer) {
		RenderModel renderModel = this.buildModel(renderer, 2048 | (this.orientation * 2127717689 != 0 ? 5 : 0), this.typeId * -1591304671, 1005652369);
		if (null == renderModel) {
			return null;
		}
		Matrix43 transform = this.getModelMatrix();
		this.updateEffects(renderer, renderModel, transform, (byte) -41);
		RenderResult res = RenderFactory.create(false, -1703595289);
		renderModel.draw(transform, this.drawBuffers[0], 0);
		if (null != this.model) {
			renderer.addEffect(this.model.getEffect());
		}
		this.visible = renderModel.isVisible();
		this.cachedState = renderModel.getRadius() * 387985275;
		renderModel.finishDraw();
		return res;
	}

	@Override
	void prepareModel(Renderer renderer) {
		RenderModel renderModel = this.buildModel(renderer, 0, this.typeId * -1591304671, 266728293);
		if (renderModel != null) {
			this.updateEffects(renderer, renderModel, this.getMatrix(), (byte) -20);
		}
	}

	@Override
	final void applyDamage() {
		throw new IllegalStateException();
	}

	@Override
	boolean intersects(Renderer renderer, int i, int i2) {
		return false;
	}

	@Override
	final void applyHeal() {
		throw new IllegalStateException();
	}

	@Override
	final boolean isSolid() {
		return false;
	}

	@Override
	final void applyHit(int plane) {
		try {
			// Unlike applyForce, this exception leaves through ErrorWrapper.wrap with this
			// method's tag.
			throw new IllegalStateException();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "asr.ge(" + ')');
		}
	}

	@Override
	final void applyEffect(Renderer renderer, BaseEntity unused1, int unused2, int unused3, int unused4, boolean unused5, int unused6) {
		try {
			throw new IllegalStateException();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "asr.gh(" + ')');
		}
	}

	public final boolean isIdle() {
		if (this.animator == null || this.animator.isInactive(-1311764921)) {
			return true;
		}
		return false;
	}

	public final boolean isStill() {
		if (this.animator == null || this.animator.isInactive(-1558397498)) {
			return true;
		}
		return false;
	}

	@Override
	public int getBoundingSize() {
		return this.cachedState * -262907981;
	}

	/**
	 * getVariant, getVariantId and currentVariant all read variant back through the same
	 * multiplier.
	 */
	public int getVariantId() {
		return 980539535 * this.variant;
	}

	@Override
	boolean isUnderlay() {
		return false;
	}

	public final boolean hasActiveAnimation() {
		if (this.animator != null && !this.animator.hasEnded((byte) 103)) {
			return true;
		}
		return false;
	}

	public void clearEffects() {
		if (null != this.model) {
			this.model.stop();
		}
	}

	/**
	 * A holder is created only when none exists or the current one is disposed, and only if the
	 * model reports particles or scenes. Once a holder exists it is updated on every call, even
	 * when both arrays are null.
	 */
	void updateEffects(Renderer renderer, RenderModel renderModel, Matrix43 orientation, byte unused) {
		try {
			renderModel.applyTransform(orientation);
			Particle[] handles = renderModel.getResourceIds();
			NodeLink[] extraAnims = renderModel.getScenes();
			if ((null == this.model || this.model.disposed) && (handles != null || null != extraAnims)) {
				this.model = Widget2.create(client.clientTick, true);
			}
			if (null != this.model) {
				this.model.update(renderer, client.clientTick, handles, extraAnims, false);
				// Bounds are reset on every call, so the holder follows the entity's current plane
				// and extents.
				this.model.setBounds(this.plane, this.minX, this.maxX, this.minY, this.maxY);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "asr.b(" + ')');
		}
	}

	public final boolean isAnimationStopped() {
		if (this.animator == null || this.animator.isInactive(-760317340)) {
			return true;
		}
		return false;
	}

	public int currentVariant() {
		return 980539535 * this.variant;
	}

	public final boolean isAnimationRunning(int unused) {
		try {
			if (this.animator != null && !this.animator.hasEnded((byte) 6)) {
				return true;
			}
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "asr.p(" + ')');
		}
	}

	/**
	 * Performs the same steps as updateEffects; refreshEffects, syncEffects and applyEffects
	 * differ from it only in not wrapping exceptions.
	 */
	void refreshEffects(Renderer renderer, RenderModel renderModel, Matrix43 orientation) {
		renderModel.applyTransform(orientation);
		Particle[] handles = renderModel.getResourceIds();
		NodeLink[] extraAnims = renderModel.getScenes();
		if ((null == this.model || this.model.disposed) && (handles != null || null != extraAnims)) {
			this.model = Widget2.create(client.clientTick, true);
		}
		if (null != this.model) {
			this.model.update(renderer, client.clientTick, handles, extraAnims, false);
			this.model.setBounds(this.plane, this.minX, this.maxX, this.minY, this.maxY);
		}
	}

	void syncEffects(Renderer renderer, RenderModel renderModel, Matrix43 orientation) {
		renderModel.applyTransform(orientation);
		Particle[] handles = renderModel.getResourceIds();
		NodeLink[] extraAnims = renderModel.getScenes();
		if ((null == this.model || this.model.disposed) && (handles != null || null != extraAnims)) {
			this.model = Widget2.create(client.clientTick, true);
		}
		if (null != this.model) {
			this.model.update(renderer, client.clientTick, handles, extraAnims, false);
			this.model.setBounds(this.plane, this.minX, this.maxX, this.minY, this.maxY);
		}
	}

	void applyEffects(Renderer renderer, RenderModel renderModel, Matrix43 orientation) {
		renderModel.applyTransform(orientation);
		Particle[] handles = renderModel.getResourceIds();
		NodeLink[] extraAnims = renderModel.getScenes();
		if ((null == this.model || this.model.disposed) && (handles != null || null != extraAnims)) {
			this.model = Widget2.create(client.clientTick, true);
		}
		if (null != this.model) {
			this.model.update(renderer, client.clientTick, handles, extraAnims, false);
			this.model.setBounds(this.plane, this.minX, this.maxX, this.minY, this.maxY);
		}
	}

	public void endEffects() {
		if (null != this.model) {
			this.model.stop();
		}
	}

	@Override
	boolean isOverlay() {
		return false;
	}

	@Override
	boolean wasVisible() {
		return this.visible;
	}

	public void cancelEffects() {
		if (null != this.model) {
			this.model.stop();
		}
	}

	public void resetEffects() {
		if (null != this.model) {
			this.model.stop();
		}
	}

	public void haltEffects() {
		if (null != this.model) {
			this.model.stop();
		}
	}

	@Override
	boolean isDecoration() {
		return false;
	}

	// The name the tile-effect code (ScriptOpcodeHandler GRAPHIC_EFFECT, ScriptOpcodes zone
	// event KIND_10) stops a replaced effect by: stopEffects, the only uncalled (int) stop of this class.
	public void stop(int plane) {
		stopEffects(plane);
	}

	// LayoutEntry.tickAnimationQueue's names: each tick it advances the animation (playAnim), drops the
	// holder once idle (isIdle, the byte form of isAnimationIdle) and then stops its effects (releaseModel, as
	// ScriptOpcodeHandler's removal calls stop before unlinking).
	public final void playAnim(int ticks, int unused) {
		// Forwards the tick count to the animator and discards canAdvance's result. Without an
		// animator this does nothing.
		if (this.animator != null) {
			this.animator.canAdvance(ticks, (byte) 0);
		}
	}

	public final boolean isIdle(byte unused) {
		return this.isAnimationIdle(unused);
	}

	public void releaseModel(int plane) {
		this.stopEffects(plane);
	}

	// ClientHelpers.updateInteractables' name for isAnimationRunning (same (int) shape).
	public final boolean hasAnimating(int dummy) { return this.isAnimationRunning(dummy); }
}
