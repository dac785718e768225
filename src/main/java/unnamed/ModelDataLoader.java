/*
 * Parses a header file from a FileStore into ActGroups indexed by slot, and returns each group's
 * acts, shuffled when the group is flagged randomized. The header can name a base act. That act is
 * put first in every parsed group and in the default groups built for gaps and out-of-range slots,
 * and shuffling leaves it in place. A missing or short file, a version below 4, or an orientation
 * list that does not match Orientation2 leaves no groups at all, so every lookup returns a default
 * group. Separate methods read further archive files into ArchiveReaders, and one stores mouse
 * offsets.
 */
package unnamed;

import java.util.Random;

public class ModelDataLoader {

   static final int zeroFlag = 0;

   static FileStore sharedArchive;

   /**
    * Every read compares this with -1 to decide whether a base act exists; the header stores it as
    * a signed short so that -1 can be written.
    */
   final int baseIndex;
   /**
    * After a successful parse every slot from 0 to the header's highest index holds a group, with
    * gaps filled by default groups.
    */
   final ActGroup[] groups;
   final FileStore archive;

   /**
    * Returns an empty group when there is no base act; otherwise a group of one act made from the
    * base id and var1, var2. The group is never randomized.
    */
   ActGroup createBaseGroup(int var1, int var2) {
      if(-1 == this.baseIndex * 309554353) {
         return new ActGroup(false, new Act[0]);
      } else {
         Act var3 = new Act(this.baseIndex * 309554353, var1, var2);
         return new ActGroup(false, new Act[]{var3});
      }
   }

   /**
    * Reads the file for var1 from the archive and parses it into a new ArchiveReader. readArchive
    * and readArchiveSecondary do the same without the error wrapper.
    */
   public ArchiveReader loadArchive(int var1, int var2) {
      try {
         byte[] var3 = this.archive.getFileData(var1, zeroFlag, -1196496475);
         ArchiveReader var4 = new ArchiveReader();
         var4.read(new PacketBuffer(var3), 2077055842);
         return var4;
      } catch (RuntimeException var5) {
         throw ErrorWrapper.wrap(var5, "acj.n(" + ')');
      }
   }

   /**
    * An out-of-range slot gets a new default group built with zeros, not the header's base values
    * used for gaps. A group that is not randomized, or has at most one act, returns its stored
    * array itself, so callers must not modify it.
    */
   public Act[] getShuffledActs(int var1, int var2) {
      try {
         if(var1 >= 0 && var1 < this.groups.length) {
            ActGroup var4 = this.groups[var1];
            if(var4.randomized && var4.acts.length > 1) {
               int var5 = -1 == this.baseIndex * 309554353?0:1;
               // A new Random is created on each call, so repeated calls for the same slot can
               // return different orders.
               Random var6 = new Random();
               Act[] var7 = new Act[var4.acts.length];
               // The shuffle works on a copy, so the group's stored order never changes.
               System.arraycopy(var4.acts, 0, var7, 0, var7.length);

               // Starts at 1 when a base act exists, which keeps the base first. Each position
               // swaps with a partner drawn from nextIntBounded, using a bound of the length minus
               // the start and then shifted by the start. For 4 acts with a base, that is a bound
               // of 3 plus an offset of 1.
               for(int var8 = var5; var8 < var7.length; ++var8) {
                  int var9 = ErrorWrapper.nextIntBounded(var6, var7.length - var5, -779430548) + var5;
                  Act var10 = var7[var8];
                  var7[var8] = var7[var9];
                  var7[var9] = var10;
               }

               return var7;
            } else {
               return var4.acts;
            }
         } else {
            return this.makeDefaultGroup(0, 0, (short)-26950).acts;
         }
      } catch (RuntimeException var11) {
         throw ErrorWrapper.wrap(var11, "acj.p(" + ')');
      }
   }

   public boolean isBaseDefined(int var1) {
      try {
         return this.baseIndex * 309554353 != -1;
      } catch (RuntimeException var3) {
         throw ErrorWrapper.wrap(var3, "acj.j(" + ')');
      }
   }

   /**
    * Same logic as getShuffledActs without the error wrapper; getShuffledActsL and
    * getShuffledActsM repeat it.
    */
   public Act[] getShuffledActsH(int var1) {
      if(var1 >= 0 && var1 < this.groups.length) {
         ActGroup var3 = this.groups[var1];
         if(var3.randomized && var3.acts.length > 1) {
            int var4 = -1 == this.baseIndex * 309554353?0:1;
            Random var5 = new Random();
            Act[] var6 = new Act[var3.acts.length];
            System.arraycopy(var3.acts, 0, var6, 0, var6.length);

            for(int var7 = var4; var7 < var6.length; ++var7) {
               int var8 = ErrorWrapper.nextIntBounded(var5, var6.length - var4, -820006255) + var4;
               Act var9 = var6[var7];
               var6[var7] = var6[var8];
               var6[var8] = var9;
            }

            return var6;
         } else {
            return var3.acts;
         }
      } else {
         return this.makeDefaultGroup(0, 0, (short)-4582).acts;
      }
   }

