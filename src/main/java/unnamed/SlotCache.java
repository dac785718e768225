/*
 * Keeps two int arrays per slot: values holds pending writes and cachedValues holds what reads
 * return, while table keeps a deadline holder per slot. storeValue and its twins write to values
 * and arm a flagged deadline; writeInt and setSlotTime write straight to cachedValues and arm an
 * unflagged one. The scans evictSlot, findFreeSlot, findOldestSlot and findLruSlot walk table and
 * drop expired holders. On the first expired flagged holder, a scan copies that slot's pending
 * value into cachedValues and returns the slot. Decoder-based methods read or bit-edit the value
 * of decoder.currentObject and pass the result to one of these writers. The static script-stack
 * helpers and the console drawing routine do not use the slot state.
 */
package unnamed;

public final class SlotCache implements OpHandler {

	/**
	 * The scans read a holder's deadline as its decoded value ANDed with this mask (written as the
	 * same literal there), and test FLAG_BIT separately to decide whether a pending copy is owed.
	 */
	static final long TIME_MASK = 4611686018427387903L;
	static final long FLAG_BIT = 4611686018427387904L;
	static final long ONE = 1L;

	/**
	 * Values that every getter and bit reader returns; a scan refreshes an entry only when it
	 * finds an expired flagged holder for that slot.
	 */
	int[] cachedValues;
	/**
	 * Pending values written by storeValue and its twins; they stay invisible to getInt until a
	 * scan copies them across.
	 */
	int[] values;

	/**
	 * Holders keyed by slot index, each with a deadline and optional FLAG_BIT; it is replaced
	 * wholesale on reset, which discards every pending deadline.
	 */
	NodeTable table;

	/**
	 * Delay added to Clock.now for each armed deadline: armed at now 1000 gives 1500, so a scan at
	 * 1400 keeps the holder and one at 1501 expires it.
	 */
	static final long EXPIRY_OFFSET = 500L;

