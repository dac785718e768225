package unnamed;

/**
 * The input bindings and the two highlight colours read from the defaults archive at PREPARE_TITLE
 * (LoadingController.stateHolder), beside EntryComparator, DefinitionList, ModelDefinition2 and ObjectDefinition6,
 * which read files TIER_SIX, NINE, EIGHT and TEN of the same archive.
 * Layout (a choice of this program; nothing else reads this file): file TIER_THREE, absent or an
 * opcode stream as ModelDefinition2's, 0 ending it: 1..4 the four mouse bindings of the menu's input pass, each a
 * decoded Value (WidgetDecoder.decodeWidgetA..D, the four uncalled decoders of one form): 1 select a row of the open
 * menu, 2 run the default entry, 3 run the second entry, 4 open the menu; 5 the highlight colour (ClientUtil3/
 * SlotTable2, read with -426779025) and the default colour (read with 1093515045), two ints.
 * Each binding is set under every name the input pass's twins read it by (processInput: primaryKey, queueKey,
 * altKey, ctrlKey; AbstractScene.handleInput: selectKey, primaryKey (there the default entry's), secondaryKey,
 * menuKey; the other two MenuActions twins: submenuButton/primaryButton/..., selectBinding/primaryBinding/...).
 * The key-held checks (state, currentState, value, shiftKey, hoverKey, flag) are given no value: they stay unset,
 * which LinkedNode.isWidgetVisible reads as "not pressed".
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
			if (data != null) {
				PacketBuffer buffer = new PacketBuffer(data);
				for (int opcode; 0 != (opcode = buffer.readUnsignedByte((byte) 0)); ) {
					if (1 == opcode) {
						this.primaryKey = this.selectKey = this.submenuButton = this.selectBinding = WidgetDecoder.decodeWidgetA(buffer);
					} else if (2 == opcode) {
						this.queueKey = this.primaryButton = this.primaryBinding = WidgetDecoder.decodeWidgetB(buffer);
					} else if (3 == opcode) {
						this.altKey = this.secondaryKey = this.secondaryButton = this.secondaryBinding = WidgetDecoder.decodeWidgetC(buffer);
					} else if (4 == opcode) {
						this.ctrlKey = this.menuKey = this.menuButton = this.menuBinding = WidgetDecoder.decodeWidgetD(buffer);
					} else if (5 == opcode) {
						this.highlightColor = buffer.readInt(-1564273888) * 1709785231;
						this.defaultColor = buffer.readInt(-1564273888) * -1086878547;
					}
				}
			}
			this.stateA = this.highlightColor;
			this.stateB = this.defaultColor;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ViewRegistry.<init>(" + ')');
		}
	}
}
