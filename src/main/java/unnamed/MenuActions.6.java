package unnamed;

public class MenuActions
{
	static int cursorState2;

	public static int entryCount2;

	static NodeList2 entryList;

	static NodeHashTable entryCache;

	static NodeCache actionQueue2;

	public static int entryCount;

	static void handleMenuAction(TimedRecord record, int mouseX, int mouseY, boolean modifierHeld) {
		// The list's sentinel node is not a real entry, so picking it does nothing, just like a
		// null record.
		if (record == null || entryList.sentinel == record) {
			return;
		}

		int sceneX = record.level * 517389195;

		int sceneY = record.priority * 1000490939;

		int opcode = record.slot * 382057983;

		// Only the low 32 bits of the product are kept here. The full 64-bit value stays in
		// rawIdentifier because object actions need its upper half.
		int identifier = (int)(1856775008213551683L * record.duration);

		long rawIdentifier = record.duration * 1856775008213551683L;

		// opcodes of 2000 and above are shifted variants of the base ones
		if (opcode >= 2000) {
			// The shifted opcode then falls through to the same handlers below as its base opcode.
			// For example, 2003 is handled as 3.
			opcode -= 2000;
		}

		// Packets carry absolute tile coordinates, which are this base plus the scene-relative
		// sceneX and sceneY.
		Tile2 base = client.scene.getBase(1273279609);

		// Opcode 30 only takes effect while nothing is selected, so an existing selection is never
		// replaced here.
		if (opcode == 30 && client.selectedObject == null) {
			SceneHelper.prepareAt(sceneY, sceneX, (byte)1);

			client.selectedObject = WidgetType.findAt(sceneY, sceneX, 2134675343);

			if (client.selectedObject != null) {
				SceneObjectTracker.track(client.selectedObject, 1435904523);
			}
		}

		if (opcode == 60) {
			// While the override is active, the local player is moved directly and no MOVE_TO_TILE
			// packet is sent.
			if (859247239 * client.overrideCount > 0 && TileLocator.isActive((byte)61)) {
				ArrayItemIterator.moveTo(((Player)Placement.localActor).worldIndex, sceneX + base.baseX * 961465569, sceneY + -173815201 * base.baseY, 469219997);
			} else {
				client.clickX = 1740863991 * mouseX;
				client.clickY = -1085374023 * mouseY;
				client.clickState = 1534029373;
				client.clickTimer = 0;

				PooledRequest packet = PacketBuilder.create(Category2.MOVE_TO_TILE, client.connection.cipher, -1883512681);

				packet.buffer.writeShortAdd(961465569 * base.baseX + sceneX, 280102771);
				packet.buffer.writeShortLE(base.baseY * -173815201 + sceneY, 1768801385);
				client.connection.enqueue(packet, 2050066000);
			}
		}

		// Unlike the packet handlers, opcodes 57 and 1007 only call SlotTable.invoke and record no
		// click.
		if (57 == opcode || opcode == 1007) {
			SlotTable.invoke(identifier, sceneY, sceneX, record.path, -2133134664);
		}

		if (58 == opcode) {
			SceneObjectDef object = WidgetType.findAt(sceneY, sceneX, -1146691952);

			if (null != object) {
				UrlLauncher.notifyChange(object, (byte) -96);
			}
		}

		Category2 mobCategory = null;

		// None of the opcode checks is an else-branch of another, but the opcode values are
		// disjoint, so at most one handler sends a packet.
		if (opcode == 9) {
			mobCategory = Category2.MOB_OPTION_1;
		} else if (opcode == 10) {
			mobCategory = Category2.MOB_OPTION_2;
		} else if (opcode == 11) {
			mobCategory = Category2.MOB_OPTION_3;
		} else if (12 == opcode) {
			mobCategory = Category2.MOB_OPTION_4;
		} else if (13 == opcode) {
			mobCategory = Category2.MOB_OPTION_5;
		} else if (1003 == opcode) {
			mobCategory = Category2.MOB_EXTRA;
		}

		if (mobCategory != null) {
			// If the mob is no longer known, nothing is sent and no click position is recorded.
			PayloadHolder holder = (PayloadHolder) client.mobs.get(identifier);

			if (holder != null) {
				MobActor mob = (MobActor) holder.payload;

				client.clickX = mouseX * 1740863991;
				client.clickY = mouseY * -1085374023;
				client.clickState = -1226908550;
				client.clickTimer = 0;

				PooledRequest packet = PacketBuilder.create(mobCategory, client.connection.cipher, -2115604147);

				packet.buffer.writeShort(identifier, (byte) 104);
				packet.buffer.writeByteNeg(Widget.t((byte) -37) ? 1 : 0, 2142635419);
				client.connection.enqueue(packet, 474879900);
				// The view is centred on the first point of the mob's path, not on the clicked
				// tile.
				ObjectActionTask.setViewport(mob.pathX[0], mob.pathY[0], -1795702381);
			}
		}

		if (opcode == 59) {
			client.clickX = mouseX * 1740863991;
			client.clickY = mouseY * -1085374023;
			client.clickState = 1534029373;
			client.clickTimer = 0;

			PooledRequest packet = PacketBuilder.create(Category2.GROUND_TARGET_ACTION, client.connection.cipher, -1957693160);

			packet.buffer.writeShortLEAdd(client.selectedIndex * -1114833639, -2104369185);
			packet.buffer.writeIntLE(ComponentData.counter * -771216895, 2105349203);
			packet.buffer.writeShortLEAdd(base.baseY * -173815201 + sceneY, -2009605150);
			packet.buffer.writeShortLE(client.selectedItem * 1961354633, 2136448240);
			packet.buffer.writeShortLE(base.baseX * 961465569 + sceneX, 184387991);
			client.connection.enqueue(packet, 936795305);
			ObjectActionTask.setViewport(sceneX, sceneY, -1762471434);
		}

		Category2 objectCategory = null;

		if (opcode == 3) {
			objectCategory = Category2.OBJECT_OPTION_1;
		} else if (opcode == 4) {
			objectCategory = Category2.OBJECT_OPTION_2;
		} else if (opcode == 5) {
			objectCategory = Category2.OBJECT_OPTION_3;
		} else if (6 == opcode) {
			objectCategory = Category2.OBJECT_OPTION_4;
		} else if (opcode == 1001) {
			objectCategory = Category2.OBJECT_OPTION_5;
		} else if (1002 == opcode) {
			objectCategory = Category2.OBJECT_EXTRA;
		}

		if (null != objectCategory) {
			client.clickX = mouseX * 1740863991;
			client.clickY = mouseY * -1085374023;
			client.clickState = -1226908550;
			client.clickTimer = 0;

			PooledRequest packet = PacketBuilder.create(objectCategory, client.connection.cipher, -1904038243);

			packet.buffer.writeShortLEAdd(961465569 * base.baseX + sceneX, -2068692033);
			// The upper 32 bits of rawIdentifier are masked to 31 bits, so the written int is
			// never negative.
			packet.buffer.writeIntME((int)(rawIdentifier >>> 32) & 2147483647, 668499139);
			packet.buffer.writeShortLEAdd(-173815201 * base.baseY + sceneY, -2120396842);
			packet.buffer.writeByte(Widget.t((byte) -12) ? 1 : 0, (byte)5);
			client.connection.enqueue(packet, 1356733731);
			ObjectActionTask.setViewport(sceneX, sceneY, -2021963415);
		}

		// Opcode 25 returns early. This skips the resetPending and pendingObject handling at the
		// end of the method.
		if (opcode == 25) {
			SceneObjectDef object = WidgetType.findAt(sceneY, sceneX, 1771997043);

			if (null != object) {
				ParamTable.reset(-1187426900);

				PackedFlags flags = client.flagsOf(object);
				ColorMath.apply(object, flags.getFlagIndexAt(-773505806), flags.level * -547002555, 1401282932);

				client.selectedName = PhaseConfig.describe(object, -988427418);

				// The name is set to "Null" so that selectedName is never left null after a
				// successful lookup.
				if (null == client.selectedName) {
					client.selectedName = "Null";
				}

				client.selectedLabel = object.label + AssetKindB.colorTag(16777215, (short)-15140);
			}

			return;
		}

		if (8 == opcode) {
			PayloadHolder holder = (PayloadHolder) client.mobs.get(identifier);

			if (null != holder) {
				MobActor mob = (MobActor) holder.payload;

				client.clickX = 1740863991 * mouseX;
				client.clickY = -1085374023 * mouseY;
				client.clickState = -1226908550;
				client.clickTimer = 0;

				PooledRequest packet = PacketBuilder.create(Category2.MOB_TARGET_ACTION, client.connection.cipher, -1939372012);

				packet.buffer.writeShortAdd(client.selectedItem * 1961354633, -994344673);
				packet.buffer.writeShortLE(-1114833639 * client.selectedIndex, 217274635);
				packet.buffer.writeShort(identifier, (byte)-18);
				packet.buffer.writeIntIME(-771216895 * ComponentData.counter, 65535);
				packet.buffer.writeByte(Widget.t((byte) -63) ? 1 : 0, (byte)23);
				client.connection.enqueue(packet, 2138088831);
				ObjectActionTask.setViewport(mob.pathX[0], mob.pathY[0], -1738412475);
			}
		}

		if (15 == opcode) {
			// The identifier is used directly as an array index. A value outside the array throws
			// ArrayIndexOutOfBoundsException instead of being skipped.
			Player player = client.players[identifier];

			if (null != player) {
				client.clickX = 1740863991 * mouseX;
				client.clickY = -1085374023 * mouseY;
				client.clickState = -1226908550;
				client.clickTimer = 0;

				PooledRequest packet = PacketBuilder.create(Category2.PLAYER_TARGET_ACTION, client.connection.cipher, -1961510398);

				packet.buffer.writeShortLEAdd(identifier, -1971527037);
				packet.buffer.writeShortLEAdd(client.selectedItem * 1961354633, -1983156624);
				packet.buffer.writeByte(Widget.t((byte) -102) ? 1 : 0, (byte)-2);
				packet.buffer.writeShortLE(-1114833639 * client.selectedIndex, 1664356592);
				packet.buffer.writeIntME(ComponentData.counter * -771216895, 668499139);
				client.connection.enqueue(packet, 962797937);
				ObjectActionTask.setViewport(player.pathX[0], player.pathY[0], -1559718933);
			}
		}

		if (opcode == 23) {
			if (client.overrideCount * 859247239 > 0 && TileLocator.isActive((byte)96)) {
				ArrayItemIterator.moveTo(((Player)Placement.localActor).worldIndex, base.baseX * 961465569 + sceneX, -173815201 * base.baseY + sceneY, 469219997);
			} else {
				PooledRequest packet = ConfigEntry3.buildPacket(sceneX, sceneY, identifier, 1156275701);

				// When identifier is 1, extra bytes are appended to the packet and the click state
				// is left unchanged. Any other identifier records the click instead.
				if (identifier == 1) {
					packet.buffer.writeByte(-1, (byte)19);
					packet.buffer.writeByte(-1, (byte)-35);
					packet.buffer.writeShort((int)client.selectedKey, (byte)64);
					packet.buffer.writeByte(57, (byte)27);
					packet.buffer.writeByte(-946910725 * client.screenWidth, (byte)94);
					packet.buffer.writeByte(-1303557179 * client.screenHeight, (byte)-94);
					packet.buffer.writeByte(89, (byte)38);

					Coordinates origin = Placement.localActor.getMovement().origin;
					packet.buffer.writeShort((int)origin.x, (byte)32);
					packet.buffer.writeShort((int)origin.y, (byte)18);
					packet.buffer.writeByte(63, (byte)-39);
				} else {
					client.clickX = mouseX * 1740863991;
					client.clickY = -1085374023 * mouseY;
					client.clickState = 1534029373;
					client.clickTimer = 0;
				}

				client.connection.enqueue(packet, 1971029248);
				ObjectActionTask.setViewport(sceneX, sceneY, -1485679544);
			}
		}

		if (16 == opcode) {
			client.clickX = mouseX * 1740863991;
			client.clickY = -1085374023 * mouseY;
			client.clickState = -1226908550;
			client.clickTimer = 0;

			// Opcode 16 uses the same packet type as opcode 15, but it sends the local actor's
			// index. It also leaves the viewport unchanged.
			PooledRequest packet = PacketBuilder.create(Category2.PLAYER_TARGET_ACTION, client.connection.cipher, -2032965145);

			packet.buffer.writeShortLEAdd(-34811601 * Placement.localActor.index, -2139037176);
			packet.buffer.writeShortLEAdd(1961354633 * client.selectedItem, -2118993728);
			packet.buffer.writeByte(Widget.t((byte) -55) ? 1 : 0, (byte)-71);
			packet.buffer.writeShortLE(client.selectedIndex * -1114833639, 1400227135);
			packet.buffer.writeIntME(-771216895 * ComponentData.counter, 668499139);
			client.connection.enqueue(packet, 799135504);
		}

		if (1008 == opcode || opcode == 1009 || opcode == 1010 || 1011 == opcode || 1012 == opcode) {
			PacketHandler.dispatchAction(opcode, identifier, sceneX, (byte) -77);
		}

		Category2 groundItemCategory = null;

		if (18 == opcode) {
			groundItemCategory = Category2.GROUND_ITEM_OPTION_1;
		} else if (19 == opcode) {
			groundItemCategory = Category2.GROUND_ITEM_OPTION_2;
		} else if (opcode == 20) {
			groundItemCategory = Category2.GROUND_ITEM_OPTION_3;
		} else if (21 == opcode) {
			groundItemCategory = Category2.GROUND_ITEM_OPTION_4;
		} else if (22 == opcode) {
			groundItemCategory = Category2.GROUND_ITEM_OPTION_5;
		} else if (opcode == 1004) {
			groundItemCategory = Category2.GROUND_ITEM_EXTRA;
		}

		if (groundItemCategory != null) {
			client.clickX = mouseX * 1740863991;
			client.clickY = -1085374023 * mouseY;
			client.clickState = -1226908550;
			client.clickTimer = 0;

			PooledRequest packet = PacketBuilder.create(groundItemCategory, client.connection.cipher, -1913254841);

			packet.buffer.writeShortAdd(identifier, 709103925);
			// Bit 1 holds modifierHeld and bit 0 holds the Widget.t result. For example, with both
			// true the byte is 2 | 1 = 3.
			packet.buffer.writeByte((modifierHeld ? 2 : 0) | (Widget.t((byte) -108) ? 1 : 0), (byte)-45);
			packet.buffer.writeShortLEAdd(961465569 * base.baseX + sceneX, -2124699154);
			packet.buffer.writeShortLE(sceneY + base.baseY * -173815201, 1202705821);
			client.connection.enqueue(packet, 354928998);
			ObjectActionTask.setViewport(sceneX, sceneY, -1544387673);
		}

		Category2 playerCategory = null;

		if (44 == opcode) {
			playerCategory = Category2.PLAYER_OPTION_1;
		} else if (opcode == 45) {
			playerCategory = Category2.PLAYER_OPTION_2;
		} else if (46 == opcode) {
			playerCategory = Category2.PLAYER_OPTION_3;
		} else if (47 == opcode) {
			playerCategory = Category2.PLAYER_OPTION_4;
		} else if (48 == opcode) {
			playerCategory = Category2.PLAYER_OPTION_5;
		} else if (49 == opcode) {
			playerCategory = Category2.PLAYER_OPTION_6;
		} else if (50 == opcode) {
			playerCategory = Category2.PLAYER_OPTION_7;
		} else if (opcode == 51) {
			playerCategory = Category2.PLAYER_OPTION_8;
		} else if (opcode == 52) {
			playerCategory = Category2.PLAYER_OPTION_9;
		} else if (53 == opcode) {
			playerCategory = Category2.PLAYER_OPTION_10;
		}

		if (null != playerCategory) {
			Player player = client.players[identifier];

			if (null != player) {
				client.clickX = 1740863991 * mouseX;
				client.clickY = mouseY * -1085374023;
				client.clickState = -1226908550;
				client.clickTimer = 0;

				PooledRequest packet = PacketBuilder.create(playerCategory, client.connection.cipher, -2024737343);

				packet.buffer.writeByteNeg(Widget.t((byte) -88) ? 1 : 0, 2133813315);
				packet.buffer.writeShort(identifier, (byte)5);
				client.connection.enqueue(packet, 1943946535);
				ObjectActionTask.setViewport(player.pathX[0], player.pathY[0], -1523524829);
			}
		}

		if (opcode == 17) {
			client.clickX = 1740863991 * mouseX;
			client.clickY = -1085374023 * mouseY;
			client.clickState = -1226908550;
			client.clickTimer = 0;

			PooledRequest packet = PacketBuilder.create(Category2.GROUND_ITEM_TARGET_ACTION, client.connection.cipher, -2043705728);

			packet.buffer.writeShortAdd(client.selectedItem * 1961354633, 1917695629);
			packet.buffer.writeShortLE(sceneX + 961465569 * base.baseX, 1515144287);
			packet.buffer.writeShortLEAdd(identifier, -2075030431);
			packet.buffer.writeIntLE(-771216895 * ComponentData.counter, 2094626336);
			packet.buffer.writeShortLEAdd(-173815201 * base.baseY + sceneY, -2079331934);
			packet.buffer.writeShortLE(-1114833639 * client.selectedIndex, 181676544);
			packet.buffer.writeByteNeg(Widget.t((byte) -100) ? 1 : 0, 2121241312);
			client.connection.enqueue(packet, 1573536789);
			ObjectActionTask.setViewport(sceneX, sceneY, -1741772532);
		}

		if (opcode == 2) {
			client.clickX = 1740863991 * mouseX;
			client.clickY = -1085374023 * mouseY;
			client.clickState = -1226908550;
			client.clickTimer = 0;

			PooledRequest packet = PacketBuilder.create(Category2.OBJECT_TARGET_ACTION, client.connection.cipher, -2057259896);
			packet.buffer.writeShortLEAdd(client.selectedIndex * -1114833639, -2031262343);
			packet.buffer.writeShort(base.baseY * -173815201 + sceneY, (byte)77);
			packet.buffer.writeIntME(ComponentData.counter * -771216895, 668499139);
			packet.buffer.writeByteSub(Widget.t((byte) -100) ? 1 : 0, -1623238539);
			// Object targeting reads the same masked upper half of rawIdentifier as the object
			// options at 157.
			packet.buffer.writeIntLE((int)(rawIdentifier >>> 32) & 2147483647, 2146212654);
			packet.buffer.writeShortLEAdd(961465569 * base.baseX + sceneX, -2023567112);
			packet.buffer.writeShortLEAdd(1961354633 * client.selectedItem, -2014633996);
			client.connection.enqueue(packet, 1327233556);
			ObjectActionTask.setViewport(sceneX, sceneY, -1718940777);
		}

		// This runs after any opcode handler except 25, which has already returned.
		if (client.resetPending) {
			ParamTable.reset(-1187426900);
		}

		if (null != SceneState.pendingObject && 0 == 1785311167 * client.interfaceState) {
			SceneObjectTracker.track(SceneState.pendingObject, 1435904523);
		}
	}

