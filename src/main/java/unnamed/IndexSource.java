package unnamed;

/**
 * The per-stat levels of the session's table, read in the current limit mode. The stat level
 * ObjectConfig asks for through VarpSource is the same value.
 */
public interface IndexSource extends VarpSource {

	int limitAt(int index, int dummy);

	int slotDepth(int index);

	int slotGroup(int index);
}
