// Stand-in for the maker's native streaming library: the holder that a webcam frame is read into.
package com.jagex.twitchtv;

public class TwitchWebcamFrameData {
	// The frame's size and ARGB pixels (rows width apart), as MappedCache.flushScreen reads them.
	public int width;
	public int height;
	public int[] buffer;
}
