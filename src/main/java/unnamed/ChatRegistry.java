package unnamed;

/** Holds the param definitions LoadingController creates in CREATE_DEFINITIONS. */
public class ChatRegistry {
	public static ObjectPoolFactory poolFactory;

	// The screen fade's previous alpha, saved by StatusUpdate before a new fade colour is set (stored
	// * 124468687 from client.fadeAlpha; the previous red and green are ChatInput.instanceCount and
	// EventQueue2.sharedCounter, the previous blue FadeState.previousBlue). Nothing reads them.
	static int previousFadeAlpha;
}
