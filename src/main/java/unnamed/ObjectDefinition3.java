/*
 * Holds one definition record decoded from a byte stream of opcodes. A loop reads opcode bytes
 * until it reaches a zero and passes each one to a per-opcode decoder. The decoder fills tile,
 * color, scale, id-list and flag fields, and stores most ints as products with fixed constants.
 * After decoding, computeDerived (or computeDerivedChecked, which wraps exceptions) splits two
 * packed colors into byte channels and derives midpoints, shifts and offsets from the decoded
 * fields, so it has to run after every opcode is read. The constructor sets the defaults that
 * opcodes overwrite, and the static helpers work on a script state's stacks and on scene entities,
 * rethrowing runtime failures through ErrorWrapper with a method label.
 */
package unnamed;

import java.util.Iterator;

/**
 * Every field is written in place by the decoders and by computeDerived, and nothing here
 * synchronizes access, so an instance is filled and then read as one sequence.
 */
public class ObjectDefinition3 {
   public static final int NO_VALUE = -1;
   /**
    * NONE is 0, so the branches use NONE == 0 as a constant true and NONE != 0 as a constant false
    * when they set flags.
    */
   static final int NONE = 0;
   public static final int MODE_A = 1;
   public static final int MODE_B = 2;
   /**
    * colorR, colorG, colorB and colorA take byte channels of packedColor1, and the ...2 fields
    * take the same channels of packedColor2. The mix fields hold the second channel minus the
    * first. computeDerived sets all of them, each stored multiplied by its own constant.
    */
   public int colorR;
   int packedColor1;
   int colorR2;
   public int mixR;
   public int colorG;
   int packedColor2;
   int colorG2;
   public int mixG;
   public int colorB;
   int colorB2;
   public int mixB;
   public int colorA;
   int colorA2;
   public int mixA;
   /**
    * baseScaleX and baseScaleY are percentages of offsetY scaled by cost and lightRadius.
    * computeDerived sets them and then uses them only as divisors for the shift fields.
    */
   public int baseScaleX;
   public int baseScaleY;
   public int scaleA;
   public int centerX;
   public int offsetA;
   public int depth;
   public int centerY;
   /**
    * The four tile values are shorts, so opcode 1 truncates both the unsigned 16-bit read and the
    * later shift to 16 bits.
    */
   public short tileX;
   public short tileY;
   public short tileZ;
   public short tileW;
   public int originX;
   public int originY;
   public int widthScale;
   public int heightScale;
   /**
    * The shift fields are recomputed only when priority decodes to nonzero; otherwise they keep
    * earlier values.
    */
   public int shiftX;
   public int shiftY;
   public int shiftZ;
   public int shiftW;
   public int offsetX;
   public int offsetY;
   public int scaleB;
   public int cutoffA;
   int yawOffset;
   public int baseX;
   /**
    * Opcodes 9, 10 and 25 fill these id lists. Each replaces any earlier array with a new one
    * sized by a count byte.
    */
   public int[] modelIds;
   public int offsetB;
   public int[] animIds;
   public int[] extraIds;
   public int spawnRate;
   int dropChance;
   /**
    * Starts true in the constructor. Opcode 24 is the only shown code that clears it, and nothing
    * here sets it back.
    */
   public boolean interactable;
   public int baseY;
   int cutoffB;
   public int cutoffC;
   public int cutoffMix;
   public int fadeIn;
   int fadeOut;
   public int fadeMix;
   public int speed;
   public boolean bright;
   public boolean shadowed;
   public boolean occluded;
   public boolean cullable;
   public boolean flipped;
   /**
    * computeDerived sets this only to true, based on health and hitboxMax. The constructor starts
    * it false.
    */
   public boolean needsRefresh;
   public int weight;
   public int health;
   public int hitboxMax;
   public int level;
   public int priority;
   int cost;
   int lightRadius;
   public boolean solid;
   public int ambientBoost;
   public int lightBoost;
   public boolean castShadow;
   public int[] soundIds;
   public boolean clipped;
   public int ambient;
   public static int hitCount = 0;

