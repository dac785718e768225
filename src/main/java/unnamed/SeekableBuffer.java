/*
 * Provides random-access reads and writes over a StreamHandle, caching one page of source bytes
 * for reads and collecting contiguous writes in a separate pending buffer. Reads take bytes from
 * the pending buffer, then the page, then the source, and finally lay any pending bytes over the
 * requested range so unflushed writes are visible. Writes grow the logical length and append to
 * the pending buffer while they stay contiguous. When the cursor jumps away or capacity runs out,
 * the buffer is pushed to the source through writeBack or one of its unwrapped copies. Every push
 * to the handle also copies the overlapping bytes into the read page so the cache matches what was
 * written. sourcePos tracks the handle's cursor so a seek is skipped when the handle already sits
 * at the target.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

/**
 * Random-access view over a {@link StreamHandle} with a read page and a pending write buffer.
 * Numeric fields are stored scaled by fixed multipliers and are multiplied back on every use.
 */
public class SeekableBuffer {
   /**
    * Same value as the per-request cap applied inline in fillPage and fillPageDirect.
    */
   static final int MAX_READ_CHUNK = 200000000;
   /**
    * Underlying handle; every seek, read, write and flush in this class goes through it.
    */
   StreamHandle source;
   /**
    * Read cache holding validBytes bytes copied from the source, starting at source offset
    * pageStart.
    */
   byte[] pageBuffer;
   /**
    * Offset where the handle's cursor is believed to sit. It is compared with the target before
    * seeking so redundant seeks are skipped, and it is overwritten with a fixed value after an I/O
    * failure.
    */
   long sourcePos;
   /**
    * Logical cursor used by read and write; it is separate from sourcePos and may lie past the end
    * of the data.
    */
   long position;
   /**
    * Logical length, raised by write whenever position plus the write count exceeds it, so it
    * already counts bytes still held in the pending buffer.
    */
   long length;
   /**
    * Largest source offset reached by any write to the handle; it starts at the source's length
    * and only grows.
    */
   long highWater;
   /**
    * Start offset of the cached page, set by a refill to the position it read from.
    */
   long pageStart;
   /**
    * Count of bytes in pageBuffer that came from the source; while it is zero no page range check
    * can match.
    */
   int validBytes;
   /**
    * Pending write data, pushed to the source as one contiguous run starting at bufferStart.
    */
   byte[] buffer;
   /**
    * Source offset of buffer[0]; when it reads as -1 there is no pending run and all overlap logic
    * is skipped.
    */
   long bufferStart;
   /**
    * Number of meaningful bytes in buffer, which can be less than its capacity.
    */
   int bufferLength;

