package unnamed;

/**
 * The server ping GameLoop keeps in flight: submitted to client.requestTracker (PingScheduler)
 * for the current server's host, read once its hash (the round trip) is no longer -1, sent in
 * the performance report and cleared.
 */
public class ComponentRegistry {

	static NameHolder pendingRequest;

	// A slot the session resets clear (Login.resetWorldStateC/D and resetForLogout, TileGrid2.resetSession; as
	// ColorSource.stateStore in ClientHelper.clearGameState, after StateCounter.sharedPalette, a ComponentGroup: the
	// second settings group); nothing sets or reads it.
	static ComponentGroup stateStore;
}