   // Reads the value of a single opcode; stored ints are kept multiplied by fixed keys.
   void decodeField(PacketBuffer buffer, int opcode) {
      if(1 == opcode) {
    	  // The opcode parameter is reused as scratch space here for a shift amount or an element
    	  // count. Because the branches are else-if, changing it cannot select a second branch.
    	  opcode = 3;
         // The unsigned short is cast to short, so reads of 32768 and above become negative. For
         // example, 40000 is stored as -25536.
         this.tileX = (short) buffer.readUnsignedShort(-504289646);
         tileY = (short) buffer.readUnsignedShort(-620134062);
         tileZ = (short) buffer.readUnsignedShort(-938683734);
         this.tileW = (short) buffer.readUnsignedShort(-666742942);
         // Shifting by 3 multiplies by 8, and the compound assignment truncates back to 16 bits.
         // For example, 100 becomes 800, but 5000 becomes 40000 and then -25536.
         tileX <<= opcode;
         this.tileY <<= opcode;
         this.tileZ <<= opcode;
         this.tileW <<= opcode;
      } else if( 2 == opcode) {
         // The byte is read only to advance the buffer, and its value is dropped.
         opcode = buffer.readUnsignedByte((byte)88);
      } else if(3 == opcode) {
         centerX = -293872823 * buffer.readInt(500599036);
         centerY = 910340483 * buffer.readInt(-1472012657);
      } else if(4 == opcode) {
         // The width comes from an unsigned byte (0..255) and the height from a signed byte
         // (-128..127), so only the height can be negative.
         widthScale = -1511715989 * buffer.readUnsignedByte((byte)92);
         heightScale = -1577178155 * buffer.readByte(-1410584751);
      } else if(5 == opcode) {
         opcode = 2;
         // Shifting left by 12 and then by 2 shifts by 14 in total. For example, a read of 3 gives
         // 49152, and the maximum 65535 gives 1073725440, which still fits in an int. baseY is
         // assigned first, and baseX is baseY times a further constant.
         baseX = (baseY = (buffer.readUnsignedShort(-616159326)
                 << 12 << opcode) * -1708258259) * 736720077;
      } else if( 6 == opcode) {
         packedColor1 = buffer.readInt( -927701168) * 301080081;
         packedColor2 = buffer.readInt(-751120969) * 1896144519;
      } else if(7 == opcode) {
         offsetX = buffer.readUnsignedShort(-548663843) * 704725103;
         offsetY = buffer.readUnsignedShort(704191425) * -1402302141;
      } else if( 8 == opcode) {
         originX = buffer.readUnsignedShort(-856822843) * 266019403;
         originY = buffer.readUnsignedShort(-243328938) * 1036190699;
      } else if(9 == opcode) {
         opcode = buffer.readUnsignedByte((byte)104);
         // A count byte of 0 gives an empty array, and the loop reads nothing more.
         modelIds = new int[opcode];
         for(int i = 0; i < opcode; ++i) {
            modelIds[i] = buffer.readUnsignedShort(-1942055674);
         }
      } else if(opcode == 10) {
         opcode = buffer.readUnsignedByte((byte)46);
         animIds = new int[opcode];
         for(int i = 0; i < opcode; ++i) {
            animIds[i] = buffer.readUnsignedShort(55191566);
         }
      } else if(opcode == 12) {
         // health and hitboxMax come from signed bytes, so the range -128..127 feeds the
         // needsRefresh test in computeDerived.
         health = buffer.readByte(-960474913) * 1538569393;
      } else if(opcode == 13) {
         hitboxMax = buffer.readByte(-1321860584) * -1379316515;
      } else if(opcode == 14) {
         ambient = buffer.readUnsignedShort(484944015) * -993722717;
      } else if(opcode == 15) {
         weight = buffer.readUnsignedShort(-1279642665) * -387011819;
      } else if(opcode == 16) {
         // The flag is true only when the byte is exactly 1. A value such as 2 gives false.
         solid = buffer.readUnsignedByte((byte)69) == 1;
         ambientBoost = buffer.readUnsignedShort(-252694262) * -1496392321;
         lightBoost = buffer.readUnsignedShort(-194723323) * -742994185;
         castShadow = buffer.readUnsignedByte((byte)12) == 1;
      } else if(opcode == 17) {
         speed = buffer.readUnsignedShort(-1930904204) * -1879475801;
      } else if(opcode == 18) {
         priority = buffer.readInt(-201959031) * 1794341799;
      } else if(opcode == 19) {
         level = buffer.readUnsignedByte((byte)17) * 1065914721;
      } else if(opcode == 20) {
         cost = buffer.readUnsignedByte((byte)10) * -988672329;
      } else if(opcode == 21) {
         lightRadius = buffer.readUnsignedByte((byte)30) * 247897837;
      } else if(22 == opcode) {
         spawnRate = buffer.readInt(-38860734) * -1239897839;
      } else if(opcode == 23) {
         dropChance = buffer.readUnsignedByte((byte)54) * -1333474281;
      } else if( opcode == 24) {
         interactable = false;
      } else if(opcode == 25) {
         opcode = buffer.readUnsignedByte((byte)101);
         soundIds = new int[opcode];
         for(int i = 0; i < opcode; ++i) {
            soundIds[i] = buffer.readUnsignedShort(-307040554);
         }
      } else if(opcode == 26) {
         // NONE != 0 is false, so opcode 26 turns off clipped, which the constructor starts as
         // true.
         clipped = NONE != 0;
      } else if(27 == opcode) {
    	  opcode = 2;
         // depth uses the same shift by 14 as baseX and baseY.
         depth = 962573021 * (buffer.readUnsignedShort(160605590) << 12 << opcode);
      } else if(28 == opcode) {
         yawOffset = 686037509 * buffer.readUnsignedByte((byte)123);
      } else if(opcode == 29) {
         // A leading zero byte means one signed short serves both fadeOut and fadeIn, with fadeIn
         // derived from the stored fadeOut. Any other byte is followed by two separate shorts.
         if(buffer.readUnsignedByte((byte)16) == 0) {
            fadeIn = -76799253 * (fadeOut = 861314504 * buffer.readSignedShortBE(1208795755));
         } else {
            fadeIn = 1238853272 * buffer.readSignedShortBE( -171706129);
            fadeOut = 861314504 * buffer.readSignedShortBE(1137498752);
         }
      } else if(opcode == 30) {
         // NONE == 0 is true, so opcode 30 sets bright, and opcodes 33 and 36 likewise turn on
         // occluded and flipped.
         bright = NONE == 0;
      } else if(opcode == 31) {
    	  opcode = 2;
         baseX = -128375799
                 * (buffer.readUnsignedShort(-371978132) << 12 << opcode);
         baseY = -1708258259 * (buffer.readUnsignedShort(-608191125) << 12 << opcode);
      } else if(32 == opcode) {
         shadowed = NONE != 0;
      } else if(opcode == 33) {
         occluded = true;
      } else if(34 == opcode) {
         cullable = false;
      } else if(opcode == 35) {
         if(buffer.readUnsignedByte((byte)89) == 0) {
            // As with opcode 29, a zero byte means one short fills both cutoffs. Any other byte is
            // followed by two shorts and then a byte for cutoffC, so the two forms use different
            // numbers of bytes.
            cutoffA = (cutoffB = buffer.readSignedShortBE(308063175) * -531813832)
                    * 1623411179;
         } else {
            cutoffA = buffer.readSignedShortBE(-1112075026) * 277330280;
            cutoffB = buffer.readSignedShortBE( -1649449822) * -531813832;
            cutoffC = -1085553717 * buffer.readUnsignedByte((byte)44);
         }
      } else if(opcode == 36) {
         flipped = NONE == 0;
      }
   }

