/*
 * Wraps a linked OpenGL program id and deletes it through the owning renderer. Deletion happens
 * when any release method runs, or at finalization if none did. linkShaders and linkProgram follow
 * identical steps. Each rejects any null shader or non-positive handle, then attaches every shader
 * and links. On failure it prints the info log, detaches the shaders, deletes the program and
 * returns null.
 */
package unnamed;

import jaggl.OpenGL;

public class ShaderProgram3 {
   /**
    * Shared scratch for every link call: slot 0 receives the link status and slot 1 the log
    * length, so link calls must not overlap.
    */
   static final int[] status = new int[2];
   final GlRenderer context;
   final int programId;
   /**
    * Set by any release method so that finalize does not delete the program a second time;
    * volatile so the finalizer thread sees it.
    */
   private volatile boolean released;

   /**
    * Marks the program released and deletes it immediately; releaseNow, releaseOnce and releaseAlt
    * do exactly the same.
    */
   void releaseLater() throws Throwable {

      this.released = true;
      this.context.deleteProgram(this.programId);
      super.finalize();
   }

   ShaderProgram3(final GlRenderer context, final int programId, final GlShader[] shaders) {
      this.context = context;
      this.programId = programId;
   }

   @Override
   protected void finalize() throws Throwable {
      // Deletes the program only if no release method ran first.
      if (!this.released) {
         this.context.deleteProgram(this.programId);
      }
      super.finalize();
   }

   void releaseNow() throws Throwable {

      this.released = true;
      this.context.deleteProgram(this.programId);
      super.finalize();
   }

   static ShaderProgram3 linkShaders(final GlRenderer renderer, final GlShader[] shaders) {
      for (int i = 0; i < shaders.length; i++) {
         // One missing or invalid shader aborts before any GL object is created, so nothing needs
         // cleanup.
         if (shaders[i] == null || shaders[i].handle <= 0) {
            return null;
         }
      }

      int program = OpenGL.glCreateProgram();

      for (int i = 0; i < shaders.length; i++) {
         OpenGL.glAttachShader(program, shaders[i].handle);
      }

      OpenGL.glLinkProgram(program);
      // 35714 = GL_LINK_STATUS, 35716 = GL_INFO_LOG_LENGTH
      OpenGL.glGetProgramiv(program, 35714, status, 0);
      if (status[0] == 0) {
         OpenGL.glGetProgramiv(program, 35716, status, 1);
         // A log length of 1 or less holds at most the terminating null, so nothing is printed.
         if (status[1] > 1) {
            byte[] log = new byte[status[1]];
            // The actual length is written into status[1], leaving status[0] holding the failed
            // link status.
            OpenGL.glGetProgramInfoLog(program, status[1], status, 1, log, 0);
            System.out.println(new String(log));
         }

         if (status[0] == 0) {
            for (int i = 0; i < shaders.length; i++) {
               OpenGL.glDetachShader(program, shaders[i].handle);
            }

            OpenGL.glDeleteProgram(program);
            return null;
         }
      }

      return new ShaderProgram3(renderer, program, shaders);
   }

   static ShaderProgram3 linkProgram(final GlRenderer renderer, final GlShader[] shaders) {
      for (int i = 0; i < shaders.length; i++) {
         if (shaders[i] == null || shaders[i].handle <= 0) {
            return null;
         }
      }

      int program = OpenGL.glCreateProgram();

      for (int i = 0; i < shaders.length; i++) {
         OpenGL.glAttachShader(program, shaders[i].handle);
      }

      OpenGL.glLinkProgram(program);
      // 35714 = GL_LINK_STATUS, 35716 = GL_INFO_LOG_LENGTH
      OpenGL.glGetProgramiv(program, 35714, status, 0);
      if (status[0] == 0) {
         OpenGL.glGetProgramiv(program, 35716, status, 1);
         if (status[1] > 1) {
            byte[] log = new byte[status[1]];
            OpenGL.glGetProgramInfoLog(program, status[1], status, 1, log, 0);
            System.out.println(new String(log));
         }

         if (status[0] == 0) {
            for (int i = 0; i < shaders.length; i++) {
               OpenGL.glDetachShader(program, shaders[i].handle);
            }

            OpenGL.glDeleteProgram(program);
            return null;
         }
      }

      return new ShaderProgram3(renderer, program, shaders);
   }

   void releaseOnce() throws Throwable {

      this.released = true;
      this.context.deleteProgram(this.programId);
      super.finalize();
   }

   void releaseAlt() throws Throwable {

      this.released = true;
      this.context.deleteProgram(this.programId);
      super.finalize();
   }
}