   // Writes the pending buffer to the source and mirrors the overlapping part into the read page.
   void writeBack(int var1) throws IOException {
      try {
         // With no pending run nothing is written, so a second call with no writes in between does
         // nothing.
         if(-1L != this.bufferStart * 1693891401730340469L) {
            // Seeks only when the handle's cursor is elsewhere, then records the new cursor.
            if(this.bufferStart * 1693891401730340469L != this.sourcePos * -8667163709387403079L) {
               this.source.seek(this.bufferStart * 1693891401730340469L);
               this.sourcePos = this.bufferStart * -7030826560259744355L;
            }

            this.source.write(this.buffer, 0, this.bufferLength * -1669903611, 875355918);
            // sourcePos advances by the bytes written so a following contiguous access needs no
            // seek.
            this.sourcePos += (long)this.bufferLength * 8918906218004639405L;
            if(this.sourcePos * -8667163709387403079L > this.highWater * 5689919592647720849L) {
               this.highWater = this.sourcePos * -1536051242137634135L;
            }

            // var3 and var5 become the start and end of the overlap between the written run and
            // the cached page; -1 means that bound was not found.
            long var3 = -1L;
            long var5 = -1L;
            // The overlap start is whichever range begins inside the other: the buffer start if it
            // falls in the page, otherwise the page start if it falls in the buffer.
            if(this.bufferStart * 1693891401730340469L >= this.pageStart * 6934266472606500941L && this.bufferStart * 1693891401730340469L < this.pageStart * 6934266472606500941L + this.validBytes * 404701839) {
               var3 = this.bufferStart * 1693891401730340469L;
            } else if(this.pageStart * 6934266472606500941L >= this.bufferStart * 1693891401730340469L && this.pageStart * 6934266472606500941L < this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611) {
               var3 = this.pageStart * 6934266472606500941L;
            }

            // The overlap end is whichever range ends inside the other. Example: buffer 100..150
            // and page 120..320 give start 120 and end 150.
            if(this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611 > this.pageStart * 6934266472606500941L && this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611 <= this.pageStart * 6934266472606500941L + this.validBytes * 404701839) {
               var5 = this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611;
            } else if(this.pageStart * 6934266472606500941L + this.validBytes * 404701839 > this.bufferStart * 1693891401730340469L && this.pageStart * 6934266472606500941L + this.validBytes * 404701839 <= this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611) {
               var5 = this.pageStart * 6934266472606500941L + this.validBytes * 404701839;
            }

            // Patches the page so later cached reads see the new bytes; in the example, 30 bytes
            // move from buffer index 20 to page index 0.
            if(var3 > -1L && var5 > var3) {
               System.arraycopy(this.buffer, (int)(var3 - this.bufferStart * 1693891401730340469L), this.pageBuffer, (int)(var3 - this.pageStart * 6934266472606500941L), (int)(var5 - var3));
            }

            // The run is reset only after the write and the page patch succeed; if the source
            // write throws, the buffer keeps its start and length.
            this.bufferStart = -5241376519603481053L;
            this.bufferLength = 0;
         }

      } catch (RuntimeException var7) {
         // Runtime failures are rethrown through ErrorWrapper.wrap with a tag naming this method.
         throw ErrorWrapper.wrap(var7, new StringBuilder().append("aay.d(").append(')').toString());
      }
   }

   /**
    * The pending run is written before the handle is flushed; flushing the handle first would
    * leave the buffered bytes out of that flush.
    */
   public void flush(int var1) throws IOException {
      try {
         this.writeBack(-1695274450);
         this.source.flush((byte)55);
      } catch (RuntimeException var3) {
         throw ErrorWrapper.wrap(var3, new StringBuilder().append("aay.t(").append(')').toString());
      }
   }

   /**
    * Returns the logical length, which includes writes still waiting in the pending buffer;
    * getLengthAt, getSize and getTotalLength return the same value.
    */
   public long getLength() {
      return 4782545777471276451L * this.length;
   }

   public long getLengthAt(int var1) {
      try {
         return 4782545777471276451L * this.length;
      } catch (RuntimeException var3) {
         throw ErrorWrapper.wrap(var3, new StringBuilder().append("aay.p(").append(')').toString());
      }
   }

   /**
    * Fills the whole array from the current position, throwing EOFException if the data ends
    * first.
    */
   public void readFully(byte[] var1, byte var2) throws IOException {
      try {
         this.read(var1, 0, var1.length, 250090811);
      } catch (RuntimeException var4) {
         throw ErrorWrapper.wrap(var4, new StringBuilder().append("aay.j(").append(')').toString());
      }
   }

   public long getSize() {
      return 4782545777471276451L * this.length;
   }

