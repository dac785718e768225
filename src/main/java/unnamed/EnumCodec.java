package unnamed;

// Created by start with the member ErrorReport calls. ErrorReport.spawnProjectile turns a popped type id
// into its Mode: the constant whose code (stored times 740906693, read back times its inverse 234207245) is the id;
// null for an id no Mode has.
public class EnumCodec {
	static Mode decode(int id, int dummy) {
		try {
			Mode[] modes = { Mode.ZERO, Mode.FIRST, Mode.SECOND, Mode.THIRD, Mode.FOURTH, Mode.FIFTH };
			for (int i = 0; i < modes.length; i++) {
				if (modes[i].code * 234207245 == id) {
					return modes[i];
				}
			}
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "EnumCodec.decode(" + ')');
		}
	}
}