	/**
	 * Sources are tried in a fixed order: the special-code definition, then a retries value other
	 * than -1, then a mob, then an entity. When none applies, or when a lookup yields nothing, the
	 * result is null.
	 */
	static int[] findModelFaceColors(TimedRecord record) {
		int[] colors;
		if (ActGroup.isSpecialCode(382057983 * record.slot, 1920449598)) {
			colors = ((ObjectDefinition) ClientConstants.modelCache.fetchDefinition((int)(1856775008213551683L * record.duration), -1126173038)).extraModelIds;
		} else {
			MobActor mob;
			if (-1 != -404794681 * record.retries) {
				colors = ((ObjectDefinition) ClientConstants.modelCache.fetchDefinition(-404794681 * record.retries, 503040451)).extraModelIds;
			} else if (ItemSorter.isSpecialKey(record.slot * 382057983, (byte)0)) {
				PayloadHolder holder = (PayloadHolder) client.mobs.get((int)(1856775008213551683L * record.duration));
				if (null != holder) {
					mob = (MobActor) holder.payload;
					LocType definition = mob.definition;
					// A definition with child ids is replaced by the child for the active session.
					// That child may be null, which gives a null result.
					if (definition.childIds != null) {
						definition = definition.getChild(TaskQueue.activeSession, TaskQueue.activeSession, -400907240);
					}
					if (definition != null) {
						colors = definition.paramIds;
					} else {
						colors = null;
					}
				} else {
					colors = null;
				}
			} else if (SlotList.isSpecialId(382057983 * record.slot, (byte)-126)) {
				// The entity id is bits 32 to 62 of the 64-bit product, masked to be non-negative.
				EntityDef entity = (EntityDef) client.scene.getEntityTable((short)1224).fetchEntity((int)(1856775008213551683L * record.duration >>> 32 & 2147483647L), 1259912557);
				if (entity.zMin != null) {
					entity = entity.getVariant(TaskQueue.activeSession, TaskQueue.activeSession, 978867259);
				}
				if (null != entity) {
					colors = entity.hitPriority;
				} else {
					colors = null;
				}
			} else {
				colors = null;
			}
		}
		return colors;
	}