   /**
    * Copies var3 bytes from the current position into var1 at var2. It takes them from the pending
    * buffer, the page and the source, then adds zero fill and finally overlays pending bytes, and
    * advances position by what was delivered.
    */
   public void read(byte[] var1, int var2, int var3, int var4) throws IOException {
      try {
         // The original count, offset and position are kept for the overlay step, which works on
         // the whole requested range.
         int var5 = var3;
         int var6 = var2;
         long var7 = this.position * 5859493276465809283L;
         // The exception value is how many bytes the request overruns the array by.
         if(var2 + var3 > var1.length) {
            throw new ArrayIndexOutOfBoundsException(var2 + var3 - var1.length);
         } else {
            try {
               // Fast path: the whole request lies inside the pending run, so the source is not
               // touched.
               if(this.bufferStart * 1693891401730340469L != -1L && this.position * 5859493276465809283L >= this.bufferStart * 1693891401730340469L && this.position * 5859493276465809283L + (long)var3 <= this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611) {
                  System.arraycopy(this.buffer, (int)(this.position * 5859493276465809283L - this.bufferStart * 1693891401730340469L), var1, var2, var3);
                  this.position += (long)var3 * -1194520629989474517L;
                  return;
               }

               // Serves the prefix of the request that the page already holds. Example: page
               // 0..100 valid, position 90 and request 30 give 10 bytes from the page and leave
               // 20.
               if(this.position * 5859493276465809283L >= this.pageStart * 6934266472606500941L && this.position * 5859493276465809283L < this.pageStart * 6934266472606500941L + this.validBytes * 404701839) {
                  int var11 = (int)(this.validBytes * 404701839 - (this.position * 5859493276465809283L - this.pageStart * 6934266472606500941L));
                  if(var11 > var3) {
                     var11 = var3;
                  }

                  System.arraycopy(this.pageBuffer, (int)(this.position * 5859493276465809283L - this.pageStart * 6934266472606500941L), var1, var2, var11);
                  this.position += (long)var11 * -1194520629989474517L;
                  var2 += var11;
                  var3 -= var11;
               }

               // A remainder larger than the page is read straight into the caller's array,
               // bypassing the cache and leaving it unchanged.
               if(var3 > this.pageBuffer.length) {
                  // Seeks every time on this path, unlike a refill, which compares sourcePos
                  // first.
                  this.source.seek(this.position * 5859493276465809283L);
                  this.sourcePos = this.position * -5264690997902597093L;

                  do {
                     if(var3 <= 0) {
                        break;
                     }

                     int var10 = this.source.read(var1, var2, var3, 1979277409);
                     // End of stream stops the loop with bytes still owed; zero fill or the
                     // overlay may cover them, otherwise EOFException follows.
                     if(var10 == -1) {
                        break;
                     }

                     this.sourcePos += (long)var10 * 3648891282154091913L;
                     this.position += (long)var10 * -1194520629989474517L;
                     var2 += var10;
                     var3 -= var10;
                  } while(var3 != 0);
               } else if(var3 > 0) {
                  // A smaller remainder refills the page at the new position and copies at most
                  // what the refill obtained.
                  this.fillPage(717927929);
                  int var11 = var3;
                  if(var11 > this.validBytes * 404701839) {
                     var11 = this.validBytes * 404701839;
                  }

                  System.arraycopy(this.pageBuffer, 0, var1, var2, var11);
                  var2 += var11;
                  var3 -= var11;
                  this.position += (long)var11 * -1194520629989474517L;
               }

               // Pending bytes are newer than anything in the page or source, so they are applied
               // last.
               if(this.bufferStart * 1693891401730340469L != -1L) {
                  // Bytes between the read end and the pending buffer read as zero.
                  if(this.bufferStart * 1693891401730340469L > this.position * 5859493276465809283L && var3 > 0) {
                     // Example: position 90 with 20 bytes owed and bufferStart 100 sets the limit
                     // 10 past var2, so 10 zeros are written and position reaches 100.
                     int var11 = var2 + (int)(this.bufferStart * 1693891401730340469L - this.position * 5859493276465809283L);
                     if(var11 > var3 + var2) {
                        var11 = var3 + var2;
                     }

                     while(var2 < var11) {
                        var1[var2++] = 0;
                        --var3;
                        this.position += -1194520629989474517L;
                     }
                  }

                  // var9 and var12 bound the overlap between the pending run and the whole
                  // request, from var7 for var5 bytes, by the same rule as writeBack.
                  long var9 = -1L;
                  long var12 = -1L;
                  if(this.bufferStart * 1693891401730340469L >= var7 && this.bufferStart * 1693891401730340469L < var7 + (long)var5) {
                     var9 = this.bufferStart * 1693891401730340469L;
                  } else if(var7 >= this.bufferStart * 1693891401730340469L && var7 < this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611) {
                     var9 = var7;
                  }

                  if(this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611 > var7 && this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611 <= var7 + (long)var5) {
                     var12 = this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611;
                  } else if(var7 + (long)var5 > this.bufferStart * 1693891401730340469L && var7 + (long)var5 <= this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611) {
                     var12 = var7 + (long)var5;
                  }

                  // Example: request 80..130 and run 100..140 overlap at 100..130, so 30 run bytes
                  // from index 0 overwrite the destination from var6 plus 20.
                  if(var9 > -1L && var12 > var9) {
                     System.arraycopy(this.buffer, (int)(var9 - this.bufferStart * 1693891401730340469L), var1, (int)(var9 - var7) + var6, (int)(var12 - var9));
                     // If the overlay reaches beyond what was delivered, those bytes count as read
                     // and position moves to the overlap end.
                     if(var12 > this.position * 5859493276465809283L) {
                        var3 = (int)((long)var3 - (var12 - this.position * 5859493276465809283L));
                        this.position = var12 * -1194520629989474517L;
                     }
                  }
               }
            } catch (IOException var15) {
               // On an I/O failure sourcePos is overwritten with a fixed value before rethrowing,
               // rather than kept at an offset the handle may no longer be at.
               this.sourcePos = -3648891282154091913L;
               throw var15;
            }

            // Bytes still owed mean the data ended early; position has already moved past
            // everything delivered.
            if(var3 > 0) {
               throw new EOFException();
            }

         }
      } catch (RuntimeException var16) {
         throw ErrorWrapper.wrap(var16, new StringBuilder().append("aay.g(").append(')').toString());
      }
   }

