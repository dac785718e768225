/*
 * Decodes a text template from a tag stream and renders it with values taken from a second buffer.
 * readBody and its variants read opcode bytes until a zero and hand each one to readTag, which
 * fills segments, flags, ids and values or clears active. The render methods interleave segments
 * with values formatted by codec, in id order, while the join methods show each gap between
 * segments as three dots. The accessors check their index and return null, -1 or 0 instead of
 * failing.
 */
package unnamed;

public class TextTemplate extends LinkNode2 {
	/**
	 * render reads segments[i] for every id and then the last segment. It therefore needs tag 1 to
	 * have run, and at least one more segment than there are ids.
	 */
	String[] segments;
	ArchiveStore codec;
	/**
	 * True from the constructor; only tag 4 clears it, and nothing here sets it back.
	 */
	public boolean active;
	public int[] flags;
	/**
	 * A row is null, and its id stays 0, when findTypeById found no type during tag 3.
	 */
	int[][] values;
	int[] ids;

	void readBody(final PacketBuffer packetBuffer) {
		while (true) {
			final int n = packetBuffer.readUnsignedByte((byte)60);
			// Opcodes other than 1 to 4 go to readTag, which reads nothing for them, so the next
			// byte is taken as another opcode.
			if (0 == n) {
				break;
			}
			this.readTag(packetBuffer, n, -721939783);
		}
	}

