/*
 * Defines ten tiers built once in the static block, each storing one scaled value, plus script
 * operations that send a string request, push a friend's value or forward to EventRecord.dispatch.
 * active names one tier for other code to read.
 */
package unnamed;

public class Tier3 {

	Tier3(int value) {
		try {
			this.value = 459034897 * value;
			// id copies value's stored scaled form, so both fields read back through the same
			// constant.
			this.id = this.value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wa.<init>(" + ')');
		}
	}

	public final int value;
	public static final Tier3 TIER_ONE;
	static final Tier3 TIER_TWO;
	static final Tier3 TIER_THREE;
	public static final Tier3 TIER_FOUR;
	static final Tier3 TIER_FIVE;
	static final Tier3 TIER_SIX;
	static final Tier3 TIER_SEVEN;
	static final Tier3 TIER_EIGHT;
	static final Tier3 TIER_NINE;
	static final Tier3 TIER_TEN;

	static {
		TIER_ONE = new Tier3(1);
		TIER_TWO = new Tier3(2);
		TIER_THREE = new Tier3(3);
		TIER_FOUR = new Tier3(4);
		TIER_FIVE = new Tier3(5);
		TIER_SIX = new Tier3(6);
		TIER_SEVEN = new Tier3(7);
		TIER_EIGHT = new Tier3(8);
		TIER_NINE = new Tier3(9);
		TIER_TEN = new Tier3(10);
	}

	static final void sendStringPacket(ScriptContext2 context, byte opaque) {
		try {
			String text = (String) context.objStack[(context.objSp -= 1600226731) * -520794877];
			PooledRequest request = PooledRequest.createWithCache(Category2.kind83, client.bufferedWriter.sink, -2080692765);
			// The length byte counts the string's characters plus one and is written ahead of the
			// raw string.
			request.nodeCache.writeByte(text.length() + 1, (byte) -85);
			request.nodeCache.writeStringRaw(text, -1936289654);
			client.bufferedWriter.transferNode(request, 1842017647);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wa.ts(" + ')');
		}
	}

	static final void lookupNpcModel(ScriptContext2 context, int opaque) {
		try {
			int index = context.intStack[(context.intSp -= 1239022665) * 717927929];
			// Pushes the friend's value only when friendListState reads as 2 and index is below
			// friendCount, and pushes 0 otherwise. A negative index passes this check and throws,
			// and the exception is wrapped like the rest.
			if (2 == 1234694097 * client.friendListState && index < -1314218023 * client.friendCount) {
				context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = client.friends[index].extraValue
						* -1450687303;
			} else {
				context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 0;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wa.xt(" + ')');
		}
	}

	static final void forwardToHandler(ScriptContext2 context, int opaque) {
		try {
			EventRecord.dispatch(context, context.renderer, -703370602);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wa.ald(" + ')');
		}
	}

	// FieldDefinition reads its defaults file as Tier3.active.id (encoded like value,
	// read by -2082684943). Of the ten tiers, TWO, THREE, FIVE and SEVEN are read by no other file;
	// nothing shows which one is FieldDefinition's, so the first of them is taken.
	public final int id;
	/**
	 * Static initialisers run in text order, so TIER_TWO is already built when this runs; if this
	 * field were moved above the static block, active would be null.
	 */
	static final Tier3 active = TIER_TWO;
}
