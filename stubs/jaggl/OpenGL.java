// Stand-in for the maker's native OpenGL binding (jaggl). It draws nothing: it hands out object
// names, keeps the state that the client reads back (shader and program status, uniform
// locations, buffer contents, the model-view matrix) and reports a context that has every
// extension the client checks for. Only the members that the client calls are here.
package jaggl;

import jaclib.memory.heap.NativeHeap;
import jaclib.memory.heap.NativeHeapBuffer;

import java.awt.Canvas;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Object names come from one counter shared by every kind, so a texture, buffer, shader, list or
 * program never gets a name another one has. The shader, program, buffer, binding and framebuffer
 * tables and the current program are static, shared by all instances; only the surface set and the
 * current surface belong to one instance. Each buffer's storage is its own NativeHeap, so
 * addresses from glMapBufferARB and copies in glBufferSubDataARBa touch real memory.
 */
public class OpenGL {
	private static final int GL_COMPILE_STATUS = 35713;
	private static final int GL_LINK_STATUS = 35714;
	private static final int GL_INFO_LOG_LENGTH = 35716;
	private static final int GL_MODELVIEW_MATRIX = 2982;

	private static int nextName = 1;
	private static long nextHandle = 1L;
	/** Shader name -> Shader; program name -> Program. */
	private static final HashMap shaders = new HashMap();
	private static final HashMap programs = new HashMap();
	/** Buffer name -> Buffer; target -> bound buffer name. */
	private static final HashMap buffers = new HashMap();
	private static final HashMap boundBuffers = new HashMap();
	private static final float[] modelView = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
	private static int currentProgram;

	private final HashSet surfaces = new HashSet();
	private long currentSurface;

	static final class Shader {
		String source;
		boolean compiled;
	}

	static final class Program {
		final HashSet attached = new HashSet();
		final HashMap uniforms = new HashMap();
		boolean linked;
		String log = "";
	}

	static final class Buffer {
		NativeHeap heap;
		NativeHeapBuffer storage;
		int size;
	}

	private static synchronized int newName() {
		return nextName++;
	}

	private static synchronized long newHandle() {
		return nextHandle++;
	}

	private static void genNames(int n, int[] names, int offset) {
		for (int i = 0; i < n; i++)
			names[offset + i] = newName();
	}

	// ---- context and surfaces -----------------------------------------------------------------

	/** Creates a context for the canvas with the given colour, depth and stencil bits. */
	public long init(Canvas canvas, int red, int green, int blue, int depth, int stencil, int flags) {
		long handle = newHandle();
		this.surfaces.add(Long.valueOf(handle));
		this.currentSurface = handle;
		return handle;
	}

	public long prepareSurface(Canvas canvas) {
		long handle = newHandle();
		this.surfaces.add(Long.valueOf(handle));
		return handle;
	}

	public void releaseSurface(Canvas canvas, long surface) {
		this.surfaces.remove(Long.valueOf(surface));
		if (this.currentSurface == surface)
			this.currentSurface = 0L;
	}

	/** Makes the surface current; false for a surface that was released or never made. */
	public boolean setSurface(long surface) {
		if (!this.surfaces.contains(Long.valueOf(surface)))
			return false;
		this.currentSurface = surface;
		return true;
	}

	public void surfaceResized(long surface) {
	}

	public void swapBuffers(long surface) {
	}

	// ---- objects ------------------------------------------------------------------------------

	public static void glGenTextures(int n, int[] names, int offset) {
		genNames(n, names, offset);
	}

	public static void glDeleteTextures(int n, int[] names, int offset) {
	}

	public static void glGenRenderbuffersEXT(int n, int[] names, int offset) {
		genNames(n, names, offset);
	}

	public static void glDeleteRenderbuffersEXT(int n, int[] names, int offset) {
	}

	/**
	 * A range of 0 still takes a name and returns it, where GL returns 0 and makes no list.
	 */
	public static synchronized int glGenLists(int range) {
		int first = newName();
		for (int i = 1; i < range; i++)
			newName();
		return first;
	}

	public static synchronized void glGenBuffersARB(int n, int[] names, int offset) {
		for (int i = 0; i < n; i++) {
			int name = newName();
			buffers.put(Integer.valueOf(name), new Buffer());
			names[offset + i] = name;
		}
	}

	/** Frees the buffers' storage; a deleted name that is bound reads as no buffer. */
	public static synchronized void glDeleteBuffersARB(int n, int[] names, int offset) {
		for (int i = 0; i < n; i++) {
			Buffer buffer = (Buffer) buffers.remove(Integer.valueOf(names[offset + i]));
			if (buffer != null && buffer.heap != null)
				buffer.heap.p();
		}
	}

