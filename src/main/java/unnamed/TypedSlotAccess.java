/*
 * Declares access to stored values by integer key, with getters and setters for int, long and
 * Object values plus removal and whole-store reset operations, and it is iterable through the raw
 * Iterable type. Several setters for the same value type differ only in name, and some take an
 * extra flag argument to which the interface gives no meaning.
 */
package unnamed;

public interface TypedSlotAccess extends Iterable {

	public int getIntWithFlag(int key, short flag);

	public void setIntTriple(int key, int value, int flag);

	public long getLongPair(int key, int flag);

	public void setLongAt(int key, long value);

	public Object getObjectAt(int key, byte flag);

	public void setObjectWithInt(int key, Object value, int flag);

	public int getIntAt(int key);

	public void setIntPair(int key, int value);

	public void setIntSecond(int key, int value);

	public void setIntThird(int key, int value);

	public long getLongAt(int key);

	public void setLongSecond(int key, long value);

	public void setObjectAt(int key, Object value);

	public void setLongThird(int key, long value);

	public void setLongFourth(int key, long value);

	public void setLongFifth(int key, long value);

	public void clearAll();

	public void setFlagByte(byte flag);

	public void setLongSixth(int key, long value);

	public void setObjectSecond(int key, Object value);

	public void setObjectThird(int key, Object value);

	public void removeAt(int key);

	public void setLongSeventh(int key, long value);

	public int getIntSecond(int key);

	public int getIntThird(int key);

	public Object getObjectSecond(int key);

	public void resetAll();
}
