package unnamed;

public class ScriptBuffer {

	BitBuffer request;

	AccessMode owner;

	public ScriptBuffer(AccessMode owner,	BitBuffer request) {
		try {
			this.owner = owner;
			this.request = request;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rk.<init>(" + ')');
		}
	}

	/**
	 * Parallel arrays are indexed together. Bit n of offset[i] selects subObjects[n]; for example,
	 * 0b101 selects slots 0 and 2. The scan stops when no bits remain or the slots run out. A
	 * configId of -1 clears the selected slots.
	 */
	public static void updateSlots(AbstractActor actor,	int[] configIds, int[] contrastRatio, int[] offset,	int northWest) {
		try {
			// Iterate over all the entries
			int invIndex;
			for (invIndex = 0; invIndex < configIds.length; invIndex++) {
				int configId = configIds[invIndex];
				int slotBitSet = offset[invIndex];
				int contrast = contrastRatio[invIndex];
				
				// Iterate over the slots selected by the bit set
				int equipmentSlot = 0;
				for (; 0 != slotBitSet && (equipmentSlot < actor.subObjects.length); equipmentSlot++, slotBitSet >>>= 1) {
					// Bit is set
					if (0 != (slotBitSet & 0x1)) {
						// If object has been removed
						if (configId == -1) {
							actor.subObjects[equipmentSlot] = null;
						} else { // Object has been added
							// Fetch the object definition
							ObjectDefinition2 def = (ObjectDefinition2) Orientation2.cachedModel.get(configId, -1693401860
									);

							// How an already present object with the same id is handled
							int slot = 1575787233 * def.wallSize;
							
							SceneRenderer2 currentObj = actor.subObjects[equipmentSlot];
							// An inactive current object is skipped here and replaced below.
							if (currentObj != null && currentObj.isActive((byte) 64))
								if (configId == currentObj.getSequenceId(-772845955)) {
									// Same object: handled in place depending on the mode
									if (slot == 0) {
										// Slot's removed
										actor.subObjects[equipmentSlot] = null;
										currentObj = null;
									} else if (1 == slot) {
										currentObj.restart(-527997842);
										currentObj.priority = 1091703985 * contrast;
									} else if (2 == slot)
										currentObj.resetLoop((byte) 9);
								} else {
									// Different object. Check if needs replacing
									// Check the contrast
									ObjectDefinition2 currentObjDef = currentObj.getDefinition(-427695401
											);

									// If the contrast is less than or equal - replace!
									if (def.contrast * -449880687 >= currentObjDef.contrast * -449880687) {
										actor.subObjects[equipmentSlot] = null;
										currentObj = null;
									}
								}
							
							// Null if either no object was present or we wanted to replace it; inactive objects are replaced too
							if (currentObj == null || !currentObj.isActive((byte) 70)) {
								// Create a new object for the slot
								currentObj = actor.subObjects[equipmentSlot] = new SceneRenderer2(actor);
								currentObj.load(configId, (byte) 12);
								currentObj.priority = 1091703985 * contrast;
							}
						}
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rk.ii(" + ')');
		}
	}

	static boolean isLineBreakKey(int keyCode, int dummy) {
		try {
			return keyCode == 8 || keyCode == 12 || 13 == keyCode || keyCode == 9;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rk.es(" + ')');
		}
	}

	public static void addPendingEntry(StateListener listener, int dummy) {
		try {
			// Throws before adding if there is no instance; the exception is then wrapped.
			if (null == PingManager.instance) {
				throw new IllegalStateException("");
			} else {
				PingManager.instance.listeners.add(listener);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rk.j(" + ')');
		}
	}

	static void initFont(byte dummy) {
		try {
			ObserverList.slotIndices = IntObjectSorter.createShadeMap(2048, 35, 8, 8, 4, 0.4F, true, (short) 222);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rk.g(" + ')');
		}
	}

	// ClientSync's name for addPendingEntry (same guard, same new ClientEventListener()).
	public static void dispatch(StateListener listener, int dummy) {
		addPendingEntry(listener, dummy);
	}
}
