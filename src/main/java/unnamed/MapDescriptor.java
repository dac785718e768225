package unnamed;

// part scripts: written for ScriptOpcodeHandler's MAP_LOAD packet, the only caller: the map the packet
// describes, decoded, keyed, and loaded into the world by World.getLoader's loader (this class, as no other
// is known). No file shows its encoding or the load: absent from the first commit; like hv's default case
// for an opcode the program does not carry, it does not run.
public class MapDescriptor {

	boolean decode(PacketBuffer buffer, int dummy) {
		throw new RuntimeException();
	}

	int getKey(int dummy) {
		throw new RuntimeException();
	}

	void load(World world, MapDescriptor descriptor, int key, int dummy) {
		throw new RuntimeException();
	}
}
