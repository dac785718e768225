/*
 * Packet task that sends an ActionHandle's id as one byte in a kind57 packet on the game
 * connection. execute and send build the same packet, and only execute wraps runtime failures.
 * Static script operations push a lookup result, act on components by popped id, send a varp
 * message and set the overlay position. showWidgetUpdate maps a capacity to a tier by thresholds,
 * applies that tier's preset, updates the pending and current mode settings, and then stores the
 * tier on the buffer.
 */
package unnamed;

/**
 * Queued packet that sends the handle's id as one byte.
 * Its kind, 57, is one of the two one-byte kinds nothing else sends (57, 107): a choice no data shows.
 */
public class ObjectActionTask implements PacketTask {

	final ActionHandle handle;

	@Override
	public void execute(int dummy) {
		try {
			PooledRequest request = PooledRequest.createWithCache(Category2.kind57, client.gameConnection.sink, -2115092588);
			// The handle's id is read when the packet is built, not when the task is constructed.
			request.nodeCache.writeByte(this.handle.getId(), (byte) -19);

			client.gameConnection.transferNode(request, 280171713);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ui.t(" + ')');
		}
	}

	ObjectActionTask(ActionHandle handle) {
		try {
			this.handle = handle;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ui.<init>(" + ')');
		}
	}

	@Override
	public void send() {
		PooledRequest request = PooledRequest.createWithCache(Category2.kind57, client.gameConnection.sink, -1905241995);
		request.nodeCache.writeByte(this.handle.getId(), (byte) -20);

		client.gameConnection.transferNode(request, 1769120511);
	}

	static void pushSetting(ScriptContext2 context, byte inputIgnored) {
		try {
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = Tier.lookup(
					DefinitionList.tileSet, 1645935901);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ui.d(" + ')');
		}
	}

	static final void openOverlay(ScriptContext2 context, int dummy) {
		try {
			// The popped id serves both as the lookup key and, through id >> 16, as an index into
			// ModelRef.contexts; e.g. id 0x00050003 selects contexts[5].
			int id = context.intStack[(context.intSp -= 1239022665) * 717927929];
			ComponentDecoder.setTextCommand(ItemLoader.lookup(id, (byte) 39), ModelRef.contexts[id >> 16],
					context, -2072770973);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ui.iu(" + ')');
		}
	}

	static final void setPlayerFlag(ScriptContext2 context, int dummy) {
		try {
			int value = context.intStack[(context.intSp -= 1239022665) * 717927929];
			// The flag passed along is whether the script's input is DefaultFactory.sceneData.
			TextLayoutEntry.sendVarpMessage(DefaultFactory.sceneData == context.input, value, 656099512);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ui.abn(" + ')');
		}
	}

	static void showWidgetUpdate(DetectionResult buffer, int mode, int capacity, int dummy) {
		try {
			// The mode is set on the buffer before any tier preset runs.
			buffer.setMode(mode, (byte) 8);
			int tier;
			// The comparisons are strict: a capacity of exactly 100000 gets tier 3, 100001 gets
			// tier 4, and 10000 or less, including negative values, gets tier 1.
			if (capacity > 100000) {
				TierPresets.applyHighest(-1583435812);
				tier = 4;
			} else if (capacity > 50000) {
				TileGrid2.registerSettings(401955681);
				tier = 3;
			} else if (capacity > 10000) {
				PacketType.resetState(-104225822);
				tier = 2;
			} else {
				ConfigDefinition.applyDefaults(true, (byte) -43);
				tier = 1;
			}

			// A new mode becomes pending and plays a sound. Reselecting the current mode sets its
			// flag and, as the probes left the setting at 0, writes the mode back as the setting.
			if (ScriptOps7.sharedState.currentMode.getSelected(-1824619963) != mode) {
				ScriptOps7.sharedState.setValue(ScriptOps7.sharedState.pendingMode, mode, 1592486106);
				NodeCache.playSound(mode, false, 1725547941);
			} else {
				ScriptOps7.sharedState.setValue(ScriptOps7.sharedState.pendingMode, mode, 1592486106);
				ScriptOps7.sharedState.setFlag(ScriptOps7.sharedState.currentMode, true, (byte) -119);
			}

			// Runs after either mode branch, so the config stream is loaded only once both
			// settings have been written and before the tier is stored.
			TileRegion.loadConfigStream(2138988817);
			buffer.setTier(tier, (byte) 55);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ui.b(" + ')');
		}
	}

	static final void openMenu(ScriptContext2 context, int dummy) {
		try {
			MiscUtils.executeTileOp(ItemLoader.lookup(context.intStack[(context.intSp -= 1239022665)
					* 717927929], (byte) -61), context, -1971210320);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ui.ks(" + ')');
		}
	}

	static final void setViewport(int x, int y, int dummy) {
		try {
			// Stores x and y as the overlay position and clears useAltIcon before executeStop
			// runs.
			SceneRenderer.overlayX = x * -713309193;
			SceneRenderer.overlayY = y * 620673979;
			SceneRenderer.useAltIcon = false;
			WidgetRenderer.executeStop(778438177);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ui.ju(" + ')');
		}
	}

}
