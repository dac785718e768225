/*
 * Loads ScriptDefinition records from ArchiveStore.archive and keeps them in one shared NodeStore.
 * The three id loaders look up and read by plain id. The four type-based loaders try up to three
 * composite keys in turn: each key is checked in the cache before the archive is read, and the
 * search stops at the first key whose bytes exist. Decoded records stay cached until clearCache or
 * resetCache reinitializes the store, after which calls read and decode again. The remaining
 * static methods do not touch the cache.
 */
package unnamed;

public class SpriteCache2 {

	/**
	 * Always throws an Error, which the RuntimeException handler does not catch, so no instance
	 * can be created; every member of the class is static.
	 */
	SpriteCache2() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("xs.<init>(").append(')').toString());
		}
	}

	static ScriptDefinition loadMapSprite(EventType2 type, int x, int y) {
		// The first key ORs the type product with x << 10, so x = 5 contributes 5120; the cache
		// key is the int key widened to long and shifted left by 16.
		int key = 374609381 * type.typeId | x << 10;
		ScriptDefinition cached = (ScriptDefinition) spriteCache.lookup((long) key << 16);
		if (null != cached) {
			return cached;
		} else {
			// Null data means there is no entry for this key, so the next key is tried; data of
			// length 0 or 1 ends the search with null instead.
			byte[] data = ArchiveStore.archive.readKeyBytes(ArchiveStore.archive.buildKey(key, 1099538241), -1018572157);
			ScriptDefinition loaded;
			if (data != null) {
				// Such results are not cached, so each call repeats the archive read.
				if (data.length <= 1) {
					return null;
				} else {
					try {
						loaded = DefinitionDecoder2.createDecoder(data, -983784906);
					} catch (Exception ex) {
						// Decoder failures are rethrown as a plain RuntimeException with the key
						// appended to the message.
						throw new RuntimeException(ex.getMessage() + " " + key);
					}

					// owner is set before caching, so later cache hits carry the type they were
					// first loaded for.
					loaded.owner = type;
					spriteCache.put(loaded, (long) key << 16);
					return loaded;
				}
			} else {
				// By operator precedence this is (65536 + y) << 10 ORed with the type product; y =
				// 3 gives 67111936 before the OR.
				key = type.typeId * 374609381 | 65536 + y << 10;
				loaded = (ScriptDefinition) spriteCache.lookup((long) key << 16);
				if (loaded != null) {
					return loaded;
				} else {
					data = ArchiveStore.archive.readKeyBytes(ArchiveStore.archive.buildKey(key, -1659050535), -638420299);
					if (null != data) {
						if (data.length <= 1) {
							return null;
						} else {
							try {
								loaded = DefinitionDecoder2.createDecoder(data, -1951027853);
							} catch (Exception ex) {
								throw new RuntimeException(ex.getMessage() + " " + key);
							}

							loaded.owner = type;
							spriteCache.put(loaded, (long) key << 16);
							return loaded;
						}
					} else {
						// The last fallback uses the fixed mask 0x3fffc00, bits 10 to 25,
						// independent of x and y.
						key = type.typeId * 374609381 | 0x3fffc00;
						loaded = (ScriptDefinition) spriteCache.lookup((long) key << 16);
						if (loaded != null) {
							return loaded;
						} else {
							data = ArchiveStore.archive.readKeyBytes(ArchiveStore.archive.buildKey(key, 2076123547), -1885299730);
							if (null != data) {
								if (data.length <= 1) {
									return null;
								} else {
									try {
										loaded = DefinitionDecoder2.createDecoder(data, -439438376);
									} catch (Exception ex) {
										throw new RuntimeException(ex.getMessage() + " " + key);
									}

									loaded.owner = type;
									spriteCache.put(loaded, (long) key << 16);
									return loaded;
								}
							} else {
								// None of the three keys had data.
								return null;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Reinitializes the shared store, dropping the entries of every loader in this class at once.
	 */
	public static void clearCache() {
		spriteCache.reinit(829206041);
	}

	/**
	 * Caches under the plain id rather than a shifted key; a missing entry and one of length 0 or
	 * 1 both give null and leave the cache unchanged.
	 */
	static ScriptDefinition loadSpriteA(int id) {
		ScriptDefinition cached = (ScriptDefinition) spriteCache.lookup(id);
		if (cached != null) {
			return cached;
		} else {
			byte[] data = ArchiveStore.archive.readEntryBytes(id, 0, -593828951);
			if (null != data && data.length > 1) {
				ScriptDefinition loaded;
				try {
					loaded = DefinitionDecoder2.createDecoder(data, -85877766);
				} catch (Exception e) {
					throw new RuntimeException(e.getMessage() + " " + id);
				}

				spriteCache.put(loaded, id);
				return loaded;
			} else {
				return null;
			}
		}
	}

	/**
	 * Same steps as loadSpriteA with the same cache keys, so a record loaded by either is returned
	 * by the other for that id.
	 */
	static ScriptDefinition loadSpriteB(int id) {
		ScriptDefinition cached = (ScriptDefinition) spriteCache.lookup(id);
		if (cached != null) {
			return cached;
		} else {
			byte[] data = ArchiveStore.archive.readEntryBytes(id, 0, -1665957153);
			if (null != data && data.length > 1) {
				ScriptDefinition loaded;
				try {
					loaded = DefinitionDecoder2.createDecoder(data, -431383277);
				} catch (Exception e) {
					throw new RuntimeException(e.getMessage() + " " + id);
				}

				spriteCache.put(loaded, id);
				return loaded;
			} else {
				return null;
			}
		}
	}

	/**
	 * Same steps and cache keys as loadSpriteA.
	 */
	static ScriptDefinition loadSpriteC(int id) {
		ScriptDefinition cached = (ScriptDefinition) spriteCache.lookup(id);
		if (cached != null) {
			return cached;
		} else {
			byte[] data = ArchiveStore.archive.readEntryBytes(id, 0, -1963389495);
			if (null != data && data.length > 1) {
				ScriptDefinition loaded;
				try {
					loaded = DefinitionDecoder2.createDecoder(data, -1657646427);
				} catch (Exception e) {
					throw new RuntimeException(e.getMessage() + " " + id);
				}

				spriteCache.put(loaded, id);
				return loaded;
			} else {
				return null;
			}
		}
	}

	/**
	 * Same three-key search as loadMapSprite, over the same cache keys.
	 */
	static ScriptDefinition loadRegionSprite(EventType2 type, int x, int y) {
		int key = 374609381 * type.typeId | x << 10;
		ScriptDefinition cached = (ScriptDefinition) spriteCache.lookup((long) key << 16);
		if (null != cached) {
			return cached;
		} else {
			byte[] data = ArchiveStore.archive.readKeyBytes(ArchiveStore.archive.buildKey(key, 1698120032), -1824104658);
			ScriptDefinition loaded;
			if (data != null) {
				if (data.length <= 1) {
					return null;
				} else {
					try {
						loaded = DefinitionDecoder2.createDecoder(data, 1850307661);
					} catch (Exception ex) {
						throw new RuntimeException(ex.getMessage() + " " + key);
					}

					loaded.owner = type;
					spriteCache.put(loaded, (long) key << 16);
					return loaded;
				}
			} else {
				key = type.typeId * 374609381 | 65536 + y << 10;
				loaded = (ScriptDefinition) spriteCache.lookup((long) key << 16);
				if (loaded != null) {
					return loaded;
				} else {
					data = ArchiveStore.archive.readKeyBytes(ArchiveStore.archive.buildKey(key, 964986167), -2026439312);
					if (null != data) {
						if (data.length <= 1) {
							return null;
						} else {
							try {
								loaded = DefinitionDecoder2.createDecoder(data, -1576277199);
							} catch (Exception ex) {
								throw new RuntimeException(ex.getMessage() + " " + key);
							}

							loaded.owner = type;
							spriteCache.put(loaded, (long) key << 16);
							return loaded;
						}
					} else {
						key = type.typeId * 374609381 | 0x3fffc00;
						loaded = (ScriptDefinition) spriteCache.lookup((long) key << 16);
						if (loaded != null) {
							return loaded;
						} else {
							data = ArchiveStore.archive.readKeyBytes(ArchiveStore.archive.buildKey(key, 235500013), -387980649);
							if (null != data) {
								if (data.length <= 1) {
									return null;
								} else {
									try {
										loaded = DefinitionDecoder2.createDecoder(data, 441854620);
									} catch (Exception ex) {
										throw new RuntimeException(ex.getMessage() + " " + key);
									}

									loaded.owner = type;
									spriteCache.put(loaded, (long) key << 16);
									return loaded;
								}
							} else {
								return null;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Same reinit as clearCache.
	 */
	public static void resetCache() {
		spriteCache.reinit(829206041);
	}

	/**
	 * Same three-key search as loadMapSprite, over the same cache keys.
	 */
	static ScriptDefinition loadTileSprite(EventType2 type, int x, int y) {
		int key = 374609381 * type.typeId | x << 10;
		ScriptDefinition cached = (ScriptDefinition) spriteCache.lookup((long) key << 16);
		if (null != cached) {
			return cached;
		} else {
			byte[] data = ArchiveStore.archive.readKeyBytes(ArchiveStore.archive.buildKey(key, -2116199333), -563915980);
			ScriptDefinition loaded;
			if (data != null) {
				if (data.length <= 1) {
					return null;
				} else {
					try {
						loaded = DefinitionDecoder2.createDecoder(data, 1914327903);
					} catch (Exception ex) {
						throw new RuntimeException(ex.getMessage() + " " + key);
					}

					loaded.owner = type;
					spriteCache.put(loaded, (long) key << 16);
					return loaded;
				}
			} else {
				key = type.typeId * 374609381 | 65536 + y << 10;
				loaded = (ScriptDefinition) spriteCache.lookup((long) key << 16);
				if (loaded != null) {
					return loaded;
				} else {
					data = ArchiveStore.archive.readKeyBytes(ArchiveStore.archive.buildKey(key, -429968010), -723809452);
					if (null != data) {
						if (data.length <= 1) {
							return null;
						} else {
							try {
								loaded = DefinitionDecoder2.createDecoder(data, 406562396);
							} catch (Exception ex) {
								throw new RuntimeException(ex.getMessage() + " " + key);
							}

							loaded.owner = type;
							spriteCache.put(loaded, (long) key << 16);
							return loaded;
						}
					} else {
						key = type.typeId * 374609381 | 0x3fffc00;
						loaded = (ScriptDefinition) spriteCache.lookup((long) key << 16);
						if (loaded != null) {
							return loaded;
						} else {
							data = ArchiveStore.archive.readKeyBytes(ArchiveStore.archive.buildKey(key, 1653880162), -654711182);
							if (null != data) {
								if (data.length <= 1) {
									return null;
								} else {
									try {
										loaded = DefinitionDecoder2.createDecoder(data, -922059012);
									} catch (Exception ex) {
										throw new RuntimeException(ex.getMessage() + " " + key);
									}

									loaded.owner = type;
									spriteCache.put(loaded, (long) key << 16);
									return loaded;
								}
							} else {
								return null;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Same three-key search as loadMapSprite, over the same cache keys.
	 */
	static ScriptDefinition loadObjectSprite(EventType2 type, int x, int y) {
		int key = 374609381 * type.typeId | x << 10;
		ScriptDefinition cached = (ScriptDefinition) spriteCache.lookup((long) key << 16);
		if (null != cached) {
			return cached;
		} else {
			byte[] data = ArchiveStore.archive.readKeyBytes(ArchiveStore.archive.buildKey(key, 375029903), -229219168);
			ScriptDefinition loaded;
			if (data != null) {
				if (data.length <= 1) {
					return null;
				} else {
					try {
						loaded = DefinitionDecoder2.createDecoder(data, 844498986);
					} catch (Exception ex) {
						throw new RuntimeException(ex.getMessage() + " " + key);
					}

					loaded.owner = type;
					spriteCache.put(loaded, (long) key << 16);
					return loaded;
				}
			} else {
				key = type.typeId * 374609381 | 65536 + y << 10;
				loaded = (ScriptDefinition) spriteCache.lookup((long) key << 16);
				if (loaded != null) {
					return loaded;
				} else {
					data = ArchiveStore.archive.readKeyBytes(ArchiveStore.archive.buildKey(key, 1255286541), -1637085870);
					if (null != data) {
						if (data.length <= 1) {
							return null;
						} else {
							try {
								loaded = DefinitionDecoder2.createDecoder(data, 900851372);
							} catch (Exception ex) {
								throw new RuntimeException(ex.getMessage() + " " + key);
							}

							loaded.owner = type;
							spriteCache.put(loaded, (long) key << 16);
							return loaded;
						}
					} else {
						key = type.typeId * 374609381 | 0x3fffc00;
						loaded = (ScriptDefinition) spriteCache.lookup((long) key << 16);
						if (loaded != null) {
							return loaded;
						} else {
							data = ArchiveStore.archive.readKeyBytes(ArchiveStore.archive.buildKey(key, -1860752584), -313975986);
							if (null != data) {
								if (data.length <= 1) {
									return null;
								} else {
									try {
										loaded = DefinitionDecoder2.createDecoder(data, -551541679);
									} catch (Exception ex) {
										throw new RuntimeException(ex.getMessage() + " " + key);
									}

									loaded.owner = type;
									spriteCache.put(loaded, (long) key << 16);
									return loaded;
								}
							} else {
								return null;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Wraps the bytes in a PacketBuffer and builds the record with SceneModelObject.sharedCache;
	 * it neither reads nor fills spriteCache.
	 */
	static ScriptDefinition decodeSprite(byte[] data) {
		PacketBuffer buf = new PacketBuffer(data);
		ScriptDefinition def = new ScriptDefinition(buf, SceneModelObject.sharedCache);
		return def;
	}

	static void hashStringOp(ScriptContext2 script, byte unused) {
		try {
			// Pops one object and casts it to String; a non-string throws ClassCastException,
			// which is wrapped below.
			String value = (String) script.objStack[(script.objSp -= 1600226731) * -520794877];
			// Pushes the int that StreamTitleSetter.setStreamTitle returns for the popped string.
			script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = StreamTitleSetter.setStreamTitle(value, 1504842635);
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("xs.h(").append(')').toString());
		}
	}

	static final void pushSessionFlag(ScriptContext2 script, byte unused) {
		try {
			// Pushes the scaled ChannelMembers.count only while client.sessionInfo is set, and 0
			// otherwise.
			if (null != client.sessionInfo) {
				script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = ChannelMembers.count * 1502735135;
			} else {
				script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = 0;
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("xs.yb(").append(')').toString());
		}
	}

	static boolean isSpecialWorld(int world, byte unused) {
		try {
			// True for 2, 4, 8, 10, 14 and 16 only; for example, 6 and 12 give false.
			return 8 == world || world == 10 || 2 == world || 14 == world || 4 == world || 16 == world;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("xs.ew(").append(')').toString());
		}
	}

	public static void sendLogin(short unused) {
		try {
			// Opens a preferences handle for "2" and the current game context name, then hands it
			// to AssetLoader.textMeasurer.
			StreamHandle handle = TwitchEventHandler.openPreferences("2", client.gameContext.name, true, (byte) -89);
			AssetLoader.textMeasurer.applyHandle(handle, 1655644398);
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("xs.gi(").append(')').toString());
		}
	}

	static void flushQueue(int unused) {
		try {
			// Calls release on the shared CacheEntry2 instance.
			CacheEntry2.instance.release(-1030551823);
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("xs.r(").append(')').toString());
		}
	}

	/**
	 * The single store shared by every loader above, constructed with 128.
	 */
	static NodeStore spriteCache = new NodeStore(128);
}