	void readBodyChecked(final PacketBuffer packetBuffer, final byte b) {
		try {
			while (true) {
				final int n = packetBuffer.readUnsignedByte((byte)122);
				if (0 == n) {
					break;
				}
				this.readTag(packetBuffer, n, 1786360382);
			}
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "aqa.t(" + ')');
		}
	}

	// Opcodes: 1 = text split on '<', 2 = flag list, 3 = typed value lists, 4 = inactive
	void readTag(final PacketBuffer arg, final int n, final int a3) {
		try {
			if (1 == n) {
				this.segments = TextSplitter.split(arg.readCString(1539060091), '<', (byte)-61);
			} else if (n == 2) {
				final int uByte = arg.readUnsignedByte((byte)112);
				// A zero count leaves an empty array rather than null, so markFlags loops zero
				// times.
				this.flags = new int[uByte];
				for (int i = 0; i < uByte; ++i) {
				this.flags[i] = arg.readUnsignedShort(-822431348);
				}
			} else if (n == 3) {
				final int uByte2 = arg.readUnsignedByte((byte)6);
				this.ids = new int[uByte2];
				this.values = new int[uByte2][];
				for (int j = 0; j < uByte2; ++j) {
					final int uShort = arg.readUnsignedShort(-2043089341);
					// When no type is found, no value shorts are read for that entry, so the
					// stream must not carry any for it.
					final ModeKind2 typeById = MenuListener.findTypeById(uShort, 266264668);
					if (typeById != null) {
						this.ids[j] = uShort;
						// The number of shorts for each entry comes from the type's layer field
						// multiplied by a constant, and the same number sizes the row.
						this.values[j] = new int[-338627193 * typeById.layer];
						for (int k = 0; k < typeById.layer * -338627193; ++k) {
							this.values[j][k] = arg.readUnsignedShort(-802768109);
						}
					}
				}
			} else if (n == 4) {
				this.active = false;
			}
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "aqa.n(" + ')');
		}
	}
	
	public String render(final PacketBuffer packetBuffer) {
		final StringBuilder sb = new StringBuilder(80);
		if (null != this.ids) {
			for (int i = 0; i < this.ids.length; ++i) {
				sb.append(this.segments[i]);
				// Values are read from the caller's buffer in id order, each sized by its type's
				// height field, so the buffer must hold them in that order.
				sb.append(this.codec.formatValue(this.entryAt(i, (byte)1), this.values[i], packetBuffer.readLongN(MenuListener.findTypeById(this.ids[i], -336402756).height * 517862789, -271960672)));
			}
		}
		// With ids null, only the last segment is appended. With three segments and two ids the
		// output is s0 v0 s1 v1 s2.
		sb.append(this.segments[this.segments.length - 1]);
		return sb.toString();
	}
	
	public int sizeOf(final int n) {
		try {
			// Zero when tag 3 never ran; count, length and entryCount return the same.
			if (this.ids == null) {
				return 0;
			}
			return this.ids.length;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "aqa.b(" + ')');
		}
	}

	TextTemplate() {
		this.active = true;
	}
	
	void markFlagsChecked(final int n) {
		try {
			if (null != this.flags) {
				for (int i = 0; i < this.flags.length; ++i) {
					// Sets bit 15 (32768) in each flag; applying it a second time leaves the
					// values unchanged.
					this.flags[i] |= 32768;
				}
			}
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "aqa.l(" + ')');
		}
	}
	
	public ModeKind2 entryAt(final int n, final byte b) {
		try {
			// Also null when the stored id has no type, because findTypeById is asked again on
			// each call.
			if (null == this.ids || n < 0 || n >= this.ids.length) {
				return null;
			}
			return MenuListener.findTypeById(this.ids[n], -1971599775);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "aqa.q(" + ')');
		}
	}
	
	public int valueAt(final int n, final int n2, final byte b) {
		try {
			if (this.ids == null || n < 0 || n >= this.ids.length) {
				return -1;
			}
			// -1 marks both a bad index and a row left null by an unknown type.
			if (null == this.values[n] || n2 < 0 || n2 >= this.values[n].length) {
				return -1;
			}
			return this.values[n][n2];
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "aqa.d(" + ')');
		}
	}
	
	public void applyValues(final PacketBuffer packetBuffer, final int[] array) {
		if (null == this.ids) {
			return;
		}
		// Stops at the shorter of ids and array; with three ids and two values, only two writes
		// happen.
		for (int i = 0; i < this.ids.length && i < array.length; ++i) {
			final int n = this.entryAt(i, (byte)1).width * 489679685;
			// Entries whose type width is zero or less are skipped with nothing written.
			if (n > 0) {
				packetBuffer.writeLongN2(array[i], n, 200282360);
			}
		}
	}
	
	public int count() {
		if (this.ids == null) {
			return 0;
		}
		return this.ids.length;
	}
	
	public void applyValuesAlt(final PacketBuffer packetBuffer, final int[] array) {
		if (null == this.ids) {
			return;
		}
		for (int i = 0; i < this.ids.length && i < array.length; ++i) {
			final int n = this.entryAt(i, (byte)1).width * 489679685;
			if (n > 0) {
				packetBuffer.writeLongN2(array[i], n, 115285324);
			}
		}
	}
	
	/**
	 * Same parsing as readTag, without the error wrapping; the two must change together to keep
	 * their formats equal.
	 */
	void readTagSimple(final PacketBuffer arg, final int n) {
		if (1 == n) {
			this.segments = TextSplitter.split(arg.readCString(2089348670), '<', (byte)47);
		} else if (n == 2) {
			final int uByte = arg.readUnsignedByte((byte)33);
			this.flags = new int[uByte];
			for (int i = 0; i < uByte; ++i) {
			this.flags[i] = arg.readUnsignedShort(105173644);
			}
		} else if (n == 3) {
			final int uByte2 = arg.readUnsignedByte((byte)41);
			this.ids = new int[uByte2];
			this.values = new int[uByte2][];
			for (int j = 0; j < uByte2; ++j) {
				final int uShort = arg.readUnsignedShort(451444611);
				final ModeKind2 typeById = MenuListener.findTypeById(uShort, -1195840919);
				if (typeById != null) {
					this.ids[j] = uShort;
					this.values[j] = new int[-338627193 * typeById.layer];
					for (int k = 0; k < typeById.layer * -338627193; ++k) {
						this.values[j][k] = arg.readUnsignedShort(-1935682581);
					}
				}
			}
		} else if (n == 4) {
			this.active = false;
		}
	}
	
	public int valueAtSimple(final int n, final int n2) {
		if (this.ids == null || n < 0 || n >= this.ids.length) {
			return -1;
		}
		if (null == this.values[n] || n2 < 0 || n2 >= this.values[n].length) {
			return -1;
		}
		return this.values[n][n2];
	}
	
	public void applyValuesChecked(final PacketBuffer packetBuffer, final int[] array, final int n) {
		try {
			if (null == this.ids) {
				return;
			}
			for (int i = 0; i < this.ids.length && i < array.length; ++i) {
				final int n2 = this.entryAt(i, (byte)1).width * 489679685;
				if (n2 > 0) {
					packetBuffer.writeLongN2(array[i], n2, 1790966943);
				}
			}
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "aqa.p(" + ')');
		}
	}
	
	public ModeKind2 entryAtSimple(final int n) {
		if (null == this.ids || n < 0 || n >= this.ids.length) {
			return null;
		}
		return MenuListener.findTypeById(this.ids[n], 402815949);
	}
	
	/**
	 * Same steps and output as render, as are renderCompact and renderAlt; only the second
	 * argument to findTypeById differs.
	 */
	public String renderWide(final PacketBuffer packetBuffer) {
		final StringBuilder sb = new StringBuilder(80);
		if (null != this.ids) {
			for (int i = 0; i < this.ids.length; ++i) {
				sb.append(this.segments[i]);
				sb.append(this.codec.formatValue(this.entryAt(i, (byte)1), this.values[i], packetBuffer.readLongN(MenuListener.findTypeById(this.ids[i], 590159705).height * 517862789, -271960672)));
			}
		}
		sb.append(this.segments[this.segments.length - 1]);
		return sb.toString();
	}
	
	public String renderCompact(final PacketBuffer packetBuffer) {
		final StringBuilder sb = new StringBuilder(80);
		if (null != this.ids) {
			for (int i = 0; i < this.ids.length; ++i) {
				sb.append(this.segments[i]);
				sb.append(this.codec.formatValue(this.entryAt(i, (byte)1), this.values[i], packetBuffer.readLongN(MenuListener.findTypeById(this.ids[i], 1050755220).height * 517862789, -271960672)));
			}
		}
		sb.append(this.segments[this.segments.length - 1]);
		return sb.toString();
	}
	
	public String renderAlt(final PacketBuffer packetBuffer) {
		final StringBuilder sb = new StringBuilder(80);
		if (null != this.ids) {
			for (int i = 0; i < this.ids.length; ++i) {
				sb.append(this.segments[i]);
				sb.append(this.codec.formatValue(this.entryAt(i, (byte)1), this.values[i], packetBuffer.readLongN(MenuListener.findTypeById(this.ids[i], 1320554059).height * 517862789, -271960672)));
			}
		}
		sb.append(this.segments[this.segments.length - 1]);
		return sb.toString();
	}
	
	public String joinSegments() {
		final StringBuilder sb = new StringBuilder(80);
		if (null == this.segments) {
			return "";
		}
		sb.append(this.segments[0]);
		// Each gap between segments becomes three dots, so segments "Hi " and " you" give "Hi ...
		// you". A single segment is returned as is.
		for (int i = 1; i < this.segments.length; ++i) {
			for (int j = 0; j < 3; ++j) {
				sb.append('.');
			}
			sb.append(this.segments[i]);
		}
		return sb.toString();
	}
	
	public int length() {
		if (this.ids == null) {
			return 0;
		}
		return this.ids.length;
	}
	
	public String joinSegmentsChecked(final int n) {
		try {
			final StringBuilder sb = new StringBuilder(80);
			// A null segments array, meaning tag 1 never ran, yields the empty string instead of
			// failing.
			if (null == this.segments) {
				return "";
			}
			sb.append(this.segments[0]);
			for (int i = 1; i < this.segments.length; ++i) {
				for (int j = 0; j < 3; ++j) {
					sb.append('.');
				}
				sb.append(this.segments[i]);
			}
			return sb.toString();
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "aqa.g(" + ')');
		}
	}
	
	public int entryCount() {
		if (this.ids == null) {
			return 0;
		}
		return this.ids.length;
	}
	
	public ModeKind2 entryAtPlain(final int n) {
		if (null == this.ids || n < 0 || n >= this.ids.length) {
			return null;
		}
		return MenuListener.findTypeById(this.ids[n], -800958304);
	}
	
	void readBodyPlain(final PacketBuffer packetBuffer) {
		while (true) {
			final int n = packetBuffer.readUnsignedByte((byte)65);
			if (0 == n) {
				break;
			}
			this.readTag(packetBuffer, n, 273279826);
		}
	}
	
	public int valueAtPlain(final int n, final int n2) {
		if (this.ids == null || n < 0 || n >= this.ids.length) {
			return -1;
		}
		if (null == this.values[n] || n2 < 0 || n2 >= this.values[n].length) {
			return -1;
		}
		return this.values[n][n2];
	}
	
	/**
	 * Same rendering as render, with failures rethrown through ErrorWrapper.
	 */
	public String renderChecked(final PacketBuffer packetBuffer, final byte b) {
		try {
			final StringBuilder sb = new StringBuilder(80);
			if (null != this.ids) {
				for (int i = 0; i < this.ids.length; ++i) {
					sb.append(this.segments[i]);
					sb.append(this.codec.formatValue(this.entryAt(i, (byte)1), this.values[i], packetBuffer.readLongN(MenuListener.findTypeById(this.ids[i], 856125615).height * 517862789, -271960672)));
				}
			}
			sb.append(this.segments[this.segments.length - 1]);
			return sb.toString();
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "aqa.j(" + ')');
		}
	}
	
	void markFlags() {
		if (null != this.flags) {
			for (int i = 0; i < this.flags.length; ++i) {
				this.flags[i] |= 32768;
			}
		}
	}

	// The name the chat packets (ScriptOpcodeHandler) render a received template message by.
	public String decode(final PacketBuffer packetBuffer, final byte b) {
		return this.renderChecked(packetBuffer, b);
	}

	// The int-dummy names the script ops read a template by (Widget.pushGetValue: the number of typed entries, as
	// sizeOf; ObjectType.pushStringResult: the text with its slots shown as "...", as joinSegmentsChecked).
	public int value(int dummy) {
		return this.sizeOf(dummy);
	}

	public String getValue(int dummy) {
		return this.joinSegmentsChecked(dummy);
	}
}
