package unnamed;

// A clan-delta action of MessageRouter's decoder (code 0). Its wire layout is this program's own choice, which the server
// stand-in shares: child index (unsigned short), active flag (unsigned byte, 1 = active), as the other child deltas read index
// then value (ComponentListener). The four codes 0/2/3/8 take the four ComponentGroup updates no other action calls
// (setChildState, setChildCount, setChildScript, addEntry); 8 adds an entry as 7 removes one, like 5 adds the child 4 removes.
public class ChildStateAction implements ComponentAction {

	final MessageRouter router;
	final int index;
	final boolean active;

	ChildStateAction(MessageRouter router, PacketBuffer buffer) {
		try {
			this.router = router;
			this.index = buffer.readUnsignedShort(-1241727534);
			this.active = buffer.readUnsignedByte((byte) 90) == 1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ChildStateAction.<init>(" + ')');
		}
	}

	@Override
	public void onHover(ComponentGroup group) {
		try {
			group.setChildState(this.index, this.active, 0);
			group.findChild(this.index, 0).refresh(1972391967);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ChildStateAction.onHover(" + ')');
		}
	}

	@Override
	public void onPress(ComponentGroup group) {
		try {
			group.setChildState(this.index, this.active, 0);
			group.findChild(this.index, 0).refresh(1972391967);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ChildStateAction.onPress(" + ')');
		}
	}

	@Override
	public void onActivate(ComponentGroup group, int dummy) {
		try {
			group.setChildState(this.index, this.active, 0);
			group.findChild(this.index, 0).refresh(1972391967);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ChildStateAction.onActivate(" + ')');
		}
	}

	@Override
	public void onRelease(ComponentGroup group) {
		try {
			group.setChildState(this.index, this.active, 0);
			group.findChild(this.index, 0).refresh(1972391967);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ChildStateAction.onRelease(" + ')');
		}
	}
}
