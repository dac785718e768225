/*
 * Caches an archive of groups, each holding files, on top of an AbstractStore. The GroupIndex in
 * table is loaded lazily by loadTable, and its group count sizes two arrays: slots holds each
 * group's packed bytes and cache holds its unpacked files. A read first checks the group and file
 * against the table. If the file is not cached, it fetches the packed bytes into slots with
 * fetchEntry. loadFiles or unpackEntry then optionally decrypts them with four int keys,
 * decompresses them and splits them into per-file arrays in cache, and the constructor's mode
 * decides how files are stored and what is evicted after each read. Name-based methods lowercase a
 * name, hash it with computeHash and map it through the table's name indexes. Static decode
 * methods parse a container header and undo none, scrambled, gzip or bzip2 compression, and
 * further static helpers work on a script context's stacks.
 */
package unnamed;

import java.io.IOException;

public final class FileStore {
   /**
    * One decompressor shared by every instance; the decode methods hold its monitor while
    * inflating gzip data, so concurrent decodes take turns on it.
    */
   static GzipDecompressor lock;
   /**
    * Names for the constructor's mode argument, which must lie from 0 to 2 or construction fails.
    */
   static final int MODE_RAW = 0;
   public static final int MODE_SINGLE = 1;
   static final int MAX_MODE = 2;
   /**
    * When true, an out-of-range group or file makes hasIndex and the index checks throw
    * IllegalArgumentException instead of returning false; static init leaves it false.
    */
   static boolean strictChecks;
   /**
    * Group index, null until loadTable succeeds. fileCounts[group] is how many files a group
    * holds, fileSlots[group] is the length of its file id range, and fileIds[group] lists the ids
    * in order or is null when they run densely from 0.
    */
   GroupIndex table;
   /**
    * Backing source: readBytes supplies a group's packed bytes, getEntry the index, and getSize
    * the figure reported as progress for a group not yet held.
    */
   AbstractStore store;
   /**
    * Packed group data indexed by group id, null until fetchEntry gets it from the store;
    * loadFiles and unpackEntry unpack from here, and with keepRaw they clear the entry afterwards.
    */
   Object[] slots;
   /**
    * Unpacked files per group, each row sized to that group's fileSlots and indexed by file id; a
    * null row or entry means the data was not unpacked yet or has been evicted.
    */
   Object[][] cache;
   /**
    * Set by the constructor from its mode argument; every check multiplies it before comparing,
    * and in the comments below "mode N" means that product equals N; it chooses wrapping and
    * eviction.
    */
   int mode;
   /**
    * When true, fetchEntry stores the store's bytes without toBufferOrCopy, and unpacking releases
    * the packed slot once the files are in cache.
    */
   boolean keepRaw;
   /**
    * Length cap for the decode methods; a check is skipped whenever the cap's scaled value is
    * zero, which holds after static init sets it to 0.
    */
   static int sizeLimit;

   /**
    * Parses one container: a compression type and stored length from ContainerHeader, then, for
    * compressed types, the decompressed length. Each length is rejected with a RuntimeException
    * when it is negative or over the active cap. decodeStream, decodeStreamAlt and decodeContainer
    * run the same steps.
    */
   static final byte[] decodeBuffer(byte[] data) {
      PacketBuffer buffer = new PacketBuffer(data);
      ContainerHeader header = new ContainerHeader(buffer);
      CompressionType type = header.readCompressionType(-347074344);
      int length = header.readLength((byte)78);
      // Negative lengths always fail; the upper bound applies only while the scaled cap is
      // non-zero.
      if(length >= 0 && (0 == 92443121 * sizeLimit || length <= sizeLimit * 92443121)) {
         byte[] result;
         // Uncompressed payload: exactly length bytes after the header are copied into a new
         // array.
         if(type == CompressionType.NONE) {
            result = new byte[length];
            buffer.readBytes(result, 0, length, -1456124512);
            return result;
         } else {
            // The second length is the output size, checked against the same cap before any array
            // is allocated, so an oversized claim fails before memory is reserved.
            int decompressedLength = header.readDecompressedLength(-1093549897);
            if(decompressedLength >= 0 && (0 == 92443121 * sizeLimit || decompressedLength <= sizeLimit * 92443121)) {
               if(CompressionType.SCRAMBLED == type) {
                  result = new byte[decompressedLength];
                  // Scrambled data is decoded by ArrayDecrypt straight from the original input
                  // array with the stored length, and the result falls through to the shared
                  // return below.
                  ArrayDecrypt.decode(result, decompressedLength, data, length, 9);
               } else {
                  if(CompressionType.GZIP == type) {
                     result = new byte[decompressedLength];
                     // Inflation runs inside the shared decompressor's monitor because that one
                     // object serves every caller and instance.
                     synchronized(lock) {
                        lock.inflateGzip(buffer, result, -1738368201);
                     }

                     return result;
                  }

                  // Any type other than the four handled here ends in a bare RuntimeException.
                  if(CompressionType.BZIP2 != type) {
                     throw new RuntimeException();
                  }

                  try {
                     // The bzip2 reader returns its own array of decompressedLength bytes; its
                     // checked IOException is rethrown unchecked so the method keeps no throws
                     // clause.
                     result = ScriptActionHandler.readBytes(buffer, decompressedLength, 1228715841);
                  } catch (IOException e) {
                     throw new RuntimeException(e);
                  }
               }

               return result;
            } else {
               throw new RuntimeException();
            }
         }
      } else {
         throw new RuntimeException();
      }
   }

   /**
    * Same container decode as decodeBuffer, with the same length checks and branch order; only the
    * constant arguments passed to the helpers differ.
    */
   static final byte[] decodeStream(byte[] data) {
      PacketBuffer buffer = new PacketBuffer(data);
      ContainerHeader header = new ContainerHeader(buffer);
      CompressionType type = header.readCompressionType(-1232510133);
      int length = header.readLength((byte)48);
      if(length >= 0 && (0 == 92443121 * sizeLimit || length <= sizeLimit * 92443121)) {
         byte[] result;
         if(type == CompressionType.NONE) {
            result = new byte[length];
            buffer.readBytes(result, 0, length, -1456124512);
            return result;
         } else {
            int decompressedLength = header.readDecompressedLength(-1279044966);
            if(decompressedLength >= 0 && (0 == 92443121 * sizeLimit || decompressedLength <= sizeLimit * 92443121)) {
               if(CompressionType.SCRAMBLED == type) {
                  result = new byte[decompressedLength];
                  // As in decodeBuffer, scrambled input is read from the original array rather
                  // than through the header's buffer.
                  ArrayDecrypt.decode(result, decompressedLength, data, length, 9);
               } else {
                  if(CompressionType.GZIP == type) {
                     result = new byte[decompressedLength];
                     synchronized(lock) {
                        lock.inflateGzip(buffer, result, 698385278);
                     }

                     return result;
                  }

                  if(CompressionType.BZIP2 != type) {
                     throw new RuntimeException();
                  }

                  try {
                     result = ScriptActionHandler.readBytes(buffer, decompressedLength, 1735667752);
                  } catch (IOException e) {
                     throw new RuntimeException(e);
                  }
               }

               return result;
            } else {
               throw new RuntimeException();
            }
         }
      } else {
         throw new RuntimeException();
      }
   }

