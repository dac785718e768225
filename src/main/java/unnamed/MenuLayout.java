package unnamed;

/**
 * Where the open menu and its submenu stand on the canvas (left edges; the other sides are kept by
 * LazyArrayList, StreamTitleSetter, CameraSync, Alignment, WeakRefNode and ListIterator2). Both are
 * set when a menu or submenu opens and read when it is drawn and clicked; each is encoded with the
 * constant pair of its sites.
 */
public class MenuLayout {
	static int menuX;
	static int submenuX;
}
