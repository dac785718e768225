/*
 * Holds five render flags (an enabled switch and four signed byte settings) that are decoded from
 * a PacketBuffer and copied into a ParamTable2. The five onEvent methods all read one identical
 * layout: an unsigned byte that counts as enabled only when it equals 1, then alpha, blend,
 * depthMode and cullMode as one byte each. The three table methods copy the same fields unchanged,
 * so a decoder must run before them or the table receives false and zeros. The static setFlag does
 * not touch the instance state.
 */
package unnamed;

public class FlagSettings extends AbstractZoomHandler
{
	/**
	 * Set once by the constructor; no method in this class reads it.
	 */
	final EntityUpdate2 owner;
	boolean enabled;
	byte alpha;
	byte blend;
	byte depthMode;
	byte cullMode;

	@Override
	void onEventP(PacketBuffer b)
	{
		// Only the exact value 1 counts as enabled: a byte of 0, 2 or 255 leaves the flag false.
		// The order of these reads fixes the wire layout, so swapping two of them would shift
		// every later field.
		this.enabled = b.readUnsignedByte((byte) 37) == 1;
		// Signed: a wire byte 0xFF is stored as -1, not 255.
		this.alpha = b.readByte(-1754779593);
		this.blend = b.readByte(-1276112439);
		this.depthMode = b.readByte(-1674212470);
		this.cullMode = b.readByte(-1609537396);
	}

	@Override
	void onEventT(PacketBuffer buffer, int dummy)
	{
		try
		{
			this.enabled = buffer.readUnsignedByte((byte) 112) == 1;
			this.alpha = buffer.readByte(-2142277514);
			this.blend = buffer.readByte(-1225573557);
			this.depthMode = buffer.readByte(-1112864726);
			this.cullMode = buffer.readByte(-2027262893);
		}
		catch (RuntimeException e)
		{
			// Only this decoder rewraps a failure with a method tag; the other decoders let the
			// exception pass unchanged.
			throw ErrorWrapper.wrap(e, "apb.t(" + ')');
		}
	}

	FlagSettings(EntityUpdate2 owner)
	{
		try
		{
			this.owner = owner;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "apb.<init>(" + ')');
		}
	}

	@Override
	void handlePacket(ParamTable2 table, int dummy)
	{
		try
		{
			// alpha goes to tagLong, blend to tag, depthMode to mode and cullMode to kind;
			// readPacket and writePacket use the same mapping.
			table.members = this.enabled;
			table.tagLong = this.alpha;
			table.tag = this.blend;
			table.mode = this.depthMode;
			table.kind = this.cullMode;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "apb.n(" + ')');
		}
	}

	@Override
	void onEventJ(PacketBuffer b)
	{
		this.enabled = b.readUnsignedByte((byte) 97) == 1;
		this.alpha = b.readByte(-1369876202);
		this.blend = b.readByte(-2049315039);
		this.depthMode = b.readByte(-945400663);
		this.cullMode = b.readByte(-1174790105);
	}

	@Override
	void onEventG(PacketBuffer b)
	{
		this.enabled = b.readUnsignedByte((byte) 1) == 1;
		this.alpha = b.readByte(-1045028522);
		this.blend = b.readByte(-1298210007);
		this.depthMode = b.readByte(-1699694047);
		this.cullMode = b.readByte(-1801213353);
	}

	@Override
	void onEventB(PacketBuffer b)
	{
		this.enabled = b.readUnsignedByte((byte) 34) == 1;
		this.alpha = b.readByte(-1133948518);
		this.blend = b.readByte(-1179901467);
		this.depthMode = b.readByte(-1417036190);
		this.cullMode = b.readByte(-2120057388);
	}

	@Override
	void readPacket(ParamTable2 table)
	{
		table.members = this.enabled;
		table.tagLong = this.alpha;
		table.tag = this.blend;
		table.mode = this.depthMode;
		table.kind = this.cullMode;
	}

	@Override
	void writePacket(ParamTable2 table)
	{
		table.members = this.enabled;
		table.tagLong = this.alpha;
		table.tag = this.blend;
		table.mode = this.depthMode;
		table.kind = this.cullMode;
	}

	// op 579 (WidgetRenderer.executeSetFlag, one popped flag): a step the program does not carry;
	// like hv's default case, it throws.
	static void setFlag(boolean flag, int dummy)
	{
		throw new RuntimeException();
	}
}
