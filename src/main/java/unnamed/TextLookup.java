package unnamed;

/**
 * A text in each language, indexed by language id; a language without its own text gets the
 * text of language 0.
 */
public class TextLookup {

	/** A byte of the login reply (ClientLoop sets it, a script op pushes it; 577374251 / -991005053). */
	static int languageId;

	/**
	 * The chat prefixes (1-12) and modifiers (13-17) Category4.parseCommandPrefix strips. Their
	 * texts are hidden and are not written here (each shows its key, below).
	 * table (read by MenuActions for a menu label and by NodeCache.playSound) likewise.
	 */
	static TextLookup table;
	static TextLookup PREFIX_1, PREFIX_2, PREFIX_3, PREFIX_4, PREFIX_5, PREFIX_6, PREFIX_7, PREFIX_8, PREFIX_9, PREFIX_10, PREFIX_11, PREFIX_12, PREFIX_13, PREFIX_14, PREFIX_15, PREFIX_16, PREFIX_17;

	final String[] texts;

	// The texts of these tables are hidden and none is written here. So that the code that reads
	// them runs, every table no code sets holds one text: its own name, as a key shown in place of the hidden text.
	static {
		java.lang.reflect.Field[] fields = TextLookup.class.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			try {
				if (fields[i].getType() == TextLookup.class && fields[i].get(null) == null) {
					fields[i].set(null, new TextLookup(new String[] {fields[i].getName()}));
				}
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
	}

	TextLookup(String[] texts) {
		this.texts = texts;
	}

	public String lookup(Language language, byte dummy) {
		try {
			String text = language.id < texts.length ? texts[language.id] : null;
			return text != null ? text : texts[0];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "TextLookup.lookup(" + ')');
		}
	}

	/** The same as lookup. */
	public String get(Language language, byte dummy) {
		return lookup(language, dummy);
	}

	/**
	 * A component has changed: when it was drawn in the last interface pass (its draw tick is
	 * client.savedTick), the screen area it was drawn in (its area index) is flagged for a redraw.
	 * SceneObjectDef.ambientWidth is the draw tick, ambientHeight the area index; both -1 until drawn.
	 */
	static void refresh(SceneObjectDef component, int dummy) {
		try {
			if (component.ambientWidth * 937693197 == client.savedTick * 1365846677) {
				client.flags[component.ambientHeight * -188853385] = true;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "TextLookup.refresh(" + ')');
		}
	}

	/** The names callers use for refresh. */
	static void invalidate(SceneObjectDef component, int dummy) { refresh(component, dummy); }
	static void markDirty(SceneObjectDef component, int dummy) { refresh(component, dummy); }
	static void refreshWidget(SceneObjectDef component, int dummy) { refresh(component, dummy); }
	static void invalidateWidget(SceneObjectDef component, int dummy) { refresh(component, dummy); }
	static void focusObject(SceneObjectDef component, int dummy) { refresh(component, dummy); }
	static void applyLayout(SceneObjectDef component, int dummy) { refresh(component, dummy); }
	static void revalidate(SceneObjectDef component, int dummy) { refresh(component, dummy); }
	static void release(SceneObjectDef component, int dummy) { refresh(component, dummy); }
	static void refreshState(SceneObjectDef component, int dummy) { refresh(component, dummy); }
	static void refreshSelection(SceneObjectDef component, int dummy) { refresh(component, dummy); }
	static void refreshObject(SceneObjectDef component, int dummy) { refresh(component, dummy); }

	// The menu's texts (MenuActions), hidden like the PREFIX_n texts and
	// not written here; nothing sets them yet. The level label pairs are one pair under three names each
	// (worldText/partyText = levelTextShort/levelText = levelLabel/levelLabelAlt = modeLabel/localizedLabel,
	// chosen by ConfigRef.MODE_PRIMARY == client.currentMode).
	static TextLookup attackText, cancelLabel, defaultAction, defaultLabel, followText, levelLabel, levelLabelAlt, levelText, levelTextShort, localizedLabel, modeLabel, partyText, primaryAction, secondaryAction, selfText, skillText, targetSelfText, titleText, walkHere, walkText, worldText, playerNotFound, INSTANCE;

	/** The names the menu code uses for lookup. */
	public String getText(Language language, byte dummy) { return lookup(language, dummy); }
	public String translate(Language language, byte dummy) { return lookup(language, dummy); }
	// Login's logout reset reads a text under this name (FontLoader.instance.load(FontIds.main, (byte) 102): the
	// (Language, (byte) 102) call every text lookup makes); NetTask reads one with an int dummy, in the current language.
	public String load(Language language, byte dummy) { return lookup(language, dummy); }
	public String getText(int dummy) { return lookup(Language.current, (byte) 102); }
	public String resolve(Language language, byte dummy) { return lookup(language, dummy); }

	// The object definitions' labels (ObjectDefinition: the verb each state copy puts in an option
	// slot, and the thousand / million suffixes of a stack count). Hidden like the others; not set here.
	static TextLookup stateALabel, stateBLabel, stateCLabel, stateBPrefixLabel, thousandSuffix, millionSuffix;

	// The status text the STATUS_TEXT packet falls back to when it carries none (ScriptOpcodeHandler);
	// hidden like the others, not set here.
	static TextLookup statusText;

	// The friend list's messages (FriendListHandler.addFriend: list full / full with the extended limit, already
	// listed, on the other list (prefix and suffix around the name), adding oneself); hidden like the others, not set here.
	static TextLookup listFullExtendedMessage, listFullMessage, alreadyListedMessage, otherListPrefix, otherListSuffix, selfMessage;

	// AbstractCacheBase's default option labels of an object definition (option slot 2, option slot 5 in
	// ConfigRef.MODE_SHARED, action slot 4); hidden like the others, not set here.
	static TextLookup labelA, labelB, labelC;

	// The console's message when a developer command fails (RegionLoader); hidden like the others, not set here.
	static TextLookup instance;

	// The console's first line, printed when its tables are made (BitFlag.initClientTables); hidden like the others,
	// not set here.
	static TextLookup current;

	// The text of the tile menu's opcode 60 entry (ClientUtil3.buildMenuForTile), hidden like the other
	// menu texts and not written here; nothing sets it yet.
	static TextLookup lookupTable;

	// The world map's loading text (GraphicsUtil.drawOverlay's loading bar), hidden like the other texts and
	// not written here; nothing sets it yet.
	static TextLookup lookup;
}
