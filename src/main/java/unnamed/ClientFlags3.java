package unnamed;

/** Holds the font definitions LoadingController creates in CREATE_DEFINITIONS. */
public class ClientFlags3 {
	public static LabelWidget labelWidget;

	// The flag ComponentHelper.pushBooleanFlag (ajk.wi) pushes as 1 or 0; nothing sets it.
	static boolean enabled;
}
