package unnamed;

/**
 * Thrown by hv's record parser when the leading version of the data is not the one it reads.
 */
public class RecordVersionException extends Exception {

    final hv record;
    final int found;
    final int expected;

    RecordVersionException(hv record, int found, int expected) {
        super("version " + found + ", expected " + expected);
        try {
            this.record = record;
            this.found = found;
            this.expected = expected;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "anu.<init>(" + ')');
        }
    }
}
