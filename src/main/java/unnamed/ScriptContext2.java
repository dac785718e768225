/*
 * Holds per-execution state for a script interpreter, and its static operations pop and push
 * values on that state. The state covers an int stack, an object stack and a long stack with their
 * depth counters, tables, handler slots and two SlotLoader slots. Push operations advance intSp
 * and write at the scaled counter minus one, while pop operations lower it and read at the new
 * scaled value.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ScriptContext2 {

	ScriptContext2() {
		try {
			this.localInts = new int[5];
			this.intTable = new int[5][5000];
			this.intStack = new int['\u03e8'];
			this.intSp = 0;
			this.objStack = new Object['\u03e8'];
			this.objSp = 0;
			this.longStack = new long['\u03e8'];
			this.depth = 0;
			this.count = 0;
			this.handlers = new ScriptState[50];
			this.primaryLoader = new SlotLoader();
			this.secondaryLoader = new SlotLoader();
			this.registry = new HashMap();
			this.attrMap = new HashMap();
			this.cursor = 0;
			this.stateSeed = -1888568287;
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("xt.<init>(").append(')').toString());
		}
	}

	static final void setFlagFromStack(SceneObjectDef sceneobjectdef, ScriptContext scriptcontext, ScriptContext2 script2, int dummy) {
		try {
			// Pops one int and sets flagged only when it equals 1, so any other value, such as 2
			// or -1, clears it; the object is then refreshed.
			sceneobjectdef.flagged = script2.intStack[(script2.intSp -= 1239022665) * 717927929] == 1;
			TextLookup.refreshObject(sceneobjectdef, 1435904523);
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("xt.du(").append(')').toString());
		}
	}

	static void setWidgetField(int widgetId, int value, int dummy) {
		try {
			// Fetches the cached event for 15 and this widget id, resets it, and stores the scaled
			// value in valueA.
			Message2 event = ObjectType.getCachedEvent(15, widgetId);
			event.reset(2018425774);
			event.valueA = 1959780981 * value;
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("xt.an(").append(')').toString());
		}
	}

	static final void pushModeValue(ScriptContext2 script2, int dummy) {
		try {
			// Pushes the scaled size of input; input must already be set, or the resulting
			// exception is wrapped and rethrown.
			script2.intStack[(script2.intSp += 1239022665) * 717927929 - 1] = script2.input.size * 233946487;
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("xt.abc(").append(')').toString());
		}
	}

	BaseEntity renderer;
	ConfigType[] listeners;
	Map attrMap;
	int[][] intTable;
	Map registry;
	int[] tempInts;
	Object[] tempObjs;
	long[] tempLongs;
	// Current int stack depth
	int intSp;
	int[] intStack;
	long[] longStack;
	Object[] objStack;
	ScriptDefinition currentSprite;
	int cursor;
	// Current string stack depth
	int objSp;
	int[] localInts;
	int tempCount;
	int[] extraInts;
	int depth;
	int count;
	ScriptState[] handlers;
	SlotLoader primaryLoader;
	SlotLoader secondaryLoader;
	NamedEntryList input;
	boolean active;
	ParamTable2 frame;
	StateTracker eventQueue;
	SceneObject2 scene;
	int stateSeed;
	StateMachine stateMachine;


	// The selection op 739 (ConfigIndex.pushWidgetText) pushes the label of (getSelected; "" when none). Nothing makes an
	// ItemRecord or selects one: it stays empty.
	RecordSelection items = new RecordSelection();
}
