package unnamed;

/**
 * GameLoop.processGameTick's test before each reflection-check reply: whether a check the server asked for
 * (VarpReader.loadReflectionTable, queued on ReflectionBridge.cache) is still unanswered.
 */
public class ClientReset {
	static boolean hasPendingData(int dummy) {
		try {
			return ReflectionBridge.cache.first(-1963887298) != null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ClientReset.hasPendingData(" + ')');
		}
	}
}
