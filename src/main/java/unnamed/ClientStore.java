package unnamed;

/** Holds the parameter table LoadingController reads in LOAD_CONFIGS. */
public class ClientStore {
	public static EntryComparator comparator;
}
