/*
 * A FlagDefinition whose isVisible and trigger do the same work: look up spawnId in
 * client.spawnTable and, when an entry exists, run SysInfoProbe.runModel on its payload as an
 * AbstractActor and return true, otherwise return false.
 */
package unnamed;

public class PendingSpawn extends FlagDefinition {
	@Override
	public boolean isVisible() {
		// The cast to AbstractActor throws ClassCastException if the entry holds any other payload
		// type.
		PayloadHolder holder = (PayloadHolder) client.spawnTable
				.lookup(spawnId * -53811795);
		if (holder != null) {
			SysInfoProbe.runModel(EventType2.current, width * 905908359, -1,
					(AbstractActor) holder.payload, spawnId * -53811795,
					(byte) 65);
			return true;
		}
		return false;
	}

	final int spawnId;

	public PendingSpawn(int key, int size, int n) {
		super(key, size);
		try {
			// spawnId is stored in scaled form; each lookup multiplies it by -53811795 before
			// using it as the key.
			this.spawnId = n * -1001535963;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aqz.<init>(" + ')');
		}
	}

	@Override
	public boolean trigger(int n) {
		try {
			PayloadHolder holder = (PayloadHolder) client.spawnTable.lookup(spawnId
					* -53811795);
			if (holder != null) {
				SysInfoProbe.runModel(EventType2.current, width * 905908359, -1,
						(AbstractActor) holder.payload, spawnId * -53811795,
						(byte) 116);
				return true;
			}
			return false;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aqz.t(" + ')');
		}
	}
}