   /**
    * Unpacks a fetched group into cache[group] and returns true, or returns false when the group
    * is invalid or its packed bytes are not in slots yet; readFile then fetches and calls again.
    * Keys with any non-zero element decrypt the payload first. The file argument matters only in
    * mode 2, where just that file is extracted.
    */
   synchronized boolean loadFiles(int group, int file, int[] keys, int unused) {
      try {
         // hasIndex also triggers the lazy table load and rejects groups outside the index or with
         // no file slots.
         if(!this.hasIndex(group, (byte)13)) {
            return false;
         } else if(null == this.slots[group]) {
            return false;
         } else {
            int fileCount = this.table.fileCounts[group];
            int[] fileIds = this.table.fileIds[group];
            // The row is made before the completeness check so it can be indexed by file id; its
            // length is fileSlots, not fileCounts, because sparse ids can exceed the count.
            if(null == this.cache[group]) {
               this.cache[group] = new Object[this.table.fileSlots[group]];
            }

            Object[] files = this.cache[group];
            boolean complete = true;

            int index;
            // If every listed file is already unpacked there is nothing to do; a single missing
            // entry sends the whole group through decompression again.
            for(index = 0; index < fileCount; ++index) {
               int fileId;
               if(fileIds == null) {
                  fileId = index;
               } else {
                  fileId = fileIds[index];
               }

               if(null == files[fileId]) {
                  complete = false;
                  break;
               }
            }

            if(complete) {
               return true;
            } else {
               byte[] data;
               // A null array or four zero keys means the data is read without decryption.
               if(null != keys && (keys[0] != 0 || keys[1] != 0 || keys[2] != 0 || 0 != keys[3])) {
                  // This keyed branch passes true to toByteArray where the unkeyed branch passes
                  // false; the decryption below works on the array it returns.
                  data = ScriptOpcodeHandlers.toByteArray(this.slots[group], true, (byte)-8);
                  PacketBuffer headerBuffer = new PacketBuffer(data);
                  // The compression byte and stored length at the head of the data locate the end
                  // of the encrypted region; for example, a compressed container with length 100
                  // passes 5 and 109 as the bounds.
                  int compression = headerBuffer.readUnsignedByte((byte)5);
                  int length = headerBuffer.readInt(-95516070);
                  // decrypt the payload after the container header (5 bytes, 9 when compressed)
                  headerBuffer.decryptRange(keys, 5, (compression == CompressionType.NONE.id()?5:9) + length, -1773008380);
               } else {
                  data = ScriptOpcodeHandlers.toByteArray(this.slots[group], false, (byte)-20);
               }

               try {
                  // decompressBytes turns the container into plain group bytes; on failure the
                  // wrapped error records whether keys were given, the group, the data length, two
                  // scans near its end, the group key and the revision.
                  data = ScaleMode.decompressBytes(data, (byte)16);
               } catch (RuntimeException e) {
                  throw ErrorWrapper.wrap(e, (keys != null) + " " + group + " " + data.length + " " + SeekableBuffer.scanBytes(data, data.length, -1178829625) + " " + SeekableBuffer.scanBytes(data, data.length - 2, -1178829625) + " " + this.table.groupKeys[group] + " " + this.table.revision * -461146011);
               }

               // With keepRaw the packed bytes are released once unpacked, so unpacking this group
               // again needs a new fetchEntry.
               if(this.keepRaw) {
                  this.slots[group] = null;
               }

               // Multi-file groups end with a trailer: the final byte is the chunk count, preceded
               // by fileCount*chunkCount four-byte sizes. Example: 3 files in 2 chunks of a
               // 200-byte array give end 199 and a table starting at 199-24=175.
               if(fileCount > 1) {
                  // Every mode except 2 splits out all files of the group.
                  if(2 != -685595255 * this.mode) {
                     int end = data.length;
                     --end;
                     int chunkCount = data[end] & 255;
                     int tableStart = end - fileCount * chunkCount * 4;
                     PacketBuffer buffer = new PacketBuffer(data);
                     int[] sizes = new int[fileCount];
                     // Places the reader at the first entry of the size table.
                     buffer.position = tableStart * 2015001547;

                     // Sizes are delta-coded per chunk: each readInt is added to the running size,
                     // which becomes that file's share of the chunk. Example: deltas 10, -4, 6
                     // give shares of 10, 6 and 12 bytes.
                     for(int chunk = 0; chunk < chunkCount; ++chunk) {
                        int size = 0;

                        for(int i = 0; i < fileCount; ++i) {
                           size += buffer.readInt(-969203780);
                           sizes[i] += size;
                        }
                     }

                     byte[][] contents = new byte[fileCount][];

                     // After the first pass each sizes entry is a file's total; arrays of that
                     // length are made, and the entries reset to 0 to serve as write cursors in
                     // the second pass.
                     for(int i = 0; i < fileCount; ++i) {
                        contents[i] = new byte[sizes[i]];
                        sizes[i] = 0;
                     }

                     // Second pass re-reads the same table and copies each file's share of each
                     // chunk from the front of data in stored order, with offset as the read
                     // point.
                     buffer.position = tableStart * 2015001547;
                     int offset = 0;

                     for(int chunk = 0; chunk < chunkCount; ++chunk) {
                        int size = 0;

                        for(int i = 0; i < fileCount; ++i) {
                           size += buffer.readInt(91859237);
                           System.arraycopy(data, offset, contents[i], sizes[i], size);
                           sizes[i] += size;
                           offset += size;
                        }
                     }

                     // Each array goes under its file id; mode 0 stores the toBufferOrCopy result,
                     // other modes keep the bare array.
                     for(int i = 0; i < fileCount; ++i) {
                        if(fileIds == null) {
                           index = i;
                        } else {
                           index = fileIds[i];
                        }

                        if(0 == -685595255 * this.mode) {
                           files[index] = ValueHelper.toBufferOrCopy(contents[i], false, (byte)-64);
                        } else {
                           files[index] = contents[i];
                        }
                     }
                  } else {
                     // Mode 2 extracts only the requested file; other files of the group are not
                     // stored.
                     int end = data.length;
                     --end;
                     int chunkCount = data[end] & 255;
                     int tableStart = end - fileCount * chunkCount * 4;
                     PacketBuffer buffer = new PacketBuffer(data);
                     int total = 0;
                     int target = 0;
                     buffer.position = tableStart * 2015001547;

                     // First pass sums the requested file's shares over all chunks; target
                     // remembers its id for the store below.
                     for(int chunk = 0; chunk < chunkCount; ++chunk) {
                        int size = 0;

                        for(int i = 0; i < fileCount; ++i) {
                           size += buffer.readInt(-1601922288);
                           int fileId;
                           if(fileIds == null) {
                              fileId = i;
                           } else {
                              fileId = fileIds[i];
                           }

                           if(file == fileId) {
                              total += size;
                              target = fileId;
                           }
                        }
                     }

                     // A zero total, from an empty file or an id not in the group, returns true
                     // without storing anything, so the caller then finds a null entry.
                     if(total == 0) {
                        return true;
                     }

                     byte[] content = new byte[total];
                     int written = 0;
                     buffer.position = tableStart * 2015001547;
                     int offset = 0;

                     // Second pass copies only the requested file's shares, but offset still
                     // advances past every file's data so later shares are read from the right
                     // place.
                     for(int chunk = 0; chunk < chunkCount; ++chunk) {
                        int size = 0;

                        for(int i = 0; i < fileCount; ++i) {
                           size += buffer.readInt(-366665984);
                           int fileId;
                           if(null == fileIds) {
                              fileId = i;
                           } else {
                              fileId = fileIds[i];
                           }

                           if(fileId == file) {
                              System.arraycopy(data, offset, content, written, size);
                              written += size;
                           }

                           offset += size;
                        }
                     }

                     files[target] = content;
                  }
               } else {
                  // One-file groups have no trailer: the whole decompressed array is the file,
                  // stored under fileIds[0] or under 0 for a dense group.
                  if(null == fileIds) {
                     index = 0;
                  } else {
                     index = fileIds[0];
                  }

                  if(0 == mode * -685595255) {
                     files[index] = ValueHelper.toBufferOrCopy(data, false, (byte)52);
                  } else {
                     files[index] = data;
                  }
               }

               return true;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.y(" + ')');
      }
   }

   /**
    * Lazily fetches the group index; it returns false while the store cannot supply it, and slots
    * and cache stay unset meanwhile. Once loaded, the table is kept and later calls return true at
    * once.
    */
   synchronized boolean loadTable(int unused) {
      try {
         if(null == this.table) {
            this.table = this.store.getEntry(-310452357);
            if(this.table == null) {
               return false;
            }

            // slots and cache are created together with the table, so code past a successful
            // loadTable can index them by group id.
            this.slots = new Object[this.table.groupCount * -311250737];
            this.cache = new Object[-311250737 * this.table.groupCount][];
         }

         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.t(" + ')');
      }
   }

   /**
    * Averages getGroupProgress over groups that list at least one file, each weighted as 100.
    * Example: three such groups at 100, 50 and 0 give 150 of 300, so 50. With no such group it
    * reports 100; without a table it reports 0.
    */
   public synchronized int getProgressPercent() {
      if(!this.loadTable(-1876925730)) {
         return 0;
      } else {
         int total = 0;
         int loaded = 0;

         for(int group = 0; group < this.slots.length; ++group) {
            if(this.table.fileCounts[group] > 0) {
               total += 100;
               loaded += this.getGroupProgress(group, (byte)-49);
            }
         }

         if(0 == total) {
            return 100;
         } else {
            // Integer division truncates, so 199 of 300 gives 66.
            return 100 * loaded / total;
         }
      }
   }

   /**
    * True for a group inside the index whose file-slot count is non-zero. A negative or too-large
    * group gives false, or with strictChecks an IllegalArgumentException naming the group, so name
    * lookups that miss behave the same way.
    */
   synchronized boolean hasIndex(int group, byte unused) {
      try {
         if(!this.loadTable(-1088576424)) {
            return false;
         } else if(group >= 0 && group < this.table.fileSlots.length && 0 != this.table.fileSlots[group]) {
            return true;
         } else if(strictChecks) {
            throw new IllegalArgumentException(Integer.toString(group));
         } else {
            return false;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.p(" + ')');
      }
   }

   /**
    * Returns the group's file-slot count, the length of its id range rather than fileCounts, and 0
    * for an invalid group.
    */
   public int getFileCount(int group, int unused) {
      try {
         return !this.hasIndex(group, (byte)13)?0:this.table.fileSlots[group];
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.f(" + ')');
      }
   }

   /**
    * Replaces slots[group] with whatever the store reads now, which can be null when the group is
    * not available; without keepRaw the bytes first pass through toBufferOrCopy. Callers test the
    * slot afterwards to learn whether the fetch worked, and must validate the group first since
    * there is no bounds check here.
    */
   synchronized void fetchEntry(int group, int unused) {
      try {
         if(this.keepRaw) {
            this.slots[group] = this.store.readBytes(group, (byte)51);
         } else {
            this.slots[group] = ValueHelper.toBufferOrCopy(this.store.readBytes(group, (byte)51), false, (byte)47);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.g(" + ')');
      }
   }

   /**
    * Passes the group to the store's writeBytes; neither slots nor cache is touched.
    */
   public void requestEntry(int group, short unused) {
      try {
         this.store.writeBytes(group, (byte)-50);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.b(" + ')');
      }
   }

   /**
    * Reads without keys through readFile, so null means an invalid index or data still
    * unavailable.
    */
   public byte[] getFileData(int group, int file, int unused) {
      try {
         return this.readFile(group, file, (int[])null, (short)18689);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.q(" + ')');
      }
   }

   /**
    * True when the file is already unpacked or its group's packed bytes are held; otherwise one
    * fetch is attempted and its outcome reported. Nothing is unpacked here.
    */
   public synchronized boolean isFileReady(int group, int file, int unused) {
      try {
         if(!this.isFileIndexValid(group, file, (byte)1)) {
            return false;
         } else if(null != this.cache[group] && this.cache[group][file] != null) {
            return true;
         } else if(null != this.slots[group]) {
            return true;
         } else {
            this.fetchEntry(group, -620735898);
            if(null != this.slots[group]) {
               return true;
            } else {
               return false;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.l(" + ')');
      }
   }

   /**
    * Same averaging as getProgressPercent, with failures wrapped by ErrorWrapper.
    */
   public synchronized int getLoadedPercent(int unused) {
      try {
         if(!this.loadTable(-1269786260)) {
            return 0;
         } else {
            int total = 0;
            int loaded = 0;

            for(int group = 0; group < this.slots.length; ++group) {
               if(this.table.fileCounts[group] > 0) {
                  total += 100;
                  loaded += this.getGroupProgress(group, (byte)10);
               }
            }

            if(0 == total) {
               return 100;
            } else {
               return 100 * loaded / total;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.s(" + ')');
      }
   }

   /**
    * Number of group ids the index covers, taken from fileSlots, or -1 while the index is
    * unavailable.
    */
   public int getGroupTotal(int unused) {
      try {
         if(!this.loadTable(79622898)) {
            return -1;
         } else {
            return this.table.fileSlots.length;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.o(" + ')');
      }
   }

   /**
    * Resolves one id in two ways. In an archive with exactly one group, id is a file of group 0;
    * otherwise id is a group that must have exactly one file slot, read as file 0. A group with
    * more slots throws RuntimeException.
    */
   public synchronized boolean isSingleFileReady(int id, short unused) {
      try {
         if(!this.loadTable(-1944773676)) {
            return false;
         } else if(this.table.fileSlots.length == 1) {
            return this.isFileReady(0, id, 709028747);
         } else if(!this.hasIndex(id, (byte)13)) {
            return false;
         } else if(1 == this.table.fileSlots[id]) {
            return this.isFileReady(id, 0, -1097218919);
         } else {
            throw new RuntimeException();
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.m(" + ')');
      }
   }

   /** The name most callers use for isSingleFileReady. */
   public boolean isFileReady(int id, short unused) { return this.isSingleFileReady(id, unused); }

   /**
    * Names match case-insensitively because they are lowercased before computeHash; a non-negative
    * lookup means the name exists. The group is not passed through hasIndex here.
    */
   public boolean hasGroupNamed(String groupName, byte unused) {
      try {
         if(!this.loadTable(-392311354)) {
            return false;
         } else {
            groupName = groupName.toLowerCase();
            return this.table.nameIndex.lookup(DefaultFactory.computeHash(groupName, -1897933355), 2049316194) >= 0;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.x(" + ')');
      }
   }

   /**
    * Drops only the unpacked files; packed bytes stay in slots unless keepRaw already removed
    * them, so the next read can unpack without fetching.
    */
   public synchronized void discardGroup(int group, byte unused) {
      try {
         if(!this.hasIndex(group, (byte)13)) {
            return;
         }

         if(this.cache != null) {
            this.cache[group] = null;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.z(" + ')');
      }
   }

   /**
    * After the table is loaded, clears the group-name lookup structures when names is set and the
    * per-group file-name structures when fileNames is set.
    */
   public void dropTables(boolean names, boolean fileNames, int unused) {
      try {
         if(!this.loadTable(-576915376)) {
            return;
         }

         if(names) {
            this.table.nameCache = null;
            this.table.nameIndex = null;
         }

         if(fileNames) {
            this.table.fileNameIds = (int[][])null;
            this.table.fileNameIndexes = null;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.u(" + ')');
      }
   }

   /**
    * For sparse groups returns the table's id array itself; for dense groups builds a new array
    * 0..fileCounts-1, so a dense group of 3 files gives {0, 1, 2}. Returns null for an invalid
    * group.
    */
   public synchronized int[] getFileIds(int group, byte unused) {
      try {
         if(!this.hasIndex(group, (byte)13)) {
            return null;
         } else {
            int[] ids = this.table.fileIds[group];
            if(null == ids) {
               ids = new int[this.table.fileCounts[group]];

               for(int i = 0; i < ids.length; ++i) {
                  ids[i] = i;
               }
            }

            return ids;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.e(" + ')');
      }
   }

   /**
    * Returns the group under a case-insensitive name, or -1 when it is absent or fails hasIndex;
    * under strictChecks an absent name throws instead, because the negative lookup reaches
    * hasIndex.
    */
   public int findGroupByName(String groupName, byte unused) {
      try {
         if(!this.loadTable(-1168499227)) {
            return -1;
         } else {
            groupName = groupName.toLowerCase();
            int group = this.table.nameIndex.lookup(DefaultFactory.computeHash(groupName, -1947747760), 1647625598);
            return !this.hasIndex(group, (byte)13)?-1:group;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.r(" + ')');
      }
   }

   /**
    * Same lazy table load as loadTable, without error wrapping.
    */
   synchronized boolean initReference() {
      if(null == this.table) {
         this.table = this.store.getEntry(125851284);
         if(this.table == null) {
            return false;
         }

         this.slots = new Object[this.table.groupCount * -311250737];
         this.cache = new Object[-311250737 * this.table.groupCount][];
      }

      return true;
   }

   /**
    * Same lazy table load as loadTable, without error wrapping.
    */
   synchronized boolean loadReference() {
      if(null == this.table) {
         this.table = this.store.getEntry(1872342415);
         if(this.table == null) {
            return false;
         }

         this.slots = new Object[this.table.groupCount * -311250737];
         this.cache = new Object[-311250737 * this.table.groupCount][];
      }

      return true;
   }

   /**
    * Index revision, multiplied as every revision read in this class is; with no table it throws
    * IllegalStateException instead of returning a sentinel.
    */
   public int getRevision() {
      if(!this.loadTable(-747153125)) {
         throw new IllegalStateException("");
      } else {
         return this.table.revision * -461146011;
      }
   }

   /**
    * Returns the same value as getRevision, with the same failure when no table is loaded.
    */
   public int getVersion() {
      if(!this.loadTable(-1897959385)) {
         throw new IllegalStateException("");
      } else {
         return this.table.revision * -461146011;
      }
   }

   /**
    * Same as getFileCount without error wrapping.
    */
   public int getFileCountAt(int group) {
      return !this.hasIndex(group, (byte)13)?0:this.table.fileSlots[group];
   }

   /**
    * Returns 100 once packed bytes are held; otherwise the store's getSize figure for the group,
    * which the progress averages treat as a percentage. Returns 0 for an invalid group.
    */
   public synchronized int getEntryProgress(int group) {
      if(!this.hasIndex(group, (byte)13)) {
         return 0;
      } else if(null != this.slots[group]) {
         return 100;
      } else {
         return this.store.getSize(group, 1280365477);
      }
   }

   /**
    * Same store read and wrapping rule as fetchEntry, without error wrapping or bounds check.
    */
   synchronized void prepareFile(int group) {
      if(this.keepRaw) {
         this.slots[group] = this.store.readBytes(group, (byte)51);
      } else {
         this.slots[group] = ValueHelper.toBufferOrCopy(this.store.readBytes(group, (byte)51), false, (byte)-79);
      }

   }

   /**
    * Same hand-off to the store as requestEntry.
    */
   public void fetchEntryNow(int group) {
      this.store.writeBytes(group, (byte)-80);
   }

   /**
    * Keyless read through readFile.
    */
   public byte[] readFileData(int group, int file) {
      return this.readFile(group, file, (int[])null, (short)-5572);
   }

   /**
    * Same fetch, unpack and eviction steps as readFile, without error wrapping.
    */
   public synchronized byte[] readFileSafe(int group, int file, int[] keys) {
      if(!this.isFileIndexValid(group, file, (byte)1)) {
         return null;
      } else {
         byte[] data = null;
         if((this.cache[group] == null || null == this.cache[group][file]) && !this.loadFiles(group, file, keys, -1992469446)) {
            this.fetchEntry(group, -105796510);
            if(!this.loadFiles(group, file, keys, -1992469446)) {
               return null;
            }
         }

         if(this.cache[group] == null) {
            throw new RuntimeException("");
         } else {
            if(this.cache[group][file] != null) {
               data = ScriptOpcodeHandlers.toByteArray(this.cache[group][file], false, (byte)-16);
               if(null == data) {
                  throw new RuntimeException("");
               }
            }

            if(data != null) {
               if(1 == -685595255 * this.mode) {
                  this.cache[group][file] = null;
                  if(1 == this.table.fileSlots[group]) {
                     this.cache[group] = null;
                  }
               } else if(-685595255 * this.mode == 2) {
                  this.cache[group] = null;
               }
            }

            return data;
         }
      }
   }

   /**
    * Returns one file's bytes, unpacking its group on demand. When the file is not cached and
    * loadFiles finds no packed bytes, one fetchEntry and a retry follow, and null results when the
    * data is still unavailable or the index is invalid. After a successful read, mode 1 evicts the
    * file, mode 2 evicts the group's row, and mode 0 keeps everything.
    */
   public synchronized byte[] readFile(int group, int file, int[] keys, short unused) {
      try {
         if(!this.isFileIndexValid(group, file, (byte)1)) {
            return null;
         } else {
            byte[] data = null;
            // The && means loadFiles runs only when the file is missing from cache.
            if((this.cache[group] == null || null == this.cache[group][file]) && !this.loadFiles(group, file, keys, -1992469446)) {
               this.fetchEntry(group, -218211754);
               if(!this.loadFiles(group, file, keys, -1992469446)) {
                  return null;
               }
            }

            if(this.cache[group] == null) {
               throw new RuntimeException("");
            } else {
               // In mode 2 the entry can still be null after unpacking when the file had no data;
               // the method then returns null and evicts nothing.
               if(this.cache[group][file] != null) {
                  // The stored entry is turned back into bytes; a null from toByteArray throws
                  // RuntimeException.
                  data = ScriptOpcodeHandlers.toByteArray(this.cache[group][file], false, (byte)-7);
                  if(null == data) {
                     throw new RuntimeException("");
                  }
               }

               if(data != null) {
                  // Mode 1 serves each file once: its entry is cleared, and a group with a single
                  // file slot loses its whole row.
                  if(1 == -685595255 * this.mode) {
                     this.cache[group][file] = null;
                     if(1 == this.table.fileSlots[group]) {
                        this.cache[group] = null;
                     }
                  } else if(-685595255 * this.mode == 2) {
                     this.cache[group] = null;
                  }
               }

               return data;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.d(" + ')');
      }
   }

   /**
    * Same steps as readFile, without error wrapping.
    */
   public synchronized byte[] readFileChecked(int group, int file, int[] keys) {
      if(!this.isFileIndexValid(group, file, (byte)1)) {
         return null;
      } else {
         byte[] data = null;
         if((this.cache[group] == null || null == this.cache[group][file]) && !this.loadFiles(group, file, keys, -1992469446)) {
            this.fetchEntry(group, -1787930090);
            if(!this.loadFiles(group, file, keys, -1992469446)) {
               return null;
            }
         }

         if(this.cache[group] == null) {
            throw new RuntimeException("");
         } else {
            if(this.cache[group][file] != null) {
               data = ScriptOpcodeHandlers.toByteArray(this.cache[group][file], false, (byte)-3);
               if(null == data) {
                  throw new RuntimeException("");
               }
            }

            if(data != null) {
               if(1 == -685595255 * this.mode) {
                  this.cache[group][file] = null;
                  if(1 == this.table.fileSlots[group]) {
                     this.cache[group] = null;
                  }
               } else if(-685595255 * this.mode == 2) {
                  this.cache[group] = null;
               }
            }

            return data;
         }
      }
   }

   /**
    * Same value as getRevision, with failures wrapped.
    */
   public int getRevisionNumber(int unused) {
      try {
         if(!this.loadTable(-1646326531)) {
            throw new IllegalStateException("");
         } else {
            return this.table.revision * -461146011;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.n(" + ')');
      }
   }

   /**
    * Same averaging as getProgressPercent.
    */
   public synchronized int getTotalProgress() {
      if(!this.loadTable(-758817924)) {
         return 0;
      } else {
         int total = 0;
         int loaded = 0;

         for(int group = 0; group < this.slots.length; ++group) {
            if(this.table.fileCounts[group] > 0) {
               total += 100;
               loaded += this.getGroupProgress(group, (byte)92);
            }
         }

         if(0 == total) {
            return 100;
         } else {
            return 100 * loaded / total;
         }
      }
   }

   /**
    * Same check-then-fetch as isFileReady for a group and file.
    */
   public synchronized boolean isFileNamedReadyAt(int group, int file) {
      if(!this.isFileIndexValid(group, file, (byte)1)) {
         return false;
      } else if(null != this.cache[group] && this.cache[group][file] != null) {
         return true;
      } else if(null != this.slots[group]) {
         return true;
      } else {
         this.fetchEntry(group, -200428535);
         if(null != this.slots[group]) {
            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Same check-then-fetch as isFileReady for a group and file.
    */
   public synchronized boolean isFileQueuedAt(int group, int file) {
      if(!this.isFileIndexValid(group, file, (byte)1)) {
         return false;
      } else if(null != this.cache[group] && this.cache[group][file] != null) {
         return true;
      } else if(null != this.slots[group]) {
         return true;
      } else {
         this.fetchEntry(group, -287816017);
         if(null != this.slots[group]) {
            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Bounds check only: group and file must be non-negative and below the group count and that
    * group's file-slot count; nothing is fetched.
    */
   public synchronized boolean isFileIndexReady(int group, int file) {
      if(!this.loadTable(-633384415)) {
         return false;
      } else if(group >= 0 && file >= 0 && group < this.table.fileSlots.length && file < this.table.fileSlots[group]) {
         return true;
      } else {
         if(strictChecks) {
            throw new IllegalArgumentException(group + " " + file);
         } else {
            return false;
         }
      }
   }

   /**
    * Same container decode as decodeBuffer.
    */
   static final byte[] decodeStreamAlt(byte[] data) {
      PacketBuffer buffer = new PacketBuffer(data);
      ContainerHeader header = new ContainerHeader(buffer);
      CompressionType type = header.readCompressionType(-2083073651);
      int length = header.readLength((byte)116);
      if(length >= 0 && (0 == 92443121 * sizeLimit || length <= sizeLimit * 92443121)) {
         byte[] result;
         if(type == CompressionType.NONE) {
            result = new byte[length];
            buffer.readBytes(result, 0, length, -1456124512);
            return result;
         } else {
            int decompressedLength = header.readDecompressedLength(-1037156054);
            if(decompressedLength >= 0 && (0 == 92443121 * sizeLimit || decompressedLength <= sizeLimit * 92443121)) {
               if(CompressionType.SCRAMBLED == type) {
                  result = new byte[decompressedLength];
                  ArrayDecrypt.decode(result, decompressedLength, data, length, 9);
               } else {
                  if(CompressionType.GZIP == type) {
                     result = new byte[decompressedLength];
                     synchronized(lock) {
                        lock.inflateGzip(buffer, result, 1710686897);
                     }

                     return result;
                  }

                  if(CompressionType.BZIP2 != type) {
                     throw new RuntimeException();
                  }

                  try {
                     result = ScriptActionHandler.readBytes(buffer, decompressedLength, 686457370);
                  } catch (IOException e) {
                     throw new RuntimeException(e);
                  }
               }

               return result;
            } else {
               throw new RuntimeException();
            }
         }
      } else {
         throw new RuntimeException();
      }
   }

   /**
    * Same clearing of name tables as dropTables.
    */
   public void clearTablesAlt(boolean names, boolean fileNames) {
      if(!this.loadTable(50411534)) {
         return;
      }

      if(names) {
         this.table.nameCache = null;
         this.table.nameIndex = null;
      }

      if(fileNames) {
         this.table.fileNameIds = (int[][])null;
         this.table.fileNameIndexes = null;
      }
   }

   /**
    * Walks every group id listed in the index and fetches any group whose packed bytes are
    * missing. It continues after a miss, so one call requests every outstanding group, and returns
    * true only when all listed groups are now held.
    */
   public synchronized boolean isAllReady() {
      if(!this.loadTable(-441852277)) {
         return false;
      } else {
         boolean ready = true;

         for(int i = 0; i < this.table.groupIds.length; ++i) {
            int group = this.table.groupIds[i];
            if(this.slots[group] == null) {
               this.fetchEntry(group, -636811092);
               if(null == this.slots[group]) {
                  ready = false;
               }
            }
         }

         return ready;
      }
   }

   /**
    * Tries two layouts: if a group exists under the empty name, name is taken as a file within it;
    * otherwise it is taken as a group name with a file under the empty name. Either way the answer
    * comes from isFileByNameReady, which may fetch.
    */
   public boolean findFileByEither(String name, int unused) {
      try {
         return -1 != this.findGroupByName("", (byte)-11)?this.isFileByNameReady("", name, 597551204):this.isFileByNameReady(name, "", 736246288);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.ag(" + ')');
      }
   }

   /**
    * True once the group's packed bytes are held, fetching once if needed; false for an invalid
    * group or a fetch that still yields nothing.
    */
   public synchronized boolean ensureGroup(int group) {
      if(!this.hasIndex(group, (byte)13)) {
         return false;
      } else if(null != this.slots[group]) {
         return true;
      } else {
         this.fetchEntry(group, -593808183);
         if(this.slots[group] != null) {
            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Same fetch-all walk as isAllReady.
    */
   public synchronized boolean loadAllGroups() {
      if(!this.loadTable(58793816)) {
         return false;
      } else {
         boolean ready = true;

         for(int i = 0; i < this.table.groupIds.length; ++i) {
            int group = this.table.groupIds[i];
            if(this.slots[group] == null) {
               this.fetchEntry(group, -694566376);
               if(null == this.slots[group]) {
                  ready = false;
               }
            }
         }

         return ready;
      }
   }

   /**
    * Like findGroupByName but takes an already computed name hash, so no lowercasing happens here.
    */
   public int lookupGroupIndex(int nameHash) {
      if(!this.loadTable(-1841819699)) {
         return -1;
      } else {
         int group = this.table.nameIndex.lookup(nameHash, 2129481393);
         return !this.hasIndex(group, (byte)13)?-1:group;
      }
   }

   /**
    * Same figure as getGroupProgress, without error wrapping.
    */
   public synchronized int getGroupProgressAlt(int group) {
      if(!this.hasIndex(group, (byte)13)) {
         return 0;
      } else if(null != this.slots[group]) {
         return 100;
      } else {
         return this.store.getSize(group, -614914538);
      }
   }

   /**
    * Same fetch-all walk as isAllReady.
    */
   public synchronized boolean loadEverything() {
      if(!this.loadTable(-2014141168)) {
         return false;
      } else {
         boolean ready = true;

         for(int i = 0; i < this.table.groupIds.length; ++i) {
            int group = this.table.groupIds[i];
            if(this.slots[group] == null) {
               this.fetchEntry(group, -1656670403);
               if(null == this.slots[group]) {
                  ready = false;
               }
            }
         }

         return ready;
      }
   }

   /**
    * Keyless single-id read using the rule of isSingleFileReady: the file id in group 0 for a
    * one-group archive, else file 0 of a group that must have exactly one slot.
    */
   public synchronized byte[] getGroupFile(int id) {
      if(!this.loadTable(-1431119292)) {
         return null;
      } else if(1 == this.table.fileSlots.length) {
         return this.getFileData(0, id, -356679388);
      } else if(!this.hasIndex(id, (byte)13)) {
         return null;
      } else if(this.table.fileSlots[id] == 1) {
         return this.getFileData(id, 0, -527855788);
      } else {
         throw new RuntimeException();
      }
   }

   /**
    * Same single-id read as getGroupFile.
    */
   public synchronized byte[] getSingleFile(int id) {
      if(!this.loadTable(-593613849)) {
         return null;
      } else if(1 == this.table.fileSlots.length) {
         return this.getFileData(0, id, -2076495290);
      } else if(!this.hasIndex(id, (byte)13)) {
         return null;
      } else if(this.table.fileSlots[id] == 1) {
         return this.getFileData(id, 0, -1576139507);
      } else {
         throw new RuntimeException();
      }
   }

   /**
    * Same single-id read as getGroupFile.
    */
   public synchronized byte[] getSingleGroupFile(int id) {
      if(!this.loadTable(-331288337)) {
         return null;
      } else if(1 == this.table.fileSlots.length) {
         return this.getFileData(0, id, -1776668727);
      } else if(!this.hasIndex(id, (byte)13)) {
         return null;
      } else if(this.table.fileSlots[id] == 1) {
         return this.getFileData(id, 0, -568667422);
      } else {
         throw new RuntimeException();
      }
   }

   /**
    * Gate for every read: table loaded, and group and file inside the ranges set by fileSlots.
    * Example: with fileSlots[4] equal to 3, (4, 2) passes and (4, 3) fails. It does not check that
    * the id appears in fileIds.
    */
   public synchronized boolean isFileIndexValid(int group, int file, byte unused) {
      try {
         if(!this.loadTable(-409496247)) {
            return false;
         } else if(group >= 0 && file >= 0 && group < this.table.fileSlots.length && file < this.table.fileSlots[group]) {
            return true;
         } else {
            if(strictChecks) {
               throw new IllegalArgumentException(group + " " + file);
            } else {
               return false;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.j(" + ')');
      }
   }

   /**
    * Same id list as getFileIds.
    */
   public synchronized int[] getFileIdsOf(int group) {
      if(!this.hasIndex(group, (byte)13)) {
         return null;
      } else {
         int[] ids = this.table.fileIds[group];
         if(null == ids) {
            ids = new int[this.table.fileCounts[group]];

            for(int i = 0; i < ids.length; ++i) {
               ids[i] = i;
            }
         }

         return ids;
      }
   }

   /**
    * Returns getGroupProgress for the group found under the case-insensitive name, or 0 when no
    * table is loaded; an unknown name also gives 0, or an exception under strictChecks.
    */
   public int getFirstFileName(String groupName, int unused) {
      try {
         if(!this.loadTable(-687333688)) {
            return 0;
         } else {
            String lowerName = groupName.toLowerCase();
            return this.getGroupProgress(this.table.nameIndex.lookup(DefaultFactory.computeHash(lowerName, -1801676783), 1931508349), (byte)33);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.al(" + ')');
      }
   }

   /**
    * Resolves the group and then the file by case-insensitive names through the table's hash
    * indexes, and reads the file with getFileData. The group must pass hasIndex before its
    * file-name index is used.
    */
   public synchronized byte[] getFileByNames(String groupName, String fileName) {
      if(!this.loadTable(-28440774)) {
         return null;
      } else {
         groupName = groupName.toLowerCase();
         fileName = fileName.toLowerCase();
         int group = this.table.nameIndex.lookup(DefaultFactory.computeHash(groupName, -1752383515), 1853592808);
         if(!this.hasIndex(group, (byte)13)) {
            return null;
         } else {
            // A file name that is not found still goes on to getFileData, whose index check
            // returns null for a negative id, or throws under strictChecks.
            int file = this.table.fileNameIndexes[group].lookup(DefaultFactory.computeHash(fileName, -2088664650), 1963059438);
            return this.getFileData(group, file, -1898990015);
         }
      }
   }

   /**
    * Same id list as getFileIds.
    */
   public synchronized int[] getFileIdList(int group) {
      if(!this.hasIndex(group, (byte)13)) {
         return null;
      } else {
         int[] ids = this.table.fileIds[group];
         if(null == ids) {
            ids = new int[this.table.fileCounts[group]];

            for(int i = 0; i < ids.length; ++i) {
               ids[i] = i;
            }
         }

         return ids;
      }
   }

   /**
    * Same id list as getFileIds.
    */
   public synchronized int[] getFileIdListAlt(int group) {
      if(!this.hasIndex(group, (byte)13)) {
         return null;
      } else {
         int[] ids = this.table.fileIds[group];
         if(null == ids) {
            ids = new int[this.table.fileCounts[group]];

            for(int i = 0; i < ids.length; ++i) {
               ids[i] = i;
            }
         }

         return ids;
      }
   }

   /**
    * Same id resolution as isSingleFileReady but only checks bounds; nothing is fetched.
    */
   public boolean isSingleFileLoaded(int id, int unused) {
      try {
         if(!this.loadTable(-874234988)) {
            return false;
         } else if(1 == this.table.fileSlots.length) {
            return this.isFileIndexValid(0, id, (byte)1);
         } else if(!this.hasIndex(id, (byte)13)) {
            return false;
         } else if(1 == this.table.fileSlots[id]) {
            return this.isFileIndexValid(id, 0, (byte)1);
         } else {
            throw new RuntimeException();
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.i(" + ')');
      }
   }

   /**
    * Same as getFileCount without error wrapping.
    */
   public int getFileCountOf(int group) {
      return !this.hasIndex(group, (byte)13)?0:this.table.fileSlots[group];
   }

   /**
    * Same as getFileCount without error wrapping.
    */
   public int getEntryCount(int group) {
      return !this.hasIndex(group, (byte)13)?0:this.table.fileSlots[group];
   }

   /**
    * Same as getGroupTotal: the group id range, or -1 without an index.
    */
   public int countGroups() {
      if(!this.loadTable(-1160214925)) {
         return -1;
      } else {
         return this.table.fileSlots.length;
      }
   }

   /**
    * Same as discardGroup: the unpacked row goes, packed bytes stay.
    */
   public synchronized void releaseGroup(int group) {
      if(!this.hasIndex(group, (byte)13)) {
         return;
      }

      if(this.cache != null) {
         this.cache[group] = null;
      }
   }

   /**
    * Same as discardGroup: the unpacked row goes, packed bytes stay.
    */
   public synchronized void clearGroup(int group) {
      if(!this.hasIndex(group, (byte)13)) {
         return;
      }

      if(this.cache != null) {
         this.cache[group] = null;
      }
   }

   /**
    * Same clearing of name tables as dropTables.
    */
   public void flushTables(boolean names, boolean fileNames) {
      if(!this.loadTable(-227475991)) {
         return;
      }

      if(names) {
         this.table.nameCache = null;
         this.table.nameIndex = null;
      }

      if(fileNames) {
         this.table.fileNameIds = (int[][])null;
         this.table.fileNameIndexes = null;
      }
   }

   /**
    * Accepts a mode of 0, 1 or 2 and otherwise throws a wrapped IllegalArgumentException; nothing
    * is read from the store until a method first calls loadTable.
    */
   public FileStore(AbstractStore store, boolean keepRaw, int mode) {
      try {
         this.table = null;
         if(mode >= 0 && mode <= 2) {
            this.store = store;
            this.keepRaw = keepRaw;
            this.mode = -989110087 * mode;
         } else {
            throw new IllegalArgumentException("");
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.<init>(" + ')');
      }
   }

   /**
    * Same container decode as decodeBuffer.
    */
   static final byte[] decodeContainer(byte[] data) {
      PacketBuffer buffer = new PacketBuffer(data);
      ContainerHeader header = new ContainerHeader(buffer);
      CompressionType type = header.readCompressionType(959210963);
      int length = header.readLength((byte)72);
      if(length >= 0 && (0 == 92443121 * sizeLimit || length <= sizeLimit * 92443121)) {
         byte[] result;
         if(type == CompressionType.NONE) {
            result = new byte[length];
            buffer.readBytes(result, 0, length, -1456124512);
            return result;
         } else {
            int decompressedLength = header.readDecompressedLength(-1054217539);
            if(decompressedLength >= 0 && (0 == 92443121 * sizeLimit || decompressedLength <= sizeLimit * 92443121)) {
               if(CompressionType.SCRAMBLED == type) {
                  result = new byte[decompressedLength];
                  ArrayDecrypt.decode(result, decompressedLength, data, length, 9);
               } else {
                  if(CompressionType.GZIP == type) {
                     result = new byte[decompressedLength];
                     synchronized(lock) {
                        lock.inflateGzip(buffer, result, -1508152221);
                     }

                     return result;
                  }

                  if(CompressionType.BZIP2 != type) {
                     throw new RuntimeException();
                  }

                  try {
                     result = ScriptActionHandler.readBytes(buffer, decompressedLength, -148835400);
                  } catch (IOException e) {
                     throw new RuntimeException(e);
                  }
               }

               return result;
            } else {
               throw new RuntimeException();
            }
         }
      } else {
         throw new RuntimeException();
      }
   }

   /**
    * Same fetch, unpack and eviction steps as readFile, without error wrapping.
    */
   public synchronized byte[] readFileRaw(int group, int file, int[] keys) {
      if(!this.isFileIndexValid(group, file, (byte) 1)) {
         return null;
      } else {
         byte[] data = null;
         if ((this.cache[group] == null || null == this.cache[group][file]) && !this.loadFiles(group, file, keys, -1992469446)) {
            this.fetchEntry(group, -1740987536);
            if (!this.loadFiles(group, file, keys, -1992469446)) {
               return null;
            }
         }

         if (this.cache[group] == null) {
            throw new RuntimeException("");
         } else {
            if (this.cache[group][file] != null) {
               data = ScriptOpcodeHandlers.toByteArray(this.cache[group][file], false, (byte) -75);
               if (null == data) {
                  throw new RuntimeException("");
               }
            }

            if (data != null) {
               if (1 == -685595255 * this.mode) {
                  this.cache[group][file] = null;
                  if (1 == this.table.fileSlots[group]) {
                     this.cache[group] = null;
                  }
               } else if (-685595255 * this.mode == 2) {
                  this.cache[group] = null;
               }
            }

            return data;
         }
      }
   }

   /**
    * Same case-insensitive name test as hasGroupNamed.
    */
   public boolean containsFile(String groupName) {
      if(!this.loadTable(-1094511616)) {
         return false;
      } else {
         groupName = groupName.toLowerCase();
         return this.table.nameIndex.lookup(DefaultFactory.computeHash(groupName, -1565642817), 1583786789) >= 0;
      }
   }

   /**
    * Same as findGroupByName: a group number or -1.
    */
   public int findFileIndex(String groupName) {
      if(!this.loadTable(-145498665)) {
         return -1;
      } else {
         groupName = groupName.toLowerCase();
         int group = this.table.nameIndex.lookup(DefaultFactory.computeHash(groupName, -1787696900), 1717436472);
         return !this.hasIndex(group, (byte)13)?-1:group;
      }
   }

   /**
    * Same as findGroupByName: a group number or -1.
    */
   public int findGroupIndex(String groupName) {
      if(!this.loadTable(-1708462487)) {
         return -1;
      } else {
         groupName = groupName.toLowerCase();
         int group = this.table.nameIndex.lookup(DefaultFactory.computeHash(groupName, -2114139570), 1782592849);
         return !this.hasIndex(group, (byte)13)?-1:group;
      }
   }

   /**
    * Same as lookupGroupIndex, taking a precomputed hash.
    */
   public int lookupFileIndex(int nameHash) {
      if(!this.loadTable(-844498138)) {
         return -1;
      } else {
         int group = this.table.nameIndex.lookup(nameHash, 2114457213);
         return !this.hasIndex(group, (byte)13)?-1:group;
      }
   }

   /**
    * Same id list as getFileIds.
    */
   public synchronized int[] getFileIdArray(int group) {
      if(!this.hasIndex(group, (byte)13)) {
         return null;
      } else {
         int[] ids = this.table.fileIds[group];
         if(null == ids) {
            ids = new int[this.table.fileCounts[group]];

            for(int i = 0; i < ids.length; ++i) {
               ids[i] = i;
            }
         }

         return ids;
      }
   }

   /**
    * Same case-insensitive name test as hasGroupNamed.
    */
   public boolean containsGroup(String groupName) {
      if(!this.loadTable(-384588758)) {
         return false;
      } else {
         groupName = groupName.toLowerCase();
         return this.table.nameIndex.lookup(DefaultFactory.computeHash(groupName, -1352611276), 1664789807) >= 0;
      }
   }

   /**
    * Same clearing of name tables as dropTables.
    */
   public void clearTables(boolean names, boolean fileNames) {
      if(!this.loadTable(-558199039)) {
         return;
      }

      if(names) {
         this.table.nameCache = null;
         this.table.nameIndex = null;
      }

      if(fileNames) {
         this.table.fileNameIds = (int[][])null;
         this.table.fileNameIndexes = null;
      }
   }

   /**
    * Checks a file name inside a named group; a negative group result returns false before the
    * file-name index is touched, but the group is not passed through hasIndex.
    */
   public boolean containsFileName(String groupName, String fileName) {
      if(!this.loadTable(-902362748)) {
         return false;
      } else {
         groupName = groupName.toLowerCase();
         fileName = fileName.toLowerCase();
         int group = this.table.nameIndex.lookup(DefaultFactory.computeHash(groupName, -1769011477), 1799470649);
         return group < 0?false:this.table.fileNameIndexes[group].lookup(DefaultFactory.computeHash(fileName, -1622523711), 1985406841) >= 0;
      }
   }

   /**
    * Same two-name test as containsFileName.
    */
   public boolean containsFileNamed(String groupName, String fileName) {
      if(!this.loadTable(-1614583896)) {
         return false;
      } else {
         groupName = groupName.toLowerCase();
         fileName = fileName.toLowerCase();
         int group = this.table.nameIndex.lookup(DefaultFactory.computeHash(groupName, -1517339801), 2055812121);
         return group < 0?false:this.table.fileNameIndexes[group].lookup(DefaultFactory.computeHash(fileName, -1752053887), 1919889515) >= 0;
      }
   }

   /**
    * Same single-id read as getGroupFile, with failures wrapped.
    */
   public synchronized byte[] lookupFileData(int id, int unused) {
      try {
         if(!this.loadTable(-1329443433)) {
            return null;
         } else if(1 == this.table.fileSlots.length) {
            return this.getFileData(0, id, -1080063970);
         } else if(!this.hasIndex(id, (byte)13)) {
            return null;
         } else if(this.table.fileSlots[id] == 1) {
            return this.getFileData(id, 0, -2086156016);
         } else {
            throw new RuntimeException();
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.k(" + ')');
      }
   }

   /**
    * Same check-then-fetch as isFileReady for a group and file.
    */
   public synchronized boolean ensureFileReady(int group, int file) {
      if(!this.isFileIndexValid(group, file, (byte)1)) {
         return false;
      } else if(null != this.cache[group] && this.cache[group][file] != null) {
         return true;
      } else if(null != this.slots[group]) {
         return true;
      } else {
         this.fetchEntry(group, -1290683181);
         if(null != this.slots[group]) {
            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Same id list as getFileIds.
    */
   public synchronized int[] getChildIds(int group) {
      if(!this.hasIndex(group, (byte)13)) {
         return null;
      } else {
         int[] ids = this.table.fileIds[group];
         if(null == ids) {
            ids = new int[this.table.fileCounts[group]];

            for(int i = 0; i < ids.length; ++i) {
               ids[i] = i;
            }
         }

         return ids;
      }
   }

   /**
    * Resolves both names and reports isFileReady for the pair, which fetches the group's packed
    * bytes when they are missing.
    */
   boolean hasFileInGroupAlt(String groupName, String fileName) {
      if(!this.loadTable(-1002110648)) {
         return false;
      } else {
         groupName = groupName.toLowerCase();
         fileName = fileName.toLowerCase();
         int group = this.table.nameIndex.lookup(DefaultFactory.computeHash(groupName, -1945113903), 1655584901);
         if(!this.hasIndex(group, (byte)13)) {
            return false;
         } else {
            int file = this.table.fileNameIndexes[group].lookup(DefaultFactory.computeHash(fileName, -1381903749), 1619572382);
            return this.isFileReady(group, file, -1333513207);
         }
      }
   }

   /**
    * Same name resolution and readiness check as hasFileInGroupAlt.
    */
   boolean isFileNameLoaded(String groupName, String fileName) {
      if(!this.loadTable(-1233056431)) {
         return false;
      } else {
         groupName = groupName.toLowerCase();
         fileName = fileName.toLowerCase();
         int group = this.table.nameIndex.lookup(DefaultFactory.computeHash(groupName, -1944839361), 1597115286);
         if(!this.hasIndex(group, (byte)13)) {
            return false;
         } else {
            int file = this.table.fileNameIndexes[group].lookup(DefaultFactory.computeHash(fileName, -1572719898), 2123577362);
            return this.isFileReady(group, file, -957329678);
         }
      }
   }

   /**
    * Same name resolution and readiness check as hasFileInGroupAlt.
    */
   boolean isFileNameQueued(String groupName, String fileName) {
      if(!this.loadTable(-662734620)) {
         return false;
      } else {
         groupName = groupName.toLowerCase();
         fileName = fileName.toLowerCase();
         int group = this.table.nameIndex.lookup(DefaultFactory.computeHash(groupName, -1832620040), 2122826325);
         if(!this.hasIndex(group, (byte)13)) {
            return false;
         } else {
            int file = this.table.fileNameIndexes[group].lookup(DefaultFactory.computeHash(fileName, -1650545732), 1615806605);
            return this.isFileReady(group, file, -2026501279);
         }
      }
   }

   /**
    * Runs isGroupLoaded on the group found under the case-insensitive name, so it may fetch that
    * group.
    */
   public boolean isGroupNameReady(String groupName) {
      if(!this.loadTable(-2024763700)) {
         return false;
      } else {
         groupName = groupName.toLowerCase();
         return this.isGroupLoaded(this.table.nameIndex.lookup(DefaultFactory.computeHash(groupName, -1710836391), 1713777204), -1516467507);
      }
   }

   /**
    * Same as getFirstFileName: the progress figure of the named group.
    */
   public int lookupGroupByName(String groupName) {
      if(!this.loadTable(-299682530)) {
         return 0;
      } else {
         groupName = groupName.toLowerCase();
         return this.getGroupProgress(this.table.nameIndex.lookup(DefaultFactory.computeHash(groupName, -1899936946), 2014383304), (byte)-13);
      }
   }

   /**
    * Same name resolution and readiness check as hasFileInGroupAlt.
    */
   boolean isFileNameNotReady(String groupName, String fileName) {
      if(!this.loadTable(-1353226281)) {
         return false;
      } else {
         groupName = groupName.toLowerCase();
         fileName = fileName.toLowerCase();
         int group = this.table.nameIndex.lookup(DefaultFactory.computeHash(groupName, -1818362314), 1883421902);
         if(!this.hasIndex(group, (byte)13)) {
            return false;
         } else {
            int file = this.table.fileNameIndexes[group].lookup(DefaultFactory.computeHash(fileName, -1588348961), 1957346497);
            return this.isFileReady(group, file, 970247000);
         }
      }
   }

   /**
    * Same fetch, unpack and eviction steps as readFile, without error wrapping.
    */
   public synchronized byte[] readFileAlt(int group, int file, int[] keys) {
      if(!this.isFileIndexValid(group, file, (byte)1)) {
         return null;
      } else {
         byte[] data = null;
         if((this.cache[group] == null || null == this.cache[group][file]) && !this.loadFiles(group, file, keys, -1992469446)) {
            this.fetchEntry(group, -1048961616);
            if(!this.loadFiles(group, file, keys, -1992469446)) {
               return null;
            }
         }

         if(this.cache[group] == null) {
            throw new RuntimeException("");
         } else {
            if(this.cache[group][file] != null) {
               data = ScriptOpcodeHandlers.toByteArray(this.cache[group][file], false, (byte)-58);
               if(null == data) {
                  throw new RuntimeException("");
               }
            }

            if(data != null) {
               if(1 == -685595255 * this.mode) {
                  this.cache[group][file] = null;
                  if(1 == this.table.fileSlots[group]) {
                     this.cache[group] = null;
                  }
               } else if(-685595255 * this.mode == 2) {
                  this.cache[group] = null;
               }
            }

            return data;
         }
      }
   }

   /**
    * Same bounds check as isFileIndexValid, without error wrapping.
    */
   public synchronized boolean ensureFileValid(int group, int file) {
      if(!this.loadTable(-440782702)) {
         return false;
      } else if(group >= 0 && file >= 0 && group < this.table.fileSlots.length && file < this.table.fileSlots[group]) {
         return true;
      } else {
         if(strictChecks) {
            throw new IllegalArgumentException(group + " " + file);
         } else {
            return false;
         }
      }
   }

   /**
    * Same single-id rule and readiness check as isSingleFileReady.
    */
   public synchronized boolean isSingleReady(int id) {
      if(!this.loadTable(-451348365)) {
         return false;
      } else if(this.table.fileSlots.length == 1) {
         return this.isFileReady(0, id, -580638033);
      } else if(!this.hasIndex(id, (byte)13)) {
         return false;
      } else if(1 == this.table.fileSlots[id]) {
         return this.isFileReady(id, 0, -418769581);
      } else {
         throw new RuntimeException();
      }
   }

   /**
    * Name test only: true when the group lookup and then the file lookup both give non-negative
    * results; nothing is fetched.
    */
   public boolean hasFileNamed(String groupName, String fileName, short unused) {
      try {
         if(!this.loadTable(-2089028053)) {
            return false;
         } else {
            groupName = groupName.toLowerCase();
            fileName = fileName.toLowerCase();
            int group = this.table.nameIndex.lookup(DefaultFactory.computeHash(groupName, -2013094240), 1708252292);
            if(group < 0) {
               return false;
            } else {
               int file = this.table.fileNameIndexes[group].lookup(DefaultFactory.computeHash(fileName, -1425853082), 1727648654);
               return file >= 0;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.v(" + ')');
      }
   }

   /**
    * Same two-name resolution and read as getFileByNames, with failures wrapped.
    */
   public synchronized byte[] getFileByName(String groupName, String fileName, int unused) {
      try {
         if(!this.loadTable(-1396279585)) {
            return null;
         } else {
            groupName = groupName.toLowerCase();
            fileName = fileName.toLowerCase();
            int group = this.table.nameIndex.lookup(DefaultFactory.computeHash(groupName, -1841449869), 1711914071);
            if(!this.hasIndex(group, (byte)13)) {
               return null;
            } else {
               int file = this.table.fileNameIndexes[group].lookup(DefaultFactory.computeHash(fileName, -2008825875), 1782670724);
               return this.getFileData(group, file, -1607455383);
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.ah(" + ')');
      }
   }

   /**
    * Same name resolution and readiness check as hasFileInGroupAlt, with failures wrapped.
    */
   boolean isFileByNameReady(String groupName, String fileName, int unused) {
      try {
         if(!this.loadTable(-1554678548)) {
            return false;
         } else {
            groupName = groupName.toLowerCase();
            fileName = fileName.toLowerCase();
            int group = this.table.nameIndex.lookup(DefaultFactory.computeHash(groupName, -1999759503), 1813330391);
            if(!this.hasIndex(group, (byte)13)) {
               return false;
            } else {
               int file = this.table.fileNameIndexes[group].lookup(DefaultFactory.computeHash(fileName, -1340004924), 1592561441);
               return this.isFileReady(group, file, -719562582);
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.af(" + ')');
      }
   }

   /**
    * Picks the decoder for a HitSplatRenderer kind: WOBBLE builds a WobbleTransform and ROTATION
    * builds a RotationOffset from the id and buffer; any other kind yields null.
    */
   public static AbstractStreamHandler createDecoder(int id, HitSplatRenderer kind, PacketBuffer buffer, byte unused) {
      try {
         return (HitSplatRenderer.WOBBLE == kind?new WobbleTransform(id, buffer):(kind == HitSplatRenderer.ROTATION?new RotationOffset(id, buffer):null));
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.t(" + ')');
      }
   }

   // The names SpriteCache2 and ItemRecord2 read ArchiveStore.archive by.
   public int buildKey(int nameHash, int unused) {
      return this.lookupGroup(nameHash, unused);
   }

   /**
    * Single-id read through lookupFileData.
    */
   public byte[] readKeyBytes(int id, int unused) {
      return this.lookupFileData(id, unused);
   }

   // GameView's name for lookupFileData on the defaults archive (its other reads use lookupFileData).
   public byte[] getData(int id, int unused) {
      return this.lookupFileData(id, unused);
   }

   /**
    * Keyless read through getFileData.
    */
   public byte[] readEntryBytes(int group, int file, int unused) {
      return this.getFileData(group, file, unused);
   }

   /**
    * Keyless read through getFileData.
    */
   public byte[] read(int group, int file, int unused) {
      return this.getFileData(group, file, unused);
   }

   /**
    * Maps a precomputed name hash to a group, or -1 while the index is missing or when the group
    * fails hasIndex.
    */
   public int lookupGroup(int nameHash, int unused) {
      try {
         if(!this.loadTable(-47672981)) {
            return -1;
         } else {
            int group = this.table.nameIndex.lookup(nameHash, 1849097020);
            return !this.hasIndex(group, (byte)13)?-1:group;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.w(" + ')');
      }
   }

   // SceneObjectDef's name for isGroupLoaded.
   public boolean isGroupReady(int group, int unused) {
      return this.isGroupLoaded(group, unused);
   }

   /**
    * Same as ensureGroup, with failures wrapped: true once the packed bytes are held, fetching
    * once if needed.
    */
   public synchronized boolean isGroupLoaded(int group, int unused) {
      try {
         if(!this.hasIndex(group, (byte)13)) {
            return false;
         } else if(null != this.slots[group]) {
            return true;
         } else {
            this.fetchEntry(group, -1645706167);
            if(this.slots[group] != null) {
               return true;
            } else {
               return false;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.h(" + ')');
      }
   }

   /**
    * Same fetch-all walk as isAllReady, with failures wrapped.
    */
   public synchronized boolean loadAll(byte unused) {
      try {
         if(!this.loadTable(-1979230114)) {
            return false;
         } else {
            boolean ready = true;

            for(int i = 0; i < this.table.groupIds.length; ++i) {
               int group = this.table.groupIds[i];
               if(this.slots[group] == null) {
                  this.fetchEntry(group, -550405736);
                  if(null == this.slots[group]) {
                     ready = false;
                  }
               }
            }

            return ready;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.a(" + ')');
      }
   }

   /**
    * Per-group figure used by the progress averages: 0 for an invalid group, 100 when packed bytes
    * are held, else the store's getSize value.
    */
   public synchronized int getGroupProgress(int group, byte unused) {
      try {
         if(!this.hasIndex(group, (byte)13)) {
            return 0;
         } else if(null != this.slots[group]) {
            return 100;
         } else {
            return this.store.getSize(group, -1712479297);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.c(" + ')');
      }
   }

   /**
    * Same unpacking as loadFiles, including the key rule, trailer layout, mode 2 single-file
    * extraction and keepRaw release, without the outer error wrapping.
    */
   synchronized boolean unpackEntry(int group, int file, int[] keys) {
      if(!this.hasIndex(group, (byte)13)) {
         return false;
      } else if(null == this.slots[group]) {
         return false;
      } else {
         int fileCount = this.table.fileCounts[group];
         int[] fileIds = this.table.fileIds[group];
         if(null == this.cache[group]) {
            this.cache[group] = new Object[this.table.fileSlots[group]];
         }

         Object[] files = this.cache[group];
         boolean complete = true;

         int index;
         for(index = 0; index < fileCount; ++index) {
            int fileId;
            if(fileIds == null) {
               fileId = index;
            } else {
               fileId = fileIds[index];
            }

            if(null == files[fileId]) {
               complete = false;
               break;
            }
         }

         if(complete) {
            return true;
         } else {
            byte[] data;
            if(null != keys && (keys[0] != 0 || keys[1] != 0 || keys[2] != 0 || 0 != keys[3])) {
               data = ScriptOpcodeHandlers.toByteArray(this.slots[group], true, (byte)-25);
               PacketBuffer headerBuffer = new PacketBuffer(data);
               int compression = headerBuffer.readUnsignedByte((byte)11);
               int length = headerBuffer.readInt(-1055241118);
               // decrypt the payload after the container header (5 bytes, 9 when compressed)
               headerBuffer.decryptRange(keys, 5, (compression == CompressionType.NONE.id()?5:9) + length, -41109209);
            } else {
               data = ScriptOpcodeHandlers.toByteArray(this.slots[group], false, (byte)-87);
            }

            try {
               data = ScaleMode.decompressBytes(data, (byte)16);
            } catch (RuntimeException e) {
               throw ErrorWrapper.wrap(e, (keys != null) + " " + group + " " + data.length + " " + SeekableBuffer.scanBytes(data, data.length, -1178829625) + " " + SeekableBuffer.scanBytes(data, data.length - 2, -1178829625) + " " + this.table.groupKeys[group] + " " + this.table.revision * -461146011);
            }

            if(this.keepRaw) {
               this.slots[group] = null;
            }

            if(fileCount > 1) {
               if(2 != -685595255 * this.mode) {
                  int end = data.length;
                  --end;
                  // Trailer read as in loadFiles. Example: 2 files in 1 chunk with deltas 7 and 3
                  // give file 0 seven bytes at offset 0 and file 1 ten bytes at offset 7.
                  int chunkCount = data[end] & 255;
                  int tableStart = end - fileCount * chunkCount * 4;
                  PacketBuffer buffer = new PacketBuffer(data);
                  int[] sizes = new int[fileCount];
                  buffer.position = tableStart * 2015001547;

                  for(int chunk = 0; chunk < chunkCount; ++chunk) {
                     int size = 0;

                     for(int i = 0; i < fileCount; ++i) {
                        size += buffer.readInt(969794927);
                        sizes[i] += size;
                     }
                  }

                  byte[][] contents = new byte[fileCount][];

                  for(int i = 0; i < fileCount; ++i) {
                     contents[i] = new byte[sizes[i]];
                     sizes[i] = 0;
                  }

                  buffer.position = tableStart * 2015001547;
                  int offset = 0;

                  for(int chunk = 0; chunk < chunkCount; ++chunk) {
                     int size = 0;

                     for(int i = 0; i < fileCount; ++i) {
                        size += buffer.readInt(-1981559918);
                        System.arraycopy(data, offset, contents[i], sizes[i], size);
                        sizes[i] += size;
                        offset += size;
                     }
                  }

                  for(int i = 0; i < fileCount; ++i) {
                     if(fileIds == null) {
                        index = i;
                     } else {
                        index = fileIds[i];
                     }

                     if(0 == -685595255 * this.mode) {
                        files[index] = ValueHelper.toBufferOrCopy(contents[i], false, (byte)19);
                     } else {
                        files[index] = contents[i];
                     }
                  }
               } else {
                  int end = data.length;
                  --end;
                  int chunkCount = data[end] & 255;
                  int tableStart = end - fileCount * chunkCount * 4;
                  PacketBuffer buffer = new PacketBuffer(data);
                  int total = 0;
                  int target = 0;
                  buffer.position = tableStart * 2015001547;

                  for(int chunk = 0; chunk < chunkCount; ++chunk) {
                     int size = 0;

                     for(int i = 0; i < fileCount; ++i) {
                        size += buffer.readInt(165327797);
                        int fileId;
                        if(fileIds == null) {
                           fileId = i;
                        } else {
                           fileId = fileIds[i];
                        }

                        if(file == fileId) {
                           total += size;
                           target = fileId;
                        }
                     }
                  }

                  // As in loadFiles, a file with no bytes, or an id absent from the group, leaves
                  // nothing stored yet still reports success.
                  if(total == 0) {
                     return true;
                  }

                  byte[] content = new byte[total];
                  int written = 0;
                  buffer.position = tableStart * 2015001547;
                  int offset = 0;

                  for(int chunk = 0; chunk < chunkCount; ++chunk) {
                     int size = 0;

                     for(int i = 0; i < fileCount; ++i) {
                        size += buffer.readInt(807943153);
                        int fileId;
                        if(null == fileIds) {
                           fileId = i;
                        } else {
                           fileId = fileIds[i];
                        }

                        if(fileId == file) {
                           System.arraycopy(data, offset, content, written, size);
                           written += size;
                        }

                        offset += size;
                     }
                  }

                  files[target] = content;
               }
            } else {
               if(null == fileIds) {
                  index = 0;
               } else {
                  index = fileIds[0];
               }

               // Single-file group: the whole array is stored, wrapped in mode 0 and bare
               // otherwise.
               if(0 == mode * -685595255) {
                  files[index] = ValueHelper.toBufferOrCopy(data, false, (byte)44);
               } else {
                  files[index] = data;
               }
            }

            return true;
         }
      }
   }

   /**
    * Same name test as hasFileNamed.
    */
   public boolean hasFileInGroup(String groupName, String fileName) {
      if(!this.loadTable(-1784990048)) {
         return false;
      } else {
         groupName = groupName.toLowerCase();
         fileName = fileName.toLowerCase();
         int group = this.table.nameIndex.lookup(DefaultFactory.computeHash(groupName, -1924339811), 1958140660);
         if(group < 0) {
            return false;
         } else {
            int file = this.table.fileNameIndexes[group].lookup(DefaultFactory.computeHash(fileName, -1842328154), 1931538294);
            return file >= 0;
         }
      }
   }

   /**
    * Same as isGroupNameReady, with failures wrapped.
    */
   public boolean isGroupNamedReady(String groupName, byte unused) {
      try {
         if(!this.loadTable(-879833503)) {
            return false;
         } else {
            groupName = groupName.toLowerCase();
            return this.isGroupLoaded(this.table.nameIndex.lookup(DefaultFactory.computeHash(groupName, -2135298381), 1929616151), -1674572175);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.ab(" + ')');
      }
   }

   /**
    * Script operation that replaces a position on the int stack with a width value. When
    * client.rootInterface is set, position 0 means that value itself and the flagDefinitions
    * entries shift up by one.
    */
   static final void pushSettingValue(ScriptContext2 state, int unused) {
      try {
         // Takes the requested position from the top of the int stack.
         int index = state.intStack[(state.intSp -= 1239022665) * 717927929];
         // a set override occupies the first position in front of the list entries
         if(2088127151 * client.rootInterface != -1) {
            if(index == 0) {
               state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 2088127151 * client.rootInterface;
               return;
            }

            --index;
         }

         // Walks flagDefinitions from its first entry, stepping forward once per remaining
         // position. Example: with the override set, position 2 becomes 1 after the shift, so the
         // second definition's width is used.
         FlagDefinition definition = (FlagDefinition)client.flagDefinitions.first(-1942855841);

         while(index-- > 0) {
            definition = (FlagDefinition)client.flagDefinitions.stepForward(1039849027);
         }

         // Puts the chosen definition's width on the int stack in place of the position.
         state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 905908359 * definition.width;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.asq(" + ')');
      }
   }

   /**
    * Reads two unsigned bytes in order and passes them to SizePair as its first and second values.
    */
   static SizePair readSizePair(PacketBuffer buffer, int unused) {
      try {
         int first = buffer.readUnsignedByte((byte)72);
         int second = buffer.readUnsignedByte((byte)81);
         return new SizePair(first, second);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.p(" + ')');
      }
   }

   /**
    * Script operation that chooses the loader by state.active and reads a parameter of its current
    * entry. It takes a parameter id from the int stack and looks up its type in renderCache. Types
    * accepted by isDefaultType put a string parameter on the object stack, passing the type's
    * name; others put an int parameter on the int stack, passing its intValue.
    */
   static final void dispatchInterfaceCall(ScriptContext2 state, int unused) {
      try {
         SlotLoader loader = state.active?state.secondaryLoader:state.primaryLoader;
         SceneObjectDef widget = loader.entry;
         int paramId = state.intStack[(state.intSp -= 1239022665) * 717927929];
         // The cached entry is cast to ObjectType without a null check, so the id must already be
         // present in renderCache.
         ObjectType type = (ObjectType)ColorSource.renderCache.get(paramId, 693562635);
         if(type.isDefaultType((short)255)) {
            state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = widget.getStringParam(paramId, type.name, (byte)5);
         } else {
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = widget.getIntParam(paramId, 1875093329 * type.intValue, 1659812912);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pf.qr(" + ')');
      }
   }

   static {
      // Starts lenient: bad indexes return false or null, no decode length cap applies, and one
      // shared gzip decompressor is created for all instances.
      strictChecks = false;
      sizeLimit = 0;
      lock = new GzipDecompressor();
   }

   // SceneNode asks whether the model file id is there before it loads it (Archive.load)
   public boolean hasFile(int id, int unused) { return this.isSingleFileReady(id, (short) unused); }
}
