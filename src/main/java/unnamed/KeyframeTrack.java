/*
 * Plays a track of keyframes over time, where each keyframe has a delay stored at the same index
 * in segmentTimes. A track is filled in one of two ways: a loader (applyTile, clearTile or
 * releaseTile) reads a count, that many keyframe/delay pairs, and then whatever readBody reads, or
 * the append methods add one keyframe at a time. renderFrame and renderWithDepth spend the delta
 * they are given in order: first on the pending delay, then in fixed ticks through computeSegment,
 * switching keyframes when elapsedTime reaches a keyframe's duration. The position, value and
 * slope getters all sample the keyframe at currentIndex at elapsedTime, so they show whatever
 * state the last render call left.
 */
package unnamed;

public abstract class KeyframeTrack extends AbstractScene {

    /**
     * Last result of computeSegment, passed back in as its previous value; it is reset to 0 on
     * every keyframe switch and every reload.
     */
    float lastValue;

    Keyframe[] keyframes;

    /**
     * Every access reads this index through the same multiplier, so a change to how it is stored
     * must touch every use.
     */
    int currentIndex;

    /**
     * Time spent inside the current keyframe; advanceTime clamps it to that keyframe's duration.
     */
    float elapsedTime;

    /**
     * Delay before each keyframe; playback subtracts from and zeroes these entries, so the loaded
     * delays do not survive playback.
     */
    float[] segmentTimes;

    /**
     * Set only by the append methods, with one id per keyframe in the same order.
     */
    int[] keyframeIds;

    /**
     * Returns the current keyframe's valueAt(elapsedTime); sampleCurrent, sampleNow, sampleAt and
     * getCurrentValue give the same value without wrapping exceptions.
     */
    public float sampleValue(short dummy) {
       try {
          return this.keyframes[-418730201 * this.currentIndex].valueAt(this.elapsedTime);
       } catch (RuntimeException e) {
          // Rethrows through ErrorWrapper with a tag string, so failures keep the tag of the
          // method they came from.
          throw ErrorWrapper.wrap(e, "agz.x(" + ')');
       }
    }

    KeyframeTrack(Camera camera) {
       // keyframes stays null until a loader or an append runs, so isActive reports false until
       // then.
       super(camera);
       this.currentIndex = 0;
       this.elapsedTime = 0.0F;
       this.lastValue = 0.0F;
    }

    @Override
    public boolean isActive(int dummy) {
       try {
          // Reports only that keyframes were loaded, not whether playback has ended; after a load
          // with count 0 the array is empty yet this returns true, and any sampler then throws on
          // index 0.
          return null != this.keyframes;
       } catch (RuntimeException e) {
          throw ErrorWrapper.wrap(e, "agz.n(" + ')');
       }
    }

    void advanceTime(float delta, float limit, int dummy) {
       try {
          // For example, elapsedTime 1.5, delta 0.8 and limit 2.0 give 2.3, which is clamped to
          // 2.0, so time never passes the keyframe's duration.
          this.elapsedTime += delta;
          if (this.elapsedTime > limit) {
             this.elapsedTime = limit;
          }
       } catch (RuntimeException e) {
          throw ErrorWrapper.wrap(e, "agz.y(" + ')');
       }
    }

    /**
     * Its return value becomes the new lastValue and is also the amount added to elapsedTime for
     * that tick.
     */
    abstract float computeSegment(float duration, float previous, float step, int dummy);

    /**
     * Called right after the keyframe switch, before elapsedTime and lastValue are reset to 0.
     */
    abstract void onSegmentAdvance(int dummy);

    @Override
    public void fillRegion(OffsetState offset, int baseX, int baseZ) {
       Coordinates coords = this.createSurface((byte)24);
       // The int cast truncates before the base is subtracted: coords.x 130.7 with baseX 100 gives
       // 30 before the multiplier is applied; y is negated and not offset.
       offset.x = 330589953 * ((int)coords.x - baseX);
       offset.y = -160556263 * ((int)(-coords.y));
       offset.z = 1998082863 * ((int)coords.z - baseZ);
    }

