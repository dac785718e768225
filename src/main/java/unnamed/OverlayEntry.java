/*
 * Keeps per-tile object overrides in two static lists and applies them to the world. The upsert
 * methods find or create the entry for a plane, tile and kind, store the desired target and mark
 * it dirty. Primary-list entries carry an integer extra value and are refreshed through
 * SlotTrigger; secondary-list entries carry a BufferFactory instead. updateDerived records the
 * object currently found at the entry's tile as step, limit and count. The processEntry variants
 * apply the target while an entry is dirty, or restore the recorded state once it is flagged
 * removed, and unlink entries left with nothing to do.
 */
package unnamed;

/**
 * A LinkedNode so that each entry can sit in one of the NodeList2 lists and be unlinked while a
 * loop walks that list.
 */
public final class OverlayEntry extends LinkedNode
{
    /**
     * Holds entries created by upsertOverlay and upsertOverlayAlt, which carry an extra value and
     * get a SlotTrigger refresh when their tile lies inside the world.
     */
    public static NodeList2 primaryList;

    /**
     * Holds entries created by the upsertBuffer methods, which carry a BufferFactory rather than
     * an extra value.
     */
    public static NodeList2 secondaryList;
    // Instance fields hold values multiplied by fixed constants; every read and write applies the matching factor.
    int kind;
    /**
     * Together with tileY, plane and kind this forms the key the upsert methods search on; it is
     * written only when an entry is created.
     */
    public int tileX;
    /**
     * When true, the processEntry methods restore the recorded step, count and limit instead of
     * applying the target, and refreshAll unlinks the entry.
     */
    boolean removed;
    /**
     * Recorded state taken from the object found at the tile by updateDerived; it reads back as -1
     * when no object was found.
     */
    int step;
    /**
     * Recorded value paired with step; processEntry compares it against extra to decide whether
     * the override still differs from the recorded state.
     */
    int count;

