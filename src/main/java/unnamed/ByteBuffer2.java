/*
 * Reads little-endian shorts and length-prefixed strings from a byte array, and also holds static
 * helpers for drawing tile marks, naming native libraries and two int-stack script operations. All
 * readers share the offset field. Each read starts where the last one stopped and moves offset
 * past what it consumed, so data must be read in the order it was written. Each string reader
 * first gets its length from readUnsignedShortChecked and then takes that many bytes.
 */
package unnamed;

public class ByteBuffer2
{
	int offset;

	String readString() {
		// The shift pair keeps the low 16 bits with their sign, so bytes FF FF give -1 and bytes
		// 05 00 give 5. A length of -1 returns null and a length above 256 throws
		// ScriptOpException. Any other length is decoded with the platform default charset, and
		// offset then moves past those bytes.
		int length = ((this.readUnsignedShortChecked(295010459) << 16) >> 16);
		if (-1 == length) {
			return null;
		}
		else if (256 < length) {
			throw new ScriptOpException();
		}
		else {
			String result = new String(this.data, -776250613 * this.offset, length);
			this.offset += 184817827 * length;
			return result;
		}
	}

	byte[] data;

	ByteBuffer2(byte[] data) {
		try {
			this.data = data;
			this.offset = 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hp.<init>(" + ')');
		}
	}

	/**
	 * Same format and limits as readString, but any RuntimeException, such as an index past the
	 * end of data, is rethrown through ErrorWrapper.wrap with this method's tag.
	 */
	String readStringChecked(int dummy) {
		try {
			int length = ((this.readUnsignedShortChecked(-1047430396) << 16) >> 16);
			if (-1 == length) {
				return null;
			}
			else if (256 < length) {
				throw new ScriptOpException();
			}
			else {
				String result = new String(this.data, -776250613 * this.offset, length);
				this.offset += 184817827 * length;
				return result;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hp.n(" + ')');
		}
	}

	// Two bytes, little-endian; the result is sign-extended from a short.
	int readUnsignedShort() {
		short value = 0;

		for (int i = 0; i < 2; ++i) {
			// offset is advanced before indexing, so the index minus one is the byte just
			// consumed. The first byte fills bits 0-7 and the second fills bits 8-15, so bytes 34
			// 12 give 0x1234.
			value |= (255 & this.data[(this.offset += 184817827) * -776250613 - 1]) << 8 * i;
		}

		return value;
	}

	int readUnsignedShortChecked(int dummy) {
		try {
			short value = 0;

			for (int i = 0; i < 2; ++i) {
				value |= (255 & this.data[(this.offset += 184817827) * -776250613 - 1]) << 8 * i;
			}

			return value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hp.t(" + ')');
		}
	}

	/**
	 * Same logic as readString; a change to the string format has to be made in all four string
	 * readers.
	 */
	String readNullableString() {
		int length = ((this.readUnsignedShortChecked(-781157275) << 16) >> 16);
		if (-1 == length) {
			return null;
		}
		else if (256 < length) {
			throw new ScriptOpException();
		}
		else {
			String result = new String(this.data, -776250613 * this.offset, length);
			this.offset += 184817827 * length;
			return result;
		}
	}

	String readOptionalString() {
		int length = (this.readUnsignedShortChecked(307951148) << 16) >> 16;
		if (-1 == length) {
			return null;
		}
		else if (256 < length) {
			throw new ScriptOpException();
		}
		else {
			String result = new String(this.data, -776250613 * this.offset, length);
			this.offset += 184817827 * length;
			return result;
		}
	}

	/**
	 * Draws the marks for one tile in this order: the wall, then the interactive object of type
	 * client.interactiveObjectType, then the ground decoration at level, x, y. An object whose
	 * definition has a map scene is drawn with that scene. The rest get short strokes in the
	 * 4-pixel cell starting at screenX, screenY.
	 */
	static void renderTileOverlays(Renderer renderer, int level, int x, int y, int screenX, int screenY, int colour, int occludedColour, byte dummy) {
		try {
			ObjectCache scene = client.world.getScene((byte) 102);
			StateTracker sceneObject = (StateTracker) scene.getWall(level, x, y, (byte) -86);
			if (sceneObject != null) {
				LocType definition = (LocType) client.world.getObjectDefinitions((short) 29770).get(sceneObject.getStep((short) -12404), 742844271);
				// Only the low two bits are kept, so rotation is 0 to 3.
				int rotation = 3 & sceneObject.getCount(2090723482);
				int type = sceneObject.getLimit(-1971212033);
				if (-1 != 2063502347 * definition.mapSceneId) {
					MessageLog.drawMapScene(renderer, definition, rotation, screenX, screenY, (byte) 4);
				} else {
					int lineColour = colour;
					if (567849393 * definition.interactType > 0) {
						lineColour = occludedColour;
					}

					// Rotations 2 and 3 repeat the calls of 0 and 1, moved 3 pixels along x or y.
					if (type == 1922173025 * Category4.KIND_ZERO.id || Category4.KIND_TWO.id * 1922173025 == type) {
						if (rotation == 0) {
							renderer.fillTile(screenX, screenY, 4, lineColour, (byte) 0);
						} else if (1 == rotation) {
							renderer.fillTile2(screenX, screenY, 4, lineColour, -1318242689);
						} else if (2 == rotation) {
							renderer.fillTile(3 + screenX, screenY, 4, lineColour, (byte) 0);
						} else if (3 == rotation) {
							renderer.fillTile2(screenX, 3 + screenY, 4, lineColour, -1318242689);
						}
					}

					// Draws one pixel at a corner of the cell: rotation 0 at (screenX, screenY), 1
					// at (screenX + 3, screenY), 2 at (screenX + 3, screenY + 3) and 3 at
					// (screenX, screenY + 3).
					if (type == Category4.KIND_THREE.id * 1922173025) {
						if (0 == rotation) {
							renderer.fillRect(screenX, screenY, 1, 1, lineColour, -1460573774);
						} else if (1 == rotation) {
							renderer.fillRect(3 + screenX, screenY, 1, 1, lineColour, -1365966886);
						} else if (2 == rotation) {
							renderer.fillRect(3 + screenX, 3 + screenY, 1, 1, lineColour, -1249834678);
						} else if (rotation == 3) {
							renderer.fillRect(screenX, 3 + screenY, 1, 1, lineColour, -1146656081);
						}
					}

					// KIND_TWO has already drawn in the first block. Here each rotation uses the
					// call the first block gives the next rotation, so rotation 1 also draws
					// fillTile at (screenX + 3, screenY).
					if (1922173025 * Category4.KIND_TWO.id == type) {
						if (rotation == 0) {
							renderer.fillTile2(screenX, screenY, 4, lineColour, -1318242689);
						} else if (rotation == 1) {
							renderer.fillTile(screenX + 3, screenY, 4, lineColour, (byte) 0);
						} else if (2 == rotation) {
							renderer.fillTile2(screenX, 3 + screenY, 4, lineColour, -1318242689);
						} else if (3 == rotation) {
							renderer.fillTile(screenX, screenY, 4, lineColour, (byte) 0);
						}
					}
				}
			}

			sceneObject = (StateTracker) scene.getInteractiveObject(level, x, y, client.interactiveObjectType, 1969551326);
			if (sceneObject != null) {
				LocType definition = (LocType) client.world.getObjectDefinitions((short) 19843).get(sceneObject.getStep((short) 22107), -330015421);
				int rotation = 3 & sceneObject.getCount(2040109492);
				int type = sceneObject.getLimit(-1543671629);
				if (2063502347 * definition.mapSceneId != -1) {
					MessageLog.drawMapScene(renderer, definition, rotation, screenX, screenY, (byte) 4);
				} else if (1922173025 * Category4.KIND_NINE.id == type) {
					// Interactive objects get lines only for KIND_NINE, in fixed colours rather
					// than the colour arguments. Rotations 1 and 3 run from (screenX, screenY) to
					// (screenX + 3, screenY + 3); 0 and 2 run from (screenX, screenY + 3) to
					// (screenX + 3, screenY).
					int lineColour = -1118482;
					if (567849393 * definition.interactType > 0) {
						lineColour = -1179648;
					}

					// Diagonal across the tile, direction depends on rotation
					if (rotation != 0 && rotation != 2) {
						renderer.drawLine(screenX, screenY, 3 + screenX, 3 + screenY, lineColour, (byte) 113);
					} else {
						renderer.drawLine(screenX, screenY + 3, 3 + screenX, screenY, lineColour, (byte) 48);
					}
				}
			}

			StateTracker groundObject = (StateTracker) scene.getGroundDecoration(level, x, y, -1092098896);
			if (null != groundObject) {
				LocType definition = (LocType) client.world.getObjectDefinitions((short) 27910).get(groundObject.getStep((short) 17661), -2067081812);
				int rotation = 3 & groundObject.getCount(978783891);
				// Ground decorations are drawn only through a map scene and never get lines.
				if (-1 != definition.mapSceneId * 2063502347) {
					MessageLog.drawMapScene(renderer, definition, rotation, screenX, screenY, (byte) 4);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hp.a(" + ')');
		}
	}

	/**
	 * Builds the file name for a native library from SystemInfo.osName: "foo" gives "foo.dll",
	 * "libfoo.so" or "libfoo.dylib". The prefixes match case-sensitively, and any other name gives
	 * null.
	 */
	static String mapLibraryName(String name, int dummy) {
		try {
			if (SystemInfo.osName.startsWith("win")) {
				return name + ".dll";
			} else if (SystemInfo.osName.startsWith("linux")) {
				return "lib" + name + ".so";
			} else {
				return (SystemInfo.osName.startsWith("mac") ? "lib" + name + ".dylib" : null);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hp.m(" + ')');
		}
	}

	static final void resetAudioState(ScriptContext2 context, int dummy) {
		try {
			// Pops one int; only 1 selects option value 1 and any other value gives 0. The option
			// is set before loadConfigStream runs, and settingsChanged is cleared last.
			ScriptOps7.sharedState.setOption(ScriptOps7.sharedState.currentOption, (1 == context.intStack[(context.intSp -= 1239022665) * 717927929] ? 1 : 0), 1615405953);
			TileRegion.loadConfigStream(2136956935);
			client.settingsChanged = false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hp.aog(" + ')');
		}
	}

	static final void pushCanPlayFlag(ScriptContext2 context, int dummy) {
		try {
			// Pushes 0 when the codec level is at least 512 and neither lowMemory nor safeMode is
			// set, and 1 otherwise, so 0 is the positive answer.
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = (428595037 * SyncTracker.defaultCodec.level >= 512 && !client.lowMemory && !client.safeMode ? 0 : 1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hp.aqm(" + ')');
		}
	}

}
