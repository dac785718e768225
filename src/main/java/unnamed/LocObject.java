/*
 * Wraps one placed object type as a scene entity. The constructor builds and keeps a render model,
 * and possibly an effect, through createModel. The query, render and hit-test members then read
 * that cached model. Model lookups by flags reuse the cached model when the renderer reports
 * matching flags, and otherwise build one that is not stored. The attach, bind, release, unbind
 * and detach members each hand an effect to GameUtil: the stored one once, after which they build
 * a fresh one when effects are enabled. Picking and outline bounds are built once and cached in
 * descriptor.
 */
package unnamed;

/**
 * Placed scene object whose render model and effect are built from the LocType looked up through
 * componentSource by typeIndex. Most members read model and behave as if the object were empty
 * when it is null.
 */
public class LocObject extends MovingEntity2 implements StateTracker {
	/**
	 * Set in the constructor when the type's decoded flagsWord is nonzero and the object is not
	 * mirrored. Each render member passes it to RenderFactory.obtainResult.
	 */
	boolean hasShadow;
	final byte rotation;
	/**
	 * Effect returned alongside the model at construction. The first of attach, bind, release,
	 * unbind or detach takes it and sets this field back to null, so later calls build a new one.
	 */
	BaseRecord effect;
	/**
	 * Built lazily by getModel(Renderer, int), getPickModel and getOutlineModel from the position
	 * and the flags-0 model at the first call. Nothing in this class clears it, so later position
	 * or model changes do not reach it.
	 */
	SphereBounds descriptor;
	/**
	 * Fixed at construction. It is true only when the renderer supports effects, the type allows
	 * loading, the object is not mirrored and the effect detail setting is nonzero.
	 */
	boolean effectsEnabled;
	LabelWidget componentSource;
	final boolean mirrored;
	/**
	 * Stored already multiplied. Every read multiplies it by -1057078555, so the constructor's
	 * factor and the read factor must stay paired.
	 * The constructor's factor multiplies LocType.typeIndex, which LocType sets to its id, itself
	 * kept encoded, so the two constants are not each other's inverse: together they also undo
	 * LocType's encoding of id.
	 */
	final int typeIndex;
	/**
	 * Adds bit 65536 to the constructor's model flags. applyForce, applyHit, applyDamage and
	 * applyHeal clear both this field and that bit.
	 */
	boolean highPriority;
	/**
	 * Stays null when createModel returns no pair. Members that read it treat null as an empty
	 * object.
	 */
	RenderModel model;

