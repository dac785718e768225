package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Canvas;
import java.awt.Panel;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.junit.Test;

/**
 * Keys from the start: a key pressed on the canvas the shell puts up (GameShell.addCanvas listens on it) is taken
 * into client.keyEvents by the tick (client.mainLogic), and the loading step it runs while loading
 * (LoadingController.handleStateTransition) reads it: an 's' typed during the load turns safe mode on
 * (the preference CLEANUP reads to start in the software toolkit).
 */
public class KeysJobTest {

	@Test
	public void anSTypedWhileLoadingTurnsSafeModeOn() {
		PendingTask screen = AssetCatalog.manager;
		try {
			Language.current = Language.forId(0);
			ConfigRef game = new ConfigRef();
			game.name = "unnamed";
			ScriptOps7.sharedState = new SceneState(game, 0);
			client shell = new client();
			shell.addCanvas(new Panel());
			// A stage with nothing left to do, and a loader already there (the tick starts none).
			LoadingController.stages = LoadingStage.values((byte) 0);
			LoadingState.currentStage = LoadingStage.COMPLETE;
			LoadingController.activeLoader = new NetTask();
			client.clientState = 0;

			shell.mainLogic();
			assertEquals(0, ScriptOps7.sharedState.safeMode.getValue(0));

			Canvas canvas = CanvasHolder.canvas;
			KeyEvent typed = new KeyEvent(canvas, KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_S, 's');
			for (KeyListener listener : canvas.getKeyListeners()) {
				listener.keyPressed(typed);
			}
			shell.mainLogic();
			assertEquals(1, ScriptOps7.sharedState.safeMode.getValue(0));
			assertTrue(client.safeModeRequested);
		} finally {
			client.safeModeRequested = false;
			client.keyEventCount = 0;
			GameShell.keyQueue.clear();
			LoadingController.activeLoader = null;
			LoadingController.stages = null;
			LoadingState.currentStage = null;
			AssetCatalog.manager = screen;
		}
	}
}
