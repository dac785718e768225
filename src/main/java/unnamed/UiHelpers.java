/*
 * Combines a FloatSource, whose three values each scale ScriptOps7.sharedState.channelSetting from
 * the 0..255 range to 0..1, with static script-context operations. Three runners pass the active
 * SlotLoader's entry and group to different executors, a variable push dispatches on parameter
 * type, a widget-event builder queues a MobileEntity into client.projectiles, and an encoder turns
 * chars into bytes.
 */
package unnamed;

class UiHelpers implements FloatSource {

    @Override
    public float getMaximum() {
        // The read value is divided by 255.0F: 0 gives 0.0, 255 gives 1.0 and 128 gives about
        // 0.502.
        return ScriptOps7.sharedState.channelSetting.read((byte) 9) / 255.0F;
    }

    @Override
    public float scale(byte dummy) {
        try {
            return ScriptOps7.sharedState.channelSetting.read((byte) 1) / 255.0F;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ef.t()");
        }
    }

    @Override
    public float getMinimum() {
        return ScriptOps7.sharedState.channelSetting.read((byte) 30) / 255.0F;
    }

    UiHelpers(SceneLayer shim) {
        this.sceneLayer = shim;
    }

    /**
     * ctx.active selects secondaryLoader, otherwise primaryLoader; executeCallback and executeHook
     * make the same choice and differ only in the runner they call.
     */
    static final void executeBlock(ScriptContext2 ctx, byte dummy) {
        try {
            SlotLoader loader =
                ctx.active ? ctx.secondaryLoader : ctx.primaryLoader;
            ItemActions.runScript(
                loader.entry, loader.group, ctx, (short) -19826
            );
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ef.jq()");
        }
    }

    /**
     * The definition comes from the current sprite's values at the slot computed from stateSeed,
     * and the extraInts flag at that same slot picks the source: 0 means registry, anything else
     * attrMap. The definition's type then picks the stack: INTEGER goes to the int stack, LONG to
     * the long stack tracked by depth, STRING to the object stack, and any other type throws.
     */
    static final void pushVariable(ScriptContext2 ctx, int dummy) {
        try {
            BaseDefinition def =
                (BaseDefinition) ctx.currentSprite.values[
                    -630179809 * ctx.stateSeed
                ];
            OpHandler model =
                (OpHandler) (0 == ctx.extraInts[-630179809 * ctx.stateSeed]
                        ? ctx.registry.get(def.context)
                        : ctx.attrMap.get(def.context));
            ParamType type = def.model.typeOf(-138765695);
            if (type == ParamType.INTEGER) {
                ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] =
                    model.getInt(def, (byte) 25);
            } else if (ParamType.LONG == type) {
                ctx.longStack[(ctx.depth += 232005975) * 683825767 - 1] =
                    model.getLong(def, -1958832091);
            } else {
                if (ParamType.STRING != type) {
                    throw new RuntimeException();
                }
                try {
                    // A null string is pushed as the text "null", so the object stack never
                    // receives null; an exception from getString is rewrapped as a
                    // RuntimeException and then tagged by the outer catch.
                    String str = (String) model.getString(def, 1499689034);
                    if (null == str) {
                        str = "null";
                    }
                    ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] =
                        str;
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ef.r()");
        }
    }

    /**
     * Queues a MobileEntity that starts at the given origin and heads for (targetX, targetY). A
     * nonzero parentId names a source actor: negative values index client.npcs by -parentId - 1
     * (so -1 is slot 0), using Placement.defaultTarget when that slot is the local player, while
     * positive values look up client.slots at parentId - 1. When an actor resolves and actionIndex
     * is not -1, element 1 of its transform-group and shape-transform entries for that action are
     * both subtracted from startX: 40 with entries 10 and 5 becomes 25.
     */
    static void addWidgetEvent(
        int widgetId,
        int parentId,
        int surfaceId,
        int actionIndex,
        int startX,
        int startY,
        int x,
        int y,
        int targetX,
        int targetY,
        int speed,
        int startDelay,
        int endDelay,
        int endCurve,
        boolean activeNow,
        int targetType,
        byte dummy
    ) {
        try {
            if (0 != parentId && actionIndex != -1) {
                AbstractActor actor = null;
                if (parentId < 0) {
                    int npcIndex = -parentId - 1;
                    if (client.localPlayerIndex * -1453744879 == npcIndex) {
                        actor = Placement.defaultTarget;
                    } else {
                        actor = client.npcs[npcIndex];
                    }
                } else {
                    PayloadHolder token = (PayloadHolder) client.slots.lookup(parentId - 1);
                    if (token != null) {
                        actor = (AbstractActor) token.payload;
                    }
                }
                if (actor != null) {
                    IntObjectSorter def = actor.getDefinition(-1247866746);
                    if (null != def.transformGroups &&
                        def.transformGroups[actionIndex] != null) {
                        startX -= def.transformGroups[actionIndex][1];
                    }
                    if (def.shapeTransforms != null &&
                        def.shapeTransforms[actionIndex] != null) {
                        startX -= def.shapeTransforms[actionIndex][1];
                    }
                }
            }
            // speed and startDelay arrive as relative tick counts and become absolute by adding
            // client.currentTick; both plane arguments use ZonePlane's current value.
            MobileEntity entry = new MobileEntity(
                client.world.getScene((byte) 37), widgetId,
                ZonePlane.value * -457709349, ZonePlane.value * -457709349, x,
                y, startX, speed + client.currentTick,
                startDelay + client.currentTick, endDelay, endCurve, parentId,
                surfaceId, startY, activeNow, actionIndex, targetType
            );
            // The target height is the terrain height at (targetX, targetY) minus startY, so
            // launchTo gets a height measured from the start.
            entry.launchTo(
                targetX,
                targetY,
                HeightCalc.getHeight(
                    targetX, targetY, ZonePlane.value * -457709349,
                    -759833206
                ) -
                startY,
                speed + client.currentTick, 555932962
            );
            client.projectiles.insertBefore(new PanelBinder(entry), (byte) 36);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ef.nb()");
        }
    }

