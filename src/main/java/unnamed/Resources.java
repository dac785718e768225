package unnamed;

import com.jagex.twitchtv.TwitchWebcamDevice;
import com.jagex.twitchtv.TwitchWebcamFrameData;
import java.util.LinkedList;

/**
 * Static state of the stream broadcast and the webcam: the service's state (0 off, 1 loading, 2
 * running, 3 failed), load progress, frame timing, the on-screen indicator, the rectangles to
 * blank in submitted frames, the frames waiting to be submitted and the webcam devices. Encoded
 * fields keep the constant pairs of their sites.
 */
public class Resources {
	static int twitchState;
	static int loadPercent;
	static long lastFrameTime;
	static boolean frameRequested;
	static long primaryEventTime;
	static long secondaryEventTime;
	static int indicatorDuration;
	static int indicatorState;
	static long lastWebcamRestart;
	static int webcamRestartInterval;
	static boolean twitchReady;
	static boolean useCustomSize;
	static long errorTime;
	static long warningTime;
	static LinkedList pendingFrames = new LinkedList();
	static LinkedList overlayRects = new LinkedList();
	static TwitchWebcamDevice[] webcamDevices;
	static TwitchWebcamDevice currentDevice;
	static String currentName;
	static TwitchWebcamFrameData webcamData;
	// The sprite the webcam frame (webcamData) is shown in; MappedCache.flushScreen makes and updates it.
	static Sprite screen;
	// The stream service's native libraries, as LayoutEntry.tickTwitchEvents waits on their loading (pendingLoads)
	// and ModeKind.initTwitch loads the enabled ones (libraries, libraryEnabled): one list under two names, filled together
	// where the service is started (state 1: LoadingController, as the loading stage makes their loader).
	static String[] pendingLoads;
	static String[] libraries;
	static boolean[] libraryEnabled;

	// The health-bar definitions (ObjectDefinition4, made by a DefinitionStore) AbstractActor reads a
	// bar's type by id from (get(id, dummy)). Set in CREATE_DEFINITIONS (ItemSlotWidget: the hit mark types).
	static SpriteCache barDefinitions;
}
