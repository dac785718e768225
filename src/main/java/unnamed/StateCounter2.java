/*
 * An AbstractState whose hooks return fixed numbers: readIndex, getIndex and getLength give 0, and
 * readState and readFlag give 1. Every write hook stores its argument into state. The clamp
 * methods put state back to readIndex, which is 0, whenever the value read falls outside 0 to
 * STATE_FOUR. The class also hosts drawPlayerMarkers, which places one marker per qualifying local
 * player through DefinitionSource.spawnHitSplat.
 */
package unnamed;

public class StateCounter2 extends AbstractState {

	public static final int STATE_MAX = 3;
	public static final int STATE_FOUR = 4;
	public static final int STATE_TWO = 2;
	public static final int STATE_ONE = 1;
	public static final int STATE_ZERO = 0;

	public StateCounter2(SceneState scene) {
		super(scene);

	}

	public StateCounter2(int initialValue, SceneState scene) {
		super(initialValue, scene);

	}

	public static void drawPlayerMarkers(int originX, int originY, SceneObjectDef scene, BaseTable table,
			int drawX, int drawY, byte dummy) {
		try {
			int count = PlayerSync.localCount * 1087758653;
			int[] indices = PlayerSync.localIndices;

			for (int i = 0; i < count; ++i) {
				// Indices come from PlayerSync and are looked up in client.players, where a slot
				// may be null.
				Player player = client.players[indices[i]];

				// Players are skipped when they have no model or are flagged visible2. The default
				// target itself is skipped, as is anyone on a different plane from it.
				if (player != null && player.hasModel((byte) 117) && !player.visible2 && player != Placement.defaultTarget
						&& player.plane == Placement.defaultTarget.plane) {
					Coordinates position = player.getTransform().position;
					// Each term is divided by 128 on its own before the subtraction. With
					// position.x 3328 and originX 3200 this gives 26 - 25 = 1; with 3300 it gives
					// 25 - 25 = 0.
					int tileX = (int) position.x / 128 - originX / 128;
					int tileY = (int) position.z / 128 - originY / 128;
					boolean isFriend = false;
					int index = 0;

					for (index = 0; index < -1314218023 * client.friendCount; ++index) {
						FriendEntry friend = client.friends[index];

						// A name match counts as a friend only when the entry's world id test
						// against zero passes.
						if (player.displayName.equals(friend.name) && 0 != 1761252257 * friend.worldId) {
							isFriend = true;
							break;
						}
					}

					boolean friendsChat = false;

					for (index = 0; index < 1502735135 * ChannelMembers.count; ++index) {
						if (player.displayName.equals(ChannelMemberList.members[index].name)) {
							friendsChat = true;
							break;
						}
					}

					boolean sameTeam = false;

					// Same team means the default target and this player both have a non-zero hit
					// count value and the two values are equal; zero on either side never matches.
					if (0 != Placement.defaultTarget.hitCount * 1050310403
							&& player.hitCount * 1050310403 != 0
							&& player.hitCount * 1050310403 == Placement.defaultTarget.hitCount
									* 1050310403) {
						sameTeam = true;
					}

					// A redirect to a solid loc takes priority over every other case and uses
					// marker entry 1. The cache result is cast to LocType, so it must be one.
					if (null != player.animator
							&& player.animator.redirectId * 674438203 != -1
							&& ((LocType) StateSync.cacheRef.get(674438203
									* player.animator.redirectId, 1361535375)).isSolidLoc) {
						DefinitionSource.spawnHitSplat(scene, table, drawX, drawY, tileX, tileY, TimeStateHolder.cacheEntries[1],
								(short) -12033);
					} else {
						// Otherwise the first matching case wins, in this order: ABSOLUTE uses
						// entry 8, FIXED 6, same team 4, busy 7, friend 3, friends chat 5, and
						// anyone else 2.
						if (player.moveMode == ViewMode.ABSOLUTE) {
							DefinitionSource.spawnHitSplat(scene, table, drawX, drawY, tileX, tileY, TimeStateHolder.cacheEntries[8],
									(short) -20801);
						} else if (ViewMode.FIXED == player.moveMode) {
							DefinitionSource.spawnHitSplat(scene, table, drawX, drawY, tileX, tileY, TimeStateHolder.cacheEntries[6],
									(short) -12161);
						} else if (sameTeam) {
							DefinitionSource.spawnHitSplat(scene, table, drawX, drawY, tileX, tileY, TimeStateHolder.cacheEntries[4],
									(short) -30433);
						} else if (player.busy) {
							DefinitionSource.spawnHitSplat(scene, table, drawX, drawY, tileX, tileY, TimeStateHolder.cacheEntries[7],
									(short) 2246);
						} else if (isFriend) {
							DefinitionSource.spawnHitSplat(scene, table, drawX, drawY, tileX, tileY, TimeStateHolder.cacheEntries[3],
									(short) -8159);
						} else if (friendsChat) {
							DefinitionSource.spawnHitSplat(scene, table, drawX, drawY, tileX, tileY, TimeStateHolder.cacheEntries[5],
									(short) -29935);
						} else {
							DefinitionSource.spawnHitSplat(scene, table, drawX, drawY, tileX, tileY, TimeStateHolder.cacheEntries[2],
									(short) -2166);
						}
					}
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amw.e(" + ')');
		}
	}

	@Override
	int readIndex(int dummy) {
		try {
			return 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amw.t(" + ')');
		}
	}

	@Override
	int readState(int key, int dummy) {
		try {
			return 1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amw.n(" + ')');
		}
	}

	@Override
	void writeState(int newValue, byte dummy) {
		try {
			// Every write hook and clamp stores through this same multiplier, and every getter
			// reads through the other one. A new writer or reader must use the same pair.
			state = newValue * -1594538169;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amw.j(" + ')');
		}
	}

	public int getState() {
		return -1318047113 * state;
	}

	public int getStateValue(short dummy) {
		try {
			return -1318047113 * state;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amw.c(" + ')');
		}
	}

	@Override
	int getIndex() {
		return 0;
	}

	@Override
	void writeValue(int newValue) {
		state = newValue * -1594538169;
		return;
	}

	@Override
	int getLength() {
		return 0;
	}

	@Override
	void writeLength(int newValue) {
		state = newValue * -1594538169;
		return;
	}

	public void clampStateByte(byte dummy) {
		try {
			// The range is inclusive, so 4 is kept while 5 or -1 is reset to 0.
			if (state * -1318047113 < 0
					|| -1318047113 * state > STATE_FOUR) {
				state = readIndex(1464016928) * -1594538169;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amw.a(" + ')');
		}
	}

	@Override
	int readFlag(int dummy) {
		return 1;
	}

	public void clampState() {
		if (state * -1318047113 < 0
				|| -1318047113 * state > STATE_FOUR) {
			state = readIndex(-1699475340) * -1594538169;
		}
	}

	public void clampStateAlt() {
		if (state * -1318047113 < 0
				|| -1318047113 * state > STATE_FOUR) {
			state = readIndex(-322346538) * -1594538169;
		}
	}

	public int getStateAlt() {
		return -1318047113 * state;
	}

	/** getStateValue as SceneState.encode calls it. */
	public int getStateShort(short dummy) {
		return getStateValue(dummy);
	}
}
