package unnamed;

/**
 * One member entry of a NamedEntryList: its name, a type byte and an id. id is kept multiplied by
 * 2915379 and read back through 1318772475, as every site that sets or reads it does.
 */
public class EnumRegistry {
	String name;
	byte type;
	int id;
}