    @Override
    public void renderWithDepth(float delta, int[][][] tileHeights, CollisionMap collisionMap, int baseX, int baseZ, int dummy) {
       try {
          Keyframe keyframe = this.keyframes[this.currentIndex * -418730201];
          // Use up any delay left before the current keyframe first
          if (this.segmentTimes[-418730201 * this.currentIndex] > 0.0F) {
             // Example: with a delay of 0.6 and delta 0.5, the delay drops to 0.1 and nothing
             // moves; with a delay of 0.3, delta 0.2 is left over for stepping.
             if (this.segmentTimes[-418730201 * this.currentIndex] >= delta) {
                this.segmentTimes[-418730201 * this.currentIndex] -= delta;
                return;
             }
             delta -= this.segmentTimes[-418730201 * this.currentIndex];
             this.segmentTimes[this.currentIndex * -418730201] = 0.0F;
          }
          // Reciprocal of nanosPerTick, used as the fixed step size below.
          float tickLength = 1.0F / DrawCommand.nanosPerTick(-1929379754);

          while (delta > 0.0F) {
             float duration = keyframe.duration();

             // The current keyframe is finished, so either stop or switch keyframes before
             // stepping again.
             if (this.elapsedTime >= duration) {
                // The last keyframe stops here with elapsedTime held at its duration, so the
                // samplers keep returning its end state.
                if (1 + this.currentIndex * -418730201 == this.keyframes.length) {
                   return;
                }

                // If the following keyframe's delay can absorb all of the delta, the index stays
                // put and later calls keep draining that delay.
                if (this.segmentTimes[this.currentIndex * -418730201 + 1] >= delta) {
                   this.segmentTimes[1 + this.currentIndex * -418730201] -= delta;
                   return;
                }

                this.currentIndex -= 1872375657;
                // The delay is paid out of delta first, and what remains steps the new keyframe in
                // the same call.
                delta -= this.segmentTimes[-418730201 * this.currentIndex];
                this.segmentTimes[-418730201 * this.currentIndex] = 0.0F;
                this.onSegmentAdvance(1497889520);
                this.elapsedTime = 0.0F;
                this.lastValue = 0.0F;
                keyframe = this.keyframes[this.currentIndex * -418730201];
                duration = keyframe.duration();
             }

             // Step through the segment in fixed ticks
             while (delta > 0.0F && this.elapsedTime < duration) {
                // Math.min makes the final tick shorter: delta 0.025 with tick 0.01 passes 0.01,
                // 0.01, then 0.005.
                this.lastValue = this.computeSegment(duration, this.lastValue, Math.min(delta, tickLength), 1668482188);
                // A full tick is always subtracted, so delta reaches 0 or below and the loop ends
                // even if computeSegment returns 0.
                delta -= tickLength;
                this.advanceTime(this.lastValue, duration, 65534);
             }
          }
       } catch (RuntimeException e) {
          throw ErrorWrapper.wrap(e, "agz.t(" + ')');
       }
    }

    public float getCurrentValue() {
       return this.keyframes[-418730201 * this.currentIndex].valueAt(this.elapsedTime);
    }

    @Override
    public double[] getSamplesAt(int dummy) {
       try {
          return this.keyframes[this.currentIndex * -418730201].coordsAt(this.elapsedTime);
       } catch (RuntimeException e) {
          throw ErrorWrapper.wrap(e, "agz.j(" + ')');
       }
    }

    public float sampleCurrent() {
       return this.keyframes[-418730201 * this.currentIndex].valueAt(this.elapsedTime);
    }

    @Override
    public float getScale(int dummy) {
       try {
          return this.keyframes[-418730201 * this.currentIndex].slopeAt(this.elapsedTime);
       } catch (RuntimeException e) {
          throw ErrorWrapper.wrap(e, "agz.b(" + ')');
       }
    }

