/*
 * Declares four ways to build a string from a ModeKind2 state, an int array and a long time.
 */
package unnamed;

public interface FormatStrategy {

	String formatA(ModeKind2 state, int[] children, long time);

	String formatB(ModeKind2 state, int[] children, long time);

	String formatC(ModeKind2 state, int[] children, long time);

	String formatD(ModeKind2 state, int[] children, long time);

}
