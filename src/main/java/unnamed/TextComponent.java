package unnamed;

// Called only by ScriptOpcodeHandler (ATTACH_TEXT): the values the packet passes to JumpHelper.attach.
public class TextComponent {
	final int textId;
	final int textType;
	final int textValue;

	TextComponent(int textId, int textType, int textValue) {
		this.textId = textId;
		this.textType = textType;
		this.textValue = textValue;
	}
}
