/*
 * A Widget decoded from a PacketBuffer that names a slot in NullOutputStream.entries and carries
 * four coordinates. process, execute and finish each call apply on that entry with the same
 * arguments. Static script helpers size the viewport from the window mode, read two zoom values
 * with fallbacks, and run the script of one of two loaders.
 */
package unnamed;

public class TimedEffect extends Widget {
	
	@Override
	public void process(byte dummy) {
		try {
			// The argument order is toX, fromY, fromX, toY, not the decode order. modelSlot must
			// index an existing entry; otherwise the index error is wrapped and rethrown.
			NullOutputStream.entries[858270997 * this.modelSlot].apply(-1546094853 * this.toX, this.fromY * 1005981597, -780900439 * this.fromX, -1155493235 * this.toY, 62355862);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "afw.n(" + ')');
		}
	}

	@Override
	public void execute() {
		NullOutputStream.entries[858270997 * this.modelSlot].apply(-1546094853 * this.toX, this.fromY * 1005981597, -780900439 * this.fromX, -1155493235 * this.toY, -725210303);
	}

	TimedEffect(PacketBuffer buffer) {
		super(buffer);
		try {
			this.modelSlot = buffer.readUnsignedShort(-1135265096) * -956515779;
			// One int carries two 16-bit halves: the high half becomes fromY and the low half
			// fromX. For example, 0x00030010 gives fromY 3 and fromX 16. toX and toY then follow
			// as single unsigned bytes (0-255).
			int packed = buffer.readInt(-1760956950);
			this.fromY=-559944011 * (packed >>> 16);
			this.fromX=(packed & '\uffff') * 282406041;
			this.toX=buffer.readUnsignedByte((byte) 16) * 207561779;
			this.toY=buffer.readUnsignedByte((byte) 13) * 523927621;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "afw.<init>(" + ')');
		}
	}

	@Override
	public void finish() {
		NullOutputStream.entries[858270997 * this.modelSlot].apply(-1546094853 * this.toX, this.fromY * 1005981597, -780900439 * this.fromX, -1155493235 * this.toY, -291697763);
	}

	static void updateViewportSize(byte dummy) {
		try {
			// Without settings, mode stays 0 and falls to the full-canvas branch.
			int mode = 0;
			if (null != ClientSettings2.settings) {
				mode = ClientSettings2.settings.windowMode.getValue((byte) 1);
			}

			int width;
			int height;
			// Modes 2 and 1 cap the size (800x600 and 1024x768) and centre horizontally. For
			// example, a 1000 px canvas in mode 2 gives width 800 and viewportX (1000-800)/2 =
			// 100. viewportY is 0 in every branch.
			if (mode == 2) {
				width = client.canvasWidth * 624323463 > 800 ? 800 : client.canvasWidth * 624323463;
				height = PixelBuffer.sharedCount * 1116226221 > 600 ? 600 : 1116226221 * PixelBuffer.sharedCount;
				ValueHolder.canvasWidth=width * 1161376205;
				client.viewportX=(((624323463 * client.canvasWidth) - width) / 2) * -79148317;
				Config3.canvasHeight=height * -1380560103;
				client.viewportY = 0;
			} else if (1 == mode) {
				width = client.canvasWidth * 624323463 > 1024 ? 1024 : client.canvasWidth * 624323463;
				height = 1116226221 * PixelBuffer.sharedCount > 768 ? 768 : 1116226221 * PixelBuffer.sharedCount;
				ValueHolder.canvasWidth=width * 1161376205;
				client.viewportX=(((624323463 * client.canvasWidth) - width) / 2) * -79148317;
				Config3.canvasHeight=height * -1380560103;
				client.viewportY = 0;
			} else {
				ValueHolder.canvasWidth=-1959267813 * client.canvasWidth;
				client.viewportX = 0;
				Config3.canvasHeight=-51734043 * PixelBuffer.sharedCount;
				client.viewportY = 0;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "afw.gh(" + ')');
		}
	}

	static final void readViewportSize(ScriptContext2 state, byte dummy) {
		try {
			// Two slots are popped at once. The value at the lowered pointer becomes zoomLow, and
			// the slot above it becomes zoomHigh.
			state.intSp -= -1816921966;
			client.zoomLow=(short) state.intStack[state.intSp * 717927929];
			// A zero or negative value, including one that turns negative when cut to short, falls
			// back to 256 (and to 320 for zoomHigh).
			if (client.zoomLow <= 0) {
				client.zoomLow = 256;
			}

			client.zoomHigh=(short) state.intStack[1 + 717927929 * state.intSp];
			if (client.zoomHigh <= 0) {
				client.zoomHigh = 320;
			}

		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "afw.arh(" + ')');
		}
	}

	static final void drawWidgetFrame(ScriptContext2 state, byte dummy) {
		try {
			// active selects secondaryLoader; otherwise primaryLoader is used. The chosen loader's
			// entry and group are passed on with the same state.
			SlotLoader loader = state.active ? state.secondaryLoader : state.primaryLoader;
			SessionManager.executeScript(loader.entry, loader.group, state, -2146633290);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "afw.bb(" + ')');
		}
	}

	final int fromX;
	final int fromY;
	final int modelSlot;
	final int toX;
	final int toY;
}