	/**
	 * Sets bits of the pending value and stores it; a ConfigException from setBitsChecked leaves
	 * both arrays and table untouched, while other runtime failures are rethrown tagged through
	 * ErrorWrapper.wrap.
	 */
	public void loadAndStore(ComponentDecoder decoder, int input, int opaque) {
		try {
			try {
				int extracted = decoder.setBitsChecked(values[decoder.currentObject.slot * -1285823079], input, 1535916039);
				storeValue(decoder.currentObject, extracted, -29551502);
			} catch (ConfigException ignored) {
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vd.af(" + ')');
		}
	}

	/**
	 * Returns the slot whose pending value was just published, or -1 when the walk ends; passing
	 * false resumes with table.nextNode instead of restarting at table.firstNode, so a caller can
	 * loop to drain several slots.
	 */
	public int evictSlot(boolean fromStart, int opaque) {
		try {
			long now = Clock.now(1964362503);

			LongValueHolder entry;
			for (entry = (LongValueHolder) (fromStart ? table.firstNode(-1942855841) : table.nextNode(455737852)); null != entry;
				 entry = (LongValueHolder) table.nextNode(-1594702834)) {

				// The stored long is multiplied by a fixed constant before masking, so only the
				// decoded form is a deadline and compares meaningfully with now.
				long timestamp = entry.value * 9198117397452292413L & 4611686018427387903L;
				if (timestamp < now) {

					// a flagged entry copies its pending value into the cache
					if ((9198117397452292413L * entry.value & FLAG_BIT) != 0L) {
						// The slot index comes from the holder's sequence field, not its value, so
						// it must match the key given to table.insertNode.
						int slot = (int) (-4849232331708333273L * entry.sequence);
						cachedValues[slot] = values[slot];
						entry.unlinkChecked(-595518367);
						return slot;
					}
					// An expired unflagged holder, as left by writeInt, needs no copy and is just
					// dropped before the walk continues.
					entry.unlinkChecked(2087911904);

				}
			}

			// Reached when no expired flagged holder remains, though unflagged ones passed on the
			// way have still been unlinked.
			return -1;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vd.z(" + ')');
		}
	}

	/**
	 * Both arrays take their length from FontRegistry.nodeTable.size, so every decoded
	 * definition.slot used later must be below that size or indexing throws.
	 */
	public SlotCache() {
		try {
			table = new NodeTable(128);
			values = new int[FontRegistry.nodeTable.size((short) 3553)];
			cachedValues = new int[FontRegistry.nodeTable.size((short) 3553)];
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vd.<init>(" + ')');
		}
	}

	@Override
	public int getInt(BaseDefinition definition, byte opaque) {
		try {
			// Reads the published value only; a value written by storeValue shows here only after
			// a scan has copied it.
			return cachedValues[-1285823079 * definition.slot];
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vd.d(" + ')');
		}
	}

	/**
	 * Same flow as loadAndStore without the outer wrapping: any runtime exception other than
	 * ConfigException propagates unchanged.
	 */
	public void loadIntoValue(ComponentDecoder decoder, int input) {
		try {
			int extracted = decoder.setBitsChecked(values[decoder.currentObject.slot * -1285823079], input, 1966292196);
			storeValue(decoder.currentObject, extracted, 283020837);
		} catch (ConfigException ignored) {
		}
	}

	/**
	 * Writes the pending value and then makes sure a holder exists, so a later scan will copy it
	 * into cachedValues.
	 */
	public void storeValue(BaseDefinition definition, int value, int opaque) {
		try {
			values[definition.slot * -1285823079] = value;
			// The decoded slot is the table key and the array index alike, keeping holder and
			// arrays in step.
			LongValueHolder entry = (LongValueHolder) table.lookup(definition.slot * -1285823079);
			if (null != entry) {
				long mask = entry.value * 9198117397452292413L;
				// A holder still carrying the marker that new holders start with keeps it; any
				// other holder is re-armed at now plus EXPIRY_OFFSET with FLAG_BIT set.
				if (mask != 4611686018427387905L) {
					entry.value = (Clock.now(2057084709) + EXPIRY_OFFSET | FLAG_BIT) * -684332442695901675L;
				}
			} else {
				// A new holder gets the marker value directly, not a deadline computed from
				// Clock.now.
				entry = new LongValueHolder(4611686018427387905L);
				table.insertNode(entry, definition.slot * -1285823079);
			}

		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vd.y(" + ')');
		}
	}

	@Override
	public int readBits(ComponentDecoder decoder, int opaque) {
		try {
			// Extracts the decoder's bit range from the published value of the current object's
			// slot.
			return decoder.extractBits(cachedValues[-1285823079 * decoder.currentObject.slot], 468105874);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vd.l(" + ')');
		}
	}

	@Override
	public void execute(ComponentDecoder decoder, int input, byte opaque) throws ConfigException {
		try {
			// Edits bits of the published value and writes it back through writeInt, so the change
			// is visible at once; a ConfigException propagates to the caller.
			int extracted = decoder.setBitsChecked(cachedValues[decoder.currentObject.slot * -1285823079], input, 1521933358);
			writeInt(decoder.currentObject, extracted, -2002352968);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vd.b(" + ')');
		}
	}

	public void writeValueAt(ComponentDecoder decoder, int input) throws ConfigException {
		// Same as execute without the error wrapping.
		int extracted = decoder.setBitsChecked(cachedValues[decoder.currentObject.slot * -1285823079], input, 1619682090);
		writeInt(decoder.currentObject, extracted, -1180485338);
	}

	@Override
	public long getLong(BaseDefinition definition, int opaque) {
		try {
			// Only int storage exists here; long, string and object accessors all throw
			// UnsupportedOperationException.
			throw new UnsupportedOperationException();
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vd.n(" + ')');
		}
	}

	public void loadIntoSlot(ComponentDecoder decoder, int input) {
		try {
			// Same pending-write flow as loadIntoValue; a bit-set failure is silently ignored.
			int extracted = decoder.setBitsChecked(values[decoder.currentObject.slot * -1285823079], input, 1598319907);
			storeValue(decoder.currentObject, extracted, 565165917);
		} catch (ConfigException ignored) {
		}
	}

	@Override
	public Object getString(BaseDefinition definition, int opaque) {
		try {
			// The throw is caught by the surrounding catch and rethrown through ErrorWrapper.wrap
			// with this method's tag.
			throw new UnsupportedOperationException();
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vd.j(" + ')');
		}
	}

	@Override
	public void writeString(BaseDefinition definition, Object object, int opaque) {
		try {
			// Strings are not stored; the exception reaches the caller wrapped.
			throw new UnsupportedOperationException();
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vd.g(" + ')');
		}
	}


	/**
	 * Zeroes both arrays only at indices where FontRegistry.nodeTable has an entry, then swaps in
	 * a fresh table so no stale holder can copy old pending values back.
	 */
	public void resetAll(int opaque) {
		try {

			int i = 0;

			while (true) {
				if (i >= FontRegistry.nodeTable.size((short) 3553)) {
					// Replacing the table only after the loop means a failure part way leaves the
					// old holders in place.
					table = new NodeTable(128);
					break;
				}

				// Indices without an entry keep their current values.
				if (null != (LinkedNode) FontRegistry.nodeTable.getEntry(i, 456979982)) {
					values[i] = 0;
					cachedValues[i] = 0;
				}
				++i;

			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vd.u(" + ')');
		}
	}


	public int peekSlotValue(BaseDefinition definition) {
		// Same read as getInt with no exception wrapping.
		return cachedValues[-1285823079 * definition.slot];
	}


	public int readSlotValue(ComponentDecoder decoder) {
		// Same extraction as readBits without the wrapping; peekValueFrom and readSlotFrom repeat
		// it with other trailing arguments.
		return decoder.extractBits(cachedValues[-1285823079 * decoder.currentObject.slot], -439604877);
	}


	public int peekValueFrom(ComponentDecoder decoder) {
		return decoder.extractBits(cachedValues[-1285823079 * decoder.currentObject.slot], -1992610028);
	}


	public Object getObjectSlot(BaseDefinition definition) {
		// Object slots are not supported and the exception is thrown unwrapped.
		throw new UnsupportedOperationException();
	}

	@Override
	public void writeInt(BaseDefinition definition, int value, int opaque) {
		try {
			// The published value changes immediately, so no pending copy is needed and the holder
			// is armed without FLAG_BIT.
			cachedValues[-1285823079 * definition.slot] = value;
			LongValueHolder entry = (LongValueHolder) table.lookup(-1285823079 * definition.slot);
			if (null != entry) {
				// Re-arming pushes the deadline to now plus EXPIRY_OFFSET, encoded with the
				// multiplier the scans undo.
				entry.value = (Clock.now(2038000233) + EXPIRY_OFFSET) * -684332442695901675L;
			} else {
				// A new holder here takes the raw deadline, unlike the encoded form used when
				// re-arming.
				entry = new LongValueHolder(Clock.now(2139354464) + EXPIRY_OFFSET);
				table.insertNode(entry, definition.slot * -1285823079);
			}

		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vd.t(" + ')');
		}
	}


	/**
	 * Same walk as evictSlot: expired unflagged holders are dropped, and the first expired flagged
	 * one is published and its slot returned.
	 */
	public int findFreeSlot(boolean fromStart) {
		long now = Clock.now(2069998702);

		for (LongValueHolder entry = (LongValueHolder) (fromStart
				? table.firstNode(-1942855841) : table.nextNode(611251706)); null != entry; entry = (LongValueHolder) table.nextNode(-916113944)) {

			if ((entry.value * 9198117397452292413L & 4611686018427387903L) < now) {

				if ((9198117397452292413L * entry.value & FLAG_BIT) != 0L) {

					int slot = (int) (-4849232331708333273L * entry.sequence);
					cachedValues[slot] = values[slot];
					entry.unlinkChecked(-489511642);

					return slot;
				}

				entry.unlinkChecked(-607294507);
			}

		}

		// -1 means the walk ended without publishing any slot.
		return -1;
	}

	public void setSlotTimestamp(BaseDefinition definition, long time) {
		throw new UnsupportedOperationException();
	}


	/**
	 * Another published-value read, equal to getInt.
	 */
	public int readSlotInt(BaseDefinition definition) {
		return cachedValues[-1285823079 * definition.slot];
	}


	public Object getSlotObject(BaseDefinition definition) {
		throw new UnsupportedOperationException();
	}


	public Object getSlotRef(BaseDefinition definition) {
		throw new UnsupportedOperationException();
	}


	public void setSlotRef(BaseDefinition definition, Object object) {
		throw new UnsupportedOperationException();
	}


	public void setSlotObject(BaseDefinition definition, Object object) {
		throw new UnsupportedOperationException();
	}

	public void writeIndexValue(ComponentDecoder decoder, int input) throws ConfigException {
		// Bit-edits the published value and writes it through writeInt; a ConfigException
		// propagates.
		int extracted = decoder.setBitsChecked(cachedValues[decoder.currentObject.slot * -1285823079], input, 1567512968);
		writeInt(decoder.currentObject, extracted, -1715370924);
	}


	public void writeFromSource(ComponentDecoder decoder, int input) throws ConfigException {
		// Identical flow to writeIndexValue.
		int extracted = decoder.setBitsChecked(cachedValues[decoder.currentObject.slot * -1285823079], input, 1742918739);
		writeInt(decoder.currentObject, extracted, -1167472104);
	}

	/**
	 * Same pending write as storeValue despite the parameter name: it sets values and arms or
	 * creates a flagged holder.
	 */
	public void setSlotValue(BaseDefinition definition, int index) {
		values[definition.slot * -1285823079] = index;
		LongValueHolder entry = (LongValueHolder) table.lookup(definition.slot * -1285823079);
		if (null != entry) {
			long mask = entry.value * 9198117397452292413L;

			if (mask != 4611686018427387905L) {
				entry.value = (Clock.now(2141567050) + EXPIRY_OFFSET | FLAG_BIT) * -684332442695901675L;
			}
		} else {
			entry = new LongValueHolder(4611686018427387905L);
			table.insertNode(entry, definition.slot * -1285823079);
		}

	}

	/**
	 * Same scan as evictSlot, with no exception wrapping.
	 */
	public int findOldestSlot(boolean fromStart) {
		long now = Clock.now(2068680080);

		LongValueHolder entry;
		for (entry = (LongValueHolder) (fromStart
				? table.firstNode(-1942855841) : table.nextNode(1458583259)); null != entry; entry = (LongValueHolder) table.nextNode(1276704632)) {

			if ((entry.value * 9198117397452292413L & 4611686018427387903L) < now) {
				if ((9198117397452292413L * entry.value & FLAG_BIT) != 0L) {

					int slot = (int) (-4849232331708333273L * entry.sequence);
					cachedValues[slot] = values[slot];
					entry.unlinkChecked(2132847383);
					return slot;
				}

				entry.unlinkChecked(772311277);
			}
		}

		return -1;
	}

	public long getSlotLong(BaseDefinition definition) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Another copy of the evictSlot scan; the name does not change the order, which follows the
	 * table walk.
	 */
	public int findLruSlot(boolean fromStart) {
		long now = Clock.now(2088359025);

		for (LongValueHolder entry = (LongValueHolder) (fromStart
				? table.firstNode(-1942855841) : table.nextNode(-758101236)); null != entry; entry = (LongValueHolder) table.nextNode(-1147577178)) {

			if ((entry.value * 9198117397452292413L & 4611686018427387903L) < now) {
				if ((9198117397452292413L * entry.value & FLAG_BIT) != 0L) {

					int slot = (int) (-4849232331708333273L * entry.sequence);
					cachedValues[slot] = values[slot];

					entry.unlinkChecked(-416632960);

					return slot;
				}

				entry.unlinkChecked(954190105);
			}

		}

		return -1;
	}

	/**
	 * Same reset as resetAll without the wrapping.
	 */
	public void clearEntries() {
		for (int i = 0; i < FontRegistry.nodeTable.size((short) 3553); i++) {
			if (null != (LinkedNode) FontRegistry.nodeTable.getEntry(i, -519918151)) {
				values[i] = 0;
				cachedValues[i] = 0;
			}
		}
		// The fresh table of 128 buckets drops every holder.
		table = new NodeTable(128);
	}


	/**
	 * Identical to clearEntries.
	 */
	public void clearSlots() {
		for (int i = 0; i < FontRegistry.nodeTable.size((short) 3553); i++) {
			if (null != (LinkedNode) FontRegistry.nodeTable.getEntry(i, -2123659319)) {
				values[i] = 0;
				cachedValues[i] = 0;
			}
		}
		table = new NodeTable(128);
	}

	/**
	 * Same pending write as storeValue.
	 */
	public void putSlotValue(BaseDefinition definition, int value) {
		values[definition.slot * -1285823079] = value;
		LongValueHolder entry = (LongValueHolder) table.lookup(definition.slot * -1285823079);
		if (null != entry) {
			long mask = entry.value * 9198117397452292413L;
			if (mask != 4611686018427387905L) {
				entry.value = (Clock.now(1936034735) + EXPIRY_OFFSET | FLAG_BIT) * -684332442695901675L;
			}
		} else {
			entry = new LongValueHolder(4611686018427387905L);
			table.insertNode(entry, definition.slot * -1285823079);
		}

	}


	public int readSlotFrom(ComponentDecoder decoder) {
		// Reads bits from the published value, like readBits.
		return decoder.extractBits(cachedValues[-1285823079 * decoder.currentObject.slot], -1822940850);
	}

	/**
	 * Same pending write as storeValue.
	 */
	public void writeSlotValue(BaseDefinition definition, int value) {
		values[definition.slot * -1285823079] = value;
		LongValueHolder entry = (LongValueHolder) table.lookup(definition.slot * -1285823079);
		if (null != entry) {
			long mask = entry.value * 9198117397452292413L;
			if (mask != 4611686018427387905L) {
				entry.value = (Clock.now(2140952499) + EXPIRY_OFFSET | FLAG_BIT) * -684332442695901675L;
			}
		} else {
			entry = new LongValueHolder(4611686018427387905L);
			table.insertNode(entry, definition.slot * -1285823079);
		}

	}

	@Override
	public void writeLong(BaseDefinition definition, long value) {
		try {
			// Long values are not stored; the exception is rethrown tagged.
			throw new UnsupportedOperationException();
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vd.p(" + ')');
		}
	}

	/**
	 * Same immediate write as writeInt despite the name: it sets cachedValues and arms an
	 * unflagged deadline.
	 */
	public void setSlotTime(BaseDefinition definition, int value) {
		cachedValues[-1285823079 * definition.slot] = value;
		LongValueHolder entry = (LongValueHolder) table.lookup(-1285823079 * definition.slot);
		if (null != entry) {
			entry.value = (Clock.now(2018110158) + EXPIRY_OFFSET) * -684332442695901675L;
		} else {
			entry = new LongValueHolder(Clock.now(1926981047) + EXPIRY_OFFSET);
			table.insertNode(entry, definition.slot * -1285823079);
		}
	}

	/**
	 * Pending-write flow shared with loadFromBank and loadFromIndex; ConfigException is swallowed.
	 */
	public void loadFromGroup(ComponentDecoder decoder, int input) {
		try {
			int extracted = decoder.setBitsChecked(values[decoder.currentObject.slot * -1285823079], input, 1426330544);
			storeValue(decoder.currentObject, extracted, 971313879);
		} catch (ConfigException ignored) {
		}
	}

	public void loadFromBank(ComponentDecoder decoder, int input) {
		try {
			int extracted = decoder.setBitsChecked(values[decoder.currentObject.slot * -1285823079], input, 1598529996);
			storeValue(decoder.currentObject, extracted, 626061945);
		} catch (ConfigException ignored) {
		}
	}

	public void loadFromIndex(ComponentDecoder decoder, int input) {
		try {
			int extracted = decoder.setBitsChecked(values[decoder.currentObject.slot * -1285823079], input, 1779654583);
			storeValue(decoder.currentObject, extracted, 597236490);
		} catch (ConfigException ignored) {
		}
	}


	/**
	 * Pushes 1 when Placement.defaultTarget has an attachment that is active, otherwise 0; a null
	 * attachment yields 0, not an exception.
	 */
	static final void pushClientFlag(ScriptContext2 context, byte opaque) {
		try {
			// The pointer is advanced first and the new top slot is written, the push pattern
			// every helper here repeats.
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = (null != Placement.defaultTarget.attachment && Placement.defaultTarget.attachment.active ? 1 : 0);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vd.wh(" + ')');
		}
	}


	static final void invokeLookup(ScriptContext2 context, int opaque) {
		try {
			// Lowers the pointer and reads three consecutive entries from it: definition id, key
			// and fallback.
			context.intSp -= -577899301;
			int definitionId = context.intStack[717927929 * context.intSp];
			int key = context.intStack[1 + context.intSp * 717927929];
			int fallback = context.intStack[context.intSp * 717927929 + 2];

			// The result is cast to Integer, so the looked-up definition must hold int values.
			Integer v = (Integer) client.definitionLoader.get(definitionId, -1936788146).lookup(key, fallback, -1954120912);

			// A null result pushes 0, which a script cannot tell apart from a real 0.
			if (v == null) {
				context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 0;
			} else {
				context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = v;
			}

		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vd.axy(" + ')');
		}
	}


	static final void pushVariableValue(ScriptContext2 context, byte opaque) {
		try {
			// Pushes -1 while the decoded friendListState is 0, otherwise the decoded
			// secondaryCount.
			if (0 == client.friendListState * 1234694097) {
				context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = -1;
			} else {
				context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = (client.secondaryCount * -1924608781);
			}

		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vd.yg(" + ')');
		}
	}


	public static long daysToMillis(int days, int opaque) {
		try {
			// Casting to long before multiplying by the milliseconds in a day keeps the product
			// from overflowing int; days 0 gives 11745 × 86400000 = 1014768000000.
			return (long) (days + 11745) * 86400000L;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vd.h(" + ')');
		}
	}


	// Draws the console panel: output lines with a scrollbar, a version label and the input line.
	static void drawOverlay(Renderer renderer, byte opaque) {
		// Every row and the input line are placed from the fixed panel height of 350 upward, using
		// ValueHolder.canvasWidth for the width.
		try {
			if (Tier.isStreaming((byte) -18) && DecodeTables.isEnabled(2035467355)) {
				ScreenBuffer.clear(0, 0, -1117838587 * ValueHolder.canvasWidth, 350, -109622562);
			}
			renderer.setClip(0, 0, ValueHolder.canvasWidth * -1117838587, 350);


			// Alpha is ClientFlags.opacity shifted into the top byte over a fixed RGB, so opacity
			// must fit 0 to 255.
			renderer.fillRect(0, 0, ValueHolder.canvasWidth * -1117838587, 350, ((-1026839985 * ClientFlags.opacity << 24) | 0x332277), 1);
			// The row step from Script.sequenceId must be nonzero, or this division throws and the
			// catch wraps it.
			int visibleLines = 350 / (131093955 * Script.sequenceId);


			if (-1589365317 * ClientFlags.lineCount > 0) {
				int trackHeight = 346 - 131093955 * Script.sequenceId - 4;
				// Example with a row step of 14 and 51 lines: 25 visible rows and a track of 328
				// give a thumb of 328 × 25 / 75 = 109.
				int thumbHeight = (trackHeight * visibleLines) / (visibleLines + (-1589365317 * ClientFlags.lineCount - 1));
				int thumbY = 4;
				if (ClientFlags.lineCount * -1589365317 > 1) {
					// With scrollOffset 0 the same numbers give 4 + 219 × 50 / 50 = 223, the track
					// bottom; the largest offset, 50, gives 4, the top.
					thumbY += (trackHeight - thumbHeight) * (-1589365317 * ClientFlags.lineCount - 1 - 1727710133 * ClientFlags.scrollOffset) / (-1589365317 * ClientFlags.lineCount - 1);
				}

				int color = (((-1026839985 * ClientFlags.opacity) << 24) | 0x332277);
				renderer.fillRect(ValueHolder.canvasWidth * -1117838587 - 16, thumbY, 12, thumbHeight, color, 2);

				int line;
				for (line = 1727710133 * ClientFlags.scrollOffset; line < 1727710133 * ClientFlags.scrollOffset + visibleLines && line < -1589365317 * ClientFlags.lineCount; ++line) {
					String[] columns = TextSplitter.split(ClientFlags.lines[line], '\b', (byte) -45);
					// Each line splits on '\b' into equal columns: a width of 765 with three
					// columns gives (765 - 24) / 3 = 247 pixels each.
					int columnWidth = (ValueHolder.canvasWidth * -1117838587 - 8 - 16) / columns.length;

					for (int column = 0; column < columns.length; ++column) {
						int columnX = 8 + columnWidth * column;
						renderer.setClip(columnX, 0, columnX + columnWidth - 8, 350);
						// The row at scrollOffset sits just above the input line and each later
						// row is one step higher, so rows stack upward.
						Tier.handler.drawText(ConfigHolder.formatText(columns[column], 965724207), columnX, 350 - ClientFlags.inputHeight * -1653658597 - 2 - -46594681 * SceneState2.cachedModel.descent - (line - 1727710133 * ClientFlags.scrollOffset) * (131093955 * Script.sequenceId), -1, -16777216, (byte) 106);
					}
				}
			}

			SpriteDefinition.richText.drawRightAligned("857 1", -1117838587 * ValueHolder.canvasWidth - 25, 330, -1, -16777216, (byte) -94);
			renderer.setClip(0, 0, -1117838587 * ValueHolder.canvasWidth, 350);
			// Divider between the scrolled output and the input line, ClientFlags.inputHeight
			// above the panel bottom.
			renderer.drawHorizontalLine(0, 350 - (ClientFlags.inputHeight * -1653658597), -1117838587 * ValueHolder.canvasWidth, -1, -1318242689);
			FontType.defaultFont.drawText("--> " + ConfigHolder.formatText(ClientFlags.inputText, -360387499), 10, 350 - (ArchiveCache2.archiveLoader.descent * -46594681) - 1, -1, -16777216, (byte) 48);

			if (GameShell.focused) {
				// blinking text cursor
				int cursorColor = -1;
				// The cursor is white when loopCycle mod 30 is 16 to 29 and uses -1 on the other
				// 16 cycles.
				if (client.loopCycle % 30 > 15) {
					cursorColor = 16777215;
				}

				// The cursor x is the measured width of the prompt plus the text before
				// cursorPosition, which must not exceed the formatted text length or substring
				// throws.
				renderer.drawVerticalLine(10 + ArchiveCache2.archiveLoader.measureWidth("--> " + ConfigHolder.formatText(ClientFlags.inputText, 900418381).substring(0, ClientFlags.cursorPosition * -1643546867), 941026227), 350 - (ArchiveCache2.archiveLoader.descent * -46594681) - 11, 12, cursorColor, (byte) 0);
			}

			renderer.resetClip();
			// Runs after the clip has been reset, as the last step of the draw.
			MessageRouter.reset((byte) 3);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vd.c(" + ')');
		}
	}

	static final void pushObjectValue(ScriptContext2 context, int opaque) {
		try {
			// Pushes onto the object stack the same way the int helpers push onto intStack.
			context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = ValueSource.instance.getValue(2094828887);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "vd.zn(" + ')');
		}
	}

	// The variable packets (ScriptOpcodeHandler VARIABLE_SET, PARAM_INT, VARIABLES_RESET) write
	// the player variables held by TaskQueue.activeSession.nodes under these names.
	public void setValue(BaseDefinition definition, int value, int opaque) { storeValue(definition, value, opaque); }
	/**
	 * Routes through loadAndStore, so a failed bit set is ignored and the write stays pending
	 * until a scan.
	 */
	public void setInt(ComponentDecoder decoder, int value, int opaque) { loadAndStore(decoder, value, opaque); }
	/**
	 * Delegates to resetAll, clearing both arrays and every deadline holder.
	 */
	public void reset(int opaque) { resetAll(opaque); }
}
