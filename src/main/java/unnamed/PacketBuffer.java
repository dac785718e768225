package unnamed;

import java.math.BigInteger;

public class PacketBuffer extends LinkedNode {
   /**
    * The backing array. Readers and writers do no bounds checks of their own, so running past its
    * end throws ArrayIndexOutOfBoundsException. After release, free, dispose or recycle it is
    * null.
    */
   public byte[] buffer;
   public static final int INITIAL_CAPACITY = 100;
   public static final int MAX_CAPACITY = 5000;
   // Stored as index * 2015001547; multiplying by -185904669 gives the index back.
   public int position;
   /**
    * One entry per byte value, filled by the static block; crc32, crc32Range and crc32Range2 look
    * bytes up in it.
    */
   static int[] CRC32_TABLE = new int[256];
   static final int CRC32_POLYNOMIAL = -306674912;
   static final long CRC64_POLYNOMIAL = -3932672073523589310L;
   /**
    * Filled by the second loop of the static block, one 64-bit entry per byte value.
    */
   public static long[] CRC64_TABLE;

   static {
      // Each entry is its byte value put through eight right-shift steps, XORing in the polynomial
      // whenever the bit shifted out was 1. This is the bit-reflected form, so the crc32 methods
      // fold bytes in low bit first.
      for (int index = 0; index < 256; ++index) {
         int crc = index;

         for (int bit = 0; bit < 8; ++bit) {
            if ((crc & 1) == 1) {
               // Shift binds tighter than XOR, so this is (crc >>> 1) ^ polynomial; the unsigned
               // shift keeps the sign bit from spreading.
               crc = crc >>> 1 ^ -306674912;
            } else {
               crc >>>= 1;
            }
         }

         CRC32_TABLE[index] = crc;
      }

      CRC64_TABLE = new long[256];

      // Same construction in 64-bit arithmetic; index widens to a long, so its high bits start at
      // zero.
      for (int index = 0; index < 256; ++index) {
         long crc = index;

         for (int bit = 0; bit < 8; ++bit) {
            if ((crc & 1L) == 1L) {
               // Again the unsigned shift on the long, so only the polynomial can set the top
               // bits.
               crc = -3932672073523589310L ^ crc >>> 1;
            } else {
               crc >>>= 1;
            }
         }

         CRC64_TABLE[index] = crc;
      }

   }

   /**
    * Writes a zero marker byte, the UTF-8 byte count as a varint, then the bytes; readSizedString
    * demands that marker and throws on anything else. The count comes from RsaKeys.utf8Length
    * before anything is written, so the prefix is fixed first. Example: if the text encodes to 3
    * bytes at index 10, the marker is at 10, the varint 3 at 11, the text at 12-14, and the cursor
    * ends at 15.
    */
   public void writeSizedString(CharSequence text) {
      int length = RsaKeys.utf8Length(text, -1653795935);
      // The marker byte that the sized-string readers check for 0.
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = 0;
      this.writeVarInt(length, -885934033);
      // encodeUtf8 writes at the current index, and the byte count it returns, times the step,
      // moves the scrambled cursor past the text.
      this.position += BufferUtils.encodeUtf8(this.buffer, -185904669 * this.position, text, (short)-11919) * 2015001547;
   }

