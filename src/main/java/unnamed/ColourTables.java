package unnamed;

// One of the three colour tables Login's logout reset (resetForLogout, resetForLogoutAlt) points at one shared
// new short[256] (ColourTables.primary, TextureColours.table, ModelColours.table); nothing reads them.
public class ColourTables {
	static short[] primary;
}
