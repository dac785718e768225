/*
 * Reads whole files into byte arrays and runs one client tick. processGameTick drains inbound
 * messages and queues outbound packets for pending data, GC statistics, position and keep-alives.
 * It also advances cameras, particles, timelines and script queues, then flushes the session. The
 * tick stops early when the session was closed, when clientState is not 9 or when the session
 * state passes 2250, and an I/O failure on flush drops the connection. Steps share many fields on
 * client, so later steps see what earlier ones set.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;

public final class GameLoop {
    /**
     * Always throws an Error, because the catch covers only RuntimeException.
     */
    GameLoop() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aat.<init>(" + ')');
        }
    }

    /**
     * Fills bytes from the start of file with up to length bytes. Reaching end of file early is
     * not an error, while any other IOException propagates after the finally block closes the
     * stream.
     */
    static void readFully(File file, byte[] bytes, int length) throws IOException {
        DataInputStream stream = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
        try {
            stream.readFully(bytes, 0, length);
        } catch (EOFException exception) {
            // a short file leaves the rest of the array untouched
        } finally {
            stream.close();
        }
    }

    /**
     * Sizes the array from the file's current length. A missing file reports length 0, and opening
     * it then fails with an IOException, so the result is null.
     */
    public static byte[] readFile(File file) {
        return readFileBytes(file, (int) file.length());
    }

    /**
     * Returns null on any IOException instead of throwing, so callers must check for null. A file
     * shorter than length still yields a full-size array.
     */
    static byte[] readFileBytes(File file, int length) {
        try {
            byte[] bytes = new byte[length];
            readFully(file, bytes, length);
            return bytes;
        } catch (IOException exception) {
            return null;
        }
    }

    /**
     * Steps run strictly in order, and each early return skips everything after it, including the
     * final flush of the session buffer.
     */
    static final void processGameTick(int ignored) {
        try {
            // When the tick counter is above one, it is adjusted and lastTickFrame takes a value
            // derived from the frame counter.
            if (client.ticks * -794452495 > 1) {
                client.ticks -= 866235153;
                client.lastTickFrame = -325079279 * client.frameCounter;
            }
            // A closed session is handled once: the flag is cleared, the connection dropped, and
            // nothing else runs this tick.
            if (client.session.closed) {
                client.session.closed = false;
                DateUtil.dropConnection((byte) 92);
                return;
            }
            if (!MenuActions.inputLocked) {
                GameUtil.resetGameState(95190825);
            }
            // Reads at most 100 inbound messages per tick and stops sooner once tryReadStream
            // returns false, so one tick handles a bounded amount of input and the rest waits for
            // later ticks.
            for (int attempt = 0; attempt < 100 && ComponentTree.tryReadStream(client.session, (byte) 15); attempt++) {
            }
            // The root interface's hooks run in every state that gets here (typing on the title screen included).
            WidgetRegistry.runHooks(0);
            // Everything below requires clientState 9. In any other state the tick ends after the
            // hooks above.
            if (client.clientState * 175711435 != 9) {
                return;
            }
            // Each pending data item becomes its own packet with a one-byte length prefix.
            while (ClientReset.hasPendingData(-2017937826)) {
                PooledRequest packet = PooledRequest.createWithCache(PacketType.pendingData, client.session.sink, -2124365809);
                // placeholder for the length, filled in once the content is written
                packet.nodeCache.writeByte(0, (byte) 19);
                int start = -185904669 * packet.nodeCache.position;
                HandlerRegistry.encode(packet.nodeCache, (byte) 0);
                // Back-fills the placeholder with the number of bytes encode wrote, the position
                // now minus start; start 3 and a current position of 15 write 12.
                packet.nodeCache.writeByteBackward(-185904669 * packet.nodeCache.position - start, (byte) 35);
                client.session.transferNode(packet, 632125763);
            }
            // A pending request is reported once its hash is no longer -1; a request still at -1
            // stays in place and is checked again on later ticks. With no request, a new one
            // starts once the clock reaches nextReportTime.
            if (ComponentRegistry.pendingRequest != null) {
                if (ComponentRegistry.pendingRequest.hash * -1617466425 != -1) {
                    PooledRequest report = PooledRequest.createWithCache(PacketType.gcReport, client.session.sink, -1878770969);
                    // Looks up a collector bean only when none is held or the held one is invalid.
                    // Each valid bean overwrites the previous one, so the last valid bean in the
                    // list wins, and the stored samples are reassigned with it. A failure in the
                    // management API is swallowed.
                    if (GcMonitor.bean == null || !GcMonitor.bean.isValid()) {
                        try {
                            for (GarbageCollectorMXBean bean : ManagementFactory.getGarbageCollectorMXBeans()) {
                                if (bean.isValid()) {
                                    GcMonitor.bean = bean;
                                    client.gcTimeTicks = 51816913697784875L;
                                    client.gcWallTime = -5031812507369259819L;
                                }
                            }
                        } catch (Throwable exception) {
                        }
                    }

                    long now = Clock.now(1904132157);
                    // percentage of time spent collecting garbage since the last sample
                    int gcPercent = -1;
                    // gcPercent stays -1 when there is no bean, no previous sample, or no clock
                    // time has passed. Otherwise collection time growing by 50 over 1000 clock
                    // units gives 100 * 50 / 1000 = 5.
                    if (null != GcMonitor.bean) {
                        long collectionTime = GcMonitor.bean.getCollectionTime();
                        if (-1L != 1141062290069250947L * client.gcWallTime) {
                            long gcDelta = collectionTime - 1141062290069250947L * client.gcWallTime;
                            long timeDelta = now - -3097781405420247683L * client.gcTimeTicks;
                            if (timeDelta != 0L) {
                                gcPercent = (int) (100L * gcDelta / timeDelta);
                            }
                        }

                        // Stores this sample so the next report measures only the interval since
                        // now; gcWallTime keeps the collection time and gcTimeTicks the clock
                        // reading.
                        client.gcWallTime = collectionTime * 5031812507369259819L;
                        client.gcTimeTicks = -51816913697784875L * now;
                    }

                    // Fields go out in this order: frame rate as a short, the request hash as an
                    // int, and the GC percentage as one byte, which is -1 when unknown.
                    report.nodeCache.writeShort(296883021 * client.fps, (byte) -78);
                    report.nodeCache.writeIntAlt(ComponentRegistry.pendingRequest.hash * -1617466425, 1366385240);
                    report.nodeCache.writeByteComplement128(gcPercent, -1623238539);
                    client.session.transferNode(report, 1223637173);
                    // Clearing the request and moving nextReportTime 30000 past now means the else
                    // branch starts the next request only after that interval.
                    ComponentRegistry.pendingRequest = null;
                    ReportSchedule.nextReportTime = (now + 30000L) * 1440296647038234043L;
                }
            } else if (Clock.now(1933802969) >= ReportSchedule.nextReportTime * -5523753293351727245L) {
                ComponentRegistry.pendingRequest = client.requestTracker.request(LoginSession.current.host, (byte) -124);
            }

            InputState.update(1861943205);
            FocusState.update(1854296487);
            // The first queued input, possibly null, is taken here but used only by the input
            // handler below, and only when gameState is not 4.
            PendingInput input = (PendingInput) client.inputQueue.takeFirst(1693684070);
            // With a focus, typeCount 3 runs updateCameraAngles and 5 runs the orbit camera. Other
            // values, or no focus, update neither.
            if (client.world.getFocus((byte) 27) != null) {
                if (3 == -1860881523 * ArrayIterator.typeCount) {
                    KeyTable.updateCameraAngles((byte) 50);
                } else if (5 == -1860881523 * ArrayIterator.typeCount) {
                    OrbitCamera.update(-411960355);
                }
            }

            client.turnFollowCamera(0);
            // A set flag is consumed and the velocity kept. Once nothing sets it again, the
            // velocity halves each tick, e.g. 8.0, 4.0, 2.0.
            if (client.horizontalInputActive) {
                client.horizontalInputActive = false;
            } else {
                client.horizontalVelocity /= 2.0F;
            }

            if (client.verticalInputActive) {
                client.verticalInputActive = false;
            } else {
                client.verticalVelocity /= 2.0F;
            }

            // An override hands the tick to the cinematic player; otherwise typeCount 6 steps the
            // particle scene by real elapsed time.
            if (Base64Codec.isOverridden(-225278296)) {
                CinematicPlayer.tick((byte) -3);
            } else if (6 == ArrayIterator.typeCount * -1860881523) {
                Tile2 location = client.world.getBaseLocation(1273279609);
                // Tile coordinates shift left by 9, i.e. are multiplied by 512, so tile 10 becomes
                // 5120.
                int baseX = location.x * 961465569 << 9;
                int baseY = location.y * -173815201 << 9;
                // The first update seeds lastUpdateTime with now, so it simulates no elapsed time
                // rather than the whole clock value.
                if (8617023563899752735L * PlatformType.lastUpdateTime <= 0L) {
                    PlatformType.lastUpdateTime = Clock.now(2076655620) * 1033284500683221727L;
                }

                float remaining = Clock.now(2094072171) - 8617023563899752735L * PlatformType.lastUpdateTime;
                // A step is 1.25 frame times: at a rate of 50, 1000 / 50 * 1.25 gives 25.
                int step = (int) (1000 / FrameRate.get(-1847738930) * 1.25);

                // advance the particles in fixed steps over the elapsed time
                for (; remaining > 0.0F; remaining -= (float) step) {
                    // Elapsed time is cut into slices no longer than step: 60 with step 25 runs
                    // slices of 25, 25 and 10, each passed to the scene in seconds.
                    float slice = Math.min(remaining, step);
                    CameraController3.scene.update(slice / 1000.0F, client.world.getSceneLoader(-765386834).heights, client.world.getPlane((byte) 0), baseX, baseY, -2137352661);
                }

                // Records the time after stepping so the next tick simulates only what passed
                // since here.
                PlatformType.lastUpdateTime = Clock.now(1999764858) * 1033284500683221727L;
            }

            CameraPitch.update(-100784812);
            // clientState is checked again after the camera work, before the world is updated.
            if (9 != 175711435 * client.clientState) {
                return;
            }

            client.world.getController(-90624100).update(client.world, 1627739188);
            WorldTicker.tick((byte) 0);
            // Lag adjusts the session state. Once that state passes 2250, the connection is
            // dropped and the tick ends without flushing.
            if (-1054745505 * client.lagFrames > 10) {
                client.session.state -= 1429233051;
            }

            if (-1618133139 * client.session.state > 2250) {
                DateUtil.dropConnection((byte) 121);
                return;
            }

            // Only one branch runs. gameState 4 refreshes entities; otherwise input consumed by
            // the handler deactivates the effect spawner, and only ticks whose input is not
            // consumed advance the timeline.
            if (client.gameState * 345087519 == 4) {
                TextUtil.refreshEntities(1260021185);
                UrlLauncher.update((byte) 70);
            } else if (Engine.instance.inputHandler.handle(input, client.inputContext, client.inputFlags * 691559213, WebcamCommands.eventBus, (byte) 11)) {
                EffectSpawner.setActive(false, -466744998);
            } else {
                // A ready timeline in gameState 1 queues a script buffer on the world and moves
                // gameState on.
                if (345087519 * client.gameState == 1 && TimelineTrigger.isReady(client.timelineId * 76543593, (byte) 91)) {
                    client.world.enqueue(new ScriptBuffer(AccessMode.DEFAULT, null), 1268833808);
                    client.gameState = 1805588893;
                }

                // Starting a timeline (gameState 3, clientState not 1) resets it and sets
                // gameState to 0. The event loop below then runs in this same tick, counting
                // elapsed ticks from here.
                if (client.gameState * 345087519 == 3 && 1 != 175711435 * client.clientState) {
                    Login.timeline.reset(2083473917);
                    client.gameState = 0;
                    client.timelineStart = 2060166951 * client.tickCount;
                    client.timelineIndex = 0;
                    client.timelinePaused = false;
                    TimelineHooks.onStart(-344311330);
                }

                if (client.gameState * 345087519 == 0) {
                    int elapsed = client.tickCount - -149071721 * client.timelineStart;

                    // fire every event whose time has come
                    if (client.timelineIndex * -1709673117 < AssetUtils.widgets.length) {
                        do {
                            Widget event = AssetUtils.widgets[-1709673117 * client.timelineIndex];
                            // Events are taken in array order, and the loop stops at the first
                            // whose id lies beyond elapsed, so ids must ascend for later events to
                            // fire. Elapsed 40 with ids 10, 30, 50 fires two and leaves the index
                            // on the third. The loop also ends when a fired event moves gameState
                            // off 0 or the index passes the last event.
                            if (event.id * 629066277 > elapsed) {
                                break;
                            }
                            event.fire((byte) 90);
                        } while (client.gameState * 345087519 == 0
                                && (client.timelineIndex -= 1102793653) * -1709673117 < AssetUtils.widgets.length);
                    }

                    // Initialized tracks are triggered only if no fired event moved gameState away
                    // from 0.
                    if (345087519 * client.gameState == 0) {
                        for (int index = 0; index < WorldLoader.groupDefs.length; index++) {
                            ModelSlot track = WorldLoader.groupDefs[index];
                            if (track.initialized) {
                                TimelineActions.trigger(track.getTarget(-1012043543), true, -372478472);
                            }
                        }
                    }
                }
            }

            MinimapUpdater.update(2015001547);
            MapMode.update(1023298270);
            ChatUpdater.update(-1935558558);
            GameConstants.setFlag(false, 1128711134);
            WidgetRegistry.process(InterfaceRoots.root, InterfaceLayout.bounds, 2077270938);
            client.motionTick += 1654155741;
            // A nonzero crossColor lasts until crossCycle reaches 400, then it is cleared.
            if (0 != 1341659413 * client.crossColor) {
                client.crossCycle -= 1652452340;
                if (1450042455 * client.crossCycle >= 400) {
                    client.crossColor = 0;
                }
            }

            // selectedObject is displayed once tooltipTicks reaches 15 and is then cleared.
            if (client.selectedObject != null) {
                client.tooltipTicks += 527581247;
                if (1785311167 * client.tooltipTicks >= 15) {
                    TextStrings.display(client.selectedObject, 1435904523);
                    client.selectedObject = null;
                }
            }

            // Hover and drag state is cleared before the menu rebuild and the script queues. If
            // draggedWidget is still null after the queues, dragTicks is zeroed below.
            client.hoveredComponent = null;
            client.hoverChanged = false;
            client.hoverHandled = false;
            client.draggedWidget = null;
            HoverTracker.set(null, -1, -1, (byte) 10);
            // selectionMask is reset only while no menu is open.
            if (!client.menuOpen) {
                client.selectionMask = -1210203257;
            }

            MenuBuilder.rebuild(-603878595);
            client.frameCounter += 1008134521;
            if (client.positionChanged) {
                PooledRequest packet = PooledRequest.createWithCache(PacketType.position, client.session.sink, -1912901536);
                // Packs plane into bits 28 and up, regionX into bits 14 to 27 and regionY into the
                // low 14 bits. Plane 1 with x 3200 and y 3200 gives 268435456 + 52428800 + 3200 =
                // 320867456.
                packet.nodeCache.writeIntReversed(1973315555 * PlaneState.plane << 28 | 36929353 * MapBase.regionX << 14 | -1414246193 * ComponentTree.regionY, (byte) 27);
                client.session.transferNode(packet, 1921595769);
                client.positionChanged = false;
            }

            // run queued scripts whose component is still attached to its parent
            while (true) {
                // The three queues drain in the order high, normal, low, each until empty. A
                // request taken off a queue is either run or dropped, never requeued.
                CacheFileRecord request = (CacheFileRecord) client.scriptQueueHigh.takeFirst(-1490570711);
                if (null == request) {
                    break;
                }
                SceneObjectDef component = request.primaryNode;
                // A negative hashSeed skips the check, and the script runs. Otherwise the parent
                // must exist, have children and hold this very component at index hashSeed, so a
                // component whose slot now holds another is dropped.
                if (component.hashSeed * 1835803215 >= 0) {
                    SceneObjectDef parent = ItemLoader.lookup(component.parentId * -1027873541, (byte) -18);
                    if (parent == null || parent.children == null || 1835803215 * component.hashSeed >= parent.children.length
                            || component != parent.children[1835803215 * component.hashSeed]) {
                        continue;
                    }
                }
                ScriptRunner.run(request, (short) 13897);
            }

            while (true) {
                CacheFileRecord request = (CacheFileRecord) client.scriptQueue.takeFirst(-1490570711);
                if (null == request) {
                    break;
                }
                SceneObjectDef component = request.primaryNode;
                if (1835803215 * component.hashSeed >= 0) {
                    SceneObjectDef parent = ItemLoader.lookup(component.parentId * -1027873541, (byte) 75);
                    if (null == parent || parent.children == null || 1835803215 * component.hashSeed >= parent.children.length
                            || component != parent.children[component.hashSeed * 1835803215]) {
                        continue;
                    }
                }
                ScriptRunner.run(request, (short) -11511);
            }

            while (true) {
                CacheFileRecord request = (CacheFileRecord) client.scriptQueueLow.takeFirst(-1490570711);
                if (null == request) {
                    break;
                }
                SceneObjectDef component = request.primaryNode;
                if (component.hashSeed * 1835803215 >= 0) {
                    SceneObjectDef parent = ItemLoader.lookup(-1027873541 * component.parentId, (byte) 98);
                    if (parent == null || null == parent.children || 1835803215 * component.hashSeed >= parent.children.length
                            || parent.children[1835803215 * component.hashSeed] != component) {
                        continue;
                    }
                }
                ScriptRunner.run(request, (short) -8219);
            }

            if (null == client.draggedWidget) {
                client.dragTicks = 0;
            }

            if (null != client.openMenu) {
                MenuRenderer.update(-1660150254);
            }

            SoundQueue.process(1921426291);
            // Needs tickA positive, keys 82 and 81 both held and a nonzero planeBase. It then logs
            // a teleport to the base location plus the target's first path point. The level is the
            // target plane minus planeBase clamped to 0 to 3, so plane 5 with base 1 gives 3.
            if (859247239 * client.tickA > 0 && WebcamCommands.eventBus.isKeyDown(82, 290011759) && WebcamCommands.eventBus.isKeyDown(81, -854665886)
                    && 0 != 454740049 * client.planeBase) {
                int level = Placement.defaultTarget.plane - 454740049 * client.planeBase;
                if (level < 0) {
                    level = 0;
                } else if (level > 3) {
                    level = 3;
                }

                Tile2 location = client.world.getBaseLocation(1273279609);
                ArrayItemIterator.logTeleport(level, location.x * 961465569 + Placement.defaultTarget.pathX[0], -173815201 * location.y + Placement.defaultTarget.pathY[0],
                        469219997);
            }

            for (int index = 0; index < 5; index++) {
                client.shakeFrequency[index]++;
            }

            // The text measurer is refreshed once its last sync lies more than 60000 clock units
            // in the past.
            if (AssetLoader.textMeasurer.refreshed && AssetLoader.textMeasurer.lastSyncTime * 1986110058572725775L < Clock.now(2142776419) - 60000L) {
                ResourceCache.refresh((short) 728);
            }

            AssetLoader.textMeasurer.flushSome((byte) -10);
            // Notices more than 5 behind now / 1000 are announced and unlinked. worldId above 0
            // adds the online text and 0 the offline text; a negative worldId is unlinked without
            // a message.
            for (FriendNotice message = (FriendNotice) client.friendNotices.first(-1963887298); null != message; message = (FriendNotice) client.friendNotices.stepForward(-1322955913)) {
                if (message.timestamp * -1767134803 < Clock.now(1956191937) / 1000L - 5L) {
                    if (message.worldId > 0) {
                        ConfigCache.sendEntry(5, 0, "", "", "", message.name + TextStrings.onlineNotice.get(Language.current, (byte) 102), null);
                    }

                    if (0 == message.worldId) {
                        ConfigCache.sendEntry(5, 0, "", "", "", message.name + TextStrings.offlineNotice.get(Language.current, (byte) 102), null);
                    }

                    message.unlinkChecked(1242084865);
                }
            }

            // After the timer passes 508 it restarts, and a random 0 to 7 picks the axes by bit,
            // so 5 (binary 101) steps X and Z but not Y.
            client.cameraShakeTimer -= 1107144069;
            if (client.cameraShakeTimer * 1963637939 > 508) {
                client.cameraShakeTimer = 0;
                int axes = (int) (Math.random() * 8.0);
                if (1 == (axes & 1)) {
                    client.shakeX += client.shakeXStep * 1667427081;
                }
                if (2 == (axes & 2)) {
                    client.shakeY += 1910376757 * client.shakeYStep;
                }
                if ((axes & 4) == 4) {
                    client.shakeZ += client.shakeZStep * 692742073;
                }
            }

            // reverse direction at the bounds
            if (client.shakeX * -1357804645 < -55) {
                client.shakeXStep = 921352054;
            }
            if (client.shakeX * -1357804645 > 53) {
                client.shakeXStep = -921352054;
            }
            if (client.shakeY * -1631621005 < -59) {
                client.shakeYStep = 1219160158;
            }
            if (-1631621005 * client.shakeY > 57) {
                client.shakeYStep = -1219160158;
            }
            if (-564436957 * client.shakeZ < -40) {
                client.shakeZStep = 708266851;
            }
            if (client.shakeZ * -564436957 > 42) {
                client.shakeZStep = -708266851;
            }

            // Sway works the same way with a 504 threshold, but only bits 1 and 2 are read, so 0
            // and 4 step nothing. The yaw offset is held within -67 to 67 and the zoom within -22
            // to 10.
            client.swayTimer -= 2082418441;
            if (-354750265 * client.swayTimer > 504) {
                client.swayTimer = 0;
                int axes = (int) (Math.random() * 8.0);
                if ((axes & 1) == 1) {
                    client.minimapAngleOffset += client.swayYawStep * 216093653;
                }
                if ((axes & 2) == 2) {
                    client.minimapZoom += 1730121681 * client.swayPitchStep;
                }
            }

            if (-946910725 * client.minimapAngleOffset < -67) {
                client.swayYawStep = 691128782;
            }
            if (-946910725 * client.minimapAngleOffset > 67) {
                client.swayYawStep = -691128782;
            }
            if (-1303557179 * client.minimapZoom < -22) {
                client.swayPitchStep = 373498493;
            }
            if (-1303557179 * client.minimapZoom > 10) {
                client.swayPitchStep = -373498493;
            }

            // writeOffset advances every tick, and while it is above 50 a keep-alive packet is
            // queued.
            client.session.writeOffset += 1455852407;
            if (client.session.writeOffset * -918831545 > 50) {
                PooledRequest packet = PooledRequest.createWithCache(PacketType.keepAlive, client.session.sink, -2073941470);
                client.session.transferNode(packet, 955603966);
            }

            if (client.poolDirty) {
                EntityPool.flush(-1641883924);
                client.poolDirty = false;
            }

            try {
                // An IOException here drops the connection instead of propagating.
                client.session.flushBuffer(-1269923470);
            } catch (IOException exception) {
                DateUtil.dropConnection((byte) 38);
            }
        } catch (RuntimeException exception) {
            // Any RuntimeException from the tick is rethrown wrapped with the tag aat.gp().
            throw ErrorWrapper.wrap(exception, "aat.gp(" + ')');
        }
    }

    /**
     * Pops the top int and looks it up in the switch table chosen by the current position's int
     * operand. On a hit, the case's value is added to stateSeed; a value with no case leaves
     * stateSeed unchanged.
     */
    static final void runScriptOp(ScriptContext2 state, int ignored) {
        try {
            final IntValue jump = (IntValue) state.currentSprite.switchTables[state.extraInts[state.stateSeed * -630179809]].lookup(state.intStack[(state.intSp -= 1239022665) * 717927929]);
            if (null != jump) {
                state.stateSeed += -42791739 * jump.value;
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aat.aq(" + ')');
        }
    }

    static void configureAnimation(int id, int animationId, int animationDelay, int ignored) {
        try {
            // Fetches the cached type-9 event for id and resets it before storing the animation id
            // and delay in it.
            Message2 event = ObjectType.getCachedEvent(9, id);
            event.reset(1899785232);
            event.valueA = animationId * 1959780981;
            event.valueB = animationDelay * 23247007;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aat.ay(" + ')');
        }
    }

    static final void resetClientState(ScriptContext2 state, byte ignored) {
        try {
            // Clears the region and chat input, refreshes the world and rebuilds tiles, then marks
            // the scene invalid.
            Region.clear(-8046763);
            ChatInput.reset((byte) 1);
            client.world.refresh(2016078152);
            TileRegion.rebuild(2145376686);
            client.sceneValid = false;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aat.atn(" + ')');
        }
    }
}
