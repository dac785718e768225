/*
 * Decodes a name from a PacketBuffer and copies it into ParamTable2.name. The file also holds two
 * static script steps that each pop one int from the context stack. Each of the five onEvent
 * variants reads a C string and then one int that it drops, and each of the three table methods
 * assigns the same field.
 */
package unnamed;

public class NameSettings extends AbstractZoomHandler
{
	final EntityUpdate2 owner;
	String name;

	@Override
	void onEventG(PacketBuffer b)
	{
		// The name comes first. The int after it is read only to move the buffer past it, so the
		// next reader starts at the right byte.
		this.name = b.readCString(1036684495);
		// Trailing value, read and discarded
		b.readInt(-1135990267);
	}

	@Override
	void onEventT(PacketBuffer buffer, int dummy)
	{
		try
		{
			this.name = buffer.readCString(1715044256);
			// Trailing value, read and discarded
			buffer.readInt(16706825);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "apa.t(" + ')');
		}
	}

	NameSettings(EntityUpdate2 owner)
	{
		try
		{
			this.owner = owner;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "apa.<init>(" + ')');
		}
	}

	@Override
	void handlePacket(ParamTable2 table, int dummy)
	{
		try
		{
			table.name = this.name;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "apa.n(" + ')');
		}
	}

	@Override
	void onEventP(PacketBuffer b)
	{
		this.name = b.readCString(1130490111);
		// Trailing value, read and discarded
		b.readInt(314422060);
	}

	@Override
	void onEventB(PacketBuffer b)
	{
		this.name = b.readCString(1024995444);
		// Trailing value, read and discarded
		b.readInt(-130132771);
	}

	@Override
	void readPacket(ParamTable2 table)
	{
		table.name = this.name;
	}

	@Override
	void onEventJ(PacketBuffer b)
	{
		this.name = b.readCString(1888673630);
		// Trailing value, read and discarded
		b.readInt(401045604);
	}

	@Override
	void writePacket(ParamTable2 table)
	{
		table.name = this.name;
	}

	static final void dispatchComponent(ScriptContext2 context, byte dummy)
	{
		try
		{
			// Pops: the pointer is decremented first and then the slot it now marks is read.
			int id = context.intStack[(context.intSp -= 1239022665) * 717927929];
			SceneObjectDef pack = ItemLoader.lookup(id, (byte) 37);
			// The top 16 bits of id pick the context entry; for example, id 0x00050003 selects
			// contexts[5]. A negative id gives a negative index, and the resulting out-of-bounds
			// failure is rewrapped below.
			ScriptContext entry = ModelRef.contexts[id >> 16];
			ScriptDispatch.dispatch(pack, entry, context, -568654380);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "apa.ca(" + ')');
		}
	}

	static final void playSoundFromStack(ScriptContext2 context, byte dummy)
	{
		try
		{
			int mode = context.intStack[(context.intSp -= 1239022665) * 717927929];
			// Only 0, 1, 3, 4 and 5 pass through unchanged; -1, 2 and 6 all become 3.
			if (mode < 0 || mode > 5 || 2 == mode)
			{
				mode = 3;
			}

			NodeCache.playSound(mode, false, 1850575435);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "apa.apw(" + ')');
		}
	}
}
