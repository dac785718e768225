/*
 * Groups four shared MessageDispatcher instances and two static file fields with static helpers
 * over shared client state. resetLoadState drops an entry from two caches, locking each one in
 * turn. Two script handlers read from and push onto ScriptContext2 stacks. processPendingLoads
 * walks a range of world entries and resolves one name lookup at a time across calls.
 * sendNameRequest writes a length-prefixed name into a request for the active world's writer.
 */
package unnamed;

public class MessageDispatcher {
    /**
     * These four instances can be told apart only by reference, because the class declares no
     * instance fields.
     */
    static final MessageDispatcher EMPTY = new MessageDispatcher();
    public static final MessageDispatcher NORMAL= new MessageDispatcher();
    static final MessageDispatcher JOINED= new MessageDispatcher();
    public static final MessageDispatcher PRIORITY= new MessageDispatcher();
    static PixelSource cacheLoader;
    // The timeline archive (41, ColorEnum.MESSAGES): the loading stages open it here (GameView);
    // ConfigIndex.ensureLoaded (GameLoop's timeline load) reads it.
    public static FileStore loginMessage;


    MessageDispatcher() {
    }

    public static void resetLoadState(int val, short dummy) {
        try {
            // Each cache is locked on its own and the large one is handled first, so the two
            // discards do not happen as one atomic step.
            synchronized (MessageSender2.largeCache) {
                MessageSender2.largeCache.discard(val, -571044039);
            }
            synchronized (MessageSender2.smallCache) {
                MessageSender2.smallCache.discard(val, 963244271);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qq.s(" + ')');
        }
    }

    static void checkNodeEquals(ScriptContext2 state, int dummy) {
        try {
            // Uses the two slots just below the scaled stack pointer. The lower slot selects an
            // ObjectConfig, the upper slot is tested against the active session, and 1 or 0
            // overwrites the lower slot before the pointer is adjusted.
            state.intStack[717927929 * state.intSp - 2] = ((ObjectConfig) ScriptRegistry.pendingQueue.getEntry(state.intStack[717927929 * state.intSp - 2], -1170873969)).isVarpValueInRange(TaskQueue.activeSession, state.intStack[717927929 * state.intSp - 1], 1931547582) ? 1 : 0;
            state.intSp -= 1239022665;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qq.f(" + ')');
        }
    }

    static final void pushMenuAction(ScriptContext2 state, int dummy) {
        try {
            state.intSp -= -1816921966;
            int id = state.intStack[state.intSp * 717927929];
            int slot = state.intStack[state.intSp * 717927929 + 1];
            ObjectDefinition definition = (ObjectDefinition) ClientConstants.modelCache.lookup(id, 805277958);
            // Slots 1 to 5 map to optionVerbs indices 0 to 4, so slot 3 reads optionVerbs[2]. An
            // out-of-range slot or a null verb pushes an empty string instead, so one string is
            // pushed either way.
            if (slot >= 1 && slot <= 5 && definition.optionVerbs[slot - 1] != null) {
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = definition.optionVerbs[slot - 1];
            } else {
                state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = "";
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qq.adz(" + ')');
        }
    }

    // Pings the listed worlds in order (an item is a world: its description the host, its typeId the round trip);
    // stops while a ping is still outstanding. The list runs from baseId to nextId inclusive, as getEntry reads it.
    public static void processPendingLoads(int stackCount) {
        try {
            // Nothing is processed until ItemSorter.ready is set.
            if (!ItemSorter.ready) {
                return;
            }
            // A cursor below baseId is moved up to it, so entries before the start of the list are
            // never visited.
            if (-1123967805 * ItemSorter.sortCursor < WorldDataLoader.baseId * 973177359) {
                ItemSorter.sortCursor = WorldDataLoader.baseId * 1315872965;
            }
            while (-1123967805 * ItemSorter.sortCursor <= -1941954941 * ConfigIndex.nextId) {
                ItemDefinition item = WorldDataLoader.getEntry(-1123967805 * ItemSorter.sortCursor);
                // Missing entries, and entries whose typeId already reads as something other than
                // -1, are skipped; only unresolved entries get a lookup.
                if (null == item || -1 != 1955028611 * item.typeId) {
                    ItemSorter.sortCursor += 233370603;
                    continue;
                }

                // At most one lookup is outstanding: it starts only when none is pending, and it
                // is kept across calls while its hash still reads as -1.
                if (ItemSorter.pendingLookup == null) {
                    ItemSorter.pendingLookup = client.nameResolver.findName(item.description, (byte) -6);
                }

                int resolvedId = ItemSorter.pendingLookup.hash * -1617466425;
                if (resolvedId == -1) {
                    // Returning here keeps both the cursor and the pending lookup, so the next
                    // call resumes on the same entry.
                    return;
                }
                // Storing the result, advancing the cursor and clearing the lookup let the next
                // entry start its own lookup.
                item.typeId = resolvedId * 1179017259;
                ItemSorter.sortCursor += 233370603;
                ItemSorter.pendingLookup = null;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qq.t(" + ')');
        }
    }

    public static final void sendNameRequest(String name, int dummy) {
        try {
            // An empty name sends nothing.
            if (name.equals("")) {
                return;
            }
            BufferedStreamWriter writer = ModelData3.getActiveWorld((byte) 73);
            PooledRequest request = PooledRequest.createWithCache(Category2.kind103, writer.sink, -1897063457);
            // A length byte computed from the name comes first, then the name as a checked C
            // string, before the request is handed to the writer.
            request.nodeCache.writeByte(ScriptOps.lengthPlusOne(name, -619728793), (byte) -38);
            request.nodeCache.writeCStringChecked(name, -1936289654);
            writer.transferNode(request, 909878729);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qq.mf(" + ')');
        }
    }

    public static void showWidget(int wgid, short dummy) {
        try {
            // The cached event is fetched with 5 as its first argument and the widget id as its
            // second, then reset.
            Message2 type = ObjectType.getCachedEvent(5, wgid);
            type.reset(-664031142);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qq.l(" + ')');
        }
    }

}
