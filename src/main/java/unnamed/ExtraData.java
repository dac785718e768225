package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (EXTRA_DATA).
// part entities: the packet is the player update. decode(packet buffer, packet length) is the call
// PlayerSync.verifySyncEnd(bits, expected length) is written for (the movement passes, the update
// blocks, then the check that the read ended at the packet's length); nothing else called it and no
// other handler of the packet loop hands a whole packet's length to a player reader (inference).
public class ExtraData {

	static void decode(PacketBuffer buffer, int length, int dummy) {
		PlayerSync.verifySyncEnd((BitBuffer) buffer, length);
	}
}
