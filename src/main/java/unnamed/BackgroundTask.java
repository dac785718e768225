package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (START_TASK): the packet keeps the task in current and
// runs it on a thread of its own at the lowest priority. What the task does with the value is absent from the
// first commit (no file shows it); like hv's default case for an opcode the program does not carry, it does
// not run.
public class BackgroundTask implements Runnable {
	static BackgroundTask current;

	final int value;

	BackgroundTask(int value) {
		this.value = value;
	}

	public void run() {
		throw new RuntimeException();
	}
}
