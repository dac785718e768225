/*
 * Holds twelve int fields and decides whether two instances match by comparing three of them. It
 * also carries two static helpers that do not use those fields: one writes the current item's
 * flags into a script context's int stack, and the other builds a new array of PacketType
 * constants. Each method catches any RuntimeException and throws the result of ErrorWrapper.wrap
 * with a fixed label string, so callers see the wrapped exception instead of the original one.
 */
package unnamed;

public class HashKey {

	/**
	 * Of these fields, matches reads only hashM, hashH and hashAKey, so two keys that differ in
	 * any of the other nine still count as matching.
	 */
	int hashA;
	int hashB;
	int hashT;
	int hashJ;
	int hashG;
	int hashH;
	int hashQ;
	int hashD;
	int hashL;
	int hashM;
	int hashN;
	int hashAKey;

	/**
	 * Each field is multiplied by the same odd constant on both sides. Multiplying by an odd int
	 * is one-to-one on 32-bit values even when it overflows, so each pair of products is equal
	 * exactly when the raw fields are equal. A null other raises a NullPointerException, which the
	 * catch wraps.
	 */
	boolean matches(HashKey other, int unused) {
		try {
			if (hashM * -426359943 == other.hashM * -426359943 && 1328281815 * hashH == other.hashH * 1328281815 && hashAKey * -611760253 == -611760253 * other.hashAKey) {
				return true;
			}
			return false;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wm.t(" + ')');
		}
	}

	/**
	 * Leaves every field at Java's default of zero.
	 */
	HashKey() {
		try {
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wm.<init>(" + ')');
		}
	}

	/**
	 * Asks ItemSelection for the current item definition and writes its flags, scaled by a
	 * constant, into the int stack. When there is no current item it writes 0, so one stack slot
	 * is filled in either case.
	 */
	static final void pushWidgetId(ScriptContext2 ctx, int unused) {
		try {
			ItemDefinition def = ItemSelection.current(1091963658);
			// The compound assignment updates ctx.intSp before the index is computed, so the slot
			// written comes from the advanced pointer, and the pointer stays advanced after the
			// write.
			ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = null == def ? 0 : -736802669 * def.flags;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wm.aru(" + ')');
		}
	}

	/**
	 * Builds a new 193-element array holding PacketType.type0 through type192 in ascending order.
	 * Every call allocates its own array, so a caller can reorder or overwrite it without
	 * affecting other callers.
	 */
	public static PacketType[] allCategories(byte unused) {
		try {
			return new PacketType[]{ PacketType.type0, PacketType.type1, PacketType.type2, PacketType.type3, PacketType.type4, PacketType.type5, PacketType.type6, PacketType.type7, PacketType.type8, PacketType.type9, PacketType.type10, PacketType.type11, PacketType.type12, PacketType.type13, PacketType.type14, PacketType.type15, PacketType.type16, PacketType.type17, PacketType.type18, PacketType.type19, PacketType.type20, PacketType.type21, PacketType.type22, PacketType.type23, PacketType.type24, PacketType.type25, PacketType.type26, PacketType.type27, PacketType.type28, PacketType.type29, PacketType.type30, PacketType.type31, PacketType.type32, PacketType.type33, PacketType.type34, PacketType.type35, PacketType.type36, PacketType.type37, PacketType.type38, PacketType.type39, PacketType.type40, PacketType.type41, PacketType.type42, PacketType.type43, PacketType.type44, PacketType.type45, PacketType.type46, PacketType.type47, PacketType.type48, PacketType.type49, PacketType.type50, PacketType.type51, PacketType.type52, PacketType.type53, PacketType.type54, PacketType.type55, PacketType.type56, PacketType.type57, PacketType.type58, PacketType.type59, PacketType.type60, PacketType.type61, PacketType.type62, PacketType.type63, PacketType.type64, PacketType.type65, PacketType.type66, PacketType.type67, PacketType.type68, PacketType.type69, PacketType.type70, PacketType.type71, PacketType.type72, PacketType.type73, PacketType.type74, PacketType.type75, PacketType.type76, PacketType.type77, PacketType.type78, PacketType.type79, PacketType.type80, PacketType.type81, PacketType.type82, PacketType.type83, PacketType.type84, PacketType.type85, PacketType.type86, PacketType.type87, PacketType.type88, PacketType.type89, PacketType.type90, PacketType.type91, PacketType.type92, PacketType.type93, PacketType.type94, PacketType.type95, PacketType.type96, PacketType.type97, PacketType.type98, PacketType.type99, PacketType.type100, PacketType.type101, PacketType.type102, PacketType.type103, PacketType.type104, PacketType.type105, PacketType.type106, PacketType.type107, PacketType.type108, PacketType.type109, PacketType.type110, PacketType.type111, PacketType.type112, PacketType.type113, PacketType.type114, PacketType.type115, PacketType.type116, PacketType.type117, PacketType.type118, PacketType.type119, PacketType.type120, PacketType.type121, PacketType.type122, PacketType.type123, PacketType.type124, PacketType.type125, PacketType.type126, PacketType.type127, PacketType.type128, PacketType.type129, PacketType.type130, PacketType.type131, PacketType.type132, PacketType.type133, PacketType.type134, PacketType.type135, PacketType.type136, PacketType.type137, PacketType.type138, PacketType.type139, PacketType.type140, PacketType.type141, PacketType.type142, PacketType.type143, PacketType.type144, PacketType.type145, PacketType.type146, PacketType.type147, PacketType.type148, PacketType.type149, PacketType.type150, PacketType.type151, PacketType.type152, PacketType.type153, PacketType.type154, PacketType.type155, PacketType.type156, PacketType.type157, PacketType.type158, PacketType.type159, PacketType.type160, PacketType.type161, PacketType.type162, PacketType.type163, PacketType.type164, PacketType.type165, PacketType.type166, PacketType.type167, PacketType.type168, PacketType.type169, PacketType.type170, PacketType.type171, PacketType.type172, PacketType.type173, PacketType.type174, PacketType.type175, PacketType.type176, PacketType.type177, PacketType.type178, PacketType.type179, PacketType.type180, PacketType.type181, PacketType.type182, PacketType.type183, PacketType.type184, PacketType.type185, PacketType.type186, PacketType.type187, PacketType.type188, PacketType.type189, PacketType.type190, PacketType.type191, PacketType.type192 };
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wm.t(" + ')');
		}
	}
}
