/*
 * Tracks a position and a channel for one actor and hosts static script steps that read from or
 * write to a ScriptContext2's int and object stacks. Most steps take their inputs from the int
 * stack and store results on it. readIntArray reads an optional counted int array that string
 * arguments can mark with a trailing 'Y', and its result is what applyTextValue checks before it
 * strips that marker.
 */
package unnamed;

public class PlayerState
{

	public int x;
	public int defaultValue;
	public int y;
	public final ActionHandler3 channel;
	public int z;
	public static int lastValue;

	PlayerState(AbstractActor actor)
	{
		try
		{
			this.defaultValue = -567730405;
			// channel is final, so this renderer, built for the given actor, stays the instance's
			// only channel.
			this.channel = new TileRenderer(actor,
					false
					);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rf.<init>(" + ')');
		}
	}

	public static String getNameOrEmpty(TimedRecord record, byte dummy)
	{
		try
		{
			// An empty string, not null, comes back whenever input is locked or the record is
			// absent.
			if (!MenuActions.inputLocked && record != null)
			{
				return record.host;
			}
			
			return "";
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rf.az(" + ')');
		}
	}

	static void compareValues(ScriptContext2 script, int dummy)
	{
		try
		{
			// Reads the two int slots below the pointer: the lower one is the ObjectConfig id, the
			// upper one the value checked with isVarbitInRange. The 1 or 0 result is written over
			// the id slot, and the pointer then steps back once, so the result is left in place of
			// both inputs.
			script.intStack[script.intSp * 717927929 - 2] = ((ObjectConfig) ScriptRegistry.pendingQueue
					.getEntry(script.intStack[script.intSp * 717927929 - 2], 
							542663614)).isVarbitInRange(TaskQueue.activeSession,
									script.intStack[script.intSp * 717927929 - 1], -680799878
									) ? 1
											: 0;
									script.intSp -= 1239022665;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rf.u(" + ')');
		}
	}

	static final int[] readIntArray(String value, ScriptContext2 script, short dummy)
	{
		try
		{
			int[] values = null;
			// A trailing 'Y' means a counted int array is waiting on the stack
			if (value.length() > 0 && value.charAt(value.length() - 1) == 'Y')
			{
				script.intSp -= 1239022665;
				int count = script.intStack[script.intSp * 717927929];
				if (count > 0)
				{
					values = new int[count];
					// Fills from the end: with count 3 the first value read goes to index 2, then
					// 1, then 0, keeping the order in which the values were stored. A count of
					// zero or less still uses up the count slot, and null is returned.
					while (count-- > 0)
					{
						script.intSp -= 1239022665;
						values[count] = script.intStack[script.intSp * 717927929];
					}
				}
			}

			return values;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rf.lc(" + ')');
		}
	}

	static final void pushClientCount(ScriptContext2 script, byte dummy)
	{
		try
		{
			// State 0 gives -2 and state 1 gives -1; any other state gives the friend count.
			if (0 == 1234694097 * client.friendListState)
			{
				script.intSp += 1239022665;
				script.intStack[script.intSp * 717927929 - 1] = -2;
			}
			else if (1234694097 * client.friendListState == 1)
			{
				script.intSp += 1239022665;
				script.intStack[script.intSp * 717927929 - 1] = -1;
			}
			else
			{
				script.intSp += 1239022665;
				script.intStack[script.intSp * 717927929 - 1] = client.friendCount * -1314218023;
			}
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rf.xy(" + ')');
		}
	}

	static final void pushPositionPair(ScriptContext2 script, int dummy)
	{
		try
		{
			script.intSp += 1239022665;
			// Two values are stored in turn: the x sum first, then the y sum, so y ends up on top.
			script.intStack[script.intSp * 717927929 - 1] = ClientFlags.originX
					+ -1004126987 * EntryFactory.count;
			script.intSp += 1239022665;
			script.intStack[script.intSp * 717927929 - 1] = ClientFlags.originY
					+ -1160116407
					* SceneRenderer.cameraHeight;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rf.ahy(" + ')');
		}
	}

	static final void pushDayOffset(ScriptContext2 script, byte dummy)
	{
		try
		{
			long time = Clock.now(2088023378
					);
			script.intSp += 1239022665;
			// Dividing by 86400000 gives whole days; if that quotient is 20000, the stored value
			// is 8255.
			script.intStack[script.intSp * 717927929 - 1] = (int) (time / 86400000L) - 11745;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rf.ark(" + ')');
		}
	}

	public static void resetSelection(int dummy)
	{
		try
		{
			ClockOverlay.loader = null;
			// The stamp is set to a fixed constant, not cleared to zero.
			SceneRenderer.stateStamp = 1291913929;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rf.p(" + ')');
		}
	}

	// Finds an entry by id; the same scan as KeyPair.findById, under the name the packet handler calls.
	static IdEntity lookup(IdEntity[] entities, int id, int dummy) {
		return KeyPair.findById(entities, id, dummy);
	}

	// VarBinder.releaseRenderer's step under this name: resetSelection (same class, same int dummy) drops the
	// minimap image the old renderer made (ClockOverlay.loader) and its stamp, so the next renderer makes it anew.
	static void reset(int dummy) {
		resetSelection(dummy);
	}
}
