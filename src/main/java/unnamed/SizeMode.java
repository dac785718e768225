/*
 * Defines five distinct SizeMode instances, which have no fields, plus two script operations on a
 * ScriptContext2.
 */
package unnamed;

public class SizeMode {

	public static final SizeMode DEFAULT = new SizeMode();
	static final SizeMode LEFT = new SizeMode();
	static final SizeMode RIGHT = new SizeMode();
	static final SizeMode CENTER = new SizeMode();
	public static final SizeMode LAST = new SizeMode();

	SizeMode() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ez.<init>(" + ')');
		}
	}

	static final void pushRandomValue(ScriptContext2 context, byte dummy) {
		try {
			// Writes ScriptOps7.sharedState.random.getValue onto the int stack.
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.random.getValue((byte) -1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ez.apc(" + ')');
		}
	}

	static final void setCoordinates(SceneObjectDef def, ScriptContext scriptContext, ScriptContext2 context, byte dummy) {
		try {
			// The first value taken goes to extraIdB and the second to extraIdA; swapping these
			// lines would swap the field each value lands in.
			def.extraIdB = context.intStack[(context.intSp -= 1239022665) * 717927929] * -2105624053;
			def.extraIdA = context.intStack[(context.intSp -= 1239022665) * 717927929] * -493465841;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ez.jw(" + ')');
		}
	}
}
