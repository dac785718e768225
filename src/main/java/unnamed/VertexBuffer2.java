/*
 * Holds vertex coordinate, texture-coordinate and normal arrays plus index data, ids and three
 * scalar fields; the constructor leaves all of them at null or zero.
 */
package unnamed;

public class VertexBuffer2
{
	int[] indexData;
	short[] xs;
	short[] ys;
	short[] zs;
	short[] us;
	short[] vs;
	short[] normals;
	int[] ids;
	byte mode;
	short count;
	short stride;

	VertexBuffer2()
	{
		try
		{
			;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "ap.<init>(" + ')');
		}
	}
}
