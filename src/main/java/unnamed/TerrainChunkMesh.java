/*
 * Holds the index data for a square block of terrain tiles and a 128x128 one-byte-per-texel
 * texture built from a mask window. The constructor copies the index lists of the 2^level by
 * 2^level tiles into one buffer, in the renderer's byte order. Every draw first rebuilds the
 * texture if it is dirty, then binds it and draws count indices. The drawBytes methods first
 * upload a caller's array into a reusable buffer.
 */
package unnamed;

public class TerrainChunkMesh {
   final GlRenderer context;
   static final int CHUNK_SIZE = 128;

   /**
    * Hash of the mask window that the current texture was built from; -1 before the first build.
    */
   int cachedMaskHash = -1;
   final TerrainMap terrainMap;
   final int baseX;
   final int baseY;
   /**
    * Starts true so the first draw builds the texture; it is only cleared in this class.
    */
   boolean dirty = true;
   /**
    * Total index count across all covered tiles, not a vertex count; 0 means no buffers exist.
    */
   final int vertexCount;
   static final int MAX_LEVEL = 7;
   ByteStream indexData;
   TextureImage texture;
   /**
    * Reusable buffer refilled by the drawBytes methods on each call.
    */
   GlBufferObject indexBuffer;

   void drawBody() {
      this.drawBuffer(this.indexData, this.vertexCount);
   }

   void drawBorder() {
      this.drawBuffer(this.indexData, this.vertexCount);
   }

   void drawBytesTop(final byte[] indices, final int count) {
      // 5123 is GL_UNSIGNED_SHORT, so count indices take count*2 bytes.
      this.indexBuffer.upload(5123, indices, count * 2);
      this.drawBuffer(this.indexBuffer, count);
   }

   void drawBuffer(ByteStream buffer, int count) {
      // An empty draw returns before touching the texture, so a chunk without indices never builds
      // one.
      if (count == 0) {
         return;
      }

      this.rebuildMask();
      this.context.bindTexture(this.texture);
      this.context.drawElements(buffer, 4, 0, count);
   }

   void drawTop() {
      this.drawBuffer(this.indexData, this.vertexCount);
   }

   void drawGround() {
      this.drawBuffer(this.indexData, this.vertexCount);
   }

   void drawBytesBottom(final byte[] indices, final int count) {
      this.indexBuffer.upload(5123, indices, count * 2);
      this.drawBuffer(this.indexBuffer, count);
   }

   /**
    * Rebuilds the texture from the 128x128 mask window at (baseX, baseY), stepping rows by
    * terrainMap.stride.
    */
   void rebuildMask() {
      if (!this.dirty) {
         return;
      }

      this.dirty = false;
      byte[] mask = this.terrainMap.mask;
      byte[] pixels = this.context.pixels;
      int hash = 0;
      int stride = this.terrainMap.stride;
      int scanIndex = this.baseX + this.baseY * this.terrainMap.stride;

      // Hash the mask area so the texture is only rebuilt when it changed.
      for (int row = -128; row < 0; row++) {

         // Each row multiplies the hash by 255 and adds that row's set-cell count. Rows with 3
         // then 2 set cells give 3*255+2 = 767, so row placement matters.
         hash = (hash << 8) - hash;

         for (int column = -128; column < 0; column++) {

            if (mask[scanIndex++] != 0) {
               hash++;
            }
         }

         // Jumps to the window's first column in the next map row.
         scanIndex += stride - 128;
      }

      // An unchanged hash keeps the current texture; a null texture always forces a build.
      if (this.texture != null && this.cachedMaskHash == hash) {
         this.dirty = false;
         return;
      }

      this.cachedMaskHash = hash;
      int pixelIndex = 0;
      int maskIndex = this.baseX + this.baseY * stride;

      // Set cells become 68; empty cells get 17 for every set neighbour.
      for (int row = -128; row < 0; row++) {

         for (int column = -128; column < 0; column++) {

            // A set cell becomes 68, and an empty cell gets 17 per set neighbour. An empty cell
            // with set left and upper neighbours therefore gets 34.
            if (mask[maskIndex] != 0) {
               pixels[pixelIndex++] = 68;
            } else {
               int neighbours = 0;
               // Neighbour reads reach one cell outside the window, so the map must extend at
               // least one cell and one row beyond it.
               if (mask[maskIndex - 1] != 0) {
                  neighbours++;
               }

               if (mask[maskIndex + 1] != 0) {
                  neighbours++;
               }

               if (mask[maskIndex - stride] != 0) {
                  neighbours++;
               }

               if (mask[maskIndex + stride] != 0) {
                  neighbours++;
               }

               pixels[pixelIndex++] = (byte)(17 * neighbours);
            }

            maskIndex++;
         }

         maskIndex += this.terrainMap.stride - 128;
      }

      // The texture is created once (3553 is GL_TEXTURE_2D), mipmapped and without wrapping. Later
      // rebuilds only replace its image from the renderer's shared pixel scratch.
      if (this.texture == null) {
         this.texture =
            new TextureImage(
               this.context,
               3553,
               AttachmentPoint.COLOR,
               Dimension2.HUGE,
               128,
               128,
               false,
               this.context.pixels,
               AttachmentPoint.COLOR,
               false
            );
         this.texture.setWrap(false, false);
         this.texture.setMipmapped(true);
      } else {
         this.texture.uploadSubImage(0, 0, 128, 128, this.context.pixels, AttachmentPoint.COLOR, 0, 0, false);
      }
   }