   // Reads opcodes until the terminating zero.
   void decodeAll(PacketBuffer buffer) {
      // Reads an opcode byte on each pass. Zero ends the record. No other limit exists, so a
      // stream without a zero keeps reading until the buffer read fails.
      while(true) {
         int opcode = buffer.readUnsignedByte((byte)87);
         if(opcode == 0) {
            return;
         }

         // An opcode that matches no branch in decodeOpcode, such as 11, reads no bytes, so the
         // next byte is taken as another opcode.
         this.decodeOpcode(buffer, opcode, -412975572);
      }
   }

   /**
    * Same opcode table as decodeField, with literal shift amounts and local counts. Any
    * RuntimeException from reads or array creation is rethrown as the value ErrorWrapper.wrap
    * returns for the label.
    */
   void decodeOpcode(PacketBuffer buffer, int opcode, int dummy) {
      try {
         if(1 == opcode) {
            this.tileX = (short)buffer.readUnsignedShort(-1768060871);
            this.tileY = (short)buffer.readUnsignedShort(529033062);
            this.tileZ = (short)buffer.readUnsignedShort(-1719124852);
            this.tileW = (short)buffer.readUnsignedShort(-1636996285);
            this.tileX <<= 3;
            this.tileY <<= 3;
            this.tileZ <<= 3;
            this.tileW <<= 3;
         } else if(opcode == 2) {
            buffer.readUnsignedByte((byte)7);
         } else if(3 == opcode) {
            this.centerX = buffer.readInt(-332418984) * -293872823;
            this.centerY = buffer.readInt(-1056569489) * 910340483;
         } else if(4 == opcode) {
            this.widthScale = buffer.readUnsignedByte((byte)112) * -1511715989;
            this.heightScale = buffer.readByte(-1555467549) * -1577178155;
         } else if(opcode == 5) {
            // baseY is stored from the value shifted by 14, and baseX is then taken as baseY times
            // a constant, so both come from one short.
            this.baseY = ((buffer.readUnsignedShort(-1784375926) << 12)<<2) * -1708258259;
            this.baseX = (this.baseY) * 736720077;
         } else if(6 == opcode) {
            this.packedColor1 = buffer.readInt(-351120389) * 301080081;
            this.packedColor2 = buffer.readInt(-1234708829) * 1896144519;
         } else if(opcode == 7) {
            this.offsetX = buffer.readUnsignedShort(-867495122) * 704725103;
            this.offsetY = buffer.readUnsignedShort(-982274) * -1402302141;
         } else if(opcode == 8) {
            this.originX = buffer.readUnsignedShort(-1634505678) * 266019403;
            this.originY = buffer.readUnsignedShort(86832536) * 1036190699;
         } else if(opcode == 9) {
            int count = buffer.readUnsignedByte((byte)43);
            this.modelIds = new int[count];

            for(int i = 0; i < count; ++i) {
               this.modelIds[i] = buffer.readUnsignedShort(-196434921);
            }
         } else if(10 == opcode) {
            int count = buffer.readUnsignedByte((byte)88);
            this.animIds = new int[count];

            for(int i = 0; i < count; ++i) {
               this.animIds[i] = buffer.readUnsignedShort(541376479);
            }
         } else if(12 == opcode) {
            this.health = buffer.readByte(-1373476598) * 1538569393;
         } else if(opcode == 13) {
            this.hitboxMax = buffer.readByte(-1639534905) * -1379316515;
         } else if(opcode == 14) {
            this.ambient = buffer.readUnsignedShort(-497440605) * -993722717;
         } else if(opcode == 15) {
            this.weight = buffer.readUnsignedShort(68984000) * -387011819;
         } else if(opcode == 16) {
            this.solid = buffer.readUnsignedByte((byte)47) == 1;
            this.ambientBoost = buffer.readUnsignedShort(-1519980886) * -1496392321;
            this.lightBoost = buffer.readUnsignedShort(-1850025929) * -742994185;
            this.castShadow = buffer.readUnsignedByte((byte)90) == 1;
         } else if(opcode == 17) {
            this.speed = buffer.readUnsignedShort(-1189993728) * -1879475801;
         } else if(opcode == 18) {
            this.priority = buffer.readInt(-912211475) * 1794341799;
         } else if(opcode == 19) {
            this.level = buffer.readUnsignedByte((byte)113) * 1065914721;
         } else if(opcode == 20) {
            this.cost = buffer.readUnsignedByte((byte)104) * -988672329;
         } else if(opcode == 21) {
            this.lightRadius = buffer.readUnsignedByte((byte)7) * 247897837;
         } else if(opcode == 22) {
            this.spawnRate = buffer.readInt(45135773) * -1239897839;
         } else if(opcode == 23) {
            this.dropChance = buffer.readUnsignedByte((byte)103) * -1333474281;
         } else if(opcode == 24) {
            this.interactable = false;
         } else if(opcode == 25) {
            int count = buffer.readUnsignedByte((byte)91);
            this.soundIds = new int[count];

            for(int i = 0; i < count; ++i) {
               this.soundIds[i] = buffer.readUnsignedShort(-825943715);
            }
         } else if(opcode == 26) {
            // Writes false directly, which matches the NONE != 0 form used in decodeField.
            this.clipped = false;
         } else if(27 == opcode) {
            this.depth = 962573021 * (buffer.readUnsignedShort(886334620) << 12<<2);
         } else if(28 == opcode) {
            this.yawOffset = 686037509 * buffer.readUnsignedByte((byte)11);
         } else if(opcode == 29) {
            if(buffer.readUnsignedByte((byte)38) == 0) {
               this.fadeIn = -76799253 * (this.fadeOut = 861314504 * buffer.readSignedShortBE(-1759239138));
            } else {
               this.fadeIn = 1238853272 * buffer.readSignedShortBE(135543782);
               this.fadeOut = 861314504 * buffer.readSignedShortBE(-1453533784);
            }
         } else if(30 == opcode) {
            this.bright = NONE == 0;
         } else if(opcode == 31) {
            this.baseX = -128375799 * (buffer.readUnsignedShort(-1695676622) << 12<<2);
            this.baseY = -1708258259 * (buffer.readUnsignedShort(-1925159506) << 12<<2);
         } else if(32 == opcode) {
            this.shadowed = false;
         } else if(opcode == 33) {
            this.occluded = true;
         } else if(34 == opcode) {
            this.cullable = false;
         } else if(35 == opcode) {
            if(buffer.readUnsignedByte((byte)107) == 0) {
               this.cutoffA = (this.cutoffB = buffer.readSignedShortBE(-1581821041) * -531813832) * 1623411179;
            } else {
               this.cutoffA = buffer.readSignedShortBE(-1991608174) * 277330280;
               this.cutoffB = buffer.readSignedShortBE(1854379199) * -531813832;
               this.cutoffC = -1085553717 * buffer.readUnsignedByte((byte)3);
            }
         } else if(opcode == 36) {
            this.flipped = NONE == 0;
         }

      } catch (RuntimeException e) {
         // Wrapping keeps the original exception and adds this method's label string.
         throw ErrorWrapper.wrap(e, "mr.n(" + ')');
      }
   }

