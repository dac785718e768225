/*
 * Decodes a packet carrying a group id, a packed region pair, a plane and a signed flags value.
 * Each of its three entry points hands these to the matching group definition's apply. Static
 * helpers cover other client work: switching an actor's movement sequence to the one its equipment
 * lists for a step kind, recording a selected scene object into shared selection state, applying a
 * cached gamma curve to pixels, and pushing a random number onto the script int stack. The short
 * methods at the end forward their arguments unchanged to selectTarget or applyEquipmentSequence.
 */
package unnamed;

public class ColorMath extends Widget {

	final int groupId;
	final int regionX;
	final int regionY;
	final int plane;
	final int flags;


	@Override
	public void finish() {
		// groupId indexes WorldLoader.groupDefs directly, so an id past the array's end throws
		// ArrayIndexOutOfBoundsException. process wraps that exception through ErrorWrapper, while
		// finish and execute let it through.
		WorldLoader.groupDefs[groupId * 388549931].apply(regionX * -920103127, regionY * 1977111249, plane * 1161958121, flags * -3341777, 269975288);
	}


	@Override
	public void process(byte dummy) {
		try {
			WorldLoader.groupDefs[groupId * 388549931].apply(regionX * -920103127, regionY * 1977111249, plane * 1161958121, flags * -3341777, 1486100620);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aee.n(" + ')');
		}

	}


	ColorMath(PacketBuffer buffer) {
		super(buffer);

		try {
			this.groupId = buffer.readUnsignedShort(-124511743) * -2055632509;
			int packed = buffer.readInt(452790516);
			// The int is split into halves. For example, packed 0x00320014 gives regionX 50 from
			// the high half and regionY 20 from the low half. The >>> keeps the high half in
			// 0..65535 even when the sign bit is set.
			this.regionX = (packed >>> 16) * -312199911;
			this.regionY = (packed & 65535) * -897366479;
			this.plane = buffer.readUnsignedByte((byte) 10) * -1542068903;
			this.flags = buffer.readSmartSigned(-1237840436) * -841644849;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aee.<init>(" + ')');
		}

	}


	@Override
	public void execute() {
		WorldLoader.groupDefs[groupId * 388549931].apply(regionX * -920103127, regionY * 1977111249, plane * 1161958121, flags * -3341777, 162772781);
	}


	static void applyEquipmentSequence(AbstractActor actor, int kindId, byte dummy) {
		try {
			// Actors without an equipment array are left unchanged.
			if (actor.equipment != null) {
				ColorText kind = (ColorText) KeyPair.findById(ColorText.values(-1991981068), kindId, 2094013784);
				int sequenceId = actor.equipment[kind.getIndex(-1458341479)];
				// The sequence is restarted only when it differs from the current one, and the
				// current frame is kept. Repeated calls with the same kind therefore change
				// nothing.
				if (sequenceId != actor.movementState.getValue(-772845955)) {
					actor.movementState.setSequence(sequenceId, actor.movementState.getFrame((byte) 22), 170817725);
					actor.pendingY = actor.pendingX * -1128762047;
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aee.hz(" + ')');
		}
	}


	public static void selectTarget(SceneObjectDef def, int primary, int secondary, int dummy) {
		try {
			// A null def returns before any selection state changes.
			if (null == def) {
				return;
			}

			// The listener event, carrying def as its primary node, is queued before any selection
			// field is written.
			if (null != def.selectListener) {
				CacheFileRecord event = new CacheFileRecord();
				event.primaryNode = def;
				event.data = def.selectListener;
				EventQueue2.flushStream(event, (short) 5713);
			}

			client.isSelecting = true;
			ComponentData.counter = def.uid * -1882350313;
			client.selectionSlot = def.hashSeed * -824893529;
			FieldDecoder2.instanceCount = -817259433 * primary;
			ActionHandler3.selectionSecondary = -2091562925 * secondary;
			client.selectedComponent = def.templateIndex * 1391435091;
			CacheEntry2.selectionOwner = def.extraIdA * 953783373;
			client.selectionMask = def.extraIdB * 1668643339;
			// Runs last, after every selection field above has been set.
			TextLookup.refreshSelection(def, 1435904523);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aee.kk(" + ')');
		}
	}


	// Applies a gamma curve to the RGB channels of each pixel, keeping the top byte.
	static void applyGamma(int[] pixels, double gamma) {
		try {
			// The table is rebuilt only when gamma differs from the last value used. Repeated
			// calls with one gamma reuse the cached table.
			if (gamma != ImageDecoder.lastGamma) {
				for (int level = 0; level < 256; ++level) {
					// Example: gamma 2.0 at level 128 gives (128/255)^2 * 255 = 64.25, which is
					// stored as 64. The clamp keeps every entry at most 255.
					int value = (int) (Math.pow((double) level / 255.0D, gamma) * 255.0D);
					ImageDecoder.gammaTable[level] = value > 255 ? 255 : value;
				}

				ImageDecoder.lastGamma = gamma;
			}

			for (int i = 0; i < pixels.length; ++i) {
				int red = ImageDecoder.gammaTable[pixels[i] >> 16 & 255];
				int green = ImageDecoder.gammaTable[pixels[i] >> 8 & 255];
				int blue = ImageDecoder.gammaTable[pixels[i] >> 0 & 255];
				pixels[i] = (pixels[i] & ~16777215) | (red << 16) | (green << 8) | blue;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aee.t(" + ')');
		}
	}


	static final void pushRandom(ScriptContext2 context, byte dummy) {
		try {
			// Example: bound 6 pushes a value from 0 to 5, and bound 0 always pushes 0. Pop and
			// push use the same step, so the stack depth ends unchanged.
			int bound = context.intStack[(context.intSp -= 1239022665) * 717927929];
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = (int) (Math.random() * (double) bound);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aee.aci(" + ')');
		}
	}

	// MenuActions's name for selectTarget (MenuActionHandler's action-25 twin).
	public static void beginTargeting(SceneObjectDef def, int primary, int secondary, int dummy) { selectTarget(def, primary, secondary, dummy); }

	// MenuActions' (first action handler) name for selectTarget.
	public static void apply(SceneObjectDef def, int primary, int secondary, int dummy) { selectTarget(def, primary, secondary, dummy); }

	// ResourceIndex.handleSession's name for apply (same arguments as MenuActions' call: the component, its flag index and level).
	public static void applyFlag(SceneObjectDef def, int primary, int secondary, int dummy) { apply(def, primary, secondary, dummy); }

	// ArchiveCache.handleMovement's name for applyEquipmentSequence (same actor, step kind, byte dummy).
	static void applyColorShift(AbstractActor actor, int kindId, byte dummy) {
		applyEquipmentSequence(actor, kindId, dummy);
	}
}
