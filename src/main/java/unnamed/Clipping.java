/*
 * Static helpers that act on client-wide state. sendMessage forwards a menu action numbered 1 to
 * 10 for a scene object to SlotTable. canPlaceObject reports whether every element found at a tile
 * passes IntObjectSorter.canAccess. markOverlaps flags each view whose bounds intersect a
 * rectangle, and closeWindow is a script op that stores a popped int as the window setting and
 * then refreshes. Each method rethrows failures through ErrorWrapper.wrap with its own tag.
 */
package unnamed;

import java.awt.Rectangle;

public class Clipping {
    public static final int MAX_INDEX = 8191;
    public LinkedRing nodes = new LinkedRing();

    static final void sendMessage(int action, SceneObjectDef sceneObj, ScriptContext2 scriptContext, int dummy) {
        try {
            // Any other action throws here and is caught below, so the caller gets a wrapped error
            // rather than a silent no-op.
            if(action >= 1 && action <= 10) {
                SlotTable.sendMenuAction(action, sceneObj.uid * 306930455, sceneObj.hashSeed * 1835803215, "", -2133134664);
            } else {
                throw new RuntimeException();
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ds.asr(" + ')');
        }
    }

    static boolean canPlaceObject(int localX, int localY, int level, int dummy) {
        try {
            ObjectCache mapElements = client.world.getObjectCache((byte) 73);
            // Starts true and is only ANDed down, so a tile with no ground, entity or vertical
            // element reports true. For example, an accessible ground element with an inaccessible
            // vertical one gives false.
            boolean canPlace = true;
            StateTracker ground = (StateTracker) mapElements.getGround(localX, localY, level, (byte) -59);
            if(ground != null) {
                canPlace &= IntObjectSorter.canAccess(ground, -104650304);
            }

            StateTracker entityMapElement = (StateTracker) mapElements.getEntity(localX, localY, level, client.entityFilter, 2041540739);
            if(null != entityMapElement) {
                canPlace &= IntObjectSorter.canAccess(entityMapElement, -2135473172);
            }

            StateTracker vertical = (StateTracker) mapElements.getVertical(localX, localY, level, -2090651648);
            if(null != vertical) {
                canPlace &= IntObjectSorter.canAccess(vertical, -1220500344);
            }

            return canPlace;
        } catch (RuntimeException ex) {throw ErrorWrapper.wrap(ex, "ds.m(" + ')');}
    }

    static final void markOverlaps(int x, int y, int width, int height, byte dummy) {
        try {
            for(int view = 0; view < -230570629 * client.viewCount; ++view) {
                Rectangle visibleRect = client.viewBounds[view];
                // Strict comparisons on both axes mean rectangles that only share an edge do not
                // count: a view at x 0 with width 10, tested against x 10, fails 0 + 10 > 10.
                if(visibleRect.x + visibleRect.width > x && visibleRect.x < x + width && visibleRect.height + visibleRect.y > y && visibleRect.y < height + y) {
                    // Flags are only set here, never cleared, so marks from earlier calls persist.
                    client.flags[view] = true;
                }
            }

        } catch (RuntimeException ex) {throw ErrorWrapper.wrap(ex, "ds.kt(" + ')');}
    }

    static final void closeWindow(ScriptContext2 scriptContext, int dummy) {
        try {
            // Pops one int off the script stack, lowering the pointer before the read, and stores
            // it as the window setting.
            ScriptOps7.sharedState.set(ScriptOps7.sharedState.windowSetting, scriptContext.intStack[(scriptContext.intSp -= 1239022665) * 717927929], 443444729);
            TileRegion.refresh(2135049156);
            // Cleared only after the setting is stored and the refresh has run.
            client.dialogPending = false;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ds.aod(" + ')');
        }
    }
}