	/**
	 * Merges the other model into this one at the given offset, but only when the other entity is
	 * also a LocObject and both models exist; otherwise it does nothing. As in the other wrapped
	 * members, a RuntimeException is rethrown through ErrorWrapper.wrap with a tag naming the
	 * method.
	 */
	@Override
	void applyEffect(Renderer renderer, BaseEntity entity, int x, int y, int z, boolean flag, int i) {
		try {
			if (entity instanceof LocObject) {
				LocObject other = (LocObject) entity;
				if (this.model != null && null != other.model) {
					this.model.mergeWith(other.model, x, y, z, flag);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aie.gh(" + ')');
		}
	}

	/**
	 * True when there is no model or the model is not busy. isUnderlay, isOverlay and isDecoration
	 * compute the same answer.
	 */
	@Override
	boolean isBlocked(int i) {
		try {
			if (null != this.model) {
				return !this.model.isBusy();
			} else {
				return true;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aie.bg(" + ')');
		}
	}

	/**
	 * False without a model, otherwise whether the model has loaded. isRendered and wasVisible do
	 * the same.
	 */
	@Override
	boolean isModelVisible(short s) {
		try {
			if (null != this.model) {
				return this.model.isLoaded();
			} else {
				return false;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aie.bl(" + ')');
		}
	}

	/**
	 * Model height, or 0 without a model. computeFlags and getBoundingSize return the same value.
	 */
	@Override
	public int getSize() {
		return this.model != null ? this.model.getHeight() : 0;
	}

	/**
	 * Returns the cached model when renderer.compareFlags reports 0 for its flags against the
	 * requested ones. Otherwise it builds a model for these flags without an effect and returns it
	 * unstored, or returns null if building yields no pair. modelFor, findModel and lookupModel
	 * work the same way.
	 */
	RenderModel getModel(Renderer renderer, int flags, byte b) {
		try {
			if (this.model != null && renderer.compareFlags(this.model.getFlags(), flags) == 0) {
				return this.model;
			}
			Pair pair = this.createModel(renderer, flags, false, -1718806224);
			if (null != pair) {
				return (RenderModel) pair.first;
			}
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aie.be(" + ')');
		}
	}

	/**
	 * Uses the type's hitbox when it has one. Otherwise it tests against the model getModel
	 * returns for flags 131072, and reports false when there is none. containsPoint and intersects
	 * repeat this.
	 */
	@Override
	boolean hitTest(Renderer renderer, int gridX, int gridY, byte b) {
		try {
			HitboxData hitboxData = ((LocType) this.componentSource.get(this.typeIndex * -1057078555, -1157353706)).hitbox;
			if (null != hitboxData) {
				return renderer.hitTest(gridX, gridY, this.getMatrix(), hitboxData, (byte) 2);
			} else {
				RenderModel renderModel = this.getModel(renderer, 131072, (byte) -65);
				return renderModel != null ? renderModel.intersects(gridX, gridY, this.getMatrix(), false, 0) : false;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aie.fl(" + ')');
		}
	}

	/**
	 * Same type lookup, grid choice and buildModel call as createModel, but without the error
	 * wrapping.
	 */
	Pair loadModel(Renderer renderer, int flags, boolean withEffect) {
		LocType entityDef = (LocType) this.componentSource.get(this.typeIndex * -1057078555, -495088843);
		ScaledGrid planeGrid;
		ScaledGrid anotherGrid;
		// An unmirrored object pairs its plane's grid with the grid one plane above, and the
		// second grid is null from plane 3 up. For example, plane 1 uses grids[1] and grids[2],
		// while plane 3 uses grids[3] and null. A mirrored object uses nearGrids for its plane and
		// grids[0].
		if (!this.mirrored) {
			planeGrid = GameUtil.grids[this.plane];
			if (this.plane < 3) {
				anotherGrid = GameUtil.grids[1 + this.plane];
			} else {
				anotherGrid = null;
			}
		} else {
			planeGrid = GameUtil.nearGrids[this.plane];
			anotherGrid = GameUtil.grids[0];
		}
		Coordinates coord = this.getTransform().position;
		return entityDef.buildModel(renderer, flags, 1922173025 * Category4.KIND_TWENTY_TWO.id, this.rotation, planeGrid, anotherGrid, (int) coord.x, (int) coord.y, (int) coord.z, withEffect, null, (byte) -18);
	}

	/**
	 * Returns null without a model. With a type hitbox, the model renders with no draw buffer and
	 * the hitbox is drawn into drawBuffers[0]; otherwise the model renders into drawBuffers[0]
	 * itself. renderOpaque, renderTranslucent and renderPass repeat this.
	 */
	@Override
	RenderResult render(Renderer renderer, int i) {
		try {
			if (null == this.model) {
				return null;
			} else {
				Matrix43 matrix43 = this.getMatrix();
				RenderResult result = RenderFactory.obtainResult(this.hasShadow, 1949450716);
				HitboxData hitboxData = ((LocType) this.componentSource.get(this.typeIndex * -1057078555, 169930330)).hitbox;
				if (hitboxData != null) {
					this.model.render(matrix43, null, 0);
					renderer.renderHitbox(matrix43, this.drawBuffers[0], hitboxData);
				} else {
					this.model.render(matrix43, this.drawBuffers[0], 0);
				}
				return result;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aie.fd(" + ')');
		}
	}

	@Override
	public int computeFlags(int i) {
		try {
			return this.model != null ? this.model.getHeight() : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aie.bh(" + ')');
		}
	}

	/**
	 * -65537 equals ~65536, so the AND clears only that bit and keeps all the others. applyHit,
	 * applyDamage and applyHeal do the same.
	 */
	@Override
	void applyForce() {
		this.highPriority = false;
		if (null != this.model) {
			// bit 0x10000 marks a high-priority model
			this.model.setFlags(this.model.getFlags() & -65537);
		}
	}

	/**
	 * Takes the effect stored at construction once and clears the field. When none is stored and
	 * effects are enabled, it builds with flags 262144 and keeps only the effect half of the pair.
	 * Any effect goes to GameUtil.placeEffect at this plane and x/z. bind does the same, while
	 * release, unbind and detach use placeEffectB.
	 */
	@Override
	public void attach(Renderer renderer, int i) {
		try {
			BaseRecord effect;
			if (null == this.effect && this.effectsEnabled) {
				Pair pair = this.createModel(renderer, 262144, true, -2029822476);
				effect = (BaseRecord) (null != pair ? pair.second : null);
			} else {
				effect = this.effect;
				this.effect = null;
			}
			Coordinates coord = this.getTransform().position;
			if (null != effect) {
				GameUtil.placeEffect(effect, this.plane, (int) coord.x, (int) coord.z, null, (byte) 7);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aie.q(" + ')');
		}
	}

	/**
	 * Same value as isVisible: whether effects were enabled at construction.
	 */
	@Override
	public boolean hasFlag(int i) {
		try {
			return this.effectsEnabled;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aie.g(" + ')');
		}
	}

	@Override
	void applyHit(int i) {
		try {
			this.highPriority = false;
			if (null != this.model) {
				this.model.setFlags(this.model.getFlags() & -65537);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aie.ge(" + ')');
		}
	}

	/**
	 * Decodes typeIndex back to the id used for type lookups. getWidth returns the same value.
	 */
	@Override
	public int getStep(short s) {
		try {
			return -1057078555 * this.typeIndex;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aie.t(" + ')');
		}
	}

	/**
	 * Same decoded value that createModel passes to buildModel. getIndex and getOffset return it
	 * too.
	 */
	@Override
	public int getLimit(int i) {
		try {
			return 1922173025 * Category4.KIND_TWENTY_TWO.id;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aie.n(" + ')');
		}
	}

	/**
	 * The constructor's rotation narrowed to a byte, so values outside -128..127 wrap; for
	 * example, 200 reads back as -56. getHeight, getScale and getDepth return the same value.
	 */
	@Override
	public int getCount(int i) {
		try {
			return this.rotation;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aie.p(" + ')');
		}
	}

	/**
	 * Calls tick on the model when one exists. reset and clearState do the same.
	 */
	@Override
	public void setIndex(int i) {
		try {
			if (null != this.model) {
				this.model.tick();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aie.j(" + ')');
		}
	}

	@Override
	public boolean isReady(byte b) {
		try {
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aie.b(" + ')');
		}
	}

	/**
	 * componentSource, typeIndex, mirrored and rotation must be assigned before createModel runs.
	 * createModel looks the type up again through componentSource instead of using entityDef.
	 */
	public LocObject(ObjectCache objectCache, Renderer renderer, LabelWidget componentSource, LocType entityDef, int gridY, int gridX, int posY, int posZ, int posX, boolean mirrored, int rotation, boolean highPriority) {
		super(objectCache, posY, posZ, posX, gridY, gridX, 1406365749 * entityDef.sizeHint);
		try {
			this.componentSource = componentSource;
			this.typeIndex = entityDef.typeIndex * 1006897217;
			this.mirrored = mirrored;
			this.rotation = (byte) rotation;
			this.hasShadow = 0 != entityDef.flagsWord * 567849393 && !mirrored;
			this.highPriority = highPriority;
			this.effectsEnabled = (renderer.supportsEffects() && entityDef.allowsLoad && !this.mirrored && 0 != ClientSettings2.settings.effectDetail.getValue(1968134718));
			// Base flags are 2048, plus 65536 for high priority and 524288 for a type with a
			// transform. For example, both together give 2048 | 65536 | 524288 = 591872.
			int flags = 2048;
			if (this.highPriority) {
				flags |= 65536;
			}
			if (entityDef.hasTransform) {
				flags |= 524288;
			}
			// When no pair comes back, model and effect stay null and the object renders and
			// hit-tests as empty.
			Pair pair = this.createModel(renderer, flags, this.effectsEnabled, -1545385963);
			if (pair != null) {
				this.model = (RenderModel) pair.first;
				this.effect = (BaseRecord) pair.second;
				// The model is copied with the same flags first, so the high-priority flag and the
				// size transform apply to this object's copy and not to the instance buildModel
				// returned.
				if (this.highPriority || entityDef.hasTransform) {
					this.model = this.model.copy((byte) 0, flags, false);
					if (entityDef.hasTransform) {
						// Each object with a transform takes its own next size set from
						// client.sizeSource.
						RandomSizes sizes = client.sizeSource.next(-735391224);
						this.model.setTransform(-1316786341 * sizes.width, -380000269 * sizes.height, 383347061 * sizes.depth, 771824171 * sizes.count);
					}
				}
			}
			// Allocates the one draw buffer that the render members index as drawBuffers[0].
			this.allocateDrawBuffers(1, 1414178681);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aie.<init>(" + ')');
		}
	}

	/**
	 * getPickModel and getOutlineModel share the same descriptor field. Whichever of the three
	 * runs first fixes the bounds for all of them.
	 */
	@Override
	public SphereBounds getModel(Renderer renderer, int i) {
		try {
			Coordinates coord = this.getTransform().position;
			if (this.descriptor == null) {
				this.descriptor = LayoutEntry.createDescriptor((int) coord.x, (int) coord.y, (int) coord.z, this.getModel(renderer, 0, (byte) -100), -1485303372);
			}
			return this.descriptor;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aie.fk(" + ')');
		}
	}

	@Override
	public SphereBounds getPickModel(Renderer renderer) {
		Coordinates coord = this.getTransform().position;
		if (this.descriptor == null) {
			this.descriptor = LayoutEntry.createDescriptor((int) coord.x, (int) coord.y, (int) coord.z, this.getModel(renderer, 0, (byte) -30), -747986540);
		}
		return this.descriptor;
	}

	@Override
	public int getWidth() {
		return -1057078555 * this.typeIndex;
	}

	@Override
	public int getIndex() {
		return 1922173025 * Category4.KIND_TWENTY_TWO.id;
	}

	@Override
	public int getOffset() {
		return 1922173025 * Category4.KIND_TWENTY_TWO.id;
	}

	@Override
	public int getHeight() {
		return this.rotation;
	}

	@Override
	public int getScale() {
		return this.rotation;
	}

	@Override
	public int getDepth() {
		return this.rotation;
	}

	@Override
	public void reset() {
		if (this.model != null) {
			this.model.tick();
		}
	}

	@Override
	public void clearState() {
		if (this.model != null) {
			this.model.tick();
		}
	}

	@Override
	boolean isRendered() {
		if (null != this.model) {
			return this.model.isLoaded();
		}
		return false;
	}

	@Override
	void prepare(Renderer renderer, int i) {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aie.fe(" + ')');
		}
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public void bind(Renderer renderer) {
		BaseRecord effect;
		if (null == this.effect && this.effectsEnabled) {
			Pair pair = this.createModel(renderer, 262144, true, -2125744262);
			effect = (BaseRecord) (null != pair ? pair.second : null);
		} else {
			effect = this.effect;
			this.effect = null;
		}
		Coordinates coord = this.getTransform().position;
		if (null != effect) {
			GameUtil.placeEffect(effect, this.plane, (int) coord.x, (int) coord.z, null, (byte) -78);
		}
	}

	@Override
	public void release(Renderer renderer) {
		BaseRecord effect;
		if (null == this.effect && this.effectsEnabled) {
			Pair pair = this.createModel(renderer, 262144, true, -1738330090);
			effect = (BaseRecord) (pair != null ? pair.second : null);
		} else {
			effect = this.effect;
			this.effect = null;
		}
		Coordinates coord = this.getTransform().position;
		if (null != effect) {
			GameUtil.placeEffectB(effect, this.plane, (int) coord.x, (int) coord.z, null, 2146512364);
		}
	}

	@Override
	public void unbind(Renderer renderer) {
		BaseRecord effect;
		if (null == this.effect && this.effectsEnabled) {
			Pair pair = this.createModel(renderer, 262144, true, -1905210863);
			effect = (BaseRecord) (pair != null ? pair.second : null);
		} else {
			effect = this.effect;
			this.effect = null;
		}
		Coordinates coord = this.getTransform().position;
		if (null != effect) {
			GameUtil.placeEffectB(effect, this.plane, (int) coord.x, (int) coord.z, null, 2146101560);
		}
	}

	@Override
	boolean isUnderlay() {
		if (null != this.model) {
			return !this.model.isBusy();
		}
		return true;
	}

	@Override
	boolean isOverlay() {
		if (null != this.model) {
			return !this.model.isBusy();
		}
		return true;
	}

	@Override
	boolean isDecoration() {
		if (null != this.model) {
			return !this.model.isBusy();
		}
		return true;
	}

	@Override
	boolean wasVisible() {
		if (null != this.model) {
			return this.model.isLoaded();
		}
		return false;
	}

	RenderModel modelFor(Renderer renderer, int flags) {
		if (this.model != null && renderer.compareFlags(this.model.getFlags(), flags) == 0) {
			return this.model;
		}
		Pair pair = this.createModel(renderer, flags, false, -1513895648);
		if (null != pair) {
			return (RenderModel) pair.first;
		}
		return null;
	}

	@Override
	public int getBoundingSize() {
		return this.model != null ? this.model.getHeight() : 0;
	}

	@Override
	void prepareModel(Renderer renderer) {
	}

	@Override
	public SphereBounds getOutlineModel(Renderer renderer) {
		Coordinates coord = this.getTransform().position;
		if (this.descriptor == null) {
			this.descriptor = LayoutEntry.createDescriptor((int) coord.x, (int) coord.y, (int) coord.z, this.getModel(renderer, 0, (byte) -34), 1990569061);
		}
		return this.descriptor;
	}

	RenderModel findModel(Renderer renderer, int flags) {
		if (this.model != null && renderer.compareFlags(this.model.getFlags(), flags) == 0) {
			return this.model;
		}
		Pair pair = this.createModel(renderer, flags, false, -2139695635);
		if (null != pair) {
			return (RenderModel) pair.first;
		}
		return null;
	}

	@Override
	RenderResult renderOpaque(Renderer renderer) {
		if (null == this.model) {
			return null;
		}
		Matrix43 matrix43 = this.getMatrix();
		RenderResult result = RenderFactory.obtainResult(this.hasShadow, -1767116695);
		HitboxData hitboxData = ((LocType) this.componentSource.get(this.typeIndex * -1057078555, -1643409173)).hitbox;
		if (hitboxData != null) {
			this.model.render(matrix43, null, 0);
			renderer.renderHitbox(matrix43, this.drawBuffers[0], hitboxData);
		} else {
			this.model.render(matrix43, this.drawBuffers[0], 0);
		}
		return result;
	}

	@Override
	RenderResult renderTranslucent(Renderer renderer) {
		if (null == this.model) {
			return null;
		}
		Matrix43 matrix43 = this.getMatrix();
		RenderResult result = RenderFactory.obtainResult(this.hasShadow, -2068369866);
		HitboxData hitboxData = ((LocType) this.componentSource.get(this.typeIndex * -1057078555, 708799866)).hitbox;
		if (hitboxData != null) {
			this.model.render(matrix43, null, 0);
			renderer.renderHitbox(matrix43, this.drawBuffers[0], hitboxData);
		} else {
			this.model.render(matrix43, this.drawBuffers[0], 0);
		}
		return result;
	}

	@Override
	RenderResult renderPass(Renderer renderer) {
		if (null == this.model) {
			return null;
		}
		Matrix43 matrix43 = this.getMatrix();
		RenderResult result = RenderFactory.obtainResult(this.hasShadow, 898400959);
		HitboxData hitboxData = ((LocType) this.componentSource.get(this.typeIndex * -1057078555, 1136241308)).hitbox;
		if (hitboxData != null) {
			this.model.render(matrix43, null, 0);
			renderer.renderHitbox(matrix43, this.drawBuffers[0], hitboxData);
		} else {
			this.model.render(matrix43, this.drawBuffers[0], 0);
		}
		return result;
	}

	@Override
	public boolean isLocked() {
		return true;
	}

	@Override
	boolean containsPoint(Renderer renderer, int gridX, int gridY) {
		HitboxData hitboxData = ((LocType) this.componentSource.get(this.typeIndex * -1057078555, 1005499784)).hitbox;
		if (null != hitboxData) {
			return renderer.hitTest(gridX, gridY, this.getMatrix(), hitboxData, (byte) 2);
		}
		RenderModel renderModel = this.getModel(renderer, 131072, (byte) -77);
		return renderModel != null ? renderModel.intersects(gridX, gridY, this.getMatrix(), false, 0) : false;
	}

	@Override
	boolean intersects(Renderer renderer, int gridX, int gridY) {
		HitboxData hitboxData = ((LocType) this.componentSource.get(this.typeIndex * -1057078555, 1142703383)).hitbox;
		if (null != hitboxData) {
			return renderer.hitTest(gridX, gridY, this.getMatrix(), hitboxData, (byte) 2);
		}
		RenderModel renderModel = this.getModel(renderer, 131072, (byte) -22);
		return renderModel != null ? renderModel.intersects(gridX, gridY, this.getMatrix(), false, 0) : false;
	}

	/**
	 * isSolid, canAttack and isFull all report the high-priority flag.
	 */
	@Override
	boolean isSolid() {
		return this.highPriority;
	}

	@Override
	boolean canAttack() {
		return this.highPriority;
	}

	/**
	 * Same merge as applyEffect, without the error wrapping.
	 */
	@Override
	void applyCollision(Renderer renderer, BaseEntity entity, int x, int y, int z, boolean flag) {
		if (entity instanceof LocObject) {
			LocObject other = (LocObject) entity;
			if (this.model != null && null != other.model) {
				this.model.mergeWith(other.model, x, y, z, flag);
			}
		}
	}

	@Override
	void applyDamage() {
		this.highPriority = false;
		if (null != this.model) {
			this.model.setFlags(this.model.getFlags() & -65537);
		}
	}

	@Override
	boolean isFull(int i) {
		try {
			return this.highPriority;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aie.fm(" + ')');
		}
	}

	@Override
	public boolean isVisible() {
		return this.effectsEnabled;
	}

	@Override
	public void detach(Renderer renderer, byte b) {
		try {
			BaseRecord effect;
			if (null == this.effect && this.effectsEnabled) {
				Pair pair = this.createModel(renderer, 262144, true, -1962230395);
				effect = (BaseRecord) (pair != null ? pair.second : null);
			} else {
				effect = this.effect;
				this.effect = null;
			}
			Coordinates coord = this.getTransform().position;
			if (null != effect) {
				GameUtil.placeEffectB(effect, this.plane, (int) coord.x, (int) coord.z, null, 2140719356);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aie.d(" + ')');
		}
	}

	RenderModel lookupModel(Renderer renderer, int flags) {
		if (this.model != null && renderer.compareFlags(this.model.getFlags(), flags) == 0) {
			return this.model;
		}
		Pair pair = this.createModel(renderer, flags, false, -1595078105);
		if (null != pair) {
			return (RenderModel) pair.first;
		}
		return null;
	}

	@Override
	void applyHeal() {
		this.highPriority = false;
		if (null != this.model) {
			this.model.setFlags(this.model.getFlags() & -65537);
		}
	}

	/**
	 * Looks the type up by the decoded typeIndex and asks it for a pair at this object's rotation,
	 * integer position and chosen grids. Callers read first as the RenderModel and second as the
	 * effect. Every model and effect in this class comes from this method or loadModel.
	 */
	Pair createModel(Renderer renderer, int flags, boolean withEffect, int i) {
		try {
			LocType entityDef = (LocType) this.componentSource.get(this.typeIndex * -1057078555, 602253838);
			ScaledGrid planeGrid;
			ScaledGrid anotherGrid;
			if (!this.mirrored) {
				planeGrid = GameUtil.grids[this.plane];
				if (this.plane < 3) {
					anotherGrid = GameUtil.grids[1 + this.plane];
				} else {
					anotherGrid = null;
				}
			} else {
				planeGrid = GameUtil.nearGrids[this.plane];
				anotherGrid = GameUtil.grids[0];
			}
			Coordinates coord = this.getTransform().position;
			return entityDef.buildModel(renderer, flags, 1922173025 * Category4.KIND_TWENTY_TWO.id, this.rotation, planeGrid, anotherGrid, (int) coord.x, (int) coord.y, (int) coord.z, withEffect, null, (byte) -58);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aie.bj(" + ')');
		}
	}
}
