package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

// The type of WebcamCommands.eventBus, whose one member the free camera (CameraController3) calls:
// isKeyDown(game key code, dummy) for the arrow keys 96..99. Inference (nothing holds held-key state): the keys held
// down now, by the game's key codes (GameShell.gameKeyCode), set on press and cleared on release. GameShell.addCanvas
// hands it the canvas's key events beside its own listener.
public class OpcodeHandler implements KeyListener {

	final boolean[] held = new boolean[128];

	boolean isKeyDown(int code, int dummy) {
		try {
			return code >= 0 && code < this.held.length && this.held[code];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "OpcodeHandler.isKeyDown(" + ')');
		}
	}

	@Override
	public void keyPressed(KeyEvent event) {
		int code = GameShell.gameKeyCode(event.getKeyCode());
		if (code >= 0 && code < this.held.length) {
			this.held[code] = true;
		}
	}

	@Override
	public void keyReleased(KeyEvent event) {
		int code = GameShell.gameKeyCode(event.getKeyCode());
		if (code >= 0 && code < this.held.length) {
			this.held[code] = false;
		}
	}

	@Override
	public void keyTyped(KeyEvent event) {
	}

	// LocTemplate.resetClientView's pair (FileStore3.create(canvas) / detach): a handler listens on the
	// component it was created for; detach removes it, so the old one stops before a new one is created on the canvas.
	java.awt.Component source;

	static OpcodeHandler create(java.awt.Component source, int dummy) {
		try {
			OpcodeHandler handler = new OpcodeHandler();
			handler.source = source;
			source.addKeyListener(handler);
			return handler;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "OpcodeHandler.create(" + ')');
		}
	}

	void detach(int dummy) {
		try {
			if (this.source != null) {
				this.source.removeKeyListener(this);
				this.source = null;
			}
			java.util.Arrays.fill(this.held, false);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "OpcodeHandler.detach(" + ')');
		}
	}
	// The name MiscUtils (ctrl, key 82, as GameLoop's isKeyDown(82)) and ChannelRedSource's script op (key 86)
	// use for isKeyDown.
	boolean isEnabled(int code, int dummy) {
		return isKeyDown(code, dummy);
	}
}