	/**
	 * The lookup order and null results are the same as in findModelFaceColors. Only the extra
	 * arguments passed to the calls differ.
	 */
	static int[] findModelFaceColorsFallback(TimedRecord record) {
		int[] colors;
		if (ActGroup.isSpecialCode(382057983 * record.slot, 1559061359)) {
			colors = ((ObjectDefinition) ClientConstants.modelCache.fetchDefinition((int)(1856775008213551683L * record.duration), -793843421)).extraModelIds;
		} else {
			MobActor mob;
			if (-1 != -404794681 * record.retries) {
				colors = ((ObjectDefinition) ClientConstants.modelCache.fetchDefinition(-404794681 * record.retries, -1201501916)).extraModelIds;
			} else if (ItemSorter.isSpecialKey(record.slot * 382057983, (byte)0)) {
				PayloadHolder holder = (PayloadHolder) client.mobs.get((int)(1856775008213551683L * record.duration));
				if (null != holder) {
					mob = (MobActor) holder.payload;
					LocType definition = mob.definition;
					if (definition.childIds != null) {
						definition = definition.getChild(TaskQueue.activeSession, TaskQueue.activeSession, -463469908);
					}
					if (definition != null) {
						colors = definition.paramIds;
					} else {
						colors = null;
					}
				} else {
					colors = null;
				}
			} else if (SlotList.isSpecialId(382057983 * record.slot, (byte)5)) {
				EntityDef entity = (EntityDef) client.scene.getEntityTable((short)31316).fetchEntity((int)(1856775008213551683L * record.duration >>> 32 & 2147483647L), -400588736);
				if (entity.zMin != null) {
					entity = entity.getVariant(TaskQueue.activeSession, TaskQueue.activeSession, 438479980);
				}
				if (null != entity) {
					colors = entity.hitPriority;
				} else {
					colors = null;
				}
			} else {
				colors = null;
			}
		}
		return colors;
	}

