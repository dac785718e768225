// Stand-in for the maker's native streaming library: a webcam. The stand-in service has no
// webcam, so its device list is empty and none of these is ever made.
package com.jagex.twitchtv;

public class TwitchWebcamDevice {
	/** Device id. */
	public int p;
	/** The id StopWebcamDevice takes, read as -2005136543 * index (ToggleState). */
	public int index;
	/** Name and unique name. */
	public String t;
	public String n;
	TwitchWebcamDeviceCapability[] capabilities = new TwitchWebcamDeviceCapability[0];

	/** The capability at index, or null when there is none. */
	public TwitchWebcamDeviceCapability n(int index) {
		return index >= 0 && index < this.capabilities.length ? this.capabilities[index] : null;
	}

	/** The device id, as ScriptOps9's device-id ops read it. */
	public int p() {
		return this.p;
	}

	/** The capability at index, as ScriptOps9.pushWebcamCapabilityC looks it up (the same as n). */
	public TwitchWebcamDeviceCapability t(int index) {
		return n(index);
	}
}
