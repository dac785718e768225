/*
 * A declaration that only holds its elements; release and dispose do nothing.
 */
package unnamed;

public class NullVertexDeclaration extends PackedValueHolder {
   @Override
   public void release() {
   }

   @Override
   public void dispose() {
   }

   NullVertexDeclaration(PackedValue[] elements) {
      super(elements);
   }
}
