/*
 * Draws a configurable loading screen described by client.loadingScreenLayout, a '|'-separated
 * list of key=value entries for alignment flags, images, rotating images and progress elements.
 * The first call to draw, render or paint parses that layout, loads the listed images from the
 * class path and waits for them with a MediaTracker; an exception anywhere in that step marks the
 * screen failed. While not failed, each call stores the loader's percent and status text in
 * percentText and subtitle, clears a shared off-screen buffer to black, has every element draw
 * into it and copies it to the canvas. Once failed, every call draws the plain progress bar from
 * drawErrorMessage instead. The PendingTask status methods report a task that is ready and
 * complete from the start.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LoadingScreen implements PendingTask {
	/**
	 * Drawables built from the layout, in layout order; they are drawn in that order, so a later
	 * entry paints over an earlier one. Image entries whose image failed to load are absent.
	 */
	List elements;

	AffineTransform transform;

	/**
	 * Rebuilt on each successful frame as the loader's percent followed by '%', e.g. 42 becomes
	 * "42%"; subtitle is refreshed alongside it from the status text.
	 */
	String percentText;

	String subtitle;

	/**
	 * Set only by a halign entry; while false, both horizontal offset helpers return 0.
	 */
	boolean horizontalAlign;

	boolean verticalAlign;

	/**
	 * Nothing in this class resets it, so once set, parsing is never retried and every later call
	 * draws only the fallback bar.
	 */
	boolean failed;

	boolean loaded;

	/**
	 * Top offset that centres something of the given height when valign is set, using the same
	 * height the off-screen buffer is created with. For example, a height of 503 and size 200 give
	 * (503 - 200) / 2 = 151; integer division drops the half, and a size taller than the canvas
	 * gives a negative offset.
	 */
	final int verticalOffset(int size, int dummy) {
		if (verticalAlign) {
			return (-2142152407 * Config3.canvasHeight - size) / 2;
		}
		return 0;
	}

	/**
	 * Left offset that centres something of the given width when halign is set, using the buffer's
	 * width in the same way as verticalOffset.
	 */
	final int horizontalOffset(int size, byte dummy) {
		if (horizontalAlign) {
			return (-1117838587 * ValueHolder.canvasWidth - size) / 2;
		} else {
			return 0;
		}
	}

	/**
	 * Draws the standard progress bar with the loader's percent and status text, in the bar,
	 * outline and text colours picked by the current colour scheme index. The four draw methods
	 * below make the same call.
	 */
	void drawLoadingText() {
		CacheHolder.drawProgress(	LoadingController.activeLoader.getPercent(-1161534336), LoadingController.activeLoader.getStatusText((byte) -31),
				client.progressBarColors[client.colorSchemeIndex * 1181441341],
				client.progressOutlineColors[client.colorSchemeIndex * 1181441341],
				client.progressTextColors[1181441341 * client.colorSchemeIndex], -1210445788);
	}

	void drawConnectingText() {
		CacheHolder.drawProgress(LoadingController.activeLoader.getPercent(-1968003821), LoadingController.activeLoader.getStatusText((byte) -6),
				client.progressBarColors[client.colorSchemeIndex * 1181441341],
				client.progressOutlineColors[client.colorSchemeIndex * 1181441341],
				client.progressTextColors[1181441341 * client.colorSchemeIndex], -1210445788);
	}

	void drawRetryText() {
		CacheHolder.drawProgress(	LoadingController.activeLoader.getPercent(1758659247), LoadingController.activeLoader.getStatusText((byte) -86),
				client.progressBarColors[client.colorSchemeIndex * 1181441341],
				client.progressOutlineColors[client.colorSchemeIndex * 1181441341],
				client.progressTextColors[1181441341 * client.colorSchemeIndex], -1210445788);
	}

	/**
	 * The fallback that draw, render and paint use once failed is set.
	 */
	void drawErrorMessage(short dummy) {
		CacheHolder.drawProgress(	LoadingController.activeLoader.getPercent(114022713), LoadingController.activeLoader.getStatusText((byte) -62),
				client.progressBarColors[client.colorSchemeIndex * 1181441341],
				client.progressOutlineColors[client.colorSchemeIndex * 1181441341],
				client.progressTextColors[1181441341 * client.colorSchemeIndex], -1210445788);
	}

	void drawStartupMessage() {
		CacheHolder.drawProgress(	LoadingController.activeLoader.getPercent(279325335), LoadingController.activeLoader.getStatusText((byte) -84),
				client.progressBarColors[client.colorSchemeIndex * 1181441341],
				client.progressOutlineColors[client.colorSchemeIndex * 1181441341],
				client.progressTextColors[1181441341 * client.colorSchemeIndex], -1210445788);
	}

	/**
	 * Reads a class-path resource byte by byte and hands the bytes to the AWT toolkit, which
	 * decodes the image asynchronously; that is why the layout parser waits on a MediaTracker. A
	 * missing resource (a null stream) or any other error surfaces as a bare IOException.
	 */
	Image loadImage(String path, byte unused) throws IOException {
		InputStream inputStream = null;
		try {
			inputStream = ScreenMode.applet.getClass().getClassLoader().getResourceAsStream(path);
			// Resources must fit in 12000 bytes; a longer one overruns this buffer, and the
			// resulting exception is rethrown as IOException.
			byte[] array = new byte[12000];
			int count = 0;

			int value;
			while ((value = inputStream.read()) != -1) {
				array[count++] = (byte) value;
			}

			final Image image = Toolkit.getDefaultToolkit().createImage(array);
			inputStream.close();
			return image;
		} catch (Exception e) {
			throw new IOException();
		} finally {
			if (inputStream != null)
				inputStream.close();
		}
	}

	/**
	 * release, dispose and shutdown only call Category2.clearCachedRefs; elements and the loaded
	 * images are kept.
	 */
	@Override
	public void release(int dummy) {
		Category2.clearCachedRefs((byte) -44);
	}

	@Override
	public void dispose() {
		Category2.clearCachedRefs((byte) -51);
	}

	/**
	 * The status queries below describe a finished task. Ready, loaded and finished are true,
	 * progress and completion are 100, and stage, error code, retry count and state are 0.
	 */
	@Override
	public boolean isReady(long time) {
		return true;
	}

	@Override
	public int getProgress(int dummy) {
		return 100;
	}

	@Override
	public int getCompletion() {
		return 100;
	}

	@Override
	public void reset() {
	}

	@Override
	public void clear() {
	}

	@Override
	public int getStage() {
		return 0;
	}

	@Override
	public int getErrorCode() {
		return 0;
	}

	@Override
	public int getRetryCount() {
		return 0;
	}

	@Override
	public int getState(int dummy) {
		return 0;
	}

	@Override
	public boolean isLoaded(long time) {
		return true;
	}

	@Override
	public boolean isFinished(long time) {
		return true;
	}

	@Override
	public void update(int dummy) {
	}

	@Override
	public void shutdown() {
		Category2.clearCachedRefs((byte) -114);
	}

	/**
	 * Starts with no elements and both alignment flags false, so every offset is 0 until a layout
	 * sets halign or valign.
	 */
	LoadingScreen() {
		this.elements = new ArrayList();
		this.transform = new AffineTransform();
	}

	/**
	 * Reads the same way as loadImage; the layout parsing calls loadImage, not this method.
	 */
	Image readImage(String resourceName) throws IOException {
		InputStream inputStream = null;

		try {
			inputStream = ScreenMode.applet.getClass().getClassLoader().getResourceAsStream(resourceName);
			byte[] array = new byte[12000];

			int count = 0;
			int value;
			while ((value = inputStream.read()) != -1) {
				array[count++] = (byte) value;
			}

			final Image image = Toolkit.getDefaultToolkit().createImage(array);
			inputStream.close();
			return image;
		} catch (Exception e) {
			throw new IOException();
		} finally {
			if (inputStream != null) {
				inputStream.close();
			}
		}
	}

	/**
	 * The three verticalOffsetAlt variants return the same value as verticalOffset, and
	 * horizontalOffsetAlt the same as horizontalOffset.
	 */
	final int verticalOffsetAlt(int size) {
		if (verticalAlign) {
			return ((-2142152407) * Config3.canvasHeight - size) / 2;
		}
		return 0;
	}

	final int verticalOffsetAlt3(int size) {
		if (verticalAlign) {
			return ((-2142152407) * Config3.canvasHeight - size) / 2;
		}
		return 0;
	}

	final int verticalOffsetAlt2(int size) {
		if (verticalAlign) {
			return ((-2142152407) * Config3.canvasHeight - size) / 2;
		}
		return 0;
	}

	final int horizontalOffsetAlt(int size) {
		if (horizontalAlign) {
			return ((-1117838587) * ValueHolder.canvasWidth - size) / 2;
		}
		return 0;
	}

	/**
	 * Parses the layout on first use, then paints one frame. Unknown keys are ignored, and an
	 * image that cannot be loaded is skipped. But too few comma arguments, or a value that
	 * Float.parseFloat or Integer.decode rejects, throws, and that failure ends parsing and fails
	 * the whole screen.
	 */
	@Override
	public void draw(boolean force, int dummy) {
		// The '|'-separated layout is parsed once, on the first call
		if (!this.failed && !this.loaded) {
			// Set before the try, so a layout that throws part way through is not parsed again on
			// the next frame, even though elements may already hold the entries added before the
			// throw.
			this.loaded = true;

			try {
				final String[] entries = TextSplitter.split(client.loadingScreenLayout, '|', (byte) -23);
				// For example, "halign=true|valign=true" has only two entries and fails, even
				// though each entry is valid.
				if (entries.length < 3) {
					this.failed = true;
				} else {
					final MediaTracker tracker = new MediaTracker(CanvasHolder.canvas);
					int trackerIndex = 0;
					for (int index = 0; index < entries.length; ++index) {
						final String[] pair = TextSplitter.split(entries[index].trim(), '=', (byte) 49);
						// Boolean.parseBoolean gives true only for "true" in any letter case, so
						// "yes" or "1" turns alignment off.
						if (pair[0].equals("halign")) {
							horizontalAlign = Boolean.parseBoolean(pair[1]);
						} else if (pair[0].equals("valign")) {
							verticalAlign = Boolean.parseBoolean(pair[1]);
						} else if (pair[0].equals("image")) {
							// Expects three arguments: a resource name followed by two values read
							// with BaseChannel.parseInt; a missing one throws and fails the
							// screen.
							final String[] args = TextSplitter.split(pair[1], ',', (byte) -45);
							Image image;
							try {
								image = loadImage(args[0], (byte) -10);
							} catch (Exception e) {
								// A failed load drops only this entry; parsing continues with the
								// next one.
								image = null;
							}

							if (image != null) {
								// Registering the image lets waitForAll below block until the
								// toolkit has finished with it.
								tracker.addImage(image, trackerIndex++);
								elements.add(new ImageSprite(this, image, BaseChannel.parseInt(args[1], 717927929), BaseChannel.parseInt(args[2], 717927929)));
							}
						} else if (pair[0].equals("rotatingimage")) {
							// Like image, but with a fourth argument read by Float.parseFloat, so
							// "0.5" is accepted, while a missing or non-numeric value fails the
							// screen.
							final String[] args = TextSplitter.split(pair[1], ',', (byte) -81);
							Image image;
							try {
								image = loadImage(args[0], (byte) -104);
							} catch (Exception e) {
								image = null;
							}

							if (null != image) {
								tracker.addImage(image, trackerIndex++);
								elements.add(new RotatingImage(this, image,
										BaseChannel.parseInt(args[1], 717927929),
										BaseChannel.parseInt(args[2], 717927929),
										Float.parseFloat(args[3])));
							}
						} else if (pair[0].equals("progress")) {
							// Takes six arguments: a boolean, a text passed on unparsed, and four
							// numbers. The fourth argument goes through Integer.decode, which
							// accepts "0xFF0000" or "#FF0000" as well as decimal, and reads a
							// leading 0 as octal, so "010" gives 8.
							final String[] args = TextSplitter.split(pair[1], ',', (byte) 8);
							elements.add(new ProgressElement(this, Boolean.parseBoolean(args[0]), args[1],
									BaseChannel.parseInt(args[2], 717927929),
									Integer.decode(args[3]),
									BaseChannel.parseInt(args[4], 717927929),
									BaseChannel.parseInt(args[5], 717927929)));
						}
					}

					// Blocks the calling thread until every registered image has finished loading
					// or errored; an interrupt throws InterruptedException, which the catch below
					// turns into failure.
					tracker.waitForAll();
				}
			} catch (Exception e) {
				this.failed = true;
			}
		}

		if (this.failed) {
			drawErrorMessage((short) -14562);
		} else {
			// Component.getGraphics returns null while the canvas is not displayable; then only a
			// repaint is requested and nothing is drawn on this call.
			final Graphics graphics = CanvasHolder.canvas.getGraphics();
			if (null != graphics) {
				try {
					percentText = "" + LoadingController.activeLoader.getPercent(-2132050207) + "%";
					subtitle = LoadingController.activeLoader.getStatusText((byte) -95);
					// The buffer lives in OffscreenBuffer.image and is created once, at the canvas
					// size current at that moment; this method does not recreate it when that size
					// changes.
					if (null == OffscreenBuffer.image) {
						OffscreenBuffer.image = CanvasHolder.canvas.createImage((-1117838587) * ValueHolder.canvasWidth, (-2142152407) * Config3.canvasHeight);
					}

					final Graphics graphics2 = OffscreenBuffer.image.getGraphics();
					graphics2.setColor(Color.BLACK);
					// Clearing first makes each frame start from black instead of drawing over the
					// previous one.
					graphics2.fillRect(0, 0, (-1117838587) * ValueHolder.canvasWidth, (-2142152407) * Config3.canvasHeight);
					final Iterator iterator = elements.iterator();

					while (iterator.hasNext()) {
						final DrawableComponent element = (DrawableComponent) iterator.next();
						element.drawTo(graphics2, (byte) -124);
					}

					// Copying the finished buffer in one drawImage call keeps a half-drawn frame
					// off the canvas.
					graphics.drawImage(OffscreenBuffer.image, 0, 0, null);
					graphics2.dispose();
				} catch (Exception e) {
					// An element that throws while drawing fails the screen, so the next call
					// shows the fallback bar.
					failed = true;
				} finally {
					// Releases the canvas Graphics even when drawing threw.
					graphics.dispose();
				}
			} else {
				CanvasHolder.canvas.repaint();
			}
		}
	}

	/**
	 * Runs the same parsing and drawing as draw and shares loaded and failed with it and with
	 * paint, so whichever of the three is called first does the parsing.
	 */
	@Override
	public void render(boolean force) {
		if (!this.failed && !this.loaded) {
			this.loaded = true;

			try {
				final String[] splitted = TextSplitter.split(client.loadingScreenLayout, '|', (byte) -91);
				if (splitted.length < 3) {
					this.failed = true;
				} else {
					final MediaTracker tracker = new MediaTracker(CanvasHolder.canvas);
					int trackerIndex = 0;
					for (int i = 0; i < splitted.length; ++i) {
						final String[] pair = TextSplitter.split(splitted[i].trim(), '=', (byte) 62);
						if (pair[0].equals("halign")) {
							horizontalAlign = Boolean.parseBoolean(pair[1]);
						} else if (pair[0].equals("valign")) {
							verticalAlign = Boolean.parseBoolean(pair[1]);
						} else if (pair[0].equals("image")) {
							final String[] args = TextSplitter.split(pair[1], ',', (byte) 30);

							Image image;
							try {
								image = loadImage(args[0], (byte) -35);
							} catch (Exception e) {
								image = null;
							}

							if (image != null) {
								tracker.addImage(image, trackerIndex++);
								elements.add(new ImageSprite(this, image, BaseChannel.parseInt(args[1], 717927929), BaseChannel.parseInt(args[2], 717927929)));
							}
						} else if (pair[0].equals("rotatingimage")) {
							final String[] args = TextSplitter.split(pair[1], ',', (byte) 15);

							Image image;
							try {
								image = loadImage(args[0], (byte) -99);
							} catch (Exception e) {
								image = null;
							}

							if (null != image) {
								tracker.addImage(image, trackerIndex++);
								elements.add(new RotatingImage(this, image,
										BaseChannel.parseInt(args[1], 717927929),
										BaseChannel.parseInt(args[2], 717927929),
										Float.parseFloat(args[3])));
							}
						} else if (pair[0].equals("progress")) {
							final String[] args = TextSplitter.split(pair[1], ',', (byte) -29);
							elements.add(new ProgressElement(this, Boolean.parseBoolean(args[0]), args[1],
									BaseChannel.parseInt(args[2], 717927929),
									Integer.decode(args[3]),
									BaseChannel.parseInt(args[4], 717927929),
									BaseChannel.parseInt(args[5], 717927929)));
						}
					}

					tracker.waitForAll();
				}
			} catch (Exception e) {
				this.failed = true;
			}
		}

		if (this.failed) {
			// The same fallback as in draw, chosen when parsing or an earlier frame set failed.
			drawErrorMessage((short) -13686);
		} else {
			final Graphics graphics = CanvasHolder.canvas.getGraphics();
			if (null != graphics) {
				try {
					percentText = "" + LoadingController.activeLoader.getPercent(-1212093953) + "%";
					subtitle = LoadingController.activeLoader.getStatusText((byte) -48);
					if (null == OffscreenBuffer.image) {
						OffscreenBuffer.image = CanvasHolder.canvas.createImage((-1117838587) * ValueHolder.canvasWidth, (-2142152407) * Config3.canvasHeight);
					}

					final Graphics graphics2 = OffscreenBuffer.image.getGraphics();
					graphics2.setColor(Color.BLACK);
					graphics2.fillRect(0, 0, (-1117838587) * ValueHolder.canvasWidth, (-2142152407) * Config3.canvasHeight);
					final Iterator iterator = elements.iterator();

					while (iterator.hasNext()) {
						final DrawableComponent element = (DrawableComponent) iterator.next();
						element.drawTo(graphics2, (byte) -47);
					}

					graphics.drawImage(OffscreenBuffer.image, 0, 0, null);
				} catch (Exception e) {
					this.failed = true;
				}
			} else {
				CanvasHolder.canvas.repaint();
			}
		}
	}

	/**
	 * A third copy of the same sequence; a layout already parsed by draw or render is not parsed
	 * again here, because loaded is already set.
	 */
	@Override
	public void paint(boolean force) {
		if (!this.failed && !this.loaded) {
			this.loaded = true;

			try {
				final String[] entries = TextSplitter.split(client.loadingScreenLayout, '|', (byte) 55);
				if (entries.length < 3) {
					this.failed = true;
				} else {
					final MediaTracker tracker = new MediaTracker(CanvasHolder.canvas);
					int trackerIndex = 0;
					for (int i = 0; i < entries.length; ++i) {
						final String[] pair = TextSplitter.split(entries[i].trim(), '=', (byte) 59);
						if (pair[0].equals("halign")) {
							this.horizontalAlign = Boolean.parseBoolean(pair[1]);
						} else if (pair[0].equals("valign")) {
							this.verticalAlign = Boolean.parseBoolean(pair[1]);
						} else if (pair[0].equals("image")) {
							final String[] args = TextSplitter.split(pair[1], ',', (byte) -5);

							Image image;
							try {
								image = this.loadImage(args[0], (byte) -116);
							} catch (Exception e) {
								image = null;
							}

							if (image != null) {
								tracker.addImage(image, trackerIndex++);
								this.elements.add(new ImageSprite(this, image,
										BaseChannel.parseInt(args[1], 717927929),
										BaseChannel.parseInt(args[2], 717927929)));
							}
						} else if (pair[0].equals("rotatingimage")) {
							final String[] args = TextSplitter.split(pair[1], ',', (byte) 84);

							Image image;
							try {
								image = this.loadImage(args[0], (byte) -123);
							} catch (Exception e) {
								image = null;
							}

							if (null != image) {
								tracker.addImage(image, trackerIndex++);
								this.elements.add(new RotatingImage(this, image,
										BaseChannel.parseInt(args[1], 717927929),
										BaseChannel.parseInt(args[2], 717927929),
										Float.parseFloat(args[3])));
							}
						} else if (pair[0].equals("progress")) {
							final String[] args = TextSplitter.split(pair[1], ',', (byte) 10);
							this.elements.add(new ProgressElement(this, Boolean.parseBoolean(args[0]), args[1],
									BaseChannel.parseInt(args[2], 717927929),
									Integer.decode(args[3]),
									BaseChannel.parseInt(args[4], 717927929),
									BaseChannel.parseInt(args[5], 717927929)));
						}
					}

					tracker.waitForAll();
				}
			} catch (Exception e) {
				this.failed = true;
			}
		}

		if (this.failed) {
			this.drawErrorMessage((short) -18354);
		} else {
			final Graphics graphics = CanvasHolder.canvas.getGraphics();
			if (graphics != null) {
				try {
					this.percentText = "" + LoadingController.activeLoader.getPercent(-381194673) + "%";
					this.subtitle = LoadingController.activeLoader.getStatusText((byte) -76);
					if (OffscreenBuffer.image == null) {
						OffscreenBuffer.image = CanvasHolder.canvas.createImage((-1117838587) * ValueHolder.canvasWidth, (-2142152407) * Config3.canvasHeight);
					}

					final Graphics graphics2 = OffscreenBuffer.image.getGraphics();
					graphics2.setColor(Color.BLACK);
					graphics2.fillRect(0, 0, (-1117838587) * ValueHolder.canvasWidth, (-2142152407) * Config3.canvasHeight);
					final Iterator iterator = this.elements.iterator();

					while (iterator.hasNext()) {
						final DrawableComponent element = (DrawableComponent) iterator.next();
						element.drawTo(graphics2, (byte) -76);
					}

					graphics.drawImage(OffscreenBuffer.image, 0, 0, null);
				} catch (Exception e) {
					this.failed = true;
				}
			} else {
				CanvasHolder.canvas.repaint();
			}
		}
	}

	/**
	 * Combines two stack values, the deeper one first, through Counter2.compute and pushes the
	 * result in their place. The initial decrement of -1816921966 equals the usual 1239022665 step
	 * doubled with int wrap-around.
	 */
	static final void pushCompareResult(ScriptContext2 script, int dummy) {
		script.intSp -= -1816921966;
		final int first = script.intStack[script.intSp * 717927929];
		final int second = script.intStack[1 + 717927929 * script.intSp];
		script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = Counter2.compute(first, second, false, -1918527719);
	}

	/**
	 * Walks activeEntries, then pendingEntries. Entries flagged removed are unlinked and every
	 * other entry is marked dirty. Active entries whose tile lies inside the world's width and
	 * height also get SlotTrigger.refreshLocation, so a tile x of -1, or one equal to the width,
	 * is marked dirty without a refresh.
	 */
	public static final void processPendingNodes(int dummy) {
		for (OverlayEntry entry = (OverlayEntry) OverlayEntry.activeEntries
				.first(1888895369); entry != null; entry = (OverlayEntry) OverlayEntry.activeEntries.next(472091920)) {
			if (!entry.removed) {
				entry.dirty = true;
				if (entry.tileX * -419484275 >= 0 && entry.tileY * 1250348405 >= 0 && entry.tileX * -419484275 < client.world
						.getWidth((short) 13457) && entry.tileY * 1250348405 < client.world.getHeight(1565491255)) {
					SlotTrigger.refreshLocation(entry, 1768748686);
				}
			} else {
				entry.unlinkChecked(271996302);
			}
		}

		for (OverlayEntry entry = (OverlayEntry) OverlayEntry.pendingEntries
				.first(1529397714); entry != null; entry = (OverlayEntry) OverlayEntry.pendingEntries.next(-928020326)) {
			if (!entry.removed) {
				entry.dirty = true;
			} else {
				entry.unlinkChecked(579990623);
			}
		}

	}

	/**
	 * Pops an id, looks up its SceneObjectDef and hands both the definition and the script to
	 * CacheIterator.storeIntoArray, which writes the result.
	 */
	static final void invokeHandler(ScriptContext2 script, short dummy) {
		final SceneObjectDef def = ItemLoader.lookup(script.intStack[717927929 * (script.intSp -= 1239022665)], (byte) -1);
		CacheIterator.storeIntoArray(def, script, (byte) 27);
	}

	/**
	 * When ResourceLoader.enabled is set and a main frame exists, re-applies the saved
	 * display-mode preference first, unforced and with size -1, -1. Then, in the
	 * RequestDispatcher.instance mode, it calls SpriteCache2.sendLogin and ends the JVM with
	 * status 0; in any other mode it opens a window through TextWidget instead of exiting.
	 */
	static final void quitClient(ScriptContext2 script, byte dummy) {
		if (ResourceLoader.enabled && MessageRouter.mainFrame != null) {
			DisplayMode.applyDisplayMode(ScriptOps7.sharedState.preferences.getDisplayMode((byte) 59), -1, -1, false, 2130003981);
		}

		if (ScriptRunner3.currentMode((short) -10225) == RequestDispatcher.instance) {
			SpriteCache2.sendLogin((short) 728);
			System.exit(0);
		} else {
			TextWidget.openWindow(262750126);
		}
	}

	/**
	 * Pushes RenderConfig.getZoomPercent's result without popping anything first.
	 */
	static final void pushCurrentValue(ScriptContext2 script, int dummy) {
		script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = RenderConfig.getZoomPercent(-792553642);
	}
}
