/*
 * Decodes gzip data with a single lazily created raw-deflate Inflater kept per instance. The
 * whole-array methods read the uncompressed size from the last four bytes, allocate that many
 * bytes and pass the data to inflateGzip. The PacketBuffer methods check the gzip magic at the
 * buffer's current position and inflate the body between the header and trailer into the caller's
 * array. They reset the inflater after each call so the next one starts clean. Data without the
 * magic, and a stream the Inflater rejects, both end in a RuntimeException.
 */
package unnamed;

import java.util.zip.Inflater;

public class GzipDecompressor {

   /**
    * Created on first use with nowrap set, because the gzip header and trailer are stepped over by
    * offset rather than parsed by the Inflater. It is then reused by every later call on this
    * instance.
    */
   Inflater inflater;

   GzipDecompressor(int var1, int var2, int var3) {
      this.initFields(var1, var2, var3);
   }

   public GzipDecompressor() {
      this.initDefaults();
   }

   public byte[] gunzip(byte[] var1, int var2) {
      try {
         PacketBuffer var3 = new PacketBuffer(var1);
         // A gzip trailer ends with the uncompressed size as a little-endian 32-bit value, so the
         // output array is sized from the last four bytes; the buffer is then rewound to the start
         // for decoding.
         var3.position = (var1.length - 4) * 2015001547;
         byte[] var4 = new byte[var3.readIntLE(-296132915)];
         var3.position = 0;
         this.inflateGzip(var3, var4, -2105712428);
         return var4;
      } catch (RuntimeException var5) {
         throw ErrorWrapper.wrap(var5, "acl.t(" + ')');
      }
   }

   /**
    * Performs the same decoding as inflateGzip without the error wrapper. The two magic bytes must
    * sit at the buffer's current position, and at most dest.length bytes are written. Data that
    * lacks the magic throws before the inflater is touched.
    */
   public void inflateInto(PacketBuffer var1, byte[] var2) {
      if(var1.buffer[-185904669 * var1.position] == 31 && var1.buffer[1 + -185904669 * var1.position] == -117) {
         if(this.inflater == null) {
            this.inflater = new Inflater(true);
         }

         try {
            // The input starts ten bytes past the position and stops eight bytes before the end of
            // the whole array. For example, a 100-byte array read from position 0 gives offset 10
            // and length 82.
            this.inflater.setInput(var1.buffer, -185904669 * var1.position + 10, var1.buffer.length - (var1.position * -185904669 + 10 + 8));
            this.inflater.inflate(var2);
         } catch (Exception var4) {
            // Resetting on failure as well keeps a bad stream from leaving the shared inflater
            // mid-stream for the next call. The caught exception is replaced by a bare
            // RuntimeException, so its message is lost.
            this.inflater.reset();
            throw new RuntimeException("");
         }

         this.inflater.reset();
      } else {
         throw new RuntimeException("");
      }
   }

   public void inflateGzip(PacketBuffer var1, byte[] var2, int var3) {
      try {
         // gzip magic 0x1f 0x8b; skip the 10-byte header and the 8-byte trailer
         if(var1.buffer[-185904669 * var1.position] == 31 && var1.buffer[1 + -185904669 * var1.position] == -117) {
            if(this.inflater == null) {
               this.inflater = new Inflater(true);
            }

            try {
               // The offset is relative to the buffer's current position, but the length runs to
               // the end of the backing array, so the gzip member has to end exactly at the end of
               // the array.
               this.inflater.setInput(var1.buffer, -185904669 * var1.position + 10, var1.buffer.length - (var1.position * -185904669 + 10 + 8));
               this.inflater.inflate(var2);
            } catch (Exception var5) {
               this.inflater.reset();
               throw new RuntimeException("");
            }

            // Reset after success too, so the same Inflater can take a new input on the next call.
            this.inflater.reset();
         } else {
            throw new RuntimeException("");
         }
      } catch (RuntimeException var6) {
         throw ErrorWrapper.wrap(var6, "acl.n(" + ')');
      }
   }

