/*
 * Maps a flat entry index onto the group and file layout of a FileStore, as described by an
 * Archive, to read one entry's bytes or to count its entries. When the archive has more than one
 * file per group, the index is split by getGroupId and getFileId. Otherwise every entry lives in
 * the archive's base group. The constructor always throws.
 */
package unnamed;

public class BufferReader {
   BufferReader() throws Throwable {
      super();

      try {
         throw new Error();
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abf.<init>(" + ')');
      }
   }

   static byte[] readBlock(FileStore store, Archive archive, int index) {
      return archive.getFilesPerGroup((byte) -50) > 1?store.getFileData(archive.getGroupId(index, (byte) 6), archive.getFileId(index, -2061596209), -750461647):store.getFileData(-787098075 * archive.baseGroupId, index, -970947313);
   }

   static int readOffset(FileStore store, Archive archive) {
      if(store != null) {
         if(archive.getFilesPerGroup((byte) -60) > 1) {
            int lastGroup = store.getGroupTotal(-609390616) - 1;
            // Treats every group before the last as full. With 10 files per group, 4 groups and 3
            // files in the last group, the count is 3 * 10 + 3 = 33. A null store counts as 0.
            return lastGroup * archive.getFilesPerGroup((byte) -15) + store.getFileCount(lastGroup, 2052365111);
         } else {
            return store.getFileCount(-787098075 * archive.baseGroupId, 2052365111);
         }
      } else {
         return 0;
      }
   }

   static byte[] readBlockAlt(FileStore store, Archive archive, int index) {
      return archive.getFilesPerGroup((byte) -22) > 1?store.getFileData(archive.getGroupId(index, (byte) 6), archive.getFileId(index, -2102338319), -822809876):store.getFileData(-787098075 * archive.baseGroupId, index, -1038825265);
   }
}
