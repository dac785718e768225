/*
 * Tracks an object's current position, its target destination and a velocity, all as Coordinates.
 * Position and destination start as NaN, and hasFocus, isReady and isActive all read a NaN
 * position.x as not yet placed. The first setLocation copies the destination into position and
 * resets velocity. On each render, an active entity first has its destination raised to the
 * interpolated terrain height by snapToGround, and then position, orientation, destination and
 * velocity are passed to context.applyTransform. Packet reads overwrite only the destination,
 * while the offset and coordinate getters read position. Two static helpers move values between
 * the script stacks and a SceneObjectDef.
 */
package unnamed;

public class MovingEntity extends AbstractScene {
   int layer;
   final Coordinates position;
   final Coordinates destination;
   final Coordinates velocity;
   /**
    * When true, renderFrame and renderWithDepth snap the destination to the ground before the
    * transform.
    */
   boolean active;
   static int instanceCount;

   public MovingEntity(Camera camera) {
      super(camera);

      try {
         this.position = new Coordinates(Float.NaN, Float.NaN, Float.NaN);
         this.destination = new Coordinates(Float.NaN, Float.NaN, Float.NaN);
         this.velocity = new Coordinates();
         this.active = false;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "agr.<init>(" + ')');
      }
   }

   @Override
   public void fillRegion(OffsetState offset, int baseX, int baseZ) {
      // Each axis is truncated to int: x and z are made relative to baseX and baseZ, and y is
      // negated. Each result is then multiplied by a fixed constant before it is stored, in the
      // same way as in drawRegion and markRegion.
      offset.x = 330589953 * ((int)this.position.x - baseX);
      offset.y = -160556263 * (int)(-this.position.y);
      offset.z = 1998082863 * ((int)this.position.z - baseZ);
   }

   @Override
   public WorldCoord getModel(int guard) {
      try {
         // The level is the layer field times a constant, and the coordinates truncate toward
         // zero, so 12.9 becomes 12 and -12.9 becomes -12.
         return new WorldCoord(1281585829 * this.layer, (int)this.position.x, (int)this.position.y, (int)this.position.z);
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "agr.g(" + ')');
      }
   }

   @Override
   public double[] getSamples() {
      double[] samples = new double[3];
      // createSurface returns a copy of position, so the three samples are position x, y and z
      // widened to double.
      Coordinates surface = this.createSurface((byte)58);
      samples[0] = (double)surface.x;
      samples[1] = (double)surface.y;
      samples[2] = (double)surface.z;
      return samples;
   }

   @Override
   public void renderFrame(float delta, int[][][] heights, CollisionMap collision, int baseX, int baseZ) {
      if (this.active) {
         // Runs before applyTransform so that the transform sees a destination already lifted
         // above the terrain.
         this.snapToGround(heights, collision, baseX, baseZ, 2068143623);
      }

      this.context.applyTransform(true, delta, this.position, this.context.getOrientation((byte)33), this.destination, this.velocity, -633580717);
   }

   @Override
   public float getFraction() {
      // Always 0, the same value getScale returns.
      return 0.0F;
   }

   /**
    * Takes the same steps as snapToGround and clampToGround, without the exception wrapping.
    */
   void clampToGroundLegacy(int[][][] heights, CollisionMap collision, int baseX, int baseZ) {
      // Goes on only when position.x is not NaN, the context passes both flag checks and a height
      // grid exists; otherwise destination is left unchanged.
      if (this.isActive(1486149147) && (this.context.hasEnabled(419846321) || this.context.isInteractive(-1092638799)) && this.context.isInteractive(-584521841) && heights != null) {
         int tileX = (int)this.destination.x - baseX >> 9;
         int tileZ = (int)this.destination.z - baseZ >> 9;
         if (tileX >= 0 && tileZ >= 0 && tileX + 1 < heights[0].length && tileZ + 1 < heights[0][0].length) {
            int level = 1281585829 * this.layer;
            if (collision.isBridge(tileX, tileZ, (short)-4739)) {
               ++level;
            }

            long fracX = (long)this.destination.x % 512L;
            long fracZ = (long)this.destination.z % 512L;
            // Bilinear interpolation of the four corner heights around the tile
            long height = ((512L - fracX) * (long)heights[level][tileX][tileZ] * (512L - fracZ) + (512L - fracZ) * (fracX * (long)heights[level][1 + tileX][tileZ]) + (long)heights[level][tileX][1 + tileZ] * (512L - fracX) * fracZ + fracZ * ((long)heights[level][tileX + 1][1 + tileZ] * fracX)) / 262144L;
            long groundY = height - 512L;
            if (-groundY - this.destination.y > 0.0F) {
               this.destination.y = (float)(-groundY);
            }

         }
      }
   }

   @Override
   public Coordinates createSurface(byte guard) {
      try {
         return Coordinates.copyOf(this.position);
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "agr.p(" + ')');
      }
   }

   @Override
   public double[] getSamplesAt(int guard) {
      try {
         double[] samples = new double[3];
         Coordinates surface = this.createSurface((byte)43);
         samples[0] = (double)surface.x;
         samples[1] = (double)surface.y;
         samples[2] = (double)surface.z;
         return samples;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "agr.j(" + ')');
      }
   }

   @Override
   public float getScale(int guard) {
      try {
         return 0.0F;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "agr.b(" + ')');
      }
   }

   @Override
   public WorldCoord getActiveModel() {
      return new WorldCoord(this.layer * 1281585829, (int)this.position.x, (int)this.position.y, (int)this.position.z);
   }

   @Override
   public void releaseTile(PacketBuffer buffer) {
      // Only the destination is overwritten here; position and velocity are untouched.
      this.destination.read(buffer);
   }

   @Override
   public void applyTile(PacketBuffer buffer, byte guard) {
      try {
         this.destination.read(buffer);
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "agr.d(" + ')');
      }
   }

   @Override
   public Coordinates getSurface() {
      return Coordinates.copyOf(this.position);
   }

   @Override
   public void drawRegion(OffsetState offset, int baseX, int baseZ, byte guard) {
      try {
         offset.x = 330589953 * ((int)this.position.x - baseX);
         offset.y = -160556263 * (int)(-this.position.y);
         offset.z = 1998082863 * ((int)this.position.z - baseZ);
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "agr.q(" + ')');
      }
   }

   @Override
   public boolean hasFocus() {
      // True once setLocation has run, because placement copies a finite destination into
      // position.
      return !Float.isNaN(this.position.x);
   }

   /**
    * Raises destination.y so that it does not sit below the terrain. The height is bilinearly
    * interpolated over the grid for the entity's layer, or for one level higher where the
    * collision map reports a bridge.
    */
   void snapToGround(int[][][] heights, CollisionMap collision, int baseX, int baseZ, int guard) {
      try {
         if (this.isActive(1486149147) && (this.context.hasEnabled(-296893426) || this.context.isInteractive(-390660518)) && this.context.isInteractive(-1991393180) && heights != null) {
            // Subtraction binds before the shift, so this is (destination.x - baseX) / 512 rounded
            // toward negative infinity; for example, x 1300 with baseX 0 gives tile 2.
            int tileX = (int)this.destination.x - baseX >> 9;
            int tileZ = (int)this.destination.z - baseZ >> 9;
            // Both tile and tile + 1 must lie inside the grid, because the interpolation reads the
            // next corner on each axis; a negative tile, such as one left of baseX, skips the
            // snap.
            if (tileX >= 0 && tileZ >= 0 && tileX + 1 < heights[0].length && tileZ + 1 < heights[0][0].length) {
               int level = 1281585829 * this.layer;
               if (collision.isBridge(tileX, tileZ, (short)-7284)) {
                  ++level;
               }

               // The offset inside the tile comes from the absolute coordinate, for example 1300 %
               // 512 = 276.
               long fracX = (long)this.destination.x % 512L;
               long fracZ = (long)this.destination.z % 512L;
               // Bilinear interpolation of the four corner heights around the tile
               long height = ((512L - fracX) * (long)heights[level][tileX][tileZ] * (512L - fracZ) + (512L - fracZ) * (fracX * (long)heights[level][1 + tileX][tileZ]) + (long)heights[level][tileX][1 + tileZ] * (512L - fracX) * fracZ + fracZ * ((long)heights[level][tileX + 1][1 + tileZ] * fracX)) / 262144L;
               long groundY = height - 512L;
               // y is only ever raised, to 512 minus the height: a height of 100 gives 412, so a
               // destination.y of 300 becomes 412 while 500 is left alone.
               if (-groundY - this.destination.y > 0.0F) {
                  this.destination.y = (float)(-groundY);
               }

            }
         }
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "agr.r(" + ')');
      }
   }

   /**
    * Takes the same steps as snapToGround, without the exception wrapping.
    */
   void clampToGround(int[][][] heights, CollisionMap collision, int baseX, int baseZ) {
      if (this.isActive(1486149147) && (this.context.hasEnabled(401597407) || this.context.isInteractive(-1910067202)) && this.context.isInteractive(-1296564744) && heights != null) {
         int tileX = (int)this.destination.x - baseX >> 9;
         int tileZ = (int)this.destination.z - baseZ >> 9;
         if (tileX >= 0 && tileZ >= 0 && tileX + 1 < heights[0].length && tileZ + 1 < heights[0][0].length) {
            int level = 1281585829 * this.layer;
            if (collision.isBridge(tileX, tileZ, (short)16788)) {
               ++level;
            }

            long fracX = (long)this.destination.x % 512L;
            long fracZ = (long)this.destination.z % 512L;
            // Bilinear interpolation of the four corner heights around the tile
            long height = ((512L - fracX) * (long)heights[level][tileX][tileZ] * (512L - fracZ) + (512L - fracZ) * (fracX * (long)heights[level][1 + tileX][tileZ]) + (long)heights[level][tileX][1 + tileZ] * (512L - fracX) * fracZ + fracZ * ((long)heights[level][tileX + 1][1 + tileZ] * fracX)) / 262144L;
            long groundY = height - 512L;
            if (-groundY - this.destination.y > 0.0F) {
               this.destination.y = (float)(-groundY);
            }

         }
      }
   }

   @Override
   public Coordinates getBackSurface() {
      return Coordinates.copyOf(this.position);
   }

   @Override
   public void renderWithDepth(float delta, int[][][] heights, CollisionMap collision, int baseX, int baseZ, int depth) {
      try {
         if (this.active) {
            // Keeps the same order as renderFrame: the ground snap comes first, then the
            // transform.
            this.snapToGround(heights, collision, baseX, baseZ, -391446044);
         }

         this.context.applyTransform(true, delta, this.position, this.context.getOrientation((byte)-61), this.destination, this.velocity, 352551649);
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "agr.t(" + ')');
      }
   }

   @Override
   public boolean isReady() {
      return !Float.isNaN(this.position.x);
   }

   public void setActive(boolean active) {
      this.active = active;
   }

   @Override
   public boolean isActive(int guard) {
      try {
         return !Float.isNaN(this.position.x);
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "agr.n(" + ')');
      }
   }

   @Override
   public void markRegion(OffsetState offset, int baseX, int baseZ) {
      offset.x = 330589953 * ((int)this.position.x - baseX);
      offset.y = -160556263 * (int)(-this.position.y);
      offset.z = 1998082863 * ((int)this.position.z - baseZ);
   }

   /**
    * Converts the tile fields of location into destination through fixed multipliers, and stores
    * the layer after the coordinates.
    */
   public void setLocation(WorldCoord location, int guard) {
      try {
         this.destination.x = (float)(124815955 * location.tileX);
         this.destination.y = (float)(1385495327 * location.tileY);
         this.destination.z = (float)(location.tileZ * -1852661307);
         // On first placement position is still NaN, so it is copied from the destination and
         // velocity is reset; this makes the entity appear at the target instead of moving from an
         // undefined point. Later calls change only destination and layer.
         if (Float.isNaN(this.position.x)) {
            this.position.set(this.destination);
            this.velocity.reset();
         }

         this.layer = 1758527705 * location.level;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "agr.u(" + ')');
      }
   }

   @Override
   public void clearTile(PacketBuffer buffer) {
      this.destination.read(buffer);
   }

   /**
    * Pops an index from the int stack and pushes the matching string parameter of the selected
    * loader's entry onto the object stack.
    */
   static final void pushStringOperand(ScriptContext2 script, int guard) {
      try {
         // When script.active is true the secondary loader is used, otherwise the primary one.
         SceneObjectDef def = (script.active ? script.secondaryLoader : script.primaryLoader).entry;
         int index = script.intStack[(script.intSp -= 1239022665) * 717927929];
         // The popped value is one-based, so 1 selects stringParams[0].
         --index;
         // A null array, an index past the end or a null entry pushes an empty string instead, so
         // the object stack grows by one in either branch.
         if (def.stringParams != null && index < def.stringParams.length && def.stringParams[index] != null) {
            script.objStack[(script.objSp += 1600226731) * -520794877 - 1] = def.stringParams[index];
         } else {
            script.objStack[(script.objSp += 1600226731) * -520794877 - 1] = "";
         }
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "agr.qw(" + ')');
      }
   }

   /**
    * Pops a string from the object stack and parses trigger ids from it. It then installs the
    * listener arguments and the triggers on def and marks its hooks as set.
    */
   static final void setTextOperand(SceneObjectDef def, ScriptContext callContext, ScriptContext2 script, int guard) {
      try {
         String text = (String)script.objStack[(script.objSp -= 1600226731) * -520794877];
         // Parses the full text, before any trimming.
         int[] triggers = PlayerState.readIntArray(text, script, (short)520);
         // When triggers are found, the text loses its last character before popArgs reads it;
         // with no triggers the text is passed whole and listenerTriggers becomes null.
         if (null != triggers) {
            text = text.substring(0, text.length() - 1);
         }

         def.listenerArgs = WidgetEffect.popArgs(text, script, (byte)5);
         def.listenerTriggers = triggers;
         def.hooksSet = true;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "agr.ov(" + ')');
      }
   }

   public void setActiveChecked(boolean active, byte guard) {
      try {
         this.active = active;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "agr.y(" + ')');
      }
   }

   /** setLocation under the free camera's name (CameraController3). */
   public void setPosition(WorldCoord location, int guard) {
      this.setLocation(location, guard);
   }

   /** setLocation under ParamTable2.initCameraState's name (CameraController3.initScene's twin: setPosition). */
   public void setOrigin(WorldCoord location, int guard) {
      this.setLocation(location, guard);
   }

   /** A copy of the position (createSurface), as the free camera reads it before moving it. */
   public Coordinates getPosition(byte guard) {
      return this.createSurface(guard);
   }
}
