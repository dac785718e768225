/*
 * Mutable triple of int coordinates x, y and z, each starting at zero.
 */
package unnamed;

public class Point3 {
	int x;

	int y;

	int z;

	Point3() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ls.<init>(" + ')');
		}
	}
}
