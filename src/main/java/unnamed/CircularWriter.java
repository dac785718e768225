/*
 * Bytes handed to writeBytes, appendBytes or writeWithOffset are copied into a fixed ring under
 * the object's lock. The thread started by the constructor runs run(), which writes the pending
 * bytes to out outside the lock and then advances the read position. Writers and the drain thread
 * coordinate through this object's lock, wait and notifyAll: each write wakes the drain thread,
 * which flushes out and waits whenever the ring is empty. Setting closed through shutdown, stop or
 * terminate makes the drain thread close out, store an IOException in ioError and exit, and later
 * writes then fail with that error. Two static script operations push values onto a script's int
 * stack.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

// Ring buffer drained into an output stream by a daemon thread; the int fields hold values scaled by fixed multipliers.
public class CircularWriter implements Runnable {
   byte[] buffer;
   OutputStream out;
   /**
    * Holds the ring length in scaled form. It is one more than the requested size, so one slot
    * always stays empty and equal read and write positions mean an empty ring, not a full one.
    */
   int capacity;
   Thread writer;
   /**
    * Scaled index of the next byte the drain thread sends to out; only the drain loops in run and
    * flush advance it, under the lock.
    */
   int readPos;
   /**
    * Scaled index where the next accepted byte goes; only the three write methods advance it,
    * under the lock.
    */
   int writePos;
   /**
    * Holds the first drain failure or close. Once it is set, writes throw and the drain loops
    * return.
    */
   IOException ioError;
   /**
    * Set by shutdown, stop and terminate; read by closeIfRequested and closeOutput to decide
    * whether to close out.
    */
   boolean closed;
   static int sharedIndex;
   public static int sharedCount;

   /**
    * Copies length bytes into the ring and wakes the drain thread. It never blocks for space and
    * never splits a chunk: if the chunk does not fit, it throws and nothing is stored.
    */
   void writeBytes(byte[] data, int offset, int length) throws IOException {
      if (length >= 0 && offset >= 0 && length + offset <= data.length) {
         synchronized(this) {
            int free;
            // Rethrows a stored drain error as a new IOException with the same text, so nothing is
            // accepted after the drain thread has failed or been closed.
            if (this.ioError != null) {
               throw new IOException(this.ioError.toString());
            }

            // Free space leaves one slot unused. For capacity 8, readPos 2 and writePos 5 it is 8
            // - 5 + 2 - 1 = 4; for readPos 5 and writePos 2 it is 5 - 2 - 1 = 2.
            if (this.readPos * 817903219 <= this.writePos * 1455420077) {
               free = this.capacity * 961062813 - this.writePos * 1455420077 + this.readPos * 817903219 - 1;
            } else {
               free = this.readPos * 817903219 - this.writePos * 1455420077 - 1;
            }

            if (free < length) {
               throw new IOException("");
            }

            // A chunk that fits before the end is copied once; otherwise it is split at the end of
            // the array. For capacity 8, writePos 6 and length 4: head is 2, two bytes go to
            // indices 6 and 7, and two go to 0 and 1.
            if (this.writePos * 1455420077 + length <= this.capacity * 961062813) {
               System.arraycopy(data, offset, this.buffer, this.writePos * 1455420077, length);
            } else {
               int head = this.capacity * 961062813 - this.writePos * 1455420077;
               System.arraycopy(data, offset, this.buffer, this.writePos * 1455420077, head);
               System.arraycopy(data, offset + head, this.buffer, 0, length - head);
            }

            // Wraps the new position modulo capacity (6 + 4 = 10 gives 2) and stores it back in
            // scaled form. notifyAll then wakes a drain thread waiting in run.
            this.writePos = 2025079077 * ((1455420077 * this.writePos + length) % (this.capacity * 961062813));
            this.notifyAll();
         }

      } else {
         throw new IOException();
      }
   }

   /**
    * Same copy into the ring as writeBytes, with the same space rule and the same error handling.
    */
   void appendBytes(byte[] data, int offset, int length) throws IOException {
      if (length >= 0 && offset >= 0 && length + offset <= data.length) {
         synchronized(this) {
            int free;
            if (this.ioError != null) {
               throw new IOException(this.ioError.toString());
            }

            if (this.readPos * 817903219 <= this.writePos * 1455420077) {
               free = this.capacity * 961062813 - this.writePos * 1455420077 + this.readPos * 817903219 - 1;
            } else {
               free = this.readPos * 817903219 - this.writePos * 1455420077 - 1;
            }

            if (free < length) {
               throw new IOException("");
            }

            if (this.writePos * 1455420077 + length <= this.capacity * 961062813) {
               System.arraycopy(data, offset, this.buffer, this.writePos * 1455420077, length);
            } else {
               int head = this.capacity * 961062813 - this.writePos * 1455420077;
               System.arraycopy(data, offset, this.buffer, this.writePos * 1455420077, head);
               System.arraycopy(data, offset + head, this.buffer, 0, length - head);
            }

            this.writePos = 2025079077 * ((1455420077 * this.writePos + length) % (this.capacity * 961062813));
            this.notifyAll();
         }

      } else {
         throw new IOException();
      }
   }

   /**
    * Drain loop. Under the lock it counts the pending bytes; if there are none, it flushes out,
    * stops if a close was requested, and otherwise waits for a writer's notifyAll. With bytes
    * pending it releases the lock while writing them to out, then moves readPos forward under the
    * lock.
    */
   @Override
   public void run() {
      try {
         do {
            int pending;
            synchronized(this) {
               do {
                  if (null != this.ioError) {
                     return;
                  }

                  // Counts pending bytes, including the wrap-around case: capacity 8, readPos 6
                  // and writePos 2 give 8 - 6 + 2 = 4.
                  if (this.readPos * 817903219 <= this.writePos * 1455420077) {
                     pending = this.writePos * 1455420077 - this.readPos * 817903219;
                  } else {
                     pending = this.capacity * 961062813 - this.readPos * 817903219 + this.writePos * 1455420077;
                  }

                  // out is flushed only when the ring has drained completely, so a run of writes
                  // is flushed once, after its last chunk is sent.
                  if (pending <= 0) {
                     try {
                        this.out.flush();
                     } catch (IOException e) {
                        this.ioError = e;
                        return;
                     }

                     if (this.closeIfRequested(-1625690258)) {
                        return;
                     }

                     // An interrupt is swallowed; the loop recomputes pending and checks ioError
                     // and closed again before waiting.
                     try {
                        this.wait();
                     } catch (InterruptedException e) {
                     }
                  }
               } while (pending <= 0);
            }

            try {
               // Writers copy only into the free region, which does not overlap these pending
               // bytes, so the lock can be released during the slow stream write.
               if (pending + this.readPos * 817903219 <= this.capacity * 961062813) {
                  this.out.write(this.buffer, this.readPos * 817903219, pending);
               } else {
                  // A wrapped range is written as two calls: from readPos to the end, then from
                  // index 0 for the remaining pending - head bytes.
                  int head = this.capacity * 961062813 - this.readPos * 817903219;
                  this.out.write(this.buffer, 817903219 * this.readPos, head);
                  this.out.write(this.buffer, 0, pending - head);
               }
            } catch (IOException e) {
               synchronized(this) {
                  this.ioError = e;
                  return;
               }
            }

            synchronized(this) {
               // readPos moves only after out.write returns, so the space is reused only once its
               // bytes are out. The close check that follows runs after every chunk: once closed
               // is set, out is closed even if more bytes were added in the meantime.
               this.readPos = 830365371 * ((817903219 * this.readPos + pending) % (this.capacity * 961062813));
            }
         } while (!this.closeIfRequested(1305202451));

      } catch (RuntimeException e) {
         // Any RuntimeException is rethrown through ErrorWrapper.wrap, tagged with this method.
         throw ErrorWrapper.wrap(e, "tl.run(" + ')');
      }
   }

   /**
    * Same as writeBytes, except that a RuntimeException from the copy is rethrown through
    * ErrorWrapper.wrap.
    */
   void writeWithOffset(byte[] data, int offset, int length, int check) throws IOException {
      try {
         if (length >= 0 && offset >= 0 && length + offset <= data.length) {
            synchronized(this) {
               int free;
               if (this.ioError != null) {
                  throw new IOException(this.ioError.toString());
               }

               if (this.readPos * 817903219 <= this.writePos * 1455420077) {
                  free = this.capacity * 961062813 - this.writePos * 1455420077 + this.readPos * 817903219 - 1;
               } else {
                  free = this.readPos * 817903219 - this.writePos * 1455420077 - 1;
               }

               if (free < length) {
                  throw new IOException("");
               }

               if (this.writePos * 1455420077 + length <= this.capacity * 961062813) {
                  System.arraycopy(data, offset, this.buffer, this.writePos * 1455420077, length);
               } else {
                  int head = this.capacity * 961062813 - this.writePos * 1455420077;
                  System.arraycopy(data, offset, this.buffer, this.writePos * 1455420077, head);
                  System.arraycopy(data, offset + head, this.buffer, 0, length - head);
               }

               this.writePos = 2025079077 * ((1455420077 * this.writePos + length) % (this.capacity * 961062813));
               this.notifyAll();
            }

         } else {
            throw new IOException();
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tl.n(" + ')');
      }
   }

   /**
    * Requests a close and wakes the drain thread, then joins it. An interrupted join returns
    * early, and out is closed only if the drain thread reaches closeIfRequested rather than
    * stopping first on an error.
    */
   void shutdown(int check) {
      try {
         synchronized(this) {
            this.closed = true;
            this.notifyAll();
         }

         try {
            this.writer.join();
         } catch (InterruptedException e) {
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tl.p(" + ')');
      }
   }

   /**
    * The ring holds size + 1 bytes, so up to size bytes can be pending; for example, size 5000
    * gives a 5001-byte array. The drain thread is a daemon and starts at once.
    */
   CircularWriter(OutputStream out, int size) {
      try {
         this.readPos = 0;
         this.writePos = 0;
         this.out = out;
         this.capacity = 436344501 * (size + 1);
         this.buffer = new byte[this.capacity * 961062813];
         this.writer = new Thread(this);
         this.writer.setDaemon(true);
         this.writer.start();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tl.<init>(" + ')');
      }
   }

   /**
    * From any thread other than the drain thread, it only wakes the drain thread, which writes the
    * pending bytes and flushes out. On the drain thread it runs the same drain loop, returning only
    * on an error or after a close, not when the buffer becomes empty.
    */
   public void flush() {
      if (Thread.currentThread() != this.writer) {
         synchronized(this) {
            this.notifyAll();
         }
         return;
      }

      int pending;
      do {
         synchronized(this) {
            do {
               if (null != this.ioError) {
                  return;
               }

               if (this.readPos * 817903219 <= this.writePos * 1455420077) {
                  pending = this.writePos * 1455420077 - this.readPos * 817903219;
               } else {
                  pending = this.capacity * 961062813 - this.readPos * 817903219 + this.writePos * 1455420077;
               }

               if (pending <= 0) {
                  try {
                     this.out.flush();
                  } catch (IOException e) {
                     this.ioError = e;
                     return;
                  }

                  if (this.closeIfRequested(-837567458)) {
                     return;
                  }

                  try {
                     this.wait();
                  } catch (InterruptedException e) {
                  }
               }
            } while (pending <= 0);
         }

         try {
            if (pending + this.readPos * 817903219 <= this.capacity * 961062813) {
               this.out.write(this.buffer, this.readPos * 817903219, pending);
            } else {
               int head = this.capacity * 961062813 - this.readPos * 817903219;
               this.out.write(this.buffer, 817903219 * this.readPos, head);
               this.out.write(this.buffer, 0, pending - head);
            }
         } catch (IOException e) {
            synchronized(this) {
               this.ioError = e;
               return;
            }
         }

         synchronized(this) {
            this.readPos = 830365371 * ((817903219 * this.readPos + pending) % (this.capacity * 961062813));
         }
      } while (!this.closeIfRequested(1377877619));
   }

   /**
    * Unlocked twin of closeIfRequested, without the ErrorWrapper wrapping: if closed is set, it
    * closes out and ensures ioError is non-null, then returns true.
    */
   boolean closeOutput() {
      if (this.closed) {
         try {
            this.out.close();
            if (null == this.ioError) {
               // If the close succeeds, a placeholder error with an empty message is stored, so
               // later writes fail and the drain loops return.
               this.ioError = new IOException("");
            }
         } catch (IOException e) {
            if (null == this.ioError) {
               // If out.close fails, its exception is wrapped as the cause, but only when no
               // earlier error is stored; the first error is kept.
               this.ioError = new IOException(e);
            }
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Same close-and-join steps as shutdown, without the error wrapping.
    */
   void stop() {
      synchronized(this) {
         this.closed = true;
         this.notifyAll();
      }

      try {
         this.writer.join();
      } catch (InterruptedException e) {
      }

   }

   /**
    * Points out at a NullOutputStream; the drain thread reads out on every write and flush, so
    * bytes drained from then on go there.
    */
   void setDefaultStream(byte check) {
      try {
         this.out = new NullOutputStream();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tl.j(" + ')');
      }
   }

   /**
    * Same close-and-join steps as stop.
    */
   void terminate() {
      synchronized(this) {
         this.closed = true;
         this.notifyAll();
      }

      try {
         this.writer.join();
      } catch (InterruptedException e) {
      }

   }

   /**
    * Called by the drain loops while holding the lock when the ring is empty, and again after each
    * chunk. True tells the caller to return.
    */
   boolean closeIfRequested(int check) {
      try {
         if (this.closed) {
            try {
               this.out.close();
               if (null == this.ioError) {
                  this.ioError = new IOException("");
               }
            } catch (IOException e) {
               if (null == this.ioError) {
                  this.ioError = new IOException(e);
               }
            }

            return true;
         } else {
            return false;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tl.t(" + ')');
      }
   }

   /**
    * Pushes 0: intSp grows by one scaled step, and the slot just below the new top gets the value.
    */
   static final void opPushZero(ScriptContext2 script, byte check) {
      try {
         script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tl.ajp(" + ')');
      }
   }

   /**
    * Pops an index and pushes client.friends[index].rank when friendListState equals 2 and the
    * index is below friendCount; otherwise it pushes 0.
    */
   static final void opGetOwnerValue(ScriptContext2 script, int check) {
      try {
         int index = script.intStack[(script.intSp -= 1239022665) * 717927929];
         if (1234694097 * client.friendListState == 2 && index < client.friendCount * -1314218023) {
            script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = -2018563491 * client.friends[index].rank;
         } else {
            script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = 0;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tl.xw(" + ')');
      }
   }
}
