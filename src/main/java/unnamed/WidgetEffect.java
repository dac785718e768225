/*
 * A Widget that, when decoded, creates an ActorController through ScriptOps4.cache from four
 * packet fields and keeps it in effect until it is released. finish, process and execute advance
 * it. onTick, clearState and resetState stop its tasks, remove it from the cache and null the
 * field, so every later call becomes a no-op. A static helper pops typed script arguments
 * according to a signature string.
 */
package unnamed;

public class WidgetEffect extends Widget {
	@Override
	public void process(byte dummy) {
		try {
			if (null != this.effect) {
				this.effect.advanceState((byte) -125);
			}

		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "afz.n(" + ')');
		}
	}

	WidgetEffect(PacketBuffer buffer) {
		super(buffer);
		try {
			// The read order is one unsigned short and then three unsigned bytes, and it must
			// match the packet layout.
			this.anchorX = buffer.readUnsignedShort(-844919322) * 203130143;
			this.anchorY = buffer.readUnsignedByte((byte) 8) * -1747133259;
			this.width = buffer.readUnsignedByte((byte) 117) * 203420583;
			this.height = buffer.readUnsignedByte((byte) 18) * -1771958597;
			// createEffect may return null, so every later use of effect checks for null first.
			// clampState runs once, right after creation.
			this.effect = ScriptOps4.cache.createEffect(ScreenMode.EMBEDDED, this, 1966978783 * this.anchorX, this.height * -2036267405, this.anchorY * -1193922147, TypeKind.KIND_1.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, this.width * -2140568553, false, 1796970287);
			if (this.effect != null) {
				this.effect.clampState((byte) -92);
			}

		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "afz.<init>(" + ')');
		}
	}

	@Override
	void onTick(byte dummy) {
		try {
			if (null != this.effect) {
				// Tasks are stopped before removal from the cache. Nulling the field afterwards
				// makes a second release do nothing.
				this.effect.stopTasks(50, 2023054215);
				ScriptOps4.cache.removeEffect(this.effect, 1330344124);
				this.effect = null;
			}

		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "afz.p(" + ')');
		}
	}

	@Override
	public void finish() {
		if (null != this.effect) {
			this.effect.advanceState((byte) -125);
		}

	}

	@Override
	public void execute() {
		if (null != this.effect) {
			this.effect.advanceState((byte) -125);
		}

	}

	@Override
	void clearState() {
		if (null != this.effect) {
			this.effect.stopTasks(50, 2144125697);
			ScriptOps4.cache.removeEffect(this.effect, 1437559075);
			this.effect = null;
		}

	}

	@Override
	void resetState() {
		if (null != this.effect) {
			this.effect.stopTasks(50, 2077988103);
			ScriptOps4.cache.removeEffect(this.effect, 1119472341);
			this.effect = null;
		}

	}

	/**
	 * Each signature character selects a stack for one argument: 's' pops from objStack, 'l' from
	 * longStack, and any other character from intStack.
	 */
	static final Object[] popArgs(String signature, ScriptContext2 state, byte dummy) {
		try {
			Object[] args = new Object[signature.length() + 1];

			int i;
			// The loop runs from the last signature character to the first, so the last-pushed
			// value fills the highest index. For example, "is" fills args[2] from objStack, then
			// args[1] from intStack.
			for (i = args.length - 1; i >= 1; --i) {
				if (signature.charAt(i - 1) == 's') {
					args[i] = state.objStack[(state.objSp-=1600226731) * -520794877];
				} else if (signature.charAt(i - 1) == 'l') {
					args[i] = new Long(state.longStack[(state.depth-=232005975) * 683825767]);
				} else {
					args[i] = new Integer(state.intStack[(state.intSp-=1239022665) * 717927929]);
				}
			}

			// One more int, pushed before all the arguments, fills args[0]. If it is -1, the
			// result is null even though every argument has already been popped.
			i = state.intStack[(state.intSp-=1239022665) * 717927929];
			if (-1 != i) {
				args[0] = new Integer(i);
			} else {
				args = null;
			}

			return args;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "afz.lv(" + ')');
		}
	}

	final int width;
	final int anchorX;
	final int height;
	final int anchorY;
	ActorController effect;
	public static FileStore sharedCanvas;
	static ShortLevel sharedModel;
}
