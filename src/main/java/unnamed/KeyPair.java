/*
 * Holds a key, a value and a long priority. Equality and hashing come from the key alone and
 * ordering comes from the priority, so two entries with the same key are equal even when their
 * priorities differ. Several near-identical compare and hash methods repeat these two rules. The
 * class also carries static helpers that read shared client state: a menu-entry check for a packed
 * group/child id, a linear id search, a factory that picks a Widget subtype from one buffer byte,
 * a slot chooser for a MobActor's movement, and a login gate.
 */
package unnamed;

public final class KeyPair implements Comparable {

	/**
	 * Orders by priority. Both sides are multiplied by the same constant in 64-bit long arithmetic
	 * and the products are compared, giving -1, 1, or 0 when they are equal; the int argument
	 * takes no part. compareTo, compareValue and compareOrder all route here.
	 */
	int compareKeys(KeyPair other, int dummy) {
		try {
			if (priority * 4924720375732968735L < other.priority * 4924720375732968735L) 
				return -1;
			if (priority * 4924720375732968735L > other.priority * 4924720375732968735L) 
				return 1;
			return 0;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pc.t(" + ')');
		}
	}

	/**
	 * Same product comparison as compareKeys, without the exception wrapping; compareStampAlt and
	 * compareSequence repeat it.
	 */
	int compareStamp(KeyPair other) {
		if (priority * 4924720375732968735L < other.priority * 4924720375732968735L) 
			return -1;
		if (priority * 4924720375732968735L > other.priority * 4924720375732968735L) 
			return 1;
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		try {
			// Equality rests on key only: value, priority and sequence are ignored, which matches
			// hashCode. Any argument that is not a KeyPair, null included, throws
			// IllegalArgumentException, which the catch hands to ErrorWrapper.wrap.
			if (o instanceof KeyPair) 
				return key.equals(((KeyPair) o).key);
			throw new IllegalArgumentException();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pc.equals(" + ')');
		}
	}

	@Override
	public int hashCode() {
		try {
			return key.hashCode();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pc.hashCode(" + ')');
		}
	}

	@Override
	public int compareTo(Object o) {
		try {
			// A non-KeyPair argument fails the cast with ClassCastException, which is wrapped like
			// any other runtime error.
			return compareKeys((KeyPair) o, -1185856045);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pc.compareTo(" + ')');
		}
	}

	public boolean isKeyEqual(Object o) {
		if (o instanceof KeyPair) 
			return key.equals(((KeyPair) o).key);
		throw new IllegalArgumentException();
	}

	public boolean matchesKey(Object o) {
		if (o instanceof KeyPair) 
			return key.equals(((KeyPair) o).key);
		throw new IllegalArgumentException();
	}

	/**
	 * priority and sequence are not set here and stay 0 until assigned. A null key makes equals,
	 * hashCode and the key-hash methods throw, since each calls a method on it.
	 */
	KeyPair(Object value, Object key) {
		try {
			this.value = value;
			this.key = key;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pc.<init>(" + ')');
		}
	}

	long priority;
	Object value;
	Object key;

	public int keyHash() {
		return key.hashCode();
	}

	public int keyHashAlt() {
		return key.hashCode();
	}

	int compareStampAlt(KeyPair other) {
		if (priority * 4924720375732968735L < other.priority * 4924720375732968735L) 
			return -1;
		if (priority * 4924720375732968735L > other.priority * 4924720375732968735L) 
			return 1;
		return 0;
	}

	public int keyHashCode() {
		return key.hashCode();
	}

	int compareSequence(KeyPair other) {
		if (priority * 4924720375732968735L < other.priority * 4924720375732968735L) 
			return -1;
		if (priority * 4924720375732968735L > other.priority * 4924720375732968735L) 
			return 1;
		return 0;
	}

	long sequence;

	public int compareValue(Object o) {
		return compareKeys((KeyPair) o, -2140458775);
	}

	public int compareOrder(Object o) {
		return compareKeys((KeyPair) o, -898097302);
	}

	/**
	 * Returns true when a menu entry refers to the definition at packedId. It answers false at
	 * once unless MenuActions.inputLocked is set, and also when the context or definition slot is
	 * empty. An entry counts only when its decoded slot is 58, 1007, 25, 57 or 30, the same five
	 * codes in both branches.
	 */
	public static boolean isItemAvailable(int packedId, int level, int dummy) {
		try {
			if (!MenuActions.inputLocked) 
				return false;
			// the high 16 bits select the group, the low 16 bits the child
			int group = packedId >> 16;
			int child = packedId & 0xffff;
			if (null == ModelRef.contexts[group] || null == ModelRef.contexts[group].defs[child]) 
				return false;
			SceneObjectDef target = (ModelRef.contexts[group].defs[child]);
			// With level -1 and a decoded type of 0, each qualifying entry's definition is looked
			// up from its priority. Its chain is then walked through ThreadUtil.resolveActor,
			// using the high 16 bits of each uid as the next context, until a uid matches the
			// target or the chain ends in null.
			if (level == -1 && target.type * -319431967 == 0) {
				TimedRecord entry = ((TimedRecord) MenuActions.entryList.first(1720416545));
				for (; null != entry; entry = ((TimedRecord) MenuActions.entryList.stepForward(-765813833))) {
					if (58 == 382057983 * entry.slot || 382057983 * entry.slot == 1007 || 382057983 * entry.slot == 25 || 57 == 382057983 * entry.slot || 30 == entry.slot * 382057983) {
						SceneObjectDef current = (ItemLoader.lookup(entry.priority * 1000490939, (byte) 75));
						while (current != null) {
							if (306930455 * current.uid == target.uid * 306930455) 
								return true;
							current = (ThreadUtil.resolveActor(ModelRef.contexts[306930455 * current.uid >> 16], current, (byte) -79));
						}
					}
				}
			} else {
				// Otherwise an entry must match the level, and its decoded priority must equal the
				// target's decoded uid.
				TimedRecord entry = ((TimedRecord) MenuActions.entryList.first(2111452524));
				for (; entry != null; entry = ((TimedRecord) MenuActions.entryList.stepForward(-23325493))) {
					if (entry.level * 517389195 == level && 1000490939 * entry.priority == 306930455 * target.uid) {
						if (1007 == 382057983 * entry.slot || entry.slot * 382057983 == 25 || 58 == 382057983 * entry.slot || 382057983 * entry.slot == 30 || 57 == 382057983 * entry.slot) 
							return true;
					}
				}
			}
			return false;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pc.ac(" + ')');
		}
	}

	/**
	 * Linear scan that returns the first entity whose getId equals requestedId, or null when none
	 * does or the array is empty. A null array or a null element throws NullPointerException,
	 * which is wrapped.
	 */
	public static IdEntity findById(IdEntity[] entities, int requestedId, int dummy) {
		try {
			IdEntity[] candidates = entities;
			for (int index = 0; index < candidates.length; index++) {
				IdEntity entity = candidates[index];
				if (requestedId == entity.getId()) 
					return entity;
			}
			return null;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pc.n(" + ')');
		}
	}

	static Widget createHandler(PacketBuffer buffer, int dummy) {
		try {
			// Only one unsigned byte is read here to pick the type; the chosen constructor then
			// reads the rest of its data from the same buffer.
			OrbType type = Region.findTypeByIndex(buffer.readUnsignedByte((byte) 120), -1502149524);
			Widget handler = null;
			// Any index without a case, such as 7, 8 or 22, leaves handler null, so null is
			// returned. StoredValue gets false for 4 and true for 23. EffectSpawner gets flag
			// pairs (1,1) for 6, (1,0) for 10, (0,1) for 12 and (0,0) for 14.
			switch (type.typeIndex * 1761095857) {
			case 0:
				handler = new SpawnTask(buffer);
				break;
			case 1:
				handler = new StatusUpdate(buffer);
				break;
			case 2:
				handler = new EntityUpdate(buffer);
				break;
			case 3:
				handler = new SoundController(buffer);
				break;
			case 4:
				handler = new StoredValue(buffer, false);
				break;
			case 30:
				handler = new TextWidget(buffer);
				break;
			case 29:
				handler = new TimedEffect(buffer);
				break;
			case 28:
				handler = new ModelTransform(buffer);
				break;
			case 27:
				handler = new TrackPlayer(buffer);
				break;
			case 26:
				handler = new ActionDispatcher(buffer);
				break;
			case 25:
				handler = new WidgetEffect(buffer);
				break;
			case 24:
				handler = new WidgetUpdate(buffer);
				break;
			case 23:
				handler = new StoredValue(buffer, true);
				break;
			case 21:
				handler = new SlotTrigger(buffer);
				break;
			case 20:
				handler = new WidgetCommand(buffer);
				break;
			case 19:
				handler = new SlotReset(buffer);
				break;
			case 18:
				handler = new MessageTrigger(buffer);
				break;
			case 17:
				handler = new ScriptCall(buffer);
				break;
			case 16:
				handler = new ViewportState(buffer);
				break;
			case 15:
				handler = new SyncTask(buffer);
				break;
			case 14:
				handler = new EffectSpawner(buffer, 0, 0);
				break;
			case 13:
				handler = new SoundEffect(buffer);
				break;
			case 12:
				handler = new EffectSpawner(buffer, 0, 1);
				break;
			case 11:
				handler = new ScriptButton(buffer);
				break;
			case 10:
				handler = new EffectSpawner(buffer, 1, 0);
				break;
			case 9:
				handler = new SpriteRenderer(buffer);
				break;
			case 6:
				handler = new EffectSpawner(buffer, 1, 1);
				break;
			case 5:
				handler = new ColorMath(buffer);
				break;
			}
			return handler;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pc.t(" + ')');
		}
	}

	static int computeSlot(MobActor mob, int dummy) {
		try {
			// A config with childIds is first resolved to its child for the active session; a null
			// child makes the result -1.
			LocType config = mob.current;
			if (null != config.childIds) {
				config = config.getChild(TaskQueue.activeSession, TaskQueue.activeSession, -2010416649);
				if (config == null) 
					return -1;
			}
			// The result starts from yMin. A current movement id of -1, or a finished one, selects
			// xMin. An id equal to textureTo, widthScale, depthScale or heightScale selects zMin.
			// Otherwise an id equal to colorTo, recolorFrom, textureFrom or recolorTo selects
			// maxX, and any other id keeps yMin.
			int result = -187353901 * config.yMin;
			IntObjectSorter moveconfigs = mob.getMovementSet(-808629137);
			int currentId = (mob.movementState.getValue(-772845955));
			if (currentId == -1 || mob.movementState.isFinished((byte) 0)) 
				result = 1163904713 * config.xMin;
			else if (630040273 * moveconfigs.textureTo != currentId && moveconfigs.widthScale * -1724508225 != currentId && 384769079 * moveconfigs.depthScale != currentId && 888920185 * moveconfigs.heightScale != currentId) {
				if (moveconfigs.colorTo * 1022705985 == currentId || currentId == moveconfigs.recolorFrom * -1467373345 || moveconfigs.textureFrom * 299271595 == currentId || currentId == moveconfigs.recolorTo * -137509863) 
					result = -58040955 * config.maxX;
			} else result = -1701765647 * config.zMin;
			return result;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pc.l(" + ')');
		}
	}

	public static int loginAccount(String username, String password, int dummy) {
		try {
			// Returns 12 when Resources.twitchReady is false and 42 when the active world differs
			// from client.worldId. The login call runs only when both checks pass, and its own
			// code is returned.
			if (!Resources.twitchReady) 
				return 12;
			int activeWorld = ModelData3.getActiveWorldId((byte) 81);
			if (activeWorld != client.worldId) 
				return 42;
			return CanvasWrapper.twitchTv.Login(username, password);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pc.h(" + ')');
		}
	}

	public static IdEntity lookup(IdEntity[] entities, int requestedId, int dummy) {
		return findById(entities, requestedId, dummy);
	}
}
