package unnamed;

// part scene: members added by start
/** Holds the sound system LoadingController creates in CREATE_DEFINITIONS, and the canvas height (read as -2142152407 * canvasHeight by LoadingScreen and NetTask). */
public class Config3 {
	public static ScriptRuntimeTimer renderer;
	public static int canvasHeight;
	// Added by part render: the game ticks per second, read by DrawCommand.nanosPerTick as
	// 7052794948836738025L * tickRate (no file sets it yet).
	public static long tickRate;
}
