package unnamed;

// part net: members added by start
/** Holds the object definitions LoadingController creates in CREATE_DEFINITIONS. */
public class MembershipState {
	public static ItemSlotWidget itemSlotWidget;
}
