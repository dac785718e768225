/*
 * Stores tile values as given, narrowing ints to byte or short.
 */
package unnamed;

public class TileData {
	short shortField;
	byte sizeX;
	byte byteField;
	int offset;
	byte level;
	int[] indexes;
	byte[] data;

	TileData(int sizeX, int rolloffProfile, int topReflectance, int edgeTaper, int rolloffGain, int[] reflectMap,
			byte[] tileFootprint) {
		// Narrowing wraps values out of range: a sizeX of 200 is stored as -56, and the same holds
		// for the other byte and short fields.
		this.sizeX = (byte) sizeX;
		this.byteField = (byte) rolloffProfile;
		this.offset = topReflectance;
		this.shortField = (short) edgeTaper;
		this.level = (byte) rolloffGain;
		// Both arrays are kept by reference, so later changes made by the caller show through
		// here.
		this.indexes = reflectMap;
		this.data = tileFootprint;
	}
}
