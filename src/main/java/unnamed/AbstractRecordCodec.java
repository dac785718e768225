/*
 * Encodes and decodes keyed param records. Each record is an unsigned-short key followed by a
 * value whose wire form depends on its Java type: Integer, Long, String or a RecordValue subclass.
 * Subclasses supply getEntry, which maps a key to a BaseDefinition. Some readers take the expected
 * type from that definition's model. Others are handed a ParamType and return the record only when
 * the definition agrees. The measure methods give the byte length the write methods emit, so their
 * branches must stay in step with the write branches. Static helpers build key-to-codec maps.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Concrete subclasses must implement getEntry, getEntryAt and getNode, and every definition-based
 * read casts getEntry's result to BaseDefinition.
 */
public abstract class AbstractRecordCodec extends BaseEntry implements Linkable {

	/**
	 * Key under which this codec is indexed by {@link #indexByKey} and {@link #mapByKey}.
	 */
	protected final VarType key;

	/**
	 * The value type comes from the key's definition, so the caller passes none. A definition
	 * failing hasContextFor throws before any value bytes are read, leaving the buffer just past
	 * the key. A type outside the four branches also throws.
	 */
	public ValueHolder readRecord(PacketBuffer buffer) {
		int key = buffer.readUnsignedShort(542875146);
		BaseDefinition definition = (BaseDefinition) getEntry(key, -2040335254);
		if (!definition.hasContextFor(773379844)) {
			throw new IllegalStateException("");
		}
		ValueHolder holder = new ValueHolder(key);
		Class type = definition.model.getParamType(371631195).javaType;
		if (type == Integer.class) {
			holder.value = buffer.readInt(53780259);
		} else if (type == Long.class) {
			holder.value = buffer.readLong(771973092);
		} else if (String.class == type) {
			holder.value = buffer.readPaddedString((byte) 4);
		} else if (RecordValue.class.isAssignableFrom(type)) {
			try {
				// The RecordValue class needs a no-arg constructor that newInstance can call. The
				// new instance fills itself from the buffer through writeValue. If instantiation
				// fails, no value bytes are read and holder.value is not assigned.
				RecordValue recordValue = (RecordValue) type.newInstance();
				recordValue.writeValue(buffer, (short) 15628);
				holder.value = recordValue;
			} catch (InstantiationException | IllegalAccessException exception) {
			}
		} else {
			throw new IllegalStateException();
		}
		return holder;
	}

	/**
	 * Only key is stored here; clientMode, language and size go to BaseEntry.
	 */
	AbstractRecordCodec(ConfigRef clientMode, VarType key, Language language, int size) {
		super(clientMode, language, size);
		try {
			this.key = key;
		} catch (RuntimeException runtimeException) {
			// Like the other try-wrapped methods, a RuntimeException is rethrown through
			// ErrorWrapper.wrap with a label naming the class and method.
			throw ErrorWrapper.wrap(runtimeException, "acy.<init>(" + ')');
		}
	}

	@Override
	public abstract Codec getEntryAt(int i);

	@Override
	public abstract Codec getNode(int i);

	@Override
	public int size(short unused) {
		try {
			// Returns the inherited size field scaled by a fixed multiplier; getSize computes the
			// same value without the wrapper.
			return size * -628202237;
		} catch (RuntimeException runtimeException) {
			throw ErrorWrapper.wrap(runtimeException, "acy.n(" + ')');
		}
	}

	@Override
	public Object getDefault(int key, int unused) {
		try {
			BaseDefinition definition = (BaseDefinition) getEntry(key,
					-2055778491);
			// A missing definition and one failing hasContextFor both yield null; otherwise the
			// definition's owner value is returned. getValue gives the same result without the
			// wrapper.
			if (null == definition || !definition.hasContextFor(1445847933)) {
				return null;
			}
			return definition.getOwnerValue((byte) -94);
		} catch (RuntimeException runtimeException) {
			throw ErrorWrapper.wrap(runtimeException, "acy.b(" + ')');
		}
	}

