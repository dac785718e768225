/*
 * Holds one decoded parameter record: two model references, a default string and int, and an
 * int-keyed value table. The table is either sparse (a HashMap of key to value) or dense (an array
 * indexed by slot). decode reads opcode-tagged fields from a PacketBuffer until a zero opcode,
 * handing each to readField. The getters go through getObject, which prefers the dense array, and
 * fall back to the defaults when a key holds nothing. Reverse lookups build a value-to-keys index
 * on first use and reuse it afterwards, so all decoding must finish before the first reverse
 * lookup.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The overridden event and init callbacks have empty bodies; decode is the only overridden member
 * that does work.
 */
public class ParamTable implements Codec, EventSink {
    /**
     * Key-to-value map filled by opcodes 5 (String values) and 6 (Integer values). Keys are boxed
     * Integers, so lookups must box too. getObject ignores it whenever denseValues is set.
     */
    Map sparseValues;
    public ModelData2 secondaryModel;
    String defaultString;
    public ModelData2 primaryModel;
    /**
     * Slot-indexed values filled by opcodes 7 (String) and 8 (Integer); unfilled slots stay null
     * and read as absent.
     */
    Object[] denseValues;
    /**
     * Stored as the read int times 875546401 and read back times -1580303135; keep the two factors
     * paired when touching either side. Without opcode 4 it stays 0, and 0 times any factor is 0,
     * so the int getters then return 0.
     */
    int defaultInt;
    /**
     * Entry count from opcodes 5-8, written as the read count times -546291919 and read everywhere
     * times 1515370961. A zero result makes the reverse lookups answer empty without touching the
     * index. For opcodes 7 and 8 it counts written slots, not the array length.
     */
    int size;
    /**
     * Cached map from a stored value to the int[] of keys or slots holding it; null until the
     * first reverse lookup, and readField never resets it.
     */
    HashMap index;

