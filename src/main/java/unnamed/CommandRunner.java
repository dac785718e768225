package unnamed;

// The console command runner, called by ScriptOpcodeHandler (RUN_COMMAND) and ArrayItemIterator
// (its teleport log); ChatInput's ChatCommands.process and SlotList's CommandDispatcher.dispatch pass the same
// 2008672007 dummy and are the same call.
// A packet action the program does not carry. Like hv's default case
// for an opcode the program does not carry, it does not run.
public class CommandRunner {

	static void execute(String command, boolean first, boolean second, int dummy) {
		throw new RuntimeException();
	}

	// RichText's script op (ConfigHolder.commands, dummy 1736216336) runs a command
	// as the RUN_COMMAND packet does (no flags set).
	void execute(String command, int dummy) {
		execute(command, false, false, 2008672007);
	}
}
