/*
 * Static client helpers that work only on global client state. They cover wiring archives into
 * shared stores, two script-stack operations, replacing a map object, turning a panel click into
 * map camera coordinates, and a debug text overlay. Script helpers pop from a ScriptContext2 stack
 * by lowering its pointer before indexing. The class cannot be constructed.
 */
package unnamed;

public class RenderHelper {

    final static short CODE_49 = 49;
    final static short CODE_47 = 47;
    final static short CODE_4 = 4;
    final static short CODE_5 = 5;
    final static short CODE_6 = 6;
    final static short CODE_13 = 13;
    final static short CODE_30 = 30;
    final static short CODE_10 = 10;
    final static short CODE_11 = 11;
    final static short CODE_12 = 12;
    final static short CODE_18 = 18;
    final static short CODE_15 = 15;
    final static short CODE_16 = 16;
    final static short CODE_17 = 17;
    final static short CODE_1009 = 1009;
    final static short CODE_45 = 45;
    final static short CODE_20 = 20;
    final static short CODE_1010 = 1010;
    final static short CODE_46 = 46;
    final static short CODE_23 = 23;
    final static short CODE_25 = 25;
    final static short CODE_3 = 3;
    final static short CODE_44 = 44;
    final static short CODE_1006 = 1006;
    final static short CODE_9 = 9;
    final static short CODE_22 = 22;
    final static short CODE_48 = 48;
    final static short CODE_2 = 2;
    final static short CODE_50 = 50;
    final static short CODE_51 = 51;
    final static short CODE_52 = 52;
    final static short CODE_53 = 53;
    final static short CODE_57 = 57;
    final static short CODE_58 = 58;
    final static short CODE_59 = 59;
    final static short CODE_60 = 60;
    final static short CODE_1001 = 1001;
    final static short CODE_1002 = 1002;
    final static short CODE_1003 = 1003;
    final static short CODE_1004 = 1004;
    final static short CODE_19 = 19;
    final static short CODE_1007 = 1007;

    final static short CODE_1008 = 1008;

    final static short CODE_21 = 21;
    final static short CODE_8 = 8;

    final static short CODE_1011 = 1011;

    final static short CODE_1012 = 1012;

    public static int sharedCounter;

