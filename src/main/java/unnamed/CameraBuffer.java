/*
 * Keeps a byte ring buffer that is filled two bytes at a time, with a running count of free space,
 * next to a set of static script and camera helpers. copyPairs writes successive byte pairs from a
 * source array at writePos, wraps at the buffer end and lowers remaining; the getRemaining methods
 * report that count. The static methods pop arguments from a ScriptContext2 int stack and push
 * results, blend the camera from a start state toward a target over 100 cycles, and take nodes
 * from a shared pool. Fields here are written and read through fixed integer multipliers, so new
 * code touching a field must use the same constants as the existing reads and writes of it.
 */
package unnamed;

public class CameraBuffer {
	/**
	 * Starts at the full buffer capacity in the constructor and drops once per pair written; no
	 * method shown here raises it again.
	 */
	int remaining;
	final int limit;
	byte[] mask;
	byte[] buffer;
	int readPos;
	int writePos;
	int markPos;
	Painter source;
	final AudioMixer mixer;
	final int width;
	final float zoom;

	/**
	 * Bytes are copied in pairs, so an odd length also copies the byte just past offset + length.
	 */
	void copyPairsChecked(byte[] src, int offset, int length, byte dummy) {
		try {
			for (int pos = offset; pos < offset + length; pos += 2) {
				this.buffer[this.writePos * 568613423] = src[pos];
				this.buffer[1 + 568613423 * this.writePos] = src[pos + 1];
				// advance by one pair and wrap around the ring buffer
				this.writePos -= 97887842;
				// The modulo by buffer.length brings writePos back to the start once a pair lands
				// on the last slots, so writes keep cycling through the same array.
				this.writePos = 2098539727 * (568613423 * this.writePos % this.buffer.length);
				this.remaining -= 386556742;
			}

		} catch (RuntimeException e) {
			// Any RuntimeException is rethrown wrapped with a tag string naming this method, the
			// pattern every method in these files follows.
			throw ErrorWrapper.wrap(e, "su.t(" + ')');
		}
	}

	void copyPairs(byte[] src, int offset, int length) {
		for (int pos = offset; pos < offset + length; pos += 2) {
			this.buffer[this.writePos * 568613423] = src[pos];
			this.buffer[1 + 568613423 * this.writePos] = src[pos + 1];
			// advance by one pair and wrap around the ring buffer
			this.writePos -= 97887842;
			this.writePos = 2098539727 * (568613423 * this.writePos % this.buffer.length);
			this.remaining -= 386556742;
		}

	}