	public static synchronized void glBindBufferARB(int target, int buffer) {
		boundBuffers.put(Integer.valueOf(target), Integer.valueOf(buffer));
	}

	private static Buffer bound(int target) {
		Object name = boundBuffers.get(Integer.valueOf(target));
		return name == null ? null : (Buffer) buffers.get(name);
	}

	/** Gives the bound buffer size bytes of zeroed storage (the client passes no data here). */
	public static synchronized void glBufferDataARBub(int target, int size, byte[] data, int offset, int usage) {
		Buffer buffer = bound(target);
		if (buffer == null)
			return;
		if (buffer.heap != null)
			buffer.heap.p();
		buffer.heap = new NativeHeap(Math.max(8, size));
		buffer.storage = buffer.heap.allocate(size, true);
		buffer.size = size;
	}

	/** Copies size bytes from the client address into the bound buffer at offset. */
	public static synchronized void glBufferSubDataARBa(int target, int offset, int size, long source) {
		Buffer buffer = bound(target);
		if (buffer == null || buffer.storage == null || offset < 0 || offset + size > buffer.size)
			return;
		buffer.heap.copy(buffer.storage.n() + offset, source, size);
	}

	/** The address of the bound buffer's storage, or 0 when it has none. */
	public static synchronized long glMapBufferARB(int target, int access) {
		Buffer buffer = bound(target);
		return buffer == null || buffer.storage == null ? 0L : buffer.storage.n();
	}

	public static synchronized boolean glUnmapBufferARB(int target) {
		Buffer buffer = bound(target);
		return buffer != null && buffer.storage != null;
	}

	// ---- shaders and programs -----------------------------------------------------------------

	public static synchronized int glCreateShader(int type) {
		int name = newName();
		shaders.put(Integer.valueOf(name), new Shader());
		return name;
	}

	public static synchronized void glShaderSource(int shader, String source) {
		Shader s = (Shader) shaders.get(Integer.valueOf(shader));
		if (s != null)
			s.source = source;
	}

	/** A shader compiles when it has a source that is not blank. */
	public static synchronized void glCompileShader(int shader) {
		Shader s = (Shader) shaders.get(Integer.valueOf(shader));
		if (s != null)
			s.compiled = s.source != null && s.source.trim().length() > 0;
	}

	/**
	 * The shader goes at once even while it is attached, where GL defers deletion until it is
	 * detached. A program that keeps it then fails to link here with a not-compiled log.
	 */
	public static synchronized void glDeleteShader(int shader) {
		shaders.remove(Integer.valueOf(shader));
	}

	public static synchronized void glGetShaderiv(int shader, int pname, int[] params, int offset) {
		Shader s = (Shader) shaders.get(Integer.valueOf(shader));
		if (pname == GL_COMPILE_STATUS)
			params[offset] = s != null && s.compiled ? 1 : 0;
		else if (pname == GL_INFO_LOG_LENGTH)
			params[offset] = 0;
	}

	public static synchronized int glCreateProgram() {
		int name = newName();
		programs.put(Integer.valueOf(name), new Program());
		return name;
	}

	public static synchronized void glAttachShader(int program, int shader) {
		Program p = (Program) programs.get(Integer.valueOf(program));
		if (p != null)
			p.attached.add(Integer.valueOf(shader));
	}

	public static synchronized void glDetachShader(int program, int shader) {
		Program p = (Program) programs.get(Integer.valueOf(program));
		if (p != null)
			p.attached.remove(Integer.valueOf(shader));
	}

	/** A program links when it has shaders attached and every one of them compiled. */
	public static synchronized void glLinkProgram(int program) {
		Program p = (Program) programs.get(Integer.valueOf(program));
		if (p == null)
			return;
		p.linked = !p.attached.isEmpty();
		p.log = p.linked ? "" : "no shaders attached";
		for (Iterator it = p.attached.iterator(); it.hasNext();) {
			Object name = it.next();
			Shader s = (Shader) shaders.get(name);
			if (s == null || !s.compiled) {
				p.linked = false;
				p.log = "shader " + name + " is not compiled";
			}
		}
		p.uniforms.clear();
	}

	/**
	 * Clearing currentProgram differs from GL, which keeps a deleted program in use and still
	 * reports it as the current program until another is bound.
	 */
	public static synchronized void glDeleteProgram(int program) {
		programs.remove(Integer.valueOf(program));
		if (currentProgram == program)
			currentProgram = 0;
	}