   /**
    * Writes var3 bytes from var1 at var2 at the current position. Short contiguous writes are
    * buffered and large ones go straight to the source; position and length advance by var3.
    */
   public void write(byte[] var1, int var2, int var3, byte var4) throws IOException {
      try {
         try {
            // Length covers the write at once, even if the bytes stay buffered.
            if(this.position * 5859493276465809283L + (long)var3 > this.length * 4782545777471276451L) {
               this.length = 457397217487164939L * (this.position * 5859493276465809283L + (long)var3);
            }

            // A pending run is flushed when the write starts outside it; a start exactly at the
            // run's end is allowed, so appends keep accumulating.
            if(-1L != this.bufferStart * 1693891401730340469L && (this.position * 5859493276465809283L < this.bufferStart * 1693891401730340469L || this.position * 5859493276465809283L > this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611)) {
               this.writeBack(-1817816077);
            }

            long var5;
            // If the write would pass the buffer's capacity, the buffer is topped up to capacity
            // and flushed. Example: capacity 64, bufferStart 0, position 40, 100 bytes: 24 bytes
            // fill it, it is flushed, and 76 remain at position 64.
            if(this.bufferStart * 1693891401730340469L != -1L && this.position * 5859493276465809283L + (long)var3 > this.bufferStart * 1693891401730340469L + (long)this.buffer.length) {
               var5 = (long)this.buffer.length - (this.position * 5859493276465809283L - this.bufferStart * 1693891401730340469L);
               System.arraycopy(var1, var2, this.buffer, (int)(this.position * 5859493276465809283L - this.bufferStart * 1693891401730340469L), (int)var5);
               this.position += var5 * -1194520629989474517L;
               var2 = (int)((long)var2 + var5);
               var3 = (int)((long)var3 - var5);
               this.bufferLength = this.buffer.length * 418040269;
               this.writeBack(-2024147517);
            }

            // A remainder larger than the buffer capacity goes straight to the source; the
            // example's 76 bytes take this path.
            if(var3 > this.buffer.length) {
               if(this.sourcePos * -8667163709387403079L != this.position * 5859493276465809283L) {
                  this.source.seek(this.position * 5859493276465809283L);
                  this.sourcePos = this.position * -5264690997902597093L;
               }

               this.source.write(var1, var2, var3, -803371020);
               this.sourcePos += (long)var3 * 3648891282154091913L;
               if(this.sourcePos * -8667163709387403079L > this.highWater * 5689919592647720849L) {
                  this.highWater = this.sourcePos * -1536051242137634135L;
               }

               var5 = -1L;
               long var7 = -1L;
               // Same overlap rule as writeBack, here between the direct write and the cached
               // page, so the page gets the new bytes.
               if(this.position * 5859493276465809283L >= this.pageStart * 6934266472606500941L && this.position * 5859493276465809283L < this.pageStart * 6934266472606500941L + this.validBytes * 404701839) {
                  var5 = this.position * 5859493276465809283L;
               } else if(this.pageStart * 6934266472606500941L >= this.position * 5859493276465809283L && this.pageStart * 6934266472606500941L < this.position * 5859493276465809283L + (long)var3) {
                  var5 = this.pageStart * 6934266472606500941L;
               }

               if(this.position * 5859493276465809283L + (long)var3 > this.pageStart * 6934266472606500941L && this.position * 5859493276465809283L + (long)var3 <= this.pageStart * 6934266472606500941L + this.validBytes * 404701839) {
                  var7 = this.position * 5859493276465809283L + (long)var3;
               } else if(this.pageStart * 6934266472606500941L + this.validBytes * 404701839 > this.position * 5859493276465809283L && this.pageStart * 6934266472606500941L + this.validBytes * 404701839 <= this.position * 5859493276465809283L + (long)var3) {
                  var7 = this.pageStart * 6934266472606500941L + this.validBytes * 404701839;
               }

               if(var5 > -1L && var7 > var5) {
                  System.arraycopy(var1, (int)((long)var2 + var5 - this.position * 5859493276465809283L), this.pageBuffer, (int)(var5 - this.pageStart * 6934266472606500941L), (int)(var7 - var5));
               }

               this.position += (long)var3 * -1194520629989474517L;
            } else if(var3 > 0) {
               if(-1L == this.bufferStart * 1693891401730340469L) {
                  this.bufferStart = -966277580275222761L * this.position;
               }

               // The index is position minus bufferStart; the checks above keep it within
               // bufferLength and the data within capacity. If 30 bytes remained at position 64,
               // they land at index 0 of a run starting at 64.
               System.arraycopy(var1, var2, this.buffer, (int)(this.position * 5859493276465809283L - this.bufferStart * 1693891401730340469L), var3);
               this.position += (long)var3 * -1194520629989474517L;
               // bufferLength only grows, so rewriting bytes inside the run never shrinks it.
               if(this.position * 5859493276465809283L - this.bufferStart * 1693891401730340469L > this.bufferLength * -1669903611) {
                  this.bufferLength = (int)(this.position * 5859493276465809283L - this.bufferStart * 1693891401730340469L) * 418040269;
               }
            }

         } catch (IOException var9) {
            // As in read, sourcePos is overwritten with a fixed value before the I/O failure
            // propagates.
            this.sourcePos = -3648891282154091913L;
            throw var9;
         }
      } catch (RuntimeException var10) {
         throw ErrorWrapper.wrap(var10, new StringBuilder().append("aay.q(").append(')').toString());
      }
   }

