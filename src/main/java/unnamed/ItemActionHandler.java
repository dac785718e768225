/*
 * Builds an action from a packet holding a target index and an int parameter. On any of the four
 * callbacks, the action fetches the decoder at that index from the parent router's decoder table
 * and applies it, with the parameter, to a renderer the group creates. A leading 65535 in the
 * packet means no target, and every callback then does nothing. The class also holds unrelated
 * static helpers: mapping a code to a display mode, fetching a registered store, reading a year
 * from a timestamp, sending a player-option packet by name, and two script ops that replace a
 * popped id with a field of the object it names.
 */
package unnamed;

public class ItemActionHandler implements ComponentAction {

    /**
     * Stored multiplied by -1582870265; every handler multiplies it by -449753929 before passing
     * it to applyDecoder.
     */
    final int actionParam;

    final MessageRouter messageRouter;

    /**
     * Stored encoded; the handlers compare targetIndex * 1905989139 with -1 to tell a real target
     * from none.
     */
    final int targetIndex;

    ItemActionHandler(MessageRouter messageRouter, PacketBuffer buffer) {
        try {
            this.messageRouter = messageRouter;
            // The int parameter that follows is read only when a target is present, so a 65535
            // marker leaves the buffer just past the short.
            int value = buffer.readUnsignedShort(324364199);
            if (65535 != value) {
                targetIndex = 227419163 * value;
                actionParam = buffer.readInt(724038825) * -1582870265;
            } else {
                // This is the same multiplier used for a real index, applied to -1, so the
                // handlers read it back as -1 and skip their work.
                targetIndex = -227419163;
                actionParam = 0;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fn.<init>(" + ')');
        }
    }

    @Override
    public void onActivate(ComponentGroup group, int dummy) {
        try {
            // The int argument is ignored. A ConfigException raised while looking up or applying
            // the decoder is swallowed, so a missing config leaves the group untouched rather than
            // failing the callback.
            if (-1 != targetIndex * 1905989139) {
                try {
                    // The decoder table comes from the parent router, not this router; the entry
                    // is cast to ComponentDecoder, so a table holding another type fails with
                    // ClassCastException, which is then wrapped.
                    group.createRenderer(16711680).applyDecoder((ComponentDecoder) messageRouter.parentRouter.getDecoders(1633072348).get(targetIndex * 1905989139, -78079978), actionParam * -449753929, (byte) -14);
                } catch (ConfigException ex) {
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fn.t(" + ')');
        }
    }

    @Override
    public void onRelease(ComponentGroup group) {
        // Same lookup and apply as onActivate, with no ErrorWrapper wrapping; only the extra int
        // arguments passed to the table and renderer differ.
        if (-1 != targetIndex * 1905989139) {
            try {
                group.createRenderer(16711680).applyDecoder((ComponentDecoder) messageRouter.parentRouter.getDecoders(944431959).get(targetIndex * 1905989139, -476392457), actionParam * -449753929, (byte) -105);
            } catch (ConfigException ex) {
            }
        }
    }

    @Override
    public void onPress(ComponentGroup group) {
        // Same check and decoder application as the other callbacks; a ConfigException is likewise
        // ignored.
        if (-1 != targetIndex * 1905989139) {
            try {
                group.createRenderer(16711680).applyDecoder((ComponentDecoder) messageRouter.parentRouter.getDecoders(1261938261).get(targetIndex * 1905989139, 1181674283), actionParam * -449753929, (byte) -19);
            } catch (ConfigException ex) {
            }
        }
    }

    @Override
    public void onHover(ComponentGroup group) {
        // Same check and decoder application as the other callbacks; a ConfigException is likewise
        // ignored.
        if (-1 != targetIndex * 1905989139) {
            try {
                group.createRenderer(16711680).applyDecoder((ComponentDecoder) messageRouter.parentRouter.getDecoders(1007008706).get(targetIndex * 1905989139, -958106861), actionParam * -449753929, (byte) 5);
            } catch (ConfigException ex) {
            }
        }
    }

    /**
     * Compares code with each constant's code field multiplied by -13214185, checking AUTO, then
     * FIXED, then WINDOWED. It returns the first match, or null when none matches; the second
     * argument is not used.
     */
    public static DisplayMode findByCode(int code, int dummy) {
        try {
            if (DisplayMode.AUTO.code * -13214185 == code) {
                return DisplayMode.AUTO;
            } else if (DisplayMode.FIXED.code * -13214185 == code) {
                return DisplayMode.FIXED;
            } else {
                if (code == -13214185 * DisplayMode.WINDOWED.code) {
                    return DisplayMode.WINDOWED;
                }
                return null;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fn.t(" + ')');
        }
    }

    public static FileStore2 getInstance(int dummy) {
        try {
            // The IllegalStateException thrown here is caught by the surrounding handler, so
            // callers receive it passed through ErrorWrapper.wrap.
            if (null == ServiceLocator.service) {
                throw new IllegalStateException("");
            }
            return ServiceLocator.service;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fn.n(" + ')');
        }
    }

    // Returns the year (calendar field 1) of the given time.
    public static int queryValue(long time) {
        try {
            TimeStateHolder.setDate(time);
            return CalendarHolder.calendar.get(1);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fn.a(" + ')');
        }
    }

    /**
     * Finds the first local player, other than Placement.defaultTarget, whose display name equals
     * name ignoring case. For types 1 to 10 it sends the matching player-option packet; any other
     * type sends nothing but still counts as found. When no player matches, a message of type 4 is
     * added, made of the localized not-found text with the name appended.
     */
    public static void sendMenuCommand(int type, String name, int dummy) {
        try {
            // localCount is stored encoded; only the first count entries of localIndices are
            // examined, each used as an index into client.players.
            int count = PlayerSync.localCount * 1087758653;
            int[] indices = PlayerSync.localIndices;
            boolean found = false;
            for (int i = 0; i < count; i++) {
                Player player = client.players[indices[i]];
                if (player != null && player != Placement.defaultTarget && null != player.displayName && player.displayName.equalsIgnoreCase(name)) {
                    Category2 packetType = null;
                    if (type == 1) {
                        packetType = Category2.PLAYER_OPTION_1;
                    } else if (2 == type) {
                        packetType = Category2.PLAYER_OPTION_2;
                    } else if (type == 3) {
                        packetType = Category2.PLAYER_OPTION_3;
                    } else if (type == 4) {
                        packetType = Category2.PLAYER_OPTION_4;
                    } else if (type == 5) {
                        packetType = Category2.PLAYER_OPTION_5;
                    } else if (type == 6) {
                        packetType = Category2.PLAYER_OPTION_6;
                    } else if (7 == type) {
                        packetType = Category2.PLAYER_OPTION_7;
                    } else if (type == 8) {
                        packetType = Category2.PLAYER_OPTION_8;
                    } else if (type == 9) {
                        packetType = Category2.PLAYER_OPTION_9;
                    } else if (10 == type) {
                        packetType = Category2.PLAYER_OPTION_10;
                    }
                    // A type outside 1..10 leaves packetType null, so no packet is sent, yet the
                    // search still stops here as a match.
                    if (null != packetType) {
                        PooledRequest request = PooledRequest.createWithCache(packetType, client.connection.sink, -2036999745);
                        // The payload is a zero byte followed by the matched player's index as a
                        // short, in that order.
                        request.nodeCache.writeByte(0, 2110360428);
                        request.nodeCache.writeShort(indices[i], (byte) -12);
                        client.connection.transferNode(request, 1337562300);
                    }
                    // The search stops at the first match, so any later player with the same name
                    // is ignored.
                    found = true;
                    break;
                }
            }
            if (!found) {
                ClientUtil2.addMessage(4, TextLookup.playerNotFound.get(Language.current, (byte) 102) + name, (byte) -23);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fn.ky(" + ')');
        }
    }

    /**
     * Pops a widget id, looks the widget up and pushes its decoded value field, leaving the stack
     * depth unchanged. Subtracting 1239022665 from the encoded intSp and multiplying by 717927929
     * gives the index of the value just popped; adding the step back and subtracting one gives the
     * slot being pushed.
     */
    static final void getWidgetValue(ScriptContext2 context, int dummy) {
        try {
            SceneObjectDef widget = ItemLoader.lookup(context.intStack[(context.intSp -= 1239022665) * 717927929], (byte) 4);
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = widget.value * 2073033379;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fn.sh(" + ')');
        }
    }

    /**
     * Pops an id, takes the ObjectDefinition cached under it in ClientConstants.modelCache and
     * pushes its decoded modelScaleFlag in the same slot; a null cache result raises
     * NullPointerException, which is then wrapped.
     */
    static final void getItemLevel(ScriptContext2 context, int dummy) {
        try {
            int itemId = context.intStack[(context.intSp -= 1239022665) * 717927929];
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ((ObjectDefinition) ClientConstants.modelCache.get(itemId, 1590199647)).modelScaleFlag * 1543201881;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fn.aej(" + ')');
        }
    }
}
