package unnamed;

/**
 * An entry of client.inputQueue, the input GameLoop.processGameTick takes each tick and hands to
 * Engine.instance.inputHandler. Nothing queues one (the queue is empty; the handler gets null).
 */
public class PendingInput extends LinkedNode {
}
