/*
 * Static helpers for a client: script-op handlers that act on a ScriptContext2, a setter that
 * spreads layout values across static fields of other classes, a message forwarder, and
 * moveTowardsTarget, which does most of the work. moveTowardsTarget walks an actor's queued path
 * from its last entry back. It turns the actor toward the next point, then either jumps there or
 * steps toward it, and reports the movement kind in VarType.clickCount and direction bits in
 * CircularWriter.sharedIndex. The class has no instance fields; all shared state lives in other
 * classes. Every method except applyLayout rethrows RuntimeExceptions through ErrorWrapper.wrap
 * with a per-method tag.
 */
package unnamed;

public class ClientUtil2 {

	ClientUtil2() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xl.<init>(" + ')');
		}
	}

	/**
	 * Runs Channel2.refresh before ObjectDefinition4.copyViewerInfo; only the second call receives
	 * the context.
	 */
	static void initPanel(ScriptContext2 context, int dummy) {
		try {
			Channel2.refresh(-455679614);
			ObjectDefinition4.copyViewerInfo(context, (byte) 26);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xl.ah(" + ')');
		}
	}

	static final void executeIf(ScriptContext2 context, short dummy) {
		try {
			// A set context.active selects the secondary loader, otherwise the primary; entry and
			// group both come from that same loader.
			SlotLoader loader = context.active ? context.secondaryLoader : context.primaryLoader;
			ParamTable2.executeSetFlag(loader.entry, loader.group, context, -1711747);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xl.ep(" + ')');
		}
	}

	public static final int fogDistance = 2816;
	public static final float scaleX = 1.1523438F;
	public static final float scaleY = 0.69921875F;
	public static final int renderDistance = 2816;
	public static final int viewDistance = 2816;
	public static final float zoomFactor = 1.2F;
	public static final int pitchOffset = -60;
	public static final int skyColor = 13156520;
	public static final int maxPitch = -50;
	public static final int minPitch = -50;
	public static final int originIndex = 0;
	public static final int whiteColor = 16777215;
	static final int loadTimeout = 5000;

	/**
	 * Copies each argument into a static field of another class, nulls three cached sprites and
	 * runs BaseDrawable.needsRefresh. Only after all of that does it raise
	 * OverlayPainter.initialized, so the flag goes up once every value it covers has been written.
	 * The dummy argument is not read.
	 */
	public static void initClientState(Alignment alignment, Placement2 placement, int offsetX, int offsetY, int minWidth, int minHeight, int fontIndex, int counter, int instanceCount, int stampCount, int errorCount, int dummy) {
		try {
			TwitchEventHandler.mediaHandler = alignment;
			OverlayPainter.layoutSource = placement;
			OverlayPainter.offsetX = offsetX * -1195070399;
			OverlayPainter.offsetY = offsetY * -1975354479;
			OverlayPainter.minWidth = minWidth * -63384445;
			OverlayPainter.minHeight = minHeight * -798535261;
			LabelWidget.fontIndex = fontIndex * 1707389633;
			GameConstants.counter = counter * -1089719519;
			GameState.instanceCount = instanceCount * -282078177;
			TooltipFrame.cornerSprite = null;
			OverlayPainter.borderSprite = null;
			LineRenderer.texture = null;
			NamedStamp.instanceCount = stampCount * -696228961;
			StringException.errorCount = errorCount * -1113653045;
			BaseDrawable.needsRefresh(-910585885);
			OverlayPainter.initialized = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xl.t(" + ')');
		}
	}

	/**
	 * The read value of pendingX counts the path points left and indexes pathX, pathY and
	 * pathTypes at pendingX - 1. Reaching a point decrements pendingX, and pendingY too while it
	 * is positive. Every exit leaves VarType.clickCount holding a movement kind and
	 * CircularWriter.sharedIndex holding direction bits, or 0 when the actor did not move.
	 */
	static final void moveTowardsTarget(AbstractActor actor, boolean forceWalk, byte dummy) {
		try {
			IntObjectSorter definition = actor.getDefinition(-133732306);
			int currentX;
			int currentZ;
			// With no path left, counter is cleared and the actor is reported idle with no
			// direction bits.
			if (0 == actor.pendingX * 540774833) {
				actor.counter = 0;
				VarType.clickCount = -1246325915 * AssetKindB.idle.id;
				CircularWriter.sharedIndex = 0;
				return;
			} else if (actor.movementState.isActive((byte) 91) && !actor.movementState.isFinished((byte) 54)) {
				ObjectDefinition2 current = actor.movementState.getCurrent(171187576);
				if (-1177825167 * actor.pendingY > 0 && -766728977 * current.spriteAnimation == 0) {
					actor.counter += 910942527;
					VarType.clickCount = AssetKindB.idle.id * -1246325915;
					CircularWriter.sharedIndex = 0;
					return;
				}

				if (-1177825167 * actor.pendingY <= 0 && -1651238579 * current.mapIconId == 0) {
					actor.counter += 910942527;
					VarType.clickCount = AssetKindB.idle.id * -1246325915;
					CircularWriter.sharedIndex = 0;
					return;
				}
			}

			// Each hit-splat slot with a defaultValue other than -1 and a finished channel gets
			// the same stall check. The check runs only when the EffectDefinition it names resets
			// on move and has a sequence id, and it is applied to that sequence's
			// ObjectDefinition2.
			for (int slot = 0; slot < actor.hitSplatSlots.length; ++slot) {
				if (-1010180883 * actor.hitSplatSlots[slot].defaultValue != -1 && actor.hitSplatSlots[slot].channel.isFinished((byte) 57)) {
					EffectDefinition registry = (EffectDefinition) CacheKey.sharedTable.values(-1010180883 * actor.hitSplatSlots[slot].defaultValue, 342099950);
					if (registry.resetsOnMove && -1 != 916695593 * registry.sequenceId) {
						ObjectDefinition2 linked = (ObjectDefinition2) Orientation2.cachedModel.values(916695593 * registry.sequenceId, -1491610407);
						if (actor.pendingY * -1177825167 > 0 && linked.spriteAnimation * -766728977 == 0) {
							actor.counter += 910942527;
							VarType.clickCount = -1246325915 * AssetKindB.idle.id;
							CircularWriter.sharedIndex = 0;
							return;
						}

						if (-1177825167 * actor.pendingY <= 0 && linked.mapIconId * -1651238579 == 0) {
							actor.counter += 910942527;
							VarType.clickCount = AssetKindB.idle.id * -1246325915;
							CircularWriter.sharedIndex = 0;
							return;
						}
					}
				}
			}

			// Coords is a copy of the position; both later branches release it, and every earlier
			// return happens before it exists.
			Coordinates coords = Coordinates.copyOf(actor.getTransform().position);
			currentX = (int) coords.x;
			currentZ = (int) coords.z;
			// A target is its path coordinate * 512 plus the plane value * 256; for example, pathX
			// 3 with plane value 1 gives 1536 + 256 = 1792.
			int targetX = actor.pathX[actor.pendingX * 540774833 - 1] * 512 + actor.getPlaneValue((byte) -76) * 256;
			int targetZ = actor.pathY[actor.pendingX * 540774833 - 1] * 512 + actor.getPlaneValue((byte) -57) * 256;
			// Picks one of eight headings, 2048 apart, from the signs of the x and z differences;
			// for example, x and z both below the target give 10240. When both axes already match,
			// no turn is made.
			if (currentX < targetX) {
				if (currentZ < targetZ) {
					actor.turnToAngle(10240, (byte) -7);
				} else if (currentZ > targetZ) {
					actor.turnToAngle(14336, (byte) -126);
				} else {
					actor.turnToAngle(12288, (byte) -8);
				}
			} else if (currentX > targetX) {
				if (currentZ < targetZ) {
					actor.turnToAngle(6144, (byte) -42);
				} else if (currentZ > targetZ) {
					actor.turnToAngle(2048, (byte) -108);
				} else {
					actor.turnToAngle(4096, (byte) -38);
				}
			} else if (currentZ < targetZ) {
				actor.turnToAngle(8192, (byte) -84);
			} else if (currentZ > targetZ) {
				actor.turnToAngle(0, (byte) -15);
			}

			byte stepType = actor.pathTypes[540774833 * actor.pendingX - 1];
			// Unless forceWalk is set, a gap over 1024 on either axis jumps the actor straight to
			// the target and consumes the point; for example, currentX 0 against targetX 1536
			// jumps.
			if (!forceWalk && (targetX - currentX > 1024 || targetX - currentX < -1024 || targetZ - currentZ > 1024 || targetZ - currentZ < -1024)) {
				actor.teleportTo(targetX, coords.y, targetZ);
				actor.updateTurn(actor.targetRotation * -49484805, false, -2071591856);
				actor.pendingX -= -670034095;
				if (actor.pendingY * -1177825167 > 0) {
					actor.pendingY -= 1962274961;
				}

				VarType.clickCount = -1246325915 * AssetKindB.idle.id;
				CircularWriter.sharedIndex = 0;
				coords.release();
			} else {
				// Base speed is 16, and later checks overwrite earlier ones, so the 8 for a
				// pending turn survives only with few points queued. Smooth movers reach 24 above
				// 2 and 32 above 3 queued points; others reach 24 above 1 and 32 above 2. Neither
				// applies when forceWalk is set.
				int speed = 16;
				boolean smooth = true;
				if (actor instanceof MobActor) {
					smooth = ((MobActor) actor).current.smoothMovement;
				}

				if (smooth) {
					if (-49484805 * actor.targetRotation - actor.pathQueue.value * -247599997 != 0 && -1 == -1378983465 * actor.lastUpdate && actor.energy * -1980826395 != 0) {
						speed = 8;
					}

					if (!forceWalk && 540774833 * actor.pendingX > 2) {
						speed = 24;
					}

					if (!forceWalk && actor.pendingX * 540774833 > 3) {
						speed = 32;
					}
				} else {
					if (!forceWalk && 540774833 * actor.pendingX > 1) {
						speed = 24;
					}

					if (!forceWalk && 540774833 * actor.pendingX > 2) {
						speed = 32;
					}
				}

				// A positive counter with more than one point left forces speed 32 and spends part
				// of counter.
				if (actor.counter * -1425109313 > 0 && actor.pendingX * 540774833 > 1) {
					speed = 32;
					actor.counter -= 910942527;
				}

				// Applied after all the checks above: a fast step type doubles the speed and a
				// slow one halves it, so 32 on a fast step becomes 64 and 16 on a slow step
				// becomes 8.
				if (stepType == AssetKindB.fast.id) {
					speed <<= 1;
				} else if (stepType == AssetKindB.slow.id) {
					speed >>= 1;
				}

				int maxStep;
				int squared;
				// When definition.mapIcon is not -1, speed instead comes from targetHeight, which
				// holds speed shifted left 9 (maxStep = speed << 9). It ramps by a mapIcon-derived
				// amount, capped at maxStep and floored at 0. On the last point it halves, or
				// ramps down, when its square is large against the remaining larger-axis distance,
				// which is also shifted left 9. The final speed is targetHeight >> 9, and at least
				// 1.
				if (-903350449 * definition.mapIcon != -1) {
					maxStep = speed << 9;
					if (540774833 * actor.pendingX == 1) {
						squared = actor.targetHeight * 477911107 * (477911107 * actor.targetHeight);
						int distanceX = ((int) coords.x > targetX ? (int) coords.x - targetX : targetX - (int) coords.x) << 9;
						int distanceZ = ((int) coords.z > targetZ ? (int) coords.z - targetZ : targetZ - (int) coords.z) << 9;
						int distance = distanceX > distanceZ ? distanceX : distanceZ;
						if (squared > distance * (-1806700898 * definition.mapIcon)) {
							actor.targetHeight = 1789441131 * (actor.targetHeight * 477911107 / 2);
						} else if (squared / 2 > distance) {
							actor.targetHeight -= -1703941627 * definition.mapIcon;
							if (477911107 * actor.targetHeight < 0) {
								actor.targetHeight = 0;
							}
						} else if (actor.targetHeight * 477911107 < maxStep) {
							actor.targetHeight += -1703941627 * definition.mapIcon;
							if (477911107 * actor.targetHeight > maxStep) {
								actor.targetHeight = 1789441131 * maxStep;
							}
						}
					} else if (actor.targetHeight * 477911107 < maxStep) {
						actor.targetHeight += definition.mapIcon * -1703941627;
						if (actor.targetHeight * 477911107 > maxStep) {
							actor.targetHeight = maxStep * 1789441131;
						}
					} else if (actor.targetHeight * 477911107 > 0) {
						actor.targetHeight -= definition.mapIcon * -1703941627;
						if (actor.targetHeight * 477911107 < 0) {
							actor.targetHeight = 0;
						}
					}

					speed = 477911107 * actor.targetHeight >> 9;
					if (speed < 1) {
						speed = 1;
					}
				}

				CircularWriter.sharedIndex = 0;
				if (targetX == currentX && currentZ == targetZ) {
					VarType.clickCount = -1246325915 * AssetKindB.idle.id;
				} else {
					// Each axis moves by speed toward the target and is clamped so it never passes
					// it. Each move ORs a direction bit into sharedIndex: 4 for +x, 8 for -x, 1
					// for +z, 2 for -z, so +x with -z gives 6. For example, from x 1700 toward
					// 1792 at speed 128 the step stops at 1792, not 1828.
					if (currentX < targetX) {
						coords.x += (float) speed;
						CircularWriter.sharedIndex = 198974207 * (CircularWriter.sharedIndex * -1505041153 | 4);
						if (coords.x > targetX) {
							coords.x = targetX;
						}
					} else if (currentX > targetX) {
						coords.x -= (float) speed;
						CircularWriter.sharedIndex = 198974207 * (CircularWriter.sharedIndex * -1505041153 | 8);
						if (coords.x < targetX) {
							coords.x = targetX;
						}
					}

					if (currentZ < targetZ) {
						coords.z += (float) speed;
						CircularWriter.sharedIndex = (CircularWriter.sharedIndex * -1505041153 | 1) * 198974207;
						if (coords.z > targetZ) {
							coords.z = targetZ;
						}
					} else if (currentZ > targetZ) {
						coords.z -= (float) speed;
						CircularWriter.sharedIndex = (CircularWriter.sharedIndex * -1505041153 | 2) * 198974207;
						if (coords.z < targetZ) {
							coords.z = targetZ;
						}
					}

					actor.moveTo(coords);
					// Reports the fast kind at speed 32 or more, otherwise the path point's own
					// step type.
					if (speed >= 32) {
						VarType.clickCount = -1246325915 * AssetKindB.fast.id;
					} else {
						VarType.clickCount = stepType * -1246325915;
					}
				}

				// Arrival is tested on the moved coordinates, so the point is consumed in the same
				// call that reaches it.
				if ((int) coords.x == targetX && (int) coords.z == targetZ) {
					actor.pendingX -= -670034095;
					if (-1177825167 * actor.pendingY > 0) {
						actor.pendingY -= 1962274961;
					}
				}

				coords.release();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xl.hd(" + ')');
		}
	}

	static final void pushClientSetting(ScriptContext2 context, int dummy) {
		try {
			// Pre-increments intSp and writes just below the new top, which pushes
			// client.publicChatMode.
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = client.publicChatMode * -1196536155;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xl.afr(" + ')');
		}
	}

	public static void addMessage(int type, String text, byte dummy) {
		try {
			// Hands type and text to ConfigCache.sendEntry, with 0, three fixed strings and null
			// filling the other arguments.
			ConfigCache.sendEntry(type, 0, "", "", "", text, null);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xl.p(" + ')');
		}
	}

	// PoseHandler's op (the tooltip layout: alignment, placement and nine ints popped) calls
	// initClientState under this name (same class, same parameter list).
	public static void applyLayout(Alignment alignment, Placement2 placement, int offsetX, int offsetY, int minWidth, int minHeight, int fontIndex, int counter, int instanceCount, int stampCount, int errorCount, int dummy) {
		initClientState(alignment, placement, offsetX, offsetY, minWidth, minHeight, fontIndex, counter, instanceCount, stampCount, errorCount, dummy);
	}
}
