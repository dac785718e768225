package unnamed;

/**
 * An identity kit: the models of one body part of a player's appearance, built by WidgetFactory
 * for the kit table (StateRegistry.scriptRunner) that MessageSender2 looks kits up in. The body
 * models (hasEnabled/getMeshAlt) make the animated player, the head models (isLoaded/getMesh) the
 * static head. Colours and textures are replaced as ObjectDefinition's worn models do.
 * The record layout follows ObjectDefinition.decode's conventions (opcode byte, 0 ends; 40/41
 * recolour/retexture pairs): 1 body part, 2 body model list, 3 not selectable, 60..69 head models.
 */
public class CacheUtil implements Codec {

	final int id;
	final FileStore store;
	int bodyPart = -1;
	boolean hidden;
	int[] bodyModels;
	int[] headModels = { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
	short[] recolorFrom;
	short[] recolorTo;
	short[] retextureFrom;
	short[] retextureTo;

	CacheUtil(int id, FileStore store) {
		this.id = id;
		this.store = store;
	}

	@Override
	public void decode(PacketBuffer buffer, byte dummy) {
		try {
			while (true) {
				int opcode = buffer.readUnsignedByte((byte) 33);
				if (0 == opcode) {
					return;
				}
				this.decodeOpcode(buffer, opcode);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CacheUtil.decode(" + ')');
		}
	}

	void decodeOpcode(PacketBuffer buffer, int opcode) {
		if (1 == opcode) {
			this.bodyPart = buffer.readUnsignedByte((byte) 33);
		} else if (2 == opcode) {
			int count = buffer.readUnsignedByte((byte) 33);
			this.bodyModels = new int[count];
			for (int index = 0; index < count; index++) {
				this.bodyModels[index] = buffer.readSmartNullable((short) -1032);
			}
		} else if (3 == opcode) {
			this.hidden = true;
		} else if (40 == opcode) {
			int count = buffer.readUnsignedByte((byte) 33);
			this.recolorFrom = new short[count];
			this.recolorTo = new short[count];
			for (int index = 0; index < count; index++) {
				this.recolorFrom[index] = (short) buffer.readUnsignedShort(-870653742);
				this.recolorTo[index] = (short) buffer.readUnsignedShort(823242800);
			}
		} else if (41 == opcode) {
			int count = buffer.readUnsignedByte((byte) 33);
			this.retextureFrom = new short[count];
			this.retextureTo = new short[count];
			for (int index = 0; index < count; index++) {
				this.retextureFrom[index] = (short) buffer.readUnsignedShort(-870653742);
				this.retextureTo[index] = (short) buffer.readUnsignedShort(823242800);
			}
		} else if (opcode >= 60 && opcode < 70) {
			this.headModels[opcode - 60] = buffer.readSmartNullable((short) -1032);
		}
	}

	@Override
	public void init(int dummy) {
	}

	/** Whether every body model is in the store. */
	boolean hasEnabled(int dummy) {
		try {
			return this.ready(this.bodyModels);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CacheUtil.hasEnabled(" + ')');
		}
	}

	/** Whether every head model is in the store. */
	boolean isLoaded(byte dummy) {
		try {
			return this.ready(this.headModels);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CacheUtil.isLoaded(" + ')');
		}
	}

	/** The body models as one mesh, recoloured; null when the kit has none. */
	MeshData getMeshAlt(short dummy) {
		try {
			return this.build(this.bodyModels);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CacheUtil.getMeshAlt(" + ')');
		}
	}

	/** The head models as one mesh, recoloured; null when the kit has none. */
	MeshData getMesh(byte dummy) {
		try {
			return this.build(this.headModels);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CacheUtil.getMesh(" + ')');
		}
	}

	boolean ready(int[] models) {
		if (models == null) {
			return true;
		}
		boolean loaded = true;
		for (int index = 0; index < models.length; index++) {
			if (-1 != models[index] && !this.store.isFileReady(models[index], 0, 1240139534)) {
				loaded = false;
			}
		}
		return loaded;
	}

	MeshData build(int[] models) {
		if (models == null) {
			return null;
		}
		MeshData[] parts = new MeshData[models.length];
		int count = 0;
		for (int index = 0; index < models.length; index++) {
			if (-1 != models[index]) {
				MeshData part = MeshData.load(this.store, models[index], 0);
				if (part.version < 13) {
					part.upgrade(2);
				}
				parts[count++] = part;
			}
		}
		if (count == 0) {
			return null;
		}
		MeshData mesh = count == 1 ? parts[0] : new MeshData(parts, count);
		if (this.recolorFrom != null) {
			for (int index = 0; index < this.recolorFrom.length; index++) {
				mesh.recolour(this.recolorFrom[index], this.recolorTo[index]);
			}
		}
		if (this.retextureFrom != null) {
			for (int index = 0; index < this.retextureFrom.length; index++) {
				mesh.retexture(this.retextureFrom[index], this.retextureTo[index]);
			}
		}
		return mesh;
	}

	// ScriptOps9.setCacheFlags' call under this class's name (a different job from the identity kit). A script
	// op the program does not carry; like hv's default case for an opcode the program does not carry, it does
	// not run.
	static void setFlags(boolean flagA, boolean flagB, int dummy) {
		throw new RuntimeException();
	}

	// The keys Masks.notifyWidgetSlot looks a popped key up in (index = appearance slot);
	// nothing holds their values, so they stay unset.
	static int[] primaryIds;
	static int[] secondaryIds;

	// ImageDecoder.initCache's step for each configured store (see CacheStoreConfig), run once by the console's
	// memory command between two heap figures: the store's groups are all requested into memory (FileStore.loadEverything,
	// which nothing else calls; inferred from the name and the heap figures). An unset store has nothing to load.
	static void initialize(FileStore store, int dummy) {
		try {
			if (store != null) {
				store.loadEverything();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CacheUtil.initialize(" + ')');
		}
	}
}
