/*
 * Read access to an ordered run of ValueHelper nodes, either by index or from either end.
 */
package unnamed;

public interface IndexedNodeSource {
   ValueHelper getHead();

   int getPercent(int flag);

   int getCount();

   ValueHelper getTail();

   ValueHelper getNode(int index);
}
