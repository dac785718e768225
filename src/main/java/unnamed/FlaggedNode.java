/*
 * Base for nodes whose flags field holds four bits (locked, linked, dirty, pinned), each tested by
 * predicates that multiply flags by a fixed constant before masking the bit. The class also holds
 * static script handlers that pop from or push to a ScriptContext2 int stack, whose pointer intSp
 * is moved by a fixed step and multiplied by a constant to get the array index. Handlers rethrow
 * any RuntimeException through ErrorWrapper.wrap with a location label.
 */
package unnamed;

public abstract class FlaggedNode {
	static final int  FLAG_LOCKED   = 1;
	static final int  FLAG_LINKED   = 2;
	static final int  FLAG_DIRTY    = 4;
	static final int  FLAG_PINNED   = 8;
	public       int  slot;
	/**
	 * Stored scaled; read it only through the predicates, which multiply by the constant before
	 * masking.
	 */
	public       int  flags;
	int              stamp;

	FlaggedNode() {
		try {
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vw.<init>(" + ')');
		}
	}

	public boolean isLocked() {
		// A nonzero result after masking means the bit is set; checkLocked and testLocked compute
		// the same, and testLocked ignores its argument.
		return 0 != (this.flags * -736802669 & FLAG_LOCKED);
	}

	public boolean checkLocked() {
		return 0 != (this.flags * -736802669 & FLAG_LOCKED);
	}

	public boolean testLocked(final int n) {
		try {
			return 0 != (this.flags * -736802669 & FLAG_LOCKED);
		} catch (final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "vw.t(" + ')');
		}
	}

	public boolean isLinked() {
		return 0 != (-736802669 * this.flags & FLAG_LINKED);
	}

	public boolean checkLinked() {
		return 0 != (-736802669 * this.flags & FLAG_LINKED);
	}

	public boolean testLinked(final int n) {
		try {
			return 0 != (-736802669 * this.flags & FLAG_LINKED);
		} catch (final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "vw.n(" + ')');
		}
	}

	/**
	 * The byte argument is unused; the result matches checkDirty.
	 */
	public boolean isDirty(final byte b) {
		try {
			return 0 != (this.flags * -736802669 & FLAG_DIRTY);
		} catch (final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "vw.p(" + ')');
		}
	}

	public boolean checkDirty() {
		return 0 != (this.flags * -736802669 & FLAG_DIRTY);
	}

	public boolean isPinned(final int n) {
		try {
			return 0 != (this.flags * -736802669 & FLAG_PINNED);
		} catch (final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "vw.j(" + ')');
		}
	}

	/**
	 * Pops one int and sets enabled only when it equals 1, so any other value, 0 included,
	 * disables; refresh runs after the field is set.
	 */
	static final void opSetBoolFlag(final SceneObjectDef sceneObjectDef, final ScriptContext scriptContext, final ScriptContext2 context, final int n) {
		try {
			// intSp drops by one step before indexing, so the read is the former top slot.
			final boolean b = 1 == context.intStack[(context.intSp -= 1239022665) * 717927929];
			sceneObjectDef.enabled = b;
			TextLookup.refresh(sceneObjectDef, 1435904523);
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vw.ds(" + ')');
		}
	}

	static void opPushValue(final ScriptContext2 context, final int n) {
		try {
			// intSp grows by one step first, and the -1 writes into the slot that was the top
			// before the push.
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = RandomSizes.getArrayLength(1606268124);
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vw.i(" + ')');
		}
	}

	static final void opPushField(final ScriptContext2 context, final int n) {
		try {
			// Pushes the current frame's value with the same push pattern as opPushValue.
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = context.frame.value;
		} catch (final RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vw.aau(" + ')');
		}
	}
}
