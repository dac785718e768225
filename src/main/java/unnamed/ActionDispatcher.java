/*
 * A widget message that holds one index read from the packet as an unsigned short. Whichever of
 * execute, process or finish runs, it looks up that index in NullOutputStream.entries and calls
 * reapply on the entry.
 */
package unnamed;

public class ActionDispatcher extends Widget {

	final int actionIndex;
	public static ArchiveCache sharedHandler;

	@Override
	public void execute() {
		NullOutputStream.entries[this.actionIndex * 275450733].reapply(-446668459);
	}

	ActionDispatcher(PacketBuffer buf) {
		super(buf);

		try {
			this.actionIndex = buf.readUnsignedShort(359612034) * -971393435;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afv.<init>(" + ')');
		}
	}

	@Override
	public void process(byte i) {
		try {
			NullOutputStream.entries[this.actionIndex * 275450733].reapply(-1120642201);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afv.n(" + ')');
		}
	}

	@Override
	public void finish() {
		NullOutputStream.entries[this.actionIndex * 275450733].reapply(-622438520);
	}
}
