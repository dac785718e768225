// Stand-in for the maker's native streaming library: the holder that a webcam frame is read into.
package com.jagex.twitchtv;

public class TwitchWebcamFrameData {
}
