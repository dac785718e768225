/*
 * Defines a fixed set of 52 instances, slot1 to slot52, each carrying its own number as text,
 * together with unrelated static helpers. The helpers are a colour blend wrapper, a script
 * operation that counts a definition's leading non-null string parameters, a per-call camera
 * update, a context lookup by the high bits of an id, and an allocator for five client int arrays.
 * Each helper rethrows runtime failures wrapped with a short tag naming it.
 */
package unnamed;

public class KeyTable {

	static final KeyTable slot35;
	static final KeyTable slot8;
	static final KeyTable slot19;
	static final KeyTable slot12;
	static final KeyTable slot15;
	static final KeyTable slot30;
	/**
	 * slot27 is built at its declaration and the rest in the static block; because the constructor
	 * only stores a string, the order of creation has no visible effect.
	 */
	static final KeyTable slot27 = new KeyTable("27", "27");
	static final KeyTable slot13;
	static final KeyTable slot33;
	static final KeyTable slot21;
	static final KeyTable slot39;
	static final KeyTable slot6;
	static final KeyTable slot24;
	static final KeyTable slot2;
	static final KeyTable slot50;
	static final KeyTable slot5;
	static final KeyTable slot18;
	static final KeyTable slot17;
	static final KeyTable slot45;
	static final KeyTable slot7;
	static final KeyTable slot32;
	static final KeyTable slot38;
	static final KeyTable slot10;
	static final KeyTable slot48;
	public static final KeyTable slot23;
	static final KeyTable slot46;
	static final KeyTable slot49;
	static final KeyTable slot25;
	static final KeyTable slot20;
	static final KeyTable slot44;
	static final KeyTable slot31;
	static final KeyTable slot34;
	static final KeyTable slot52;
	static final KeyTable slot28;
	static final KeyTable slot26;
	static final KeyTable slot42;
	static final KeyTable slot29;
	static final KeyTable slot14;
	static final KeyTable slot11;
	static final KeyTable slot41;
	static final KeyTable slot22;
	static final KeyTable slot36;
	static final KeyTable slot37;
	static final KeyTable slot40;
	static final KeyTable slot3;
	static final KeyTable slot51;
	static final KeyTable slot47;
	static final KeyTable slot16;
	public static final KeyTable slot1;
	static final KeyTable slot43;
	static final KeyTable slot4;
	static final KeyTable slot9;
	/**
	 * Comes from the second constructor argument; for every instance here it equals the slot
	 * number, so slot23.text is "23".
	 */
	public final String text;

	static {
		// Creation order here differs from declaration order, which is harmless since no instance
		// reads another.
		slot8 = new KeyTable("8", "8");
		slot19 = new KeyTable("19", "19");
		slot43 = new KeyTable("43", "43");
		slot38 = new KeyTable("38", "38");
		slot30 = new KeyTable("30", "30");
		slot7 = new KeyTable("7", "7");
		slot13 = new KeyTable("13", "13");
		slot33 = new KeyTable("33", "33");
		slot21 = new KeyTable("21", "21");
		slot39 = new KeyTable("39", "39");
		slot6 = new KeyTable("6", "6");
		slot24 = new KeyTable("24", "24");
		slot2 = new KeyTable("2", "2");
		slot50 = new KeyTable("50", "50");
		slot12 = new KeyTable("12", "12");
		slot18 = new KeyTable("18", "18");
		slot15 = new KeyTable("15", "15");
		slot45 = new KeyTable("45", "45");
		slot9 = new KeyTable("9", "9");
		slot32 = new KeyTable("32", "32");
		slot35 = new KeyTable("35", "35");
		slot4 = new KeyTable("4", "4");
		slot1 = new KeyTable("1", "1");
		slot23 = new KeyTable("23", "23");
		slot46 = new KeyTable("46", "46");
		slot49 = new KeyTable("49", "49");
		slot25 = new KeyTable("25", "25");
		slot20 = new KeyTable("20", "20");
		slot17 = new KeyTable("17", "17");
		slot44 = new KeyTable("44", "44");
		slot31 = new KeyTable("31", "31");
		slot34 = new KeyTable("34", "34");
		slot52 = new KeyTable("52", "52");
		slot28 = new KeyTable("28", "28");
		slot26 = new KeyTable("26", "26");
		slot42 = new KeyTable("42", "42");
		slot29 = new KeyTable("29", "29");
		slot14 = new KeyTable("14", "14");
		slot11 = new KeyTable("11", "11");
		slot41 = new KeyTable("41", "41");
		slot48 = new KeyTable("48", "48");
		slot22 = new KeyTable("22", "22");
		slot36 = new KeyTable("36", "36");
		slot5 = new KeyTable("5", "5");
		slot37 = new KeyTable("37", "37");
		slot40 = new KeyTable("40", "40");
		slot3 = new KeyTable("3", "3");
		slot10 = new KeyTable("10", "10");
		slot51 = new KeyTable("51", "51");
		slot47 = new KeyTable("47", "47");
		slot16 = new KeyTable("16", "16");
	}

