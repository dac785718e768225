/*
 * Declares three byte reads keyed by an offset, one also taking a length.
 */
package unnamed;

public interface ByteSource {
    byte[] readRange(int offset, int length);

    byte[] readBlock(int offset);

    byte[] readHeader(int offset);

}
