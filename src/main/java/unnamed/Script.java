package unnamed;

// ScriptOps9.pushScriptLookup's type; other files call more members on
// this name. The lookup is a script op the program does not carry; like hv's
// default case for an opcode the program does not carry, it does not run.
public class Script {

	static int lookup(int value, int dummy) {
		throw new RuntimeException();
	}

    // The camera x at the start of a camera transition (CameraBuffer.updateCamera eases from it; read
    // * 969740461). Nothing records the start of a transition.
    static int startX;

	// Mode4.invokeScriptHandler's step on the active component; A component op step the program does not carry. Like hv's
	// default case for an opcode the program does not carry, it does not run.
	static void invoke(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}

	// An entry of a clan settings group (ComponentGroup's second list, read after the member list with the group's
	// locked/flagged bits): an optional key and an optional name, read as ScriptDef reads its own (same calls, same pair).
	long key;
	String name;

	Script(PacketBuffer buffer, boolean hasKey, boolean hasName) {
		try {
			if (hasKey) {
				this.key = -4405872936723423879L * buffer.readLong(771973092);
			} else {
				this.key = 4405872936723423879L;
			}
			if (hasName) {
				this.name = buffer.readNullableString((byte) -42);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Script.<init>(" + ')');
		}
	}

	// The entry's name (ScriptOpcodes reads it into a component label).
	String getName(int dummy) {
		return this.name;
	}

	// What ScriptActionHandler's four remove ops do with the entry they take out of the group: it is dropped
	// back to the no-key, no-name state the constructor gives an entry read without either.
	void dispose(int dummy) {
		this.key = 4405872936723423879L;
		this.name = null;
	}

	// The height of the console's input line, from the prompt font's ascent and descent (BitFlag.initClientTables,
	// set beside ClientFlags.lineHeight; folded pair). The console's draw (SlotCache) reads it as sequenceId
	// (* 131093955, the decode of the pair BitFlag stores with: 2 * inverse(131093955) = -2131851818), so it is that field.
	static int sequenceId;

	// AbstractStore's and NameResolver's name for InterfaceLoader.unload (same call, same dummy -757283107).
	static void unload(int id, int dummy) {
		InterfaceLoader.unload(id, dummy);
	}

	// OverlayRenderer2.showPanel (op 1091, popped component id) runs the same (component, group,
	// state, int) step on class Script as Mode4.invokeScriptHandler (op 395) runs on the active component: one op, two forms.
	static void openPanel(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		invoke(component, group, state, dummy);
	}

	// VarBinder's scene draw sets the view rectangle with this before it reads client.viewportX/Y/Width/Height
	// (decoded there by 485124999, 2056720113, 1114720149, -2038284991; CameraBuffer reads the same height pair): nothing
	// else writes those values. Plainest form (inference): the rectangle handed in; the flag shows no use in any file.
	static void prepareViewport(int x, int y, int width, int height, boolean scene, byte dummy) {
		try {
			client.viewportX = x * -952407497;
			client.viewportY = y * 62661137;
			client.viewportWidth = width * -2123379779;
			client.viewportHeight = height * -1225698623;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Script.prepareViewport(" + ')');
		}
	}
}
