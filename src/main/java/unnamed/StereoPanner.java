/*
 * Computes a two-channel (left, right) gain pair for an actor relative to the owning SceneLayer's
 * last position, and holds unrelated static script-stack handlers, a config copier and a
 * player-update reader. Each of the five VertexTransformer methods casts obj to ActorController
 * and calls computeGains with its own constants, writing outVec[0] and outVec[1]. Gain fades
 * linearly with distance between two radii, and pan comes from the horizontal bearing widened by
 * distance, then both feed an equal-power split.
 */
package unnamed;

class StereoPanner implements VertexTransformer
{
	StereoPanner(SceneLayer owner) {
		this.owner = owner;
	}

	@Override
	public void applyColors(Object obj, float[] outVec, Object[] params) {
		this.computeGains(obj, outVec, (short) -30504, (short) -9675, -596850722);
	}

	@Override
	public void applyInverse(Object obj, float[] outVec, Object[] params) {
		this.computeGains(obj, outVec, (short) -10709, (short) -29247, -2129141908);
	}

	@Override
	public void applyNormals(Object obj, float[] outVec, Object[] params) {
		this.computeGains(obj, outVec, (short) -15354, (short) -32116, -153466150);
	}

	@Override
	public void applyWithOffset(Object obj, float[] outVec, Object[] params, int index) {
		try {
			this.computeGains(obj, outVec, (short) -27630, (short) -29958, 1019128012);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "el.t(" + ')');
		}
	}

	@Override
	public void applyTransform(Object obj, float[] outVec, Object[] params) {
		this.computeGains(obj, outVec, (short) -3095, (short) -14364, -726769873);
	}

	// Fills outVec with the left and right gains from the distance and bearing between the actor and the owner.
	private void computeGains(Object obj, float[] outVec, short positionArg, short progressArg, int ownerArg) {
		ActorController actor = (ActorController) obj;
		Coordinates position = actor.zoneOf(positionArg);
		// progress acts as the full-volume radius and weight as the radius where gain reaches
		// zero.
		float progress = actor.progressNow(progressArg);
		float weight = actor.getWeight(1770494187);
		Coordinates offset = Coordinates.difference(position, this.owner.getLastPosition(ownerArg));
		float unusedGain = 0.0F;
		float distance = offset.length();

		float gain = 0.0F;
		if (distance <= progress) {
			gain = 1.0F;
		} else {
			// Linear falloff, e.g. progress 100, weight 300, distance 200 gives invRange 1/200 and
			// fade 0.5, while distance 400 gives -0.5, clamped to 0; equal radii make invRange
			// infinite, so fade goes to negative infinity and clamps to 0.
			float invRange = 1.0F / (weight - progress);
			float fade = 1.0F - (distance - progress) * invRange;
			gain = fade;
			if (fade < 0.0D || fade > 1.0D) {
				gain = Math.min(Math.max(fade, 0.0F), 1.0F);
			}
		}

		// 8192 is centre pan, kept when the offset has no x or z component.
		int pan = 8192;
		float panFraction = 0.0F;
		// The two branches differ only in where the listener angle comes from
		// (MapScene.sharedBuffer or ScriptOpcodeHandlers.pendingCount).
		if (6 == ArrayIterator.typeCount * -1860881523) {
			float angle = MapScene.sharedBuffer.getAngle(-16777216);
			if (offset.x != 0.0F || offset.z != 0.0F) {
				// 2607.59… equals 16384 / (2π), turning radians into a 16384-step circle;
				// subtracting 4096 shifts by a quarter turn, and & 16383 wraps the result into
				// 0..16383.
				int bearing = (int) (angle * -1.0F * 2607.5945876176133D) - (int) (Math.atan2((double) offset.x, (double) offset.z) * 2607.5945876176133D) + -4096 & 16383;
				// Folding mirrors the back half onto the front, keeping bearing in 0..8192.
				if (bearing > 8192) {
					bearing = 16384 - bearing;
				}

				int spread;
				// Spread grows linearly from 8192 at distance 0 to 16384 at distance 4096, e.g.
				// distance 2048 gives 12288.
				if (distance <= 0.0F) {
					spread = 8192;
				} else if (distance >= 4096.0F) {
					spread = 16384;
				} else {
					spread = (int) (distance * 8192.0F / 4096.0F + 8192.0F);
				}

				// With spread 8192 pan runs 4096..12288; with spread 16384 it runs 0..16384, e.g.
				// spread 12288 and bearing 8192 give 2048 + 12288 = 14336.
				pan = (16384 - spread >> 1) + bearing * spread / 8192;
			}

			// 6.1035156E-5 is 1/16384, mapping pan onto 0..1.
			panFraction = pan * 6.1035156E-5F;
		} else {
			if (offset.x != 0.0F || 0.0F != offset.z) {
				int bearing = -(869770707 * ScriptOpcodeHandlers.pendingCount)
						- (int) (Math.atan2((double) offset.x, (double) offset.z) * 2607.5945876176133D) + -4096 & 16383;
				if (bearing > 8192) {
					bearing = 16384 - bearing;
				}

				int spread;
				if (distance <= 0.0F) {
					spread = 8192;
				} else if (distance >= 4096.0F) {
					spread = 16384;
				} else {
					spread = (int) (8192.0F + 8192.0F * distance / 4096.0F);
				}

				pan = (bearing * spread / 8192) + (16384 - spread >> 1);
			}

			panFraction = pan * 6.1035156E-5F;
		}

		// Equal-power split: panFraction 0.5 gives 1 on both channels, 1.0 gives left 0 and right
		// √2, all scaled by gain.
		outVec[0] = (float) ((double) gain * (pan < 0 ? 1.0D : Math.sqrt(2.0F * (1.0F - panFraction))));
		outVec[1] = (float) ((double) gain * (pan < 0 ? -1.0D : Math.sqrt(panFraction * 2.0F)));
	}

	final SceneLayer owner;

	/**
	 * Copies twelve FieldDefinition fields into static fields of other classes, each scaled by its
	 * own constant; unused is ignored.
	 */
	public static void applyConfig(FieldDefinition fieldDef, int unused) {
		try {
			WeakRefNode.cacheCount = fieldDef.originX * 1365305337;
			BufferUtils.archiveId = fieldDef.windY * -1931005771;
			SceneState2.lightLevel = fieldDef.windZ * 1247259343;
			PacketBuilder.archiveId = fieldDef.animationX * -495925647;
			Level.pendingCount = fieldDef.speedX * 1287866751;
			ObjectListManager.lastIndex = fieldDef.speedY * -419542141;
			SceneState2.fogDepth = fieldDef.speedZ * 424396347;
			RendererFactory.initState = fieldDef.depthLimit * 970029813;
			ChatState.archiveId = fieldDef.offsetY * 1593252197;
			BaseDrawable.archiveId = fieldDef.offsetZ * 380826591;
			ScriptTable2.archiveId = fieldDef.heightOffset * -1816235399;
			SceneState2.sceneCounter = fieldDef.animationDelay * -1403875095;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "el.n(" + ')');
		}
	}

	static final void pushLocal(ScriptContext2 script, int unused) {
		try {
			// intSp is bumped before the write, so the value lands one below the updated scaled
			// pointer.
			script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = script.extraInts[script.stateSeed * -630179809];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "el.y(" + ')');
		}
	}

	static final void shrinkStack(ScriptContext2 script, byte unused) {
		try {
			script.depth -= 232005975;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "el.au(" + ')');
		}
	}

	static final void invokeScript(ScriptContext2 script, int unused) {
		try {
			// The secondary loader is used while active is set, otherwise the primary.
			SlotLoader frame = script.active ? script.secondaryLoader : script.primaryLoader;
			Region.popRegionArgs(frame.entry, frame.group, script, -1457638363);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "el.em(" + ')');
		}
	}

	static final void pushConstant(ScriptContext2 script, int unused) {
		try {
			script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = NodeTable.Constants.getConstant((byte) 4);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "el.wu(" + ')');
		}
	}

	static final void pushBitwiseAnd(ScriptContext2 script, int unused) {
		try {
			// Lowering intSp exposes two operands; left is the lower, earlier-pushed slot, e.g. 12
			// & 10 pushes 8.
			script.intSp -= -1816921966;
			int left = script.intStack[script.intSp * 717927929];
			int right = script.intStack[1 + 717927929 * script.intSp];
			script.intStack[717927929 * (script.intSp += 1239022665) - 1] = left & right;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "el.acw(" + ')');
		}
	}

	public static String toPlainString(CharSequence sequence, int unused) {
		try {
			long encoded = CharSequenceUtil.encodeBase37(sequence, 16711935);
			String name = ClassLoaderUtil.decodeBase37Name(encoded);
			// The text is round-tripped through the base-37 long; a null decode yields an empty
			// string.
			return name != null ? name : "";
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "el.p(" + ')');
		}
	}

	static final void readEntityUpdates(BitBuffer bitBuf, int unused) {
		try {
			// Each pending player's block starts with resetBitPos and a one-byte flag mask.
			for (int i = 0; i < PlayerSync.pendingCount * -2062664929; ++i) {
				bitBuf.resetBitPos(-718027409);
				int index = PlayerSync.updateIndices[i];
				Player player = client.players[index];
				int mask = bitBuf.readUnsignedByte((byte) 28);
				// Bit 64 adds a second byte into bits 8-15; bit 16384 of that byte adds a third
				// into bits 16-23, e.g. bytes 0x40, 0x40 give 0x4040 and force the third read.
				if (0 != (mask & 64)) {
					mask += bitBuf.readUnsignedByte((byte) 17) << 8;
				}

				if (0 != (mask & 16384)) {
					mask += bitBuf.readUnsignedByte((byte) 54) << 16;
				}

				CacheIterator.decodePlayerUpdate(bitBuf, index, player, mask, 1360934071);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "el.q(" + ')');
		}
	}

	static int sumMatchingWeights(CacheTable table, ItemList entries, int unused) {
		try {
			int sum = 0;

			for (int i = 0; i < entries.size((short) 3553); ++i) {
				ObjectConfig entry = (ObjectConfig) entries.getEntry(i, -2023621345);
				// Only entries passing meetsAnyVarpMinAlt against table add their scaled
				// elevation; an empty list returns 0.
				if (entry.meetsAnyVarpMinAlt(table, -1962948244)) {
					sum += entry.elevation * 755479195;
				}
			}

			return sum;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "el.i(" + ')');
		}
	}

	static final void readMasks(BitBuffer bitBuf, int unused) {
		readEntityUpdates(bitBuf, unused);
	}
}
