/*
 * A Tile that also hands out Steppable objects by int index through two lookups.
 */
package unnamed;

public interface SteppableProvider extends Tile {
	Steppable getSteppable(int index);

	Steppable findSteppable(int index);
}