   /**
    * Same steps as writeBack without ErrorWrapper wrapping: writes the run, advances sourcePos and
    * highWater, patches the overlapping page bytes and resets the buffer.
    */
   void flushPendingWrites() throws IOException {
      if(-1L != this.bufferStart * 1693891401730340469L) {
         if(this.bufferStart * 1693891401730340469L != this.sourcePos * -8667163709387403079L) {
            this.source.seek(this.bufferStart * 1693891401730340469L);
            this.sourcePos = this.bufferStart * -7030826560259744355L;
         }

         this.source.write(this.buffer, 0, this.bufferLength * -1669903611, -927091514);
         this.sourcePos += (long)this.bufferLength * 8918906218004639405L;
         if(this.sourcePos * -8667163709387403079L > this.highWater * 5689919592647720849L) {
            this.highWater = this.sourcePos * -1536051242137634135L;
         }

         long var1 = -1L;
         long var3 = -1L;
         if(this.bufferStart * 1693891401730340469L >= this.pageStart * 6934266472606500941L && this.bufferStart * 1693891401730340469L < this.pageStart * 6934266472606500941L + this.validBytes * 404701839) {
            var1 = this.bufferStart * 1693891401730340469L;
         } else if(this.pageStart * 6934266472606500941L >= this.bufferStart * 1693891401730340469L && this.pageStart * 6934266472606500941L < this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611) {
            var1 = this.pageStart * 6934266472606500941L;
         }

         if(this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611 > this.pageStart * 6934266472606500941L && this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611 <= this.pageStart * 6934266472606500941L + this.validBytes * 404701839) {
            var3 = this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611;
         } else if(this.pageStart * 6934266472606500941L + this.validBytes * 404701839 > this.bufferStart * 1693891401730340469L && this.pageStart * 6934266472606500941L + this.validBytes * 404701839 <= this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611) {
            var3 = this.pageStart * 6934266472606500941L + this.validBytes * 404701839;
         }

         if(var1 > -1L && var3 > var1) {
            System.arraycopy(this.buffer, (int)(var1 - this.bufferStart * 1693891401730340469L), this.pageBuffer, (int)(var1 - this.pageStart * 6934266472606500941L), (int)(var3 - var1));
         }

         // Reset follows only a successful write and patch.
         this.bufferStart = -5241376519603481053L;
         this.bufferLength = 0;
      }

   }

