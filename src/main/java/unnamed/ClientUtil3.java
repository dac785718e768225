/*
 * Converts between Java strings and a UTF-8 byte form that sizes and encodes each char on its own,
 * in one to three bytes. It also builds menu entries for the ground point and the scene entities
 * under a screen position. The remaining methods sort key arrays with paired values, run one
 * script-stack operation and clear a shared table. Every method except the UTF-8 helpers catches
 * RuntimeException and rethrows it through ErrorWrapper.wrap, tagged with a fixed call name.
 */
package unnamed;

import java.util.List;

/**
 * Holds only static helpers; the constructor below keeps the class from ever being instantiated.
 */
public final class ClientUtil3 {

	/**
	 * Every call throws an Error. The catch handles only RuntimeException, so the Error leaves
	 * unwrapped and no instance is made.
	 */
	ClientUtil3() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xv.<init>()");
		}
	}

	/**
	 * Sizes each char alone: 1 byte up to 127, 2 up to 2047, 3 otherwise. Each half of a surrogate
	 * pair therefore counts 3. This matches what encodeUtf8 writes; for example "aé€" gives 1 + 2
	 * + 3 = 6.
	 */
	public static int utf8Length(CharSequence text) {
		int count = 0;
		int len = text.length();

		for (int i = 0; i < len; i++) {
			char c = text.charAt(i);

			if (c <= 127) {
				++count;
			} else if (c <= 2047) {
				count += 2;
			} else {
				count += 3;
			}
		}

		return count;
	}

	/**
	 * Decodes length bytes starting at offset. The output array has length slots because each step
	 * consumes at least one byte and emits exactly one char. Malformed input becomes 65533 instead
	 * of throwing.
	 */
	public static String decodeUtf8(byte[] buf, int offset, int length) {
		char[] outBuf = new char[length];
		int outCount = 0;
		int pos = offset;
		int end = length + offset;

		while (pos < end) {
			// Masking with 255 turns the signed byte into 0..255 so the range tests work; byte -61
			// becomes 195.
			int value = buf[pos++] & 255;
			int unit;

			if (value < 128) {
				// A zero byte is not passed through; it becomes the replacement char.
				if (value == 0) {
					unit = 65533;
				} else {
					unit = value;
				}
			} else if (value < 192) {
				unit = 65533;
			} else if (value < 224) {
				// If the next byte is not a continuation, only the lead has been consumed, so that
				// next byte is decoded afresh on the following pass.
				if (pos < end && (buf[pos] & 192) == 128) {
					// Example C3 A9: (195 & 31) << 6 = 192 and 169 & 63 = 41, giving 233, which is
					// 'é'.
					unit = (value & 31) << 6 | buf[pos++] & 63;
					// A value below 128 fits in one byte, so this overlong two-byte form is
					// replaced.
					if (unit < 128) {
						unit = 65533;
					}
				} else {
					unit = 65533;
				}
			} else if (value < 240) {
				// Both continuation bytes are checked before either is consumed; pos + 1 < end
				// keeps both reads inside the range.
				if (pos + 1 < end && (buf[pos] & 192) == 128 && 128 == (buf[1 + pos] & 192)) {
					// Example E2 82 AC: 2 << 12 | 2 << 6 | 44 = 8364, which is '€'.
					unit = (value & 15) << 12 | (buf[pos++] & 63) << 6 | buf[pos++] & 63;
					// A value below 2048 fits in two bytes, so this overlong form is replaced.
					if (unit < 2048) {
						unit = 65533;
					}
				} else {
					unit = 65533;
				}
			} else if (value < 248) {
				// A four-byte sequence consumes all four bytes, but both branches below give
				// 65533, so it yields a single replacement char.
				if (2 + pos < end && 128 == (buf[pos] & 192) && (buf[1 + pos] & 192) == 128 && 128 == (buf[2 + pos] & 192)) {
					unit = (value & 7) << 18 | (buf[pos++] & 63) << 12 | (buf[pos++] & 63) << 6 | buf[pos++] & 63;
					if (unit >= 65536 && unit <= 1114111) {
						unit = 65533;
					} else {
						unit = 65533;
					}
				} else {
					unit = 65533;
				}
			} else {
				unit = 65533;
			}

			outBuf[outCount++] = (char) unit;
		}

		// Only outCount chars are kept; this is fewer than length whenever multi-byte sequences
		// were read.
		return new String(outBuf, 0, outCount);
	}

	/**
	 * Applies the same steps and replacement rules as decodeUtf8, so identical input gives an
	 * identical string.
	 */
	public static String decodeUtf8Alt(byte[] buf, int offset, int length) {
		char[] outBuf = new char[length];
		int outCount = 0;
		int pos = offset;
		int end = length + offset;

		while (pos < end) {
			int value = buf[pos++] & 255;
			int unit;

			if (value < 128) {
				if (value == 0) {
					unit = 65533;
				} else {
					unit = value;
				}
			} else if (value < 192) {
				unit = 65533;
			} else if (value < 224) {
				if (pos < end && (buf[pos] & 192) == 128) {
					unit = (value & 31) << 6 | buf[pos++] & 63;
					if (unit < 128) {
						unit = 65533;
					}
				} else {
					unit = 65533;
				}
			} else if (value < 240) {
				if (pos + 1 < end && (buf[pos] & 192) == 128 && 128 == (buf[1 + pos] & 192)) {
					unit = (value & 15) << 12 | (buf[pos++] & 63) << 6 | buf[pos++] & 63;
					if (unit < 2048) {
						unit = 65533;
					}
				} else {
					unit = 65533;
				}
			} else if (value < 248) {
				if (2 + pos < end && 128 == (buf[pos] & 192) && (buf[1 + pos] & 192) == 128 && 128 == (buf[2 + pos] & 192)) {
					unit = (value & 7) << 18 | (buf[pos++] & 63) << 12 | (buf[pos++] & 63) << 6 | buf[pos++] & 63;
					if (unit >= 65536 && unit <= 1114111) {
						unit = 65533;
					} else {
						unit = 65533;
					}
				} else {
					unit = 65533;
				}
			} else {
				unit = 65533;
			}

			outBuf[outCount++] = (char) unit;
		}

		return new String(outBuf, 0, outCount);
	}

	/**
	 * Writes text into buf starting at pos, using the same sizing as utf8Length. The caller must
	 * leave at least utf8Length(text) bytes free from pos; otherwise an
	 * ArrayIndexOutOfBoundsException escapes.
	 */
	public static int encodeUtf8(byte[] buf, int pos, CharSequence text) {
		int start = pos;
		int len = text.length();

		for (int i = 0; i < len; i++) {
			char c = text.charAt(i);

			if (c <= 127) {
				buf[pos++] = (byte) c;
			} else if (c <= 2047) {
				// The top five bits of the 11-bit value go into the lead byte; 'é' (233) gives
				// 0xC3 and then 0xA9.
				buf[pos++] = (byte) (0xC0 | c >> 6);
				buf[pos++] = (byte) (0x80 | c & 0x3F);
			} else {
				// For '€' (0x20AC) this writes E2, 82, AC. Each surrogate half gets its own three
				// bytes.
				buf[pos++] = (byte) (0xE0 | c >> 12);
				buf[pos++] = (byte) (0x80 | c >> 6 & 0x3F);
				buf[pos++] = (byte) (0x80 | c & 0x3F);
			}
		}

		// The count is measured from the starting pos, so it stays correct when pos starts past
		// zero.
		return pos - start;
	}

	/**
	 * Sorts the whole array from index 0 to array.length - 1 and moves index entries alongside, so
	 * each key keeps its paired int.
	 */
	public static void sortLongsWithIndex(long[] array, int[] index, int count) {
		try {
			CameraController2.quickSortPaired(array, index, 0, array.length - 1, 1313165264);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xv.b()");
		}
	}

	/**
	 * Sorts all of keys from 0 to keys.length - 1 and carries the matching values entries along
	 * with each key.
	 */
	public static void sortLongsWithObjects(long[] keys, Object[] values, short count) {
		try {
			LongObjectSorter.sort(keys, values, 0, keys.length - 1, 267982170);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xv.c()");
		}
	}

	// Pops a value and pushes its resolved state, or 3 while the set is not ready.
	static final void updateStateSlot(ScriptContext2 context, byte ignored) {
		try {
			int script = context.intStack[(context.intSp -= 1239022665) * 717927929];

			// The slot just popped is reused for the result, so the stack depth after this
			// operation equals the depth before it.
			if (!DefinitionList.tileSet.isReady()) {
				context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 3;
			} else {
				context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.handler.resolve(script, -1955030095);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xv.avk()");
		}
	}

	/**
	 * Does nothing unless both coordinates are non-negative and a hover projection is set. It
	 * first adds an entry for the ground point under the pointer. It then walks the scene's render
	 * results and adds entries for each player, mob, item pile and location hit there.
	 */
	static void buildMenuForTile(Renderer renderer, int screenX, int screenY, byte ignored) {
		try {
			if (screenX >= 0 && screenY >= 0 && null != MenuActions.hoverTarget) {
				Tile2 tile = client.world.getTile(1273279609);
				Matrix4 viewProjection = renderer.newMatrix();
				BaseEntry.applyViewport(renderer, (byte) 0);
				Matrix43 viewMatrix = MenuActions.actionQueue;
				Matrix4 projectionMatrix = MenuActions.hoverTarget;
				// Loading the view matrix, multiplying by the projection and inverting gives a
				// matrix from clip space back to world space. The unprojection below needs that
				// matrix.
				viewProjection.load(viewMatrix);
				viewProjection.multiply(projectionMatrix);
				viewProjection.invert();
				// The pointer is made relative to the menu origin so that the mapping below spans
				// the view area.
				int clickX = screenX - MenuActions.menuX * 1299216485;
				int clickY = screenY - 1249642535 * MenuActions.menuY;
				boolean hasHit = client.world.getScene((byte) 55) != null;
				if (hasHit) {
					// The ground entry is built outside target mode, or when flag bit 64 is set.
					if (!client.isSelecting || (FieldDecoder2.instanceCount * -856748185 & 64) != 0) {
						int chunkX = -1;
						int chunkY = -1;
						// Unproject the pointer at the near and far planes and intersect the ray with the ground.
						float ndcX = clickX * 2.0F / (MenuActions.dragStart * 1034376853) - 1.0F;
						float ndcY = 2.0F * clickY / (MenuActions.menuHeight * 1788671925) - 1.0F;
						viewProjection.transform4(ndcX, ndcY, -1.0F, MenuActions.floatScratch);
						// Dividing by the fourth component completes the perspective divide; the
						// far point at 229 gets the same treatment.
						float ax = MenuActions.floatScratch[0] / MenuActions.floatScratch[3];
						float ay = MenuActions.floatScratch[1] / MenuActions.floatScratch[3];
						float az = MenuActions.floatScratch[2] / MenuActions.floatScratch[3];
						viewProjection.transform4(ndcX, ndcY, 1.0F, MenuActions.floatScratch);
						float bx = MenuActions.floatScratch[0] / MenuActions.floatScratch[3];
						float by = MenuActions.floatScratch[1] / MenuActions.floatScratch[3];
						float bz = MenuActions.floatScratch[2] / MenuActions.floatScratch[3];
						// A positive hit is the parameter along the segment from the near point to
						// the far point. Zero or less leaves chunkX and chunkY at -1, so no ground
						// entry is added.
						float hit = ConfigHolder.intersect(ax, ay, az, bx, by, bz, 4, (byte) -68);
						if (hit > 0.0F) {
							float dx = bx - ax;
							float dz = bz - az;
							int worldX = (int) (ax + hit * dx);
							int worldY = (int) (hit * dz + az);
							// Adds (span - 1) * 256 and then shifts right by 9. With worldX 1030,
							// span 1 gives 2, and span 2 gives (1030 + 256) >> 9 = 2.
							chunkX = worldX + (Placement.defaultTarget.getSpan((byte) -19) - 1 << 8) >> 9;
							chunkY = worldY + (Placement.defaultTarget.getSpan((byte) -71) - 1 << 8) >> 9;
							int plane = Placement.defaultTarget.plane;
							if (plane < 3 && (client.world.getCollision((byte) 0).flags[1][worldX >> 9][worldY >> 9] & 2) != 0) {
								++plane;
							}
						}

						if (chunkX != -1 && -1 != chunkY) {
							// In target mode with flag bit 64, only the code 59 entry is added,
							// and only while the selected child component exists; otherwise the
							// pending selection is cleared.
							if (client.isSelecting && 0 != (-856748185 * FieldDecoder2.instanceCount & 64)) {
								if (null != WidgetType.getChild(ComponentData.counter * -771216895, -1114833639 * client.selectionSlot, -934116544)) {
									// The key packs chunkX into the upper 32 bits and chunkY into
									// the lower ones.
									MenuActions.addEntry(client.selectedAction, " " + Config.separator + " ", CacheEntry2.selectionOwner * -555764949, 59, -1, 0L, chunkX, chunkY, true, false, (long) chunkX << 32 | chunkY, true, -507914382);
								} else {
									ParamTable.clearPending(-1187426900);
								}
							} else {
								if (ViewMode.dirty) {
									MenuActions.addEntry(TextLookup.lookupTable.get(Language.current, (byte) 102), "", -1, 60, -1, 0L, chunkX, chunkY, true, false, (long) chunkX << 32 | chunkY, true, -2131248043);
								}

								// Outside target mode, code 23 is always added, after the optional
								// code 60 entry.
								MenuActions.addEntry(ScaledGrid.tag, "", 177967549 * client.activeCount, 23, -1, 0L, chunkX, chunkY, true, false, (long) chunkX << 32 | chunkY, true, 1900806751);
							}
						}
					}

					List sceneEntities = client.world.getScene((byte) 33).entries.entries;

					for (RenderResult result : (List<RenderResult>) sceneEntities) {
						// Entities on another plane are skipped unless pvpDisabled is set. When
						// they are not skipped, the plane mismatch is passed on as a flag to apply
						// and update.
						if (client.pvpDisabled || result.entity.plane == Placement.defaultTarget.plane) {
							if (result.hitTest(renderer, screenX, screenY, 831566709)) {
								int clickXTile;
								int clickYTile;
								// Walkable entities report their tile corner directly; other
								// entities convert world x and z to tiles by shifting right by 9.
								if (result.entity instanceof WalkableEntity) {
									clickXTile = ((WalkableEntity) result.entity).minX;
									clickYTile = ((WalkableEntity) result.entity).minY;
								} else {
									Coordinates position = result.entity.getPosition().position;
									clickXTile = (int) position.x >> 9;
									clickYTile = (int) position.z >> 9;
								}

								if (result.entity instanceof Player) {
									Player localPlayer = (Player) result.entity;
									int span = localPlayer.getSpan((byte) -64);
									Coordinates playerPos = localPlayer.getPosition().position;
									// Stacked entities are gathered only when the player sits on
									// the grid. An even span needs x and y at a multiple of 512;
									// an odd span needs both at 256 into a tile.
									if ((span & 1) == 0 && (0 == ((int) playerPos.x & 511) && 0 == ((int) playerPos.y & 511)) || (span & 1) == 1 && 256 == ((int) playerPos.x & 511) && ((int) playerPos.y & 511) == 256) {
										// start and baseX are the corner of the player's
										// footprint; for span 2 at x 1024, start is 1024 - 256 =
										// 768.
										int start = (int) playerPos.x - (localPlayer.getSpan((byte) -54) - 1 << 8);
										int baseX = (int) playerPos.y - (localPlayer.getSpan((byte) -89) - 1 << 8);

										int playerX;
										int playerY;
										PayloadHolder bar;
										MobActor mob;
										// A mob counts as stacked when its corner is not below
										// start and its extent fits in the tiles left. For extent
										// 1 at 1024: (1024 - 768) >> 9 = 0, and 1 <= 2 - 0 holds.
										for (playerX = 0; playerX < client.pendingCount * -2065344127; ++playerX) {
											bar = (PayloadHolder) client.playerNodes.lookup(client.playerSlotIndices[playerX]);
											if (null != bar) {
												mob = (MobActor) bar.payload;
												if (mob.syncMark * 2038055139 != client.cycle && mob.visible) {
													Coordinates pos = mob.getPosition().position;
													playerY = (int) pos.x - (-2134279851 * mob.current.extent - 1 << 8);
													int internalY = (int) pos.y - (-2134279851 * mob.current.extent - 1 << 8);
													if (playerY >= start && -2134279851 * mob.current.extent <= localPlayer.getSpan((byte) -56) - (playerY - start >> 9) && internalY >= baseX && mob.current.extent * -2134279851 <= localPlayer.getSpan((byte) -52) - (internalY - baseX >> 9)) {
														ActionRegistry.apply(mob, result.entity.plane != Placement.defaultTarget.plane, 606630488);
														// Marking with the current cycle stops this mob from
														// getting a second entry when it overlaps another
														// hit or is hit itself later in the loop.
														mob.syncMark = -709294901 * client.cycle;
													}
												}
											}
										}

										playerX = 1087758653 * PlayerSync.localCount;
										int[] playerIds = PlayerSync.localIndices;

										for (playerY = 0; playerY < playerX; ++playerY) {
											Player npc = client.players[playerIds[playerY]];
											// The hit player is excluded here because it gets its
											// own entry after these loops.
											if (npc != null && client.cycle != npc.syncMark * 2038055139 && localPlayer != npc && npc.visible) {
												Coordinates npcPos = npc.getPosition().position;
												int npcWorldX = (int) npcPos.x - (npc.getSpan((byte) -85) - 1 << 8);
												int npcWorldY = (int) npcPos.y - (npc.getSpan((byte) -119) - 1 << 8);
												if (npcWorldX >= start && npc.getSpan((byte) -107) <= localPlayer.getSpan((byte) -99) - (npcWorldX - start >> 9) && npcWorldY >= baseX && npc.getSpan((byte) -111) <= localPlayer.getSpan((byte) -101) - (npcWorldY - baseX >> 9)) {
													FrameCallback.update(npc, Placement.defaultTarget.plane != result.entity.plane, 1126209556);
													npc.syncMark = -709294901 * client.cycle;
												}
											}
										}
									}

									// If the player was already marked this cycle, for example
									// through an earlier overlapping hit, the rest of this result
									// is skipped, including the pile and location checks.
									if (client.cycle == localPlayer.syncMark * 2038055139) {
										continue;
									}

									FrameCallback.update(localPlayer, result.entity.plane != Placement.defaultTarget.plane, 551241205);
									localPlayer.syncMark = -709294901 * client.cycle;
								}

								if (result.entity instanceof MobActor) {
									MobActor localActor = (MobActor) result.entity;
									if (null != localActor.current) {
										Coordinates actorPos = localActor.getPosition().position;
										// Uses the same grid-alignment test as for players, based
										// on the actor's extent.
										if (0 == (localActor.current.extent * -2134279851 & 1) && 0 == ((int) actorPos.x & 511) && 0 == ((int) actorPos.y & 511) || (-2134279851 * localActor.current.extent & 1) == 1 && 256 == ((int) actorPos.x & 511) && 256 == ((int) actorPos.y & 511)) {
											int actorBaseX = (int) actorPos.x - (-2134279851 * localActor.current.extent - 1 << 8);
											int actorBaseY = (int) actorPos.y - (-2134279851 * localActor.current.extent - 1 << 8);

											int playerX;
											int playerY;
											PayloadHolder bar;
											MobActor mob;
											for (playerX = 0; playerX < client.pendingCount * -2065344127; ++playerX) {
												bar = (PayloadHolder) client.playerNodes.lookup(client.playerSlotIndices[playerX]);
												if (null != bar) {
													mob = (MobActor) bar.payload;
													// Excludes the actor itself, which is added at 381
													// unless it was already marked.
													if (mob.syncMark * 2038055139 != client.cycle && localActor != mob && mob.visible) {
														Coordinates ppos = mob.getPosition().position;
														playerY = (int) ppos.x - (mob.current.extent * -2134279851 - 1 << 8);
														int playerInternalY = (int) ppos.y - (-2134279851 * mob.current.extent - 1 << 8);
														if (playerY >= actorBaseX && mob.current.extent * -2134279851 <= -2134279851 * localActor.current.extent - (playerY - actorBaseX >> 9) && playerInternalY >= actorBaseY && mob.current.extent * -2134279851 <= localActor.current.extent * -2134279851 - (playerInternalY - actorBaseY >> 9)) {
															ActionRegistry.apply(mob, Placement.defaultTarget.plane != result.entity.plane, 606630488);
															mob.syncMark = -709294901 * client.cycle;
														}
													}
												}
											}

											playerX = PlayerSync.localCount * 1087758653;
											int[] playerlocals = PlayerSync.localIndices;

											for (playerY = 0; playerY < playerX; ++playerY) {
												Player otherPlayer = client.players[playerlocals[playerY]];
												if (otherPlayer != null && client.cycle != otherPlayer.syncMark * 2038055139 && otherPlayer.visible) {
													Coordinates playerPos = otherPlayer.getPosition().position;
													int playerWorldX = (int) playerPos.x - (otherPlayer.getSpan((byte) -55) - 1 << 8);
													int playerWorldY = (int) playerPos.y - (otherPlayer.getSpan((byte) -64) - 1 << 8);
													if (playerWorldX >= actorBaseX && otherPlayer.getSpan((byte) -57) <= localActor.current.extent * -2134279851 - (playerWorldX - actorBaseX >> 9) && playerWorldY >= actorBaseY && otherPlayer.getSpan((byte) -106) <= -2134279851 * localActor.current.extent - (playerWorldY - actorBaseY >> 9)) {
														FrameCallback.update(otherPlayer, Placement.defaultTarget.plane != result.entity.plane, 872375871);
														otherPlayer.syncMark = client.cycle * -709294901;
													}
												}
											}
										}

										// As for players, a marked actor skips the remaining
										// checks for this result.
										if (2038055139 * localActor.syncMark == client.cycle) {
											continue;
										}

										ActionRegistry.apply(localActor, Placement.defaultTarget.plane != result.entity.plane, 606630488);
										localActor.syncMark = -709294901 * client.cycle;
									}
								}

								int z;
								int i;
								int span;
								int color;
								int priority;
								int id;
								SceneHolder holder;
								if (result.entity instanceof SceneObject2) {
									int base = tile.x * 961465569;
									z = tile.y * -173815201;
									i = clickXTile + base;
									span = clickYTile + z;
									// The key packs absolute tile x into bits 0-13, y from bit 14
									// and plane from bit 28, so coordinates must stay below 16384.
									// For x 3200, y 3400 and plane 0, the key is 3200 | 3400 << 14
									// = 55708800.
									holder = (SceneHolder) client.itemPiles.get(i | span << 14 | result.entity.plane << 28);
									if (null != holder) {
										// id counts the entries in the pile and goes with each
										// menu entry, so stacked items in one pile stay distinct.
										id = 0;

										for (TaggedEntry entry = (TaggedEntry) holder.store.first((byte) 0); null != entry; entry = (TaggedEntry) holder.store.stepForward(2123373125)) {
											ObjectDefinition def = (ObjectDefinition) ClientConstants.modelCache.get(-48406585 * entry.key3, 753595588);
											// The name colour comes from the decoration index
											// first, then the highlight colour for mirrored
											// definitions, then the default colour.
											if (def.hasDecoration) {
												color = def.decorationIndex * -1951328255;
											} else if (def.mirrored) {
												color = -426779025 * LoadingController.stateHolder.highlightColor;
											} else {
												color = LoadingController.stateHolder.defaultColor * 1093515045;
											}

											int slot;
											if (client.isSelecting && Placement.defaultTarget.plane == result.entity.plane) {
												ObjectType targetType = (ObjectType) (ActionHandler3.selectionSecondary * -1138738213 != -1 ? ColorSource.renderCache.get(-1138738213 * ActionHandler3.selectionSecondary, -1905427623) : null);
												// The code 17 target entry needs flag bit 1. It is
												// left out only when a target type exists and the
												// object's param for it equals that type's value,
												// which is also the default passed in.
												if (0 != (-856748185 * FieldDecoder2.instanceCount & 1) && (targetType == null || def.getParamInt(ActionHandler3.selectionSecondary * -1138738213, 1875093329 * targetType.intValue, -1835291372) != 1875093329 * targetType.intValue)) {
													MenuActions.addEntry(client.selectedAction, client.playerName + " " + Config.separator + " " + ScreenMode.colourTag(color, -22988) + def.name, CacheEntry2.selectionOwner * -555764949, 17, -1, entry.key3 * -48406585, clickXTile, clickYTile, true, false, id, false, -1323924550);
												}
											}

											if (Placement.defaultTarget.plane == result.entity.plane) {
												String[] options = def.options;

												// Options are walked from last to first. Indices
												// 0..4 map to codes 18..22, index 5 maps to 1004,
												// and any other index keeps code 0; null options add
												// nothing.
												for (priority = options.length - 1; priority >= 0; --priority) {
													if (options[priority] != null) {
														slot = 0;
														int actionId = -1058229845 * client.visibleCount;
														if (0 == priority) {
															slot = 18;
														}

														if (priority == 1) {
															slot = 19;
														}

														if (2 == priority) {
															slot = 20;
														}

														if (priority == 3) {
															slot = 21;
														}

														if (priority == 4) {
															slot = 22;
														}

														if (priority == 5) {
															slot = 1004;
														}

														// Any result other than -1 from getMorphIdAltB
														// replaces the default actionId.
														int morphIndex = def.getMorphIdAltB(priority, 1961083077);
														if (-1 != morphIndex) {
															actionId = morphIndex;
														}

														MenuActions.addEntry(options[priority], ScreenMode.colourTag(color, -23955) + def.name, actionId, slot, -1, entry.key3 * -48406585, clickXTile, clickYTile, true, false, id, false, -1353376734);
													}
												}
											}

											++id;
										}
									}
								}

								if (result.entity instanceof StateTracker) {
									StateTracker sceneObj = (StateTracker) result.entity;
									// The type is looked up by the step value. If the type has a
									// replacement, the resolved variant is used instead; a null
									// variant makes the loop skip this result.
									LocType sceneObjType = (LocType) client.world.getTypes((short) 17043).lookup(sceneObj.getStep((short) -13769), 1739992032);
									if (null != sceneObjType.replacement) {
										sceneObjType = sceneObjType.resolveVariant(TaskQueue.activeSession, TaskQueue.activeSession, 1160548805);
									}

									if (sceneObjType == null) {
										continue;
									}

									if (client.isSelecting && result.entity.plane == Placement.defaultTarget.plane) {
										ObjectType roofColor = (ObjectType) (ActionHandler3.selectionSecondary * -1138738213 != -1 ? ColorSource.renderCache.get(ActionHandler3.selectionSecondary * -1138738213, -1023914778) : null);
										// The code 2 target entry needs flag bit 4 and uses the
										// fixed colour 65535. The param test works as for item
										// piles.
										if ((-856748185 * FieldDecoder2.instanceCount & 4) != 0 && (roofColor == null || sceneObjType.getParam(ActionHandler3.selectionSecondary * -1138738213, 1875093329 * roofColor.intValue, 999194630) != 1875093329 * roofColor.intValue)) {
											MenuActions.addEntry(client.selectedAction, client.playerName + " " + Config.separator + " " + ScreenMode.colourTag(65535, 13959) + sceneObjType.name, CacheEntry2.selectionOwner * -555764949, 2, -1, PlayerSlotWidget.packModelKey(sceneObj, clickXTile, clickYTile, (byte) -12), clickXTile, clickYTile, true, false, sceneObj.hashCode(), false, -846596497);
										}
									}

									if (Placement.defaultTarget.plane == result.entity.plane) {
										String[] options = sceneObjType.actions;
										if (options != null) {
											// Indices 0..3 map to codes 3..6, index 4 to 1001 and
											// index 5 to 1002. An index from indexOf other than -1
											// overrides the default actionId.
											for (i = options.length - 1; i >= 0; --i) {
												if (options[i] != null) {
													span = 0;
													int actionId = -1058229845 * client.visibleCount;
													if (i == 0) {
														span = 3;
													}

													if (i == 1) {
														span = 4;
													}

													if (i == 2) {
														span = 5;
													}

													if (i == 3) {
														span = 6;
													}

													if (4 == i) {
														span = 1001;
													}

													if (i == 5) {
														span = 1002;
													}

													id = sceneObjType.indexOf(i, (byte) 105);
													if (id != -1) {
														actionId = id;
													}

													// Each entry carries a key packed from the location
													// and its tile, with the location's hashCode as the
													// identifier.
													MenuActions.addEntry(options[i], ScreenMode.colourTag(65535, 23780) + sceneObjType.name, actionId, span, -1, PlayerSlotWidget.packModelKey(sceneObj, clickXTile, clickYTile, (byte) -47), clickXTile, clickYTile, true, false, sceneObj.hashCode(), false, -307696369);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xv.u()");
		}
	}

	/**
	 * Empties every bucket of the shared table held by CacheEntry2.
	 */
	static void reset(int ignored) {
		try {
			CacheEntry2.table.clearBuckets(2126611293);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xv.h()");
		}
	}
}