   ActGroup makeBaseGroup(int var1, int var2) {
      if(-1 == this.baseIndex * 309554353) {
         return new ActGroup(false, new Act[0]);
      } else {
         Act var3 = new Act(this.baseIndex * 309554353, var1, var2);
         return new ActGroup(false, new Act[]{var3});
      }
   }

   public ArchiveReader readArchive(int var1) {
      byte[] var2 = this.archive.getFileData(var1, zeroFlag, -1356310994);
      ArchiveReader var3 = new ArchiveReader();
      var3.read(new PacketBuffer(var2), 1840023358);
      return var3;
   }

   public ArchiveReader readArchiveSecondary(int var1) {
      byte[] var2 = this.archive.getFileData(var1, zeroFlag, -984583283);
      ArchiveReader var3 = new ArchiveReader();
      var3.read(new PacketBuffer(var2), 1396341508);
      return var3;
   }

   public Act[] getShuffledActsL(int var1) {
      if(var1 >= 0 && var1 < this.groups.length) {
         ActGroup var3 = this.groups[var1];
         if(var3.randomized && var3.acts.length > 1) {
            int var4 = -1 == this.baseIndex * 309554353?0:1;
            Random var5 = new Random();
            Act[] var6 = new Act[var3.acts.length];
            System.arraycopy(var3.acts, 0, var6, 0, var6.length);

            for(int var7 = var4; var7 < var6.length; ++var7) {
               int var8 = ErrorWrapper.nextIntBounded(var5, var6.length - var4, -174705756) + var4;
               Act var9 = var6[var7];
               var6[var7] = var6[var8];
               var6[var8] = var9;
            }

            return var6;
         } else {
            return var3.acts;
         }
      } else {
         return this.makeDefaultGroup(0, 0, (short)-27169).acts;
      }
   }

   public Act[] getShuffledActsM(int var1) {
      if(var1 >= 0 && var1 < this.groups.length) {
         ActGroup var3 = this.groups[var1];
         if(var3.randomized && var3.acts.length > 1) {
            int var4 = -1 == this.baseIndex * 309554353?0:1;
            Random var5 = new Random();
            Act[] var6 = new Act[var3.acts.length];
            System.arraycopy(var3.acts, 0, var6, 0, var6.length);

            for(int var7 = var4; var7 < var6.length; ++var7) {
               int var8 = ErrorWrapper.nextIntBounded(var5, var6.length - var4, -736153561) + var4;
               Act var9 = var6[var7];
               var6[var7] = var6[var8];
               var6[var8] = var9;
            }

            return var6;
         } else {
            return var3.acts;
         }
      } else {
         return this.makeDefaultGroup(0, 0, (short)-14848).acts;
      }
   }

   /**
    * Built the same way as createBaseGroup and makeBaseGroup. The constructor calls it with the
    * header's values to fill gaps, while the act getters call it with zeros for out-of-range
    * slots.
    */
   ActGroup makeDefaultGroup(int var1, int var2, short var3) {
      try {
         if(-1 == this.baseIndex * 309554353) {
            return new ActGroup(false, new Act[0]);
         } else {
            Act var4 = new Act(this.baseIndex * 309554353, var1, var2);
            return new ActGroup(false, new Act[]{var4});
         }
      } catch (RuntimeException var5) {
         throw ErrorWrapper.wrap(var5, "acj.t(" + ')');
      }
   }

   public boolean hasBaseIndex() {
      return this.baseIndex * 309554353 != -1;
   }

   public boolean hasBase() {
      return this.baseIndex * 309554353 != -1;
   }

   public boolean isDefined() {
      return this.baseIndex * 309554353 != -1;
   }

   /**
    * Stores the given coordinates relative to ClientFlags' mouse base values.
    */
   public static void setMouseOffset(int var0, int var1, byte var2) {
      try {
         ClientFlags.mouseOffsetX = (var0 - ClientFlags.mouseBaseX) * 847541453;
         ClientFlags.mouseOffsetY = (var1 - ClientFlags.mouseBaseY) * -1998421085;
      } catch (RuntimeException var4) {
         throw ErrorWrapper.wrap(var4, "acj.ey(" + ')');
      }
   }

