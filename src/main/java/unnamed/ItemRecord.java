/*
 * Holds one record's slot, two counts, a label and an extra value, and hands out each int field as
 * its stored value times a fixed constant kept per field. Static helpers run script steps that
 * read from or write to a ScriptContext2's int and object stacks, and one reports a stream state
 * from CanvasWrapper.
 */
package unnamed;

public class ItemRecord
{

	int slot;
	int countA;
	String label;
	int countB;
	int extra;
	static int cachedValue;
	static TimedRecord timedRecord;
	/** The menu's last entry (MenuActions.processInput, AbstractScene). */
	static TimedRecord stream;
	public static ResourceHandle resourceHandle;

	public int getCountA()
	{
		// getCountAValue, getCountAAlt and getCountAThird compute this same product, so they can
		// be used interchangeably.
		return -531852455 * this.countA;
	}


	public String getLabel(byte dummy)
	{
		try
		{
			// Nothing in this class assigns label, so it stays null until other code sets it.
			return this.label;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rd.t(" + ')');
		}
	}

	public int getCountAValue(byte dummy)
	{
		try
		{
			return -531852455 * this.countA;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rd.n(" + ')');
		}
	}

	public int getCountB()
	{
		// Every countB getter (getCountBValue, Alt, Third, Fourth, Fifth) multiplies by this same
		// constant, so they return identical values.
		return 367135721 * this.countB;
	}

	public int getCountBValue(byte dummy)
	{
		try
		{
			return 367135721 * this.countB;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rd.j(" + ')');
		}
	}

	public int getCountAAlt()
	{
		return -531852455 * this.countA;
	}

	public String getLabelText()
	{
		return this.label;
	}

	public String getLabelAlt()
	{
		return this.label;
	}

	public int getCountBAlt()
	{
		return 367135721 * this.countB;
	}

	public int getSlot(int dummy)
	{
		try
		{
			return -1338874723 * this.slot;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rd.p(" + ')');
		}
	}

	public int getCountAThird()
	{
		return -531852455 * this.countA;
	}

	public int getCountBThird()
	{
		return 367135721 * this.countB;
	}

	public int getCountBFourth()
	{
		return 367135721 * this.countB;
	}


	ItemRecord()
	{
		try
		{
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rd.<init>(" + ')');
		}
	}

	public int getCountBFifth()
	{
		return 367135721 * this.countB;
	}

	public int getExtra(int dummy)
	{
		try
		{
			return -662971469 * this.extra;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rd.g(" + ')');
		}
	}

	public int getExtraAlt()
	{
		return -662971469 * this.extra;
	}

	public static int getStreamState(byte dummy)
	{
		try
		{
			// Passes through whatever state the object held in CanvasWrapper reports, without
			// mapping it.
			return CanvasWrapper.twitchTv.GetStreamState();
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rd.s(" + ')');
		}
	}

	static final void pushItemLabel(ScriptContext2 script, int dummy)
	{
		try
		{
			// Steps the int stack pointer back to reach the record id, then steps the object stack
			// forward and stores the label there, so the id is replaced by a string.
			script.intSp -= 1239022665;
			int id = script.intStack[script.intSp * 717927929];
			script.objSp += 1600226731;
			script.objStack[script.objSp * -520794877 - 1] = StateCounter.sharedPalette
					.getRecord(id, -602629776).getLabel((byte) 37);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rd.zv(" + ')');
		}
	}

	static void pushBooleanPair(ScriptContext2 script, int dummy)
	{
		try
		{
			// Moves back by a different constant than the single-value reads, then reads the slot
			// at intSp and the one after it; each counts as true when nonzero, the lower slot
			// giving the first flag.
			script.intSp -= -1816921966;
			CacheUtil.setFlags(0 != script.intStack[script.intSp * 717927929],
					script.intStack[1 + 717927929 * script.intSp] != 0, 1154088718
					);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rd.x(" + ')');
		}
	}

	static final void pushScaledTime(ScriptContext2 script, int dummy)
	{
		try
		{
			int value = (int) client.elapsedTime;
			script.intSp += 1239022665;
			// The arithmetic shift divides by 8, rounding toward negative infinity: 1000 gives
			// 125, -1 gives -1.
			script.intStack[script.intSp * 717927929 - 1] = value >> 3;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rd.ake(" + ')');
		}
	}

	// set by LoadingController / GameView in the loading stages
	public static FileStore handler;

	// The stream capture's height in pixels, ServerAddress's frame size with
	// ScriptHandlers.counter as its width (read by 1374421313 there and as DisplayArea.height in Visibility.fillRects)
	static int counter;
}
