package unnamed;

/**
 * The size XpTable.writeBitset gives the bitset of a set of ids: one bit per id, eight ids to a
 * byte, so as many bytes as reach the highest id (0 for an empty set, and writeBitset then writes
 * nothing after the count).
 */
public class BitsetUtil {

	static int byteCount(Iterable iterable, int dummy) {
		try {
			int highest = -1;
			for (Object entry : iterable) {
				int id = ((IdEntity) entry).getId();
				if (id > highest) {
					highest = id;
				}
			}
			return highest < 0 ? 0 : highest / 8 + 1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "BitsetUtil.byteCount(" + ')');
		}
	}
}
