/*
 * Holds the working buffers, per-byte tables and four sets of six rows of 258 entries that a block
 * decoder uses. The constructor only fixes the size constants and allocates these arrays.
 * isValidCode is a separate test on an int code.
 */
package unnamed;

public final class Bzip2Decoder {
   final int MAX_OUTPUT;
   boolean[] inUse;
   int bitCount;
   int outputPos;
   byte[] seqMap;
   int selectorCount;
   byte[] selectors;
   int state;
   int inputPos;
   byte[] outputBlock;
   final int BLOCK_BUFFER_SIZE;
   final int MAX_ALPHA;
   int crcAccum;
   int[][] permTable;
   int bitBuffer;
   int[] byteCounts;
   final int GROUP_SIZE;
   int[] minLengths;
   int blockPtr;
   int[] groupMap;
   byte[] rawBlock;
   int blockLength;
   int tableCount;
   int blockSize;
   int[] cumulative;
   byte[][] codeLengths;
   int runLength;
   int origPtr;
   int blockCount;
   int groupPos;
   byte[] decodedBlock;
   final int NUM_TABLES;
   byte[] tempBuffer;
   byte lastByte;
   int[][] baseTable;
   final int RANGE_SIZE;
   int[][] limitTable;
   boolean[] inUseGroup;
   static int sharedValue;

   /**
    * Each array is sized from the literal that matches its constant: 4096 for BLOCK_BUFFER_SIZE,
    * 18002 for MAX_OUTPUT, and 6 by 258 for NUM_TABLES and MAX_ALPHA. Changing a constant alone
    * therefore resizes nothing.
    */
   Bzip2Decoder() {
      try {
         this.BLOCK_BUFFER_SIZE = 4096;
         this.RANGE_SIZE = 16;
         this.MAX_ALPHA = 258;
         this.NUM_TABLES = 6;
         this.GROUP_SIZE = 50;
         this.MAX_OUTPUT = 18002;
         this.blockPtr = 0;
         this.outputPos = 0;
         this.byteCounts = new int[256];
         // Has 257 slots, one more than the 256 in byteCounts.
         this.cumulative = new int[257];
         this.inUse = new boolean[256];
         this.inUseGroup = new boolean[16];
         this.seqMap = new byte[256];
         this.tempBuffer = new byte[4096];
         this.groupMap = new int[16];
         this.decodedBlock = new byte[18002];
         this.outputBlock = new byte[18002];
         this.codeLengths = new byte[6][258];
         this.limitTable = new int[6][258];
         this.baseTable = new int[6][258];
         this.permTable = new int[6][258];
         this.minLengths = new int[6];
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zi.<init>(" + ')');
      }
   }

   /**
    * Returns true for every code except 1 and 7, so 2 gives true and 7 gives false. The second
    * argument is ignored.
    */
   public static boolean isValidCode(int code, int dummy) {
      try {
         return code != 1 && code != 7;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zi.t(" + ')');
      }
   }

    // The world map view's bottom edge in map units (GraphicsUtil.drawOverlay stores it * 1803261857); no line
    // reads it.
    static int instanceCounter;
}
