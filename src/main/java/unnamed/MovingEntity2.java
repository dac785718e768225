/*
 * Base for world objects that cache the tiles they cover and answer tile checks from their
 * transform's position. The cache fills lazily: when dirty is set, the next routes call converts
 * the position to tile coordinates, refills the tiles through fillRoutes, clears dirty and copies
 * the cached entries out. The pass checks and open checks read shared GameUtil tables at the same
 * tile. The pass checks go through reachability on this object's plane, and the open checks go
 * through the visibility grid shifted into a local window. writeAvailability is a separate script
 * helper.
 */
package unnamed;

public abstract class MovingEntity2 extends BaseEntity {

   public short flags;
   // number of cached tiles, stored scaled; the real value is tileCount * -1804752975
   int tileCount;
   /**
    * Fixed at four entries; fillRoutes writes into it and tileCount says how many are valid.
    */
   Tween[] tileBuffer;


   /**
    * The cache starts empty with tileCount zero, and the position is set last from x, y and z.
    */
   MovingEntity2(ObjectCache world, int x, int y, int z, int level, int plane, int flags) {
      super(world);

      try {
         this.tileCount = 0;
         this.tileBuffer = new Tween[4];
         // The narrowing casts keep only the low bits: a level of 300 becomes 44, and flags above
         // 32767 turn negative.
         this.renderLevel = (byte) level;
         this.plane = (byte)plane;
         this.flags = (short)flags;
         this.setPosition(new Coordinates(x, y, z));

         for(int i = 0; i < 4; ++i) {
            this.tileBuffer[i] = null;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arq.<init>(" + ')');
      }
   }

   @Override
   int copyRoutes(Tween[] tiles, int dummy) {

      try {
         // Recomputes only when dirty; otherwise the tiles from the last fill are reused, so a
         // move must set dirty for this to see it.
         if(this.dirty) {
            Coordinates position = this.getTransform().position;
            // Shifting world x and z right turns them into tile coordinates before fillRoutes fills
            // tileBuffer. Its result is stored scaled in tileCount.
            this.tileCount = this.fillRoutes((int)position.x >> -1532596617 * GameUtil.MAX_INDEX, (int)position.z >> GameUtil.MAX_INDEX * -1532596617, this.tileBuffer, 303539092) * -170245807;
            this.dirty = false;
         }

         // Copies tileCount entries into the caller's array, which must be at least that long or
         // the copy throws ArrayIndexOutOfBoundsException, which is then wrapped.
         for(int i = 0; i < this.tileCount * -1804752975; ++i) {
            tiles[i] = this.tileBuffer[i];
         }

         return this.tileCount * -1804752975;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arq.gw(" + ')');
      }
   }

   @Override
   int getRoutes(Tween[] tiles) {
      // Same lazy refill and copy as copyRoutes, without the ErrorWrapper wrapping.
      if(this.dirty) {
         Coordinates position = this.getTransform().position;
         this.tileCount = this.fillRoutes((int)position.x >> -1532596617 * GameUtil.MAX_INDEX, (int)position.z >> GameUtil.MAX_INDEX * -1532596617, this.tileBuffer, 303539092) * -170245807;
         this.dirty = false;
      }

      for(int i = 0; i < this.tileCount * -1804752975; ++i) {
         tiles[i] = this.tileBuffer[i];
      }

      return this.tileCount * -1804752975;
   }

   @Override
   boolean canEnter(Renderer screenBuffer) {
      Coordinates position = this.getTransform().position;
      // Converts world x and z to tile units with the same shift as the route fill, then asks
      // reachability about this object's plane.
      return GameUtil.reachability.canPass(this.plane, (int)position.x >> -1532596617 * GameUtil.MAX_INDEX, (int)position.z >> GameUtil.MAX_INDEX * -1532596617);
   }

   @Override
   boolean isOpen() {
      Coordinates position = this.getTransform().position;
      // Tile x and z are moved into the visibility grid by subtracting baseX or baseY and adding
      // offset, each read through its own multiplier; a tile outside the grid throws
      // ArrayIndexOutOfBoundsException.
      return GameUtil.visibility[((int)position.x >> -1532596617 * GameUtil.MAX_INDEX) - 1980357015 * GameUtil.baseX + GameUtil.offset * -117642839][-117642839 * GameUtil.offset + ((int)position.z >> -1532596617 * GameUtil.MAX_INDEX) - -1890816403 * GameUtil.baseY];
   }

   @Override
   int fetchRoutes(Tween[] tiles) {
      // A third copy of the cached route fill.
      if(this.dirty) {
         Coordinates position = this.getTransform().position;
         this.tileCount = this.fillRoutes((int)position.x >> -1532596617 * GameUtil.MAX_INDEX, (int)position.z >> GameUtil.MAX_INDEX * -1532596617, this.tileBuffer, 303539092) * -170245807;
         this.dirty = false;
      }

      for(int i = 0; i < this.tileCount * -1804752975; ++i) {
         tiles[i] = this.tileBuffer[i];
      }

      return this.tileCount * -1804752975;
   }

   @Override
   boolean canLeave(Renderer screenBuffer) {
      Coordinates position = this.getTransform().position;
      // Same reachability test as canEnter.
      return GameUtil.reachability.canPass(this.plane, (int)position.x >> -1532596617 * GameUtil.MAX_INDEX, (int)position.z >> GameUtil.MAX_INDEX * -1532596617);
   }

   @Override
   boolean canEnterChecked(Renderer screenBuffer, byte dummy) {

      try {
         Coordinates position = this.getTransform().position;
         // Same reachability test as canEnter, wrapped through ErrorWrapper on failure.
         return GameUtil.reachability.canPass(this.plane, (int)position.x >> -1532596617 * GameUtil.MAX_INDEX, (int)position.z >> GameUtil.MAX_INDEX * -1532596617);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arq.gc(" + ')');
      }
   }

   @Override
   boolean canJump(Renderer screenBuffer) {
      Coordinates position = this.getTransform().position;
      return GameUtil.reachability.canPass(this.plane, (int)position.x >> -1532596617 * GameUtil.MAX_INDEX, (int)position.z >> GameUtil.MAX_INDEX * -1532596617);
   }

   @Override
   boolean isCellClear() {
      Coordinates position = this.getTransform().position;
      // Same visibility lookup as isOpen.
      return GameUtil.visibility[((int)position.x >> -1532596617 * GameUtil.MAX_INDEX) - 1980357015 * GameUtil.baseX + GameUtil.offset * -117642839][-117642839 * GameUtil.offset + ((int)position.z >> -1532596617 * GameUtil.MAX_INDEX) - -1890816403 * GameUtil.baseY];
   }

   @Override
   boolean isOpenCell(byte dummy) {

      try {
         Coordinates position = this.getTransform().position;
         return GameUtil.visibility[((int)position.x >> -1532596617 * GameUtil.MAX_INDEX) - 1980357015 * GameUtil.baseX + GameUtil.offset * -117642839][-117642839 * GameUtil.offset + ((int)position.z >> -1532596617 * GameUtil.MAX_INDEX) - -1890816403 * GameUtil.baseY];
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arq.gb(" + ')');
      }
   }

   static final void writeAvailability(ScriptContext2 stack, int dummy) {

      try {
         // Pushes 1 only when both the settings check and the tileSet support check pass,
         // otherwise 0; isEnabled runs first and short-circuits.
         stack.intStack[(stack.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.settings.isEnabled(37870239) && DefinitionList.tileSet.isSupported()?1:0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "arq.aui(" + ')');
      }
   }
}
