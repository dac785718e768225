/*
 * Message-only exception; both constructors pass the message to ScriptLoadException.
 */
package unnamed;

public class TextNode extends ScriptLoadException {

   TextNode(String message) {
      this(message, false);
   }

   TextNode(String message, boolean flag) {
      super(message);
   }
}
