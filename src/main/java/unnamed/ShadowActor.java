/*
 * Draws the owning RouteBuilder's routeTarget model at this entity's model matrix, raised or
 * lowered by the ground object found on its tile. When routeTarget is null, each draw pass returns
 * before drawing, and the size queries return 0; otherwise they return the target's radius. The
 * entity reports itself as overlay, underlay, decoration and blocked, has no pick geometry, and
 * ignores every interaction hook.
 */
package unnamed;

public class ShadowActor extends WalkableEntity {

	/**
	 * routeTarget is read afresh on every draw and size query, so a change in the owner shows on
	 * the next frame.
	 */
	RouteBuilder owner;

	ShadowActor(World world, RouteBuilder owner, int locX, int locY, int locZ, int locType, int sizeX) {
		// Both extents come from one value shifted by 9, so min equals max and the entity covers a
		// single tile. For example, locZ 1536 gives 3 for both minX and maxX.
		super(world, locX, locY, locZ, locType, sizeX, locZ >> 9, locZ >> 9, sizeX >> 9, sizeX >> 9, false, (byte) 0);
		try {
			this.owner = owner;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "asw.<init>(" + ')');
		}
	}

	@Override
	boolean isFull(int i) {
		return false;
	}

	@Override
	boolean intersects(Renderer renderer, int i, int i2) {
		return false;
	}

	/**
	 * applyHeal, applyForce, applyDamage, applyCollision, applyEffect and applyHit do nothing here
	 * instead of throwing.
	 */
	@Override
	void applyHeal() {
	}

	@Override
	boolean isOverlay() {
		return true;
	}

	@Override
	void applyForce() {
	}

	@Override
	void applyEffect(Renderer renderer, BaseEntity actor, int unused2, int unused3, int unused4, boolean unused5, int unused6) {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "asw.gh(" + ')');
		}
	}

	@Override
	void applyHit(int plane) {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "asw.ge(" + ')');
		}
	}

	@Override
	boolean isUnderlay() {
		return true;
	}

	@Override
	void applyDamage() {
	}

	@Override
	RenderResult render(Renderer renderer, int unused) {
		try {
			if (null == this.owner.routeTarget) {
				return null;
			}
			// The model matrix is copied into the renderer's matrix so the translation below
			// leaves this entity's own matrix untouched.
			Matrix43 target = renderer.getMatrix();
			Matrix43 orientation = this.getModelMatrix();
			EntityLocation location = this.getLocation();
			target.copyFrom(orientation);
			// Tile indices are the position shifted by 9, so x 2560 gives column 5. render reads
			// this.scene.tiles and groundDecoration, whereas the other three passes read
			// Constants.tiles and extra.
			SceneTile entry = this.scene.tiles[this.plane][(int) location.position.x >> 9][(int) location.position.z >> 9];
			if (entry != null && entry.groundDecoration != null) {
				// Translates along Y by the negated flags of that tile object. With no object on
				// the tile, the matrix stays as copied.
				target.translate(0.0F, -((MovingEntity2) entry.groundDecoration).flags, 0.0F);
			}
			this.owner.routeTarget.draw(target, null, 0);
			// Always returns null, because the route model is drawn directly rather than returned
			// as a result.
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "asw.fd(" + ')');
		}
	}

	@Override
	void prepare(Renderer renderer, int i) {
	}

	@Override
	boolean isModelVisible(short flags) {
		return false;
	}

	@Override
	public SphereBounds getModel(Renderer renderer, int plane) {
		return null;
	}

	@Override
	public SphereBounds getPickModel(Renderer renderer) {
		return null;
	}

	@Override
	boolean isRendered() {
		return false;
	}

	@Override
	public int computeFlags(int mask) {
		try {
			if (null == this.owner.routeTarget) {
				return 0;
			}
			return this.owner.routeTarget.getRadius();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "asw.bh(" + ')');
		}
	}

	@Override
	boolean wasVisible() {
		return false;
	}

	@Override
	boolean hitTest(Renderer renderer, int i, int i1, byte i2) {
		return false;
	}

	@Override
	public SphereBounds getOutlineModel(Renderer renderer) {
		return null;
	}

	@Override
	RenderResult renderOpaque(Renderer renderer) {
		if (null == this.owner.routeTarget) {
			return null;
		}
		Matrix43 target = renderer.getMatrix();
		Matrix43 orientation = this.getModelMatrix();
		EntityLocation location = this.getLocation();
		target.copyFrom(orientation);
		ValueProvider entry = Constants.tiles[this.plane][(int) location.position.x >> 9][(int) location.position.z >> 9];
		if (entry != null && entry.extra != null) {
			target.translate(0.0F, -((MovingEntity2) entry.extra).flags, 0.0F);
		}
		this.owner.routeTarget.draw(target, null, 0);
		return null;
	}

	@Override
	boolean containsPoint(Renderer renderer, int i, int i2) {
		return false;
	}

	@Override
	boolean isDecoration() {
		return true;
	}

	@Override
	boolean isBlocked(int i) {
		// Reports blocked while isSolid stays false.
		return true;
	}

	@Override
	boolean isSolid() {
		return false;
	}

	@Override
	RenderResult renderTranslucent(Renderer renderer) {
		if (null == this.owner.routeTarget) {
			return null;
		}
		Matrix43 target = renderer.getMatrix();
		Matrix43 orientation = this.getModelMatrix();
		EntityLocation location = this.getLocation();
		target.copyFrom(orientation);
		ValueProvider entry = Constants.tiles[this.plane][(int) location.position.x >> 9][(int) location.position.z >> 9];
		if (entry != null && entry.extra != null) {
			target.translate(0.0F, -((MovingEntity2) entry.extra).flags, 0.0F);
		}
		this.owner.routeTarget.draw(target, null, 0);
		return null;
	}

	@Override
	public int getSize() {
		if (null == this.owner.routeTarget) {
			return 0;
		}
		return this.owner.routeTarget.getRadius();
	}

	@Override
	void prepareModel(Renderer renderer) {
	}

	@Override
	public int getBoundingSize() {
		if (null == this.owner.routeTarget) {
			return 0;
		}
		return this.owner.routeTarget.getRadius();
	}

	@Override
	boolean canAttack() {
		return false;
	}

	@Override
	void applyCollision(Renderer renderer, BaseEntity actor, int unused2, int unused3, int unused4, boolean unused5) {
	}

	@Override
	RenderResult renderPass(Renderer renderer) {
		if (null == this.owner.routeTarget) {
			return null;
		}
		Matrix43 target = renderer.getMatrix();
		Matrix43 orientation = this.getModelMatrix();
		EntityLocation location = this.getLocation();
		target.copyFrom(orientation);
		ValueProvider entry = Constants.tiles[this.plane][(int) location.position.x >> 9][(int) location.position.z >> 9];
		if (entry != null && entry.extra != null) {
			target.translate(0.0F, -((MovingEntity2) entry.extra).flags, 0.0F);
		}
		this.owner.routeTarget.draw(target, null, 0);
		return null;
	}

	// RouteBuilder builds its route steps over the scene (ObjectCache), and reads the
	// step's tile (x, y: position >> 9) and plane (level) to draw it (ObjectCache.addRouteNode).
	int x;
	int y;
	int level;

	/**
	 * Extents are derived as in the other constructor. The tile fields are set from the same
	 * shifted values: locZ 1536 and sizeX 2048 give x 3 and y 4, while level takes locX unshifted.
	 */
	ShadowActor(ObjectCache scene, RouteBuilder owner, int locX, int locY, int locZ, int locType, int sizeX) {
		super(scene, locX, locY, locZ, locType, sizeX, locZ >> 9, locZ >> 9, sizeX >> 9, sizeX >> 9, false, (byte) 0);
		try {
			this.owner = owner;
			this.x = locZ >> 9;
			this.y = sizeX >> 9;
			this.level = locX;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "asw.<init>(" + ')');
		}
	}
}