    @Override
    public void drawRegion(OffsetState region, int baseX, int baseZ, byte dummy) {
       try {
          Coordinates coords = this.createSurface((byte)95);
          region.x = 330589953 * ((int)coords.x - baseX);
          region.y = -160556263 * ((int)(-coords.y));
          region.z = 1998082863 * ((int)coords.z - baseZ);
       } catch (RuntimeException e) {
          throw ErrorWrapper.wrap(e, "agz.q(" + ')');
       }
    }

    @Override
    public void applyTile(PacketBuffer stream, byte dummy) {
       try {
          this.elapsedTime = 0.0F;
          this.lastValue = 0.0F;
          this.currentIndex = 0;
          int count = stream.readUnsignedByte((byte)54);

          this.keyframes = new Keyframe[count];
          this.segmentTimes = new float[count];

          for (int i = 0; i < count; ++i) {
             this.keyframes[i] = new Keyframe(stream);
             // Each delay float is read right after its keyframe, so the stream alternates
             // keyframe and delay.
             this.segmentTimes[i] = stream.readFloat(-1610707009);
          }

          // The subclass body is read last and gets count, so it can read extra data for each
          // keyframe.
          this.readBody(stream, count, (byte)55);
       } catch (RuntimeException e) {
          throw ErrorWrapper.wrap(e, "agz.d(" + ')');
       }
    }

    abstract void readEntries(PacketBuffer stream, int count);

    abstract float evaluateSegment(float duration, float previous, float step);

    abstract void resetSegment();

    @Override
    public Coordinates createSurface(byte dummy) {
       try {
          Coordinates coords = Coordinates.create();
          // coordsAt must return at least three entries; the doubles are narrowed to float.
          double[] position = this.keyframes[-418730201 * this.currentIndex].coordsAt(this.elapsedTime);
          coords.x = (float)position[0];
          coords.y = (float)position[1];
          coords.z = (float)position[2];
          return coords;
       } catch (RuntimeException e) {
          throw ErrorWrapper.wrap(e, "agz.p(" + ')');
       }
    }

    /**
     * The first call creates arrays of length 1; each later call copies all three arrays into
     * arrays one longer, so n appends copy on the order of n² elements.
     */
    public void insertKeyframe(Keyframe keyframe, int id, float segmentTime, int dummy) {
       try {
          if (null == this.keyframes) {
             this.keyframes = new Keyframe[]{keyframe};
             this.segmentTimes = new float[]{segmentTime};
             this.keyframeIds = new int[]{id};
          } else {
             Keyframe[] grownKeyframes = new Keyframe[1 + this.keyframes.length];
             float[] grownTimes = new float[1 + this.keyframes.length];
             int[] grownIds = new int[this.keyframes.length + 1];
             System.arraycopy(this.keyframes, 0, grownKeyframes, 0, this.keyframes.length);
             System.arraycopy(this.segmentTimes, 0, grownTimes, 0, this.keyframes.length);
             System.arraycopy(this.keyframeIds, 0, grownIds, 0, this.keyframes.length);
             this.keyframes = grownKeyframes;
             this.segmentTimes = grownTimes;
             this.keyframeIds = grownIds;
             // New entries go at the end, so existing indexes, including currentIndex, keep
             // pointing at the same keyframes.
             this.keyframes[this.keyframes.length - 1] = keyframe;
             this.segmentTimes[this.segmentTimes.length - 1] = segmentTime;
             this.keyframeIds[this.keyframeIds.length - 1] = id;
          }
       } catch (RuntimeException e) {
          throw ErrorWrapper.wrap(e, "agz.u(" + ')');
       }
    }