    static final void executeCallback(ScriptContext2 ctx, int dummy) {
        try {
            SlotLoader loader =
                ctx.active ? ctx.secondaryLoader : ctx.primaryLoader;
            PoolConfig2.dispatch(
                loader.entry, loader.group, ctx, 188909626
            );
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ef.of()");
        }
    }

    /**
     * Produces exactly one byte per char, so a surrogate pair becomes two bytes. Chars 1 to 127
     * and 160 to 255 are copied as their own value, a fixed set of other chars map to specific
     * negative bytes, and everything else, including char 0, becomes byte 63.
     */
    public static byte[] toCp1252Bytes(
        CharSequence cs, int dummy
    ) {
        try {
            int length = cs.length();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                char ch = cs.charAt(i);
                if ((ch <= 0 || ch >= 128) && (ch < 160 || ch > 255)) {
                    if (ch == 8364) {
                        bytes[i] = -128;
                    } else if (8218 == ch) {
                        bytes[i] = -126;
                    } else if (ch == 402) {
                        bytes[i] = -125;
                    } else if (ch == 8222) {
                        bytes[i] = -124;
                    } else if (ch == 8230) {
                        bytes[i] = -123;
                    } else if (8224 == ch) {
                        bytes[i] = -122;
                    } else if (ch == 8225) {
                        bytes[i] = -121;
                    } else if (710 == ch) {
                        bytes[i] = -120;
                    } else if (ch == 8240) {
                        bytes[i] = -119;
                    } else if (ch == 352) {
                        bytes[i] = -118;
                    } else if (ch == 8249) {
                        bytes[i] = -117;
                    } else if (ch == 338) {
                        bytes[i] = -116;
                    } else if (381 == ch) {
                        bytes[i] = -114;
                    } else if (ch == 8216) {
                        bytes[i] = -111;
                    } else if (8217 == ch) {
                        bytes[i] = -110;
                    } else if (ch == 8220) {
                        bytes[i] = -109;
                    } else if (ch == 8221) {
                        bytes[i] = -108;
                    } else if (8226 == ch) {
                        bytes[i] = -107;
                    } else if (8211 == ch) {
                        bytes[i] = -106;
                    } else if (ch == 8212) {
                        bytes[i] = -105;
                    } else if (732 == ch) {
                        bytes[i] = -104;
                    } else if (8482 == ch) {
                        bytes[i] = -103;
                    } else if (ch == 353) {
                        bytes[i] = -102;
                    } else if (ch == 8250) {
                        bytes[i] = -101;
                    } else if (ch == 339) {
                        bytes[i] = -100;
                    } else if (382 == ch) {
                        bytes[i] = -98;
                    } else if (ch == 376) {
                        bytes[i] = -97;
                    } else {
                        // Reached by any char with no table entry, such as 128 to 159 themselves
                        // or an unlisted char above 255.
                        bytes[i] = 63;
                    }
                } else {
                    bytes[i] = (byte) ch;
                }
            }
            return bytes;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ef.j()");
        }
    }

    static final void executeHook(ScriptContext2 ctx, int dummy) {
        try {
            SlotLoader loader =
                ctx.active ? ctx.secondaryLoader : ctx.primaryLoader;
            FontType.run(
                loader.entry, loader.group, ctx, (byte) 26
            );
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ef.il()");
        }
    }

    final SceneLayer sceneLayer;

    static Sprite[] sprites;

}
