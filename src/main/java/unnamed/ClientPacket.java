package unnamed;

// SlotTable's name for the outgoing requests it sends; the kind is chosen in
// Category2's table (widgetTargetOp -> kind60).
class ClientPacket {
	static final Category2 widgetTargetOp = Category2.WIDGET_TARGET_OP;
}
