package unnamed;

/**
 * Something advanced once a frame and put back to its start state; Steppable restates both.
 */
public interface Tickable {

	void stepFrame();

	void resetState();
}
