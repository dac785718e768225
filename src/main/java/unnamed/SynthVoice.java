/*
 * Reads a record from a PacketBuffer and uses it to drive a Tween, created by a Renderer, with a
 * periodic wave. The constructor reads, in a fixed order: a flag byte, three rectangle values, a
 * table of packed start/span pairs, a palette index, a preset byte and a signed short. It then
 * applies the preset's wave settings and, as its last step, asks the renderer for the viewport.
 * renderSample and renderSampleAt turn a position into a phase, shape it as one of several waves,
 * and write the scaled result as the Tween's alpha. The wave fields are stored multiplied by one
 * constant and read back through another, so write them only through the setters or the preset
 * switches.
 */
package unnamed;

import java.io.File;

public class SynthVoice {
   /**
    * Each constant holds the number in its name; the Alt constants repeat the values 2 to 5.
    */
   public static final int constant31 = 31;
   static final int constant15 = 15;
   static final int constant4 = 4;
   static final int constant12 = 12;
   static final int constant2 = 2;
   static final int constant13 = 13;
   static final int constant11 = 11;
   static final int constant8 = 8;
   static final int constant6 = 6;
   static final int constant1 = 1;
   static final int constant14 = 14;
   static final int constant10 = 10;
   static final int constant5 = 5;
   static final int constant3 = 3;
   static final int constant16 = 16;
   static final int constant9 = 9;
   public static final int constant0 = 0;
   static final int constant7 = 7;
   static final int constant2Alt = 2;
   static final int constant3Alt = 3;
   static final int constant4Alt = 4;
   static final int constant5Alt = 5;
   boolean reversed;
   /**
    * After construction it holds only the low three bits of the first byte read. It is kept
    * multiplied by -137991727 and read back through 264933169.
    */
   public int flags;
   /**
    * renderSample reads this through 1616735467 and switches on the result to pick the wave shape.
    * Any value outside its cases gives the flat level 2048.
    */
   int waveform;
   public int presetIndex;
   /**
    * Starts with a fixed value and is replaced by the signed short that the constructor reads
    * last.
    */
   int length;
   /**
    * Taken from the top three bits of the preset byte shifted left by 3, so before its multiplier
    * it is one of 0, 256, …, 1792. It is added to the phase before the index is masked.
    */
   int pitchOffset;
   boolean stereo;
   /**
    * Built by the renderer from the decoded rectangle and palette value. Every render call writes
    * its alpha and then advances it.
    */
   public Tween source;
   int phase;
   int amplitude;
   /**
    * Holds 2 × count + 1 packed entries. The constructor clamps each one so that start is below
    * the table length and start + span never exceeds it.
    */
   short[] pairs;
   /**
    * Added after the wave has been scaled by amplitude, so it shifts the alpha without changing
    * its swing.
    */
   int envelopeOffset;