	static void addCacheEntry(TimedRecord record) {
		if (null == record) {
			return;
		}

		// Every non-null record is linked into entryList and counted, whether or not it shares a
		// queue.
		entryList.insertBefore(record, (byte)6);
		entryCount -= 1480717263;

		Object placeholder = null;
		MessageQueue queue;
		// Locked records and records with an empty path each get their own queue. That queue is
		// never stored in entryCache, so no other record can share it. Because "".equals is used,
		// a null path does not match this test.
		if (record.locked || "".equals(record.path)) {
			queue = new MessageQueue(record.path);
			entryCount2 += 365225309;
		} else {
			long key = 5093272884019756687L * record.timestamp;

			// walk the bucket for an entry with the same path
			for (queue = (MessageQueue) entryCache.removeByKey(key); null != queue && !queue.name.equals(record.path); queue = (MessageQueue) entryCache.removeCursorNode((short)255)) {
				;
			}

			if (null == queue) {
				// A queue from actionQueue2 is reused only if its name matches. Otherwise a new
				// one is created, so a key collision never merges records with different paths.
				queue = (MessageQueue) actionQueue2.takeValue(key);

				if (null != queue && !queue.name.equals(record.path)) {
					queue = null;
				}

				if (null == queue) {
					queue = new MessageQueue(record.path);
				}

				// A queue found through actionQueue2, or a newly created one, is stored under the
				// key so later records with the same path find it directly.
				entryCache.insertNode(queue, key);
				entryCount2 += 365225309;
			}
		}

		// The queue is enqueued only when insertOrMergeChecked returns true. A false result leaves
		// it off the queue.
		if (queue.insertOrMergeChecked(record, (byte) -82)) {
			Placement2.enqueueNode(queue, (byte) -1);
		}
	}
}
