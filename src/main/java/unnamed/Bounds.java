/*
 * Mutable rectangle holding int left, top, right and bottom edges.
 */
package unnamed;

public class Bounds {
	int left;

	int top;

	int right;

	int bottom;

	Bounds() {
	}
}
