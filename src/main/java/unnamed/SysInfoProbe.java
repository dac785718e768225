/*
 * Combines a file-presence progress source with static helpers for renderer probing, sorting
 * parallel arrays and running script operations. The probe tries renderer modes 3, 5 and 4 in turn
 * on the shared canvas and collects flags and fill-rate scores into a DetectionResult. It then
 * restores mode 0 and either picks a mode from the scores or applies FallbackSettings. The script
 * helpers set fields on a ScriptContext2 and clear them afterwards, or pop its object stack.
 */
package unnamed;

public class SysInfoProbe implements IndexedNodeSource {
    final FileStore store;
    final String name;

    /**
     * Every node getter returns ValueHelper.BOOL_TYPE whatever the side argument.
     */
    @Override
    public ValueHelper getNode(int side) {
        try {
            return ValueHelper.BOOL_TYPE;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("oe.n(").append(')').toString());
        }
    }

    SysInfoProbe(FileStore store, String name) {
        try {
            this.store = store;
            this.name = name;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("oe.<init>(").append(')').toString());
        }
    }

    @Override
    public int getCount() {
        // All-or-nothing: 100 once the store finds the named file, otherwise 0, with no partial
        // values.
        return this.store.findFileByEither(this.name, -660595961) ? 100 : 0;
    }

    @Override
    public int getPercent(int side) {
        try {
            return this.store.findFileByEither(this.name, -660595961) ? 100 : 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("oe.t(").append(')').toString());
        }
    }

    @Override
    public ValueHelper getTail() {
        return ValueHelper.BOOL_TYPE;
    }

    @Override
    public ValueHelper getHead() {
        return ValueHelper.BOOL_TYPE;
    }

    static DetectionResult probeSystem(byte b) {
        try {
            DetectionResult response = new DetectionResult();
            // Mode 3 is tried only when the OS name starts with "win"; modes 4 and 5 start
            // enabled. Each disabling switch below also records its own flag (16, 32 or 16384), so
            // the result shows which switch skipped a test.
            boolean supportsVboOpenGl = false;
            boolean supportsVboDirectX = true;
            boolean supportsUnsignedShorts = true;
            if (SystemInfo.osName.startsWith("win")) {
                supportsVboOpenGl = true;
            }
            if (ClientStateUpdater.noDriverCheck) {
                supportsVboDirectX = false;
                response.addFlag(16, 1446039687);
            }
            if (ClientStateUpdater.noCpuCheck) {
                supportsVboOpenGl = false;
                response.addFlag(32, 1446039687);
            }
            if (ClientStateUpdater.noMemoryCheck) {
                supportsUnsignedShorts = false;
                response.addFlag(16384, 1446039687);
            }
            // If neither mode 3 nor mode 4 can run, the fallback is applied before any renderer is
            // touched, and mode 5 is not tried.
            if (!supportsVboDirectX && !supportsVboOpenGl) {
                FallbackSettings.apply(response, -716352144);
                return response;
            } else {
                int vboDirectXPerformance = -1;
                int vboOpenGlPerformance = -1;
                int unsignedShortVboPerformance = -1;
                // Mode 3 is tested first because its GPU check can disable the mode-4 test further
                // down; a score left at -1 means the mode was never measured.
                if (supportsVboOpenGl) {
                    try {
                        ScriptOps7.sharedState.setRenderer(ScriptOps7.sharedState.canvas, 3, 1206296891);
                        TileRegion.loadConfigStream(2137407999);
                        vboOpenGlPerformance = RenderStage.measureFillRate(3, 1000, -1330942275);
                        // Flag 4 is set only when the renderer really switched to type 3, but the
                        // score measured just before is kept either way.
                        if (3 == ScriptOps7.sharedState.renderer.getType(-1824619963)) {
                            response.addFlag(4, 1446039687);
                            GpuInfo gpuInfo = DefinitionList.tileSet.getGpuInfo();
                            // The & keeps the low 48 bits of the derived driver value before it is
                            // compared with the per-vendor thresholds.
                            long memorySize = -888169491940115569L * gpuInfo.driverVersion & 281474976710655L;
                            int vendor = -1997001775 * gpuInfo.vendorId;
                            // Older drivers of these two vendors disable the mode-4 test below
                            switch (vendor) {
                                case 4098:
                                    if (memorySize < 60129613779L) {
                                        supportsVboDirectX = false;
                                        response.addFlag(512, 1446039687);
                                    }
                                    break;
                                case 4318:
                                    if (memorySize < 64425238954L) {
                                        supportsVboDirectX = false;
                                        response.addFlag(256, 1446039687);
                                    }
                            }
                        }
                    } catch (Exception e) {
                        // An Exception from switching, loading or measuring sets flag 4096 and
                        // leaves the score at -1; the remaining tests still run.
                        response.addFlag(4096, 1446039687);
                    }
                }

                if (supportsUnsignedShorts) {
                    try {
                        ScriptOps7.sharedState.setRenderer(ScriptOps7.sharedState.canvas, 5, 1551332845);
                        TileRegion.loadConfigStream(2141896257);
                        unsignedShortVboPerformance = RenderStage.measureFillRate(5, 1000, -669283250);
                        if (ScriptOps7.sharedState.renderer.getType(-1824619963) == 5) {
                            response.addFlag(8192, 1446039687);
                        }
                    } catch (Exception e) {
                        response.addFlag(32768, 1446039687);
                    }
                }

                if (supportsVboDirectX) {
                    try {
                        // Mode 4 is requested, but its score is measured and checked as type 1.
                        ScriptOps7.sharedState.setRenderer(ScriptOps7.sharedState.canvas, 4, 421773255);
                        TileRegion.loadConfigStream(2137172333);
                        vboDirectXPerformance = RenderStage.measureFillRate(1, 1000, -1548136979);
                        if (ScriptOps7.sharedState.renderer.getType(-1824619963) == 1) {
                            response.addFlag(2, 1446039687);
                        }
                    } catch (Exception e) {
                        response.addFlag(2048, 1446039687);
                    }
                }

                ScriptOps7.sharedState.setRenderer(ScriptOps7.sharedState.canvas, 0, 1856079166);
                // The mode-5 score alone never avoids the fallback; only the mode-3 and mode-4
                // scores count here.
                if (vboDirectXPerformance == -1 && -1 == vboOpenGlPerformance) {
                    FallbackSettings.apply(response, -716352144);
                    return response;
                } else {
                    response.setMetric(3, vboOpenGlPerformance, 1358941354);
                    response.setMetric(1, vboDirectXPerformance, 1258183133);
                    response.setMetric(5, unsignedShortVboPerformance, 753608208);
                    // Weights the mode-3 score by 1.3 with truncation, so 80000 becomes 104000. An
                    // unmeasured -1 becomes (int) -1.3 = -1, so the -1 checks below still hold.
                    int compositeScore = (int) (1.3F * (float) vboOpenGlPerformance);
                    // With a mode-3 score of 80000 (composite 104000) and a mode-4 score of 90000,
                    // the composite is higher, so mode 3 is chosen and passed 90000. With mode 3
                    // unmeasured and mode 4 at 50000, mode 1 is chosen with 50000. With only mode
                    // 3 measured at 5000, the composite of 6500 beats -1 and is passed with mode
                    // 3.
                    if (compositeScore > 100000 && vboDirectXPerformance > 100000 || compositeScore > vboDirectXPerformance) {
                        ObjectActionTask.showWidgetUpdate(response, 3, -1 == vboDirectXPerformance ? compositeScore : vboDirectXPerformance, 548671916);
                    } else {
                        ObjectActionTask.showWidgetUpdate(response, 1, compositeScore == -1 ? vboDirectXPerformance : compositeScore, 1370300765);
                    }

                    return response;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("oe.j(").append(')').toString());
        }
    }

    /**
     * Quicksorts o over the inclusive range lo..hi and repeats every swap on a, so each int stays
     * with its string. The middle pivot is parked at hi and then moved to store. Elements go left
     * when the pivot is null, or when they are non-null and compare below it. At odd k an equal
     * key also goes left, because compareTo < 1 there, which spreads runs of equal keys across
     * both sides.
     */
    static void sortByKey(String[] o, int[] a, int lo, int hi, int dummy) {
        try {
            if (lo < hi) {
                int mid = (lo + hi) / 2;
                int store = lo;
                String objAtMid = o[mid];
                o[mid] = o[hi];
                o[hi] = objAtMid;
                int intAtMid = a[mid];
                a[mid] = a[hi];
                a[hi] = intAtMid;

                for (int k = lo; k < hi; ++k) {
                    if (objAtMid == null || null != o[k] && o[k].compareTo(objAtMid) < (1 & k)) {
                        String tmpStr = o[k];
                        o[k] = o[store];
                        o[store] = tmpStr;
                        int tmpInt = a[k];
                        a[k] = a[store];
                        a[store++] = tmpInt;
                    }
                }

                o[hi] = o[store];
                o[store] = objAtMid;
                a[hi] = a[store];
                a[store] = intAtMid;
                sortByKey(o, a, lo, store - 1, 1816406638);
                sortByKey(o, a, store + 1, hi, 809739093);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("oe.j(").append(')').toString());
        }
    }

    /**
     * Takes a ScriptContext2 from NamedSlot, attaches the actor and a value derived from priority,
     * and runs buildScript. Afterwards it clears the actor and resets tempCount, so the context no
     * longer holds the actor.
     */
    public static void runModel(EventType2 id, int mouseX, int mouseY, AbstractActor actor, int priority, byte dummy) {
        try {
            ScriptContext2 state = NamedSlot.acquireEntry((byte) 10);
            state.renderer = actor;
            state.tempCount = -345933331 * priority;
            ScriptRunner.buildScript(id, mouseX, mouseY, state, 1844203618);
            state.renderer = null;
            state.tempCount = 345933331;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("oe.q(").append(')').toString());
        }
    }

    static final void setWidgetText(SceneObjectDef def, ScriptContext op, ScriptContext2 state, int dummy) {
        try {
            // Pops one string from the object stack. If readIntArray returns an array for it, the
            // last character is dropped before popArgs parses the text, so an empty string on that
            // path would make substring throw.
            String text = (String) state.objStack[(state.objSp -= 1600226731) * -520794877];
            if (PlayerState.readIntArray(text, state, (short) 520) != null) {
                text = text.substring(0, text.length() - 1);
            }

            def.popped = WidgetEffect.popArgs(text, state, (byte) 14);
            def.hooksSet = true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("oe.nx(").append(')').toString());
        }
    }
}
