package unnamed;

/**
 * The three kinds ModeType2.getTypes lists (BASIC, STANDARD, EXTENDED) for KeyPair.findById: EntityDefinition
 * reads one kind byte per record and looks it up, keeping no result. No site shows the codes; they follow the
 * listed order from 0, as DisplayMode's three modes do.
 */
public class OptionKind implements IdEntity {
	static final OptionKind BASIC = new OptionKind(0);
	static final OptionKind STANDARD = new OptionKind(1);
	static final OptionKind EXTENDED = new OptionKind(2);

	final int code;

	OptionKind(int code) {
		this.code = code;
	}

	@Override
	public int getId() { return this.code; }

	@Override
	public int getHash() { return this.code; }

	@Override
	public int getBits() { return this.code; }

	@Override
	public int getMask() { return this.code; }

	@Override
	public int getSlot() { return this.code; }

	@Override
	public int getLevel() { return this.code; }
}
