// Stand-in for the maker's native streaming library: the answer to a request for live streams.
package com.jagex.twitchtv;

public class TwitchEventLiveStreams extends TwitchEvent {
	/** One entry a live stream, in parallel columns (ScriptOps9's viewer info ops read them at one index). */
	public int[] viewerCounts = new int[0];
	public String[] channelUrls = new String[0];
	public String[] previewUrlTemplates = new String[0];
	public String[] streamTitles = new String[0];
	public String[] channelDisplayNames = new String[0];

	public TwitchEventLiveStreams(int eventType) {
		super(eventType);
	}
}
