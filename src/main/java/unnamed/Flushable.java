/*
 * Contract with flush, reset and an int mode setter.
 */
package unnamed;

public interface Flushable {
	void flush();

	void setMode(int i);

	void reset();
}
