/*
 * Declares the contract for a buffer-backed store: reading, writing and appending PacketBuffer
 * data, fetching bytes or chunks by index, reporting position, length, capacity and completion
 * state, and exposing OpcodeGroup and ActorController objects. Implementers supply every abstract
 * method. The only behaviour shown is in the two default methods, which forward to isSecondary and
 * getData, so overriding those two methods also changes what the defaults return.
 */
package unnamed;

public interface Storage {

	public void readBuffer(PacketBuffer arg0);

	public ScriptOps10 getStatus(byte arg0);

	public boolean isFinished(int arg0);

	public void writeBuffer(PacketBuffer arg0);

	public void appendBuffer(PacketBuffer arg0);

	public void update(int arg0);

	public int getOrder(int arg0);

	/**
	 * getKey is overloaded: a byte argument selects this int-returning form, while an int
	 * argument, including an uncast literal, selects the OpcodeGroup form below.
	 */
	public int getKey(byte arg0);

	public byte[] getData(int arg0, byte arg1);

	public PacketBuffer getChunk(int arg0, byte arg1);

	/**
	 * An int argument, such as an unsuffixed literal, binds to the default isStreaming(int) below
	 * and reaches isSecondary. Only a byte-typed argument reaches this abstract method.
	 */
	public boolean isStreaming(byte arg0);

	public boolean isChunkReady(int arg0, int arg1);

	public int getChunkCount(int arg0);

	public void setFinished(boolean arg0, int arg1);

	public PacketBuffer createBuffer(int arg0);

	public void open();

	public void close();

	public void put(PacketBuffer arg0, int arg1);

	public ActorController getController();

	public boolean isOpen();

	public boolean isClosed();

	public byte[] readBytes(int arg0);

	public byte[] fetchBytes(int arg0);

	public void setActive(boolean arg0);

	public byte[] loadBytes(int arg0);

	public OpcodeGroup getGroup();

	public OpcodeGroup getFirstGroup();

	public OpcodeGroup getLastGroup();

	public OpcodeGroup getCurrentGroup();

	public int getOffset();

	public int getLength();

	public int getLimit();

	public ActorController create(int arg0);

	public int getPosition();

	public int getCapacity();

	public boolean isEmpty();

	public int getRemaining();

	public boolean isValid(int arg0);

	public PacketBuffer readBufferAt(int arg0);

	public ActorController currentController();

	public PacketBuffer copyBuffer(int arg0);

	public PacketBuffer newBuffer(int arg0);

	public boolean isSecondary(int arg0);

	public boolean isComplete(int arg0);

	public boolean isFull();

	public int getStart();

	public int getEnd();

	public void handleBuffer(PacketBuffer arg0);

	public OpcodeGroup getKey(int arg0);

	public int getVersion();

	public ScriptOps10 currentOps();

	// The names other callers use for isSecondary (ActorController) and getData
	// (ByteSourceAdapter), same dummy arguments.
	default boolean isStreaming(int arg0) {
		// The argument passes through unchanged, so the result is exactly isSecondary's.
		return this.isSecondary(arg0);
	}

	default byte[] fetch(int arg0, byte arg1) {
		// Both arguments are forwarded as they are, so fetch adds no behaviour of its own.
		return this.getData(arg0, arg1);
	}
}
