/*
 * Like ChannelBlueSource, supplies three float levels for a scene layer, but reads them from
 * entries of the shared primary value set, each divided by 255. Static helpers run script ops that
 * pop arguments from a ScriptContext2's int and object stacks or push a 0 or 1 result. Another
 * returns a fixed ordering of Level constants. One resets client state by saving and clearing the
 * flag array, redrawing the tile set and choosing a slot through fallbacks.
 */
package unnamed;

class ChannelRedSource implements FloatSource {

	@Override
	public float scale(byte ignored) {
		try {
			return ScriptOps7.sharedState.primary
					.getValue((byte) 84) / 255.0F;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fu.t(" + ')');
		}
	}

	@Override
	public float getMinimum() {
		return ScriptOps7.sharedState.primary
				.getValue((byte) 22) / 255.0F;
	}

	@Override
	public float getMaximum() {
		return ScriptOps7.sharedState.primary
				.getValue((byte) 61) / 255.0F;
	}

	ChannelRedSource(SceneLayer layer) {
		this.layer = layer;
	}

	static final void callSetPlayerInfo(ScriptContext2 context, int ignored) {
		try {
			// intSp is lowered once, so the two popped ints sit at the new pointer and the slot
			// after it. The first is the id and the second, compared with 1, gives the boolean;
			// one string is also popped.
			context.intSp -= -1816921966;
			MessageRouter.setPlayerInfo(context.intStack[context.intSp
					* 717927929],
					(String) context.objStack[(context.objSp -= 1600226731)
							* -520794877],
					0x1 == context.intStack[1 + 717927929 * context.intSp],
					(byte) 74);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fu.and(" + ')');
		}
	}

	static final void resetClientState(int ignored) {
		try {
			ClassRegistry.bind(DefinitionList.tileSet, client.tickCounter);
			if (2088127151 * client.rootInterface != -1) {
				ClientStateUpdater.dispatchItemEvent(
						2088127151 * client.rootInterface, (short) 16384);
			}

			// Each flag is copied to savedFlags before it is cleared, so the earlier state can
			// still be read after the reset.
			for (int i = 0; i < -230570629 * client.flagCount; ++i) {
				client.savedFlags[i] = client.flags[i];
				client.flags[i] = false;
			}

			client.savedTick = -127449715 * client.tickCounter;
			if (client.rootInterface * 2088127151 != -1) {
				// flagCount is zeroed only when a root interface is set; without one, the next
				// reset copies the same number of flags again.
				client.flagCount = 0;
				ScriptOps6.clearPendingSelection((short) 716);
			}

			DefinitionList.tileSet.clear();
			ClientLoop.drawInterface(DefinitionList.tileSet, 1567078803);
			int slot = ScriptOps8.findActiveSlotIndex(146667249);
			// If the active slot search yields -1, selectionMask is used, and if that also yields
			// -1, fallbackOther is used.
			if (slot == -1) {
				slot = -1902678583 * client.selectionMask;
			}

			if (-1 == slot) {
				slot = 960030115 * client.fallbackOther;
			}

			SpriteFactory.applySlot(slot, 1800699407);
			client.clickCount = 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fu.iw(" + ')');
		}
	}

	public static Level[] getTypeValues(byte ignored) {
		try {
			// A new array is built on each call, so callers can change it without affecting other
			// callers.
			return new Level[] { Level.MINUS_THREE, Level.TEN, Level.EIGHT,
					Level.MINUS_TWO, Level.THIRTY_ONE, Level.NINE, Level.SIX,
					Level.THIRTY_THREE, Level.SEVEN, Level.FOUR, Level.FIVE,
					Level.THREE, Level.TWENTY_ONE, Level.THIRTY_EIGHT,
					Level.TWENTY, Level.THIRTY_TWO, Level.THIRTY_FOUR,
					Level.TWO, Level.THIRTY };
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fu.t(" + ')');
		}
	}

	static final void pushBooleanResult(ScriptContext2 context, int ignored) {
		try {
			// Pushes 1 when the event bus reports the entry enabled and 0 otherwise; either way
			// the stack grows by one slot.
			if (WebcamCommands.eventBus.isEnabled(86, 1663520522)) {
				context.intStack[(context.intSp += 1239022665)
						* 717927929 - 1] = 1;
			} else {
				context.intStack[(context.intSp += 1239022665)
						* 717927929 - 1] = 0;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fu.agf(" + ')');
		}
	}

	final SceneLayer layer;
}
