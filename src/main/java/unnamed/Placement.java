/*
 * Placement is a small record of an origin id, two float scales and three integer offsets, with
 * constant multipliers applied when they are written. Its copy helpers move those six values into
 * this instance or into a new one; layer, rotation, lengths and flags are either left unchanged or
 * start at zero. The static drawModelOutline resolves a map definition by id, rotates its outline
 * points to the minimap orientation, fills and outlines the polygon, then draws an optional icon
 * and a label through PixelBuffer.drawNameTag. Two further statics push a script flag and forward
 * a seven-value update to tracked players and NPCs.
 */
package unnamed;

public class Placement {

	int layer;
	float scaleX;
	float scaleY;
	int offsetX;
	int offsetY;
	int offsetZ;
	int originId;
	float rotation;
	int lengthX;
	int lengthY;
	int flags;
	public static Player defaultTarget;

	/**
	 * Copies origin, scales and offsets exactly as stored, with no re-scaling. Layer, rotation,
	 * lengthX, lengthY and flags keep this instance's values, and assignFrom and copyFromWithFlag
	 * behave the same way.
	 */
	void copyFrom(Placement other) {
		this.scaleX = other.scaleX;
		this.scaleY = other.scaleY;
		this.offsetX = other.offsetX * 1;
		this.offsetY = 1 * other.offsetY;
		this.originId = 1 * other.originId;
		this.offsetZ = other.offsetZ * 1;
	}

