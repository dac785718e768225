package unnamed;

// ClientLoop.renderInterface picks one of its two overlay drawers (MenuActions.drawOverlay and drawOverlayAlt,
// two identical copies: the open menu, else the hover text) by this flag; nothing sets it.
class CheckboxDefs {
	static boolean enabled;
}
