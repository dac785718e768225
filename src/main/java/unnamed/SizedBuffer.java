/*
 * Keeps a float for every cell of a width-by-height area and reports its size through several
 * Paint accessors, while dispose and reset do nothing. The class also carries static helpers:
 * script opcodes that pop or push ints on a ScriptContext2 stack, a viewer-count query, and a
 * reader that fills item and handler tables from a PacketBuffer.
 */
package unnamed;

public class SizedBuffer implements Paint {
   int height;
   int width;
   float[] pixels;

   @Override
   public int width() {
      // width(), getWidth, widthInPixels and columnCount all return the same value, as do the four
      // height accessors.
      return 134649209 * this.width;
   }

   @Override
   public int getWidth() {
      try {
         return 134649209 * this.width;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, new StringBuilder().append("bd.t(").append(')').toString());
      }
   }

   @Override
   public int widthInPixels() {
      return 134649209 * this.width;
   }

   @Override
   public int getHeight() {
      try {
         return -1004098599 * this.height;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, new StringBuilder().append("bd.n(").append(')').toString());
      }
   }

   @Override
   public void dispose() {
   }

   @Override
   public int columnCount() {
      return 134649209 * this.width;
   }

   @Override
   public int height() {
      return -1004098599 * this.height;
   }

   @Override
   public void reset() {
      try {
      } catch (RuntimeException runtimeexception) {
         throw ErrorWrapper.wrap(runtimeexception, "bd.p(" + ')');
      }
   }

   @Override
   public int heightInPixels() {
      return -1004098599 * this.height;
   }

   @Override
   public int rowCount() {
      return -1004098599 * this.height;
   }

   /**
    * Arguments are stored through multipliers, and the array length is the product of what
    * getHeight and getWidth then return, so 4 and 3 give 12 floats. A negative product throws, and
    * the exception is wrapped.
    */
   SizedBuffer(int width, int height) {
      try {
         this.width = width * -964377399;
         this.height = 2099324009 * height;
         this.pixels = new float[-1004098599 * this.height * (134649209 * this.width)];
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, new StringBuilder().append("bd.<init>(").append(')').toString());
      }
   }

   public static int getViewerCount(byte unused) {
      try {
         return CanvasWrapper.twitchTv.GetViewerCount();
      } catch (RuntimeException runtimeexception) {
         throw ErrorWrapper.wrap(runtimeexception, "bd.as(" + ')');
      }
   }

   static final void runOpcodeDispatch(ScriptContext2 context, int unused) {
      try {
         // Pops a component id. Its top 16 bits pick the ModelRef.contexts entry, so id 0x00050003
         // uses contexts[5], while the full id goes to ItemLoader.lookup.
         int componentId = context.intStack[(context.intSp -= 1239022665) * 717927929];
         ColourMode.popSceneFields(ItemLoader.lookup(componentId, (byte) 0), ModelRef.contexts[componentId >> 16], context, (byte) 103);
      } catch (RuntimeException runtimeexception) {
         throw ErrorWrapper.wrap(runtimeexception, "bd.dc(" + ')');
      }
   }

   /**
    * Same pop and lookups as runOpcodeDispatch, handed to TextLayoutEntry.applyWidgetOp instead.
    */
   static final void runOpcodeGroup(ScriptContext2 context, int unused) {
      try {
         int componentId = context.intStack[(context.intSp -= 1239022665) * 717927929];
         TextLayoutEntry.applyWidgetOp(ItemLoader.lookup(componentId, (byte) -5), ModelRef.contexts[componentId >> 16], context, 1273740163);
      } catch (RuntimeException runtimeexception) {
         throw ErrorWrapper.wrap(runtimeexception, "bd.gj(" + ')');
      }
   }

   /**
    * Leaves the context stack untouched and only triggers RouteStepView.update.
    */
   static final void runOpcodeSound(ScriptContext2 context, byte unused) {
      try {
         RouteStepView.update((byte) -86);
      } catch (RuntimeException runtimeexception) {
         throw ErrorWrapper.wrap(runtimeexception, "bd.ass(" + ')');
      }
   }

   /**
    * Reads, in this exact order: a handler count and that many sequence-name pairs; then baseId,
    * nextId and regionCount; then regionCount item records; then a final int. loaded becomes true
    * only after all of it parses, so a throw partway leaves it unchanged.
    */
   static void readConfigTable(PacketBuffer buf, int unused) {
      try {
         int tableCount = buf.readSmart(65280);
         BaseEntry.handlers = new SceneHelper[tableCount];

         for (int i = 0; i < tableCount; i++) {
            BaseEntry.handlers[i] = new SceneHelper();
            BaseEntry.handlers[i].sequence = buf.readSmart(65280) * 1272742591;
            BaseEntry.handlers[i].name = buf.readPaddedString((byte) -123);
         }

         WorldDataLoader.baseId = buf.readSmart(65280) * -1091359505;
         ConfigIndex.nextId = buf.readSmart(65280) * 1893965867;
         WorldDataLoader.regionCount = buf.readSmart(65280) * 1458300375;
         // One slot per id from baseId to nextId inclusive, so if those read back as 100 and 104
         // there are 5 slots.
         ColorProvider.sprites = new ItemDefinition[1 + (-1941954941 * ConfigIndex.nextId - 973177359 * WorldDataLoader.baseId)];

         for (int slot = 0; slot < 1760550375 * WorldDataLoader.regionCount; slot++) {
            // The id is used directly as the slot index and must be below the array length, or the
            // wrapped index exception ends the read.
            int id = buf.readSmart(65280);
            ItemDefinition def = ColorProvider.sprites[id] = new ItemDefinition();
            def.category = buf.readUnsignedByte((byte) 17) * 588600071;
            def.flags = buf.readInt(-701222542) * 1037243803;
            def.overrideId = buf.readSmart(65280) * -132720629;
            // overrideName is present in the stream only when overrideId is nonzero.
            if (-1838746717 * def.overrideId != 0) {
               def.overrideName = buf.readPaddedString((byte) -25);
            }
            // width is baseId plus the slot id, so slot 2 with baseId 100 gets 102.
            def.width = 1557059711 * (973177359 * WorldDataLoader.baseId + id);
            def.displayName = buf.readPaddedString((byte) -82);
            def.description = buf.readPaddedString((byte) -23);
         }

         SortKeyComparator.counter = buf.readInt(1005428021) * 1853910293;
         WorldDataLoader.loaded = true;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "bd.p(" + ')');
      }
   }

   static final void pushClientMode(ScriptContext2 context, int unused) {
      try {
         // Pushes tickB only when it is 5 to 9, so 7 pushes 7 and 12 pushes 0.
         if (client.tickB * -1232563695 >= 5 && client.tickB * -1232563695 <= 9) {
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = client.tickB * -1232563695;
         } else {
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 0;
         }
      } catch (RuntimeException runtimeexception) {
         throw ErrorWrapper.wrap(runtimeexception, "bd.wr(" + ')');
      }
   }

   static final void pushClientFlag(ScriptContext2 context, byte unused) {
      try {
         // Pushes 1 when isTypeFlag accepts clientState, else 0.
         context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = FieldDefinition.isTypeFlag(175711435 * client.clientState, (byte) -38) ? 1 : 0;
      } catch (RuntimeException runtimeexception) {
         throw ErrorWrapper.wrap(runtimeexception, "bd.ajr(" + ')');
      }
   }
}
