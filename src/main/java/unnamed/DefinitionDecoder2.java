/*
 * Decodes a definition from an opcode stream into a set of int fields, then uses six of those
 * fields as sprite ids and loads the matching sprites on demand. The sprites come from the owner's
 * file store and go into the owner's cache. decode, decodeStream and decodeSecondary loop over
 * opcodes until a zero byte, passing each one to decodeOption. The sprite getters look an id up in
 * owner.buffer and, on a miss, run loadAllEntries once and look again. Each field is stored
 * multiplied by one constant and multiplied by a different constant where it is read.
 */
package unnamed;

public class DefinitionDecoder2 implements Codec {

	/**
	 * Supplies both the sprite cache (owner.buffer) and, through owner.owner, the file store that
	 * sprites are read from; it is assigned once in the constructor and every sprite lookup
	 * depends on it.
	 */
	final ScriptOpcodes owner;
	static final int LIMIT = 70;

	public int startX;

	public int startZ;

	public int flags;

	public int baseOffset;

	public int rotation;

	public int localX;

	public int localY;

	public int localC;

	public int localA;

	public int localW;

	public int startY;
	
	/**
	 * Same opcode table as decodeOption, without the error wrapping. Opcodes 1 and 6 read and
	 * discard a value so the next opcode starts at the right byte. Opcode 4 clears flags while 11
	 * sets it from a short, and any opcode outside 1 to 13 reads no bytes.
	 */
	void decodeOpcode(PacketBuffer buffer, int opcode) {
		if (opcode == 1) {
			buffer.readUnsignedShort(-1752384915);
		} else if (2 == opcode) {
			this.startX = buffer.readUnsignedByte((byte) 49) * 1797474341;
		} else if (3 == opcode) {
			this.startY = buffer.readUnsignedByte((byte) 106) * 460981387;
		} else if (4 == opcode) {
			this.flags = 0;
		} else if (5 == opcode) {
			this.rotation = buffer.readUnsignedShort(349156560) * -1920823999;
		} else if (6 == opcode) {
			buffer.readUnsignedByte((byte) 102);
		} else if (7 == opcode) {
			// The readSmartNullable fields set by opcodes 7 to 10, 12 and 13 are the six sprite
			// ids that loadAllEntries later tries to cache.
			this.localX = buffer.readSmartNullable((short) -13744) * 1206909987;
		} else if (8 == opcode) {
			this.localY = buffer.readSmartNullable((short) 16007) * -1216095205;
		} else if (9 == opcode) {
			this.startZ = buffer.readSmartNullable((short) 8857) * -276899527;
		} else if (10 == opcode) {
			this.localW = buffer.readSmartNullable((short) -6051) * -640570669;
		} else if (opcode == 11) {
			this.flags = buffer.readUnsignedShort(-1794041859) * -1302682021;
		} else if (opcode == 12) {
			this.localA = buffer.readSmartNullable((short) -17921) * 1300736393;
		} else if (opcode == 13) {
			this.localC = buffer.readSmartNullable((short) 4201) * 1628897889;
		}

	}