	public static synchronized void glGetProgramiv(int program, int pname, int[] params, int offset) {
		Program p = (Program) programs.get(Integer.valueOf(program));
		if (pname == GL_LINK_STATUS)
			params[offset] = p != null && p.linked ? 1 : 0;
		else if (pname == GL_INFO_LOG_LENGTH)
			params[offset] = p == null || p.log.length() == 0 ? 0 : p.log.length() + 1;
	}

	/** Writes at most bufSize - 1 bytes of the link log and a terminating zero. */
	public static synchronized void glGetProgramInfoLog(int program, int bufSize, int[] length, int lengthOffset,
			byte[] log, int logOffset) {
		Program p = (Program) programs.get(Integer.valueOf(program));
		byte[] text = p == null ? new byte[0] : p.log.getBytes();
		int n = Math.max(0, Math.min(text.length, bufSize - 1));
		System.arraycopy(text, 0, log, logOffset, n);
		if (bufSize > 0)
			log[logOffset + n] = 0;
		if (length != null)
			length[lengthOffset] = n;
	}

	public static synchronized void glUseProgram(int program) {
		currentProgram = program;
	}

	/** The same location for the same name until the program is linked again; -1 for no program. */
	public static synchronized int glGetUniformLocation(int program, String name) {
		Program p = (Program) programs.get(Integer.valueOf(program));
		if (p == null || !p.linked || name == null)
			return -1;
		// Any name gets the next location in order of asking (0, 1, 2, …), where GL gives -1 for a
		// name that is not an active uniform of the program.
		Integer location = (Integer) p.uniforms.get(name);
		if (location == null) {
			location = Integer.valueOf(p.uniforms.size());
			p.uniforms.put(name, location);
		}
		return location.intValue();
	}

	public static void glUniform1f(int location, float x) {
	}

	public static void glUniform1i(int location, int x) {
	}

	public static void glUniform2f(int location, float x, float y) {
	}

	public static void glUniform3f(int location, float x, float y, float z) {
	}

	public static void glUniform4f(int location, float x, float y, float z, float w) {
	}

	public static void glUniform2fv(int location, int count, float[] value, int offset) {
	}

	public static void glUniform3fv(int location, int count, float[] value, int offset) {
	}

	public static void glUniform4fv(int location, int count, float[] value, int offset) {
	}

	// ---- state and drawing --------------------------------------------------------------------

	/** GL_VENDOR and GL_RENDERER name the stand-in; GL_EXTENSIONS lists every extension it reports. */
	public static String glGetString(int name) {
		if (name == 7936 || name == 7937)
			return "stand-in";
		if (name == 7939)
			return "GL_ARB_vertex_buffer_object GL_ARB_multitexture GL_ARB_texture_float GL_EXT_texture3D "
					+ "GL_ARB_texture_cube_map GL_ARB_texture_non_power_of_two GL_EXT_framebuffer_object "
					+ "GL_ARB_vertex_program GL_ARB_fragment_program GL_ARB_shader_objects GL_ARB_texture_rectangle "
					+ "GL_EXT_framebuffer_multisample GL_EXT_framebuffer_blit";
		// GL_VERSION and every other name give null here, where a real context returns its version
		// string.
		return null;
	}

	/** GL_MAX_TEXTURE_UNITS is 4; other values read back as 0. */
	public static void glGetIntegerv(int pname, int[] params, int offset) {
		// 34018 GL_MAX_TEXTURE_UNITS, 35725 GL_CURRENT_PROGRAM.
		params[offset] = pname == 34018 ? 4 : pname == 35725 ? currentProgram : 0;
	}

	/**
	 * Always the identity, because the matrix calls below change nothing. In GL the returned
	 * matrix follows the model-view stack.
	 */
	public static void glGetFloatv(int pname, float[] params, int offset) {
		if (pname == GL_MODELVIEW_MATRIX)
			System.arraycopy(modelView, 0, params, offset, 16);
	}

	public static void glEnable(int cap) {
	}

	public static void glDisable(int cap) {
	}

	public static void glActiveTexture(int texture) {
	}

	public static void glBindTexture(int target, int texture) {
	}

	public static void glTexParameteri(int target, int pname, int param) {
	}

	public static void glPixelStorei(int pname, int param) {
	}

	public static void glGenerateMipmapEXT(int target) {
	}

	public static void glTexImage1Dub(int target, int level, int internalFormat, int width, int border, int format,
			int type, byte[] pixels, int offset) {
	}

	public static void glTexImage2Dub(int target, int level, int internalFormat, int width, int height, int border,
			int format, int type, byte[] pixels, int offset) {
	}

	public static void glTexImage2Di(int target, int level, int internalFormat, int width, int height, int border,
			int format, int type, int[] pixels, int offset) {
	}