   /**
    * Eight bytes, most significant first (shift 56 down to 0); readLong reads them back as two
    * big-endian ints. Only the low 8 bits of each shifted value survive the byte cast.
    */
   public void writeLong(long value) {
      try {
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 56));
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 48));
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 40));
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 32));
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 24));
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 16));
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 8));
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)value);
      } catch (RuntimeException e) {
         // A RuntimeException, such as running off the end of buffer, is rethrown as what
         // ErrorWrapper.wrap returns, tagged with a fixed label. Bytes already written stay
         // written and the cursor stays advanced.
         throw ErrorWrapper.wrap(e, "ako.a(" + ')');
      }
   }

   /**
    * Wraps the caller's array as it is, with no copy, and starts at index 0 so reads begin at its
    * first byte. release would still hand this array to ArrayPool.
    */
   public PacketBuffer(byte[] data) {
      try {
         this.buffer = data;
         this.position = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.<init>(" + ')');
      }
   }

   /**
    * Advances two bytes first, then reads them back at index-2 (high) and index-1 (low) as
    * big-endian. Results above 32767 lose 65536 to become signed, e.g. bytes FF FE give 65534 -
    * 65536 = -2.
    */
   public int readShort() {
      this.position -= 264964202;
      int value = ((this.buffer[-185904669 * this.position - 2] & 255) << 8) + (this.buffer[-185904669 * this.position - 1] & 255);
      if (value > 32767) {
         value -= 65536;
      }

      return value;
   }

   /**
    * readShort as the callers that pass a trailing dummy call it.
    */
   public int readShort(int ignored) {
      return this.readShort();
   }

   /**
    * Treats the four bytes before the cursor as a stored checksum. It steps back four, checksums
    * bytes 0 up to that point with TrackPlayer.computeCrc32, then readInt reads the stored value
    * and returns the cursor to where it was. Example: cursor 20 moves to 16, bytes 0-15 are
    * checksummed, bytes 16-19 are compared, and the cursor ends at 20.
    */
   public boolean verifyCrc(int ignored) {
      try {
         // Subtracting a negative four-byte step moves the cursor back four bytes.
         this.position -= -529928404;
         int crc = TrackPlayer.computeCrc32(this.buffer, 0, this.position * -185904669, (byte)-45);
         return this.readInt(218862083) == crc;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.bh(" + ')');
      }
   }

   /**
    * High byte first. Only the low 16 bits of value are kept, so 70000 and 4464 write the same two
    * bytes.
    */
   public void writeShort(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
   }

   /**
    * Low byte, then high byte; readShortLittleEndian and readUnsignedShortAlt read this order.
    */
   public void writeShortLE(int value, int ignored) {
      try {
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.b(" + ')');
      }
   }

   /**
    * Three bytes, bits 16-23 first. readUnsignedMediumBE and readMediumSigned read this order, not
    * readUnsignedMedium.
    */
   public void writeMedium(int value, byte ignored) {
      try {
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 16);
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.q(" + ')');
      }
   }

   /**
    * Advances three bytes and takes bits 8-15 from the first, 16-23 from the second and 0-7 from
    * the third, the order writeMediumMixed writes. Bytes 01 02 03 give 0x020103 = 131331.
    */
   public int readUnsignedMedium() {
      this.position += 1750037345;
      return (this.buffer[-185904669 * this.position - 1] & 255) + (((this.buffer[-185904669 * this.position - 3] & 255) << 8) + ((this.buffer[-185904669 * this.position - 2] & 255) << 16));
   }

   /**
    * Bits 0-7 first, up to bits 24-31 last; readIntLE reads this order.
    */
   public void writeIntLittleEndian(int value, int ignored) {
      try {
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 16);
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 24);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.l(" + ')');
      }
   }

   /**
    * A big-endian signed short whose low byte was stored with 128 added, as writeShortBEAdd writes
    * it. Subtracting 128 and masking restores that byte, so stored bytes 12 80 give low byte 0 and
    * the value 0x1200 = 4608.
    */
   public int readShortByteOffset(int ignored) {
      try {
         this.position -= 264964202;
         int value = ((this.buffer[-185904669 * this.position - 2] & 255) << 8) + (this.buffer[-185904669 * this.position - 1] - 128 & 255);
         if (value > 32767) {
            value -= 65536;
         }

         return value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.cb(" + ')');
      }
   }

   /**
    * The low 48 bits of value, big-endian; readSixByteLong reads them back as an unsigned short
    * followed by an int.
    */
   public void writeSixByteLong(long value) {
      try {
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 40));
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 32));
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 24));
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 16));
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 8));
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)value);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.h(" + ')');
      }
   }

   /**
    * Checksums the first length bytes of data through TrackPlayer.computeCrc32, starting at offset
    * 0.
    */
   public static int computeChecksum(byte[] data, int length) {
      return TrackPlayer.computeCrc32(data, 0, length, (byte)31);
   }

   /**
    * Reverses writeByteNegated. The subtraction runs before the mask, giving (0 - b) & 255, so a
    * stored -5 gives 5.
    */
   public int readNegatedUnsignedByte(int ignored) {
      try {
         return 0 - this.buffer[(this.position += 2015001547) * -185904669 - 1] & 255;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.bv(" + ')');
      }
   }

   /**
    * Writes the encoded text, then a single 0 terminator. Text containing char 0 is refused with
    * IllegalArgumentException, since a reader would stop at it. The value encodeString returns is
    * taken as the byte count to advance by. readCString and readStringUntilNull read this form.
    */
   public void writeCStringChecked(String text, int ignored) {
      try {
         if (text.indexOf(0) >= 0) {
            throw new IllegalArgumentException("");
         } else {
            this.position += ColorPalette.encodeString(text, 0, text.length(), this.buffer, this.position * -185904669, 82242276) * 2015001547;
            // The terminator the C-string readers scan for; it is written after the cursor has
            // moved past the text.
            this.buffer[(this.position += 2015001547) * -185904669 - 1] = 0;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.r(" + ')');
      }
   }

   /**
    * Like writeCStringChecked, with an extra 0 byte before the text. The readPaddedString variants
    * require that leading 0 and throw IllegalStateException otherwise; paddedStringSize counts the
    * two extra bytes.
    */
   public void writeStringPadded(String text, int ignored) {
      try {
         if (text.indexOf(0) >= 0) {
            throw new IllegalArgumentException("");
         } else {
            this.buffer[(this.position += 2015001547) * -185904669 - 1] = 0;
            this.position += ColorPalette.encodeString(text, 0, text.length(), this.buffer, -185904669 * this.position, 82242276) * 2015001547;
            this.buffer[(this.position += 2015001547) * -185904669 - 1] = 0;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.x(" + ')');
      }
   }

   /**
    * Same layout as writeSizedString(CharSequence): the 0 marker, the varint byte count and the
    * UTF-8 bytes, with failures wrapped by ErrorWrapper.
    */
   public void writeSizedString(CharSequence text, int ignored) {
      try {
         int length = RsaKeys.utf8Length(text, 1257726460);
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = 0;
         this.writeVarInt(length, 1251282432);
         this.position += BufferUtils.encodeUtf8(this.buffer, -185904669 * this.position, text, (short)1846) * 2015001547;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.v(" + ')');
      }
   }

   /**
    * Copies source[offset, offset+length) in order. A length of 0 or less writes nothing. Nothing
    * is checked up front, so an overrun fails partway with the earlier bytes already written.
    */
   public void writeBytes(byte[] source, int offset, int length, int ignored) {
      try {
         for (int index = offset; index < length + offset; ++index) {
            this.buffer[(this.position += 2015001547) * -185904669 - 1] = source[index];
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.ah(" + ')');
      }
   }

   /**
    * Appends other's bytes from 0 up to other's cursor, so other should hold what was written to
    * it. other's cursor is read but not moved.
    */
   public void writeBuffer(PacketBuffer other, byte ignored) {
      try {
         this.writeBytes(other.buffer, 0, other.position * -185904669, -720481750);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.af(" + ')');
      }
   }

   /**
    * Patches a big-endian length into the two bytes just before the last length bytes, without
    * moving the cursor. So a 2-byte slot must precede a payload of that size. Example: cursor 10
    * and length 5 write indices 3 and 4, with the payload at 5-9. Lengths outside 0-65535 throw
    * IllegalArgumentException.
    */
   public void writeShortBackward(int length, int ignored) {
      try {
         if (length >= 0 && length <= 65535) {
            this.buffer[this.position * -185904669 - length - 2] = (byte)(length >> 8);
            this.buffer[this.position * -185904669 - length - 1] = (byte)length;
         } else {
            throw new IllegalArgumentException();
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.ag(" + ')');
      }
   }

   /**
    * A little-endian signed short with 128 added to the low byte, the layout writeShortOffset128
    * writes. The low byte is index-2 minus 128 and the high byte is index-1, so stored bytes 80 12
    * give 4608.
    */
   public int readSignedShortOffset() {
      this.position -= 264964202;
      int value = ((this.buffer[-185904669 * this.position - 1] & 255) << 8) + (this.buffer[this.position * -185904669 - 2] - 128 & 255);
      if (value > 32767) {
         value -= 65536;
      }

      return value;
   }

   /**
    * Signed smart. Values -64 to 63 fit one byte as value+64 (0-127, high bit clear); values
    * -16384 to 16383 go into a short as value+49152 (32768-65535, high bit set). readSmartSigned
    * tells the two apart by peeking the first byte. Example: -100 becomes 49052, bytes BF 9C.
    * Values outside both ranges throw IllegalArgumentException.
    */
   public void writeSmartSigned(int value, int ignored) {
      try {
         if (value < 64 && value >= -64) {
            this.writeByte(64 + value, (byte)-5);
         } else if (value < 16384 && value >= -16384) {
            this.writeShort(value + 49152, (byte)-62);
         } else {
            throw new IllegalArgumentException();
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.al(" + ')');
      }
   }

   /**
    * Unsigned smart. Values 0-127 take one byte; values 128-32767 take a short with 32768 added,
    * so its first byte has the high bit set, which readSmart peeks. Example: 300 becomes 33068,
    * bytes 81 2C. Negative values and values from 32768 up throw IllegalArgumentException.
    */
   public void writeSmart(int value, int ignored) {
      try {
         if (value >= 0 && value < 128) {
            this.writeByte(value, (byte)97);
         } else if (value >= 0 && value < 32768) {
            this.writeShort(value + 32768, (byte)30);
         } else {
            throw new IllegalArgumentException();
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.ao(" + ')');
      }
   }

   /**
    * Nullable big smart. -1 is written as the short 32767, 0-32766 as a plain short with the high
    * bit clear, and larger values as a four-byte int whose top bit is then forced on.
    * readSmartNullable splits the forms on the sign of the first byte. Example: 40000 becomes 80
    * 00 9C 40. Values below -1 throw IllegalArgumentException.
    */
   public void writeNullableSmart(int value, int ignored) {
      try {
         if (value < -1) {
            throw new IllegalArgumentException();
         } else if (value == -1) {
            this.writeShort(32767, (byte)15);
         } else if (value < 32767) {
            this.writeShort(value, (byte)27);
         } else {
            this.writeInt(value, 2041541501);
            // writeInt left the cursor after the int, so index-4 is its first byte; setting bit 7
            // there marks the four-byte form.
            this.buffer[this.position * -185904669 - 4] |= 128;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.at(" + ')');
      }
   }

   // Seven bits per byte, most significant group first; the high bit marks a following byte.
   void writeVarInt(int value, int ignored) {
      try {
         // Each mask tests for bits above the next seven-bit group: -128 clears bits 0-6, -16384
         // bits 0-13, -2097152 bits 0-20 and -268435456 bits 0-27. The nesting therefore emits
         // only the groups needed, from one byte up to five. Example: 300 has bits above 6 but
         // none above 13, giving bytes 82 2C.
         if ((value & -128) != 0) {
            if (0 != (value & -16384)) {
               if ((value & -2097152) != 0) {
                  if ((value & -268435456) != 0) {
                     // The fifth group holds bits 28-31; a negative value has them set, so it
                     // takes all five bytes.
                     this.writeByte(value >>> 28 | 128, (byte)-54);
                  }

                  this.writeByte(value >>> 21 | 128, (byte)-22);
               }

               this.writeByte(value >>> 14 | 128, (byte)-78);
            }

            this.writeByte(value >>> 7 | 128, (byte)-16);
         }

         // The last byte has its high bit clear, which is what ends readVarInt's loop.
         this.writeByte(value & 127, (byte)115);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.aj(" + ')');
      }
   }

   /**
    * Returns 0-255; masking with 255 undoes the byte's sign extension.
    */
   public int readUnsignedByte(byte ignored) {
      try {
         return this.buffer[(this.position += 2015001547) * -185904669 - 1] & 255;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.ac(" + ')');
      }
   }

   /**
    * Same encoding as writeNullableSmart(int, int), without the ErrorWrapper wrapping.
    */
   public void writeNullableSmart(int value) {
      if (value < -1) {
         throw new IllegalArgumentException();
      } else if (value == -1) {
         this.writeShort(32767, (byte)99);
      } else if (value < 32767) {
         this.writeShort(value, (byte)65);
      } else {
         this.writeInt(value, 2045239791);
         this.buffer[this.position * -185904669 - 4] |= 128;
      }
   }

   /**
    * Big-endian, 0-65535; the signed readShort differs only by its final range adjustment.
    */
   public int readUnsignedShort(int ignored) {
      try {
         this.position -= 264964202;
         return ((this.buffer[-185904669 * this.position - 2] & 255) << 8) + (this.buffer[this.position * -185904669 - 1] & 255);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.ak(" + ')');
      }
   }

   /**
    * Signed, -128 to 127, unlike readUnsignedByte.
    */
   public byte readByte(int ignored) {
      try {
         return this.buffer[(this.position += 2015001547) * -185904669 - 1];
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.am(" + ')');
      }
   }

   /**
    * Same encoding as writeSmart(int, int), without the wrapping.
    */
   public void writeSmart(int value) {
      if (value >= 0 && value < 128) {
         this.writeByte(value, (byte)7);
      } else if (value >= 0 && value < 32768) {
         this.writeShort(value + 32768, (byte)-105);
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Big-endian three bytes, then values above 8388607 lose 16777216 to sign-extend from 24 bits,
    * so FF FF FE reads as -2.
    */
   public int readMediumSigned(int ignored) {
      try {
         this.position += 1750037345;
         int value = ((this.buffer[-185904669 * this.position - 2] & 255) << 8) + ((this.buffer[-185904669 * this.position - 3] & 255) << 16) + (this.buffer[-185904669 * this.position - 1] & 255);
         if (value > 8388607) {
            value -= 16777216;
         }

         return value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.ax(" + ')');
      }
   }

   /**
    * Big-endian: the byte at index-4 supplies bits 24-31, down to index-1 for bits 0-7. One cursor
    * update covers all four reads because they index back from the new position. writeInt writes
    * this layout, and the cipher and checksum methods rely on the pair.
    */
   public int readInt(int ignored) {
      try {
         this.position -= 529928404;
         return (this.buffer[-185904669 * this.position - 1] & 255) + (((this.buffer[-185904669 * this.position - 2] & 255) << 8) + (((this.buffer[-185904669 * this.position - 3] & 255) << 16) + ((this.buffer[this.position * -185904669 - 4] & 255) << 24)));
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.ai(" + ')');
      }
   }

   /**
    * Little-endian: index-4 gives bits 0-7 and index-1 gives bits 24-31, matching writeIntLE.
    */
   public int readIntLE(int ignored) {
      try {
         this.position -= 529928404;
         return ((this.buffer[-185904669 * this.position - 3] & 255) << 8) + (((this.buffer[-185904669 * this.position - 1] & 255) << 24) + ((this.buffer[-185904669 * this.position - 2] & 255) << 16)) + (this.buffer[-185904669 * this.position - 4] & 255);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.as(" + ')');
      }
   }

   /**
    * Returns the array to ArrayPool and drops the reference; a second call finds null and does not
    * hand the array back again. The cursor is left as it was, and reads or writes afterwards throw
    * on the null array.
    */
   public void release(byte ignored) {
      try {
         if (this.buffer != null) {
            ArrayPool.release(this.buffer, -1436946802);
         }

         this.buffer = null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.p(" + ')');
      }
   }

   /**
    * Index-2 is the low byte and index-1 the high byte, followed by the same signed adjustment as
    * readShort.
    */
   public int readShortLittleEndian() {
      this.position -= 264964202;
      int value = (this.buffer[this.position * -185904669 - 2] & 255) + ((this.buffer[-185904669 * this.position - 1] & 255) << 8);
      if (value > 32767) {
         value -= 65536;
      }

      return value;
   }

   /**
    * Two big-endian ints, high then low. Both are masked with 4294967295L so a negative int does
    * not sign-extend; without the mask a low half of -1 would subtract one from the high half.
    */
   public long readLong(int ignored) {
      try {
         long high = this.readInt(-1276027690) & 4294967295L;
         return (this.readInt(1040921716) & 4294967295L) + (high << 32);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.ar(" + ')');
      }
   }

   /**
    * Reads length bytes big-endian into a long. length is decremented first, so the check accepts
    * 1-8 and the first shift is 8 * (length - 1). Example: length 3 with bytes 01 02 03 shifts by
    * 16, 8 and 0, giving 66051. A length of 0 or more than 8 throws IllegalArgumentException.
    */
   public long readLongN(int length, int ignored) {
      try {
         if (--length >= 0 && length <= 7) {
            long value = 0L;

            for (int shift = length * 8; shift >= 0; shift -= 8) {
               value |= (this.buffer[(this.position += 2015001547) * -185904669 - 1] & 255L) << shift;
            }

            return value;
         } else {
            throw new IllegalArgumentException();
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.ae(" + ')');
      }
   }

   /**
    * Reinterprets the bits of a big-endian int as an IEEE 754 float; the number is not converted.
    */
   public float readFloat(int ignored) {
      try {
         return Float.intBitsToFloat(this.readInt(412124282));
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.aq(" + ')');
      }
   }

   /**
    * Reads what writeStringPadded writes. The first byte must be 0, or IllegalStateException is
    * thrown with that byte already consumed. The text then runs to the next 0, which is consumed
    * but left out of the decoded length. Empty text returns "" without calling decodeString.
    */
   public String readPaddedString() {
      if (0 != this.buffer[(this.position += 2015001547) * -185904669 - 1]) {
         throw new IllegalStateException("");
      } else {
         int start = -185904669 * this.position;

         // The loop has an empty body because its condition advances one byte per test and stops
         // just past the terminator. With no terminator it runs off the array and throws.
         while (this.buffer[(this.position += 2015001547) * -185904669 - 1] != 0) {
         }

         // Example: start 10 and terminator at 14 leave the cursor at 15, so length is 15 - 10 - 1
         // = 4.
         int length = this.position * -185904669 - start - 1;
         if (length == 0) {
            return "";
         } else {
            return OpcodeDispatcher.decodeString(this.buffer, start, length, (byte)9);
         }
      }
   }

   /**
    * Decodes the bytes from the cursor up to, but not including, the next 0 and leaves the cursor
    * after that 0.
    */
   public String readCString(int ignored) {
      try {
         int start = -185904669 * this.position;

         while (this.buffer[(this.position += 2015001547) * -185904669 - 1] != 0) {
         }

         int length = this.position * -185904669 - start - 1;
         if (0 == length) {
            return "";
         } else {
            return OpcodeDispatcher.decodeString(this.buffer, start, length, (byte)76);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.au(" + ')');
      }
   }

   /**
    * Same steps as readPaddedString(), with failures wrapped by ErrorWrapper.
    */
   public String readPaddedString(byte ignored) {
      try {
         if (0 != this.buffer[(this.position += 2015001547) * -185904669 - 1]) {
            throw new IllegalStateException("");
         } else {
            int start = -185904669 * this.position;

            while (this.buffer[(this.position += 2015001547) * -185904669 - 1] != 0) {
            }

            int length = this.position * -185904669 - start - 1;
            if (length == 0) {
               return "";
            } else {
               return OpcodeDispatcher.decodeString(this.buffer, start, length, (byte)11);
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.ad(" + ')');
      }
   }

   /**
    * Reads writeSizedString's layout: the 0 marker, the varint byte count, then that many bytes
    * through SlotList.decodeUtf8. A count that would run past the end of the array is refused with
    * IllegalStateException before decoding, leaving the cursor just after the varint.
    */
   public String readSizedString(int ignored) {
      try {
         if (0 != this.buffer[(this.position += 2015001547) * -185904669 - 1]) {
            throw new IllegalStateException("");
         } else {
            int length = this.readVarInt(821615303);
            if (length + -185904669 * this.position > this.buffer.length) {
               throw new IllegalStateException("");
            } else {
               String text = SlotList.decodeUtf8(this.buffer, this.position * -185904669, length, 733678765);
               // The cursor passes the text only after decoding, because decodeUtf8 is given the
               // start index.
               this.position += length * 2015001547;
               return text;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.aa(" + ')');
      }
   }

   /**
    * Same bytes as writeMedium(int, byte).
    */
   public void writeMedium(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 16);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
   }

   /**
    * Peeks the byte at the cursor without moving it: below 128 is the one-byte form (value+64),
    * otherwise the short form (value+49152). Each branch subtracts its own offset, so bytes BF 9C
    * read 49052 - 49152 = -100.
    */
   public int readSmartSigned(int ignored) {
      try {
         return (this.buffer[-185904669 * this.position] & 255) < 128 ? this.readUnsignedByte((byte)2) - 64 : this.readUnsignedShort(286932421) - 49152;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.bw(" + ')');
      }
   }

   /**
    * Same byte order as readUnsignedMedium(): bits 8-15, then 16-23, then 0-7, as writeMediumMixed writes; not
    * big-endian (that is readUnsignedMediumBE).
    */
   public int readUnsignedMedium(int ignored) {
      try {
         this.position += 1750037345;
         return (this.buffer[this.position * -185904669 - 1] & 255) + (((this.buffer[-185904669 * this.position - 3] & 255) << 8) + ((this.buffer[this.position * -185904669 - 2] & 255) << 16));
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.ch(" + ')');
      }
   }

   /**
    * Same big-endian signed read as readShort, with failures wrapped.
    */
   public int readSignedShortBE(int ignored) {
      try {
         this.position -= 264964202;
         int value = ((this.buffer[this.position * -185904669 - 2] & 255) << 8) + (this.buffer[-185904669 * this.position - 1] & 255);
         if (value > 32767) {
            value -= 65536;
         }

         return value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.az(" + ')');
      }
   }

   /**
    * Sums smarts so values can exceed one smart's range: each 32767 read adds 32767 and asks for
    * another, and the first other value ends the sum. Example: 32767 then 7233 gives 40000, and a
    * single 0 gives 0.
    */
   public int readLargeSmart(int ignored) {
      try {
         int total = 0;

         int part;
         for (part = this.readSmart(65280); part == 32767; part = this.readSmart(65280)) {
            total += 32767;
         }

         return total + part;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.by(" + ')');
      }
   }

   /**
    * Keeps only the low 8 bits, so 256 writes 0 and -1 writes 255.
    */
   public void writeByte(int value, byte ignored) {
      try {
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.j(" + ')');
      }
   }

   /**
    * Reads writeNullableSmart's encoding by the sign of the unconsumed first byte. A negative byte
    * means a four-byte int with the flag bit masked off; otherwise it is an unsigned short, where
    * 32767 stands for -1. Bytes 7F FF read -1, and 80 00 9C 40 read 40000.
    */
   public int readSmartNullable(short ignored) {
      try {
         if (this.buffer[-185904669 * this.position] < 0) {
            return this.readInt(413786753) & Integer.MAX_VALUE;
         } else {
            int value = this.readUnsignedShort(608907107);
            return 32767 == value ? -1 : value;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.bx(" + ')');
      }
   }

   /**
    * Reads writeVarInt's bytes. Each byte with the high bit set (negative as a Java byte) adds its
    * low seven bits and shifts left seven; the first non-negative byte ends the loop and is ORed
    * in whole. Bytes 82 2C give (2 << 7) | 44 = 300.
    */
   int readVarInt(int ignored) {
      try {
         byte current = this.buffer[(this.position += 2015001547) * -185904669 - 1];

         int value;
         for (value = 0; current < 0; current = this.buffer[(this.position += 2015001547) * -185904669 - 1]) {
            // & binds before |, so only the seven payload bits of current are merged before the
            // shift.
            value = (value | current & 127) << 7;
         }

         return value | current;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.bm(" + ')');
      }
   }

   /**
    * Enciphers the buffer in place from 0 up to the cursor, eight bytes at a time, with
    * keys[0..3]; each half of a block is a big-endian int. Bytes past the last whole block stay as
    * they are. The cursor ends at the end of the last block, not where it was: cursor 21 gives two
    * blocks and a final cursor of 16.
    */
   public void encryptXtea(int[] keys, int ignored) {
      try {
         int blockCount = this.position * -185904669 / 8;
         // Restarting at index 0 makes the block reads begin at the front.
         this.position = 0;

         for (int block = 0; block < blockCount; ++block) {
            int first = this.readInt(-272983446);
            int second = this.readInt(-165492109);
            int sum = 0;
            // The 32 rounds add this delta to sum once each, so each round mixes in a different
            // key word.
            int delta = -1640531527;
            int rounds = 32;

            while (rounds-- > 0) {
               // + binds before ^, giving ((second << 4 ^ second >>> 5) + second) ^ (sum + key).
               // keys[sum & 3] picks the key word from sum's low bits, and the other half uses
               // bits 11-12.
               first += (second << 4 ^ second >>> 5) + second ^ sum + keys[sum & 3];
               sum += delta;
               second += (first << 4 ^ first >>> 5) + first ^ sum + keys[sum >>> 11 & 3];
            }

            // The two reads moved the cursor 8 forward; stepping back 8 lets the enciphered block
            // overwrite its plaintext.
            this.position -= -1059856808;
            this.writeInt(first, 2033112141);
            this.writeInt(second, 2107325762);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.br(" + ')');
      }
   }

   /**
    * Inverse of encryptXtea over the same span, with the same handling of trailing bytes and the
    * same final cursor.
    */
   public void decryptXtea(int[] keys, int ignored) {
      try {
         int blockCount = this.position * -185904669 / 8;
         this.position = 0;

         for (int block = 0; block < blockCount; ++block) {
            int first = this.readInt(817190477);
            int second = this.readInt(-2093653351);
            // 32 times the delta modulo 2^32, the sum that encryption ends with. The rounds undo
            // the halves in reverse order while stepping sum back down to 0.
            int sum = -957401312;
            int delta = -1640531527;
            int rounds = 32;

            while (rounds-- > 0) {
               second -= first + (first << 4 ^ first >>> 5) ^ sum + keys[sum >>> 11 & 3];
               sum -= delta;
               first -= second + (second << 4 ^ second >>> 5) ^ keys[sum & 3] + sum;
            }

            // Steps back over the 8 bytes just read so the deciphered block replaces them.
            this.position -= -1059856808;
            this.writeInt(first, 2078409142);
            this.writeInt(second, 2102549217);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.bi(" + ')');
      }
   }

   /**
    * Big-endian three bytes, 0-16777215; it reads what writeMedium writes.
    */
   public int readUnsignedMediumBE() {
      this.position += 1750037345;
      return (this.buffer[this.position * -185904669 - 1] & 255) + (((this.buffer[this.position * -185904669 - 2] & 255) << 8) + ((this.buffer[-185904669 * this.position - 3] & 255) << 16));
   }

   /**
    * Deciphers the whole 8-byte blocks of [start, end) and, unlike decryptXtea, restores the
    * cursor afterward. (end - start) / 8 drops a partial last block, so start 2 and end 21 cover
    * bytes 2-17.
    */
   public void decryptRange(int[] keys, int start, int end, int ignored) {
      try {
         // The cursor is saved as a plain index and scrambled again on restore.
         int savedPosition = -185904669 * this.position;
         this.position = start * 2015001547;
         int blockCount = (end - start) / 8;

         for (int block = 0; block < blockCount; ++block) {
            int first = this.readInt(907059182);
            int second = this.readInt(917500146);
            int sum = -957401312;
            int delta = -1640531527;
            int rounds = 32;

            while (rounds-- > 0) {
               second -= (first << 4 ^ first >>> 5) + first ^ sum + keys[sum >>> 11 & 3];
               sum -= delta;
               first -= second + (second << 4 ^ second >>> 5) ^ keys[sum & 3] + sum;
            }

            this.position -= -1059856808;
            this.writeInt(first, 2107738197);
            this.writeInt(second, 2076612808);
         }

         this.position = savedPosition * 2015001547;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.ba(" + ')');
      }
   }

   /**
    * Replaces the buffer's content from 0 up to the cursor with its transformed form. The bytes
    * are copied out, read as a two's-complement big-endian BigInteger, raised to exponent modulo
    * modulus, and written back from index 0 as a big-endian short length followed by the result
    * bytes. The cursor ends after them, and the array must hold two bytes more than the result.
    */
   public void writeRsa(BigInteger exponent, BigInteger modulus, int ignored) {
      try {
         int length = this.position * -185904669;
         // Reset so readBytes copies from the front.
         this.position = 0;
         byte[] plain = new byte[length];
         this.readBytes(plain, 0, length, -1456124512);
         byte[] encrypted = new BigInteger(plain).modPow(exponent, modulus).toByteArray();
         // Reset again because readBytes left the cursor at the old end.
         this.position = 0;
         this.writeShort(encrypted.length, (byte)34);
         this.writeBytes(encrypted, 0, encrypted.length, 568429170);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.bu(" + ')');
      }
   }

   /**
    * Checksums through TrackPlayer.computeCrc32 from start, with the current index as its bound,
    * then appends the result as a big-endian int and returns it. With start 0, verifyCrc later
    * repeats this check over the same bytes.
    */
   public int writeChecksum(int start, int ignored) {
      try {
         int crc = TrackPlayer.computeCrc32(this.buffer, start, this.position * -185904669, (byte)57);
         this.writeInt(crc, 2107580919);
         return crc;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.bq(" + ')');
      }
   }

   /**
    * Same as readCString, without the ErrorWrapper wrapping.
    */
   public String readStringUntilNull() {
      int start = -185904669 * this.position;

      while (this.buffer[(this.position += 2015001547) * -185904669 - 1] != 0) {
      }

      int length = this.position * -185904669 - start - 1;
      if (0 == length) {
         return "";
      } else {
         return OpcodeDispatcher.decodeString(this.buffer, start, length, (byte)94);
      }
   }

   /**
    * Stores value + 128 cut to a byte, so 5 is stored as 133; readUnsignedByteSub128 and
    * readByteSub128 subtract 128 to undo it.
    */
   public void writeByteAdd128(int value, byte ignored) {
      try {
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(128 + value);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.bg(" + ')');
      }
   }

   /**
    * Stores -value; readNegatedUnsignedByte and readByteNegated negate it again.
    */
   public void writeByteNegated(int value, int ignored) {
      try {
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(0 - value);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.bl(" + ')');
      }
   }

   /**
    * Stores 128 - value, so 5 is stored as 123; readByteComplementUnsigned and
    * readByteComplement128 compute 128 - b to get value back.
    */
   public void writeByteComplement128(int value, int ignored) {
      try {
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(128 - value);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.be(" + ')');
      }
   }

   /**
    * (b - 128) & 255, with the subtraction done on the signed byte. A stored 133 is -123, giving
    * -251 & 255 = 5.
    */
   public int readUnsignedByteSub128(byte ignored) {
      try {
         return this.buffer[(this.position += 2015001547) * -185904669 - 1] - 128 & 255;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.bj(" + ')');
      }
   }

   /**
    * Little-endian unsigned: index-2 is the low byte and index-1 the high byte, as writeShortLE
    * writes.
    */
   public int readUnsignedShortAlt() {
      this.position -= 264964202;
      return (this.buffer[this.position * -185904669 - 2] & 255) + ((this.buffer[this.position * -185904669 - 1] & 255) << 8);
   }

   /**
    * Precedence gives (128 - b) & 255, so a stored 123 gives 5.
    */
   public int readByteComplementUnsigned(int ignored) {
      try {
         return 128 - this.buffer[(this.position += 2015001547) * -185904669 - 1] & 255;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.bo(" + ')');
      }
   }

   /**
    * Signed counterpart of readUnsignedByteSub128: the difference is cast to a byte, giving -128
    * to 127.
    */
   public byte readByteSub128(byte ignored) {
      try {
         return (byte)(this.buffer[(this.position += 2015001547) * -185904669 - 1] - 128);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.bk(" + ')');
      }
   }

   /**
    * Signed counterpart of readNegatedUnsignedByte.
    */
   public byte readByteNegated(int ignored) {
      try {
         return (byte)(0 - this.buffer[(this.position += 2015001547) * -185904669 - 1]);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.bp(" + ')');
      }
   }

   /**
    * Signed counterpart of readByteComplementUnsigned.
    */
   public byte readByteComplement128(int ignored) {
      try {
         return (byte)(128 - this.buffer[(this.position += 2015001547) * -185904669 - 1]);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.bs(" + ')');
      }
   }

   /**
    * Same bytes as writeShortLE.
    */
   public void writeShortLE2(int value, int ignored) {
      try {
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.bf(" + ')');
      }
   }

   /**
    * High byte plain, low byte plus 128, so 4608 is stored as 12 80; readShortByteOffset and
    * readUnsignedShortByteOffset subtract the 128.
    */
   public void writeShortBEAdd(int value, int ignored) {
      try {
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value + 128);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.bb(" + ')');
      }
   }

   /**
    * One-byte form of writeShortBackward. It stores length in the byte just before the last length
    * bytes without moving the cursor, so cursor 10 and length 5 write index 4. Lengths outside
    * 0-255 throw IllegalArgumentException.
    */
   public void writeByteBackward(int length, byte ignored) {
      try {
         if (length >= 0 && length <= 255) {
            this.buffer[-185904669 * this.position - length - 1] = (byte)length;
         } else {
            throw new IllegalArgumentException();
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.ab(" + ')');
      }
   }

   /** The name Category4 calls writeByteBackward by. */
   public void patchLength(int length, byte ignored) { this.writeByteBackward(length, ignored); }

   /** The name NetworkScripts calls writeShortBackward by: the encrypted span's length after encryptRange, as ClientLoop writes it (same int dummy). */
   public void setLength(int length, int ignored) { this.writeShortBackward(length, ignored); }

   /**
    * Same little-endian unsigned read as readUnsignedShortAlt(), with failures wrapped.
    */
   public int readUnsignedShortAlt(short ignored) {
      try {
         this.position -= 264964202;
         return (this.buffer[this.position * -185904669 - 2] & 255) + ((this.buffer[this.position * -185904669 - 1] & 255) << 8);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.cz(" + ')');
      }
   }

   /**
    * Unsigned form of readShortByteOffset, with no sign adjustment.
    */
   public int readUnsignedShortByteOffset(byte ignored) {
      try {
         this.position -= 264964202;
         return ((this.buffer[this.position * -185904669 - 2] & 255) << 8) + (this.buffer[-185904669 * this.position - 1] - 128 & 255);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.co(" + ')');
      }
   }

   /**
    * Little-endian with 128 added to the low byte (writeShortOffset128's layout), read unsigned;
    * stored bytes 80 12 read 4608.
    */
   public int readUnsignedShortLEByteOffset(int ignored) {
      try {
         this.position -= 264964202;
         return ((this.buffer[this.position * -185904669 - 1] & 255) << 8) + (this.buffer[-185904669 * this.position - 2] - 128 & 255);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.cu(" + ')');
      }
   }

   /**
    * Little-endian signed, as readShortLittleEndian, with failures wrapped.
    */
   public int readSignedShortLE(byte ignored) {
      try {
         this.position -= 264964202;
         int value = (this.buffer[this.position * -185904669 - 2] & 255) + ((this.buffer[-185904669 * this.position - 1] & 255) << 8);
         if (value > 32767) {
            value -= 65536;
         }

         return value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.cx(" + ')');
      }
   }

   /**
    * Copies length bytes into dest from offset, subtracting 128 from each, the inverse of adding
    * 128 per byte.
    */
   public void readBytesOffset128(byte[] dest, int offset, int length, int ignored) {
      try {
         for (int index = offset; index < offset + length; ++index) {
            dest[index] = (byte)(this.buffer[(this.position += 2015001547) * -185904669 - 1] - 128);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.ck(" + ')');
      }
   }

   /**
    * Same as readSignedShortOffset(), with failures wrapped.
    */
   public int readSignedShortOffset(int ignored) {
      try {
         this.position -= 264964202;
         int value = ((this.buffer[-185904669 * this.position - 1] & 255) << 8) + (this.buffer[this.position * -185904669 - 2] - 128 & 255);
         if (value > 32767) {
            value -= 65536;
         }

         return value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.cl(" + ')');
      }
   }

   /**
    * Writes bits 8-15, then 16-23, then 0-7, the order readUnsignedMedium expects; 131331 is
    * stored as 01 02 03.
    */
   public void writeMediumMixed(int value, int ignored) {
      try {
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 16);
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.cn(" + ')');
      }
   }

   /**
    * Same steps as release.
    */
   public void free() {
      if (this.buffer != null) {
         ArrayPool.release(this.buffer, 930589734);
      }

      this.buffer = null;
   }

   /**
    * Same little-endian bytes as writeIntLittleEndian.
    */
   public void writeIntLE(int value, int ignored) {
      try {
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 16);
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 24);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.cg(" + ')');
      }
   }

   /**
    * Writes bits 8-15, 0-7, 24-31, 16-23, so 0x01020304 is stored as 03 04 01 02; readIntMixed
    * puts that order back together.
    */
   public void writeIntMiddleEndian(int value, byte ignored) {
      try {
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 24);
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 16);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.cc(" + ')');
      }
   }

   /**
    * Writes bits 16-23, 24-31, 0-7, 8-15, so 0x01020304 becomes 02 01 04 03; readIntMixedB reads
    * this order.
    */
   public void writeIntInverseMiddleEndian(int value, int ignored) {
      try {
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 16);
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 24);
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.cf(" + ')');
      }
   }

   /**
    * Same big-endian signed read as readShort.
    */
   public int readShort2() {
      this.position -= 264964202;
      int value = ((this.buffer[this.position * -185904669 - 2] & 255) << 8) + (this.buffer[-185904669 * this.position - 1] & 255);
      if (value > 32767) {
         value -= 65536;
      }

      return value;
   }

   /**
    * Inverse of writeIntMiddleEndian: index-4 gives bits 8-15, index-3 bits 0-7, index-2 bits
    * 24-31 and index-1 bits 16-23, so bytes 03 04 01 02 read 0x01020304.
    */
   public int readIntMixed(int ignored) {
      try {
         this.position -= 529928404;
         return ((this.buffer[-185904669 * this.position - 2] & 255) << 24) + ((this.buffer[this.position * -185904669 - 1] & 255) << 16) + ((this.buffer[this.position * -185904669 - 4] & 255) << 8) + (this.buffer[-185904669 * this.position - 3] & 255);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.ca(" + ')');
      }
   }

   /**
    * Inverse of writeIntInverseMiddleEndian: index-4 gives bits 16-23, index-3 bits 24-31, index-2
    * bits 0-7 and index-1 bits 8-15.
    */
   public int readIntMixedB(int ignored) {
      try {
         this.position -= 529928404;
         return ((this.buffer[-185904669 * this.position - 1] & 255) << 8) + (((this.buffer[-185904669 * this.position - 4] & 255) << 16) + ((this.buffer[-185904669 * this.position - 3] & 255) << 24)) + (this.buffer[this.position * -185904669 - 2] & 255);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.ct(" + ')');
      }
   }

   /**
    * Fills dest[offset, offset+length) from its last slot back to offset, so the first buffer byte
    * lands at the highest index. A length of 0 reads nothing.
    */
   public void readBytesReversed(byte[] dest, int offset, int length, byte ignored) {
      try {
         for (int index = offset + length - 1; index >= offset; --index) {
            dest[index] = this.buffer[(this.position += 2015001547) * -185904669 - 1];
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.cp(" + ')');
      }
   }

   /**
    * Same as readUnsignedByte, without the wrapping.
    */
   public int readUnsignedByteAlt() {
      return this.buffer[(this.position += 2015001547) * -185904669 - 1] & 255;
   }

   /**
    * Table-driven checksum over data[start, end). It starts from all ones, folds each byte in
    * through CRC32_TABLE, and inverts at the end, so an empty range returns ~(-1) = 0.
    */
   static int crc32(byte[] data, int start, int end) {
      int crc = -1;

      for (int index = start; index < end; ++index) {
         crc = crc >>> 8 ^ CRC32_TABLE[(crc ^ data[index]) & 255];
      }

      return ~crc;
   }

   /**
    * Same computation as crc32.
    */
   static int crc32Range(byte[] data, int start, int end) {
      int crc = -1;

      for (int index = start; index < end; ++index) {
         crc = crc >>> 8 ^ CRC32_TABLE[(crc ^ data[index]) & 255];
      }

      return ~crc;
   }

   /**
    * Same as readNegatedUnsignedByte(int), without the wrapping.
    */
   public int readNegatedUnsignedByte() {
      return 0 - this.buffer[(this.position += 2015001547) * -185904669 - 1] & 255;
   }

   /**
    * Big-endian, the same bytes as writeInt.
    */
   public void writeIntBE(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 24);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 16);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
   }

   /**
    * Takes its array from ArrayPool.allocate for the given capacity; release, free, dispose or
    * recycle give it back.
    */
   public PacketBuffer(int capacity) {
      try {
         this.buffer = ArrayPool.allocate(capacity, 1449297656);
         this.position = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.<init>(" + ')');
      }
   }

   /**
    * Same reassembly as readIntMixed(int), without the wrapping.
    */
   public int readIntMixed() {
      this.position -= 529928404;
      return ((this.buffer[-185904669 * this.position - 2] & 255) << 24) + ((this.buffer[this.position * -185904669 - 1] & 255) << 16) + ((this.buffer[this.position * -185904669 - 4] & 255) << 8) + (this.buffer[-185904669 * this.position - 3] & 255);
   }

   /**
    * Same steps as release.
    */
   public void dispose() {
      if (this.buffer != null) {
         ArrayPool.release(this.buffer, 318491678);
      }

      this.buffer = null;
   }

   /**
    * Same eight big-endian bytes as writeLong.
    */
   public void writeLong2(long value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 56));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 48));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 40));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 32));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 24));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 16));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 8));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)value);
   }

   /**
    * One byte, low 8 bits of value, as writeByte.
    */
   public void writeByteDirect(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
   }

   /**
    * Same as writeByteDirect.
    */
   public void writeByteDirect2(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
   }

   /**
    * Same byte order as writeIntMiddleEndian(int, byte).
    */
   public void writeIntMiddleEndian(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 24);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 16);
   }

   /**
    * Same six big-endian bytes as writeSixByteLong.
    */
   public void writeSixByteLong2(long value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 40));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 32));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 24));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 16));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 8));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)value);
   }

   /**
    * Same little-endian read as readIntLE.
    */
   public int readIntLE2(short ignored) {
      try {
         this.position -= 529928404;
         return ((this.buffer[this.position * -185904669 - 3] & 255) << 8) + (((this.buffer[-185904669 * this.position - 1] & 255) << 24) + ((this.buffer[-185904669 * this.position - 2] & 255) << 16)) + (this.buffer[this.position * -185904669 - 4] & 255);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.cy(" + ')');
      }
   }

   /**
    * Same bytes as writeIntLittleEndian.
    */
   public void writeIntLE(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 16);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 24);
   }

   /**
    * Enciphers the whole 8-byte blocks of [start, end) with the same rounds as encryptXtea and
    * restores the cursor, so writing can continue where it stood. decryptRange undoes it over the
    * same bounds.
    */
   public void encryptRange(int[] keys, int start, int end) {
      int savedPosition = this.position * -185904669;
      this.position = start * 2015001547;
      int blockCount = (end - start) / 8;

      for (int block = 0; block < blockCount; ++block) {
         int first = this.readInt(229734912);
         int second = this.readInt(-1509979342);
         int sum = 0;
         int delta = -1640531527;
         int rounds = 32;

         while (rounds-- > 0) {
            first += (second << 4 ^ second >>> 5) + second ^ sum + keys[sum & 3];
            sum += delta;
            second += first + (first << 4 ^ first >>> 5) ^ keys[sum >>> 11 & 3] + sum;
         }

         // Back 8 bytes so the block is rewritten where it was read.
         this.position -= -1059856808;
         this.writeInt(first, 2103947708);
         this.writeInt(second, 2118486195);
      }

      // Restores the saved plain index in scrambled form.
      this.position = 2015001547 * savedPosition;
   }

   /**
    * Same three big-endian bytes as writeMedium.
    */
   public void writeMedium2(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 16);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
   }

   /**
    * Same sign-extended 24-bit read as readMediumSigned(int).
    */
   public int readMediumSigned() {
      this.position += 1750037345;
      int value = ((this.buffer[this.position * -185904669 - 2] & 255) << 8) + ((this.buffer[-185904669 * this.position - 3] & 255) << 16) + (this.buffer[-185904669 * this.position - 1] & 255);
      if (value > 8388607) {
         value -= 16777216;
      }

      return value;
   }

   /**
    * Big-endian, same as writeInt.
    */
   public void writeIntBE2(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 24);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 16);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
   }

   /**
    * Same as readByteComplementUnsigned, without the wrapping.
    */
   public int readByteComplementUnsignedAlt() {
      return 128 - this.buffer[(this.position += 2015001547) * -185904669 - 1] & 255;
   }

   /**
    * Big-endian, same as writeInt.
    */
   public void writeIntBE3(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 24);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 16);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
   }

   /**
    * A 0 at the cursor means null: the byte is consumed and null returned. Otherwise a C string is
    * read. A string with no characters written by writeCString is a lone 0, so it comes back here
    * as null.
    */
   public String readNullableString(byte ignored) {
      try {
         if (this.buffer[-185904669 * this.position] == 0) {
            this.position += 2015001547;
            return null;
         } else {
            return this.readCString(-46457573);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.an(" + ')');
      }
   }

   /**
    * Same bytes as writeIntLittleEndian.
    */
   public void writeIntLE2(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 16);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 24);
   }

   /**
    * Same bytes as writeIntLittleEndian.
    */
   public void writeIntLE3(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 16);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 24);
   }

   /**
    * Same bytes as writeIntLittleEndian.
    */
   public void writeIntLE4(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 16);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 24);
   }

   /**
    * The low 40 bits, big-endian; readFiveByteLong reads them back as a byte and an int.
    */
   public void writeLong40(long value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 32));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 24));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 16));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 8));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)value);
   }

   /**
    * Same check and patch as writeByteBackward(int, byte), unwrapped.
    */
   public void writeByteBackward(int length) {
      if (length >= 0 && length <= 255) {
         this.buffer[-185904669 * this.position - length - 1] = (byte)length;
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Same six big-endian bytes as writeSixByteLong.
    */
   public void writeSixByteLong3(long value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 40));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 32));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 24));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 16));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 8));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)value);
   }

   /**
    * Same six big-endian bytes as writeSixByteLong.
    */
   public void writeSixByteLong4(long value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 40));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 32));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 24));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 16));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 8));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)value);
   }

   /**
    * Same copy as writeBytes with the dummy, unwrapped.
    */
   public void writeBytes(byte[] source, int offset, int length) {
      for (int index = offset; index < length + offset; ++index) {
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = source[index];
      }

   }

   /**
    * Same eight big-endian bytes as writeLong.
    */
   public void writeLong3(long value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 56));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 48));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 40));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 32));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 24));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 16));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 8));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)value);
   }

   /**
    * Same eight big-endian bytes as writeLong.
    */
   public void writeLong4(long value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 56));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 48));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 40));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 32));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 24));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 16));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 8));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)value);
   }

   /**
    * Same order as writeIntInverseMiddleEndian(int, int).
    */
   public void writeIntInverseMiddleEndian(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 16);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 24);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
   }

   /**
    * Writes the low length bytes of value big-endian, with length 1-8; readLongN reads the same
    * count back. Length 3 and value 66051 write 01 02 03, and higher bytes of value are dropped.
    */
   public void writeLongN(long value, int length) {
      if (--length >= 0 && length <= 7) {
         for (int shift = 8 * length; shift >= 0; shift -= 8) {
            this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> shift));
         }

      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Same three big-endian bytes as writeMedium.
    */
   public void writeMedium3(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 16);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
   }

   /**
    * Counts the text's chars plus one for the terminator byte.
    */
   public static int cstringSize(String text) {
      return text.length() + 1;
   }

   /**
    * Same in-place deciphering from 0 up to the cursor as decryptXtea, unwrapped.
    */
   public void decryptXteaAll(int[] keys) {
      int blockCount = this.position * -185904669 / 8;
      this.position = 0;

      for (int block = 0; block < blockCount; ++block) {
         int first = this.readInt(-451973748);
         int second = this.readInt(-1436788927);
         int sum = -957401312;
         int delta = -1640531527;
         int rounds = 32;

         while (rounds-- > 0) {
            second -= first + (first << 4 ^ first >>> 5) ^ sum + keys[sum >>> 11 & 3];
            sum -= delta;
            first -= second + (second << 4 ^ second >>> 5) ^ keys[sum & 3] + sum;
         }

         this.position -= -1059856808;
         this.writeInt(first, 2047164598);
         this.writeInt(second, 2094652388);
      }

   }

   /**
    * Same count as cstringSize.
    */
   public static int cstringSizeAlt(String text) {
      return text.length() + 1;
   }

   /**
    * Same as writeCStringChecked, unwrapped.
    */
   public void writeCString(String text) {
      if (text.indexOf(0) >= 0) {
         throw new IllegalArgumentException("");
      } else {
         this.position += ColorPalette.encodeString(text, 0, text.length(), this.buffer, this.position * -185904669, 82242276) * 2015001547;
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = 0;
      }
   }

   /**
    * Same as writeCStringChecked, unwrapped.
    */
   public void writeCStringAlt(String text) {
      if (text.indexOf(0) >= 0) {
         throw new IllegalArgumentException("");
      } else {
         this.position += ColorPalette.encodeString(text, 0, text.length(), this.buffer, this.position * -185904669, 82242276) * 2015001547;
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = 0;
      }
   }

   /**
    * Counts the text's chars plus the leading 0 and the terminator that writeStringPadded adds.
    */
   public static int paddedStringSize(String text) {
      return text.length() + 2;
   }

   /**
    * Same check as verifyCrc: back four, checksum bytes 0 to there, then compare the stored int.
    */
   public boolean verifyCrcB() {
      this.position -= -529928404;
      int crc = TrackPlayer.computeCrc32(this.buffer, 0, this.position * -185904669, (byte)-45);
      return this.readInt(-2084092594) == crc;
   }

   /**
    * Same steps as release.
    */
   public void recycle() {
      if (this.buffer != null) {
         ArrayPool.release(this.buffer, 556324687);
      }

      this.buffer = null;
   }

   /**
    * Same layout as writeStringPadded(String, int), unwrapped.
    */
   public void writeStringPadded(String text) {
      if (text.indexOf(0) >= 0) {
         throw new IllegalArgumentException("");
      } else {
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = 0;
         this.position += ColorPalette.encodeString(text, 0, text.length(), this.buffer, -185904669 * this.position, 82242276) * 2015001547;
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = 0;
      }
   }

   /**
    * Same as writeLongN(long, int), with failures wrapped.
    */
   public void writeLongN(long value, int length, int ignored) {
      try {
         if (--length >= 0 && length <= 7) {
            for (int shift = 8 * length; shift >= 0; shift -= 8) {
               this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> shift));
            }

         } else {
            throw new IllegalArgumentException();
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.u(" + ')');
      }
   }

   /**
    * Same layout as writeSizedString.
    */
   public void writeSizedString2(CharSequence text) {
      int length = RsaKeys.utf8Length(text, -1702407115);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = 0;
      this.writeVarInt(length, -387788738);
      this.position += BufferUtils.encodeUtf8(this.buffer, -185904669 * this.position, text, (short)-14409) * 2015001547;
   }

   /**
    * Same three big-endian bytes as writeMedium.
    */
   public void writeMedium4(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 16);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
   }

   /**
    * Same copy as writeBytes.
    */
   public void writeBytesCopy(byte[] source, int offset, int length) {
      for (int index = offset; index < length + offset; ++index) {
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = source[index];
      }

   }

   /**
    * Little-endian with 128 added to the low byte: the low byte first, then the high byte, so 4608
    * is stored as 80 12. readSignedShortOffset and readUnsignedShortLEByteOffset undo it.
    */
   public void writeShortOffset128(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(128 + value);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
   }

   /**
    * Same as writeBuffer, unwrapped.
    */
   public void writeBuffer2(PacketBuffer other) {
      this.writeBytes(other.buffer, 0, other.position * -185904669, 14278878);
   }

   /**
    * Same patch as writeShortBackward(int, int), unwrapped.
    */
   public void writeShortBackward(int length) {
      if (length >= 0 && length <= 65535) {
         this.buffer[this.position * -185904669 - length - 2] = (byte)(length >> 8);
         this.buffer[this.position * -185904669 - length - 1] = (byte)length;
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Same as readUnsignedShortByteOffset(byte), unwrapped.
    */
   public int readUnsignedShortByteOffset() {
      this.position -= 264964202;
      return ((this.buffer[this.position * -185904669 - 2] & 255) << 8) + (this.buffer[-185904669 * this.position - 1] - 128 & 255);
   }

   /**
    * Same as writeByteNegated(int, int), unwrapped.
    */
   public void writeByteNegated(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(0 - value);
   }

   /**
    * Same patch as writeByteBackward.
    */
   public void writeByteBackward2(int length) {
      if (length >= 0 && length <= 255) {
         this.buffer[-185904669 * this.position - length - 1] = (byte)length;
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Same as readByteNegated(int), unwrapped.
    */
   public byte readByteNegated() {
      return (byte)(0 - this.buffer[(this.position += 2015001547) * -185904669 - 1]);
   }

   /**
    * Same patch as writeByteBackward.
    */
   public void writeByteBackward3(int length) {
      if (length >= 0 && length <= 255) {
         this.buffer[-185904669 * this.position - length - 1] = (byte)length;
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Same patch as writeByteBackward.
    */
   public void writeByteBackward4(int length) {
      if (length >= 0 && length <= 255) {
         this.buffer[-185904669 * this.position - length - 1] = (byte)length;
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Passes the pooled flag on to ArrayPool.allocateBuffer. position is not assigned, so it keeps
    * its default 0, which is index 0.
    */
   public PacketBuffer(int capacity, boolean pooled) {
      try {
         this.buffer = ArrayPool.allocateBuffer(capacity, pooled, 1239022665);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.<init>(" + ')');
      }
   }

   /**
    * Same encoding as writeVarInt(int, int), unwrapped.
    */
   void writeVarInt(int value) {
      if ((value & -128) != 0) {
         if (0 != (value & -16384)) {
            if ((value & -2097152) != 0) {
               if ((value & -268435456) != 0) {
                  this.writeByte(value >>> 28 | 128, (byte)15);
               }

               this.writeByte(value >>> 21 | 128, (byte)30);
            }

            this.writeByte(value >>> 14 | 128, (byte)26);
         }

         this.writeByte(value >>> 7 | 128, (byte)87);
      }

      this.writeByte(value & 127, (byte)-28);
   }

   /**
    * Same encoding as writeSmartSigned(int, int), unwrapped.
    */
   public void writeSmartSigned(int value) {
      if (value < 64 && value >= -64) {
         this.writeByte(64 + value, (byte)9);
      } else if (value < 16384 && value >= -16384) {
         this.writeShort(value + 49152, (byte)-23);
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Same as readSignedShortOffset().
    */
   public int readSignedShortOffset2() {
      this.position -= 264964202;
      int value = ((this.buffer[-185904669 * this.position - 1] & 255) << 8) + (this.buffer[this.position * -185904669 - 2] - 128 & 255);
      if (value > 32767) {
         value -= 65536;
      }

      return value;
   }

   /**
    * Same encoding as writeSmart.
    */
   public void writeSmart2(int value) {
      if (value >= 0 && value < 128) {
         this.writeByte(value, (byte)-19);
      } else if (value >= 0 && value < 32768) {
         this.writeShort(value + 32768, (byte)-11);
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Same encoding as writeNullableSmart.
    */
   public void writeNullableSmart2(int value) {
      if (value < -1) {
         throw new IllegalArgumentException();
      } else if (value == -1) {
         this.writeShort(32767, (byte)17);
      } else if (value < 32767) {
         this.writeShort(value, (byte)-59);
      } else {
         this.writeInt(value, 2136914214);
         this.buffer[this.position * -185904669 - 4] |= 128;
      }
   }

   /**
    * Same encoding as writeNullableSmart.
    */
   public void writeNullableSmart3(int value) {
      if (value < -1) {
         throw new IllegalArgumentException();
      } else if (value == -1) {
         this.writeShort(32767, (byte)21);
      } else if (value < 32767) {
         this.writeShort(value, (byte)6);
      } else {
         this.writeInt(value, 2120268149);
         this.buffer[this.position * -185904669 - 4] |= 128;
      }
   }

   /**
    * Same as readSizedString, unwrapped.
    */
   public String readSizedString2() {
      if (0 != this.buffer[(this.position += 2015001547) * -185904669 - 1]) {
         throw new IllegalStateException("");
      } else {
         int length = this.readVarInt(1451841264);
         if (length + -185904669 * this.position > this.buffer.length) {
            throw new IllegalStateException("");
         } else {
            String text = SlotList.decodeUtf8(this.buffer, this.position * -185904669, length, -1358626361);
            this.position += length * 2015001547;
            return text;
         }
      }
   }

   /**
    * Same encoding as writeVarInt.
    */
   void writeVarInt2(int value) {
      if ((value & -128) != 0) {
         if (0 != (value & -16384)) {
            if ((value & -2097152) != 0) {
               if ((value & -268435456) != 0) {
                  this.writeByte(value >>> 28 | 128, (byte)-26);
               }

               this.writeByte(value >>> 21 | 128, (byte)-68);
            }

            this.writeByte(value >>> 14 | 128, (byte)-77);
         }

         this.writeByte(value >>> 7 | 128, (byte)-47);
      }

      this.writeByte(value & 127, (byte)-25);
   }

   /**
    * Same encoding as writeVarInt.
    */
   void writeVarInt3(int value) {
      if ((value & -128) != 0) {
         if (0 != (value & -16384)) {
            if ((value & -2097152) != 0) {
               if ((value & -268435456) != 0) {
                  this.writeByte(value >>> 28 | 128, (byte)35);
               }

               this.writeByte(value >>> 21 | 128, (byte)28);
            }

            this.writeByte(value >>> 14 | 128, (byte)16);
         }

         this.writeByte(value >>> 7 | 128, (byte)-37);
      }

      this.writeByte(value & 127, (byte)-38);
   }

   /**
    * Same reassembly as readIntMixed.
    */
   public int readIntMixed2() {
      this.position -= 529928404;
      return ((this.buffer[-185904669 * this.position - 2] & 255) << 24) + ((this.buffer[this.position * -185904669 - 1] & 255) << 16) + ((this.buffer[this.position * -185904669 - 4] & 255) << 8) + (this.buffer[-185904669 * this.position - 3] & 255);
   }

   /**
    * Same encoding as writeVarInt.
    */
   void writeVarInt4(int value) {
      if ((value & -128) != 0) {
         if (0 != (value & -16384)) {
            if ((value & -2097152) != 0) {
               if ((value & -268435456) != 0) {
                  this.writeByte(value >>> 28 | 128, (byte)-14);
               }

               this.writeByte(value >>> 21 | 128, (byte)0);
            }

            this.writeByte(value >>> 14 | 128, (byte)-26);
         }

         this.writeByte(value >>> 7 | 128, (byte)-5);
      }

      this.writeByte(value & 127, (byte)30);
   }

   /**
    * Same layout as writeStringPadded.
    */
   public void writeStringPadded2(String text) {
      if (text.indexOf(0) >= 0) {
         throw new IllegalArgumentException("");
      } else {
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = 0;
         this.position += ColorPalette.encodeString(text, 0, text.length(), this.buffer, -185904669 * this.position, 82242276) * 2015001547;
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = 0;
      }
   }

   /**
    * Big-endian unsigned 24-bit, as readUnsignedMediumBE(), with failures wrapped.
    */
   public int readUnsignedMediumBE(int ignored) {
      try {
         this.position += 1750037345;
         return (this.buffer[this.position * -185904669 - 1] & 255) + (((this.buffer[this.position * -185904669 - 2] & 255) << 8) + ((this.buffer[-185904669 * this.position - 3] & 255) << 16));
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.av(" + ')');
      }
   }

   /**
    * Same as readUnsignedShort(int), unwrapped.
    */
   public int readUnsignedShort() {
      this.position -= 264964202;
      return ((this.buffer[this.position * -185904669 - 2] & 255) << 8) + (this.buffer[this.position * -185904669 - 1] & 255);
   }

   /**
    * Same big-endian signed read as readShort.
    */
   public int readShort3() {
      this.position -= 264964202;
      int value = ((this.buffer[this.position * -185904669 - 2] & 255) << 8) + (this.buffer[-185904669 * this.position - 1] & 255);
      if (value > 32767) {
         value -= 65536;
      }

      return value;
   }

   /**
    * Same as writeByteNegated.
    */
   public void writeByteNegated2(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(0 - value);
   }

   /**
    * Same as encryptRange(int[], int, int), with failures wrapped.
    */
   public void encryptRange(int[] keys, int start, int end, int ignored) {
      try {
         int savedPosition = this.position * -185904669;
         this.position = start * 2015001547;
         int blockCount = (end - start) / 8;

         for (int block = 0; block < blockCount; ++block) {
            int first = this.readInt(480721424);
            int second = this.readInt(-1675056454);
            int sum = 0;
            int delta = -1640531527;
            int rounds = 32;

            while (rounds-- > 0) {
               first += (second << 4 ^ second >>> 5) + second ^ sum + keys[sum & 3];
               sum += delta;
               second += first + (first << 4 ^ first >>> 5) ^ keys[sum >>> 11 & 3] + sum;
            }

            this.position -= -1059856808;
            this.writeInt(first, 2131718972);
            this.writeInt(second, 2098122025);
         }

         this.position = 2015001547 * savedPosition;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.bc(" + ')');
      }
   }

   /**
    * Same as writeShortBEAdd(int, int), unwrapped.
    */
   public void writeShortBEAdd(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value + 128);
   }

   /**
    * Same as readUnsignedMediumBE().
    */
   public int readUnsignedMediumBE2() {
      this.position += 1750037345;
      return (this.buffer[this.position * -185904669 - 1] & 255) + (((this.buffer[this.position * -185904669 - 2] & 255) << 8) + ((this.buffer[-185904669 * this.position - 3] & 255) << 16));
   }

   /**
    * Same as readLongN(int, int), unwrapped.
    */
   public long readLongN(int length) {
      if (--length >= 0 && length <= 7) {
         long value = 0L;

         for (int shift = length * 8; shift >= 0; shift -= 8) {
            value |= (this.buffer[(this.position += 2015001547) * -185904669 - 1] & 255L) << shift;
         }

         return value;
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Same as readUnsignedMediumBE().
    */
   public int readUnsignedMediumBE3() {
      this.position += 1750037345;
      return (this.buffer[this.position * -185904669 - 1] & 255) + (((this.buffer[this.position * -185904669 - 2] & 255) << 8) + ((this.buffer[-185904669 * this.position - 3] & 255) << 16));
   }

   /**
    * Same as readMediumSigned().
    */
   public int readMediumSigned2() {
      this.position += 1750037345;
      int value = ((this.buffer[this.position * -185904669 - 2] & 255) << 8) + ((this.buffer[-185904669 * this.position - 3] & 255) << 16) + (this.buffer[-185904669 * this.position - 1] & 255);
      if (value > 8388607) {
         value -= 16777216;
      }

      return value;
   }

   /**
    * Same as readUnsignedShortAlt().
    */
   public int readUnsignedShortAlt2() {
      this.position -= 264964202;
      return (this.buffer[this.position * -185904669 - 2] & 255) + ((this.buffer[this.position * -185904669 - 1] & 255) << 8);
   }

   /**
    * Same as readInt(int), unwrapped.
    */
   public int readInt() {
      this.position -= 529928404;
      return (this.buffer[-185904669 * this.position - 1] & 255) + (((this.buffer[-185904669 * this.position - 2] & 255) << 8) + (((this.buffer[-185904669 * this.position - 3] & 255) << 16) + ((this.buffer[this.position * -185904669 - 4] & 255) << 24)));
   }

   /**
    * Same as readIntLE(int), unwrapped.
    */
   public int readIntLE() {
      this.position -= 529928404;
      return ((this.buffer[-185904669 * this.position - 3] & 255) << 8) + (((this.buffer[-185904669 * this.position - 1] & 255) << 24) + ((this.buffer[-185904669 * this.position - 2] & 255) << 16)) + (this.buffer[-185904669 * this.position - 4] & 255);
   }

   /**
    * An unsigned byte for bits 32-39, then a big-endian int for the low 32 bits, the layout
    * writeLong40 and writeFiveByteLong write. The int is masked so its sign does not reach the
    * high bits.
    */
   public long readFiveByteLong() {
      long high = this.readUnsignedByte((byte)105) & 4294967295L;
      return (this.readInt(-660215045) & 4294967295L) + (high << 32);
   }

   /**
    * An unsigned short for bits 32-47, then an int for the low 32, matching writeSixByteLong; the
    * int is masked as in readLong.
    */
   public long readSixByteLong() {
      long high = this.readUnsignedShort(-1076619599) & 4294967295L;
      return (this.readInt(-556470903) & 4294967295L) + (high << 32);
   }

   /**
    * Same as readLong(int), unwrapped.
    */
   public long readLong() {
      long high = this.readInt(-1826394229) & 4294967295L;
      return (this.readInt(828474476) & 4294967295L) + (high << 32);
   }

   /**
    * Same as readLong(int).
    */
   public long readLong2() {
      long high = this.readInt(-587935281) & 4294967295L;
      return (this.readInt(1184123540) & 4294967295L) + (high << 32);
   }

   /**
    * Same as readLongN.
    */
   public long readLongN2(int length) {
      if (--length >= 0 && length <= 7) {
         long value = 0L;

         for (int shift = length * 8; shift >= 0; shift -= 8) {
            value |= (this.buffer[(this.position += 2015001547) * -185904669 - 1] & 255L) << shift;
         }

         return value;
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Same as readUnsignedShort(int), unwrapped.
    */
   public int readUnsignedShort2() {
      this.position -= 264964202;
      return ((this.buffer[this.position * -185904669 - 2] & 255) << 8) + (this.buffer[this.position * -185904669 - 1] & 255);
   }

   /**
    * Same as readFloat(int), unwrapped.
    */
   public float readFloat() {
      return Float.intBitsToFloat(this.readInt(-95640475));
   }

   /**
    * Same as writeLongN.
    */
   public void writeLongN2(long value, int length) {
      if (--length >= 0 && length <= 7) {
         for (int shift = 8 * length; shift >= 0; shift -= 8) {
            this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> shift));
         }

      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Same as readCString, unwrapped.
    */
   public String readStringUntilNull2() {
      int start = -185904669 * this.position;

      while (this.buffer[(this.position += 2015001547) * -185904669 - 1] != 0) {
      }

      int length = this.position * -185904669 - start - 1;
      if (0 == length) {
         return "";
      } else {
         return OpcodeDispatcher.decodeString(this.buffer, start, length, (byte)80);
      }
   }

   /**
    * Same encoding as writeSmartSigned.
    */
   public void writeSmartSigned2(int value) {
      if (value < 64 && value >= -64) {
         this.writeByte(64 + value, (byte)56);
      } else if (value < 16384 && value >= -16384) {
         this.writeShort(value + 49152, (byte)37);
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Same as readPaddedString().
    */
   public String readPaddedString2() {
      if (0 != this.buffer[(this.position += 2015001547) * -185904669 - 1]) {
         throw new IllegalStateException("");
      } else {
         int start = -185904669 * this.position;

         while (this.buffer[(this.position += 2015001547) * -185904669 - 1] != 0) {
         }

         int length = this.position * -185904669 - start - 1;
         if (length == 0) {
            return "";
         } else {
            return OpcodeDispatcher.decodeString(this.buffer, start, length, (byte)80);
         }
      }
   }

   /**
    * Same as readSmartNullable(short), unwrapped.
    */
   public int readSmartNullable() {
      if (this.buffer[-185904669 * this.position] < 0) {
         return this.readInt(-983181357) & Integer.MAX_VALUE;
      } else {
         int value = this.readUnsignedShort(529530705);
         return 32767 == value ? -1 : value;
      }
   }

   /**
    * Same as readPaddedString().
    */
   public String readPaddedString3() {
      if (0 != this.buffer[(this.position += 2015001547) * -185904669 - 1]) {
         throw new IllegalStateException("");
      } else {
         int start = -185904669 * this.position;

         while (this.buffer[(this.position += 2015001547) * -185904669 - 1] != 0) {
         }

         int length = this.position * -185904669 - start - 1;
         if (length == 0) {
            return "";
         } else {
            return OpcodeDispatcher.decodeString(this.buffer, start, length, (byte)37);
         }
      }
   }

   /**
    * Same as readPaddedString().
    */
   public String readPaddedString4() {
      if (0 != this.buffer[(this.position += 2015001547) * -185904669 - 1]) {
         throw new IllegalStateException("");
      } else {
         int start = -185904669 * this.position;

         while (this.buffer[(this.position += 2015001547) * -185904669 - 1] != 0) {
         }

         int length = this.position * -185904669 - start - 1;
         if (length == 0) {
            return "";
         } else {
            return OpcodeDispatcher.decodeString(this.buffer, start, length, (byte)43);
         }
      }
   }

   /**
    * Same as readPaddedString().
    */
   public String readPaddedString5() {
      if (0 != this.buffer[(this.position += 2015001547) * -185904669 - 1]) {
         throw new IllegalStateException("");
      } else {
         int start = -185904669 * this.position;

         while (this.buffer[(this.position += 2015001547) * -185904669 - 1] != 0) {
         }

         int length = this.position * -185904669 - start - 1;
         if (length == 0) {
            return "";
         } else {
            return OpcodeDispatcher.decodeString(this.buffer, start, length, (byte)0);
         }
      }
   }

   /**
    * Same as readSizedString, unwrapped.
    */
   public String readSizedString3() {
      if (0 != this.buffer[(this.position += 2015001547) * -185904669 - 1]) {
         throw new IllegalStateException("");
      } else {
         int length = this.readVarInt(1977008636);
         if (length + -185904669 * this.position > this.buffer.length) {
            throw new IllegalStateException("");
         } else {
            String text = SlotList.decodeUtf8(this.buffer, this.position * -185904669, length, 1839379279);
            this.position += length * 2015001547;
            return text;
         }
      }
   }

   /**
    * Same layout as writeStringPadded.
    */
   public void writeStringPadded3(String text) {
      if (text.indexOf(0) >= 0) {
         throw new IllegalArgumentException("");
      } else {
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = 0;
         this.position += ColorPalette.encodeString(text, 0, text.length(), this.buffer, -185904669 * this.position, 82242276) * 2015001547;
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = 0;
      }
   }

   /**
    * Same as readSizedString, unwrapped.
    */
   public String readSizedString4() {
      if (0 != this.buffer[(this.position += 2015001547) * -185904669 - 1]) {
         throw new IllegalStateException("");
      } else {
         int length = this.readVarInt(1949405015);
         if (length + -185904669 * this.position > this.buffer.length) {
            throw new IllegalStateException("");
         } else {
            String text = SlotList.decodeUtf8(this.buffer, this.position * -185904669, length, 2084880643);
            this.position += length * 2015001547;
            return text;
         }
      }
   }

   /**
    * Same as readSmartSigned(int), unwrapped.
    */
   public int readSmartSigned() {
      return (this.buffer[-185904669 * this.position] & 255) < 128 ? this.readUnsignedByte((byte)55) - 64 : this.readUnsignedShort(62106815) - 49152;
   }

   /**
    * Same as readSmartSigned(int), unwrapped.
    */
   public int readSmartSigned2() {
      return (this.buffer[-185904669 * this.position] & 255) < 128 ? this.readUnsignedByte((byte)127) - 64 : this.readUnsignedShort(-1948927619) - 49152;
   }

   /**
    * Same computation as crc32.
    */
   static int crc32Range2(byte[] data, int start, int end) {
      int crc = -1;

      for (int index = start; index < end; ++index) {
         crc = crc >>> 8 ^ CRC32_TABLE[(crc ^ data[index]) & 255];
      }

      return ~crc;
   }

   /**
    * Same big-endian signed read as readShort.
    */
   public int readShort4() {
      this.position -= 264964202;
      int value = ((this.buffer[this.position * -185904669 - 2] & 255) << 8) + (this.buffer[-185904669 * this.position - 1] & 255);
      if (value > 32767) {
         value -= 65536;
      }

      return value;
   }

   /**
    * A smart shifted down by one: the one-byte form gives byte - 1 and the two-byte form gives the
    * unsigned short - 32769, one less than readSmart. A stored 0 therefore reads as -1.
    */
   public int readSmartMinusOne() {
      return (this.buffer[this.position * -185904669] & 255) < 128 ? this.readUnsignedByte((byte)57) - 1 : this.readUnsignedShort(-1005667019) - 32769;
   }

   /**
    * Same as readSmartMinusOne().
    */
   public int readSmartMinusOne2() {
      return (this.buffer[this.position * -185904669] & 255) < 128 ? this.readUnsignedByte((byte)43) - 1 : this.readUnsignedShort(-460398342) - 32769;
   }

   /**
    * Like readSmartNullable without the -1 case: a negative first byte means a four-byte int with
    * bit 31 masked off; otherwise the unsigned short is returned as is, so 7F FF reads 32767.
    */
   public int readBigSmart() {
      return this.buffer[-185904669 * this.position] < 0 ? this.readInt(461219466) & Integer.MAX_VALUE : this.readUnsignedShort(-1446004251);
   }

   /**
    * Same as readBigSmart().
    */
   public int readBigSmart2() {
      return this.buffer[-185904669 * this.position] < 0 ? this.readInt(-870688501) & Integer.MAX_VALUE : this.readUnsignedShort(25578091);
   }

   /**
    * Same as readSmartNullable.
    */
   public int readSmartNullable2() {
      if (this.buffer[-185904669 * this.position] < 0) {
         return this.readInt(-1702747457) & Integer.MAX_VALUE;
      } else {
         int value = this.readUnsignedShort(-696323320);
         return 32767 == value ? -1 : value;
      }
   }

   /**
    * Same patch as writeShortBackward.
    */
   public void writeShortBackward2(int length) {
      if (length >= 0 && length <= 65535) {
         this.buffer[this.position * -185904669 - length - 2] = (byte)(length >> 8);
         this.buffer[this.position * -185904669 - length - 1] = (byte)length;
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Same as readSmartNullable.
    */
   public int readSmartNullable3() {
      if (this.buffer[-185904669 * this.position] < 0) {
         return this.readInt(-566313149) & Integer.MAX_VALUE;
      } else {
         int value = this.readUnsignedShort(-1947958318);
         return 32767 == value ? -1 : value;
      }
   }

   /**
    * Same as readSmartNullable.
    */
   public int readSmartNullable4() {
      if (this.buffer[-185904669 * this.position] < 0) {
         return this.readInt(-551535773) & Integer.MAX_VALUE;
      } else {
         int value = this.readUnsignedShort(516052675);
         return 32767 == value ? -1 : value;
      }
   }

   /**
    * Peeks the unconsumed byte: below 128 it is the whole value; otherwise a short is read and
    * 32768 subtracted, so 81 2C reads 300.
    */
   public int readSmart() {
      return (this.buffer[this.position * -185904669] & 255) < 128 ? this.readUnsignedByte((byte)86) : this.readUnsignedShort(-823209125) - 32768;
   }

   /**
    * Same as readSmartNullable.
    */
   public int readSmartNullable5() {
      if (this.buffer[-185904669 * this.position] < 0) {
         return this.readInt(-1981144718) & Integer.MAX_VALUE;
      } else {
         int value = this.readUnsignedShort(-485377150);
         return 32767 == value ? -1 : value;
      }
   }

   /**
    * Same decoding as readVarInt(int), unwrapped.
    */
   int readVarInt() {
      byte current = this.buffer[(this.position += 2015001547) * -185904669 - 1];

      int value;
      for (value = 0; current < 0; current = this.buffer[(this.position += 2015001547) * -185904669 - 1]) {
         value = (value | current & 127) << 7;
      }

      return value | current;
   }

   /**
    * Same reassembly as readIntMixed.
    */
   public int readIntMixed3() {
      this.position -= 529928404;
      return ((this.buffer[-185904669 * this.position - 2] & 255) << 24) + ((this.buffer[this.position * -185904669 - 1] & 255) << 16) + ((this.buffer[this.position * -185904669 - 4] & 255) << 8) + (this.buffer[-185904669 * this.position - 3] & 255);
   }

   /**
    * Same as readFiveByteLong(), with failures wrapped.
    */
   public long readFiveByteLong(int ignored) {
      try {
         long high = this.readUnsignedByte((byte)10) & 4294967295L;
         return (this.readInt(-1853729520) & 4294967295L) + (high << 32);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.ay(" + ')');
      }
   }

   /**
    * Same as encryptRange(int[], int, int).
    */
   public void encryptRange2(int[] keys, int start, int end) {
      int savedPosition = this.position * -185904669;
      this.position = start * 2015001547;
      int blockCount = (end - start) / 8;

      for (int block = 0; block < blockCount; ++block) {
         int first = this.readInt(-1345256816);
         int second = this.readInt(-512452502);
         int sum = 0;
         int delta = -1640531527;
         int rounds = 32;

         while (rounds-- > 0) {
            first += (second << 4 ^ second >>> 5) + second ^ sum + keys[sum & 3];
            sum += delta;
            second += first + (first << 4 ^ first >>> 5) ^ keys[sum >>> 11 & 3] + sum;
         }

         this.position -= -1059856808;
         this.writeInt(first, 2093130903);
         this.writeInt(second, 2017863264);
      }

      this.position = 2015001547 * savedPosition;
   }

   /**
    * Same as encryptRange(int[], int, int).
    */
   public void encryptRange3(int[] keys, int start, int end) {
      int savedPosition = this.position * -185904669;
      this.position = start * 2015001547;
      int blockCount = (end - start) / 8;

      for (int block = 0; block < blockCount; ++block) {
         int first = this.readInt(-1301861664);
         int second = this.readInt(-314873291);
         int sum = 0;
         int delta = -1640531527;
         int rounds = 32;

         while (rounds-- > 0) {
            first += (second << 4 ^ second >>> 5) + second ^ sum + keys[sum & 3];
            sum += delta;
            second += first + (first << 4 ^ first >>> 5) ^ keys[sum >>> 11 & 3] + sum;
         }

         this.position -= -1059856808;
         this.writeInt(first, 2125324856);
         this.writeInt(second, 2019079317);
      }

      this.position = 2015001547 * savedPosition;
   }

   /**
    * Same transform and rewrite from index 0 as writeRsa, unwrapped.
    */
   public void encryptRsa(BigInteger exponent, BigInteger modulus) {
      int length = this.position * -185904669;
      this.position = 0;
      byte[] plain = new byte[length];
      this.readBytes(plain, 0, length, -1456124512);
      byte[] encrypted = new BigInteger(plain).modPow(exponent, modulus).toByteArray();
      this.position = 0;
      this.writeShort(encrypted.length, (byte)87);
      this.writeBytes(encrypted, 0, encrypted.length, -2006467072);
   }

   /**
    * The low 40 bits, big-endian, as writeLong40, with failures wrapped.
    */
   public void writeFiveByteLong(long value) {
      try {
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 32));
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 24));
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 16));
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 8));
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)value);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.m(" + ')');
      }
   }

   /**
    * Same check as verifyCrc.
    */
   public boolean verifyCrc2() {
      this.position -= -529928404;
      int crc = TrackPlayer.computeCrc32(this.buffer, 0, this.position * -185904669, (byte)-46);
      return this.readInt(-635797097) == crc;
   }

   /**
    * Same check as verifyCrc.
    */
   public boolean verifyCrc3() {
      this.position -= -529928404;
      int crc = TrackPlayer.computeCrc32(this.buffer, 0, this.position * -185904669, (byte)34);
      return this.readInt(-2013600015) == crc;
   }

   /**
    * One byte, low 8 bits of value.
    */
   public void writeByteDirect3(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
   }

   /**
    * Same eight big-endian bytes as writeLong.
    */
   public void writeLong5(long value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 56));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 48));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 40));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 32));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 24));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 16));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)(value >> 8));
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)((int)value);
   }

   /**
    * Same as readIntLE.
    */
   public int readIntLE3() {
      this.position -= 529928404;
      return ((this.buffer[this.position * -185904669 - 3] & 255) << 8) + (((this.buffer[-185904669 * this.position - 1] & 255) << 24) + ((this.buffer[-185904669 * this.position - 2] & 255) << 16)) + (this.buffer[this.position * -185904669 - 4] & 255);
   }

   /**
    * Same as writeByteComplement128(int, int), unwrapped.
    */
   public void writeByteComplement128(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(128 - value);
   }

   /**
    * Same as readUnsignedByteSub128(byte), unwrapped.
    */
   public int readUnsignedByteSub128() {
      return this.buffer[(this.position += 2015001547) * -185904669 - 1] - 128 & 255;
   }

   /**
    * Same as readNegatedUnsignedByte.
    */
   public int readNegatedUnsignedByte2() {
      return 0 - this.buffer[(this.position += 2015001547) * -185904669 - 1] & 255;
   }

   /**
    * Same as readSmartNullable.
    */
   public int readSmartNullable6() {
      if (this.buffer[-185904669 * this.position] < 0) {
         return this.readInt(-42229842) & Integer.MAX_VALUE;
      } else {
         int value = this.readUnsignedShort(-887429839);
         return 32767 == value ? -1 : value;
      }
   }

   /**
    * Same as readNegatedUnsignedByte.
    */
   public int readNegatedUnsignedByte3() {
      return 0 - this.buffer[(this.position += 2015001547) * -185904669 - 1] & 255;
   }

   /**
    * Same as readUnsignedShortLEByteOffset(int), unwrapped.
    */
   public int readUnsignedShortLEByteOffset() {
      this.position -= 264964202;
      return ((this.buffer[this.position * -185904669 - 1] & 255) << 8) + (this.buffer[-185904669 * this.position - 2] - 128 & 255);
   }

   /**
    * Same as readByteSub128(byte), unwrapped.
    */
   public byte readByteSub128() {
      return (byte)(this.buffer[(this.position += 2015001547) * -185904669 - 1] - 128);
   }

   /**
    * Same as readByteNegated.
    */
   public byte readByteNegated2() {
      return (byte)(0 - this.buffer[(this.position += 2015001547) * -185904669 - 1]);
   }

   /** The form MenuActionHandler and WidgetFlagTask call (an int dummy). */
   public void writeShort(int value, int ignored) {
      // Delegates to the one-argument writeShort, so no ErrorWrapper wrapping applies here.
      this.writeShort(value);
   }

   /**
    * Same big-endian bytes as writeShort(int), with failures wrapped.
    */
   public void writeShort(int value, byte ignored) {
      try {
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.g(" + ')');
      }
   }

   /**
    * Copies length bytes from the cursor into dest from offset, in order; writeRsa uses it to copy
    * the buffer out.
    */
   public void readBytes(byte[] dest, int offset, int length, int ignored) {
      try {
         for (int index = offset; index < offset + length; ++index) {
            dest[index] = this.buffer[(this.position += 2015001547) * -185904669 - 1];
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.ap(" + ')');
      }
   }

   /**
    * Same peek-and-branch as readSmart(), with failures wrapped.
    */
   public int readSmart(int ignored) {
      try {
         return (this.buffer[this.position * -185904669] & 255) < 128 ? this.readUnsignedByte((byte)51) : this.readUnsignedShort(-1203083257) - 32768;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.bn(" + ')');
      }
   }

   /**
    * Same as writeShortBEAdd.
    */
   public void writeShortBEAdd2(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value + 128);
   }

   /**
    * Same encoding as writeSmartSigned.
    */
   public void writeSmartSigned3(int value) {
      if (value < 64 && value >= -64) {
         this.writeByte(64 + value, (byte)21);
      } else if (value < 16384 && value >= -16384) {
         this.writeShort(value + 49152, (byte)-17);
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Same bytes as writeShortLE(int, int), unwrapped.
    */
   public void writeShortLE(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
   }

   /**
    * Big-endian, bits 24-31 first; readInt is its pair, and the cipher methods rewrite each block
    * half with it.
    */
   public void writeInt(int value, int ignored) {
      try {
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 24);
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 16);
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.d(" + ')');
      }
   }

   /**
    * Same as readUnsignedShortAlt().
    */
   public int readUnsignedShortAlt3() {
      this.position -= 264964202;
      return (this.buffer[this.position * -185904669 - 2] & 255) + ((this.buffer[this.position * -185904669 - 1] & 255) << 8);
   }

   /**
    * Same as readUnsignedShortByteOffset.
    */
   public int readUnsignedShortByteOffset2() {
      this.position -= 264964202;
      return ((this.buffer[this.position * -185904669 - 2] & 255) << 8) + (this.buffer[-185904669 * this.position - 1] - 128 & 255);
   }

   /**
    * Same as readUnsignedShortByteOffset.
    */
   public int readUnsignedShortByteOffset3() {
      this.position -= 264964202;
      return ((this.buffer[this.position * -185904669 - 2] & 255) << 8) + (this.buffer[-185904669 * this.position - 1] - 128 & 255);
   }

   /**
    * Same as readBytesReversed with the dummy, unwrapped.
    */
   public void readBytesReversed(byte[] dest, int offset, int length) {
      for (int index = offset + length - 1; index >= offset; --index) {
         dest[index] = this.buffer[(this.position += 2015001547) * -185904669 - 1];
      }

   }

   /**
    * Same as readNullableString(byte), unwrapped, so a lone 0 also reads as null here.
    */
   public String readNullableString() {
      if (this.buffer[-185904669 * this.position] == 0) {
         this.position += 2015001547;
         return null;
      } else {
         return this.readCString(1044714431);
      }
   }

   /**
    * Same as readUnsignedShortLEByteOffset.
    */
   public int readUnsignedShortLEByteOffset2() {
      this.position -= 264964202;
      return ((this.buffer[this.position * -185904669 - 1] & 255) << 8) + (this.buffer[-185904669 * this.position - 2] - 128 & 255);
   }

   /**
    * Same check as verifyCrc.
    */
   public boolean verifyCrc4() {
      this.position -= -529928404;
      int crc = TrackPlayer.computeCrc32(this.buffer, 0, this.position * -185904669, (byte)-83);
      return this.readInt(746791826) == crc;
   }

   /**
    * Same as readShortLittleEndian.
    */
   public int readShortLittleEndian2() {
      this.position -= 264964202;
      int value = (this.buffer[this.position * -185904669 - 2] & 255) + ((this.buffer[-185904669 * this.position - 1] & 255) << 8);
      if (value > 32767) {
         value -= 65536;
      }

      return value;
   }

   /**
    * Same as readShortLittleEndian.
    */
   public int readShortLittleEndian3() {
      this.position -= 264964202;
      int value = (this.buffer[this.position * -185904669 - 2] & 255) + ((this.buffer[-185904669 * this.position - 1] & 255) << 8);
      if (value > 32767) {
         value -= 65536;
      }

      return value;
   }

   /**
    * Same as readShortByteOffset(int), unwrapped.
    */
   public int readShortByteOffset() {
      this.position -= 264964202;
      int value = ((this.buffer[-185904669 * this.position - 2] & 255) << 8) + (this.buffer[-185904669 * this.position - 1] - 128 & 255);
      if (value > 32767) {
         value -= 65536;
      }

      return value;
   }

   /**
    * Same patch as writeShortBackward.
    */
   public void writeShortBackward3(int length) {
      if (length >= 0 && length <= 65535) {
         this.buffer[this.position * -185904669 - length - 2] = (byte)(length >> 8);
         this.buffer[this.position * -185904669 - length - 1] = (byte)length;
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Same as writeBuffer.
    */
   public void writeBuffer3(PacketBuffer other) {
      this.writeBytes(other.buffer, 0, other.position * -185904669, 223988089);
   }

   /**
    * Same byte order as readUnsignedMedium(): bits 8-15, then 16-23, then 0-7.
    */
   public int readUnsignedMedium2() {
      this.position += 1750037345;
      return (this.buffer[this.position * -185904669 - 1] & 255) + (((this.buffer[-185904669 * this.position - 3] & 255) << 8) + ((this.buffer[this.position * -185904669 - 2] & 255) << 16));
   }

   /**
    * Same as readBigSmart(), with failures wrapped.
    */
   public int readBigSmart(int ignored) {
      try {
         return this.buffer[-185904669 * this.position] < 0 ? this.readInt(782704977) & Integer.MAX_VALUE : this.readUnsignedShort(796050775);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.bz(" + ')');
      }
   }

   /**
    * Same bytes as writeIntLittleEndian.
    */
   public void writeIntLE5(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 16);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 24);
   }

   /**
    * Same as readSixByteLong(), with failures wrapped.
    */
   public long readSixByteLong(int ignored) {
      try {
         long high = this.readUnsignedShort(-1139183263) & 4294967295L;
         return (this.readInt(-1453265034) & 4294967295L) + (high << 32);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.aw(" + ')');
      }
   }

   /**
    * Same byte order as writeIntMiddleEndian.
    */
   public void writeIntMiddleEndian2(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 24);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 16);
   }

   /**
    * One byte, low 8 bits of value.
    */
   public void writeByteDirect4(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
   }

   /**
    * Same as readSmartMinusOne(), with failures wrapped.
    */
   public int readSmartMinusOne(int ignored) {
      try {
         return (this.buffer[this.position * -185904669] & 255) < 128 ? this.readUnsignedByte((byte)94) - 1 : this.readUnsignedShort(-827787975) - 32769;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.bd(" + ')');
      }
   }

   /**
    * Same byte order as writeIntInverseMiddleEndian.
    */
   public void writeIntInverseMiddleEndian2(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 16);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 24);
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
   }

   /**
    * Same as readIntLE.
    */
   public int readIntLE4() {
      this.position -= 529928404;
      return ((this.buffer[this.position * -185904669 - 3] & 255) << 8) + (((this.buffer[-185904669 * this.position - 1] & 255) << 24) + ((this.buffer[-185904669 * this.position - 2] & 255) << 16)) + (this.buffer[this.position * -185904669 - 4] & 255);
   }

   /**
    * Same bytes as writeShortLE.
    */
   public void writeShortLE2(int value) {
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)value;
      this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
   }

   /**
    * Same count as cstringSize.
    */
   public static int cstringSize2(String text) {
      return text.length() + 1;
   }

   /**
    * Same reassembly as readIntMixed.
    */
   public int readIntMixed4() {
      this.position -= 529928404;
      return ((this.buffer[-185904669 * this.position - 2] & 255) << 24) + ((this.buffer[this.position * -185904669 - 1] & 255) << 16) + ((this.buffer[this.position * -185904669 - 4] & 255) << 8) + (this.buffer[-185904669 * this.position - 3] & 255);
   }

   /**
    * Same as readSmart().
    */
   public int readSmart2() {
      return (this.buffer[this.position * -185904669] & 255) < 128 ? this.readUnsignedByte((byte)79) : this.readUnsignedShort(-1119507147) - 32768;
   }

   /**
    * Same as readIntMixedB(int), unwrapped.
    */
   public int readIntMixedB() {
      this.position -= 529928404;
      return ((this.buffer[-185904669 * this.position - 1] & 255) << 8) + (((this.buffer[-185904669 * this.position - 4] & 255) << 16) + ((this.buffer[-185904669 * this.position - 3] & 255) << 24)) + (this.buffer[this.position * -185904669 - 2] & 255);
   }

   /**
    * Same as readIntMixedB.
    */
   public int readIntMixedB2() {
      this.position -= 529928404;
      return ((this.buffer[-185904669 * this.position - 1] & 255) << 8) + (((this.buffer[-185904669 * this.position - 4] & 255) << 16) + ((this.buffer[-185904669 * this.position - 3] & 255) << 24)) + (this.buffer[this.position * -185904669 - 2] & 255);
   }

   /**
    * Same as readIntMixedB.
    */
   public int readIntMixedB3() {
      this.position -= 529928404;
      return ((this.buffer[-185904669 * this.position - 1] & 255) << 8) + (((this.buffer[-185904669 * this.position - 4] & 255) << 16) + ((this.buffer[-185904669 * this.position - 3] & 255) << 24)) + (this.buffer[this.position * -185904669 - 2] & 255);
   }

   /**
    * Same as readIntMixedB.
    */
   public int readIntMixedB4() {
      this.position -= 529928404;
      return ((this.buffer[-185904669 * this.position - 1] & 255) << 8) + (((this.buffer[-185904669 * this.position - 4] & 255) << 16) + ((this.buffer[-185904669 * this.position - 3] & 255) << 24)) + (this.buffer[this.position * -185904669 - 2] & 255);
   }

   /**
    * Same as readBytesReversed.
    */
   public void readBytesReversed2(byte[] dest, int offset, int length) {
      for (int index = offset + length - 1; index >= offset; --index) {
         dest[index] = this.buffer[(this.position += 2015001547) * -185904669 - 1];
      }

   }

   /**
    * Same bytes as writeShortOffset128(int), with failures wrapped.
    */
   public void writeShortOffset128(int value, int ignored) {
      try {
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(128 + value);
         this.buffer[(this.position += 2015001547) * -185904669 - 1] = (byte)(value >> 8);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.bt(" + ')');
      }
   }

   /**
    * Same as readBytesReversed.
    */
   public void readBytesReversed3(byte[] dest, int offset, int length) {
      for (int index = offset + length - 1; index >= offset; --index) {
         dest[index] = this.buffer[(this.position += 2015001547) * -185904669 - 1];
      }

   }

   /**
    * Same as readBytesOffset128 with the dummy, unwrapped.
    */
   public void readBytesOffset128(byte[] dest, int offset, int length) {
      for (int index = offset; index < offset + length; ++index) {
         dest[index] = (byte)(this.buffer[(this.position += 2015001547) * -185904669 - 1] - 128);
      }

   }

   /**
    * Takes an index from the int stack and pushes 1 if that list entry is selected, else 0. The
    * entry is looked up only when client.listState is 2 and the index is below client.listSize;
    * every other case pushes 0. The decrement and the increment by the same step leave
    * intSp where it started.
    */
   static final void pushEntrySelected(ScriptContext2 stack, int ignored) {
      try {
         int index = stack.intStack[(stack.intSp -= 1239022665) * 717927929];
         if (client.listState * 1234694097 == 2 && index < client.listSize * -1314218023) {
            // The push writes at the slot just below the incremented pointer, which is the slot
            // the pop read, so the result takes the popped index's place.
            stack.intStack[(stack.intSp += 1239022665) * 717927929 - 1] = client.listEntries[index].selected ? 1 : 0;
         } else {
            stack.intStack[(stack.intSp += 1239022665) * 717927929 - 1] = 0;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.zq(" + ')');
      }
   }

   static final void setSlotValue(SceneObjectDef container, int slot, int value, ScriptContext2 stack, byte ignored) {
      try {
         // The arrays are created only when a positive value arrives; a value of 0 or less on a
         // container without them returns at once, leaving slotValues null and hasSlotOffset
         // untouched.
         if (container.slotValues == null) {
            if (value <= 0) {
               return;
            }

            // All five arrays get 11 entries, so slot must be 0-10 or the store throws.
            container.slotBytesA = new byte[11][];
            container.slotBytesB = new byte[11][];
            container.slotIds = new int[11];
            container.slotExtraParams = new int[11];
            container.slotValues = new int[11];
         }

         container.slotValues[slot] = value;
         // hasSlotOffset stays true only while some slot still has data or a positive value; the scan
         // returns at the first one it finds.
         if (value <= 0) {
            container.hasSlotOffset = false;

            // slotBytesA and slotValues are created with the same length, so one index walks both.
            for (int index = 0; index < container.slotBytesA.length; ++index) {
               if (null != container.slotBytesA[index] || container.slotValues[index] > 0) {
                  container.hasSlotOffset = true;
                  return;
               }
            }
         } else {
            container.hasSlotOffset = true;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ako.jj(" + ')');
      }
   }

   // SteeringBehaviors.runScript's name for setSlotValue (same shape: component, slot - always 10
   // there, as MiscUtils.executeTileOp's slot op - popped value, script state, byte dummy).
   static final void setLevelSize(SceneObjectDef container, int slot, int value, ScriptContext2 stack, byte ignored) {
      setSlotValue(container, slot, value, stack, ignored);
   }

   /**
    * The component decoder's names (SceneObjectDef) for the reads above; readMedium is readUnsignedMedium, so it reads
    * the mixed order (bits 8-15, 16-23, 0-7), not big-endian; params strings are C strings as in every other decoder.
    */
   public int readMedium(int ignored) { return this.readUnsignedMedium(ignored); }

   /**
    * Delegates to readCString, passing the dummy on.
    */
   public String readString(int ignored) { return this.readCString(ignored); }

   /**
    * The byte dummy is dropped and 0 passed, since readCString does not read its argument.
    */
   public String readStringAlt(byte ignored) { return this.readCString(0); }

   /**
    * Widens the short dummy and reads writeNullableSmart's layout: -1, a plain short, or an int
    * with its flag bit cleared.
    */
   public int readSmartId(short ignored) { return this.readSmartNullable(ignored); }

   // MenuActions' first action handler writes the first short of the "selected on player" request
   // (op 16, the local player) as writeShortLEAdd where its op-15 twin, the same request, writes
   // writeShortOffset128; one request has one layout, so the two are the same transform.
   public void writeShortLEAdd(int value, int ignored) { writeShortOffset128(value, ignored); }

   // The two remaining short transforms by the names the request writers use. The
   // buffer holds four 2-byte layouts: big-endian (writeShort), little-endian (writeShortLE),
   // big-endian with 128 added to the low byte (writeShortBEAdd, "A") and little-endian with it
   // (writeShortOffset128 = writeShortLEAdd). Choice made here once: "Added" is the big-endian
   // add form (ThreadUtil), "Mixed" the little-endian add form (ClientSync camera, UrlLauncher
   // component target); the server stand-in reads them with the matching readers.
   public void writeShortAdded(int value, int ignored) { writeShortBEAdd(value, ignored); }

   public void writeShortMixed(int value, int ignored) { writeShortOffset128(value, ignored); }

   // SlotTable's widget-target request writes its opcode short as writeShortA: the "A" layout above,
   // writeShortBEAdd.
   public void writeShortA(int value, int ignored) { writeShortBEAdd(value, ignored); }
   // ... and its name as a string written with writeCStringChecked's dummy (-1936289654; ScriptOps.lengthPlusOne sizes it,
   // text and terminator).
   public void writeString(String text, int ignored) { writeCStringChecked(text, ignored); }

   // ClientLoop's names for readLong (the login reply's server time, read twice in
   // its two reply forms; the only 8-byte reader that takes an int dummy).
   public long readLongA(int ignored) { return this.readLong(ignored); }

   /**
    * Same read as readLongA: eight bytes, high int then low int.
    */
   public long readLongB(int ignored) { return this.readLong(ignored); }

   // SceneLayer's kind27 request writes its one value under this name; Category2 declares
   // kind27 with size 2, so it is the plain big-endian short (writeShort, the same byte dummy).
   public void writeValue(int value, byte ignored) { writeShort(value, ignored); }

   // ValueSlider's encrypted chat request enciphers [start, end) under this name (dummy 0xFF00FF).
   public void encryptXtea(int[] keys, int start, int end, int ignored) { encryptRange(keys, start, end); }

   // TextTemplate's value writers pass a trailing dummy.
   public void writeLongN2(long value, int length, int ignored) { writeLongN2(value, length); }

   // OnOffState.sendRequest's name for writeByte (the same (int, byte dummy) shape): one byte into the packet.
   public void put(int value, byte ignored) { this.writeByte(value, ignored); }
}
