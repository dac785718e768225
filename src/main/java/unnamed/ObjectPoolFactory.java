/*
 * A sprite cache for loc templates, built from Archive.locTemplates with a ClassFactory for
 * LocTemplate. Its static helpers queue an ObjectActionTask for an action, read an object
 * definition's flags for a script, and hand out PooledNode2 entries, reusing pooled ones while the
 * shared PoseHandler.pendingCount is nonzero.
 */
package unnamed;

public class ObjectPoolFactory extends SpriteCache {

   public static void spawnObject( ObjectAction action, int dummy ) {
      try {
         // hv.addToQueue receives the wrapped task, so the action is not run here.
         hv.addToQueue( new ObjectActionTask( action ), (byte) -11 );
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, new StringBuilder().append( "ame.p(" ).append( ')' ).toString() );
      }
   }

   static final void readPoolCount( ScriptContext2 context, int dummy ) {
      try {
         // The stack pointer is lowered for this read and raised by the same amount for the write
         // below, so it ends where it started.
         int id = context.intStack[ ( context.intSp -= 1239022665 ) * 717927929 ];
         // The cast throws ClassCastException if the cache holds another type for this id, and a
         // null result makes the flags read throw; both are wrapped.
         ObjectDefinition definition = (ObjectDefinition)ClientConstants.modelCache.get( id, 25852921 );
         context.intStack[ ( context.intSp += 1239022665 ) * 717927929 - 1 ] = definition.flags * 1312854265;
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, new StringBuilder().append( "ame.aey(" ).append( ')' ).toString() );
      }
   }

   static PooledNode2 obtainPoolEntry( int width, int index, int depth, long duration, int height, byte flag ) {
      try {
         // The pool array and PoseHandler.pendingCount are read and changed under this lock, so
         // two callers of this method cannot take the same entry.
         synchronized ( PooledNode2.pool ) {
            PooledNode2 entry;
            // A zero count means nothing is pooled, so a fresh entry is built; otherwise the count
            // is lowered and the entry at the new position is reused.
            if ( PoseHandler.pendingCount * -88904217 == 0 ) {
               entry = new PooledNode2();
            }
            else {
               entry = PooledNode2.pool[ ( PoseHandler.pendingCount -= 1569150423 ) * -88904217 ];
            }
            // Only these five fields are set, so a reused entry keeps whatever else it held
            // before. Each field is stored multiplied by its own constant.
            entry.width = width * 937744401;
            entry.index = index * -1588238965;
            entry.depth = depth * -285936889;
            entry.duration = duration * 3028310771121342707L;
            entry.height = height * 338327533;
            return entry;
         }
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, new StringBuilder().append( "ame.at(" ).append( ')' ).toString() );
      }
   }

   public ObjectPoolFactory( ConfigRef configRef, Language languageProvider, FileStore fileStore ) {
      super( configRef, languageProvider, fileStore, Archive.locTemplates, 16, new ClassFactory( LocTemplate.class ) );
      try {
         ;
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, new StringBuilder().append( "ame.<init>(" ).append( ')' ).toString() );
      }
   }
}
