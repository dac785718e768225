package unnamed;

// NetworkScripts.setMembership (script op ScriptOps9.popVisibilityFlag) notifies here when its flag changes. op
// popVisibilityFlag's change hook: a step the program does not carry; like hv's default case, it
// throws.
class ScriptNotifier {

	static void notifyChange(int dummy) {
		throw new RuntimeException();
	}
}
