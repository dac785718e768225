package unnamed;

/**
 * An interface opened inside another: width holds the interface id, height its open type. The
 * subclasses tie the interface to a target (an object, a spawn, a tile) and report it ready or
 * visible only while that target is there; a plain one has no target to lose.
 */
public class FlagDefinition extends LinkNode2 {
	int width;
	int height;

	public FlagDefinition(int width, int height) {
		try {
			this.width = width * -1453542089;
			this.height = height;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "FlagDefinition.<init>(" + ')');
		}
	}

	public boolean isLinked(int unused) {
		return this.isLinked();
	}

	public boolean isReady(int unused) {
		return true;
	}

	public boolean isVisible() {
		return true;
	}

	public boolean trigger(int unused) {
		return true;
	}

    // op 330: a step the program does not carry; like hv's default case, it throws.
    // Category.dispatchOpcode's step on a popped component id.
    static void setTextFromStack(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
        throw new RuntimeException();
    }
}