    /**
     * Returns the keys that store a value equal to value, or null for an empty table or a value
     * never stored. Integer values must be asked for with an Integer, since HashMap matching uses
     * equals. The array returned is the cached one, so writing into it changes later answers.
     */
    public int[] getIndices(Object value, byte b) {
		try {
			// Checked first so that a table with no entries never reaches rebuildIndex, which
			// throws IllegalStateException when neither store exists.
			if (0 == size * 1515370961)
				return null;
			if (index == null)
				rebuildIndex(-1800344808);
			return (int[]) index.get(value);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aai.c(" + ')');
		}
	}

    @Override
    public void decode(PacketBuffer packetbuffer, byte b) {
		try {
			while (true) {
				int opcode = packetbuffer.readUnsignedByte((byte) 118);
				if (0 == opcode)
					break;
				// An opcode that readField does not know consumes no payload, so the next byte is
				// read as another opcode.
				readField(packetbuffer, opcode, 2060150736);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aai.t(" + ')');
		}
	}

    /**
     * Opcodes 1 and 2 read a signed byte and pass it through ObjectBody.decode and
     * ModelData2.fromCode. 3 and 4 set the defaults. 101 and 102 read a smart-encoded id and look
     * it up among ModelData2.values through ModelLoader.forId. A later field overwrites an earlier
     * one of the same kind.
     */
    void readField(PacketBuffer packetbuffer, int opcode, int dummy) {
		try {
			if (1 == opcode)
				primaryModel
						= ModelData2.fromCode(ObjectBody.decode(packetbuffer.readByte(-2073293217), 898278238), (byte) -66);
			else if (2 == opcode)
				secondaryModel
						= ModelData2.fromCode(ObjectBody.decode(packetbuffer.readByte(-970812721), 1524132073), (byte) 48);
			else if (3 == opcode)
				defaultString = packetbuffer.readCString(364915244);
			else if (opcode == 4)
				defaultInt = packetbuffer.readInt(-1280116751) * 875546401;
			else if (opcode == 5 || 6 == opcode) {
				// Opcodes 5 and 6 differ only in the value read for each entry: an int key
				// followed by a C string (5) or an int (6).
				size = packetbuffer.readUnsignedShort(-429026637) * -546291919;
				// Replaces any earlier sparse map. A repeated key overwrites the earlier entry, so
				// the map can hold fewer entries than size reports; a count of 3 with keys 4, 4, 9
				// leaves two entries while getCount still returns 3.
				sparseValues = new HashMap(size * 1515370961);
				for (int index = 0; index < size * 1515370961; index++) {
					int key = packetbuffer.readInt(-218525869);
					Object object;
					if (5 == opcode)
						object = packetbuffer.readCString(1256433668);
					else
						object = new Integer(packetbuffer.readInt(-1471562101));
					sparseValues.put(new Integer(key), object);
				}
			} else if (opcode == 7 || opcode == 8) {
				// Layout is capacity, then count, then count pairs of slot and value. A slot at or
				// above capacity makes the array store throw, which surfaces wrapped by
				// ErrorWrapper.
				int capacity = packetbuffer.readUnsignedShort(885429555);
				size = packetbuffer.readUnsignedShort(-1001011865) * -546291919;
				// A new array replaces any earlier one, dropping values already read into it; from
				// here on denseValues shadows sparseValues in getObject.
				denseValues = new Object[capacity];
				for (int index = 0; index < size * 1515370961; index++) {
					int slot = packetbuffer.readUnsignedShort(-908320816);
					if (opcode == 7)
						denseValues[slot] = packetbuffer.readCString(1880446917);
					else
						denseValues[slot] = new Integer(packetbuffer.readInt(-787195721));
				}
			} else if (101 == opcode)
				primaryModel = (ModelData2) ModelLoader.forId(ModelData2.values(-249990879),
						packetbuffer.readSmart(65280), 2048014877);
			else if (102 == opcode)
				secondaryModel = (ModelData2) ModelLoader.forId(ModelData2.values(-459963553),
						packetbuffer.readSmart(65280), 1483108469);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aai.b(" + ')');
		}
	}

    /**
     * Returns the entry count as read from the stream, not the number of distinct keys or non-null
     * slots.
     */
    public int getCount(int i) {
		try {
			return size * 1515370961;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aai.s(" + ')');
		}
	}

    /**
     * Casts the stored value, so a key filled by opcode 6 or 8 (an Integer) throws
     * ClassCastException, wrapped by ErrorWrapper. Absent keys return defaultString.
     */
    public String getString(int i, int dummy) {
		try {
			Object object = getObject(i, -2098534133);
			if (null == object)
				return defaultString;
			return (String) object;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aai.m(" + ')');
		}
	}

    /**
     * Dense storage wins when present: an index outside 0..length-1 returns null without
     * consulting the sparse map. Sparse lookups box the key, and with neither store set the result
     * is null.
     */
    Object getObject(int i, int dummy) {
		try {
			if (denseValues != null) {
				if (i >= 0 && i < denseValues.length)
					return denseValues[i];
				return null;
			}
			if (sparseValues != null)
				return sparseValues.get(new Integer(i));
			return null;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aai.h(" + ')');
		}
	}

    /**
     * Same checks as getIndices, but only answers whether any key holds value.
     */
    public boolean containsKey(Object value, int i) {
		try {
			if (size * 1515370961 == 0)
				return false;
			if (null == index)
				rebuildIndex(-1800344808);
			return index.containsKey(value);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aai.a(" + ')');
		}
	}

    /**
     * Groups keys by value into lists, then turns each list into an int[] stored in index. Dense
     * slots are visited in ascending order, so their arrays come out sorted; sparse keys arrive in
     * HashMap order, so they are sorted. Example: dense {null, "a", "b", "a"} gives "a" to [1, 3]
     * and "b" to [2]; sparse {7: "x", 2: "x"} gives "x" to [2, 7]. Null dense slots are skipped.
     */
    void buildIndex() {
        HashMap grouped = new HashMap();
		if (null != denseValues) {
			for (int slot = 0; slot < denseValues.length; slot++) {
				if (null != denseValues[slot]) {
					Object object = denseValues[slot];
					List list = (List) grouped.get(object);
					if (list == null) {
						list = new LinkedList();
						grouped.put(object, list);
					}
					list.add(new Integer(slot));
				}
			}
		} else {
			// Reached only when neither store exists.
			if (null == sparseValues)
				throw new IllegalStateException();
			for (Map.Entry entry : (Set<Map.Entry>) sparseValues.entrySet()) {
				Object object = entry.getValue();
				List list = (List) grouped.get(object);
				if (null == list) {
					list = new LinkedList();
					grouped.put(object, list);
				}
				list.add(entry.getKey());
			}
		}
		index = new HashMap();
		for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
			List keys = (List) entry.getValue();
			int[] is = new int[keys.size()];
			int pos = 0;
			for (Integer integer : (List<Integer>) keys)
				is[pos++] = integer;
			if (null == denseValues)
				Arrays.sort(is);
			index.put(entry.getKey(), is);
		}
	}

    /**
     * Same grouping as buildIndex inside an ErrorWrapper guard; this is the variant the reverse
     * lookups call.
     */
    void rebuildIndex(int i) {
		try {
			HashMap grouped = new HashMap();
			if (null != denseValues) {
				for (int slot = 0; slot < denseValues.length; slot++) {
					if (null != denseValues[slot]) {
						Object object = denseValues[slot];
						List list = (List) grouped.get(object);
						if (list == null) {
							list = new LinkedList();
							grouped.put(object, list);
						}
						list.add(new Integer(slot));
					}
				}
			} else {
				if (null == sparseValues)
					throw new IllegalStateException();
				for (Map.Entry entry : (Set<Map.Entry>) sparseValues.entrySet()) {
					Object object = entry.getValue();
					List list = (List) grouped.get(object);
					if (null == list) {
						list = new LinkedList();
						grouped.put(object, list);
					}
					list.add(entry.getKey());
				}
			}
			index = new HashMap();
			for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
				List keys = (List) entry.getValue();
				int[] is = new int[keys.size()];
				int pos = 0;
				for (Integer integer : (List<Integer>) keys)
					is[pos++] = integer;
				if (null == denseValues)
					Arrays.sort(is);
				index.put(entry.getKey(), is);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aai.k(" + ')');
		}
	}

    /**
     * Same grouping again, without the ErrorWrapper guard.
     */
    void indexValues() {
        HashMap hashmap = new HashMap();
        if (null != denseValues) {
            for (int i = 0; i < denseValues.length; i++) {
                if (null != denseValues[i]) {
                    Object object = denseValues[i];
                    List list = (List) hashmap.get(object);
                    if (list == null) {
                        list = new LinkedList();
                        hashmap.put(object, list);
                    }
                    list.add(new Integer(i));
                }
            }
        } else {
            if (null == sparseValues)
                throw new IllegalStateException();
            for (Map.Entry entry : (Set<Map.Entry>) sparseValues.entrySet()) {
                Object object = entry.getValue();
                List list = (List) hashmap.get(object);
                if (null == list) {
                    list = new LinkedList();
                    hashmap.put(object, list);
                }
                list.add(entry.getKey());
            }
        }
        index = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) hashmap.entrySet()) {
            List list = (List) entry.getValue();
            int[] is = new int[list.size()];
            int pos = 0;
            for (Integer integer : (List<Integer>) list)
                is[pos++] = integer;
            if (null == denseValues)
                Arrays.sort(is);
            index.put(entry.getKey(), is);
        }
    }

    /**
     * defaultString starts as the four-character text "null", not a null reference, so absent keys
     * read as that text until opcode 3 replaces it.
     */
    ParamTable() {
		try {
			defaultString = "null";
			size = 0;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aai.<init>()");
		}
	}

    /**
     * Same zero-terminated opcode loop as decode, without the ErrorWrapper guard.
     */
    public void readEntries(PacketBuffer packetbuffer) {
        while (true) {
            int i = packetbuffer.readUnsignedByte((byte) 70);
            if (0 == i)
                break;
            readField(packetbuffer, i, -600713692);
        }
    }

    /**
     * Identical loop to readEntries.
     */
    public void readRecords(PacketBuffer packetbuffer) {
        while (true) {
            int i = packetbuffer.readUnsignedByte((byte) 78);
            if (0 == i)
                break;
            readField(packetbuffer, i, 1918265693);
        }
    }

    @Override
    public void onEventWithFlag(int i, byte b) {
		try {
			/* empty */
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aai.q(" + ')');
		}
	}

    @Override
    public void onEvent(int i) {
		/* empty */
	}

    /**
     * Same dispatch as readField without the ErrorWrapper guard.
     */
    void readOption(PacketBuffer packetbuffer, int i) {
        if (1 == i)
            primaryModel
                    = ModelData2.fromCode(ObjectBody.decode(packetbuffer.readByte(-1633375266), 139553394), (byte) 77);
        else if (2 == i)
            secondaryModel
                    = ModelData2.fromCode(ObjectBody.decode(packetbuffer.readByte(-920012516), -773108005), (byte) -24);
        else if (3 == i)
            defaultString = packetbuffer.readCString(434149783);
        else if (i == 4)
            defaultInt = packetbuffer.readInt(-807583658) * 875546401;
        else if (i == 5 || 6 == i) {
            size = packetbuffer.readUnsignedShort(311007407) * -546291919;
            sparseValues = new HashMap(size * 1515370961);
            for (int index = 0; index < size * 1515370961; index++) {
                int key = packetbuffer.readInt(347216836);
                Object object;
                if (5 == i)
                    object = packetbuffer.readCString(1957397490);
                else
                    object = new Integer(packetbuffer.readInt(-1903092527));
                sparseValues.put(new Integer(key), object);
            }
        } else if (i == 7 || i == 8) {
            int capacity = packetbuffer.readUnsignedShort(-215752607);
            size = packetbuffer.readUnsignedShort(-884151625) * -546291919;
            denseValues = new Object[capacity];
            for (int index = 0; index < size * 1515370961; index++) {
                int slot = packetbuffer.readUnsignedShort(-812602416);
                if (i == 7)
                    denseValues[slot] = packetbuffer.readCString(589925643);
                else
                    denseValues[slot] = new Integer(packetbuffer.readInt(-1267449802));
            }
        } else if (101 == i)
            primaryModel = (ModelData2) ModelLoader.forId(ModelData2.values(1722159984),
                    packetbuffer.readSmart(65280), 729733248);
        else if (102 == i)
            secondaryModel = (ModelData2) ModelLoader.forId(ModelData2.values(468250703),
                    packetbuffer.readSmart(65280), 916788986);
    }

    /**
     * Unboxes the stored value, so a String stored by opcode 5 or 7 throws ClassCastException.
     * Absent keys return the decoded defaultInt.
     */
    public int getInt(int i) {
        Object object = getObject(i, -610369534);
        if (null == object)
            return defaultInt * -1580303135;
        return (Integer) object;
    }

    public int getIntValue(int i) {
        Object object = getObject(i, -73592344);
        if (null == object)
            return defaultInt * -1580303135;
        return (Integer) object;
    }

    /**
     * Unguarded twin of containsKey.
     */
    public boolean hasKey(Object value) {
        if (size * 1515370961 == 0)
            return false;
        if (null == index)
            rebuildIndex(-1800344808);
        return index.containsKey(value);
    }

    @Override
    public void init(int i) {
		try {
			/* empty */
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aai.n(" + ')');
		}
	}

    /**
     * Like getString without the ErrorWrapper guard.
     */
    public String getText(int i) {
        Object object = getObject(i, -925893763);
        if (null == object)
            return defaultString;
        return (String) object;
    }

    /**
     * Guarded int getter: the ClassCastException from a String value comes out wrapped by
     * ErrorWrapper.
     */
    public int getIntSafe(int i, int dummy) {
		try {
			Object object = getObject(i, -374514163);
			if (null == object)
				return defaultInt * -1580303135;
			return (Integer) object;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aai.d(" + ')');
		}
	}

    /**
     * Same value as getCount.
     */
    public int getLength() {
		return size * 1515370961;
	}

    public void close() {
		/* empty */
	}

    public String getLabel(int i) {
        Object object = getObject(i, -1223833950);
        if (null == object)
            return defaultString;
        return (String) object;
    }

    /**
     * Exponentiation by squaring: each step multiplies result by base when the low exponent bit is
     * set, squares base and shifts the exponent right. For pow(3, 5): the bit is set, so result 3,
     * base 9, exponent 2. The bit is then clear, so base 81, exponent 1. The loop ends and 3 * 81
     * = 243 is returned. Exponents of 0 or below return 1, and products wrap on int overflow.
     */
    public static int pow(int base, int exponent, int dummy) {
		try {
			int result = 1;
			for (; exponent > 1; exponent >>= 1) {
				if (0 != (exponent & 0x1))
					result *= base;
				base *= base;
			}
			if (exponent == 1)
				return result * base;
			return result;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aai.t(" + ')');
		}
	}

    /**
     * Acts only while client.isSelecting is set. The definition is fetched before the selection
     * fields are reset, because the lookup reads client.selectionSlot. When it carries eventData,
     * a CacheFileRecord wrapping it goes to EventQueue2.flushStream before the flag is cleared.
     */
    public static void clearPending(int i) {
		try {
			if (!client.isSelecting)
				return;
			SceneObjectDef def = WidgetType.getChild(
					-771216895 * ComponentData.counter,
					-1114833639 * client.selectionSlot, 1295944037);
			if (def != null && def.eventData != null) {
				CacheFileRecord node = new CacheFileRecord();
				node.primaryNode = def;
				node.data = def.eventData;
				EventQueue2.flushStream(node, (short) 11290);
			}
			// These three writes end the selection; with isSelecting false the next call returns
			// at once.
			client.selectionMask = -1210203257;
			client.selectedComponent = -1433018553;
			client.isSelecting = false;
			// Runs after the reset for any non-null definition, whether or not eventData was
			// present.
			if (null != def)
				TextLookup.invalidate(def, 1435904523);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aai.kn(" + ')');
		}
	}

    static void tick(int i) {
		try {
			/* empty */
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aai.t(" + ')');
		}
	}

    /**
     * Same lookup as getObject without the guard; findSlot, lookupSlot, slotAt, valueAt, elementAt
     * and entryAt below do the same.
     */
    Object peekSlot(int i) {
        if (denseValues != null) {
            if (i >= 0 && i < denseValues.length)
                return denseValues[i];
            return null;
        }
        if (sparseValues != null)
            return sparseValues.get(new Integer(i));
        return null;
    }

    Object findSlot(int i) {
        if (denseValues != null) {
            if (i >= 0 && i < denseValues.length)
                return denseValues[i];
            return null;
        }
        if (sparseValues != null)
            return sparseValues.get(new Integer(i));
        return null;
    }

    Object lookupSlot(int i) {
        if (denseValues != null) {
            if (i >= 0 && i < denseValues.length)
                return denseValues[i];
            return null;
        }
        if (sparseValues != null)
            return sparseValues.get(new Integer(i));
        return null;
    }

    Object slotAt(int i) {
        if (denseValues != null) {
            if (i >= 0 && i < denseValues.length)
                return denseValues[i];
            return null;
        }
        if (sparseValues != null)
            return sparseValues.get(new Integer(i));
        return null;
    }

    Object valueAt(int i) {
        if (denseValues != null) {
            if (i >= 0 && i < denseValues.length)
                return denseValues[i];
            return null;
        }
        if (sparseValues != null)
            return sparseValues.get(new Integer(i));
        return null;
    }

    Object elementAt(int i) {
        if (denseValues != null) {
            if (i >= 0 && i < denseValues.length)
                return denseValues[i];
            return null;
        }
        if (sparseValues != null)
            return sparseValues.get(new Integer(i));
        return null;
    }

    Object entryAt(int i) {
        if (denseValues != null) {
            if (i >= 0 && i < denseValues.length)
                return denseValues[i];
            return null;
        }
        if (sparseValues != null)
            return sparseValues.get(new Integer(i));
        return null;
    }

    // ScriptOpException.executeCall's name (the int value of a key, with the trailing dummy) for getIntSafe.
    public int getIntValue(int key, int dummy) {
        // Delegates, so getIntSafe's ErrorWrapper guard and defaultInt fallback apply.
        return getIntSafe(key, dummy);
    }

    // SlotCache.invokeLookup (vd.c) pops a table id, a key and a fallback int and pushes the key's value
    // (an Integer) through lookup(key, fallback, dummy): the key's stored value (getObject), or the fallback when the table
    // holds none. Inference from the call site's names; no member of that shape exists.
    Object lookup(int key, int fallback, int dummy) {
        try {
            Object value = getObject(key, dummy);
            // Unlike the typed getters this ignores defaultInt and defaultString. The value keeps
            // its stored type, so a String can come back even though the fallback is an Integer.
            return value != null ? value : new Integer(fallback);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "aai.lookup(" + ')');
        }
    }
}
