// Stand-in for the maker's native streaming library: the answer to a request for live streams.
package com.jagex.twitchtv;

public class TwitchEventLiveStreams extends TwitchEvent {
	public TwitchEventLiveStreams(int eventType) {
		super(eventType);
	}
}
