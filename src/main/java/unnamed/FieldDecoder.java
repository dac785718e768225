/*
 * Decodes one field description from a ByteBuffer2 in this order: a UniformType kind, then for
 * ARRAY an element type and an extra short, then two nullable strings, then a count followed by
 * that many key/value pairs. readFields and readFieldsCompact read the same layout, but readFields
 * rethrows failures through ErrorWrapper.wrap. The class also holds two script helpers.
 */
package unnamed;

public class FieldDecoder {

	String label;
	UniformType typeParam;
	int extra = -1579075445;
	String text;
	UniformType kind;

	public int[] keys;
	public int[] values;

	FieldDecoder() {
		;
	}

	void readFields(ByteBuffer2 buf, int dummy) {
		try {
			// The short is an ordinal into UniformType.values(), so a value past the last constant
			// throws ArrayIndexOutOfBoundsException.
			int kindIndex = buf.readUnsignedShortChecked(-879254677);
			this.kind = UniformType.values()[kindIndex];
			if (this.kind == UniformType.ARRAY) {
				int typeIndex = buf.readUnsignedShortChecked(-1602584158);
				this.typeParam = UniformType.values()[typeIndex];
				this.extra = buf.readUnsignedShortChecked(-1622207751) * 1579075445;
			}

			this.label = buf.readStringChecked(-67464343);
			this.text = buf.readStringChecked(-1746318862);
			// keys[i] and values[i] form one pair, so a count of 2 reads four more shorts. Bytes
			// FF FF give a count of -1, and the allocation then throws NegativeArraySizeException.
			int count = buf.readUnsignedShortChecked(-726343972);
			this.keys = new int[count];
			this.values = new int[count];

			for (int i = 0; i < count; ++i) {
				this.keys[i] = buf.readUnsignedShortChecked(-92228500);
				this.values[i] = buf.readUnsignedShortChecked(-1641230108);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hr.t(" + ')');
		}
	}

	/**
	 * Must stay in step with readFields, since both decode the same byte layout.
	 */
	void readFieldsCompact(ByteBuffer2 buf) {
		int kindIndex = buf.readUnsignedShortChecked(-247490088);
		this.kind = UniformType.values()[kindIndex];
		if (this.kind == UniformType.ARRAY) {
			int typeIndex = buf.readUnsignedShortChecked(144808617);
			this.typeParam = UniformType.values()[typeIndex];
			this.extra = buf.readUnsignedShortChecked(-819972224) * 1579075445;
		}

		this.label = buf.readStringChecked(-1444382932);
		this.text = buf.readStringChecked(-1508568053);
		int count = buf.readUnsignedShortChecked(-438128059);
		this.keys = new int[count];
		this.values = new int[count];

		for (int i = 0; i < count; ++i) {
			this.keys[i] = buf.readUnsignedShortChecked(65982195);
			this.values[i] = buf.readUnsignedShortChecked(-1407105808);
		}

	}

	static final void pushWorldFlag(ScriptContext2 context, short dummy) {
		try {
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 1132908677 * EnumUtil.cachedOffset;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hr.atw(" + ')');
		}
	}

	public static StreamState nextAvailableEntry(byte dummy) {
		try {
			// Returns the first entry from ClientFlags.entries.next() whose ConfigDefinition is
			// clickable and matches the mouse position. Returns null when none does or when either
			// ClientFlags field is null.
			if (null != ClientFlags.activeSet && null != ClientFlags.entries) {
				for (StreamState entry = (StreamState) ClientFlags.entries.next(); entry != null; entry = (StreamState) ClientFlags.entries.next()) {
					ConfigDefinition definition = (ConfigDefinition) ColorSource.fontCache.get(-123895777 * entry.sequence, -1296395968);
					if (null != definition && definition.clickable && definition.matches(ClientFlags.mouseX, ClientFlags.mouseY, 310514335)) {
						return entry;
					}
				}

				return null;
			} else {
				return null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hr.ez(" + ')');
		}
	}

}
