package unnamed;

public class LocType implements Codec {
	LocType(int id, ClipboardReader store, ItemList list) {
	}
	public void decode(PacketBuffer buffer, byte dummy) {
	}
	public void init(int dummy) {
	}
}