   /**
    * Reads file 0 of the archive in this order: version byte, orientation count and values, group
    * record count, highest slot index, the base act fields, then each group record.
    */
   public ModelDataLoader(ConfigRef var1, Language var2, FileStore var3) {
      int var11;
      try {
         this.archive = var3;
         PacketBuffer var4 = new PacketBuffer(this.archive.getFileData(zeroFlag, 0, -1617359773));
         int var5;
         // A null or empty file counts as version -1, which takes the empty fallback below.
         if(null != var4.buffer && var4.buffer.length >= 1) {
            var5 = var4.readUnsignedByte((byte)92);
         } else {
            var5 = -1;
         }

         if(var5 < 4) {
            this.groups = new ActGroup[0];
            this.baseIndex = 1545905071;
         } else {
            int var6 = var4.readUnsignedByte((byte)59);
            boolean var7 = true;
            Orientation2[] var8 = Orientation2.allTypes();
            // the header must list exactly the known orientation values, in order
            if(var8.length == var6) {
               // If allTypes returns 3 values, the count byte must be 3 and the next three bytes
               // must equal those values in order. Any mismatch stops the check, and the loader
               // ends with no groups.
               for(int var9 = 0; var9 < var8.length; ++var9) {
                  int b = var4.readUnsignedByte((byte)55);
                  if(b != var8[var9].value * -692535163) {
                     var7 = false;
                     break;
                  }
               }
            } else {
               var7 = false;
            }

            if(var7) {
               // The groups array is one longer than the highest slot index, so that index itself
               // is valid. A record whose slot byte is larger fails with an index error, rethrown
               // wrapped.
               int var12 = var4.readUnsignedByte((byte)64);
               int var13 = var4.readUnsignedByte((byte)13);
               int var14;
               int var15;
               // Versions below 4 have already left, so this branch is always the one taken here.
               // It reads the base act id, a 3-byte value and a short, which serve as the base
               // act's other two values.
               if(var5 > 2) {
                  this.baseIndex = -1545905071 * var4.readSignedShortBE(1817250734);
                  var14 = var4.readUnsignedMedium(356573015);
                  var15 = var4.readUnsignedShort(-1375825797);
               } else {
                  this.baseIndex = 1545905071;
                  var14 = 0;
                  var15 = 0;
               }

               this.groups = new ActGroup[1 + var13];

               boolean var18;
               for(var11 = 0; var11 < var12; ++var11) {
                  // Each record holds a slot byte, a randomized byte (only 1 counts as true) and
                  // an act count. Each act then follows as a short, a 3-byte value and a short.
                  int var16 = var4.readUnsignedByte((byte)39);
                  var18 = var4.readUnsignedByte((byte)120) == 1;
                  int var17 = var4.readUnsignedShort(-170112600);
                  Act[] var10;
                  int var19;
                  if(309554353 * this.baseIndex == -1) {
                     var10 = new Act[var17];

                     for(var19 = 0; var19 < var17; ++var19) {
                        int var20 = var4.readUnsignedShort(312091682);
                        int var21 = var4.readUnsignedMedium(178586581);
                        int var22 = var4.readUnsignedShort(-1956625635);
                        var10[var19] = new Act(var20, var21, var22);
                     }

                     this.groups[var16] = new ActGroup(var18, var10);
                  } else {
                     // With a base act each group gets one extra leading entry for it. A record
                     // listing 2 acts therefore gives an array of 3, with the base at index 0.
                     var10 = new Act[1 + var17];
                     var10[0] = new Act(309554353 * this.baseIndex, var14, var15);

                     for(var19 = 0; var19 < var17; ++var19) {
                        int var23 = var4.readUnsignedShort(-486005655);
                        int var24 = var4.readUnsignedMedium(-1640265501);
                        int var25 = var4.readUnsignedShort(-298691442);
                        var10[1 + var19] = new Act(var23, var24, var25);
                     }
                  }

                  // A later record for the same slot replaces an earlier one.
                  this.groups[var16] = new ActGroup(var18, var10);
               }

               // Any slot that no record named is filled with a default group built from the
               // header's base values.
               for(var11 = 0; var11 < 1 + var13; ++var11) {
                  if(this.groups[var11] == null) {
                     this.groups[var11] = this.makeDefaultGroup(var14, var15, (short)-24140);
                  }
               }
            } else {
               this.groups = new ActGroup[0];
               this.baseIndex = 1545905071;
            }
         }

      } catch (RuntimeException var26) {
         throw ErrorWrapper.wrap(var26, "acj.<init>(" + ')');
      }
   }
}