	/**
	 * Counts 2 bytes for the key plus 4 for an Integer, 8 for a Long, measureString's count for a
	 * String, or getOffset for a RecordValue; an Integer record therefore measures 2 + 4 = 6. A
	 * null or other value throws. measureValue, measureEntry and measureSlot compute the same
	 * without the wrapper.
	 */
	public int valueSize(ValueHolder holder, int unused) {
		try {
			int length = 2;
			if (holder.value instanceof Integer) {
				length += 4;
			} else if (holder.value instanceof Long) {
				length += 8;
			} else if (holder.value instanceof String) {
				length += StreamState.measureString((String) holder.value,
						521256243);
			} else if (holder.value instanceof RecordValue) {
				length += ((RecordValue) holder.value).getOffset(1507732734);
			} else {
				throw new IllegalStateException();
			}
			return length;
		} catch (RuntimeException runtimeException) {
			throw ErrorWrapper.wrap(runtimeException, "acy.r(" + ')');
		}
	}

	public void writeRecord(PacketBuffer buffer, ValueHolder holder, int unused) {
		try {
			// The key is written as a short after scaling by a constant multiplier. The value
			// branch is then picked by the value's runtime type, and a RecordValue writes itself
			// through readValue.
			buffer.writeShort(1862601893 * holder.key, (byte) 5);
			if (holder.value instanceof Integer) {
				buffer.writeInt((Integer) holder.value, 2047964585);
			} else if (holder.value instanceof Long) {
				buffer.writeLong((Long) holder.value);
			} else if (holder.value instanceof String) {
				buffer.writeStringPadded((String) holder.value, -581697669);
			} else if (holder.value instanceof RecordValue) {
				((RecordValue) holder.value).readValue(buffer, 1935727284);
			} else {
				throw new IllegalStateException();
			}
		} catch (RuntimeException runtimeException) {
			throw ErrorWrapper.wrap(runtimeException, "acy.w(" + ')');
		}
	}

	/**
	 * Same steps as readRecord inside the exception wrapper; decode delegates here.
	 */
	public ValueHolder readRecordAt(PacketBuffer buffer, int unused) {
		try {
			int key = buffer.readUnsignedShort(688931040);
			BaseDefinition definition = (BaseDefinition) getEntry(key, -764024744);
			if (!definition.hasContextFor(-715241032)) {
				throw new IllegalStateException("");
			}
			ValueHolder holder = new ValueHolder(key);
			Class type = definition.model.getParamType(1677379079).javaType;
			if (type == Integer.class) {
				holder.value = buffer.readInt(-826114504);
			} else if (type == Long.class) {
				holder.value = buffer.readLong(771973092);
			} else if (String.class == type) {
				holder.value = buffer.readPaddedString((byte) -122);
			} else if (RecordValue.class.isAssignableFrom(type)) {
				try {
					RecordValue recordValue = (RecordValue) type.newInstance();
					recordValue.writeValue(buffer, (short) 30022);
					holder.value = recordValue;
				} catch (InstantiationException | IllegalAccessException exception) {
				}
			} else {
				throw new IllegalStateException();
			}
			return holder;
		} catch (RuntimeException runtimeException) {
			throw ErrorWrapper.wrap(runtimeException, "acy.x(" + ')');
		}
	}

	/** The name the player-update readers (CacheIterator, PlayerSync) call readMatching by. */
	public ValueHolder read(PacketBuffer buffer, ParamType paramType, int unused) {
		return readMatching(buffer, paramType, unused);
	}

