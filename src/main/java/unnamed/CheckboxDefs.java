package unnamed;

// part start: ClientLoop.renderInterface picks one of its two overlay drawers (MenuActions.drawOverlay and drawOverlayAlt,
// the first commit's two identical copies: the open menu, else the hover text) by this flag; no file sets it.
class CheckboxDefs {
	static boolean enabled;
}
