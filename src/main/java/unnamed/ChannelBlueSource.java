/*
 * Supplies three float levels for a scene layer. Each level is read from one entry of the shared
 * secondary value set and divided by 255. The class also holds static helpers: a script op that
 * copies a long between context arrays, projection of an entity's centre to the screen, and
 * setting the client text field, either directly or from a marked line of a line list. The float
 * getters keep no state and read the shared value set again on each call.
 */
package unnamed;

class ChannelBlueSource implements FloatSource {

	@Override
	public float getMinimum() {
		return ScriptOps7.sharedState.secondary
				.getValue((byte) 26) / 255.0F;
	}

	@Override
	public float scale(byte ignored) {
		try {
			return ScriptOps7.sharedState.secondary
					.getValue((byte) 9) / 255.0F;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fv.t(" + ')');
		}
	}

	@Override
	public float getMaximum() {
		return ScriptOps7.sharedState.secondary
				.getValue((byte) 109) / 255.0F;
	}

	ChannelBlueSource(SceneLayer layer) {
		this.layer = layer;
	}

	static final void copyStackValue(ScriptContext2 context, short ignored) {
		try {
			// Depth is lowered before the read, so the long copied is the one at the new depth;
			// the destination slot is taken from extraInts.
			context.tempLongs[context.extraInts[context.stateSeed
					* -630179809]] = context.longStack[(context.depth -= 232005975)
							* 683825767];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fv.aa(" + ')');
		}
	}

	static final void drawEntity(BaseEntity entity, int option,
			boolean visible, boolean forced, int ignored) {
		try {
			int centerX;
			int centerY;
			if (entity instanceof WalkableEntity
					&& entity instanceof StateTracker) {
				// centre of the occupied tile area in fine units
				WalkableEntity walkable = (WalkableEntity) entity;
				// Shift binds looser than addition, so with minX 3 and maxX 4 the width is 2 << 9
				// = 1024, and centerX below is 512 + 1536 = 2048.
				int width = walkable.maxX - walkable.minX + 1 << 9;
				int height = 1 + (walkable.maxY - walkable.minY) << 9;
				centerX = width / 2 + (walkable.minX << 9);
				centerY = height / 2 + (walkable.minY << 9);
			} else {
				Coordinates coords = entity.getPosition().position;
				centerX = (int) coords.x;
				centerY = (int) coords.z;
			}

			SceneProjector.projectToScreen(entity.renderLevel, centerX, centerY, 0,
					option, visible, forced, -431419824);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fv.jg(" + ')');
		}
	}

	public static void setText(String text, int ignored) {
		try {
			ClientFlags.text = text;
			// A null text throws here, and the error is rethrown through ErrorWrapper after
			// ClientFlags.text has already been set to null.
			ClientFlags.textLength = ClientFlags.text.length() * 105656261;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fv.m(" + ')');
		}
	}

	static void parseCurrentLine(int ignored) {
		try {
			if (-1202639803 * ClientFlags.selectedLine > 0) {
				int matches = 0;

				for (int i = 0; i < ClientFlags.lines.length; ++i) {
					// Only lines containing "--> " are counted, so selectedLine picks the n-th
					// marker line; if there are fewer such lines, text is left unchanged.
					if (ClientFlags.lines[i].indexOf("--> ") != -1) {
						++matches;
						if (matches == -1202639803 * ClientFlags.selectedLine) {
							// Keeps what starts two characters past the first '>', so "a --> b"
							// gives "b".
							ClientFlags.text = ClientFlags.lines[i]
									.substring(ClientFlags.lines[i]
											.indexOf('>') + 2);
							return;
						}
					}
				}
			} else {
				ClientFlags.text = "";
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fv.l(" + ')');
		}
	}

	final SceneLayer layer;
}
