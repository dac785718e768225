/*
 * Defines a fixed set of Opcode constants, each created from its id, with values() returning them
 * in one fixed order. The class also holds four helpers that use no Opcode instance. testBit and
 * queueSpawn take operands from a ScriptContext2 int stack. getOption chooses a widget's option
 * text. hashIndex maps a coordinate pair to a pseudo-random value from 0 to 255.
 */
package unnamed;

public class Opcode {
   static final Opcode OP_38;
   static final Opcode OP_2;
   public static final Opcode OP_32;
   static final Opcode OP_84;
   static final Opcode OP_106;
   static final Opcode OP_100;
   static final Opcode OP_63;
   static final Opcode OP_16;
   public static final Opcode OP_0;
   static final Opcode OP_103;
   static final Opcode OP_121;
   static final Opcode OP_40;
   static final Opcode OP_111;
   static final Opcode OP_35;
   static final Opcode OP_113;
   static final Opcode OP_41;
   static final Opcode OP_72;
   static final Opcode OP_52;
   static final Opcode OP_120;
   static final Opcode OP_55;
   static final Opcode OP_79;
   static final Opcode OP_92;
   static final Opcode OP_114;
   /**
    * Assigned at its declaration, so it exists before the static block runs; the static block
    * assigns every other constant.
    */
   static final Opcode OP_123 = new Opcode(123);
   public static final Opcode OP_65;
   static final Opcode OP_9;
   public static final Opcode OP_74;
   public static final Opcode OP_11;
   static final Opcode OP_67;
   static final Opcode OP_80;
   static final Opcode OP_56;
   static final Opcode OP_71;
   static final Opcode OP_95;
   static final Opcode OP_77;
   static final Opcode OP_116;
   static final Opcode OP_76;
   static final Opcode OP_69;
   static final Opcode OP_25;
   static final Opcode OP_36;
   static final Opcode OP_109;
   static final Opcode OP_61;
   public static final Opcode OP_4;
   static final Opcode OP_108;
   static final Opcode OP_48;
   static final Opcode OP_30;
   static final Opcode OP_124;
   static final Opcode OP_34;
   static final Opcode OP_87;
   static final Opcode OP_112;
   static final Opcode OP_12;
   static final Opcode OP_27;
   static final Opcode OP_59;
   static final Opcode OP_31;
   static final Opcode OP_78;
   static final Opcode OP_97;
   static final Opcode OP_5;
   public static final Opcode OP_51;
   static final Opcode OP_26;
   static final Opcode OP_54;
   static final Opcode OP_39;
   static final Opcode OP_3;
   static final Opcode OP_118;
   static final Opcode OP_19;
   static final Opcode OP_45;
   static final Opcode OP_81;
   static final Opcode OP_64;
   static final Opcode OP_107;
   static final Opcode OP_89;
   static final Opcode OP_104;
   static final Opcode OP_70;
   public static final Opcode OP_75;
   static final Opcode OP_43;
   static final Opcode OP_110;
   static final Opcode OP_18;
   static final Opcode OP_83;
   static final Opcode OP_47;
   static final Opcode OP_62;
   static final Opcode OP_29;
   /**
    * Holds the constructor id multiplied by -1905849167, not the id itself, so it cannot be
    * compared with a raw id directly.
    */
   public final int value;
   static final Opcode OP_58;
   static final Opcode OP_20;
   static final Opcode OP_22;
   static final Opcode OP_23;
   static final Opcode OP_60;
   static final Opcode OP_13;
   static final Opcode OP_37;
   static final Opcode OP_53;
   static final Opcode OP_42;
   static final Opcode OP_119;
   static final Opcode OP_7;
   static final Opcode OP_94;
   static final Opcode OP_93;
   static final Opcode OP_99;
   static final Opcode OP_8;
   static final Opcode OP_24;
   static final Opcode OP_33;
   static final Opcode OP_98;
   static final Opcode OP_101;
   static final Opcode OP_44;
   static final Opcode OP_115;
   static final Opcode OP_73;
   static final Opcode OP_21;
   static final Opcode OP_105;
   static final Opcode OP_68;
   static final Opcode OP_90;
   static final Opcode OP_86;
   static final Opcode OP_122;
   static final Opcode OP_88;
   static final Opcode OP_57;
   static final Opcode OP_49;
   static final Opcode OP_96;
   static final Opcode OP_14;
   static final Opcode OP_85;
   static final Opcode OP_10;
   static final Opcode OP_50;
   static final Opcode OP_1;
   static final Opcode OP_17;
   static final Opcode OP_102;
   static final Opcode OP_15;
   static final Opcode OP_66;
   static final Opcode OP_117;
   static final Opcode OP_82;
   static final Opcode OP_46;
   static final Opcode OP_91;
   static final Opcode OP_28;
   static final Opcode OP_6;

