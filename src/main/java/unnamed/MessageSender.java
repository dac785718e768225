/*
 * Implements ComponentAction with two unsigned shorts read from a PacketBuffer. On every hover,
 * press, activate or release it applies them to a ComponentGroup: updateChildValue with both
 * values, then findChild with the first and refresh on the child found. The four handlers differ
 * only in their trailing constant arguments. The static methods stand apart: a display-name
 * chooser for TimedRecord, script handlers that pop from and push to ScriptContext2 stacks, and a
 * builder that adds a component's targeting, option, spell and dialog entries to MenuActions.
 */
package unnamed;

public class MessageSender implements ComponentAction {

	final int sceneX;
	final int sceneY;

	final MessageRouter router;

	MessageSender(MessageRouter router, PacketBuffer buffer) {
		try {
			this.router = router;
			// The fields follow the read order: the first short becomes sceneX and the second
			// becomes sceneY.
			this.sceneX = buffer.readUnsignedShort(-1435532698) * 966495235;
			this.sceneY = buffer.readUnsignedShort(759112075) * 244826023;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gm.<init>(" + ')');
		}
	}

	@Override
	public void onActivate(ComponentGroup group, int unused) {
		try {
			group.updateChildValue(303070891 * this.sceneX, 304936983 * this.sceneY, (short) -2764);
			// findChild must find a child for the first value, because refresh is called on its
			// result with no null check.
			group.findChild(this.sceneX * 303070891, -376563820).refresh(1972391967);

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gm.t(" + ')');
		}
	}

	@Override
	public void onRelease(ComponentGroup group) {
		group.updateChildValue(303070891 * this.sceneX, 304936983 * this.sceneY, (short) -6447);
		group.findChild(this.sceneX * 303070891, 292107258).refresh(1947140581);

	}

	@Override
	public void onPress(ComponentGroup group) {
		group.updateChildValue(303070891 * this.sceneX, 304936983 * this.sceneY, (short) -4966);
		group.findChild(303070891 * this.sceneX, 1416947366).refresh(2070041947);

	}

	@Override
	public void onHover(ComponentGroup group) {
		group.updateChildValue(303070891 * this.sceneX, 304936983 * this.sceneY, (short) 21455);
		group.findChild(this.sceneX * 303070891, -305066223).refresh(2014747784);

	}

	public static String getDisplayName(TimedRecord record, int unused) {
		try {
			// Returns "" when input is locked or record is null. Otherwise it returns tag only
			// when path is null or empty and tag is non-empty, and path in every other case. So
			// path "" with tag "x" gives "x", path "" with tag null gives "", and path null with
			// no tag gives null.
			return !(!MenuActions.inputLocked && null != record)
				? ""
				: (null == record.path || record.path.length() == 0) && null != record.tag && record.tag.length() > 0
					? record.tag
					: record.path;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gm.av(" + ')');
		}
	}

	static final void applyHitSplat(SceneObjectDef def, ScriptContext group, ScriptContext2 def2, int unused) {
		try {
			// Pops one int into textParamD, then marks the def through TextLookup.markDirty.
			def.textParamD = -796104071 * def2.intStack[(def2.intSp -= 1239022665) * 717927929];
			TextLookup.markDirty(def, 1435904523);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gm.fa(" + ')');
		}
	}

	static final void appendStringValue(ScriptContext2 context, int unused) {
		try {
			// Pops the string and then the int, and pushes the string with the int appended as
			// formatted by AbstractRecordCodec.formatInt. The pushed result takes the object slot
			// the string was popped from.
			String text = (String) context.objStack[(context.objSp -= 1600226731) * -520794877];
			int value = context.intStack[(context.intSp -= 1239022665) * 717927929];
			context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = text
				+ AbstractRecordCodec.formatInt(value, true, -479703604);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gm.acg(" + ')');
		}
	}

	static void showEntityMenu(SceneObjectDef def, int unusedA, int unusedB, int unusedC) {
		try {
			// When client.isSelecting is set, an opcode 58 targeting entry is added first. It is
			// added only if the widget flags allow targeting, the 32 bit of the value from
			// FieldDecoder2.instanceCount is set, and either no selected object resolves or the
			// def's int param for it differs from the selected object's value.
			if (client.isSelecting) {
				ObjectType selected = (ObjectType) (-1 != -1138738213 * ActionHandler3.selectionSecondary
					? ColorSource.renderCache.lookup(-1138738213 * ActionHandler3.selectionSecondary, -171682599)
					: null);
				if (client.getWidgetFlags(def).isTargetable(-1422436934)
					&& 0 != (FieldDecoder2.instanceCount * -856748185 & 32)
					&& (selected == null
						|| def.getIntParam(ActionHandler3.selectionSecondary * -1138738213, 1875093329 * selected.intValue,
							1855168018) != selected.intValue * 1875093329)) {
					MenuActions.addEntry(client.spellActionName,
						client.spellName + " " + Config.separator + " " + def.displayName,
						CacheEntry2.selectionOwner * -555764949, 58, def.templateIndex
						* 1272672363, 0L, 1835803215 * def.hashSeed, def.uid * 306930455, true, false,
						def.hashSeed * 1835803215 << 32 | def.uid
							* 306930455,
						false, -404863530);
				}
			}

			// Entries are added in this sequence: options 9 down to 5 with opcode 1007, then the
			// spell action with opcode 25, then options 4 down to 0 with opcode 57. Option entries
			// carry their index plus one, and each entry's long key holds hashSeed in the upper 32
			// bits and uid in the lower 32.
			for (int indexA = 9; indexA >= 5; indexA--) {
				String menuActions = Opcode.getOption(def, indexA, (byte) -40);
				if (menuActions != null) {
					int modifiers = SizedWidget.getEntryValue(def, indexA, (short) 20750);
					MenuActions.addEntry(menuActions, def.displayName, modifiers, 1007, def.templateIndex
									* 1272672363,
							1 + indexA,
							1835803215 * def.hashSeed, def.uid * 306930455, true, false,
							1835803215 * def.hashSeed << 32
									| def.uid * 306930455,
							false, -2127200785);
				}
			}

			String spellAction = InterfaceLoader.getSpellAction(def, -892810107);
			if (spellAction != null) {
				MenuActions.addEntry(spellAction, def.displayName, def.animDelta * -299400847,
					25, def.templateIndex * 1272672363, 0L, 1835803215 * def.hashSeed, def.uid
						* 306930455,
					true, false, 1835803215 * def.hashSeed << 32 | def.uid
						* 306930455,
					false, 928166056);
			}

			for (int indexB = 4; indexB >= 0; indexB--) {
				String option = Opcode.getOption(def, indexB, (byte) -111);
				if (null != option) {
					MenuActions.addEntry(option, def.displayName, SizedWidget.getEntryValue(def, indexB, (short) 3188),
						57, 1272672363
							* def.templateIndex,
						indexB + 1, 1835803215 * def.hashSeed, def.uid * 306930455, true, false,
						1835803215 * def.hashSeed << 32 | def.uid
							* 306930455,
						false, 1276789844);
				}
			}

			// With a dialog option allowed, the opcode 30 entry is labelled with stringParamA.
			// When that is null, it uses the default action text for the current language instead.
			if (client.getWidgetFlags(def).hasDialogOption(-1711338594)) {
				if (def.stringParamA != null) {
					MenuActions.addEntry(def.stringParamA, "", -1, 30, def.templateIndex * 1272672363, 0L,
						def.hashSeed * 1835803215, 306930455 * def.uid, true, false, 1835803215
							* def.hashSeed << 32 |
							306930455 * def.uid,
						false, 1001207605);
				} else {
					MenuActions.addEntry(TextLookup.defaultAction.get(Language.current, (byte) 102), "", -1, 30,
						1272672363
						* def.templateIndex, 0L, 1835803215 * def.hashSeed, 306930455 * def.uid, true, false,
						def.hashSeed * 1835803215
							<< 32 | def.uid
								* 306930455,
						false, 528229587);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gm.f(" + ')');
		}
	}

	// MenuActions' (second hover pass) name for MenuActions.openSubmenu.
	static void openSubmenu(MessageQueue group, int anchorY, int dummy) { MenuActions.openSubmenu(group, anchorY); }
}
