/*
 * Describes a server endpoint (id, host and two ports) and opens sockets to it, cycling between a
 * direct connection on either port and a connection through a TileKind entry. The flags
 * useAlternate and useProxy pick the route for open and openChecked, and toggleState and its
 * aliases step them through a fixed three-state cycle. The equality helpers compare all four
 * address fields. The file also holds two static helpers: one submits rendered frames through
 * CanvasWrapper, the other compares two script strings.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.LinkedList;

public class ServerAddress {

	/**
	 * The numeric fields are kept scaled and are always multiplied by the same constant when read,
	 * so writers must store them in that form.
	 */
	public int port;
	public int id;
	public int altPort;
	public String host;
	/**
	 * Chooses the port: true means port and false means altPort, in both the direct and the
	 * TileKind route.
	 */
	boolean useAlternate;
	/**
	 * When true the socket comes from a TileKind entry instead of a direct Socket.
	 */
	boolean useProxy;

	public boolean matchesAddress(ServerAddress other) {
        if (null == other) {
            return false;
        }
        // Each side is multiplied by the same odd constant, and multiplying by an odd number is
        // one-to-one on 32-bit ints, so this is the same as comparing the stored fields; host must
        // be non-null on this side.
        return 2027542149 * other.id == 2027542149 * id && host.equals(other.host) && altPort * -1255012695 == other.altPort * -1255012695 && port * 1401645101 == other.port * 1401645101;
    }

	/**
	 * Three-state cycle starting from the constructor's state (alternate, no proxy): direct on
	 * port, then direct on altPort, then through TileKind on port, then back to direct on port.
	 */
	public void toggleState(int dummy) {
        try {
            if (!useAlternate) {
                useAlternate = true;
                useProxy = true;
            } else if (useProxy) {
                useProxy = false;
            } else {
                useAlternate = false;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aas.n(").append(')').toString());
        }
    }

	public boolean matchesAddressChecked(ServerAddress other, int dummy) {
        try {
            if (null == other) {
                return false;
            }
            return 2027542149 * other.id == 2027542149 * id && host.equals(other.host) && altPort * -1255012695 == other.altPort * -1255012695 && port * 1401645101 == other.port * 1401645101;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aas.p(").append(')').toString());
        }
    }

	/**
	 * The start state makes the first open a direct socket on port.
	 */
	public ServerAddress() {
        try {
            useAlternate = true;
            useProxy = false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aas.<init>(").append(')').toString());
        }
    }

	/**
	 * Same routing as openChecked without the wrapping; InetAddress.getByName may throw
	 * UnknownHostException, an IOException, for a bad host.
	 */
	public Socket open() throws IOException {
        if (!useProxy) {
            return new Socket(InetAddress.getByName(host), useAlternate ? port * 1401645101 : -1255012695 * altPort);
        }
		return TileKind.createEntry(host, useAlternate ? 1401645101 * port : -1255012695 * altPort, -185904669).connectAt(1325753228);
	}

	/** SessionManager's name for toggleState: the next connection mode after a failed attempt. */
	public void next(int dummy) {
		toggleState(dummy);
	}

	/**
	 * Same cycle as toggleState, unwrapped.
	 */
	public void toggleStateAlt() {
        if (!useAlternate) {
            useAlternate = true;
            useProxy = true;
        } else if (useProxy) {
            useProxy = false;
		} else {
			useAlternate = false;
		}
    }

	/**
	 * Same cycle as toggleState, unwrapped.
	 */
	public void toggleStateSecondary() {
        if (!useAlternate) {
            useAlternate = true;
            useProxy = true;
        } else if (useProxy) {
            useProxy = false;
		} else {
			useAlternate = false;
		}
    }

	/**
	 * Same four-field comparison as matchesAddress.
	 */
	public boolean matchesAddressOther(ServerAddress other) {
        if (null == other) {
            return false;
        }
        return 2027542149 * other.id == 2027542149 * id && host.equals(other.host) && altPort * -1255012695 == other.altPort * -1255012695 && port * 1401645101 == other.port * 1401645101;
    }

	/**
	 * Same four-field comparison as matchesAddress.
	 */
	public boolean sameAddress(ServerAddress other) {
        if (null == other) {
            return false;
        }
        return 2027542149 * other.id == 2027542149 * id && host.equals(other.host) && altPort * -1255012695 == other.altPort * -1255012695 && port * 1401645101 == other.port * 1401645101;
    }

	public Socket openChecked(int dummy) throws IOException {
        try {
            if (!useProxy) {
                return new Socket(InetAddress.getByName(host), useAlternate ? port * 1401645101 : -1255012695 * altPort);
            }
            return TileKind.createEntry(host, useAlternate ? 1401645101 * port : -1255012695 * altPort, -185904669).connectAt(2130672428);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aas.t(").append(')').toString());
        }
	}

	/**
	 * Submits a captured frame to CanvasWrapper.twitchTv. With async readback it first collects
	 * the oldest queued capture whose id matches the renderer's pending id, then, if a frame was
	 * requested, either reads pixels at once or queues a new capture. Result 2072 stamps
	 * Resources.errorTime and result 23 stamps Resources.warningTime with the scaled time.
	 */
	public static void submitFrame(Renderer renderer, long time, int width, int height, byte dummy) {
        try {
            if (renderer.supportsAsyncReadback() && renderer.pendingFrameId() > -1) {
                int frameId = renderer.pendingFrameId();
                PendingFrame pending = null;
                if (!Resources.pendingFrames.isEmpty()) {
                    pending = (PendingFrame) Resources.pendingFrames.getFirst();
                }
                // Only the queue head is checked; if it does not match the pending id, the
                // renderer is ended and the whole queue dropped rather than searched.
                if (pending != null && frameId == pending.frameId * -1673672115) {
                    Resources.pendingFrames.removeFirst();
                    renderer.noop2();
                    int result;
                    // A capture with no overlay rects and a texture goes straight from a texture
                    // handle, which is released after submit; otherwise pixels are read back, the
                    // capture's rects drawn in with its offsets and scale, and the raw buffer
                    // sent.
                    if (pending.rects.isEmpty() && renderer.hasTexture()) {
                        long handle = renderer.createTextureHandle(ScriptHandlers.counter * 339071345, 1374421313 * ItemRecord.counter);
                        result = CanvasWrapper.twitchTv.SubmitFrame(handle, renderer.getTextureFormat(), Resources.useCustomSize, width, height);
                        renderer.releaseTexture(handle);
                    } else {
                        renderer.readPixels(ScriptHandlers.counter * 339071345, ItemRecord.counter * 1374421313, FrameBuffers.pixels, TimedLruCache.scratchIndices);
                        Visibility.fillRects(FrameBuffers.pixels, pending.rects, 78255305 * pending.offsetX, pending.offsetY * 1396602397, pending.scale, 1963869883);
                        result = CanvasWrapper.twitchTv.SubmitFrameRaw(FrameBuffers.pixels, Resources.useCustomSize, width, height);
                    }
                    renderer.noop();
                    if (result == 2072) {
                        Resources.errorTime = 8805214917521779203L * time;
                    } else if (23 == result) {
                        Resources.warningTime = 8168348763693966207L * time;
                    }
                } else {
                    renderer.end();
                    Resources.pendingFrames.clear();
                }
            }
            // Without a request, the pending frame is still collected above, but nothing new is
            // captured and frameRequested stays false.
            if (!Resources.frameRequested) {
                return;
            }
            // Both buffers are made once, sized width*height with useCustomSize or from the two
            // counters otherwise, and kept for later frames.
            if (null == FrameBuffers.pixels) {
                FrameBuffers.pixels = new int[Resources.useCustomSize ? width * height : 1374421313 * ItemRecord.counter * (339071345 * ScriptHandlers.counter)];
                TimedLruCache.scratchIndices = new int[Resources.useCustomSize ? height * width : ItemRecord.counter * 1374421313 * (339071345 * ScriptHandlers.counter)];
            }
            if (!renderer.supportsAsyncReadback()) {
                renderer.noop2();
                renderer.readPixels(339071345 * ScriptHandlers.counter, ItemRecord.counter * 1374421313, FrameBuffers.pixels, TimedLruCache.scratchIndices);
                Visibility.fillRects(FrameBuffers.pixels, Resources.overlayRects, 1354853215 * renderer.offsetX, renderer.offsetY * -2074272721, renderer.scale, 621389324);
                int result = CanvasWrapper.twitchTv.SubmitFrameRaw(FrameBuffers.pixels, Resources.useCustomSize, width, height);
                renderer.noop();
                // Overlay rects are applied once and cleared so they don't appear on the next
                // frame.
                Resources.overlayRects.clear();
                if (result == 2072) {
                    Resources.errorTime = 8805214917521779203L * time;
                } else if (result == 23) {
                    Resources.warningTime = 8168348763693966207L * time;
                }
            } else {
                renderer.queueReadback(client.frameId, ScriptHandlers.counter * 339071345, ItemRecord.counter * 1374421313);
                Resources.pendingFrames.add(new PendingFrame(client.frameId, Resources.overlayRects, 1354853215 * renderer.offsetX, -2074272721 * renderer.offsetY, renderer.scale));
                // The old list now belongs to the queued PendingFrame, so a fresh list replaces it
                // instead of clearing it, which would empty the rects the queued capture still
                // needs.
                Resources.overlayRects = new LinkedList();
            }
            Resources.frameRequested = false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aas.v(").append(')').toString());
        }
    }

	static final void openProxyConnection(ScriptContext2 state, int dummy) {
        try {
            // Moves the object stack pointer back and reads the two consecutive slots at the new
            // position as strings, pushing the int from TileKind.compareText under
            // Language.current.
            state.objSp -= -1094513834;
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = TileKind.compareText((String) state.objStack[state.objSp * -520794877], (String) state.objStack[1 + -520794877 * state.objSp], Language.current, (byte) 2);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aas.adb(").append(')').toString());
        }
    }


	// RegionLoader.handleCommand's name (console command 25) for toggleState, the only int-dummy step on the
	// address: it cycles the connection mode (direct, alternate with proxy, alternate).
	public void execute(int dummy) {
		this.toggleState(dummy);
	}
}
