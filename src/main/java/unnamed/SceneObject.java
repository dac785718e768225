/*
 * Places one static scene object in the world from the LocType found in locCache under its stored
 * id. The constructor builds the model once through loadModelWithFlags, may copy and rescale it,
 * and keeps both parts of the resulting pair. Rendering, hit testing and merging with neighbours
 * all work on the cached renderable, and most queries return a fixed default when it is null. The
 * second part of the pair, pendingDraw, is handed to GameUtil by the first of attach, bind,
 * release, detach or unbind to run; after that, only animated objects rebuild one. The plane and
 * mirrored fields pick which height grids feed every model build.
 */
package unnamed;

public class SceneObject extends WalkableEntity implements StateTracker {
	final int typeId;
	/**
	 * LocType source keyed by the decoded id; it is queried again on every model build, render and
	 * hit test rather than kept.
	 */
	LabelWidget locCache;
	/**
	 * Second element of the constructor's model pair; the first lifecycle call consumes it and
	 * sets it back to null.
	 */
	BaseRecord pendingDraw;
	/**
	 * Built lazily by the first of getModel, getPickModel or getOutlineModel and then returned by
	 * all three; nothing in this class clears it.
	 */
	SphereBounds cachedModel;
	boolean animated;
	/**
	 * Holds the constructor's height argument as a byte; loadModelWithFlags compares it with the
	 * KIND_ELEVEN id.
	 */
	final byte width;
	/**
	 * Holds the constructor's offset argument as a byte; it is the value that model builds receive
	 * or raise by 4.
	 */
	final byte height;
	final boolean mirrored;
	/**
	 * Model used for drawing, merging and hit tests; null when the build produced no pair.
	 */
	RenderModel renderable;
	boolean flagged;
	/**
	 * Passed to RenderFactory.create on every render call.
	 */
	boolean hasShadow;
	final boolean clickable;

