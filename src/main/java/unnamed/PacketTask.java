package unnamed;

/**
 * A report or action queued in TaskQueue.pending and sent over the game connection once the
 * client is in a state that has one. execute and send write the same packet.
 */
public interface PacketTask {

	void execute(int dummy);

	void send();
}
