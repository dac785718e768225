/*
 * Caches renderer textures in a NodeCache keyed by a definition's packed id, building missing ones
 * from a PixelSource. A lookup returns a cached texture first. On a miss it asks canLoadTexture
 * whether the source can render, and only then renders at the requested size, or at the
 * definition's scale when the size is -1. Looping definitions on a renderer with non-power-of-two
 * support get a float texture. Other definitions get an int texture, rendered packed or plain
 * depending on slot type and ambient code. The load variants share identical steps, and each new
 * texture is stored with size*size as its cost.
 */
package unnamed;

public class TextureCache {
   final NodeCache cache = new NodeCache(10485760, 256);
   final GlRenderer renderer;
   final PixelSource textureSource;

   void trimCacheLarge() {
      // Expires entries with a first argument of 5; trimCacheSmall and trimCacheMini make the same
      // call and differ only in the second argument.
      this.cache.expireByTime(5, -2108101645);
   }

   TextureImage getTexture(final EntityDefinition definition) {
      // Uses the definition's own scale as the size, as getTextureByDesc, getTextureById and
      // getTextureQuick also do.
      return this.loadTexture(definition, definition.scale * -726179659);
   }

   TextureImage loadTexture(final EntityDefinition definition, int size) {
      // A hit returns at once whatever size was asked for, because the key is only the packed id;
      // one id is held at one size.
      TextureImage texture = (TextureImage)this.cache.takeValue(definition.packedId * 1586906309);
      if (texture != null) {
         return texture;
      } else if (!this.canLoadTexture(ViewMode2.SMALL, definition, size)) {
         return null;
      } else {
         // -1 selects the definition's scale, the same rule canLoadTexture applies, so the check
         // and the render use one size.
         if (size == -1) {
            size = definition.scale * -726179659;
         }

         // This is the same condition canLoadTexture tests, so the format that was checked is the
         // format rendered.
         if (definition.looping && this.renderer.supportsNonPow2()) {
            float[] floatPixels = this.textureSource
               .renderFloats(
                  ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, size, size, false, -1949893347
               );
            texture = new TextureImage(
               this.renderer,
               3553,
               AttachmentPoint.COLOR_ALT,
               Dimension2.WIDE,
               size,
               size,
               definition.secondaryFlag != 0,
               floatPixels,
               AttachmentPoint.COLOR_ALT
            );
         } else {
            int[] pixels;
            // Packed rendering is used only for slot type ZERO with a valid ambient code, and it
            // passes true where plain rendering passes false.
            if (definition.slotType == SlotType.ZERO && Bzip2Decoder.isValidCode(definition.ambientA, 1926578191)) {
               pixels = this.textureSource
                  .renderPacked(ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, size, size, true, 1703483514);
            } else {
               pixels = this.textureSource
                  .renderInts(ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, size, size, false, (byte)9);
            }

            texture = new TextureImage(
               this.renderer, 3553, size, size, definition.secondaryFlag != 0, pixels, 0, 0, false
            );
         }

         // Wrapping is enabled per axis only when that rotation field is exactly 1.
         texture.setWrap(definition.rotationX == 1, definition.rotationY == 1);
         // The texture is charged size*size to the cache, so a size of 128 costs 16384.
         this.cache.putN(texture, definition.packedId * 1586906309, size * size, -1226267209);
         return texture;
      }
   }

   TextureImage getTextureByDesc(final EntityDefinition definition) {
      return this.loadTexture(definition, definition.scale * -726179659);
   }

   TextureImage loadTextureSized(final EntityDefinition definition, int size) {
      // Same steps as loadTexture, including the shared packed-id key.
      TextureImage texture = (TextureImage)this.cache.takeValue(definition.packedId * 1586906309);
      if (texture != null) {
         return texture;
      } else if (!this.canLoadTexture(ViewMode2.SMALL, definition, size)) {
         return null;
      } else {
         if (size == -1) {
            size = definition.scale * -726179659;
         }

         if (definition.looping && this.renderer.supportsNonPow2()) {
            float[] floatPixels = this.textureSource
               .renderFloats(
                  ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, size, size, false, -25876111
               );
            texture = new TextureImage(
               this.renderer,
               3553,
               AttachmentPoint.COLOR_ALT,
               Dimension2.WIDE,
               size,
               size,
               definition.secondaryFlag != 0,
               floatPixels,
               AttachmentPoint.COLOR_ALT
            );
         } else {
            int[] pixels;
            if (definition.slotType == SlotType.ZERO && Bzip2Decoder.isValidCode(definition.ambientA, 1817893940)) {
               pixels = this.textureSource
                  .renderPacked(ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, size, size, true, 1614318437);
            } else {
               pixels = this.textureSource
                  .renderInts(ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, size, size, false, (byte)9);
            }

            texture = new TextureImage(
               this.renderer, 3553, size, size, definition.secondaryFlag != 0, pixels, 0, 0, false
            );
         }

         texture.setWrap(definition.rotationX == 1, definition.rotationY == 1);
         this.cache.putN(texture, definition.packedId * 1586906309, size * size, -1226267209);
         return texture;
      }
   }

   TextureImage getTextureById(final EntityDefinition definition) {
      return this.loadTexture(definition, definition.scale * -726179659);
   }

   TextureImage getTextureQuick(EntityDefinition definition) {
      return this.loadTexture(definition, definition.scale * -726179659);
   }

