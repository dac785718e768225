package unnamed;

/**
 * Static calls the component-changing script ops make after they change a component that sits at
 * the top of its interface (hashSeed -1) of an interface that is not detached: the change is queued
 * as the component event of kind 5 for that component (MessageDispatcher.showWidget, the one method
 * with this shape, (component uid, short dummy)). Inferred from the shared shape; refresh and
 * releaseSlot are the callers' two names for it.
 */
public class FieldKindRegistry implements PacketTask {

	// As a queued task (TaskQueue.queueAction, which nothing calls): a report of a point (x, y, z),
	// the client cycle, the update channel's four request counts and the disk worker's pending count (Node.diskWorker,
	// inferred: the one count of the cache's own worker). The packet it is sent as is not known.
	final int x;
	final int y;
	final int z;
	final int cycle;
	final int channelCursor;
	final int channelPending;
	final int channelLeft;
	final int channelTop;
	final int diskPending;

	FieldKindRegistry(int x, int y, int z, int cycle, int channelCursor, int channelPending, int channelLeft, int channelTop, int diskPending) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.cycle = cycle;
		this.channelCursor = channelCursor;
		this.channelPending = channelPending;
		this.channelLeft = channelLeft;
		this.channelTop = channelTop;
		this.diskPending = diskPending;
	}

	// The report's packet: the program does not carry it (as hv's default case for an opcode the
	// program does not carry, it does not run).
	@Override
	public void execute(int dummy) {
		throw new RuntimeException();
	}

	@Override
	public void send() {
		throw new RuntimeException();
	}

	static void refresh(int uid, short dummy) {
		MessageDispatcher.showWidget(uid, dummy);
	}

	static void releaseSlot(int uid, short dummy) {
		MessageDispatcher.showWidget(uid, dummy);
	}
}
