package unnamed;

// Which camera a finished camera transition hands over to (ListRemover.current; LayoutEntry.getLayoutMode): the
// scene camera (mode 6, MapScene) when wideLayout is set, else the player-following camera (mode 4). Nothing
// sets it, so transitions end in mode 4.
public class LayoutMode {
	boolean wideLayout;
}
