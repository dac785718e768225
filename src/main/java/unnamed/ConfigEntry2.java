/*
 * Holds a ScriptDef decoded from a PacketBuffer and, on any group callback, adds that definition
 * as a child of the given ComponentGroup. The constructor reads one unsigned byte first. A value
 * of 255 builds the definition with present set to false; any other value rewinds the buffer so
 * that ScriptDef reads that byte itself. The router's parentRouter is passed along to ScriptDef.
 * Each hover, press, activate and release hook forwards to a write method, and all four write
 * methods make the same addChild call; the static methods are separate helpers working on
 * ScriptContext2 stacks and shared client state.
 */
package unnamed;

public class ConfigEntry2 implements GroupAction {

	final ScriptDef	loader;

	final MessageRouter	router;


	public void writeOne(ComponentGroup group) {
		group.addChild(this.loader, -266767399);
	}

	@Override
	public void writeChecked(ComponentGroup group, int unused) {
		try {
			group.addChild(this.loader, -266767399);
		} catch (RuntimeException e) {
			// A runtime failure is rethrown through ErrorWrapper.wrap with a tag string, the same
			// pattern every checked method here follows.
			throw ErrorWrapper.wrap(e, "gk.t(" + ')');
		}
	}

	ConfigEntry2(MessageRouter router, PacketBuffer buffer) {
		try {
			this.router = router;
			// readUnsignedByte consumes the byte, so present is false only for the 255 marker.
			boolean present = buffer.readUnsignedByte((byte) 3) != 255;
			if (present) {
				// not the 255 marker: step back so the definition reads this byte itself
				buffer.position -= 2015001547;
			}

			// The marker test must happen before ScriptDef starts reading, because both share the
			// buffer's position.
			this.loader = new ScriptDef(buffer, present, true, this.router.parentRouter);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gk.<init>(" + ')');
		}
	}

	public void writeTwo(ComponentGroup group) {
		group.addChild(this.loader, -266767399);
	}

	public void writeThree(ComponentGroup group) {
		group.addChild(this.loader, -266767399);
	}

	// The ComponentAction names MessageRouter calls (its four write methods are the same step).
	public void onHover(ComponentGroup group) {
		this.writeOne(group);
	}

	public void onPress(ComponentGroup group) {
		this.writeTwo(group);
	}

	public void onActivate(ComponentGroup group, int dummy) {
		this.writeChecked(group, dummy);
	}

	public void onRelease(ComponentGroup group) {
		this.writeThree(group);
	}

	static final void resetCounter(int unused) {
		try {
			// Only the shared GameConstants.contextPoolIndex changes; the argument is not read.
			GameConstants.contextPoolIndex -= 59161049;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gk.n(" + ')');
		}

	}

	static final void dispatchMenu(ScriptContext2 context, int unused) {
		try {
			// Pops one component id. The whole id goes to ItemLoader.lookup, while its upper 16
			// bits pick the ModelRef.contexts entry, so an id of 0x00050003 uses contexts[5].
			int componentId = context.intStack[(context.intSp -= 1239022665) * 717927929];

			CacheDirectory.applyTextValue(ItemLoader.lookup(componentId, (byte) -15),
					ModelRef.contexts[componentId >> 16], context, 1814465664);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gk.mo(" + ')');
		}
	}

	static final void invokeStringPair(ScriptContext2 context, int unused) {
		try {
			// After the object stack pointer is lowered, the slot it lands on and the slot above
			// it are read as the two strings for UpdateLoop2.sendChatMessage, in that order.
			context.objSp -= -1094513834;
			UpdateLoop2.sendChatMessage((String) context.objStack[-520794877 * context.objSp],
					(String) context.objStack[1 + context.objSp * -520794877], 61026477);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gk.yn(" + ')');
		}
	}

	static final void openInterface(ScriptContext2 context, int unused) {
		try {
			// context.active chooses secondaryLoader over primaryLoader. The chosen loader's entry
			// and group then run through ScriptOpcodes.execute at Priority.URGENT.
			SlotLoader loader = context.active ? context.secondaryLoader : context.primaryLoader;
			ScriptOpcodes.execute(loader.entry, loader.group, context, Priority.URGENT, (byte) 31);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gk.hb(" + ')');
		}
	}

	public static void queueEvent(int low, int high, int unused) {
		try {
			// The key puts high in the upper 32 bits and low in the lower 32, so high 1 and low 2
			// give 0x100000002. A negative low is sign-extended and so fills the upper half with
			// ones.
			ObjectType.getCachedEvent(17, (long) high << 32 | (long) low).enqueue(118823966);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gk.al(" + ')');
		}
	}
}
