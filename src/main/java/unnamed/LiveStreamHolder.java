package unnamed;

import com.jagex.twitchtv.TwitchEventLiveStreams;

/**
 * The last live stream list the streaming service answered with (event 34, kept by
 * TwitchEventHandler.handleTwitchEvent); the script ops read its columns (ScriptOps9).
 */
public class LiveStreamHolder {
	static TwitchEventLiveStreams listing;
}
