package unnamed;

// Called only by ScriptOpcodeHandler (RAW_DATA: a flag byte, then the rest of the packet). The world list's chunks.
// ItemSorter.loadItemsFromBytes (and its two copies) are the only other static (boolean, byte[]) methods, and only
// this class calls one: each call appends a chunk, and the flag ends the list, which is then decoded (SeededMixer.validateStream:
// version 2, the locations and worlds, the checksum that script op 987 sends back with its request,
// StateKind.opRequestReconnect) and the sorted world list rebuilt.
public class DataReceiver {

	static void receive(boolean flag, byte[] data, byte dummy) {
		ItemSorter.loadItemsFromBytes(flag, data);
	}
}
