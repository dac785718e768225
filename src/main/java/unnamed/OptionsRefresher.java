package unnamed;

// SlotType2's display-options op (yv.aoq) refreshes after setting both group options; nothing holds a class
// of this name. Inference: the refresh the other display settings take, FieldDefinition.syncMenuState (refresh the
// toolkit's tile set, reload the scene when the loaded size differs), which DateUtil.refresh also names.
class OptionsRefresher {

	static void refresh(int dummy) {
		FieldDefinition.syncMenuState(dummy);
	}
}
