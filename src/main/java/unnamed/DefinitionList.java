package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds segment definitions indexed by start value, plus the XP tables that marker 2 records
 * define. Every release method only drops entries; groups stays set across reloads.
 */
public class DefinitionList implements Iterable {

	Segment[] entries = null;
	XpTable[] groups = null;

	/**
	 * Reads segment and table definitions from the buffer until a zero
	 * marker is found.
	 */
	void readRecords(PacketBuffer reader) {
		while (true) {
			// Marker 0 ends the stream, 1 is a segment block and 2 is a table block. Any other
			// marker reads nothing more, and the next byte is taken as a marker.
			int marker = reader.readUnsignedByte((byte) 22);
			if (marker == 0) {
				break;
			}
			if (1 == marker) {
				int segmentCount = reader.readUnsignedByte((byte) 26);
				int maxBaseValue = 0;
				List segments = new LinkedList();
				for (int idx = 0; idx < segmentCount; idx++) {
					int startValue = reader.readUnsignedByte((byte) 105);
					int limit = reader.readUnsignedShort(-750464474);
					int flags = reader.readUnsignedByte((byte) 53);
					XpTable xpTable = XpTable.instance;
					byte stepCount = 1;
					int baseValue = 0;
					boolean enabled = (flags & 0x1) != 0;
					// The optional fields follow in the bit order 0x2, 0x4, 0x8, so the data must
					// use the same order. Bit 0x1 only sets enabled and reads nothing.
					if ((flags & 0x2) != 0) {
						baseValue = reader.readUnsignedByte((byte) 73);
					}
					if ((flags & 0x4) != 0) {
						// The index points into groups, so a marker 2 block must come before any
						// segment with bit 0x4, and the index must be below its length.
						xpTable = groups[reader
								.readUnsignedByte((byte) 70)];
					}
					if (0 != (flags & 0x8)) {
						// Signed byte that becomes the segment's offset; without bit 0x8 it stays
						// 1.
						stepCount = reader.readByte(-1276098400);
					}
					boolean extra = reader.readUnsignedByte((byte) 66) == 1;
					segments.add(new Segment(startValue, limit, enabled,
							extra, baseValue, xpTable, stepCount));
					if (startValue > maxBaseValue) {
						maxBaseValue = startValue;
					}
				}
				// The array is sparse, sized by the highest start value. For start values 3 and 7
				// its length is 8, with null slots at 0-2 and 4-6. A later segment with the same
				// start value overwrites an earlier one, and a second marker 1 block replaces the
				// whole array.
				entries = new Segment[maxBaseValue + 1];
				Iterator iterator = segments.iterator();
				while (iterator.hasNext()) {
					Segment seg = (Segment) iterator.next();
					entries[seg.getStartValue(-2060544527)] = seg;
				}

			} else if (marker == 2) {
				groups = new XpTable[reader
						.readUnsignedByte((byte) 22)];
				// Group ids are read until the byte 255. Slots whose id never appears stay null.
				for (int group = reader.readUnsignedByte((byte) 29); group != 255; group = reader
						.readUnsignedByte((byte) 59)) {
					// Each table is an unsigned short count followed by that many ints.
					int[] values = new int[reader
							.readUnsignedShort(-1962819451)];
					for (int idx = 0; idx < values.length; idx++) {
						values[idx] = reader.readInt(591343569);
					}
					groups[group] = new XpTable(values);
				}
			}
		}
	}

	public int getCount(int i) {
		try {
			return entries.length;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ve.j("
					+ ')');
		}
	}

	public Segment getEntry(int i, int i_4_) {
		try {
			return entries[i];
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper
					.wrap(runtimeexception, "ve.g(" + ')');
		}
	}

