package unnamed;

// Cutscene step type 20 (Widget's and KeyPair.createHandler's case 20): a step the program does not carry (its
// record layout and what it does are not known). Like hv's default case for an opcode the program does not carry,
// decoding it does not run.
public class WidgetCommand extends Widget {

	WidgetCommand(PacketBuffer buffer) {
		super(buffer);
		throw new RuntimeException();
	}

	@Override
	public void process(byte arg) {
		throw new RuntimeException();
	}

	@Override
	public void execute() {
		throw new RuntimeException();
	}

	@Override
	public void finish() {
		throw new RuntimeException();
	}
}