    @Override
    public void renderFrame(float delta, int[][][] tileHeights, CollisionMap collisionMap, int baseX, int baseZ) {
       Keyframe keyframe = this.keyframes[this.currentIndex * -418730201];
       if (this.segmentTimes[-418730201 * this.currentIndex] > 0.0F) {
          if (this.segmentTimes[-418730201 * this.currentIndex] >= delta) {
             this.segmentTimes[-418730201 * this.currentIndex] -= delta;
             return;
          }
          delta -= this.segmentTimes[-418730201 * this.currentIndex];
          this.segmentTimes[this.currentIndex * -418730201] = 0.0F;
       }
       float tickLength = 1.0F / DrawCommand.nanosPerTick(-1888480003);

       while (delta > 0.0F) {
          float duration = keyframe.duration();

          if (this.elapsedTime >= duration) {
             if (1 + this.currentIndex * -418730201 == this.keyframes.length) {
                return;
             }

             if (this.segmentTimes[this.currentIndex * -418730201 + 1] >= delta) {
                this.segmentTimes[1 + this.currentIndex * -418730201] -= delta;
                return;
             }

             this.currentIndex -= 1872375657;
             delta -= this.segmentTimes[-418730201 * this.currentIndex];
             this.segmentTimes[-418730201 * this.currentIndex] = 0.0F;
             this.onSegmentAdvance(-1742484351);
             this.elapsedTime = 0.0F;
             this.lastValue = 0.0F;
             keyframe = this.keyframes[this.currentIndex * -418730201];
             duration = keyframe.duration();
          }

          while (delta > 0.0F && this.elapsedTime < duration) {
             this.lastValue = this.computeSegment(duration, this.lastValue, Math.min(delta, tickLength), 491708621);
             delta -= tickLength;
             this.advanceTime(this.lastValue, duration, 65534);
          }
       }
    }

    @Override
    public boolean hasFocus() {
        // Same loaded-ness check as isActive and isReady.
        return null != this.keyframes;
    }

    @Override
    public boolean isReady() {
        return null != this.keyframes;
    }

    @Override
    public Coordinates getSurface() {
       Coordinates coords = Coordinates.create();
       double[] position = this.keyframes[-418730201 * this.currentIndex].coordsAt(this.elapsedTime);
       coords.x = (float)position[0];
       coords.y = (float)position[1];
       coords.z = (float)position[2];
       return coords;
    }

    @Override
    public Coordinates getBackSurface() {
       Coordinates coords = Coordinates.create();
       double[] position = this.keyframes[-418730201 * this.currentIndex].coordsAt(this.elapsedTime);
       coords.x = (float)position[0];
       coords.y = (float)position[1];
       coords.z = (float)position[2];
       return coords;
    }

    @Override
    public double[] getSamples() {
        return this.keyframes[this.currentIndex * -418730201].coordsAt(this.elapsedTime);
    }

    @Override
    public WorldCoord getActiveModel() {
       Coordinates coords = this.createSurface((byte)99);
       // Coordinates are truncated toward zero by the int casts, and the first argument is always
       // 0.
       return new WorldCoord(0, (int)coords.x, (int)coords.y, (int)coords.z);
    }

    @Override
    public void markRegion(OffsetState offset, int baseX, int baseZ) {
       Coordinates coords = this.createSurface((byte)52);
       offset.x = 330589953 * ((int)coords.x - baseX);
       offset.y = -160556263 * ((int)(-coords.y));
       offset.z = 1998082863 * ((int)coords.z - baseZ);
    }

    @Override
    public void clearTile(PacketBuffer stream) {
       this.elapsedTime = 0.0F;
       this.lastValue = 0.0F;
       this.currentIndex = 0;
       int count = stream.readUnsignedByte((byte)107);

       this.keyframes = new Keyframe[count];
       this.segmentTimes = new float[count];

       for (int i = 0; i < count; ++i) {
          this.keyframes[i] = new Keyframe(stream);
          this.segmentTimes[i] = stream.readFloat(-1842672034);
       }

       this.readBody(stream, count, (byte)8);
    }

    abstract void readFrames(PacketBuffer stream, int count);

    @Override
    public void releaseTile(PacketBuffer stream) {
       this.elapsedTime = 0.0F;
       this.lastValue = 0.0F;
       this.currentIndex = 0;
       int count = stream.readUnsignedByte((byte)43);

       this.keyframes = new Keyframe[count];
       this.segmentTimes = new float[count];

       for (int i = 0; i < count; ++i) {
          this.keyframes[i] = new Keyframe(stream);
          this.segmentTimes[i] = stream.readFloat(-1873675227);
       }

       this.readBody(stream, count, (byte)-33);
    }

