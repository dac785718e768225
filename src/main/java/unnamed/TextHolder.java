package unnamed;

/** Holds the enum definitions LoadingController creates in CREATE_DEFINITIONS. */
public class TextHolder {
	public static BankSlotWidget bankSlotWidget;
}
