package unnamed;

// The container (inventory) type whose slot count WorldDataLoader.countMissing reads (size, read * -2145465745),
// from the table Definitions.containers. Nothing decodes one or names its archive: its record format
// is absent, so decode does not run (as hv's default case for an opcode the program does not carry).
public class ContainerDefinition implements Codec {
	int size;

	@Override
	public void decode(PacketBuffer buffer, byte dummy) {
		throw new RuntimeException();
	}

	@Override
	public void init(int dummy) {
	}
}
