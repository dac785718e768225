package unnamed;

/**
 * The input bindings and the two highlight colours read from the defaults archive at PREPARE_TITLE
 * (LoadingController.stateHolder), beside EntryComparator, DefinitionList, ModelDefinition2 and ObjectDefinition6,
 * which read files TIER_SIX, NINE, EIGHT and TEN of the same archive.
 * Layout (the project's own choice; no file of the first commit reads this one): file TIER_THREE, absent or two ints,
 * the highlight colour (ClientUtil3/SlotTable2, read with -426779025) and the default colour (read with 1093515045).
 * The bindings are checked by LinkedNode.isWidgetVisible; no file shows how a binding is decoded (Value declares
 * nothing), so they stay unset, which that check reads as "not pressed".
 */
public class ViewRegistry {
	Value selectKey;
	Value primaryKey;
	Value secondaryKey;
	Value menuKey;
	Value shiftKey;
	Value hoverKey;
	Value queueKey;
	Value altKey;
	Value ctrlKey;
	Value submenuButton;
	Value primaryButton;
	Value secondaryButton;
	Value menuButton;
	Value value;
	Value state;
	Value currentState;
	Value selectBinding;
	Value primaryBinding;
	Value secondaryBinding;
	Value menuBinding;
	int highlightColor;
	int defaultColor;
	int stateA;
	int stateB;

	ViewRegistry(FileStore store) {
		try {
			byte[] data = store.lookupFileData(-2082684943 * Tier3.TIER_THREE.value, -1247596054);
			if (data != null && data.length >= 8) {
				PacketBuffer buffer = new PacketBuffer(data);
				this.highlightColor = buffer.readInt(-1564273888) * 1709785231;
				this.defaultColor = buffer.readInt(-1564273888) * -1086878547;
			}
			this.stateA = this.highlightColor;
			this.stateB = this.defaultColor;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ViewRegistry.<init>(" + ')');
		}
	}
}
