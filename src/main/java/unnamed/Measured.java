/*
 * Declares four int getters describing a segmented, versioned measured object.
 */
package unnamed;

public interface Measured {
   int getSegmentCount();

   int getOffset();

   int getVersion();

   int getSegmentSize();
}
