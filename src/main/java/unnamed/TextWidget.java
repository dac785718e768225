/*
 * A widget read from a packet stream that sets a hint on the actor of one WorldLoader.groupDefs
 * entry. It passes the stored name, level and size, with a fixed 0 between level and size,
 * whenever execute, finish or process runs. A static helper opens a script against a host and port
 * taken from the client.
 */
package unnamed;

public class TextWidget extends Widget {

	int index;
	final int size;
	final int level;
	final String name;

	@Override
	public void execute() {
		WorldLoader.groupDefs[350411077 * this.index].getActor(-1012043543).setHint(this.name, this.level * -511060563, 0, this.size * -1467511865, (byte) -127);
	}

	@Override
	public void process(byte b) {
		try {
			WorldLoader.groupDefs[350411077 * this.index].getActor(-1012043543).setHint(this.name, this.level * -511060563, 0, this.size * -1467511865, (byte) -121);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afh.n(" + ')');
		}
	}

	@Override
	public void finish() {
		WorldLoader.groupDefs[350411077 * this.index].getActor(-1012043543).setHint(this.name, this.level * -511060563, 0, this.size * -1467511865, (byte) -32);
	}

	TextWidget(PacketBuffer stream) {
		super(stream);

		try {
			// Stream order is an int index, a C string name, a byte level, then an int size.
			this.index = stream.readInt(68322986) * -347483763;
			this.name = stream.readCString(1511713920);
			this.level = stream.readByte(-178178106) * 805066277;
			this.size = stream.readInt(-2018474623) * 605603319;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afh.<init>(" + ')');
		}
	}

	public static final void openWindow(int dummy) {
		try {
			// A null hostOverride falls back to Player.getHost. The port comes from
			// client.hostPort either way, and the flag passed is always false.
			ScriptDef.openScript(client.hostOverride != null?client.hostOverride:Player.getHost((byte) 16), false, client.hostPort, -763950395);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afh.el(" + ')');
		}
	}
}
