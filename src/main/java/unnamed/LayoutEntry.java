/*
 * Immutable layout record tagged as Orientation2.LAYOUT. Two identical readers build it from a
 * PacketBuffer, reading a smart-nullable kind, an alignment index, a placement index and two
 * signed shorts in that order. Its int fields are stored multiplied by constants rather than as
 * given. The class also hosts static helpers: a per-call driver for the Twitch streaming
 * integration, several script ops on ScriptContext2 stacks, an animation queue tick and a bounds
 * builder for render models.
 */
package unnamed;

import com.jagex.twitchtv.TwitchEvent;

public class LayoutEntry implements CodeLookup
{
    public final int flagsIndex;
    public final Alignment alignment;
    public final Placement2 placement;
    public final int kindId;
    public final int sizeId;

    /**
     * Both state accessors return the same constant, so either one identifies the record kind.
     */
    @Override
    public Orientation2 getState() {
        return Orientation2.LAYOUT;
    }

    @Override
    public Orientation2 resolveState(final int dummy) {
        try {
            return Orientation2.LAYOUT;
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "ma.n(" + ')');
        }
    }

    /**
     * Each int argument is stored multiplied by its own constant; the alignment and placement
     * references are kept as given.
     */
    LayoutEntry(final int kind, final Alignment alignment, final Placement2 placement, final int size, final int flags) {
        try {
            this.kindId = kind * -323803377;
            this.alignment = alignment;
            this.placement = placement;
            this.sizeId = size * 1356087043;
            this.flagsIndex = flags * -1705069239;
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "ma.<init>(" + ')');
        }
    }

    /**
     * Wire order is kind (smart-nullable), alignment byte, placement byte, then two signed shorts
     * for size and flags. A byte beyond the length of an enum array ends in an index exception.
     */
    public static LayoutEntry readPrimary(final PacketBuffer packetBuffer) {
        final int smartNullable = packetBuffer.readSmartNullable((short)19997);
        final Alignment alignment = CacheKey.getAlignments(-859635123)[packetBuffer.readUnsignedByte((byte)35)];
        final Placement2 placement2 = BaseEntry.getKinds((byte)90)[packetBuffer.readUnsignedByte((byte)19)];
        final int signedShortBE = packetBuffer.readSignedShortBE(1991670879);
        final int signedShortBE2 = packetBuffer.readSignedShortBE(-527940698);
        return new LayoutEntry(smartNullable, alignment, placement2, signedShortBE, signedShortBE2);
    }

    /**
     * Reads exactly the same layout as readPrimary; the two differ only in the marker arguments
     * passed to the buffer methods.
     */
    public static LayoutEntry readSecondary(final PacketBuffer packetBuffer) {
        final int smartNullable = packetBuffer.readSmartNullable((short)(-2472));
        final Alignment alignment = CacheKey.getAlignments(617205531)[packetBuffer.readUnsignedByte((byte)3)];
        final Placement2 placement2 = BaseEntry.getKinds((byte)116)[packetBuffer.readUnsignedByte((byte)29)];
        final int signedShortBE = packetBuffer.readSignedShortBE(1721693721);
        final int signedShortBE2 = packetBuffer.readSignedShortBE(-654858783);
        return new LayoutEntry(smartNullable, alignment, placement2, signedShortBE, signedShortBE2);
    }

    /**
     * With the current time, this first handles the loading phase, which averages pending-load
     * progress and moves on only at 100 percent. It then drains service events and requests frame
     * capture on the frame interval while streaming. It picks the indicator state from recent
     * error or warning times. Finally it restarts the webcam when GetWebcamState reports 5 and the
     * restart interval has passed.
     */
    public static void tickTwitchEvents(final Renderer renderer, final long now) {
        try {
            // Decoded states 0 and 3 return at once; state 1 is the loading phase handled next,
            // and any other state goes straight to event handling.
            if (3 == Resources.twitchState * -244674793 || 0 == -244674793 * Resources.twitchState) {
                return;
            }
            if (1 == -244674793 * Resources.twitchState) {
                // A missing or empty pending list during loading is raised as a RuntimeException,
                // which the outer catch rewraps.
                if (Resources.pendingLoads == null || 0 == Resources.pendingLoads.length) {
                    throw new RuntimeException("");
                }
                int progress = 0;
                for (int i = 0; i < Resources.pendingLoads.length; ++i) {
                    // A null slot counts as 100, so an absent load never holds back the average.
                    if (Resources.pendingLoads[i] != null) {
                        try {
                            progress += Category4.decodeBuffer.loadProgress(Resources.pendingLoads[i], 1285973504);
                        }
                        catch (CodedException ex) {
                            ConnectionConfig.reportError(PoolConfig.errorCategory, ex.message, 1878010781 * ex.code, ex.getCause(), (byte)127);
                            Resources.twitchState = -701183499;
                            return;
                        }
                        continue;
                    }
                    progress += 100;
                }
                // This is an integer average over all entries: with three entries at 100, 50 and
                // 100 the sum is 250 and the percent is 83, so initialisation waits for a later
                // call.
                Resources.loadPercent = -1130063399 * (progress / Resources.pendingLoads.length);
                if (Resources.loadPercent * -58829207 != 100) {
                    return;
                }
                // At exactly 100 the integration is initialised; only a resulting state of 2
                // continues into event handling in this same call.
                Resources.twitchState = -233727833 * ModeKind.initTwitch(1559146962);
                if (Resources.twitchState * -244674793 != 2) {
                    return;
                }
            }
            // Each non-null event is handed to TwitchEventHandler with the time. When that call
            // returns true and the event carries an arrangement, cached data for its key is filled
            // into the event.
            final TwitchEvent[] service = CanvasWrapper.twitchTv.Service();
            if (service != null) {
                for (int j = 0; j < service.length; ++j) {
                    final TwitchEvent twitchEvent = service[j];
                    if (null != twitchEvent && TwitchEventHandler.handleTwitchEvent(twitchEvent, now)) {
                        final ArrangementType arrangement = twitchEvent.n();
                        if (arrangement != null) {
                            ArraySorter.populateEventFromCache(arrangement.getKey(), twitchEvent, 1003943554);
                        }
                    }
                }
            }
            // While streaming, a capture is attempted once more than the frame interval has
            // passed. The time is stored even when captureFrame returns false, so a failed capture
            // waits a full interval before the next try.
            if (CanvasWrapper.twitchTv.IsStreaming() && now - 8409090311343079139L * Resources.lastFrameTime > -1764066874199068401L * StreamTiming.frameInterval) {
                Resources.lastFrameTime = -6979641754184403253L * now;
                if (renderer.captureFrame()) {
                    Resources.frameRequested = true;
                }
            }
            // A recent error takes priority over a recent warning; when neither falls within the
            // indicator duration, or when not streaming, the indicator is cleared to 0.
            if (CanvasWrapper.twitchTv.IsStreaming()) {
                if (now - -7642190462102646613L * Resources.errorTime < Resources.indicatorDuration * -1272051643) {
                    Resources.indicatorState = 271126774;
                }
                else if (now - Resources.warningTime * -2620733109595218817L < Resources.indicatorDuration * -1272051643) {
                    Resources.indicatorState = -2011920261;
                }
                else {
                    Resources.indicatorState = 0;
                }
            }
            else {
                Resources.indicatorState = 0;
            }
            // Webcam restarts are limited to one per restart interval and are tried only when
            // GetWebcamState reports 5.
            if (now - Resources.lastWebcamRestart * 7775449292391149555L > -1767562195 * Resources.webcamRestartInterval && CanvasWrapper.twitchTv.GetWebcamState() == 5) {
                CanvasWrapper.twitchTv.RestartWebcamDevice();
                Resources.lastWebcamRestart = -7131929054418058949L * now;
            }
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "ma.x(" + ')');
        }
    }

    /**
     * Pops a string. When PlayerState.readIntArray returns non-null, the last character is dropped
     * before WidgetEffect.popArgs builds the handler from it. The component is then flagged as
     * having hooks set.
     */
    static final void setWidgetTextFromStack(final SceneObjectDef component, final ScriptContext scriptContext, final ScriptContext2 scriptState, final int dummy) {
        try {
            String s = (String)scriptState.objStack[(scriptState.objSp -= 1600226731) * -520794877];
            if (PlayerState.readIntArray(s, scriptState, (short)520) != null) {
                s = s.substring(0, s.length() - 1);
            }
            component.eventHandler = WidgetEffect.popArgs(s, scriptState, (byte)(-16));
            component.hooksSet = true;
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "ma.ln(" + ')');
        }
    }

    /**
     * Advances every holder in client.animatingHolders by one step. Holders whose actor is then
     * idle are removed and the actor's model released; the others stay for the next tick.
     */
    static final void tickAnimationQueue(final int dummy) {
        try {
            for (final StateHolder next : (Iterable<StateHolder>)client.animatingHolders) {
                final AnimatedActor context = next.context;
                context.playAnim(1, 219867759);
                if (!context.isIdle((byte)(-85))) {
                    continue;
                }
                next.remove(-913894512);
                context.releaseModel(329746089);
            }
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "ma.ix(" + ')');
        }
    }

    /**
     * Returns 6 when the current settings' wideLayout flag is set and 4 otherwise.
     */
    public static int getLayoutMode(final int dummy) {
        try {
            return ListRemover.current.wideLayout ? 6 : 4;
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "ma.nk(" + ')');
        }
    }

    /**
     * Returns null for a null model; otherwise it copies the model's min/max extents on each axis
     * and its radius into new bounds placed at x, y, z.
     */
    static SphereBounds createDescriptor(final int x, final int y, final int z, final RenderModel renderModel, final int dummy) {
        try {
            if (null == renderModel) {
                return null;
            }
            return new SphereBounds(x, y, z, renderModel.getMinX(), renderModel.getMaxX(), renderModel.getMinY(), renderModel.getMaxY(), renderModel.getMinZ(), renderModel.getMaxZ(), renderModel.getRadius());
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "ma.gd(" + ')');
        }
    }

    /**
     * Reads a definition id and an index from two adjacent slots, then pushes values[index] of
     * that definition. An index outside the array throws and is rewrapped with this method's tag.
     */
    static final void pushArrayElement(final ScriptContext2 scriptState, final int dummy) {
        try {
            scriptState.intSp -= -1816921966;
            final int definitionId = scriptState.intStack[scriptState.intSp * 717927929];
            final int index = scriptState.intStack[1 + scriptState.intSp * 717927929];
            scriptState.intStack[(scriptState.intSp += 1239022665) * 717927929 - 1] = ScreenMode.renderer.getDefinition(definitionId, -438432000).values[index];
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "ma.ago(" + ')');
        }
    }
}