   // Splits the packed colors into channels and derives per-channel steps.
   void computeDerivedChecked(int dummy) {
      try {
         // Sets needsRefresh when either decoded health or decoded hitboxMax exceeds -2. A signed
         // byte of -2 or lower in both fields leaves the flag unchanged.
         if(this.health * 1246041169 > -2 || -878318731 * this.hitboxMax > -2) {
            this.needsRefresh = true;
         }

         // Each channel is one byte of the decoded packed value: bits 16-23, 8-15, 0-7 and 24-31.
         // For a decoded 0x12345678 these are 52, 86, 120 and 18.
         this.colorR = (724341489 * this.packedColor1 >> 16 & 255) * 617830831;
         this.colorR2 = 695688893 * (139298615 * this.packedColor2 >> 16 & 255);
         // The mix is the second color's channel minus the first's, so it ranges from -255 to 255.
         // For example, 200 and 100 give 100.
         this.mixR = 1663197341 * this.colorR2 - 1406993383 * this.colorR;
         this.colorG = (this.packedColor1 * 724341489 >> 8 & 255) * -1865924157;
         this.colorG2 = -1528162623 * (139298615 * this.packedColor2 >> 8 & 255);
         this.mixG = this.colorG2 * 1425328575 - this.colorG * 495487509;
         this.colorB = (this.packedColor1 * 724341489 & 255) * -1834954903;
         this.colorB2 = 1585411157 * (this.packedColor2 * 139298615 & 255);
         this.mixB = 1230459603 * this.colorB2 - -1664804681 * this.colorB;
         this.colorA = (this.packedColor1 * 724341489 >> 24 & 255) * 1312692219;
         this.colorA2 = 2012118301 * (this.packedColor2 * 139298615 >> 24 & 255);
         this.mixA = this.colorA2 * -713590569 - this.colorA * -2133361631;
         // The shift block runs only when the decoded priority is nonzero. Its four bytes are the
         // targets the color midpoints are compared against.
         if(0 != this.priority * 88964119) {
            // Takes cost percent of offsetY, using integer division. For example, cost 50 and
            // offsetY 200 give 100.
            this.baseScaleX = -1188635977 * (this.cost * -459133177 * (this.offsetY * 2053145451) / 100);
            this.baseScaleY = 1015381053 * (this.lightRadius * -2064486683 * ( 2053145451*this.offsetY) / 100);
            // A zero scale would make a divisor of zero. Both constants here are odd, so the
            // replacement divisor is an odd product and never zero.
            if(0 == this.baseScaleX * -1690361081) {
               this.baseScaleX = -1188635977;
            }

            // Shift = (priority byte - (colorR + mixR/2)) << 8, divided by baseScaleX. For
            // example, byte 200, colorR 100 and mixR 40 give a midpoint of 120. The difference 80
            // becomes 20480 after the shift, and dividing by 100 gives 204.
            this.shiftX = ((this.priority * 88964119 >> 16 & 255) - (388656729 * this.mixR / 2 + -2073453233 * this.colorR) << 8) / (this.baseScaleX * -1690361081) * -1276618611;
            this.shiftY = ((this.priority * 88964119 >> 8 & 255) - (this.colorG * 1194964715 + 2004778239 * this.mixG / 2) << 8) / (-1690361081 * this.baseScaleX) * 142896165;
            this.shiftZ = -83090989 * (((88964119 * this.priority & 255) - (this.colorB * -1554468647 + this.mixB * 569660143 / 2) << 8) / (this.baseScaleX * -1690361081));
            // shiftW alone divides by baseScaleY, so baseScaleY gets its own zero guard.
            if(0 == this.baseScaleY * 469891861) {
               this.baseScaleY = 1015381053;
            }

            this.shiftW = -488847879 * (((this.priority * 88964119 >> 24 & 255) - (this.mixA * -849048365 / 2 + this.colorA * -211723469) << 8) / (this.baseScaleY * 469891861));
            // Each shift moves by 4: down when its tested value is positive, and up when it is
            // zero or negative.
            this.shiftX += (-2088949179 * this.shiftX > 0 ? -4 : 4) * -1276618611;
            this.shiftY += 142896165 * (-646066259 * this.shiftY > 0 ? -4 : 4);
            this.shiftZ += -83090989 * (this.shiftZ * -1185292709 > 0 ? -4 : 4);
            this.shiftW += (this.shiftW * 1734011977 > 0 ? -4 : 4) * -488847879;
         }

         // The block is skipped when spawnRate decodes to -1.
         if(-1 != 1922263025 * this.spawnRate) {
            // scaleA is dropChance percent of offsetY, for example 50 and 200 give 100. A zero
            // result is replaced by a stored value whose product with the read constant is odd and
            // therefore nonzero.
            this.scaleA = this.offsetY * 2053145451 * (this.dropChance * -1727976537) / 100 * -1543540343;
            if(0 == this.scaleA * 645289145) {
               this.scaleA = -1543540343;
            }

            // Divides the distance from spawnRate to the midpoint of centerX and centerY by
            // scaleA. For example, centers 10 and 30 have a midpoint of 20, and spawnRate 320 with
            // scaleA 100 gives 3.
            this.offsetA = 1576225255 * ((this.spawnRate * 1922263025 - (this.centerX * -884734215 + (this.centerY * -2007571157 - this.centerX * -884734215) / 2)) / (645289145 * this.scaleA));
         }

         // Runs unless depth decodes to -1. It follows the same pattern with yawOffset percent of
         // offsetY as the divisor, and baseX and baseY as the pair whose midpoint is used.
         if(-1884179083 * this.depth != -1) {
            this.scaleB = -893625595 * (996188877 * this.yawOffset * (2053145451 * this.offsetY) / 100);
            if(this.scaleB * -436520499 == 0) {
               this.scaleB = -893625595;
            }

            this.offsetB = -948137083 * ((this.depth * -1884179083 - (this.baseX * -659445191 + (this.baseY * -2008538203 - this.baseX * -659445191) / 2)) / (-436520499 * this.scaleB));
         }

         // Each mix is the second value minus the first. It is computed unconditionally, so the
         // constructor's zero defaults give a zero mix.
         this.cutoffMix = -314166367 * this.cutoffB - this.cutoffA * -186209885;
         this.fadeMix = 707067521 * this.fadeOut - -880619197 * this.fadeIn;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "mr.p(" + ')');
      }
   }

   /**
    * Same terminate-on-zero loop as decodeAll, but a failure inside it is rethrown with this
    * method's label on top of the label from decodeOpcode.
    */
   void decodeBlock(PacketBuffer buffer, int dummy) {
      try {
         while(true) {
            int opcode = buffer.readUnsignedByte((byte)123);
            if(opcode == 0) {
               return;
            }

            this.decodeOpcode(buffer, opcode, -1461437558);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "mr.t(" + ')');
      }
   }

   /**
    * Same loop as decodeAll with a different constant passed through. It adds no exception
    * wrapping of its own.
    */
   void decodeTail(PacketBuffer buffer) {
      while(true) {
         int opcode = buffer.readUnsignedByte((byte)99);
         if(opcode == 0) {
            return;
         }

         this.decodeOpcode(buffer, opcode, -1724857378);
      }
   }

   /**
    * Defaults that opcodes override. interactable, solid, castShadow, clipped, shadowed and
    * cullable start true and have opcodes that can clear them. bright, occluded, flipped and
    * needsRefresh start false.
    */
   ObjectDefinition3() {
      try {
         this.widthScale = 0;
         this.spawnRate = 1239897839;
         this.dropChance = -203441924;
         this.depth = -962573021;
         this.yawOffset = -115725836;
         this.interactable = true;
         this.cost = -82985092;
         this.lightRadius = -980020076;
         this.weight = 387011819;
         this.health = 1217828510;
         this.hitboxMax = -1536334266;
         this.ambient = 0;
         this.solid = true;
         this.castShadow = true;
         this.ambientBoost = 1496392321;
         this.lightBoost = 742994185;
         this.level = 0;
         this.clipped = true;
         this.speed = 1879475801;
         this.cutoffA = 0;
         this.cutoffB = 0;
         this.cutoffC = 0;
         this.fadeIn = 0;
         this.fadeOut = 0;
         this.bright = false;
         this.shadowed = true;
         this.occluded = false;
         this.cullable = true;
         this.flipped = false;
         this.needsRefresh = NONE != 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "mr.<init>(" + ')');
      }
   }

   /**
    * Same opcode table and byte layout as decodeField, with every field written through this.
    */
   void decodeFieldAlt(PacketBuffer buffer, int opcode) {
	   if(1 == opcode) {
	        opcode = 3;
	           this.tileX = (short) buffer.readUnsignedShort(-825812365);
	           this.tileY = (short) buffer.readUnsignedShort(-188750217);
	           this.tileZ = (short) buffer.readUnsignedShort(582029911);
	           this.tileW = (short) buffer.readUnsignedShort(-847598988);
	           this.tileX <<= opcode;
	           this.tileY <<= opcode;
	           this.tileZ <<= opcode;
	           this.tileW <<= opcode;
	        } else if( 2 == opcode) {
	           opcode = buffer.readUnsignedByte((byte)57);
	        } else if(3 == opcode) {
	           this.centerX = -293872823 * buffer.readInt(1040580078);
	           this.centerY = 910340483 * buffer.readInt(597087263);
	        } else if(4 == opcode) {
	           this.widthScale = -1511715989 * buffer.readUnsignedByte((byte)39);
	           this.heightScale = -1577178155 * buffer.readByte(-1988827244);
	        } else if(5 == opcode) {
	           opcode = 2;
	           this.baseX = (this.baseY = (buffer.readUnsignedShort(483164339)
	                   << 12 << opcode) * -1708258259) * 736720077;
	        } else if( 6 == opcode) {
	           this.packedColor1 = buffer.readInt( -1630920480) * 301080081;
	           this.packedColor2 = buffer.readInt(961791170) * 1896144519;
	        } else if(7 == opcode) {
	           this.offsetX = buffer.readUnsignedShort(850214690) * 704725103;
	           this.offsetY = buffer.readUnsignedShort(-2069769878) * -1402302141;
	        } else if( 8 == opcode) {
	           this.originX = buffer.readUnsignedShort(-780596599) * 266019403;
	           this.originY = buffer.readUnsignedShort(-1946055832) * 1036190699;
	        } else if(9 == opcode) {
	           opcode = buffer.readUnsignedByte((byte)119);
	           this.modelIds = new int[opcode];
	           for(int i = 0; i < opcode; ++i) {
	              this.modelIds[i] = buffer.readUnsignedShort(539562998);
	           }
	        } else if(opcode == 10) {
	           opcode = buffer.readUnsignedByte((byte)101);
	           this.animIds = new int[opcode];
	           for(int i = 0; i < opcode; ++i) {
	              this.animIds[i] = buffer.readUnsignedShort(98037489);
	           }
	        } else if(opcode == 12) {
	           this.health = buffer.readByte(-1459059525) * 1538569393;
	        } else if(opcode == 13) {
	           this.hitboxMax = buffer.readByte(-2034093032) * -1379316515;
	        } else if(opcode == 14) {
	           this.ambient = buffer.readUnsignedShort(-804811464) * -993722717;
	        } else if(opcode == 15) {
	           this.weight = buffer.readUnsignedShort(-1432821511) * -387011819;
	        } else if(opcode == 16) {
	           this.solid = buffer.readUnsignedByte((byte)77) == 1;
	           this.ambientBoost = buffer.readUnsignedShort(-249682381) * -1496392321;
	           this.lightBoost = buffer.readUnsignedShort(-32481385) * -742994185;
	           this.castShadow = buffer.readUnsignedByte((byte)42) == 1;
	        } else if(opcode == 17) {
	           this.speed = buffer.readUnsignedShort(493410951) * -1879475801;
	        } else if(opcode == 18) {
	           this.priority = buffer.readInt(509137066) * 1794341799;
	        } else if(opcode == 19) {
	           this.level = buffer.readUnsignedByte((byte)43) * 1065914721;
	        } else if(opcode == 20) {
	           this.cost = buffer.readUnsignedByte((byte)85) * -988672329;
	        } else if(opcode == 21) {
	           this.lightRadius = buffer.readUnsignedByte((byte)2) * 247897837;
	        } else if(22 == opcode) {
	           this.spawnRate = buffer.readInt(660258347) * -1239897839;
	        } else if(opcode == 23) {
	           this.dropChance = buffer.readUnsignedByte((byte)81) * -1333474281;
	        } else if( opcode == 24) {
	           this.interactable = false;
	        } else if(opcode == 25) {
	           opcode = buffer.readUnsignedByte((byte)113);
	           this.soundIds = new int[opcode];
	           for(int i = 0; i < opcode; ++i) {
	              this.soundIds[i] = buffer.readUnsignedShort(786771570);
	           }
	        } else if(opcode == 26) {
	           this.clipped = NONE != 0;
	        } else if(27 == opcode) {
	        	  opcode = 2;
	           this.depth = 962573021 * (buffer.readUnsignedShort(-784016636) << 12 << opcode);
	        } else if(28 == opcode) {
	           this.yawOffset = 686037509 * buffer.readUnsignedByte((byte)50);
	        } else if(opcode == 29) {
	           if(buffer.readUnsignedByte((byte)34) == 0) {
	              this.fadeIn = -76799253 * (this.fadeOut = 861314504
	                      * buffer.readSignedShortBE(314265273));
	           } else {
	              this.fadeIn = 1238853272 * buffer.readSignedShortBE(379176);
	              this.fadeOut = 861314504 * buffer.readSignedShortBE(624753360);
	           }
	        } else if(opcode == 30) {
	           this.bright = NONE == 0;
	        } else if(opcode == 31) {
	          opcode = 2;
	           // Here * binds tighter than <<, so the constant times the short is shifted by 14.
	           // baseY's read is parenthesised and shifted before it is multiplied.
	           this.baseX = -128375799
	                   * buffer.readUnsignedShort(
	                   519140668) << 12 << opcode;
	           this.baseY = -1708258259
	                   * (buffer.readUnsignedShort(
	                   -1102984936) << 12 << opcode);
	        } else if(32 == opcode) {
	           this.shadowed = NONE != 0;
	        } else if(opcode == 33) {
	           this.occluded = true;
	        } else if(34 == opcode) {
	           this.cullable = false;
	        } else if(opcode == 35) {
	           if(buffer.readUnsignedByte((byte)115) == 0) {
	              this.cutoffA = (this.cutoffB = buffer
	                      .readSignedShortBE(
	                    		  -1873975080) * -531813832)
	                      * 1623411179;
	           } else {
	              this.cutoffA = buffer
	                      .readSignedShortBE(
	                    		  1700589605)
	                      * 277330280;
	              this.cutoffB = buffer.readSignedShortBE(1651106203)
	                      * -531813832;
	              this.cutoffC = -1085553717
	                      * buffer.readUnsignedByte((byte)126);
	           }
	        } else if(opcode == 36) {
	           this.flipped = NONE == 0;
	        }
   }

   /**
    * Same steps as computeDerivedChecked without the exception wrapper. Call it after the whole
    * opcode stream is decoded, because it reads nearly every decoded field.
    */
   void computeDerived() {
       if(this.health * 1246041169 > -2 || -878318731 * this.hitboxMax > -2) {
           this.needsRefresh = true;
       }

       this.colorR = (724341489 * this.packedColor1 >> 16 & 255) * 617830831;
       this.colorR2 = 695688893 * (139298615 * this.packedColor2 >> 16 & 255);
       this.mixR = 1663197341 * this.colorR2 - 1406993383 * this.colorR;
       this.colorG = (this.packedColor1 * 724341489 >> 8 & 255) * -1865924157;
       this.colorG2 = -1528162623 * (139298615 * this.packedColor2 >> 8 & 255);
       this.mixG = this.colorG2 * 1425328575 - this.colorG * 495487509;
       this.colorB = (this.packedColor1 * 724341489 & 255) * -1834954903;
       this.colorB2 = 1585411157 * (this.packedColor2 * 139298615 & 255);
       this.mixB = 1230459603 * this.colorB2 - -1664804681 * this.colorB;
       this.colorA = (this.packedColor1 * 724341489 >> 24 & 255) * 1312692219;
       this.colorA2 = 2012118301 * (this.packedColor2 * 139298615 >> 24 & 255);
       this.mixA = this.colorA2 * -713590569 - this.colorA * -2133361631;
       if(0 != this.priority * 88964119) {
           this.baseScaleX = -1188635977 * (this.cost * -459133177 * (this.offsetY * 2053145451) / 100);
           this.baseScaleY = 1015381053 * (this.lightRadius * -2064486683 * ( 2053145451*this.offsetY) / 100);
           if(0 == this.baseScaleX * -1690361081) {
               this.baseScaleX = -1188635977;
           }

           this.shiftX = ((this.priority * 88964119 >> 16 & 255) - (388656729 * this.mixR / 2 + -2073453233 * this.colorR) << 8) / (this.baseScaleX * -1690361081) * -1276618611;
           this.shiftY = ((this.priority * 88964119 >> 8 & 255) - (this.colorG * 1194964715 + 2004778239 * this.mixG / 2) << 8) / (-1690361081 * this.baseScaleX) * 142896165;
           this.shiftZ = -83090989 * (((88964119 * this.priority & 255) - (this.colorB * -1554468647 + this.mixB * 569660143 / 2) << 8) / (this.baseScaleX * -1690361081));
           if(0 == this.baseScaleY * 469891861) {
               this.baseScaleY = 1015381053;
           }

           this.shiftW = -488847879 * (((this.priority * 88964119 >> 24 & 255) - (this.mixA * -849048365 / 2 + this.colorA * -211723469) << 8) / (this.baseScaleY * 469891861));
           this.shiftX += (-2088949179 * this.shiftX > 0 ? -4 : 4) * -1276618611;
           this.shiftY += 142896165 * (-646066259 * this.shiftY > 0 ? -4 : 4);
           this.shiftZ += -83090989 * (this.shiftZ * -1185292709 > 0 ? -4 : 4);
           this.shiftW += (this.shiftW * 1734011977 > 0 ? -4 : 4) * -488847879;
       }

       if(-1 != 1922263025 * this.spawnRate) {
           this.scaleA = this.offsetY * 2053145451 * (this.dropChance * -1727976537) / 100 * -1543540343;
           if(0 == this.scaleA * 645289145) {
               this.scaleA = -1543540343;
           }

           this.offsetA = 1576225255 * ((this.spawnRate * 1922263025 - (this.centerX * -884734215 + (this.centerY * -2007571157 - this.centerX * -884734215) / 2)) / (645289145 * this.scaleA));
       }

       if(-1884179083 * this.depth != -1) {
           this.scaleB = -893625595 * (996188877 * this.yawOffset * (2053145451 * this.offsetY) / 100);
           if(this.scaleB * -436520499 == 0) {
               this.scaleB = -893625595;
           }

           this.offsetB = -948137083 * ((this.depth * -1884179083 - (this.baseX * -659445191 + (this.baseY * -2008538203 - this.baseX * -659445191) / 2)) / (-436520499 * this.scaleB));
       }

       this.cutoffMix = -314166367 * this.cutoffB - this.cutoffA * -186209885;
       this.fadeMix = 707067521 * this.fadeOut - -880619197 * this.fadeIn;
   }

   /**
    * Walks the shared entity collection and calls update with the given cache and renderer on each
    * entity whose active flag is set.
    */
   public static void notifyWidgets(ObjectCache cache, Renderer renderer, int dummy) {
      try {
         Iterator iter = SceneManager.entities.iterator();
         while (iter.hasNext()) {
         	// Every element is cast to Widget2, so any other element type raises a
         	// ClassCastException, which is wrapped below.
         	Widget2 next = (Widget2) iter.next();
         	if(next.active) {
         		next.update(cache, renderer);
         	}
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "mr.j(" + ')');
      }
   }

   /**
    * Pops a string from the object stack, sets def.scriptArgs from it using ScriptContext2's
    * stack, and marks hooks as set.
    */
   static final void pushStringArg(SceneObjectDef def, ScriptContext context, ScriptContext2 state, int dummy) {
      try {
         // The object stack pointer is lowered first, and the decoded pointer then indexes the
         // popped string.
         String text = (String) state.objStack[((state.objSp -= 1600226731) * -520794877)];
         int[] values = PlayerState.readIntArray(text, state, (short)520);
         if(values != null) {
            // When readIntArray yields an array, the string loses its last character before
            // parsing. For example, "abcd" becomes "abc".
            text = text.substring(0, text.length() - 1);
         }

         def.scriptArgs = WidgetEffect.popArgs(text, state, (byte)56);
         def.hooksSet = true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "mr.lp(" + ')');
      }
   }

   /**
    * Always throws, and the catch only rethrows it wrapped with this method's label.
    */
   static final void throwFault(ScriptContext2 state, int dummy) {
      try {
         throw new RuntimeException("");
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "mr.ags(" + ')');
      }
   }

   /**
    * Pops an item id, looks up its definition and pushes that definition's templateIndex (times a
    * constant) back onto the int stack.
    */
   static final void pushItemId(ScriptContext2 state, short dummy) {
      try {
         int id = state.intStack[(state.intSp -= 1239022665) * 717927929];
         SceneObjectDef def = ItemLoader.lookup(id, (byte)-59);
         // The pointer goes back up by the same step that lowered it, so the stack depth is
         // unchanged and the result is written just below the restored top.
         state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 1272672363 * def.templateIndex;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "mr.to(" + ')');
      }
   }

   /**
    * Pops an id and applies a transform to its definition in the context chosen by the id.
    */
   static final void doCommand(ScriptContext2 state, int dummy) {
      try {
         int id = state.intStack[(state.intSp -= 1239022665) * 717927929];
         SceneObjectDef def = ItemLoader.lookup(id, (byte)-52);
         // The upper 16 bits select the script context.
         ScriptContext context = ModelRef.contexts[id >> 16];
         ScriptOps4.applyTransform(def, context, state, (short)10644);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "mr.do(" + ')');
      }
   }

}
