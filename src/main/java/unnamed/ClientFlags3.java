package unnamed;

// part net: members added by start
/** Holds the font definitions LoadingController creates in CREATE_DEFINITIONS. */
public class ClientFlags3 {
	public static LabelWidget labelWidget;
}
