package unnamed;

public class MenuActions {
    /** When set, selectFont prefers the alternate font if it is loaded. */
    public static boolean compactMode;
    static int cursorState2;
    /** Line metric derived from the font chosen by selectFont. */
    static int rowSpacing = -1949046608;
    /**
     * addPlayerOption scans this list for the slot-23 entry whose tag it relabels.
     */
    static EntryList entryList;
    static final int ServerAuthCheck = 2;
    /** Number of menu entries; no options are added once it reaches 406. */
    public static int entryCount;
    
    static String getOptionName(SceneObjectDef def, int actionId) {
        // Returns null when the flag is unset and there are no fallbackNames. Otherwise a
        // non-blank stringParams entry wins. A missing or blank entry yields Hidden-N only when
        // showHidden is on, and null otherwise.
        if(!client.getWidgetFlags(def).isSet(actionId, 271456581) && def.fallbackNames == null) {
            return null;
        } else if(def.stringParams != null && def.stringParams.length > actionId && def.stringParams[actionId] != null && def.stringParams[actionId].trim().length() != 0) {
            return def.stringParams[actionId];
        } else {
            return client.showHidden ? "Hidden-" + actionId : null;
        }
    }

    static void drawLabel(int mouseX, int mouseY, int x, int x2, int width, int unused, int y, MenuEntry entry, RichText r2d, GameState font, int baseColour, int hoverColour) {
        int colour = baseColour;
        // Highlight the row under the mouse
        if(mouseX > x && mouseX < x + width && mouseY > y - font.ascent * -55898191 - 1 && mouseY < y + -46594681 * font.descent && entry.enabled) {
            colour = hoverColour;
        }
        int[] sprites = EntryHelper.getEntryIds(entry, (byte) 32);
        String text = ErrorWrapper.getEntryLabel(entry, (byte) -60);
        if(sprites != null) {
            text = text + DrawCommand.buildSpriteTags(sprites, (byte) 52);
        }
        r2d.drawRandomText(text, x + 3, y, colour, 0, client.random, ContainerHeader.seed, UrlLauncher.frames, null, 1803905798);
        if(entry.visible) {
            // The icon sits 5 pixels past the measured width of the full text, sprite tags
            // included.
            SceneState2.activeSession.drawAt(x + 5 + font.measureTaggedWidth(text, UrlLauncher.frames, (byte) 113), y - font.ascent * -55898191);
        }
    }
    
    static boolean isPrivateChatOpen() {
        return ListRemover.checkCompatible(LoadingController.stateHolder.state, 1271473924);
    }
    
