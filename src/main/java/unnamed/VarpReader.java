/*
 * Implements OpHandler as a read-only view over a ParamTable2 store. Every read builds a key from
 * client.gameContext.id shifted left 16 and ORed with definition.slot; for example, id 2 and slot
 * 5 give 131077. Int and long reads fall back to definition.getOwnerValue when the store returns
 * null. Object reads first require definition.model to be ModelData2.expectedKind, and bit reads
 * fetch the int for decoder.currentObject and let the decoder extract bits. Every write method,
 * and execute, throws UnsupportedOperationException, passed through ErrorWrapper.wrap in the
 * overridden ones.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class VarpReader implements OpHandler {

		/**
		 * Same lookup and fallback as getInt: a stored Integer wins, otherwise the owner value is
		 * cast to Integer, so a non-Integer owner value fails the cast.
		 */
		public int readIntAlt(BaseDefinition definition) {
			Integer value = store.getBoxedInt((client.gameContext.id * -352215983 << 16) | -1285823079 * definition.slot, 1518926677);
			return value == null ? ((Integer) definition.getOwnerValue((byte) -113)).intValue() : value.intValue();
		}

		/**
		 * Fetches the int for decoder.currentObject through getInt, then lets the decoder cut its
		 * bits out.
		 */
		public int readSlotAlt(ComponentDecoder decoder) {
			return decoder.extractBits(getInt(decoder.currentObject, (byte) -22), -1013429500);
		}

		public void writeSlotFlag(ComponentDecoder decoder, int dummy) {
			throw new UnsupportedOperationException();
		}

		@Override
		public void execute(ComponentDecoder decoder, int index, byte dummy) {
			try {
				throw new UnsupportedOperationException();
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "xj.b(" + ')');
			}
		}

		public void writeLongValue(BaseDefinition definition, long value) {
			throw new UnsupportedOperationException();
		}

		@Override
		public void writeInt(BaseDefinition definition, int first, int second) {
			try {
				throw new UnsupportedOperationException();
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "xj.t(" + ')');
			}
		}

		@Override
		public Object getString(BaseDefinition definition, int index) {
			try {
				// Any other model kind is rejected with IllegalArgumentException before the store
				// is touched.
				if (definition.model != ModelData2.expectedKind) {
					throw new IllegalArgumentException("");
				} else {
					return store.getStringAt((client.gameContext.id * -352215983 << 16) | (-1285823079 * definition.slot), -1744058126);
				}
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "xj.j(" + ')');
			}
		}

		/**
		 * Long counterpart of readIntValue: a null from the store falls back to the owner value,
		 * which must be a Long.
		 */
		public long readLongValue(BaseDefinition definition) {
			Long value = store.getBoxedLong((client.gameContext.id * -352215983 << 16) | -1285823079 * definition.slot, 1397831489);
			return value == null ? ((Long) definition.getOwnerValue((byte) -117)).longValue() : value.longValue();
		}

		@Override
		public long getLong(BaseDefinition definition, int dummy) {
			try {
				Long value = store.getBoxedLong((client.gameContext.id * -352215983 << 16) | -1285823079 * definition.slot, -673229766);
				return value == null ? ((Long) definition.getOwnerValue((byte) -56)).longValue() : value.longValue();
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "xj.n(" + ')');
			}
		}

		public Object readRef(BaseDefinition definition) {
			if (definition.model != ModelData2.expectedKind) {
				throw new IllegalArgumentException("");
			} else {
				return store.getStringAt((client.gameContext.id * -352215983 << 16) | (-1285823079 * definition.slot), -1744058126);
			}
		}

		public int readIntValue(BaseDefinition definition) {
			Integer value = store.getBoxedInt((client.gameContext.id * -352215983 << 16) | -1285823079 * definition.slot, -1169862157);
			return value == null ? ((Integer) definition.getOwnerValue((byte) -128)).intValue() : value.intValue();
		}

		@Override
		public void writeLong(BaseDefinition definition, long value) {
			try {
				throw new UnsupportedOperationException();
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "xj.p(" + ')');
			}
		}

		public void writeValue(BaseDefinition definition, int dummy) {
			throw new UnsupportedOperationException();
		}

		public int readSlot(ComponentDecoder decoder) {
			return decoder.extractBits(getInt(decoder.currentObject, (byte) 25), -345045041);
		}

		public void writeSlotInt(ComponentDecoder decoder, int dummy) {
			throw new UnsupportedOperationException();
		}

		public Object readObjectValue(BaseDefinition definition) {
			if (definition.model != ModelData2.expectedKind) {
				throw new IllegalArgumentException("");
			} else {
				return store.getStringAt((client.gameContext.id * -352215983 << 16) | (-1285823079 * definition.slot), -1744058126);
			}
		}

		public Object readObjectAlt(BaseDefinition definition) {
			if (definition.model != ModelData2.expectedKind) {
				throw new IllegalArgumentException("");
			} else {
				return store.getStringAt((client.gameContext.id * -352215983 << 16) | (-1285823079 * definition.slot), -1744058126);
			}
		}

		@Override
		public void writeString(BaseDefinition definition, Object value, int dummy) {
			try {
				throw new UnsupportedOperationException();
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "xj.g(" + ')');
			}
		}

		public void writeRef(BaseDefinition definition, Object value) {
			throw new UnsupportedOperationException();
		}

		public void writeObjectValue(BaseDefinition definition, Object value) {
			throw new UnsupportedOperationException();
		}

		@Override
		public int getInt(BaseDefinition definition, byte dummy) {
			try {
				Integer value = store.getBoxedInt((client.gameContext.id * -352215983 << 16) | definition.slot * -1285823079, -133434576);
				return value == null ? ((Integer) definition.getOwnerValue((byte) -118)).intValue() : value.intValue();
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "xj.d(" + ')');
			}
		}

		public int readIntFromSlot(ComponentDecoder decoder) {
			return decoder.extractBits(getInt(decoder.currentObject, (byte) -119), 179412099);
		}

		/**
		 * Identical to readSlot and readIntFromSlot: the bits always come from the value getInt
		 * resolves, including its owner-value fallback.
		 */
		@Override
		public int readBits(ComponentDecoder decoder, int dummy) {
			try {
				return decoder.extractBits(getInt(decoder.currentObject, (byte) 44), 1418358756);
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "xj.l(" + ')');
			}
		}

		public void writeIntSlot(ComponentDecoder decoder, int dummy) {
			throw new UnsupportedOperationException();
		}

		/**
		 * The table every read goes to; set by the constructor.
		 */
		ParamTable2 store;
		static int counter;
		public static Sprite shared;

		VarpReader(ParamTable2 store) {
			try {
				this.store = store;
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "xj.<init>(" + ')');
			}
		}

		static void pushValue(ScriptContext2 context, byte dummy) {
			try {
				// Pops the object stack, decrementing objSp first so the read is at the new top,
				// into tempObjs at the index that extraInts holds for stateSeed.
				context.tempObjs[context.extraInts[-630179809 * context.stateSeed]] = context.objStack[(context.objSp -= 1600226731) * -520794877];
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "xj.av(" + ')');
			}
		}

		public static void loadReflectionTable(PacketBuffer buffer, int dummy, int dummy2) {
			try {
				ReflectionCache cache = new ReflectionCache();
				// The header is a count byte and an int kept in fieldCount; all six per-entry
				// arrays are sized by the count, so a count of 3 gives length-3 arrays.
				cache.intCount = 2003022121 * buffer.readUnsignedByte((byte) 11);
				cache.fieldCount = -1253255115 * buffer.readInt(-1564273888);
				cache.intTypes = new int[-744654055 * cache.intCount];
				cache.intSlots = new int[-744654055 * cache.intCount];
				cache.fieldHandles = new Field[-744654055 * cache.intCount];
				cache.intFields = new int[cache.intCount * -744654055];
				cache.methodHandles = new Method[-744654055 * cache.intCount];
				cache.byteTables = new byte[-744654055 * cache.intCount][][];

				for (int index = 0; index < -744654055 * cache.intCount; ++index) {
					try {
						// Types 0 to 2 name a field and types 3 and 4 a method; any other type
						// stores nothing, leaving that entry's arrays at their defaults.
						int type = buffer.readUnsignedByte((byte) 16);
						if (0 != type && 1 != type && 2 != type) {
							if (3 == type || 4 == type) {
								String className = buffer.readCString(1067455906);
								String methodName = buffer.readCString(68380950);
								int paramCount = buffer.readUnsignedByte((byte) 116);
								String[] paramTypeNames = new String[paramCount];

								for (int i = 0; i < paramCount; ++i) {
									paramTypeNames[i] = buffer.readCString(801369293);
								}

								String returnTypeName = buffer.readCString(2142631033);
								byte[][] argumentBytes = new byte[paramCount][];
								int j;
								// Only type 3 carries argument data: for each parameter, a length
								// int followed by that many bytes.
								if (3 == type) {
									for (j = 0; j < paramCount; ++j) {
										int size = buffer.readInt(-67848100);
										argumentBytes[j] = new byte[size];
										buffer.readBytes(argumentBytes[j], 0, size, -1456124512);
									}
								}

								cache.intTypes[index] = type;
								Class[] paramTypes = new Class[paramCount];

								for (j = 0; j < paramCount; ++j) {
									paramTypes[j] = ClipboardReader.classForName(paramTypeNames[j], -346918285);
								}

								Class returnType = ClipboardReader.classForName(returnTypeName, -442143036);
								// A null getClassLoader, which Java returns for classes loaded by
								// the bootstrap loader, is refused with SecurityException and
								// recorded as -2.
								if (null == ClipboardReader.classForName(className, 146401528).getClassLoader()) {
									throw new SecurityException();
								}

								Method[] declaredMethods = ClipboardReader.classForName(className, -171887128).getDeclaredMethods();
								Method[] methods = declaredMethods;

								// Keeps a method whose name, parameter count, exact parameter
								// types and return type all match. If several match, the last one
								// scanned stays; if none match, the handle stays null.
								for (int m = 0; m < methods.length; ++m) {
									Method method = methods[m];
									if (method.getName().equals(methodName)) {
										Class[] parameterTypes = method.getParameterTypes();
										if (paramTypes.length == parameterTypes.length) {
											boolean matches = true;

											for (int p = 0; p < paramTypes.length; ++p) {
												if (parameterTypes[p] != paramTypes[p]) {
													matches = false;
													break;
												}
											}

											if (matches && returnType == method.getReturnType()) {
												cache.methodHandles[index] = method;
											}
										}
									}
								}

								cache.byteTables[index] = argumentBytes;
							}
						} else {
							String className = buffer.readCString(167564448);
							String fieldName = buffer.readCString(361073228);
							int fieldValue = 0;
							// Only type 1 carries an int, stored in intFields; types 0 and 2 store
							// 0.
							if (1 == type) {
								fieldValue = buffer.readInt(944636713);
							}

							cache.intTypes[index] = type;
							cache.intFields[index] = fieldValue;
							if (null == ClipboardReader.classForName(className, -16376219).getClassLoader()) {
								throw new SecurityException();
							}

							cache.fieldHandles[index] = ClipboardReader.classForName(className, 1176716746).getDeclaredField(fieldName);
						}
					} catch (ClassNotFoundException e) {
						cache.intSlots[index] = -1;
					} catch (SecurityException e) {
						cache.intSlots[index] = -2;
					} catch (NullPointerException e) {
						cache.intSlots[index] = -3;
					} catch (Exception e) {
						cache.intSlots[index] = -4;
					} catch (Throwable e) {
						cache.intSlots[index] = -5;
					}
				}

				// The filled cache is queued in ReflectionBridge.cache even when some entries
				// failed.
				ReflectionBridge.cache.insertBefore(cache, (byte) -40);
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "xj.j(" + ')');
			}
		}

		/**
		 * Types 9 and 10 map to 1, 11 maps to 8, and every other value is returned unchanged; for
		 * example, 10 gives 1 and 4 gives 4.
		 */
		static int normalizeType(int type, int dummy) {
			try {
				if (9 != type && 10 != type) {
					return 11 == type ? 8 : type;
				} else {
					return 1;
				}
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "xj.n(" + ')');
			}
		}
	}
