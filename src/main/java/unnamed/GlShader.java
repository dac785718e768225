package unnamed;

import jaggl.OpenGL;

/**
 * A compiled GL shader object of the fixed-function renderer's programs (ShaderProgram3 links
 * them). handle is 0 when the source did not compile.
 */
public class GlShader {
	static final int[] status = new int[1];
	final int handle;

	GlShader(int type, String source) {
		int shader = OpenGL.glCreateShader(type);
		OpenGL.glShaderSource(shader, source);
		OpenGL.glCompileShader(shader);
		// 35713 is GL_COMPILE_STATUS.
		OpenGL.glGetShaderiv(shader, 35713, status, 0);
		if (status[0] == 0) {
			OpenGL.glDeleteShader(shader);
			shader = 0;
		}
		this.handle = shader;
	}
}
