package unnamed;

// Written only by ScriptOpcodeHandler's MOB_COLOUR packet: per-slot colour overrides of a mob's type
// (MobActor.overrides), one (index, colour) pair a slot, as many slots as the type has recolour targets
// (LocType.recolorTo).
public class ColourOverride {
	final int[] indices;
	final short[] values;

	ColourOverride(LocType type) {
		int count = null == type || null == type.recolorTo ? 0 : type.recolorTo.length;
		this.indices = new int[count];
		this.values = new short[count];
	}
}
