package unnamed;

// Called only by ScriptOpcodeHandler's MAP_LOAD packet: the map the packet
// describes, decoded, keyed, and loaded into the world by World.getLoader's loader (this class, as no other
// is known). The program does not carry its encoding or the load; like hv's default case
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
