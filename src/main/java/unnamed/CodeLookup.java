/*
 * Exposes an Orientation2 state through two accessors; resolveState also takes an int argument.
 */
package unnamed;

public interface CodeLookup {

    Orientation2 getState();

    Orientation2 resolveState(int dummy);
}
