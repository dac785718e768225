/*
 * Acts as a MappedCache over the given Map in which every element, placeholder, storage and
 * fallback class is ComponentDecoder. createElement and createPlaceholder both build a
 * ComponentDecoder from the id and this cache, ignoring the ItemList. A static helper builds a
 * randomised transform matrix.
 */
package unnamed;

import java.util.Map;

public class ParticleFactory extends MappedCache {
	ParticleFactory(Map map) {
		super(map);
		try {
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "aga.<init>(" + ')');
		}
	}

	@Override
	public Class getElementClass(short dummy) {
		try {
			return ComponentDecoder.class;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "aga.e(" + ')');
		}
	}

	@Override
	public Codec createElement(int id, ItemList list, int dummy) {
		try {
			return new ComponentDecoder(id, this);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "aga.k(" + ')');
		}
	}

	@Override
	public Codec createPlaceholder(int id, ItemList list) {
		return new ComponentDecoder(id, this);
	}

	@Override
	public Class getPlaceholderClass()  {
		return ComponentDecoder.class;
	}

	@Override
	public Class getStorageClass()  {
		return ComponentDecoder.class;
	}

	@Override
	public Class getFallbackClass()  {
		return ComponentDecoder.class;
	}

	public static Matrix43 createRandomRotation(byte dummy) {
		try {
			Matrix43 matrix = new Matrix43();
			// The first rotation is about the Y axis by a random angle in [0, 2π).
			matrix.setRotation(0.0F, 1.0F, 0.0F, (float) (Math.random() * 3.141592653589793D * 2.0D));
			// The X translation is (0.5 + 0.5r) * 256 - 128, which falls in [0, 128). For example,
			// r = 0.5 gives 0.75*256-128 = 64.
			matrix.translate((float) (0.5D + 0.5D * Math.random()) * 256.0F - 128.0F, 0.0F, 0.0F);
			// A second, independent random Y-axis angle is then applied through rotateB after the
			// translation.
			matrix.rotateB(0.0F, 1.0F, 0.0F, (float) (Math.random() * 3.141592653589793D * 2.0D));
			return matrix;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "aga.n(" + ')');
		}
	}
}
