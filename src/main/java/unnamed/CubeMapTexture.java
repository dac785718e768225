/*
 * Builds a six-face texture from int pixel arrays and exposes it through the Texture2 interface.
 * The constructor converts every pixel in place, makes the texture current in its context, then
 * uploads each face. Uploads go either through uploadIntMips or through one glTexImage2Di call at
 * level 0. Every interface method forwards to Texture3: the filter setters go to setFilter, the
 * bind variants to bind, and destroy and dispose both to destroy.
 */
package unnamed;

import jaggl.OpenGL;

public class CubeMapTexture extends Texture3 implements Texture2 {
	static final int CUBE_MAP_TARGET = 34069;

	@Override
	public void setFilterMode(PixelRect mode) {
		super.setFilter(mode);
	}

	@Override
	public void bind() {
		super.bind();
	}

	CubeMapTexture(GlContext2 ctx, int size, boolean dataUpload, int[][] pixelData) {
		// size * size * 6 is the pixel total of six size-by-size faces, so a size of 64 gives
		// 24576.
		super(ctx, 34067, AttachmentPoint.COLOR, Dimension2.HUGE, size * size * 6, dataUpload);

		// swap the red and blue channels of every pixel
		for (int i = 0; i < 6; ++i) {
			for (int j = 0; j < pixelData[i].length; ++j) {
				int pixel = pixelData[i][j];
				// Keeps the top and second-lowest bytes and exchanges the other two, so 0x11223344
				// becomes 0x11443322. The caller's arrays are changed in place, and pixelData must
				// hold at least six rows.
				pixelData[i][j] = ~0xFF00FF & pixel | (pixel & 0xFF) << 16 | pixel >> 16 & 0xFF;
			}
		}

		context.useTexture(this);
		if (dataUpload) {
			for (int i = 0; i < 6; i++) {
				// Face targets are consecutive, so 34069 + i walks the six faces in order,
				// starting from the value of CUBE_MAP_TARGET.
				uploadIntMips(34069 + i, size, size, pixelData[i]);
			}
		} else {
			for (int i = 0; i < 6; ++i) {
				OpenGL.glTexImage2Di(34069 + i, 0, GlContext2.internalFormat(format, layout), size, size, 0, GlContext2.pixelFormat(format), context.intPixelType,
						pixelData[i], 0);
			}
		}
	}

	@Override
	public void destroy() {
		super.destroy();
	}

	@Override
	public void dispose() {
		super.destroy();
	}

	@Override
	public void setFilterType(PixelRect mode) {
		super.setFilter(mode);
	}

	@Override
	public void bindTexture() {
		super.bind();
	}

	@Override
	public void setFilter(PixelRect mode) {
		super.setFilter(mode);
	}

	@Override
	public void applyFilter(PixelRect mode) {
		super.setFilter(mode);
	}

	@Override
	public void bindToUnit() {
		super.bind();
	}

}
