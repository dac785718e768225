package unnamed;

// A clan-delta action of MessageRouter's decoder (code 2). Its wire layout is this program's own choice, which the server
// stand-in shares: child index (unsigned short), count (unsigned byte, as the group's full layout reads a child's count in
// ScriptDef). The four codes 0/2/3/8 take the four ComponentGroup updates no other action calls (setChildState,
// setChildCount, setChildScript, addEntry); 8 adds an entry as 7 removes one, like 5 adds the child 4 removes.
public class ChildCountAction implements ComponentAction {

	final MessageRouter router;
	final int index;
	final int count;

	ChildCountAction(MessageRouter router, PacketBuffer buffer) {
		try {
			this.router = router;
			this.index = buffer.readUnsignedShort(-1241727534);
			this.count = buffer.readUnsignedByte((byte) 90);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ChildCountAction.<init>(" + ')');
		}
	}

	@Override
	public void onHover(ComponentGroup group) {
		try {
			group.setChildCount(this.index, this.count, 0);
			group.findChild(this.index, 0).refresh(1972391967);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ChildCountAction.onHover(" + ')');
		}
	}

	@Override
	public void onPress(ComponentGroup group) {
		try {
			group.setChildCount(this.index, this.count, 0);
			group.findChild(this.index, 0).refresh(1972391967);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ChildCountAction.onPress(" + ')');
		}
	}

	@Override
	public void onActivate(ComponentGroup group, int dummy) {
		try {
			group.setChildCount(this.index, this.count, 0);
			group.findChild(this.index, 0).refresh(1972391967);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ChildCountAction.onActivate(" + ')');
		}
	}

	@Override
	public void onRelease(ComponentGroup group) {
		try {
			group.setChildCount(this.index, this.count, 0);
			group.findChild(this.index, 0).refresh(1972391967);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ChildCountAction.onRelease(" + ')');
		}
	}
}
