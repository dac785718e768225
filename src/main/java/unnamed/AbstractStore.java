/*
 * Declares the abstract id-based store operations that subclasses supply: GroupIndex lookups, byte
 * reads and writes, sizes, flags and counts. It also carries two static script-side helpers. One
 * pushes a 1 or 0 flag derived from an ObjectDefinition's priority. The other tears down and
 * reopens the root interface on logout. Each method rethrows any RuntimeException through
 * ErrorWrapper.wrap with a fixed tag string.
 */
package unnamed;

public abstract class AbstractStore {

	abstract GroupIndex getHeader();

	abstract GroupIndex getEntry(int id);

	abstract byte[] readBytes(int id, byte check);

	abstract void writeBytes(int id, byte check);

	abstract byte[] readBlock(int id);

	abstract GroupIndex getFooter();

	abstract GroupIndex getBody();

	abstract byte[] readSlice(int id);

	abstract int getSize(int id, int check);

	abstract void skip(int id);

	abstract void truncate(int id);

	abstract int getFlags(int id);

	abstract int getCount(int id);

	abstract GroupIndex getRoot();

	/**
	 * Package-private, so only subclasses in this package can be created; the body does no work.
	 */
	AbstractStore() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pt.<init>(" + ')');
		}
	}

	static final void pushIsTypeTwo(ScriptContext2 script, byte ignored) {
		try {
			// Pops the model id; the result is later written back with an equal and opposite
			// change to intSp, so the stack depth is unchanged overall.
			int modelId = script.intStack[(script.intSp -= 1239022665) * 717927929];
			ObjectDefinition definition = (ObjectDefinition) ClientConstants.modelCache.lookup(modelId, -940199210);
			script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = definition.priority * -2057416305 == 2 ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pt.aep(" + ')');
		}
	}

	static void resetWorldState(boolean logout, int ignored) {
		try {
			// Only a logout closes and rebuilds interfaces; queuedReconnect is set in both cases.
			if (logout) {
				if (-1 != client.rootInterface * 2088127151) {
					Script.unload(client.rootInterface * 2088127151, -757283107);
				}

				// The walk ends when the table yields no more nodes, or when a restart finds it
				// empty.
				for (FlagDefinition flag = (FlagDefinition) client.interfaceParents.firstNode(-1942855841); flag != null; flag = (FlagDefinition) client.interfaceParents.nextNode(1725770028)) {
					// Restart from the first entry when the current one is no longer valid
					if (!flag.isLinked(-219181626)) {
						flag = (FlagDefinition) client.interfaceParents.firstNode(-1942855841);
						if (flag == null) {
							break;
						}
					}

					PhaseConfig.closeInterface(flag, true, false, -1162943144);
				}

				// The old parent table is replaced by a new NodeTable(8) before the handler's
				// colour code becomes the new root.
				client.rootInterface = -345853007;
				client.interfaceParents = new NodeTable(8);
				ObserverList.initArrays(1781514752);
				client.rootInterface = ListRemover.sharedHandler.colorCode * 339396073;
				// The DataStore and client flags are refreshed before the root is reopened, and
				// only when the new root is not -1.
				if (-1 != client.rootInterface * 2088127151) {
					DataStore.refresh(false, 1831733819);
					MessageSender2.enableClientFlags(-2030176238);
					InterfaceOpener.open(2088127151 * client.rootInterface, null, -1798336088);
				}
			}
			Login.queuedReconnect = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pt.fy(" + ')');
		}
	}
}