	/**
	 * The caller supplies the type, so the whole record is consumed before the definition is
	 * looked up. A mismatch returns null with the buffer already past the record, so the caller
	 * can move on to the next one.
	 */
	public ValueHolder readMatching(PacketBuffer buffer, ParamType paramType, int unused) {
		try {
			int key = buffer.readUnsignedShort(-168640644);
			ValueHolder holder = new ValueHolder(key);
			Class type = paramType.javaType;
			if (Integer.class == type) {
				holder.value = buffer.readInt(-1367708388);
			} else if (type == Long.class) {
				holder.value = buffer.readLong(771973092);
			} else if (String.class == type) {
				holder.value = buffer.readPaddedString((byte) -14);
			} else if (RecordValue.class.isAssignableFrom(type)) {
				try {
					RecordValue recordValue = (RecordValue) type.newInstance();
					recordValue.writeValue(buffer, (short) 10430);
					holder.value = recordValue;
				} catch (InstantiationException | IllegalAccessException exception) {
				}
			} else {
				throw new IllegalStateException();
			}
			// The value is only returned when the key's definition expects the given type
			BaseDefinition definition = (BaseDefinition) getEntry(key, 1508768955);
			// ParamType is compared by identity, so the caller must pass the same instance that
			// the definition's model returns.
			if (definition.hasContextFor(593878338)
					&& definition.model.getParamType(-592763897) == paramType) {
				return holder;
			}
			return null;
		} catch (RuntimeException runtimeException) {
			throw ErrorWrapper.wrap(runtimeException, "acy.v(" + ')');
		}
	}

	@Override
	public int getSize() {
		return size * -628202237;
	}

	/**
	 * A null or empty array yields null rather than an empty map. Codecs sharing a key overwrite
	 * each other, so the last one in the array wins. mapByKey builds the same map.
	 */
	public static Map indexByKey(AbstractRecordCodec[] recordCodecs) {
		if (null == recordCodecs || 0 == recordCodecs.length)
			return null;
		Map map = new HashMap<>();
		for (AbstractRecordCodec codec : recordCodecs)
			map.put(codec.key, codec);
		return map;
	}

	/**
	 * Same length computation as valueSize, without the exception wrapper.
	 */
	public int measureValue(ValueHolder holder) {
		int length = 2;
		if (holder.value instanceof Integer) {
			length += 4;
		} else if (holder.value instanceof Long) {
			length += 8;
		} else if (holder.value instanceof String) {
			length += StreamState.measureString((String) holder.value, 1048185528);
		} else if (holder.value instanceof RecordValue) {
			length += ((RecordValue) holder.value).getOffset(-1040973087);
		} else {
			throw new IllegalStateException();
		}
		return length;
	}

	@Override
	public Object getValue(int key) {
		BaseDefinition definition = (BaseDefinition) getEntry(key, -802080243);
		if (null == definition || !definition.hasContextFor(1163361819)) {
			return null;
		}
		return definition.getOwnerValue((byte) -40);
	}

	/**
	 * Same steps as readMatching without the wrapper; readValueOf, readNamedValue and readKeyed
	 * repeat them as well.
	 */
	public ValueHolder readMatchingValue(PacketBuffer buffer, ParamType paramType) {
		int key = buffer.readUnsignedShort(-1582930206);
		ValueHolder holder = new ValueHolder(key);
		Class type = paramType.javaType;
		if (Integer.class == type) {
			holder.value = buffer.readInt(-1252379485);
		} else if (type == Long.class) {
			holder.value = buffer.readLong(771973092);
		} else if (String.class == type) {
			holder.value = buffer.readPaddedString((byte) -80);
		} else if (RecordValue.class.isAssignableFrom(type)) {
			try {
				RecordValue recordValue = (RecordValue) type.newInstance();
				recordValue.writeValue(buffer, (short) 9780);
				holder.value = recordValue;
			} catch (InstantiationException | IllegalAccessException exception) {
			}
		} else {
			throw new IllegalStateException();
		}
		BaseDefinition definition = (BaseDefinition) getEntry(key, 1608886338);
		if (definition.hasContextFor(-470835424)
				&& definition.model.getParamType(1953872581) == paramType) {
			return holder;
		}
		return null;
	}

	@Override
	public abstract Codec getEntry(int key, int unused);

	public int measureEntry(ValueHolder holder) {
		int length = 2;
		if (holder.value instanceof Integer) {
			length += 4;
		} else if (holder.value instanceof Long) {
			length += 8;
		} else if (holder.value instanceof String) {
			length += StreamState.measureString((String) holder.value, -808204595);
		} else if (holder.value instanceof RecordValue) {
			length += ((RecordValue) holder.value).getOffset(1518272577);
		} else {
			throw new IllegalStateException();
		}
		return length;
	}

