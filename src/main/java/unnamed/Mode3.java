/*
 * Wraps the values 0 to 3 in four fixed instances that serve as IdEntity. All six interface
 * getters return the same product of the stored field. Beside them sit static helpers for script
 * stack steps, a zoom percentage lookup and a free-list node allocator built on
 * BufferUtils.freeNodes and FileStore3.pooledCount.
 */
package unnamed;

public class Mode3 implements IdEntity {

	static final Mode3 ONE = new Mode3(1);
	static final Mode3 THREE = new Mode3(3);
	static final Mode3 TWO = new Mode3(2);
	public static final Mode3 ZERO = new Mode3(0);
	/**
	 * Set by the constructor to the argument times 1678801359; every getter multiplies it by
	 * -1162089169, so all six return the same number.
	 */
	int value;
	public static FileStore pool;

	@Override
	public int getBits() {
		return -1162089169 * this.value;
	}

	@Override
	public int getHash() {
		return -1162089169 * this.value;
	}

	Mode3(int i) {
		try {
			this.value = 1678801359 * i;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xc.<init>(" + ')');
		}
	}

	@Override
	public int getMask() {
		return -1162089169 * this.value;
	}

	@Override
	public int getId() {
		try {
			return -1162089169 * this.value;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xc.n(" + ')');
		}
	}

	@Override
	public int getSlot() {
		return -1162089169 * this.value;
	}

	@Override
	public int getLevel() {
		return -1162089169 * this.value;
	}

	static final void processPacket(ScriptContext2 scriptvm, int i) {
		try {
			// When the script's active flag is true, the secondary loader's entry and group are
			// used, otherwise the primary's; the same choice recurs in the helpers of
			// PingScheduler.
			SlotLoader widgetRef = scriptvm.active ? scriptvm.secondaryLoader : scriptvm.primaryLoader;
			PercentProvider.setStringResult(widgetRef.entry, widgetRef.group, scriptvm, -16777216);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xc.pb(" + ')');
		}
	}

	static final void pushInRange(ScriptContext2 scriptvm, int i) {
		try {
			// Both bounds count, so gameState products of 5 and 9 push 1; 4 and 10 push 0. intSp
			// is always advanced once, whichever value is written.
			if (client.gameState * -1232563695 >= 5 && client.gameState * -1232563695 <= 9) {
				scriptvm.intStack[(scriptvm.intSp += 1239022665) * 717927929 - 1] = 1;
			} else {
				scriptvm.intStack[(scriptvm.intSp += 1239022665) * 717927929 - 1] = 0;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xc.wa(" + ')');
		}
	}

	public static int getZoomPercent(int i) {
		try {
			// Only exact double matches hit a case. For example, 6.0 gives 75, while 5.0 or 2.5
			// fall through to 200.
			if (2.0 == ClientFlags.scaleFactor) {
				return 25;
			}
			if (ClientFlags.scaleFactor == 3.0) {
				return 37;
			}
			if (ClientFlags.scaleFactor == 4.0) {
				return 50;
			}
			if (ClientFlags.scaleFactor == 6.0) {
				return 75;
			}
			if (8.0 == ClientFlags.scaleFactor) {
				return 100;
			}
			return 200;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xc.ec(" + ')');
		}
	}

	static final void invokeWidgetEvent(ScriptContext2 scriptvm, int i) {
		try {
			// The high 16 bits of the value pick the ModelRef.contexts slot. For example,
			// 0x00050003 >> 16 = 5, while the whole value goes to ItemLoader.lookup.
			int packedId = scriptvm.intStack[(scriptvm.intSp -= 1239022665) * 717927929];
			XpTable.clearDialogue(ItemLoader.lookup(packedId, (byte) -35), ModelRef.contexts[packedId >> 16], scriptvm, -2053594347);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xc.ej(" + ')');
		}
	}

	static FileStore3 obtainNode(WalkableEntity databaseNode, int i) {
		try {
			FileStore3 oldNode;
			if (null == BufferUtils.freeNodes) {
				oldNode = new FileStore3();
			} else {
				// Takes the head of the free list and advances the list to the next node; with an
				// empty list, a new node is allocated and pooledCount is left alone.
				oldNode = BufferUtils.freeNodes;
				BufferUtils.freeNodes = BufferUtils.freeNodes.next;
				// Cutting next keeps the handed-out node from still pointing into the free list.
				oldNode.next = null;
				FileStore3.pooledCount -= -1831602539;
			}
			oldNode.entity = databaseNode;
			return oldNode;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xc.t(" + ')');
		}
	}
}
