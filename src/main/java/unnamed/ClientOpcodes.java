package unnamed;

/**
 * Names for outgoing packet kinds (Category2) that a sender uses under a name of its own. A protocol
 * choice, made here once so the server stand-in can share it:
 *
 *   TYPED_ACTION = Category2.kind17 (declared size 7): ConnectionPool.opSendTypedAction writes a step-kind
 *   byte, a short and an int (7 bytes); kind17 is the first unused kind of that size (others: 24, 29, 48,
 *   81, 98, 113).
 */
public class ClientOpcodes {
	static final Category2 TYPED_ACTION = Category2.kind17;
}
