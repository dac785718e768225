package unnamed;

/**
 * Turns a mode, its move speed ids and a uid into the name to show; NameResolver answers it.
 */
public interface NameFormatter {

	String resolveName(ModeKind2 mode, int[] moveSpeedIds, long uid);
}
