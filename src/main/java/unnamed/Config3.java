package unnamed;

/** Holds the sound system LoadingController creates in CREATE_DEFINITIONS, and the canvas height (read as -2142152407 * canvasHeight by LoadingScreen and NetTask). */
public class Config3 {
	// The frame clock SceneLayer.createRenderer makes (a NanoClock or a FrameTimer, both Clock2s).
	public static Clock2 renderer;
	public static int canvasHeight;
	// The game's tick length in nanoseconds, read by DrawCommand.nanosPerTick as
	// 7052794948836738025L * tickRate (client.openStart sets it).
	public static long tickRate;
	// The memory in MB (read as memorySize * 1110656915), the platform count
	// SceneState reports beside it (processorCount * -986761059), and the seed file CommandType
	// reads 24 bytes from. Nothing sets them.
	public static int memorySize;
	public static int processorCount;
	public static SeekableBuffer rsaCipher;
}
