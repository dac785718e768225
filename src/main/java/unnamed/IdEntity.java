/*
 * Int accessors an object exposes; EnumUtil keys its lookups on getId alone.
 */
package unnamed;

public interface IdEntity {

	int getId();

	int getHash();

	int getBits();

	int getMask();

	int getSlot();

	int getLevel();

}
