/*
 * Declares a cache contract that addresses long entries by an index and slot pair, with put,
 * update, lookup, count and upkeep operations.
 */
package unnamed;

public interface CacheControl {

	void clear();

	boolean putIfAbsent(int idx, int slot, long value);

	int getSize();

	void reset();

	int getCapacity();

	int getCount();

	boolean put(int idx, int slot, long value);

	boolean update(int idx, int slot, long value);

	long getStamp(int idx, int slot);

	long getKey(int idx, int slot);

	void compact();

	void trim();

	long getValue(int idx, int slot);
}
