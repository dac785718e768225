/*
 * Manages a block of consecutive OpenGL display lists reserved in one call. Each list is named by
 * base plus an index, or base plus a character's code so that a character selects its own list.
 */
package unnamed;

import jaggl.OpenGL;

public class DisplayList {
   final int base;

   void endList() {
      OpenGL.glEndList();
   }

   /**
    * Each begin must be closed by endList or endListAlt before another list is begun.
    */
   void beginListA(int index) {
      OpenGL.glNewList(this.base + index, 4864);
   }

   void beginListB(int index) {
      OpenGL.glNewList(this.base + index, 4864);
   }

   void callListA(char character) {
      OpenGL.glCallList(this.base + character);
   }

   void beginListC(int index) {
      OpenGL.glNewList(this.base + index, 4864);
   }

   void beginListD(int index) {
      OpenGL.glNewList(this.base + index, 4864);
   }

   void callListB(char character) {
      OpenGL.glCallList(this.base + character);
   }

   DisplayList(GlRenderer renderer, int count) {
      super();
      this.base = OpenGL.glGenLists(count);
   }

   void endListAlt() {
      OpenGL.glEndList();
   }

   void callListC(char character) {
      OpenGL.glCallList(this.base + character);
   }
}
