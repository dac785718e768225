package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** A channel list (NamedEntryList) read from its packet, then changed by an EntityUpdateAlt. */
public class CoreChannelUpdateTest {

	private static PacketBuffer channel(long key, long count) {
		PacketBuffer out = new PacketBuffer(256);
		out.writeByte(2, (byte) 0); // names are sent
		out.writeLong(key);
		out.writeLong(count);
		out.writeCStringChecked("chan", 0);
		out.writeByte(0, (byte) 0);
		out.writeByte(1, (byte) 0); // flags
		out.writeByte(2, (byte) 0); // key type
		out.writeShort(2);
		for (String name : new String[] { "ann", "bob" }) {
			out.writeCStringChecked(name, 0);
			out.writeByte(0, (byte) 0);
			out.writeShort(7);
		}
		return new PacketBuffer(java.util.Arrays.copyOf(out.buffer, out.position * -185904669));
	}

	private static PacketBuffer update(long key, long count) {
		PacketBuffer out = new PacketBuffer(256);
		out.writeLong(key);
		out.writeLong(count);
		out.writeByte(EntityUpdateAlt.KIND_ADD, (byte) 0);
		out.writeByte(255, (byte) 0);
		out.writeCStringChecked("cat", 0);
		out.writeShort(9);
		out.writeByte(3, (byte) 0);
		out.writeLong(0L);
		out.writeByte(EntityUpdateAlt.KIND_REMOVE, (byte) 0);
		out.writeShort(0); // removes "ann"
		out.writeByte(0, (byte) 0);
		out.writeByte(255, (byte) 0);
		out.writeByte(0, (byte) 0); // end
		return new PacketBuffer(java.util.Arrays.copyOf(out.buffer, out.position * -185904669));
	}

	@Test
	public void updateForTheNextCountChangesTheListInOrderAndCountsIt() {
		NamedEntryList list = new NamedEntryList(channel(42L, 5L));
		new EntityUpdateAlt(update(42L, 5L)).apply(list, 0);
		assertEquals(2, list.size * 233946487);
		assertEquals("bob", list.entries[0].name);
		assertEquals("cat", list.entries[1].name);
		assertEquals(9 * 2915379, list.entries[1].id);
		// a second update must carry the next count
		new EntityUpdateAlt(update(42L, 6L)).apply(list, 0);
		assertEquals("cat", list.entries[0].name);
	}

	@Test
	public void updateForAnotherListOrCountIsRefused() {
		NamedEntryList list = new NamedEntryList(channel(42L, 5L));
		for (long[] keyAndCount : new long[][] { { 43L, 5L }, { 42L, 4L } }) {
			try {
				new EntityUpdateAlt(update(keyAndCount[0], keyAndCount[1])).apply(list, 0);
				fail();
			} catch (RuntimeException expected) {
			}
		}
		assertEquals(2, list.size * 233946487);
		assertEquals("ann", list.entries[0].name);
	}
}
