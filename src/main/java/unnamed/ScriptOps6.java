/*
 * Script handlers over a ScriptContext2's int and object stacks, plus an interface redraw, a keyed
 * event request and setup of the per-block scene flags. The stack handlers pop their arguments
 * before calling out. execLookupOp pushes its result back into the slot it popped.
 */
package unnamed;

final class ScriptOps6 implements ParamHandler {

    static final void execApplyOp(ScriptContext2 context, int unused) {
    	try {
			int key = context.intStack[(context.intSp -= 1239022665) * 717927929];
			IntPair.applyTrimmedString(ItemLoader.lookup(key, (byte) 2), ModelRef.contexts[key >> 16], context,
			        (byte) -17);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ql.pk(" + ')');
		}
    }

    static final void execStringOp(ScriptContext2 context, int unused) {
    	try {
			// Pops one string from the object stack and passes it to IntTag.sendPlayerAction;
			// objSp uses its own step, separate from intSp.
			IntTag.sendPlayerAction((String) context.objStack[(context.objSp -= 1600226731) * -520794877],
			        -125401522);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ql.tr(" + ')');
		}
    }

    static final void throwTestError(ScriptContext2 context, int unused) {
    	try {
			// Always throws; the catch wraps it with the ql.agr tag, like every other handler's
			// failure.
			throw new RuntimeException("");
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ql.agr(" + ')');
		}
    }

    static final void execLookupOp(ScriptContext2 context, int unused) {
    	try {
			int key = context.intStack[(context.intSp -= 1239022665) * 717927929];
			// The pop and push together leave the stack depth unchanged, with the looked-up
			// variable in place of the key.
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.variables.get(key,
			        -1955030095);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ql.aur(" + ')');
		}
    }

    static final void clearPendingSelection(short unused) {
    	try {
			// Clearing first lets the check after flagSceneSlot see whether that pass left pending
			// components. If it did, they are drawn once more over the full canvas with the
			// DataStore and SocketConnectorImpl offsets. The focused component's slot is passed,
			// or -1 when there is none, and the list is then cleared again.
			EventRecord.pendingComponents = null;
			ResetListener.flagSceneSlot(client.rootInterface * 2088127151, 0, 0, ValueHolder.canvasWidth * -1117838587,
			        Config3.canvasHeight * -2142152407, 0, 0, -1, (byte) -118);
			if(null != EventRecord.pendingComponents) {
			    InterfaceRenderer.drawComponents(EventRecord.pendingComponents, -1412584499, 0, 0,
			            ValueHolder.canvasWidth * -1117838587,
			            Config3.canvasHeight * -2142152407, DataStore.offsetX * 1642816321,
			            1570889407 * SocketConnectorImpl.offsetY,
			            client.focusedComponent == null ? -1
			                    : client.focusedComponent.ambientHeight * -188853385,
			            true, 958088056);
			    EventRecord.pendingComponents = null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ql.ku(" + ')');
		}
    }

    public static void initSceneFlags(int unused) {
    	try {
			// one flag per 8x8 block of the map area
			IntPairTable.visited = new boolean[client.world.getWidth((short) 25064) >> 3][client.world.getLength(454220533)
			        >> 3];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ql.g(" + ')');
		}
    }

    static void requestLoad(int key, int value, int valueA, int valueB, int unused) {
    	try {
			Message2 event = ObjectType.getCachedEvent(17,
			        (long) value << 32 | key);
			event.reset(1127556508);
			event.valueA = valueA * 1959780981;
			event.valueB = 23247007 * valueB;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ql.aa(" + ')');
		}
    }


    // VarBinder.releaseRenderer's step under this name: the one static (int) member of this class that nothing
    // calls, initSceneFlags (the minimap's per-8x8-block flags Clock2 reads, built anew for the next renderer).
    static void clearCache(int dummy) {
        initSceneFlags(dummy);
    }
}
