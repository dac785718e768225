/*
 * Widget with no packet fields, whose process, finish and execute all call EffectSpawner.logout
 * with true, plus static helpers. drawOverlay hands a view rectangle to loadMapRegion, which
 * applies the tile set's viewport and then runs the overlay draws. readPlayerUpdates decodes a run
 * of mob entries from the connection's bit buffer into the client's npcTable and actor lists.
 * pushLookupResult replaces two stacked script ints with one entry id.
 */
package unnamed;

public class SyncTask extends Widget {

    SyncTask(PacketBuffer buffer) {
        super(buffer);
    }

    @Override
    public void process(byte guard) {
        try {
            // A RuntimeException from logout is rethrown wrapped with the tag aer.n; finish and
            // execute make the same call unwrapped.
            EffectSpawner.logout(true, -38639362);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aer.n(" + ')');
        }
    }

    @Override
    public void finish() {
        EffectSpawner.logout(true, 1257010607);
    }

    @Override
    public void execute() {
        EffectSpawner.logout(true, 970195188);
    }

    /**
     * Runs these draws in this fixed order over one rectangle. Three of them also take the pair
     * 256, 256.
     */
    // VarBinder's scene draw runs these overlay draws over the view rectangle after the scene as drawOverlay:
    // same class, same (x, y, width, height, int) shape, and loadMapRegion has no other caller.
    static final void drawOverlay(int x, int y, int width, int height, int guard) {
        loadMapRegion(x, y, width, height, guard);
    }

    static final void loadMapRegion(int x, int y, int width, int height, int guard) {
        try {
            // The tile set's viewport is applied before the four draws, and all four draws receive
            // the same rectangle.
            BaseEntry.applyViewport(DefinitionList.tileSet, (byte) 0);
            ActionCheck.drawActionOverlay(x, y, width, height, 256, 256, (byte) 123);
            OverlayRenderer.drawOverlay(x, y, width, height, 256, 256, -2072157505);
            SegmentData.drawPendingMarkers(x, y, width, height, 256, 256, (byte) 96);
            XpTable.drawCompass(x, y, width, height, -783057529);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aer.jp(" + ')');
        }
    }

    /**
     * deltaBits is the width of each signed position delta and must be at least 1. Entries repeat
     * until fewer than 15 bits remain or the index 32767 appears; either way the buffer is then
     * aligned and the method returns.
     */
    static final void readPlayerUpdates(int deltaBits, byte guard) {
        try {
            BitBuffer buffer = client.connection.cache;

            while (true) {
                if (buffer.bitsRemainingFrom(client.connection.mode * 1841403963, (byte) -62) >= 15) {
                    int index = buffer.readBits(15, (byte) -90);
                    if (32767 != index) {
                        boolean added = false;
                        PayloadHolder holder = (PayloadHolder) client.npcTable.get(index);
                        // An index not yet in npcTable gets a new MobActor wrapped in a
                        // PayloadHolder, which is stored in the table and appended to actorList.
                        // added marks it for the first-time steps below.
                        if (null == holder) {
                            MobActor created = new MobActor(client.world.getContext((byte) 57));
                            created.index = index * 1791366607;
                            holder = new PayloadHolder(created);
                            client.npcTable.put(holder, index);
                            client.actorList[(client.actorListSize -= 1271268379) * -693122579 - 1] = holder;
                            added = true;
                        }

                        MobActor mob = (MobActor) holder.payload;
                        // Every entry read, new or already known, is recorded in pendingIndices
                        // and stamped with the current sequenceSeed.
                        client.pendingIndices[(client.pendingCount -= 1811618175) * -2065344127 - 1] = index;
                        mob.pathStep = client.sequenceSeed * -653015535;
                        // This check runs before setCurrent, so it sees the previous definition; a
                        // mob whose old definition had dynamic params is removed from NodeTable.
                        if (null != mob.current && mob.current.hasDynamicParams((byte) 53)) {
                            NodeTable.removeFromTable(mob, 339289776);
                        }

                        // Field order in the bit stream is: teleport flag 1 bit, type 15 bits,
                        // orientation 3 bits, ready flag 1 bit, Y delta, X delta, then move type 2
                        // bits.
                        int teleportFlag = buffer.readBits(1, (byte) -121);
                        int typeId = buffer.readBits(15, (byte) -2);
                        LocType definition = (LocType) StateSync.cacheRef.lookup(typeId, -1935618707);
                        mob.setCurrent(definition, 685015249);
                        // The 3-bit value v maps to (v+4)*2048 masked to 0..16383. v 0 gives 8192,
                        // v 4 gives 16384 which masks to 0, and v 7 gives 22528 which masks to
                        // 6144.
                        int orientation = buffer.readBits(3, (byte) -126) + 4 << 11 & 16383;
                        if (buffer.readBits(1, (byte) -127) == 1) {
                            client.readyIndices[(client.readyCount += 1904393989) * -141740595 - 1] = index;
                        }

                        int deltaX;
                        int deltaY = buffer.readBits(deltaBits, (byte) -122);
                        // Sign-extends the delta: with deltaBits 5, raw values 16..31 become
                        // -16..-1, so 31 reads as -1.
                        if (deltaY > (1 << deltaBits - 1) - 1) {
                            deltaY -= 1 << deltaBits;
                        }

                        deltaX = buffer.readBits(deltaBits, (byte) -108);
                        if (deltaX > (1 << deltaBits - 1) - 1) {
                            deltaX -= 1 << deltaBits;
                        }

                        int moveType = buffer.readBits(2, (byte) 0);
                        mob.setSize(-2134279851 * mob.current.size, -460201207);
                        mob.energy = (65886605 * mob.current.turnRate << 3) * -1365090067;
                        if (added) {
                            mob.updateTurn(orientation, true, -2114812464);
                        }

                        // Deltas are relative to the first path tile of Placement.defaultTarget,
                        // and the teleport flag is passed as a boolean.
                        mob.moveTo(moveType, deltaX + Placement.defaultTarget.pathX[0], deltaY + Placement.defaultTarget.pathY[0], 1 == teleportFlag, mob.getSize((byte) -65),
                                (byte) -100);
                        // After the move, a mob whose new definition has dynamic params gets
                        // spawnSprite at its plane and first path tile.
                        if (mob.current.hasDynamicParams((byte) 48)) {
                            LoadingController.spawnSprite(mob.plane, mob.pathX[0], mob.pathY[0], 0, null, mob, null,
                                    (short) 857);
                        }

                        if (added) {
                            mob.onSpawn(1557643923);
                        }
                        continue;
                    }
                }

                // Reached on the 32767 index or when too few bits are left; the continue above
                // skips this step after every decoded entry.
                buffer.alignWritePos(874087544);
                break;
            }

        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aer.jk(" + ')');
        }
    }

    /**
     * Reads the two ints at the top of the stack, groupId below entryId, and leaves one value in
     * their place: the id of entry entryId in group groupId of fontRegistry. A missing group or
     * entry throws, and the exception is wrapped with the tag aer.agj.
     */
    static final void pushLookupResult(ScriptContext2 state, int guard) {
        try {
            state.intSp -= -1816921966;
            int groupId = state.intStack[717927929 * state.intSp];
            int entryId = state.intStack[1 + state.intSp * 717927929];
            int value = ConnectionConfig.fontRegistry.get(groupId, (byte) -7).entryAt(entryId, (byte) 1).id * -1583454915;
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = value;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aer.agj(" + ')');
        }
    }
}
