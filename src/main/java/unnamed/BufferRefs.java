package unnamed;

// The counted references to the colour tables: ActionRegistry.check
// takes one (and builds the tables on the first), PlayMode.clearPending gives it back and drops the table
// when the count reaches 0. Counts are encoded with the pairs PlayMode uses.
public class BufferRefs {
	static int paletteUsers;
	static int bufferUsers;
	/** The HSL to RGB table (hue bits 10-15, saturation 7-9, lightness 0-6) while referenced. */
	static int[] buffer;
}