   /**
    * Flushes the pending run and then the handle; commitAndFlush and syncHead do the same,
    * differing only in the byte passed to the handle's flush.
    */
   public void commit() throws IOException {
      this.writeBack(-1955573638);
      this.source.flush((byte)89);
   }

   public void commitAndFlush() throws IOException {
      this.writeBack(-1864541206);
      this.source.flush((byte)126);
   }

   public void syncHead() throws IOException {
      this.writeBack(-2016066206);
      this.source.flush((byte)111);
   }

   /**
    * Moves only the logical cursor and never flushes or reads; offsets past the end are accepted,
    * and a later write there raises length. A negative offset throws IOException.
    */
   public void seek(long var1) throws IOException {
      if(var1 < 0L) {
         throw new IOException();
      } else {
         this.position = var1 * -1194520629989474517L;
      }
   }

   public long getTotalLength() {
      return this.length * 4782545777471276451L;
   }

   // Refills the read page from the current position.
   void fillPage(int var1) throws IOException {
      try {
         // validBytes is cleared before seeking, so a failure part way through leaves an empty
         // page rather than stale bytes under a new start.
         this.validBytes = 0;
         // The seek is skipped when the handle already sits at position.
         if(this.sourcePos * -8667163709387403079L != this.position * 5859493276465809283L) {
            this.source.seek(this.position * 5859493276465809283L);
            this.sourcePos = this.position * -5264690997902597093L;
         }

         // The page is anchored at position, but position itself is not moved; callers advance it
         // after copying.
         this.pageStart = this.position * -4808751882534815985L;

         // Reads until the page is full or the source reports end of stream, so near the end
         // validBytes can stay below the page size, down to zero.
         while(this.validBytes * 404701839 < this.pageBuffer.length) {
            int var3 = this.pageBuffer.length - this.validBytes * 404701839;
            if(var3 > 200000000) {
               var3 = 200000000;
            }

            int var4 = this.source.read(this.pageBuffer, this.validBytes * 404701839, var3, 1888832746);
            if(-1 == var4) {
               break;
            }

            this.sourcePos += (long)var4 * 3648891282154091913L;
            this.validBytes += var4 * -378692497;
         }

      } catch (RuntimeException var5) {
         throw ErrorWrapper.wrap(var5, new StringBuilder().append("aay.b(").append(')').toString());
      }
   }

   /**
    * Another copy of the writeBack steps without wrapping, so callers receive exceptions
    * unchanged.
    */
   void commitBuffer() throws IOException {
      if(-1L != this.bufferStart * 1693891401730340469L) {
         if(this.bufferStart * 1693891401730340469L != this.sourcePos * -8667163709387403079L) {
            this.source.seek(this.bufferStart * 1693891401730340469L);
            this.sourcePos = this.bufferStart * -7030826560259744355L;
         }

         this.source.write(this.buffer, 0, this.bufferLength * -1669903611, -1350986773);
         this.sourcePos += (long)this.bufferLength * 8918906218004639405L;
         if(this.sourcePos * -8667163709387403079L > this.highWater * 5689919592647720849L) {
            this.highWater = this.sourcePos * -1536051242137634135L;
         }

         long var1 = -1L;
         long var3 = -1L;
         if(this.bufferStart * 1693891401730340469L >= this.pageStart * 6934266472606500941L && this.bufferStart * 1693891401730340469L < this.pageStart * 6934266472606500941L + this.validBytes * 404701839) {
            var1 = this.bufferStart * 1693891401730340469L;
         } else if(this.pageStart * 6934266472606500941L >= this.bufferStart * 1693891401730340469L && this.pageStart * 6934266472606500941L < this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611) {
            var1 = this.pageStart * 6934266472606500941L;
         }

         if(this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611 > this.pageStart * 6934266472606500941L && this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611 <= this.pageStart * 6934266472606500941L + this.validBytes * 404701839) {
            var3 = this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611;
         } else if(this.pageStart * 6934266472606500941L + this.validBytes * 404701839 > this.bufferStart * 1693891401730340469L && this.pageStart * 6934266472606500941L + this.validBytes * 404701839 <= this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611) {
            var3 = this.pageStart * 6934266472606500941L + this.validBytes * 404701839;
         }

         if(var1 > -1L && var3 > var1) {
            System.arraycopy(this.buffer, (int)(var1 - this.bufferStart * 1693891401730340469L), this.pageBuffer, (int)(var1 - this.pageStart * 6934266472606500941L), (int)(var3 - var1));
         }

         this.bufferStart = -5241376519603481053L;
         this.bufferLength = 0;
      }

   }