	public DefinitionList(FileStore filestore) {
		try {
			this.load(filestore.lookupFileData(Tier3.TIER_NINE.value * -2082684943, -523637352), 1923308805);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ve.<init>(" + ')');
		}
	}

	void unload() {
		entries = null;
	}

	void load(byte[] buffer, int i) {
		try {
			// If the buffer has no marker 1 block, entries stays null after this, unlike the empty
			// array given for a null buffer.
			clearEntries((short) -14332);
			if (buffer == null) {
				entries = new Segment[0];
			} else {
				decodeRecords(new PacketBuffer(buffer), -270818970);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ve.n("
					+ ')');
		}
	}

	void loadBytes(byte[] buffer) {
		clearEntries((short) -24768);
		if (buffer == null) {
			entries = new Segment[0];
		} else {
			decodeRecords(new PacketBuffer(buffer), -1129042746);
		}
	}

	/**
	 * There is no bounds check: a gap returns null and an index past the highest start value
	 * throws.
	 */
	public Segment entryAt(int index) {
		return entries[index];
	}

	public Iterator newIterator() {
		return new SegmentIterator(entries);
	}

	void release() {
		entries = null;
	}

	public Segment getEntryFast(int i) {
		return entries[i];
	}

	/**
	 * Reads segment and table definitions from the buffer until a zero
	 * marker is found. Populates the segment array with {@link Segment}
	 * instances.
	 */
	void decodeRecords(PacketBuffer reader, int i) {
		try {
			while (true) {
				int marker = reader.readUnsignedByte((byte) 42);
				if (marker == 0) {
					break;
				}
				if (1 == marker) {
					int segmentCount = reader.readUnsignedByte((byte) 123);
					int maxBaseValue = 0;
					List segments = new LinkedList();
					for (int idx = 0; idx < segmentCount; idx++) {
						int startValue = reader.readUnsignedByte((byte) 50);
						int limit = reader.readUnsignedShort(-496465027);
						int flags = reader.readUnsignedByte((byte) 50);
						XpTable xpTable = XpTable.instance;
						byte stepCount = 1;
						int baseValue = 0;
						boolean enabled = (flags & 0x1) != 0;
						if ((flags & 0x2) != 0) {
							baseValue = reader.readUnsignedByte((byte) 76);
						}
						if ((flags & 0x4) != 0) {
							xpTable = groups[reader
									.readUnsignedByte((byte) 34)];
						}
						if (0 != (flags & 0x8)) {
							stepCount = reader.readByte(-1311519424);
						}
						boolean extra = reader.readUnsignedByte((byte) 84) == 1;
						segments.add(new Segment(startValue, limit, enabled,
								extra, baseValue, xpTable, stepCount));
						if (startValue > maxBaseValue) {
							maxBaseValue = startValue;
						}
					}
					entries = new Segment[maxBaseValue + 1];
					Iterator iterator = segments.iterator();
					while (iterator.hasNext()) {
						Segment seg = (Segment) iterator.next();
						entries[seg.getStartValue(1603131410)] = seg;
					}

				} else if (marker == 2) {
					groups = new XpTable[reader
							.readUnsignedByte((byte) 72)];
					for (int group = reader.readUnsignedByte((byte) 63); group != 255; group = reader
							.readUnsignedByte((byte) 99)) {
						int[] values = new int[reader
								.readUnsignedShort(-1257356362)];
						for (int idx = 0; idx < values.length; idx++) {
							values[idx] = reader.readInt(1128754555);
						}
						groups[group] = new XpTable(values);
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ve.p(" + ')');
		}
	}

	void loadBytesAlt(byte[] buffer) {
		clearEntries((short) 2729);
		if (buffer == null) {
			entries = new Segment[0];
		} else {
			decodeRecords(new PacketBuffer(buffer), -690494080);
		}
	}

	/**
	 * Clears all previously loaded segments.
	 *
	 * @param flags unused
	 */
	void clearEntries(short flags) {
		try {
			entries = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ve.t(" + ')');
		}
	}

	void dispose() {
		entries = null;
	}

	/**
	 * Loads segment definitions from the provided buffer.
	 *
	 * @param buffer serialized segment data, or {@code null} for empty
	 */
	void loadBytesSecondary(byte[] buffer) {
		clearEntries((short) -22264);
		if (buffer == null) {
			entries = new Segment[0];
		} else {
			decodeRecords(new PacketBuffer(buffer), -1255736848);
		}
	}

	@Override
	public Iterator iterator() {
		try {
			return new SegmentIterator(entries);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(
					runtimeexception, "ve.iterator(" + ')');
		}
	}

	void discard() {
		entries = null;
	}

	public static Renderer tileSet = null;

	/**
	 * Delegates to {@code CacheLookup.execute}.
	 *
	 * @param context script execution context
	 * @param unused  unused flag
	 */
	static final void executeOpcode(ScriptContext2 context, byte unused) {
		try {
			CacheLookup.execute(context, -176781623);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ve.tk(" + ')');
		}
	}

	static TimedRecord cacheIndex = null;

	/**
	 * Pops a state id from the stack and applies it to the shared state
	 * if it differs from the current value.
	 */
	static final void opcodeSetState(ScriptContext2 context, int unused) {
		try {
			// Pops one int. It refreshes only when the value differs, so setting the same state
			// twice does no extra work.
			int stateId = context.intStack[(context.intSp -= 1239022665) * 717927929];
			if (stateId != ScriptOps7.sharedState.stateOption.getValue(1920598979)) {
				ScriptOps7.sharedState.setValue(ScriptOps7.sharedState.stateOption, stateId, 202822353);
				TileRegion.refresh(2146579789);
				client.stateFlag = false;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ve.apu(" + ')');
		}
	}

	/**
	 * Pops two values from the stack and passes them to
	 * {@code SlotTable.dispatch} with type 3 and an empty string.
	 */
	static final void opcodeSendMessage(ScriptContext2 context, int unused) {
		try {
			// Pops two ints at once, and the first argument is the lower slot.
			context.intSp -= -1816921966;
			int buttonCount = context.intStack[context.intSp * 717927929];
			int button1 = context.intStack[1 + context.intSp * 717927929];
			SlotTable.dispatch(3, buttonCount, button1, "", -2133134664);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ve.asj(" + ')');
		}
	}

	/**
	 * Saves the settings cookie string. Stores the provided string in
	 * {@code client.settings} and, if the current mode is not
	 * {@code RequestDispatcher.instance}, attempts to persist it as a
	 * browser cookie with the prefix and domain read from the applet
	 * parameters. Failures while writing the cookie are ignored.
	 *
	 * @param settingsString the settings string to persist
	 * @param unused         unused flag
	 */
	static void setSettingsCookie(String settingsString, int unused) {
		try {
			client.settings = settingsString;
			// client.settings is already stored, so this mode keeps the value without writing a
			// cookie.
			if (ScriptRunner3.getMode((short) 801) == RequestDispatcher.instance) {
				return;
			}
			try {
				// This parameter is put in front of the cookie name "settings".
				String path = (ScreenMode.applet.getParameter(KeyTable.cookiePrefix.text));
				String domain = (ScreenMode.applet
						.getParameter(KeyTable.cookieDomain.text));
				String cookie = ((path + "settings=") + settingsString
						+ ("; version=1; path=/; domain=" + domain));
				// An empty string deletes the cookie by giving it an expiry at the epoch and
				// Max-Age 0.
				if (settingsString.length() == 0) {
					cookie += "; Expires=Thu, 01-Jan-1970 00:00:00 GMT; Max-Age=0";
				} else {
					// 94608000000 ms and 94608000 s are the same span, 94608000 / 86400 = 1095
					// days, so Expires and Max-Age agree.
					cookie += ("; Expires=" + (CharHasher.formatHttpDate((Clock
							.now(1933599345) + 94608000000L)))
							+ "; Max-Age=" + 94608000L);
				}
				// Any Throwable from building or writing the cookie is swallowed, and
				// client.settings keeps the new value.
				JavaScriptBridge.evalJsGuarded(ScreenMode.applet,
						("document.cookie=\"" + cookie) + "\"", (byte) -4);
			} catch (Throwable t) {
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ve.mb(" + ')');
		}
	}

	// Login.resetWorldStateA/B: the same (index, 1914835642) lookup as the counter types' get in ScriptDef.
	public Segment loadFile(int index, int dummy) {
		return getEntry(index, dummy);
	}

	// LoadingController/GameView's name for getCount (the entry count ResourceIndex is sized by).
	public int getSize(int dummy) { return this.getCount(dummy); }

	// ScriptDef's names for getCount and getEntry (the counter types a clan member's counters are made from).
	public int size(int dummy) {
		return this.getCount(dummy);
	}

	public Segment get(int index, int dummy) {
		return this.getEntry(index, dummy);
	}

	// The "dob" cookie (SteeringBehaviors.resetClientState's script op and NetworkScripts after an
	// account is created for someone under 13: both set their flag, then call setDobCookie). Written as
	// setSettingsCookie writes its cookie (same prefix and domain parameters, path, version and expiry, same mode
	// test), with the value 1 for the under-13 mark; any failure is ignored, as there.
	static void setDobCookie(int unused) {
		try {
			if (ScriptRunner3.getMode((short) 801) == RequestDispatcher.instance) {
				return;
			}
			try {
				String prefix = ScreenMode.applet.getParameter(KeyTable.cookiePrefix.text);
				String domain = ScreenMode.applet.getParameter(KeyTable.cookieDomain.text);
				String cookie = prefix + "dob=1; version=1; path=/; domain=" + domain + "; Expires="
						+ CharHasher.formatHttpDate(Clock.now(1933599345) + 94608000000L) + "; Max-Age=" + 94608000L;
				JavaScriptBridge.evalJsGuarded(ScreenMode.applet, "document.cookie=\"" + cookie + "\"", (byte) -4);
			} catch (Throwable t) {
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ve.setDobCookie(" + ')');
		}
	}
}
