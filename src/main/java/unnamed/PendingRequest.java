/*
 * Abstract linked node tying an owner and an index to a value that subclasses resolve or peek, and
 * report as ready or done.
 */
package unnamed;

public abstract class PendingRequest extends LinkNode2 {
    final Owner owner;
    final int index;

    abstract Object resolveValue();

    abstract Object resolveValueOrNull();

    abstract boolean isReady();

    abstract boolean isDone();

    PendingRequest(Owner owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    abstract Object peekValue();

    abstract Object peekValueOrNull();
}
