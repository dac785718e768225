/*
 * Static helpers that reach the page hosting an applet through the netscape.javascript JSObject
 * API. Each helper gets the window object with JSObject.getWindow and then either calls a named
 * JavaScript function, with an argument array or with null, or evaluates a code string. The
 * Guarded variants differ from their plain counterparts only in rewrapping a RuntimeException
 * through ErrorWrapper.wrap with a method label; the others let it reach the caller unchanged. No
 * state is kept between calls.
 */
package unnamed;

import java.applet.Applet;

import netscape.javascript.JSObject;

public class JavaScriptBridge {
   public static Object callJsWithArgsGuarded(Applet applet, String command, Object[] arguments, int flag) throws Throwable {
      try {
         // JSException extends RuntimeException, so a failure from getWindow or from call is also
         // caught and wrapped here.
         JSObject jsWindow = JSObject.getWindow(applet);
         return jsWindow.call(command, arguments);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aby.p(" + ')');
      }
   }

   /**
    * Same call as callJsWithArgsGuarded, but exceptions propagate unwrapped.
    */
   public static Object callJsWithArgs(Applet applet, String command, Object[] arguments) throws Throwable {
      JSObject jsWindow = JSObject.getWindow(applet);
      return jsWindow.call(command, arguments);
   }

   public static Object callJsGuarded(Applet applet, String command, byte flag) throws Throwable {
      try {
         JSObject jsWindow = JSObject.getWindow(applet);
         return jsWindow.call(command, null);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aby.n(" + ')');
      }
   }

   /**
    * Runs the string in the window's scope; whatever eval returns is discarded.
    */
   public static void evalJsGuarded(Applet applet, String code, byte flag) throws Throwable {
      try {
         JSObject jsWindow = JSObject.getWindow(applet);
         jsWindow.eval(code);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aby.t(" + ')');
      }
   }

   public static void evalJs(Applet applet, String code) throws Throwable {
      JSObject jsWindow = JSObject.getWindow(applet);
      jsWindow.eval(code);
   }

   /**
    * Calls the function with a null argument array and returns its result. callJsResult,
    * callJsValue, callJsReturn and callJsAsync below have this same body, so callJsAsync also
    * waits for the call and returns its result directly.
    */
   public static Object callJs(Applet applet, String command) throws Throwable {
      JSObject jsWindow = JSObject.getWindow(applet);
      return jsWindow.call(command, null);
   }

   /**
    * Same as evalJs; evalJsText below is identical as well.
    */
   public static void evalJsScript(Applet applet, String script) throws Throwable {
      JSObject jsWindow = JSObject.getWindow(applet);
      jsWindow.eval(script);
   }

   public static Object callJsResult(Applet applet, String command) throws Throwable {
      JSObject jsWindow = JSObject.getWindow(applet);
      return jsWindow.call(command, null);
   }

   public static Object callJsValue(Applet applet, String command) throws Throwable {
      JSObject jsWindow = JSObject.getWindow(applet);
      return jsWindow.call(command, null);
   }

   public static Object callJsReturn(Applet applet, String command) throws Throwable {
      JSObject jsWindow = JSObject.getWindow(applet);
      return jsWindow.call(command, null);
   }

   public static void evalJsText(Applet applet, String text) throws Throwable {
      JSObject jsWindow = JSObject.getWindow(applet);
      jsWindow.eval(text);
   }

   public static Object callJsAsync(Applet applet, String command) throws Throwable {
      JSObject jsWindow = JSObject.getWindow(applet);
      return jsWindow.call(command, null);
   }

   /**
    * Construction always fails, because Error is not a RuntimeException and the catch does not
    * take it; only the static methods are usable.
    */
   JavaScriptBridge() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aby.<init>(" + ')');
      }
   }

   /**
    * Same body as callJsWithArgs.
    */
   public static Object callJsWithArray(Applet applet, String command, Object[] args) throws Throwable {
      JSObject jsWindow = JSObject.getWindow(applet);
      return jsWindow.call(command, args);
   }
}
