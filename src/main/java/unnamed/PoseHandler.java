/*
 * A sprite cache for model loaders, built from Archive.modelLoaders with a ClassFactory for
 * ModelLoader. It also owns the pendingCount used by ObjectPoolFactory's PooledNode2 pool, and a
 * script op that applies a layout taken from stack arguments.
 */
package unnamed;

public class PoseHandler extends SpriteCache {

   /**
    * ObjectPoolFactory reads and lowers this counter under the PooledNode2.pool lock and treats
    * zero as an empty pool.
    */
   static int pendingCount;

   static final void applyPose( ScriptContext2 context, int dummy ) {
      try {
         // The pointer is lowered once for all arguments, which are then read as eleven
         // consecutive slots from the new base; nothing is pushed back.
         context.intSp -= 744347427;
         Alignment[] alignments = Alignment.allAlignments();
         Placement2[] placements = BaseEntry.getKinds( (byte)0 );
         // Slot 0 indexes the alignment table and slot 1 the placement table, so an out-of-range
         // value throws and is wrapped. Slots 2 to 10 go to applyLayout unchanged.
         ClientUtil2.applyLayout( alignments[ context.intStack[ context.intSp * 717927929 ] ], placements[ context.intStack[ context.intSp * 717927929 + 1 ] ], context.intStack[ context.intSp * 717927929 + 2 ], context.intStack[ context.intSp * 717927929 + 3 ], context.intStack[ context.intSp * 717927929 + 4 ], context.intStack[ context.intSp * 717927929 + 5 ], context.intStack[ context.intSp * 717927929 + 6 ], context.intStack[ context.intSp * 717927929 + 7 ], context.intStack[ context.intSp * 717927929 + 8 ], context.intStack[ context.intSp * 717927929 + 9 ], context.intStack[ context.intSp * 717927929 + 10 ], 1335018850 );
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amh.un(" + ')' );
      }
   }

   public PoseHandler( ConfigRef cache, Language def, FileStore dummy ) {
      super( cache, def, dummy, Archive.modelLoaders, 64, new ClassFactory( ModelLoader.class ) );

      try {
         ;
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amh.<init>(" + ')' );
      }
   }

}
