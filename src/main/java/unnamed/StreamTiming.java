package unnamed;

// The one member LayoutEntry reads.
/**
 * The stream broadcast's frame timing: the least time in milliseconds between two captured frames
 * (LayoutEntry.tickTwitchEvents, read * -1764066874199068401L). Nothing sets
 * it, so every frame is offered for capture while streaming.
 */
public class StreamTiming {
	static long frameInterval;
}