   TerrainChunkMesh(
      final GlRenderer context,
      final TerrainMap terrainMap,
      final TileGrid tileGrid,
      final int tileX,
      final int tileY,
      final int level,
      final int baseX,
      final int baseY
   ) {
      this.context = context;
      this.terrainMap = terrainMap;
      this.baseX = baseX;
      this.baseY = baseY;
      // For example, level 2 with tileX 3 and tileY 1 covers 4x4 tiles starting at grid tile (12,
      // 4).
      int tilesPerSide = 1 << level;
      int indexCount = 0;
      int startX = tileX << level;
      int startY = tileY << level;

      // Count the indices of every tile covered by this chunk.
      for (int row = 0; row < tilesPerSide; row++) {
         // Row-major index into the tile grid; null tile entries add nothing.
         int tileIndex = (startY + row) * (-657933437 * tileGrid.size) + startX;

         for (int column = 0; column < tilesPerSide; column++) {
            short[] indices = tileGrid.tiles[tileIndex++];
            if (indices != null) {
               indexCount += indices.length;
            }
         }
      }

      this.vertexCount = indexCount;
      if (indexCount > 0) {
         PacketBuffer buffer = new PacketBuffer(indexCount * 2);
         // The same tile order as the count is replayed, writing each index as unsigned 16 bits in
         // the renderer's byte order.
         if (this.context.bigEndian) {
            for (int row = 0; row < tilesPerSide; row++) {
               int tileIndex = (startY + row) * (-657933437 * tileGrid.size) + startX;

               for (int column = 0; column < tilesPerSide; column++) {
                  short[] indices = tileGrid.tiles[tileIndex++];
                  if (indices != null) {
                     for (int k = 0; k < indices.length; k++) {
                        buffer.writeShort(indices[k] & '\uffff', (byte)44);
                     }
                  }
               }
            }
         } else {
            for (int row = 0; row < tilesPerSide; row++) {
               int tileIndex = (startY + row) * (-657933437 * tileGrid.size) + startX;

               for (int column = 0; column < tilesPerSide; column++) {
                  short[] indices = tileGrid.tiles[tileIndex++];
                  if (indices != null) {
                     for (int k = 0; k < indices.length; k++) {
                        buffer.writeShortLE(indices[k] & '\uffff', -1102718643);
                     }
                  }
               }
            }
         }

         // The chunk's fixed index data is uploaded once, while the second buffer starts empty for
         // the drawBytes methods.
         this.indexData =
            context.createByteBuffer(5123, buffer.buffer, -185904669 * buffer.position, false);
         this.indexBuffer = new GlBufferObject(this.context, 5123, null, 1);
      } else {
         // With no indices, no buffers are made and the texture stays null.
         this.texture = null;
      }
   }

   void drawBytesLeft(final byte[] indices, final int count) {
      this.indexBuffer.upload(5123, indices, count * 2);
      this.drawBuffer(this.indexBuffer, count);
   }

   void drawLayer(ByteStream buffer, int count) {
      // Same steps as drawBuffer; drawOverlay and drawShadow below match it too.
      if (count == 0) {
         return;
      }

      this.rebuildMask();
      this.context.bindTexture(this.texture);
      this.context.drawElements(buffer, 4, 0, count);
   }

   void drawOverlay(ByteStream buffer, int count) {
      if (count == 0) {
         return;
      }

      this.rebuildMask();
      this.context.bindTexture(this.texture);
      this.context.drawElements(buffer, 4, 0, count);
   }

   void drawShadow(ByteStream buffer, int count) {
      if (count == 0) {
         return;
      }

      this.rebuildMask();
      this.context.bindTexture(this.texture);
      this.context.drawElements(buffer, 4, 0, count);
   }
}
