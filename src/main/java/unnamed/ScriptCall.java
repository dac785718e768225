/*
 * A widget message that reads two unsigned shorts, a C string, an int and another unsigned short.
 * On execute, process or finish it calls BasePlayer.spawn with these values and a height that
 * HeightCalc.getHeight computes from the first two. The static runScript pops one id and uses its
 * upper 16 bits to choose an entry of ModelRef.contexts.
 */
package unnamed;

public class ScriptCall extends Widget {

	final int arg0;
	final int entryIndex;
	final String name;
	final int arg1;
	final int arg2;

	@Override
	public void finish() {
		// The height is computed from the same two values and the same scene limit passed as
		// spawn's first arguments, so it matches those arguments.
		BasePlayer.spawn(SlotTrigger.sceneLimit * 1926870089, this.entryIndex * -1012771657, this.arg1 * -930915047,
				HeightCalc.getHeight(this.entryIndex * -1012771657, this.arg1 * -930915047,
						SlotTrigger.sceneLimit * 1926870089, -759833206),
				this.arg2 * 485428377, this.arg0 * 106929145, this.name, 2022950745);
	}

	@Override
	public void process(byte i) {
		try {
			BasePlayer.spawn(SlotTrigger.sceneLimit * 1926870089, this.entryIndex * -1012771657, this.arg1 * -930915047,
					HeightCalc.getHeight(this.entryIndex * -1012771657, this.arg1 * -930915047,
							SlotTrigger.sceneLimit * 1926870089, -759833206),
					this.arg2 * 485428377, this.arg0 * 106929145, this.name, 2022950745);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afs.n(" + ')');
		}
	}

	@Override
	public void execute() {
		BasePlayer.spawn(SlotTrigger.sceneLimit * 1926870089, this.entryIndex * -1012771657, this.arg1 * -930915047,
				HeightCalc.getHeight(this.entryIndex * -1012771657, this.arg1 * -930915047,
						SlotTrigger.sceneLimit * 1926870089, -759833206),
				this.arg2 * 485428377, this.arg0 * 106929145, this.name, 2022950745);
	}

	ScriptCall(PacketBuffer buf) {
		super(buf);

		try {
			// The packet order is entryIndex, arg1, name, arg0, arg2, not the declaration order.
			// arg0 is a full int while the other numbers are unsigned shorts.
			this.entryIndex = buf.readUnsignedShort(-1392979601) * -900413177;
			this.arg1 = buf.readUnsignedShort(368754817) * -1591562455;
			this.name = buf.readCString(1600032917);
			this.arg0 = buf.readInt(-1428807974) * 1007040073;
			this.arg2 = buf.readUnsignedShort(-2067258792) * 1986824105;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afs.<init>(" + ')');
		}
	}

	static final void runScript(ScriptContext2 cs, byte flag) {
		try {
			int id = cs.intStack[(cs.intSp -= 1239022665) * 717927929];
			// The id's upper 16 bits select the context, so 0x00050003 gives 5. The full id is
			// looked up through ItemLoader.
			PingTask.setTextVar(ItemLoader.lookup(id, (byte) 34), ModelRef.contexts[id >> 16], cs, -2132663728);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afs.oe(" + ')');
		}
	}
}
