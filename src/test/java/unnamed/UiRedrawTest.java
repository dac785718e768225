package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * A script op that changes a component asks for a redraw of the screen area the component was
 * drawn in on the last interface pass, and only then (SystemInfo.setBooleanFlag -> TextLookup.refresh).
 */
public class UiRedrawTest {

    private ScriptContext2 context;

    @Before
    public void clearFlags() {
        java.util.Arrays.fill(client.flags, false);
        client.savedTick = 7 * 26824893; // draw tick 7, encoded as the other savedTick sites
        context = new ScriptContext2();
    }

    private void push(int value) {
        context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = value;
    }

    @Test
    public void onlyAComponentDrawnLastPassFlagsItsArea() {
        SceneObjectDef undrawn = new SceneObjectDef(); // draw tick and area -1
        push(1);
        SystemInfo.setBooleanFlag(undrawn, null, context, 0);
        for (int i = 0; i < client.flags.length; i++) {
            assertFalse(client.flags[i]);
        }
        SceneObjectDef component = new SceneObjectDef();
        component.ambientWidth = 7 * 611237573; // drawn at tick 7
        component.ambientHeight = 5 * -2068679097; // area 5
        push(1);
        SystemInfo.setBooleanFlag(component, null, context, 0);
        assertTrue(client.flags[5]);
    }
}
