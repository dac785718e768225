package unnamed;

/**
 * One loading-screen act of a ModelDataLoader group: the archive it shows and two values read
 * after it (a medium and a short). Fields keep the encoded form the readers decode.
 */
public class Act {
	int archiveId;
	int primaryValue;
	int secondaryValue;

	Act(int archiveId, int primaryValue, int secondaryValue) {
		try {
			this.archiveId = archiveId * -1836153603;
			this.primaryValue = primaryValue * 1561127069;
			this.secondaryValue = secondaryValue * -2116880921;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Act.<init>(" + ')');
		}
	}
}
