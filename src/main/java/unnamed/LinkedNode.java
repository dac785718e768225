package unnamed;

public class LinkedNode
{

    public LinkedNode	previous;
    public LinkedNode	next;
    public long			key;

    /**
     * Checks whether this node is linked into a list.
     * 
     * @return True if the node is linked, false otherwise
     */
    public boolean isLinked()
    {
        // Only previous is tested, so a node whose next is set but previous is null reads as
        // unlinked.
        if (null == previous) {
            return false;
        } else
            return true;
    }

    /**
     * Checks whether this node has a predecessor.
     * 
     * @return True if a predecessor is present, false otherwise
     */
    public boolean hasPredecessor()
    {
        if (null == previous) {
            return false;
        } else
            return true;
    }

    /**
     * Removes the node from the chain.
     *
     */
    public void unlink()
    {
        // A node counts as linked only while previous is non-null, and next must then be non-null
        // too, since it is dereferenced. Clearing both links makes a second call return early.
        if (null == previous) {
            return;
        }
        previous.next = next;
        next.previous = previous;
        next = null;
        previous = null;
    }

    /**
     * Removes the node from the chain.
     *
     */
    public void detach()
    {
        if (null == previous) {
            return;
        }
        previous.next = next;
        next.previous = previous;
        next = null;
        previous = null;
    }

    /**
     * Checks if this node is part of a list structure.
     * 
     * @return true if linked, false otherwise
     */
    public boolean isInList()
    {
        if (null == previous) {
            return false;
        } else
            return true;
    }

    /**
     * Checks if this node is part of a list structure, wrapping runtime errors.
     * 
     * @param ignored unused
     * @return boolean True if the node has a previous reference
     */
    public boolean isLinkedChecked(int ignored)
    {
        try {
            if (null == previous) {
                return false;
            } else
                return true;
        } catch (RuntimeException ex) {
            // Any runtime failure is rethrown through ErrorWrapper, tagged with this method's
            // short name.
            throw ErrorWrapper.wrap(ex, "sr.s(" + ')');
        }
    }

    /**
     * Checks whether this node is currently connected to the linked list.
     * 
     * @return True if connected, false otherwise.
     */
    public boolean isAttached()
    {
        if (null == previous) {
            return false;
        } else
            return true;
    }

    /**
     * Removes the node from the chain.
     *
     * @param i unused
     */
    public void unlinkChecked(int i)
    {
        try {
            // An unlinked node is left unchanged. Otherwise the neighbours are joined around it
            // before its own links are cleared.
            if (null == previous) {
            } else {
                previous.next = next;
                next.previous = previous;
                next = null;
                previous = null;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "sr.c(" + ')');
        }
    }

    // Callers (ScriptOpcodeHandler, MenuActions, AbstractScene, ScriptOpcodes) call unlinkChecked under this name, with an int dummy
    public void unlink(int unused) { unlinkChecked(unused); }

    /**
     * Pops two values and jumps by the current operand if the first is greater
     * than the second.
     *
     * @param state script execution state
     * @param param unused
     */
    static final void jumpIfGreater(ScriptContext2 state, int param)
    {
        try {
            // One adjustment pops both operands. The lower slot is the first pushed, and the jump
            // is taken only when it is strictly greater.
            state.depth -= 464011950;
            long a = state.longStack[state.depth * 683825767];
            long b = state.longStack[state.depth * 683825767 + 1];

            if (a > b) {
                // The jump offset is the current instruction's operand in extraInts, added to
                // stateSeed.
                state.stateSeed += 1888568287 * state.extraInts[state.stateSeed * -630179809];
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "sr.bd(" + ')');
        }
    }

    /**
     * Pushes the length of a template's flags array, or 0 when it has none,
     * onto the integer stack.
     *
     * @param state   script execution state
     * @param ignored unused
     */
    static final void pushArrayLength(ScriptContext2 state, byte ignored)
    {
        try {
            int arrayId = state.intStack[(state.intSp -= 1239022665) * 717927929];

            TextTemplate template = ConnectionConfig.fontRegistry.get(arrayId, (byte) -54);

            // A template with no flags array reports length 0 instead of failing.
            if (null == template.flags) {
                // The pop and the push reuse the same slot, so the net stack depth is unchanged.
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 0;
            } else {
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = template.flags.length;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "sr.afj(" + ')');
        }
    }

    /**
     * Checks the element against the client's current view.
     *
     * @param element    element to check, may be null
     * @param elementCtx additional context object
     * @param ignored    unused
     * @return false for a null element, otherwise the element's check result
     */
    static boolean isWidgetVisible(Value element, AbstractStatusCodes elementCtx, int ignored)
    {
        try {
            // A null element yields false without calling check.
            return null == element ? false : element.check(elementCtx, client.viewContext, 691559213 * client.viewLevel,
                    WebcamCommands.eventBus, (byte) 66);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "sr.g(" + ')');
        }
    }
}
