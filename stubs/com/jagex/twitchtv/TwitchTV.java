// Stand-in for the maker's native streaming library. It answers as the streaming service does for
// a user with no account and a machine with no webcam: it starts, every sign-in is refused, it
// never streams, and its device list is empty. Only the members that the client calls are here.
package com.jagex.twitchtv;

public class TwitchTV {
	/** Result codes: success, and the refusals this service gives. */
	static final int OK = 0;
	static final int NOT_INITIALISED = 1;
	static final int AUTHENTICATION_FAILED = 2;
	static final int NOT_LOGGED_IN = 3;
	static final int NOT_STREAMING = 4;
	static final int NO_SUCH_DEVICE = 5;

	/** The event that reports the webcam list has changed (result 0: the list is ready to read). */
	static final int WEBCAMS_CHANGED = 30;

	private boolean initialised;
	/** Whether the webcam list found at the start is still to be reported. */
	private boolean webcamsFound;

	/** Starts the service with the folder for its files; 0 on success. The machine's webcams are looked up at once. */
	public int InitialiseTTV(String directory) {
		this.initialised = true;
		this.webcamsFound = true;
		return OK;
	}

	/** There is no account: every sign-in is refused. */
	public int Login(String username, String password) {
		return this.initialised ? AUTHENTICATION_FAILED : NOT_INITIALISED;
	}

	/** The events that came in since the last call: the webcam list once after the start; nothing else, for nobody is signed in. */
	public TwitchEvent[] Service() {
		if (!this.webcamsFound) {
			return null;
		}
		this.webcamsFound = false;
		return new TwitchEvent[] { new TwitchEventResult(WEBCAMS_CHANGED, OK) };
	}

	public boolean IsStreaming() {
		return false;
	}

	/** 0: not signed in, not streaming. */
	public int GetStreamState() {
		return 0;
	}

	/** 0: not signed in (every sign-in is refused). */
	public int GetLoginState() {
		return 0;
	}

	public int GetChatState() {
		return 0;
	}

	public int GetViewerCount() {
		return 0;
	}

	/** Nobody is signed in (AssetLoader.logout). */
	public int Logout() {
		return NOT_LOGGED_IN;
	}

	public int StopStreaming() {
		return NOT_STREAMING;
	}

	public int SetStreamTitle(String title, int index) {
		return NOT_LOGGED_IN;
	}

	public int RequestLiveStreams(String name) {
		return NOT_LOGGED_IN;
	}

	public int SubmitFrame(long texture, int format, boolean customSize, int width, int height) {
		return NOT_STREAMING;
	}

	public int SubmitFrameRaw(int[] pixels, boolean customSize, int width, int height) {
		return NOT_STREAMING;
	}

	/** No webcam: an empty list. */
	public TwitchWebcamDevice[] GetWebcamDevices() {
		return new TwitchWebcamDevice[0];
	}

	/** 0: no webcam running. */
	public int GetWebcamState() {
		return 0;
	}

	public int StartWebcamDevice(int device, int options) {
		return NO_SUCH_DEVICE;
	}

	public int StopWebcamDevice(int device) {
		return NO_SUCH_DEVICE;
	}

	public int RestartWebcamDevice() {
		return NO_SUCH_DEVICE;
	}

	public int GetWebcamFrameData(int device, TwitchWebcamFrameData frame) {
		return NO_SUCH_DEVICE;
	}
}
