/*
 * Abstract byte transport over a socket: subclasses supply reads, availability checks, writes,
 * timeouts, buffer clearing and closing. Three static factories each wrap a Socket in a new
 * SocketConnection with the given size. decodeUpdate reads a flag byte from a PacketBuffer, then
 * reads only the field groups that the flags and the ObjectDefinition's model ids call for, and
 * stores them in a new ModelData.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

public abstract class SocketAdapter {
   public static MinimapWidget instance;

   public abstract int readBytes(byte[] data, int offset, int length, int check) throws IOException;

   public abstract boolean hasAvailable(int amount, int check) throws IOException;

   public abstract int readUnsignedByte(int check) throws IOException;

   public abstract void writeBytes(byte[] data, int offset, int length) throws IOException;

   public abstract void writeBytesWithFlag(byte[] data, int offset, int length, byte check) throws IOException;

   public abstract void setTimeout(int timeout);

   public abstract void setReadLimit(int limit);

   public abstract void clearBuffers();

   public abstract boolean canRead(int check) throws IOException;

   public abstract boolean canWrite(int check) throws IOException;

   public abstract int availableBytes() throws IOException;

   /**
    * wrapSocket, openSocket and createSocket each build the same SocketConnection and pass size
    * through unchanged.
    */
   public static SocketAdapter wrapSocket(Socket socket, int size) throws IOException {
      return new SocketConnection(socket, size);
   }

   public abstract int readBuffer(byte[] data, int offset, int length) throws IOException;

   public abstract int writeBuffer(byte[] data, int offset, int length) throws IOException;

   public abstract int getAvailable() throws IOException;

   public static SocketAdapter openSocket(Socket socket, int size) throws IOException {
      return new SocketConnection(socket, size);
   }

   public abstract void closeSocket();

   public abstract void flushOutput();

   /**
    * A package-private constructor, so only classes in this package can extend the adapter.
    */
   SocketAdapter() {
      try {
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tp.<init>(" + ')');
      }
   }

   public abstract boolean checkConnected(int check) throws IOException;

   public abstract void disconnect();

   public static SocketAdapter createSocket(Socket socket, int size) throws IOException {
      return new SocketConnection(socket, size);
   }

   /**
    * The flag byte selects the groups: bit 0 for offsets, bit 1 for scales and rotations, bit 2
    * for colours, bit 3 for textures. Present groups are read in that fixed order, so flags 5 read
    * offsets and then colours. The stream must match this order exactly, or every later field is
    * misread.
    */
   static ModelData decodeUpdate(ObjectDefinition definition, PacketBuffer buffer, int version, int check) {
      try {
         ModelData model = new ModelData(definition);
         int flags = buffer.readUnsignedByte((byte)29);
         int hasOffsets = (flags & 1) != 0 ? 1 : 0;
         int hasScales = (flags & 2) != 0 ? 1 : 0;
         int hasColors = (flags & 4) != 0 ? 1 : 0;
         int hasTextures = 0 != (flags & 8) ? 1 : 0;
         int packed;
         if (hasOffsets != 0) {
            // Version 1 or below reads fixed unsigned shorts; later versions read
            // readSmartNullable values. The version must match how the data was written.
            if (version <= 1) {
               model.xOffsets[0] = buffer.readUnsignedShort(169776354);
               model.yOffsets[0] = buffer.readUnsignedShort(-648290070);
            } else {
               model.xOffsets[0] = buffer.readSmartNullable((short)-6285);
               model.yOffsets[0] = buffer.readSmartNullable((short)-3130);
            }

            // No flag marks the second offset pair; it is read only when altModelB or
            // primaryModelB is not -1. The third pair follows the same rule for the C models.
            if (definition.altModelB * -1888064087 != -1 || -1 != definition.primaryModelB * 934463075) {
               if (version <= 1) {
                  model.xOffsets[1] = buffer.readUnsignedShort(-1148961413);
                  model.yOffsets[1] = buffer.readUnsignedShort(-965960045);
               } else {
                  model.xOffsets[1] = buffer.readSmartNullable((short)31327);
                  model.yOffsets[1] = buffer.readSmartNullable((short)3547);
               }
            }

            if (definition.altModelC * 1346281605 != -1 || -1 != 2127708255 * definition.primaryModelC) {
               if (version <= 1) {
                  model.xOffsets[2] = buffer.readUnsignedShort(-609441304);
                  model.yOffsets[2] = buffer.readUnsignedShort(24505224);
               } else {
                  model.xOffsets[2] = buffer.readSmartNullable((short)-20993);
                  model.yOffsets[2] = buffer.readSmartNullable((short)10777);
               }
            }
         }

         if (hasScales != 0) {
            if (version <= 1) {
               model.scales[0] = buffer.readUnsignedShort(-522777079);
               model.rotations[0] = buffer.readUnsignedShort(433946562);
            } else {
               model.scales[0] = buffer.readSmartNullable((short)-16625);
               model.rotations[0] = buffer.readSmartNullable((short)4968);
            }

            // The second scale and rotation pair is read only when backupModelB or overlayModelB
            // is not -1.
            if (-1 != definition.backupModelB * 31399827 || definition.overlayModelB * 294798949 != -1) {
               if (version <= 1) {
                  model.scales[1] = buffer.readUnsignedShort(-2092956298);
                  model.rotations[1] = buffer.readUnsignedShort(-665644088);
               } else {
                  model.scales[1] = buffer.readSmartNullable((short)-22684);
                  model.rotations[1] = buffer.readSmartNullable((short)-691);
               }
            }
         }

         if (hasColors != 0) {
            packed = buffer.readUnsignedShort(-1397426958);
            // four 4-bit slot indices; 15 marks an unused slot
            int[] slots = new int[]{packed & 15, packed >> 4 & 15, packed >> 8 & 15, packed >> 12 & 15};

            // Each slot index other than 15 reads one short into faceColors at that index. Nibbles
            // 1, 2, 15, 15 read two colours, into faceColors[1] and faceColors[2].
            for(int i = 0; i < 4; ++i) {
               if (15 != slots[i]) {
                  model.faceColors[slots[i]] = (short)buffer.readUnsignedShort(108505976);
               }
            }
         }

         if (hasTextures != 0) {
            packed = buffer.readUnsignedByte((byte)21);
            // Texture slots come from a single byte: two 4-bit indices, where 15 means no texture
            // id follows for that slot.
            int[] slots = new int[]{packed & 15, packed >> 4 & 15};

            for(int i = 0; i < 2; ++i) {
               if (slots[i] != 15) {
                  model.textureIds[slots[i]] = (short)buffer.readUnsignedShort(-256269921);
               }
            }
         }

         return model;
      } catch (RuntimeException e) {
         // Decoding errors that are RuntimeExceptions are rethrown through ErrorWrapper.wrap.
         throw ErrorWrapper.wrap(e, "tp.n(" + ')');
      }
   }
}
