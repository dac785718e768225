/*
 * Runs one sound entry's lifecycle as a state machine over ActionMode. A Storage scene is bound,
 * play requests set pending, and each update call waits for the scene to report RIGHT. It then
 * asks the RenderBackend host for a MusicTrackPlayer, loads it with the stored delay, volume,
 * looping, priority and scale, and keeps it in tasks. Later update calls sweep tasks and settle
 * the state at SIX or SEVEN, while stop, fade, pause and resume calls touch only players whose
 * getTargetAudio is this controller. Release-style calls restart those players and return every
 * field to its defaults with state NINE, and most methods have twins with identical bodies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActorController {
    // Integer fields are stored multiplied by a constant; reads multiply by its inverse.
    boolean paused;
    Storage scene;
    /**
     * ZERO until begin or a twin binds a scene, then ONE; the advance methods move it to TWO,
     * update to THREE, FOUR or SEVEN, stop methods to FIVE or SIX, release-style calls to NINE.
     * Range checks treat modes as ordered by value, e.g. only FOUR and FIVE fall in [FOUR, SIX).
     */
    ActionMode state;
    RenderBackend host;
    /**
     * Raw list of MusicTrackPlayer objects; every loop casts each element and drops any whose
     * getTargetAudio is no longer this controller.
     */
    List tasks;
    boolean looping;
    /**
     * Written by setDelay and read by getDelay and delayOf; loadTrackData receives the read value,
     * and reset stores exactly what setDelay(-1, ..) would write.
     */
    int delay;
    float scale;
    Object target;
    /**
     * Written by setPriority and its twins with multiplier 169196931 and read with -1299367637
     * when the next track is loaded.
     */
    int priority;
    /**
     * Volume that a newly loaded track fades to and that setDistance fades owned tracks to; begin
     * and its twins reset it to 0.0.
     */
    float distance;
    VertexTransformer route;
    /**
     * Written by setProgress, setRate and setBlend alike; read only by getProgress and
     * progressNow.
     */
    float progress;
    /**
     * Written by setMass, setWeight and setSpeed alike.
     */
    float weight;
    /**
     * Countdown lowered by one unit per tick or decay call; reaching a read value of 0 requests
     * playback.
     */
    int timer;
    /**
     * Set by the advance methods to ask for a player; cleared when a track loads, on stop and on
     * reset. update creates a player only while state is THREE and this is set.
     */
    boolean pending;
    Object attachment;
    /**
     * Fade time saved by setDistance when it found no owned track; while its read value is
     * positive the next loaded track starts silent and fades up to distance over that time. Only
     * reset clears it.
     */
    int cooldown;
    Coordinates zone;

    /**
     * Clears paused as a side effect, so the call also resumes the countdown in tick; true for any
     * non-zero read value, negative ones included.
     */
    public boolean hasTicks(int dummy) {
        try {
            paused = false;
            return 123229249 * timer != 0;
        } catch (RuntimeException runtimeexception) {
            // ErrorWrapper.wrap tags the failure with a label naming the method, and the result is
            // thrown in place of the original RuntimeException.
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.ah(").append(')').toString());
        }
    }

    public int getDelay() {
        return delay * -158133817;
    }

    /**
     * Leaves pending, tasks, timer and cooldown as they are, so a play request made earlier still
     * applies after the new scene is bound.
     */
    public void begin(Storage scene, int dummy) {
        try {
            this.scene = scene;
            distance = 0.0F;
            state = ActionMode.ONE;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.n(").append(')').toString());
        }
    }

    /**
     * Starts in ZERO, where every advance method does nothing. scale is not set here and stays 0.0
     * until setScale, applyScale or reset, which writes 1.0.
     */
    public ActorController(RenderBackend host) {
        try {
            state = ActionMode.ZERO;
            pending = false;
            cooldown = 0;
            this.host = host;
            tasks = new ArrayList();
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.<init>(").append(')').toString());
        }
    }

    /**
     * Moves an idle entry to TWO without setting pending. It returns if a request is pending, if
     * state is EIGHT, NINE, ZERO or FIVE, or if state lies strictly between ONE and SIX. So ONE,
     * SIX and SEVEN become TWO, and update can then reach THREE but creates no player.
     */
    public void clampState(byte dummy) {
        try {
            if (pending) return;

            if (state == ActionMode.EIGHT || ActionMode.NINE == state || ActionMode.ZERO == state || state == ActionMode.FIVE) return;
            if (state.value * 1416156255 > ActionMode.ONE.value * 1416156255 && state.value * 1416156255 < 1416156255 * ActionMode.SIX.value) return;

            state = ActionMode.TWO;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.j(").append(')').toString());
        }
    }

    /**
     * In TWO or THREE without pending it only sets pending, and the next update creates a player.
     * In ONE, SIX or SEVEN it moves to TWO and sets pending. In FOUR, or in TWO or THREE with
     * pending already set, it returns, and EIGHT, NINE, ZERO and FIVE are ignored.
     */
    public void advanceState(byte dummy) {
        try {
            if (ActionMode.EIGHT != state && state != ActionMode.NINE && ActionMode.ZERO != state && state != ActionMode.FIVE) {
                // && binds tighter than ||, so the block runs when state is neither TWO nor THREE,
                // or when pending is already true.
                if (state != ActionMode.TWO && ActionMode.THREE != state || false != pending) {
                    if (state.value * 1416156255 >= 1416156255 * ActionMode.TWO.value && state.value * 1416156255 < 1416156255 * ActionMode.SIX.value) return;

                    state = ActionMode.TWO;
                    pending = true;
                    return;
                }

                pending = true;
            }

        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.g(").append(')').toString());
        }
    }

    public void stopTasks(int fadeTime, int dummy) {
        try {
            Iterator iterator;

            // SIX, SEVEN and any mode above them have nothing left to stop.
            if (state.value * 1416156255 >= 1416156255 * ActionMode.SIX.value) return;

            // Below FOUR no track has been loaded yet, so the stop completes at once and any
            // pending request is dropped.
            if (1416156255 * state.value < 1416156255 * ActionMode.FOUR.value) {
                state = ActionMode.SIX;
                pending = false;
                return;
            }

            // A fade of 0 or less stops owned tracks through updateStateAlt and ends in SIX. A
            // positive fade sets FIVE and fades them to 0.0, and update finishes the job. E.g.
            // stopTasks(500, ..) in FOUR gives FIVE and setVolumeFaded(0.0, 500) per track. Once
            // update finds every owned track at 0.0 and none unfinished, the state becomes SIX.
            if (fadeTime <= 0) {
                iterator = tasks.iterator();

                while (iterator.hasNext()) {
                    MusicTrackPlayer track = (MusicTrackPlayer) iterator.next();
                    if (track.getTargetAudio(28843855) != this) {
                        iterator.remove();
                    } else {
                        track.updateStateAlt(-2110674715);
                    }
                }

                state = ActionMode.SIX;
                pending = false;
            } else {
                state = ActionMode.FIVE;
                iterator = tasks.iterator();

                while (iterator.hasNext()) {
                    MusicTrackPlayer track = (MusicTrackPlayer) iterator.next();
                    if (track.getTargetAudio(28843855) != this) {
                        iterator.remove();
                    } else {
                        track.setVolumeFaded(0.0F, fadeTime, 1669690194);
                    }
                }
            }

        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.b(").append(')').toString());
        }
    }

    /**
     * Forces SIX but leaves pending untouched, and pauses owned tracks whatever the current state;
     * unlike stopTasks, it keeps foreign players in tasks. engage undoes the pause.
     */
    public void haltTasks(byte dummy) {
        try {
            Iterator iterator = tasks.iterator();
            state = ActionMode.SIX;

            while (iterator.hasNext()) {
                MusicTrackPlayer track = (MusicTrackPlayer) iterator.next();
                if (track.getTargetAudio(28843855) == this) {
                    track.pause((short) 133);
                }
            }

        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.q(").append(')').toString());
        }
    }

    /** update and getTarget as SceneLayer's frame loop calls them (the target set by setTargetObject). */
    public void refreshState(int dummy) {
        this.update(dummy);
    }

    public Object getTargetObject(int dummy) {
        return this.getTarget(dummy);
    }

    /** haltTasks as SceneLayer calls it: pauses own tracks until engage resumes them. */
    public void suspend(byte dummy) {
        this.haltTasks(dummy);
    }

    /**
     * Same branches as advanceState, without the error wrapping.
     */
    public void advanceCurrent() {
        if (ActionMode.EIGHT == state || state == ActionMode.NINE || ActionMode.ZERO == state || state == ActionMode.FIVE) return;
        if (state != ActionMode.TWO && ActionMode.THREE != state || false != pending) {
            if (state.value * 1416156255 >= 1416156255 * ActionMode.TWO.value && state.value * 1416156255 < 1416156255 * ActionMode.SIX.value) return;
            state = ActionMode.TWO;
            pending = true;
        } else {
            pending = true;
        }
    }

    /**
     * Negative values are ignored and the last accepted scale stays; 0.0 is accepted.
     */
    public void setScale(float scale) {
        if (scale < 0.0F) return;
        this.scale = scale;
    }

    public void update(int dummy) {
        try {
            Iterator iterator;

            // Waits in TWO until the scene's getStatus returns RIGHT; any other status keeps it in
            // TWO for a later call.
            if (state == ActionMode.TWO) {
                ScriptOps10 options = scene.getStatus((byte) 1);
                if (ScriptOps10.RIGHT == options) {
                    state = ActionMode.THREE;
                }
            }

            // A null from createPlayer leaves state THREE and pending set, so the next update
            // tries again.
            if (state == ActionMode.THREE && true == pending) {
                MusicTrackPlayer track = host.createPlayer(scene.getKey(-69480349), (byte) -69);
                if (track != null) {
                    // Streaming scenes hand loadTrackData a ByteSourceAdapter bound to this
                    // controller and no byte array; other scenes hand it scene.getData(0, ..) and
                    // no adapter.
                    boolean streaming = scene.isStreaming(865860517);
                    ByteSourceAdapter adapter = new ByteSourceAdapter(this);

                    // The start volume is 0.0 while cooldown reads positive, so the setVolumeFaded
                    // call below fades from silence to distance over cooldown; with cooldown 0 the
                    // track starts at distance and the fade time passed is 0.
                    if (true == track.loadTrackData(streaming ? null : scene.getData(0, (byte) 115), streaming ? adapter : null, -158133817 * delay, cooldown * -23349301 > 0 ? 0.0F : distance, false, looping, -1299367637 * priority, scale, this, (byte) 1)) {
                        state = ActionMode.FOUR;
                        track.setListener(route, 1505889369);
                        track.setVolumeFaded(distance, -23349301 * cooldown, 2058153683);
                        track.activateSafely(-304853239);
                        tasks.add(track);
                        pending = false;
                    } else {
                        // A failed load hands the player back through requestRestart. If that
                        // player reports ColourMode.SEVEN the entry ends in SEVEN; otherwise it
                        // stays in THREE with pending set and retries on the next update.
                        if (track.getCurrentStateAlt(-1369325982) == ColourMode.SEVEN) {
                            state = ActionMode.SEVEN;
                        }

                        track.requestRestart(901156194);
                    }
                }
            }

            iterator = tasks.iterator();
            // finished stays 1 when no owned track resets it, so a FOUR entry with an empty list
            // moves to SEVEN below.
            int finished = 1;

            while (iterator.hasNext()) {
                MusicTrackPlayer track = (MusicTrackPlayer)iterator.next();
                if (track.getTargetAudio(28843855) != this) {
                    iterator.remove();
                } else {
                    // While fading out, a track already at 0.0 volume is stopped through
                    // updateStateAlt, and one still audible keeps finished at 0.
                    if (ActionMode.FIVE == state) {
                        if (track.getVolumeValue(692742073) == 0.0F) {
                            track.updateStateAlt(-2095080003);
                        } else {
                            finished = 0;
                        }
                    }

                    // A track reporting neither isReady nor isPlaying keeps finished at 0; one
                    // reporting either goes to requestRestart and leaves tasks.
                    if (true != track.isReady((byte) 4) && !track.isPlaying(-2108912935)) {
                        finished = 0;
                    } else {
                        track.requestRestart(260902817);
                        iterator.remove();
                    }
                }
            }

            // Only FOUR and FIVE settle here: FIVE ends as SIX and FOUR as SEVEN, once no owned
            // track held finished at 0.
            if (finished != 0 && state.value * 1416156255 >= ActionMode.FOUR.value * 1416156255 && 1416156255 * state.value < 1416156255 * ActionMode.SIX.value) {
                if (state == ActionMode.FIVE) {
                    state = ActionMode.SIX;
                } else {
                    state = ActionMode.SEVEN;
                }
            }

        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.m(").append(')').toString());
        }
    }

    public ActionMode getState(byte dummy) {
        try {
            return state;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.h(").append(')').toString());
        }
    }

    public float getProgress() {
        return progress;
    }

    public Object getTarget(int dummy) {
        try {
            return target;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.c(").append(')').toString());
        }
    }

    public Coordinates getZone() {
        return zone;
    }

    public Object getAttachment(byte dummy) {
        try {
            return attachment;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.k(").append(')').toString());
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    /**
     * Stores value with multiplier -1216913417, and getDelay and delayOf read it back with
     * -158133817; it takes effect only on the next loaded track.
     */
    public void setDelay(int value, int dummy) {
        try {
            delay = -1216913417 * value;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.i(").append(')').toString());
        }
    }

    /**
     * Empty try body; the flag has no effect.
     */
    public void touch(boolean flag, int dummy) {
        try {
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.f(").append(')').toString());
        }
    }

    public Storage getScene(int dummy) {
        try {
            return scene;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.o(").append(')').toString());
        }
    }

    public void setRoute(VertexTransformer route, byte dummy) {
        try {
            this.route = route;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.l(").append(')').toString());
        }
    }

    /**
     * Same as hasTicks without wrapping: clears paused and reports a non-zero timer.
     */
    public boolean checkTimer() {
        paused = false;
        return 123229249 * timer != 0;
    }

    public void setZone(Coordinates zone, int dummy) {
        try {
            this.zone = zone;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.z(").append(')').toString());
        }
    }

    public float getWeight(int dummy) {
        try {
            return weight;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.r(").append(')').toString());
        }
    }

    /**
     * Writes progress, the same field setProgress and setBlend write.
     */
    public void setRate(float rate, int dummy) {
        try {
            progress = rate;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.w(").append(')').toString());
        }
    }

    /**
     * Same checks and result as clampState.
     */
    public void advanceIfIdle() {
        if (pending) return;
        if (state == ActionMode.EIGHT || ActionMode.NINE == state || ActionMode.ZERO == state || state == ActionMode.FIVE) return;
        if (state.value * 1416156255 > ActionMode.ONE.value * 1416156255 && state.value * 1416156255 < 1416156255 * ActionMode.SIX.value) return;

        state = ActionMode.TWO;
    }

    /**
     * Stores value with multiplier 94223297, which is the amount tick subtracts per step, so
     * setTimer(n, false, ..) needs n ticks before the timer reads 0.
     */
    public void setTimer(int value, boolean paused, int dummy) {
        try {
            this.paused = paused;
            timer = value * 94223297;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.v(").append(')').toString());
        }
    }

    public boolean consumeTimer() {
        paused = false;
        return 123229249 * timer != 0;
    }

    /**
     * Lowers the timer one unit while it reads 0 or more and paused is false, and calls
     * advanceState whenever it reads 0. E.g. setTimer(2, false, ..): tick one reads 1, tick two
     * reads 0 and requests playback, tick three reads -1 and later ticks stop there. A timer set
     * to 0 and not paused drops to -1 on the first tick and never requests playback.
     */
    public void tick(int dummy) {
        try {
            if (123229249 * timer > -1 && !paused) {
                timer -= 94223297;
            }

            if (timer * 123229249 == 0) {
                advanceState((byte) -125);
            }

        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.af(").append(')').toString());
        }
    }

    public Coordinates zoneOf(short dummy) {
        try {
            return zone;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.u(").append(')').toString());
        }
    }

    /**
     * The looping flag and priority are applied only when the next track loads; tracks already in
     * tasks keep theirs.
     */
    public void setPriority(boolean looping, int value, int dummy) {
        try {
            this.looping = looping;
            priority = value * 169196931;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.ab(").append(')').toString());
        }
    }

    public void setMass(float weight) {
        this.weight = weight;
    }

    public void applyScale(float scale, int dummy) {
        try {
            if (scale < 0.0F) return;
            this.scale = scale;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.al(").append(')').toString());
        }
    }

    /**
     * Same body as begin and rebind.
     */
    public void resetWith(Storage scene) {
        this.scene = scene;
        distance = 0.0F;
        state = ActionMode.ONE;
    }

    public void rebind(Storage scene) {
        this.scene = scene;
        distance = 0.0F;
        state = ActionMode.ONE;
    }

    /**
     * Stops at once unless already SIX or SEVEN, hands every owned track to requestRestart, then
     * reset clears all fields and empties tasks.
     */
    public void stopAll() {
        Iterator iterator;

        if (state != ActionMode.SIX && ActionMode.SEVEN != state) {
            stopTasks(0, 2145258259);
        }

        iterator = tasks.iterator();

        while (iterator.hasNext()) {
            MusicTrackPlayer track = (MusicTrackPlayer) iterator.next();
            if (track.getTargetAudio(28843855) != this) {
                iterator.remove();
            } else {
                track.requestRestart(-1190581917);
            }
        }

        // reset writes ZERO, so NINE must be set after it; in NINE every advance method is ignored
        // until begin or a twin moves the state to ONE.
        reset(542122083);
        state = ActionMode.NINE;
    }

    /**
     * Same body as stopAll.
     */
    public void abortAll() {
        Iterator iterator;

        if (state != ActionMode.SIX && ActionMode.SEVEN != state) {
            stopTasks(0, 2145299406);
        }

        iterator = tasks.iterator();

        while (iterator.hasNext()) {
            MusicTrackPlayer track = (MusicTrackPlayer) iterator.next();
            if (track.getTargetAudio(28843855) != this) {
                iterator.remove();
            } else {
                track.requestRestart(-1996285279);
            }
        }

        reset(-856621781);
        state = ActionMode.NINE;
    }

    /**
     * Sets the target volume and fades each owned track to it over value. With no owned track,
     * value is saved as cooldown for the next load. E.g. setDistance(0.5, 2000, ..) with an empty
     * list makes cooldown read 2000, so the next track starts at 0.0 and fades to 0.5 over 2000.
     * With tracks present, cooldown is left unchanged.
     */
    public void setDistance(float distance, int value, int dummy) {
        try {
            this.distance = distance;
            int count = 0;

            for (Iterator iterator = tasks.iterator(); iterator.hasNext(); ) {
                MusicTrackPlayer track = (MusicTrackPlayer)iterator.next();
                if (track.getTargetAudio(28843855) != this) {
                    iterator.remove();
                } else {
                    track.setVolumeFaded(this.distance, value, 1544335187);
                    count++;
                }
            }

            if (count == 0) {
                cooldown = 717043171 * value;
            }

        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.ag(").append(')').toString());
        }
    }

    /**
     * Returns at once when pending is set; otherwise the same checks and result as clampState.
     */
    public void advanceIfPending() {
        if (pending) return;
        if (state != ActionMode.EIGHT && ActionMode.NINE != state && ActionMode.ZERO != state && state != ActionMode.FIVE) {
            if (state.value * 1416156255 > ActionMode.ONE.value * 1416156255 && state.value * 1416156255 < 1416156255 * ActionMode.SIX.value) return;

            state = ActionMode.TWO;
        }
    }

    /**
     * Same body as setDistance, without wrapping.
     */
    public void spreadDistance(float distance, int value) {
        this.distance = distance;
        int count = 0;

        for (Iterator iterator = tasks.iterator(); iterator.hasNext(); ) {
            MusicTrackPlayer track = (MusicTrackPlayer)iterator.next();
            if (track.getTargetAudio(28843855) != this) {
                iterator.remove();
            } else {
                track.setVolumeFaded(this.distance, value, 1434116468);
                count++;
            }
        }

        if (count == 0) {
            cooldown = 717043171 * value;
        }
    }

    /**
     * Same body as advanceState, without wrapping.
     */
    public void advanceDirect() {
        if (ActionMode.EIGHT != state && state != ActionMode.NINE && ActionMode.ZERO != state && state != ActionMode.FIVE) {
            if (state != ActionMode.TWO && ActionMode.THREE != state || false != pending) {
                if (state.value * 1416156255 >= 1416156255 * ActionMode.TWO.value && state.value * 1416156255 < 1416156255 * ActionMode.SIX.value) return;

                state = ActionMode.TWO;
                pending = true;
                return;
            }

            pending = true;
        }

    }

    /**
     * Same body as stopTasks, without wrapping.
     */
    public void finishTasks(int fadeTime) {
        Iterator iterator;

        if (state.value * 1416156255 >= 1416156255 * ActionMode.SIX.value) return;

        if (1416156255 * state.value < 1416156255 * ActionMode.FOUR.value) {
            state = ActionMode.SIX;
            pending = false;
            return;
        }

        if (fadeTime <= 0) {
            iterator = tasks.iterator();

            while (iterator.hasNext()) {
                MusicTrackPlayer track = (MusicTrackPlayer)iterator.next();
                if (track.getTargetAudio(28843855) != this) {
                    iterator.remove();
                } else {
                    track.updateStateAlt(-2141230085);
                }
            }

            state = ActionMode.SIX;
            pending = false;
        } else {
            state = ActionMode.FIVE;
            iterator = tasks.iterator();

            while (iterator.hasNext()) {
                MusicTrackPlayer track = (MusicTrackPlayer)iterator.next();
                if (track.getTargetAudio(28843855) != this) {
                    iterator.remove();
                } else {
                    track.setVolumeFaded(0.0F, fadeTime, 1908245544);
                }
            }
        }

    }

    /**
     * Same body as haltTasks: forces SIX and pauses owned tracks.
     */
    public void cancelAll() {
        Iterator iterator = tasks.iterator();
        state = ActionMode.SIX;

        while (iterator.hasNext()) {
            MusicTrackPlayer track = (MusicTrackPlayer)iterator.next();
            if (track.getTargetAudio(28843855) == this) {
                track.pause((short) 133);
            }
        }
    }

    /**
     * Same body as haltTasks.
     */
    public void haltAll() {
        Iterator iterator = tasks.iterator();
        state = ActionMode.SIX;

        while (iterator.hasNext()) {
            MusicTrackPlayer track = (MusicTrackPlayer)iterator.next();
            if (track.getTargetAudio(28843855) == this) {
                track.pause((short) 133);
            }
        }
    }

    /**
     * The bound scene; null after construction or reset.
     */
    public Storage sceneOf() {
        return scene;
    }

    /**
     * The route reaches a track only through setListener when it loads; tracks already playing
     * keep their listener.
     */
    public void assignRoute(VertexTransformer route) {
        this.route = route;
    }

    public void attachRoute(VertexTransformer route) {
        this.route = route;
    }

    /**
     * Same three phases as update, without wrapping: wait for RIGHT, create and load a player,
     * then sweep tasks and settle FOUR or FIVE.
     */
    public void process() {
        if (state == ActionMode.TWO) {
            ScriptOps10 options = scene.getStatus((byte) 1);
            if (ScriptOps10.RIGHT == options) {
                state = ActionMode.THREE;
            }
        }

        if (state == ActionMode.THREE && true == pending) {
            MusicTrackPlayer track = host.createPlayer(scene.getKey(-69480349), (byte) -24);
            if (track != null) {
                boolean streaming = scene.isStreaming(865860517);
                ByteSourceAdapter adapter = new ByteSourceAdapter(this);

                if (true == track.loadTrackData(streaming ? null : scene.getData(0, (byte) 49), streaming ? adapter : null, -158133817 * delay, cooldown * -23349301 > 0 ? 0.0F : distance, false, looping, -1299367637 * priority, scale, this, (byte) 1)) {
                    state = ActionMode.FOUR;
                    track.setListener(route, 2130436318);
                    track.setVolumeFaded(distance, -23349301 * cooldown, 2122271502);
                    track.activateSafely(-1117794292);
                    tasks.add(track);
                    pending = false;
                } else {
                    if (track.getCurrentStateAlt(-1369325982) == ColourMode.SEVEN) {
                        state = ActionMode.SEVEN;
                    }

                    track.requestRestart(-1027341147);
                }
            }
        }

        Iterator iterator = tasks.iterator();
        int finished = 1;

        while (iterator.hasNext()) {
            MusicTrackPlayer track = (MusicTrackPlayer) iterator.next();
            if (track.getTargetAudio(28843855) != this) {
                iterator.remove();
            } else {
                if (ActionMode.FIVE == state) {
                    if (track.getVolumeValue(692742073) == 0.0F) {
                        track.updateStateAlt(-2092784161);
                    } else {
                        finished = 0;
                    }
                }

                if (true != track.isReady((byte) 16) && !track.isPlaying(-1372704799)) {
                    finished = 0;
                } else {
                    track.requestRestart(1200077537);
                    iterator.remove();
                }
            }
        }

        if (finished != 0 && state.value * 1416156255 >= ActionMode.FOUR.value * 1416156255 && 1416156255 * state.value < 1416156255 * ActionMode.SIX.value) {
            if (state == ActionMode.FIVE) {
                state = ActionMode.SIX;
            } else {
                state = ActionMode.SEVEN;
            }
        }
    }

    /**
     * Restores every field to its defaults: no scene, ZERO, nothing pending, empty tasks, scale
     * 1.0, and delay as setDelay(-1, ..) writes it. Tracks are only dropped from the list, so
     * stopAll and its twins restart owned ones first.
     */
    void resetAll() {
        scene = null;
        state = ActionMode.ZERO;
        pending = false;
        tasks.clear();
        target = null;
        zone = null;
        delay = 1216913417;
        looping = false;
        priority = 0;
        distance = 0.0F;
        route = null;
        progress = 0.0F;
        weight = 0.0F;
        timer = 0;
        paused = false;
        attachment = null;
        cooldown = 0;
        scale = 1.0F;
    }

    /**
     * Plain read of state, like its twins stateNow, stateOf, stateAt and stateSnapshot.
     */
    public ActionMode currentState() {
        return state;
    }

    public ActionMode stateNow() {
        return state;
    }

    public ActionMode stateOf() {
        return state;
    }

    /**
     * Empty body; the flag has no effect.
     */
    public void setLocked(boolean flag) {

    }

    public void setTarget(Object target) {
        this.target = target;
    }

    /**
     * Empty body; the flag has no effect.
     */
    public void setVisible(boolean flag) {

    }

    public void setWeight(float weight, int dummy) {
        try {
            this.weight = weight;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.x(").append(')').toString());
        }
    }

    /**
     * Same as hasTicks without wrapping.
     */
    public boolean checkTicks() {
        paused = false;
        return 123229249 * timer != 0;
    }

    public void setAttachment(Object attachment, short dummy) {
        try {
            this.attachment = attachment;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.s(").append(')').toString());
        }
    }

    /**
     * Empty body; the flag has no effect.
     */
    public void setHidden(boolean flag) {

    }

    public Object attachmentOf() {
        return attachment;
    }

    /**
     * Same field reset as resetAll, with wrapping; stopAll, abortAll and release call it.
     */
    void reset(int dummy) {
        try {
            scene = null;
            state = ActionMode.ZERO;
            pending = false;
            tasks.clear();
            target = null;
            zone = null;
            delay = 1216913417;
            looping = false;
            priority = 0;
            distance = 0.0F;
            route = null;
            progress = 0.0F;
            weight = 0.0F;
            timer = 0;
            paused = false;
            attachment = null;
            cooldown = 0;
            scale = 1.0F;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.t(").append(')').toString());
        }
    }

    public Storage peekScene() {
        return scene;
    }

    public Storage viewScene() {
        return scene;
    }

    /**
     * Forces TWO and clears the pause on owned tracks whatever the state. pending is not set, so
     * update may reach THREE but loads no new player. Since the state is then outside FOUR and
     * FIVE, the sweep never moves it to SIX or SEVEN.
     */
    public void engage(int dummy) {
        try {
            Iterator iterator = tasks.iterator();
            state = ActionMode.TWO;

            while (iterator.hasNext()) {
                MusicTrackPlayer track = (MusicTrackPlayer) iterator.next();
                if (track.getTargetAudio(28843855) == this) {
                    track.clearPaused(1111298393);
                }
            }

        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.d(").append(')').toString());
        }
    }

    public Storage mapScene() {
        return scene;
    }

    public Storage currentScene() {
        return scene;
    }

    public Coordinates zoneNow() {
        return zone;
    }

    public ActionMode stateAt() {
        return state;
    }

    public Coordinates zoneAt() {
        return zone;
    }

    /**
     * Wrapped twin of stopAll: stop, restart owned tracks, reset, then NINE.
     */
    public void release(byte dummy) {
        try {
            Iterator iterator;

            if (state != ActionMode.SIX && ActionMode.SEVEN != state) {
                stopTasks(0, 2015192229);
            }

            iterator = tasks.iterator();

            while (iterator.hasNext()) {
                MusicTrackPlayer track = (MusicTrackPlayer) iterator.next();
                if (track.getTargetAudio(28843855) != this) {
                    iterator.remove();
                } else {
                    track.requestRestart(514345223);
                }
            }

            reset(-1842810225);
            state = ActionMode.NINE;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.p(").append(')').toString());
        }
    }

    public Object targetOf() {
        return target;
    }

    /**
     * Writes progress, like setProgress and setRate.
     */
    public void setBlend(float blend) {
        this.progress = blend;
    }

    public void engageTasks() {
        Iterator iterator = tasks.iterator();
        state = ActionMode.TWO;

        while (iterator.hasNext()) {
            MusicTrackPlayer track = (MusicTrackPlayer) iterator.next();
            if (track.getTargetAudio(28843855) == this) {
                track.clearPaused(-1007000407);
            }
        }
    }

    /**
     * Writes weight, like setMass and setWeight.
     */
    public void setSpeed(float speed) {
        this.weight = speed;
    }

    public void assignTarget(Object target) {
        this.target = target;
    }

    public ActionMode stateSnapshot() {
        return state;
    }

    public float progressNow(short dummy) {
        try {
            return progress;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.y(").append(')').toString());
        }
    }

    /**
     * Same as hasTicks without wrapping.
     */
    public boolean hasPendingTicks() {
        paused = false;
        return 123229249 * timer != 0;
    }

    /**
     * Same countdown as tick, without wrapping.
     */
    public void decay() {
        if (123229249 * timer > -1 && !paused) {
            timer -= 94223297;
        }

        if (timer * 123229249 == 0) {
            advanceState((byte) -125);
        }
    }

    /**
     * Same write as setTarget and assignTarget.
     */
    public void setTargetObject(Object target, int dummy) {
        try {
            this.target = target;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.a(").append(')').toString());
        }
    }

    /**
     * Same body as setDistance, without wrapping.
     */
    public void spread(float distance, int value) {
        this.distance = distance;
        int count = 0;

        for (Iterator iterator = tasks.iterator(); iterator.hasNext(); ) {
            MusicTrackPlayer track = (MusicTrackPlayer)iterator.next();
            if (track.getTargetAudio(28843855) != this) {
                iterator.remove();
            } else {
                track.setVolumeFaded(this.distance, value, 1218116082);
                count++;
            }
        }

        if (count == 0) {
            cooldown = 717043171 * value;
        }
    }

    /**
     * Same body as setDistance, without wrapping.
     */
    public void spreadAll(float distance, int value) {
        this.distance = distance;
        int count = 0;

        for (Iterator iterator = tasks.iterator(); iterator.hasNext(); ) {
            MusicTrackPlayer track = (MusicTrackPlayer)iterator.next();
            if (track.getTargetAudio(28843855) != this) {
                iterator.remove();
            } else {
                track.setVolumeFaded(this.distance, value, 1701693384);
                count++;
            }
        }

        if (count == 0) {
            cooldown = 717043171 * value;
        }
    }

    /**
     * Same body as setPriority, without wrapping.
     */
    public void setFlagged(boolean looping, int value) {
        this.looping = looping;
        priority = value * 169196931;
    }

    /**
     * Same body as setPriority, without wrapping.
     */
    public void setLooping(boolean looping, int value) {
        this.looping = looping;
        priority = value * 169196931;
    }

    /**
     * Same read as getDelay, with wrapping.
     */
    public int delayOf(byte dummy) {
        try {
            return delay * -158133817;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.e(").append(')').toString());
        }
    }

    /**
     * Pops the top entry of the context's object stack, lowering objSp by its stored step before
     * the index is read. The entry is cast to String and passed to sendChatMessage, and a
     * non-String entry raises a ClassCastException that is wrapped.
     */
    static final void runScript(ScriptContext2 context, byte dummy) {
        try {
            ValueSlider.sendChatMessage((String) context.objStack[(context.objSp -= 1600226731) * -520794877], 518302166);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.amd(").append(')').toString());
        }
    }

    /**
     * When the session from MapScene.sharedBuffer is not ready it throws a bare RuntimeException,
     * which the catch wraps. Otherwise it plays the component as an Animation, and
     * client.loginPanelShown is set only after play returns.
     */
    static final void showLoginPanel(ScriptContext2 context, int dummy) {
        try {
            if (!MapScene.sharedBuffer.getSession((byte) 9).isReady(-1955714541)) {
                throw new RuntimeException();
            } else {
                ((Animation) MapScene.sharedBuffer.getComponent((byte) 36)).play(ListIterator2.sharedRef, -1, 0.0F, 2141365607);
                client.loginPanelShown = true;
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("qe.alt(").append(')').toString());
        }
    }

    // An ambient sound's fade-out (BufferedStreamWriter) and stop (CacheKey) over fadeTime
    public void fade(int fadeTime, int dummy) { stopTasks(fadeTime, dummy); }

    /**
     * Same as fade: forwards to stopTasks with the same fade time.
     */
    public void stop(int fadeTime, int dummy) { stopTasks(fadeTime, dummy); }

    // Volume over a fade time = setDistance
    // (SceneLayer fades others with setDistance(v / 255.0F, 2000, ..)); play = advanceState (same dummy (byte) -125 as SoundEffect)
    public void setVolume(float volume, int fadeTime, int dummy) { setDistance(volume, fadeTime, dummy); }

    /**
     * Forwards to advanceState, so the request is ignored in EIGHT, NINE, ZERO and FIVE.
     */
    public void play(byte dummy) { advanceState(dummy); }

    // The volume-group bits the entry was spawned with (SceneLayer's 6th spawn
    // argument, stored by setDelay), which SceneLayer's frame loop and markMatchingEntities compare as ints
    public int getTarget(byte dummy) { return delayOf(dummy); }
}
