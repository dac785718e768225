/*
 * Adds a second pair of doubly linked pointers, next3 and prev2, on top of LinkNode3. unlink2,
 * unlink, remove and removeSelf perform the same splice: if next3 is null they return, otherwise
 * they join the two neighbours and clear both links, so a repeated call returns at once. Static
 * helpers for a script toggle, login setup and a small comparison sit alongside.
 */
package unnamed;

public class LinkNode extends LinkNode3 {

	public LinkNode next3;

	public LinkNode prev2;

	public void unlink2() {
		// When next3 is set, prev2 must also be non-null, or the splice below throws
		// NullPointerException.
		if (next3 == null) {
			return;
		}
		next3.prev2 = this.prev2;
		this.prev2.next3 = this.next3;
		this.prev2 = null;
		this.next3 = null;
	}

    public void unlink(byte dummy) {
        try {
            if (this.next3 == null) {
                return;
            }
			this.next3.prev2 = this.prev2;
			this.prev2.next3 = this.next3;
			this.prev2 = null;
			this.next3 = null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aip.j(" + ')');
        }
    }

    public void remove() {
        if (this.next3 == null) {
            return;
        }
		this.next3.prev2 = this.prev2;
		this.prev2.next3 = this.next3;
		this.prev2 = null;
		this.next3 = null;
    }

    public void removeSelf() {
        if (this.next3 == null) {
            return;
        }
		this.next3.prev2 = this.prev2;
		this.prev2.next3 = this.next3;
		this.prev2 = null;
		this.next3 = null;
    }

	static final void setClientToggle(ScriptContext2 context, byte dummy) {
		try {
			// pops a toggle index and its boolean value
			context.intSp -= -1816921966;
			final int index = context.intStack[context.intSp * 717927929];
			final boolean value = context.intStack[(context.intSp * 717927929) + 1] == 1;
			// Index 0, 1 and 2 select the primary, secondary and tertiary toggle; the value is
			// true only when the popped int is exactly 1.
			if (0 == index) {
				ClientFlags.primaryToggle = value;
			} else if (index == 1) {
				ClientFlags.secondaryToggle = value;
			} else {
				if (index != 2) {
					// Any other index fails, and the catch below wraps the failure.
					throw new RuntimeException();
				}

				ClientFlags.tertiaryToggle = value;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aip.aiz(" + ')');
		}
	}

	static boolean beginLogin(int dummy) {
		try {
            Login.loginMode = -944458259;
            Login.connection = client.activeConnection;
			// The first argument is true when the token as read here equals -1, and the same token
			// value is passed last.
			return WorkerQueue.configure(-1L == -9152589463575654529L * Login.loginToken, true, "", "", -9152589463575654529L * Login.loginToken);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aip.e(" + ')');
		}
	}

	static final boolean isBelowSeven(int value, int dummy) {
		try {
			// For example, 6 gives true, and 7 or more gives false.
			return value < 7;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aip.b(" + ')');
		}
	}
}
