package unnamed;

// part ui: members added by start
/** Holds the param definitions LoadingController creates in CREATE_DEFINITIONS. */
public class ChatRegistry {
	public static ObjectPoolFactory poolFactory;
}
