/*
 * Holds an item count for ItemList implementations and gathers several static helpers: placement
 * kinds, a direction rotation for shapes 9 to 11, a script step that compares two long stack
 * entries, viewport setup from MenuActions state and a clear of ConfigHolder.current. The count is
 * written once in the constructor and read by size(short) and capacity(). Each method with a try
 * block rethrows a RuntimeException through ErrorWrapper.wrap, tagged with the method's short
 * name.
 */
package unnamed;

public abstract class BaseEntry implements ItemList {

    static boolean[] flags;
    static SceneHelper[] handlers;
    /**
     * Written multiplied by -1945424469 in the constructor; size(short) and capacity() both read
     * it back by multiplying with -628202237, so any new reader or writer must use the same two
     * factors.
     */
    protected int size;

    /**
     * Only size is kept; config and language are not stored.
     */
    BaseEntry(ConfigRef config, Language language, int size) {
        try {
            this.size = size * -1945424469;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ai.<init>(").append(')').toString());
        }
    }

    /**
     * Builds a new three-element array on every call, ordered zero, half, end offset, so a caller
     * can change it without affecting other callers.
     */
    public static Placement2[] getKinds(byte flag) {
        try {
            return new Placement2[]{Placement2.zeroOffset, Placement2.halfOffset, Placement2.endOffset};
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ai.t(").append(')').toString());
        }
    }

    @Override
    public int size(short flag) {
        try {
            return this.size * -628202237;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ai.n(").append(')').toString());
        }
    }

    public static void setActiveRenderer(LocWidget widget, byte flag) {
        try {
            Orientation2.cachedModel = widget;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ai.t(").append(')').toString());
        }
    }

    /**
     * Lowers depth by one scaled step, then compares the long at the new scaled depth with the
     * entry right after it. When the first is less than or equal to the second, stateSeed moves
     * forward by the scaled extraInts entry that stateSeed currently indexes; otherwise only depth
     * changes.
     */
    static final void advanceCursor(ScriptContext2 state, int flag) {
        try {
            state.depth -= 464011950;
            if(state.longStack[683825767 * state.depth] <= state.longStack[state.depth * 683825767 + 1]) {
                state.stateSeed += 1888568287 * state.extraInts[state.stateSeed * -630179809];
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ai.by(").append(')').toString());
        }

    }

    public static final void pushFrame(BaseEntity entity, int slot, boolean redraw, int check) {
        try {
            ChannelBlueSource.drawEntity(entity, slot, true, redraw, 2109429803);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ai.jb(").append(')').toString());
        }
    }

    /**
     * Threshold at 7: 6 or any negative value gives 7, while 7 or 100 gives 10.
     */
    static final int pickStride(int value, byte flag) {
        try {
            return value < 7?7:10;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ai.p(").append(')').toString());
        }
    }

    /**
     * Rotates a direction within four steps using the & 3 mask: shape 9 adds one, shapes 10 and 11
     * add three, which is one step back. Direction 3 with shape 9 becomes 0, and direction 0 with
     * shape 10 becomes 3. Other shapes return the input unmasked.
     */
    static int wrapDirection(int direction, int shape, short flag) {
        try {
            if(shape == 9) {
                direction = direction + 1 & 3;
            }

            if(10 == shape) {
                direction = direction + 3 & 3;
            }

            if(shape == 11) {
                direction = direction + 3 & 3;
            }

            return direction;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ai.t(").append(')').toString());
        }
    }

    /**
     * Does nothing while hoverTarget is null. Clip bounds take corner coordinates (x + width, y +
     * height), but the viewport takes width and height directly; dragStart serves as the width and
     * menuHeight as the height.
     */
    static void applyViewport(Renderer renderer, byte flag) {
        try {
            if(null != MenuActions.hoverTarget) {
                renderer.bindTarget(MenuActions.hoverTarget);
                renderer.setCameraMatrix(MenuActions.actionQueue);
                renderer.setClipBounds(MenuActions.menuX * 1299216485, 1249642535 * MenuActions.menuY, 1299216485 * MenuActions.menuX + MenuActions.dragStart * 1034376853, MenuActions.menuY * 1249642535 + 1788671925 * MenuActions.menuHeight);
                renderer.setViewport(1299216485 * MenuActions.menuX, 1249642535 * MenuActions.menuY, MenuActions.dragStart * 1034376853, MenuActions.menuHeight * 1788671925);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ai.z(").append(')').toString());
        }

    }

    /**
     * A null ConfigHolder.current raises a NullPointerException, which the catch wraps with the
     * ai.g tag.
     */
    static void releaseAll(byte flag) {
        try {
            ConfigHolder.current.clear(-2096998837);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ai.g(").append(')').toString());
        }
    }

    @Override
    public int capacity() {
        return this.size * -628202237;
    }

}
