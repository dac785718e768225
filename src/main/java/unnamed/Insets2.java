/*
 * Four int edge offsets; the copy constructor takes all four from another instance.
 */
package unnamed;

public class Insets2 {
	int top;
	int left;
	int right;
	int bottom;

	Insets2() {
	}
	
	Insets2(final Insets2 insets2) {
		this.left = insets2.left;
		this.top = insets2.top;
		this.right = insets2.right;
		this.bottom = insets2.bottom;
	}
}
