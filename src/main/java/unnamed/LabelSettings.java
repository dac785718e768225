/*
 * Decodes a four-byte int index and a C-string label from a PacketBuffer and stores the label in a
 * ParamTable2 under that index through setString. Each of the five onEvent variants reads the int
 * first and then the string, and each of the three table methods makes the same call. The static
 * pushCurrentBaseValue is a script step that pushes a value from the context's renderer onto the
 * int stack.
 */
package unnamed;

public class LabelSettings extends AbstractZoomHandler
{
	final EntityUpdate2 owner;
	String label;
	int index;

	@Override
	void onEventG(PacketBuffer b)
	{
		// The stored index is the read int times one constant, and every use multiplies it by a
		// second constant before calling setString, so a new reader or writer must keep both
		// factors.
		index = b.readInt(-292288759) * -2067008261;
		label = b.readCString(1151010661);
	}

	@Override
	void onEventP(PacketBuffer b)
	{
		index = b.readInt(-659565293) * -2067008261;
		label = b.readCString(741876896);
	}

	LabelSettings(EntityUpdate2 owner)
	{
		try
		{
			this.owner = owner;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "apd.<init>(" + ')');
		}
	}

	@Override
	void handlePacket(ParamTable2 table, int dummy)
	{
		try
		{
			table.setString(this.index * -1244662221, this.label, 2105397081);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "apd.n(" + ')');
		}
	}

	@Override
	void onEventJ(PacketBuffer b)
	{
		index = b.readInt(-1615076484) * -2067008261;
		label = b.readCString(1804031012);
	}

	@Override
	void writePacket(ParamTable2 table)
	{
		table.setString(this.index * -1244662221, this.label, 2105397081);
	}

	@Override
	void onEventB(PacketBuffer b)
	{
		index = b.readInt(-1933853180) * -2067008261;
		label = b.readCString(1181618117);
	}

	@Override
	void readPacket(ParamTable2 table)
	{
		table.setString(this.index * -1244662221, this.label, 2105397081);
	}

	@Override
	void onEventT(PacketBuffer buffer, int dummy)
	{
		try
		{
			this.index = buffer.readInt(265704808) * -2067008261;
			this.label = buffer.readCString(-19260987);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "apd.t(" + ')');
		}
	}

	static final void pushCurrentBaseValue(ScriptContext2 context, int dummy)
	{
		try
		{
			// The stack pointer is advanced first, and the value is written to the slot just below
			// it, which is the new top. The renderer must be a MobActor, or the cast fails and the
			// ClassCastException is rewrapped.
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ((MobActor) context.renderer).current.baseValue * 284752095;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "apd.avi(" + ')');
		}
	}
}
