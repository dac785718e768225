package unnamed;

public class ModelData3 {

	short[] alphas;

	int[] indices;

	long modelId;

	short[] colors;

	public ModelData3(long modelId, int[] indices, short[] colors, short[] alphas) {
		this.modelId = modelId * -9087217145529087123L;
		this.indices = indices;
		this.colors = colors;
		this.alphas = alphas;
	}

	static final void shiftRight28(ScriptContext2 script, int check) {
		int value = script.intStack[(script.intSp -= 1239022665) * 717927929];
		// The shift keeps the sign: -1 >> 28 gives -1, while 0x70000000 >> 28 gives 7. Stack depth
		// is unchanged.
		script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = value >> 28;
	}

	public static BufferedStreamWriter getActiveWorld(byte check) {
		// The alternate writer is used for states in StateGroup or state 14, and the primary
		// writer otherwise.
		if (!StateGroup.contains(client.clientState * 175711435, 2130436643) && 14 != client.clientState * 175711435) {
			return client.primaryWriter;
		}
		return client.alternateWriter;
	}

	static final void processOpcode(ScriptContext2 script, byte check) {
		ScriptActions.apply(script.intStack[(script.intSp -= 1239022665) * 717927929], -1817506039);
	}

	// KeyPair.loginAccount's int "active world": the id of the world the client is on (ItemSorter.activeTarget,
	// the address the world list draws and friends' worlds are compared against), beside the writer getActiveWorld.
	static int getActiveWorldId(byte check) {
		return 2027542149 * ItemSorter.activeTarget.id;
	}
}
