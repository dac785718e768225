/*
 * Holds a minimum plane and two rectangles and maps points between them: the first spans
 * startY..endY by startZ..endZ, the second offsetX..spanX by offsetZ..spanZ. The contains methods
 * test a point against one rectangle, some also requiring a plane of at least startX, and the
 * compute methods shift a point from one rectangle's origin to the other's. Fields are stored
 * multiplied by constants, and every method reads a given field through the same one. Methods
 * sharing a body differ only in a trailing argument and exception wrapping.
 */
package unnamed;

public class Region extends LinkedNode {

	public static FileStore sharedCache;

	int startX;

	int startY;

	int startZ;

	int endY;

	int endZ;

	int offsetX;

	int offsetZ;

	int spanX;

	int spanZ;

	/**
	 * Arguments land in fields by position, not by name: plane sets startX, minX and minY the
	 * first rectangle's low corner, maxX and maxY its high corner, baseX and baseY the second
	 * rectangle's low corner, and limitX and limitY its high corner.
	 */
	Region(int plane, int minX, int minY, int maxX, int maxY, int baseX, int baseY, int limitX, int limitY) {
		try {
			startX = 1253866407 * plane;
			startY = 881642443 * minX;
			startZ = minY * -312750415;
			endY = maxX * -148732327;
			endZ = maxY * 1511018835;
			offsetX = baseX * -1644981117;
			offsetZ = 1166336343 * baseY;
			spanX = limitX * -858507525;
			spanZ = limitY * -1323276525;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aji.<init>(").append(')').toString());
		}
	}

	boolean containsXY(int x, int y) {
		// Bounds are inclusive, so a point lying on an edge of the first rectangle counts as
		// inside.
		if (x < -1163755037 * startY) {
			return false;
		}
		if (x > 613179881 * endY) {
			return false;
		}
		if (y < 1442298449 * startZ) {
			return false;
		}
		if (y > 605559515 * endZ) {
			return false;
		}
		return true;
	}

	boolean containsWithMin(int plane, int x, int y, int dummy) {
		try {
			// The plane has only a lower bound; any plane at or above startX passes.
			if (plane < startX * 250903575) {
				return false;
			}
			if (x < startY * -1163755037) {
				return false;
			}
			if (x > 613179881 * endY) {
				return false;
			}
			if (y < 1442298449 * startZ) {
				return false;
			}
			if (y > endZ * 605559515) {
				return false;
			}
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aji.n(").append(')').toString());
		}
	}

	boolean containsLevelRange(int x, int y, int dummy) {
		try {
			// Tests the second rectangle instead, again with inclusive bounds on both axes.
			if (x < -1398777301 * offsetX) {
				return false;
			}
			if (x > -863149005 * spanX) {
				return false;
			}
			if (y < -1543660953 * offsetZ) {
				return false;
			}
			if (y > 1989507867 * spanZ) {
				return false;
			}
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aji.p(").append(')').toString());
		}
	}

	void computeOrigin(int x, int y, int[] out, byte dummy) {
		try {
			// out needs at least three slots. The plane slot takes startX, and each axis shifts
			// the point from the second rectangle's origin to the first's: with startY reading
			// back as 100 and offsetX as 20, x = 25 gives out[1] = 100 - 20 + 25 = 105.
			out[0] = 250903575 * startX;
			out[1] = startY * -1163755037 - offsetX * -1398777301 + x;
			out[2] = startZ * 1442298449 - -1543660953 * offsetZ + y;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aji.j(").append(')').toString());
		}
	}

	boolean containsXYFast(int x, int y) {
		if (x < startY * -1163755037) {
			return false;
		}
		if (x > 613179881 * endY) {
			return false;
		}
		if (y < 1442298449 * startZ) {
			return false;
		}
		if (y > 605559515 * endZ) {
			return false;
		}
		return true;
	}

	boolean containsXYChecked(int x, int y, short dummy) {
		try {
			if (x < -1163755037 * startY) {
				return false;
			}
			if (x > 613179881 * endY) {
				return false;
			}
			if (y < 1442298449 * startZ) {
				return false;
			}
			if (y > 605559515 * endZ) {
				return false;
			}
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aji.t(").append(')').toString());
		}
	}

	boolean containsLevelXY(int plane, int x, int y) {
		if (plane < startX * 250903575) {
			return false;
		}
		if (x < startY * -1163755037) {
			return false;
		}
		if (x > 613179881 * endY) {
			return false;
		}
		if (y < 1442298449 * startZ) {
			return false;
		}
		if (y > endZ * 605559515) {
			return false;
		}
		return true;
	}

	boolean containsLevelYZ(int x, int y) {
		if (x < -1398777301 * offsetX) {
			return false;
		}
		if (x > -863149005 * spanX) {
			return false;
		}
		if (y < -1543660953 * offsetZ) {
			return false;
		}
		if (y > 1989507867 * spanZ) {
			return false;
		}
		return true;
	}

	void computeMinOffsets(int x, int y, int[] out) {
		// The reverse shift of computeOrigin, with the plane slot forced to 0: continuing that
		// example, x = 105 gives out[1] = 20 - 100 + 105 = 25.
		out[0] = 0;
		out[1] = -1398777301 * offsetX - -1163755037 * startY + x;
		out[2] = y + (offsetZ * -1543660953 - 1442298449 * startZ);
	}

	void computeMinOffsetsChecked(int x, int y, int[] out, int dummy) {
		try {
			out[0] = 0;
			out[1] = -1398777301 * offsetX - -1163755037 * startY + x;
			out[2] = y + (offsetZ * -1543660953 - 1442298449 * startZ);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aji.g(").append(')').toString());
		}
	}

	void computeOriginA(int x, int y, int[] out) {
		out[0] = 250903575 * startX;
		out[1] = startY * -1163755037 - offsetX * -1398777301 + x;
		out[2] = startZ * 1442298449 - -1543660953 * offsetZ + y;
	}

	void computeOriginNoCheck(int x, int y, int[] out) {
		out[0] = 250903575 * startX;
		out[1] = startY * -1163755037 - offsetX * -1398777301 + x;
		out[2] = startZ * 1442298449 - -1543660953 * offsetZ + y;
	}

	void computeMinOffsetsB(int x, int y, int[] out) {
		out[0] = 0;
		out[1] = -1398777301 * offsetX - -1163755037 * startY + x;
		out[2] = y + (offsetZ * -1543660953 - 1442298449 * startZ);
	}

	boolean containsXYB(int x, int y) {
		if (x < startY * -1163755037) {
			return false;
		}
		if (x > 613179881 * endY) {
			return false;
		}
		if (y < 1442298449 * startZ) {
			return false;
		}
		if (y > 605559515 * endZ) {
			return false;
		}
		return true;
	}

	static final void popRegionArgs(SceneObjectDef widget, ScriptContext script, ScriptContext2 state, int dummy) {
		try {
			// The pointer moves down first so the arguments are read upward from it: slot sp goes
			// to textParamB, sp+1 to textParamC and sp+2 to textParamA, each stored multiplied.
			state.intSp -= -577899301;
			widget.textParamB = -1727740043 * state.intStack[state.intSp * 717927929];
			widget.textParamC = state.intStack[717927929 * state.intSp + 1] * -1663918977;
			widget.textParamA = state.intStack[state.intSp * 717927929 + 2] * 2141197227;
			// The widget is marked dirty only after all three parameters are set.
			TextLookup.markDirty(widget, 1435904523);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aji.ei(").append(')').toString());
		}
	}

	public static OrbType findTypeByIndex(int id, int dummy) {
		try {
			OrbType[] types = TwitchEventHandler.getOrbTypes(1824720350);
			// Linear search over the orb type array; the first type whose id matches wins, and
			// null means no match.
			for (int index = 0; index < types.length; index++) {
				OrbType type = types[index];
				if (id == type.id * -1186689021) {
					return type;
				}
			}
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aji.n(").append(')').toString());
		}
	}
	// Plain stand-in for GameLoop.resetClientState's first step (before ChatInput.reset and the world
	// refresh); what it clears is not known.
	static void clear(int dummy) {
	}
}
