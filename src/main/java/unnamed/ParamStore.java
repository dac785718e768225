/*
 * Keeps a lazily created map from int keys to ValueHolder objects and serves typed reads and
 * writes over it, falling back to the Linkable source for any key not in the map. Each method that
 * stores a value follows the same upsert path: create the HashMap on first use, mutate an existing
 * holder's value in place, or insert a new holder. Getters look in the map first and only then ask
 * source.getDefault, so a written value shadows the default until the key is removed or the map
 * cleared. Several members just forward under other names, and three static helpers act on script
 * or client state without touching the map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ParamStore implements TypedSlotAccess {

	/**
	 * Stays null until the first store, so every reader, remover and iterator checks for null
	 * first. Keys are boxed Integers whether boxed implicitly or through Integer.valueOf, so int,
	 * long and object accessors all address the same entries and a key holds one ValueHolder
	 * whatever type was last written.
	 */
	Map values;
	/**
	 * Supplies the value for any key the map lacks; assigned once in the constructor and never
	 * replaced.
	 */
	final Linkable source;

	@Override
	public void setLongFifth(int key, long value) {
        // An existing holder is updated in place rather than replaced, so a ValueHolder already
        // obtained through iterator() sees the new value; the long is boxed to Long when stored.
        if (values != null) {
            ValueHolder holder = (ValueHolder) values.get(key);
            if (holder == null) {
                values.put(key, new ValueHolder(key, value));
                return;
            }
            holder.value = value;
		} else {
			values = new HashMap();
			values.put(key, new ValueHolder(key, value));
        }
    }

	@Override
	public int getIntWithFlag(int key, short dummy) {
        // A key must be read with the type it was written with: a holder written by a long or
        // object setter makes the Integer cast throw ClassCastException, which the catch below
        // rethrows through ErrorWrapper.
        try {
            if (values != null) {
                ValueHolder holder = (ValueHolder) values.get(Integer.valueOf(key));
                if (null != holder) {
                    return (Integer) holder.value;
                }
            }
            // Reached both when the map was never created and when the key is absent; the default
            // from source goes through the same Integer cast.
            return (Integer) source.getDefault(key, -2056863916);
        } catch (RuntimeException e) {
            // Only RuntimeExceptions are wrapped, with a fixed tag for this method; checked
            // exceptions and Errors pass through unchanged.
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aap.t(").append(')').toString());
        }
	}

	@Override
	public void setIntTriple(int key, int value, int dummy) {
        try {
            if (values != null) {
                // Same upsert as the long setters, but the value is stored boxed as an Integer, so
                // it can later be read only through the int getters or the untyped object getters.
                ValueHolder holder = (ValueHolder) values.get(Integer.valueOf(key));
                if (null == holder) {
                    values.put(Integer.valueOf(key), new ValueHolder(key, Integer.valueOf(value)));
                } else {
                    holder.value = Integer.valueOf(value);
                }
            } else {
                values = new HashMap();
                values.put(Integer.valueOf(key), new ValueHolder(key, Integer.valueOf(value)));
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aap.n(").append(')').toString());
        }
    }

	@Override
	public long getLongPair(int key, int dummy) {
        try {
            if (values != null) {
                ValueHolder holder = (ValueHolder) values.get(Integer.valueOf(key));
                if (null != holder) {
                    // Fails with ClassCastException if the key was last written as an int or an
                    // arbitrary object, since only a Long holder passes this cast.
                    return (Long) holder.value;
                }
            }
            return (Long) source.getDefault(key, -1904518814);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aap.p(").append(')').toString());
        }
	}

	@Override
	public void setLongAt(int key, long value) {
        try {
            if (values == null) {
                values = new HashMap();
                values.put(Integer.valueOf(key), new ValueHolder(key, Long.valueOf(value)));
            } else {
                ValueHolder holder = (ValueHolder) values.get(Integer.valueOf(key));
                if (holder == null) {
                    values.put(Integer.valueOf(key), new ValueHolder(key, Long.valueOf(value)));
                } else {
                    holder.value = Long.valueOf(value);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aap.j(").append(')').toString());
        }
    }

	@Override
	public Object getObjectAt(int key, byte dummy) {
        try {
            if (values != null) {
                ValueHolder holder = (ValueHolder) values.get(Integer.valueOf(key));
                if (null != holder) {
                    return holder.value;
                }
            }
            return source.getDefault(key, -1646731423);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aap.g(").append(')').toString());
        }
	}

	@Override
	public void setObjectSecond(int key, Object value) {
        if (values == null) {
            values = new HashMap();
            values.put(key, new ValueHolder(key, value));
            return;
        }
        ValueHolder holder = (ValueHolder) values.get(key);
        if (null == holder) {
            values.put(key, new ValueHolder(key, value));
		} else {
			holder.value = value;
		}
	}

	@Override
	public void setIntThird(int key, int value) {
        if (values == null) {
            values = new HashMap();
            values.put(Integer.valueOf(key), new ValueHolder(key, Integer.valueOf(value)));
        } else {
            ValueHolder holder = (ValueHolder) values.get(Integer.valueOf(key));
            if (null == holder) {
                values.put(Integer.valueOf(key), new ValueHolder(key, Integer.valueOf(value)));
            } else {
                holder.value = value;
            }
        }
    }

	@Override
	public void setIntPair(int key, int dummy) {
        try {
            if (values != null) {
                values.remove(Integer.valueOf(key));
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aap.l(").append(')').toString());
        }
    }

	@Override
	public Iterator iterator() {
        try {
            if (values == null) {
                return Collections.emptyList().iterator();
            }
            return values.values().iterator();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aap.iterator(").append(')').toString());
        }
	}

	/**
	 * Same result as iterator() but without the ErrorWrapper wrapping.
	 */
	public Iterator valueIterator() {
        if (values == null) {
            return Collections.emptyList().iterator();
        }
        return values.values().iterator();
    }

	@Override
	public void setLongThird(int key, long value) {
        if (values != null) {
            ValueHolder holder = (ValueHolder) values.get(key);
            if (holder == null) {
                values.put(key, new ValueHolder(key, value));
                return;
            }
            holder.value = value;
		} else {
			values = new HashMap();
			values.put(key, new ValueHolder(key, value));
        }
    }

	/**
	 * Only records the fallback source; the value map is left null until the first store.
	 */
	public ParamStore(Linkable source) {
		try {
			this.source = source;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aap.<init>(").append(')').toString());
		}
	}

	@Override
	public long getLongAt(int key) {
        if (values != null) {
            ValueHolder holder = (ValueHolder) values.get(key);
            if (null != holder) {
                return (Long) holder.value;
            }
        }
        // With no holder for the key, the default is cast to Long, so source must return a Long
        // for keys read this way.
        return (Long) source.getDefault(key, -1653704149);
	}

	@Override
	public void setLongSecond(int key, long value) {
        if (values == null) {
            values = new HashMap();
            values.put(key, new ValueHolder(key, value));
            return;
        }
        ValueHolder holder = (ValueHolder) values.get(key);
        if (null == holder) {
            values.put(key, new ValueHolder(key, value));
        } else {
            holder.value = value;
        }
    }

	@Override
	public void setLongSeventh(int key, long value) {
        if (values != null) {
            ValueHolder holder = (ValueHolder) values.get(key);
            if (holder == null) {
                values.put(key, new ValueHolder(key, value));
                return;
            }
            holder.value = value;
		} else {
			values = new HashMap();
			values.put(key, new ValueHolder(key, value));
        }
    }

	@Override
	public void setFlagByte(byte dummy) {
        try {
            if (values != null) {
                values.clear();
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aap.q(").append(')').toString());
        }
    }

	@Override
	public void setLongFourth(int key, long value) {
        if (values != null) {
            ValueHolder holder = (ValueHolder) values.get(key);
            if (holder == null) {
                values.put(key, new ValueHolder(key, value));
                return;
            }
            holder.value = value;
		} else {
			values = new HashMap();
			values.put(key, new ValueHolder(key, value));
        }
    }

	@Override
	public int getIntThird(int key) {
        if (values != null) {
            ValueHolder holder = (ValueHolder) values.get(Integer.valueOf(key));
            if (null != holder) {
                return (Integer) holder.value;
            }
        }
        return (Integer) source.getDefault(key, -2032452585);
	}

	@Override
	public void setLongSixth(int key, long value) {
        if (values != null) {
            ValueHolder holder = (ValueHolder) values.get(key);
            if (holder == null) {
                values.put(key, new ValueHolder(key, value));
                return;
            }
            holder.value = value;
		} else {
			values = new HashMap();
			values.put(key, new ValueHolder(key, value));
        }
    }

	@Override
	public Object getObjectSecond(int key) {
        if (values != null) {
            ValueHolder holder = (ValueHolder) values.get(key);
            if (null != holder) {
                return holder.value;
            }
        }
        return source.getDefault(key, -1552342049);
	}

	@Override
	public void setObjectAt(int key, Object value) {
        if (values == null) {
            values = new HashMap();
            values.put(key, new ValueHolder(key, value));
        } else {
            ValueHolder holder = (ValueHolder) values.get(key);
            if (null == holder) {
                values.put(key, new ValueHolder(key, value));
            } else {
                holder.value = value;
            }
        }
    }

	@Override
	public void resetAll() {
        if (values != null) {
            values.clear();
        }
    }

	@Override
	public void setObjectThird(int key, Object value) {
        if (values == null) {
            values = new HashMap();
            values.put(key, new ValueHolder(key, value));
            return;
        }
        ValueHolder holder = (ValueHolder) values.get(key);
        if (null == holder) {
            values.put(key, new ValueHolder(key, value));
		} else {
			holder.value = value;
		}
    }

	@Override
	public void removeAt(int key) {
        // Removing an absent key leaves the map unchanged.
        if (values != null) {
            values.remove(key);
        }
    }

	@Override
	public int getIntAt(int key) {
        if (values != null) {
            ValueHolder holder = (ValueHolder) values.get(Integer.valueOf(key));
            if (null != holder) {
                return (Integer) holder.value;
            }
        }
        return (Integer) source.getDefault(key, -1958346820);
	}

	@Override
	public int getIntSecond(int key) {
        if (values != null) {
            ValueHolder holder = (ValueHolder) values.get(Integer.valueOf(key));
            if (null != holder) {
                return (Integer) holder.value;
            }
        }
        return (Integer) source.getDefault(key, -1878478100);
	}

	@Override
	public void setIntSecond(int key, int value) {
        if (values == null) {
            values = new HashMap();
            values.put(Integer.valueOf(key), new ValueHolder(key, Integer.valueOf(value)));
        } else {
            ValueHolder holder = (ValueHolder) values.get(Integer.valueOf(key));
            if (null == holder) {
                values.put(Integer.valueOf(key), new ValueHolder(key, Integer.valueOf(value)));
            } else {
                holder.value = value;
            }
        }
    }

	@Override
	public void clearAll() {
        if (values != null) {
            values.clear();
        }
    }

	/** The names the player-update readers (CacheIterator, PlayerSync) use for setObjectWithInt and clearAll. */
	public void put(int key, Object value, int dummy) {
		setObjectWithInt(key, value, dummy);
	}

	public void clear(byte dummy) {
		clearAll();
	}

	@Override
	public void setObjectWithInt(int key, Object value, int dummy) {
        try {
            if (values == null) {
                values = new HashMap();
                values.put(key, new ValueHolder(key, value));
                return;
            }
            ValueHolder holder = (ValueHolder) values.get(key);
            if (null == holder) {
                values.put(key, new ValueHolder(key, value));
            } else {
                holder.value = value;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aap.b(").append(')').toString());
        }
    }

	/**
	 * Pushes the int held in state.frame.value onto the script int stack.
	 */
	static final void pushNullValue(ScriptContext2 state, byte dummy) {
        try {
            // Script push idiom: intSp is grown by its scaled step and the value goes into the
            // slot just below the new scaled pointer.
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = state.frame.value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aap.aaf(").append(')').toString());
        }
    }

	/**
	 * Pushes 1 and makes StreamBuffer.sharedRef the current frame when it exists, otherwise pushes
	 * 0 and leaves frame and registry unchanged.
	 */
	static final void pushLocalPlayerRef(ScriptContext2 state, byte dummy) {
        try {
            if (StreamBuffer.sharedRef != null) {
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 1;
                state.frame = StreamBuffer.sharedRef;
                // Registers a codec built from the new frame under VarType.TYPE_D, so it must run
                // after frame is assigned on the line above.
                state.registry.put(VarType.TYPE_D, ScriptState.createCodec(state.frame, 998397941));
            } else {
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 0;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aap.aab(").append(')').toString());
        }
    }

	/**
	 * Moves the client state on: member-type states go to 12 if streamWriter has a stream and 10
	 * if not; states 10 and 2 go to 8; state 0 goes to 8; any other state is left as is.
	 */
	static void sendMessageByLevel(short dummy) {
        try {
            // The type check comes first, so a state it accepts takes this branch even if it is
            // also 10, 2 or 0.
            if (ModeType2.isMemberType(client.clientState * 175711435, (byte) 5)) {
                if (client.streamWriter.getStream((byte) 9) == null) {
                    ComponentData.changeClientState(10, 2130003981);
                } else {
                    ComponentData.changeClientState(12, 2130003981);
                }
            } else if (10 == client.clientState * 175711435 || 2 == client.clientState * 175711435) {
                ComponentData.changeClientState(8, 2130003981);
            } else if (client.clientState * 175711435 == 0) {
                ComponentData.changeClientState(8, 2130003981);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aap.v(").append(')').toString());
        }
    }

    // CameraController3.runLoadOp's names for the typed getters (the long one passes DataAccessor's
    // dummy -1386574921 for getLongPair).
    public int getInt(int key, short dummy) { return this.getIntWithFlag(key, dummy); }
    public long getLong(int key, int dummy) { return this.getLongPair(key, dummy); }
    public Object getObject(int key, byte dummy) { return this.getObjectAt(key, dummy); }

}
