package unnamed;

import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URL;

/**
 * The shell around the game: it is handed the applet that hosts it (supplyApplet), puts a canvas
 * into it (init), and runs the loop on its own thread: mainLogic once per 20 ms tick, as many
 * ticks as the clock reports, then mainRedraw once. start/stop pause and resume the loop, destroy
 * ends it. The hooks are the game's (client's).
 */
public abstract class GameShell implements AppletLifecycle, Runnable, FocusListener, WindowListener, KeyListener {

	/** Length of one logic tick in nanoseconds: 50 ticks a second. */
	static final long TICK_NANOS = 20000000L;

	static GameShell instance;
	static Thread thread;
	static Clock2 clock;
	static volatile boolean paused;
	static volatile boolean killRequested;
	static volatile boolean focused = true;
	static volatile boolean fullRedraw = true;
	static int frameWidth;
	static int frameHeight;
	static long loopCycles;
	static boolean stopped;

	/** Called once on the loop thread before the first tick. */
	abstract void mainInit();

	/** One logic tick. */
	abstract void mainLogic();

	/** One frame. */
	abstract void mainRedraw();

	/** Called once on the loop thread after the last frame. */
	abstract void mainQuit();

	/** Size of the client area the canvas fills. */
	final void setFrameSize(int width, int height) {
		frameWidth = width;
		frameHeight = height;
	}

	@Override
	public void supplyApplet(Applet applet) {
		ScreenMode.applet = applet;
		WrappedException.applet = applet;
		WrappedException.shell = this;
		instance = this;
	}

	@Override
	public void setApplet(Applet applet) {
		supplyApplet(applet);
	}

	@Override
	public void attachApplet(Applet applet) {
		supplyApplet(applet);
	}

	@Override
	public void bindApplet(Applet applet) {
		supplyApplet(applet);
	}

	@Override
	public void detachApplet(Applet applet) {
		if (ScreenMode.applet == applet) {
			ScreenMode.applet = null;
		}
		if (WrappedException.applet == applet) {
			WrappedException.applet = null;
		}
	}

	/** The code base of the hosting applet, or null when there is none. */
	public URL getCodeBase(short dummy) {
		return ScreenMode.applet == null ? null : ScreenMode.applet.getCodeBase();
	}

	/** Adds the canvas to the applet and starts the loop thread (once). */
	@Override
	public void init() {
		if (thread != null) {
			return;
		}
		Applet applet = ScreenMode.applet;
		if (frameWidth == 0 || frameHeight == 0) {
			Dimension size = applet.getSize();
			setFrameSize(size.width, size.height);
		}
		applet.setLayout(null);
		addCanvas(applet);
		// The live mouse listens on the canvas (LocTemplate.resetClientView makes a new one with a new canvas).
		NodeTable.Constants = MouseInput.state = (MouseInput) GameView.create(CanvasHolder.canvas, true);
		killRequested = false;
		thread = new Thread(this, "client");
		thread.start();
	}

	/** Puts a new canvas, the size of the client area, into the container. */
	final void addCanvas(Container container) {
		Canvas created = new Canvas();
		created.setBackground(Color.black);
		container.add(created);
		created.setSize(frameWidth, frameHeight);
		created.setVisible(true);
		created.addFocusListener(this);
		created.addKeyListener(this);
		// The held-key state the camera and script key tests read (OpcodeHandler).
		created.addKeyListener(WebcamCommands.eventBus);
		created.setFocusTraversalKeysEnabled(false);
		created.requestFocus();
		CanvasHolder.canvas = created;
		fullRedraw = true;
	}

	/** Replaces the canvas with a new one in the same container (the event handlers go with it). */
	final synchronized void clear(byte dummy) {
		try {
			Canvas old = CanvasHolder.canvas;
			Container parent = old == null ? ScreenMode.applet : old.getParent();
			if (old != null) {
				old.removeFocusListener(this);
				old.removeKeyListener(this);
				if (parent != null) {
					parent.remove(old);
				}
			}
			if (parent != null) {
				addCanvas(parent);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "GameShell.clear(" + ')');
		}
	}

