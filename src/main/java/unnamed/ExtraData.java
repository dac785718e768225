package unnamed;

// Called only by ScriptOpcodeHandler (EXTRA_DATA).
// The packet is the player update. decode(packet buffer, packet length) is the call
// PlayerSync.verifySyncEnd(bits, expected length) is made for (the movement passes, the update
// blocks, then the check that the read ended at the packet's length); nothing else called it and no
// other handler of the packet loop hands a whole packet's length to a player reader (inference).
public class ExtraData {

	static void decode(PacketBuffer buffer, int length, int dummy) {
		PlayerSync.verifySyncEnd((BitBuffer) buffer, length);
	}
}
