/*
 * Declares three ways to build a DefinitionDecoder: from one int, from another int, or from a
 * pair.
 */
package unnamed;

public interface ComponentFactory2 {

	DefinitionDecoder createFirst(int kind);

	DefinitionDecoder createSecond(int n);

	DefinitionDecoder createPair(int first, int second);
}
