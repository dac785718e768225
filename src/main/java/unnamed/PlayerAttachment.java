package unnamed;

// part scripts: the type of Player.attachment, which op 1024 (SlotCache.pushClientFlag) tests for being present and
// active. No file shows more of it or sets one (inference: the one member the op reads).
public class PlayerAttachment {
	boolean active;
}
