/*
 * Paint and Steppable contract that also accepts level, offset and mode integers.
 */
package unnamed;

public interface ValueSink extends Steppable, Paint {

    void setLevel(int value);

    void setOffset(int value);

    void setMode(int value);
}