   /**
    * Builds a fresh array on every call, so a caller may modify the result without affecting later
    * calls. The order is OP_123 followed by the exact order of the static block, not id order.
    * Code that indexes the result depends on that order, and valuesCopy returns the same order.
    */
   static Opcode[] values() {
      return new Opcode[]{OP_123, OP_79, OP_32, OP_84, OP_106, OP_109, OP_117, OP_107, OP_2, OP_97, OP_121, OP_40, OP_111, OP_35, OP_113, OP_93, OP_72, OP_33, OP_120, OP_55, OP_28, OP_92, OP_114, OP_86, OP_65, OP_51, OP_74, OP_11, OP_41, OP_62, OP_59, OP_71, OP_95, OP_9, OP_15, OP_48, OP_69, OP_25, OP_67, OP_57, OP_61, OP_4, OP_108, OP_0, OP_30, OP_76, OP_63, OP_87, OP_112, OP_12, OP_27, OP_49, OP_56, OP_78, OP_105, OP_5, OP_104, OP_52, OP_54, OP_39, OP_3, OP_118, OP_19, OP_45, OP_81, OP_64, OP_29, OP_89, OP_38, OP_110, OP_75, OP_43, OP_44, OP_18, OP_83, OP_47, OP_34, OP_16, OP_31, OP_58, OP_98, OP_22, OP_103, OP_60, OP_13, OP_37, OP_53, OP_42, OP_119, OP_7, OP_94, OP_99, OP_8, OP_20, OP_24, OP_77, OP_36, OP_101, OP_46, OP_115, OP_73, OP_91, OP_82, OP_68, OP_90, OP_6, OP_100, OP_122, OP_88, OP_26, OP_23, OP_96, OP_14, OP_85, OP_10, OP_80, OP_50, OP_116, OP_70, OP_1, OP_124, OP_17, OP_102, OP_21, OP_66};
   }

   static Opcode[] valuesCopy() {
      return new Opcode[]{OP_123, OP_79, OP_32, OP_84, OP_106, OP_109, OP_117, OP_107, OP_2, OP_97, OP_121, OP_40, OP_111, OP_35, OP_113, OP_93, OP_72, OP_33, OP_120, OP_55, OP_28, OP_92, OP_114, OP_86, OP_65, OP_51, OP_74, OP_11, OP_41, OP_62, OP_59, OP_71, OP_95, OP_9, OP_15, OP_48, OP_69, OP_25, OP_67, OP_57, OP_61, OP_4, OP_108, OP_0, OP_30, OP_76, OP_63, OP_87, OP_112, OP_12, OP_27, OP_49, OP_56, OP_78, OP_105, OP_5, OP_104, OP_52, OP_54, OP_39, OP_3, OP_118, OP_19, OP_45, OP_81, OP_64, OP_29, OP_89, OP_38, OP_110, OP_75, OP_43, OP_44, OP_18, OP_83, OP_47, OP_34, OP_16, OP_31, OP_58, OP_98, OP_22, OP_103, OP_60, OP_13, OP_37, OP_53, OP_42, OP_119, OP_7, OP_94, OP_99, OP_8, OP_20, OP_24, OP_77, OP_36, OP_101, OP_46, OP_115, OP_73, OP_91, OP_82, OP_68, OP_90, OP_6, OP_100, OP_122, OP_88, OP_26, OP_23, OP_96, OP_14, OP_85, OP_10, OP_80, OP_50, OP_116, OP_70, OP_1, OP_124, OP_17, OP_102, OP_21, OP_66};
   }

