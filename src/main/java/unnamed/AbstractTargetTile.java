/*
 * Base class for tiles that keep no route cache, so copyRoutes, getRoutes and fetchRoutes each
 * call fillRoutes on the current tile and write straight into the caller's array. The enter, leave
 * and jump checks look up the store at this tile through GameUtil.lookupStore. When that store's
 * entity is solid, they test reachability with both entities' flags; otherwise they use plain
 * reachability. The collision, effect, hit, force, heal and damage hooks throw
 * IllegalStateException, and isFull, isSolid and canAttack return false. The visibility checks
 * read GameUtil.visibility at the tile's offset from the base.
 */
package unnamed;

public abstract class AbstractTargetTile extends BaseEntity {

    @Override
    boolean canLeave(Renderer renderer) {
        Coordinates position = this.getTransform().position;
        // If an object stands on this tile and is solid, the flags of both entities are summed
        // into the check. With no object, or a non-solid one, plain reachability is used.
        FileStore3 target = GameUtil.lookupStore(this.plane, (int) position.x >> GameUtil.MAX_INDEX * -1532596617, (int) position.y >> GameUtil.MAX_INDEX * -1532596617, -567685519);
        if (null != target && target.entity.solid) {
            return GameUtil.reachability.canReachAt(this.plane, (int) position.x >> -1532596617 * GameUtil.MAX_INDEX, (int) position.y >> GameUtil.MAX_INDEX * -1532596617, target.entity.computeFlags(185562630) + this.computeFlags(1121610939));
        } else {
            return GameUtil.reachability.isReachable(this.plane, (int) position.x >> GameUtil.MAX_INDEX * -1532596617, (int) position.y >> GameUtil.MAX_INDEX * -1532596617);
        }
    }

