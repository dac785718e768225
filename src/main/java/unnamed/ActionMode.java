/*
 * Defines a fixed set of ActionMode instances built from the numbers 0 to 9, along with static
 * script handlers that work on the integer stack of a ScriptContext2. The key handlers pop a key
 * and resolve it through ItemLoader.lookup. They also use the ModelRef.contexts entry picked by
 * the key's upper 16 bits, and pass both results on. pushClientFlag pushes a 0/1 flag, and
 * queueDestination appends an entry to the parallel pending arrays on SceneRenderer.
 */
package unnamed;

import java.awt.EventQueue;

public class ActionMode {

    static final ActionMode ZERO = new ActionMode(0);
    final int value;
    public static final ActionMode ONE = new ActionMode(1);
    public static final ActionMode TWO = new ActionMode(2);
    public static final ActionMode THREE = new ActionMode(3);
    public static final ActionMode FOUR = new ActionMode(4);
    public static final ActionMode FIVE = new ActionMode(5);
    public static final ActionMode SIX = new ActionMode(6);
    public static final ActionMode SEVEN = new ActionMode(7);
    static final ActionMode EIGHT = new ActionMode(8);
    public static final ActionMode NINE = new ActionMode(9);
    static EventQueue eventQueue;

    ActionMode(int value) {
        try {
			// The field holds the argument multiplied by a fixed constant, not the plain number,
			// so only ZERO reads back as 0.
			this.value = value * -824539233;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qi.<init>(" + ')');
		}
    }

    static final void execStackOpA(ScriptContext2 context, int unused) {
    	try {
			// Pops the key: the decrement comes before the multiply, so the read lands on the slot
			// just below the old top, the mirror of the push in pushClientFlag.
			int key = context.intStack[(context.intSp -= 1239022665) * 717927929];
			VarBinder.setNameFromStack(ItemLoader.lookup(key, (byte) -38), ModelRef.contexts[key >> 16], context,
			        1718625008);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qi.lm(" + ')');
		}
    }

    static final void pushClientFlag(ScriptContext2 context, int unused) {
    	try {
			// Pushes 1 when client.cu is set and 0 otherwise; the increment comes first, so the
			// write goes to the new top at index minus 1.
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = client.cu ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qi.wv(" + ')');
		}
    }

    static final void execStackOpB(ScriptContext2 context, int unused) {
    	try {
			int key = context.intStack[(context.intSp -= 1239022665) * 717927929];
			RouteBuilder.setWidgetBuild(ItemLoader.lookup(key, (byte) -19), ModelRef.contexts[key >> 16], context,
			        717927929);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qi.cq(" + ')');
		}
    }

    static boolean queueDestination(StateTracker stateTracker, LabelWidget labelWidget, int x, int y, int unused) {
    	try {
			if(null == stateTracker) {
			    return false;
			}
			
			LocType entityDef = (LocType) labelWidget
			        .lookup(stateTracker.getStep((short) -16252), -1670086431);
			// A members-only definition queues nothing on a non-members world.
			if(entityDef.membersOnly && !client.membersWorld) {
			    return false;
			}
			
			// Starts from the base definition's icon priority. Each transform that is not -1 and
			// has a non-negative icon replaces it, so the last such transform wins. Example: base
			// -1 and transforms {-1, 7, 9} whose definitions have icons 3 and -1 gives 3, taken
			// from transform 7.
			int priority = 667283375 * entityDef.mapIcon;
			if(entityDef.transforms != null) {
			    for(int i = 0; i < entityDef.transforms.length; i++) {
			        if(-1 != entityDef.transforms[i]) {
			            LocType transformed = (LocType) labelWidget
			                    .lookup(entityDef.transforms[i], 1987290857);
			            if(transformed.mapIcon * 667283375 >= 0) {
			                priority = 667283375 * transformed.mapIcon;
			            }
			        }
			    }
			}
			
			// Only a non-negative priority queues the entry. The id, x and y go into the same
			// index of the three pending arrays before the count advances by one slot, so the
			// arrays stay parallel.
			if(priority >= 0) {
			    SceneRenderer.pendingIds[2064102423
			            * SceneRenderer.pendingCount] = entityDef.id * -1439030235;
			    SceneRenderer.pendingX[SceneRenderer.pendingCount * 2064102423] = x;
			    SceneRenderer.pendingY[2064102423 * SceneRenderer.pendingCount] = y;
			    SceneRenderer.pendingCount += 1645527975;
			    return true;
			}
			
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qi.l(" + ')');
		}
    }
}
