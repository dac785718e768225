/*
 * Removes from a SceneLayer's active-entity list each ActorController whose getScene result is the
 * exact Storage instance given, releasing each one before dropping it. handle and handleValue cast
 * their value to Storage and route to removeEntry, while removeStale, removeExpired and
 * removeByOwner run the same loop without error wrapping. The class also carries static helpers
 * that are independent of the list: a visibility check and int-stack pushes on a ScriptContext2.
 */
package unnamed;

import java.util.Iterator;

class ListRemover implements ValueHandler {

    /**
     * A value that is not a Storage fails the cast with ClassCastException; that, and any failure
     * already wrapped inside removeEntry, is wrapped again under this method's tag.
     */
    @Override
    public void handle(Object value, byte dummy) {
        try {
            this.removeEntry((Storage) value, (byte) 108);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "eg.t()");
        }
    }

    @Override
    public void handleValue(Object value) {
        this.removeEntry((Storage) value, (byte) 103);
    }

    /**
     * Matching uses reference identity (==), not equals, so only entries pointing at this very
     * Storage object are removed. release runs while the entry is still in the list, and removing
     * through the iterator rather than the list keeps the traversal valid.
     */
    void removeStale(Storage src) {
        Iterator iter = this.sceneLayer.getActiveEntitiesB((byte) 17).iterator();
        while (iter.hasNext()) {
            ActorController activeEntityB = (ActorController) iter.next();
            if (activeEntityB.getScene(-229990427) == src) {
                activeEntityB.release((byte) 122);
                iter.remove();
            }
        }
    }

    void removeExpired(Storage src) {
        Iterator iter = this.sceneLayer.getActiveEntitiesB((byte) 33).iterator();
        while (iter.hasNext()) {
            ActorController activeEntityB = (ActorController) iter.next();
            if (activeEntityB.getScene(-1836513166) == src) {
                activeEntityB.release((byte) 33);
                iter.remove();
            }
        }
    }

    void removeByOwner(Storage src) {
        Iterator iter = this.sceneLayer.getActiveEntitiesB((byte) 67).iterator();
        while (iter.hasNext()) {
            ActorController activeEntityB = (ActorController) iter.next();
            if (activeEntityB.getScene(-253344239) == src) {
                activeEntityB.release((byte) 86);
                iter.remove();
            }
        }
    }

    void removeEntry(Storage src, byte dummy) {
        try {
            Iterator iter = this.sceneLayer.getActiveEntitiesB((byte) 88).iterator();
            while (iter.hasNext()) {
                ActorController activeEntityB = (ActorController) iter.next();
                if (activeEntityB.getScene(468359052) == src) {
                    activeEntityB.release((byte) 64);
                    iter.remove();
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "eg.p()");
        }
    }

    ListRemover(SceneLayer sl) {
        this.sceneLayer = sl;
    }

    /**
     * Forwards to LinkedNode.isWidgetVisible with null as the second argument; dummy is not read.
     */
    static boolean checkCompatible(Value ref, int dummy) {
        try {
            return LinkedNode.isWidgetVisible(ref, null, 1151448973);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "eg.j()");
        }
    }

    /**
     * Reads two adjacent int-stack slots starting at the lowered stack pointer, ORs them, and
     * writes the result just below the raised pointer; for example 5 (0101) and 3 (0011) give 7
     * (0111).
     */
    static final void pushOr(ScriptContext2 ctx, int dummy) {
        try {
            int left = ctx.intStack[
                717927929 * (ctx.intSp -= -1816921966)
            ];
            int right = ctx.intStack[
                717927929 * ctx.intSp + 1
            ];
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] =
                left | right;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "eg.acv()");
        }
    }

    static final void pushMachineId(ScriptContext2 ctx, int dummy) {
        try {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] =
                Placement2.viewMode(1063546278);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "eg.aia()");
        }
    }

    static final void pushUptimeMinutes(ScriptContext2 ctx, int dummy) {
        try {
            // The long from uptime is divided by 60000 before the int cast, so the fraction is
            // dropped: 150000 becomes 2.
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] =
                (int) (StateCounter.sharedPalette.uptime((byte) 38) /
                    60000L);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "eg.zp()");
        }
    }

    /**
     * The list owner every removal loop walks; fixed at construction.
     */
    final SceneLayer sceneLayer;


    static public FieldDefinition sharedHandler;

    // LayoutEntry.getLayoutMode's switch (see LayoutMode).
    static final LayoutMode current = new LayoutMode();
}
