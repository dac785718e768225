package unnamed;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Hashtable;

/**
 * Static helpers for the cache directory and a set of script operations. It is never instantiated.
 */
public class CacheDirectory
{

	static boolean initialised = false;
	/**
	 * The cache directory that the files will be written to.
	 */
	static File directory;	
	/**
	 * Caches the currently used files references.
	 */
	static Hashtable fileCache = new Hashtable(16);
	public static ConfigRef clientContext;

	/**
	 * Always throws. The Error is not a RuntimeException, so the catch never wraps it.
	 */
	CacheDirectory() throws Throwable
	{
		try
		{
			throw new Error();
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rb.<init>(" + ')');
		}
	}

	/**
	 * Sets the cache directory. PLEASE NOTE - This must be set before the cache can be read or written to.
	 * 
	 * @param cacheDir   the cache directory.
	 */
	static void setCacheDirectory(File cacheDir)
	{ 
		directory = cacheDir;
		if (!directory.exists())
		{
			throw new RuntimeException("");
		}
		initialised = true;
	}
	
	/**
	 * Sets the cache directory. PLEASE NOTE - This must be set before the cache can be read or written to.
	 * 
	 * @param cacheDir   the cache directory.
	 */
	static void setBaseDirectory(File cacheDir)
	{
		directory = cacheDir;
		if (!directory.exists())
		{
			throw new RuntimeException("");
		}
		initialised = true;
	}

	/**
	 * Returns the cache directory path.
	 * 
	 * @return the directoryPath  the cache directory path.
	 */
	public static String getDirectoryPath()
	{
		return directory.getAbsolutePath();
	}

	/**
	 * Opens the cache file for reading or writing.
	 * 
	 * @param name   filename to open
	 * @return the cache file reference.
	 */
	public static File openCacheFile(String name)
	{
		if ( initialised )
		{
			File cacheFile;
			cacheFile = (File) fileCache.get(name);
			if (cacheFile != null)
			{
				return cacheFile;
			}
			
			cacheFile = new File(directory, name);
			RandomAccessFile rfile = null;
			try
			{
				if (new File(cacheFile.getParent()).exists())
				{
					rfile = new RandomAccessFile(cacheFile, "rw");
					int read = rfile.read();
					rfile.seek(0L);
					rfile.write(read);
					rfile.seek(0L);
					rfile.close();
					rfile = null;
					fileCache.put(name, cacheFile);
					return cacheFile;
				}
				else
				{
					throw new RuntimeException("");
				}
			}
			catch (Exception e)
			{
				try
				{
					// Closes the handle if the failure came after opening. A close failure is
					// ignored so that the RuntimeException below is still thrown.
					if (rfile != null)
					{
						rfile.close();
						rfile = null;
					}
				}
				catch (Exception e2)
				{
					rfile = null;
				}
				throw new RuntimeException();
			}
		}
		else
		{
			throw new RuntimeException(""); 
		}
	}

	static final void runLinkOp(ScriptContext2 script, int dummy)
	{
		try
		{
			script.intSp -= 1239022665;
			// The top 16 bits of the popped value select the group.
			int item = script.intStack[script.intSp * 717927929];
			ComponentScriptOps.runComponentOp(
					ItemLoader.lookup(item, (byte) 42),
					ModelRef.contexts[item >> 16],
					script,
					(byte) -46
					);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rb.li(" + ')');
		}
	}

	static final void pushItemCount(ScriptContext2 script, byte dummy)
	{
		try
		{
			// The secondary loader is used only while the script is active.
			SceneObjectDef object = (!script.active ? script.primaryLoader : script.secondaryLoader)
					.entry;
			script.intSp += 1239022665;
			script.intStack[script.intSp * 717927929 - 1] = object.modelZoom * 2135116593;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rb.qo(" + ')');
		}
	}
	
	static final void resetStreamState(ScriptContext2 script, int dummy)
	{
		try
		{
			OnOffState.sendRequest(413635197);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rb.yt(" + ')');
		}
	}

	public static final void sendNamedRequest(String name, int code, int dummy)
	{
		try
		{
			BufferedStreamWriter server = ModelData3.getActiveWorld((byte) 25);
			PooledRequest boutRequest = PooledRequest.createWithCache(Category2.kind74, server.sink,
					-2004259544
					);
			// The length byte goes first, then the string, then the int. The reader must consume
			// them in this order.
			boutRequest.nodeCache.writeByte(ScriptOps.lengthPlusOne(name,
					-1143161441
					) + 1,
					(byte) 20
					);
			boutRequest.nodeCache.writeCStringChecked(name,
					-1936289654
					);
			boutRequest.nodeCache.writeInt(code,
					-1623238539
					);
			server.transferNode(boutRequest,
					374788882
					);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rb.mk(" + ')');
		}
	}

	static final void applyTextValue(SceneObjectDef object, ScriptContext context, ScriptContext2 script, int dummy)
	{
		try
		{
			script.objSp -= 1600226731;
			String value = (String) script.objStack[script.objSp * -520794877];
			int[] args = PlayerState.readIntArray(value, script, (short) 520);
			// A non-null result means the trailing 'Y' marker was matched and its array was
			// popped, so the marker is cut off. If the count was zero or less, the result is null
			// and the 'Y' stays in the value.
			if ( null != args )
			{
				value = value.substring(0, value.length() - 1);
			}

			object.eventArgs = WidgetEffect.popArgs(value, script, (byte) -1);
			object.hooksSet = true;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rb.ms(" + ')');
		}
	}

	public static int getNpcSlotIndex(int itemId, byte dummy)
	{
		try
		{
			ItemInfo itemInfo = (ItemInfo) ConfigCache.table
					.lookup(itemId);
			if (itemInfo == null)
			{
				return -1;
			}
			
			// Returns -1 if there is no entry or if its next link is the queue sentinel.
			return ConfigCache.nodeList.head == itemInfo.next ? -1
					: 1394353867
							* ((ItemInfo) itemInfo.next).revision;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rb.h(" + ')');
		}
	}

}
