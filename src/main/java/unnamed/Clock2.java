/*
 * An abstract time source, with createClock choosing the concrete kind, plus static helpers for
 * script and scene code. The readSynced methods all follow one pattern: ask waitNanos for a delay,
 * pause for that long when it is positive, then return readValue for the given time. The static
 * helpers either read and write the int stack of a ScriptContext2, or walk the world's tiles and
 * pass scene entries to ActionMode.queueDestination.
 */
package unnamed;

public abstract class Clock2 {
	abstract long timestampAt(int value);

	/**
	 * Works like readSynced, except that any RuntimeException is rethrown wrapped with a tag for
	 * this method.
	 */
	final int readSyncedCount(long time) {
		try {
			long wait = this.waitNanos(1062125662);
			if (wait > 0L) {
				ThreadUtil.pauseTicks(wait);
			}

			return this.readValue(time);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rn.n(").append(')').toString());
		}
	}

	abstract void setMode(byte mode);

	abstract void advance();

	abstract int readValue(long time);

	/**
	 * Nothing is paused when waitNanos returns zero or a negative value. readSyncedAlt and
	 * readSyncedTime run the same steps.
	 */
	final int readSynced(long time) {
		long wait = this.waitNanos(1062125662);
		if (wait > 0L) {
			ThreadUtil.pauseTicks(wait);
		}

		return this.readValue(time);
	}

	final int readSyncedAlt(long time) {
		long wait = this.waitNanos(1062125662);
		if (wait > 0L) {
			ThreadUtil.pauseTicks(wait);
		}

		return this.readValue(time);
	}

	abstract long currentTime();

	abstract long lastTimestamp();

	abstract int convertTime(long time);

	abstract void pause();

	abstract void flush();

	/**
	 * If building NanoClock throws anything, errors included, this falls back to FrameTimer.
	 */
	public static Clock2 createClock() {
		try {
			return new NanoClock();
		} catch (Throwable e) {
			return new FrameTimer();
		}
	}

	/**
	 * Replaces the key on top of the int stack with the layerValueA of the SceneObjectDef it looks
	 * up. The pointer steps down to read and back up to write, so the stack depth does not change.
	 */
	static final void pushClockField(ScriptContext2 state, int dummy) {
		try {
			SceneObjectDef entry = ItemLoader.lookup(state.intStack[(state.intSp -= 1239022665) * 717927929], (byte) 92);
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = -1428356149 * entry.layerValueA;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rn.sa(").append(')').toString());
		}
	}

	/**
	 * Visits every tile on levels from startLevel to level + 1, capped at 3. For example, level 2
	 * visits levels 2 and 3. If the first path point of Placement.defaultTarget lies in a visited
	 * region (coordinates shifted right by 3, so x 27 is region 3), it visits levels 0 to 3.
	 */
	static void checkTileFlags(int level, int dummy) {
		try {
			SceneRenderer.pendingCount = 0;
			int width = client.world.getWidth((short) 26549);
			int height = client.world.getHeight(328193085);
			SceneRenderer.allocatePending(width, height);
			CollisionMap collisionMap = client.world.getCollisionMap((byte) 0);
			ObjectCache world2 = client.world.getWorld((byte) 30);
			LabelWidget labelWidget = client.world.getLabelWidget((short) 17060);
			int startLevel = level;
			if (Placement.defaultTarget != null) {
				int regionX = Placement.defaultTarget.pathX[0] >> 3;
				int regionY = Placement.defaultTarget.pathY[0] >> 3;
				if (regionX >= 0 && regionX < IntPairTable.visited.length && regionY >= 0 && regionY < IntPairTable.visited[regionX].length && IntPairTable.visited[regionX][regionY]) {
					startLevel = 0;
				}
			}

			for (int x = 0; x < width; ++x) {
				for (int y = 0; y < height; ++y) {
					for (int z = startLevel; z <= level + 1 && z <= 3; ++z) {
						// Levels below level skip the visibility check. The body is empty, so only
						// the calls matter: && stops at the first queueDestination that returns
						// true, trying ground decor, object, wall and wall decor in that order.
						if ((z < level || collisionMap.isTileVisible(level, z, x, y, (short) -1714)) && !ActionMode.queueDestination((StateTracker) world2.getGroundDecor(z, x, y, -1146489453), labelWidget, x, y, -2133470843) && !ActionMode.queueDestination((StateTracker) world2.getObject(z, x, y, client.tileFilter, 2023995019), labelWidget, x, y, -2076120983) && !ActionMode.queueDestination((StateTracker) world2.getWall(z, x, y, (byte) -35), labelWidget, x, y, -1999918778) && !ActionMode.queueDestination((StateTracker) world2.getWallDecor(z, x, y, -881923819), labelWidget, x, y, -1959023501)) {
							;
						}
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rn.d(").append(')').toString());
		}
	}

	abstract int countTicks(long time);

	abstract long waitNanos(int dummy);

	/**
	 * Pushes the canvas width and then the height, so the height ends on top.
	 */
	static final void pushClientState(ScriptContext2 state, int dummy) {
		try {
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = client.canvasWidth * 1235220883;
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 641800047 * client.canvasHeight;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rn.anb(").append(')').toString());
		}
	}

	abstract int elapsedTicks(long time);

	final int readSyncedTime(long time) {
		long wait = this.waitNanos(1062125662);
		if (wait > 0L) {
			ThreadUtil.pauseTicks(wait);
		}

		return this.readValue(time);
	}

	Clock2() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rn.<init>(").append(')').toString());
		}
	}
}
