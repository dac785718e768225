/*
 * Holds one indexed resource: a byte array fetched from a FileStore and, when a NodeCache is
 * given, a list of PacketBuffer chunks kept in that cache under the same index. Loading moves the
 * state from MIDDLE to RIGHT once the loader returns data, and the listener hears of each load and
 * of many reads and writes. Chunk appends, reads and counts all go through getList, which creates
 * the cached list on demand, and through storeList, which switches caching off for good once the
 * list outgrows the cache. Static helpers at the end work a script's stacks, compute an elevation
 * angle and route a status code.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ResourceBuffer implements Storage {

	/**
	 * Shared store for the chunk list, and the lock for all access to it; with a null cache,
	 * appends do nothing and chunk reads return null, zero or false.
	 */
	NodeCache cache;

	/**
	 * Stored as the constructor's product; every index getter and every cache key read it back
	 * with the same expression, so they always agree.
	 */
	int index;

	/**
	 * While true, each chunk-appending method throws a RuntimeException. It is reset to false when
	 * caching is switched off, and when isFinished or isOpen finds the list null or empty.
	 */
	boolean readOnly;

	FileStore loader;

	RenderBackend context;

	ScriptOps10 state;

	LoadListener listener;

	/**
	 * Updated from each appended packet's buffer length and passed on to storeList to decide
	 * whether the list still fits the cache; it returns to zero when caching is switched off.
	 */
	int totalBytes;

	/**
	 * Null until a load succeeds; the byte getters return it as is, so callers must handle null.
	 */
	byte[] data;

	/**
	 * Cleared only when the list outgrows the cache. Once it is false, getList returns null, so
	 * appends do nothing and chunk reads report null, zero or false.
	 */
	boolean available;

	/**
	 * True only when the list reaches position and holds a non-null entry there; unlike the chunk
	 * getters it sends no listener notice, and isValid and isComplete are the same. A negative
	 * position passes the size test and reaches List.get, which throws.
	 */
	@Override
	public boolean isChunkReady(int position, int check) {
		if (this.cache == null) {
			return false;
		}
		boolean present = false;
		synchronized (this.cache) {
			List entries = this.getList(-1188484180);
			if (entries != null && entries.size() > position) {
				present = entries.get(position) != null;
			}
		}
		return present;
	}

	/**
	 * Performs the same steps as open and close; once the state is RIGHT, further calls do
	 * nothing.
	 */
	@Override
	public void update(int check) {
		// Loads only while MIDDLE. A null from the loader leaves the state MIDDLE, so a later
		// call tries again.
		if (ScriptOps10.MIDDLE == this.state) {
			byte[] loaded = this.loader.lookupFileData(this.index * 1924526813, -1045528107);
			if (loaded != null) {
				this.data = loaded;
				// The hook runs before the state becomes RIGHT, so it still sees MIDDLE; the
				// listener is told only after data and state are both set.
				this.onDataLoaded((byte) -78);
				this.state = ScriptOps10.RIGHT;
				if (this.listener != null) {
					this.listener.onEntityLoaded(this, loaded.length, 1924526813 * this.index, false, 725421485);
				}
			}
		}
	}

	void onDataReady() {
	}

	void onDataAttached() {
	}

	@Override
	public boolean isSecondary(int check) {
		return false;
	}

	/**
	 * Empty by default; update, open and close call it right after data is set.
	 */
	void onDataLoaded(byte check) {
	}

	/**
	 * Returns the same value as getKey(byte), getLimit, getPosition, getStart and getVersion,
	 * which is also the key of the cached chunk list.
	 */
	@Override
	public int getOffset() {
		return this.index * 1924526813;
	}

	/**
	 * Length of the loaded data, or 0 before any load; getLength computes the same.
	 */
	@Override
	public int getOrder(int check) {
		if (this.data != null) {
			return this.data.length;
		}
		return 0;
	}

	/**
	 * This and every other group getter return OpcodeGroup.ONE.
	 */
	@Override
	public OpcodeGroup getKey(int check) {
		return OpcodeGroup.ONE;
	}

	@Override
	public int getKey(byte check) {
		return this.index * 1924526813;
	}

	/**
	 * Shared by readBuffer, writeBuffer, appendBuffer and handleBuffer, which run the same steps.
	 * The listener is told first, so it hears of the call even when readOnly then throws. The
	 * packet is added to the cached list, totalBytes is updated from its buffer length, and
	 * storeList either stores the list again or switches caching off.
	 */
	@Override
	public void put(PacketBuffer packet, int check) {
		if (this.cache == null) {
			return;
		}
		if (this.listener != null) {
			this.listener.onEntityRemoved(this, (byte) 2);
		}
		if (this.readOnly) {
			throw new RuntimeException("");
		}
		synchronized (this.cache) {
			List entries = this.getList(-1188484180);
			if (entries != null) {
				entries.add(packet);
				this.totalBytes += -303871569 * packet.buffer.length;
				this.storeList(entries, this.totalBytes * -465588913, 966379403);
			}
		}
	}

	/**
	 * Returns the chunk at position, or null when there is no cache, caching is off or position is
	 * past the end; the listener is notified before the lookup. createBuffer, readBufferAt,
	 * copyBuffer and newBuffer do the same.
	 */
	@Override
	public PacketBuffer getChunk(int position, byte check) {
		if (this.cache == null) {
			return null;
		}
		PacketBuffer entry = null;
		if (this.listener != null) {
			this.listener.onEntityRemoved(this, (byte) 2);
		}
		synchronized (this.cache) {
			List entries = this.getList(-1188484180);
			if (entries != null && entries.size() > position) {
				entry = (PacketBuffer) entries.get(position);
			}
		}
		return entry;
	}

	/**
	 * isEmpty, isSecondary and isClosed are constant false.
	 */
	@Override
	public boolean isEmpty() {
		return false;
	}

	/**
	 * Same test as isFull: a cache exists and caching has not been switched off.
	 */
	@Override
	public boolean isStreaming(byte check) {
		return this.cache != null && this.available;
	}

	/**
	 * Number of cached chunks, or 0 with no cache or with caching off; getCapacity, getRemaining
	 * and getEnd compute the same.
	 */
	@Override
	public int getChunkCount(int check) {
		if (this.cache == null) {
			return 0;
		}
		int count = 0;
		synchronized (this.cache) {
			List entries = this.getList(-1188484180);
			if (entries != null) {
				count = entries.size();
			}
		}
		return count;
	}

	/**
	 * Notifies the listener, then sets the flag that blocks appends; setActive does the same.
	 */
	@Override
	public void setFinished(boolean readOnly, int check) {
		if (null != this.listener) {
			this.listener.onEntityRemoved(this, (byte) 2);
		}
		this.readOnly = readOnly;
	}

	@Override
	public OpcodeGroup getGroup() {
		return OpcodeGroup.ONE;
	}

	// Caches the list if it fits the cache's capacity, otherwise stops caching.
	void storeList(List entries, int size, int check) {
		// The old entry is removed before the size test, so an oversize list leaves nothing
		// cached, while a null list or a negative size skips every step. For example, a size of
		// 1100 against a cache total of 1000 removes the list, clears available and readOnly and
		// zeroes totalBytes, so later getList calls return null.
		if (this.cache != null && null != entries && size >= 0) {
			synchronized (this.cache) {
				this.cache.removeKey(1924526813 * this.index);
				if (size <= this.cache.getTotal(1409155601)) {
					this.cache.putN(entries, 1924526813 * this.index, size, -1226267209);
				} else {
					this.available = false;
					this.readOnly = false;
					this.totalBytes = 0;
				}
			}
		}
	}

	/**
	 * Returns the cached list for this index, creating an empty one and caching it with size 0
	 * when none is found, so while caching is on callers always get a non-null list. available is
	 * checked again inside the lock, where storeList clears it, so a list is not recreated after
	 * another thread has switched caching off.
	 */
	List getList(int check) {
		if (null != this.cache && this.available) {
			Object found = null;
			List entries;
			synchronized (this.cache) {
				entries = (List) this.cache.takeValue(this.index * 1924526813);
				if (null == entries && this.available) {
					entries = new ArrayList<>();
					this.cache.putN(entries, this.index * 1924526813, 0, -1226267209);
				}
			}
			return entries;
		}
		return null;
	}

	/**
	 * Notifies the listener, then returns data, which is null before a load; fetchBytes, loadBytes
	 * and getData behave the same.
	 */
	@Override
	public byte[] readBytes(int check) {
		if (this.listener != null) {
			this.listener.onEntityRemoved(this, (byte) 2);
		}
		return this.data;
	}

	@Override
	public OpcodeGroup getFirstGroup() {
		return OpcodeGroup.ONE;
	}

	/**
	 * Each call builds a new ActorController on the render context and begins it with this buffer;
	 * getController and currentController do the same, so no controller is shared between calls.
	 */
	@Override
	public ActorController create(int check) {
		ActorController controller = new ActorController(this.context);
		controller.begin(this, 937834506);
		return controller;
	}

	@Override
	public ActorController getController() {
		ActorController controller = new ActorController(this.context);
		controller.begin(this, 937834506);
		return controller;
	}

	/**
	 * Performs the same load attempt as update and close.
	 */
	@Override
	public void open() {
		if (ScriptOps10.MIDDLE == this.state) {
			byte[] loaded = this.loader.lookupFileData(this.index * 1924526813, -1665844224);
			if (null != loaded) {
				this.data = loaded;
				this.onDataLoaded((byte) -32);
				this.state = ScriptOps10.RIGHT;
				if (this.listener != null) {
					this.listener.onEntityLoaded(this, loaded.length, 1924526813 * this.index, false, 623701522);
				}
			}
		}
	}

	@Override
	public boolean isClosed() {
		return false;
	}

	void onDataStored() {
	}

	@Override
	public boolean isFull() {
		return this.cache != null && this.available;
	}

	/**
	 * A null listener skips every notice, and a null cache turns every chunk method into a no-op.
	 */
	public ResourceBuffer(FileStore loader, int index, RenderBackend context, LoadListener listener, NodeCache cache) {
		this.state = ScriptOps10.LEFT;
		this.loader = loader;
		this.index = index * 36533621;
		this.context = context;
		this.listener = listener;
		this.cache = cache;
		// Caching starts enabled only when a cache was given. The state moves from LEFT to
		// MIDDLE before any load.
		this.available = this.cache != null;
		this.state = ScriptOps10.MIDDLE;
	}

	@Override
	public byte[] fetchBytes(int check) {
		if (this.listener != null) {
			this.listener.onEntityRemoved(this, (byte) 2);
		}
		return this.data;
	}

	@Override
	public byte[] loadBytes(int check) {
		if (this.listener != null) {
			this.listener.onEntityRemoved(this, (byte) 2);
		}
		return this.data;
	}

	@Override
	public int getCapacity() {
		if (this.cache == null) {
			return 0;
		}
		int count = 0;
		synchronized (this.cache) {
			List entries = this.getList(-1188484180);
			if (entries != null) {
				count = entries.size();
			}
		}
		return count;
	}

	@Override
	public int getLength() {
		if (this.data != null) {
			return this.data.length;
		}
		return 0;
	}

	@Override
	public void readBuffer(PacketBuffer packet) {
		if (this.cache == null) {
			return;
		}
		if (this.listener != null) {
			this.listener.onEntityRemoved(this, (byte) 2);
		}
		if (this.readOnly) {
			throw new RuntimeException("");
		}
		synchronized (this.cache) {
			List entries = this.getList(-1188484180);
			if (entries != null) {
				entries.add(packet);
				this.totalBytes += -303871569 * packet.buffer.length;
				this.storeList(entries, this.totalBytes * -465588913, 980810992);
			}
		}
	}

	@Override
	public OpcodeGroup getLastGroup() {
		return OpcodeGroup.ONE;
	}

	@Override
	public ActorController currentController() {
		ActorController controller = new ActorController(this.context);
		controller.begin(this, 937834506);
		return controller;
	}

	/**
	 * Reports the append-blocking flag, first clearing it when the list is null or empty, so it
	 * reads false with no cache, with caching off, or before any chunk is added; isOpen is the
	 * same. It sends no listener notice.
	 */
	@Override
	public boolean isFinished(int check) {
		if (this.cache == null) {
			return false;
		}
		List entries = this.getList(-1188484180);
		if (entries == null || entries.size() <= 0) {
			this.readOnly = false;
		}
		return this.readOnly;
	}

	@Override
	public int getLimit() {
		return this.index * 1924526813;
	}

	@Override
	public int getPosition() {
		return this.index * 1924526813;
	}

	@Override
	public int getStart() {
		return this.index * 1924526813;
	}

	/**
	 * Performs the same load attempt as update and open; it releases nothing.
	 */
	@Override
	public void close() {
		if (ScriptOps10.MIDDLE == this.state) {
			byte[] loaded = this.loader.lookupFileData(this.index * 1924526813, -1970579603);
			if (null != loaded) {
				this.data = loaded;
				this.onDataLoaded((byte) -15);
				this.state = ScriptOps10.RIGHT;
				if (this.listener != null) {
					this.listener.onEntityLoaded(this, loaded.length, 1924526813 * this.index, false, -2078917082);
				}
			}
		}
	}

	@Override
	public int getVersion() {
		return this.index * 1924526813;
	}

	@Override
	public OpcodeGroup getCurrentGroup() {
		return OpcodeGroup.ONE;
	}

	/**
	 * The state is LEFT only inside the constructor, so callers see MIDDLE until a load succeeds
	 * and RIGHT after it; currentOps returns the same field.
	 */
	@Override
	public ScriptOps10 getStatus(byte check) {
		return this.state;
	}

	@Override
	public void writeBuffer(PacketBuffer packet) {
		if (this.cache == null) {
			return;
		}
		if (this.listener != null) {
			this.listener.onEntityRemoved(this, (byte) 2);
		}
		if (this.readOnly) {
			throw new RuntimeException("");
		}
		synchronized (this.cache) {
			List entries = this.getList(-1188484180);
			if (entries != null) {
				entries.add(packet);
				this.totalBytes += -303871569 * packet.buffer.length;
				this.storeList(entries, this.totalBytes * -465588913, 875106874);
			}
		}
	}

	@Override
	public void appendBuffer(PacketBuffer packet) {
		if (this.cache == null) {
			return;
		}
		if (this.listener != null) {
			this.listener.onEntityRemoved(this, (byte) 2);
		}
		if (this.readOnly) {
			throw new RuntimeException("");
		}
		synchronized (this.cache) {
			List entries = this.getList(-1188484180);
			if (entries != null) {
				entries.add(packet);
				this.totalBytes += -303871569 * packet.buffer.length;
				this.storeList(entries, this.totalBytes * -465588913, 300329313);
			}
		}
	}

	@Override
	public PacketBuffer createBuffer(int position) {
		if (this.cache == null) {
			return null;
		}
		PacketBuffer entry = null;
		if (this.listener != null) {
			this.listener.onEntityRemoved(this, (byte) 2);
		}
		synchronized (this.cache) {
			List entries = this.getList(-1188484180);
			if (entries != null && entries.size() > position) {
				entry = (PacketBuffer) entries.get(position);
			}
		}
		return entry;
	}

	@Override
	public PacketBuffer readBufferAt(int position) {
		if (this.cache == null) {
			return null;
		}
		PacketBuffer entry = null;
		if (this.listener != null) {
			this.listener.onEntityRemoved(this, (byte) 2);
		}
		synchronized (this.cache) {
			List entries = this.getList(-1188484180);
			if (entries != null && entries.size() > position) {
				entry = (PacketBuffer) entries.get(position);
			}
		}
		return entry;
	}

	@Override
	public PacketBuffer copyBuffer(int position) {
		if (this.cache == null) {
			return null;
		}
		PacketBuffer entry = null;
		if (this.listener != null) {
			this.listener.onEntityRemoved(this, (byte) 2);
		}
		synchronized (this.cache) {
			List entries = this.getList(-1188484180);
			if (entries != null && entries.size() > position) {
				entry = (PacketBuffer) entries.get(position);
			}
		}
		return entry;
	}

	@Override
	public PacketBuffer newBuffer(int position) {
		if (this.cache == null) {
			return null;
		}
		PacketBuffer entry = null;
		if (this.listener != null) {
			this.listener.onEntityRemoved(this, (byte) 2);
		}
		synchronized (this.cache) {
			List entries = this.getList(-1188484180);
			if (entries != null && entries.size() > position) {
				entry = (PacketBuffer) entries.get(position);
			}
		}
		return entry;
	}

	@Override
	public boolean isValid(int position) {
		if (this.cache == null) {
			return false;
		}
		boolean present = false;
		synchronized (this.cache) {
			List entries = this.getList(-1188484180);
			if (entries != null && entries.size() > position) {
				present = entries.get(position) != null;
			}
		}
		return present;
	}

	@Override
	public void handleBuffer(PacketBuffer packet) {
		if (this.cache == null) {
			return;
		}
		if (this.listener != null) {
			this.listener.onEntityRemoved(this, (byte) 2);
		}
		if (this.readOnly) {
			throw new RuntimeException("");
		}
		synchronized (this.cache) {
			List entries = this.getList(-1188484180);
			if (entries != null) {
				entries.add(packet);
				this.totalBytes += -303871569 * packet.buffer.length;
				this.storeList(entries, this.totalBytes * -465588913, 220843328);
			}
		}
	}

	@Override
	public boolean isComplete(int position) {
		if (this.cache == null) {
			return false;
		}
		boolean present = false;
		synchronized (this.cache) {
			List entries = this.getList(-1188484180);
			if (entries != null && entries.size() > position) {
				present = entries.get(position) != null;
			}
		}
		return present;
	}

	@Override
	public byte[] getData(int check, byte flag) {
		if (this.listener != null) {
			this.listener.onEntityRemoved(this, (byte) 2);
		}
		return this.data;
	}

	@Override
	public int getRemaining() {
		if (this.cache == null) {
			return 0;
		}
		int count = 0;
		synchronized (this.cache) {
			List entries = this.getList(-1188484180);
			if (entries != null) {
				count = entries.size();
			}
		}
		return count;
	}

	@Override
	public int getEnd() {
		if (this.cache == null) {
			return 0;
		}
		int count = 0;
		synchronized (this.cache) {
			List entries = this.getList(-1188484180);
			if (entries != null) {
				count = entries.size();
			}
		}
		return count;
	}

	@Override
	public void setActive(boolean readOnly) {
		if (null != this.listener) {
			this.listener.onEntityRemoved(this, (byte) 2);
		}
		this.readOnly = readOnly;
	}

	@Override
	public boolean isOpen() {
		if (this.cache == null) {
			return false;
		}
		List entries = this.getList(-1188484180);
		if (entries == null || entries.size() <= 0) {
			this.readOnly = false;
		}
		return this.readOnly;
	}

	// Caches the list if it fits the cache's capacity, otherwise stops caching.
	void commitList(List entries, int size) {
		if (this.cache != null && null != entries && size >= 0) {
			synchronized (this.cache) {
				this.cache.removeKey(1924526813 * this.index);
				if (size <= this.cache.getTotal(1945621716)) {
					this.cache.putN(entries, 1924526813 * this.index, size, -1226267209);
				} else {
					this.available = false;
					this.readOnly = false;
					this.totalBytes = 0;
				}
			}
		}
	}

	/**
	 * Same lookup-or-create as getList, without the extra argument.
	 */
	List entries() {
		if (null != this.cache && this.available) {
			Object found = null;
			List entries;
			synchronized (this.cache) {
				entries = (List) this.cache.takeValue(this.index * 1924526813);
				if (null == entries && this.available) {
					entries = new ArrayList<>();
					this.cache.putN(entries, this.index * 1924526813, 0, -1226267209);
				}
			}
			return entries;
		}
		return null;
	}

	@Override
	public ScriptOps10 currentOps() {
		return this.state;
	}

	/**
	 * Reads the entry from the secondary loader when the script is active and from the primary one
	 * otherwise, then pushes a value derived from it onto the int stack.
	 */
	static final void pushEntryValue(ScriptContext2 script, byte check) {
		SceneObjectDef entry = (script.active ? script.secondaryLoader : script.primaryLoader).entry;
		script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = entry.value * 2073033379;
	}

	/**
	 * Pops the object id and param id from two consecutive stack slots. The param's type decides
	 * the result: a default type pushes the object's string param onto the object stack, passing
	 * the type's name, and any other type pushes the int param onto the int stack, passing the
	 * type's intValue.
	 */
	static final void getObjectParam(ScriptContext2 script, byte check) {
		script.intSp -= -1816921966;
		int objectId = script.intStack[script.intSp * 717927929];
		int paramId = script.intStack[script.intSp * 717927929 + 1];
		ObjectType paramType = (ObjectType) ColorSource.renderCache.get(paramId, 250796800);
		if (paramType.isDefaultType((short) 255)) {
			script.objStack[(script.objSp += 1600226731) * -520794877 - 1] = ((ObjectDefinition) ClientConstants.modelCache.get(objectId, 1607127826)).getParamString(paramId, paramType.name, 1122388374);
		} else {
			script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = ((ObjectDefinition) ClientConstants.modelCache.get(objectId, 518341123)).getParamInt(paramId, paramType.intValue * 1875093329, -1835291372);
		}
	}

	// Npc's name for getElevation.
	public static float elevationAngle(Matrix42 rotation, int check) { return getElevation(rotation, check); }

	// Angle between the rotated z axis and the horizontal plane.
	public static float getElevation(Matrix42 rotation, int check) {
		// Rotates the unit z vector and returns pi/2 minus the acos of its z part, which equals
		// its arcsine. With no rotation z is 1, giving pi/2 (about 1.5708); laying the axis flat
		// gives z 0 and an angle of 0; pointing it straight down gives -pi/2. The vector is
		// released only after z is read.
		Coordinates axis = Coordinates.create(0.0F, 0.0F, 1.0F);
		axis.rotate(rotation);
		double angle = 1.5707963267948966D - Math.acos((double) axis.z);
		axis.release();
		return (float) angle;
	}

	/**
	 * In client states that isTypeFlag rejects, the status code only gets setStateM and is not
	 * queued; otherwise it is enqueued on the shared request handler.
	 */
	public static void sendMessage(AbstractStatusCodes statusCode, int opcode) {
		if (!FieldDefinition.isTypeFlag(client.clientState * 175711435, (byte) -17)) {
			statusCode.setStateM((byte) -115);
			return;
		}
		ClientSync.requestHandler.enqueue(statusCode, -872860961);
	}
}
