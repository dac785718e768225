package unnamed;

import java.awt.Canvas;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.LinkedList;

/**
 * ClientEventListener.eventQueue (ModeType2.resetClientState clears it, attaches it to the new canvas and
 * flushes it). A queue of the canvas's AWT input events that no other listener takes (the
 * mouse wheel; keys and buttons have OpcodeHandler and MouseInput).
 */
public class CanvasEventQueue implements MouseWheelListener {
	final LinkedList events = new LinkedList();
	Canvas canvas;

	/** Detaches from the canvas and drops every queued event. */
	synchronized void clear(int dummy) {
		if (canvas != null) {
			canvas.removeMouseWheelListener(this);
			canvas = null;
		}
		events.clear();
	}

	/** Listens on the given canvas. */
	synchronized void attach(Canvas target, int dummy) {
		canvas = target;
		target.addMouseWheelListener(this);
	}

	/** Drops the events queued so far. */
	synchronized void flush(int dummy) {
		events.clear();
	}

	public synchronized void mouseWheelMoved(MouseWheelEvent event) {
		events.add(event);
	}
}
