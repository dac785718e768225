/*
 * An ElementFactory that builds instances of one stored class by reflection and hands each new
 * instance its id through EventSink.onEventWithFlag. Every class query returns that same class. If
 * building or setting up an instance fails, the stack trace is printed and null is returned in
 * place of an exception. Two static helpers sit alongside: one pushes an option result as 1 or 0,
 * and one wraps a buffer int in a ModelRef.
 */
package unnamed;

public class ClassFactory implements ElementFactory {
   final Class type;

   @Override
   public Class getElementClass(short guard) {
      try {
         return this.type;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abk.e(" + ')');
      }
   }

   @Override
   public Codec createElement(int id, ItemList list, int guard) {
      try {
         Codec element;
         try {
            // newInstance needs an accessible no-argument constructor, and the class must
            // implement both Codec and EventSink. Otherwise the ClassCastException is caught here,
            // along with any other Exception, and null is returned.
            element = (Codec)this.type.newInstance();
            ((EventSink)element).onEventWithFlag(id, (byte) -13);
            return element;
         } catch (Exception ex) {
            ex.printStackTrace();
            return null;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abk.k(" + ')');
      }
   }

   public ClassFactory(Class type) {
      super();

      try {
         this.type = type;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abk.<init>(" + ')');
      }
   }

   @Override
   public Codec createPlaceholder(int id, ItemList list) {
      Codec element;
      try {
         element = (Codec)this.type.newInstance();
         ((EventSink)element).onEventWithFlag(id, (byte)18);
         return element;
      } catch (Exception ex) {
         ex.printStackTrace();
         return null;
      }
   }

   @Override
   public Class getPlaceholderClass() {
      return this.type;
   }

   @Override
   public Class getStorageClass() {
      return this.type;
   }

   @Override
   public Class getFallbackClass() {
      return this.type;
   }

   static final void pushLoggedInFlag(ScriptContext2 context, int guard) {
      try {
         // The flag defaults to true. It is replaced only when options are enabled and the call
         // yields a non-null Boolean; any Throwable from the call keeps the default.
         boolean flag = true;
         if(client.optionsEnabled) {
            try {
               Object result = CommandType.TYPE_12.invokeWithFlag((byte) -34);
               if(null != result) {
                  flag = (Boolean)result;
               }
            } catch (Throwable ignored) {
            }
         }

         context.intStack[((context.intSp += 1239022665) * 717927929) - 1] = flag?1:0;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abk.auh(" + ')');
      }
   }

   public static ModelRef readHeader(PacketBuffer buffer, byte guard) {
      try {
         int value = buffer.readInt(441581243);
         return new ModelRef(value);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abk.t(" + ')');
      }
   }
}
