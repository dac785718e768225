// Stand-in for the maker's native memory library (jaclib): the one member of its Stream class
// that the client calls, written on plain Java.
package jaclib.memory;

public class Stream {
	/** The IEEE 754 single-precision bit pattern of the value, NaN payloads kept as they are. */
	public static int floatToRawIntBits(float value) {
		return Float.floatToRawIntBits(value);
	}
}
