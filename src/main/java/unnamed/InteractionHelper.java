/*
 * Holds a script operation that sets a scene object definition's dynamic flag from the script int
 * stack, plus bit constants and a cached level.
 */
package unnamed;

public class InteractionHelper {

	public static final int BIT_SHIFT = 15;
	public static final int HIGH_BIT = 32768;
	static Level cachedLevel;
	public static final int BIT_INDEX = 15;

	/**
	 * Construction always throws an Error, so only the static members are usable.
	 */
	InteractionHelper() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("nr.<init>(").append(')').toString());
		}
	}

	static final void applyModelState(SceneObjectDef sceneObjectDef, ScriptContext modelRef, ScriptContext2 scriptContext2, int i) {
		try {
			int value = (scriptContext2.intStack[(scriptContext2.intSp -= 1239022665) * 717927929]);
			// Any stack value other than 1 clears the flag.
			sceneObjectDef.dynamicFlag = (1 == value);
			TextLookup.refresh(sceneObjectDef, 1435904523);
			if (-1 == 1835803215 * sceneObjectDef.hashSeed && !modelRef.strongReference)
				EntityUpdateAlt.sendEvent(
						sceneObjectDef.uid * 306930455, 132019573);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("nr.gx(").append(')').toString());
		}
	}
}
