package unnamed;

// The step PacketSender.layoutWindow takes on the renderer after resizing it (refresh(renderer, now)). only
// (Renderer, long) statics are SceneManager.pruneEntitiesA/B/C, three uncalled copies of the particle step (every
// system advanced to the time, the finished ones retired): this is that step under the name layoutWindow calls it
// by.
public class CanvasRefresher {

	static void refresh(Renderer renderer, long time) {
		SceneManager.pruneEntitiesA(renderer, time);
	}
}
