/*
 * Writes fixed sets of option values into ScriptOps7.sharedState, probes rendering toolkits to
 * fill a DetectionResult with flags and metrics, maps a benchmark tier or a measured value onto a
 * level from 1 to 4, and serialises sharedState to a preferences stream. Every preset method runs
 * the same sequence: option writes, a guarded tileSet refresh, Config.refresh, the cpuUsage and
 * graphicsPreset writes, DateUtil.update, a settings-store flush, and finally
 * client.settingsDirty. The probe builders read the static switches noDriverCheck, noCpuCheck and
 * noMemoryCheck together with ComponentType.label, and hand over to FallbackSettings.apply when no
 * usable rate comes out. The remaining methods are script opcode handlers that pop their arguments
 * from a ScriptContext2, a reset of static fields in other classes, a guarded event dispatch and a
 * logout passthrough.
 */
package unnamed;

public class ClientStateUpdater {
    /**
     * Multiplies rateThree before it is compared with rateOne in both probe builders, giving the
     * stage-3 rate a 30 percent edge; for example a rateThree of 80000 becomes (int) (80000 *
     * 1.3f) = 104000, which beats a rateOne of 90000.
     */
    static final float scaleFactor = 1.3f;
    /**
     * Top band for encodeSectionWithLimit, where values above it get level 4, and also the bar
     * that both scaled rateThree and rateOne must clear for the probe builders to pick toolkit 3
     * whichever of the two is larger.
     */
    static final int highThreshold = 100000;
    /**
     * In encodeSectionWithLimit, values above this and up to highThreshold get level 3, so 50001
     * through 100000 land in that band.
     */
    static final int midThreshold = 50000;
    /**
     * When set, the probe builders add flag 16384 and skip the stage-5 probe, so rateFive stays -1
     * and flag 8192 cannot be set.
     */
    static boolean noMemoryCheck = false;
    /**
     * Inclusive upper bound of the lowest tier band in encodeScaleSection and its copies: a tier
     * up to 103 gives code 4, 104 through 501 code 3, 502 through 1003 code 2, and anything higher
     * code 1.
     */
    static final int lowLimit = 103;
    /**
     * Inclusive, so a tier of exactly 501 still gives code 3 and 502 moves to code 2.
     */
    static final int midLimit = 501;
    /**
     * Inclusive, so a tier of 1003 gives code 2 and 1004 or more gives code 1.
     */
    static final int highLimit = 1003;
    /**
     * Lowest masked value accepted when the GPU info's vendorId matches case 4098; a smaller value
     * clears cpuFlag, which skips the stage-1 probe, and records flag 512.
     */
    static final long minMemoryA = 60129613779L;
    /**
     * Same rule as minMemoryA but for case 4318, with flag 256 recorded when the masked value
     * falls short.
     */
    static final long minMemoryB = 64425238954L;
    /**
     * In encodeSectionWithLimit, values at or below this get level 1 and values from 10001 through
     * 50000 get level 2.
     */
    static final int lowThreshold = 10000;
    /**
     * When set, the probe builders add flag 32 and clear driverFlag, which turns off the stage-3
     * probe together with its vendor memory checks.
     */
    public static boolean noCpuCheck = false;
    /**
     * When set, the probe builders add flag 16 and clear cpuFlag, which turns off the stage-1
     * probe; with a label that does not start with "win" this sends the builders straight to
     * FallbackSettings.
     */
    public static boolean noDriverCheck = false;
    public static int counter = 0;

