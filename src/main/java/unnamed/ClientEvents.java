package unnamed;

// NetTask's per-frame step once a frame is presented through the renderer (tileSet set, not the plain loading
// screen), until the load reaches its last stage; after the load client.mainRedraw runs it each frame. The
// stream-service tick, LayoutEntry.tickTwitchEvents (renderer, now), needs exactly that renderer: the service's events
// are handled and the presented frame captured for the stream. This is that tick under the name NetTask calls it by
// (inference).
public class ClientEvents {

	static void advance(int dummy) {
		LayoutEntry.tickTwitchEvents(DefinitionList.tileSet, Clock.now(dummy));
	}
}