   /**
    * Same algorithm as read without ErrorWrapper wrapping: pending fast path, page prefix, direct
    * or refilled source read, zero fill, overlay, then EOFException if bytes are still owed.
    */
   public void readBytes(byte[] var1, int var2, int var3) throws IOException {
      int var4 = var3;
      int var5 = var2;
      long var6 = this.position * 5859493276465809283L;
      try {
         if(var2 + var3 > var1.length) {
            throw new ArrayIndexOutOfBoundsException(var2 + var3 - var1.length);
         }

         // The whole request sits inside the pending run, so it is copied from there alone.
         if(this.bufferStart * 1693891401730340469L != -1L && this.position * 5859493276465809283L >= this.bufferStart * 1693891401730340469L && this.position * 5859493276465809283L + (long)var3 <= this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611) {
            System.arraycopy(this.buffer, (int)(this.position * 5859493276465809283L - this.bufferStart * 1693891401730340469L), var1, var2, var3);
            this.position += (long)var3 * -1194520629989474517L;
            return;
         }

         if(this.position * 5859493276465809283L >= this.pageStart * 6934266472606500941L && this.position * 5859493276465809283L < this.pageStart * 6934266472606500941L + this.validBytes * 404701839) {
            int var10 = (int)(this.validBytes * 404701839 - (this.position * 5859493276465809283L - this.pageStart * 6934266472606500941L));
            if(var10 > var3) {
               var10 = var3;
            }

            System.arraycopy(this.pageBuffer, (int)(this.position * 5859493276465809283L - this.pageStart * 6934266472606500941L), var1, var2, var10);
            this.position += (long)var10 * -1194520629989474517L;
            var2 += var10;
            var3 -= var10;
         }

         // Large remainders bypass the page and do not refresh it.
         if(var3 > this.pageBuffer.length) {
            this.source.seek(this.position * 5859493276465809283L);
            this.sourcePos = this.position * -5264690997902597093L;

            do {
               if(var3 <= 0) {
                  break;
               }

               int var9 = this.source.read(var1, var2, var3, 1957445935);
               if(var9 == -1) {
                  break;
               }

               this.sourcePos += (long)var9 * 3648891282154091913L;
               this.position += (long)var9 * -1194520629989474517L;
               var2 += var9;
               var3 -= var9;
            } while(var3 != 0);
         } else if(var3 > 0) {
            this.fillPage(717927929);
            int var10 = var3;
            if(var10 > this.validBytes * 404701839) {
               var10 = this.validBytes * 404701839;
            }

            System.arraycopy(this.pageBuffer, 0, var1, var2, var10);
            var2 += var10;
            var3 -= var10;
            this.position += (long)var10 * -1194520629989474517L;
         }

         // Zero fill and overlay run only when a pending run exists.
         if(this.bufferStart * 1693891401730340469L != -1L) {
            // Bytes between the read end and the pending buffer read as zero.
            if(this.bufferStart * 1693891401730340469L > this.position * 5859493276465809283L && var3 > 0) {
               int var10 = var2 + (int)(this.bufferStart * 1693891401730340469L - this.position * 5859493276465809283L);
               if(var10 > var3 + var2) {
                  var10 = var3 + var2;
               }

               while(var2 < var10) {
                  var1[var2++] = 0;
                  --var3;
                  this.position += -1194520629989474517L;
               }
            }

            long var8 = -1L;
            long var11 = -1L;
            // Overlap between the original request range and the pending run, computed as in read.
            if(this.bufferStart * 1693891401730340469L >= var6 && this.bufferStart * 1693891401730340469L < var6 + (long)var4) {
               var8 = this.bufferStart * 1693891401730340469L;
            } else if(var6 >= this.bufferStart * 1693891401730340469L && var6 < this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611) {
               var8 = var6;
            }

            if(this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611 > var6 && this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611 <= var6 + (long)var4) {
               var11 = this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611;
            } else if(var6 + (long)var4 > this.bufferStart * 1693891401730340469L && var6 + (long)var4 <= this.bufferStart * 1693891401730340469L + this.bufferLength * -1669903611) {
               var11 = var6 + (long)var4;
            }

            if(var8 > -1L && var11 > var8) {
               System.arraycopy(this.buffer, (int)(var8 - this.bufferStart * 1693891401730340469L), var1, (int)(var8 - var6) + var5, (int)(var11 - var8));
               if(var11 > this.position * 5859493276465809283L) {
                  var3 = (int)((long)var3 - (var11 - this.position * 5859493276465809283L));
                  this.position = var11 * -1194520629989474517L;
               }
            }
         }
      } catch (IOException var14) {
         // The recorded cursor is overwritten with a fixed value before the failure propagates.
         this.sourcePos = -3648891282154091913L;
         throw var14;
      }

      // Reaching here with bytes owed means the source and the pending run together ran short.
      if(var3 > 0) {
         throw new EOFException();
      }

   }