	public SceneObject(ObjectCache cache, Renderer renderer, LabelWidget locCache, LocType loc, int depth, int plane, int x, int floors, int y, boolean mirrored, int modelHeight, int width,
			int baseX, int baseY, int height, int offset, boolean flagged, boolean clickable) {
		// The solid argument is true only when the decoded solidType equals 1; the priority mode
		// comes from the same height and offset values stored below as width and height.
		super(cache, depth, plane, x, floors, y, modelHeight, width, baseX, baseY, 1 == loc.solidType * -2062997247, Priority.resolveMode(height, offset, 16711680));
		try {
			this.locCache = locCache;
			// The id is kept as this product, and every read multiplies by 1012446263, so writes
			// and reads must stay paired. loc.id is itself kept encoded, so the two constants are
			// not each other's inverse: together they also undo LocType's encoding of id.
			this.typeId = loc.id * 633042051;
			// Plane, mirrored, width and height must all be set before the model is loaded,
			// because loadModelWithFlags reads each of them.
			this.plane = (byte) plane;
			this.mirrored = mirrored;
			this.width = (byte) height;
			this.height = (byte) offset;
			// Mirrored objects never get a shadow, whatever shadowMode says.
			this.hasShadow = loc.shadowMode * 567849393 != 0 && !mirrored;
			this.flagged = flagged;
			// All four conditions must hold, so a mirrored object or a renderer without animation
			// support always gives false.
			this.animated = renderer.supportsAnimation() && loc.hasAnimation && !this.mirrored && ScriptOps7.sharedState.animationOption.getValue(1849635440) != 0;
			this.clickable = clickable;
			// base model flags, extended for flagged and size-randomized objects
			int flags = 2048;
			// Example: an object that is both flagged and size-randomized ends with 2048 | 65536 |
			// 524288 = 591872.
			if (this.flagged) {
				flags |= 65536;
			}
			if (loc.randomizeSize) {
				flags |= 524288;
			}
			// Built with the final flags and animation setting; a null pair leaves renderable and
			// pendingDraw null.
			Pair pair = this.loadModelWithFlags(renderer, flags, this.animated, -592907489);
			if (null != pair) {
				this.renderable = (RenderModel) pair.first;
				this.pendingDraw = (BaseRecord) pair.second;
				// A copy with the same flags is taken only when the object is flagged or
				// randomized, and renderable then refers to that copy.
				if (this.flagged || loc.randomizeSize) {
					this.renderable = this.renderable.copy((byte) 0, flags, false);
					if (loc.randomizeSize) {
						// Each randomized object takes the next entry from the shared
						// client.sizeRandomizer, so construction order decides which sizes objects
						// receive.
						RandomSizes rs = client.sizeRandomizer.next(-735391224);
						this.renderable.scale(rs.width * -1316786341, rs.height * -380000269, 383347061 * rs.depth, rs.count * 771824171);
					}
				}
			}
			// The render methods read drawBuffers[0], so at least one buffer has to exist before
			// the first draw.
			this.allocateDrawBuffers(1, 1634216050);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ain.<init>(" + ')');
		}
	}

	@Override
	public int getStep(short seed) {
		try {
			return this.typeId * 1012446263;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ain.t(" + ')');
		}
	}

	@Override
	public int getWidth() {
		return this.typeId * 1012446263;
	}

	@Override
	public int getHeight() {
		return this.height;
	}

	@Override
	public int computeFlags(int seed) {
		try {
			// Height of the current model, or 0 when there is none.
			return null != this.renderable ? this.renderable.getHeight() : 0;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ain.bh(" + ')');
		}
	}

	@Override
	public int getScale() {
		return this.height;
	}

	@Override
	public boolean isVisible() {
		return this.animated;
	}

	@Override
	public boolean isReady(byte seed) {
		try {
			// Returns the clickable flag fixed at construction.
			return this.clickable;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ain.b(" + ')');
		}
	}

	@Override
	public int getSize() {
		return null != this.renderable ? this.renderable.getHeight() : 0;
	}

	@Override
	public int getBoundingSize() {
		return null != this.renderable ? this.renderable.getHeight() : 0;
	}

	@Override
	public SphereBounds getModel(Renderer renderer, int seed) {
		try {
			Coordinates coords = this.getTransform().position;
			if (null == this.cachedModel) {
				this.cachedModel = LayoutEntry.createDescriptor((int) coords.x, (int) coords.y, (int) coords.z, this.getRenderable(renderer, 0, 2132244094), 663960630);
			}
			return this.cachedModel;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ain.fk(" + ')');
		}
	}

	@Override
	public SphereBounds getPickModel(Renderer renderer) {
		Coordinates coords = this.getTransform().position;
		if (null == this.cachedModel) {
			this.cachedModel = LayoutEntry.createDescriptor((int) coords.x, (int) coords.y, (int) coords.z, this.getRenderable(renderer, 0, 2142840598), -1660546046);
		}
		return this.cachedModel;
	}

	@Override
	public boolean isEnabled() {
		return this.clickable;
	}

	@Override
	public int getCount(int seed) {
		try {
			return this.height;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ain.p(" + ')');
		}
	}

	@Override
	public boolean isLocked() {
		return this.clickable;
	}

	public int getBlockValue(int seed) {
		try {
			// A quarter of the model radius, rounded down by integer division: radius 202 gives
			// 50. With no model the result is 15.
			return null != this.renderable ? this.renderable.getRadius() / 4 : 15;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ain.bo(" + ')');
		}
	}

	@Override
	public int getIndex() {
		return this.width;
	}

	@Override
	public int getLimit(int seed) {
		try {
			return this.width;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ain.n(" + ')');
		}
	}

	@Override
	public void bind(Renderer renderer) {
		// Attaches the pending model record to the scene; it shares this selection logic with
		// attach, release, detach and unbind.
		Object ignored = null;
		BaseRecord model;
		// Take pendingDraw when present or when the object is not animated, which yields null
		// after the first consumer. Otherwise rebuild with flags 262144 and animation on, and keep
		// only the second element.
		if (this.pendingDraw != null || !this.animated) {
			model = this.pendingDraw;
			this.pendingDraw = null;
		} else {
			Pair pail = this.loadModelWithFlags(renderer, 262144, true, -680370760);
			model = null != pail ? (BaseRecord) pail.second : null;
		}
		Coordinates pos = this.getTransform().position;
		if (null != model) {
			// The record is placed at the object's plane and its x and z position; no height is
			// passed.
			GameUtil.attachRecord(model, this.plane, (int) pos.x, (int) pos.z, null, (byte) -83);
		}
	}

	@Override
	public int getOffset() {
		return this.width;
	}

	public int getFrameCountB() {
		return null != this.renderable ? this.renderable.getRadius() / 4 : 15;
	}

	public int getFrameCountC() {
		return null != this.renderable ? this.renderable.getRadius() / 4 : 15;
	}

	public int getFrameCountD() {
		return null != this.renderable ? this.renderable.getRadius() / 4 : 15;
	}

	@Override
	public boolean hasFlag(int seed) {
		try {
			return this.animated;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ain.g(" + ')');
		}
	}

	@Override
	public int getDepth() {
		return this.height;
	}

	/**
	 * Rebuilds the object's model pair from its LocType at the current position. The grids and the
	 * kind and height passed to buildModel are chosen from plane, mirrored and width.
	 */
	Pair loadModelWithFlags(Renderer renderer, int flags, boolean animate, int seed) {
		try {
			LocType loc = (LocType) this.locCache.lookup(this.typeId * 1012446263, -753672599);
			ScaledGrid grid;
			ScaledGrid nextGrid;
			// Mirrored objects read nearGrids at their plane and use grids[0] as the second grid.
			// Other objects use grids[plane] and the next plane up, for example plane 1 gives
			// grids[1] and grids[2]; plane 3 gets null as the second grid.
			if (this.mirrored) {
				grid = GameUtil.nearGrids[this.plane];
				nextGrid = GameUtil.grids[0];
			} else {
				grid = GameUtil.grids[this.plane];
				if (this.plane < 3) {
					nextGrid = GameUtil.grids[this.plane + 1];
				} else {
					nextGrid = null;
				}
			}
			Coordinates coords = this.getTransform().position;
			// A width equal to the KIND_ELEVEN id is built as KIND_TEN with height + 4, so stored
			// height 1 becomes 5. Any other width is passed through with height unchanged.
			return loc.buildModel(renderer, flags, this.width != Category4.KIND_ELEVEN.id * 1922173025 ? this.width : Category4.KIND_TEN.id * 1922173025, Category4.KIND_ELEVEN.id * 1922173025 == this.width ? this.height + 4
					: this.height, grid, nextGrid, (int) coords.x, (int) coords.y, (int) coords.z, animate, null, (byte) -86);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ain.bv(" + ')');
		}
	}

	@Override
	public void reset() {
		if (this.renderable != null) {
			// Resets the model's animation; does nothing when there is no model.
			this.renderable.resetAnimation();
		}
	}

	@Override
	boolean isModelVisible(short seed) {
		try {
			// Reports whether the model is moving, and false when there is none.
			return this.renderable != null ? this.renderable.isMoving() : false;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ain.bl(" + ')');
		}
	}

	@Override
	boolean isUnderlay() {
		// True for a non-blocking model and also when no model exists.
		return null != this.renderable ? !this.renderable.isBlocking() : true;
	}

	@Override
	boolean isOverlay() {
		return null != this.renderable ? !this.renderable.isBlocking() : true;
	}

	@Override
	boolean isDecoration() {
		return null != this.renderable ? !this.renderable.isBlocking() : true;
	}

	@Override
	public void setIndex(int seed) {
		try {
			if (this.renderable != null) {
				this.renderable.resetAnimation();
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ain.j(" + ')');
		}
	}

	@Override
	boolean isSolid() {
		// Starts as the constructor's flagged value and becomes false once applyHit, applyForce,
		// applyDamage or applyHeal has run.
		return this.flagged;
	}

	@Override
	boolean canAttack() {
		return this.flagged;
	}

	@Override
	boolean isFull(int seed) {
		try {
			return this.flagged;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ain.fm(" + ')');
		}
	}

	@Override
	boolean isRendered() {
		return null != this.renderable ? this.renderable.isMoving() : false;
	}

	@Override
	boolean wasVisible() {
		return null != this.renderable ? this.renderable.isMoving() : false;
	}

	// sprite flag for the given kind: 1 for even values, 2 for odd ones
	static byte getSpriteFlag(int kind, int value) {
		// Any kind other than KIND_NINE yields 0 whatever the value; for KIND_NINE, value 6 gives
		// 1 and value 7 gives 2.
		if (kind != Category4.KIND_NINE.id * 1922173025) {
			return 0;
		} else {
			return (byte) ((value & 1) == 0 ? 1 : 2);
		}
	}

	/**
	 * Reuses the cached model when renderer.compareFlags reports 0 for its flags against the
	 * requested ones. Otherwise it builds a fresh non-animated model that is returned but not
	 * stored, so repeated mismatching calls rebuild each time.
	 */
	RenderModel getRenderable(Renderer renderer, int flags, int seed) {
		try {
			if (null != this.renderable && renderer.compareFlags(this.renderable.getFlags(), flags) == 0) {
				return this.renderable;
			} else {
				Pair loaded = this.loadModelWithFlags(renderer, flags, false, 1782602902);
				return loaded != null ? (RenderModel) loaded.first : null;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ain.bj(" + ')');
		}
	}

	/**
	 * Same reuse-or-build rule as getRenderable, without exception wrapping.
	 */
	RenderModel getRenderableB(Renderer renderer, int flags) {
		if (null != this.renderable && renderer.compareFlags(this.renderable.getFlags(), flags) == 0) {
			return this.renderable;
		} else {
			Pair loaded = this.loadModelWithFlags(renderer, flags, false, -169956476);
			return loaded != null ? (RenderModel) loaded.first : null;
		}
	}

	/**
	 * Same reuse-or-build rule as getRenderable, without exception wrapping.
	 */
	RenderModel getRenderableC(Renderer renderer, int flags) {
		if (null != this.renderable && renderer.compareFlags(this.renderable.getFlags(), flags) == 0) {
			return this.renderable;
		} else {
			Pair loaded = this.loadModelWithFlags(renderer, flags, false, 843158117);
			return loaded != null ? (RenderModel) loaded.first : null;
		}
	}

	@Override
	public void release(Renderer renderer) {
		Object ignored = null;
		BaseRecord model;
		if (this.pendingDraw != null || !this.animated) {
			model = this.pendingDraw;
			this.pendingDraw = null;
		} else {
			Pair pail = this.loadModelWithFlags(renderer, 262144, true, 2077291138);
			model = null != pail ? (BaseRecord) pail.second : null;
		}
		Coordinates pos = this.getTransform().position;
		if (null != model) {
			GameUtil.detachRecord(model, this.plane, (int) pos.x, (int) pos.z, null, 2139962113);
		}
	}

	@Override
	public void detach(Renderer renderer, byte seed) {
		try {
			Object ignored = null;
			BaseRecord model;
			if (this.pendingDraw != null || !this.animated) {
				model = this.pendingDraw;
				this.pendingDraw = null;
			} else {
				Pair pp = this.loadModelWithFlags(renderer, 262144, true, 577104384);
				model = null != pp ? (BaseRecord) pp.second : null;
			}
			Coordinates pos = this.getTransform().position;
			if (null != model) {
				GameUtil.detachRecord(model, this.plane, (int) pos.x, (int) pos.z, null, 2144274875);
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ain.d(" + ')');
		}
	}

	@Override
	public void unbind(Renderer renderer) {
		Object ignored = null;
		BaseRecord record;
		if (this.pendingDraw != null || !this.animated) {
			record = this.pendingDraw;
			this.pendingDraw = null;
		} else {
			Pair pail = this.loadModelWithFlags(renderer, 262144, true, 2114876771);
			record = null != pail ? (BaseRecord) pail.second : null;
		}
		Coordinates coord = this.getTransform().position;
		if (null != record) {
			GameUtil.detachRecord(record, this.plane, (int) coord.x, (int) coord.z, null, 2146842662);
		}
	}

	@Override
	void applyCollision(Renderer renderer, BaseEntity other, int offsetX, int offsetY, int offsetZ, boolean flag) {
		if (other instanceof AnimatedEntity) {
			AnimatedEntity animatedEntity = (AnimatedEntity) other;
			if (null != this.renderable && animatedEntity.model != null) {
				this.renderable.mergeWith(animatedEntity.model, offsetX, offsetY, offsetZ, flag);
			}
		} else if (other instanceof SceneObject) {
			SceneObject sceneObject = (SceneObject) other;
			if (null != this.renderable && null != sceneObject.renderable) {
				this.renderable.mergeWith(sceneObject.renderable, offsetX, offsetY, offsetZ, flag);
			}
		}
	}

	@Override
	RenderResult render(Renderer renderer, int seed) {
		try {
			if (this.renderable == null) {
				return null;
			} else {
				Matrix43 matrix = this.getMatrix();
				// The result is created before drawing and carries only the shadow setting.
				RenderResult result = RenderFactory.create(this.hasShadow, 1848205872);
				HitboxData hitbox = ((LocType) this.locCache.lookup(this.typeId * 1012446263, -1113385357)).hitbox;
				if (hitbox != null) {
					this.renderable.render(matrix, null, 0);
					renderer.renderHitbox(matrix, this.drawBuffers[0], hitbox);
				} else {
					this.renderable.render(matrix, this.drawBuffers[0], 0);
				}
				return result;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ain.fd(" + ')');
		}
	}

	@Override
	RenderResult renderOpaque(Renderer renderer) {
		if (this.renderable == null) {
			return null;
		} else {
			Matrix43 matrix = this.getMatrix();
			RenderResult result = RenderFactory.create(this.hasShadow, -1751474589);
			HitboxData hitbox = ((LocType) this.locCache.lookup(this.typeId * 1012446263, -1708043804)).hitbox;
			if (hitbox != null) {
				this.renderable.render(matrix, null, 0);
				renderer.renderHitbox(matrix, this.drawBuffers[0], hitbox);
			} else {
				this.renderable.render(matrix, this.drawBuffers[0], 0);
			}
			return result;
		}
	}

	@Override
	boolean isBlocked(int seed) {
		try {
			// Same rule as isUnderlay: true when the model is non-blocking or absent.
			return null != this.renderable ? !this.renderable.isBlocking() : true;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ain.bg(" + ')');
		}
	}

	@Override
	void applyHit(int seed) {
		try {
			// -65537 keeps every bit except 65536, the bit the constructor added for flagged
			// objects. For example, model flags 67584 become 2048, and both the field and the
			// model flag are cleared together.
			this.flagged = false;
			if (this.renderable != null) {
				this.renderable.setFlags(this.renderable.getFlags() & -65537);
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ain.ge(" + ')');
		}
	}

	@Override
	void applyForce() {
		// Same clearing as applyHit.
		this.flagged = false;
		if (this.renderable != null) {
			this.renderable.setFlags(this.renderable.getFlags() & -65537);
		}
	}

	@Override
	void applyDamage() {
		// Same clearing as applyHit.
		this.flagged = false;
		if (this.renderable != null) {
			this.renderable.setFlags(this.renderable.getFlags() & -65537);
		}
	}

	@Override
	void applyHeal() {
		// Same clearing as applyHit.
		this.flagged = false;
		if (this.renderable != null) {
			this.renderable.setFlags(this.renderable.getFlags() & -65537);
		}
	}

	@Override
	boolean containsPoint(Renderer renderer, int x, int y) {
		HitboxData hb = ((LocType) this.locCache.lookup(this.typeId * 1012446263, 1113907815)).hitbox;
		if (hb != null) {
			return renderer.clipTest(x, y, this.getMatrix(), hb, (byte) 2);
		} else {
			RenderModel rm = this.getRenderable(renderer, 131072, 2132953659);
			return null != rm ? rm.hitTest(x, y, this.getMatrix(), false, 0) : false;
		}
	}

	@Override
	boolean intersects(Renderer renderer, int x, int y) {
		HitboxData hb = ((LocType) this.locCache.lookup(this.typeId * 1012446263, 1181646534)).hitbox;
		if (hb != null) {
			return renderer.clipTest(x, y, this.getMatrix(), hb, (byte) 2);
		} else {
			RenderModel rm = this.getRenderable(renderer, 131072, 2142333954);
			return null != rm ? rm.hitTest(x, y, this.getMatrix(), false, 0) : false;
		}
	}

	@Override
	void prepare(Renderer renderer, int seed) {
		// Does nothing apart from the exception wrapper.
		try {
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ain.fe(" + ')');
		}
	}

	@Override
	void prepareModel(Renderer renderer) {
	}

	@Override
	public void attach(Renderer renderer, int seed) {
		try {
			Object ignored = null;
			BaseRecord model;
			if (this.pendingDraw != null || !this.animated) {
				model = this.pendingDraw;
				this.pendingDraw = null;
			} else {
				Pair pail = this.loadModelWithFlags(renderer, 262144, true, 1801536823);
				model = null != pail ? (BaseRecord) pail.second : null;
			}
			Coordinates pos = this.getTransform().position;
			if (null != model) {
				GameUtil.attachRecord(model, this.plane, (int) pos.x, (int) pos.z, null, (byte) -100);
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ain.q(" + ')');
		}
	}

	@Override
	boolean hitTest(Renderer renderer, int x, int y, byte seed) {
		try {
			// Looks up the LocType on each call, so hitbox changes in locCache are seen on the
			// next test.
			HitboxData hb = ((LocType) this.locCache.lookup(this.typeId * 1012446263, 1224718639)).hitbox;
			if (hb != null) {
				return renderer.clipTest(x, y, this.getMatrix(), hb, (byte) 2);
			} else {
				RenderModel rm = this.getRenderable(renderer, 131072, 2136404644);
				return null != rm ? rm.hitTest(x, y, this.getMatrix(), false, 0) : false;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ain.fl(" + ')');
		}
	}

	@Override
	public SphereBounds getOutlineModel(Renderer renderer) {
		Coordinates coords = this.getTransform().position;
		if (null == this.cachedModel) {
			this.cachedModel = LayoutEntry.createDescriptor((int) coords.x, (int) coords.y, (int) coords.z, this.getRenderable(renderer, 0, 2132629925), 825441132);
		}
		return this.cachedModel;
	}

	@Override
	public void clearState() {
		if (this.renderable != null) {
			// Same animation reset as reset.
			this.renderable.resetAnimation();
		}
	}

	@Override
	RenderResult renderTranslucent(Renderer renderer) {
		// Same drawing steps as render, without exception wrapping.
		if (this.renderable == null) {
			return null;
		} else {
			Matrix43 matrix = this.getMatrix();
			RenderResult result = RenderFactory.create(this.hasShadow, -351074254);
			HitboxData hitbox = ((LocType) this.locCache.lookup(this.typeId * 1012446263, -2012048669)).hitbox;
			if (hitbox != null) {
				this.renderable.render(matrix, null, 0);
				renderer.renderHitbox(matrix, this.drawBuffers[0], hitbox);
			} else {
				this.renderable.render(matrix, this.drawBuffers[0], 0);
			}
			return result;
		}
	}

	@Override
	RenderResult renderPass(Renderer renderer) {
		if (this.renderable == null) {
			return null;
		} else {
			Matrix43 matrix = this.getMatrix();
			RenderResult result = RenderFactory.create(this.hasShadow, 2084969464);
			HitboxData hitbox = ((LocType) this.locCache.lookup(this.typeId * 1012446263, -340820732)).hitbox;
			if (hitbox != null) {
				this.renderable.render(matrix, null, 0);
				renderer.renderHitbox(matrix, this.drawBuffers[0], hitbox);
			} else {
				this.renderable.render(matrix, this.drawBuffers[0], 0);
			}
			return result;
		}
	}

	/**
	 * Same grid, kind and height selection as loadModelWithFlags, without exception wrapping.
	 */
	Pair loadModel(Renderer renderer, int flags, boolean animate) {
		LocType loc = (LocType) this.locCache.lookup(this.typeId * 1012446263, -1564886437);
		ScaledGrid grid;
		ScaledGrid nextGrid;
		if (this.mirrored) {
			grid = GameUtil.nearGrids[this.plane];
			nextGrid = GameUtil.grids[0];
		} else {
			grid = GameUtil.grids[this.plane];
			if (this.plane < 3) {
				nextGrid = GameUtil.grids[this.plane + 1];
			} else {
				nextGrid = null;
			}
		}
		Coordinates coords = this.getTransform().position;
		return loc.buildModel(renderer, flags, this.width != Category4.KIND_ELEVEN.id * 1922173025 ? this.width : Category4.KIND_TEN.id * 1922173025, Category4.KIND_ELEVEN.id * 1922173025 == this.width ? this.height + 4
				: this.height, grid, nextGrid, (int) coords.x, (int) coords.y, (int) coords.z, animate, null, (byte) -110);
	}

	/**
	 * Same build as loadModelWithFlags.
	 */
	Pair loadModelB(Renderer renderer, int flags, boolean animate) {
		LocType loc = (LocType) this.locCache.lookup(this.typeId * 1012446263, 1779066513);
		ScaledGrid grid;
		ScaledGrid nextGrid;
		if (this.mirrored) {
			grid = GameUtil.nearGrids[this.plane];
			nextGrid = GameUtil.grids[0];
		} else {
			grid = GameUtil.grids[this.plane];
			if (this.plane < 3) {
				nextGrid = GameUtil.grids[this.plane + 1];
			} else {
				nextGrid = null;
			}
		}
		Coordinates coords = this.getTransform().position;
		return loc.buildModel(renderer, flags, this.width != Category4.KIND_ELEVEN.id * 1922173025 ? this.width : Category4.KIND_TEN.id * 1922173025, Category4.KIND_ELEVEN.id * 1922173025 == this.width ? this.height + 4
				: this.height, grid, nextGrid, (int) coords.x, (int) coords.y, (int) coords.z, animate, null, (byte) -53);
	}

	/**
	 * Same build as loadModelWithFlags.
	 */
	Pair loadModelC(Renderer renderer, int flags, boolean animate) {
		LocType loc = (LocType) this.locCache.lookup(this.typeId * 1012446263, 647312583);
		ScaledGrid grid;
		ScaledGrid nextGrid;
		if (this.mirrored) {
			grid = GameUtil.nearGrids[this.plane];
			nextGrid = GameUtil.grids[0];
		} else {
			grid = GameUtil.grids[this.plane];
			if (this.plane < 3) {
				nextGrid = GameUtil.grids[this.plane + 1];
			} else {
				nextGrid = null;
			}
		}
		Coordinates coords = this.getTransform().position;
		return loc.buildModel(renderer, flags, this.width != Category4.KIND_ELEVEN.id * 1922173025 ? this.width : Category4.KIND_TEN.id * 1922173025, Category4.KIND_ELEVEN.id * 1922173025 == this.width ? this.height + 4
				: this.height, grid, nextGrid, (int) coords.x, (int) coords.y, (int) coords.z, animate, null, (byte) -107);
	}

	/**
	 * Same build as loadModelWithFlags.
	 */
	Pair loadModelD(Renderer renderer, int flags, boolean animate) {
		LocType loc = (LocType) this.locCache.lookup(this.typeId * 1012446263, 1767168356);
		ScaledGrid grid;
		ScaledGrid nextGrid;
		if (this.mirrored) {
			grid = GameUtil.nearGrids[this.plane];
			nextGrid = GameUtil.grids[0];
		} else {
			grid = GameUtil.grids[this.plane];
			if (this.plane < 3) {
				nextGrid = GameUtil.grids[this.plane + 1];
			} else {
				nextGrid = null;
			}
		}
		Coordinates coords = this.getTransform().position;
		return loc.buildModel(renderer, flags, this.width != Category4.KIND_ELEVEN.id * 1922173025 ? this.width : Category4.KIND_TEN.id * 1922173025, Category4.KIND_ELEVEN.id * 1922173025 == this.width ? this.height + 4
				: this.height, grid, nextGrid, (int) coords.x, (int) coords.y, (int) coords.z, animate, null, (byte) -21);
	}

	/**
	 * Same build as loadModelWithFlags.
	 */
	Pair loadModelAlt(Renderer renderer, int flags, boolean animate) {
		LocType loc = (LocType) this.locCache.lookup(this.typeId * 1012446263, 403579);
		ScaledGrid grid;
		ScaledGrid nextGrid;
		if (this.mirrored) {
			grid = GameUtil.nearGrids[this.plane];
			nextGrid = GameUtil.grids[0];
		} else {
			grid = GameUtil.grids[this.plane];
			if (this.plane < 3) {
				nextGrid = GameUtil.grids[this.plane + 1];
			} else {
				nextGrid = null;
			}
		}
		Coordinates coords = this.getTransform().position;
		return loc.buildModel(renderer, flags, this.width != Category4.KIND_ELEVEN.id * 1922173025 ? this.width : Category4.KIND_TEN.id * 1922173025, Category4.KIND_ELEVEN.id * 1922173025 == this.width ? this.height + 4
				: this.height, grid, nextGrid, (int) coords.x, (int) coords.y, (int) coords.z, animate, null, (byte) -53);
	}

	@Override
	void applyEffect(Renderer renderer, BaseEntity other, int offsetX, int offsetY, int offsetZ, boolean flag, int seed) {
		try {
			if (other instanceof AnimatedEntity) {
				AnimatedEntity animatedEntity = (AnimatedEntity) other;
				if (null != this.renderable && animatedEntity.model != null) {
					this.renderable.mergeWith(animatedEntity.model, offsetX, offsetY, offsetZ, flag);
				}
			} else if (other instanceof SceneObject) {
				SceneObject sceneObject = (SceneObject) other;
				if (null != this.renderable && null != sceneObject.renderable) {
					this.renderable.mergeWith(sceneObject.renderable, offsetX, offsetY, offsetZ, flag);
				}
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ain.gh(" + ')');
		}
	}
}