    /**
     * Writes the option set that applyHighSettings, applyMediumSettings, applyCustomSettingsA and
     * applyCustomSettingsE also write, with the same values in the same order: 2 for texture,
     * lighting, water, anti-aliasing and draw distance, 1 for most other options, 0 for cursors,
     * depth of field and roof removal, then cpuUsage 0 and graphicsPreset 4.
     */
    public static void applyDefaultSettings() {
        // Each writeTableD call stores the literal value into the named option of the shared
        // state; only the middle argument differs between presets, so comparing presets means
        // comparing that column.
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.textureDetail, 2, 14030942);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.lightingDetail, 2, 835314583);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.groundBlending, 1, 41038391);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.groundDecoration, 1, 1847420833);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.shadowDetail, 1, 1824346172);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.flickerEffects, 1, 1525072865);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.entityShadows, 1, 1453121620);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.fogEffect, 1, 501290117);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.waterDetail, 2, 316836212);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.bloomEffect, 1, 1292479408);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.antiAliasing, 2, 1716059221);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.particleEffects, 1, 2036306601);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.customCursors, 0, 1152761394);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.depthOfField, 0, 373823341);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.drawDistance, 2, 766423708);
        // mapTable is the one option not given a literal: it takes InterfaceLoader.current.value
        // times a constant, so every preset writes the same value there for the same loader state.
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.mapTable, InterfaceLoader.current.value * -177612843, 1679938593);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.roofRemoval, 0, 2051957783);
        // The null test comes first so the && chain stops before isActive() can be called on a
        // missing tileSet; a refresh happens only when the tile set is both active and reports
        // that it needs one.
        if (DefinitionList.tileSet != null && DefinitionList.tileSet.isActive() && DefinitionList.tileSet.needsRefresh()) {
            DefinitionList.tileSet.refresh();
        }
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.ambientOcclusion, 1, 334483985);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.anisotropicFiltering, 1, 947710643);
        // Config.refresh runs after the ambient occlusion and anisotropic writes but before
        // cpuUsage and graphicsPreset, so those two values are written after the refresh has
        // returned.
        Config.refresh((byte) 89);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.cpuUsage, 0, 1114493266);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.graphicsPreset, 4, 1049179354);
        DateUtil.update(1119281887);
        // Opens the settings store and flushes what open returns, after every option write and
        // both refresh calls, so the flush follows the complete set of values.
        client.settingsStore.open(-754661298).flush(-772093497);
        // Raised only after every write, both refresh calls, DateUtil.update and the flush have
        // returned; an exception in any of them propagates and leaves the flag as it was.
        client.settingsDirty = true;
    }

    /**
     * Serialises the whole sharedState with encode and writes the bytes to the preferences stream
     * opened for client.gameContext.name; any failure is swallowed, so the caller gets no sign of
     * whether anything was written. uploadBackupConfig, uploadLogConfig and uploadCrashConfig take
     * the same steps with other pass-through arguments.
     */
    public static void uploadConfig() {
        // Declared outside the try so the second block can still close a stream that opened before
        // a later step threw.
        StreamHandle stream = null;
        try {
            stream = TwitchEventHandler.openPreferences("", client.gameContext.name, true, (byte) 47);
            PacketBuffer packet = ScriptOps7.sharedState.encode(298411936);
            // The write covers the buffer from offset 0 up to its position reading, that is only
            // the bytes encode produced, not the whole backing array.
            stream.write(packet.buffer, 0, -185904669 * packet.position, -1189549013);
        } catch (Exception e) {
            // no-op
        }

        try {
            // stream stays null when openPreferences itself threw, in which case there is nothing
            // to close; a failing close is swallowed as well.
            if (stream != null) {
                stream.close((byte) 83);
            }
        } catch (Exception e) {
            // no-op
        }
    }

    /**
     * Same open, encode, write and close sequence as uploadConfig, differing only in the
     * pass-through arguments; a failure at any step is swallowed in the same way.
     */
    public static void uploadBackupConfig() {
        StreamHandle stream = null;
        try {
            stream = TwitchEventHandler.openPreferences("", client.gameContext.name, true, (byte) 83);
            PacketBuffer packet = ScriptOps7.sharedState.encode(-1181474405);
            // As in uploadConfig, only the bytes up to the buffer's position reading are written.
            stream.write(packet.buffer, 0, -185904669 * packet.position, 778369889);
        } catch (Exception e) {
            // no-op
        }

        try {
            if (stream != null) {
                stream.close((byte) 65);
            }
        } catch (Exception e) {
            // no-op
        }
    }

    /**
     * Third copy of the uploadConfig sequence; the closing try runs whether or not the write
     * succeeded.
     */
    public static void uploadLogConfig() {
        StreamHandle stream = null;
        try {
            stream = TwitchEventHandler.openPreferences("", client.gameContext.name, true, (byte) 115);
            PacketBuffer packet = ScriptOps7.sharedState.encode(-297676302);
            stream.write(packet.buffer, 0, -185904669 * packet.position, -523154667);
        } catch (Exception e) {
            // no-op
        }

        try {
            if (stream != null) {
                stream.close((byte) 126);
            }
        } catch (Exception e) {
            // no-op
        }
    }

    /**
     * Fourth copy of the uploadConfig sequence, with its own pass-through arguments to
     * openPreferences, encode, write and close.
     */
    public static void uploadCrashConfig() {
        StreamHandle stream = null;
        try {
            stream = TwitchEventHandler.openPreferences("", client.gameContext.name, true, (byte) 5);
            PacketBuffer packet = ScriptOps7.sharedState.encode(-2125151387);
            stream.write(packet.buffer, 0, -185904669 * packet.position, -1995324617);
        } catch (Exception e) {
            // no-op
        }

        try {
            if (stream != null) {
                stream.close((byte) 59);
            }
        } catch (Exception e) {
            // no-op
        }
    }

    /**
     * Runs SysInfoProbe.probeSystem, passes the DetectionResult it returns to
     * ScriptHandlers.flushOutput, and returns that result's getResult; getSettingsValueB does the
     * same with other pass-through arguments.
     */
    public static int getSettingsValueA() {
        DetectionResult section = SysInfoProbe.probeSystem((byte) -64);
        // flushOutput is called before getResult, so the returned value is read from the result
        // only after flushOutput has had it.
        ScriptHandlers.flushOutput(section, -1532520707);
        return section.getResult(-950670099);
    }

    /**
     * Writes the same values as applyResetSettings: texture, lighting, ground blending and ground
     * decoration at 1, every other visual option at 0, then cpuUsage 2 and graphicsPreset 2.
     */
    public static void applyMinimalSettings() {
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.textureDetail, 1, 1199275988);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.lightingDetail, 1, 1287879295);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.groundBlending, 1, 20466053);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.groundDecoration, 1, 773763682);
        // From here on, shadow, flicker, entity shadow, water, fog, bloom, anti-aliasing,
        // particles and draw distance all go to 0, where applyDefaultSettings writes 1 or 2.
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.shadowDetail, 0, 1276028953);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.flickerEffects, 0, 114539854);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.entityShadows, 0, 322582144);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.waterDetail, 0, 1899226676);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.fogEffect, 0, 367855387);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.bloomEffect, 0, 20663118);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.antiAliasing, 0, 1116268805);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.particleEffects, 0, 947508416);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.customCursors, 0, 962382115);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.depthOfField, 0, 2017212103);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.drawDistance, 0, 897136993);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.mapTable, InterfaceLoader.current.value * -177612843, 1935747845);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.roofRemoval, 0, 304151035);
        // Same short-circuit guard as in the other presets: a null tileSet skips the refresh
        // instead of failing.
        if (null != DefinitionList.tileSet && DefinitionList.tileSet.isActive() && DefinitionList.tileSet.needsRefresh()) {
            DefinitionList.tileSet.refresh();
        }
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.ambientOcclusion, 0, 816927094);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.anisotropicFiltering, 0, 1174032107);
        Config.refresh((byte) 62);
        // cpuUsage 2 here against 0 in applyDefaultSettings, and graphicsPreset 2 against 4.
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.cpuUsage, 2, 1619624217);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.graphicsPreset, 2, 716335684);
        DateUtil.update(1119281887);
        client.settingsStore.open(-1969378465).flush(629587613);
        client.settingsDirty = true;
    }

    /**
     * Probes up to three toolkits in the fixed order 3, 5, then 1, records each outcome as a flag
     * or metric on a new DetectionResult, and hands the better of the stage-1 and stage-3 rates to
     * ObjectActionTask.showWidgetUpdate. The static switches and ComponentType.label decide which
     * stages run; FallbackSettings.apply takes over when neither stage 1 nor stage 3 can run or
     * both leave their rate at -1. buildDisplayFlagsB is a line-for-line copy, so edits have to go
     * into both.
     */
    static DetectionResult buildDisplayFlags() {
        DetectionResult section = new DetectionResult();
        int unusedA = 0;
        int driverFlag = 0;
        int unusedB = 0;
        int cpuFlag;
        int memoryFlag;
        // Only a label starting with "win" enables the stage-3 probe; every platform starts with
        // stages 1 and 5 enabled.
        if (ComponentType.label.startsWith("win")) {
            driverFlag = 1;
            cpuFlag = 1;
            memoryFlag = 1;
        } else {
            cpuFlag = 1;
            memoryFlag = 1;
        }

        // noDriverCheck clears cpuFlag, which gates the stage-1 probe at the end, not driverFlag.
        if (noDriverCheck) {
            section.addFlag(16, 1446039687);
            cpuFlag = 0;
        }

        // noCpuCheck clears driverFlag, so it turns off the stage-3 probe and its vendor memory
        // checks.
        if (noCpuCheck) {
            section.addFlag(32, 1446039687);
            driverFlag = 0;
        }

        // noMemoryCheck turns off stage 5 only; stage 5 by itself can never prevent the fallbacks
        // below.
        if (noMemoryCheck) {
            section.addFlag(16384, 1446039687);
            memoryFlag = 0;
        }

        // With neither stage 1 nor stage 3 left, no rate for the final choice can exist, so the
        // fallback applies at once and stage 5 is skipped too; for example a label not starting
        // with "win" plus noDriverCheck leaves both variables at 0.
        if (cpuFlag == 0 && driverFlag == 0) {
            FallbackSettings.apply(section, -716352144);
            return section;
        }

        // -1 marks a stage whose rate was never obtained; the fallback test and the final choice
        // both rely on that value.
        int rateOne = -1;
        int rateThree = -1;
        int rateFive = -1;

        // Stage 3 runs first because its vendor memory checks can clear cpuFlag and so cancel the
        // stage-1 probe further down.
        if (driverFlag != 0) {
            try {
                // Each stage writes its value into probeToolkit, calls TileRegion.pump, then
                // measures; stages 5 and 1 repeat the same three steps.
                ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.probeToolkit, 3, 1144477276);
                TileRegion.pump(2139465387);
                // An exception from here on is caught below: if it comes before this assignment
                // completes, rateThree keeps -1, if it comes after, the measured rate stays.
                rateThree = RenderStage.measureFillRate(3, 1000, -1082487176);
                // Flag 4 and the vendor checks apply only when the active toolkit reads 3 after
                // the probe; otherwise the measured rate is still kept but no memory check runs.
                if (ScriptOps7.sharedState.activeToolkit.getValue(-1824619963) == 3) {
                    section.addFlag(4, 1446039687);
                    GpuInfo tileRef = DefinitionList.tileSet.getGpuInfo();
                    // The mask keeps the low 48 bits of the product, so the value is never
                    // negative when compared with minMemoryA or minMemoryB.
                    long memory = -888169491940115569L * tileRef.driverVersion & 0xffffffffffffL;
                    // per-vendor minimum requirement
                    switch (-1997001775 * tileRef.vendorId) {
                        // Memory below minMemoryA clears cpuFlag and records flag 512; a vendorId
                        // matching neither case leaves cpuFlag untouched.
                        case 4098:
                            int fits = memory >= minMemoryA ? 1 : 0;
                            // &= with 0 or 1 can only lower cpuFlag; a cpuFlag already cleared by
                            // noDriverCheck stays cleared.
                            cpuFlag &= fits;
                            if (fits == 0) {
                                section.addFlag(512, 1446039687);
                            }
                            break;
                        // Same rule with minMemoryB, recording flag 256 when the masked value is
                        // too small.
                        case 4318:
                            fits = memory >= minMemoryB ? 1 : 0;
                            cpuFlag &= fits;
                            if (fits == 0) {
                                section.addFlag(256, 1446039687);
                            }
                            break;
                    }
                }
            } catch (Exception ex) {
                // Any exception in stage 3, including a NullPointerException from a null tileSet
                // or GPU info, ends here as flag 4096, and the method carries on with stage 5
                // instead of failing.
                section.addFlag(4096, 1446039687);
            }
        }

        // Stage 5 feeds only metric 5 and flags 8192 or 32768; its rate takes no part in the final
        // choice below.
        if (memoryFlag != 0) {
            try {
                ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.probeToolkit, 5, 1542465764);
                TileRegion.pump(2138361771);
                rateFive = RenderStage.measureFillRate(5, 1000, -121149501);
                if (ScriptOps7.sharedState.activeToolkit.getValue(-1824619963) == 5) {
                    section.addFlag(8192, 1446039687);
                }
            } catch (Exception ex) {
                section.addFlag(32768, 1446039687);
            }
        }

        // Stage 1 writes 4 into probeToolkit, measures with argument 1 and checks for an active
        // toolkit of 1, setting flag 2; an exception sets flag 2048.
        if (cpuFlag != 0) {
            try {
                ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.probeToolkit, 4, 1666034791);
                TileRegion.pump(2141370534);
                rateOne = RenderStage.measureFillRate(1, 1000, -1403503851);
                if (ScriptOps7.sharedState.activeToolkit.getValue(-1824619963) == 1) {
                    section.addFlag(2, 1446039687);
                }
            } catch (Exception ex) {
                section.addFlag(2048, 1446039687);
            }
        }

        // probeToolkit is set back to 0 after the probes, whichever of them ran or threw, and
        // before either return below.
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.probeToolkit, 0, 641794445);
        // Only stages 1 and 3 count here: a measured rateFive alone still leads to the fallback,
        // and no metrics are stored on this path.
        if (rateOne == -1 && -1 == rateThree) {
            FallbackSettings.apply(section, -716352144);
            return section;
        }

        // All three metrics are stored, -1 included for a stage that did not run or failed before
        // measuring.
        section.setMetric(3, rateThree, 235908394);
        section.setMetric(1, rateOne, 1436217188);
        section.setMetric(5, rateFive, 1296356125);

        // The cast truncates toward zero, so a rateThree of -1 gives scaled -1 (from -1.3), which
        // the else branch below tests for.
        int scaled = (int) (rateThree * scaleFactor);
        // && binds tighter than ||, so toolkit 3 is chosen when both rates exceed 100000, or
        // whenever scaled beats rateOne. Example: rateThree 80000 and rateOne 90000 give scaled
        // 104000 > 90000, so 3 is reported with rateOne 90000; with rateOne at -1 any scaled of 0
        // or more wins and scaled itself is reported.
        if (scaled > highThreshold && rateOne > highThreshold || scaled > rateOne) {
            ObjectActionTask.showWidgetUpdate(section, 3, -1 == rateOne ? scaled : rateOne, 1777409880);
        } else {
            // Reached when scaled does not beat rateOne and the two are not both above 100000; for
            // example rateThree -1 and rateOne 70000 give scaled -1, so 1 is reported with rateOne
            // 70000, while rateThree 50000 and rateOne 120000 report 1 with scaled 65000.
            ObjectActionTask.showWidgetUpdate(section, 1, scaled == -1 ? rateOne : scaled, 1314324831);
        }

        return section;
    }

    /**
     * Line-for-line copy of buildDisplayFlags with other pass-through arguments; stage order,
     * switches, flags and the final choice are identical, so a change to one must be repeated in
     * the other to keep the two results consistent.
     */
    static DetectionResult buildDisplayFlagsB() {
        DetectionResult section = new DetectionResult();
        int unusedA = 0;
        int driverFlag = 0;
        int unusedB = 0;
        int cpuFlag;
        int memoryFlag;
        if (ComponentType.label.startsWith("win")) {
            driverFlag = 1;
            cpuFlag = 1;
            memoryFlag = 1;
        } else {
            cpuFlag = 1;
            memoryFlag = 1;
        }

        // As in buildDisplayFlags, noDriverCheck turns off stage 1, not stage 3.
        if (noDriverCheck) {
            section.addFlag(16, 1446039687);
            cpuFlag = 0;
        }

        if (noCpuCheck) {
            // noCpuCheck clears driverFlag, so the stage-3 probe and both vendor checks are
            // skipped.
            section.addFlag(32, 1446039687);
            driverFlag = 0;
        }

        if (noMemoryCheck) {
            section.addFlag(16384, 1446039687);
            memoryFlag = 0;
        }

        if (cpuFlag == 0 && driverFlag == 0) {
            FallbackSettings.apply(section, -716352144);
            return section;
        }

        int rateOne = -1;
        int rateThree = -1;
        int rateFive = -1;

        // Stage 3 still comes first here, since its memory checks may clear cpuFlag before stage 1
        // is reached.
        if (driverFlag != 0) {
            try {
                ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.probeToolkit, 3, 1273440216);
                TileRegion.pump(2139511463);
                rateThree = RenderStage.measureFillRate(3, 1000, -1040530498);
                if (ScriptOps7.sharedState.activeToolkit.getValue(-1824619963) == 3) {
                    section.addFlag(4, 1446039687);
                    GpuInfo tileRef = DefinitionList.tileSet.getGpuInfo();
                    // Low 48 bits only, giving a non-negative value for the minMemoryA and
                    // minMemoryB comparisons.
                    long memory = -888169491940115569L * tileRef.driverVersion & 0xffffffffffffL;
                    // per-vendor minimum requirement
                    switch (-1997001775 * tileRef.vendorId) {
                        case 4098:
                            int fits = memory >= minMemoryA ? 1 : 0;
                            cpuFlag &= fits;
                            if (fits == 0) {
                                section.addFlag(512, 1446039687);
                            }
                            break;
                        case 4318:
                            fits = memory >= minMemoryB ? 1 : 0;
                            cpuFlag &= fits;
                            if (fits == 0) {
                                section.addFlag(256, 1446039687);
                            }
                            break;
                    }
                }
            } catch (Exception ex) {
                section.addFlag(4096, 1446039687);
            }
        }

        // Stage 5 runs whenever memoryFlag is still set, even after stage 3 has thrown.
        if (memoryFlag != 0) {
            try {
                ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.probeToolkit, 5, -77015533);
                TileRegion.pump(2140306588);
                rateFive = RenderStage.measureFillRate(5, 1000, -2083646279);
                if (ScriptOps7.sharedState.activeToolkit.getValue(-1824619963) == 5) {
                    section.addFlag(8192, 1446039687);
                }
            } catch (Exception ex) {
                section.addFlag(32768, 1446039687);
            }
        }

        if (cpuFlag != 0) {
            try {
                ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.probeToolkit, 4, 1070922768);
                TileRegion.pump(2141016954);
                rateOne = RenderStage.measureFillRate(1, 1000, -1993332964);
                if (ScriptOps7.sharedState.activeToolkit.getValue(-1824619963) == 1) {
                    section.addFlag(2, 1446039687);
                }
            } catch (Exception ex) {
                section.addFlag(2048, 1446039687);
            }
        }

        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.probeToolkit, 0, 789856452);
        // A stage-5 rate alone does not count; only rateOne or rateThree can avoid the fallback.
        if (rateOne == -1 && -1 == rateThree) {
            FallbackSettings.apply(section, -716352144);
            return section;
        }

        section.setMetric(3, rateThree, 1935871304);
        section.setMetric(1, rateOne, 705529238);
        section.setMetric(5, rateFive, 797974535);

        // Truncation keeps scaled at -1 when rateThree is -1, so -1 still means unmeasured after
        // scaling.
        int scaled = (int) (rateThree * scaleFactor);
        // Example: rateThree 100000 and rateOne 110000 give scaled 130000; both exceed 100000, so
        // toolkit 3 is reported with rateOne 110000.
        if (scaled > highThreshold && rateOne > highThreshold || scaled > rateOne) {
            ObjectActionTask.showWidgetUpdate(section, 3, -1 == rateOne ? scaled : rateOne, 1250726564);
        } else {
            // scaled is reported unless it is -1, in which case rateOne is; both cannot be -1 here
            // because that case returned above.
            ObjectActionTask.showWidgetUpdate(section, 1, scaled == -1 ? rateOne : scaled, 2030244296);
        }

        return section;
    }

    /**
     * Picks a code from 1 to 4 from ModeWhere.benchmark's tier, runs the setup call tied to that
     * code, makes sure the active toolkit is 0, and stores the code with setLevel. Lower tiers
     * give higher codes, the reverse of encodeSectionWithLimit, although both use the same setup
     * call per level. encodeScaleSectionB and encodeScaleSectionC repeat it unchanged apart from
     * pass-through arguments.
     */
    static void encodeScaleSection(DetectionResult section) {
        // The section is marked with toolkit 0 before any branch, so it is set on the low-memory
        // path too.
        section.setToolkit(0, (byte) 8);
        int code;
        // Below 96 the benchmark is not run at all: code 1 comes straight from
        // ConfigDefinition.applyDefaults, flag 64 marks the skip, and no tier metric is stored.
        if (Config3.memorySize * 1110656915 >= 96) {
            int tier = ModeWhere.benchmark((byte) 24);
            // Bands are inclusive at the top: tier 103 gives code 4, 104 gives 3, 502 gives 2 and
            // 1004 gives 1.
            if (tier <= lowLimit) {
                ResourceTierA.applyTier(2023413931);
                code = 4;
            } else if (tier <= midLimit) {
                TileGrid2.registerSettings(1349337122);
                code = 3;
            } else if (tier <= highLimit) {
                PacketType.resetState(-104225822);
                code = 2;
            } else {
                ConfigDefinition.applyDefaults(true, (byte) -87);
                code = 1;
            }
            // Metric 0 holds the raw tier rather than the code, so the result keeps the number the
            // band was chosen from.
            section.setMetric(0, tier, 237674658);
        } else {
            ConfigDefinition.applyDefaults(true, (byte) -41);
            code = 1;
            section.addFlag(64, 1446039687);
        }

        // If the active toolkit is not 0, inventoryTable is set to 0 and NodeCache.playSound gets
        // 0; if it already is 0, refreshOption is called on it instead.
        if (ScriptOps7.sharedState.activeToolkit.getValue(-1824619963) != 0) {
            ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.inventoryTable, 0, 283531647);
            NodeCache.playSound(0, false, 245214402);
        } else {
            ScriptOps7.sharedState.refreshOption(ScriptOps7.sharedState.activeToolkit, true, (byte) -106);
        }

        // TileRegion.pump runs after the toolkit handling and before setLevel, on both branches.
        TileRegion.pump(2145307166);
        // code is assigned on every path above, so setLevel always receives a value from 1 to 4.
        section.setLevel(code, (byte) 118);
    }

    /**
     * Same steps as encodeScaleSection: identical tier bands, flag 64 on the low-memory path, and
     * the same toolkit-0 handling.
     */
    static void encodeScaleSectionB(DetectionResult section) {
        section.setToolkit(0, (byte) 8);
        int code;
        // The memorySize check comes before the benchmark, so below 96 ModeWhere.benchmark is
        // never called.
        if (Config3.memorySize * 1110656915 >= 96) {
            int tier = ModeWhere.benchmark((byte) 79);
            if (tier <= lowLimit) {
                ResourceTierA.applyTier(-69645359);
                code = 4;
            } else if (tier <= midLimit) {
                TileGrid2.registerSettings(422483933);
                code = 3;
            } else if (tier <= highLimit) {
                PacketType.resetState(-104225822);
                code = 2;
            } else {
                ConfigDefinition.applyDefaults(true, (byte) -95);
                code = 1;
            }
            // The tier is stored only on the benchmark path; the low-memory path leaves metric 0
            // unset.
            section.setMetric(0, tier, 1227946046);
        } else {
            ConfigDefinition.applyDefaults(true, (byte) -56);
            code = 1;
            section.addFlag(64, 1446039687);
        }

        // Toolkit 0 is written only when it is not already active; otherwise refreshOption is
        // called.
        if (ScriptOps7.sharedState.activeToolkit.getValue(-1824619963) != 0) {
            ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.inventoryTable, 0, 2013877087);
            NodeCache.playSound(0, false, 1144395298);
        } else {
            ScriptOps7.sharedState.refreshOption(ScriptOps7.sharedState.activeToolkit, true, (byte) -95);
        }

        TileRegion.pump(2143250801);
        section.setLevel(code, (byte) 16);
    }

    /**
     * Third copy of encodeScaleSection; the bands, flags and setup calls match the other two, so
     * they must be changed together.
     */
    static void encodeScaleSectionC(DetectionResult section) {
        section.setToolkit(0, (byte) 8);
        int code;
        // Below 96, code 1 and flag 64 are set without running the benchmark.
        if (Config3.memorySize * 1110656915 >= 96) {
            int tier = ModeWhere.benchmark((byte) 1);
            if (tier <= lowLimit) {
                ResourceTierA.applyTier(349059795);
                code = 4;
            } else if (tier <= midLimit) {
                TileGrid2.registerSettings(1552424399);
                code = 3;
            } else if (tier <= highLimit) {
                PacketType.resetState(-104225822);
                code = 2;
            } else {
                ConfigDefinition.applyDefaults(true, (byte) -9);
                code = 1;
            }
            section.setMetric(0, tier, 1121670842);
        } else {
            ConfigDefinition.applyDefaults(true, (byte) -105);
            code = 1;
            section.addFlag(64, 1446039687);
        }

        // Same toolkit-0 handling as encodeScaleSection, followed by a pump and setLevel.
        if (ScriptOps7.sharedState.activeToolkit.getValue(-1824619963) != 0) {
            ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.inventoryTable, 0, 1607765540);
            NodeCache.playSound(0, false, 833918598);
        } else {
            ScriptOps7.sharedState.refreshOption(ScriptOps7.sharedState.activeToolkit, true, (byte) -111);
        }

        TileRegion.pump(2137993916);
        section.setLevel(code, (byte) 27);
    }

    /**
     * Maps a measured value onto level 1 to 4 with strict > tests against the three thresholds,
     * runs the setup call tied to that level, then makes offset the active toolkit if it is not
     * already. Levels rise with the value, the opposite direction to encodeScaleSection's tier
     * bands, while levels 4, 3, 2 and 1 call the same four setup methods in both.
     */
    static void encodeSectionWithLimit(DetectionResult section, int offset, int value) {
        // offset is both the toolkit recorded on the section and the toolkit activated below.
        section.setToolkit(offset, (byte) 8);
        int level;
        // Strict comparisons: exactly 100000 gives level 3, 50000 gives 2, 10000 gives 1; for
        // example 60000 passes only the middle test and gets level 3 through
        // TileGrid2.registerSettings.
        if (value > highThreshold) {
            ResourceTierA.applyTier(-663822544);
            level = 4;
        } else if (value > midThreshold) {
            TileGrid2.registerSettings(1497315005);
            level = 3;
        } else if (value > lowThreshold) {
            PacketType.resetState(-104225822);
            level = 2;
        } else {
            // Zero, negative values and -1 for an unmeasured rate all land here with level 1.
            ConfigDefinition.applyDefaults(true, (byte) -54);
            level = 1;
        }

        // Compares the active toolkit with offset, not with 0 as encodeScaleSection does; only on
        // a mismatch are inventoryTable and playSound given offset.
        if (ScriptOps7.sharedState.activeToolkit.getValue(-1824619963) != offset) {
            ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.inventoryTable, offset, 40949538);
            NodeCache.playSound(offset, false, 1137093470);
        } else {
            ScriptOps7.sharedState.refreshOption(ScriptOps7.sharedState.activeToolkit, true, (byte) -12);
        }

        // The pump runs after the toolkit handling on both branches and before the level is
        // stored.
        TileRegion.pump(2140265981);
        section.setLevel(level, (byte) 98);
    }

    /**
     * Copy of encodeSectionWithLimit with other pass-through arguments; thresholds, levels and
     * toolkit handling are the same.
     */
    static void encodeSectionWithLimitB(DetectionResult section, int offset, int value) {
        section.setToolkit(offset, (byte) 8);
        int level;
        // Example: 100001 passes this first test and gets level 4 through ResourceTierA.applyTier,
        // while 100000 falls through to level 3.
        if (value > highThreshold) {
            ResourceTierA.applyTier(495094836);
            level = 4;
        } else if (value > midThreshold) {
            TileGrid2.registerSettings(1767662892);
            level = 3;
        } else if (value > lowThreshold) {
            PacketType.resetState(-104225822);
            level = 2;
        } else {
            ConfigDefinition.applyDefaults(true, (byte) -34);
            level = 1;
        }

        // A mismatch activates offset through inventoryTable and playSound; a match calls
        // refreshOption instead.
        if (ScriptOps7.sharedState.activeToolkit.getValue(-1824619963) != offset) {
            ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.inventoryTable, offset, 925636728);
            NodeCache.playSound(offset, false, 1286761430);
        } else {
            ScriptOps7.sharedState.refreshOption(ScriptOps7.sharedState.activeToolkit, true, (byte) -14);
        }

        TileRegion.pump(2142797672);
        section.setLevel(level, (byte) 31);
    }

    /**
     * Writes exactly the values applyDefaultSettings writes, in the same order, ending at cpuUsage
     * 0 and graphicsPreset 4.
     */
    public static void applyHighSettings() {
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.textureDetail, 2, 917672333);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.lightingDetail, 2, 1766918197);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.groundBlending, 1, 1313147349);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.groundDecoration, 1, 1596422465);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.shadowDetail, 1, 1714012125);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.flickerEffects, 1, 792316233);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.entityShadows, 1, 752585245);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.fogEffect, 1, 41773473);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.waterDetail, 2, 2079135979);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.bloomEffect, 1, 1430584802);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.antiAliasing, 2, 1037049097);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.particleEffects, 1, 1675368642);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.customCursors, 0, 136902341);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.depthOfField, 0, 1906563411);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.drawDistance, 2, 172800187);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.mapTable, InterfaceLoader.current.value * -177612843, 865231620);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.roofRemoval, 0, 560905790);
        if (DefinitionList.tileSet != null && DefinitionList.tileSet.isActive() && DefinitionList.tileSet.needsRefresh()) {
            DefinitionList.tileSet.refresh();
        }
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.ambientOcclusion, 1, 543179322);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.anisotropicFiltering, 1, 1719437193);
        Config.refresh((byte) 125);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.cpuUsage, 0, 2138541171);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.graphicsPreset, 4, 1402491913);
        DateUtil.update(1119281887);
        client.settingsStore.open(-1823710024).flush(-435274855);
        client.settingsDirty = true;
    }

    /**
     * Identical in values and order to applyDefaultSettings and applyHighSettings; graphicsPreset
     * ends at 4 here as well.
     */
    public static void applyMediumSettings() {
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.textureDetail, 2, 417284847);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.lightingDetail, 2, 550925585);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.groundBlending, 1, 118561776);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.groundDecoration, 1, 2126548086);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.shadowDetail, 1, 275416483);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.flickerEffects, 1, 762733080);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.entityShadows, 1, 810555763);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.fogEffect, 1, 812553640);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.waterDetail, 2, 824165012);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.bloomEffect, 1, 518993397);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.antiAliasing, 2, 930039119);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.particleEffects, 1, 1347402042);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.customCursors, 0, 1706810400);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.depthOfField, 0, 156336713);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.drawDistance, 2, 1105297804);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.mapTable, InterfaceLoader.current.value * -177612843, 1517587263);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.roofRemoval, 0, 1110204509);
        if (DefinitionList.tileSet != null && DefinitionList.tileSet.isActive() && DefinitionList.tileSet.needsRefresh()) {
            DefinitionList.tileSet.refresh();
        }
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.ambientOcclusion, 1, 1742043891);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.anisotropicFiltering, 1, 479670797);
        Config.refresh((byte) 21);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.cpuUsage, 0, 1298406599);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.graphicsPreset, 4, 87224086);
        DateUtil.update(1119281887);
        client.settingsStore.open(-185379808).flush(116744545);
        client.settingsDirty = true;
    }

    /**
     * Same values and order as applyDefaultSettings; only the pass-through arguments differ.
     */
    public static void applyCustomSettingsA() {
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.textureDetail, 2, 260605848);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.lightingDetail, 2, 1680506750);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.groundBlending, 1, 1622478025);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.groundDecoration, 1, 1995856866);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.shadowDetail, 1, 1198183129);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.flickerEffects, 1, 674144034);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.entityShadows, 1, 1708371603);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.fogEffect, 1, 1839833274);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.waterDetail, 2, -46411915);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.bloomEffect, 1, 1683507829);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.antiAliasing, 2, -99214147);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.particleEffects, 1, 1323543773);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.customCursors, 0, 716284749);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.depthOfField, 0, 1349102490);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.drawDistance, 2, 509309696);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.mapTable, InterfaceLoader.current.value * -177612843, 1015023311);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.roofRemoval, 0, -82900292);
        if (DefinitionList.tileSet != null && DefinitionList.tileSet.isActive() && DefinitionList.tileSet.needsRefresh()) {
            DefinitionList.tileSet.refresh();
        }
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.ambientOcclusion, 1, 320539895);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.anisotropicFiltering, 1, -38763710);
        Config.refresh((byte) 29);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.cpuUsage, 0, 135073644);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.graphicsPreset, 4, 1078764147);
        DateUtil.update(1119281887);
        client.settingsStore.open(-1250851652).flush(147371780);
        client.settingsDirty = true;
    }

    /**
     * Construction always fails: new Error() is not a RuntimeException, so it passes the catch and
     * reaches the caller; every other member of the class is static.
     */
    ClientStateUpdater() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ak.<init>(" + ')');
        }
    }

    /**
     * Identical to getSettingsValueA apart from pass-through arguments: probe, flushOutput on the
     * result, then getResult.
     */
    public static int getSettingsValueB() {
        DetectionResult section = SysInfoProbe.probeSystem((byte) -24);
        ScriptHandlers.flushOutput(section, -1500924815);
        return section.getResult(-1452920033);
    }

    /**
     * Differs from applyDefaultSettings in five writes: waterDetail and drawDistance 1 instead of
     * 2, antiAliasing 0 instead of 2, cpuUsage 1 instead of 0 and graphicsPreset 3 instead of 4;
     * applyCustomSettingsC and applyCustomSettingsD write the same values.
     */
    public static void applyCustomSettingsB() {
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.textureDetail, 2, 2003157039);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.lightingDetail, 2, 1929933961);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.groundBlending, 1, 113720960);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.groundDecoration, 1, 1132814925);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.shadowDetail, 1, 1477910975);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.flickerEffects, 1, 1392820051);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.entityShadows, 1, 839376411);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.fogEffect, 1, 2075586294);
        // waterDetail 1 here, one step below the 2 written by applyDefaultSettings.
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.waterDetail, 1, 197183423);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.bloomEffect, 1, 1179513823);
        // antiAliasing 0 here against 2 in applyDefaultSettings.
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.antiAliasing, 0, 1011955713);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.particleEffects, 1, 542058743);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.customCursors, 0, 418128217);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.depthOfField, 0, 1881222047);
        // drawDistance 1, between the 2 of applyDefaultSettings and the 0 of applyMinimalSettings.
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.drawDistance, 1, 1956756451);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.mapTable, -177612843 * InterfaceLoader.current.value, -91835076);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.roofRemoval, 0, 840202736);
        if (null != DefinitionList.tileSet && DefinitionList.tileSet.isActive() && DefinitionList.tileSet.needsRefresh()) {
            DefinitionList.tileSet.refresh();
        }
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.ambientOcclusion, 1, 260932005);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.anisotropicFiltering, 1, 571370117);
        Config.refresh((byte) 55);
        // cpuUsage 1 sits between the 0 of applyDefaultSettings and the 2 of applyMinimalSettings.
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.cpuUsage, 1, 1371665284);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.graphicsPreset, 3, 747968006);
        DateUtil.update(1119281887);
        client.settingsStore.open(-846103499).flush(281419924);
        client.settingsDirty = true;
    }

    /**
     * Same values as applyCustomSettingsB, ending at cpuUsage 1 and graphicsPreset 3.
     */
    public static void applyCustomSettingsC() {
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.textureDetail, 2, 187908949);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.lightingDetail, 2, 1481883722);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.groundBlending, 1, 971119169);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.groundDecoration, 1, 2143976847);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.shadowDetail, 1, 493252605);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.flickerEffects, 1, 54558912);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.entityShadows, 1, 1316425112);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.fogEffect, 1, 500631903);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.waterDetail, 1, 1608978010);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.bloomEffect, 1, 788475607);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.antiAliasing, 0, 595801570);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.particleEffects, 1, 33897714);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.customCursors, 0, 89163029);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.depthOfField, 0, -56797636);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.drawDistance, 1, 1331748365);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.mapTable, -177612843 * InterfaceLoader.current.value, 109328874);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.roofRemoval, 0, 922141310);
        if (null != DefinitionList.tileSet && DefinitionList.tileSet.isActive() && DefinitionList.tileSet.needsRefresh()) {
            DefinitionList.tileSet.refresh();
        }
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.ambientOcclusion, 1, 315056811);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.anisotropicFiltering, 1, 1189555907);
        Config.refresh((byte) 83);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.cpuUsage, 1, 2062878432);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.graphicsPreset, 3, 2086048877);
        DateUtil.update(1119281887);
        client.settingsStore.open(-875467703).flush(138126704);
        client.settingsDirty = true;
    }

    /**
     * Same values as applyCustomSettingsB and applyCustomSettingsC, ending at graphicsPreset 3.
     */
    public static void applyCustomSettingsD() {
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.textureDetail, 2, 183013576);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.lightingDetail, 2, 821704650);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.groundBlending, 1, 1670296393);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.groundDecoration, 1, 198928840);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.shadowDetail, 1, 1932229686);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.flickerEffects, 1, 1277954885);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.entityShadows, 1, 1865918583);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.fogEffect, 1, 1570635026);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.waterDetail, 1, 1495625688);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.bloomEffect, 1, 1751902561);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.antiAliasing, 0, 1506758697);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.particleEffects, 1, 1291158978);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.customCursors, 0, 1273736497);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.depthOfField, 0, -22129149);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.drawDistance, 1, 1926452112);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.mapTable, -177612843 * InterfaceLoader.current.value, 356595409);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.roofRemoval, 0, 998980899);
        if (null != DefinitionList.tileSet && DefinitionList.tileSet.isActive() && DefinitionList.tileSet.needsRefresh()) {
            DefinitionList.tileSet.refresh();
        }
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.ambientOcclusion, 1, 1394183853);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.anisotropicFiltering, 1, 1730056005);
        Config.refresh((byte) 115);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.cpuUsage, 1, -107440124);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.graphicsPreset, 3, 971316888);
        DateUtil.update(1119281887);
        client.settingsStore.open(-2775402).flush(351680408);
        client.settingsDirty = true;
    }

    /**
     * Same values and order as applyMinimalSettings, ending with cpuUsage 2 and graphicsPreset 2.
     */
    public static void applyResetSettings() {
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.textureDetail, 1, 293162623);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.lightingDetail, 1, 656756546);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.groundBlending, 1, 335688631);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.groundDecoration, 1, 888007021);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.shadowDetail, 0, 1596078093);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.flickerEffects, 0, 1301389920);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.entityShadows, 0, 1840593881);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.waterDetail, 0, 1470270402);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.fogEffect, 0, 1994380163);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.bloomEffect, 0, 951264905);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.antiAliasing, 0, 2119856788);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.particleEffects, 0, 1875177912);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.customCursors, 0, 1810327491);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.depthOfField, 0, 226931126);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.drawDistance, 0, 1257717993);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.mapTable, InterfaceLoader.current.value * -177612843, 1499514585);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.roofRemoval, 0, 354111345);
        if (null != DefinitionList.tileSet && DefinitionList.tileSet.isActive() && DefinitionList.tileSet.needsRefresh()) {
            DefinitionList.tileSet.refresh();
        }
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.ambientOcclusion, 0, 432778190);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.anisotropicFiltering, 0, 2144987927);
        Config.refresh((byte) 125);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.cpuUsage, 2, 1276531309);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.graphicsPreset, 2, 376065652);
        DateUtil.update(1119281887);
        client.settingsStore.open(-1979106224).flush(455343815);
        client.settingsDirty = true;
    }

    /**
     * Same values as applyDefaultSettings, ending with cpuUsage 0 and graphicsPreset 4.
     */
    public static void applyCustomSettingsE() {
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.textureDetail, 2, -82451773);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.lightingDetail, 2, 1547531971);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.groundBlending, 1, 1704488034);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.groundDecoration, 1, 1430822990);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.shadowDetail, 1, 1515199901);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.flickerEffects, 1, 1805104433);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.entityShadows, 1, 1250647934);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.fogEffect, 1, 627618173);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.waterDetail, 2, 641628387);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.bloomEffect, 1, 113831384);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.antiAliasing, 2, 1800312796);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.particleEffects, 1, 1453428269);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.customCursors, 0, 933643712);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.depthOfField, 0, 1237078852);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.drawDistance, 2, 1221870707);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.mapTable, InterfaceLoader.current.value * -177612843, 1712904744);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.roofRemoval, 0, 222555297);
        if (DefinitionList.tileSet != null && DefinitionList.tileSet.isActive() && DefinitionList.tileSet.needsRefresh()) {
            DefinitionList.tileSet.refresh();
        }
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.ambientOcclusion, 1, 2146025828);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.anisotropicFiltering, 1, 1871732047);
        Config.refresh((byte) 22);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.cpuUsage, 0, 663329603);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.graphicsPreset, 4, 1557195897);
        DateUtil.update(1119281887);
        client.settingsStore.open(-609810642).flush(-767028371);
        client.settingsDirty = true;
    }

    /**
     * The only preset that sets groundBlending and groundDecoration to 0 and ends at
     * graphicsPreset 1; texture and lighting stay at 1, every other visual option is 0, and
     * cpuUsage is 2.
     */
    public static void applyCompactSettings(boolean compactMode) {
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.textureDetail, 1, -15403153);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.lightingDetail, 1, 1952386448);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.groundBlending, 0, 113162618);
        // particleEffects is written right after groundBlending here, ahead of groundDecoration,
        // whereas the other presets write it after antiAliasing.
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.particleEffects, 0, 1696904969);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.groundDecoration, 0, 240606227);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.shadowDetail, 0, 1771745720);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.flickerEffects, 0, 982331357);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.entityShadows, 0, 914120654);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.waterDetail, 0, 1524645766);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.fogEffect, 0, 1880396413);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.bloomEffect, 0, 422483599);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.antiAliasing, 0, 1174239746);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.customCursors, 0, 338857031);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.depthOfField, 0, 1545419495);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.drawDistance, 0, 890511014);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.mapTable, -177612843 * InterfaceLoader.current.value, 940673710);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.roofRemoval, 0, 2095233588);
        if (DefinitionList.tileSet != null && DefinitionList.tileSet.isActive() && DefinitionList.tileSet.needsRefresh()) {
            DefinitionList.tileSet.refresh();
        }
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.ambientOcclusion, 0, 82560919);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.anisotropicFiltering, 0, 1063101065);
        Config.refresh((byte) 69);
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.cpuUsage, 2, 540744677);
        // graphicsPreset 1, the lowest preset value written anywhere in this class.
        ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.graphicsPreset, 1, 1876589982);
        DateUtil.update(1119281887);
        client.settingsStore.open(-1944243074).flush(2008527861);
        client.settingsDirty = true;
    }

    /**
     * Builds one outgoing request of kind Category2.kind108 from the top string on the object
     * stack plus the state machine's index and table values, and hands it to the active world's
     * writer. After everything else is written, writeByteBackward receives the byte count measured
     * from just after the leading 0 byte.
     */
    static final void runStringOpcode(ScriptContext2 context, int unused) {
        try {
            // Pops the top of the object stack; if that slot does not hold a String the cast
            // throws ClassCastException, which the catch wraps.
            String strVal = (String) context.objStack[(context.objSp -= 1600226731) * -520794877];
            // The request is created against this writer's sink and later passed back to the same
            // writer through transferNode.
            BufferedStreamWriter buffer = ModelData3.getActiveWorld((byte) 65);
            PooledRequest request = PooledRequest.createWithCache(Category2.kind108, buffer.sink, -2076541522);
            request.nodeCache.writeByte(0, (byte) 35);
            // Position reading taken after the leading 0 byte, so the count computed later leaves
            // that byte out.
            int startPos = -185904669 * request.nodeCache.position;
            request.nodeCache.writeCStringChecked(strVal, -1936289654);
            // Layout after the leading byte: the C string, then the state machine's index as a
            // short, then the table's values for the current slots.
            request.nodeCache.writeShort(context.stateMachine.index * -1007414517, (byte) 66);
            context.stateMachine.table.applyValuesChecked(request.nodeCache, context.stateMachine.slots, -1213440943);
            // Count is the current position minus startPos, for example 15 if startPos was 10 and
            // writing ended at 25; it covers the string, the short and the table values.
            request.nodeCache.writeByteBackward(request.nodeCache.position * -185904669 - startPos, (byte) 30);
            // transferNode comes last, so the request is handed over only after its count byte has
            // been written.
            buffer.transferNode(request, 2089821295);

        } catch (RuntimeException ex) {
            // Any RuntimeException, such as a bad stack index or cast, is rethrown through
            // ErrorWrapper.wrap with a fixed label for this method.
            throw ErrorWrapper.wrap(ex, "ak.agi(" + ')');
        }
    }

    /**
     * Takes the top string and two ints, lineWidth and font, from the stacks and leaves one int on
     * the int stack: the result of maxLineWidth on the font's glyph table from
     * ClientEventListener.resourceCache.
     */
    static final void runLookupOpcode(ScriptContext2 context, int unused) {
        try {
            String str = (String) context.objStack[(context.objSp -= 1600226731) * -520794877];
            // The int pointer is lowered first; lineWidth then sits at the new pointer and font in
            // the slot after it, so the two were pushed in that order.
            context.intSp -= -1816921966;
            int lineWidth = context.intStack[context.intSp * 717927929];
            int font = context.intStack[1 + 717927929 * context.intSp];
            // The font is looked up for client.cacheContext; if getEntry gives null, the next line
            // throws NullPointerException, which the catch wraps.
            GameState glyphTable = ClientEventListener.resourceCache.getEntry(client.cacheContext, font, 889734442);
            // The pointer is raised before the store and the result written one slot below its new
            // value, which is the slot that ends up as the stack top.
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = glyphTable.maxLineWidth(str, lineWidth, UrlLauncher.frames, (short) 23787);

        } catch (RuntimeException ex) {
            // Errors from the stack reads, the cache lookup or maxLineWidth all pass through the
            // same wrapper.
            throw ErrorWrapper.wrap(ex, "ak.adt(" + ')');
        }
    }

    static final void runFrameOpcode(ScriptContext2 context, byte b) {
        try {
            // context.active picks secondaryLoader; otherwise primaryLoader is used.
            SlotLoader slot = context.active ? context.secondaryLoader : context.primaryLoader;
            // A null loader in the chosen field makes this line throw NullPointerException, which
            // is rethrown wrapped.
            GameInit.openFrame(slot.entry, slot.group, context, -677112921);

        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ak.lt(" + ')');
        }
    }

    /**
     * Puts six static fields of other classes back to fixed values and clears
     * SessionManager.statusText; no field is read first, so the prior state has no effect on the
     * outcome.
     */
    static void resetCaches(int unused) {
        try {
            UrlLauncher.applet = ScriptOps5.defaultInstance;
            SessionManager.loginState = SlotType2.LOW_PRIORITY;
            InteractionHelper.cachedLevel = Level.MINUS_TWO;
            WidgetEffect.sharedModel = ShortLevel.MINUS_TWO;
            ConfigEntry.cacheRef = Mode4.NONE;
            FrameTimer.phase = IntTag.MINUS_TWO;
            // statusText is the one field reset to null rather than to a constant.
            SessionManager.statusText = null;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ak.n(" + ')');
        }
    }

    /**
     * Triggers MainCanvasProvider for the definitions at ModelRef.contexts[index] only when
     * ObjectConfig.check accepts index; otherwise it returns with no effect.
     */
    static final void dispatchItemEvent(int index, short unused) {
        try {
            // The check runs before the array access, so a rejected index is never used to read
            // contexts.
            if (!ObjectConfig.check(index, null, (byte) 0)) {
                return;
            }
            // An index outside contexts throws ArrayIndexOutOfBoundsException, which the catch
            // wraps like any other RuntimeException.
            MainCanvasProvider.trigger(ModelRef.contexts[index].defs, -1, -824655212);

        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ak.lx(" + ')');
        }
    }

    // ComponentData.changeClientState's step when state 9 is left for any state but 1: the stream service's logout
    // (AssetLoader.logout, which ScriptOpcodeHandler calls with the same (byte) 1; its result is not needed here).
    static void logout(byte dummy) {
        // dummy is passed on untouched, so the caller's byte is exactly what AssetLoader.logout
        // receives.
        AssetLoader.logout(dummy);
    }
}
