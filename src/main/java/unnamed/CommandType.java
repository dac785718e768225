/*
 * Wraps a fixed set of numbered page-script functions that the program calls through
 * JavaScriptBridge on ScreenMode.applet. Each constant stores a code derived from its id. Every
 * call builds the function name from that code with getLookupName, then passes it to the bridge
 * with or without an argument array. The quiet variants drop every Throwable, so a failing call
 * never reaches their caller. The class also holds static helpers that write a 24-byte seed into a
 * PacketBuffer and condense a stack trace into one line.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

public class CommandType {
   /**
    * Thirteen instances with ids 1 to 13, each id used once; TYPE_4 and TYPE_1 are package-private
    * and the rest are public.
    */
   public static final CommandType TYPE_6 = new CommandType(6);
   public static final CommandType TYPE_9 = new CommandType(9);
   public static final CommandType TYPE_7 = new CommandType(7);
   public static final CommandType TYPE_2 = new CommandType(2);
   public static final CommandType TYPE_3 = new CommandType(3);
   static final CommandType TYPE_4 = new CommandType(4);
   public static final CommandType TYPE_11 = new CommandType(11);
   public static final CommandType TYPE_13 = new CommandType(13);
   public static final CommandType TYPE_10 = new CommandType(10);
   public static final CommandType TYPE_8 = new CommandType(8);
   public static final CommandType TYPE_12 = new CommandType(12);
   public static final CommandType TYPE_5 = new CommandType(5);
   static final CommandType TYPE_1 = new CommandType(1);
   /**
    * Holds the id multiplied by a fixed constant rather than the id itself; getLookupName and
    * getLookupKey turn it into the function name by a second multiplication, with int overflow
    * wrapping.
    */
   final int code;

   CommandType(int id) {
      try {
         this.code = id * 1731405809;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "ne.<init>(" + ')');
      }
   }

   /**
    * Returns an underscore followed by the decimal form of that second product; the argument is
    * ignored and the string equals getLookupKey's.
    */
   public String getLookupName(int unused) {
      try {
         return "_" + 977332497 * this.code;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "ne.t(" + ')');
      }
   }

   /**
    * Calls invoke and discards both its result and any Throwable, so failures on the page side
    * never reach the caller.
    */
   public void sendQuietly(Object[] args) {
      try {
         this.invoke(args, -1789727680);
      } catch (Throwable ignored) {
         ;
      }

   }

   /**
    * Calls the named function with no arguments; only a RuntimeException is rewrapped with
    * context, and any other Throwable passes to the caller.
    */
   public Object invokeWithFlag(byte unused) throws Throwable {
      try {
         return JavaScriptBridge.callJsGuarded(ScreenMode.applet, this.getLookupName(-1572034177), (byte)-25);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "ne.p(" + ')');
      }
   }

   /**
    * Same effect as sendQuietly; the int argument is ignored.
    */
   public void sendQuietlyChecked(Object[] args, int unused) {
      try {
         try {
            this.invoke(args, -1132228642);
         } catch (Throwable ignored) {
            ;
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "ne.j(" + ')');
      }
   }

   /**
    * Fires the no-argument call and drops its result and any error; flush and
    * EventType.flushCommands both route through here.
    */
   public void flushQuietly(int unused) {
      try {
         try {
            this.invokeWithFlag((byte)-109);
         } catch (Throwable ignored) {
            ;
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "ne.g(" + ')');
      }
   }

   public String getLookupKey() {
      return "_" + 977332497 * this.code;
   }

   /**
    * Central call with an argument array; the bridge's result is returned as is, and
    * RuntimeExceptions gain context before being rethrown.
    */
   public Object invoke(Object[] args, int unused) throws Throwable {
      try {
         return JavaScriptBridge.callJsWithArgsGuarded(ScreenMode.applet, this.getLookupName(-1572034177), args, 445184839);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "ne.n(" + ')');
      }
   }

   /**
    * invokeArgs and invokeArgsAlt make the same bridge call as invoke but let RuntimeExceptions
    * pass unwrapped.
    */
   public Object invokeArgs(Object[] args) throws Throwable {
      return JavaScriptBridge.callJsWithArgsGuarded(ScreenMode.applet, this.getLookupName(-1572034177), args, 445184839);
   }

   /**
    * invokeNoArgs and invokeNoArgsAlt differ from invokeWithFlag only in the byte they pass to the
    * bridge and in not wrapping exceptions.
    */
   public Object invokeNoArgs() throws Throwable {
      return JavaScriptBridge.callJsGuarded(ScreenMode.applet, this.getLookupName(-1572034177), (byte)89);
   }

   public Object invokeArgsAlt(Object[] args) throws Throwable {
      return JavaScriptBridge.callJsWithArgsGuarded(ScreenMode.applet, this.getLookupName(-1572034177), args, 445184839);
   }

   public Object invokeNoArgsAlt() throws Throwable {
      return JavaScriptBridge.callJsGuarded(ScreenMode.applet, this.getLookupName(-1572034177), (byte)-47);
   }

   /**
    * postQuietly, pushQuietly and submitQuietly behave like sendQuietly; only the ignored int
    * handed to invoke differs.
    */
   public void postQuietly(Object[] args) {
      try {
         this.invoke(args, 2060515663);
      } catch (Throwable ignored) {
         ;
      }

   }

   public void pushQuietly(Object[] args) {
      try {
         this.invoke(args, -590345197);
      } catch (Throwable ignored) {
         ;
      }

   }

   public void submitQuietly(Object[] args) {
      try {
         this.invoke(args, -789140368);
      } catch (Throwable ignored) {
         ;
      }

   }

   /**
    * Reads 24 bytes from offset 0 of Config3.rsaCipher and writes them to buffer. If the read
    * throws or every byte is zero, all 24 bytes become -1 (0xFF), so exactly 24 bytes are written
    * either way.
    */
   public static void writeSeedTo(PacketBuffer buffer, byte unused) {
      try {
         byte[] seed = new byte[24];

         try {
            Config3.rsaCipher.seek(0L);
            Config3.rsaCipher.readFully(seed, (byte)-122);

            int index;
            // Stops at the first non-zero byte; for example, a seed starting 0, 0, 7 leaves index
            // at 2, and the read bytes are kept.
            for(index = 0; index < 24 && seed[index] == 0; ++index) {
               ;
            }

            // an all-zero seed counts as a failed read
            if(index >= 24) {
               throw new IOException();
            }
         } catch (Exception ex) {
            // Also catches the IOException thrown just above, so the all-zero case and a failed
            // read end the same way.
            for(int index = 0; index < 24; ++index) {
               seed[index] = -1;
            }
         }

         buffer.writeBytes(seed, 0, 24, -611931567);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "ne.d(" + ')');
      }
   }

   /**
    * Forwards to client.flushPending; failures are rethrown with context, not dropped.
    */
   static void flushPending(byte unused) {
      try {
         client.flushPending((byte)79);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "ne.ag(" + ')');
      }
   }

   // condenses a stack trace into one line of method names and line numbers
   static String formatStackTrace(Throwable throwable, int unused) throws IOException {
      try {
         String result = "";
         // Only one level is unwrapped: its context becomes the prefix and the trace is taken from
         // its cause.
         if(throwable instanceof WrappedException) {
            WrappedException wrapped = (WrappedException)throwable;
            result = wrapped.context + " | ";
            throwable = wrapped.cause;
         }

         StringWriter stringWriter = new StringWriter();
         PrintWriter printWriter = new PrintWriter(stringWriter);
         throwable.printStackTrace(printWriter);
         printWriter.close();
         String trace = stringWriter.toString();
         BufferedReader reader = new BufferedReader(new StringReader(trace));
         // The first line is the exception's own description; it is held back and appended after
         // all the frames.
         String firstLine = reader.readLine();

         while(true) {
            String line = reader.readLine();
            if(null == line) {
               // Final shape: the optional context and " | ", then the frames separated by spaces,
               // then "| " and the first line.
               result = result + "| " + firstLine;
               return result;
            }

            // 40 and 41 are the characters ( and ); 32 and 9 below are space and tab.
            int openParen = line.indexOf(40);
            int closeParen = line.indexOf(41, openParen + 1);
            String frame = openParen != -1?line.substring(0, openParen):line;
            frame = frame.trim();
            // Cutting after the last space and then the last tab drops the indentation and the
            // "at" prefix; for example, a line "at a.b.run(X.java:42)" yields a.b.run.
            frame = frame.substring(frame.lastIndexOf(32) + 1);
            frame = frame.substring(frame.lastIndexOf(9) + 1);
            result = result + frame;
            if(openParen != -1 && -1 != closeParen) {
               // Adding 5 skips ".java" and starts at the colon, so the same line appends ":42",
               // giving "a.b.run:42 ". Lines without parentheses contribute only their last word.
               int sourceIndex = line.indexOf(".java:", openParen);
               if(sourceIndex >= 0) {
                  result = result + line.substring(5 + sourceIndex, closeParen);
               }
            }

            result = result + ' ';
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "ne.p(" + ')');
      }
   }
   // Script op 356 (FieldDecoder2.flushIfDebug: in debug mode, current.flush). No line names which page
   // function is current or sets it (TYPE_1, 3, 4, 6 and 11 have no caller), so it stays unset until one does; flush is
   // flushQuietly (the call with no arguments whose result and errors are dropped).
   static CommandType current;

   /**
    * Same as flushQuietly; the int is passed on and ignored there.
    */
   public void flush(int unused) {
      this.flushQuietly(unused);
   }
}
