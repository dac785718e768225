package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Canvas;
import java.awt.event.MouseEvent;

import org.junit.Test;

/**
 * The live mouse as the start makes it (GameView.create on the canvas): events on the canvas reach
 * the names the game polls, and after release the canvas is no longer watched. Pending: GameView
 * must compile first.
 */
public class StartMouseTest {

	private static void send(Canvas canvas, int id, int x, int y, int button) {
		canvas.dispatchEvent(new MouseEvent(canvas, id, 0L, 0, x, y, 1, false, button));
	}

	@Test
	public void canvasEventsReachThePolledMouseUntilReleased() {
		Canvas canvas = new Canvas();
		GameView view = GameView.create(canvas, true);
		NodeTable.Constants = MouseInput.state = (MouseInput) view;

		send(canvas, MouseEvent.MOUSE_PRESSED, 40, 30, MouseEvent.BUTTON1);
		assertEquals(40, NodeTable.Constants.getMouseX(0));
		assertEquals(30, MouseInput.state.getY((byte) 0));
		assertTrue(NodeTable.Constants.isPressed(0));
		assertTrue(view.canInteract(0));

		send(canvas, MouseEvent.MOUSE_RELEASED, 41, 31, MouseEvent.BUTTON1);
		assertFalse(view.canInteract(0));

		NodeTable.Constants.release((byte) 0);
		send(canvas, MouseEvent.MOUSE_PRESSED, 5, 6, MouseEvent.BUTTON3);
		assertEquals(41, NodeTable.Constants.getX(0));
		assertFalse(MouseInput.state.isButtonDown((byte) 0));
	}
}