	@Override
	public void start() {
		paused = false;
	}

	@Override
	public void onShow() {
		start();
	}

	@Override
	public void onResume() {
		start();
	}

	@Override
	public void stop() {
		paused = true;
	}

	@Override
	public void onHide() {
		stop();
	}

	@Override
	public void onPause() {
		stop();
	}

	/** Ends the loop and waits up to five seconds for its thread. */
	@Override
	public void destroy() {
		killRequested = true;
		Thread t = thread;
		if (t != null && t != Thread.currentThread()) {
			try {
				t.join(5000L);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	@Override
	public void update(Graphics graphics) {
		paint(graphics);
	}

	/** The host repainted: the next frame redraws everything. */
	@Override
	public void paint(Graphics graphics) {
		fullRedraw = true;
	}

	@Override
	public void renderFrame() {
		fullRedraw = true;
	}

	@Override
	public void renderOverlay(Graphics graphics) {
		paint(graphics);
	}

	@Override
	public void renderSprite(Graphics graphics) {
		paint(graphics);
	}

	@Override
	public void renderBackground(Graphics graphics) {
		paint(graphics);
	}

	/** The host was resized: the canvas follows it. */
	@Override
	public void onLayout() {
		Applet applet = ScreenMode.applet;
		if (applet != null && CanvasHolder.canvas != null) {
			Dimension size = applet.getSize();
			setFrameSize(size.width, size.height);
			CanvasHolder.canvas.setSize(frameWidth, frameHeight);
			fullRedraw = true;
		}
	}

	/** Runs one tick outside the loop thread's pacing. */
	@Override
	public void onTick() {
		mainLogic();
	}

	@Override
	public void onReset() {
		clock.setMode((byte) 0);
		fullRedraw = true;
	}

	@Override
	public void onSave() {
		stop();
	}

	@Override
	public void onLoad() {
		start();
	}

	@Override
	public void onFocus() {
		focused = true;
		fullRedraw = true;
	}

	@Override
	public void onBlur() {
		focused = false;
	}

	@Override
	public void focusGained(FocusEvent event) {
		onFocus();
	}

	@Override
	public void focusLost(FocusEvent event) {
		onBlur();
	}

	@Override
	public void windowClosing(WindowEvent event) {
		destroy();
	}

	@Override
	public void windowClosed(WindowEvent event) {
	}

	@Override
	public void windowOpened(WindowEvent event) {
	}

	@Override
	public void windowIconified(WindowEvent event) {
	}

	@Override
	public void windowDeiconified(WindowEvent event) {
	}

	@Override
	public void windowActivated(WindowEvent event) {
	}

	@Override
	public void windowDeactivated(WindowEvent event) {
	}

	/** The loop: ticks as the clock reports them, one frame after each batch, until destroy. */
	@Override
	public void run() {
		try {
			clock = Clock2.createClock();
			mainInit();
			while (!killRequested) {
				if (paused) {
					ThreadUtil.sleepFor(20L);
					continue;
				}
				int ticks = clock.readSynced(TICK_NANOS);
				for (int i = 0; i < ticks; i++) {
					mainLogic();
				}
				mainRedraw();
				loopCycles++;
			}
		} catch (Throwable t) {
			VarType.reportError(null, t, 0);
		} finally {
			shutdown();
		}
	}

	/** Runs once: the game's quit hook, then the canvas leaves the applet. */
	final synchronized void shutdown() {
		if (stopped) {
			return;
		}
		stopped = true;
		killRequested = true;
		try {
			mainQuit();
		} catch (Throwable t) {
			VarType.reportError(null, t, 0);
		}
		Container parent = CanvasHolder.canvas == null ? null : CanvasHolder.canvas.getParent();
		if (parent != null) {
			parent.remove(CanvasHolder.canvas);
		}
		thread = null;
	}

	/** Key events the canvas received since the game last took them (takeKeyEvents). */
	static final java.util.ArrayList keyQueue = new java.util.ArrayList();

	/** Most events a tick takes; the rest wait for the next tick. */
	static final int MAX_KEY_EVENTS = 128;

	/**
	 * The game's codes for the keys whose codes its handlers test (chat input: 84 submits, 85 and
	 * 101 delete before and at the cursor, 96/97 move left/right, 102/103 go to the start/end,
	 * 104/105 step through the earlier lines, 66/67 with the control bit copy and paste; the free
	 * camera's held keys make 96..99 the arrows left, right, up, down, so 104/105 are page up and
	 * page down); the
	 * other keys' codes are not known, so they carry -1 and are handled by their character alone.
	 */
	static int gameKeyCode(int awtCode) {
		switch (awtCode) {
		case KeyEvent.VK_ENTER:
			return 84;
		case KeyEvent.VK_BACK_SPACE:
			return 85;
		case KeyEvent.VK_DELETE:
			return 101;
		case KeyEvent.VK_LEFT:
			return 96;
		case KeyEvent.VK_RIGHT:
			return 97;
		case KeyEvent.VK_HOME:
			return 102;
		case KeyEvent.VK_END:
			return 103;
		case KeyEvent.VK_UP:
			return 98;
		case KeyEvent.VK_DOWN:
			return 99;
		case KeyEvent.VK_PAGE_UP:
			return 104;
		case KeyEvent.VK_PAGE_DOWN:
			return 105;
		case KeyEvent.VK_C:
			return 66;
		case KeyEvent.VK_V:
			return 67;
		default:
			return -1;
		}
	}

	/** The control key is the game's modifier bit 4 (copy and paste test it). */
	static int gameModifiers(KeyEvent event) {
		return event.isControlDown() ? 4 : 0;
	}

	@Override
	public void keyPressed(KeyEvent event) {
		char typed = event.getKeyChar();
		PlayerEntity key = new PlayerEntity(gameKeyCode(event.getKeyCode()), typed == KeyEvent.CHAR_UNDEFINED ? 0 : typed, gameModifiers(event));
		synchronized (keyQueue) {
			keyQueue.add(key);
		}
		event.consume();
	}

	@Override
	public void keyReleased(KeyEvent event) {
		event.consume();
	}

	@Override
	public void keyTyped(KeyEvent event) {
		event.consume();
	}

	/** Moves the queued key events into client.keyEvents for this tick (at most MAX_KEY_EVENTS). */
	static void takeKeyEvents() {
		synchronized (keyQueue) {
			if (null == client.keyEvents) {
				client.keyEvents = new PlayerEntity[MAX_KEY_EVENTS];
			}
			int count = Math.min(keyQueue.size(), MAX_KEY_EVENTS);
			for (int i = 0; i < count; i++) {
				client.keyEvents[i] = (PlayerEntity) keyQueue.get(i);
			}
			keyQueue.subList(0, count).clear();
			client.keyEventCount = count * 619233337;
		}
	}

	// The frame rate the debug overlays show (client.fps, read * 296883021; client.frameTime, the last
	// frame's length in ms, read * 1886312603). Nothing measures them; client.mainRedraw counts
	// each frame here: fps is the number of frames in the last whole second.
	static long frameStartNanos;
	static long fpsWindowNanos;
	static int framesInWindow;

	static void countFrame() {
		long now = System.nanoTime();
		if (frameStartNanos != 0L) {
			client.frameTime = (int) ((now - frameStartNanos) / 1000000L) * -817279597;
		}
		frameStartNanos = now;
		framesInWindow++;
		if (fpsWindowNanos == 0L) {
			fpsWindowNanos = now;
		} else if (now - fpsWindowNanos >= 1000000000L) {
			client.fps = framesInWindow * 1155358085;
			framesInWindow = 0;
			fpsWindowNanos = now;
		}
	}
}
