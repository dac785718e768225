package unnamed;

// A clan-delta action of MessageRouter's decoder (code 3). Its wire layout is this program's own choice, which the server
// stand-in shares: child index (unsigned short), then a child read as ConfigEntry2 (code 5) reads one (a 255 byte for no key,
// else the key; the name), whose values are copied into the child. The four codes 0/2/3/8 take the four ComponentGroup
// updates no other action calls (setChildState, setChildCount, setChildScript, addEntry); 8 adds an entry as 7 removes one,
// like 5 adds the child 4 removes.
public class ChildAction implements ComponentAction {

	final MessageRouter router;
	final int index;
	final ScriptDef source;

	ChildAction(MessageRouter router, PacketBuffer buffer) {
		try {
			this.router = router;
			this.index = buffer.readUnsignedShort(-1241727534);
			boolean present = buffer.readUnsignedByte((byte) 3) != 255;
			if (present) {
				buffer.position -= 2015001547;
			}
			this.source = new ScriptDef(buffer, present, true, router.parentRouter);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ChildAction.<init>(" + ')');
		}
	}

	@Override
	public void onHover(ComponentGroup group) {
		try {
			group.setChildScript(this.index, this.source, 0);
			group.findChild(this.index, 0).refresh(1972391967);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ChildAction.onHover(" + ')');
		}
	}

	@Override
	public void onPress(ComponentGroup group) {
		try {
			group.setChildScript(this.index, this.source, 0);
			group.findChild(this.index, 0).refresh(1972391967);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ChildAction.onPress(" + ')');
		}
	}

	@Override
	public void onActivate(ComponentGroup group, int dummy) {
		try {
			group.setChildScript(this.index, this.source, 0);
			group.findChild(this.index, 0).refresh(1972391967);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ChildAction.onActivate(" + ')');
		}
	}

	@Override
	public void onRelease(ComponentGroup group) {
		try {
			group.setChildScript(this.index, this.source, 0);
			group.findChild(this.index, 0).refresh(1972391967);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ChildAction.onRelease(" + ')');
		}
	}
}
