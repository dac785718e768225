/*
 * Decodes an update record made of a key, a version and a stream of typed entries, and applies
 * those entries to a ParamTable2 only when the key and version match the table's timestamp and
 * revision. Decoding builds the entry list that the apply methods later walk, so one of the decode
 * methods must run before any apply method. The static helpers are separate: two work on the
 * script stack of a ScriptContext2, one reads per-slot sort keys from a buffer, and one sets up
 * the local player and the other player slots from a bit-packed login block.
 */
package unnamed;

public class EntityUpdate2 {
	static final int KIND_NINE = 9;
	/**
	 * Stored scaled, like key, and compared against table.revision in the apply methods.
	 */
	int version;
	/**
	 * Entries in the order they were decoded; the apply methods call handlePacket on them in this
	 * same order.
	 */
	NodeList2 entries;
	static final int KIND_ONE = 1;
	static final int KIND_SEVEN = 7;
	static final int KIND_THREE = 3;
	static final int KIND_SIX = 6;
	static final int KIND_FIVE = 5;
	/**
	 * Compared against table.timestamp after scaling; a mismatch makes every apply method throw.
	 */
	long key;
	static final int KIND_TWO = 2;
	static final int KIND_EIGHT = 8;
	static final int KIND_FOURTEEN = 14;
	static final int KIND_TEN = 10;
	static final int KIND_ELEVEN = 11;
	static final int KIND_TWELVE = 12;
	static final int KIND_THIRTEEN = 13;
	static final int KIND_FOUR = 4;

