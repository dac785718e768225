package unnamed;

// The node ComponentDecoder.pushWorldProperty reads from client.worldMap.
/**
 * One int kept under a key in a NodeTable (IntegerTable): what the world-property script ops push.
 */
public class IntegerNode extends LinkedNode {
	int value;

	IntegerNode(int value) {
		this.value = value;
	}

	int value(int dummy) {
		return this.value;
	}
}