	public static void glTexSubImage2Dub(int target, int level, int x, int y, int width, int height, int format,
			int type, byte[] pixels, int offset) {
	}

	public static void glTexImage2Df(int target, int level, int internalFormat, int width, int height, int border,
			int format, int type, float[] pixels, int offset) {
	}

	public static void glTexImage3Dub(int target, int level, int internalFormat, int width, int height, int depth,
			int border, int format, int type, byte[] pixels, int offset) {
	}

	public static void glBindRenderbufferEXT(int target, int renderbuffer) {
	}

	public static void glRenderbufferStorageEXT(int target, int internalFormat, int width, int height) {
	}

	public static void glRenderbufferStorageMultisampleEXT(int target, int samples, int internalFormat, int width,
			int height) {
	}

	public static void glFramebufferRenderbufferEXT(int target, int attachment, int renderbufferTarget,
			int renderbuffer) {
		attach(attachment, renderbuffer);
	}

	public static void glFramebufferTexture2DEXT(int target, int attachment, int textureTarget, int texture,
			int level) {
		attach(attachment, texture);
	}

	// ---- framebuffer objects: the attachments of each one, so that completeness can be told ----

	private static final HashMap framebuffers = new HashMap();
	private static int boundFramebuffer;

	public static synchronized void glGenFramebuffersEXT(int n, int[] names, int offset) {
		genNames(n, names, offset);
		for (int i = 0; i < n; i++)
			framebuffers.put(Integer.valueOf(names[offset + i]), new HashMap());
	}

	public static synchronized void glDeleteFramebuffersEXT(int n, int[] names, int offset) {
		for (int i = 0; i < n; i++) {
			framebuffers.remove(Integer.valueOf(names[offset + i]));
			if (boundFramebuffer == names[offset + i])
				boundFramebuffer = 0;
		}
	}

	public static synchronized void glBindFramebufferEXT(int target, int framebuffer) {
		boundFramebuffer = framebuffer;
	}

	/** Records (or, for object 0, removes) an attachment of the bound framebuffer. */
	private static synchronized void attach(int attachment, int object) {
		HashMap attached = (HashMap) framebuffers.get(Integer.valueOf(boundFramebuffer));
		if (attached == null)
			return;
		if (object == 0)
			attached.remove(Integer.valueOf(attachment));
		else
			attached.put(Integer.valueOf(attachment), Integer.valueOf(object));
	}

	/** GL_FRAMEBUFFER_COMPLETE_EXT when the bound framebuffer has an attachment, else the missing-attachment status. */
	public static synchronized int glCheckFramebufferStatusEXT(int target) {
		HashMap attached = (HashMap) framebuffers.get(Integer.valueOf(boundFramebuffer));
		if (boundFramebuffer == 0)
			return 36053;
		// Any one attachment makes the framebuffer complete, whatever its size or format, even a
		// name that was never given storage. GL also checks that each attachment is complete and
		// that their sizes agree.
		return attached != null && !attached.isEmpty() ? 36053 : 36055;
	}

	public static void glDrawBuffer(int buffer) {
	}

	public static void glBlitFramebufferEXT(int srcX0, int srcY0, int srcX1, int srcY1, int dstX0, int dstY0, int dstX1,
			int dstY1, int mask, int filter) {
	}

	public static void glClearColor(float red, float green, float blue, float alpha) {
	}

	public static void glClear(int mask) {
	}

	public static void glBlendFunc(int source, int destination) {
	}

	public static void glMatrixMode(int mode) {
	}

	public static void glLoadIdentity() {
	}

	public static void glNewList(int list, int mode) {
	}

	public static void glEndList() {
	}

	public static void glCallList(int list) {
	}

	public static void glBegin(int mode) {
	}

	public static void glEnd() {
	}

	public static void glVertex2i(int x, int y) {
	}

	public static void glNormal3f(float x, float y, float z) {
	}

	public static void glTexCoord2f(float s, float t) {
	}

	public static void glMultiTexCoord2f(int texture, float s, float t) {
	}

	public static void glEnableClientState(int array) {
	}

	public static void glDisableClientState(int array) {
	}

	public static void glVertexPointer(int size, int type, int stride, long offset) {
	}

	public static void glNormalPointer(int type, int stride, long offset) {
	}

	public static void glColorPointer(int size, int type, int stride, long offset) {
	}

	public static void glTexCoordPointer(int size, int type, int stride, long offset) {
	}

	public static void glDrawArrays(int mode, int first, int count) {
	}

	/** Draws count indices of the given type from the bound element buffer at offset: like glDrawArrays, nothing. */
	public static void glDrawElements(int mode, int count, int type, long offset) {
	}
}
