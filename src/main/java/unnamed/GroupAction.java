package unnamed;

/**
 * Writes its part of a ComponentGroup; ConfigEntry2 answers it.
 */
// A clan-settings delta action (MessageRouter runs its actions as ComponentAction; ConfigEntry2 is one).
public interface GroupAction extends ComponentAction {

	void writeChecked(ComponentGroup group, int dummy);
}