    /**
     * Accepts 17 to 22 and 1004. isUseOpcode and isExamineOpcode accept the same set.
     */
    static boolean isSelectOpcode(int opcode) {
        if(opcode == 18 || 19 == opcode || 20 == opcode || 21 == opcode || 22 == opcode || opcode == 1004) {
            return true;
        } else if(17 == opcode) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Accepts 8 to 13 and 1003, the same set as isFloorOpcode. These match the unboosted orders
     * and the debug value that addNpcOptions passes.
     */
    static boolean isInventoryOpcode(int opcode) {
        if(opcode == 9 || 10 == opcode || opcode == 11 || 12 == opcode || opcode == 13 || 1003 == opcode) {
            return true;
        } else if(8 == opcode) {
            return true;
        } else {
            return false;
        }
    }
    
    static boolean isFloorOpcode(int opcode) {
        if(opcode == 9 || 10 == opcode || opcode == 11 || 12 == opcode || opcode == 13 || 1003 == opcode) {
            return true;
        } else if(8 == opcode) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Accepts 44 to 53 and 15. addPlayerOption passes 15 for its non-primary debug entry.
     */
    static boolean isLootOpcode(int opcode) {
        return 44 == opcode ? true : (45 == opcode ? true : (opcode == 46 ? true : (47 == opcode ? true : (opcode == 48 ? true : (49 == opcode ? true : (50 == opcode ? true : (51 == opcode ? true : (52 == opcode ? true : (53 == opcode ? true : 15 == opcode)))))))));
    }
    
    static boolean isUseOpcode(int opcode) {
        if(opcode == 18 || 19 == opcode || 20 == opcode || 21 == opcode || 22 == opcode || opcode == 1004) {
            return true;
        } else if(17 == opcode) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Accepts 2 to 6, 1001 and 1002. isCompOpcode accepts the same set.
     */
    static boolean isWidgetOpcode(int opcode) {
        if(opcode == 3 || opcode == 4 || 5 == opcode || opcode == 6 || 1001 == opcode || 1002 == opcode) {
            return true;
        } else if(opcode == 2) {
            return true;
        } else {
            return false;
        }
    }
    
    static boolean isCompOpcode(int opcode) {
        if(opcode == 3 || opcode == 4 || 5 == opcode || opcode == 6 || 1001 == opcode || 1002 == opcode) {
            return true;
        } else if(opcode == 2) {
            return true;
        } else {
            return false;
        }
    }
    
    static boolean isExamineOpcode(int opcode) {
        if(opcode == 18 || 19 == opcode || 20 == opcode || 21 == opcode || 22 == opcode || opcode == 1004) {
            return true;
        } else if(17 == opcode) {
            return true;
        } else {
            return false;
        }
    }
    
    static void addPlayerOption(Player player, boolean primary) {
        String label;
        // entryCount is always compared through this multiplier, and 406 is the cap on entries.
        if(entryCount * -1024340783 >= 406) {
            return;
        }
        // The local player gets no ordinary options, only the debug entry when that is enabled.
        if(Placement.defaultTarget == player) {
            if(client.debugEnabled && (0 != (-856748185 * FieldDecoder2.instanceCount & 0x10))) {
                FlagUtil.addEntry(client.debugTag, client.debugSuffix + " " + Config.debugLabel + " " + AssetKindB.colorize(16777215, (short) -11847) + TextLookup.selfText.getText(ActionHandler.styleId, (byte) 102), CacheEntry2.viewX * -555764949, 16, -1, 0L, 0, 0, true, false, player.serverIndex * -34811601, false, -894809066);
            }
            return;
        }
        // A targetIndex of 0 shows a level label, -1 shows only the name, and any other value
        // shows levelText followed by targetIndex.
        if(0 == 1977163315 * player.targetIndex) {
            boolean inRange = true;
            // The range check applies only when neither timeout is -1, and the allowed gap is the
            // smaller timeout. Example: timeouts 10 and 15 with levels 50 and 62 give limit 10 and
            // gap 12, so the level shows in white (0xFFFFFF) instead of the delta colour.
            if(-1 != Placement.defaultTarget.timeout * 1543970045 && -1 != 1543970045 * player.timeout) {
                int limit = 1543970045 * Placement.defaultTarget.timeout < 1543970045 * player.timeout ? Placement.defaultTarget.timeout * 1543970045 : 1543970045 * player.timeout;
                int diff = 1305140229 * Placement.defaultTarget.levelOffset - player.levelOffset * 1305140229;
                if(diff < 0) {
                    diff = -diff;
                }
                if(diff > limit) {
                    inRange = false;
                }
            }
            String text = ConfigRef.MODE_PRIMARY == client.currentMode ? TextLookup.worldText.getText(ActionHandler.styleId, (byte) 102) : TextLookup.partyText.getText(ActionHandler.styleId, (byte) 102);
            // Below baseLevel the label shows the offset plus the remainder, e.g. levelOffset 70
            // and baseLevel 85 give 70+15.
            if(player.levelOffset * 1305140229 >= 1715795123 * player.baseLevel) {
                label = player.getDisplayName(true, (short) -3508) + (inRange ? AudioMixer.colorForDelta(1305140229 * player.levelOffset, 1305140229 * Placement.defaultTarget.levelOffset, -816245372) : AssetKindB.colorize(16777215, (short) -941)) + Config.separator + text + 1305140229 * player.levelOffset + Config.closer;
            } else {
                label = player.getDisplayName(true, (short) -16207) + (inRange ? AudioMixer.colorForDelta(1305140229 * player.levelOffset, Placement.defaultTarget.levelOffset * 1305140229, 1134439983) : AssetKindB.colorize(16777215, (short) -17569)) + Config.separator + text + player.levelOffset * 1305140229 + "+" + (player.baseLevel * 1715795123 - player.levelOffset * 1305140229) + Config.closer;
            }
        } else if(-1 == player.targetIndex * 1977163315) {
            label = player.getDisplayName(true, (short) -9744);
        } else {
            label = player.getDisplayName(true, (short) -7196) + Config.separator + TextLookup.levelText.getText(ActionHandler.styleId, (byte) 102) + 1977163315 * player.targetIndex + Config.closer;
        }
        boolean asLoc = false;
        // A solid loc shown through the animator replaces the label with the loc's name. asLoc
        // then suppresses the primary entry and the slot-23 retag, and tints the options' target
        // yellow (0xFFFF00).
        if(null != player.animator && -1 != (674438203 * player.animator.frameId)) {
            LocType def = (LocType) StateSync.cacheRef.getEntry(674438203 * player.animator.frameId, 1738758722);
            if(def.isSolidLoc) {
                asLoc = true;
                label = ((LocType) StateSync.cacheRef.getEntry(player.animator.frameId * 674438203, 532432338)).name;
                if(1767413015 * def.lightAmbient != 0) {
                    String text = client.currentMode == ConfigRef.MODE_PRIMARY ? TextLookup.worldText.getText(ActionHandler.styleId, (byte) 102) : TextLookup.partyText.getText(ActionHandler.styleId, (byte) 102);
                    label = label + AudioMixer.colorForDelta(1767413015 * def.lightAmbient, Placement.defaultTarget.levelOffset * 1305140229, 799080150) + Config.separator + text + def.lightAmbient * 1767413015 + Config.closer;
                }
            }
        }
        if(client.debugEnabled && !primary && (-856748185 * FieldDecoder2.instanceCount & 8) != 0) {
            FlagUtil.addEntry(client.debugTag, client.debugSuffix + " " + Config.debugLabel + " " + AssetKindB.colorize(16777215, (short) -16280) + label, CacheEntry2.viewX * -555764949, 15, -1, player.serverIndex * -34811601, 0, 0, true, false, player.serverIndex * -34811601, false, -348488110);
        }
        // The primary pass adds a single grey name entry and skips it for a loc. The other pass
        // adds the option slots.
        if(primary) {
            if(asLoc == false) {
                FlagUtil.addEntry(AssetKindB.colorize(13421772, (short) 8690) + label, "", -1, -1, 0, 0L, 0, 0, false, true, player.serverIndex * -34811601, false, -206149046);
            }
        } else {
            // Option slots are walked from 7 down to 0, and null names are skipped.
            for(int index = 7; index >= 0; index--) {
                if(client.optionNames[index] != null) {
                    int order = 0;
                    if(ConfigRef.MODE_SECONDARY == client.currentMode && client.optionNames[index].equalsIgnoreCase(TextLookup.attackText.getText(ActionHandler.styleId, (byte) 102))) {
                        if(client.sortMode == ScaleMode3.TWO) {
                            order = 2000;
                        } else if(client.sortMode == ScaleMode3.ONE && player.levelOffset * 1305140229 > 1305140229 * Placement.defaultTarget.levelOffset) {
                            order = 2000;
                        }
                        // The hit-count rule runs after the sort-mode rule and overrides it. When
                        // both counts are nonzero, order becomes 2000 if they match and 0
                        // otherwise. busy counts only when either count is zero, and it can raise
                        // order but never clear it.
                        if(1050310403 * Placement.defaultTarget.hitCount != 0 && 1050310403 * player.hitCount != 0) {
                            if(1050310403 * Placement.defaultTarget.hitCount == player.hitCount * 1050310403) {
                                order = 2000;
                            } else {
                                order = 0;
                            }
                        } else if(player.busy) {
                            order = 2000;
                        }
                    } else if(client.optionForced[index]) {
                        order = 2000;
                    }
                    // order plus the per-option offset is narrowed to short, so a sum above 32767
                    // wraps negative.
                    short ids = (short) (order + client.optionOffsets[index]);
                    // An option id of -1 means the client's default colour.
                    int colour = -1 != client.optionIds[index] ? client.optionIds[index] : -1058229845 * client.defaultColour;
                    int hex = asLoc ? 16776960 : 16777215;
                    FlagUtil.addEntry(client.optionNames[index], AssetKindB.colorize(hex, (short) -2949) + label, colour, ids, -1, player.serverIndex * -34811601, 0, 0, true, false, player.serverIndex * -34811601, false, -1969252307);
                }
            }
        }
        if(!primary && asLoc == false) {
            // Only the first entry with slot 23 is relabelled.
            for(MenuEntry e = (MenuEntry) entryList.first(708291093); e != null; e = (MenuEntry) entryList.stepForward(-1919487791)) {
                if(23 == 382057983 * e.slot) {
                    e.tag = AssetKindB.colorize(16777215, (short) -31518) + label;
                    break;
                }
            }
        }
    }
    
    /**
     * Adds options 9 down to 5, then the PhaseConfig label, then options 4 down to 0, then the
     * follow entry. Each option entry carries its index plus one.
     */
    static void addObjectOptions(SceneObjectDef def, int x, int y) {
        int index;
        String label;
        if(client.debugEnabled) {
            ObjectType obj = (ObjectType) (-1 != PendingSelection.pendingId * -1138738213 ? ColorSource.renderCache.getEntry(PendingSelection.pendingId * -1138738213, 437445246) : null);
            // The debug entry needs the flag enabled, bit 32 of the instance count, and either no
            // pending object or a param value that differs from it.
            if(client.getWidgetFlags(def).isEnabled(303962254) && 0 != (-856748185 * FieldDecoder2.instanceCount & 32) && (obj == null || def.getIntParam(PendingSelection.pendingId * -1138738213, 1875093329 * obj.intValue, 1707216115) != obj.intValue * 1875093329)) {
                FlagUtil.addEntry(client.debugTag, client.debugSuffix + " " + Config.debugLabel + " " + def.displayName, CacheEntry2.viewX * -555764949, 58, def.menuPriority * 1272672363, 0L, 1835803215 * def.coordX, def.coordY * 306930455, true, false, 1835803215 * def.coordX << 32 | def.coordY * 306930455, false, -127729339);
            }
        }
        for(index = 9; index >= 5; --index) {
            label = Opcode.getOption(def, index, (byte) -54);
            if(null != label) {
                FlagUtil.addEntry(label, def.displayName, SizedWidget.getEntryValue(def, index, (short) 22671), 1007, def.menuPriority * 1272672363, 1 + index, 1835803215 * def.coordX, def.coordY * 306930455, true, false, 1835803215 * def.coordX << 32 | def.coordY * 306930455, false, 174017404);
            }
        }
        label = PhaseConfig.getLabel(def, -935483535);
        if(null != label) {
            FlagUtil.addEntry(label, def.displayName, def.sortOrder * -299400847, 25, def.menuPriority * 1272672363, 0L, 1835803215 * def.coordX, def.coordY * 306930455, true, false, 1835803215 * def.coordX << 32 | def.coordY * 306930455, false, 313359893);
        }
        for(index = 4; index >= 0; --index) {
            label = Opcode.getOption(def, index, (byte) -50);
            if(null != label) {
                FlagUtil.addEntry(label, def.displayName, SizedWidget.getEntryValue(def, index, (short) 3397), 57, 1272672363 * def.menuPriority, index + 1, 1835803215 * def.coordX, def.coordY * 306930455, true, false, 1835803215 * def.coordX << 32 | def.coordY * 306930455, false, 2115184287);
            }
        }
        if(client.getWidgetFlags(def).isActive(-2068296478)) {
            if(def.alternateName != null) {
                FlagUtil.addEntry(def.alternateName, "", -1, 30, def.menuPriority * 1272672363, 0L, def.coordX * 1835803215, 306930455 * def.coordY, true, false, 1835803215 * def.coordX << 32 | 306930455 * def.coordY, false, 1042986387);
            } else {
                FlagUtil.addEntry(TextLookup.followText.getText(ActionHandler.styleId, (byte) 102), "", -1, 30, 1272672363 * def.menuPriority, 0L, 1835803215 * def.coordX, 306930455 * def.coordY, true, false, def.coordX * 1835803215 << 32 | def.coordY * 306930455, false, 1392688440);
            }
        }
    }
    
    /**
     * Adds nothing when the entry cap is reached, when the type cannot decorate, or when curious
     * is true.
     */
    static void addNpcOptions(MobActor npc, boolean curious) {
        if(-1024340783 * entryCount >= 406) {
            return;
        }
        LocType type = npc.current;
        String name = npc.currentName;
        // When the type has children the active child is used. If there is no active child, the
        // NPC gets no entries.
        if(null != type.childIds) {
            type = type.getChild(TaskQueue.activeSession, TaskQueue.activeSession, -587102125);
            if(type == null) {
                return;
            }
            name = type.name;
        }
        if(!type.canDecorate) {
            return;
        }
        // A nonzero lastFrame appends a level suffix, coloured by its difference from the local
        // player's levelOffset.
        if(0 != -807024423 * npc.lastFrame) {
            String text = client.currentMode == ConfigRef.MODE_PRIMARY ? TextLookup.worldText.getText(ActionHandler.styleId, (byte) 102) : TextLookup.partyText.getText(ActionHandler.styleId, (byte) 102);
            name = name + AudioMixer.colorForDelta(-807024423 * npc.lastFrame, Placement.defaultTarget.levelOffset * 1305140229, 880689810) + Config.separator + text + npc.lastFrame * -807024423 + Config.closer;
        }
        if(client.debugEnabled && !curious) {
            ObjectType obj = (ObjectType) (-1 != PendingSelection.pendingId * -1138738213 ? ColorSource.renderCache.getEntry(-1138738213 * PendingSelection.pendingId, -587471786) : null);
            if(0 != (-856748185 * FieldDecoder2.instanceCount & 2) && (null == obj || type.getIntParam(-1138738213 * PendingSelection.pendingId, 1875093329 * obj.intValue, -1632157373) != 1875093329 * obj.intValue)) {
                FlagUtil.addEntry(client.debugTag, client.debugSuffix + " " + Config.debugLabel + " " + AssetKindB.colorize(16776960, (short) 6684) + name, CacheEntry2.viewX * -555764949, 8, -1, -34811601 * npc.serverIndex, 0, 0, true, false, -34811601 * npc.serverIndex, false, 834379894);
            }
        }
        if(!curious) {
            String[] options = type.modelNames;
            if(client.expandPrefixes) {
                options = IntPairTable.prefixEntries(options, -1142221540);
            }
            if(null != options) {
                int index;
                for(index = options.length - 1; index >= 0; --index) {
                    // A set bit in queuedCount hides the option at that index. When loadState is
                    // not 0, attack and walk are left for the loop below.
                    if(options[index] != null && ((620032875 * npc.queuedCount & 1 << index) == 0) && (type.loadState == 0 || !options[index].equalsIgnoreCase(TextLookup.attackText.getText(ActionHandler.styleId, (byte) 102)) && !options[index].equalsIgnoreCase(TextLookup.walkText.getText(ActionHandler.styleId, (byte) 102)))) {
                        int order = 0;
                        int option = -1058229845 * client.defaultColour;
                        // Indexes 0 to 4 map to orders 9 to 13 and index 5 to 1003. Any later
                        // index keeps 0.
                        if(index == 0) {
                            order = 9;
                        }
                        if(index == 1) {
                            order = 10;
                        }
                        if(2 == index) {
                            order = 11;
                        }
                        if(index == 3) {
                            order = 12;
                        }
                        if(index == 4) {
                            order = 13;
                        }
                        if(5 == index) {
                            order = 1003;
                        }
                        int param = type.getOpcodeParam(index, 2141976741);
                        if(param != -1) {
                            option = param;
                        }
                        // The attack option takes its value from ambientScale instead of the
                        // per-index param or the default colour.
                        FlagUtil.addEntry(options[index], AssetKindB.colorize(16776960, (short) -11090) + name, options[index].equalsIgnoreCase(TextLookup.attackText.getText(ActionHandler.styleId, (byte) 102)) ? type.ambientScale * 897522471 : option, order, -1, -34811601 * npc.serverIndex, 0, 0, true, false, npc.serverIndex * -34811601, false, -874280699);
                    }
                }
                // Attack and walk options skipped by the loop above are added here only when
                // loadState is 1. They go in ascending index order, with 2000 added when the NPC's
                // lastFrame level exceeds the local player's levelOffset. For any loadState other
                // than 0 or 1 they never appear.
                if(type.loadState == 1) {
                    for(index = 0; index < options.length; ++index) {
                        if(null != options[index] && 0 == (620032875 * npc.queuedCount & 1 << index) && (options[index].equalsIgnoreCase(TextLookup.attackText.getText(ActionHandler.styleId, (byte) 102)) || options[index].equalsIgnoreCase(TextLookup.walkText.getText(ActionHandler.styleId, (byte) 102)))) {
                            int boost = 0;
                            if(-807024423 * npc.lastFrame > 1305140229 * Placement.defaultTarget.levelOffset) {
                                boost = 2000;
                            }
                            short order = 0;
                            int option = -1058229845 * client.defaultColour;
                            if(index == 0) {
                                order = 9;
                            }
                            if(index == 1) {
                                order = 10;
                            }
                            if(index == 2) {
                                order = 11;
                            }
                            if(index == 3) {
                                order = 12;
                            }
                            if(index == 4) {
                                order = 13;
                            }
                            if(5 == index) {
                                order = 1003;
                            }
                            // Indexes above 5 keep order 0 and get no boost.
                            if(order != 0) {
                                order = (short) (order + boost);
                            }
                            int param = type.getOpcodeParam(index, 2142063746);
                            if(param != -1) {
                                option = param;
                            }
                            FlagUtil.addEntry(options[index], AssetKindB.colorize(16776960, (short) -28935) + name, options[index].equalsIgnoreCase(TextLookup.attackText.getText(ActionHandler.styleId, (byte) 102)) ? type.ambientScale * 897522471 : option, order, -1, npc.serverIndex * -34811601, 0, 0, true, false, npc.serverIndex * -34811601, false, 1263557716);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * compactMode picks the shared cache only when both it and dataSource are loaded. Every call
     * also recomputes rowSpacing from the chosen font.
     */
    static GameState selectFont() {
        GameState font;
        if(compactMode) {
            if(ScreenMode.dataSource != null && SpriteCache.sharedCache != null) {
                font = SpriteCache.sharedCache;
            } else {
                font = ArchiveCache2.archiveLoader;
            }
        } else {
            font = ArchiveCache2.archiveLoader;
        }
        rowSpacing = 207315739 * font.ascent + -906513843 * font.descent;
        return font;
    }
}
