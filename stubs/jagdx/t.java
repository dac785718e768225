// Stand-in for the maker's native Direct3D binding (jagdx): its result-code test.
package jagdx;

public class t {
	/** True for a success code (not negative), as the SUCCEEDED macro tests. */
	public static boolean n(int result) {
		return result >= 0;
	}
}
