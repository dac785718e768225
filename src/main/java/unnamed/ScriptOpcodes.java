/*
 * Holds a FileStore and a 20-entry NodeCache whose purge, expire and clear calls are each made
 * while holding the cache's monitor. Beside that instance state sit static script handlers. They
 * read arguments from a ScriptContext2's int stack and push int or string results back: config
 * params, table values, tile checks and buffer focus. Other handlers set scene scale and vector or
 * a widget's label. The largest part, handleEvent, decodes one zone update from
 * client.serverConnection.cache. It reads every field in wire order and then edits locs, overlays,
 * ground items, tile animations, projectiles, area sounds or tile text.
 */
package unnamed;

public abstract class ScriptOpcodes {
	/**
	 * Set once by the constructor and final, so it stays fixed for the object's life.
	 */
	final FileStore owner;
	/**
	 * Every instance method locks on this cache object for the length of its single cache call;
	 * the constructor creates it with 20.
	 */
	NodeCache buffer;

	/**
	 * This method, trimBuffer, purgeSome, trim, compact and purgeEntries all end in
	 * NodeCache.purgeSome and differ only in the constant passed. Holding the monitor keeps one
	 * purge, expiry or clear made through this object from overlapping another.
	 */
	void flushBuffer() {
		synchronized (this.buffer) {
			this.buffer.purgeSome(-959288970);
		}
	}