    @Override
    int copyRoutes(Tween[] out, int dummy) {
        try {
            Coordinates position = this.getTransform().position;
            return this.fillRoutes((int) position.x >> -1532596617 * GameUtil.MAX_INDEX, (int) position.y >> -1532596617 * GameUtil.MAX_INDEX, out, 303539092);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ari.gw(" + ')');
        }
    }

    @Override
    boolean isOpen() {
        Coordinates position = this.getTransform().position;
        // The indexes are the tile minus the base plus the GameUtil.offset product, so the tile
        // must lie within the visibility window or the lookup throws.
        return GameUtil.visibility[GameUtil.offset * -117642839 + (((int) position.x >> -1532596617 * GameUtil.MAX_INDEX) - GameUtil.baseX * 1980357015)][-117642839 * GameUtil.offset + (((int) position.y >> -1532596617 * GameUtil.MAX_INDEX) - GameUtil.baseY * -1890816403)];
    }

    @Override
    boolean isOpenCell(byte dummy) {
        try {
            Coordinates position = this.getTransform().position;
            return GameUtil.visibility[GameUtil.offset * -117642839 + (((int) position.x >> -1532596617 * GameUtil.MAX_INDEX) - GameUtil.baseX * 1980357015)][-117642839 * GameUtil.offset + (((int) position.y >> -1532596617 * GameUtil.MAX_INDEX) - GameUtil.baseY * -1890816403)];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ari.gb(" + ')');
        }
    }

    @Override
    final boolean isFull(int dummy) {
        try {
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ari.fm(" + ')');
        }
    }

    @Override
    final void applyEffect(Renderer renderer, BaseEntity other, int x, int y, int z, boolean flag, int dummy) {
        try {
            throw new IllegalStateException();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ari.gh(" + ')');
        }
    }

    AbstractTargetTile(ObjectCache cache, int x, int y, int z, int level, int plane) {
        // Level and plane keep only their low byte; no route state is set up because none is kept.
        super(cache);

        try {
            this.renderLevel = (byte) level;
            this.plane = (byte) plane;
            this.setPosition(new Coordinates(x, y, z));
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ari.<init>(" + ')');
        }
    }

    @Override
    final boolean canAttack() {
        return false;
    }

    @Override
    final boolean isSolid() {
        return false;
    }

    @Override
    final void applyCollision(Renderer renderer, BaseEntity other, int x, int y, int z, boolean flag) {
        throw new IllegalStateException();
    }

    @Override
    final void applyForce() {
        throw new IllegalStateException();
    }

    @Override
    final void applyHeal() {
        throw new IllegalStateException();
    }

    @Override
    final void applyDamage() {
        throw new IllegalStateException();
    }

    @Override
    boolean canEnterChecked(Renderer renderer, byte dummy) {
        try {
            Coordinates position = this.getTransform().position;
            FileStore3 target = GameUtil.lookupStore(this.plane, (int) position.x >> GameUtil.MAX_INDEX * -1532596617, (int) position.y >> GameUtil.MAX_INDEX * -1532596617, -567685519);
            if (null != target && target.entity.solid) {
                return GameUtil.reachability.canReachAt(this.plane, (int) position.x >> -1532596617 * GameUtil.MAX_INDEX, (int) position.y >> GameUtil.MAX_INDEX * -1532596617, target.entity.computeFlags(707551597) + this.computeFlags(-1643833302));
            } else {
                return GameUtil.reachability.isReachable(this.plane, (int) position.x >> GameUtil.MAX_INDEX * -1532596617, (int) position.y >> GameUtil.MAX_INDEX * -1532596617);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ari.gc(" + ')');
        }
    }

    @Override
    int getRoutes(Tween[] out) {
        Coordinates position = this.getTransform().position;
        return this.fillRoutes((int) position.x >> -1532596617 * GameUtil.MAX_INDEX, (int) position.y >> -1532596617 * GameUtil.MAX_INDEX, out, 303539092);
    }

    @Override
    boolean canEnter(Renderer renderer) {
        Coordinates position = this.getTransform().position;
        // A null store or a non-solid occupant falls through to isReachable with no flags.
        FileStore3 target = GameUtil.lookupStore(this.plane, (int) position.x >> GameUtil.MAX_INDEX * -1532596617, (int) position.y >> GameUtil.MAX_INDEX * -1532596617, -567685519);
        if (null != target && target.entity.solid) {
            return GameUtil.reachability.canReachAt(this.plane, (int) position.x >> -1532596617 * GameUtil.MAX_INDEX, (int) position.y >> GameUtil.MAX_INDEX * -1532596617, target.entity.computeFlags(174627012) + this.computeFlags(631236953));
        } else {
            return GameUtil.reachability.isReachable(this.plane, (int) position.x >> GameUtil.MAX_INDEX * -1532596617, (int) position.y >> GameUtil.MAX_INDEX * -1532596617);
        }
    }

    @Override
    boolean isCellClear() {
        Coordinates position = this.getTransform().position;
        return GameUtil.visibility[GameUtil.offset * -117642839 + (((int) position.x >> -1532596617 * GameUtil.MAX_INDEX) - GameUtil.baseX * 1980357015)][-117642839 * GameUtil.offset + (((int) position.y >> -1532596617 * GameUtil.MAX_INDEX) - GameUtil.baseY * -1890816403)];
    }

    @Override
    boolean canJump(Renderer renderer) {
        Coordinates position = this.getTransform().position;
        FileStore3 target = GameUtil.lookupStore(this.plane, (int) position.x >> GameUtil.MAX_INDEX * -1532596617, (int) position.y >> GameUtil.MAX_INDEX * -1532596617, -567685519);
        // The two computeFlags results are added as ints, not ORed, before canReachAt sees them.
        if (null != target && target.entity.solid) {
            return GameUtil.reachability.canReachAt(this.plane, (int) position.x >> -1532596617 * GameUtil.MAX_INDEX, (int) position.y >> GameUtil.MAX_INDEX * -1532596617, target.entity.computeFlags(-2014721736) + this.computeFlags(-415758391));
        } else {
            return GameUtil.reachability.isReachable(this.plane, (int) position.x >> GameUtil.MAX_INDEX * -1532596617, (int) position.y >> GameUtil.MAX_INDEX * -1532596617);
        }
    }

    @Override
    final void applyHit(int dummy) {
        try {
            throw new IllegalStateException();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ari.ge(" + ')');
        }
    }

    @Override
    int fetchRoutes(Tween[] out) {
        Coordinates position = this.getTransform().position;
        return this.fillRoutes((int) position.x >> -1532596617 * GameUtil.MAX_INDEX, (int) position.y >> -1532596617 * GameUtil.MAX_INDEX, out, 303539092);
    }
}
