/*
 * Contract giving a float minimum and maximum and scaling a byte to float.
 */
package unnamed;

public interface FloatSource {
	float getMinimum();

	float scale(byte b);

	float getMaximum();
}
