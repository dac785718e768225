/*
 * Groups a sample buffer, its count, a position and an enabled flag with the VorbisStream given at
 * construction.
 */
package unnamed;

public class ReadState {

	final VorbisStream outer;

	int sampleCount;

	boolean enabled;

	int position;

	float[] samples;

	ReadState(VorbisStream outer) {
		try {
			this.outer = outer;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, ("gv.<init>(" + ')'));
		}
	}
}