	public int measureSlot(ValueHolder holder) {
		int length = 2;
		if (holder.value instanceof Integer) {
			length += 4;
		} else if (holder.value instanceof Long) {
			length += 8;
		} else if (holder.value instanceof String) {
			length += StreamState.measureString((String) holder.value, 1625607513);
		} else if (holder.value instanceof RecordValue) {
			length += ((RecordValue) holder.value).getOffset(377181375);
		} else {
			throw new IllegalStateException();
		}
		return length;
	}

	/**
	 * Same output as writeRecord without the wrapper, as is writeEntry.
	 */
	public void writeValue(PacketBuffer buffer, ValueHolder holder) {
		buffer.writeShort(1862601893 * holder.key, (byte) 32);
		if (holder.value instanceof Integer) {
			buffer.writeInt((Integer) holder.value, 2075432136);
		} else if (holder.value instanceof Long) {
			buffer.writeLong((Long) holder.value);
		} else if (holder.value instanceof String) {
			buffer.writeStringPadded((String) holder.value, 404726267);
		} else if (holder.value instanceof RecordValue) {
			((RecordValue) holder.value).readValue(buffer, 1847465736);
		} else {
			throw new IllegalStateException();
		}
	}

	/**
	 * Same steps as readRecord without the wrapper; the two-argument readEntry delegates here.
	 */
	public ValueHolder readEntry(PacketBuffer buffer) {
		int key = buffer.readUnsignedShort(282689537);
		BaseDefinition definition = (BaseDefinition) getEntry(key, 198759530);
		if (!definition.hasContextFor(-242845260)) {
			throw new IllegalStateException("");
		}
		ValueHolder holder = new ValueHolder(key);
		Class type = definition.model.getParamType(993051214).javaType;
		if (type == Integer.class) {
			holder.value = buffer.readInt(-268368745);
		} else if (type == Long.class) {
			holder.value = buffer.readLong(771973092);
		} else if (String.class == type) {
			holder.value = buffer.readPaddedString((byte) 3);
		} else if (RecordValue.class.isAssignableFrom(type)) {
			try {
				RecordValue recordValue = (RecordValue) type.newInstance();
				recordValue.writeValue(buffer, (short) -3082);
				holder.value = recordValue;
			} catch (InstantiationException | IllegalAccessException exception) {
			}
		} else {
			throw new IllegalStateException();
		}
		return holder;
	}

	public void writeEntry(PacketBuffer buffer, ValueHolder holder) {
		buffer.writeShort(1862601893 * holder.key, (byte) 27);
		if (holder.value instanceof Integer) {
			buffer.writeInt((Integer) holder.value, 2011122058);
		} else if (holder.value instanceof Long) {
			buffer.writeLong((Long) holder.value);
		} else if (holder.value instanceof String) {
			buffer.writeStringPadded((String) holder.value, -155935482);
		} else if (holder.value instanceof RecordValue) {
			((RecordValue) holder.value).readValue(buffer, 1536288656);
		} else {
			throw new IllegalStateException();
		}
	}

	public ValueHolder readValueOf(PacketBuffer buffer, ParamType paramType) {
		int key = buffer.readUnsignedShort(-1351696681);
		ValueHolder holder = new ValueHolder(key);
		Class type = paramType.javaType;
		if (Integer.class == type) {
			holder.value = buffer.readInt(1039094471);
		} else if (type == Long.class) {
			holder.value = buffer.readLong(771973092);
		} else if (String.class == type) {
			holder.value = buffer.readPaddedString((byte) -118);
		} else if (RecordValue.class.isAssignableFrom(type)) {
			try {
				RecordValue recordValue = (RecordValue) type.newInstance();
				recordValue.writeValue(buffer, (short) -23477);
				holder.value = recordValue;
			} catch (InstantiationException | IllegalAccessException exception) {
			}
		} else {
			throw new IllegalStateException();
		}
		BaseDefinition definition = (BaseDefinition) getEntry(key, -1363082239);
		if (definition.hasContextFor(-1164589094)
				&& definition.model.getParamType(-191509550) == paramType) {
			return holder;
		}
		return null;
	}