   // Each preset sets waveform, envelope offset, amplitude and phase rate (values are stored pre-multiplied).
   void applyPreset(int guard) {
      try {
         // The stored index is read back through -1768642449. Any index outside 2..16 takes the
         // default, which zeroes the waveform and envelope offset fields. Case pairs such as 2 and
         // 3 differ only in phase. 629460992 and 1258921984 are exactly 2 and 4 times 314730496,
         // so through the wrapping int multiply they scale the phase term by 2 or 4.
         switch(this.presetIndex * -1768642449) {
         case 2:
            this.waveform = 398187459;
            this.envelopeOffset = 0;
            this.amplitude = -1594439680;
            this.phase = 314730496;
            break;
         case 3:
            this.waveform = 398187459;
            this.envelopeOffset = 0;
            this.amplitude = -1594439680;
            this.phase = 629460992;
            break;
         case 4:
            this.waveform = 1592749836;
            this.envelopeOffset = 0;
            this.amplitude = -1594439680;
            this.phase = 314730496;
            break;
         case 5:
            this.waveform = 1592749836;
            this.envelopeOffset = 0;
            this.amplitude = -1594439680;
            this.phase = 1258921984;
            break;
         case 6:
            this.waveform = 1194562377;
            this.envelopeOffset = 480452864;
            this.amplitude = -597914880;
            this.phase = 314730496;
            break;
         case 7:
            this.waveform = 1194562377;
            this.envelopeOffset = 480452864;
            this.amplitude = -597914880;
            this.phase = 629460992;
            break;
         case 8:
            this.waveform = 1194562377;
            this.envelopeOffset = -474631168;
            this.amplitude = -797219840;
            this.phase = 314730496;
            break;
         case 9:
            this.waveform = 1194562377;
            this.envelopeOffset = -474631168;
            this.amplitude = -797219840;
            this.phase = 629460992;
            break;
         case 10:
            this.waveform = 1194562377;
            this.envelopeOffset = 1435536896;
            this.amplitude = -398609920;
            this.phase = 314730496;
            break;
         case 11:
            this.waveform = 1194562377;
            this.envelopeOffset = 1435536896;
            this.amplitude = -398609920;
            this.phase = 629460992;
            break;
         case 12:
            this.waveform = 796374918;
            this.envelopeOffset = 0;
            this.amplitude = -1594439680;
            this.phase = 314730496;
            break;
         case 13:
            this.waveform = 796374918;
            this.envelopeOffset = 0;
            this.amplitude = -1594439680;
            this.phase = 1258921984;
            break;
         case 14:
            this.waveform = 398187459;
            this.envelopeOffset = 480452864;
            this.amplitude = -597914880;
            this.phase = 314730496;
            break;
         case 15:
            this.waveform = 398187459;
            this.envelopeOffset = 1435536896;
            this.amplitude = -398609920;
            this.phase = 629460992;
            break;
         case 16:
            this.waveform = 398187459;
            this.envelopeOffset = -1904346368;
            this.amplitude = -199304960;
            this.phase = 1258921984;
            break;
         default:
            this.envelopeOffset = 0;
            this.waveform = 0;
            this.amplitude = -1594439680;
            this.phase = 314730496;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "th.p(" + ')');
      }
   }