	@Override
	public void decode(PacketBuffer buffer, byte extra) {
		// A RuntimeException is rethrown through ErrorWrapper.wrap with a short tag naming the
		// method; the other wrapped methods follow the same pattern.
		try {
			while(true) {
				// A zero opcode ends the definition; any other value is decoded and the loop reads
				// the next opcode byte.
				int opcode = buffer.readUnsignedByte((byte) 56);
				if(opcode == 0) {
					return;
				}

				this.decodeOption(buffer, opcode, -2003835148);
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tv.t(" + ')');
		}
	}

	/**
	 * Applies one opcode's effect to this object. Later opcodes overwrite fields set by earlier
	 * ones, so opcode 4 arriving after 11 leaves flags at zero.
	 */
	void decodeOption(PacketBuffer buffer, int opcode, int extra) {
		try {
			if(opcode == 1) {
				buffer.readUnsignedShort(-1670594284);
			} else if(2 == opcode) {
				this.startX = buffer.readUnsignedByte((byte) 55) * 1797474341;
			} else if(3 == opcode) {
				this.startY = buffer.readUnsignedByte((byte) 44) * 460981387;
			} else if(4 == opcode) {
				this.flags = 0;
			} else if(5 == opcode) {
				this.rotation = buffer.readUnsignedShort(-1110841131) * -1920823999;
			} else if(6 == opcode) {
				buffer.readUnsignedByte((byte) 67);
			} else if(7 == opcode) {
				this.localX = buffer.readSmartNullable((short) 1698) * 1206909987;
			} else if(8 == opcode) {
				this.localY = buffer.readSmartNullable((short) 21734) * -1216095205;
			} else if(9 == opcode) {
				this.startZ = buffer.readSmartNullable((short) -3455) * -276899527;
			} else if(10 == opcode) {
				this.localW = buffer.readSmartNullable((short) 1867) * -640570669;
			} else if(opcode == 11) {
				this.flags = buffer.readUnsignedShort(-446240586) * -1302682021;
			} else if(opcode == 12) {
				this.localA = buffer.readSmartNullable((short) -27214) * 1300736393;
			} else if(opcode == 13) {
				this.localC = buffer.readSmartNullable((short) -3182) * 1628897889;
			}

		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tv.b(" + ')');
		}
	}

	/**
	 * Returns the cached sprite for id, or null for a negative id. On a miss it tries to load all
	 * six sprite ids held in the fields and checks again. An id that is not one of those six, or
	 * whose archive file is not ready yet, still yields null, and a later call can retry.
	 */
	public Sprite getEntry(Renderer renderer, int id, int extra) {
		try {
			if(id < 0) {
				return null;
			} else {
				Sprite sprite = ((Sprite)(this.owner.buffer.takeValue(id)));
				if(sprite == null) {
					this.loadAllEntries(renderer, (byte) 50);
					sprite = ((Sprite)(this.owner.buffer.takeValue(id)));
				}

				return sprite;
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tv.q(" + ')');
		}
	}

	/**
	 * Caches the sprite for one id only when the id is nonnegative, not already cached and its
	 * file is ready in the archive. The checks short-circuit in that order, so a cached id never
	 * reaches the archive. The built sprite is stored under the same id, which is what lets
	 * getEntry's second lookup succeed.
	 */
	void loadEntryIfMissing(Renderer renderer, int id, int extra) {
		try {
			FileStore archive = this.owner.owner;
			if(id >= 0 && this.owner.buffer.takeValue(id) == null && archive.isSingleFileReady(id, (short) 155)) {
				BaseBitmap bitmap = SpriteFactory2.load(archive, id);
				this.owner.buffer.putOne(renderer.buildSprite(bitmap, true), id);
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tv.d(" + ')');
		}
	}

	/**
	 * Tries each of the six sprite-id fields in turn, converting each stored field with its own
	 * multiplier first; loadEntryIfMissing skips ids that come out negative or are already cached.
	 */
	void loadAllEntries(Renderer renderer, byte extra) {
		try {
			this.loadEntryIfMissing(renderer, this.localX * 1393464203, -337716689);
			this.loadEntryIfMissing(renderer, -134570477 * this.localY, -337716689);
			this.loadEntryIfMissing(renderer, -101825271 * this.startZ, -337716689);
			this.loadEntryIfMissing(renderer, 1840004443 * this.localW, -337716689);
			this.loadEntryIfMissing(renderer, this.localA * -508584775, -337716689);
			this.loadEntryIfMissing(renderer, this.localC * 366551457, -337716689);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tv.l(" + ')');
		}
	}

	@Override
	public void init(int extra) {
		try {
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tv.n(" + ')');
		}
	}

	public void decodeStream(PacketBuffer buffer) {
		while(true) {
			int opcode = buffer.readUnsignedByte((byte) 120);
			if(opcode == 0) {
				return;
			}

			this.decodeOption(buffer, opcode, -1172319826);
		}
	}

	public void decodeSecondary(PacketBuffer buffer) {
		while(true) {
			int opcode = buffer.readUnsignedByte((byte) 116);
			if(opcode == 0) {
				return;
			}

			this.decodeOption(buffer, opcode, -1776111239);
		}
	}

	DefinitionDecoder2(int extra, ScriptOpcodes owner) {
		try {
			// Each field starts at a fixed constant and keeps it unless an opcode overwrites it.
			this.startX = -1205543717;
			this.startY = 1586136693;
			this.flags = 1302682021;
			this.baseOffset = -1975938197;
			this.rotation = -1313693754;
			this.localX = -1206909987;
			this.localY = 1216095205;
			this.startZ = 276899527;
			this.localW = 640570669;
			this.localA = -1300736393;
			this.localC = -1628897889;
			this.owner = owner;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tv.<init>(" + ')');
		}
	}

	/**
	 * Same lookup-then-load-then-lookup path as getEntry without the exception wrapping; getItem,
	 * fetchRecord, findRecord and obtainRecord below repeat it unchanged.
	 */
	public Sprite getRecord(Renderer renderer, int id) {
		if(id < 0) {
			return null;
		} else {
			Sprite sprite = ((Sprite)(this.owner.buffer.takeValue(id)));
			if(sprite == null) {
				this.loadAllEntries(renderer, (byte) 77);
				sprite = ((Sprite)(this.owner.buffer.takeValue(id)));
			}

			return sprite;
		}
	}

	/**
	 * loadDefaults, loadFallbacks and loadBackups make the same six loadEntryIfMissing calls as
	 * loadAllEntries, without its exception wrapping.
	 */
	void loadDefaults(Renderer renderer) {
		this.loadEntryIfMissing(renderer, this.localX * 1393464203, -337716689);
		this.loadEntryIfMissing(renderer, -134570477 * this.localY, -337716689);
		this.loadEntryIfMissing(renderer, -101825271 * this.startZ, -337716689);
		this.loadEntryIfMissing(renderer, 1840004443 * this.localW, -337716689);
		this.loadEntryIfMissing(renderer, this.localA * -508584775, -337716689);
		this.loadEntryIfMissing(renderer, this.localC * 366551457, -337716689);
	}

	public void finish() {
	}

	public Sprite getItem(Renderer renderer, int id) {
		if(id < 0) {
			return null;
		} else {
			Sprite sprite = ((Sprite)(this.owner.buffer.takeValue(id)));
			if(sprite == null) {
				this.loadAllEntries(renderer, (byte) 32);
				sprite = ((Sprite)(this.owner.buffer.takeValue(id)));
			}

			return sprite;
		}
	}

	public Sprite fetchRecord(Renderer renderer, int id) {
		if(id < 0) {
			return null;
		} else {
			Sprite sprite = ((Sprite)(this.owner.buffer.takeValue(id)));
			if(sprite == null) {
				this.loadAllEntries(renderer, (byte) 88);
				sprite = ((Sprite)(this.owner.buffer.takeValue(id)));
			}

			return sprite;
		}
	}

	public Sprite findRecord(Renderer renderer, int id) {
		if(id < 0) {
			return null;
		} else {
			Sprite sprite = ((Sprite)(this.owner.buffer.takeValue(id)));
			if(sprite == null) {
				this.loadAllEntries(renderer, (byte) 43);
				sprite = ((Sprite)(this.owner.buffer.takeValue(id)));
			}

			return sprite;
		}
	}

	/**
	 * Single-id form of loadEntryIfMissing with the same three checks in the same order.
	 */
	void loadIfAbsent(Renderer renderer, int id) {
		FileStore archive = this.owner.owner;
		if(id >= 0 && this.owner.buffer.takeValue(id) == null && archive.isSingleFileReady(id, (short) -938)) {
			BaseBitmap bitmap = SpriteFactory2.load(archive, id);
			this.owner.buffer.putOne(renderer.buildSprite(bitmap, true), id);
		}
	}

	void loadFallbacks(Renderer renderer) {
		this.loadEntryIfMissing(renderer, this.localX * 1393464203, -337716689);
		this.loadEntryIfMissing(renderer, -134570477 * this.localY, -337716689);
		this.loadEntryIfMissing(renderer, -101825271 * this.startZ, -337716689);
		this.loadEntryIfMissing(renderer, 1840004443 * this.localW, -337716689);
		this.loadEntryIfMissing(renderer, this.localA * -508584775, -337716689);
		this.loadEntryIfMissing(renderer, this.localC * 366551457, -337716689);
	}

	void loadBackups(Renderer renderer) {
		this.loadEntryIfMissing(renderer, this.localX * 1393464203, -337716689);
		this.loadEntryIfMissing(renderer, -134570477 * this.localY, -337716689);
		this.loadEntryIfMissing(renderer, -101825271 * this.startZ, -337716689);
		this.loadEntryIfMissing(renderer, 1840004443 * this.localW, -337716689);
		this.loadEntryIfMissing(renderer, this.localA * -508584775, -337716689);
		this.loadEntryIfMissing(renderer, this.localC * 366551457, -337716689);
	}

	public Sprite obtainRecord(Renderer renderer, int id) {
		if(id < 0) {
			return null;
		} else {
			Sprite sprite = ((Sprite)(this.owner.buffer.takeValue(id)));
			if(sprite == null) {
				this.loadAllEntries(renderer, (byte) 79);
				sprite = ((Sprite)(this.owner.buffer.takeValue(id)));
			}

			return sprite;
		}
	}

	/**
	 * Reinitialises the shared SpriteCache2 sprite cache; it is static and touches no instance
	 * state.
	 */
	public static void flushCache(int extra) {
		try {
			SpriteCache2.spriteCache.reinit(829206041);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tv.t(" + ')');
		}
	}

	/**
	 * Reads a component id from the int stack after lowering the stack pointer. It passes the
	 * component found by ItemLoader.lookup, plus the context chosen by the id's high 16 bits, to
	 * MessageRouter.setFieldFromStack. For example, id 0x00050003 picks ModelRef.contexts[5].
	 */
	static final void renderPanel(ScriptContext2 ctx, int extra) {
		try {
			int componentId = ctx.intStack[(ctx.intSp -= 1239022665) * 717927929];
			MessageRouter.setFieldFromStack(ItemLoader.lookup(componentId, (byte) -54), ModelRef.contexts[componentId >> 16], ctx, (byte) -78);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tv.pv(" + ')');
		}
	}

	/**
	 * Wraps the raw bytes in a new PacketBuffer and builds a new ScriptDefinition from it, sharing
	 * the SceneModelObject cache.
	 */
	static ScriptDefinition createDecoder(byte[] data, int extra) {
		try {
			return new ScriptDefinition(new PacketBuffer(data), SceneModelObject.sharedCache);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tv.j(" + ')');
		}
	}
}
