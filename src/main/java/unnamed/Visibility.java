package unnamed;

import java.util.Arrays;
import java.util.LinkedList;

/**
 * Access level keyed by id 0 to 4. Ids 0 and 1 have members false, 2 to 4 have members true.
 */
public class Visibility {

	/**
	 * The argument is ignored; this returns the same flag as the other members accessors.
	 */
	public boolean isMembersFlag(int flag) {
		try {
			return this.members;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "it.n(" + ')');
		}
	}

	final boolean members;
	public final int id;

	public static Visibility fromId(int id) {
		// The stored id is scaled in the constructor, so each comparison scales it by the same
		// factor. Changing one factor means changing every comparison. Unknown ids give null.
		if (id == NONE.id * 1961095325) {
			return NONE;
		}
		if (PUBLIC.id * 1961095325 == id) {
			return PUBLIC;
		}
		if (1961095325 * MEMBERS_BASIC.id == id) {
			return MEMBERS_BASIC;
		}
		if (1961095325 * MEMBERS_PLUS.id == id) {
			return MEMBERS_PLUS;
		}
		return id == MEMBERS_PREMIUM.id * 1961095325 ? MEMBERS_PREMIUM : null;
	}

	public boolean isMembersOnly() {
		return members;
	}

	public boolean isMembersAllowed() {
		return members;
	}

	public boolean isMembersEnabled() {
		return members;
	}

	public boolean isMembersMode() {
		return members;
	}

	public static final Visibility NONE = new Visibility(0, false);
	public static final Visibility PUBLIC = new Visibility(1, false);
	static final Visibility MEMBERS_BASIC = new Visibility(2, true);
	static final Visibility MEMBERS_PLUS = new Visibility(3, true);
	static final Visibility MEMBERS_PREMIUM = new Visibility(4, true);

	Visibility(int id, boolean members) {
		try {
			this.id = id * -60680779;
			this.members = members;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "it.<init>(" + ')');
		}
	}

	static final void pushScrollY(ScriptContext2 context, short unused) {
		try {
			SceneObjectDef def = (context.active ? context.secondaryLoader : context.primaryLoader).entry;
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 1665217863 * def.scrollY;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "it.qk(" + ')');
		}
	}

	static final void popCount(ScriptContext2 context, int unused) {
		try {
			context.intSp -= 1900146029;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "it.ur(" + ')');
		}
	}

	/**
	 * Fills each rect with opaque black in ARGB. The rect fields feed x, y, width and height in
	 * the order written here, not by their names.
	 */
	static void fillRects(int[] pixels, LinkedList rects, int baseX, int baseY, float scale, int unused) {
		try {
			if (!rects.isEmpty()) {
				for (int i = 0; i < rects.size(); i++) {
					IntRect rect = (IntRect) rects.get(i);
					int x = baseX + (int) (scale * (rect.extentY * 1472526831));
					int y = baseY + (int) (scale * (rect.offsetX * 1521096817));
					int width = (int) (scale * (rect.offsetY * 64512483));
					int height = (int) (997087745 * rect.extentX * scale);
					// Rects starting at or past the right or bottom edge are skipped; the others
					// are trimmed to fit.
					if (x < 339071345 * ScriptHandlers.counter && y < 1374421313 * ItemRecord.counter) {
						if (x + width > ScriptHandlers.counter * 339071345) {
							width = 339071345 * ScriptHandlers.counter - x;
						}

						if (y + height > ItemRecord.counter * 1374421313) {
							height = 1374421313 * ItemRecord.counter - y;
						}

						for (int row = y; row < y + height; row++) {
							// Pixels are row-major with the same row width used for the clipping
							// above.
							int start = row * ScriptHandlers.counter * 339071345 + x;
							Arrays.fill(pixels, start, start + width, -16777216);
						}
					}
				}

			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "it.aw(" + ')');
		}
	}

	static final void pushLayout(ScriptContext2 context, int unused) {
		try {
			SceneHelper.spawnAt(context, context.renderer, -55898191);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "it.alm(" + ')');
		}
	}

	public static void sendCommand(int command, byte unused) {
		try {
			ObjectType.create(11, command).send(-42114156);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "it.r(" + ')');
		}
	}

	public static void resetTransient(byte unused) {
		try {
			// Entries holding more than one pending item are requeued under the timestamp of their
			// first item, then emptied.
			for (MessageQueue entry = (MessageQueue) MenuActions.linkedList.getFirst(-1550587110); null != entry; entry = (MessageQueue) MenuActions.linkedList.nextCursorNode(-237861830)) {
				if (entry.pendingCount * 942428025 > 1) {
					entry.pendingCount = 0;
					MenuActions.actionQueue2.putOne(entry, 5093272884019756687L * ((TimedRecord) entry.queue.head.next2).timestamp);
					entry.queue.clearAll(-1808741206);
				}
			}

			// Counts and lists are cleared only after the requeue pass, because that pass walks
			// linkedList.
			MenuActions.entryCount2 = 0;
			MenuActions.entryCount = 0;
			MenuActions.entryList.clearList((byte) -96);
			MenuActions.entryCache.clearBuckets(2029772088);
			MenuActions.linkedList.clearAll(-1278114404);
			MenuActions.inputLocked = false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "it.ag(" + ')');
		}
	}

	// Camera.handlerType holds one of the five constants above:
	// the kind of position handler the camera builds (Camera.initMovement). Nothing looks a
	// constant up by id, so the camera's names stand for them in id order.
	static final Visibility NPC = NONE;
	static final Visibility MOVING_ENTITY = PUBLIC;
	/** The free camera: its handler is a MovingEntity, which pan and zoom move. */
	static final Visibility FREE = MOVING_ENTITY;
	/** The free camera's movement handler kind (CameraController3 casts it to MovingEntity). */
	static final Visibility shown = MOVING_ENTITY;
	/** The kind whose movement handler is an Npc (Npc casts the camera's handler to Npc under it). */
	static final Visibility SHOWN = NPC;
	static final Visibility SEA_SPEED = MEMBERS_BASIC;
	static final Visibility CAMERA_MOTION = MEMBERS_PLUS;
	static final Visibility KEYFRAME_CURVE = MEMBERS_PREMIUM;
	// AudioMixer.computeWalkDirection works only while the camera's handler is an Npc.
	static final Visibility ALWAYS = NPC;
	// ClientSync's camera packet takes both angles from the handler only while it is an Npc.
	static final Visibility ACTIVE = NPC;

	// The names ScriptOps9.lookupByValue tries, in the order fromId tries these.
	static final Visibility FIRST = NONE;
	static final Visibility SECOND = PUBLIC;
	static final Visibility THIRD = MEMBERS_BASIC;
	static final Visibility FOURTH = MEMBERS_PLUS;
	static final Visibility FIFTH = MEMBERS_PREMIUM;

	// RouteBuilder.pushRouteAngle works only while the camera's handler is an Npc (it casts it to Npc).
	static final Visibility HIDDEN = NPC;
}