   boolean canLoadTexture(final ViewMode2 mode, final EntityDefinition definition, int size) {
      // Mirrors the branch in loadTexture, checking with PRIMARY, SECONDARY or DEFAULT params for
      // float, packed and plain pixels respectively.
      if (size == -1) {
         size = definition.scale * -726179659;
      }

      if (definition.looping && this.renderer.supportsNonPow2()) {
         return this.textureSource
            .canRender(mode, definition.packedId * 1586906309, DrawParams.PRIMARY, 0.7F, size, size, false, (byte)62);
      } else {
         return definition.slotType == SlotType.ZERO && Bzip2Decoder.isValidCode(definition.ambientA, 1525692429)
            ? this.textureSource
               .canRender(mode, definition.packedId * 1586906309, DrawParams.SECONDARY, 0.7F, size, size, true, (byte)42)
            : this.textureSource
               .canRender(mode, definition.packedId * 1586906309, DrawParams.DEFAULT, 0.7F, size, size, false, (byte)114);
      }
   }

   TextureImage loadTextureMipped(final EntityDefinition definition, int size) {
      // Same steps as loadTexture; the returned texture is the one cached under the packed id.
      TextureImage texture = (TextureImage)this.cache.takeValue(definition.packedId * 1586906309);
      if (texture != null) {
         return texture;
      } else if (!this.canLoadTexture(ViewMode2.SMALL, definition, size)) {
         return null;
      } else {
         if (size == -1) {
            size = definition.scale * -726179659;
         }

         if (definition.looping && this.renderer.supportsNonPow2()) {
            float[] floatPixels = this.textureSource
               .renderFloats(
                  ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, size, size, false, 287761371
               );
            texture = new TextureImage(
               this.renderer,
               3553,
               AttachmentPoint.COLOR_ALT,
               Dimension2.WIDE,
               size,
               size,
               definition.secondaryFlag != 0,
               floatPixels,
               AttachmentPoint.COLOR_ALT
            );
         } else {
            int[] pixels;
            if (definition.slotType == SlotType.ZERO && Bzip2Decoder.isValidCode(definition.ambientA, 1548033732)) {
               pixels = this.textureSource
                  .renderPacked(ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, size, size, true, -1724615229);
            } else {
               pixels = this.textureSource
                  .renderInts(ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, size, size, false, (byte)9);
            }

            texture = new TextureImage(
               this.renderer, 3553, size, size, definition.secondaryFlag != 0, pixels, 0, 0, false
            );
         }

         texture.setWrap(definition.rotationX == 1, definition.rotationY == 1);
         this.cache.putN(texture, definition.packedId * 1586906309, size * size, -1226267209);
         return texture;
      }
   }

   TextureImage loadTextureTiled(final EntityDefinition definition, int size) {
      // Same steps as loadTexture, so a hit here also ignores the requested size.
      TextureImage texture = (TextureImage)this.cache.takeValue(definition.packedId * 1586906309);
      if (texture != null) {
         return texture;
      } else if (!this.canLoadTexture(ViewMode2.SMALL, definition, size)) {
         return null;
      } else {
         if (size == -1) {
            size = definition.scale * -726179659;
         }

         if (definition.looping && this.renderer.supportsNonPow2()) {
            float[] floatPixels = this.textureSource
               .renderFloats(
                  ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, size, size, false, 2123942655
               );
            texture = new TextureImage(
               this.renderer,
               3553,
               AttachmentPoint.COLOR_ALT,
               Dimension2.WIDE,
               size,
               size,
               definition.secondaryFlag != 0,
               floatPixels,
               AttachmentPoint.COLOR_ALT
            );
         } else {
            int[] pixels;
            if (definition.slotType == SlotType.ZERO && Bzip2Decoder.isValidCode(definition.ambientA, 2141860652)) {
               pixels = this.textureSource
                  .renderPacked(ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, size, size, true, -1158490524);
            } else {
               pixels = this.textureSource
                  .renderInts(ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, size, size, false, (byte)9);
            }

            texture = new TextureImage(
               this.renderer, 3553, size, size, definition.secondaryFlag != 0, pixels, 0, 0, false
            );
         }

         texture.setWrap(definition.rotationX == 1, definition.rotationY == 1);
         this.cache.putN(texture, definition.packedId * 1586906309, size * size, -1226267209);
         return texture;
      }
   }

   void trimCacheSmall() {
      this.cache.expireByTime(5, 259033314);
   }

   boolean canLoadSized(final ViewMode2 mode, final EntityDefinition definition, int size) {
      // Identical to canLoadTexture apart from the trailing byte arguments.
      if (size == -1) {
         size = definition.scale * -726179659;
      }

      if (definition.looping && this.renderer.supportsNonPow2()) {
         return this.textureSource
            .canRender(mode, definition.packedId * 1586906309, DrawParams.PRIMARY, 0.7F, size, size, false, (byte)19);
      } else {
         return definition.slotType == SlotType.ZERO && Bzip2Decoder.isValidCode(definition.ambientA, 1609906996)
            ? this.textureSource
               .canRender(mode, definition.packedId * 1586906309, DrawParams.SECONDARY, 0.7F, size, size, true, (byte)35)
            : this.textureSource
               .canRender(mode, definition.packedId * 1586906309, DrawParams.DEFAULT, 0.7F, size, size, false, (byte)119);
      }
   }

   void trimCacheMini() {
      this.cache.expireByTime(5, -1558452628);
   }

   TextureCache(final GlRenderer renderer, final PixelSource textureSource) {
      this.renderer = renderer;
      this.textureSource = textureSource;
   }

   void dropCache() {
      // Empties the whole cache; dropCacheAll and clearCache make the same call.
      this.cache.clearAll(-1636567710);
   }

   void dropCacheAll() {
      this.cache.clearAll(-1395672785);
   }

   void clearCache() {
      this.cache.clearAll(-1818643583);
   }
}