   /**
    * Follows the same steps as gunzip, without its error wrapper; decompress and decompressBytes
    * repeat them.
    */
   public byte[] decompressAll(byte[] var1) {
      PacketBuffer var2 = new PacketBuffer(var1);
      var2.position = (var1.length - 4) * 2015001547;
      byte[] var3 = new byte[var2.readIntLE(-296132915)];
      var2.position = 0;
      this.inflateGzip(var2, var3, 624825144);
      return var3;
   }

   public byte[] decompress(byte[] var1) {
      PacketBuffer var2 = new PacketBuffer(var1);
      var2.position = (var1.length - 4) * 2015001547;
      byte[] var3 = new byte[var2.readIntLE(-296132915)];
      var2.position = 0;
      this.inflateGzip(var2, var3, -1187670182);
      return var3;
   }

   public byte[] decompressBytes(byte[] var1) {
      PacketBuffer var2 = new PacketBuffer(var1);
      var2.position = (var1.length - 4) * 2015001547;
      byte[] var3 = new byte[var2.readIntLE(-296132915)];
      var2.position = 0;
      this.inflateGzip(var2, var3, -1399753007);
      return var3;
   }

   static final void decodeNoop(ScriptContext2 var0, int var1) {
      try {
         ;
      } catch (RuntimeException var3) {
         throw ErrorWrapper.wrap(var3, "acl.agv(" + ')');
      }
   }

   /**
    * Matches inflateInto: decoding begins at the buffer's current position, not at index zero, and
    * the caller supplies the output array.
    */
   public void readGzip(PacketBuffer var1, byte[] var2) {
      if(var1.buffer[-185904669 * var1.position] == 31 && var1.buffer[1 + -185904669 * var1.position] == -117) {
         if(this.inflater == null) {
            this.inflater = new Inflater(true);
         }

         try {
            this.inflater.setInput(var1.buffer, -185904669 * var1.position + 10, var1.buffer.length - (var1.position * -185904669 + 10 + 8));
            this.inflater.inflate(var2);
         } catch (Exception var4) {
            this.inflater.reset();
            throw new RuntimeException("");
         }

         this.inflater.reset();
      } else {
         throw new RuntimeException("");
      }
   }

   public void readGzipAlt(PacketBuffer var1, byte[] var2) {
      if(var1.buffer[-185904669 * var1.position] == 31 && var1.buffer[1 + -185904669 * var1.position] == -117) {
         if(this.inflater == null) {
            this.inflater = new Inflater(true);
         }

         try {
            this.inflater.setInput(var1.buffer, -185904669 * var1.position + 10, var1.buffer.length - (var1.position * -185904669 + 10 + 8));
            this.inflater.inflate(var2);
         } catch (Exception var4) {
            this.inflater.reset();
            throw new RuntimeException("");
         }

         this.inflater.reset();
      } else {
         throw new RuntimeException("");
      }
   }

   public void inflateIntoBuffer(PacketBuffer var1, byte[] var2) {
      if(var1.buffer[-185904669 * var1.position] == 31 && var1.buffer[1 + -185904669 * var1.position] == -117) {
         if(this.inflater == null) {
            this.inflater = new Inflater(true);
         }

         try {
            this.inflater.setInput(var1.buffer, -185904669 * var1.position + 10, var1.buffer.length - (var1.position * -185904669 + 10 + 8));
            this.inflater.inflate(var2);
         } catch (Exception var4) {
            this.inflater.reset();
            throw new RuntimeException("");
         }

         this.inflater.reset();
      } else {
         throw new RuntimeException("");
      }
   }

   private void initFields(int var1, int var2, int var3) {
      try {
         ;
      } catch (RuntimeException var5) {
         throw ErrorWrapper.wrap(var5, "acl.<init>(" + ')');
      }
   }

   private void initDefaults() {
      try {
         this.initFields(-1, 1000000, 1000000);
      } catch (RuntimeException var2) {
         throw ErrorWrapper.wrap(var2, "acl.<init>(" + ')');
      }
   }

   // ServiceLocator.probeAccess's name for gunzip (the wrapped whole-buffer gzip decode).
   public byte[] decompressChecked(byte[] data, int dummy) {
      return this.gunzip(data, dummy);
   }
}
