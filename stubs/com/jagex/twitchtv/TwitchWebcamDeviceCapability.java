// Stand-in for the maker's native streaming library: one capture mode of a webcam. The stand-in
// service has no webcam, so none is ever made.
package com.jagex.twitchtv;

public class TwitchWebcamDeviceCapability {
	public int t;
	public int n;
	public int p;
	public int j;
	public int g;
}
