package unnamed;

/** The name ScriptOpcodeHandler uses for RefreshHelper.apply (opening the root interface). */
public class RootLoader {

	static void load(int group, int[] keys, int dummy) {
		RefreshHelper.apply(group, keys, dummy);
	}
}
