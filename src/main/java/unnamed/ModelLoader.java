/*
 * Reads opcode-driven records from a PacketBuffer and builds sprite sets for a renderer. decode,
 * readBlock and readTrailer share one loop: read an unsigned byte opcode, stop on 0, otherwise
 * pass it to readRecord, which fills the selected flags for opcode 2 and reads past opcode 3.
 * loadModels works separately: it takes image groups from a FileStore, gives some of them random
 * colour offsets, turns every image into a Sprite and publishes the arrays through static fields
 * of other classes. The other statics build a menu entry, run a script lookup and forward id
 * searches to KeyPair.findById.
 */
package unnamed;

public class ModelLoader implements Codec, EventSink {

    /**
     * Null until an opcode 2 record arrives; then it has 400 entries, true at each index the
     * record lists. An index of 400 or more raises ArrayIndexOutOfBoundsException, which
     * readRecord's handler rewraps.
     */
    public boolean[] selected;

    static int[] loadedIds;

    public static RecentCache recentCache;

    ModelLoader() {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ec.<init>(" + ')');
        }
    }

    @Override
    public void decode(PacketBuffer buffer, byte arg) {
        try {
            while (true) {
                // There is no length prefix, so a 0 opcode is the only end marker; for example
                // opcode 2, count 1, index 5, then 0 sets selected[5] and returns.
                int opcode = buffer.readUnsignedByte((byte) 54);
                if (opcode == 0) {
                    return;
                }
                readRecord(buffer, opcode, -1657181925);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ec.t(" + ')');
        }
    }

    /**
     * Must consume exactly the bytes of its record, because the caller reads the next opcode from
     * wherever the cursor stops. Opcodes other than 2 and 3 read nothing, so the byte after them
     * is taken as the next opcode.
     */
    void readRecord(PacketBuffer buffer, int opcode, int arg) {
        try {
            if (2 == opcode) {
                // A fresh array each time, so a second opcode 2 record drops the marks of the
                // first.
                selected = new boolean[400];
                int count = buffer.readSmart(65280);
                for (int k = 0; k < count; k++) {
                    selected[buffer.readSmart(65280)] = true;
                }
            } else if (opcode == 3) {
                // Opcode 3 values are read only to move past them: one byte, a count, then count
                // pairs of a smart and a byte.
                buffer.readUnsignedByte((byte) 12);
                int count = buffer.readSmart(65280);
                for (int k = 0; k < count; k++) {
                    buffer.readSmart(65280);
                    buffer.readUnsignedByte((byte) 93);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ec.b(" + ')');
        }

    }

    @Override
    public void init(int arg) {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ec.n(" + ')');
        }

    }

    @Override
    public void onEvent(int arg) {
    }

    /**
     * readBlock and readTrailer repeat decode's loop without a handler of their own; failures
     * inside a record still come wrapped by readRecord.
     */
    public void readBlock(PacketBuffer buffer) {
        while (true) {
            int opcode = buffer.readUnsignedByte((byte) 35);
            if (opcode == 0) {
                return;
            }
            readRecord(buffer, opcode, -471882962);
        }
    }

    public void readTrailer(PacketBuffer buffer) {
        while (true) {
            int opcode = buffer.readUnsignedByte((byte) 103);
            if (opcode == 0) {
                return;
            }
            readRecord(buffer, opcode, 864994874);
        }
    }

    /**
     * Parses the same record layout as readRecord but with no exception wrapping, so a bad index
     * surfaces as the raw ArrayIndexOutOfBoundsException.
     */
    void readRecordLegacy(PacketBuffer buffer, int opcode) {
        if (2 == opcode) {
            selected = new boolean[400];
            int count = buffer.readSmart(65280);
            for (int k = 0; k < count; k++) {
                selected[buffer.readSmart(65280)] = true;
            }
        } else if (opcode == 3) {
            buffer.readUnsignedByte((byte) 5);
            int count = buffer.readSmart(65280);
            for (int k = 0; k < count; k++) {
                buffer.readSmart(65280);
                buffer.readUnsignedByte((byte) 21);
            }
        }
    }

    public void onFinishLoad() {
    }

    @Override
    public void onEventWithFlag(int arg, byte flag) {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ec.q(" + ')');
        }
    }

    /**
     * Each group follows one pattern: loadAll reads every image under an archive id taken from a
     * static field times a constant, a Sprite array of the same length replaces the old static
     * array, and each image goes through renderer.createSprite in order. Each array is assigned
     * before it is filled, so a failure part-way leaves a partly filled array in place.
     */
    public static void loadModels(Renderer renderer, FileStore fileStore, int arg) {
        try {
            BaseBitmap[] bitmaps = SpriteFactory2.loadAll(fileStore, WeakRefNode.cacheCount * 1914657195, 0);
            ScriptDef.components = new Sprite[bitmaps.length];

            int k;
            for (k = 0; k < bitmaps.length; k++) {
                ScriptDef.components[k] = renderer.createSprite(bitmaps[k], true);
            }

            bitmaps = SpriteFactory2.loadAll(fileStore, BufferUtils.archiveId * 1660243107, 0);
            RegionCheck.pool = new Sprite[bitmaps.length];

            for (k = 0; k < bitmaps.length; k++) {
                RegionCheck.pool[k] = renderer.createSprite(bitmaps[k], true);
            }

            bitmaps = SpriteFactory2.loadAll(fileStore, 2023646403 * SceneState2.lightLevel, 0);
            ShadeTable.sprites = new Sprite[bitmaps.length];
            // Each of the three shiftColors arguments is drawn separately as -radius +
            // (int)(random * 2 * radius); since Math.random() is below 1 and the cast truncates,
            // radius 25 gives -25 to 24 and radius 12 gives -12 to 11. The shift happens before
            // createSprite, so the sprite carries the changed colours, and they differ on every
            // load.
            int radius = 25;

            for (k = 0; k < bitmaps.length; k++) {
                bitmaps[k].shiftColors(-radius + (int) (Math.random() * radius * 2.0), -radius + (int) (Math.random() * radius * 2.0),
                        -radius + (int) (Math.random() * radius * 2.0));
                ShadeTable.sprites[k] = renderer.createSprite(bitmaps[k], true);
            }

            bitmaps = SpriteFactory2.loadAll(fileStore, ObjectListManager.lastIndex * -1652945949, 0);
            LongObjectSorter.sorter = new Sprite[bitmaps.length];

            for (k = 0; k < bitmaps.length; k++) {
                LongObjectSorter.sorter[k] = renderer.createSprite(bitmaps[k], true);
            }

            bitmaps = SpriteFactory2.loadAll(fileStore, SceneState2.fogDepth * 1238405315, 0);
            TimeStateHolder.cacheEntries = new Sprite[bitmaps.length];
            int radius2 = 12;

            for (k = 0; k < bitmaps.length; k++) {
                bitmaps[k].shiftColors(-radius2 + (int) (Math.random() * radius2 * 2.0), -radius2 + (int) (Math.random() * radius2 * 2.0),
                        -radius2 + (int) (Math.random() * radius2 * 2.0));
                TimeStateHolder.cacheEntries[k] = renderer.createSprite(bitmaps[k], true);
            }

            bitmaps = SpriteFactory2.loadAll(fileStore, RendererFactory.initState * -439389565, 0);
            UrlLauncher.frames = new Sprite[bitmaps.length];
            int radius3 = 12;

            for (k = 0; k < bitmaps.length; k++) {
                bitmaps[k].shiftColors(-radius3 + (int) (Math.random() * radius3 * 2.0), -radius3 + (int) (Math.random() * radius3 * 2.0),
                        -radius3 + (int) (Math.random() * radius3 * 2.0));
                UrlLauncher.frames[k] = renderer.createSprite(bitmaps[k], true);
            }

            // These two take a single image each through loadSingle instead of an array.
            SceneCache.cached = renderer.createSprite(SpriteFactory2.loadSingle(fileStore, BaseDrawable.archiveId * -867964139, 0), true);
            SceneState2.activeSession = renderer.createSprite(SpriteFactory2.loadSingle(fileStore, ScriptTable2.archiveId * -697422457, 0), true);
            bitmaps = SpriteFactory2.loadAll(fileStore, 1859390257 * SceneState2.sceneCounter, 0);
            UiHelpers.sprites = new Sprite[bitmaps.length];

            for (k = 0; k < bitmaps.length; k++) {
                UiHelpers.sprites[k] = renderer.createSprite(bitmaps[k], true);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ec.q(" + ')');
        }

    }

    static void openConnection(int arg) {
        try {
            // The entry's text is looked up by Language.current, with an empty second string.
            MenuActions.headEntry = new TimedRecord(TextLookup.cancelLabel.lookup(Language.current, (byte) 102), "",
                    client.selectionMask * -1902678583, 1006, -1, 0L, 0, 0, true, false, 0L, true);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ec.b(" + ')');
        }

    }

    /**
     * Moves the int stack pointer back, reads three adjacent slots from there as the arguments to
     * frame.resolve, then advances the pointer again and writes the result into the slot just
     * below it.
     */
    static final void pushLookup(ScriptContext2 scriptState, int arg) {
        try {
            scriptState.intSp -= -577899301;
            int first = scriptState.intStack[717927929 * scriptState.intSp];
            int second = scriptState.intStack[1 + 717927929 * scriptState.intSp];
            int third = scriptState.intStack[scriptState.intSp * 717927929 + 2];
            scriptState.intStack[(scriptState.intSp += 1239022665) * 717927929 - 1] = scriptState.frame.resolve(first, second, third,
                    (byte) -81);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ec.aat(" + ')');
        }

    }

	// (overlayModel, the name GameView/LoadingController loaded preferences file 3 under and SystemInfo scheduled in, is
	// recentCache above: the same cache Login reads and writes, with the same (time, id, 1276862571) entry call.)

	// The NPC sync (PingTask) looks a step's movement kind up under this name
	static IdEntity setMovementTag(IdEntity[] kinds, int id, int dummy) {
		return KeyPair.findById(kinds, id, dummy);
	}

	// ParamTable.readField's name (opcodes 101/102: a value type by id) for KeyPair.findById (same arguments).
	static IdEntity forId(IdEntity[] entities, int id, int dummy) {
		return KeyPair.findById(entities, id, dummy);
	}
}
