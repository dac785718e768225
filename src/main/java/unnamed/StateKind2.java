/*
 * Three distinct instances compared by identity, plus a handler that pops a value, maps it through
 * Counter3.getBitStatus and pushes the result.
 */
package unnamed;

public class StateKind2 {

	public static final StateKind2 OTHER = new StateKind2();
	public static final StateKind2 ALTERNATE = new StateKind2();
	static final StateKind2 NORMAL = new StateKind2();

	public static FileStore cacheFile;

	StateKind2() {
		try {
			return;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "yy.<init>(" + ')');
		}
	}

	static final void pushCheckedValue(ScriptContext2 context, int ignored) {
		try {
			int value = context.intStack[(context.intSp -= 1239022665) * 717927929];
			value = Counter3.getBitStatus(value, (byte) 56);
			// A negative result throws before the push, leaving the stack one slot lower.
			if (value < 0) {
				throw new RuntimeException();
			} else {
				context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = value;
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "yy.ais(" + ')');
		}
	}

}