	Placement(int originId, float scaleX, float scaleY, int offsetX, int offsetY, int offsetZ) {
		try {
			// These 1.0 defaults are immediately replaced by the arguments; they only last in the
			// single-argument constructor.
			this.scaleX = 1.0F;
			this.scaleY = 1.0F;
			this.originId = originId * 323344021;
			this.scaleX = scaleX;
			this.scaleY = scaleY;
			this.offsetX = -731787657 * offsetX;
			this.offsetY = 1335672291 * offsetY;
			this.offsetZ = offsetZ * 1644905941;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ay.<init>(" + ')');
		}
	}

	/**
	 * Builds a new instance through the six-argument constructor from this one's origin, scales
	 * and offsets. The new object's layer, rotation, lengths and flags start at zero. duplicate,
	 * snapshot and replicate do the same but do not wrap failures.
	 */
	Placement copyOf(byte dummy) {
		try {
			return new Placement(originId * -1351793475, this.scaleX, this.scaleY, offsetX * 1175219015, offsetY * -467636277, 337890173 * offsetZ);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ay.t(" + ')');
		}
	}

	Placement duplicate() {
		return new Placement(originId * -1351793475, this.scaleX, this.scaleY, offsetX * 1175219015,
			offsetY * -467636277, 337890173 * offsetZ);
	}

	Placement snapshot() {
		return new Placement(originId * -1351793475, this.scaleX, this.scaleY, offsetX * 1175219015,
			offsetY * -467636277, 337890173 * offsetZ);
	}

	Placement replicate() {
		return new Placement(originId * -1351793475, this.scaleX, this.scaleY, offsetX * 1175219015,
			offsetY * -467636277, 337890173 * offsetZ);
	}

	/**
	 * Both scales stay at 1.0, and offsets, layer, rotation, lengths and flags stay at zero.
	 */
	Placement(int originId) {
		super();
		try {
			this.scaleX = 1.0F;
			this.scaleY = 1.0F;
			this.originId = originId * 323344021;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ay.<init>(" + ')');
		}
	}

	void assignFrom(Placement other) {
		this.scaleX = other.scaleX;
		this.scaleY = other.scaleY;
		this.offsetX = 1 * other.offsetX;
		this.offsetY = 1 * other.offsetY;
		this.originId = 1 * other.originId;
		this.offsetZ = 1 * other.offsetZ;
	}

	void copyFromWithFlag(Placement other, byte dummy) {
		try {
			this.scaleX = other.scaleX;
			this.scaleY = other.scaleY;
			this.offsetX = 1 * other.offsetX;
			this.offsetY = 1 * other.offsetY;
			this.originId = 1 * other.originId;
			this.offsetZ = 1 * other.offsetZ;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ay.n(" + ')');
		}
	}

	static void drawModelOutline(Renderer renderer, BaseTable camera, SceneObjectDef widget, int x, int y, int localX, int localY, int id,
		int dummy) {
		try {
			// Looks up the definition by id; a null result skips all drawing.
			ConfigDefinition definition = (ConfigDefinition) ColorSource.fontCache.get(id, -775648220);
			// A definition with child ids that matches the active session is replaced by its
			// resolved child. That child may be null, which the next check handles.
			if(definition != null && null != definition.childIds && definition.matches(TaskQueue.activeSession, TaskQueue.activeSession,
				-1902203571)) {
				definition = definition.resolveChildSlot(TaskQueue.activeSession, TaskQueue.activeSession, 865737916);
			}

			// Drawing requires hasAlpha and a session match on the resolved definition.
			if(null != definition && definition.hasAlpha && definition.matches(TaskQueue.activeSession, TaskQueue.activeSession,
				561692547)) {
				if(null != definition.rangeBounds) {
					int[] points = new int[definition.rangeBounds.length];

					// points holds x,y pairs, so the loop runs over half the array length; if the
					// length is odd, the last entry stays zero.
					for(int index = 0; index < points.length / 2; ++index) {
						int angle;
						// The angle is recomputed for each vertex exactly as in
						// PixelBuffer.drawNameTag, including the zoom scaling below.
						if(6 == ArrayIterator.typeCount * -1860881523) {
							angle = (int) (MapScene.sharedBuffer.getRotation(-16777216) * 2607.5945876176133D) + -946910725
								* client.minimapAngleOffset;
						} else if(ArrayIterator.typeCount * -1860881523 == 1) {
							angle = (int) client.cameraYaw;
						} else {
							angle = (int) client.cameraYaw + -946910725 * client.minimapAngleOffset;
						}

						angle = angle & 16383;
						int sin = IntTrigTable.SIN_TABLE[angle];
						int cos = IntTrigTable.COS_TABLE[angle];
						if(1 != -1860881523 * ArrayIterator.typeCount) {
							sin = sin * 256 / (256 + -1303557179 * client.minimapZoom);
							cos = cos * 256 / (256 + client.minimapZoom * -1303557179);
						}

						// Each bound is scaled by 4 and added to the local offset, then rotated,
						// shifted right by 14 and placed relative to the widget centre. y is
						// subtracted, so a positive rotated y moves up the screen. For a bound x
						// of 5 and a localX of 10, the unrotated offset is 30.
						points[index * 2] = widget.computedW * -1352480433 / 2 + x
							+ (sin * (localY + definition.rangeBounds[index * 2 + 1] * 4)
							+ (localX + definition.rangeBounds[index * 2] * 4) * cos >> 14);
						points[index * 2 + 1] = widget.computedH * 1661025435 / 2 + y
							- ((definition.rangeBounds[index * 2 + 1] * 4 + localY) * cos
							- sin * (4 * definition.rangeBounds[index * 2] + localX) >> 14);
					}

					SpriteMask mask = widget.getTileModel(renderer, 750998155);
					if(null != mask) {
						// The fill is clipped by the widget's tile mask rows and is skipped when
						// getTileModel returns null.
						PolygonDrawer.fillPolygon(renderer, points, definition.rangeCount * 892082507, mask.rowStarts, mask.rowWidths);
					}

					// A positive spacing selects dashed edges. Otherwise solid lines are drawn,
					// clipped to camera when camera is non-null.
					if(-1459473585 * definition.spacingX > 0) {
						int index;
						int startX;
						int startY;
						int endX;
						for(index = 0; index < points.length / 2 - 1; ++index) {
							startX = points[index * 2];
							startY = points[index * 2 + 1];
							endX = points[(index + 1) * 2];
							int endY = points[(index + 1) * 2 + 1];
							// Each edge is reordered to start at the smaller x, or at the smaller
							// y when the x values tie, before it is dashed.
							if(endX < startX) {
								startX = endX;
								startY = endY;
								endX = points[index * 2];
								endY = points[index * 2 + 1];
							} else if(startX == endX && endY < startY) {
								startY = endY;
								endY = points[index * 2 + 1];
							}

							if(camera != null) {
								// The edge colour comes from subRanges, indexed by that edge's
								// flag masked to 0..255.
								renderer.drawDashedLineClipped(startX, startY, endX, endY, definition.subRanges[definition.rangeFlags[index] & 255], 1, camera,
									x, y,
									definition.spacingX * -1459473585, definition.offsetY * -408396417, definition.shadowOffset * 1012770115);
							} else {
								renderer.drawDashedLine(startX, startY, endX, endY, definition.subRanges[definition.rangeFlags[index] & 255], 1,
									definition.spacingX * -1459473585, definition.offsetY * -408396417, definition.shadowOffset * 1012770115);
							}
						}

						// The closing edge from the last point back to the first is drawn
						// separately, using the last flag. Here index holds an x coordinate and
						// startX a y, so the reordering mirrors the loop above.
						index = points[points.length - 2];
						startX = points[points.length - 1];
						startY = points[0];
						int lastY = points[1];
						if(startY < index) {
							index = startY;
							startX = lastY;
							startY = points[points.length - 2];
							lastY = points[points.length - 1];
						} else if(startY == index && lastY < startX) {
							startX = lastY;
							lastY = points[points.length - 1];
						}

						if(null != camera) {
							renderer.drawDashedLineClipped(index, startX, startY, lastY, definition.subRanges[definition.rangeFlags[definition.rangeFlags.length - 1] & 255], 1,
								camera, x, y, -1459473585 * definition.spacingX,
								-408396417 * definition.offsetY, definition.shadowOffset * 1012770115);
						} else {
							renderer.drawDashedLine(index, startX, startY, lastY, definition.subRanges[definition.rangeFlags[definition.rangeFlags.length - 1] & 255], 1,
								definition.spacingX * -1459473585, -408396417 * definition.offsetY, definition.shadowOffset * 1012770115);
						}
					} else if(camera != null) {
						for(int index = 0; index < points.length / 2 - 1; ++index) {
							renderer.drawLineClipped(points[index * 2], points[index * 2 + 1], points[(index + 1) * 2],
								points[(index + 1) * 2 + 1], definition.subRanges[definition.rangeFlags[index] & 255], 1, camera, x, y);
						}

						renderer.drawLineClipped(points[points.length - 2], points[points.length - 1], points[0], points[1],
							definition.subRanges[definition.rangeFlags[definition.rangeFlags.length - 1] & 255], 1, camera, x, y);
					} else {
						for(int index = 0; index < points.length / 2 - 1; ++index) {
							renderer.drawLine(points[index * 2], points[index * 2 + 1], points[(index + 1) * 2],
								points[(index + 1) * 2 + 1], definition.subRanges[definition.rangeFlags[index] & 255], 1);
						}

						renderer.drawLine(points[points.length - 2], points[points.length - 1], points[0], points[1],
							definition.subRanges[definition.rangeFlags[definition.rangeFlags.length - 1] & 255], 1);
					}
				}

				Sprite icon = null;
				// An icon is fetched only when the animation id is not -1. Its size falls back to
				// the shared handler's id code when textureSize is not positive.
				if(879785891 * definition.ambientAnimId != -1) {
					icon = definition.getModelVariantChecked(renderer, false, -1629461829);
					if(icon != null) {
						HitSplatRenderer.drawIcon(widget, camera, x, y, localX, localY, icon,
							639550437 * definition.textureSize > 0
								? 639550437 * definition.textureSize : ListRemover.sharedHandler.idCode * -1939388371,
							definition.fontStyle, definition.colorTable, (byte) 19);
					}
				}

				if(null != definition.text) {
					int iconHeight = 0;
					if(null != icon) {
						// The icon height is passed to drawNameTag as offsetY, which lifts the
						// label above the icon.
						iconHeight = icon.getHeight();
					}

					// Font and metrics default to the rich text pair. sizeScale 1 or 2 selects
					// another pair, and any other value keeps the default.
					RichText font = SpriteDefinition.richText;
					GameState metrics = ConfigException.cache;
					if(1 == definition.sizeScale * -874915157) {
						font = Tier.handler;
						metrics = SceneState2.cachedModel;
					}

					if(2 == -874915157 * definition.sizeScale) {
						font = FontType.defaultFont;
						metrics = ArchiveCache2.archiveLoader;
					}

					PixelBuffer.drawNameTag(widget, camera, x, y, localX, localY, iconHeight, definition.text, font, metrics,
						definition.contrast * 1180390923, -1384766626);
				}
			}

		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ay.f(" + ')');
		}
	}

	static final void pushBooleanFlag(ScriptContext2 state, int dummy) {
		try {
			// Pushes 1 when the flag is set and 0 otherwise, using the same post-update stack
			// index as the other push helpers.
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = client.scriptFlag ? 1 : 0;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ay.asu(" + ')');
		}
	}

	static final void dispatchChange(int first, int second, int third, int fourth, int fifth, int sixth, int seventh, int dummy) {
		try {
			// Does nothing unless the client game state evaluates to 4.
			if(4 != client.gameState * 345087519) {
				return;
			}

			int localCount = 1087758653 * PlayerSync.localCount;
			int[] localIndices = PlayerSync.localIndices;

			int index;
			Player player;
			// Local players are updated first, in PlayerSync index order, and null slots are
			// skipped.
			for(index = 0; index < localCount; ++index) {
				player = client.players[localIndices[index]];
				if(null != player) {
					player.applyUpdate(first, second, third, fourth, fifth, sixth, seventh, (byte) 101);
				}
			}

			// Pending NPC indices are then looked up in npcTable. Missing entries are skipped, and
			// each one found receives the same seven values.
			for(index = 0; index < client.pendingCount * -2065344127; ++index) {
				int npcIndex = client.pendingIndices[index];
				PayloadHolder holder = (PayloadHolder) client.npcTable.lookup(npcIndex);
				if(null != holder) {
					((AbstractActor) holder.payload).applyUpdate(first, second, third, fourth, fifth, sixth, seventh, (byte) 73);
				}
			}

		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "ay.jz(" + ')');
		}
	}
}