   /**
    * Same refill as fillPage, without ErrorWrapper wrapping.
    */
   void fillPageDirect() throws IOException {
      this.validBytes = 0;
      if(this.sourcePos * -8667163709387403079L != this.position * 5859493276465809283L) {
         this.source.seek(this.position * 5859493276465809283L);
         this.sourcePos = this.position * -5264690997902597093L;
      }

      this.pageStart = this.position * -4808751882534815985L;

      // A short page is kept when the source ends, and validBytes holds however many bytes
      // arrived.
      while(this.validBytes * 404701839 < this.pageBuffer.length) {
         int var1 = this.pageBuffer.length - this.validBytes * 404701839;
         if(var1 > 200000000) {
            var1 = 200000000;
         }

         int var2 = this.source.read(this.pageBuffer, this.validBytes * 404701839, var1, 2030505663);
         if(-1 == var2) {
            break;
         }

         this.sourcePos += (long)var2 * 3648891282154091913L;
         this.validBytes += var2 * -378692497;
      }

   }

   /**
    * Same check and assignment as seek, but a RuntimeException is rethrown through ErrorWrapper.
    */
   public void setPosition(long var1) throws IOException {
      try {
         if(var1 < 0L) {
            throw new IOException();
         } else {
            this.position = var1 * -1194520629989474517L;
         }
      } catch (RuntimeException var4) {
         throw ErrorWrapper.wrap(var4, new StringBuilder().append("aay.n(").append(')').toString());
      }
   }

   /**
    * var2 sets the page capacity and var3 the write buffer capacity; a negative size fails at
    * allocation and is rethrown through ErrorWrapper.
    */
   public SeekableBuffer(StreamHandle var1, int var2, int var3) throws IOException {
      try {
         // validBytes stays zero, so the page holds nothing whatever start is stored here.
         this.pageStart = 4576356155395542907L;
         this.bufferStart = -5241376519603481053L;
         this.bufferLength = 0;
         this.source = var1;
         // highWater and length both start at the source's current length while position starts at
         // 0, so reads begin at the front.
         this.highWater = var1.length(-1934765957) * -3630400072463081103L;
         this.length = this.highWater * -956000458910076613L;
         this.pageBuffer = new byte[var2];
         this.buffer = new byte[var3];
         this.position = 0L;
      } catch (RuntimeException var5) {
         throw ErrorWrapper.wrap(var5, new StringBuilder().append("aay.<init>(").append(')').toString());
      }
   }

   /**
    * Returns TrackPlayer.computeCrc32 applied to var0 from index 0, with var1 as its extent
    * argument.
    */
   public static int scanBytes(byte[] var0, int var1, int var2) {
      try {
         return TrackPlayer.computeCrc32(var0, 0, var1, (byte)40);
      } catch (RuntimeException var4) {
         throw ErrorWrapper.wrap(var4, new StringBuilder().append("aay.n(").append(')').toString());
      }
   }
}
