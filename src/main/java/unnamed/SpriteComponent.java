package unnamed;

// Called only by ScriptOpcodeHandler (ATTACH_SPRITE): the values the packet passes to JumpHelper.attach.
public class SpriteComponent {
	final int spriteId;
	final int spriteType;
	final int spriteValue;

	SpriteComponent(int spriteId, int spriteType, int spriteValue) {
		this.spriteId = spriteId;
		this.spriteType = spriteType;
		this.spriteValue = spriteValue;
	}
}
