package unnamed;

/**
 * One key event as the shell's key listener queued it (client.keyEvents): the key's code, the
 * character it typed (0 where it typed none) and the modifier keys held.
 */
public class PlayerEntity {
	final int keyCode;
	final char keyChar;
	final int modifiers;

	PlayerEntity(int keyCode, char keyChar, int modifiers) {
		this.keyCode = keyCode;
		this.keyChar = keyChar;
		this.modifiers = modifiers;
	}

	public int getKeyCode(int unused) {
		try {
			return this.keyCode;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "PlayerEntity.getKeyCode(" + ')');
		}
	}

	public char getKeyChar(byte unused) {
		try {
			return this.keyChar;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "PlayerEntity.getKeyChar(" + ')');
		}
	}

	public int getModifiers(int unused) {
		try {
			return this.modifiers;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "PlayerEntity.getModifiers(" + ')');
		}
	}
}
