package unnamed;

// The type of Player.attachment, which op 1024 (SlotCache.pushClientFlag) tests for being present and
// active. Nothing sets one; it has the one member the op reads.
public class PlayerAttachment {
	boolean active;
}
