/*
 * Decodes a sprite definition (sprite id, tint and a transparent flag) from an opcode stream and
 * produces its pixels or a renderer Sprite on demand. Decoding reads unsigned-byte opcodes until
 * it reaches 0 and passes each one to a field reader. Loading goes through loadPixels, or the
 * similar renderPixels and drawFrame. That path waits for the owner's archive file, loads and
 * prepares the bitmap, optionally flips it, grows it scale times and applies the tint. It then
 * builds a Sprite and stores it in the owner's spriteCache under a key packed from id, scale, flip
 * and renderer slot. Once pixels is set, the pixel getters return it without looking at their
 * arguments.
 */
package unnamed;

public class SpriteLoader implements Codec {

   /**
    * Read as tint * 2028856779 to get a packed RGB colour; 0 means no tint is applied.
    */
   public int tint;
   /**
    * Read as spriteId * 2038482793 for archive lookups and cache keys.
    */
   public int spriteId;
   /**
    * Holds the first pixel array loaded; after that every pixel getter returns it, whatever
    * renderer, scale or flip is passed.
    */
   int[] pixels;
   public boolean transparent;
   /**
    * Supplies the archive that is checked and loaded from, and the spriteCache that loaded Sprites
    * go into; loading needs it to be non-null.
    */
   SpriteContext owner;
   public static DefinitionList sharedLoader;
   static FileStore sharedPool;

   public int[] getPixels(Renderer renderer, int scale, boolean flip) {
      if(this.pixels != null) {
         return this.pixels;
      } else {
         // cache key packs the sprite id, scale, flip flag and renderer type
         long key = this.spriteId * 2038482793 | scale << 16 | (flip?262144:0) | renderer.slot * 1967042207 << 19;
         // If the archive file is not ready yet, nothing is loaded and this returns null.
         this.loadPixels(renderer, scale, flip, key);
         return this.pixels;
      }
   }