    /**
     * Always throws Error; the catch handles only RuntimeException, so the Error propagates
     * unwrapped and no instance can be made.
     */
    RenderHelper() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "af.<init>(" + ')');
        }
    }


    /**
     * Must run before anything reads these stores: the contexts and flags arrays are sized by the
     * shared archive's group total, one slot per group.
     */
    public static void initStores(FileStore sharedArchive, FileStore bufferArchive, FileStore decoderArchive, FileStore extraArchive,
                                  int opaque) {
        try {
            ModelDataLoader.sharedArchive = sharedArchive;
            Base64Codec.buffer = bufferArchive;
            FieldDecoder2.decoder = decoderArchive;
            ModelRef.contexts = new ScriptContext[ModelDataLoader.sharedArchive.getGroupTotal(-569371663)];
            BaseEntry.flags = new boolean[ModelDataLoader.sharedArchive.getGroupTotal(-835234639)];
            // SceneObjectDef reads these stores and loaded flags under the names of its initArchives, which nothing
            // calls (Base64Codec.buffer and FieldDecoder2.decoder have no reader): one set of stores under both names.
            ComponentStore.archive = sharedArchive;
            ModelStore.archive = bufferArchive;
            SpriteStore.archive = decoderArchive;
            // GroupFlags.loaded is the same array object as BaseEntry.flags, so a write through
            // either name is seen through both.
            GroupFlags.loaded = BaseEntry.flags;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "af.t(" + ')');
        }
    }

    static final void setPendingText(SceneObjectDef def, ScriptContext context, ScriptContext2 ctx, int opaque) {
        try {
            // Pops the script string: objSp drops one step first, then the slot at the new top is
            // read.
            String script = (String) ctx.objStack[(ctx.objSp -= 1600226731) * -520794877];
            int[] argTypes = PlayerState.readIntArray(script, ctx, (short) 520);
            // When readIntArray returns argument types, the last character of the script is
            // removed before its arguments are popped; hooksSet then marks the definition.
            if (null != argTypes) {
                script = script.substring(0, script.length() - 1);
            }
            def.handlerArgs = WidgetEffect.popArgs(script, ctx, (byte) -64);
            def.hooksSet = true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "af.mt(" + ')');
        }
    }

    static final void invokeScriptArgs(ScriptContext2 ctx, int opaque) {
        try {
            // Any play mode other than MEDIUM raises a RuntimeException, which the catch wraps
            // like other failures. The controller must then be a CameraController2, and one int is
            // popped as the pitch delta.
            if (MapScene.sharedBuffer.getPlayMode((byte) 19) != PlayMode.MEDIUM) {
                throw new RuntimeException();
            }
            ((CameraController2) MapScene.sharedBuffer.getController((byte) -14)).setPitchDelta(ctx.intStack[(ctx.intSp -= 1239022665) * 717927929], (byte) 28);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "af.amc(" + ')');
        }
    }

    static void drawDebugOverlay(int baseX, int baseY, SceneObjectDef def, int opaque) {
        try {
            // Lines start at baseX plus the definition's computed width and 15 below baseY; each
            // following line is 15 lower.
            int x = baseX + def.computedW * -1352480433;
            int y = baseY + 15;
            if (client.showDebugInfo) {
                int color;
                // The colour switches from -256 to -65536 below 20 fps. Memory uses the same pair
                // above 262144 KB (256 MB) used, and offheap above 65536 KB.
                if (client.fps * 296883021 >= 20) {
                    color = -256;
                } else {
                    color = -65536;
                }
                Tier.handler.drawString("Fps:" + 296883021 * client.fps + " (" + 1886312603 * client.frameTime + " ms)", x, y, color, -1, (byte) -125);
                y += 15;
                Runtime runtime = Runtime.getRuntime();
                long totalKb = runtime.totalMemory() / 1024L;
                // Used memory is the JVM's current heap total minus its free memory, both in KB.
                long usedKb = totalKb - runtime.freeMemory() / 1024L;
                if (usedKb > 262144L) {
                    color = -65536;
                } else {
                    color = -256;
                }
                Tier.handler.drawString("Mem:" + usedKb + "/" + totalKb + "k", x, y, color, -1, (byte) -122);
                y += 15;
                long gamePing = client.gameConnection.worker.getPing(2036329938);
                String gamePingText;
                // A ping of -1 shows N/A; above 500 ms the number is wrapped between a 16711680
                // colour tag and a 16776960 one.
                if (-1L == gamePing) {
                    gamePingText = "N/A";
                } else if (gamePing > 500L) {
                    gamePingText = ScreenMode.colourTag(16711680, -18652) + gamePing + "ms" + ScreenMode.colourTag(16776960, 29863);
                } else {
                    gamePingText = gamePing + "ms";
                }
                Tier.handler.drawString(new StringBuilder().append("Game: In:").append(230808865 * client.gameConnection.lastSavedK).append("B/s ").append("Out:")
                        .append(client.gameConnection.savedTick * -542748523).append("B/s ").append("Ping:").append(gamePingText).toString(), x, y, -256, -1, (byte) -17);
                y += 15;
                // The lobby line repeats the game line's format and thresholds for the lobby
                // connection.
                long lobbyPing = client.lobbyConnection.worker.getPing(-612882704);
                String lobbyPingText;
                if (-1L == lobbyPing) {
                    lobbyPingText = "N/A";
                } else if (lobbyPing > 500L) {
                    lobbyPingText = ScreenMode.colourTag(16711680, -29055) + lobbyPing + "ms" + ScreenMode.colourTag(16776960, 19524);
                } else {
                    lobbyPingText = lobbyPing + "ms";
                }
                Tier.handler.drawString(new StringBuilder().append("Lobby: In:").append(client.lobbyConnection.lastSavedK * 230808865).append("B/s ").append("Out:")
                        .append(client.lobbyConnection.savedTick * -542748523).append("B/s ").append("Ping:").append(lobbyPingText).toString(), x, y, -256, -1, (byte) -45);
                y += 15;
                int offheapKb = DefinitionList.tileSet.getAllocatedSize() / 1024;
                if (offheapKb > 65536) {
                    color = -65536;
                } else {
                    color = -256;
                }
                Tier.handler.drawString("Offheap:" + offheapKb + "k", x, y, color, -1, (byte) -108);
                y += 15;
                int totalCount = 0;
                int loadedCount = 0;
                int validCount = 0;

                // Counts are summed only over non-null entries that report isAvailable.
                for (int index = 0; index < NodeList.entries.length; ++index) {
                    if (NodeList.entries[index] != null && NodeList.entries[index].isAvailable(-983224589)) {
                        totalCount += NodeList.entries[index].getTotalCount(-1718594554);
                        loadedCount += NodeList.entries[index].getLoadedCount(202761256);
                        validCount += NodeList.entries[index].getValidCount(-1277840847);
                    }
                }

                int validPercent;
                // With no total, both percentages are 0, which avoids a division by zero.
                if (0 == totalCount) {
                    validPercent = 0;
                } else {
                    validPercent = validCount * 100 / totalCount;
                }

                // Hundredths of a percent, formatted with two decimals below.
                int loadedPercent;
                if (0 == totalCount) {
                    loadedPercent = 0;
                } else {
                    // Example: 3 loaded of 8 gives 10000 * 3 / 8 = 3750, shown as 37.50;
                    // validPercent is a whole percent, truncated.
                    loadedPercent = 10000 * loadedCount / totalCount;
                }

                String cacheText = "Cache:" + ComponentType.formatNumber(loadedPercent, 2, true, Language.current, 1793488466) + "% (" + validPercent + "%)";
                // The cache line uses SpriteDefinition.richText instead of Tier.handler and steps
                // 12 instead of 15.
                SpriteDefinition.richText.drawString(cacheText, x, y, -256, -1, (byte) -18);
                y += 12;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "af.kc(" + ')');
        }
    }

    static final void handleMapClick(int plane, int layer, int tileX, int tileY, int objectId, int rotation, int shape, int frame, int flags, int opaque) {
        try {
            // Only tiles at least one in from every map edge are handled; others are ignored.
            if (tileX >= 1 && tileY >= 1 && tileX <= client.world.getSizeX((short) 29531) - 2 && tileY <= client.world.getSizeY(-74178691) - 2) {
                int renderPlane = plane;
                // Below plane 3, a raised tile draws the new object one plane up, while removal
                // and the add call's logical plane stay at plane.
                if (plane < 3 && client.world.getTileFlags((byte) 0).isRaised(tileX, tileY, (short) 414)) {
                    renderPlane = plane + 1;
                }

                // Without an object cache nothing is removed or added, and the tile-flag check is
                // skipped.
                if (client.world.getObjectCache((byte) 52) == null) {
                    return;
                }

                // Any object at this plane, layer and tile is removed first, so a negative
                // objectId only removes.
                client.world.getRenderer(-765386834).removeObject(DefinitionList.tileSet, plane, layer, tileX, tileY, (byte) -12);
                if (objectId >= 0) {
                    int previousMode = ScriptOps7.sharedState.current.getMode((byte) 110);
                    // Mode 1 is set only for the addObject call, and the previous mode is restored
                    // afterwards.
                    ScriptOps7.sharedState.setMode(ScriptOps7.sharedState.current, 1, 1446436853);
                    client.world.getRenderer(-765386834).addObject(DefinitionList.tileSet, renderPlane, plane, tileX, tileY, objectId, rotation, shape, frame, flags, (byte) 0);
                    ScriptOps7.sharedState.setMode(ScriptOps7.sharedState.current, previousMode, 1106294545);
                }

                // Tile flags are rechecked for the default target's plane, not for the edited
                // plane.
                Clock2.checkTileFlags(Placement.defaultTarget.plane, -1411416882);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "af.q(" + ')');
        }
    }

    static void updateCameraScale(int x, int y, int width, int height, int opaque) {
        try {
            // Fits a box with the map's aspect ratio inside the panel: a ratio under 1 shrinks the
            // height, otherwise the width. A 200 x 100 map in a 400 x 400 panel has ratio 0.5,
            // which gives a 400 x 200 box offset 100 down.
            float aspectRatio = (float) ClientFlags.mapHeight / ClientFlags.mapWidth;
            int adjustedWidth = width;
            int adjustedHeight = height;
            if (aspectRatio < 1.0F) {
                adjustedHeight = (int) (width * aspectRatio);
            } else {
                adjustedWidth = (int) (height / aspectRatio);
            }

            // The offsets move the click into the fitted box's frame. x then scales to map units,
            // and y is flipped so the box top maps to mapHeight and its bottom to 0.
            int offsetX = x - (width - adjustedWidth) / 2;
            int offsetY = y - (height - adjustedHeight) / 2;
            EntryFactory.count = (offsetX * ClientFlags.mapWidth / adjustedWidth) * 7573341;
            SceneRenderer.cameraHeight = (ClientFlags.mapHeight - offsetY * ClientFlags.mapHeight / adjustedHeight) * -1406821639;
            // The pending offsets are reset, then clampCameraBounds pulls a click outside the box
            // back into the map.
            ClientFlags.pendingX = -847541453;
            ClientFlags.pendingY = 1998421085;
            SlotTrigger.clampCameraBounds(-1897906765);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "af.em(" + ')');
        }
    }

    static final void addStackInts(ScriptContext2 ctx, int opaque) {
        try {
            // -1816921966 is twice the one-step constant 1239022665, modulo 2^32, so this pops two
            // ints. The push raises the pointer one step and writes the sum into the lower slot:
            // with 3 and 4 on top, 7 replaces the 3 and the stack is one shorter. The sum wraps on
            // int overflow.
            ctx.intSp -= -1816921966;
            int left = ctx.intStack[ctx.intSp * 717927929];
            int right = ctx.intStack[ctx.intSp * 717927929 + 1];
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = left + right;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "af.abe(" + ')');
        }
    }


	// The menu frame's bottom-edge sprite id, set with the other menu sprite ids by ScriptHandler
	// (stored * 1912402877, read * -95461483).
	static int menuBottomEdgeSpriteId;
}
