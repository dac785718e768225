/*
 * Implements script-interpreter instructions that read an object configuration and report its data
 * on a ScriptContext2's stacks. Nearly every handler takes a config id from the int stack and
 * fetches the ObjectConfig through ScriptRegistry.pendingQueue.getEntry. It then writes back one
 * value: an array length, a scalar field, an array element, a name, or a 1/0 result of a condition
 * tested against TaskQueue.activeSession. One-operand handlers leave the int stack at the same
 * depth, and two-operand handlers shrink it by one. Strings go to objStack and ints to intStack. A
 * module-name lookup, a byte-array conversion and a local-string push sit alongside them.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class ScriptOpcodeHandlers {

	static BaseBitmap[] scriptEntries;

	public static int pendingCount;

	/**
	 * Takes the config id from the top of the int stack and puts varbitIds.length in the same
	 * slot. The pointer is lowered to read and raised again to write, so depth is unchanged. A
	 * null varbitIds reports 0 instead of failing.
	 */
	static void pushFLength(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig) ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[(activeContext.intSp -= 1239022665) * 717927929], -1354359041);
		activeContext.intStack[(activeContext.intSp += 1239022665) * 717927929 - 1] = null == objectConfig.varbitIds ? 0 : objectConfig.varbitIds.length;
	}

	/**
	 * Consumes the config id from the int stack and pushes the config's name onto objStack, so the
	 * int stack shrinks by one and the object stack grows by one.
	 */
	static void pushNValue(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig) ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[(activeContext.intSp -= 1239022665) * 717927929], 1387550878);
		activeContext.objStack[(activeContext.objSp += 1600226731) * -520794877 - 1] = objectConfig.name;
	}

	/**
	 * Same pop-int, push-string sequence as pushNValue; only the final getEntry argument differs.
	 */
	static void pushNValueB(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig) ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[(activeContext.intSp -= 1239022665) * 717927929], -1717788897);
		activeContext.objStack[(activeContext.objSp += 1600226731) * -520794877 - 1] = objectConfig.name;
	}

	/**
	 * Another copy of the pop-id, push-name sequence; both stacks move exactly as in pushNValue.
	 */
	static void pushNValueC(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig) ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[(activeContext.intSp -= 1239022665) * 717927929], 1152314637);
		activeContext.objStack[(activeContext.objSp += 1600226731) * -520794877 - 1] = objectConfig.name;
	}

	/**
	 * Reads the id at the top of the int stack without moving the pointer and overwrites that slot
	 * with width times a fixed multiplier. Stack depth is unchanged.
	 */
	static void getBField(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[717927929 * activeContext.intSp - 1], -2116321049);
		activeContext.intStack[717927929 * activeContext.intSp - 1] = -1684413835 * objectConfig.width;
	}

	/**
	 * Reports how many rows statRequirements holds for the popped config id, or 0 when the array
	 * is null, in the slot the id occupied.
	 */
	static void pushALength(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig) ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[(activeContext.intSp -= 1239022665) * 717927929], -1856245141);
		activeContext.intStack[(activeContext.intSp += 1239022665) * 717927929 - 1] = null == objectConfig.statRequirements ? 0 : objectConfig.statRequirements.length;
	}

	/**
	 * Overwrites the config id in place with height times a fixed multiplier. The pointer does not
	 * move.
	 */
	static void getQField(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[activeContext.intSp * 717927929 - 1], 299398065);
		activeContext.intStack[717927929 * activeContext.intSp - 1] = 2025787361 * objectConfig.height;
	}

	/**
	 * Replaces the top id with 1 when clipped is true and 0 otherwise, so scripts receive the flag
	 * as an int.
	 */
	static void getDFlag(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[activeContext.intSp * 717927929 - 1], 1715168769);
		activeContext.intStack[717927929 * activeContext.intSp - 1] = objectConfig.clipped ? 1 : 0;
	}

	/**
	 * Same in-place 1/0 report of clipped as getDFlag.
	 */
	static void getDFlagB(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[activeContext.intSp * 717927929 - 1], -1554078508);
		activeContext.intStack[activeContext.intSp * 717927929 - 1] = objectConfig.clipped ? 1 : 0;
	}

	/**
	 * Overwrites the top id with elevation times a fixed multiplier, leaving stack depth
	 * unchanged.
	 */
	static void getLField(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[717927929 * activeContext.intSp - 1], 513083848);
		activeContext.intStack[activeContext.intSp * 717927929 - 1] = 755479195 * objectConfig.elevation;
	}

	/**
	 * Same statRequirements row count as pushALength, with null counted as 0.
	 */
	static void pushALengthB(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig) ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[(activeContext.intSp -= 1239022665) * 717927929], 1029617547);
		activeContext.intStack[(activeContext.intSp += 1239022665) * 717927929 - 1] = null == objectConfig.statRequirements ? 0 : objectConfig.statRequirements.length;
	}

	/**
	 * Reports the length of childIds for the popped config id, with 0 for a null array. Use it as
	 * the bound when indexing with the getHElement handlers.
	 */
	static void pushHLength(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig) ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[(activeContext.intSp -= 1239022665) * 717927929], -141700761);
		activeContext.intStack[(activeContext.intSp += 1239022665) * 717927929 - 1] = null == objectConfig.childIds ? 0 : objectConfig.childIds.length;
	}

	/**
	 * Same in-place elevation report as getLField.
	 */
	static void getLFieldB(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[activeContext.intSp * 717927929 - 1], -322642245);
		activeContext.intStack[717927929 * activeContext.intSp - 1] = 755479195 * objectConfig.elevation;
	}

	/**
	 * Another childIds length report; behaves like pushHLength.
	 */
	static void getHLengthB(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[(activeContext.intSp -= 1239022665) * 717927929], -530157456);
		activeContext.intStack[(activeContext.intSp += 1239022665) * 717927929 - 1] = null == objectConfig.childIds ? 0 : objectConfig.childIds.length;
	}

	/**
	 * Same childIds length report, null giving 0.
	 */
	static void getHLengthC(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[(activeContext.intSp -= 1239022665) * 717927929], -1059731762);
		activeContext.intStack[(activeContext.intSp += 1239022665) * 717927929 - 1] = null == objectConfig.childIds ? 0 : objectConfig.childIds.length;
	}

	// Pops a config id (-1 for none) and a type id; pushes the type's value, as a string or an int depending on the type.
	static void loadNamedValue(final ScriptContext2 activeContext) {
		// Drops both operands with one pointer change. The config id sits in the lower slot and
		// the type id directly above it, so the type id is the value pushed last.
		activeContext.intSp -= -1816921966;
		final int configId = activeContext.intStack[activeContext.intSp * 717927929];
		final int typeId = activeContext.intStack[717927929 * activeContext.intSp + 1];

		// The type definition decides which stack receives the result and supplies the default. A
		// true isDefaultType result selects the string path.
		final ObjectType objectType = (ObjectType)ColorSource.renderCache.get(typeId, 1572707854);
		final boolean stringType = objectType.isDefaultType((short)255);
		if (stringType) {
			final String defaultName = objectType.name;
			// A config id of -1 skips the config lookup entirely and yields the type's own name.
			if (configId == -1) {
				activeContext.objStack[(activeContext.objSp += 1600226731) * -520794877 - 1] = defaultName;
			} else {
				final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(configId, -711491494);
				// The type's name is passed as the fallback argument, so the pushed value always
				// comes from either the config or the type.
				final String value = objectConfig.getStringParamSafe(typeId, defaultName, 1102084151);
				activeContext.objStack[(activeContext.objSp += 1600226731) * -520794877 - 1] = value;
			}
		} else {
			// The int default is intValue times a fixed multiplier. It is pushed directly for id
			// -1 and is otherwise passed to the config as the fallback.
			final int defaultValue = objectType.intValue * 1875093329;
			if (-1 == configId) {
				activeContext.intStack[(activeContext.intSp += 1239022665) * 717927929 - 1] = defaultValue;
			} else {
				final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(configId, 453036748);
				final int value = objectConfig.getIntParamOrDefault(typeId, defaultValue, (short)27319);
				activeContext.intStack[(activeContext.intSp += 1239022665) * 717927929 - 1] = value;
			}
		}

	}

	/**
	 * Takes two operands: the config id below and an index on top. The child id at that index
	 * overwrites the config id and the pointer drops one slot, so two values go in and one comes
	 * out. An out-of-range index or a null childIds throws, unlike the length handlers, which
	 * report 0.
	 */
	static void getHElement(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[717927929 * activeContext.intSp - 2], 145306376);
		activeContext.intStack[activeContext.intSp * 717927929 - 2] = objectConfig.childIds[activeContext.intStack[-1 + activeContext.intSp * 717927929]];
		activeContext.intSp -= 1239022665;
	}

	/**
	 * Same two-in, one-out childIds lookup as getHElement.
	 */
	static void getHElementB(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[activeContext.intSp * 717927929 - 2], 1480235267);
		activeContext.intStack[activeContext.intSp * 717927929 - 2] = objectConfig.childIds[activeContext.intStack[activeContext.intSp * 717927929 - 1]];
		activeContext.intSp -= 1239022665;
	}

	/**
	 * Replaces the top config id with 1 when meetsThreshold holds for the active session and 0
	 * otherwise. No extra operand is read.
	 */
	static void checkA(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[activeContext.intSp * 717927929 - 1], -1018763835);
		final boolean result = objectConfig.meetsThreshold(TaskQueue.activeSession, 1492605837);
		activeContext.intStack[activeContext.intSp * 717927929 - 1] = result ? 1 : 0;
	}

	/**
	 * Same one-operand meetsThreshold test as checkA.
	 */
	static void checkAB(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[activeContext.intSp * 717927929 - 1], 1705496864);
		final boolean result = objectConfig.meetsThreshold(TaskQueue.activeSession, -1082279131);
		activeContext.intStack[activeContext.intSp * 717927929 - 1] = result ? 1 : 0;
	}

	/**
	 * Construction always fails. The thrown Error is not a RuntimeException, so it passes the
	 * catch untouched, and the class is used only through its static members.
	 */
	ScriptOpcodeHandlers() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xy.<init>(" + ')');
		}
	}

	/**
	 * Selects column 0 of the statRequirements row named by the top value. For example, with
	 * config id 7 below and 2 on top, the result is statRequirements[2][0] of config 7, left where
	 * 7 was, and the stack shrinks by one.
	 */
	static void getAElement0(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[717927929 * activeContext.intSp - 2], -2088127031);
		activeContext.intStack[activeContext.intSp * 717927929 - 2] = objectConfig.statRequirements[activeContext.intStack[activeContext.intSp * 717927929 - 1]][0];
		activeContext.intSp -= 1239022665;
	}

	/**
	 * Same column-0 statRequirements lookup as getAElement0; a null array or a bad row index
	 * throws.
	 */
	static void getAElementB0(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[activeContext.intSp * 717927929 - 2], -135994670);
		activeContext.intStack[activeContext.intSp * 717927929 - 2] = objectConfig.statRequirements[activeContext.intStack[activeContext.intSp * 717927929 - 1]][0];
		activeContext.intSp -= 1239022665;
	}

	/**
	 * Passes the top value to isVarbitInRange together with the active session. The 1/0 result
	 * replaces the config id below it, and the pointer drops one slot.
	 */
	static void checkE(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[-2 + activeContext.intSp * 717927929], -755287166);
		final boolean result = objectConfig.isVarbitInRange(TaskQueue.activeSession, activeContext.intStack[-1 + activeContext.intSp * 717927929], 1934363734);
		activeContext.intStack[activeContext.intSp * 717927929 - 2] = result ? 1 : 0;
		activeContext.intSp -= 1239022665;
	}

	/**
	 * Like getAElement0 but reads column 1 of the selected statRequirements row, so each row must
	 * hold at least two entries.
	 */
	static void getA1(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[activeContext.intSp * 717927929 - 2], 97390169);
		activeContext.intStack[activeContext.intSp * 717927929 - 2] = objectConfig.statRequirements[activeContext.intStack[activeContext.intSp * 717927929 - 1]][1];
		activeContext.intSp -= 1239022665;
	}

	/**
	 * Same varbitIds length report as pushFLength.
	 */
	static void getFLengthB(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[(activeContext.intSp -= 1239022665) * 717927929], 51027957);
		activeContext.intStack[(activeContext.intSp += 1239022665) * 717927929 - 1] = null == objectConfig.varbitIds ? 0 : objectConfig.varbitIds.length;
	}

	/**
	 * Tests meetsStatRequirement with the top value as its argument. The 1/0 result overwrites the
	 * config id and one slot is dropped.
	 */
	static void checkC(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[activeContext.intSp * 717927929 - 2], 52407409);
		final boolean result = objectConfig.meetsStatRequirement(TaskQueue.activeSession, activeContext.intStack[activeContext.intSp * 717927929 - 1], -88833921);
		activeContext.intStack[activeContext.intSp * 717927929 - 2] = result ? 1 : 0;
		activeContext.intSp -= 1239022665;
	}

	/**
	 * Another childIds length report, null giving 0.
	 */
	static void getHLengthD(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[(activeContext.intSp -= 1239022665) * 717927929], 1536042295);
		activeContext.intStack[(activeContext.intSp += 1239022665) * 717927929 - 1] = null == objectConfig.childIds ? 0 : objectConfig.childIds.length;
	}

	/**
	 * Reports varpIds.length for the popped config id, or 0 when varpIds is null, keeping stack
	 * depth the same.
	 */
	static void getSLength(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[(activeContext.intSp -= 1239022665) * 717927929], 572850006);
		activeContext.intStack[(activeContext.intSp += 1239022665) * 717927929 - 1] = null == objectConfig.varpIds ? 0 : objectConfig.varpIds.length;
	}

	/**
	 * Overwrites the top config id with the 1/0 outcome of meetsAnyVarpMinAlt for the active
	 * session.
	 */
	static void checkM(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[activeContext.intSp * 717927929 - 1], 671147554);
		final boolean result = objectConfig.meetsAnyVarpMinAlt(TaskQueue.activeSession, -803690244);
		activeContext.intStack[activeContext.intSp * 717927929 - 1] = result ? 1 : 0;
	}

	/**
	 * Same two-operand isVarbitInRange test as checkE.
	 */
	static void checkEB(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[-2 + activeContext.intSp * 717927929], 641294118);
		final boolean result = objectConfig.isVarbitInRange(TaskQueue.activeSession, activeContext.intStack[-1 + activeContext.intSp * 717927929], -1554229353);
		activeContext.intStack[activeContext.intSp * 717927929 - 2] = result ? 1 : 0;
		activeContext.intSp -= 1239022665;
	}

	/**
	 * Same one-operand meetsAnyVarpMinAlt test as checkM.
	 */
	static void checkMB(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[activeContext.intSp * 717927929 - 1], 990438018);
		final boolean result = objectConfig.meetsAnyVarpMinAlt(TaskQueue.activeSession, -1264613955);
		activeContext.intStack[activeContext.intSp * 717927929 - 1] = result ? 1 : 0;
	}

	/**
	 * varbitIds length again, with null counted as 0.
	 */
	static void getFLengthC(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[(activeContext.intSp -= 1239022665) * 717927929], -717031238);
		activeContext.intStack[(activeContext.intSp += 1239022665) * 717927929 - 1] = null == objectConfig.varbitIds ? 0 : objectConfig.varbitIds.length;
	}

	/**
	 * varpIds length again, with null counted as 0.
	 */
	static void getSLengthB(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[(activeContext.intSp -= 1239022665) * 717927929], -435797731);
		activeContext.intStack[(activeContext.intSp += 1239022665) * 717927929 - 1] = null == objectConfig.varpIds ? 0 : objectConfig.varpIds.length;
	}

	/**
	 * Same in-place height report as getQField.
	 */
	static void getQFieldB(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[717927929 * activeContext.intSp - 1], 1149349616);
		activeContext.intStack[717927929 * activeContext.intSp - 1] = 2025787361 * objectConfig.height;
	}

	/**
	 * Same isVarbitInRange test as checkE: two ints in, one 1/0 out.
	 */
	static void checkEC(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[activeContext.intSp * 717927929 - 2], 1779201278);
		final boolean result = objectConfig.isVarbitInRange(TaskQueue.activeSession, activeContext.intStack[activeContext.intSp * 717927929 - 1], -541070607);
		activeContext.intStack[activeContext.intSp * 717927929 - 2] = result ? 1 : 0;
		activeContext.intSp -= 1239022665;
	}

	/**
	 * varpIds length once more; the stack moves exactly as in getSLength.
	 */
	static void getSLengthC(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[(activeContext.intSp -= 1239022665) * 717927929], -1504832909);
		activeContext.intStack[(activeContext.intSp += 1239022665) * 717927929 - 1] = null == objectConfig.varpIds ? 0 : objectConfig.varpIds.length;
	}

	/**
	 * Same column-1 statRequirements lookup as getA1.
	 */
	static void getA1B(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[activeContext.intSp * 717927929 - 2], -391451036);
		activeContext.intStack[activeContext.intSp * 717927929 - 2] = objectConfig.statRequirements[activeContext.intStack[activeContext.intSp * 717927929 - 1]][1];
		activeContext.intSp -= 1239022665;
	}

	/**
	 * Another two-operand isVarbitInRange test; the result lands in the lower slot.
	 */
	static void checkED(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[activeContext.intSp * 717927929 - 2], 2006037860);
		final boolean result = objectConfig.isVarbitInRange(TaskQueue.activeSession, activeContext.intStack[activeContext.intSp * 717927929 - 1], 212434096);
		activeContext.intStack[activeContext.intSp * 717927929 - 2] = result ? 1 : 0;
		activeContext.intSp -= 1239022665;
	}

	/**
	 * Same childIds element lookup as getHElement.
	 */
	static void getHElementC(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[717927929 * activeContext.intSp - 2], -593407824);
		activeContext.intStack[activeContext.intSp * 717927929 - 2] = objectConfig.childIds[activeContext.intStack[activeContext.intSp * 717927929 - 1]];
		activeContext.intSp -= 1239022665;
	}

	/**
	 * Overwrites the top config id with 1 only when meetsAllConditions holds for the active
	 * session, otherwise 0.
	 */
	static void checkH(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[717927929 * activeContext.intSp - 1], -1660806878);
		final boolean result = objectConfig.meetsAllConditions(TaskQueue.activeSession, (byte)-13);
		activeContext.intStack[activeContext.intSp * 717927929 - 1] = result ? 1 : 0;
	}

	/**
	 * Uses meetsAnyVarpMin, not the Alt variant tested by the checkM handlers, to produce the
	 * in-place 1/0 result.
	 */
	static void checkL(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[activeContext.intSp * 717927929 - 1], 816557287);
		final boolean result = objectConfig.meetsAnyVarpMin(TaskQueue.activeSession, -353005885);
		activeContext.intStack[activeContext.intSp * 717927929 - 1] = result ? 1 : 0;
	}

	/**
	 * Same isVarbitInRange test as checkE.
	 */
	static void checkEE(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[-2 + activeContext.intSp * 717927929], 1254721805);
		final boolean result = objectConfig.isVarbitInRange(TaskQueue.activeSession, activeContext.intStack[-1 + activeContext.intSp * 717927929], -587280111);
		activeContext.intStack[activeContext.intSp * 717927929 - 2] = result ? 1 : 0;
		activeContext.intSp -= 1239022665;
	}

	/**
	 * Same meetsAnyVarpMinAlt test as checkM.
	 */
	static void checkMC(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[activeContext.intSp * 717927929 - 1], 273152715);
		final boolean result = objectConfig.meetsAnyVarpMinAlt(TaskQueue.activeSession, -1203954277);
		activeContext.intStack[activeContext.intSp * 717927929 - 1] = result ? 1 : 0;
	}

	/**
	 * Same meetsStatRequirement test as checkC, reading the argument from the top and writing into
	 * the slot below.
	 */
	static void checkCB(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[activeContext.intSp * 717927929 - 2], 1760608652);
		final boolean result = objectConfig.meetsStatRequirement(TaskQueue.activeSession, activeContext.intStack[activeContext.intSp * 717927929 - 1], -88833921);
		activeContext.intStack[activeContext.intSp * 717927929 - 2] = result ? 1 : 0;
		activeContext.intSp -= 1239022665;
	}

	/**
	 * varpIds length, null counted as 0.
	 */
	static void getSLengthD(final ScriptContext2 activeContext) {
		final ObjectConfig objectConfig = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(activeContext.intStack[(activeContext.intSp -= 1239022665) * 717927929], 53316471);
		activeContext.intStack[(activeContext.intSp += 1239022665) * 717927929 - 1] = null == objectConfig.varpIds ? 0 : objectConfig.varpIds.length;
	}

	static final void getModuleName(final ScriptContext2 activeContext, final int unused) {
		try {
			// Pops the module id from the int stack; the string result is always pushed to
			// objStack.
			final int moduleId = activeContext.intStack[(activeContext.intSp -= 1239022665) * 717927929];
			// An empty slot yields an empty string instead of an error. An id outside the array's
			// bounds still throws, and the catch wraps it.
			if (null == ModelRef.contexts[moduleId]) {
				activeContext.objStack[(activeContext.objSp += 1600226731) * -520794877 - 1] = "";
			} else {
				// Only the first entry in defs is consulted for the owner name.
				final String scriptName = ModelRef.contexts[moduleId].defs[0].ownerName;
				if (null == scriptName) {
					activeContext.objStack[(activeContext.objSp += 1600226731) * -520794877 - 1] = "";
				} else {
					// Keeps the text before the first colon, so "bank:open" gives "bank". A name
					// without a colon makes indexOf return -1 and substring throw, and that
					// exception is wrapped below.
					activeContext.objStack[(activeContext.objSp += 1600226731) * -520794877 - 1] = scriptName.substring(0, scriptName.indexOf(':'));
				}
			}
		} catch (final RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xy.aso(" + ')');
		}
	}

	public static byte[] toByteArray(final Object value, final boolean copyIfArray, final byte unused) {
		try {
			// A null input is passed through as null rather than rejected.
			if (null == value) {
				return null;
			} else if (value instanceof byte[]) {
				final byte[] bytes = (byte[]) value;
				// When copyIfArray is false the caller's own array is returned, so later writes to
				// either one show in both.
				return copyIfArray ? Arrays.copyOf(bytes, bytes.length) : bytes;
			} else if (value instanceof ByteBuffer) {
				final ByteBuffer buffer = (ByteBuffer) value;
				// Sized by capacity, not limit, so the whole backing range is read from position
				// 0. If the limit is below capacity, get finds too few remaining bytes and throws
				// BufferUnderflowException.
				final byte[] bytes = new byte[buffer.capacity()];
				buffer.position(0);
				// The bulk get leaves the buffer's position at the end of the copied range, so the
				// caller's buffer state changes.
				buffer.get(bytes);
				return bytes;
			} else {
				// Any other type is rejected, and the catch below wraps the exception with a fixed
				// tag.
				throw new IllegalArgumentException();
			}
		} catch (final RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xy.n(" + ')');
		}
	}

	static final void pushLocalName(final ScriptContext2 activeContext, final int unused) {
		try {
			// Pushes one string from tempObjs, chosen by an index stored in extraInts at a
			// position derived from stateSeed. The int stack is not touched.
			activeContext.objStack[(activeContext.objSp += 1600226731) * -520794877 - 1] = activeContext.tempObjs[activeContext.extraInts[activeContext.stateSeed * -630179809]];
		} catch (final RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xy.az(" + ')');
		}
	}
}
