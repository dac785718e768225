/*
 * Uploads a byte array as a one-dimensional OpenGL texture, and lets its wrap mode be switched
 * between repeat and clamp-to-edge.
 */
package unnamed;

import jaggl.OpenGL;

public class ByteTexture extends Texture {

	final int internalFormat;

	void setWrap(boolean var1) {
		ScriptOps5.bindTexture(this);
		OpenGL.glTexParameteri(this.textureTarget, 10242, var1 ? 10497 : 33071);
	}

	ByteTexture(GlRenderer var1, AttachmentPoint var2, Dimension2 var3, int var4, byte[] var5, AttachmentPoint var6) {
		super(var1, 3552, var2, var3, var4, false);
		this.internalFormat = var4;
		ScriptOps5.bindTexture(this);
		// Unpack alignment is dropped to 1 so a byte array of any length is read without row
		// padding, then set back to 4, the GL default, for later uploads.
		OpenGL.glPixelStorei(3317, 1);
		OpenGL.glTexImage1Dub(this.textureTarget, 0, GlRenderer.toInternalFormat(this.format, this.type), this.internalFormat, 0, GlRenderer.toPixelFormat(var6), 5121, var5, 0);
		OpenGL.glPixelStorei(3317, 4);
		this.setSmooth(true);
	}
}
