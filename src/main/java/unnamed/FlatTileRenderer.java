/*
 * Renders tiles without an entity by forwarding every tile hook to the shared ScriptOps4.cache
 * renderPlain call. It also holds two static helpers: one runs an interface op for the loader
 * chosen from the script context, and one empties two shared caches.
 */
package unnamed;

public class FlatTileRenderer extends ActionHandler3 {

   public static int cameraX = 0;
   public static int menuFontId = 0;

   @Override
   void renderTile( ObjectDefinition2 def, int x, int y) {
      try {
         ScriptOps4.cache.renderPlain( def, x, 549894559 );
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amg.v("
               + ')' );
      }
   }

   @Override
   void renderTileRow( ObjectDefinition2 def, final int y) {
      ScriptOps4.cache.renderPlain( def, y, -1379318624 );
   }

   @Override
   void renderTileCol( ObjectDefinition2 def, final int y) {
      ScriptOps4.cache.renderPlain( def, y, 282829098 );
   }

   @Override
   void renderTileEdge( ObjectDefinition2 def, final int y) {
      ScriptOps4.cache.renderPlain( def, y, 1912102727 );
   }

   @Override
   void renderTileCorner( ObjectDefinition2 def, final int y) {
      ScriptOps4.cache.renderPlain( def, y, -1951483206 );
   }

   static final void renderScene( ScriptContext2 context, int dummy ) {
      try {
         // When context.active is true the secondary loader is used, otherwise the primary one,
         // and that loader's entry is what the op receives.
         SlotLoader factory = context.active ? context.secondaryLoader : context.primaryLoader;
         SceneObjectDef loader = factory.entry;
         PlayerSync.invokeInterfaceOp( loader, context, (byte)-61 );
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amg.rj(" + ')' );
      }
   }

   public static void flushCaches( final int dummy ) {
      try {
         // Each cache is cleared under its own lock, one after the other, so another thread can
         // see the large cache empty while the small one still holds entries.
         synchronized ( MessageSender2.largeCache ) {
            MessageSender2.largeCache.clear( -1004149289 );
         }

         synchronized ( MessageSender2.smallCache ) {
            MessageSender2.smallCache.clear( -282009036 );
         }
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amg.k("
               + ')' );
      }
   }

   public FlatTileRenderer() {
      // Passes true to the ActionHandler3 constructor.
      super( true );

      try {
         ;
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amg.<init>("
               + ')' );
      }
   }

}
