package unnamed;

/**
 * The characters a name may hold besides ASCII letters and digits (ColorTables.isValidChar). symbols
 * are the separators CharClass.isTrimmable accepts, which LoaderSlot.normalize turns into '_' inside a
 * name; nothing lists further accepted characters, so extendedChars holds none.
 */
public class CharSets {

	static final char[] symbols = { ' ', '\u00a0', '_', '-' };

	static final char[] extendedChars = {};
}
