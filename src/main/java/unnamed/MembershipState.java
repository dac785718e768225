package unnamed;

/** Holds the object definitions LoadingController creates in CREATE_DEFINITIONS. */
public class MembershipState {
	public static ItemSlotWidget itemSlotWidget;

	// TwitchEventHandler's webcam switches, applied after a frame arrives (stop before start). Inference: nothing sets them
	// or names the camera; they are the requests to stop and to restart the webcam device shown, and camera is that device
	// (WebcamCapture, the library's stop/start for one device index).
	static boolean stopRequested;
	static boolean startRequested;
	static WebcamCapture camera;

	// The flag NetworkScripts.setMembership (script op ScriptOps9.popVisibilityFlag) stores; nothing else
	// reads it.
	static boolean value;
}
