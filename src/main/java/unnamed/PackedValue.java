package unnamed;

/**
 * One stream of a vertex layout: the fields of a vertex in that stream, in order. Each field's
 * stride gives the bytes it takes.
 */
public class PackedValue {
	final Mode2[] fields;

	PackedValue(Mode2[] fields) {
		this.fields = fields;
	}

	int getCount() {
		return this.fields.length;
	}

	Mode2 getField(int index) {
		return this.fields[index];
	}
}