   /**
    * Passes file.length() to SceneUpdateTask.readFileBytes after an int cast, which keeps only the
    * low 32 bits of the long. File.length() reports 0 for a file that does not exist, and that 0
    * is passed on. A null file fails at file.length() and is wrapped.
    */
   public static byte[] readFileBytes(File file, byte guard) {
      try {
         return SceneUpdateTask.readFileBytes(file, (int)file.length(), 1206350377);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "th.p(" + ')');
      }
   }

   /**
    * Pushes client.statLevel, read through 639866977, onto the script int stack. The pointer field
    * is advanced first, and the slot just below its scaled new value is written. This is the
    * reverse of the pops here, which move the pointer back and then read at the scaled value.
    */
   static final void pushClientState(ScriptContext2 state, int guard) {
      try {
         state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = client.statLevel * 639866977;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "th.wk(" + ')');
      }
   }

   /**
    * Identical to assignSource and setSource. Each replaces source with a new viewport built from
    * the given rectangle and quality, always passing 1.0F as the last argument.
    */
   void bindSource(Renderer surface, int xOffset, int yOffset, int width, int height, int quality) {
      this.source = surface.newViewport(xOffset, yOffset, width, height, quality, 1.0F);
   }

   /**
    * Parameters arrive as waveform, phase, amplitude, envelopeOffset but are assigned in a
    * different order, so callers must keep phase second. Each value is multiplied by its own
    * constant on the way in, which is the form renderSample reads. configureEnvelope,
    * applyEnvelope and assignEnvelope do the same without the exception wrapping.
    */
   public void configure(int waveform, int phase, int amplitude, int envelopeOffset, byte guard) {
      try {
         this.waveform = waveform * 398187459;
         this.envelopeOffset = envelopeOffset * 1161358701;
         this.amplitude = amplitude * 200548057;
         this.phase = phase * 157440077;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "th.n(" + ')');
      }
   }

   public void configureEnvelope(int waveform, int phase, int amplitude, int envelopeOffset) {
      this.waveform = waveform * 398187459;
      this.envelopeOffset = envelopeOffset * 1161358701;
      this.amplitude = amplitude * 200548057;
      this.phase = phase * 157440077;
   }

   /**
    * Works only while MapScene.sharedBuffer reports PlayMode.MEDIUM. In any other mode it throws
    * before the stack pointer is touched, and the catch wraps that exception. In MEDIUM mode it
    * reads one int the way the other pop helpers do and passes it to setYawDelta on the buffer's
    * current object. That object must be a CameraController2, or the cast fails and is wrapped.
    */
   static final void popDispatch(ScriptContext2 state, int guard) {
      try {
         if(MapScene.sharedBuffer.getPlayMode((byte)14) != PlayMode.MEDIUM) {
            throw new RuntimeException();
         } else {
            ((CameraController2)MapScene.sharedBuffer.getCurrent((byte)-1)).setYawDelta(state.intStack[(state.intSp -= 1239022665) * 717927929], 544520979);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "th.amo(" + ')');
      }
   }

   /**
    * Reads in this order: the flag byte, then x offset, width and y offset shorts, the pair count
    * byte, 2 × count + 1 packed shorts, one palette short, the preset byte, and a signed short for
    * length. Reading these in any other order misaligns every field after the first misread one.
    */
   public SynthVoice(Renderer renderer, int sizeShift, PacketBuffer stream, int coordShift) {
      this.length = 647834633;

      try {
         // ScriptBuffer.initFont is called only while ObserverList.slotIndices is null, and this
         // check runs before anything is read from the stream. waveform 3 in renderSample indexes
         // that table.
         if(null == ObserverList.slotIndices) {
            ScriptBuffer.initFont((byte)3);
         }

         // Low three bits select the mode, bit 3 and bit 4 are the reversed and stereo flags.
         this.flags = stream.readUnsignedByte((byte)14) * -137991727;
         this.reversed = (this.flags * 264933169 & 8) != 0;
         this.stereo = 0 != (this.flags * 264933169 & 16);
         // The flag field keeps only the low three bits, so bits 3 and 4 survive only in reversed
         // and stereo.
         this.flags = (this.flags * 264933169 & 7) * -137991727;
         // Each rectangle value is shifted left by coordShift, so a raw 100 with coordShift 2
         // becomes 400. Width is read between the two offsets.
         int xOffset = stream.readUnsignedShort(739305769) << coordShift;
         int width = stream.readUnsignedShort(-1737234593) << coordShift;
         int yOffset = stream.readUnsignedShort(-1888663216) << coordShift;
         int pairCount = stream.readUnsignedByte((byte)107);
         // A count of 3 gives 7 entries, and a count of 0 still gives one entry.
         int size = pairCount * 2 + 1;
         this.pairs = new short[size];

         int value;
         int span;
         // Each entry packs a start (high byte) and a span (low byte), clamped to the table size.
         for(int index = 0;  index < this.pairs.length; ++index) {
            // The cast to short sign-extends, so the high byte is masked back to 0..255 before
            // the clamp below.
            short packed = (short)stream.readUnsignedShort(-899220346);
            value = packed >>> 8 & 255;
            span = packed & 255;
            // With size 7 and raw 0x0905, start 9 clamps to 6, span 5 clamps to 7 - 6 = 1, and
            // 0x0601 is stored.
            if(value >= size) {
               value = size - 1;
            }

            if(span > size - value) {
               span = size - value;
            }

            this.pairs[index] = (short)(value << 8 | span);
         }

         // Half of 1 << sizeShift, plus count shifted by sizeShift. sizeShift 4 and count 3 give 8
         // + 48 = 56. With sizeShift 0 the first term is 0 and the height equals count.
         int height = (1 << sizeShift >> 1) + (pairCount << sizeShift);
         // Either branch reads exactly one short, so the stream stays aligned whether or not
         // Palette.cache exists. Without the cache, the short goes through VoiceBank.packEnvelope
         // and is masked to 16 bits to index Palette.colors.
         int quality = null != Palette.cache?Palette.cache[stream.readUnsignedShort(-1789626355)]:Palette.colors[VoiceBank.packEnvelope(stream.readUnsignedShort(-318696523), 515814180) & '\uffff'];
         value = stream.readUnsignedByte((byte)49);
         // The low five bits pick the preset, and the top three bits, shifted up by 3, give the
         // pitch offset. Byte 165 (0xA5) gives preset 5 and a raw offset of 160 << 3 = 1280.
         this.presetIndex = (value & 31) * -1246120305;
         this.pitchOffset = ((value & 224) << 3) * 766696295;
         // Preset 31 skips applyPreset, so the four wave fields keep their zero defaults until a
         // setter runs. Zero read through any multiplier stays zero, giving the flat 2048 wave
         // with zero amplitude and zero offset, an alpha of 0.
         if(this.presetIndex * -1768642449 != 31) {
            this.applyPreset(-1651842619);
         }

         this.length = stream.readSignedShortBE(-1676146500) * -647834633;
         // The viewport is created last because it needs the rectangle, the height and the palette
         // value decoded above.
         this.assignSource(renderer, xOffset, yOffset, width, height, quality, 434993100);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "th.<init>(" + ')');
      }
   }

   void assignSource(Renderer surface, int xOffset, int yOffset, int width, int height, int quality, int guard) {
      try {
         this.source = surface.newViewport(xOffset, yOffset, width, height, quality, 1.0F);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "th.t(" + ')');
      }
   }

   /**
    * Holds the same table as applyPreset, and so do applyPresetDefaults and applyPresetValues. An
    * edit to one copy leaves the other three unchanged.
    */
   void applyPresetSettings() {
      switch(this.presetIndex * -1768642449) {
      case 2:
         this.waveform = 398187459;
         this.envelopeOffset = 0;
         this.amplitude = -1594439680;
         this.phase = 314730496;
         break;
      case 3:
         this.waveform = 398187459;
         this.envelopeOffset = 0;
         this.amplitude = -1594439680;
         this.phase = 629460992;
         break;
      case 4:
         this.waveform = 1592749836;
         this.envelopeOffset = 0;
         this.amplitude = -1594439680;
         this.phase = 314730496;
         break;
      case 5:
         this.waveform = 1592749836;
         this.envelopeOffset = 0;
         this.amplitude = -1594439680;
         this.phase = 1258921984;
         break;
      case 6:
         this.waveform = 1194562377;
         this.envelopeOffset = 480452864;
         this.amplitude = -597914880;
         this.phase = 314730496;
         break;
      case 7:
         this.waveform = 1194562377;
         this.envelopeOffset = 480452864;
         this.amplitude = -597914880;
         this.phase = 629460992;
         break;
      case 8:
         this.waveform = 1194562377;
         this.envelopeOffset = -474631168;
         this.amplitude = -797219840;
         this.phase = 314730496;
         break;
      case 9:
         this.waveform = 1194562377;
         this.envelopeOffset = -474631168;
         this.amplitude = -797219840;
         this.phase = 629460992;
         break;
      case 10:
         this.waveform = 1194562377;
         this.envelopeOffset = 1435536896;
         this.amplitude = -398609920;
         this.phase = 314730496;
         break;
      case 11:
         this.waveform = 1194562377;
         this.envelopeOffset = 1435536896;
         this.amplitude = -398609920;
         this.phase = 629460992;
         break;
      case 12:
         this.waveform = 796374918;
         this.envelopeOffset = 0;
         this.amplitude = -1594439680;
         this.phase = 314730496;
         break;
      case 13:
         this.waveform = 796374918;
         this.envelopeOffset = 0;
         this.amplitude = -1594439680;
         this.phase = 1258921984;
         break;
      case 14:
         this.waveform = 398187459;
         this.envelopeOffset = 480452864;
         this.amplitude = -597914880;
         this.phase = 314730496;
         break;
      case 15:
         this.waveform = 398187459;
         this.envelopeOffset = 1435536896;
         this.amplitude = -398609920;
         this.phase = 629460992;
         break;
      case 16:
         this.waveform = 398187459;
         this.envelopeOffset = -1904346368;
         this.amplitude = -199304960;
         this.phase = 1258921984;
         break;
      default:
         this.envelopeOffset = 0;
         this.waveform = 0;
         this.amplitude = -1594439680;
         this.phase = 314730496;
      }

   }

   public void applyEnvelope(int waveform, int phase, int amplitude, int envelopeOffset) {
      this.waveform = 398187459 * waveform;
      this.envelopeOffset = 1161358701 * envelopeOffset;
      this.amplitude = amplitude * 200548057;
      this.phase = 157440077 * phase;
   }

   /**
    * Does the same computation as renderSample, but wraps any RuntimeException through
    * ErrorWrapper.
    */
   void renderSampleAt(int position, boolean silent, int guard) {
      try {
         int waveValue;
         if(!silent) {
            int phaseIndex = this.phase * -1483169659 * position / 50 + this.pitchOffset * 1641484375 & 2047;

            switch(this.waveform * 1616735467) {
            case 1:
               waveValue = (IntTrigTable.SIN_TABLE[phaseIndex << 3] >> 4) + 1024;
               break;
            case 2:
               waveValue = phaseIndex;
               break;
            case 3:
               waveValue = ObserverList.slotIndices[phaseIndex] >> 1;
               break;
            case 4:
               waveValue = phaseIndex >> 10 << 11;
               break;
            case 5:
               waveValue = (phaseIndex < 1024?phaseIndex:2048 - phaseIndex) << 1;
               break;
            default:
               waveValue = 2048;
            }
         } else {
            waveValue = 2048;
         }

         // With amplitude 2048, wave 1024 and offset 0, the alpha is (2048 × 1024 >> 11) / 2048 =
         // 0.5. The product is an int, so amplitude times 2048 must stay below 2^31 or it wraps.
         this.source.setAlphaValue(((this.amplitude * 326402409 * waveValue >> 11) + this.envelopeOffset * -1771887515) / 2048.0F, 1276320486);
         this.source.advanceChecked((byte)2);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "th.j(" + ')');
      }
   }

   public void assignEnvelope(int waveform, int phase, int amplitude, int envelopeOffset) {
      this.waveform = 398187459 * waveform;
      this.envelopeOffset = 1161358701 * envelopeOffset;
      this.amplitude = 200548057 * amplitude;
      this.phase = 157440077 * phase;
   }

   /**
    * Computes one alpha for a position. silent forces the flat level 2048; otherwise the phase
    * index picks a point on the selected wave.
    */
   void renderSample(int position, boolean silent) {
      int waveValue;
      if(!silent) {
         // The phase term times position is divided by 50, truncating, and then the pitch offset
         // is added. & 2047 wraps the sum into 0..2047, negative sums included, because it acts on
         // the two's-complement bits. If the phase term read back were 10, with position 25 and
         // pitch 1280, the index would be 250 / 50 + 1280 = 1285.
         int phaseIndex = this.phase * -1483169659 * position / 50 + this.pitchOffset * 1641484375 & 2047;

         switch(this.waveform * 1616735467) {
         // SIN_TABLE is indexed at eight times the phase index, so it must hold at least 16377
         // entries (2047 << 3 = 16376).
         case 1:
            waveValue = (IntTrigTable.SIN_TABLE[phaseIndex << 3] >> 4) + 1024;
            break;
         // A ramp equal to the index, from 0 to 2047.
         case 2:
            waveValue = phaseIndex;
            break;
         // Reads ObserverList.slotIndices at the index, so that table needs at least 2048 entries.
         // It must be built, as initWaveTable does, before a voice with this shape renders.
         case 3:
            waveValue = ObserverList.slotIndices[phaseIndex] >> 1;
            break;
         // A square wave: indexes below 1024 give 0, and the rest give 2048, so 1285 gives 2048.
         case 4:
            waveValue = phaseIndex >> 10 << 11;
            break;
         // A triangle peaking at index 1024: 500 gives 1000, and 1285 gives (2048 - 1285) << 1 =
         // 1526.
         case 5:
            waveValue = (phaseIndex < 1024?phaseIndex:2048 - phaseIndex) << 1;
            break;
         default:
            waveValue = 2048;
         }
      } else {
         waveValue = 2048;
      }

      // The wave value lies in 0..2048; scale it by the amplitude and add the offset.
      this.source.setAlphaValue(((waveValue * (this.amplitude * 326402409) >> 11) + -1771887515 * this.envelopeOffset) / 2048.0F, 871603776);
      // The source advances once per call, after its alpha is written, so one call matches one
      // step.
      this.source.advanceChecked((byte)2);
   }

   /**
    * Both initWaveTable methods rebuild the shared ObserverList.slotIndices with the same
    * createShadeMap arguments. This replaces any existing table and changes waveform 3 output for
    * every voice.
    */
   static void initWaveTableDefault() {
      ObserverList.slotIndices = IntObjectSorter.createShadeMap(2048, 35, 8, 8, 4, 0.4F, true, (short)222);
   }

   static void initWaveTable() {
      ObserverList.slotIndices = IntObjectSorter.createShadeMap(2048, 35, 8, 8, 4, 0.4F, true, (short)222);
   }

   void setSource(Renderer surface, int xOffset, int yOffset, int width, int height, int quality) {
      this.source = surface.newViewport(xOffset, yOffset, width, height, quality, 1.0F);
   }

   void applyPresetDefaults() {
      switch(this.presetIndex * -1768642449) {
      case 2:
         this.waveform = 398187459;
         this.envelopeOffset = 0;
         this.amplitude = -1594439680;
         this.phase = 314730496;
         break;
      case 3:
         this.waveform = 398187459;
         this.envelopeOffset = 0;
         this.amplitude = -1594439680;
         this.phase = 629460992;
         break;
      case 4:
         this.waveform = 1592749836;
         this.envelopeOffset = 0;
         this.amplitude = -1594439680;
         this.phase = 314730496;
         break;
      case 5:
         this.waveform = 1592749836;
         this.envelopeOffset = 0;
         this.amplitude = -1594439680;
         this.phase = 1258921984;
         break;
      case 6:
         this.waveform = 1194562377;
         this.envelopeOffset = 480452864;
         this.amplitude = -597914880;
         this.phase = 314730496;
         break;
      case 7:
         this.waveform = 1194562377;
         this.envelopeOffset = 480452864;
         this.amplitude = -597914880;
         this.phase = 629460992;
         break;
      case 8:
         this.waveform = 1194562377;
         this.envelopeOffset = -474631168;
         this.amplitude = -797219840;
         this.phase = 314730496;
         break;
      case 9:
         this.waveform = 1194562377;
         this.envelopeOffset = -474631168;
         this.amplitude = -797219840;
         this.phase = 629460992;
         break;
      case 10:
         this.waveform = 1194562377;
         this.envelopeOffset = 1435536896;
         this.amplitude = -398609920;
         this.phase = 314730496;
         break;
      case 11:
         this.waveform = 1194562377;
         this.envelopeOffset = 1435536896;
         this.amplitude = -398609920;
         this.phase = 629460992;
         break;
      case 12:
         this.waveform = 796374918;
         this.envelopeOffset = 0;
         this.amplitude = -1594439680;
         this.phase = 314730496;
         break;
      case 13:
         this.waveform = 796374918;
         this.envelopeOffset = 0;
         this.amplitude = -1594439680;
         this.phase = 1258921984;
         break;
      case 14:
         this.waveform = 398187459;
         this.envelopeOffset = 480452864;
         this.amplitude = -597914880;
         this.phase = 314730496;
         break;
      case 15:
         this.waveform = 398187459;
         this.envelopeOffset = 1435536896;
         this.amplitude = -398609920;
         this.phase = 629460992;
         break;
      case 16:
         this.waveform = 398187459;
         this.envelopeOffset = -1904346368;
         this.amplitude = -199304960;
         this.phase = 1258921984;
         break;
      default:
         this.envelopeOffset = 0;
         this.waveform = 0;
         this.amplitude = -1594439680;
         this.phase = 314730496;
      }

   }

   void applyPresetValues() {
      switch(this.presetIndex * -1768642449) {
      case 2:
         this.waveform = 398187459;
         this.envelopeOffset = 0;
         this.amplitude = -1594439680;
         this.phase = 314730496;
         break;
      case 3:
         this.waveform = 398187459;
         this.envelopeOffset = 0;
         this.amplitude = -1594439680;
         this.phase = 629460992;
         break;
      case 4:
         this.waveform = 1592749836;
         this.envelopeOffset = 0;
         this.amplitude = -1594439680;
         this.phase = 314730496;
         break;
      case 5:
         this.waveform = 1592749836;
         this.envelopeOffset = 0;
         this.amplitude = -1594439680;
         this.phase = 1258921984;
         break;
      case 6:
         this.waveform = 1194562377;
         this.envelopeOffset = 480452864;
         this.amplitude = -597914880;
         this.phase = 314730496;
         break;
      case 7:
         this.waveform = 1194562377;
         this.envelopeOffset = 480452864;
         this.amplitude = -597914880;
         this.phase = 629460992;
         break;
      case 8:
         this.waveform = 1194562377;
         this.envelopeOffset = -474631168;
         this.amplitude = -797219840;
         this.phase = 314730496;
         break;
      case 9:
         this.waveform = 1194562377;
         this.envelopeOffset = -474631168;
         this.amplitude = -797219840;
         this.phase = 629460992;
         break;
      case 10:
         this.waveform = 1194562377;
         this.envelopeOffset = 1435536896;
         this.amplitude = -398609920;
         this.phase = 314730496;
         break;
      case 11:
         this.waveform = 1194562377;
         this.envelopeOffset = 1435536896;
         this.amplitude = -398609920;
         this.phase = 629460992;
         break;
      case 12:
         this.waveform = 796374918;
         this.envelopeOffset = 0;
         this.amplitude = -1594439680;
         this.phase = 314730496;
         break;
      case 13:
         this.waveform = 796374918;
         this.envelopeOffset = 0;
         this.amplitude = -1594439680;
         this.phase = 1258921984;
         break;
      case 14:
         this.waveform = 398187459;
         this.envelopeOffset = 480452864;
         this.amplitude = -597914880;
         this.phase = 314730496;
         break;
      case 15:
         this.waveform = 398187459;
         this.envelopeOffset = 1435536896;
         this.amplitude = -398609920;
         this.phase = 629460992;
         break;
      case 16:
         this.waveform = 398187459;
         this.envelopeOffset = -1904346368;
         this.amplitude = -199304960;
         this.phase = 1258921984;
         break;
      default:
         this.envelopeOffset = 0;
         this.waveform = 0;
         this.amplitude = -1594439680;
         this.phase = 314730496;
      }

   }
}