	public ValueHolder readNamedValue(PacketBuffer buffer, ParamType paramType) {
		int key = buffer.readUnsignedShort(-1376287531);
		ValueHolder holder = new ValueHolder(key);
		Class type = paramType.javaType;
		if (Integer.class == type) {
			holder.value = buffer.readInt(-1757254559);
		} else if (type == Long.class) {
			holder.value = buffer.readLong(771973092);
		} else if (String.class == type) {
			holder.value = buffer.readPaddedString((byte) -71);
		} else if (RecordValue.class.isAssignableFrom(type)) {
			try {
				RecordValue value = (RecordValue) type.newInstance();
				value.writeValue(buffer, (short) 11238);
				holder.value = value;
			} catch (InstantiationException | IllegalAccessException exception) {
			}
		} else
			throw new IllegalStateException();
		BaseDefinition def = (BaseDefinition) getEntry(key,
				-2089667765);
		if (def.hasContextFor(-1174691934)
				&& def.model.getParamType(2025855339) == paramType)
			return holder;
		return null;
	}

	/**
	 * Builds the same map as indexByKey, including the null result for a null or empty array.
	 */
	public static Map mapByKey(AbstractRecordCodec[] recordCodecs) {
		if (null == recordCodecs || 0 == recordCodecs.length)
			return null;
		Map map = new HashMap();
		for (AbstractRecordCodec recordCodec : recordCodecs)
			map.put(recordCodec.key, recordCodec);
		return map;
	}

	public ValueHolder readKeyed(PacketBuffer buffer, ParamType paramType) {
		int key = buffer.readUnsignedShort(-79393066);
		ValueHolder holder = new ValueHolder(key);
		Class type = paramType.javaType;
		if (Integer.class == type) {
			holder.value = buffer.readInt(-601479315);
		} else if (type == Long.class) {
			holder.value = buffer.readLong(771973092);
		} else if (String.class == type) {
			holder.value = buffer.readPaddedString((byte) -31);
		} else if (RecordValue.class.isAssignableFrom(type)) {
			try {
				RecordValue recordValue = (RecordValue) type.newInstance();
				recordValue.writeValue(buffer, (short) -4642);
				holder.value = recordValue;
			} catch (InstantiationException | IllegalAccessException exception) {
			}
		} else {
			throw new IllegalStateException();
		}
		BaseDefinition definition = (BaseDefinition) getEntry(key, 528293453);
		if (definition.hasContextFor(1202343803)
				&& definition.model.getParamType(1496777547) == paramType) {
			return holder;
		}
		return null;
	}

	/**
	 * Only a non-negative i with the flag set goes through RenderBackend.formatInteger, which
	 * receives 10 and the flag. Otherwise plain Integer.toString is used, so formatInt(-5, true,
	 * 0) yields "-5".
	 */
	public static String formatInt(int i, boolean bool, int unused) {
		try {
			if (bool && i >= 0) {
				return RenderBackend.formatInteger(i, 10, bool,
						1239022665);
			}
			return Integer.toString(i);
		} catch (RuntimeException runtimeException) {
			throw ErrorWrapper.wrap(runtimeException, "acy.d(" + ')');
		}
	}

	// ClientLoop's form of readEntry (the login reply's var entries), with a dummy.
	public ValueHolder readEntry(PacketBuffer buffer, int dummy) {
		return this.readEntry(buffer);
	}

	// The clan decoders' name (ComponentGroup, ScriptDef: factory.getParamTypes(..).decode(buffer, dummy)) for
	// readRecordAt: one param, its key and its typed value.
	public ValueHolder decode(PacketBuffer buffer, int dummy) {
		return this.readRecordAt(buffer, dummy);
	}

	// OverlayRenderer2 (fk) looks a highlight's param type up under this name (ArchiveCache, a
	// subclass, already names getEntry so).
	public Codec get(int key, int dummy) {
		return this.getEntry(key, dummy);
	}

    // op 198: a step the program does not carry; like hv's default case, it throws.
    // ConfigTypeResolver.runLinkedOp's step on a popped component id, under its trace name acy.lr.
    static void lr(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
        throw new RuntimeException();
    }
}