   @Override
   public void decode(PacketBuffer buf, byte flag) {
      try {
         for(;;) {
            int opcode = buf.readUnsignedByte((byte)25);
            if(0 == opcode) {
               break;
            }

            this.readFieldChecked(buf, opcode, 362226372);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abr.t(" + ')');
      }
   }

   @Override
   public void init(int flag) {
      try {
         ;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abr.n(" + ')');
      }
   }

   /**
    * Looks the Sprite up in the owner's spriteCache by key. On a miss it loads the sprite and
    * looks again, so null comes back when loading stored nothing, for example while the archive
    * file is not ready.
    */
   public Sprite getSpriteChecked(Renderer renderer, int steps, boolean build, byte flag) {
      try {
         // The OR is evaluated in int and then widened, so the long's upper bits carry only the
         // sign. Keys stay distinct only while the id fits in 16 bits and scale stays within 0..3,
         // below the flip bit at 0x40000.
         long key = this.spriteId * 2038482793 | steps << 16 | (build?262144:0) | 1967042207 * renderer.slot << 19;
         Sprite s = (Sprite)this.owner.spriteCache.get(key);
         if(null != s) {
            return s;
         } else {
            this.loadPixels(renderer, steps, build, key);
            s = (Sprite)this.owner.spriteCache.get(key);
            return s;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abr.q(" + ')');
      }
   }

   public int[] getPixelsChecked(Renderer renderer, int scale, boolean flipX, int flag) {
      try {
         if(this.pixels != null) {
            return this.pixels;
         } else {
            long key = this.spriteId * 2038482793 | scale << 16 | (flipX?262144:0) | renderer.slot * 1967042207 << 19;
            this.loadPixels(renderer, scale, flipX, key);
            return this.pixels;
         }
      } catch (final RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abr.d(" + ')');
      }
   }

   /**
    * Same lookup as getSpriteChecked, without the exception wrapper.
    */
   public Sprite getSprite(Renderer renderer, int scale, boolean flip) {
      long key = this.spriteId * 2038482793 | scale << 16 | (flip?262144:0) | 1967042207 * renderer.slot << 19;
      Sprite s = (Sprite)this.owner.spriteCache.get(key);
      if(null != s) {
         return s;
      } else {
         this.loadPixels(renderer, scale, flip, key);
         s = (Sprite)this.owner.spriteCache.get(key);
         return s;
      }
   }

   /**
    * True once the owner's archive reports the sprite's file as ready; loadPixels does nothing
    * until then.
    */
   public boolean isLoaded(int flag) {
      try {
         return this.owner.archive.isFileReady(this.spriteId * 2038482793, (short)3350);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abr.m(" + ')');
      }
   }

   public int[] fetchPixels(Renderer renderer, int scale, boolean flip) {
      if(this.pixels != null) {
         return this.pixels;
      } else {
         long key = this.spriteId * 2038482793 | scale << 16 | (flip?262144:0) | renderer.slot * 1967042207 << 19;
         this.loadPixels(renderer, scale, flip, key);
         return this.pixels;
      }
   }

   /**
    * Same loop as decode, without the exception wrapper; readBlock below is identical.
    */
   public void readRecords(PacketBuffer buf) {
      for(;;) {
         int opcode = buf.readUnsignedByte((byte)61);
         if(0 == opcode) {
            return;
         }

         this.readFieldChecked(buf, opcode, 362226372);
      }
   }

   public void readBlock(PacketBuffer buf) {
      for(;;) {
         int opcode = buf.readUnsignedByte((byte)47);
         if(0 == opcode) {
            return;
         }

         this.readFieldChecked(buf, opcode, 362226372);
      }
   }

   public void finish() {
   }

   /**
    * Opcode 1 reads spriteId with readSmartNullable, and opcode 2 reads tint with
    * readUnsignedMedium. Opcode 3 sets transparent and opcode 4 sets spriteId to a fixed stored
    * value; neither of these two reads any payload.
    */
   void readField(PacketBuffer buf, int opcode) {
      if(opcode == 1) {
         this.spriteId = buf.readSmartNullable((short)1684) * -713541415;
      } else if(opcode == 2) {
         this.tint = buf.readUnsignedMedium(1552970831) * 1127749603;
      } else if(opcode == 3) {
         this.transparent = true;
      } else if(4 == opcode) {
         this.spriteId = 713541415;
      }

   }

   /**
    * Handles the same fields as readField.
    */
   void readFieldLegacy(PacketBuffer buf, int opcode) {
      if(opcode == 1) {
         this.spriteId = buf.readSmartNullable((short)-3727) * -713541415;
      } else if(opcode == 2) {
         this.tint = buf.readUnsignedMedium(-1810291902) * 1127749603;
      } else if(opcode == 3) {
         this.transparent = true;
      } else if(4 == opcode) {
         this.spriteId = 713541415;
      }

   }

   public Sprite getSpriteFromCache(Renderer rendererRef, int scaleInput, boolean mirrorInput) {
      long key = this.spriteId * 2038482793 | scaleInput << 16 | (mirrorInput ? 0x40000 : 0) | 1967042207 * rendererRef.slot << 19;
      Sprite s = (Sprite)this.owner.spriteCache.get(key);
      if(null != s) {
         return s;
      } else {
         this.loadPixels(rendererRef, scaleInput, mirrorInput, key);
         s = (Sprite)this.owner.spriteCache.get(key);
         return s;
      }
   }

   /**
    * Handles the same fields as readField; decode uses this version, and any failure is wrapped
    * with a method label.
    */
   void readFieldChecked(PacketBuffer buf, int opcode, int flag) {
      try {
         if(opcode == 1) {
            this.spriteId = buf.readSmartNullable((short)-21311) * -713541415;
         } else if(opcode == 2) {
            this.tint = buf.readUnsignedMedium(-1684620056) * 1127749603;
         } else if(opcode == 3) {
            this.transparent = true;
         } else if(4 == opcode) {
            this.spriteId = 713541415;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abr.b(" + ')');
      }
   }

   void loadPixels(Renderer renderer, int scale, boolean flipX, long key) {
      try {
         // Nothing is loaded or cached until the archive file is ready, so callers see null pixels
         // or a cache miss instead.
         if(!this.owner.archive.isFileReady(this.spriteId * 2038482793, (short)-13731)) {
            return;
         }

         BaseBitmap originalBitmap = SpriteFactory2.load(this.owner.archive, this.spriteId * 2038482793, 0);
         if(null != originalBitmap) {
            // Prepare runs before the flip and the grow steps, which then work on the prepared
            // bitmap.
            originalBitmap.prepare();

            if(flipX) {
               originalBitmap.flip();
            }

            // Grows the bitmap scale times, so a scale of 0 keeps the loaded size.
            for(int i = 0; i < scale; ++i) {
               originalBitmap.grow();
            }

            // The tint pass below writes into this array in place.
            this.pixels = originalBitmap.getPixels(false);

            // tint the pixels, blending by each pixel's alpha
            if(this.tint * 2028856779 != 0) {
               // Splits the tint into 8-bit channels; a tint of 0xFF8000 gives red 255, green 128
               // and blue 0.
               int tintRed = (2028856779 * this.tint & 16711680) >> 16;
               int tintGreen = (2028856779 * this.tint & '\uff00') >> 8;
               int tintBlue = 2028856779 * this.tint & 255;

               for(int j = 0; j < this.pixels.length; ++j) {
                  int opacity = this.pixels[j] >> 24 & 255;
                  int invertedOpacity = 256 - opacity;
                  // Pixels with alpha 0 are left unchanged, alpha 255 takes the tinted value
                  // directly, and any other alpha blends the original with the tinted value.
                  if(opacity != 0) {
                     // Each channel is multiplied by its tint value and shifted back down, which
                     // gives channel * tint / 256 with the alpha restored. For example, red 200
                     // with tintRed 128 gives 100.
                     int r = (-16777216 & (tintRed * (this.pixels[j] & 16711680)) | (this.pixels[j] & '\uff00') * tintGreen & 16711680 | tintBlue * (this.pixels[j] & 255) & 65280) >>> 8 | opacity << 24;
                     if(255 == opacity) {
                        this.pixels[j] = r;
                     } else {
                        // Blends green separately from red and blue, weighting the original by
                        // alpha and the tinted value by 256 - alpha. At alpha 128, an original
                        // green of 200 and a tinted green of 100 give 150.
                        this.pixels[j] = (opacity * (this.pixels[j] & '\uff00') + (r & '\uff00') * invertedOpacity & 16711680) + (opacity * (this.pixels[j] & 16711935) + (r & 16711935) * invertedOpacity & -16711936) >> 8 | opacity << 24;
                     }
                  }
               }
            }
         }

         Sprite s = renderer.createSprite(originalBitmap, true);
         // Only a non-null Sprite is stored, under the same key that the getters look up.
         if(s != null) {
            this.owner.spriteCache.put(s, key);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abr.l(" + ')');
      }
   }

   public int[] getPixelsCached(Renderer renderer, int scale, boolean build) {
      if(this.pixels != null) {
         return this.pixels;
      }

      long key = this.spriteId * 2038482793 | scale << 16 | (build ? 0x40000 : 0) | renderer.slot * 1967042207 << 19;
      this.loadPixels(renderer, scale, build, key);
      return this.pixels;
   }

   public boolean isReady() {
      return this.owner.archive.isFileReady(this.spriteId * 2038482793, (short)14274);
   }

   /**
    * Follows loadPixels without the exception wrapper. The tinted value here multiplies by the
    * channel constants where loadPixels masks with them, and it omits the alpha bits, so for the
    * same input the pixels differ from those of loadPixels. drawFrame below has the same body.
    */
   void renderPixels(Renderer renderer, int scale, boolean mirror, long key) {
      if(!this.owner.archive.isFileReady(this.spriteId * 2038482793, (short)-8329)) {
         return;
      }

      BaseBitmap originalBitmap = SpriteFactory2.load(this.owner.archive, this.spriteId * 2038482793, 0);
      if(null != originalBitmap) {
         originalBitmap.prepare();

         if(mirror) {
            originalBitmap.flip();
         }

         for(int i = 0; i < scale; ++i) {
            originalBitmap.grow();
         }

         this.pixels = originalBitmap.getPixels(false);

         if(this.tint * 2028856779 != 0) {
            int tintRed = (2028856779 * this.tint & 16711680) >> 16;
            int tintGreen = (2028856779 * this.tint & '\uff00') >> 8;
            int tintBlue = 2028856779 * this.tint & 255;

            for(int j = 0; j < this.pixels.length; ++j) {
               int opacity = this.pixels[j] >> 24 & 255;
               int invertedOpacity = 256 - opacity;
               if(opacity != 0) {
                  int r = (-16777216 * (tintRed * (this.pixels[j] & 16711680)) | (this.pixels[j] & '\uff00') * tintGreen * 16711680 | tintBlue * (this.pixels[j] & 255) * 65280) >>> 8;
                  if(255 == opacity) {
                     this.pixels[j] = r;
                  } else {
                     this.pixels[j] = (opacity * (this.pixels[j] & '\uff00') + (r & '\uff00') * invertedOpacity & 16711680) + (opacity * (this.pixels[j] & 16711935) + (r & 16711935) * invertedOpacity & -16711936) >> 8 | opacity << 24;
                  }
               }
            }
         }
      }

      Sprite s = renderer.createSprite(originalBitmap, true);
      if(s != null) {
         this.owner.spriteCache.put(s, key);
      }
   }

   void drawFrame(Renderer renderer, int scale, boolean mirror, long key) {
      if(!this.owner.archive.isFileReady(this.spriteId * 2038482793, (short)6875)) {
         return;
      }

      BaseBitmap originalBitmap = SpriteFactory2.load(this.owner.archive, this.spriteId * 2038482793, 0);
      if(null != originalBitmap) {
         originalBitmap.prepare();

         if(mirror) {
            originalBitmap.flip();
         }

         for(int i = 0; i < scale; ++i) {
            originalBitmap.grow();
         }

         this.pixels = originalBitmap.getPixels(false);

         if(this.tint * 2028856779 != 0) {
            int tintRed = (2028856779 * this.tint & 16711680) >> 16;
            int tintGreen = (2028856779 * this.tint & '\uff00') >> 8;
            int tintBlue = 2028856779 * this.tint & 255;

            for(int j = 0; j < this.pixels.length; ++j) {
               int opacity = this.pixels[j] >> 24 & 255;
               int invertedOpacity = 256 - opacity;
               if(opacity != 0) {
                  int r = (-16777216 * (tintRed * (this.pixels[j] & 16711680)) | (this.pixels[j] & '\uff00') * tintGreen * 16711680 | tintBlue * (this.pixels[j] & 255) * 65280) >>> 8;
                  if(255 == opacity) {
                     this.pixels[j] = r;
                  } else {
                     this.pixels[j] = (opacity * (this.pixels[j] & '\uff00') + (r & '\uff00') * invertedOpacity & 16711680) + (opacity * (this.pixels[j] & 16711935) + (r & 16711935) * invertedOpacity & -16711936) >> 8 | opacity << 24;
                  }
               }
            }
         }
      }

      Sprite s = renderer.createSprite(originalBitmap, true);
      if(s != null) {
         this.owner.spriteCache.put(s, key);
      }
   }

   /**
    * transparent starts false; tint, spriteId and pixels keep their Java defaults until decoding
    * or loading sets them.
    */
   SpriteLoader(int flag, SpriteContext owner) {
      try {
         this.transparent = false;
         this.owner = owner;
      } catch (final RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abr.<init>(" + ')');
      }

   }

   static final void runScriptStep(ScriptContext2 scriptContext, byte flag) {
      try {
         // Pops one int. Its high 16 bits select the ModelRef.contexts entry and the whole value
         // goes to ItemLoader.lookup, as in Clock.opDispatch, but the pair is passed to
         // Tier.trimTrailingChar.
         final int slot = scriptContext.intStack[(scriptContext.intSp -= 1239022665) * 717927929];
         Tier.trimTrailingChar(ItemLoader.lookup(slot, (byte) -52), ModelRef.contexts[slot >> 16], scriptContext, 234988187);
      } catch (final RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abr.ns(" + ')');
      }
   }

   static final void runScriptBranch(ScriptContext2 context, byte flag) {
      try {
         // context.active selects the secondary loader over the primary one, and that loader's
         // entry and group go to RenderStage.initButtonState; no stack values are consumed here.
         SlotLoader loader = context.active?context.secondaryLoader:context.primaryLoader;
         RenderStage.initButtonState(loader.entry, loader.group, context, -2134138080);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abr.cv(" + ')');
      }
   }
}