    @Override
    public float getFraction() {
       // Same slope sample as getScale, without exception wrapping.
       return this.keyframes[-418730201 * this.currentIndex].slopeAt(this.elapsedTime);
    }

    void advanceBounded(float delta, float limit) {
       // Same clamp as advanceTime and advanceCapped.
       this.elapsedTime += delta;
       if (this.elapsedTime > limit) {
          this.elapsedTime = limit;
       }
    }

    void advanceCapped(float delta, float limit) {
       this.elapsedTime += delta;
       if (this.elapsedTime > limit) {
          this.elapsedTime = limit;
       }
    }

    /**
     * Called by each loader after all keyframes and delays have been read.
     */
    abstract void readBody(PacketBuffer stream, int count, byte dummy);

    public float sampleNow() {
       return this.keyframes[-418730201 * this.currentIndex].valueAt(this.elapsedTime);
    }

    @Override
    public WorldCoord getModel(int dummy) {
       try {
          Coordinates coords = this.createSurface((byte)4);
          return new WorldCoord(0, (int)coords.x, (int)coords.y, (int)coords.z);
       } catch (RuntimeException e) {
          throw ErrorWrapper.wrap(e, "agz.g(" + ')');
       }
    }

    public float sampleAt() {
       return this.keyframes[-418730201 * this.currentIndex].valueAt(this.elapsedTime);
    }

    public void appendKeyframe(Keyframe keyframe, int id, float segmentTime) {
       // Same growth as insertKeyframe and pushKeyframe.
       if (null == this.keyframes) {
          this.keyframes = new Keyframe[]{keyframe};
          this.segmentTimes = new float[]{segmentTime};
          this.keyframeIds = new int[]{id};
       } else {
          Keyframe[] grownKeyframes = new Keyframe[1 + this.keyframes.length];
          float[] grownTimes = new float[1 + this.keyframes.length];
          int[] grownIds = new int[this.keyframes.length + 1];
          System.arraycopy(this.keyframes, 0, grownKeyframes, 0, this.keyframes.length);
          System.arraycopy(this.segmentTimes, 0, grownTimes, 0, this.keyframes.length);
          System.arraycopy(this.keyframeIds, 0, grownIds, 0, this.keyframes.length);
          this.keyframes = grownKeyframes;
          this.segmentTimes = grownTimes;
          this.keyframeIds = grownIds;
          this.keyframes[this.keyframes.length - 1] = keyframe;
          this.segmentTimes[this.segmentTimes.length - 1] = segmentTime;
          this.keyframeIds[this.keyframeIds.length - 1] = id;
       }
    }

    public void pushKeyframe(Keyframe keyframe, int id, float segmentTime) {
       if (null == this.keyframes) {
          this.keyframes = new Keyframe[]{keyframe};
          this.segmentTimes = new float[]{segmentTime};
          this.keyframeIds = new int[]{id};
       } else {
          Keyframe[] grownKeyframes = new Keyframe[1 + this.keyframes.length];
          float[] grownTimes = new float[1 + this.keyframes.length];
          int[] grownIds = new int[this.keyframes.length + 1];
          System.arraycopy(this.keyframes, 0, grownKeyframes, 0, this.keyframes.length);
          System.arraycopy(this.segmentTimes, 0, grownTimes, 0, this.keyframes.length);
          System.arraycopy(this.keyframeIds, 0, grownIds, 0, this.keyframes.length);
          this.keyframes = grownKeyframes;
          this.segmentTimes = grownTimes;
          this.keyframeIds = grownIds;
          this.keyframes[this.keyframes.length - 1] = keyframe;
          this.segmentTimes[this.segmentTimes.length - 1] = segmentTime;
          this.keyframeIds[this.keyframeIds.length - 1] = id;
       }
    }

    // LineRenderer's name for isActive (its keyframes are loaded)
    public boolean isLoaded(int dummy) {
       return this.isActive(dummy);
    }
}
