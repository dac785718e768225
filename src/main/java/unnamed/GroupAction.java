package unnamed;

/**
 * Writes its part of a ComponentGroup; ConfigEntry2 answers it.
 */
public interface GroupAction {

	void writeChecked(ComponentGroup group, int dummy);
}
