package unnamed;

// part net: members added by start
/** Holds the font definitions LoadingController creates in CREATE_DEFINITIONS. */
public class ClientFlags3 {
	public static LabelWidget labelWidget;

	// part ui: the flag ComponentHelper.pushBooleanFlag (ajk.wi) pushes as 1 or 0; no line of the first commit sets it.
	static boolean enabled;
}
