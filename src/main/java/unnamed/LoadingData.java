package unnamed;

/** When the current loading stage started (Clock.now, kept multiplied as LoadingController reads it). */
public class LoadingData {
	static long stageStartTime;
}
