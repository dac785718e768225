/*
 * Keeps the owning ClientHost given at construction, alongside one static int counter; there is no
 * logic here.
 */
package unnamed;

public class SharedCounters {

    final ClientHost this$0;
    static int              sharedCounter;

    SharedCounters(ClientHost host) {
        try {
            this.this$0 = host;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sg.<init>(" + ')');
        }
    }
}
