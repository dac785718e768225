/*
 * Node pairing an int index array with a byte array, both kept by reference.
 */
package unnamed;

public class RegionData extends LinkedNode {

	byte[] data;

	int[] indices;

	RegionData(int[] indices, byte[] data) {
		this.indices = indices;
		this.data = data;
	}
}