	int getRemainingChecked(int dummy) {
		try {
			return 1941408267 * this.remaining;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "su.n(" + ')');
		}
	}

	/**
	 * The two boolean flags are not read here; the mask gets one byte per eight units of width, so
	 * a width of 64 gives an 8-byte mask.
	 */
	CameraBuffer(AudioMixer mixer, Painter source, int bufferSize, float zoom, int width, int limit,
			boolean unusedFlag1, boolean unusedFlag2) {
		try {
			this.mixer = mixer;
			this.source = source;
			this.buffer = new byte[bufferSize];
			this.mask = new byte[width / 8];
			// The free count begins equal to the buffer length, so a new buffer reports bufferSize
			// from getRemaining.
			this.remaining = 193278371 * this.buffer.length;
			this.zoom = zoom;
			this.width = -146737949 * width;
			this.limit = limit * 1731455749;
			this.writePos = 0;
			this.readPos = 0;
			this.markPos = 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "su.<init>(" + ')');
		}
	}

	int getRemaining() {
		return 1941408267 * this.remaining;
	}

	int getRemainingCopy() {
		return 1941408267 * this.remaining;
	}

	/**
	 * Pops a widget id, looks it up and pushes its ambientCount into the same stack slot, so the
	 * stack depth is unchanged.
	 */
	static final void pushFieldValue(ScriptContext2 state, int dummy) {
		try {
			SceneObjectDef widget = ItemLoader.lookup(state.intStack[(state.intSp -= 1239022665) * 717927929], (byte) 47);
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = widget.ambientCount * 1254224115;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "su.si(" + ')');
		}
	}

	/**
	 * Consumes two ints from the stack, reading the slot at the new top and the one above it.
	 */
	static final void drawSceneTile(ScriptContext2 state, short unusedShort) {
		try {
			state.intSp -= -1816921966;
			int x = state.intStack[state.intSp * 717927929];
			int rawY = state.intStack[717927929 * state.intSp + 1];
			// the second value packs two 14-bit coordinates
			SpriteCache.setDisplayMode(x, rawY >> 14 & 16383, rawY & 16383, false, (byte) -67);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "su.ahx(" + ')');
		}
	}

	/**
	 * Called each frame during a transition; progress counts cycles since the transition began,
	 * and once it reaches 100 the final mode and reset values are stored and no blending happens.
	 */
	static final void updateCamera(int cameraFlags, int dummy) {
		try {
			int progress = client.cycle - client.transitionStartCycle * 1004838491;
			if (progress >= 100) {
				// These are the same statics and constants that resetClientState in ConfigIndex
				// sets, so the end of a transition leaves them as a reset would.
				ArrayIterator.typeCount = LayoutEntry.getLayoutMode(-1640963452) * 1043416901;
				ObjectDefinition3.hitCount = 1476949137;
				FlatTileRenderer.cameraX = 1603116895;
				return;
			}

			// cubic ease-out over 100 cycles
			float interpolation = 1.0F - (100 - progress) * (100 - progress) * (100 - progress) / 1000000.0F;

			int angleDiff;
			// Mode 6 takes its target from the shared transform's position and angles; any other
			// mode computes the target through CameraControl.setCamera and then blends the stored
			// results.
			if (LayoutEntry.getLayoutMode(-1572006260) == 6) {
				WorldCoord pos = MapScene.sharedBuffer.getTransform(1165194288).getTranslation(-1405057790);
				Tile2 center = client.world.getBase(1273279609);
				// radians to 16384-unit angles
				CompassMarker.loadCount = ((int) (MapScene.sharedBuffer.getPitch(882092435) * 2607.5945876176133D) & 16383)
						* 2028903323;
				ScriptOpcodeHandlers.pendingCount = ((int) (MapScene.sharedBuffer.getYaw(-16777216) * -2607.5945876176133D)
						& 16383) * -1829176741;
				CameraState.roll = 0;
				// Target zoom is viewportHeight / (4 * tan(fov / 2)), blended from the start zoom
				// by the interpolation factor.
				client.cameraZoom = (int) (Tier2.pendingCount * 826581433 + ((int) (client.viewportHeight * 1114720149
						/ (4.0D * Math.tan(MapScene.sharedBuffer.getFieldOfView(2143279579) / 2.0F)))
						- Tier2.pendingCount * 826581433) * interpolation) * -933165621;
				ClientSync.lastStatus = 1636412895 * (int) (969740461 * Script.startX + (124815955 * pos.tileX
						- -1650867712 * center.x - Script.startX * 969740461) * interpolation);
				ScaledGrid.lastValue = 1124026061 * (int) (-172365035 * TextLayoutEntry.trCount + (-(pos.tileY * 1385495327)
						- -172365035 * TextLayoutEntry.trCount) * interpolation);
				Priority.instanceCount = 397871753 * (int) (-697086055 * ArrayItemIterator.total + (pos.tileZ * -1852661307
						- 1200930304 * center.y - -697086055 * ArrayItemIterator.total) * interpolation);
				// The mask already puts the difference in 0..16383, so only the first test can
				// fire: start 16000 and target 100 give 484, a forward turn of 484 units.
				angleDiff = 869770707 * ScriptOpcodeHandlers.pendingCount - CameraOrigin.startYaw * 1737800327 & 16383;
				// take the shorter way around
				if (angleDiff > 8192) {
					angleDiff -= 16384;
				} else if (angleDiff < -8192) {
					angleDiff += 16384;
				}
			} else {
				// The target zoom is the largest of cameraPitch, cameraFollowHeight shifted right
				// by 8, and shake amplitude slot 4 plus 128 when that shake is enabled.
				int targetZoom = (int) client.cameraPitch;
				if (client.cameraFollowHeight * 1320750875 >> 8 > targetZoom) {
					targetZoom = 1320750875 * client.cameraFollowHeight >> 8;
				}

				if (client.shakeEnabled[4] && 128 + client.shakeAmplitude[4] > targetZoom) {
					targetZoom = client.shakeAmplitude[4] + 128;
				}

				int targetYaw = -564436957 * client.shakeZ + (int) client.cameraYaw & 16383;
				Coordinates coords = Placement.defaultTarget.getLocation().position;
				// The distance argument is (600 + (targetZoom >> 3) * 3) << 2 because + binds
				// tighter than <<; a targetZoom of 256 gives (600 + 96) << 2 = 2784.
				CameraControl.setCamera(PlayerState.lastValue * -858645029,
						HeightCalc.getHeight((int) coords.x, (int) coords.z, 1926870089 * SlotTrigger.sceneLimit,
								-759833206) - 367247095 * client.cameraHeightOffset,
						FieldDefinition.sharedCounter * 593060725, targetZoom, targetYaw,
						600 + (targetZoom >> 3) * 3 << 2, cameraFlags, -1346980720);
				ClientSync.lastStatus = 1636412895 * (int) (969740461 * Script.startX + interpolation * (-639218145 * ClientSync.lastStatus
						- 969740461 * Script.startX));
				ScaledGrid.lastValue = 1124026061 * (int) (-172365035 * TextLayoutEntry.trCount + interpolation * (
						950408709 * ScaledGrid.lastValue - -172365035 * TextLayoutEntry.trCount));
				Priority.instanceCount = 397871753 * (int) (-697086055 * ArrayItemIterator.total + interpolation * (
						Priority.instanceCount * -1246131271 - -697086055 * ArrayItemIterator.total));
				CompassMarker.loadCount = (int) ((CompassMarker.loadCount * -499166573 - ProgressTracker.counter * 1171270667)
						* interpolation + ProgressTracker.counter * 1171270667) * 2028903323;
				// This difference is unmasked, so both corrections apply: start 16000 and target
				// 100 give -15900, and adding 16384 turns it into 484.
				angleDiff = 869770707 * ScriptOpcodeHandlers.pendingCount - 1737800327 * CameraOrigin.startYaw;
				// take the shorter way around
				if (angleDiff > 8192) {
					angleDiff -= 16384;
				} else if (angleDiff < -8192) {
					angleDiff += 16384;
				}
			}

			// Both branches end here: yaw moves from the start yaw by the shortest difference
			// scaled by the interpolation factor.
			ScriptOpcodeHandlers.pendingCount = -1829176741
					* (int) (1737800327 * CameraOrigin.startYaw + angleDiff * interpolation);
			// Start plus a signed difference can fall below 0 or reach 16384, so the result is
			// masked back into 0..16383.
			ScriptOpcodeHandlers.pendingCount = (ScriptOpcodeHandlers.pendingCount * 869770707 & 16383) * -1829176741;
			client.cameraZoom = -933165621
					* (int) (826581433 * Tier2.pendingCount + (1812199395 * client.cameraZoom - 826581433 * Tier2.pendingCount)
							* interpolation);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "su.gd(" + ')');
		}
	}

	/**
	 * Returns whatever peekFirst yields on the shared pool and lowers poolCount; when the pool
	 * yields null a new node is built, so the caller always gets a node.
	 */
	static PooledNode acquirePooled(int dummy) {
		try {
			PooledNode result = (PooledNode) PooledNode.pool.peekFirst((short) 653);
			if (result != null) {
				PooledNode.poolCount -= 1007263943;
				return result;
			} else {
				return new PooledNode();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "su.j(" + ')');
		}
	}

	/** updateCamera as VarBinder calls it (camera mode 2, with the viewport height). */
	static final void update(int cameraFlags, int dummy) {
		updateCamera(cameraFlags, dummy);
	}
}
