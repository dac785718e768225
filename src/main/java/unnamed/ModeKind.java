/*
 * Defines three ModeKind constants, each pairing an index with a count and found by index. Static
 * helpers cover Twitch setup, a damped spring step, an item counter, a flag packet sender and
 * script operations. The lookups scan values(), which builds a new array on each call.
 */
package unnamed;

import com.jagex.twitchtv.TwitchTV;

public class ModeKind {

	/**
	 * MODE_A, MODE_B and MODE_C take indexes 0, 1 and 2 with counts 4, 5 and 6, so findById(1)
	 * returns MODE_B.
	 */
	static final ModeKind MODE_A = new ModeKind(0, 4);
	static final ModeKind MODE_B = new ModeKind(1, 5);
	static final ModeKind MODE_C = new ModeKind(2, 6);
	final int index;
	public final int count;

	static ModeKind[] values() {
		return new ModeKind[]{MODE_A,MODE_B,MODE_C};
	}

	static ModeKind[] valuesCopy() {
		return new ModeKind[]{MODE_A,MODE_B,MODE_C};
	}

	ModeKind(int index, int count) {
		try {
			this.index = index * -2044921785;
			this.count = count * -140412059;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hq.<init>(" + ')');
		}
	}

	/**
	 * Searches values() in order. The first match wins, and an unknown id gives
	 * null.
	 */
	public static ModeKind findById(int id) {
		for ( ModeKind kind : ModeKind.values() ) {
			if (id == kind.index * 258290039) {
				return kind;
			}
		}

		return null;
	}

	/**
	 * Same search as findById.
	 */
	public static ModeKind findByIdAlt(int id) {
		for ( ModeKind kind : ModeKind.values() ) {
			if (id == 258290039 * kind.index) {
				return kind;
			}
		}

		return null;
	}

	/**
	 * Writes each enabled, non-null entry of Resources.libraries through ItemActionHandler, then
	 * creates TwitchTV and initialises it with the cache directory. A CacheIoException while
	 * writing returns 3 before TwitchTV is created. Otherwise the method returns 2, whether or not
	 * initialisation succeeded.
	 */
	static int initTwitch(int dummy) {
		try {
			try {
				for (int i = 0; i < Resources.libraries.length; ++i) {
					if (Resources.libraries[i] != null && Resources.libraryEnabled[i]) {
						ItemActionHandler.getInstance(-802745526).writeEntry(Resources.libraries[i], (byte) -20);
					}
				}
			} catch (CacheIoException e) {
				return 3;
			}

			CanvasWrapper.twitchTv = new TwitchTV();
			int result = CanvasWrapper.twitchTv.InitialiseTTV(CacheFileRecord.getCacheDirectoryPath(1898322797));
			// Zero marks success; any other result is reported as 10 + Config.errorCodeBase +
			// result, so a result of 5 reports errorCodeBase + 15.
			if (result == 0) {
				Resources.twitchReady = true;
			} else {
				VarType.reportError(10 + Config.errorCodeBase + result, new RuntimeException(), 1778857274);
			}

			return 2;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hq.l(" + ')');
		}
	}

	static final void pushHasEntry(ScriptContext2 context, int dummy) {
		try {
			int id = context.intStack[(context.intSp -= 1239022665) * 717927929];
			// Pushes 1 when client.subInterfaces holds an entry for the popped id, and 0
			// otherwise.
			if ((FlagDefinition) client.subInterfaces.get(id) != null) {
				context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 1;
			} else {
				context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 0;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hq.tu(" + ')');
		}
	}

	static final void resetViewState(ScriptContext2 context, int dummy) {
		try {
			WebcamCommands.logout(false, 5126206);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hq.anz(" + ')');
		}
	}

	static final void clearWidgetSprites(SceneObjectDef component, ScriptContext script, ScriptContext2 context, int dummy) {
		try {
			component.sprite = null;
			component.secondarySprite = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hq.is(" + ')');
		}
	}

	public static final void sendPlayerFlagPacket(int index, boolean enabled, int dummy) {
		try {
			// Sends nothing when sceneData is null or index is outside 0 to size - 1. The size
			// byte goes first, then the index, the flag and the name.
			if (null == DefaultFactory.sceneData) {
				;
			} else if (index >= 0 && index < 233946487 * DefaultFactory.sceneData.size) {
				EnumRegistry entry = DefaultFactory.sceneData.entries[index];
				BufferedStreamWriter connection = ModelData3.getActiveWorld((byte) 100);
				PooledRequest packet = PooledRequest.createWithCache(Category2.kind102, connection.sink, -1881588177);
				// Payload size: the string, plus the short index and the flag byte
				packet.nodeCache.writeByte(3 + ScriptOps.lengthPlusOne(entry.name, 264448920), (byte) -74);
				packet.nodeCache.writeShort(index, (byte) -31);
				packet.nodeCache.writeByte(enabled ? 1 : 0, (byte) 41);
				packet.nodeCache.writeCStringChecked(entry.name, -1936289654);
				connection.transferNode(packet, 1444202096);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hq.mq(" + ')');
		}
	}

	public static void applyBounce(float deltaTime, Coordinates position, Matrix42 rotation, Coordinates target, Coordinates velocity, Coordinates stiffness, float damping, float maxDistance, float minDistance, short dummy) {
		try {
			// A target equal to position leaves position and velocity unchanged.
			if (target.sameAs(position)) {
				;
			} else {
				Coordinates origin = Coordinates.of(0.0F, 0.0F, 0.0F);
				Coordinates offset = Coordinates.copy(Coordinates.subtract(target, position));
				offset.rotate(rotation);
				Coordinates localOffset = Coordinates.subtract(offset, origin);
				float distance = localOffset.length();
				// The spring runs only inside the distance band, with stiffness.x not positive
				// infinity and position.x not NaN. Otherwise position snaps to target and velocity
				// is cleared.
				if (Float.POSITIVE_INFINITY != stiffness.x && !Float.isNaN(position.x) && !(distance > maxDistance) && !(distance < minDistance)) {
					// invert is called on the caller's matrix and no result is kept, so any change
					// it makes remains after return.
					rotation.invert();
					Coordinates axisX = Coordinates.of(1.0F, 0.0F, 0.0F);
					Coordinates axisY = Coordinates.of(0.0F, 1.0F, 0.0F);
					Coordinates axisZ = Coordinates.of(0.0F, 0.0F, 1.0F);
					axisX.rotate(rotation);
					axisY.rotate(rotation);
					axisZ.rotate(rotation);
					// Velocity expressed in the rotated axes
					Coordinates localVelocity = Coordinates.copy(Coordinates.of(Coordinates.dot(axisX, velocity), Coordinates.dot(axisY, velocity), Coordinates.dot(axisZ, velocity)));
					Coordinates spring = Coordinates.of(stiffness.x * localOffset.x, stiffness.y * localOffset.y, stiffness.z * localOffset.z);
					// Worked case: stiffness 10 on each axis, local offset (1, 0, 0), zero
					// velocity, deltaTime 0.1 and damping 0.9 give local velocity 10 * 1 * 0.1 *
					// 0.9 = 0.9 along x. Position then moves 0.09 along axisX.
					localVelocity.addScaled(spring, deltaTime);
					localVelocity.multiply(damping);
					Coordinates worldVelocity = Coordinates.scale(axisX, localVelocity.x);
					worldVelocity.addScaled(axisY, localVelocity.y);
					worldVelocity.addScaled(axisZ, localVelocity.z);
					velocity.set(worldVelocity);
					position.add(Coordinates.scale(velocity, deltaTime));
				} else {
					position.set(target);
					velocity.clear();
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hq.t(" + ')');
		}
	}

	/**
	 * Sums Counter2.getAmount over each slot whose definition's mapSceneId, through its
	 * multiplier, equals value. Slots with negative ids are skipped, and a missing container gives
	 * 0.
	 */
	public static int countMatchingItems(int containerId, int value, boolean flag, short dummy) {
		try {
			int total = 0;
			CacheEntry2 container = PacketType.lookup(containerId, flag, 2102481684);
			if (null == container) {
				return total;
			} else {
				for (int slot = 0; slot < container.ids.length; ++slot) {
					if (container.ids[slot] >= 0) {
						ObjectDefinition definition = (ObjectDefinition) ClientConstants.modelCache.get(container.ids[slot], -2074998096);
						if (definition.mapSceneId * -1319014135 == value) {
							total += Counter2.getAmount(containerId, slot, flag, -1949185905);
						}
					}
				}

				return total;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hq.j(" + ')');
		}
	}
}
