package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Job (a): a root layer laid out over the canvas places the component under it by its modes
 * (DefinitionSource.layoutWidgets -> ResourceCache.updateWidgetBounds, WidgetLayout.updateLayout,
 * PositionMode.redrawWidget), and the root draw pass numbers the areas that a later change flags.
 */
public class UiLayoutTest {

    private static SceneObjectDef component(int uid, int parentUid, int width, int height) {
        SceneObjectDef c = new SceneObjectDef();
        c.uid = uid * 1521091751;
        if (parentUid != -1) {
            c.parentId = parentUid * -700283341;
        }
        c.animCountA = width * -1767630107; // base width
        c.animCountB = height * -697207703; // base height
        return c;
    }

    @Test
    public void aChildIsPlacedByItsModesInsideTheLaidOutRoot() {
        SceneObjectDef root = component(0x50000, -1, 0, 0);
        root.animCountC = 1; // width: parent minus base
        root.animCountD = 1;
        SceneObjectDef child = component(0x50001, 0x50000, 100, 50);
        child.type = 3 * -1961301727;
        child.animCountE = 1; // x: centred
        child.animMode = 2; // y: from the bottom edge
        child.ambientDepth = 10 * 510958421; // base y
        DefinitionSource.layoutWidgets(new SceneObjectDef[] { root, child }, -1, 800, 600, false, 0);
        assertEquals(800, root.computedW * -1352480433);
        assertEquals(600, root.computedH * 1661025435);
        assertEquals(350, child.x * 773361349);
        assertEquals(540, child.y * 1048808483);
    }

    /**
     * A script op that changes a component (SystemInfo.setBooleanFlag -> TextLookup.refresh) flags the area the root
     * pass numbered for it, and nothing for a component that pass did not draw.
     */
    @Test
    public void theRootPassNumbersTheAreasAChangeThenFlags() {
        SceneObjectDef first = component(0x60000, -1, 10, 10);
        SceneObjectDef second = component(0x60001, -1, 10, 10);
        client.flagCount = 0;
        client.savedTick = 3 * 26824893;
        java.util.Arrays.fill(client.flags, false);
        // An empty clip: the areas are numbered without drawing anything.
        InterfaceRenderer.drawComponents(new SceneObjectDef[] { first, second }, -1, 0, 0, 0, 0, 0, 0, -1, true, 0);
        assertEquals(2, client.flagCount * -230570629);
        ScriptContext2 script = new ScriptContext2();
        for (SceneObjectDef changed : new SceneObjectDef[] { new SceneObjectDef(), second }) {
            script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = 1;
            SystemInfo.setBooleanFlag(changed, null, script, 0);
            assertEquals(changed == second, client.flags[1]);
        }
        assertEquals(false, client.flags[0]);
    }
}
