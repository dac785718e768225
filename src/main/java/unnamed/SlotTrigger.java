/*
 * Decodes an actor slot and a turn value from a packet, and each run of execute, process or finish
 * applies them through updateTurn on that slot's actor. Two static helpers sit alongside.
 * refreshLocation copies step, limit and count from a scene object into an OverlayEntry.
 * clampCameraBounds bounds the map-panel position set by RenderHelper.updateCameraScale.
 */
package unnamed;

public class SlotTrigger extends Widget {

    final int slotIndex;
    final int subIndex;

    public static int sceneLimit;

    SlotTrigger(PacketBuffer buffer) {
        super(buffer);
        try {
            // Both values are unsigned shorts, read slot first.
            this.slotIndex = buffer.readUnsignedShort(-2013791759) * 421424281;
            this.subIndex = buffer.readUnsignedShort(-2018805433) * -645503837;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aez.<init>(" + ')');
        }
    }

    @Override
    public void process(byte opaque) {
        try {
            // process is the only one of the three that wraps a RuntimeException with
            // ErrorWrapper.
            WorldLoader.groupDefs[this.slotIndex * -1078515799].getActor(-1012043543).updateTurn(this.subIndex * -1434620149, true, -2071792031);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aez.n(" + ')');
        }
    }

    @Override
    public void finish() {
        WorldLoader.groupDefs[this.slotIndex * -1078515799].getActor(-1012043543).updateTurn(this.subIndex * -1434620149, true, -2047186480);
    }

    @Override
    public void execute() {
        WorldLoader.groupDefs[this.slotIndex * -1078515799].getActor(-1012043543).updateTurn(this.subIndex * -1434620149, true, -2139338481);
    }

    // Looks up the scene object of the entry's kind at its tile and copies its state into the entry.
    static final void refreshLocation(OverlayEntry entry, int opaque) {
        try {
            ObjectCache objectCache = client.world.getObjectCache((byte) 50);
            // With no object cache the entry keeps its previous values.
            if (null == objectCache) {
                return;
            }
            StateTracker entityState = null;
            // kind 0 selects the wall, 1 the wall decoration, 2 the object passing
            // client.objectFilter and 3 the ground decoration. The checks are separate ifs, but
            // kind holds one value, so at most one lookup runs.
            if (entry.kind * -1126754717 == 0) {
                entityState = (StateTracker) objectCache.getWall(entry.plane * 1377052225, entry.tileX * -419484275, entry.tileY * 1250348405, (byte) -58);
            }
            if (1 == entry.kind * -1126754717) {
                entityState = (StateTracker) objectCache.getWallDecor(entry.plane * 1377052225, entry.tileX * -419484275, entry.tileY * 1250348405, -881923819);
            }
            if (2 == entry.kind * -1126754717) {
                entityState = (StateTracker) objectCache.getObject(entry.plane * 1377052225, entry.tileX * -419484275, entry.tileY * 1250348405, client.objectFilter, 2002779919);
            }
            if (3 == entry.kind * -1126754717) {
                entityState = (StateTracker) objectCache.getGroundDecor(entry.plane * 1377052225, entry.tileX * -419484275, entry.tileY * 1250348405, -1842759931);
            }
            // Any other kind, or no object at the tile, resets the entry: step to a sentinel and
            // limit and count to 0.
            if (entityState != null) {
                entry.step = entityState.getStep((short) -5601) * -279489845;
                entry.limit = entityState.getLimit(972995661) * -1714170359;
                entry.count = entityState.getCount(1334099478) * 2076065827;
            } else {
                entry.step = 279489845;
                entry.limit = 0;
                entry.count = 0;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aez.j(" + ')');
        }
    }

    // Keeps the position inside the map bounds; any correction resets the pending offsets.
    static void clampCameraBounds(int opaque) {
        try {
            // x is checked before height, and each range includes both ends, so a value equal to
            // the map dimension stays. Example: x 250 on a 200-wide map becomes 200.
            if (EntryFactory.count * -1004126987 < 0) {
                EntryFactory.count = 0;
                ClientFlags.pendingX = -847541453;
                ClientFlags.pendingY = 1998421085;
            }
            if (EntryFactory.count * -1004126987 > ClientFlags.mapWidth) {
                EntryFactory.count = 7573341 * ClientFlags.mapWidth;
                ClientFlags.pendingX = -847541453;
                ClientFlags.pendingY = 1998421085;
            }
            if (SceneRenderer.cameraHeight * -1160116407 < 0) {
                SceneRenderer.cameraHeight = 0;
                ClientFlags.pendingX = -847541453;
                ClientFlags.pendingY = 1998421085;
            }
            if (SceneRenderer.cameraHeight * -1160116407 > ClientFlags.mapHeight) {
                SceneRenderer.cameraHeight = ClientFlags.mapHeight * -1406821639;
                ClientFlags.pendingX = -847541453;
                ClientFlags.pendingY = 1998421085;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aez.dj(" + ')');
        }
    }


}
