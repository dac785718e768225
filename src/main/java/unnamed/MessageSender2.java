/*
 * Holds one appearance and turns it into renderable models. The appearance is a slot array whose
 * entries carry an object-definition id (bit 30) or a kit id (bit 31), optional per-slot part
 * data, ten frame and ten variant indices that drive recolouring and retexturing, and a flipped
 * flag. The setters write this state and call updateHash, whose CRC-64 result becomes the key the
 * build methods use with two shared NodeCaches: smallCache for static models and largeCache for
 * animated ones. A build compares the cached model's key flags with the requested flags and waits,
 * by returning null, while slot resources are still loading. Otherwise it assembles the meshes,
 * recolours, retextures and stores the model, then hands out a copy for handlers to change. Static
 * helpers trim or empty both caches, and a few unrelated static routines run script stack ops,
 * remove a friend, scale a colour's low seven bits and copy pixel regions.
 */
package unnamed;

public class MessageSender2 {
   public static final int SLOT_COUNT = 10;
   public static final int PAIR_COUNT = 4;
   public static final int LAYER_COUNT = 4;
   /**
    * Bit 30 (1 << 30). A slot value with this bit set holds an object-definition id in its low 30
    * bits, looked up through the AnimatedWidget passed to the builders.
    */
   public static final int FLAG_OBJECT = 1073741824;
   /**
    * Bit 31, the sign bit. A slot value with this bit set holds a kit id in its low 30 bits,
    * looked up through the ScriptRunner; because it is the sign bit, such slot values are negative
    * ints.
    */
   public static final int FLAG_LOCATION = -2147483648;
   /**
    * Maps the slot numbers taken by setSlotMapped, setSlotMappedChecked and setFrameMapped to
    * indices in slots. For example, slot 1 writes slots[11] and slot 7 writes slots[0]. The array
    * has eight entries, so a slot number outside 0 to 7 throws before anything is written.
    */
   static final int[] SLOT_MAP = new int[]{8, 11, 4, 6, 9, 7, 10, 0};
   public static final int PART_COUNT = 10;
   /**
    * One int per body slot: 0 for empty, otherwise an id tagged with bit 30 or bit 31. The
    * builders size their mesh arrays from its length and walk every entry, and updateHash feeds
    * all four bytes of each entry.
    */
   int slots[];
   /**
    * Chooses which ObjectDefinition model set the builders request. In updateHash it also chooses
    * which ModelData arrays enter the hash: yOffsets and rotations when true, xOffsets and scales
    * when false.
    */
   public boolean flipped;
   /**
    * Large-cache key of the last model a buildAnimated* call stored. It is written multiplied by
    * -6112664595778803047L and read multiplied by -8198917926296401495L. The fallback lookup runs
    * only when the read value is not -1.
    */
   long cachedKey;
   /**
    * Read at indices 0 to 9 by updateHash and the builders, so it needs at least ten entries.
    * Entry i picks the column of ShadeTable.shadeTable[i][j] used to recolour
    * SceneHelper.tileColors[i][j].
    */
   public int frames[];
   /**
    * Read at indices 0 to 9. Entry i picks the column of BrightnessTable.brightnessTable[i][j]
    * used to retexture LightTable.lightTable[i][j].
    */
   public int variants[];
   /**
    * Optional data parallel to slots. A null array or null entry passes null part data to the
    * ObjectDefinition calls, and the hash then gets nothing from that slot's part.
    */
   ModelData[] parts;
   /**
    * Stored multiplied by 113923451 and read back multiplied by -2066333261. The read value names
    * the animation record used by the animated builds; -1 means no record is looked up.
    */
   int modelId;
   /**
    * Every read multiplies by 674438203. When that result is not -1, each build hands the whole
    * job to the LocType with that id and never looks at the slots.
    */
   public int redirectId = -1905614067;
   /**
    * Result of updateHash. Every build and store uses hashState * 5568320381081679909L as its
    * cache key, so the field must be recomputed after any change to the state it covers.
    */
   long hashState;
   /**
    * Low 30 bits. The builders mask slot values with it to remove the two tag bits before a
    * lookup.
    */
   static final int MASK_INDEX = 1073741823;
   /**
    * Shared by every instance and constructed with 5. It holds models from buildModel,
    * buildModelVariant and the two three-part builds. Every access takes the cache object's own
    * lock.
    */
   static NodeCache smallCache = new NodeCache(5);
   /**
    * Shared by every instance and constructed with 260. It holds the assembled models from the
    * buildAnimated* methods, keyed by the hash, with the override bits XORed in when an override
    * is worn.
    */
   static NodeCache largeCache = new NodeCache(260);

   /**
    * Stores an object-definition id in slots[slot] tagged with bit 30 and rehashes; id -1 clears
    * the slot instead. For example, id 500 is stored as 1073742324. An id the AnimatedWidget
    * cannot find returns early, leaving the slot and hash unchanged.
    */
   public void setSlotItem(int slot, int id, AnimatedWidget objects) {
      if(-1 == id) {
         this.slots[slot] = 0;
         this.updateHash(2104401158);
      } else {
         // The lookup comes before the write, so an id with no definition never reaches slots,
         // where the builders would cast and dereference its definition.
         Object definition = objects.lookup(id, -214320418);
         if(definition == null) {
            return;
         }

         this.slots[slot] = id | 1073741824;
         this.updateHash(2104401158);
      }

   }

