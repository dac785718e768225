package unnamed;

/**
 * The clock a loc type's timing follows, and a holder for statics its callers reach under this
 * name. defaultSource is the client's own clock; a loc type keeps it unless it names another
 * (LocType.timeSource), and SceneBuilder gives a scenery object its "registers its draw record"
 * flag (SceneObject.clickable, AnimableEntity.interactable) only for a type off the default.
 * clock is the wall clock (Clock.now) that EntryCache.getClockMillis reads.
 */
public class TimeSource {

	public static final TimeSource defaultSource = new TimeSource();

	static Clock clock = new Clock();

	/** Op 1168 on the active component: the same job op 1167 does on a popped component (IntPair.applyTrimmedString). */
	static final void runScript(SceneObjectDef def, ScriptContext group, ScriptContext2 state, byte dummy) {
		IntPair.applyTrimmedString(def, group, state, dummy);
	}

	// ArchiveCache.handleMovement's step between the turn and the sequence choice. Nothing names a timer of the
	// actor left for it: the actor's counters are stepped where they are used (pathStepsRemaining by applyPath, the turn, just
	// before; counter by ClientUtil2.moveTowardsTarget; the hint by decayHint, once a tick for every actor; the effect slots by
	// ProgressTracker.updateEffects, just after), so the step has nothing of its own to move and the movement goes on (inferred).
	static void updateTimer(AbstractActor actor, int dummy) {
	}
}
