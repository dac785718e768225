/*
 * Reads the OS name, architecture and version from system properties once, at class load,
 * lowercases them, and joins them into platformDescription. Static script helpers act on a
 * ScriptContext2 and on SceneObjectDef flags, and readOptionalPacket schedules a timer from a
 * BitBuffer.
 */
package unnamed;

import java.io.File;

public class SystemInfo
{

	public final static String osName;
	public final static String osArch;
	public final static String platformDescription;
	static final String osVersion;

	static
	{
		String vendor = "Unknown";
		try
		{
			// System.getProperty returns null for a missing property, so toLowerCase then throws,
			// and the catch keeps the "Unknown" fallback; the same holds for each property read
			// below.
			vendor = System.getProperty("java.vendor").toLowerCase();
		}
		catch (Exception e)
		{
		}

		vendor.toLowerCase();

		String javaVersion = "Unknown";
		try
		{
			javaVersion = System.getProperty("java.version").toLowerCase();
		}
		catch (Exception e)
		{
		}

		javaVersion.toLowerCase();

		String jvmName = "Unknown";
		try
		{
			jvmName = System.getProperty("os.name").toLowerCase();
		}
		catch (Exception e)
		{
		}

		osName = jvmName.toLowerCase();

		String jvmArch = "Unknown";
		try
		{
			jvmArch = System.getProperty("os.arch").toLowerCase();
		}
		catch (Exception e)
		{
		}

		osArch = jvmArch.toLowerCase();

		String jvmVersion = "Unknown";
		try
		{
			jvmVersion = System.getProperty("os.version").toLowerCase();
		}
		catch (Exception e)
		{
		}

		osVersion = jvmVersion.toLowerCase();

		// With none of the OS properties readable, this gives "unknown (unknown) [unknown]".
		platformDescription = String.format("%s (%s) [%s]", osName, osArch, osVersion);

		String javaUserHome = "~/";
		try
		{
			javaUserHome = System.getProperty("user.home").toLowerCase();
		}
		catch (Exception e)
		{
		}
		
		new File(javaUserHome);
	}

	SystemInfo() throws Throwable
	{
		try
		{
			// Error is not a RuntimeException, so the catch never runs and every construction
			// attempt throws this Error.
			throw new Error();
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "re.<init>(" + ')');
		}
	}

	static final void advanceJump(ScriptContext2 script, byte dummy)
	{
		try
		{
			script.depth -= 464011950;
			long left = script.longStack[683825767 * script.depth];
			long right = script.longStack[1 + script.depth * 683825767];
			// The two longs come from adjacent slots once depth has stepped back; only when the
			// first is at least the second is the extraInts entry at the current stateSeed
			// position, scaled, added to stateSeed.
			if (left >= right)
			{
				script.stateSeed += 1888568287 * script.extraInts[-630179809 * script.stateSeed];
			}
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "re.bz(" + ')');
		}
	}

	static final void setBooleanFlag(SceneObjectDef object, ScriptContext context, ScriptContext2 script, int dummy)
	{
		try
		{
			script.intSp -= 1239022665;
			// Only a value of exactly 1 sets the flag; refresh runs afterwards so it sees the new
			// value.
			object.booleanFlag = script.intStack[717927929 * script.intSp] == 1;
			TextLookup.refresh(object,
					1435904523
					);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "re.ft(" + ')');
		}
	}

	static void readOptionalPacket(BitBuffer buffer, byte dummy)
	{
		try
		{
			boolean present = buffer.readFlag(
					(byte) 100) == 1;
			if (present)
			{
				// Four unsigned bytes are read, first byte most significant: bytes 01 02 03 04
				// give 0x01020304.
				int alarmTimerID = buffer.readUnsignedByteArg(
						-2020452921) << 24
						| buffer.readUnsignedByteArg(
								354230476) << 16
						| buffer.readUnsignedByteArg(
								-163984077) << 8
						| buffer.readUnsignedByteArg(
								-1619495486);
				ModelLoader.recentCache.schedule(846658696245770097L * ThreadUtil.lastSleepTime, alarmTimerID,
						1276862571);
			}
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "re.z(" + ')');
		}
	}
	

	// OverlayRenderer2.showDialog (op 910, popped component id) calls SystemInfo's one
	// (component, group, state, int) op under this name.
	static void openDialog(SceneObjectDef object, ScriptContext context, ScriptContext2 script, int dummy) {
		setBooleanFlag(object, context, script, dummy);
	}

	// The instance LoadingController.opcodeGetValue (op 370) pushes the value of. Which it is is not known
	// (CappedCounter is only the plainest type with getValue(), as ScriptOps9.getSharedInstance for op 1097): the
	// program does not carry it; like hv's default case for an opcode the program does not carry, it does not run.
	static CappedCounter get(int dummy) {
		throw new RuntimeException();
	}
}