   /**
    * Replaces the whole appearance and rehashes once at the end. The caller's arrays are stored as
    * references, not copied, so later edits to them change what the builders read but do not
    * change hashState until updateHash runs again. Any RuntimeException is rethrown wrapped with a
    * short tag.
    */
   public void setState(int modelId, int[] slots, ModelData[] parts, int[] frames, int[] variants, boolean flipped, int redirectId, int unused) {
      try {
         // Compares the decoded stored id with the new id and writes the encoded form only when
         // they differ. The outcome matches an unconditional write.
         if(modelId != this.modelId * -2066333261) {
            this.modelId = modelId * 113923451;
         }

         this.slots = slots;
         this.parts = parts;
         this.frames = frames;
         this.variants = variants;
         this.flipped = flipped;
         // Written with the multiplier that pairs with the builders' read of redirectId *
         // 674438203.
         this.redirectId = redirectId * 1905614067;
         // Runs after every field it reads is in place. It throws if frames or variants has fewer
         // than ten entries; here that exception comes out wrapped.
         this.updateHash(2146790857);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "wf.t(" + ')');
      }
   }

   /**
    * Sets one frame index and rehashes. An index outside frames throws before the hash runs, and
    * the exception comes out wrapped.
    */
   public void setFrameChecked(int index, int frame, int unused) {
      try {
         this.frames[index] = frame;
         this.updateHash(2122561415);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "wf.p(" + ')');
      }
   }

   /**
    * Sets flipped and rehashes, since the flag decides which part arrays enter the key.
    */
   public void setFlippedChecked(boolean flipped, int unused) {
      try {
         this.flipped = flipped;
         this.updateHash(2119122880);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "wf.g(" + ')');
      }
   }

   /**
    * Sets one variant index and rehashes. A bad index surfaces as a wrapped exception.
    */
   public void setVariantChecked(int index, int variant, int unused) {
      try {
         this.variants[index] = variant;
         this.updateHash(2131511214);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "wf.j(" + ')');
      }
   }

   /**
    * Calls purgeSome on largeCache and then on smallCache. Each lock is released before the next
    * is taken, so this method never holds both at once.
    */
   public static void invalidateCaches() {
      synchronized(largeCache) {
         largeCache.purgeSome(-33037906);
      }

      synchronized(smallCache) {
         smallCache.purgeSome(792545870);
      }
   }

   /**
    * Flipping changes both the part arrays updateHash reads and the model set the builders
    * request, so the key has to be recomputed.
    */
   public void setFlipped(boolean flipped) {
      this.flipped = flipped;
      this.updateHash(2095793979);
   }

   // CRC-64 over the whole appearance state, used as the model cache key
   void updateHash(int unused) {
      try {
         long[] table = PacketBuffer.CRC64_TABLE;
         // Restarts from a fixed seed on every call, so the key depends only on the current state
         // and never on earlier calls.
         this.hashState = 5193132579426245715L;
         // Each step takes the decoded state and XORs one value into it. The low byte of that
         // result indexes CRC64_TABLE. The table entry is XORed with the decoded state shifted
         // right by 8, and the result is re-encoded. Only the low 8 bits of the value reach the
         // table, so this step feeds bits 8 to 15 of the decoded modelId and the next step feeds
         // bits 0 to 7.
         this.hashState = -5193132579426245715L * (this.hashState * 5568320381081679909L >>> 8 ^ table[(int)((this.hashState * 5568320381081679909L ^ (long)(this.modelId * -2066333261 >> 8)) & 255L)]);
         this.hashState = -5193132579426245715L * (this.hashState * 5568320381081679909L >>> 8 ^ table[(int)((this.hashState * 5568320381081679909L ^ (long)(this.modelId * -2066333261)) & 255L)]);

         int index;
         // Four bytes per slot, highest first. For example, slot value 0x40000005 feeds 0x40,
         // 0x00, 0x00 and 0x05, so both the tag bits and the id change the key.
         for(index = 0; index < this.slots.length; ++index) {
            this.hashState = -5193132579426245715L * (this.hashState * 5568320381081679909L >>> 8 ^ table[(int)((this.hashState * 5568320381081679909L ^ (long)(this.slots[index] >> 24)) & 255L)]);
            this.hashState = -5193132579426245715L * (this.hashState * 5568320381081679909L >>> 8 ^ table[(int)((this.hashState * 5568320381081679909L ^ (long)(this.slots[index] >> 16)) & 255L)]);
            this.hashState = -5193132579426245715L * (this.hashState * 5568320381081679909L >>> 8 ^ table[(int)((this.hashState * 5568320381081679909L ^ (long)(this.slots[index] >> 8)) & 255L)]);
            this.hashState = -5193132579426245715L * (this.hashState * 5568320381081679909L >>> 8 ^ table[(int)((this.hashState * 5568320381081679909L ^ (long)this.slots[index]) & 255L)]);
         }

         // A null parts array or null entry adds nothing. An appearance without part data
         // therefore hashes the same as one whose part entries are all null.
         if(null != this.parts) {
            for(index = 0; index < this.parts.length; ++index) {
               if(null != this.parts[index]) {
                  int[] offsets;
                  int[] extras;
                  // Only the arrays matching the current orientation are hashed. A change to the
                  // other pair leaves the key unchanged until flipped is toggled.
                  if(this.flipped) {
                     offsets = this.parts[index].yOffsets;
                     extras = this.parts[index].rotations;
                  } else {
                     offsets = this.parts[index].xOffsets;
                     extras = this.parts[index].scales;
                  }

                  if(offsets != null) {
                     // Two bytes per value, bits 8 to 15 then bits 0 to 7; higher bits never reach
                     // the hash.
                     for(int i = 0; i < offsets.length; ++i) {
                        this.hashState = -5193132579426245715L * (this.hashState * 5568320381081679909L >>> 8 ^ table[(int)((this.hashState * 5568320381081679909L ^ (long)(offsets[i] >> 8)) & 255L)]);
                        this.hashState = -5193132579426245715L * (this.hashState * 5568320381081679909L >>> 8 ^ table[(int)((this.hashState * 5568320381081679909L ^ (long)offsets[i]) & 255L)]);
                     }
                  }

                  if(null != extras) {
                     for(int i = 0; i < extras.length; ++i) {
                        this.hashState = -5193132579426245715L * (this.hashState * 5568320381081679909L >>> 8 ^ table[(int)((this.hashState * 5568320381081679909L ^ (long)(extras[i] >> 8)) & 255L)]);
                        this.hashState = -5193132579426245715L * (this.hashState * 5568320381081679909L >>> 8 ^ table[(int)((this.hashState * 5568320381081679909L ^ (long)extras[i]) & 255L)]);
                     }
                  }

                  // faceColors and textureIds are hashed whatever the orientation, two bytes per
                  // entry, after the offsets and extras of the same part.
                  if(null != this.parts[index].faceColors) {
                     for(int i = 0; i < this.parts[index].faceColors.length; ++i) {
                        this.hashState = -5193132579426245715L * (this.hashState * 5568320381081679909L >>> 8 ^ table[(int)((this.hashState * 5568320381081679909L ^ (long)(this.parts[index].faceColors[i] >> 8)) & 255L)]);
                        this.hashState = -5193132579426245715L * (this.hashState * 5568320381081679909L >>> 8 ^ table[(int)((this.hashState * 5568320381081679909L ^ (long)this.parts[index].faceColors[i]) & 255L)]);
                     }
                  }

                  if(null != this.parts[index].textureIds) {
                     for(int i = 0; i < this.parts[index].textureIds.length; ++i) {
                        this.hashState = -5193132579426245715L * (this.hashState * 5568320381081679909L >>> 8 ^ table[(int)((this.hashState * 5568320381081679909L ^ (long)(this.parts[index].textureIds[i] >> 8)) & 255L)]);
                        this.hashState = -5193132579426245715L * (this.hashState * 5568320381081679909L >>> 8 ^ table[(int)((this.hashState * 5568320381081679909L ^ (long)this.parts[index].textureIds[i]) & 255L)]);
                     }
                  }
               }
            }
         }

         // Exactly ten frames and then ten variants, one byte each. For example, frame values 1
         // and 257 give the same hash.
         for(index = 0; index < 10; ++index) {
            this.hashState = -5193132579426245715L * (this.hashState * 5568320381081679909L >>> 8 ^ table[(int)((this.hashState * 5568320381081679909L ^ (long)this.frames[index]) & 255L)]);
         }

         for(index = 0; index < 10; ++index) {
            this.hashState = -5193132579426245715L * (this.hashState * 5568320381081679909L >>> 8 ^ table[(int)((this.hashState * 5568320381081679909L ^ (long)this.variants[index]) & 255L)]);
         }

         // flipped enters last, as 1 or 0.
         this.hashState = -5193132579426245715L * (this.hashState * 5568320381081679909L >>> 8 ^ table[(int)((this.hashState * 5568320381081679909L ^ (long)(this.flipped?1:0)) & 255L)]);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "wf.q(" + ')');
      }
   }

   /**
    * Returns largeCache.countActive while holding its lock. getLargeCacheCap and
    * getLargeCacheCount do exactly the same.
    */
   public static int takeLargeCacheSize() {
      synchronized(largeCache) {
         return largeCache.countActive(-1201543434);
      }
   }

   public RenderModel buildModel(Renderer renderer, int flags, ScriptRunner kits, FlagWidget locTypes, AnimatedWidget objects, ResourceProvider resources, CacheTable cacheTable, ActionHandler3 handler, int unused) {
      try {
         // When redirectId is set, the LocType builds the model, and neither the slots nor
         // smallCache is touched on this path.
         if(-1 != 674438203 * this.redirectId) {
            LocType locType = (LocType)locTypes.lookup(this.redirectId * 674438203, 1070042322);
            return locType.buildModel(renderer, flags, resources, cacheTable, handler, (ActionHandler3[])null, -520357358);
         } else {
            int keyFlags = flags;
            // The handler's hash is ORed into the requested flags, so a cached model whose key
            // lacks those bits fails the comparison below and is rebuilt.
            if(null != handler) {
               keyFlags = flags | handler.getHash(-79591129);
            }

            RenderModel model;
            synchronized(smallCache) {
               // The key is the decoded hashState, so two instances whose state hashes alike share
               // one cached model.
               model = (RenderModel)smallCache.takeValue(5568320381081679909L * this.hashState);
            }

            // Rebuilds when nothing is cached or when the renderer reports that the cached key
            // flags differ from the requested ones. On a mismatch the old key is merged in, so the
            // rebuilt model also satisfies the earlier request.
            if(null == model || renderer.compareKeys(model.getKey(), keyFlags) != 0) {
               if(null != model) {
                  keyFlags = renderer.merge(keyFlags, model.getKey());
               }

               int buildFlags = keyFlags;
               boolean missing = false;

               // This first pass only checks readiness. Every slot is examined before any mesh is
               // taken, so a partly loaded appearance produces null instead of a model with gaps.
               // A later call can then try again.
               for(int index = 0; index < this.slots.length; ++index) {
                  int slot = this.slots[index];
                  ModelData part = null;
                  if((slot & 1073741824) != 0) {
                     if(null != this.parts && this.parts[index] != null) {
                        part = this.parts[index];
                     }

                     // Masking with 1073741823 removes both tag bits. For example, 1073742324
                     // gives object id 500.
                     ObjectDefinition definition = (ObjectDefinition)objects.lookup(slot & 1073741823, 231640451);
                     if(!definition.areSecondaryModelsLoaded(this.flipped, part, (byte)66)) {
                        missing = true;
                     }
                  } else if((slot & -2147483648) != 0) {
                     CacheUtil kit = (CacheUtil)kits.lookup(slot & 1073741823, 402046373);
                     if(!kit.isLoaded((byte)23)) {
                        missing = true;
                     }
                  }
               }

               if(missing) {
                  return null;
               }

               // Meshes are packed. Empty slots and null meshes are skipped and count tracks the
               // filled prefix, so mesh positions no longer match slot indices.
               MeshData[] meshes = new MeshData[this.slots.length];
               int count = 0;

               for(int index = 0; index < this.slots.length; ++index) {
                  int slot = this.slots[index];
                  ModelData part = null;
                  MeshData mesh;
                  if(0 != (slot & 1073741824)) {
                     if(null != this.parts && null != this.parts[index]) {
                        part = this.parts[index];
                     }

                     mesh = ((ObjectDefinition)objects.lookup(slot & 1073741823, 506575846)).getSecondaryModel(this.flipped, part, (byte)83);
                     if(null != mesh) {
                        meshes[count++] = mesh;
                     }
                  } else if((slot & -2147483648) != 0) {
                     mesh = ((CacheUtil)kits.lookup(slot & 1073741823, 299450997)).getMesh((byte)-97);
                     if(null != mesh) {
                        meshes[count++] = mesh;
                     }
                  }
               }

               // Bit 16384 is added only to the flags passed to createModel. The key stored on the
               // model is keyFlags without it.
               model = renderer.createModel(new MeshData(meshes, count), buildFlags | 16384, -1318734145 * TaskQueue.counter, 64, 768);
               // For each of the ten tables i, frames[i] picks the replacement column. For
               // example, with frames[2] = 3, every colour SceneHelper.tileColors[2][j] becomes
               // ShadeTable.shadeTable[2][j][3]. A frame past a row's length leaves that colour as
               // built. A negative frame passes the check and then throws.
               for(int i = 0; i < 10; ++i) {
                  for(int j = 0; j < SceneHelper.tileColors[i].length; ++j) {
                     if(this.frames[i] < ShadeTable.shadeTable[i][j].length) {
                        model.recolor(SceneHelper.tileColors[i][j], ShadeTable.shadeTable[i][j][this.frames[i]]);
                     }
                  }
               }

               // Same scheme with variants. variants[i] picks the column of
               // BrightnessTable.brightnessTable[i][j] used to retexture
               // LightTable.lightTable[i][j], and out-of-range values skip that entry.
               for(int i = 0; i < 10; ++i) {
                  for(int j = 0; j < LightTable.lightTable[i].length; ++j) {
                     if(this.variants[i] < BrightnessTable.brightnessTable[i][j].length) {
                        model.retexture(LightTable.lightTable[i][j], BrightnessTable.brightnessTable[i][j][this.variants[i]]);
                     }
                  }
               }

               // The key is set before the model is stored, so the next lookup compares against
               // the flags this model was built for.
               model.setKey(keyFlags);
               synchronized(smallCache) {
                  smallCache.putOne(model, 5568320381081679909L * this.hashState);
               }
            }

            // Without a handler the cached model itself is returned, and callers share it. With a
            // handler, a copy takes the handler's changes and the cached model stays unmodified.
            if(handler == null) {
               return model;
            } else {
               RenderModel copy = model.copy((byte)4, keyFlags, true);
               handler.apply(copy, 0, -1054270866);
               return copy;
            }
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "wf.l(" + ')');
      }
   }

   public RenderModel buildThreePartModel(Renderer renderer, int flags, ScriptRunner kits, LocWidget locs, ActionHandler3 handler, int firstKit, int secondKit, int thirdKit, byte unused) {
      try {
         int keyFlags = flags;
         if(null != handler) {
            keyFlags = flags | handler.getHash(1155860871);
         }

         // Packs the three kit ids into one key. For example, firstKit 5, secondKit 7 and thirdKit
         // 2 give 2 << 32 | 7 << 16 | 5 = 8590393349. The parts stay separate only while firstKit
         // and secondKit are non-negative and fit in 16 bits.
         long key = (long)thirdKit << 32 | secondKit << 16 | firstKit;
         RenderModel model;
         synchronized(smallCache) {
            model = (RenderModel)smallCache.takeValue(key);
         }

         // Same reuse-or-rebuild test as buildModel. Here the key covers only the three kit ids,
         // not this instance's frames or variants.
         if(null == model || renderer.compareKeys(model.getKey(), keyFlags) != 0) {
            if(model != null) {
               keyFlags = renderer.merge(keyFlags, model.getKey());
            }

            int buildFlags = keyFlags;
            MeshData[] meshes = new MeshData[3];
            int count = 0;
            // All three kits must report loaded before any mesh is taken. Otherwise the method
            // returns null and smallCache is left as it was.
            if(!((CacheUtil)kits.lookup(firstKit, -1782896796)).isLoaded((byte)31) || !((CacheUtil)kits.lookup(secondKit, 1840891443)).isLoaded((byte)31) || !((CacheUtil)kits.lookup(thirdKit, 1978026618)).isLoaded((byte)-30)) {
               return null;
            }

            // A loaded kit that yields no mesh is skipped, so count ends up anywhere from 0 to 3.
            MeshData first = ((CacheUtil)kits.lookup(firstKit, -253468420)).getMesh((byte)-57);
            if(first != null) {
               meshes[count++] = first;
            }

            MeshData second = ((CacheUtil)kits.lookup(secondKit, -253220583)).getMesh((byte)-25);
            if(null != second) {
               meshes[count++] = second;
            }

            MeshData third = ((CacheUtil)kits.lookup(thirdKit, 1811750376)).getMesh((byte)66);
            if(null != third) {
               meshes[count++] = third;
            }

            // The recolour and retexture below use this instance's frames and variants, which the
            // key does not include.
            model = renderer.createModel(new MeshData(meshes, count), buildFlags | 16384, -1318734145 * TaskQueue.counter, 64, 768);
            for(int i = 0; i < 10; ++i) {
               for(int j = 0; j < SceneHelper.tileColors[i].length; ++j) {
                  if(this.frames[i] < ShadeTable.shadeTable[i][j].length) {
                     model.recolor(SceneHelper.tileColors[i][j], ShadeTable.shadeTable[i][j][this.frames[i]]);
                  }
               }
            }

            for(int i = 0; i < 10; ++i) {
               for(int j = 0; j < LightTable.lightTable[i].length; ++j) {
                  if(this.variants[i] < BrightnessTable.brightnessTable[i][j].length) {
                     model.retexture(LightTable.lightTable[i][j], BrightnessTable.brightnessTable[i][j][this.variants[i]]);
                  }
               }
            }

            model.setKey(keyFlags);
            synchronized(smallCache) {
               smallCache.putOne(model, key);
            }
         }

         // As in buildModel, only the handler path returns a copy. The plain path returns the
         // shared cached model.
         if(handler == null) {
            return model;
         } else {
            RenderModel copy = model.copy((byte)4, keyFlags, true);
            handler.apply(copy, 0, 1952367934);
            return copy;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "wf.m(" + ')');
      }
   }

   /**
    * Same as setState except that exceptions are not wrapped.
    */
   public void setStateQuiet(int modelId, int[] slots, ModelData[] parts, int[] frames, int[] variants, boolean flipped, int redirectId) {
      if(modelId != -2066333261 * this.modelId) {
         this.modelId = modelId * 113923451;
      }

      this.slots = slots;
      this.parts = parts;
      this.frames = frames;
      this.variants = variants;
      this.flipped = flipped;
      this.redirectId = redirectId * 1905614067;
      this.updateHash(2133963003);
   }

   /**
    * Translates slot through SLOT_MAP and stores the kit id tagged with bit 31, then rehashes. For
    * example, slot 0 with id 12 writes slots[8] = -2147483636. A kit id the ScriptRunner cannot
    * find returns early, leaving everything unchanged.
    */
   public void setSlotMapped(int slot, int id, ScriptRunner kits) {
      int mapped = SLOT_MAP[slot];
      Object kit = kits.lookup(id, 1382437622);
      if(kit == null) {
         return;
      }

      this.slots[mapped] = id | -2147483648;
      this.updateHash(2132889105);
   }

   /**
    * Id -1 clears the slot. Otherwise the id, tagged with bit 30, is stored and the key
    * recomputed, but only if objects knows the id.
    */
   public void setSlotObject(int slot, int id, AnimatedWidget objects) {
      if(-1 == id) {
         this.slots[slot] = 0;
      } else {
         Object definition = objects.lookup(id, 1151360579);
         if(definition == null) {
            return;
         }

         this.slots[slot] = id | 1073741824;
         this.updateHash(2118465358);
      }

   }

   /**
    * Sets one frame index and rehashes. There is no wrapping, so a bad index throws a plain
    * exception.
    */
   public void setFrame(int index, int frame) {
      this.frames[index] = frame;
      this.updateHash(2145703949);
   }

   /**
    * Builds an animated model and may swap in the override worn through primary. largeCache holds
    * the assembled model before any per-call transforms. If the slots are not ready, the last
    * stored model is reused when it is still compatible, and null comes back only when it is not.
    * The result is always a fresh copy carrying this call's handler, angle and animation
    * transforms.
    */
   public RenderModel buildAnimated(Renderer renderer, int flags, StatusWidget animations, ScriptRunner kits, FlagWidget locTypes, AnimatedWidget objects, ResourceProvider resources, CacheTable cacheTable, ActionHandler3 primary, ActionHandler3 secondary, ActionHandler3[] handlers, int[] angles, int baseAngle, boolean store, BodyLayout itemSlots) {
      if(this.redirectId * 674438203 != -1) {
         LocType locType = (LocType)locTypes.lookup(this.redirectId * 674438203, -1130371654);
         return locType.buildModelAlt(renderer, flags, animations, resources, cacheTable, primary, secondary, handlers, angles, baseAngle, (ActionHandler3[])null, (byte)-115);
      } else {
         int keyFlags = flags;
         // Starts from the hash key. The override steps below XOR bits into it, so an overridden
         // appearance is cached apart from the plain one.
         long key = this.hashState * 5568320381081679909L;
         // slotIds points at this.slots until an override is needed. The copy made then keeps
         // override edits out of the instance state and out of hashState.
         int[] slotIds = this.slots;
         boolean primaryOverride = false;
         boolean secondaryOverride = false;
         if(null != primary) {
            ObjectDefinition2 override = primary.getOverride(1327168816);
            // Either field being non-negative triggers the copy. In both branches the value 65535
            // empties the target slot instead of naming an id.
            if(null != override && (-1137918919 * override.specularity >= 0 || 661760407 * override.shadowFactor >= 0)) {
               slotIds = new int[this.slots.length];

               int i;
               for(i = 0; i < slotIds.length; ++i) {
                  slotIds[i] = this.slots[i];
               }

               // Applies only when itemSlots names a primary slot, meaning its value is not -1.
               // Every index listed in primaryAffected is emptied as well, so those slots do not
               // show under the override.
               if(-1137918919 * override.specularity >= 0 && -635588361 * itemSlots.primarySlot != -1) {
                  primaryOverride = true;
                  if(override.specularity * -1137918919 == '\uffff') {
                     slotIds[-635588361 * itemSlots.primarySlot] = 0;

                     for(i = 0; i < itemSlots.primaryAffected.length; ++i) {
                        slotIds[itemSlots.primaryAffected[i]] = 0;
                     }

                     // XORing in -4294967296L flips all 32 high bits. This marks the
                     // empty-override case in the key.
                     key ^= -4294967296L;
                  } else {
                     slotIds[-635588361 * itemSlots.primarySlot] = override.specularity * -1137918919 | 1073741824;

                     for(i = 0; i < itemSlots.primaryAffected.length; ++i) {
                        slotIds[itemSlots.primaryAffected[i]] = 0;
                     }

                     // Puts the tagged override slot value into the high 32 bits of the key. For
                     // example, id 1234 is stored as 1073743058, and 1073743058 << 32 is XORed in.
                     // Secondary overrides touch the low 32 bits, so both can be present together.
                     key ^= (long)slotIds[-635588361 * itemSlots.primarySlot] << 32;
                  }
               }

               if(661760407 * override.shadowFactor >= 0 && itemSlots.secondarySlot * 964526417 != -1) {
                  secondaryOverride = true;
                  if('\uffff' == 661760407 * override.shadowFactor) {
                     slotIds[964526417 * itemSlots.secondarySlot] = 0;

                     for(i = 0; i < itemSlots.secondaryAffected.length; ++i) {
                        slotIds[itemSlots.secondaryAffected[i]] = 0;
                     }

                     // 4294967295L flips all 32 low bits, marking an emptied secondary slot in the
                     // key.
                     key ^= 4294967295L;
                  } else {
                     slotIds[itemSlots.secondarySlot * 964526417] = override.shadowFactor * 661760407 | 1073741824;

                     for(i = 0; i < itemSlots.secondaryAffected.length; ++i) {
                        slotIds[itemSlots.secondaryAffected[i]] = 0;
                     }

                     key ^= (long)slotIds[964526417 * itemSlots.secondarySlot];
                  }
               }
            }
         }

         boolean hasHandlers = false;
         // A null handlers array counts as zero handlers; individual null entries are skipped
         // below.
         int handlerCount = handlers != null?handlers.length:0;

         // Each non-null handler ORs its hash into keyFlags. The flags, not the key, tell apart
         // models built for different handler sets.
         for(int i = 0; i < handlerCount; ++i) {
            if(handlers[i] != null) {
               keyFlags |= handlers[i].getHash(1541719975);
               hasHandlers = true;
            }
         }

         if(null != primary) {
            keyFlags |= primary.getHash(1579072597);
            hasHandlers = true;
         }

         if(secondary != null) {
            keyFlags |= secondary.getHash(565590571);
            hasHandlers = true;
         }

         boolean hasAngles = false;
         // Bit 32 records that some group has an angle. An entry of -1 means no rotation for that
         // group.
         if(angles != null) {
            for(int i = 0; i < angles.length; ++i) {
               if(angles[i] != -1) {
                  keyFlags |= 32;
                  hasAngles = true;
               }
            }
         }

         RenderModel model;
         synchronized(largeCache) {
            model = (RenderModel)largeCache.takeValue(key);
         }

         // The animation record is fetched even on a cache hit, because its transforms are applied
         // to the returned copy below.
         IntObjectSorter animation = null;
         if(this.modelId * -2066333261 != -1) {
            animation = (IntObjectSorter)animations.lookup(-2066333261 * this.modelId, 1124399797);
         }

         if(null == model || renderer.compareKeys(model.getKey(), keyFlags) != 0) {
            if(null != model) {
               keyFlags = renderer.merge(keyFlags, model.getKey());
            }

            int buildFlags = keyFlags;
            boolean missing = false;

            // overridden marks the override slot and every affected slot. Those slots pass null
            // part data, so this.parts for the replaced item is not applied to the override.
            for(int index = 0; index < slotIds.length; ++index) {
               int slot = slotIds[index];
               ModelData part = null;
               boolean overridden = false;
               if(primaryOverride) {
                  if(index != -635588361 * itemSlots.primarySlot) {
                     for(int i = 0; i < itemSlots.primaryAffected.length; ++i) {
                        if(itemSlots.primaryAffected[i] == index) {
                           overridden = true;
                           break;
                        }
                     }
                  } else {
                     overridden = true;
                  }
               }

               if(secondaryOverride) {
                  if(index != 964526417 * itemSlots.secondarySlot) {
                     for(int i = 0; i < itemSlots.secondaryAffected.length; ++i) {
                        if(index == itemSlots.secondaryAffected[i]) {
                           overridden = true;
                           break;
                        }
                     }
                  } else {
                     overridden = true;
                  }
               }

               if((slot & 1073741824) != 0) {
                  if(!overridden && this.parts != null && this.parts[index] != null) {
                     part = this.parts[index];
                  }

                  ObjectDefinition definition = (ObjectDefinition)objects.lookup(slot & 1073741823, -369319902);
                  // For object slots the readiness test here is areModelsLoaded, which pairs with
                  // getModelVariant below. The static builds use the secondary-model calls
                  // instead.
                  if(!definition.areModelsLoaded(this.flipped, part, -1828652472)) {
                     missing = true;
                  }
               } else if((slot & -2147483648) != 0) {
                  CacheUtil kit = (CacheUtil)kits.lookup(slot & 1073741823, 278653861);
                  if(!kit.hasEnabled(788848583)) {
                     missing = true;
                  }
               }
            }

            if(missing) {
               // fall back to the last model that was stored, if it still fits
               if(this.cachedKey * -8198917926296401495L != -1L) {
                  synchronized(largeCache) {
                     model = (RenderModel)largeCache.takeValue(this.cachedKey * -8198917926296401495L);
                  }
               }

               // A fallback model is used only if the renderer finds its key compatible. It still
               // gets this call's handlers and angles on the copy.
               if(model == null || renderer.compareKeys(model.getKey(), keyFlags) != 0) {
                  return null;
               }
            } else {
               // Unlike the static builds, each mesh stays at its slot index, with nulls for empty
               // slots. This keeps transformGroups[index] aligned with the slot it describes.
               MeshData[] meshes = new MeshData[slotIds.length];

               for(int index = 0; index < slotIds.length; ++index) {
                  int slot = slotIds[index];
                  ModelData part = null;
                  boolean overridden = 5 == index && primaryOverride || index == 3 && secondaryOverride;
                  if(0 != (slot & 1073741824)) {
                     if(!overridden && null != this.parts && null != this.parts[index]) {
                        part = this.parts[index];
                     }

                     MeshData mesh = ((ObjectDefinition)objects.lookup(slot & 1073741823, -1971455713)).getModelVariant(this.flipped, part, -935032143);
                     if(null != mesh) {
                        meshes[index] = mesh;
                     }
                  } else if(0 != (slot & -2147483648)) {
                     MeshData mesh = ((CacheUtil)kits.lookup(slot & 1073741823, -979198097)).getMeshAlt((short)-3138);
                     if(mesh != null) {
                        meshes[index] = mesh;
                     }
                  }
               }

               // Each transformGroups row holds three rotations and then three translations.
               // Translations are multiplied by 8 through << 3, so 4 becomes 32. The mesh is moved
               // before it is rotated, and an all-zero triple skips that call. A row count larger
               // than slotIds.length would index past meshes.
               if(animation != null && animation.transformGroups != null) {
                  for(int index = 0; index < animation.transformGroups.length; ++index) {
                     if(null != meshes[index]) {
                        int rotateX = 0;
                        int rotateY = 0;
                        int rotateZ = 0;
                        int translateX = 0;
                        int translateY = 0;
                        int translateZ = 0;
                        if(animation.transformGroups[index] != null) {
                           rotateX = animation.transformGroups[index][0];
                           rotateY = animation.transformGroups[index][1];
                           rotateZ = animation.transformGroups[index][2];
                           translateX = animation.transformGroups[index][3] << 3;
                           translateY = animation.transformGroups[index][4] << 3;
                           translateZ = animation.transformGroups[index][5] << 3;
                        }

                        if(0 != translateX || 0 != translateY || translateZ != 0) {
                           meshes[index].translate(translateX, translateY, translateZ);
                        }

                        if(0 != rotateX || 0 != rotateY || rotateZ != 0) {
                           meshes[index].rotate(rotateX, rotateY, rotateZ);
                        }
                     }
                  }
               }

               // Passing meshes.length keeps the null gaps, so model parts stay at their slot
               // positions.
               model = renderer.createModel(new MeshData(meshes, meshes.length), buildFlags | 16384, TaskQueue.counter * -1318734145, 64, 850);

               for(int i = 0; i < 10; ++i) {
                  for(int j = 0; j < SceneHelper.tileColors[i].length; ++j) {
                     if(this.frames[i] < ShadeTable.shadeTable[i][j].length) {
                        model.recolor(SceneHelper.tileColors[i][j], ShadeTable.shadeTable[i][j][this.frames[i]]);
                     }
                  }
               }

               for(int i = 0; i < 10; ++i) {
                  for(int j = 0; j < LightTable.lightTable[i].length; ++j) {
                     if(this.variants[i] < BrightnessTable.brightnessTable[i][j].length) {
                        model.retexture(LightTable.lightTable[i][j], BrightnessTable.brightnessTable[i][j][this.variants[i]]);
                     }
                  }
               }

               // finalizeModel runs only here, after recolouring and retexturing, so the stored
               // model is already finalized when a fallback or cache hit reuses it.
               model.finalizeModel();
               // With store false, the model is built for this call only. Nothing enters
               // largeCache, cachedKey keeps the previous key, and the next call rebuilds.
               if(store) {
                  model.setKey(keyFlags);
                  synchronized(largeCache) {
                     largeCache.putOne(model, key);
                  }

                  // Recorded for the fallback path, written with the multiplier that pairs with
                  // the fallback's read.
                  this.cachedKey = key * -6112664595778803047L;
               }
            }
         }

         // The result is always a copy, so the per-call transforms below never change the cached
         // model.
         RenderModel copy = model.copy((byte)4, keyFlags, true);
         if(!hasHandlers && !hasAngles) {
            return copy;
         } else {
            Matrix43[] transforms = null;
            if(null != animation) {
               transforms = animation.getTransforms(6137413);
            }

            // Group i is selected by mask 1 << i. The animation transforms are applied with true
            // before the handlers and rotation, and again with false after them, which brackets
            // those steps.
            if(hasAngles && transforms != null) {
               for(int i = 0; i < angles.length; ++i) {
                  if(null != transforms[i]) {
                     copy.applyMatrix(transforms[i], 1 << i, true);
                  }
               }
            }

            int index = 0;

            // Handler i gets mask 1 << i: handler 0 gets 1 and handler 3 gets 8. A null entry
            // still moves the mask on, so later handlers keep their positions.
            for(int mask = 1; index < handlerCount; mask <<= 1) {
               if(handlers[index] != null) {
                  handlers[index].applyIndexed(copy, 0, mask, -185039420);
               }

               ++index;
            }

            if(hasAngles) {
               for(int i = 0; i < angles.length; ++i) {
                  if(angles[i] != -1) {
                     // The angle is taken relative to baseAngle and wrapped into 0 to 16383 by the
                     // mask. For example, angles[i] = 100 with baseAngle = 200 gives 16284. The
                     // rotation axis is y, given as (0, 1, 0).
                     int angle = angles[i] - baseAngle & 16383;
                     Matrix43 rotation = new Matrix43();
                     rotation.setRotation(0.0F, 1.0F, 0.0F, IntTrigTable.toRadians(angle));
                     copy.applyMatrix(rotation, 1 << i, false);
                  }
               }
            }

            if(hasAngles && null != transforms) {
               for(int i = 0; i < angles.length; ++i) {
                  if(transforms[i] != null) {
                     copy.applyMatrix(transforms[i], 1 << i, false);
                  }
               }
            }

            // When both primary and secondary are set they go to Camera.queueDrawPair together.
            // Otherwise whichever is present is applied directly to the copy.
            if(null != primary && null != secondary) {
               Camera.queueDrawPair(copy, primary, secondary, 2125568820);
            } else if(primary != null) {
               primary.apply(copy, 0, 1327655131);
            } else if(null != secondary) {
               secondary.apply(copy, 0, 370121564);
            }

            return copy;
         }
      }
   }

   /**
    * Sets one variant index and rehashes.
    */
   public void setVariant(int index, int variant) {
      this.variants[index] = variant;
      this.updateHash(2115691218);
   }

   /**
    * Same as setSlotMapped, with exceptions wrapped. A slot number outside 0 to 7 therefore
    * surfaces wrapped.
    */
   public void setSlotMappedChecked(int slot, int id, ScriptRunner kits, byte unused) {
      try {
         int mapped = SLOT_MAP[slot];
         Object kit = kits.lookup(id, 1793139292);
         if(kit == null) {
            return;
         }

         this.slots[mapped] = id | -2147483648;
         this.updateHash(2143966628);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "wf.n(" + ')');
      }
   }

   /**
    * Same effect as setFlipped.
    */
   public void setFlippedOnly(boolean flipped) {
      this.flipped = flipped;
      this.updateHash(2099278064);
   }

   /**
    * Calls clearAll on largeCache and then on smallCache, each under its own lock.
    */
   public static void purgeCaches() {
      synchronized(largeCache) {
         largeCache.clearAll(-1742847587);
      }

      synchronized(smallCache) {
         smallCache.clearAll(-1321248715);
      }
   }

   /**
    * Same behaviour as setSlotObject: -1 clears the slot, and a known id is tagged with bit 30 and
    * rehashed.
    */
   public void setSlotEntry(int slot, int id, AnimatedWidget objects) {
      if(-1 == id) {
         this.slots[slot] = 0;
      } else {
         Object definition = objects.lookup(id, -385502464);
         if(definition == null) {
            return;
         }

         this.slots[slot] = id | 1073741824;
         this.updateHash(2120784887);
      }

   }

   /**
    * Same as setVariant.
    */
   public void setVariantAt(int index, int variant) {
      this.variants[index] = variant;
      this.updateHash(2145537612);
   }

   /**
    * Same as takeLargeCacheSize.
    */
   public static int getLargeCacheCap() {
      synchronized(largeCache) {
         return largeCache.countActive(1809639686);
      }
   }

   /**
    * Follows buildAnimated step for step: redirect, override copy, key flags, readiness check with
    * fallback, slot-indexed mesh assembly, animation offsets, recolouring, optional store, and
    * per-call transforms on a copy.
    */
   public RenderModel buildAnimatedSecondary(Renderer renderer, int flags, StatusWidget animations, ScriptRunner kits, FlagWidget locTypes, AnimatedWidget objects, ResourceProvider resources, CacheTable cacheTable, ActionHandler3 primary, ActionHandler3 secondary, ActionHandler3[] handlers, int[] angles, int baseAngle, boolean store, BodyLayout itemSlots) {
      if(this.redirectId * 674438203 != -1) {
         LocType locType = (LocType)locTypes.lookup(this.redirectId * 674438203, 49170209);
         return locType.buildModelAlt(renderer, flags, animations, resources, cacheTable, primary, secondary, handlers, angles, baseAngle, (ActionHandler3[])null, (byte)-7);
      } else {
         int keyFlags = flags;
         long key = this.hashState * 5568320381081679909L;
         int[] slotIds = this.slots;
         boolean primaryOverride = false;
         boolean secondaryOverride = false;
         if(null != primary) {
            ObjectDefinition2 override = primary.getOverride(-831263822);
            if(null != override && (-1137918919 * override.specularity >= 0 || 661760407 * override.shadowFactor >= 0)) {
               // The copy is made once when either override field applies, so the primary and
               // secondary overrides both edit this same array.
               slotIds = new int[this.slots.length];

               int i;
               for(i = 0; i < slotIds.length; ++i) {
                  slotIds[i] = this.slots[i];
               }

               if(-1137918919 * override.specularity >= 0 && -635588361 * itemSlots.primarySlot != -1) {
                  primaryOverride = true;
                  if(override.specularity * -1137918919 == '\uffff') {
                     slotIds[-635588361 * itemSlots.primarySlot] = 0;

                     for(i = 0; i < itemSlots.primaryAffected.length; ++i) {
                        slotIds[itemSlots.primaryAffected[i]] = 0;
                     }

                     key ^= -4294967296L;
                  } else {
                     slotIds[-635588361 * itemSlots.primarySlot] = override.specularity * -1137918919 | 1073741824;

                     for(i = 0; i < itemSlots.primaryAffected.length; ++i) {
                        slotIds[itemSlots.primaryAffected[i]] = 0;
                     }

                     key ^= (long)slotIds[-635588361 * itemSlots.primarySlot] << 32;
                  }
               }

               if(661760407 * override.shadowFactor >= 0 && itemSlots.secondarySlot * 964526417 != -1) {
                  secondaryOverride = true;
                  if('\uffff' == 661760407 * override.shadowFactor) {
                     slotIds[964526417 * itemSlots.secondarySlot] = 0;

                     for(i = 0; i < itemSlots.secondaryAffected.length; ++i) {
                        slotIds[itemSlots.secondaryAffected[i]] = 0;
                     }

                     key ^= 4294967295L;
                  } else {
                     slotIds[itemSlots.secondarySlot * 964526417] = override.shadowFactor * 661760407 | 1073741824;

                     for(i = 0; i < itemSlots.secondaryAffected.length; ++i) {
                        slotIds[itemSlots.secondaryAffected[i]] = 0;
                     }

                     // XORs the tagged secondary id into the low 32 bits. For example, id 77 gives
                     // key ^= 1073741901.
                     key ^= (long)slotIds[964526417 * itemSlots.secondarySlot];
                  }
               }
            }
         }

         boolean hasHandlers = false;
         int handlerCount = handlers != null?handlers.length:0;

         for(int i = 0; i < handlerCount; ++i) {
            if(handlers[i] != null) {
               keyFlags |= handlers[i].getHash(817230320);
               hasHandlers = true;
            }
         }

         if(null != primary) {
            keyFlags |= primary.getHash(1102763690);
            hasHandlers = true;
         }

         if(secondary != null) {
            keyFlags |= secondary.getHash(899867129);
            hasHandlers = true;
         }

         boolean hasAngles = false;
         if(angles != null) {
            for(int i = 0; i < angles.length; ++i) {
               if(angles[i] != -1) {
                  keyFlags |= 32;
                  hasAngles = true;
               }
            }
         }

         RenderModel model;
         synchronized(largeCache) {
            model = (RenderModel)largeCache.takeValue(key);
         }

         IntObjectSorter animation = null;
         if(this.modelId * -2066333261 != -1) {
            animation = (IntObjectSorter)animations.lookup(-2066333261 * this.modelId, -1563498864);
         }

         // A cache hit skips readiness checks and assembly entirely. Only the copy and per-call
         // transforms below run.
         if(null == model || renderer.compareKeys(model.getKey(), keyFlags) != 0) {
            if(null != model) {
               keyFlags = renderer.merge(keyFlags, model.getKey());
            }

            int buildFlags = keyFlags;
            boolean missing = false;

            for(int index = 0; index < slotIds.length; ++index) {
               int slot = slotIds[index];
               ModelData part = null;
               boolean overridden = false;
               if(primaryOverride) {
                  if(index != -635588361 * itemSlots.primarySlot) {
                     for(int i = 0; i < itemSlots.primaryAffected.length; ++i) {
                        if(itemSlots.primaryAffected[i] == index) {
                           overridden = true;
                           break;
                        }
                     }
                  } else {
                     overridden = true;
                  }
               }

               if(secondaryOverride) {
                  if(index != 964526417 * itemSlots.secondarySlot) {
                     for(int i = 0; i < itemSlots.secondaryAffected.length; ++i) {
                        if(index == itemSlots.secondaryAffected[i]) {
                           overridden = true;
                           break;
                        }
                     }
                  } else {
                     overridden = true;
                  }
               }

               if((slot & 1073741824) != 0) {
                  if(!overridden && this.parts != null && this.parts[index] != null) {
                     part = this.parts[index];
                  }

                  ObjectDefinition definition = (ObjectDefinition)objects.lookup(slot & 1073741823, -1419588931);
                  if(!definition.areModelsLoaded(this.flipped, part, -1828652472)) {
                     missing = true;
                  }
               } else if((slot & -2147483648) != 0) {
                  CacheUtil kit = (CacheUtil)kits.lookup(slot & 1073741823, 648857637);
                  if(!kit.hasEnabled(-1968360966)) {
                     missing = true;
                  }
               }
            }

            if(missing) {
               // fall back to the last model that was stored, if it still fits
               if(this.cachedKey * -8198917926296401495L != -1L) {
                  synchronized(largeCache) {
                     model = (RenderModel)largeCache.takeValue(this.cachedKey * -8198917926296401495L);
                  }
               }

               if(model == null || renderer.compareKeys(model.getKey(), keyFlags) != 0) {
                  return null;
               }
            } else {
               // Meshes are kept at their slot indices so that animation rows line up with the
               // slots.
               MeshData[] meshes = new MeshData[slotIds.length];

               for(int index = 0; index < slotIds.length; ++index) {
                  int slot = slotIds[index];
                  ModelData part = null;
                  boolean overridden = 5 == index && primaryOverride || index == 3 && secondaryOverride;
                  if(0 != (slot & 1073741824)) {
                     if(!overridden && null != this.parts && null != this.parts[index]) {
                        part = this.parts[index];
                     }

                     MeshData mesh = ((ObjectDefinition)objects.lookup(slot & 1073741823, 2057022809)).getModelVariant(this.flipped, part, -935032143);
                     if(null != mesh) {
                        meshes[index] = mesh;
                     }
                  } else if(0 != (slot & -2147483648)) {
                     MeshData mesh = ((CacheUtil)kits.lookup(slot & 1073741823, -1858436630)).getMeshAlt((short)-17471);
                     if(mesh != null) {
                        meshes[index] = mesh;
                     }
                  }
               }

               if(animation != null && animation.transformGroups != null) {
                  for(int index = 0; index < animation.transformGroups.length; ++index) {
                     if(null != meshes[index]) {
                        int rotateX = 0;
                        int rotateY = 0;
                        int rotateZ = 0;
                        int translateX = 0;
                        int translateY = 0;
                        int translateZ = 0;
                        if(animation.transformGroups[index] != null) {
                           rotateX = animation.transformGroups[index][0];
                           rotateY = animation.transformGroups[index][1];
                           rotateZ = animation.transformGroups[index][2];
                           translateX = animation.transformGroups[index][3] << 3;
                           translateY = animation.transformGroups[index][4] << 3;
                           translateZ = animation.transformGroups[index][5] << 3;
                        }

                        if(0 != translateX || 0 != translateY || translateZ != 0) {
                           meshes[index].translate(translateX, translateY, translateZ);
                        }

                        if(0 != rotateX || 0 != rotateY || rotateZ != 0) {
                           meshes[index].rotate(rotateX, rotateY, rotateZ);
                        }
                     }
                  }
               }

               model = renderer.createModel(new MeshData(meshes, meshes.length), buildFlags | 16384, TaskQueue.counter * -1318734145, 64, 850);

               for(int i = 0; i < 10; ++i) {
                  for(int j = 0; j < SceneHelper.tileColors[i].length; ++j) {
                     if(this.frames[i] < ShadeTable.shadeTable[i][j].length) {
                        model.recolor(SceneHelper.tileColors[i][j], ShadeTable.shadeTable[i][j][this.frames[i]]);
                     }
                  }
               }

               for(int i = 0; i < 10; ++i) {
                  for(int j = 0; j < LightTable.lightTable[i].length; ++j) {
                     if(this.variants[i] < BrightnessTable.brightnessTable[i][j].length) {
                        model.retexture(LightTable.lightTable[i][j], BrightnessTable.brightnessTable[i][j][this.variants[i]]);
                     }
                  }
               }

               model.finalizeModel();
               if(store) {
                  model.setKey(keyFlags);
                  synchronized(largeCache) {
                     largeCache.putOne(model, key);
                  }

                  // Only a stored model updates the fallback key.
                  this.cachedKey = key * -6112664595778803047L;
               }
            }
         }

         RenderModel copy = model.copy((byte)4, keyFlags, true);
         if(!hasHandlers && !hasAngles) {
            return copy;
         } else {
            Matrix43[] transforms = null;
            if(null != animation) {
               transforms = animation.getTransforms(-11065948);
            }

            if(hasAngles && transforms != null) {
               for(int i = 0; i < angles.length; ++i) {
                  if(null != transforms[i]) {
                     copy.applyMatrix(transforms[i], 1 << i, true);
                  }
               }
            }

            int index = 0;

            // Handler masks double per index: 1, 2, 4, and so on.
            for(int mask = 1; index < handlerCount; mask <<= 1) {
               if(handlers[index] != null) {
                  handlers[index].applyIndexed(copy, 0, mask, -35767614);
               }

               ++index;
            }

            if(hasAngles) {
               for(int i = 0; i < angles.length; ++i) {
                  if(angles[i] != -1) {
                     // For example, angles[i] = 0 with baseAngle = 1 gives -1 & 16383 = 16383.
                     int angle = angles[i] - baseAngle & 16383;
                     Matrix43 rotation = new Matrix43();
                     rotation.setRotation(0.0F, 1.0F, 0.0F, IntTrigTable.toRadians(angle));
                     copy.applyMatrix(rotation, 1 << i, false);
                  }
               }
            }

            if(hasAngles && null != transforms) {
               for(int i = 0; i < angles.length; ++i) {
                  if(transforms[i] != null) {
                     copy.applyMatrix(transforms[i], 1 << i, false);
                  }
               }
            }

            // A pair goes to the camera queue, and a single handler is applied directly.
            if(null != primary && null != secondary) {
               Camera.queueDrawPair(copy, primary, secondary, 1210778332);
            } else if(primary != null) {
               primary.apply(copy, 0, 1475703855);
            } else if(null != secondary) {
               secondary.apply(copy, 0, -1281348464);
            }

            return copy;
         }
      }
   }

   /**
    * Same steps as buildAnimated, with any RuntimeException rethrown wrapped with a tag.
    */
   public RenderModel buildAnimatedGuarded(Renderer renderer, int flags, StatusWidget animations, ScriptRunner kits, FlagWidget locTypes, AnimatedWidget objects, ResourceProvider resources, CacheTable cacheTable, ActionHandler3 primary, ActionHandler3 secondary, ActionHandler3[] handlers, int[] angles, int baseAngle, boolean store, BodyLayout itemSlots, int unused) {
      try {
         if(this.redirectId * 674438203 != -1) {
            LocType locType = (LocType)locTypes.lookup(this.redirectId * 674438203, 1163844738);
            return locType.buildModelAlt(renderer, flags, animations, resources, cacheTable, primary, secondary, handlers, angles, baseAngle, (ActionHandler3[])null, (byte)-104);
         } else {
            int keyFlags = flags;
            long key = this.hashState * 5568320381081679909L;
            int[] slotIds = this.slots;
            boolean primaryOverride = false;
            boolean secondaryOverride = false;
            if(null != primary) {
               ObjectDefinition2 override = primary.getOverride(1464073726);
               if(null != override && (-1137918919 * override.specularity >= 0 || 661760407 * override.shadowFactor >= 0)) {
                  // The override path works on a copy so this.slots and hashState are untouched.
                  slotIds = new int[this.slots.length];

                  int i;
                  for(i = 0; i < slotIds.length; ++i) {
                     slotIds[i] = this.slots[i];
                  }

                  if(-1137918919 * override.specularity >= 0 && -635588361 * itemSlots.primarySlot != -1) {
                     primaryOverride = true;
                     if(override.specularity * -1137918919 == '\uffff') {
                        slotIds[-635588361 * itemSlots.primarySlot] = 0;

                        for(i = 0; i < itemSlots.primaryAffected.length; ++i) {
                           slotIds[itemSlots.primaryAffected[i]] = 0;
                        }

                        // The high 32 bits are flipped when the primary override empties its slot.
                        key ^= -4294967296L;
                     } else {
                        slotIds[-635588361 * itemSlots.primarySlot] = override.specularity * -1137918919 | 1073741824;

                        for(i = 0; i < itemSlots.primaryAffected.length; ++i) {
                           slotIds[itemSlots.primaryAffected[i]] = 0;
                        }

                        key ^= (long)slotIds[-635588361 * itemSlots.primarySlot] << 32;
                     }
                  }

                  if(661760407 * override.shadowFactor >= 0 && itemSlots.secondarySlot * 964526417 != -1) {
                     secondaryOverride = true;
                     if('\uffff' == 661760407 * override.shadowFactor) {
                        slotIds[964526417 * itemSlots.secondarySlot] = 0;

                        for(i = 0; i < itemSlots.secondaryAffected.length; ++i) {
                           slotIds[itemSlots.secondaryAffected[i]] = 0;
                        }

                        // 4294967295L is 0xFFFFFFFF, so only the low 32 bits flip.
                        key ^= 4294967295L;
                     } else {
                        slotIds[itemSlots.secondarySlot * 964526417] = override.shadowFactor * 661760407 | 1073741824;

                        for(i = 0; i < itemSlots.secondaryAffected.length; ++i) {
                           slotIds[itemSlots.secondaryAffected[i]] = 0;
                        }

                        key ^= (long)slotIds[964526417 * itemSlots.secondarySlot];
                     }
                  }
               }
            }

            boolean hasHandlers = false;
            int handlerCount = handlers != null?handlers.length:0;

            for(int i = 0; i < handlerCount; ++i) {
               if(handlers[i] != null) {
                  keyFlags |= handlers[i].getHash(553074945);
                  hasHandlers = true;
               }
            }

            if(null != primary) {
               keyFlags |= primary.getHash(2103200080);
               hasHandlers = true;
            }

            if(secondary != null) {
               keyFlags |= secondary.getHash(998571271);
               hasHandlers = true;
            }

            boolean hasAngles = false;
            if(angles != null) {
               for(int i = 0; i < angles.length; ++i) {
                  if(angles[i] != -1) {
                     // Any single angle that is not -1 sets bit 32 and turns on the rotation pass.
                     keyFlags |= 32;
                     hasAngles = true;
                  }
               }
            }

            RenderModel model;
            synchronized(largeCache) {
               model = (RenderModel)largeCache.takeValue(key);
            }

            IntObjectSorter animation = null;
            if(this.modelId * -2066333261 != -1) {
               animation = (IntObjectSorter)animations.lookup(-2066333261 * this.modelId, 265589100);
            }

            // The flags test decides reuse. A merged key lets one stored model serve both flag
            // sets.
            if(null == model || renderer.compareKeys(model.getKey(), keyFlags) != 0) {
               if(null != model) {
                  keyFlags = renderer.merge(keyFlags, model.getKey());
               }

               int buildFlags = keyFlags;
               boolean missing = false;

               for(int index = 0; index < slotIds.length; ++index) {
                  int slot = slotIds[index];
                  ModelData part = null;
                  boolean overridden = false;
                  if(primaryOverride) {
                     if(index != -635588361 * itemSlots.primarySlot) {
                        for(int i = 0; i < itemSlots.primaryAffected.length; ++i) {
                           if(itemSlots.primaryAffected[i] == index) {
                              overridden = true;
                              break;
                           }
                        }
                     } else {
                        overridden = true;
                     }
                  }

                  if(secondaryOverride) {
                     if(index != 964526417 * itemSlots.secondarySlot) {
                        for(int i = 0; i < itemSlots.secondaryAffected.length; ++i) {
                           if(index == itemSlots.secondaryAffected[i]) {
                              overridden = true;
                              break;
                           }
                        }
                     } else {
                        overridden = true;
                     }
                  }

                  if((slot & 1073741824) != 0) {
                     if(!overridden && this.parts != null && this.parts[index] != null) {
                        part = this.parts[index];
                     }

                     ObjectDefinition definition = (ObjectDefinition)objects.lookup(slot & 1073741823, 1432540520);
                     if(!definition.areModelsLoaded(this.flipped, part, -1828652472)) {
                        missing = true;
                     }
                  } else if((slot & -2147483648) != 0) {
                     CacheUtil kit = (CacheUtil)kits.lookup(slot & 1073741823, 783282822);
                     if(!kit.hasEnabled(-1970957856)) {
                        missing = true;
                     }
                  }
               }

               if(missing) {
                  // fall back to the last model that was stored, if it still fits
                  if(this.cachedKey * -8198917926296401495L != -1L) {
                     synchronized(largeCache) {
                        model = (RenderModel)largeCache.takeValue(this.cachedKey * -8198917926296401495L);
                     }
                  }

                  // With no compatible fallback the call returns null and stores nothing.
                  if(model == null || renderer.compareKeys(model.getKey(), keyFlags) != 0) {
                     return null;
                  }
               } else {
                  MeshData[] meshes = new MeshData[slotIds.length];

                  for(int index = 0; index < slotIds.length; ++index) {
                     int slot = slotIds[index];
                     ModelData part = null;
                     boolean overridden = 5 == index && primaryOverride || index == 3 && secondaryOverride;
                     if(0 != (slot & 1073741824)) {
                        if(!overridden && null != this.parts && null != this.parts[index]) {
                           part = this.parts[index];
                        }

                        MeshData mesh = ((ObjectDefinition)objects.lookup(slot & 1073741823, 2117970282)).getModelVariant(this.flipped, part, -935032143);
                        if(null != mesh) {
                           meshes[index] = mesh;
                        }
                     } else if(0 != (slot & -2147483648)) {
                        MeshData mesh = ((CacheUtil)kits.lookup(slot & 1073741823, -1639895580)).getMeshAlt((short)15);
                        if(mesh != null) {
                           meshes[index] = mesh;
                        }
                     }
                  }

                  // Rows are read by slot index. A null row leaves all six values at 0, so that
                  // mesh is neither moved nor rotated.
                  if(animation != null && animation.transformGroups != null) {
                     for(int index = 0; index < animation.transformGroups.length; ++index) {
                        if(null != meshes[index]) {
                           int rotateX = 0;
                           int rotateY = 0;
                           int rotateZ = 0;
                           int translateX = 0;
                           int translateY = 0;
                           int translateZ = 0;
                           if(animation.transformGroups[index] != null) {
                              rotateX = animation.transformGroups[index][0];
                              rotateY = animation.transformGroups[index][1];
                              rotateZ = animation.transformGroups[index][2];
                              translateX = animation.transformGroups[index][3] << 3;
                              translateY = animation.transformGroups[index][4] << 3;
                              translateZ = animation.transformGroups[index][5] << 3;
                           }

                           if(0 != translateX || 0 != translateY || translateZ != 0) {
                              meshes[index].translate(translateX, translateY, translateZ);
                           }

                           if(0 != rotateX || 0 != rotateY || rotateZ != 0) {
                              meshes[index].rotate(rotateX, rotateY, rotateZ);
                           }
                        }
                     }
                  }

                  model = renderer.createModel(new MeshData(meshes, meshes.length), buildFlags | 16384, TaskQueue.counter * -1318734145, 64, 850);

                  for(int i = 0; i < 10; ++i) {
                     for(int j = 0; j < SceneHelper.tileColors[i].length; ++j) {
                        if(this.frames[i] < ShadeTable.shadeTable[i][j].length) {
                           model.recolor(SceneHelper.tileColors[i][j], ShadeTable.shadeTable[i][j][this.frames[i]]);
                        }
                     }
                  }

                  for(int i = 0; i < 10; ++i) {
                     for(int j = 0; j < LightTable.lightTable[i].length; ++j) {
                        if(this.variants[i] < BrightnessTable.brightnessTable[i][j].length) {
                           model.retexture(LightTable.lightTable[i][j], BrightnessTable.brightnessTable[i][j][this.variants[i]]);
                        }
                     }
                  }

                  model.finalizeModel();
                  // The store flag decides both the cache write and the cachedKey update.
                  if(store) {
                     model.setKey(keyFlags);
                     synchronized(largeCache) {
                        largeCache.putOne(model, key);
                     }

                     this.cachedKey = key * -6112664595778803047L;
                  }
               }
            }

            // The copy is made from either the cache hit, the fallback or the new model.
            RenderModel copy = model.copy((byte)4, keyFlags, true);
            if(!hasHandlers && !hasAngles) {
               return copy;
            } else {
               Matrix43[] transforms = null;
               if(null != animation) {
                  transforms = animation.getTransforms(382624735);
               }

               if(hasAngles && transforms != null) {
                  for(int i = 0; i < angles.length; ++i) {
                     if(null != transforms[i]) {
                        copy.applyMatrix(transforms[i], 1 << i, true);
                     }
                  }
               }

               int index = 0;

               // Null handler entries still consume a mask bit.
               for(int mask = 1; index < handlerCount; mask <<= 1) {
                  if(handlers[index] != null) {
                     handlers[index].applyIndexed(copy, 0, mask, -1041765858);
                  }

                  ++index;
               }

               if(hasAngles) {
                  for(int i = 0; i < angles.length; ++i) {
                     if(angles[i] != -1) {
                        // For example, angles[i] = 8192 with baseAngle = 0 stays 8192.
                        int angle = angles[i] - baseAngle & 16383;
                        Matrix43 rotation = new Matrix43();
                        rotation.setRotation(0.0F, 1.0F, 0.0F, IntTrigTable.toRadians(angle));
                        copy.applyMatrix(rotation, 1 << i, false);
                     }
                  }
               }

               if(hasAngles && null != transforms) {
                  for(int i = 0; i < angles.length; ++i) {
                     if(transforms[i] != null) {
                        copy.applyMatrix(transforms[i], 1 << i, false);
                     }
                  }
               }

               if(null != primary && null != secondary) {
                  Camera.queueDrawPair(copy, primary, secondary, 1375190342);
               } else if(primary != null) {
                  primary.apply(copy, 0, -1277641294);
               } else if(null != secondary) {
                  secondary.apply(copy, 0, -748094477);
               }

               return copy;
            }
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "wf.d(" + ')');
      }
   }

   /**
    * Same as buildModel without exception wrapping. It builds a static model from the secondary
    * object models and kit meshes and stores it in smallCache under the hash key.
    */
   public RenderModel buildModelVariant(Renderer renderer, int flags, ScriptRunner kits, FlagWidget locTypes, AnimatedWidget objects, ResourceProvider resources, CacheTable cacheTable, ActionHandler3 handler) {
      if(-1 != 674438203 * this.redirectId) {
         LocType locType = (LocType)locTypes.lookup(this.redirectId * 674438203, -1668901538);
         return locType.buildModel(renderer, flags, resources, cacheTable, handler, (ActionHandler3[])null, 489646236);
      } else {
         int keyFlags = flags;
         if(null != handler) {
            keyFlags = flags | handler.getHash(1203086714);
         }

         RenderModel model;
         synchronized(smallCache) {
            model = (RenderModel)smallCache.takeValue(5568320381081679909L * this.hashState);
         }

         if(null == model || renderer.compareKeys(model.getKey(), keyFlags) != 0) {
            if(null != model) {
               keyFlags = renderer.merge(keyFlags, model.getKey());
            }

            int buildFlags = keyFlags;
            boolean missing = false;

            // The readiness pass covers every slot before any mesh is built. One unloaded slot
            // makes the whole call return null.
            for(int index = 0; index < this.slots.length; ++index) {
               int slot = this.slots[index];
               ModelData part = null;
               if((slot & 1073741824) != 0) {
                  if(null != this.parts && this.parts[index] != null) {
                     part = this.parts[index];
                  }

                  ObjectDefinition definition = (ObjectDefinition)objects.lookup(slot & 1073741823, 564876970);
                  if(!definition.areSecondaryModelsLoaded(this.flipped, part, (byte)116)) {
                     missing = true;
                  }
               } else if((slot & -2147483648) != 0) {
                  CacheUtil kit = (CacheUtil)kits.lookup(slot & 1073741823, -1158224266);
                  if(!kit.isLoaded((byte)8)) {
                     missing = true;
                  }
               }
            }

            if(missing) {
               return null;
            }

            // Packed as in buildModel: count grows only for non-null meshes.
            MeshData[] meshes = new MeshData[this.slots.length];
            int count = 0;

            for(int index = 0; index < this.slots.length; ++index) {
               int slot = this.slots[index];
               ModelData part = null;
               MeshData mesh;
               if(0 != (slot & 1073741824)) {
                  if(null != this.parts && null != this.parts[index]) {
                     part = this.parts[index];
                  }

                  mesh = ((ObjectDefinition)objects.lookup(slot & 1073741823, 2059575588)).getSecondaryModel(this.flipped, part, (byte)23);
                  if(null != mesh) {
                     meshes[count++] = mesh;
                  }
               } else if((slot & -2147483648) != 0) {
                  mesh = ((CacheUtil)kits.lookup(slot & 1073741823, -137237312)).getMesh((byte)48);
                  if(null != mesh) {
                     meshes[count++] = mesh;
                  }
               }
            }

            // Built with bit 16384 added. The stored key below omits it.
            model = renderer.createModel(new MeshData(meshes, count), buildFlags | 16384, -1318734145 * TaskQueue.counter, 64, 768);
            for(int i = 0; i < 10; ++i) {
               for(int j = 0; j < SceneHelper.tileColors[i].length; ++j) {
                  if(this.frames[i] < ShadeTable.shadeTable[i][j].length) {
                     model.recolor(SceneHelper.tileColors[i][j], ShadeTable.shadeTable[i][j][this.frames[i]]);
                  }
               }
            }

            for(int i = 0; i < 10; ++i) {
               for(int j = 0; j < LightTable.lightTable[i].length; ++j) {
                  if(this.variants[i] < BrightnessTable.brightnessTable[i][j].length) {
                     model.retexture(LightTable.lightTable[i][j], BrightnessTable.brightnessTable[i][j][this.variants[i]]);
                  }
               }
            }

            model.setKey(keyFlags);
            synchronized(smallCache) {
               smallCache.putOne(model, 5568320381081679909L * this.hashState);
            }
         }

         // Only the handler path works on a copy.
         if(null == handler) {
            return model;
         } else {
            RenderModel copy = model.copy((byte)4, keyFlags, true);
            handler.apply(copy, 0, -779136304);
            return copy;
         }
      }
   }

   /**
    * Same as buildThreePartModel without exception wrapping.
    */
   public RenderModel buildThreePartModelSmall(Renderer renderer, int flags, ScriptRunner kits, LocWidget locs, ActionHandler3 handler, int firstKit, int secondKit, int thirdKit) {
      int keyFlags = flags;
      if(null != handler) {
         keyFlags = flags | handler.getHash(1475435424);
      }

      // A negative firstKit sign-extends when widened and sets every high bit of the key. For
      // example, -1 makes the whole key -1 whatever the other ids are.
      long key = (long)thirdKit << 32 | secondKit << 16 | firstKit;
      RenderModel model;
      synchronized(smallCache) {
         model = (RenderModel)smallCache.takeValue(key);
      }

      if(null == model || renderer.compareKeys(model.getKey(), keyFlags) != 0) {
         if(model != null) {
            keyFlags = renderer.merge(keyFlags, model.getKey());
         }

         int buildFlags = keyFlags;
         MeshData[] meshes = new MeshData[3];
         int count = 0;
         // The three kits are checked in order. The first one not loaded ends the call with null.
         if(!((CacheUtil)kits.lookup(firstKit, -929760210)).isLoaded((byte)-10) || !((CacheUtil)kits.lookup(secondKit, -2066069988)).isLoaded((byte)-2) || !((CacheUtil)kits.lookup(thirdKit, -1116862993)).isLoaded((byte)-91)) {
            return null;
         }

         MeshData first = ((CacheUtil)kits.lookup(firstKit, 1782536649)).getMesh((byte)95);
         if(first != null) {
            meshes[count++] = first;
         }

         MeshData second = ((CacheUtil)kits.lookup(secondKit, 620074422)).getMesh((byte)-16);
         if(null != second) {
            meshes[count++] = second;
         }

         MeshData third = ((CacheUtil)kits.lookup(thirdKit, 589263159)).getMesh((byte)66);
         if(null != third) {
            meshes[count++] = third;
         }

         // Recolouring uses this instance's frames and variants, which the kit-only key does not
         // cover.
         model = renderer.createModel(new MeshData(meshes, count), buildFlags | 16384, -1318734145 * TaskQueue.counter, 64, 768);
         for(int i = 0; i < 10; ++i) {
            for(int j = 0; j < SceneHelper.tileColors[i].length; ++j) {
               if(this.frames[i] < ShadeTable.shadeTable[i][j].length) {
                  model.recolor(SceneHelper.tileColors[i][j], ShadeTable.shadeTable[i][j][this.frames[i]]);
               }
            }
         }

         for(int i = 0; i < 10; ++i) {
            for(int j = 0; j < LightTable.lightTable[i].length; ++j) {
               if(this.variants[i] < BrightnessTable.brightnessTable[i][j].length) {
                  model.retexture(LightTable.lightTable[i][j], BrightnessTable.brightnessTable[i][j][this.variants[i]]);
               }
            }
         }

         model.setKey(keyFlags);
         synchronized(smallCache) {
            smallCache.putOne(model, key);
         }
      }

      if(handler == null) {
         return model;
      } else {
         RenderModel copy = model.copy((byte)4, keyFlags, true);
         handler.apply(copy, 0, -1122350117);
         return copy;
      }
   }

   /**
    * Same behaviour as setSlotObject.
    */
   public void setSlotDefinition(int slot, int id, AnimatedWidget objects) {
      if(-1 == id) {
         this.slots[slot] = 0;
      } else {
         Object definition = objects.lookup(id, -296241305);
         if(definition == null) {
            return;
         }

         this.slots[slot] = id | 1073741824;
         this.updateHash(2105041759);
      }

   }

   /**
    * Same as takeLargeCacheSize.
    */
   public static int getLargeCacheCount() {
      synchronized(largeCache) {
         return largeCache.countActive(-782210430);
      }
   }

   /**
    * Same as setSlotObject, with exceptions wrapped.
    */
   public void setSlotObjectChecked(int slot, int id, AnimatedWidget objects, int unused) {
      try {
         if(-1 == id) {
            this.slots[slot] = 0;
         } else {
            Object definition = objects.lookup(id, -1361751346);
            if(definition == null) {
               return;
            }

            this.slots[slot] = id | 1073741824;
            this.updateHash(2094847763);
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "wf.b(" + ')');
      }
   }

   /**
    * Writes TaskQueue.counter with the multiplier that pairs with the builders' read, then empties
    * both caches. Models built with the old counter are dropped, so every later createModel call
    * receives the new value.
    */
   public static void setVersionFlush(int counter) {
      TaskQueue.counter = -1961313985 * counter;
      synchronized(smallCache) {
         smallCache.clearAll(-957718462);
      }

      synchronized(largeCache) {
         largeCache.clearAll(-1174100721);
      }

   }

   /**
    * Clears both caches, large first; each lock is held on its own.
    */
   public static void flushCaches() {
      synchronized(largeCache) {
         largeCache.clearAll(-1935560530);
      }

      synchronized(smallCache) {
         smallCache.clearAll(-1728808127);
      }
   }

   /**
    * Same as flushCaches.
    */
   public static void emptyCaches() {
      synchronized(largeCache) {
         largeCache.clearAll(-1042527337);
      }

      synchronized(smallCache) {
         smallCache.clearAll(-1937056764);
      }
   }

   /**
    * Same as flushCaches.
    */
   public static void purgeCachesAlt() {
      synchronized(largeCache) {
         largeCache.clearAll(-1175444234);
      }

      synchronized(smallCache) {
         smallCache.clearAll(-1043433233);
      }
   }

   /**
    * Writes slots, not frames. It behaves exactly like setSlotMapped, storing the kit id tagged
    * with bit 31 at SLOT_MAP[slot].
    */
   public void setFrameMapped(int slot, int id, ScriptRunner kits) {
      int mapped = SLOT_MAP[slot];
      Object kit = kits.lookup(id, 1915162080);
      if(kit == null) {
         return;
      }

      this.slots[mapped] = id | -2147483648;
      this.updateHash(2121665320);
   }

   /**
    * Calls takeFirst(size) on largeCache and then on smallCache, each under its own lock.
    */
   public static void resizeCaches(int size) {
      synchronized(largeCache) {
         largeCache.takeFirst(size, -1295641571);
      }

      synchronized(smallCache) {
         smallCache.takeFirst(size, -1692838108);
      }
   }

   /**
    * Same as resizeCaches.
    */
   public static void reserveCaches(int size) {
      synchronized(largeCache) {
         largeCache.takeFirst(size, -766727823);
      }

      synchronized(smallCache) {
         smallCache.takeFirst(size, -807546753);
      }
   }

   /**
    * Same behaviour as setSlotObject.
    */
   public void setSlotValue(int slot, int id, AnimatedWidget objects) {
      if(-1 == id) {
         this.slots[slot] = 0;
      } else {
         Object definition = objects.lookup(id, -333466771);
         if(definition == null) {
            return;
         }

         this.slots[slot] = id | 1073741824;
         this.updateHash(2121761601);
      }

   }

   /**
    * Takes an id and an index from the int stack, looks the id up on ScreenMode.renderer, and
    * writes values[index] of the result back onto the stack. The stack pointer is kept multiplied,
    * so every change to it has to go through the same pair of multipliers used here.
    */
   static final void stackArrayLookup(ScriptContext2 context, int unused) {
      try {
         context.intSp -= -1816921966;
         int id = context.intStack[context.intSp * 717927929];
         int index = context.intStack[1 + context.intSp * 717927929];
         // An index outside values throws, and the exception comes out wrapped.
         int value = ScreenMode.renderer.lookup(id, -438432000).values[index];
         context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = value;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "wf.afi(" + ')');
      }
   }

   static final void pushSceneValue(ScriptContext2 context, int unused) {
      try {
         // Pushes the value from ScriptOps7.sharedState.settings onto the int stack, raising the
         // stack pointer first.
         context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.settings.getValue((byte)-64);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "wf.apn(" + ')');
      }
   }

   static void enableClientFlags(int unused) {
      try {
         // Sets the first 102 entries of client.flags to true; any entries beyond them are
         // untouched.
         for(int i = 0; i < 102; ++i) {
            client.flags[i] = true;
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "wf.lk(" + ')');
      }
   }

   /**
    * Removes the first friend whose name matches, then sends one request naming the removed
    * friend. A null name, or a name that sanitizes to null, returns without doing anything.
    */
   public static final void removeFriend(String name, int unused) {
      try {
         if(null == name) {
            return;
         }

         String sanitized = ComponentData.sanitizeText(name, NodeList2.sharedCache, (byte)-22);
         if(sanitized == null) {
            return;
         }

         for(int index = 0; index < -1314218023 * client.friendCount; ++index) {
            String friendName = client.friends[index].name;
            // Each friend is matched on the raw and sanitized forms of both the given name and the
            // stored name.
            if(SceneState2.matchesKey(name, sanitized, friendName, ComponentData.sanitizeText(friendName, NodeList2.sharedCache, (byte)-23), (byte)70)) {
               // Only the first match is removed. The loop then shifts later entries left by one,
               // and the entry past the new count is never read again.
               client.friendCount -= 600961129;

               for(int i = index; i < -1314218023 * client.friendCount; ++i) {
                  client.friends[i] = client.friends[1 + i];
               }

               // Stamps the friend list with the current game tick after it changes.
               client.friendListTick = client.gameTick * -943047031;
               BufferedStreamWriter writer = ModelData3.getActiveWorld((byte)125);
               PooledRequest request = PooledRequest.createWithCache(Category2.kind41, writer.sink, -2012397066);
               // The request carries a length byte from ScriptOps.lengthPlusOne, then the
               // unsanitized name as a C string.
               request.nodeCache.writeByte(ScriptOps.lengthPlusOne(name, -523841808), (byte)-19);
               request.nodeCache.writeCStringChecked(name, -1936289654);
               writer.transferNode(request, 1399081357);
               break;
            }
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "wf.ms(" + ')');
      }
   }

   /**
    * Scales the low 7 bits of color by factor / 128 and keeps bits 7 to 15. For example, color
    * 4660 has low bits 52; with factor 64 they become 52 * 64 >> 7 = 26, so the result is 4608 +
    * 26 = 4634.
    */
   public static int scaleBrightness(int color, int factor, byte unused) {
      try {
         int lightness = (color & 127) * factor >> 7;
         // The scaled value is clamped to 2 to 126, so factor 0 still gives 2 and a large factor
         // gives at most 126.
         if(lightness < 2) {
            lightness = 2;
         } else if(lightness > 126) {
            lightness = 126;
         }

         // Masking with 0xff80 keeps bits 7 to 15 and drops anything above bit 15.
         return (color & '\uff80') + lightness;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "wf.b(" + ')');
      }
   }

   /**
    * Copies a width by height rectangle between two row-major buffers that may have different
    * widths. It copies ints, floats or both, depending on which source array is null.
    */
   static void copyRegion(int srcWidth, int dstWidth, int[] srcInts, int[] dstInts, float[] srcFloats, float[] dstFloats, int srcX, int srcY, int dstX, int dstY, int width, int height, int unused) {
      try {
         int srcIndex = srcY * srcWidth + srcX;
         int dstIndex = dstWidth * dstY + dstX;
         // Skips the rest of a row. For example, srcWidth 100 with width 20 moves 80 entries
         // forward after each row, and srcX 10 with srcY 2 starts at index 210.
         int srcStep = srcWidth - width;
         int dstStep = dstWidth - width;
         int rowEnd;
         // A null srcInts copies floats only. A null srcFloats copies ints only. When neither is
         // null, both are copied with the same indices.
         if(srcInts == null) {
            for(int row = 0; row < height; ++row) {
               rowEnd = srcIndex + width;

               while(srcIndex < rowEnd) {
                  dstFloats[dstIndex++] = srcFloats[srcIndex++];
               }

               srcIndex += srcStep;
               dstIndex += dstStep;
            }
         } else if(null == srcFloats) {
            for(int row = 0; row < height; ++row) {
               rowEnd = width + srcIndex;

               while(srcIndex < rowEnd) {
                  dstInts[dstIndex++] = srcInts[srcIndex++];
               }

               srcIndex += srcStep;
               dstIndex += dstStep;
            }
         } else {
            for(int row = 0; row < height; ++row) {
               rowEnd = srcIndex + width;

               while(srcIndex < rowEnd) {
                  dstInts[dstIndex] = srcInts[srcIndex];
                  dstFloats[dstIndex++] = srcFloats[srcIndex++];
               }

               srcIndex += srcStep;
               dstIndex += dstStep;
            }
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "wf.al(" + ')');
      }
   }

   /** buildModel and buildThreePartModel as SceneObjectDef's component models call them. */
   public RenderModel build(Renderer renderer, int flags, ScriptRunner kits, FlagWidget locTypes, AnimatedWidget objects, ResourceProvider resources, CacheTable cacheTable, ActionHandler3 handler, int unused) {
      // Forwards to buildModel unchanged.
      return this.buildModel(renderer, flags, kits, locTypes, objects, resources, cacheTable, handler, unused);
   }

   public RenderModel buildAttached(Renderer renderer, int flags, ScriptRunner kits, LocWidget locs, ActionHandler3 handler, int firstKit, int secondKit, int thirdKit, byte unused) {
      // Forwards to buildThreePartModel unchanged.
      return this.buildThreePartModel(renderer, flags, kits, locs, handler, firstKit, secondKit, thirdKit, unused);
   }

   // Masks.notifyWidgetSlot's name for setSlotMappedChecked (same (slot, id, kits, byte) shape).
   public void setSlot(int slot, int id, ScriptRunner kits, byte unused) { this.setSlotMappedChecked(slot, id, kits, unused); }
   // Script op 1160 (ClientLoop.applyAnimatorParam: popped index and value, straight into the local player's
   // appearance) under this name: one of the two uncalled (index, value, dummy) setters, the colour one (inference: the
   // texture twin setVariantChecked has the same shape and nothing tells them apart).
   public void apply(int index, int value, int dummy) { this.setFrameChecked(index, value, dummy); }
}