	/**
	 * Does the same clear as clearEntries, but a RuntimeException from the cache is rewrapped by
	 * ErrorWrapper.wrap with a label before it propagates. applyDefault reaches the cache through
	 * here.
	 */
	void clearAllEntries(int dummy) {
		try {
			synchronized (this.buffer) {
				this.buffer.clearAll(-1620940714);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tz.t(" + ')');
		}
	}

	/**
	 * Passes amount straight to expireByTime under the lock and rewraps any RuntimeException.
	 * applyIndexed forwards its index here as the amount.
	 */
	void expireEntries(int amount, byte dummy) {
		try {
			synchronized (this.buffer) {
				this.buffer.expireByTime(amount, -440991886);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tz.n(" + ')');
		}
	}

	/**
	 * The wrapping variant of the purge; applyFlag routes through it.
	 */
	void purgeEntries(byte dummy) {
		try {
			synchronized (this.buffer) {
				this.buffer.purgeSome(-76734167);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tz.p(" + ')');
		}
	}

	void trimBuffer() {
		synchronized (this.buffer) {
			this.buffer.purgeSome(-1226991536);
		}
	}

	/**
	 * Same expiry as expireEntries and expireBy, without exception rewrapping.
	 */
	void expireOne(int amount) {
		synchronized (this.buffer) {
			this.buffer.expireByTime(amount, -1767318834);
		}
	}

	void clearEntries() {
		synchronized (this.buffer) {
			this.buffer.clearAll(-1561873032);
		}
	}

	/**
	 * The cache is built before owner is assigned. If NodeCache's constructor throws, the error is
	 * rewrapped and no object is produced.
	 */
	ScriptOpcodes(FileStore owner) {
		try {
			this.buffer = new NodeCache(20);
			this.owner = owner;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tz.<init>(" + ')');
		}
	}

	void expireBy(int amount) {
		synchronized (this.buffer) {
			this.buffer.expireByTime(amount, 290015192);
		}
	}

	void purgeSome() {
		synchronized (this.buffer) {
			this.buffer.purgeSome(-2035721757);
		}
	}

	void trim() {
		synchronized (this.buffer) {
			this.buffer.purgeSome(244304835);
		}
	}

	void compact() {
		synchronized (this.buffer) {
			this.buffer.purgeSome(-1353980003);
		}
	}

	// SceneWidget's names for the sprite-cache steps, as ByteBufferWidget makes them on its queue:
	// flush clears all, evicting an index expires by it, clearing the cache purges some.
	void applyDefault(int dummy) { this.clearAllEntries(dummy); }

	void applyIndexed(int index, byte dummy) { this.expireEntries(index, dummy); }

	void applyFlag(byte dummy) { this.purgeEntries(dummy); }

	/**
	 * Reads a config id and a param id from two adjacent int-stack slots and pushes one result.
	 * The result goes to the object stack when the param's type is a string and to the int stack
	 * otherwise.
	 */
	static void pushConfigValue(ScriptContext2 state, byte dummy) {
		try {
			// Moves the int stack pointer down first, so the slot at the scaled pointer and the
			// one after it hold the two arguments, config id then param id.
			state.intSp -= -1816921966;
			int configId = state.intStack[state.intSp * 717927929];
			int paramId = state.intStack[717927929 * state.intSp + 1];
			ObjectType paramType = (ObjectType) ColorSource.renderCache.lookup(paramId, 1811772361);
			// String params push either the type's own name or the config's value for this param,
			// with that name as the fallback.
			if(paramType.isDefaultType((short) 255)) {
				String defaultText = paramType.name;
				// A config id of -1 means no config object is consulted and the default goes onto
				// the object stack directly.
				if(configId == -1) {
					// Bumping objSp inside the index and subtracting one writes into the slot the
					// bump just opened.
					state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = defaultText;
				} else {
					state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = ((ObjectConfig) ScriptRegistry.pendingQueue.getEntry(configId, 34055911)).getStringParamSafe(paramId, defaultText, 1027292951);
				}
			} else {
				// Integer params follow the same two-way choice, with the type's scaled intValue
				// as the default.
				int defaultValue = 1875093329 * paramType.intValue;
				if(-1 == configId) {
					state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = defaultValue;
				} else {
					state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = ((ObjectConfig) ScriptRegistry.pendingQueue.getEntry(configId, -1536571703)).getIntParamOrDefault(paramId, defaultValue, (short) 21435);
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tz.x(" + ')');
		}
	}

	/**
	 * Reads one packed component id and runs its op through SceneRenderer.runComponentOp, using
	 * the context of the id's group.
	 */
	static final void applyMapOp(ScriptContext2 state, int dummy) {
		try {
			int componentId = state.intStack[(state.intSp -= 1239022665) * 717927929];
			// The group is the id's upper half. For example 0x00230005 >> 16 gives group 35,
			// indexing ModelRef.contexts; the full id still goes to ItemLoader.lookup.
			int groupId = componentId >> 16;
			SceneRenderer.runComponentOp(ItemLoader.lookup(componentId, (byte) -61), ModelRef.contexts[groupId], state, 1285504284);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tz.mm(" + ')');
		}
	}

	/**
	 * Pushes 1 and makes PacketSender.bufferCache the context's input when it exists, else pushes
	 * 0 and leaves input unchanged. setWidgetValue's source cases 0 and 5 later read names from
	 * state.input.
	 */
	static final void pushFocusedBuffer(ScriptContext2 state, byte dummy) {
		try {
			if(null != PacketSender.bufferCache) {
				state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 1;
				state.input = PacketSender.bufferCache;
			} else {
				state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 0;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tz.abo(" + ')');
		}
	}

	/**
	 * Pops one int and treats it as thousandths, so 250 sets a scale of 0.25F on the shared
	 * buffer.
	 */
	static final void setSceneScale(ScriptContext2 state, int dummy) throws FlagReadException {
		try {
			int value = state.intStack[(state.intSp -= 1239022665) * 717927929];
			WidgetRegistry.sharedBuffer.setScale(value / 1000.0F, (byte) -58);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tz.amf(" + ')');
		}
	}

	/**
	 * Reads a table id and a key from two adjacent slots, then pushes the value the config table
	 * returns for that key.
	 */
	static final void pushWorldValue(ScriptContext2 state, int dummy) {
		try {
			state.intSp -= -1816921966;
			int tableId = state.intStack[state.intSp * 717927929];
			int key = state.intStack[1 + 717927929 * state.intSp];
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = client.configTables.getTable(tableId, -1370223333).getValue(key, (byte) 40);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tz.axw(" + ')');
		}
	}

	// The actors' names for hasMatchingEntry (MobActor, Npc: does the open
	// menu hold an entry for this actor's index)
	public static boolean isTracked(int duration, int dummy) {
		return hasMatchingEntry(duration, dummy);
	}

	public static boolean matches(int duration, int dummy) {
		return hasMatchingEntry(duration, dummy);
	}

	/**
	 * Walks MenuActions.entryList from its first node and returns true at the first record whose
	 * scaled slot ItemSorter.isActive accepts and whose scaled long duration equals the argument.
	 * An empty list, or no match, yields false.
	 */
	public static boolean hasMatchingEntry(int duration, int dummy) {
		try {
			for (TimedRecord entry = (TimedRecord) MenuActions.entryList.first(1701508857); null != entry; entry = (TimedRecord) MenuActions.entryList.stepForward(-1823382154)) {
				if(ItemSorter.isActive(382057983 * entry.slot, (byte) 0)) {
					// The int argument is widened to long before comparison, so only durations
					// within int range can match.
					if(duration == 1856775008213551683L * entry.duration) {
						return true;
					}
				}
			}

			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tz.x(" + ')');
		}
	}

	/**
	 * Reads x then y and pushes 1 when the tile's type is 5, otherwise 0.
	 */
	static final void pushTileTypeCheck(ScriptContext2 state, short dummy) {
		try {
			state.intSp -= -1816921966;
			int x = state.intStack[717927929 * state.intSp];
			int y = state.intStack[717927929 * state.intSp + 1];
			// The grid is indexed row first, so y selects the row and x the column.
			int tileType = client.tileGrid[y][x].getType((byte) 66);
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 5 == tileType ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tz.abq(" + ')');
		}
	}

	// Applies one zone update read from the server's inbound buffer.
	static final void handleEvent(EventType type, int dummy) {
		try {
			// Fields are read sequentially from this shared buffer. Each branch must consume
			// exactly its event's bytes in order, even when it later decides to do nothing, or the
			// next event would be read out of alignment.
			BitBuffer buffer = client.serverConnection.cache;
			// Adds an overlay entry with id -1 at the packed tile.
			if(type == EventType.KIND_2) {
				// The byte packs shape in its upper six bits and rotation in the low two. For
				// example 42 gives shape 10 and rotation 2; shape then indexes client.shapeLayers
				// for the layer.
				int shapeInfo = buffer.readUnsignedByteSub128((byte) -1220398584);
				int shape = shapeInfo >> 2;
				int rotation = shapeInfo & 3;
				int layer = client.shapeLayers[shape];
				int position = buffer.readNegatedUnsignedByte((byte) -59);
				// Position packs the tile offset within the zone: bits 4–6 for x and bits 0–2 for
				// y. For example 0x35 gives x offset 3 and y offset 5, each added to the zone's
				// scaled base.
				int x = ConfigTypeResolver.lastValue * 1443738441 + (position >> 4 & 7);
				int y = (position & 7) + ZoneY.value * 1582077107;
				// Out-of-scene tiles are dropped unless the current map mode permits out-of-bounds
				// updates.
				if(!client.world.getMapMode((byte) -103).allowsOutOfBounds(-258518980) && (x < 0 || y < 0 || x >= client.world.getSizeX((short) 4373) || y >= client.world.getSizeY(-202821655))) {
					return;
				}

				ShuffleTables.addOverlayEntry(ZonePlane.value * -457709349, x, y, layer, -1, shape, rotation, 1751810315);
				return;
			}

			// Adds one ground item stack; local coordinates are offset by the world base to get
			// world coordinates for the item store.
			if(type == EventType.KIND_7B) {
				int position = buffer.readUnsignedByteSub128((byte) -1220398584);
				Tile2 base = client.world.getBase(1273279609);
				int localY = (position & 7) + 1582077107 * ZoneY.value;
				int worldY = base.y * -173815201 + localY;
				int localX = ConfigTypeResolver.lastValue * 1443738441 + (position >> 4 & 7);
				int worldX = localX + 961465569 * base.x;
				int ownerIndex = buffer.readUnsignedShortByteOffset((byte) 1148497881);
				int itemId = buffer.readUnsignedShortAlt((short) 26651);
				int quantity = buffer.readUnsignedShortByteOffset((byte) 1402472968);
				// A drop whose owner index equals the local player's scaled index is ignored.
				if(-1453744879 * client.localPlayerIndex != ownerIndex) {
					boolean inScene = localX >= 0 && localY >= 0 && localX < client.world.getSizeX((short) 11216) && localY < client.world.getSizeY(-476995539);
					// The item is stored whenever the map mode allows out-of-bounds tiles, but
					// placeLocation is only called for tiles inside the scene.
					if(inScene || client.world.getMapMode((byte) -7).allowsOutOfBounds(-94213487)) {
						GroundItems.addGroundItem(ZonePlane.value * -457709349, worldX, worldY, new TaggedEntry(itemId, quantity), (byte) -70);
						if(inScene) {
							TileCoord.placeLocation(ZonePlane.value * -457709349, localX, localY, (byte) -108);
						}
					}
				}

				return;
			}

			// Changes the quantity of an existing ground item from oldQuantity to newQuantity. It
			// does nothing when there are no piles or no pile at this tile.
			if(type == EventType.KIND_7C) {
				int position = buffer.readUnsignedByte((byte) 13);
				Tile2 base = client.world.getBase(1273279609);
				int localY = (position & 7) + 1582077107 * ZoneY.value;
				int worldY = -173815201 * base.y + localY;
				int localX = 1443738441 * ConfigTypeResolver.lastValue + (position >> 4 & 7);
				int worldX = base.x * 961465569 + localX;
				int itemId = buffer.readUnsignedShort(623593072);
				int oldQuantity = buffer.readUnsignedShort(-98104615);
				int newQuantity = buffer.readUnsignedShort(328401279);
				if(client.itemPiles != null) {
					// Pile key packs world x into the low 14 bits, world y into the next 14 and
					// the plane from bit 28 up. Plane 1, y 3200, x 3222 gives
					// (1<<28)|(3200<<14)|3222.
					SceneHolder pile = (SceneHolder) client.itemPiles.get(ZonePlane.value * -457709349 << 28 | worldY << 14 | worldX);
					if(null != pile) {
						// Only the first entry matching both item id and old count is changed. It
						// is unlinked and then re-added through addGroundItem with the new count.
						for (TaggedEntry entry = (TaggedEntry) pile.store.first(1022467876); null != entry; entry = (TaggedEntry) pile.store.stepForward(1070610295)) {
							if(entry.key3 * -48406585 == itemId && oldQuantity == entry.count * -459162289) {
								entry.unlinkChecked(-1948567511);
								entry.count = newQuantity * 552024495;
								GroundItems.addGroundItem(ZonePlane.value * -457709349, worldX, worldY, entry, (byte) -121);
								break;
							}
						}

						if(localX >= 0 && localY >= 0 && localX < client.world.getSizeX((short) 28965) && localY < client.world.getSizeY(925431184)) {
							TileCoord.placeLocation(ZonePlane.value * -457709349, localX, localY, (byte) -7);
						}
						return;
					}
				}

				return;
			}

			// Plays an area sound at the tile, but only if the player is close enough to hear it.
			if(EventType.KIND_8 == type) {
				int position = buffer.readUnsignedByte((byte) 27);
				int x = 1443738441 * ConfigTypeResolver.lastValue + (position >> 4 & 7);
				int y = (position & 7) + ZoneY.value * 1582077107;
				int soundId = buffer.readUnsignedShort(-737002701);
				// 65535 on the wire stands for no sound and becomes -1.
				if(soundId == 65535) {
					soundId = -1;
				}

				int settings = buffer.readUnsignedByte((byte) 58);
				// The settings byte holds range in bits 4–7 and type in bits 0–2; 0x53 gives range
				// 5 and type 3.
				int range = settings >> 4 & 15;
				int soundType = settings & 7;
				int delay = buffer.readUnsignedByte((byte) 6);
				int loops = buffer.readUnsignedByte((byte) 113);
				int variant = buffer.readUnsignedShort(154331188);
				// This check comes after all fields have been read, so the buffer is already past
				// this event when it returns.
				if(client.world.getMapMode((byte) -102) == MapMode.DISABLED) {
					return;
				}

				if(x >= 0 && y >= 0 && x < client.world.getSizeX((short) 5196) && y < client.world.getSizeY(148221239)) {
					// The player's first path point must lie within range+1 tiles on both axes.
					// With range 3 and x 20, pathX[0] must be 16 to 24.
					int distance = 1 + range;
					if(Placement.defaultTarget.pathX[0] >= x - distance && Placement.defaultTarget.pathX[0] <= x + distance && Placement.defaultTarget.pathY[0] >= y - distance && Placement.defaultTarget.pathY[0] <= y + distance) {
						// Tile coordinates shift left by 9 into fine units (tile 20 becomes
						// 10240), and range is scaled the same way for the sound radius.
						Coordinates origin = new Coordinates(x << 9, 0.0F, y << 9);
						int plane = ZonePlane.value * -457709349;
						ScriptOps4.cache.spawnEffect(ScreenMode.AREA, soundId, soundType, loops, TypeKind.KIND_2.getTypeBitsWith(-1560776500), SizeMode.DEFAULT, 0.0F, range << 9, origin, plane, variant, delay, 1564372012);
					}
				}

				return;
			}

			// Adds a ground item stack as the item-add branch above does, but without an owner
			// check; quantity precedes position in this layout.
			if(type == EventType.KIND_5) {
				int quantity = buffer.readUnsignedShort(-1393789954);
				int position = buffer.readByteComplementUnsigned(-768316533);
				Tile2 base = client.world.getBase(1273279609);
				int localY = ZoneY.value * 1582077107 + (position & 7);
				int worldY = base.y * -173815201 + localY;
				int localX = ConfigTypeResolver.lastValue * 1443738441 + (position >> 4 & 7);
				int worldX = base.x * 961465569 + localX;
				int itemId = buffer.readUnsignedShort(-298808926);
				boolean inScene = localX >= 0 && localY >= 0 && localX < client.world.getSizeX((short) 24948) && localY < client.world.getSizeY(2016423593);
				if(inScene || client.world.getMapMode((byte) -59).allowsOutOfBounds(-1544252217)) {
					GroundItems.addGroundItem(-457709349 * ZonePlane.value, worldX, worldY, new TaggedEntry(itemId, quantity), (byte) -121);
					if(inScene) {
						TileCoord.placeLocation(-457709349 * ZonePlane.value, localX, localY, (byte) -78);
					}
				}

				return;
			}

			// Builds a projectile between two tiles and inserts it into client.projectiles.
			if(type == EventType.KIND_18) {
				int position = buffer.readUnsignedByte((byte) 31);
				// Bit 7 is a flag, bits 3–5 the x offset and bits 0–2 the y offset. For example
				// 0x9D sets the flag with offsets x 3 and y 5; the end tile is the start plus two
				// signed bytes.
				boolean flagged = (position & 128) != 0;
				int startX = ConfigTypeResolver.lastValue * 1443738441 + (position >> 3 & 7);
				int startY = (position & 7) + 1582077107 * ZoneY.value;
				int endX = startX + buffer.readByte(-2107726397);
				int endY = startY + buffer.readByte(-1302304054);
				int targetIndex = buffer.readSignedShortBE(-1973114277);
				int graphicId = buffer.readUnsignedShort(349785695);
				// Heights arrive as bytes times 4 and are shifted left by 2 again below, so a byte
				// of 10 becomes 160.
				int startHeight = buffer.readUnsignedByte((byte) 118) * 4;
				int endHeight = buffer.readUnsignedByte((byte) 18) * 4;
				int startDelay = buffer.readUnsignedShort(-1791539697);
				int endDelay = buffer.readUnsignedShort(-439171776);
				int slope = buffer.readUnsignedByte((byte) 86);
				int startOffset = buffer.readUnsignedShort(-1715442419);
				int sourceIndex = buffer.readSignedShortBE(1841340637);
				// A slope byte of 255 is turned into -1.
				if(255 == slope) {
					slope = -1;
				}

				if(client.world.getMapMode((byte) -60) == MapMode.DISABLED) {
					return;
				}

				// Both endpoints must be in the scene and the graphic id must not be 65535.
				if(startX >= 0 && startY >= 0 && startX < client.world.getSizeX((short) 9933) && startY < client.world.getSizeY(995722328) && endX >= 0 && endY >= 0 && endX < client.world.getSizeX((short) 19234) && endY < client.world.getSizeY(1056215627) && 65535 != graphicId) {
					// 512 * tile + 256 is the tile's centre in fine units; tile 10 gives 5376.
					int fromX = 512 * startX + 256;
					int fromY = 256 + 512 * startY;
					int toX = endX * 512 + 256;
					int toY = 512 * endY + 256;
					int fromHeight = startHeight << 2;
					int toHeight = endHeight << 2;
					MobileEntity projectile = new MobileEntity(client.world.getScene((byte) 60), graphicId, ZonePlane.value * -457709349, ZonePlane.value * -457709349, fromX, fromY, fromHeight, client.cycle + startDelay, client.cycle + endDelay, slope, startOffset << 2, 0, targetIndex, toHeight, flagged, -1, sourceIndex);
					// The target height is the ground height at the destination minus the end
					// height; the start cycle is the current cycle plus startDelay.
					projectile.launchTo(toX, toY, HeightCalc.getHeight(toX, toY, -457709349 * ZonePlane.value, -759833206) - toHeight, startDelay + client.cycle, -981034789);
					client.projectiles.insertBefore(new PanelBinder(projectile), (byte) -90);
				}

				return;
			}

			// Removes the first ground item with this id at the tile, then unlinks the whole pile
			// once its store is empty.
			if(EventType.KIND_3 == type) {
				int position = buffer.readByteComplementUnsigned(2051518750);
				Tile2 base = client.world.getBase(1273279609);
				int localY = 1582077107 * ZoneY.value + (position & 7);
				int worldY = localY + base.y * -173815201;
				int localX = (position >> 4 & 7) + 1443738441 * ConfigTypeResolver.lastValue;
				int worldX = localX + base.x * 961465569;
				int itemId = buffer.readUnsignedShort(-1912160999);
				SceneHolder pile = (SceneHolder) client.itemPiles.get(ZonePlane.value * -457709349 << 28 | worldY << 14 | worldX);
				if(null != pile) {
					for (TaggedEntry entry = (TaggedEntry) pile.store.first(1587826451); entry != null; entry = (TaggedEntry) pile.store.stepForward(1953601592)) {
						if(-48406585 * entry.key3 == itemId) {
							entry.unlinkChecked(-142507785);
							break;
						}
					}

					if(pile.store.isEmptyList((byte) -98)) {
						pile.unlinkChecked(-2058941656);
					}

					// The tile location is refreshed only when the tile is inside the scene, after
					// the pile is changed.
					if(localX >= 0 && localY >= 0 && localX < client.world.getSizeX((short) 13890) && localY < client.world.getSizeY(1038753764)) {
						TileCoord.placeLocation(-457709349 * ZonePlane.value, localX, localY, (byte) -54);
					}
					return;
				}

				return;
			}

			// Starts or stops a tile animation, kept in client.tileAnimations under key x << 16 |
			// y.
			if(EventType.KIND_10 == type) {
				int position = buffer.readUnsignedByte((byte) 71);
				int x = ConfigTypeResolver.lastValue * 1443738441 + (position >> 4 & 7);
				int y = (position & 7) + ZoneY.value * 1582077107;
				int animationId = buffer.readUnsignedShort(-1783425158);
				if(65535 == animationId) {
					animationId = -1;
				}

				int heightOffset = buffer.readUnsignedShort(-1905961445);
				int delay = buffer.readUnsignedShort(-61208222);
				int loops = buffer.readUnsignedByte((byte) 122);
				int variant = buffer.readSignedShortBE(1844786865);
				if(client.world.getMapMode((byte) -58) == MapMode.DISABLED) {
					return;
				}

				if(x >= 0 && y >= 0 && x < client.world.getSizeX((short) 8835) && y < client.world.getSizeY(533717449)) {
					// Id -1 stops and unlinks any animation already stored for the tile.
					if(animationId == -1) {
						StateHolder holder = (StateHolder) client.tileAnimations.lookup(x << 16 | y);
						if(null != holder) {
							holder.context.stop(-109967528);
							holder.unlink(-835420073);
						}
					} else {
						int fineX = x * 512 + 256;
						int fineY = 256 + y * 512;
						int renderPlane = ZonePlane.value * -457709349;
						// On a bridge tile below plane 3, rendering uses the plane above while the
						// actor still keeps the zone plane.
						if(renderPlane < 3 && client.world.getTileFlags((byte) 0).isBridge(x, y, (short) 9800)) {
							++renderPlane;
						}

						// The actor's height is the ground height at the tile centre minus the
						// read offset.
						AnimatedActor actor = new AnimatedActor(client.world.getScene((byte) 40), animationId, delay, -457709349 * ZonePlane.value, renderPlane, fineX, HeightCalc.getHeight(fineX, fineY, -457709349 * ZonePlane.value, -759833206) - heightOffset, fineY, x, x, y, y, loops, false, variant);
						client.tileAnimations.insertNode(new StateHolder(actor), x << 16 | y);
					}
				}

				return;
			}

			// Adds a loc, optionally with custom model ids, recolours and retextures.
			if(type == EventType.KIND_NEG1B) {
				int flags = buffer.readUnsignedByte((byte) 17);
				int shape = buffer.readUnsignedByteSub128((byte) -1220398584) >> 2;
				int layer = client.shapeLayers[shape];
				int locId = buffer.readUnsignedShortLEByteOffset(2057655606);
				int position = buffer.readUnsignedByteSub128((byte) -1220398584);
				int x = (position >> 4 & 7) + 1443738441 * ConfigTypeResolver.lastValue;
				int y = ZoneY.value * 1582077107 + (position & 7);
				// layer was already taken from the shape as read, before the KIND_ELEVEN id is
				// replaced by the KIND_TEN id.
				if(shape == 1922173025 * Category4.KIND_ELEVEN.id) {
					shape = Category4.KIND_TEN.id * 1922173025;
				}

				// Flag bit 0 adds the loc with no customisation. Otherwise bits 1, 2 and 3 each
				// announce a count byte followed by that many ints or unsigned shorts, read in
				// that order.
				if((flags & 1) == 1) {
					FeatureFlags.addLoc(-457709349 * ZonePlane.value, x, y, layer, locId, shape, null, (byte) -92);
				} else {
					int[] models = null;
					if(2 == (flags & 2)) {
						int count = buffer.readUnsignedByte((byte) 99);
						models = new int[count];

						for (int index = 0; index < count; ++index) {
							models[index] = buffer.readInt(-22323475);
						}
					}

					short[] recolors = null;
					if(4 == (flags & 4)) {
						int count = buffer.readUnsignedByte((byte) 94);
						recolors = new short[count];

						for (int index = 0; index < count; ++index) {
							recolors[index] = (short) buffer.readUnsignedShort(77673412);
						}
					}

					short[] retextures = null;
					if(8 == (flags & 8)) {
						int count = buffer.readUnsignedByte((byte) 14);
						retextures = new short[count];

						for (int index = 0; index < count; ++index) {
							retextures[index] = (short) buffer.readUnsignedShort(-578640951);
						}
					}

					FeatureFlags.addLoc(-457709349 * ZonePlane.value, x, y, layer, locId, shape, new BufferFactory(OverlayEntry.stamp * -7985598547616118417L, models, recolors, retextures), (byte) -12);
					// The stamp advances after each custom loc, so the next one is built with a
					// different scaled stamp.
					OverlayEntry.stamp += -2518968052528826993L;
				}

				return;
			}

			// Adds a projectile on a grid twice as fine as the tile grid. Offsets are 4 bits,
			// bounds are twice the scene size, and coordinates are scaled by 256 rather than 512,
			// so half-tile 21 gives 5376, the same point as tile 10's centre.
			if(type == EventType.KIND_21) {
				int position = buffer.readUnsignedByte((byte) 110);
				int startX = -1407490414 * ConfigTypeResolver.lastValue + (position >> 4 & 15);
				int startY = ZoneY.value * -1130813082 + (position & 15);
				int settings = buffer.readUnsignedByte((byte) 127);
				boolean flagged = (settings & 1) != 0;
				boolean packed = 0 != (settings & 2);
				// When bit 1 of settings is set, the remaining upper bits become extra, and the
				// start height is read as a signed byte (200 becomes -56) instead of being
				// multiplied by 4.
				int extra = packed ? settings >> 2 : -1;
				int endX = startX + buffer.readByte(-1199948285);
				int endY = startY + buffer.readByte(-1989305229);
				int targetIndex = buffer.readSignedShortBE(470871239);
				int sourceIndex = buffer.readSignedShortBE(-60966838);
				int graphicId = buffer.readUnsignedShort(-2144429240);
				int rawStartHeight = buffer.readUnsignedByte((byte) 104);
				int startHeight;
				if(packed) {
					startHeight = (byte) rawStartHeight;
				} else {
					startHeight = rawStartHeight * 4;
				}

				int endHeight = buffer.readUnsignedByte((byte) 2) * 4;
				int startDelay = buffer.readUnsignedShort(-715767551);
				int endDelay = buffer.readUnsignedShort(-1592544376);
				int slope = buffer.readUnsignedByte((byte) 37);
				int startOffset = buffer.readUnsignedShort(719141808);
				if(255 == slope) {
					slope = -1;
				}

				// This last short is read before the map-mode check so the buffer stays aligned on
				// a disabled map.
				int extraIndex = buffer.readSignedShortBE(-232212453);
				if(client.world.getMapMode((byte) -65) == MapMode.DISABLED) {
					return;
				}

				if(startX >= 0 && startY >= 0 && startX < 2 * client.world.getSizeX((short) 21672) && startY < 2 * client.world.getSizeY(992532573) && endX >= 0 && endY >= 0 && endX < 2 * client.world.getSizeX((short) 4303) && endY < 2 * client.world.getSizeY(878861586) && 65535 != graphicId) {
					ColorSourceHelper.addProjectile(graphicId, targetIndex, sourceIndex, extra, startHeight << 2, endHeight << 2, 256 * startX, 256 * startY, 256 * endX, 256 * endY, startDelay, endDelay, slope, startOffset << 2, flagged, extraIndex, (byte) -67);
				}

				return;
			}

			// Applies a loc with its shape, rotation, id and data byte at the zone tile through
			// LocTemplate.applyLocsAtTile.
			if(EventType.KIND_7 == type) {
				int locId = buffer.readUnsignedShortLEByteOffset(2080471574);
				int locData = buffer.readUnsignedByteSub128((byte) -1220398584);
				int shapeInfo = buffer.readByteComplementUnsigned(-1006329991);
				int shape = shapeInfo >> 2;
				int rotation = shapeInfo & 3;
				int layer = client.shapeLayers[shape];
				int position = buffer.readUnsignedByteSub128((byte) -1220398584);
				int x = (position >> 4 & 7) + 1443738441 * ConfigTypeResolver.lastValue;
				int y = (position & 7) + ZoneY.value * 1582077107;
				if(client.world.getMapMode((byte) -86) == MapMode.DISABLED) {
					return;
				}

				LocTemplate.applyLocsAtTile(-457709349 * ZonePlane.value, x, y, layer, shape, rotation, locId, locData, 1590520992);
				return;
			}

			// Sets the state of a loc type looked up by a 4-byte index.
			if(type == EventType.KIND_5B) {
				int locIndex = buffer.readInt(-684708941);
				int state = buffer.readUnsignedByte((byte) 55);
				((LocType) client.world.getLocTypes((short) 10580).lookup(locIndex, -583966095)).setState(state, -330715811);
				return;
			}

			// Like the overlay branch at the top, but with a real overlay id read first and
			// negated bytes for shape and position.
			if(type == EventType.KIND_6) {
				int overlayId = buffer.readUnsignedShortLEByteOffset(-1854729195);
				int shapeInfo = buffer.readNegatedUnsignedByte((byte) 4);
				int shape = shapeInfo >> 2;
				int rotation = shapeInfo & 3;
				int layer = client.shapeLayers[shape];
				int position = buffer.readNegatedUnsignedByte((byte) -21);
				int x = (position >> 4 & 7) + 1443738441 * ConfigTypeResolver.lastValue;
				int y = (position & 7) + ZoneY.value * 1582077107;
				if(!client.world.getMapMode((byte) -82).allowsOutOfBounds(-431578029) && (x < 0 || y < 0 || x >= client.world.getSizeX((short) 11338) || y >= client.world.getSizeY(987621770))) {
					return;
				}

				ShuffleTables.addOverlayEntry(-457709349 * ZonePlane.value, x, y, layer, overlayId, shape, rotation, 1601048355);
				return;
			}

			// Shows text on a tile; the first byte is read only to move the buffer past it.
			if(EventType.KIND_NEG1 == type) {
				buffer.readUnsignedByte((byte) 41);
				int position = buffer.readUnsignedByte((byte) 57);
				int x = (position >> 4 & 7) + 1443738441 * ConfigTypeResolver.lastValue;
				int y = (position & 7) + 1582077107 * ZoneY.value;
				int value = buffer.readUnsignedShort(-1919740921);
				int color = buffer.readUnsignedByte((byte) 62);
				// Duration is a 3-byte unsigned value; the text ends at its terminator.
				int duration = buffer.readUnsignedMedium(542294506);
				String text = buffer.readCString(1377424130);
				if(client.world.getMapMode((byte) -96) == MapMode.DISABLED) {
					return;
				}

				DateConfig.showTileText(ZonePlane.value * -457709349, x, y, color, value, duration, text, 2022950745);
				return;
			}

			// Same area sound as the earlier sound branch, plus a trailing byte that chooses the
			// type bits.
			if(type == EventType.KIND_9) {
				int position = buffer.readUnsignedByte((byte) 46);
				int x = 1443738441 * ConfigTypeResolver.lastValue + (position >> 4 & 7);
				int y = (position & 7) + ZoneY.value * 1582077107;
				int soundId = buffer.readUnsignedShort(-39056678);
				if(65535 == soundId) {
					soundId = -1;
				}

				int settings = buffer.readUnsignedByte((byte) 62);
				int range = settings >> 4 & 15;
				int soundType = settings & 7;
				int delay = buffer.readUnsignedByte((byte) 86);
				int loops = buffer.readUnsignedByte((byte) 43);
				int variant = buffer.readUnsignedShort(-843462992);
				boolean secondary = buffer.readUnsignedByte((byte) 58) == 1;
				if(client.world.getMapMode((byte) -57) == MapMode.DISABLED) {
					return;
				}

				if(x >= 0 && y >= 0 && x < client.world.getSizeX((short) 13245) && y < client.world.getSizeY(-453407764)) {
					int distance = 1 + range;
					if(Placement.defaultTarget.pathX[0] >= x - distance && Placement.defaultTarget.pathX[0] <= x + distance && Placement.defaultTarget.pathY[0] >= y - distance && Placement.defaultTarget.pathY[0] <= y + distance) {
						Coordinates origin = new Coordinates(x << 9, 0.0F, y << 9);
						int plane = ZonePlane.value * -457709349;
						// A trailing byte of 1 selects KIND_7's type bits, and any other value
						// selects KIND_2's.
						int shaderId = secondary ? TypeKind.KIND_7.getTypeBitsWith(-1560776500) : TypeKind.KIND_2.getTypeBitsWith(-1560776500);
						ScriptOps4.cache.spawnEffect(ScreenMode.AREA, soundId, soundType, loops, shaderId, SizeMode.DEFAULT, 0.0F, range << 9, origin, plane, variant, delay, -1099653745);
					}
				}

				return;
			}

			// Any event type no branch handles is reported with its name, and
			// WebcamCommands.logout(false) is then called.
			VarType.reportError("" + type, new RuntimeException(), 2049603010);
			WebcamCommands.logout(false, 5126206);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tz.ja(" + ')');
		}
	}

	// The packet handler's name for handleEvent.
	static final void processSceneUpdate(EventType type, int dummy) { handleEvent(type, dummy); }

	/**
	 * Reads a value and a scale, and applies the value to all three axes of a vector on the shared
	 * buffer.
	 */
	static final void setSceneVector(ScriptContext2 state, int dummy) throws FlagReadException {
		try {
			state.intSp -= -1816921966;
			int value = state.intStack[state.intSp * 717927929];
			int scale = state.intStack[717927929 * state.intSp + 1];
			Coordinates vector = Coordinates.create(value, value, value);
			// -1 on an axis is mapped to positive infinity before the vector is passed on.
			if(vector.x == -1.0F) {
				vector.x = Float.POSITIVE_INFINITY;
			}

			if(-1.0F == vector.y) {
				vector.y = Float.POSITIVE_INFINITY;
			}

			if(vector.z == -1.0F) {
				vector.z = Float.POSITIVE_INFINITY;
			}

			WidgetRegistry.sharedBuffer.setVector(vector, -948644091);
			// The scale is read as thousandths, like setSceneScale; 1500 becomes 1.5F.
			WidgetRegistry.sharedBuffer.setScale(scale / 1000.0F, (byte) -69);
			// The vector is released only after both setters have run.
			vector.release();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tz.akh(" + ')');
		}
	}

	/**
	 * Pops an index and sets widget.label from the list chosen by source's scaled sort index, then
	 * records source as widget.textSource.
	 */
	static final void setWidgetValue(SceneObjectDef widget, ScriptContext model, ScriptContext2 state, Priority source, byte dummy) {
		try {
			int index = state.intStack[(state.intSp -= 1239022665) * 717927929];
			switch(source.sortIndex * -1668091763) {
				case 0:
				case 5:
					// Cases 0 and 5 read from state.input, which pushFocusedBuffer assigns.
					widget.label = state.input.entries[index].name;
					break;
				case 1:
					widget.label = ((Script) StateCounter.sharedPalette.getScripts(-940905733).get(index)).getName(1102980826);
					break;
				case 2:
					widget.label = StateCounter.sharedPalette.getEntry(index, 997682662).getLabel((byte) 95);
					break;
				case 3:
					// An out-of-range or missing member list leaves the label unchanged, but
					// textSource is still set after the switch.
					if(ChannelMemberList.members != null && index < ChannelMemberList.members.length) {
						widget.label = ChannelMemberList.members[index].name;
					}
					break;
				case 4:
					// Unlike case 3, this returns before textSource is assigned unless the friend
					// list state is 2 and the index is below the friend count.
					if(1234694097 * client.friendListState != 2 || index >= -1314218023 * client.friendCount) {
						return;
					}

					widget.label = client.friends[index].name;
					break;
				default:
					// Any other sort index throws, and the catch below rewraps it.
					throw new IllegalStateException();
			}

			widget.textSource = source;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tz.hd(" + ')');
		}
	}

	// The names other files call setWidgetValue by.
	static final void execute(SceneObjectDef widget, ScriptContext model, ScriptContext2 state, Priority source, byte dummy) { setWidgetValue(widget, model, state, source, dummy); }
	static final void handle(SceneObjectDef widget, ScriptContext model, ScriptContext2 state, Priority source, byte dummy) { setWidgetValue(widget, model, state, source, dummy); }
	static final void handleComponent(SceneObjectDef widget, ScriptContext model, ScriptContext2 state, Priority source, byte dummy) { setWidgetValue(widget, model, state, source, dummy); }
	// NodeIterator3.dispatchTooltip's name (the active loader's group, then its entry, as ConfigEntry2 passes them to execute).
	static final void runScript(ScriptContext model, SceneObjectDef widget, ScriptContext2 state, Priority source, byte dummy) { setWidgetValue(widget, model, state, source, dummy); }
	// ScriptHandler.runTrigger's name for setWidgetValue (same five parameters and byte dummy).
	static final void applyToggle(SceneObjectDef widget, ScriptContext model, ScriptContext2 state, Priority source, byte dummy) { setWidgetValue(widget, model, state, source, dummy); }
}
