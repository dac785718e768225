/*
 * Finds IdEntity objects by the int from getId, either by scanning an array or through a per-class
 * map built once from an enum's constants. enumCache maps each Class to its id map. The three
 * lookup variants share one body and hold the cache's monitor for both the build and the read. The
 * maxIdByteCount variants give how many bytes a bitset needs to cover the largest id.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EnumUtil {

	/**
	 * Maps a Class to a Map from boxed id to constant; it is filled lazily and guarded by
	 * synchronizing on this map.
	 */
	static Map enumCache;
	public static int cachedOffset;
	public static String lastText;

	static {
		enumCache = new HashMap();
	}

	/**
	 * Starts at -1 so an empty iterable yields (-1 + 8) / 8 = 0. A largest id of 15 gives (15 + 8)
	 * / 8 = 2 bytes, one bit per id 0..15, and 16 gives 3.
	 */
	static int maxIdByteCount(Iterable entries) {
		int maxId = -1;
		for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
			IdEntity entry = (IdEntity) iterator.next();
			if (entry.getId() > maxId) {
				maxId = entry.getId();
			}
		}

		return (maxId + 8) / 8;
	}

	static int maxIdByteCountA(Iterable entries) {
		int maxId = -1;
		for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
			IdEntity entry = (IdEntity) iterator.next();
			if (entry.getId() > maxId) {
				maxId = entry.getId();
			}
		}

		return (maxId + 8) / 8;
	}

	static int maxIdByteCountC(Iterable entries) {
		int maxId = -1;
		for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
			IdEntity entry = (IdEntity) iterator.next();
			if (entry.getId() > maxId) {
				maxId = entry.getId();
			}
		}

		return (maxId + 8) / 8;
	}

	static int maxIdByteCountH(Iterable entries) {
		int maxId = -1;
		for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
			IdEntity entry = (IdEntity) iterator.next();
			if (entry.getId() > maxId) {
				maxId = entry.getId();
			}
		}

		return (maxId + 8) / 8;
	}

	static int maxIdByteCountS(Iterable entries) {
		int maxId = -1;
		for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
			IdEntity entry = (IdEntity) iterator.next();
			if (entry.getId() > maxId) {
				maxId = entry.getId();
			}
		}

		return (maxId + 8) / 8;
	}

	/**
	 * Always throws, because the catch never sees the Error.
	 */
	EnumUtil() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "yu.<init>(" + ')');
		}
	}

	/**
	 * Builds the map on the first request for a type and reuses it afterwards. When two constants
	 * share an id, the later one wins because put overwrites. An unknown id returns null. A
	 * non-enum type makes getEnumConstants return null, and the loop then throws.
	 */
	public static IdEntity getEnumById(Class<?> type, int id) {
		synchronized (enumCache) {
			Map byId = (Map) enumCache.get(type);
			if (byId == null) {
				byId = new HashMap();
				IdEntity[] constants = (IdEntity[]) type.getEnumConstants();

				for (int i = 0; i < constants.length; ++i) {
					IdEntity constant = constants[i];
					byId.put(constant.getId(), constant);
				}

				enumCache.put(type, byId);
			}

			return (IdEntity) byId.get(id);
		}
	}

	public static IdEntity findEnumById(Class<?> type, int id) {
		synchronized (enumCache) {
			Map byId = (Map) enumCache.get(type);
			if (byId == null) {
				byId = new HashMap();
				IdEntity[] constants = (IdEntity[]) type.getEnumConstants();

				for (int i = 0; i < constants.length; ++i) {
					IdEntity constant = constants[i];
					byId.put(constant.getId(), constant);
				}

				enumCache.put(type, byId);
			}

			return (IdEntity) byId.get(id);
		}
	}

	public static IdEntity lookupEnumById(Class<?> type, int id) {
		synchronized (enumCache) {
			Map byId = (Map) enumCache.get(type);
			if (byId == null) {
				byId = new HashMap();
				IdEntity[] constants = (IdEntity[]) type.getEnumConstants();

				for (int i = 0; i < constants.length; ++i) {
					IdEntity constant = constants[i];
					byId.put(constant.getId(), constant);
				}

				enumCache.put(type, byId);
			}

			return (IdEntity) byId.get(id);
		}
	}

	/**
	 * A linear scan that returns the first match, or null if none matches.
	 */
	public static IdEntity findInArray(IdEntity[] entries, int id) {
		for (int i = 0; i < entries.length; ++i) {
			IdEntity entry = entries[i];
			if (id == entry.getId()) {
				return entry;
			}
		}

		return null;
	}

	public static IdEntity findInArrayCopy(IdEntity[] entries, int id) {
		for (int i = 0; i < entries.length; ++i) {
			IdEntity entry = entries[i];
			if (id == entry.getId()) {
				return entry;
			}
		}

		return null;
	}

}
