/*
 * Formats dates through per-language pools of reusable SimpleDateFormat objects and caches
 * TimeZone lookups by id, mostly for Europe/London. The pool map is built lazily, once, under the
 * class lock, with one ConcurrentLinkedQueue for each Language from Language.getAll, and is then
 * published through the volatile formatPools. Each format call polls a formatter, reuses or
 * creates it, sets its pattern and zone, formats, and puts it back. Zone lookups go through
 * timezoneCache under that map's own monitor. The class also carries unrelated script helpers and
 * a noise-grid builder.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class DateFormats {

	/**
	 * HashMap is not thread-safe, so every read and write of this cache in the class happens
	 * inside synchronized(timezoneCache).
	 */
	final static HashMap timezoneCache = new HashMap();

	public static final long	MILLIS_PER_MINUTE	= 60000L;
	public static final long	MILLIS_PER_SECOND	= 1000L;
	/**
	 * Volatile, so that a map fully built under the class lock is visible to threads that read it
	 * in the unlocked outer null check.
	 */
	static volatile Map			formatPools;
	public static ArchiveCache	cacheHolder;
	static {
		// Runs the London zone lookup when the class loads, so timezoneCache already holds that
		// entry before the first format call.
		Calendar.getInstance(cachedZone(
			"Europe/London", (byte) 1));
	}

	static TimeZone getLondonZoneById(int unused) {
		try {
			return cachedZone("Europe/London", (byte) 1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gl.p(" + ')');
		}
	}

	public static String formatLondon(Date date, String pattern, int unused) {
		try {
			return formatWithPool(date, pattern, getLondonZoneById(-273800853),
				Language.DEFAULT, (byte) -90);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gl.t(" + ')');
		}
	}

	static String formatWithPool(Date date, String pattern, TimeZone zone, Language provider, byte unused) {
		try {
			// one pool of reusable formats per language
			if (null == formatPools) {
				synchronized (DateFormats.class) {
					// The check is repeated inside the lock so that two threads that both passed
					// the first null test build the map only once.
					if (null == formatPools) {
						Map pools = new HashMap(7);
						Language[] providers = Language.getAll(94859930);

						for (int index = 0; index < providers.length; ++index) {
							Language each = providers[index];

							pools.put(each, new ConcurrentLinkedQueue());
						}
						formatPools = pools;
					}
				}
			}

			// provider must be one of the languages Language.getAll returned, since only those
			// have a queue in the map.
			ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) formatPools.get(provider);

			// poll removes the formatter from the queue, so no other thread can take it while it
			// is in use; SimpleDateFormat must not be shared between threads at the same time.
			SimpleDateFormat format = (SimpleDateFormat) queue.poll();

			if (null == format) {
				// A new formatter gets the provider's locale. A reused one came from the same
				// provider's queue and so already has that locale, which is why only the pattern
				// is reset.
				format = new SimpleDateFormat(pattern,
					provider.getLocale(-908970920));
			} else {
				format.applyPattern(pattern);
			}

			// The zone is set on every call, because a pooled formatter may still carry another
			// caller's zone.
			format.setTimeZone(zone);
			String result = format.format(date);

			// The formatter goes back only after a successful format. If format throws, that
			// formatter is dropped and a fresh one is built on a later call.
			queue.add(format);
			return result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gl.n(" + ')');
		}
	}

	static TimeZone zoneForName(String id) {
		TimeZone zone;
		synchronized (timezoneCache) {
			TimeZone cached = (TimeZone) timezoneCache.get(id);

			if (null == cached) {
				cached = TimeZone.getTimeZone(id);
				timezoneCache.put(id, cached);
			}

			zone = cached;
		}

		return zone;
	}

	public static String formatLondonDate(Date date, String pattern) {
		return formatWithPool(date, pattern, getLondonZoneById(1471275630), Language.DEFAULT, (byte) -3);
	}

	public static String formatLondonTime(Date date, String pattern) {
		return formatWithPool(date, pattern, getLondonZoneById(1026217937), Language.DEFAULT, (byte) -84);
	}

	// static helpers only
	DateFormats() throws Throwable {
		try {
			// Error is not a RuntimeException, so it passes the catch and reaches the caller
			// unwrapped; every construction attempt fails.
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gl.<init>(" + ')');
		}
	}

	public static String formatLondonStamp(Date date, String pattern) {
		return formatWithPool(date, pattern, getLondonZoneById(1725055000), Language.DEFAULT, (byte) -28);
	}

	/**
	 * Same pooling steps as formatWithPool, but a failure is not wrapped by ErrorWrapper.
	 */
	static String formatInZone(Date date, String pattern, TimeZone zone, Language provider) {
		if (null == formatPools) {
			synchronized (DateFormats.class) {
				if (null == formatPools) {
					Map pools = new HashMap(7);
					Language[] providers = Language.getAll(1114770391);

					for (int index = 0; index < providers.length; ++index) {
						Language each = providers[index];

						pools.put(each, new ConcurrentLinkedQueue());
					}
					formatPools = pools;
				}
			}
		}

		ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) formatPools.get(provider);

		SimpleDateFormat format = (SimpleDateFormat) queue.poll();

		if (null == format) {
			format = new SimpleDateFormat(pattern,
				provider.getLocale(-741815492));
		} else {
			format.applyPattern(pattern);
		}

		format.setTimeZone(zone);
		String result = format.format(date);

		queue.add(format);
		return result;
	}

	static TimeZone getLondonZone() {
		return cachedZone("Europe/London", (byte) 1);
	}

	static TimeZone getLondonTimeZone() {
		return cachedZone("Europe/London", (byte) 1);
	}

	static TimeZone getLondonTz() {
		return cachedZone("Europe/London", (byte) 1);
	}

	static TimeZone zoneForId(String id) {
		TimeZone zone;
		synchronized (timezoneCache) {
			TimeZone cached = (TimeZone) timezoneCache.get(id);

			if (null == cached) {
				cached = TimeZone.getTimeZone(id);
				timezoneCache.put(id, cached);
			}

			zone = cached;
		}

		return zone;
	}

	static TimeZone cachedZone(String id, byte unused) {
		try {
			TimeZone zone;
			synchronized (timezoneCache) {
				TimeZone cached = (TimeZone) timezoneCache.get(id);

				// TimeZone.getTimeZone returns GMT, not null, for an unknown id, and that GMT zone
				// is then cached under the unknown id.
				if (null == cached) {
					cached = TimeZone.getTimeZone(id);
					timezoneCache.put(id, cached);
				}

				zone = cached;
			}

			return zone;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gl.j(" + ')');
		}
	}

	static final void pushNpcIndex(ScriptContext2 context, int unused) {
		try {
			SlotLoader loader = context.active ? context.secondaryLoader : context.primaryLoader;
			SceneObjectDef entry = loader.entry;

			// Pushes the parentId of the entry held by whichever loader context.active selects.
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = entry.parentId * -1027873541;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gl.ps(" + ')');
		}
	}

	static final void setNpcName(SceneObjectDef def, ScriptContext def2,
		ScriptContext2 context, int unused) {
		try {
			String name = (String) context.objStack[(context.objSp -= 1600226731) * -520794877];

			// When PlayerState.readIntArray gives a non-null result, the name loses its last
			// character before WidgetEffect.popArgs builds the arguments from it.
			if (PlayerState.readIntArray(name, context, (short) 520) != null) {
				name = name.substring(0, name.length() - 1);
			}

			def.scriptArgs = WidgetEffect.popArgs(name, context, (byte) -41);
			def.hooksSet = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gl.lr(" + ')');
		}
	}

	public static int[][] createPixelGrid(int width, int height, int ignored, int octaves, int scale, int seed,
		float persistence, boolean tileable, int unused) {
		try {
			// Rows are indexed by y, so the grid is height rows of width values each, and every
			// row is filled by the same generator in order.
			int[][] grid = new int[height][width];
			ShadeMapBuilder generator = new ShadeMapBuilder();

			generator.tileable = tileable;
			generator.octaves = 312094341 * octaves;
			generator.scale = -1077570331 * scale;
			generator.seed = 678079845 * seed;
			// persistence becomes fixed point with 4096 standing for 1.0, so 0.5f turns into 2048
			// before it is stored.
			generator.persistence = -1023698515 * (int) (persistence * 4096.0F);
			generator.init(-1087215923);
			// The scale tables are set for this width and height after init and before any row is
			// filled.
			ShuffleTables.setScaleTablesChecked(width, height, (byte) 74);
			for (int row = 0; row < height; ++row) {
				generator.fillRow(row, grid[row], (byte) -19);
			}

			return grid;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "gl.b(" + ')');
		}
	}
}