    /**
     * Recorded value paired with step; processEntry compares it against targetY.
     */
    int limit;
    /**
     * Desired counterpart of step; a negative value skips the definition-store flag check before
     * the target is applied.
     */
    public int targetX;
    /**
     * Desired counterpart of count, set only for primary-list entries.
     */
    public int extra;
    /**
     * Desired counterpart of limit, passed with targetX to the definition-store flag check.
     */
    int targetY;
    static long stamp;
    /**
     * Marks that the target still has to be applied; processEntry clears it only after a
     * successful apply, so a failed bounds or flag check leaves it set for a later pass.
     */
    boolean dirty;
    /**
     * Passed to ScriptOps5.applyTileObject when processEntry runs in buffer mode; the upsertBuffer
     * methods set it, and primary-list entries leave it null.
     */
    BufferFactory buffer;
    public int tileY;
    /**
     * Selects the plane in object-cache lookups and in the apply calls.
     */
    int plane;
    static int sequence;
    /**
     * A new entry starts dirty and not removed, so it is picked up on the next processing pass
     * even before an upsert sets its targets.
     */
    OverlayEntry() {
        super();
        try {
            this.dirty = true;
            this.removed = false;
        }
        catch (final RuntimeException ex) {
            // Rethrows the failure through ErrorWrapper with a context string, so callers see the
            // wrapped type rather than the raw RuntimeException.
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("aiw.<init>(").append(')').toString());
        }
    }
    
    /**
     * Finds the primary-list entry keyed by plane, tile and kind, or creates one, then overwrites
     * its target values. Calling it twice with the same key updates one entry instead of adding a
     * second one.
     */
    public static void upsertOverlay(final int plane, final int tileX, final int tileY, final int kind, final int targetX, final int targetY, final int extra) {
        OverlayEntry entry = null;
        // A linear scan; the decoded fields are compared with the arguments as passed, and the
        // first match wins.
        for (OverlayEntry iter = (OverlayEntry)OverlayEntry.primaryList.first(1985600621); null != iter; iter = (OverlayEntry)OverlayEntry.primaryList.stepForward(-1635306562)) {
            if (plane == 1377052225 * iter.plane && tileX == iter.tileX * -419484275 && tileY == 1250348405 * iter.tileY && kind == -1126754717 * iter.kind) {
                entry = iter;
                break;
            }
        }
        // The key fields are stored only here, so an existing entry never changes its tile or
        // kind.
        if (entry == null) {
            entry = new OverlayEntry();
            entry.plane = -193009215 * plane;
            entry.kind = 769661771 * kind;
            entry.tileX = tileX * -2046894779;
            entry.tileY = tileY * -677389603;
            // The bound is half-open: for a world 104 tiles wide, x from 0 to 103 qualifies.
            // Entries outside it are still inserted but get no refresh.
            if (tileX >= 0 && tileY >= 0 && tileX < client.world.getSizeX((short)31739) && tileY < client.world.getSizeY(1960430835)) {
                SlotTrigger.refreshLocation(entry, 1458506566);
            }
            OverlayEntry.primaryList.insertBefore(entry, (byte) -9);
        }
        // Targets are replaced on every call, whether the entry is new or found.
        entry.targetX = targetX * -1188402619;
        entry.targetY = targetY * -1952474425;
        entry.extra = extra * -1707519795;
        // Clearing removed revives an entry that was flagged for removal but not yet unlinked.
        entry.dirty = true;
        entry.removed = false;
    }
    
    /**
     * Same find-or-create on the secondary list, but it stores a buffer and leaves extra
     * untouched. New entries get no SlotTrigger refresh.
     */
    static void upsertBufferA(final int plane, final int tileX, final int tileY, final int kind, final int targetX, final int targetY, final BufferFactory buffer) {
        OverlayEntry entry = null;
        for (OverlayEntry iter = (OverlayEntry)OverlayEntry.secondaryList.first(2110135565); iter != null; iter = (OverlayEntry)OverlayEntry.secondaryList.stepForward(-1123595998)) {
            if (1377052225 * iter.plane == plane && tileX == iter.tileX * -419484275 && tileY == iter.tileY * 1250348405 && kind == iter.kind * -1126754717) {
                entry = iter;
                break;
            }
        }
        if (entry == null) {
            entry = new OverlayEntry();
            entry.plane = plane * -193009215;
            entry.kind = 769661771 * kind;
            entry.tileX = -2046894779 * tileX;
            entry.tileY = tileY * -677389603;
            // Unlike the primary upserts, a new entry is inserted regardless of whether its tile
            // lies inside the world.
            OverlayEntry.secondaryList.insertBefore(entry, (byte) 27);
        }
        entry.targetX = targetX * -1188402619;
        entry.targetY = targetY * -1952474425;
        // The reference is stored as given and replaces any earlier buffer on an existing entry.
        entry.buffer = buffer;
        entry.dirty = true;
        entry.removed = false;
    }
    
    /**
     * Behaves the same as upsertBufferA on the secondary list: it looks up or creates by key, then
     * sets targetX, targetY and buffer and marks the entry dirty.
     */
    static void upsertBufferB(final int plane, final int tileX, final int tileY, final int kind, final int targetX, final int targetY, final BufferFactory buffer) {
        OverlayEntry entry = null;
        for (OverlayEntry iter = (OverlayEntry)OverlayEntry.secondaryList.first(2141836566); iter != null; iter = (OverlayEntry)OverlayEntry.secondaryList.stepForward(-179259811)) {
            if (1377052225 * iter.plane == plane && tileX == iter.tileX * -419484275 && tileY == iter.tileY * 1250348405 && kind == iter.kind * -1126754717) {
                entry = iter;
                break;
            }
        }
        if (entry == null) {
            entry = new OverlayEntry();
            entry.plane = plane * -193009215;
            entry.kind = 769661771 * kind;
            entry.tileX = -2046894779 * tileX;
            entry.tileY = tileY * -677389603;
            OverlayEntry.secondaryList.insertBefore(entry, (byte) 74);
        }
        entry.targetX = targetX * -1188402619;
        entry.targetY = targetY * -1952474425;
        entry.buffer = buffer;
        entry.dirty = true;
        entry.removed = false;
    }
    
    /**
     * Behaves the same as upsertBufferA, with the same key search, target overwrite and dirty and
     * removed reset.
     */
    static void upsertBufferC(final int plane, final int tileX, final int tileY, final int kind, final int targetX, final int targetY, final BufferFactory buffer) {
        OverlayEntry entry = null;
        for (OverlayEntry iter = (OverlayEntry)OverlayEntry.secondaryList.first(1865536089); iter != null; iter = (OverlayEntry)OverlayEntry.secondaryList.stepForward(155429318)) {
            if (1377052225 * iter.plane == plane && tileX == iter.tileX * -419484275 && tileY == iter.tileY * 1250348405 && kind == iter.kind * -1126754717) {
                entry = iter;
                break;
            }
        }
        if (entry == null) {
            entry = new OverlayEntry();
            entry.plane = plane * -193009215;
            entry.kind = 769661771 * kind;
            entry.tileX = -2046894779 * tileX;
            entry.tileY = tileY * -677389603;
            OverlayEntry.secondaryList.insertBefore(entry, (byte) -54);
        }
        entry.targetX = targetX * -1188402619;
        entry.targetY = targetY * -1952474425;
        entry.buffer = buffer;
        entry.dirty = true;
        entry.removed = false;
    }
    
    /**
     * Behaves the same as upsertBufferA, with the same key search, target overwrite and dirty and
     * removed reset.
     */
    static void upsertBufferD(final int plane, final int tileX, final int tileY, final int kind, final int targetX, final int targetY, final BufferFactory buffer) {
        OverlayEntry entry = null;
        for (OverlayEntry iter = (OverlayEntry)OverlayEntry.secondaryList.first(635846241); iter != null; iter = (OverlayEntry)OverlayEntry.secondaryList.stepForward(1289027742)) {
            if (1377052225 * iter.plane == plane && tileX == iter.tileX * -419484275 && tileY == iter.tileY * 1250348405 && kind == iter.kind * -1126754717) {
                entry = iter;
                break;
            }
        }
        if (entry == null) {
            entry = new OverlayEntry();
            entry.plane = plane * -193009215;
            entry.kind = 769661771 * kind;
            entry.tileX = -2046894779 * tileX;
            entry.tileY = tileY * -677389603;
            OverlayEntry.secondaryList.insertBefore(entry, (byte) -17);
        }
        entry.targetX = targetX * -1188402619;
        entry.targetY = targetY * -1952474425;
        entry.buffer = buffer;
        entry.dirty = true;
        entry.removed = false;
    }
    
    /**
     * Removes the object in a layer at a tile and, when rotation is non-negative, adds a
     * replacement, then calls Clock2.checkTileFlags. The outer ring of tiles is skipped entirely.
     */
    static final void placeTileOverlayA(int layer, final int objectId, int tileX, int tileY, final int rotation, final int shape, final int typeId, final int orientation, final int variant) {
        // Accepts only 1 to size minus 2; for a size of 104, x must lie from 1 to 102.
        if (tileX < 1 || tileY < 1 || tileX > client.world.getSizeX((short)2621) - 2 || tileY > client.world.getSizeY(767100608) - 2) {
            return;
        }
        int adjustedPlane = layer;
        // A bridge flag on the tile raises the plane used for the add by one, but only below 3, so
        // 2 becomes 3 and 3 stays 3. The removal still uses the unadjusted layer.
        if (adjustedPlane < 3 && client.world.getTileSettings((byte)0).isBridge(tileX, tileY, (short)7642)) {
            ++adjustedPlane;
        }
        // With no object cache nothing is removed or added, and checkTileFlags is not called
        // either.
        if (client.world.getObjectCache((byte)78) == null) {
            return;
        }
        client.world.getSceneLoader(-765386834).removeObject(DefinitionList.tileSet, layer, objectId, tileX, tileY, (byte)91);
        // A negative rotation makes this a pure removal.
        if (rotation >= 0) {
            final int saved = ScriptOps7.sharedState.currentSetting.getValue((byte)7);
            // The setting is forced to 1 only for the duration of addObject, and the saved value
            // is written back right after. An exception thrown inside addObject would skip the
            // restore.
            ScriptOps7.sharedState.applySetting(ScriptOps7.sharedState.currentSetting, 1, 1061319748);
            client.world.getSceneLoader(-765386834).addObject(DefinitionList.tileSet, adjustedPlane, layer, tileX, tileY, rotation, shape, typeId, orientation, variant, (byte) 0);
            ScriptOps7.sharedState.applySetting(ScriptOps7.sharedState.currentSetting, saved, 827654111);
        }
        // Runs on the plane of Placement.defaultTarget, not on the layer that was edited.
        Clock2.checkTileFlags(Placement.defaultTarget.plane, -1791688678);
    }
    
    /**
     * Re-marks every live entry in both lists dirty so the next processing pass reapplies it, and
     * unlinks entries flagged removed without restoring their recorded state.
     */
    public static final void refreshAll() {
        for (OverlayEntry iter = (OverlayEntry)OverlayEntry.primaryList.first(1151661685); iter != null; iter = (OverlayEntry)OverlayEntry.primaryList.stepForward(548033325)) {
            if (!iter.removed) {
                iter.dirty = true;
                // Out-of-bounds primary entries stay dirty but skip the SlotTrigger refresh,
                // matching the half-open bound used when they were created.
                if (iter.tileX * -419484275 < 0 || 1250348405 * iter.tileY < 0 || iter.tileX * -419484275 >= client.world.getSizeX((short)15190) || 1250348405 * iter.tileY >= client.world.getSizeY(1732541199)) {
                    continue;
                }
                SlotTrigger.refreshLocation(iter, 954076495);
            }
            else {
                // The entry is dropped while the loop is still walking the list, relying on the
                // list's cursor to continue past it.
                iter.unlinkChecked(-1392310196);
            }
        }
        // Secondary entries get no location refresh here; they are only re-marked dirty or
        // dropped.
        for (OverlayEntry iter = (OverlayEntry)OverlayEntry.secondaryList.first(1227850397); null != iter; iter = (OverlayEntry)OverlayEntry.secondaryList.stepForward(-1142234503)) {
            if (!iter.removed) {
                iter.dirty = true;
            }
            else {
                iter.unlinkChecked(880650278);
            }
        }
    }
    
    /**
     * Looks up the object of the entry's kind at its tile and copies its step, limit and count
     * into the entry, or writes defaults when nothing is found.
     */
    static final void updateDerived(final OverlayEntry entry) {
        ObjectCache cache = client.world.getObjectCache((byte) 41);
        // Without an object cache the entry keeps whatever recorded values it already had.
        if (null == cache) {
            return;
        }
        StateTracker tracker = null;
        // Kinds 0 to 3 pick wall object, wall decoration, scene object (filtered by
        // client.objectFilter) and floor decoration. Any other kind leaves tracker null and falls
        // through to the defaults.
        if (-1126754717 * entry.kind == 0) {
            tracker = (StateTracker)cache.findWallObject(entry.plane * 1377052225, entry.tileX * -419484275, 1250348405 * entry.tileY, (byte) -94);
        }
        if (1 == entry.kind * -1126754717) {
            tracker = (StateTracker)cache.findWallDecoration(1377052225 * entry.plane, -419484275 * entry.tileX, entry.tileY * 1250348405, -881923819);
        }
        if (-1126754717 * entry.kind == 2) {
            tracker = (StateTracker)cache.findSceneObject(entry.plane * 1377052225, entry.tileX * -419484275, 1250348405 * entry.tileY, client.objectFilter, 1965730309);
        }
        if (entry.kind * -1126754717 == 3) {
            tracker = (StateTracker)cache.findFloorDecoration(entry.plane * 1377052225, -419484275 * entry.tileX, entry.tileY * 1250348405, -1908666936);
        }
        if (null != tracker) {
            // Each value read from the tracker is stored with its field's write factor, so later
            // reads through the matching factor give the tracker's value back.
            entry.step = tracker.getStep((short) -757) * -279489845;
            entry.limit = tracker.getLimit(269975130) * -1714170359;
            entry.count = tracker.getCount(1455234098) * 2076065827;
        }
        else {
            // 279489845 is what the step store above yields for -1, since -1 times -279489845 is
            // 279489845. A missing object therefore reads back as step -1, with limit and count 0.
            entry.step = 279489845;
            entry.limit = 0;
            entry.count = 0;
        }
    }
    
    /**
     * Passes every primary entry to SortKeyComparator.advanceEntity with false and every secondary
     * entry with true, so the callee can tell which list an entry came from.
     */
    static final void refreshLists() {
        for (OverlayEntry iter = (OverlayEntry)OverlayEntry.primaryList.first(711453388); null != iter; iter = (OverlayEntry)OverlayEntry.primaryList.stepForward(-722790328)) {
            SortKeyComparator.advanceEntity(iter, false, 1541521579);
        }
        for (OverlayEntry iter = (OverlayEntry)OverlayEntry.secondaryList.first(1672455619); iter != null; iter = (OverlayEntry)OverlayEntry.secondaryList.stepForward(-271415410)) {
            SortKeyComparator.advanceEntity(iter, true, 103639646);
        }
    }
    
    /**
     * Advances one entry in one of two ways. A removed entry restores its recorded step, count and
     * limit. A dirty one applies its targetX, extra and targetY. With useBuffer the world is
     * instead updated through ScriptOps5.applyTileObject, using a null buffer when restoring and
     * the entry's buffer when applying.
     */
    static final void processEntry(final OverlayEntry entry, final boolean useBuffer) {
        if (entry.removed) {
            // Restoring needs either a negative step or a passing flag check for the recorded step
            // and limit. If the check fails, the entry stays linked and is retried on a later
            // call.
            if (entry.step * 725877475 < 0 || NodeStore.checkFlagAt(client.world.getDefinitionStore((short)16674), entry.step * 725877475, 1656789049 * entry.limit, 2011893024)) {
                if (!useBuffer) {
                    RenderHelper.handleMapClick(1377052225 * entry.plane, -1126754717 * entry.kind, entry.tileX * -419484275, 1250348405 * entry.tileY, entry.step * 725877475, 1389129611 * entry.count, entry.limit * 1656789049, -1, 0, -690625276);
                }
                else {
                    ScriptOps5.applyTileObject(entry.plane * 1377052225, entry.kind * -1126754717, -419484275 * entry.tileX, entry.tileY * 1250348405, null, 65280);
                }
                // The entry is unlinked only after its recorded state has been written back.
                entry.unlinkChecked(914388306);
            }
        }
        else if (entry.dirty && entry.tileX * -419484275 >= 1 && 1250348405 * entry.tileY >= 1 && -419484275 * entry.tileX <= client.world.getSizeX((short)22845) - 2 && 1250348405 * entry.tileY <= client.world.getSizeY(225782492) - 2 && (entry.targetX * -1941366643 < 0 || NodeStore.checkFlagAt(client.world.getDefinitionStore((short)5235), -1941366643 * entry.targetX, -1063844105 * entry.targetY, 1548377922))) {
            if (!useBuffer) {
                RenderHelper.handleMapClick(entry.plane * 1377052225, -1126754717 * entry.kind, -419484275 * entry.tileX, entry.tileY * 1250348405, entry.targetX * -1941366643, -868803579 * entry.extra, -1063844105 * entry.targetY, -1, 0, 1960724035);
            }
            else {
                ScriptOps5.applyTileObject(entry.plane * 1377052225, -1126754717 * entry.kind, entry.tileX * -419484275, 1250348405 * entry.tileY, entry.buffer, 65280);
            }
            // Cleared only here, so an entry that fails any condition above keeps trying on later
            // passes.
            entry.dirty = false;
            // In non-buffer mode, an entry whose recorded and target step are both -1 has nothing
            // to keep, so it is dropped right after the apply.
            if (!useBuffer && 725877475 * entry.step == entry.targetX * -1941366643 && entry.step * 725877475 == -1) {
                entry.unlinkChecked(1143584955);
            }
            else if (!useBuffer && -1941366643 * entry.targetX == entry.step * 725877475 && -868803579 * entry.extra == entry.count * 1389129611 && -1063844105 * entry.targetY == 1656789049 * entry.limit) {
                entry.unlinkChecked(396974698);
            }
        }
    }
    
    /**
     * Behaves the same as processEntry: it restores and unlinks a removed entry, or applies a
     * dirty one within bounds and then drops it when it matches the recorded state.
     */
    static final void processEntryB(final OverlayEntry entry, final boolean useBuffer) {
        if (entry.removed) {
            if (entry.step * 725877475 < 0 || NodeStore.checkFlagAt(client.world.getDefinitionStore((short)13330), entry.step * 725877475, 1656789049 * entry.limit, 1443729344)) {
                if (!useBuffer) {
                    RenderHelper.handleMapClick(1377052225 * entry.plane, -1126754717 * entry.kind, entry.tileX * -419484275, 1250348405 * entry.tileY, entry.step * 725877475, 1389129611 * entry.count, entry.limit * 1656789049, -1, 0, 1567117613);
                }
                else {
                    ScriptOps5.applyTileObject(entry.plane * 1377052225, entry.kind * -1126754717, -419484275 * entry.tileX, entry.tileY * 1250348405, null, 65280);
                }
                entry.unlinkChecked(-2038521819);
            }
        }
        else if (entry.dirty && entry.tileX * -419484275 >= 1 && 1250348405 * entry.tileY >= 1 && -419484275 * entry.tileX <= client.world.getSizeX((short)23468) - 2 && 1250348405 * entry.tileY <= client.world.getSizeY(-42254083) - 2 && (entry.targetX * -1941366643 < 0 || NodeStore.checkFlagAt(client.world.getDefinitionStore((short)1475), -1941366643 * entry.targetX, -1063844105 * entry.targetY, 1782233649))) {
            if (!useBuffer) {
                RenderHelper.handleMapClick(entry.plane * 1377052225, -1126754717 * entry.kind, -419484275 * entry.tileX, entry.tileY * 1250348405, entry.targetX * -1941366643, -868803579 * entry.extra, -1063844105 * entry.targetY, -1, 0, -428211644);
            }
            else {
                ScriptOps5.applyTileObject(entry.plane * 1377052225, -1126754717 * entry.kind, entry.tileX * -419484275, 1250348405 * entry.tileY, entry.buffer, 65280);
            }
            entry.dirty = false;
            if (!useBuffer && 725877475 * entry.step == entry.targetX * -1941366643 && entry.step * 725877475 == -1) {
                entry.unlinkChecked(-1670536635);
            }
            else if (!useBuffer && -1941366643 * entry.targetX == entry.step * 725877475 && -868803579 * entry.extra == entry.count * 1389129611 && -1063844105 * entry.targetY == 1656789049 * entry.limit) {
                entry.unlinkChecked(2053931993);
            }
        }
    }
    
    /**
     * Behaves the same as processEntry, with the same restore, apply and unlink rules for both
     * modes.
     */
    static final void processEntryC(final OverlayEntry entry, final boolean useBuffer) {
        if (entry.removed) {
            if (entry.step * 725877475 < 0 || NodeStore.checkFlagAt(client.world.getDefinitionStore((short)9003), entry.step * 725877475, 1656789049 * entry.limit, 2066440811)) {
                if (!useBuffer) {
                    RenderHelper.handleMapClick(1377052225 * entry.plane, -1126754717 * entry.kind, entry.tileX * -419484275, 1250348405 * entry.tileY, entry.step * 725877475, 1389129611 * entry.count, entry.limit * 1656789049, -1, 0, 314094143);
                }
                else {
                    ScriptOps5.applyTileObject(entry.plane * 1377052225, entry.kind * -1126754717, -419484275 * entry.tileX, entry.tileY * 1250348405, null, 65280);
                }
                entry.unlinkChecked(-1823403960);
            }
        }
        else if (entry.dirty && entry.tileX * -419484275 >= 1 && 1250348405 * entry.tileY >= 1 && -419484275 * entry.tileX <= client.world.getSizeX((short)20434) - 2 && 1250348405 * entry.tileY <= client.world.getSizeY(1119994718) - 2 && (entry.targetX * -1941366643 < 0 || NodeStore.checkFlagAt(client.world.getDefinitionStore((short)7204), -1941366643 * entry.targetX, -1063844105 * entry.targetY, 1923338619))) {
            if (!useBuffer) {
                RenderHelper.handleMapClick(entry.plane * 1377052225, -1126754717 * entry.kind, -419484275 * entry.tileX, entry.tileY * 1250348405, entry.targetX * -1941366643, -868803579 * entry.extra, -1063844105 * entry.targetY, -1, 0, -2092521311);
            }
            else {
                ScriptOps5.applyTileObject(entry.plane * 1377052225, -1126754717 * entry.kind, entry.tileX * -419484275, 1250348405 * entry.tileY, entry.buffer, 65280);
            }
            entry.dirty = false;
            if (!useBuffer && 725877475 * entry.step == entry.targetX * -1941366643 && entry.step * 725877475 == -1) {
                entry.unlinkChecked(2078178688);
            }
            else if (!useBuffer && -1941366643 * entry.targetX == entry.step * 725877475 && -868803579 * entry.extra == entry.count * 1389129611 && -1063844105 * entry.targetY == 1656789049 * entry.limit) {
                entry.unlinkChecked(-1238370595);
            }
        }
    }
    
    /**
     * Behaves the same as processEntry, with the same restore, apply and unlink rules for both
     * modes.
     */
    static final void processEntryD(final OverlayEntry entry, final boolean useBuffer) {
        if (entry.removed) {
            if (entry.step * 725877475 < 0 || NodeStore.checkFlagAt(client.world.getDefinitionStore((short)11505), entry.step * 725877475, 1656789049 * entry.limit, 1235720640)) {
                if (!useBuffer) {
                    RenderHelper.handleMapClick(1377052225 * entry.plane, -1126754717 * entry.kind, entry.tileX * -419484275, 1250348405 * entry.tileY, entry.step * 725877475, 1389129611 * entry.count, entry.limit * 1656789049, -1, 0, 500046963);
                }
                else {
                    ScriptOps5.applyTileObject(entry.plane * 1377052225, entry.kind * -1126754717, -419484275 * entry.tileX, entry.tileY * 1250348405, null, 65280);
                }
                entry.unlinkChecked(159941081);
            }
        }
        else if (entry.dirty && entry.tileX * -419484275 >= 1 && 1250348405 * entry.tileY >= 1 && -419484275 * entry.tileX <= client.world.getSizeX((short)27579) - 2 && 1250348405 * entry.tileY <= client.world.getSizeY(-9795496) - 2 && (entry.targetX * -1941366643 < 0 || NodeStore.checkFlagAt(client.world.getDefinitionStore((short)14925), -1941366643 * entry.targetX, -1063844105 * entry.targetY, 1972095419))) {
            if (!useBuffer) {
                RenderHelper.handleMapClick(entry.plane * 1377052225, -1126754717 * entry.kind, -419484275 * entry.tileX, entry.tileY * 1250348405, entry.targetX * -1941366643, -868803579 * entry.extra, -1063844105 * entry.targetY, -1, 0, -50607673);
            }
            else {
                ScriptOps5.applyTileObject(entry.plane * 1377052225, -1126754717 * entry.kind, entry.tileX * -419484275, 1250348405 * entry.tileY, entry.buffer, 65280);
            }
            entry.dirty = false;
            if (!useBuffer && 725877475 * entry.step == entry.targetX * -1941366643 && entry.step * 725877475 == -1) {
                entry.unlinkChecked(615973572);
            }
            else if (!useBuffer && -1941366643 * entry.targetX == entry.step * 725877475 && -868803579 * entry.extra == entry.count * 1389129611 && -1063844105 * entry.targetY == 1656789049 * entry.limit) {
                entry.unlinkChecked(737862778);
            }
        }
    }
    
    /**
     * Behaves the same as upsertOverlay: it finds or creates the primary-list entry by key,
     * refreshes a new in-bounds entry and overwrites its targets and extra.
     */
    public static void upsertOverlayAlt(final int plane, final int tileX, final int tileY, final int kind, final int targetX, final int targetY, final int extra) {
        OverlayEntry entry = null;
        for (OverlayEntry iter = (OverlayEntry)OverlayEntry.primaryList.first(1197764497); null != iter; iter = (OverlayEntry)OverlayEntry.primaryList.stepForward(-2138908358)) {
            if (plane == 1377052225 * iter.plane && tileX == iter.tileX * -419484275 && tileY == 1250348405 * iter.tileY && kind == -1126754717 * iter.kind) {
                entry = iter;
                break;
            }
        }
        if (entry == null) {
            entry = new OverlayEntry();
            entry.plane = -193009215 * plane;
            entry.kind = 769661771 * kind;
            entry.tileX = tileX * -2046894779;
            entry.tileY = tileY * -677389603;
            if (tileX >= 0 && tileY >= 0 && tileX < client.world.getSizeX((short)8475) && tileY < client.world.getSizeY(496795385)) {
                SlotTrigger.refreshLocation(entry, 1005078346);
            }
            OverlayEntry.primaryList.insertBefore(entry, (byte) -76);
        }
        entry.targetX = targetX * -1188402619;
        entry.targetY = targetY * -1952474425;
        entry.extra = extra * -1707519795;
        entry.dirty = true;
        entry.removed = false;
    }
    
    /**
     * Behaves the same as placeTileOverlayA, with the same one-tile margin, bridge raise capped at
     * 3, temporary setting of 1 and final checkTileFlags call.
     */
    static final void placeTileOverlayB(int layer, final int objectId, int tileX, int tileY, final int rotation, final int shape, final int typeId, final int orientation, final int variant) {
        if (tileX < 1 || tileY < 1 || tileX > client.world.getSizeX((short)13000) - 2 || tileY > client.world.getSizeY(1690164654) - 2) {
            return;
        }
        int adjustedPlane = layer;
        if (adjustedPlane < 3 && client.world.getTileSettings((byte)0).isBridge(tileX, tileY, (short)-15571)) {
            ++adjustedPlane;
        }
        if (client.world.getObjectCache((byte)102) == null) {
            return;
        }
        client.world.getSceneLoader(-765386834).removeObject(DefinitionList.tileSet, layer, objectId, tileX, tileY, (byte)54);
        if (rotation >= 0) {
            final int saved = ScriptOps7.sharedState.currentSetting.getValue((byte)55);
            ScriptOps7.sharedState.applySetting(ScriptOps7.sharedState.currentSetting, 1, 241484984);
            client.world.getSceneLoader(-765386834).addObject(DefinitionList.tileSet, adjustedPlane, layer, tileX, tileY, rotation, shape, typeId, orientation, variant, (byte) 0);
            ScriptOps7.sharedState.applySetting(ScriptOps7.sharedState.currentSetting, saved, 2073758470);
        }
        Clock2.checkTileFlags(Placement.defaultTarget.plane, -45773073);
    }
    
    static {
        // Both lists are built once when the class loads, so every static method here shares the
        // same two lists.
        OverlayEntry.primaryList = new NodeList2();
        OverlayEntry.secondaryList = new NodeList2();
        // Initialised here, but no method in this class reads or writes it afterwards.
        OverlayEntry.stamp = -2518968052528826993L;
    }
    
    /**
     * Maps level to 8 below 7 and to 11 from 7 up. For example, 6 gives 8, 7 gives 11, and any
     * negative level gives 8.
     */
    static final int heightFor(final int level, final int variant) {
        try {
            // The threshold is strict, so level 7 already takes the larger result.
            if (level < 7) {
                return 8;
            }
            return 11;
        }
        catch (final RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("aiw.j(").append(')').toString());
        }
    }

    /**
     * Detaches this entry through the inherited unlink, without the unlinkChecked call used by the
     * processing methods.
     */
    void remove(int dummy) {
        unlink();
    }

    // LoadingScreen.processPendingNodes' names for the two lists (created once, above): the active
    // entries, whose tile is refreshed in place, are the primary (non-buffer) list; the pending ones the secondary.
    public static NodeList2 activeEntries;
    public static NodeList2 pendingEntries;

    static {
        // This block runs after the one that builds the lists, because static initializers run in
        // textual order. The aliases therefore point at the same two list objects, and changes
        // through either name are visible through both.
        activeEntries = primaryList;
        pendingEntries = secondaryList;
    }
}
