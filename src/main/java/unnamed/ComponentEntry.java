/*
 * Holds one named, typed entry copied from a FieldDecoder at construction: a kind, a title, an
 * optional suffix, an element kind and a level that only ARRAY entries expose. toString and the
 * four describe methods all build the same text: the kind, a space, the title, and then " :
 * suffix" when a suffix is present. Subclasses supply the location lookups. Every level getter
 * rejects a non-ARRAY kind with a ParamException that names the kind in lower case.
 */
package unnamed;

public abstract class ComponentEntry extends ComponentHelper {

	String suffix;

	UniformType kind;

	String title;

	int level;

	UniformType altKind;

	/**
	 * Example: with suffix "x" the result is the kind's text, a space, the title, then " : x". A
	 * null or empty suffix leaves off the colon part, and a null kind throws NullPointerException.
	 */
	public String describeFull() {
		String text = this.kind.toString() + " " + this.title;
		if (null != this.suffix && !"".equals(this.suffix)) {
			text = text + " : " + this.suffix;
		}
		return text;
	}

	public abstract int getLocation(int guard);

	@Override
	public String toString() {
		try {
			String text = this.kind.toString() + " " + this.title;
			if (null != this.suffix && !"".equals(this.suffix)) {
				text = text + " : " + this.suffix;
			}
			return text;
		} catch (RuntimeException e) {
			// Any runtime failure, such as a null kind, is rethrown through ErrorWrapper with this
			// method's label attached.
			throw ErrorWrapper.wrap(e, "app.toString(" + ')');
		}
	}

	String getTitle(int guard) {
		try {
			return this.title;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "app.n(" + ')');
		}
	}

	public UniformType getKindAt(int guard) {
		try {
			return this.kind;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "app.p(" + ')');
		}
	}

	public abstract int locationAt(int guard);

	/**
	 * Only ARRAY entries have a level. Any other kind throws ParamException before the stored
	 * value is read, and that exception is itself wrapped below.
	 */
	public int getLevelChecked(byte guard) {
		try {
			if (UniformType.ARRAY != this.kind) {
				throw new ParamException(this, this.kind.toString().toLowerCase());
			}
			// level holds the decoder's count scaled at construction, and this second factor is
			// applied on every read. Code that reads the field directly sees the scaled form.
			return this.level * -40150643;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "app.g(" + ')');
		}
	}

	public abstract boolean loadLocation(int guard);

	public String describeCompact() {
		String text = this.kind.toString() + " " + this.title;
		if (null != this.suffix && !"".equals(this.suffix)) {
			text = text + " : " + this.suffix;
		}
		return text;
	}

	public String describeWithSuffix() {
		String text = this.kind.toString() + " " + this.title;
		if (null != this.suffix && !"".equals(this.suffix)) {
			text = text + " : " + this.suffix;
		}
		return text;
	}

	public abstract boolean initLocation(int guard);

	public abstract int lookupLocation(int guard);

	public String describeLabeled() {
		String text = this.kind.toString() + " " + this.title;
		if (null != this.suffix && !"".equals(this.suffix)) {
			text = text + " : " + this.suffix;
		}
		return text;
	}

	public UniformType getKind() {
		return this.kind;
	}

	/** The names the shader programs use for getTitle, getKindAt, getAltKindAt and getLevelChecked. */
	String getName(int guard) {
		return this.getTitle(guard);
	}

	UniformType getType(int guard) {
		return this.getKindAt(guard);
	}

	UniformType getElementType(int guard) {
		return this.getAltKindAt(guard);
	}

	int getElementCount(byte guard) {
		return this.getLevelChecked(guard);
	}

	public UniformType getAltKindAt(int guard) {
		try {
			return this.altKind;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "app.j(" + ')');
		}
	}

	public UniformType getAltKind() {
		return this.altKind;
	}

	/**
	 * Same check and result as getLevelChecked, but without the ErrorWrapper wrapping, so a
	 * non-ARRAY kind surfaces as a bare ParamException.
	 */
	public int requireLevel() {
		if (UniformType.ARRAY != this.kind)
			throw new ParamException(this, this.kind.toString().toLowerCase());
		return -40150643 * this.level;
	}

	public int requireLevelStrict() {
		if (UniformType.ARRAY != this.kind)
			throw new ParamException(this, this.kind.toString().toLowerCase());
		return -40150643 * this.level;
	}

	public int requireLevelSafe() {
		if (UniformType.ARRAY != this.kind)
			throw new ParamException(this, this.kind.toString().toLowerCase());
		return -40150643 * this.level;
	}

	/**
	 * Copies the decoder's fields once and checks none of them. A null kind fails only later, when
	 * a describe method or a level getter dereferences it.
	 */
	ComponentEntry(FieldDecoder decoder) {
		try {
			this.kind = decoder.kind;
			this.title = decoder.label;
			this.suffix = decoder.text;
			// Stores the scaled form of decoder.extra that the level getters multiply back.
			this.level = 85473425 * decoder.extra;
			this.altKind = decoder.typeParam;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "app.<init>(" + ')');
		}
	}

	public abstract int findLocation(int guard);

	public int requireLevelValid() {
		if (UniformType.ARRAY != this.kind)
			throw new ParamException(this, this.kind.toString().toLowerCase());
		return -40150643 * this.level;
	}

}