	public EntityUpdate2(PacketBuffer buffer) {
		try {
			// key and version are stored scrambled by multiplicative constants
			this.version = 390234791;
			this.entries = new NodeList2();
			this.decode(buffer, -665207885);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "kt.<init>(" + ')');
		}
	}

	/**
	 * Reads the key, the version, then kind bytes until a zero kind ends the list; each kind from
	 * 1 to 14 picks an entry class, and any other nonzero kind throws. Each entry reads its own
	 * payload from the same buffer, so one unknown kind or a bad payload stops decoding of every
	 * entry after it.
	 */
	void decode(PacketBuffer buffer, int dummy) {
		try {
			this.key = buffer.readLong(771973092) * -2605904560685834407L;
			this.version = buffer.readInt(756633324) * -390234791;

			for(int kind = buffer.readUnsignedByte((byte)1); 0 != kind; kind = buffer.readUnsignedByte((byte)31)) {
				AbstractZoomHandler entry;
				if(kind == KIND_THREE) {
					entry = new NamedStamp(this);
				} else if(kind == KIND_ONE) {
					entry = new TextRecord(this);
				} else if(KIND_THIRTEEN == kind) {
					entry = new LabeledStamp(this);
				} else if(kind == KIND_FOUR) {
					entry = new FlagSettings(this);
				} else if(KIND_SIX == kind) {
					entry = new CounterRecord(this);
				} else if(kind == KIND_FIVE) {
					entry = new SearchEntry(this);
				} else if(kind == KIND_TWO) {
					entry = new LevelSettings(this);
				} else if(kind == KIND_SEVEN) {
					entry = new Rectangle2(this);
				} else if(KIND_FOURTEEN == kind) {
					entry = new ToggleFlag(this);
				} else if(KIND_EIGHT == kind) {
					entry = new IntPair(this);
				} else if(kind == KIND_NINE) {
					entry = new TimedCounter(this);
				} else if(KIND_TEN == kind) {
					entry = new LabelSettings(this);
				} else if(kind == KIND_ELEVEN) {
					entry = new QuadRect(this);
				} else {
					if(kind != KIND_TWELVE) {
						throw new RuntimeException("");
					}

					entry = new NameSettings(this);
				}

				// The entry must consume its payload before the next kind byte is read, or the
				// stream goes out of step.
				entry.decode(buffer, 1244735632);
				this.entries.insertBefore(entry, (byte)4);
			}

		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "kt.t(" + ')');
		}
	}

	/**
	 * Both the key and the version must match the table, otherwise nothing is applied and an
	 * exception is thrown. On a match the table's revision is advanced after all entries run.
	 */
	public void apply(ParamTable2 table, int dummy) {
		try {
			if(7207132913774115049L * this.key == 8680138975038147029L * table.timestamp && -1809777943 * this.version == -1294133113 * table.revision) {
				for(AbstractZoomHandler entry = (AbstractZoomHandler)this.entries.first(1257709393); null != entry; entry = (AbstractZoomHandler)this.entries.stepForward(-2018448503)) {
					entry.handlePacket(table, -1956950374);
				}

				table.revision += 1565535543;
			} else {
				throw new RuntimeException("");
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "kt.n(" + ')');
		}
	}

	/**
	 * Same parsing as decode, but exceptions propagate unwrapped.
	 */
	void decodeNoSeed(PacketBuffer buffer) {
		this.key = buffer.readLong(771973092) * -2605904560685834407L;
		this.version = buffer.readInt(-1309975257) * -390234791;

		for(int kind = buffer.readUnsignedByte((byte)79); kind != 0; kind = buffer.readUnsignedByte((byte)92)) {
			AbstractZoomHandler entry;
			if(kind == KIND_THREE) {
				entry = new NamedStamp(this);
			} else if(kind == KIND_ONE) {
				entry = new TextRecord(this);
			} else if(KIND_THIRTEEN == kind) {
				entry = new LabeledStamp(this);
			} else if(kind == KIND_FOUR) {
				entry = new FlagSettings(this);
			} else if(KIND_SIX == kind) {
				entry = new CounterRecord(this);
			} else if(kind == KIND_FIVE) {
				entry = new SearchEntry(this);
			} else if(kind == KIND_TWO) {
				entry = new LevelSettings(this);
			} else if(kind == KIND_SEVEN) {
				entry = new Rectangle2(this);
			} else if(KIND_FOURTEEN == kind) {
				entry = new ToggleFlag(this);
			} else if(KIND_EIGHT == kind) {
				entry = new IntPair(this);
			} else if(kind == KIND_NINE) {
				entry = new TimedCounter(this);
			} else if(KIND_TEN == kind) {
				entry = new LabelSettings(this);
			} else if(kind == KIND_ELEVEN) {
				entry = new QuadRect(this);
			} else {
				if(kind != KIND_TWELVE) {
					throw new RuntimeException("");
				}

				entry = new NameSettings(this);
			}

			entry.decode(buffer, 1545336400);
			this.entries.insertBefore(entry, (byte)-15);
		}

	}

	/**
	 * Same check, entry loop and revision bump as apply, without exception wrapping.
	 */
	public void applyDefault(ParamTable2 table) {
		if(7207132913774115049L * this.key == 8680138975038147029L * table.timestamp && -1809777943 * this.version == -1294133113 * table.revision) {
			for(AbstractZoomHandler entry = (AbstractZoomHandler)this.entries.first(809994607); null != entry; entry = (AbstractZoomHandler)this.entries.stepForward(-2094523524)) {
				entry.handlePacket(table, -143825637);
			}

			table.revision += 1565535543;
		} else {
			throw new RuntimeException("");
		}
	}

	/**
	 * Identical in behaviour to applyDefault.
	 */
	public void applyAlt(ParamTable2 table) {
		if(7207132913774115049L * this.key == 8680138975038147029L * table.timestamp && -1809777943 * this.version == -1294133113 * table.revision) {
			for(AbstractZoomHandler entry = (AbstractZoomHandler)this.entries.first(1593563723); null != entry; entry = (AbstractZoomHandler)this.entries.stepForward(-270931467)) {
				entry.handlePacket(table, 422397129);
			}

			table.revision += 1565535543;
		} else {
			throw new RuntimeException("");
		}
	}

	static final void popAndDispatch(ScriptContext2 state, byte dummy) {
		try {
			// Pops one int by moving intSp down first, then reading the slot it now points at.
			int value = state.intStack[(state.intSp -= 1239022665) * 717927929];
			SceneObjectDef text = ItemLoader.lookup(value, (byte)23);
			// The upper 16 bits of the popped value pick the context; for example 0x00030005
			// shifted right by 16 gives index 3.
			SceneLayer.setStringOperand(text, ModelRef.contexts[value >> 16], state, 219557763);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "kt.ji(" + ')');
		}
	}

	static final void pushClientValue(ScriptContext2 state, short dummy) {
		try {
			// Push pattern: intSp is advanced first, and the value goes into the slot just below
			// the new top.
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = -794452495 * client.statAmount;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "kt.wd(" + ')');
		}
	}

	static void readEntityTable(PacketBuffer buffer, byte dummy) {
		try {
			// Reads one pair per region; both values are read even when the slot has no sprite,
			// which keeps the buffer position in step.
			for(int index = 0; index < 1760550375 * WorldDataLoader.regionCount; ++index) {
				int slot = buffer.readSmart(65280);
				int linked = buffer.readUnsignedShort(656284969);
				// 65535 is the unsigned-short marker for no link and is stored as -1.
				if(65535 == linked) {
					linked = -1;
				}

				if(null != ColorProvider.sprites[slot]) {
					ColorProvider.sprites[slot].sortKey = linked * 1101231097;
				}
			}

		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "kt.j(" + ')');
		}
	}

	static final void applyLayout(ScriptContext2 state, int dummy) {
		try {
			SlotLoader frame;
			// The active flag chooses which loader's entry and group are passed on.
			if(state.active) {
				frame = state.secondaryLoader;
			} else {
				frame = state.primaryLoader;
			}

			ObjectDefinition3.pushStringArg(frame.entry, frame.group, state, -1728856478);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "kt.lu(" + ')');
		}
	}

	static final void initLocalPlayers(BitBuffer buffer, byte dummy) {
		try {
			// The position is read from the start of the bit stream.
			buffer.resetBitPos(456456071);
			int localIndex = -1453744879 * client.localPlayerIndex;
			Player[] players = client.players;
			Player created = new Player(client.world.getPlayerContext((byte)112));
			players[localIndex] = created;
			Placement.defaultTarget = created;
			Player local = created;
			local.index = 1791366607 * localIndex;
			// 30 bits packed as 2 bits of plane, 14 of X and 14 of Y; for example (1 << 28) |
			// (3200 << 14) | 3300 gives plane 1, X 3200 and Y 3300.
			int position = buffer.readBits(30, (byte)-4);
			byte plane = (byte)(position >> 28);
			int worldX = position >> 14 & 16383;
			int worldY = position & 16383;
			Tile2 base = client.world.getBase(1273279609);
			// World coordinates become tile coordinates relative to the region base.
			local.pathX[0] = worldX - 961465569 * base.x;
			local.pathY[0] = worldY - base.y * -173815201;
			// Each tile is 512 units wide, and adding size * 256 centres the player on its
			// footprint; a size-1 player at tile 10 lands at 5376. The current height is kept.
			local.setPosition(local.pathX[0] * 512 + local.getSize((byte)-33) * 256, local.getTransform().position.y, local.pathY[0] * 512 + local.getSize((byte)-36) * 256);
			local.renderLevel = plane;
			local.plane = plane;
			SlotTrigger.sceneLimit = plane * -1552384519;
			// On a bridge tile the player is drawn one level higher than its logical plane.
			if(client.world.getTileFlags((byte)0).isBridge(local.pathX[0], local.pathY[0], (short)16204)) {
				++local.renderLevel;
			}

			// Appearance data cached earlier for this index is applied now that the player object
			// exists.
			if(null != PlayerSync.appearanceBlobs[localIndex]) {
				local.readSlots(PlayerSync.appearanceBlobs[localIndex], -617068398);
			}

			if(null != PlayerSync.cachedBlobs[localIndex]) {
				local.readSlotsUpdate(PlayerSync.cachedBlobs[localIndex], (byte)-23);
			}

			// The local list is reset and localIndex is recorded in it, then its sync flags and
			// the removal count are cleared.
			PlayerSync.localCount = 0;
			PlayerSync.localIndices[(PlayerSync.localCount -= 125633003) * 1087758653 - 1] = localIndex;
			PlayerSync.syncFlags[localIndex] = 0;
			PlayerSync.removalCount = 0;

			// Index 0 is never filled, and the local index is skipped because its position was
			// already read above.
			for(int other = 1; other < 2048; ++other) {
				if(other != localIndex) {
					// 18 bits packed as 2 bits of level, 8 of region X and 8 of region Y, then
					// repacked into the same 28/14 bit layout as the local position.
					int packed = buffer.readBits(18, (byte)-13);
					int level = packed >> 16 & 3;
					int regionX = packed >> 8 & 255;
					int regionY = packed & 255;
					PlayerSlot record = PlayerSync.npcSnapshots[other] = new PlayerSlot();
					record.packedPosition = (regionY + ((level << 28) + (regionX << 14))) * 1856682187;
					record.facing = 0;
					record.interactionTarget = 937036513;
					record.viewMode = ViewMode.defaultMode;
					record.hidden = false;
					PlayerSync.removalIndices[(PlayerSync.removalCount -= 396107679) * 1661387681 - 1] = other;
					PlayerSync.syncFlags[other] = 0;
				}
			}

			// Returns the buffer to byte-based reading once the bit block is done.
			buffer.alignWritePos(874087544);
			if(MapScene.sharedBuffer.getVisibility((byte)-42) == Visibility.NPC) {
				((Npc)MapScene.sharedBuffer.getAttached(470245999)).advanceAnimationTick(838161427);
			}

			PlayMode secondKind = MapScene.sharedBuffer.getPlayMode((byte)30);
			if(PlayMode.SMALL == secondKind) {
				((AnimatedSprite)MapScene.sharedBuffer.getSprite((byte)-22)).advanceFrame((byte)1);
			}

		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "kt.t(" + ')');
		}
	}

}
