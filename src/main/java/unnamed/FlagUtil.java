package unnamed;

/**
 * The camera's two view modes. Instances are created only in the static block below, so modes
 * can be compared by reference; LocTemplate.lookupType turns an id back into its mode.
 */
public class FlagUtil {
	public static final FlagUtil PRIMARY;
	public static final FlagUtil SECONDARY;
	public final int id;

	FlagUtil(int id) {
		try {
			// id is stored multiplied; every reader multiplies it by 1970239675.
			this.id = id * -1920201613;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "FlagUtil.<init>(" + ')');
		}
	}

	static {
		PRIMARY = new FlagUtil(0);
		SECONDARY = new FlagUtil(1);
	}
}
