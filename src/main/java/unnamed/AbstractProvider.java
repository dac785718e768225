/*
 * Declares an abstract linked node whose subclasses supply objects through produce, fetch and
 * fetchAt and report readiness, completion and validity, while the constructor keeps a scaled
 * level.
 */
package unnamed;

public abstract class AbstractProvider extends LinkNode2 {
	final int level;

	abstract Object produce();

	AbstractProvider(int level) {
		super();
		try {
			this.level = 363559079 * level;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aqp.<init>(").append(')').toString());
		}
	}

	abstract boolean matches(int index);

	abstract Object fetch();

	abstract boolean isReady();

	abstract boolean isDone();

	abstract Object fetchAt(int index);

	abstract boolean isValid();
}
