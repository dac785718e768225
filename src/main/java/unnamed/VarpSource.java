package unnamed;

/**
 * The session's stat levels as ObjectConfig's stat requirements read them: the level of stat
 * index, compared with the required level. ResourceIndex (the session's table) holds them in its
 * slots and implements this through IndexSource.
 */
public interface VarpSource {

	int getVarpValue(int stat, int dummy);
}