   Opcode(int id) {
      try {
         this.value = id * -1905849167;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "hu.<init>(" + ')');
      }
   }

   /**
    * Reads flags at the lowered stack pointer and a bit index in the slot above it, then stores 1
    * if that bit is set and 0 if not. Example: flags 5 (binary 101) with bit 2 tests mask 4 and
    * gives 1; bit 1 gives 0. Java uses only the low five bits of a shift count, so bit 33 tests
    * bit 1.
    */
   static final void testBit(ScriptContext2 state, int opaque) {
      try {
         state.intSp -= -1816921966;
         int flags = state.intStack[state.intSp * 717927929];
         int bit = state.intStack[717927929 * state.intSp + 1];
         // The pointer is raised inside the index expression, so the result goes to the slot just
         // below the new pointer.
         state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = (flags & 1 << bit) != 0 ? 1 : 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "hu.acn(" + ')');
      }
   }

   /**
    * Takes four operands from consecutive slots: a packed coordinate, an extent, a style and a
    * duration.
    */
   static final void queueSpawn(ScriptContext2 state, short opaque) {
      try {
         state.intSp -= 661123364;
         int coord = state.intStack[state.intSp * 717927929];
         int extent = state.intStack[1 + state.intSp * 717927929];
         int style = state.intStack[state.intSp * 717927929 + 2];
         int duration = state.intStack[3 + state.intSp * 717927929];
         // The world base turns the absolute coordinate into one relative to it. Example: coord
         // (3200 << 14) | 3200 unpacks to x 3200 and y 3200, and the base x and y are then
         // subtracted. The extent is passed multiplied by four (extent << 2).
         Tile2 base = client.world.getBase(1273279609);
         // coord packs x in bits 14..27 and y in bits 0..13
         CollisionMap.spawnAt((coord >> 14 & 16383) - 961465569 * base.x, (coord & 16383) - -173815201 * base.y, extent << 2, style, duration, 1868354144);
         // The flag is set only after spawnAt returns; if spawnAt throws, the flag keeps its old
         // value.
         client.spawnsChanged = true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "hu.ajj(" + ')');
      }
   }

   /**
    * Returns null when the widget's flag bit at index is clear and objParamsAK is null. Otherwise
    * it returns the configured text if that text is non-blank.
    */
   static String getOption(SceneObjectDef widget, int index, byte opaque) {
      try {
         if(!client.getWidgetFlags(widget).testBitAt(index, 271456581) && widget.objParamsAK == null) {
            return null;
         } else if(widget.stringParams != null && widget.stringParams.length > index && widget.stringParams[index] != null && widget.stringParams[index].trim().length() != 0) {
            return widget.stringParams[index];
         } else {
            // When showHiddenOptions is on, a missing option gets a placeholder label such as
            // "Hidden-2" for index 2; otherwise the result is null.
            if(client.showHiddenOptions) {
               return "Hidden-" + index;
            }

            return null;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "hu.bh(" + ')');
      }
   }

   // integer noise hash of (x, y), reduced to 0..255
   static final int hashIndex(int x, int y, byte opaque) {
      try {
         // Combines y with weight 57 and then xors in a 13-bit left shift of the value. All
         // arithmetic wraps on int overflow, so every input still gives a defined result.
         int hash = y * 57 + x;
         hash = hash << 13 ^ hash;
         // The Integer.MAX_VALUE mask clears the sign bit, so the right shift below brings in
         // zeros.
         int noise = (hash * hash * 15731 + 789221) * hash + 1376312589 & Integer.MAX_VALUE;
         // Keeps bits 19 to 26. Example: x 0 and y 0 give hash 0 and noise 1376312589; shifted
         // right by 19 that is 2625, and 2625 & 255 is 65.
         return noise >> 19 & 255;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "hu.v(" + ')');
      }
   }

   static {
      // Constants are created here in the same order values() lists them after OP_123. Adding a
      // constant means adding it in both places.
      OP_79 = new Opcode(79);
      OP_32 = new Opcode(32);
      OP_84 = new Opcode(84);
      OP_106 = new Opcode(106);
      OP_109 = new Opcode(109);
      OP_117 = new Opcode(117);
      OP_107 = new Opcode(107);
      OP_2 = new Opcode(2);
      OP_97 = new Opcode(97);
      OP_121 = new Opcode(121);
      OP_40 = new Opcode(40);
      OP_111 = new Opcode(111);
      OP_35 = new Opcode(35);
      OP_113 = new Opcode(113);
      OP_93 = new Opcode(93);
      OP_72 = new Opcode(72);
      OP_33 = new Opcode(33);
      OP_120 = new Opcode(120);
      OP_55 = new Opcode(55);
      OP_28 = new Opcode(28);
      OP_92 = new Opcode(92);
      OP_114 = new Opcode(114);
      OP_86 = new Opcode(86);
      OP_65 = new Opcode(65);
      OP_51 = new Opcode(51);
      OP_74 = new Opcode(74);
      OP_11 = new Opcode(11);
      OP_41 = new Opcode(41);
      OP_62 = new Opcode(62);
      OP_59 = new Opcode(59);
      OP_71 = new Opcode(71);
      OP_95 = new Opcode(95);
      OP_9 = new Opcode(9);
      OP_15 = new Opcode(15);
      OP_48 = new Opcode(48);
      OP_69 = new Opcode(69);
      OP_25 = new Opcode(25);
      OP_67 = new Opcode(67);
      OP_57 = new Opcode(57);
      OP_61 = new Opcode(61);
      OP_4 = new Opcode(4);
      OP_108 = new Opcode(108);
      OP_0 = new Opcode(0);
      OP_30 = new Opcode(30);
      OP_76 = new Opcode(76);
      OP_63 = new Opcode(63);
      OP_87 = new Opcode(87);
      OP_112 = new Opcode(112);
      OP_12 = new Opcode(12);
      OP_27 = new Opcode(27);
      OP_49 = new Opcode(49);
      OP_56 = new Opcode(56);
      OP_78 = new Opcode(78);
      OP_105 = new Opcode(105);
      OP_5 = new Opcode(5);
      OP_104 = new Opcode(104);
      OP_52 = new Opcode(52);
      OP_54 = new Opcode(54);
      OP_39 = new Opcode(39);
      OP_3 = new Opcode(3);
      OP_118 = new Opcode(118);
      OP_19 = new Opcode(19);
      OP_45 = new Opcode(45);
      OP_81 = new Opcode(81);
      OP_64 = new Opcode(64);
      OP_29 = new Opcode(29);
      OP_89 = new Opcode(89);
      OP_38 = new Opcode(38);
      OP_110 = new Opcode(110);
      OP_75 = new Opcode(75);
      OP_43 = new Opcode(43);
      OP_44 = new Opcode(44);
      OP_18 = new Opcode(18);
      OP_83 = new Opcode(83);
      OP_47 = new Opcode(47);
      OP_34 = new Opcode(34);
      OP_16 = new Opcode(16);
      OP_31 = new Opcode(31);
      OP_58 = new Opcode(58);
      OP_98 = new Opcode(98);
      OP_22 = new Opcode(22);
      OP_103 = new Opcode(103);
      OP_60 = new Opcode(60);
      OP_13 = new Opcode(13);
      OP_37 = new Opcode(37);
      OP_53 = new Opcode(53);
      OP_42 = new Opcode(42);
      OP_119 = new Opcode(119);
      OP_7 = new Opcode(7);
      OP_94 = new Opcode(94);
      OP_99 = new Opcode(99);
      OP_8 = new Opcode(8);
      OP_20 = new Opcode(20);
      OP_24 = new Opcode(24);
      OP_77 = new Opcode(77);
      OP_36 = new Opcode(36);
      OP_101 = new Opcode(101);
      OP_46 = new Opcode(46);
      OP_115 = new Opcode(115);
      OP_73 = new Opcode(73);
      OP_91 = new Opcode(91);
      OP_82 = new Opcode(82);
      OP_68 = new Opcode(68);
      OP_90 = new Opcode(90);
      OP_6 = new Opcode(6);
      OP_100 = new Opcode(100);
      OP_122 = new Opcode(122);
      OP_88 = new Opcode(88);
      OP_26 = new Opcode(26);
      OP_23 = new Opcode(23);
      OP_96 = new Opcode(96);
      OP_14 = new Opcode(14);
      OP_85 = new Opcode(85);
      OP_10 = new Opcode(10);
      OP_80 = new Opcode(80);
      OP_50 = new Opcode(50);
      OP_116 = new Opcode(116);
      OP_70 = new Opcode(70);
      OP_1 = new Opcode(1);
      OP_124 = new Opcode(124);
      OP_17 = new Opcode(17);
      OP_102 = new Opcode(102);
      OP_21 = new Opcode(21);
      // OP_66 is assigned last. values() reads the fields when it is called, so a call made during
      // class initialization before this point would return an array with null entries.
      OP_66 = new Opcode(66);
   }
}
