package unnamed;

/** The name NameResolver uses for RefreshHelper.apply (opening the root interface). */
public class InterfaceOpener {

	static void open(int group, int[] keys, int dummy) {
		RefreshHelper.apply(group, keys, dummy);
	}
}
