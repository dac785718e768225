/*
 * Builds twelve fixed mode instances in the static block and indexes them in byCode, and holds
 * script handlers that take their arguments from a ScriptContext2's int stack and put results back
 * on its int and object stacks. The static block must create every instance before asking
 * ActionRegistry.getModes for the list that fills byCode. The other static methods rebuild client
 * state after a renderer change, set up client flag tables, queue a widget notice task and send a
 * one-int widget request through the active world's writer.
 */
package unnamed;

public class ModeType2 {

	static final ModeType2 kind23;
	static final ModeType2 kind24;
	public static final ModeType2 kind26;
	public static final ModeType2 kind19;
	public static final ModeType2 kind30;
	public static final ModeType2 kind14;
	public static final ModeType2 kind16;
	static final ModeType2 kind27;
	public static final ModeType2 kind28;
	public static final ModeType2 kind29;
	static final ModeType2 kind31;
	public static final ModeType2 kind15;
	public final int code;
	static final ModeType2[] byCode;
	static int instanceCount;

	static {
		kind14 = new ModeType2(14, 0);
		kind15 = new ModeType2(15, -1);
		kind16 = new ModeType2(16, -2);
		kind19 = new ModeType2(19, -2);
		kind23 = new ModeType2(23, 4);
		kind24 = new ModeType2(24, -1);
		kind26 = new ModeType2(26, 0);
		kind27 = new ModeType2(27, 0);
		kind28 = new ModeType2(28, -2);
		kind29 = new ModeType2(29, -2);
		kind30 = new ModeType2(30, -2);
		kind31 = new ModeType2(31, 4);
		// The table has 32 slots, so the index computed from each mode's code must fall in 0..31
		// or class initialization fails.
		byCode = new ModeType2[32];
		ModeType2[] modes = ActionRegistry.getModes(-945777630);
		// When two modes map to the same index, the later one in the returned array wins.
		for (int i = 0; i < modes.length; i++) byCode[-257442419 * modes[i].code] = modes[i];
	}
/**
 * A new array is built on each call, in this fixed order rather than declaration order, holding
 * each of the twelve instances once, so callers may reorder or change it without affecting others.
 */
static ModeType2[] values() {
		return new ModeType2[] { kind28, kind31, kind30, kind16, kind24, kind26, kind29, kind19, kind23, kind14, kind27, kind15 };
	}
ModeType2(int code, int flag) {
		try {
			this.code = code * 268488005;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nk.<init>(" + ')');
		}
	}
/**
 * A fresh three-element array is returned on each call.
 */
public static OptionKind[] getTypes(int slot) {
		try {
			return new OptionKind[] { OptionKind.BASIC, OptionKind.STANDARD, OptionKind.EXTENDED };
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nk.t(" + ')');
		}
	}
public static void queueNotice(int id, int slot) {
		try {
			hv.addToQueue(new WidgetFlagTask(id), (byte) -24);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nk.n(" + ')');
		}
	}
/**
 * The secondary loader is used while state.active is set and the primary one otherwise; the id
 * read from the stack is replaced by 1 when loadSlot succeeds and by 0 when it does not.
 */
static final void pushFlag(ScriptContext2 state, int slot) {
		try {
			int id = state.intStack[(state.intSp -= 1239022665) * 717927929];
			SlotLoader loader;
			if (state.active) loader = state.secondaryLoader;
			else loader = state.primaryLoader;
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = loader.loadSlot(id, -1, (byte) 0) ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nk.bu(" + ')');
		}
	}
static final void dispatchCommand(ScriptContext2 state, int flag) {
		try {
			int encoded = state.intStack[(state.intSp -= 1239022665) * 717927929];
			// The whole value is passed to ItemLoader.lookup, and its upper 16 bits select the
			// context; for example 0x00030005 uses ModelRef.contexts[3].
			EntityDefinition2.setBoolFromStack(ItemLoader.lookup(encoded, (byte) -105), ModelRef.contexts[encoded >> 16], state, -149979028);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nk.ex(" + ')');
		}
	}
static final void checkPair(ScriptContext2 state, short slot) {
		try {
			// Four arguments are consumed at once and read at offsets 0 to 3 from the lowered
			// pointer: two type ids, the table id and the index.
			state.intSp -= 661123364;
			int first = state.intStack[state.intSp * 717927929];
			int second = state.intStack[717927929 * state.intSp + 1];
			int tableId = state.intStack[2 + state.intSp * 717927929];
			int index = state.intStack[state.intSp * 717927929 + 3];
			ParamTable table = (ParamTable) SocketAdapter.instance.get(tableId, 1703541051);
			// A value is produced only when both type ids match the table's models; a string-typed
			// second id goes to the object stack and any other to the int stack.
			if (table.primaryModel.getId() == first && table.secondaryModel.getId() == second) {
				if (second == ModelData2.stringType.getId()) state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = table.getString(index, -1773627188);
				else state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = table.getIntSafe(index, -1308647895);
			} else throw new RuntimeException(tableId + " " + index);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nk.xo(" + ')');
		}
	}
static final void pushItemInfo(ScriptContext2 state, int slot) {
		try {
			int itemId = state.intStack[(state.intSp -= 1239022665) * 717927929];
			ItemDefinition item = WorldDataLoader.getEntry(itemId);
			if (item != null) {
				state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = item.flags * -736802669;
				state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = item.displayName;
				state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = item.resolveModelIndex(-1662118441);
				state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = item.getModelName(2084264055);
				state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = item.sortKey * 1759698505;
				state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = item.typeId * 1955028611;
				state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = item.description;
			} else {
				state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = -1;
				state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = "";
				state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 0;
				state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = "";
				state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 0;
				state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 0;
				state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = "";
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nk.arc(" + ')');
		}
	}
static final void pushLoginState(ScriptContext2 state, int slot) {
		try {
			// No arguments are read; one int, the shared palette's size, is produced.
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = StateCounter.sharedPalette.getSize(1361729515);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nk.zt(" + ')');
		}
	}
static void resetClientState(int mode, String reason, boolean forced, int slot) {
		try {
			// The worker is joined and the client shut down before the view is reset and the
			// message shown; the event queue is then cleared, attached to the canvas again and
			// flushed, in that order.
			ObjectHolder.joinWorker((byte) -94);
			VarBinder.shutdownClient((byte) -17);
			LocTemplate.resetClientView(-2009900446);
			LoginHandler.showMessage(mode, reason, forced, (byte) -11);
			ClientEventListener.eventQueue.clear(-360437767);
			ClientEventListener.eventQueue.attach(CanvasHolder.canvas, -1264155512);
			ClientEventListener.eventQueue.flush(-1231349685);
			// The fonts were decoded with the renderer just dropped: the cache is emptied and its
			// preloaded fonts decoded again with the new one.
			ClientEventListener.resourceCache.clearCaches(-595278654);
			ClientEventListener.resourceCache.reloadEntries(client.resourceContext);
			Dimension2.loadCacheSprites(DefinitionList.tileSet, 717927929);
			ModelLoader.loadModels(DefinitionList.tileSet, ItemLoader.itemArchive, 1269668203);
			Particle.flushAll((byte) -128);
			MessageSender2.enableClientFlags(1437347735);
			DateUtil.refresh(1119281887);
			// The current client state picks the follow-up: 8 goes to 6, 12 to 18, 13 to 19, 9 to
			// 1 and 14 to 16; state 1 resets the login handler, 5 and 15 notify the shutdown
			// listeners, and any other state changes nothing.
			if (8 == 175711435 * client.clientState) ComponentData.changeClientState(6, 2130003981);
			else if (12 == 175711435 * client.clientState) ComponentData.changeClientState(18, 2130003981);
			else if (175711435 * client.clientState == 13) ComponentData.changeClientState(19, 2130003981);
			else if (9 == client.clientState * 175711435) ComponentData.changeClientState(1, 2130003981);
			else if (client.clientState * 175711435 != 5 && 15 != client.clientState * 175711435) {
				if (14 == client.clientState * 175711435) ComponentData.changeClientState(16, 2130003981);
				else if (client.clientState * 175711435 == 1) LoginHandler.reset(false, (byte) 63);
			} else ShutdownTask.notifyListeners((byte) 21);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nk.fi(" + ')');
		}
	}
static void resetFlags(byte flag) {
		try {
			// Nothing happens unless WebcamSettings.canAct allows it; the line tables are built
			// only on first use, while ClientFlags.lines is still null.
			if (WebcamSettings.canAct((short) -27909)) {
				if (null == ClientFlags.lines) BitFlag.initClientTables(2117221375);
				ClientFlags.active = true;
				ClientFlags.holdCounter = 0;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nk.n(" + ')');
		}
	}
static boolean isMemberType(int code, byte slot) {
		try {
			// True only for codes 13 and 19.
			return 13 == code || code == 19;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nk.ez(" + ')');
		}
	}
static final void sendWidgetPacket(ScriptContext2 state, int slot) {
		try {
			int widgetId = state.intStack[(state.intSp -= 1239022665) * 717927929];
			BufferedStreamWriter world = ModelData3.getActiveWorld((byte) 51);
			// The request is taken from the world's sink pool, carries the widget id as one int,
			// and is handed back to the same world to be sent.
			PooledRequest packet = PooledRequest.createWithCache(Category2.kind92, world.sink, -2019990923);
			packet.nodeCache.writeInt(widgetId, (byte) 65);
			world.transferNode(packet, 977531200);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nk.afe(" + ')');
		}
	}

	// The login block SessionManager.processLogin sends (mode byte, short size patched at the end, RSA and XTEA
	// parts). A protocol choice, made here once so the server stand-in can share it: the second constructor argument is
	// the block's size kind (-2 a short size, as every login block here writes; 0 the one-byte blocks kind14 and kind26),
	// and kind28 is the one short-size kind no other block uses (kind16, 19, 29 and 30 are ClientLoop's game logins).
	static final ModeType2 current = kind28;
}
