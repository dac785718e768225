package unnamed;

// Created by ui with the member MenuActions.layoutMenuBounds reads (ColourMode.positionPopup, its twin,
// reads the same preference as ListRemover.options.alwaysShowMenu).
/**
 * The player's menu preference: when showSingleEntryMenus is set, a menu opens even for a single entry.
 * Nothing sets it, so it keeps its default (off).
 */
class ClientPrefs {
	static final ClientPrefs instance = new ClientPrefs();

	boolean showSingleEntryMenus;
}
