/*
 * Two separate jobs share this class. As a handler, it decodes one unsigned 16-bit value from a
 * PacketBuffer and passes it to ParamTable2.removeAt. The static searchNames scans the font
 * registry for active templates whose joined text contains a query, ignoring case. It stores the
 * matching indices in ClientConstants.paletteShorts and their count in LocTemplate.cacheCounter,
 * then hands the names and indices to TileGrid2.sortPairs.
 */
package unnamed;

public class SearchEntry extends AbstractZoomHandler {

	final EntityUpdate2 owner;

	int value;

	static ModelDataLoader sharedCodec;

	@Override
	void onEventG(PacketBuffer buffer) {
		// The value is kept scaled, and removeAt receives it multiplied back.
		this.value = buffer.readUnsignedShort(-990497805) * -177864607;
	}

	@Override
	void onEventT(PacketBuffer buffer, int guard) {
		try {
			this.value = buffer.readUnsignedShort(-2061127587) * -177864607;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "api.t(" + ')');
		}
	}

	@Override
	void handlePacket(ParamTable2 table, int guard) {
		try {
			table.removeAt(this.value * 1847370657, (byte) 24);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "api.n(" + ')');
		}
	}

	@Override
	void onEventP(PacketBuffer buffer) {
		this.value = buffer.readUnsignedShort(-1884852750) * -177864607;
	}

	@Override
	void onEventJ(PacketBuffer buffer) {
		this.value = buffer.readUnsignedShort(-1277898096) * -177864607;
	}

	@Override
	void readPacket(ParamTable2 table) {
		table.removeAt(this.value * 1847370657, (byte) 22);
	}

	@Override
	void onEventB(PacketBuffer buffer) {
		this.value = buffer.readUnsignedShort(-1304527022) * -177864607;
	}

	@Override
	void writePacket(ParamTable2 table) {
		table.removeAt(this.value * 1847370657, (byte) -97);
	}

	SearchEntry(EntityUpdate2 owner) {
		try {
			this.owner = owner;
			this.value = 177864607;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "api.<init>(" + ')');
		}
	}

	public static void searchNames(String query, boolean secondary, int guard) {
		try {
			// Lower-casing both the query and each candidate makes the match ignore case.
			// sharedCount is reset on every call, even when the cached result is reused.
			String lowered = query.toLowerCase();
			ModelTransform.sharedCount = 0;
			// Same query on unchanged data: keep the previous results.
			if (-1395996705 * client.searchDataVersion == 1920054043 * client.lastSearchVersion && secondary == client.lastSearchSecondary && lowered.equals(CacheDefaults.lastSearchQuery)) {
				return;
			}
			// Recording the query, data version and secondary flag before the scan lets the next
			// identical call take the early return above.
			CacheDefaults.lastSearchQuery = lowered;
			client.lastSearchVersion = -856586611 * client.searchDataVersion;
			client.lastSearchSecondary = secondary;
			short[] matches = new short[16];
			int matchCount = 0;
			// Secondary templates start at index 32768 and primary ones at 0. The scan runs from
			// start to start plus that group's count; for example, 3 secondary templates means
			// indices 32768 to 32770.
			int start = secondary ? 32768 : 0;
			int end = (secondary ? 1435618427 * ConnectionConfig.fontRegistry.secondaryCount : -1103690081 * ConnectionConfig.fontRegistry.primaryCount) + start;
			for (int index = start; index < end; ++index) {
				TextTemplate template = ConnectionConfig.fontRegistry.get(index, (byte) -35);
				if (template.active && template.joinSegmentsChecked(-1332021716).toLowerCase().indexOf(lowered) != -1) {
					// More than 50 matches: drop the results altogether.
					if (matchCount >= 50) {
						// The cached query, version and flag were already recorded, so repeating
						// this search returns early and leaves paletteShorts null.
						LocTemplate.cacheCounter = 1211704533;
						ClientConstants.paletteShorts = null;
						return;
					}
					// The array starts at 16 slots and doubles when full, from 16 to 32 to 64,
					// copying the matches found so far. The 50-match cap stops growth at 64.
					if (matchCount >= matches.length) {
						short[] grown = new short[2 * matches.length];
						for (int copyIndex = 0; copyIndex < matchCount; ++copyIndex) {
							grown[copyIndex] = matches[copyIndex];
						}
						matches = grown;
					}
					matches[matchCount++] = (short) index;
				}
			}
			ClientConstants.paletteShorts = matches;
			LocTemplate.cacheCounter = -1211704533 * matchCount;
			// names[i] is the text of the template at matches[i]; this pairing is what sortPairs
			// receives.
			String[] names = new String[939068291 * LocTemplate.cacheCounter];
			for (int nameIndex = 0; nameIndex < 939068291 * LocTemplate.cacheCounter; ++nameIndex) {
				names[nameIndex] = ConnectionConfig.fontRegistry.get(matches[nameIndex], (byte) -80).joinSegmentsChecked(1697599894);
			}
			TileGrid2.sortPairs(names, ClientConstants.paletteShorts, 761050906);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "api.mn(" + ')');
		}
	}

}
