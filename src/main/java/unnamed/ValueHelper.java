/*
 * Script helpers that pop and push values on the int stack of ScriptContext2, plus a byte-array
 * converter and a login message setter. Each stack step moves intSp by a fixed amount and decodes
 * it by multiplication: a pop subtracts and then indexes, and a push adds and then indexes one
 * below. The four static ValueHelper instances are distinct objects with no instance fields.
 */
package unnamed;

import java.awt.Point;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class ValueHelper {
   public static final ValueHelper INT_TYPE = new ValueHelper();

   public static final ValueHelper BOOL_TYPE = new ValueHelper();

   public static final ValueHelper BYTE_TYPE = new ValueHelper();

   public static final ValueHelper OBJECT_TYPE = new ValueHelper();

   static SceneObjectDef cachedObject;

   static final void stackCharCheck(ScriptContext2 context, int guard) {
      try {
         int value = context.intStack[((context.intSp -= 1239022665) * 717927929)];
         // Pops a code and pushes 1 if CharUtil.isAllowed accepts it as a char, 0 otherwise, so
         // the stack depth is unchanged.
         context.intStack[((context.intSp += 1239022665) * 717927929) - 1] = CharUtil.isAllowed((char)value, -1005250399)?1:0;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abg.adq(" + ')');
      }
   }

   static final void stackStatus(ScriptContext2 context, int guard) {
      try {
         int id = context.intStack[((context.intSp -= 1239022665) * 717927929)];
         // Pops an id, looks up its ParamTable through SocketAdapter.instance, and pushes that
         // table's count in its place.
         ParamTable table = (ParamTable)SocketAdapter.instance.lookup(id, 1780027487);
         context.intStack[((context.intSp += 1239022665) * 717927929) - 1] = table.getCount(2063454189);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abg.xa(" + ')');
      }
   }

   static final void stackPoint(SceneObjectDef component, ScriptContext2 context, int guard) {
      try {
         GameState state = component.getFontMetrics(ClientEventListener.resourceCache, client.cacheContext, (byte) -62);
         int value = context.intStack[((context.intSp -= 1239022665) * 717927929)];
         // Pops one value and pushes x and then y, so the stack grows by one and a script pops y
         // first.
         Point point = state.getEndPoint(component.label, component.computedW * -1352480433, component.textParamA * -1557508349, value, UrlLauncher.frames, 33753641);
         context.intStack[((context.intSp += 1239022665) * 717927929) - 1] = point.x;
         context.intStack[((context.intSp += 1239022665) * 717927929) - 1] = point.y;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abg.rh(" + ')');
      }
   }

   public static Object toBufferOrCopy(byte[] data, boolean copy, byte guard) {
      try {
         if(null == data) {
            return null;
         } else if(data.length > 136) {
            ByteBuffer buffer = ByteBuffer.allocateDirect(data.length);
            buffer.position(0);
            buffer.put(data);
            return buffer;
         } else if(copy) {
            byte[] copied = Arrays.copyOf(data, data.length);
            return copied;
         } else {
            return data;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abg.t(" + ')');
      }
   }

   ValueHelper() {
      super();
   }

   static final void pushClientState(ScriptContext2 context, int guard) {
      try {
         // Width is pushed before height, so a script pops height first.
         context.intStack[((context.intSp += 1239022665) * 717927929) - 1] = client.canvasWidth;
         context.intStack[((context.intSp += 1239022665) * 717927929) - 1] = client.canvasHeight;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abg.ars(" + ')');
      }
   }

   static final void callScript(ScriptContext2 context, int guard) {
      try {
         // When active is set, the secondary loader is chosen; that loader's entry and group go to
         // WidgetFactory.updateFlag.
         SlotLoader loader = context.active?context.secondaryLoader:context.primaryLoader;
         WidgetFactory.updateFlag(loader.entry, loader.group, context, (byte)16);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abg.cb(" + ')');
      }
   }

   public static void openUrl(String message, boolean allowed, int guard) {
      try {
         // Acts only when the decoded client state is 12 and both checks fail. It then stores the
         // message and flag for the login screen and switches to state 13.
         if(175711435 * client.clientState != 12) {
            return;
         } else {
            if(!Widget.isNotLowDetail(-1712965615) && !NamedEntryList.isLibraryReady(-49837458)) {
               Login.loginMessage = message;
               Login.canLogin = allowed;
               ComponentData.changeClientState(13, 2130003981);
            }

         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abg.a(" + ')');
      }
   }

   static final void setBooleanFromStack(SceneObjectDef component, ScriptContext script, ScriptContext2 context, byte guard) {
      try {
         // bp becomes true only for exactly 1, so 2 or -1 give false. The component is revalidated
         // after the change.
         component.bp = context.intStack[((context.intSp -= 1239022665) * 717927929)] == 1;
         TextLookup.revalidate(component, 1435904523);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abg.fy(" + ')');
      }
   }

   // The reference Category2.resetState drops with the world map's state; nothing else names it.
   static Object activeScreen;
}
