package unnamed;

/**
 * One group asked of the update server. key holds the archive in its high half and the group in
 * its low half; high marks an urgent request. data receives the container as it arrives, with
 * padding spare bytes left at its end; waiting stays true until the last byte is in.
 */
public class Request extends LinkNode2 {
	boolean high;
	byte padding;
	volatile PacketBuffer data;
	volatile boolean waiting = true;
}
