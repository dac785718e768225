package unnamed;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * The live mouse: GameView's concrete class (its three factories make one). It listens on the
 * component it is made for and keeps the pointer's last position and the three buttons; the game
 * polls it (NodeTable.Constants, the same object as state), and queues each button press and release
 * as an event that the tick hands to client.mouseEvents (getSurface; InputState.update). Callers read it under the names
 * below; each such name is a one-line delegate to the GameView member of the same signature:
 * x is getIndex(int), y getCount(byte), the left button checkFlag(int) (held while dragging),
 * the right button isBusy(byte), the middle button hasPending(short), so that canInteract is
 * "any button down"; release is setMode(byte).
 */
public class MouseInput extends GameView implements MouseListener, MouseMotionListener {
	static MouseInput state;

	Component component;
	final boolean enabled;
	volatile int x;
	volatile int y;
	volatile boolean left;
	volatile boolean middle;
	volatile boolean right;
	// The button presses and releases since the tick last took them (GameView.getSurface): ObjectPoolFactory.obtainPoolEntry's
	// events, as ClickEvent's for the native mouse: button code (press 0 left, 1 middle, 2 right; release 3, 4, 5),
	// x, y, time and action (2 for a double press, else 1), the pair the bindings (Value.isMouse) test.
	final NodeList2 events = new NodeList2();

	MouseInput(Component component, boolean enabled) {
		this.component = component;
		this.enabled = enabled;
		component.addMouseListener(this);
		component.addMouseMotionListener(this);
	}

	// The callers' names.
	public int getX(int dummy) { return this.getIndex(dummy); }
	public int getY(byte dummy) { return this.getCount(dummy); }
	public int getMouseX(int dummy) { return this.getIndex(dummy); }
	public int getMouseY(byte dummy) { return this.getCount(dummy); }
	public int mouseX(int dummy) { return this.getIndex(dummy); }
	public int mouseY(byte dummy) { return this.getCount(dummy); }
	public int getPitch(int dummy) { return this.getIndex(dummy); }
	public int getYaw(byte dummy) { return this.getCount(dummy); }
	public int elapsedTicks(int dummy) { return this.getIndex(dummy); }
	public int pendingTicks(byte dummy) { return this.getCount(dummy); }
	public int getValue(int dummy) { return this.getIndex(dummy); }
	public int getConstant(byte dummy) { return this.getCount(dummy); }
	public boolean isButtonDown(byte dummy) { return this.isBusy(dummy); }
	public boolean isPressed(int dummy) { return this.checkFlag(dummy); }
	public void release(byte dummy) { this.setMode(dummy); }

	public int getIndex(int dummy) { return this.x; }
	public int getCount(byte dummy) { return this.y; }
	public int getX() { return this.x; }
	public boolean checkFlag(int dummy) { return this.left; }
	public boolean isBusy(byte dummy) { return this.right; }
	public boolean hasPending(short dummy) { return this.middle; }
	public boolean isActive() { return this.canInteract(0); }
	public boolean isEnabled() { return this.enabled; }
	public boolean isOpen() { return null != this.component; }

	/** Stops listening; the component is no longer watched. */
	public void setMode(byte dummy) {
		if (null != this.component) {
			this.component.removeMouseListener(this);
			this.component.removeMouseMotionListener(this);
			this.component = null;
		}
	}

	public void dispose() { this.setMode((byte) 0); }

	/** Forgets the buttons held (the position stays). */
	public void reset() {
		this.left = false;
		this.middle = false;
		this.right = false;
	}

	public int getWidth() { return null == this.component ? 0 : this.component.getWidth(); }
	public int getHeight() { return null == this.component ? 0 : this.component.getHeight(); }
	public boolean isVisible() { return null != this.component && this.component.isShowing(); }
	public boolean isFocused() { return null != this.component && this.component.hasFocus(); }

	// GameView members that nothing calls and whose meaning no caller shows.
	public void setState(int value) { throw unknown(); }
	/** Takes the oldest queued button event, or null. */
	public AbstractStatusCodes getSurface() {
		synchronized (this.events) {
			return (AbstractStatusCodes) this.events.takeFirst(0);
		}
	}
	public AbstractStatusCodes getSurfaceAt(int index) { throw unknown(); }
	public boolean isDirty() { throw unknown(); }
	public boolean isReady() { throw unknown(); }
	public int getDepth() { throw unknown(); }
	public int getOffset() { throw unknown(); }
	public void refresh() { throw unknown(); }
	public int getMode() { throw unknown(); }
	public void flush() { throw unknown(); }
	public void repaint() { throw unknown(); }

	static UnsupportedOperationException unknown() {
		return new UnsupportedOperationException("MouseInput: no caller shows what this member does");
	}

	void button(MouseEvent event, boolean down) {
		this.x = event.getX();
		this.y = event.getY();
		int button = event.getButton();
		if (MouseEvent.BUTTON1 == button) {
			this.left = down;
		} else if (MouseEvent.BUTTON2 == button) {
			this.middle = down;
		} else if (MouseEvent.BUTTON3 == button) {
			this.right = down;
		}
		if (button >= MouseEvent.BUTTON1 && button <= MouseEvent.BUTTON3) {
			synchronized (this.events) {
				this.events.add(ObjectPoolFactory.obtainPoolEntry(down ? button - 1 : button + 2, this.x, this.y, Clock.now(2126506599), down && event.getClickCount() == 2 ? 2 : 1, (byte) 0), (byte) 0);
			}
		}
	}

	public void mousePressed(MouseEvent event) { this.button(event, true); }
	public void mouseReleased(MouseEvent event) { this.button(event, false); }

	public void mouseMoved(MouseEvent event) {
		this.x = event.getX();
		this.y = event.getY();
	}

	public void mouseDragged(MouseEvent event) { this.mouseMoved(event); }
	public void mouseClicked(MouseEvent event) {}
	public void mouseEntered(MouseEvent event) { this.mouseMoved(event); }
	public void mouseExited(MouseEvent event) { this.mouseMoved(event); }
}
