/*
 * A cache base whose element, placeholder, storage and fallback classes are all ObjectDefinition.
 * Real elements and placeholders are built the same way, as a new ObjectDefinition for the id and
 * list, with this factory as its owner.
 */
package unnamed;

public class NodeFactory2 extends AbstractCacheBase {

   @Override
   public Class getFallbackClass() {
      return ObjectDefinition.class;
   }

   @Override
   public Class getElementClass( final short dummy ) {
      try {
         return ObjectDefinition.class;
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amj.e("
               + ')' );
      }
   }

   @Override
   public Codec createElement( int id, ItemList list, final int dummy ) {
      try {
         return new ObjectDefinition( id, list, this );
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amj.k("
               + ')' );
      }
   }

   @Override
   public Codec createPlaceholder( int id, ItemList list ) {
      return new ObjectDefinition( id, list, this );
   }

   @Override
   public Class getPlaceholderClass() {
      return ObjectDefinition.class;
   }

   @Override
   public Class getStorageClass() {
      return ObjectDefinition.class;
   }

   /**
    * All arguments go straight to AbstractCacheBase.
    */
   NodeFactory2( ConfigRef cache, Language def, boolean clientAdapter, FileStore fileStore, ItemList list) {
      super( cache, def, clientAdapter, fileStore, list);
      try {
         ;
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amj.<init>("
               + ')' );
      }
   }
}