	/**
	 * Only the second argument is stored; the first is accepted and ignored.
	 */
	KeyTable(final String s, final String s2) {
		try {
			this.text = s2;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "nl.<init>(" + ')');
		}
	}


    /**
     * The float ratio is truncated toward zero before blending, so 0.9f becomes 0 and -1.5f
     * becomes -1; extra is not used.
     */
    public static int scaleRatio(int value,int scale,float ratio,int extra) {
		try {
			return ColourMode.blendColours(value,scale,(int) ratio,(byte) 16);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "nl.l(" + ')');
		}
	}
	
	/**
	 * Script op: reads a definition id from the int stack, looks the definition up and writes back
	 * the index of its first null string parameter, which is the count of leading non-null
	 * entries. For {"a","b",null,"c"} it writes 2, and for {"a","b"} it also writes 2.
	 */
	static final void countNonNullEntries(ScriptContext2 scriptContext2, int i) {
		try {
			SceneObjectDef sceneObjectDef = ItemLoader.lookup(
					scriptContext2.intStack[(scriptContext2.intSp -= 1239022665) * 717927929], (byte) -26);
			// A definition with no parameter array writes 0 and returns before the scan.
			if (null == sceneObjectDef.stringParams) {
				scriptContext2.intStack[(scriptContext2.intSp
						+= 1239022665) * 717927929 - 1] = 0;
				return;
			}
			// Starting at the length means a fully populated array reports its length.
			int nextNull = sceneObjectDef.stringParams.length;
			for (int index = 0; index < sceneObjectDef.stringParams.length; index++) {
				if (null == sceneObjectDef.stringParams[index]) {
					nextNull = index;
					break;
				}
			}

			scriptContext2.intStack[(scriptContext2.intSp
					+= 1239022665) * 717927929 - 1] = nextNull;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper
					.wrap(runtimeexception, new StringBuilder().append("nl.tj(").append(')').toString());
		}
	}

	/**
	 * Per-call camera update in two phases. First the position, held in ClientSync.lastStatus (X),
	 * ScaledGrid.lastValue (height) and Priority.instanceCount (Z), moves toward a goal point.
	 * Then the vertical angle in CompassMarker.loadCount and the heading in
	 * ScriptOpcodeHandlers.pendingCount turn toward a look point.
	 */
	static final void updateCameraAngles(byte dummy) {
		try {
			int targetX = 256 + -2136693248 * NodeIterator2.instanceCounter;
			int targetZ = 256 + -725560832 * Palette.targetTileZ;
			// The goal height is the terrain height at (targetX, targetZ) on the scene level from
			// SlotTrigger, minus the MovingEntity offset.
			int targetY = (HeightCalc.getHeight(targetX, targetZ, 1926870089 * SlotTrigger.sceneLimit, -759833206) - -301505943 * MovingEntity.instanceCount);
			// jump straight to the target position, otherwise ease toward it
			if (VarType.tickCounter * -874739631 >= 100) {
				ClientSync.lastStatus = NodeIterator2.instanceCounter * 697997824 - 1985093888;
				Priority.instanceCount = -1224046336 - 2124127744 * Palette.targetTileZ;
				ScaledGrid.lastValue = (HeightCalc.getHeight(ClientSync.lastStatus * -639218145, -1246131271 * Priority.instanceCount, 1926870089 * SlotTrigger.sceneLimit, -759833206)
						- -301505943 * MovingEntity.instanceCount) * 1124026061;
			} else {
				// Easing step for one axis: the remaining distance times the tick factor from
				// VarType.tickCounter divided by 1000, plus the minimum step from
				// HealthBarRenderer.tileScale, then clamped so the value never passes the target.
				// From 0 toward 1000 with tick factor 10 and minimum 5, the step is 1000*10/1000 +
				// 5 = 15.
				if (-639218145 * ClientSync.lastStatus < targetX) {
					ClientSync.lastStatus += 1636412895 * ((targetX - -639218145 * ClientSync.lastStatus) * (-874739631 * VarType.tickCounter) / 1000 + 1564478433 * HealthBarRenderer.tileScale);
					if (-639218145 * ClientSync.lastStatus > targetX) {
						ClientSync.lastStatus = 1636412895 * targetX;
					}
				}

				// After the branch above the value is at most the target, so at most one of the
				// two branches moves an axis in any call.
				if (-639218145 * ClientSync.lastStatus > targetX) {
					ClientSync.lastStatus -= 1636412895 * (1564478433 * HealthBarRenderer.tileScale + (-874739631 * VarType.tickCounter) * (-639218145 * ClientSync.lastStatus - targetX) / 1000);
					if (-639218145 * ClientSync.lastStatus < targetX) {
						ClientSync.lastStatus = 1636412895 * targetX;
					}
				}

				// Height and Z follow the same step-and-clamp rule as X.
				if (950408709 * ScaledGrid.lastValue < targetY) {
					ScaledGrid.lastValue += 1124026061 * ((targetY - 950408709 * ScaledGrid.lastValue) * (-874739631 * VarType.tickCounter) / 1000 + 1564478433 * HealthBarRenderer.tileScale);
					if (950408709 * ScaledGrid.lastValue > targetY) {
						ScaledGrid.lastValue = 1124026061 * targetY;
					}
				}

				if (950408709 * ScaledGrid.lastValue > targetY) {
					ScaledGrid.lastValue -= 1124026061 * (1564478433 * HealthBarRenderer.tileScale + (-874739631 * VarType.tickCounter) * (950408709 * ScaledGrid.lastValue - targetY) / 1000);
					if (950408709 * ScaledGrid.lastValue < targetY) {
						ScaledGrid.lastValue = 1124026061 * targetY;
					}
				}

				if (-1246131271 * Priority.instanceCount < targetZ) {
					Priority.instanceCount += 397871753 * ((-874739631 * VarType.tickCounter) * (targetZ - -1246131271 * Priority.instanceCount) / 1000 + 1564478433 * HealthBarRenderer.tileScale);
					if (-1246131271 * Priority.instanceCount > targetZ) {
						Priority.instanceCount = 397871753 * targetZ;
					}
				}

				if (-1246131271 * Priority.instanceCount > targetZ) {
					Priority.instanceCount -= 397871753 * (1564478433 * HealthBarRenderer.tileScale + (-874739631 * VarType.tickCounter) * (-1246131271 * Priority.instanceCount - targetZ) / 1000);
					if (-1246131271 * Priority.instanceCount < targetZ) {
						Priority.instanceCount = 397871753 * targetZ;
					}
				}
			}

			// Second goal: the look point, from the look tile in ChatSender and LocationDef and
			// the height offset in Clock.
			targetX = 256 + ChatSender.lookTileX * -535394816;
			targetZ = 256 + LocationDef.lookTileZ * -1678436864;
			targetY = (HeightCalc.getHeight(targetX, targetZ, SlotTrigger.sceneLimit * 1926870089, -759833206) - -1739906383
					* Clock.lookHeightOffset);
			int targetWorldDeltaX2 = targetX - ClientSync.lastStatus * -639218145;
			int targetWorldDeltaY2 = targetY - 950408709 * ScaledGrid.lastValue;
			int targetWorldDeltaZ2 = targetZ - -1246131271 * Priority.instanceCount;
			// Truncated to int; X and Z deltas of 300 and 400 give 500.
			int horizontalDistance = ((int) Math.sqrt((targetWorldDeltaX2 * targetWorldDeltaX2) + (targetWorldDeltaZ2 * targetWorldDeltaZ2)));
			// 2607.5945876176133 is 16384 / 2π, so radians become units of a 16384-unit circle,
			// and the mask wraps negatives into 0..16383. yawAngle here is the vertical angle,
			// from the height delta over the horizontal distance.
			int yawAngle = (int) (Math.atan2(targetWorldDeltaY2, horizontalDistance)
					* 2607.5945876176133D) & 0x3fff;
			// pitchAngle is the horizontal heading from the X and Z deltas, with the sign negated.
			int pitchAngle = (int) (Math.atan2(targetWorldDeltaX2, targetWorldDeltaZ2) * -2607.5945876176133D) & 0x3fff;
			// Keeps the vertical angle within 1024..3072 units, which is 22.5 to 67.5 degrees.
			if (yawAngle < 1024)
				yawAngle = 1024;
			if (yawAngle > 3072)
				yawAngle = 3072;
			if (CompassMarker.loadCount * -499166573 < yawAngle) {
				// The gap is taken in eighths and the move shifted back by 3. A gap of 800 gives
				// 100; with tick factor 10 and a ScriptDef base of 2 the delta is 2 + 1 = 3, so
				// the angle moves 24, then clamps at the target.
				int yawStep = (yawAngle - CompassMarker.loadCount * -499166573) >> 3;
				int yawDelta = (-362664325 * ScriptDef.counter + -1329360119 * OpcodeGroup.tickCounter * yawStep / 1000);
				CompassMarker.loadCount += 2028903323 * (yawDelta << 3);
				if (CompassMarker.loadCount * -499166573 > yawAngle)
					CompassMarker.loadCount = 2028903323 * yawAngle;
			}
			if (CompassMarker.loadCount * -499166573 > yawAngle) {
				int yawStep = (CompassMarker.loadCount * -499166573 - yawAngle) >> 3;
				int yawDelta = (-362664325 * ScriptDef.counter + -1329360119 * OpcodeGroup.tickCounter * yawStep / 1000);
				CompassMarker.loadCount -= 2028903323 * (yawDelta << 3);
				if (CompassMarker.loadCount * -499166573 < yawAngle)
					CompassMarker.loadCount = 2028903323 * yawAngle;
			}
			int pendingYaw = ScriptOpcodeHandlers.pendingCount * 869770707;
			// Heading uses the signed shortest difference: target 100 from current 16000 gives
			// -15900, which becomes 484.
			int residualYaw = pitchAngle - pendingYaw;
			// take the short way round the 16384-unit circle
			if (residualYaw > 8192)
				residualYaw -= 16384;
			if (residualYaw < -8192)
				residualYaw += 16384;
			// After the shift a positive difference below 8 becomes 0, and then neither branch
			// moves the heading.
			residualYaw >>= 3;
			if (residualYaw > 0) {
				int yawDelta = (-362664325 * ScriptDef.counter + -1329360119 * OpcodeGroup.tickCounter * residualYaw / 1000);
				ScriptOpcodeHandlers.pendingCount += (yawDelta << 3) * -1829176741;
				// Re-masked after each move so the stored heading stays within 0..16383.
				ScriptOpcodeHandlers.pendingCount = (869770707 * ScriptOpcodeHandlers.pendingCount & 0x3fff) * -1829176741;
			}
			if (residualYaw < 0) {
				int yawDelta = (-1329360119 * OpcodeGroup.tickCounter * -residualYaw / 1000 + -362664325 * ScriptDef.counter);
				ScriptOpcodeHandlers.pendingCount -= (yawDelta << 3) * -1829176741;
				ScriptOpcodeHandlers.pendingCount = (869770707 * ScriptOpcodeHandlers.pendingCount & 0x3fff) * -1829176741;
			}
			int updatedYaw = (ScriptOpcodeHandlers.pendingCount
					* 869770707);
			int remainingYaw = pitchAngle - updatedYaw;
			if (remainingYaw > 8192)
				remainingYaw -= 16384;
			if (remainingYaw < -8192)
				remainingYaw += 16384;
			// overshot the target: snap to it
			if (remainingYaw < 0 && residualYaw > 0
					|| remainingYaw > 0 && residualYaw < 0)
				ScriptOpcodeHandlers.pendingCount = pitchAngle * -1829176741;
			// Cleared on every call that completes.
			ClassLoaderUtil.lastGroup = 0;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("nl.ga(").append(')').toString());
		}
	}

	/**
	 * The index is the high 16 bits of i, so 0x00030005 selects entry 3; an index outside the
	 * array throws, and the exception is wrapped.
	 */
	public static ScriptContext getCacheEntry(int i, int dummy) {
		try {
			return ModelRef.contexts[i >> 16];
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "nl.p(" + ')');
		}
	}

	/**
	 * Replaces all five client pools with new zeroed arrays of one capacity, dropping old
	 * contents; a negative capacity throws before the first is assigned.
	 */
	static final void allocateClientArrays(int capacity, int dummy) {
		try {
			client.pooledIntsFirst = new int[capacity];
			client.pooledIntsSecond = new int[capacity];
			client.pooledIntsThird = new int[capacity];
			client.pooledIntsFourth = new int[capacity];
			client.pooledIntsFifth = new int[capacity];
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("nl.it(").append(')').toString());
		}
	}

	// The two applet parameters DefinitionList.setSettingsCookie reads the cookie's name prefix
	// and domain from. Which of the entries above they are is hidden; left unset (the cookie write
	// then fails inside its own catch, and client.settings keeps the value).
	static KeyTable cookiePrefix;
	static KeyTable cookieDomain;
}
