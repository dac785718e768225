/*
 * A resource holder whose element classes are all ConfigDefinition, plus three static routines.
 * addChild grows a parent scene definition's child arrays to fit a slot and requires the slot
 * before it to be filled. It then creates the child and points a loader at it. addFriend checks a
 * name against the friend list, a second list and the local player before sending an add request.
 * runClientScript loads a script definition, fills its int, string and long locals from an event
 * record's argument list, replaces reserved placeholder values, and runs it.
 */
package unnamed;

public class FriendListHandler extends ResourceHolder {

	@Override
	public Codec createPlaceholder(int id, ItemList list) {
		return new ConfigDefinition(id, list, this);
	}

	@Override
	public Codec createElement(int id, ItemList list, int flag) {
		try {
			return new ConfigDefinition(id, list, this);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afu.k(" + ')');
		}
	}

	@Override
	public Class getElementClass(short flag) {
		try {
			return ConfigDefinition.class;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afu.e(" + ')');
		}
	}

	FriendListHandler(FileStore store, int archiveId) {
		super(store, archiveId);

		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afu.<init>(" + ')');
		}
	}

	@Override
	public Class getStorageClass() {
		return ConfigDefinition.class;
	}

	@Override
	public Class getPlaceholderClass() {
		return ConfigDefinition.class;
	}

	@Override
	public Class getFallbackClass() {
		return ConfigDefinition.class;
	}

	/**
	 * Adds a child of the given kind at index slot under ctx.defs[parentIndex] and points
	 * the chosen loader at it; kind 0 is rejected.
	 */
	static void addChild(ScriptContext ctx, int parentIndex, int kind, int slot, boolean secondary, ScriptContext2 cs, byte flag) {
		try {
			if (0 == kind) {
				throw new RuntimeException();
			} else {
				SceneObjectDef parent = ctx.defs[parentIndex];
				// On first use both fields point to the same new array. Later growth checks
				// whether they are still shared to decide whether one array or two must be copied.
				if (null == parent.children) {
					parent.children = new SceneObjectDef[slot + 1];
					parent.childBuffer = parent.children;
				}

				if (parent.children.length <= slot) {
					SceneObjectDef[] grown;
					int i;
					// While the arrays are shared, one grown copy serves both fields so they stay
					// aliased. For example, with length 2 and slot 4, a new length-5 array holds
					// the two old entries.
					if (parent.children == parent.childBuffer) {
						grown = new SceneObjectDef[slot + 1];

						for (i = 0; i < parent.children.length; ++i) {
							grown[i] = parent.children[i];
						}

						parent.childBuffer = grown;
						parent.children = grown;
					} else {
						// When the fields differ, each is copied into its own new array of length
						// slot + 1, so they stay separate.
						grown = new SceneObjectDef[slot + 1];
						SceneObjectDef[] grownBase = new SceneObjectDef[slot + 1];

						for (i = 0; i < parent.children.length; ++i) {
							grown[i] = parent.children[i];
							grownBase[i] = parent.childBuffer[i];
						}

						parent.children = grown;
						parent.childBuffer = grownBase;
					}
				}

				// Children must be added in order with no gaps. Adding slot 3 fails while slot 2
				// is empty, and the exception message carries the missing index.
				if (slot > 0 && null == parent.children[slot - 1]) {
					throw new RuntimeException("" + (slot - 1));
				} else {
					SceneObjectDef child = new SceneObjectDef();
					child.type = kind * -1961301727;
					child.parentId = (child.uid = parent.uid * 1) * -523188331;
					child.hashSeed = slot * -1585728337;
					parent.children[slot] = child;
					// The second write is skipped when both fields share one array, because the
					// first write already covers it.
					if (parent.childBuffer != parent.children) {
						parent.childBuffer[slot] = child;
					}

					SlotLoader loader;
					if (secondary) {
						loader = cs.secondaryLoader;
					} else {
						loader = cs.primaryLoader;
					}

					// Points the loader picked by secondary at the context and the new child, then
					// invalidates cached data for the parent.
					loader.group = ctx;
					loader.entry = child;
					TextLookup.invalidate(parent, 1435904523);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afu.e(" + ')');
		}
	}

	public static final void addFriend(String name, int flag) {
		try {
			// The cap doubles from 200 to 400 when client.extendedLimits is set. A null name
			// returns silently, and a full list posts the message for the matching limit.
			int limit = client.extendedLimits ? 400 : 200;
			if (null == name) {
				;
			} else if (-1314218023 * client.friendCount >= limit) {
				ClientUtil2.addMessage(4, client.extendedLimits ? TextLookup.listFullExtendedMessage.translate(Language.current, (byte) 102) : TextLookup.listFullMessage.translate(Language.current, (byte) 102), (byte) 26);
			} else {
				// Names are compared in sanitised form, so two spellings that sanitise to the same
				// string count as duplicates. If the input sanitises to null, nothing happens.
				String canonicalName = ComponentData.sanitizeText(name, NodeList2.sharedCache, (byte) -127);
				if (null == canonicalName) {
					;
				} else {
					int i;
					FriendEntry friend;
					String other;
					for (i = 0; i < client.friendCount * -1314218023; ++i) {
						friend = client.friends[i];
						other = ComponentData.sanitizeText(friend.name, NodeList2.sharedCache, (byte) -111);
						if (null != other && other.equals(canonicalName)) {
							ClientUtil2.addMessage(4, name + TextLookup.alreadyListedMessage.translate(Language.current, (byte) 102), (byte) -22);
							return;
						}

						// A friend's previous name also blocks the add, so a renamed entry cannot
						// be added again under its old name.
						if (null != friend.previousName) {
							other = ComponentData.sanitizeText(friend.previousName, NodeList2.sharedCache, (byte) -53);
							if (null != other && other.equals(canonicalName)) {
								ClientUtil2.addMessage(4, name + TextLookup.alreadyListedMessage.translate(Language.current, (byte) 102), (byte) -20);
								return;
							}
						}
					}

					// A name on the second list, including an entry's alternate name, is rejected
					// with a message that wraps the name in prefix and suffix text.
					for (i = 0; i < -1924608781 * client.secondaryCount; ++i) {
						ListEntry entry = client.secondaryEntries[i];
						other = ComponentData.sanitizeText(entry.name, NodeList2.sharedCache, (byte) -78);
						if (null != other && other.equals(canonicalName)) {
							ClientUtil2.addMessage(4, TextLookup.otherListPrefix.translate(Language.current, (byte) 102) + name + TextLookup.otherListSuffix.translate(Language.current, (byte) 102), (byte) -14);
							return;
						}

						if (null != entry.altName) {
							other = ComponentData.sanitizeText(entry.altName, NodeList2.sharedCache, (byte) 3);
							if (null != other && other.equals(canonicalName)) {
								ClientUtil2.addMessage(4, TextLookup.otherListPrefix.translate(Language.current, (byte) 102) + name + TextLookup.otherListSuffix.translate(Language.current, (byte) 102), (byte) 30);
								return;
							}
						}
					}

					// Adding the local player's own display name is refused.
					if (ComponentData.sanitizeText(Placement.defaultTarget.displayName, NodeList2.sharedCache, (byte) -58).equals(canonicalName)) {
						ClientUtil2.addMessage(4, TextLookup.selfMessage.translate(Language.current, (byte) 102), (byte) -34);
					} else {
						BufferedStreamWriter writer = ModelData3.getActiveWorld((byte) 119);
						PooledRequest request = PooledRequest.createWithCache(Category2.kind35, writer.sink, -2005026336);
						// The request body is one length byte from ScriptOps.lengthPlusOne
						// followed by the name as a checked C string. The request is then handed
						// to the active world's writer.
						request.nodeCache.writeByte(ScriptOps.lengthPlusOne(name, -239499727), (byte) 19);
						request.nodeCache.writeCStringChecked(name, -1936289654);
						writer.transferNode(request, 2105903452);
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afu.md(" + ')');
		}
	}

	static void runClientScript(CacheFileRecord record, int offset, byte flag) {
		try {
			Object[] values = record.data;
			// Element 0 of the record data is the script id. A missing definition makes the call
			// return without running anything.
			ScriptDefinition def = ItemRecord2.loadScriptDefinition(((Integer) values[0]).intValue(), (byte) -3);
			if (null == def) {
				return;
			}

			ScriptContext2 ctx = NamedSlot.acquireEntry((byte) 10);
			// The local arrays are sized from the definition. Values from index 1 on are sorted by
			// runtime type into the int, string or long array in order, and any other type is
			// skipped.
			ctx.tempInts = new int[-1274963297 * def.intLocalCount];
			int int_offset = 0;
			ctx.tempObjs = new String[def.objLocalCount * 558215757];
			int string_offset = 0;
			ctx.tempLongs = new long[def.longLocalCount * -567751509];
			int long_offset = 0;

			for (int i = 1; i < values.length; ++i) {
				if (values[i] instanceof Integer) {
					int value = ((Integer) values[i]).intValue();
					// Reserved placeholder values are replaced with data from the event record.
					if (-2147483647 == value) {
						value = -1397315565 * record.position;
					}

					if (-2147483646 == value) {
						value = record.flags * -674842267;
					}

					if (-2147483645 == value) {
						// Placeholders that come from a node fall back to -1 when that node is
						// null, so -2147483645 with no primary node yields -1.
						value = null != record.primaryNode ? record.primaryNode.uid * 306930455 : -1;
					}

					if (-2147483644 == value) {
						value = record.pageCount * 332813309;
					}

					if (-2147483643 == value) {
						value = null != record.primaryNode ? 1835803215 * record.primaryNode.hashSeed : -1;
					}

					if (-2147483642 == value) {
						value = null != record.secondaryNode ? record.secondaryNode.uid * 306930455 : -1;
					}

					if (-2147483641 == value) {
						value = null != record.secondaryNode ? record.secondaryNode.hashSeed * 1835803215 : -1;
					}

					if (-2147483640 == value) {
						value = -1548841569 * record.hash;
					}

					if (-2147483639 == value) {
						value = -877540293 * record.index;
					}

					ctx.tempInts[int_offset++] = value;
				} else if (values[i] instanceof String) {
					String string = (String) values[i];
					// The string event_opbase is likewise replaced by the record's name.
					if (string.equals("event_opbase")) {
						string = record.name;
					}

					ctx.tempObjs[string_offset++] = string;
				} else if (values[i] instanceof Long) {
					long longValue = ((Long) values[i]).longValue();
					ctx.tempLongs[long_offset++] = longValue;
				}
			}

			// The cursor holds the record's state while the script runs and is set back to 0 when
			// execute returns normally.
			ctx.cursor = record.state * -1911951849;
			PermissionCheckAlt.execute(def, offset, ctx, (byte) 3);
			ctx.cursor = 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afu.b(" + ')');
		}
	}
}
