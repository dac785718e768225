/*
 * Declares an interface that extends IdEntity and adds one constant, LIMIT, equal to 10.
 */
package unnamed;

public interface DefinitionConstants extends IdEntity {

	int LIMIT = 10;

}
