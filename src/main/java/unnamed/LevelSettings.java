/*
 * Decodes a level and a mode from a PacketBuffer and passes both to ParamTable2.setMarkChecked.
 * Each of the five onEvent variants reads an unsigned short followed by a signed byte, and each of
 * the three table methods makes the same call with the stored values.
 */
package unnamed;

public class LevelSettings extends AbstractZoomHandler
{
	final EntityUpdate2 owner;
	/**
	 * Holds the level in the scaled form that the decoders write; this starting value is what the
	 * table methods pass on if no decoder has run.
	 */
	int level = -408423707;
	byte mode;

	@Override
	void onEventJ(PacketBuffer b)
	{
		// readUnsignedShort yields 0 to 65535; the product is stored and then multiplied by
		// -898071277 before each use.
		this.level = b.readUnsignedShort(-1150733213) * 408423707;
		// Signed byte, so the range is -128 to 127.
		this.mode = b.readByte(-1985472053);
	}

	LevelSettings(EntityUpdate2 owner)
	{
		try
		{
			this.owner = owner;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "apc.<init>(" + ')');
		}
	}

	@Override
	void onEventG(PacketBuffer b)
	{
		this.level = b.readUnsignedShort(744703334) * 408423707;
		this.mode = b.readByte(-1845783733);
	}

	@Override
	void onEventP(PacketBuffer b)
	{
		this.level = b.readUnsignedShort(-1348587716) * 408423707;
		this.mode = b.readByte(-936417844);
	}

	@Override
	void handlePacket(ParamTable2 table, int dummy)
	{
		try
		{
			table.setMarkChecked(this.level * -898071277, this.mode, -270948979);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "apc.n(" + ')');
		}
	}

	@Override
	void onEventT(PacketBuffer buffer, int dummy)
	{
		try
		{
			this.level = buffer.readUnsignedShort(-827308152) * 408423707;
			this.mode = buffer.readByte(-1122259434);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "apc.t(" + ')');
		}
	}

	@Override
	void readPacket(ParamTable2 table)
	{
		table.setMarkChecked(this.level * -898071277, this.mode, 1028827095);
	}

	@Override
	void writePacket(ParamTable2 table)
	{
		table.setMarkChecked(this.level * -898071277, this.mode, -387484631);
	}

	@Override
	void onEventB(PacketBuffer b)
	{
		this.level = b.readUnsignedShort(-730265621) * 408423707;
		this.mode = b.readByte(-1887159931);
	}
}
