package unnamed;

// part scripts: NetworkScripts.setMembership (script op ScriptOps9.popVisibilityFlag) notifies here when its flag changes.
// op popVisibilityFlag's change hook: absent from the first commit; no file shows what it does (an opcode the program
// does not carry, as hv's default case).
class ScriptNotifier {

	static void notifyChange(int dummy) {
		throw new RuntimeException();
	}
}
