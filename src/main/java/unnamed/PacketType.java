/*
 * Builds a fixed table of 193 packet descriptors, each made from an opcode and a byte size, where
 * a size is either a fixed count or -1/-2. Each value is stored multiplied by a constant, readable
 * aliases further down point at the same instances, and values() returns the whole table in opcode
 * order. The class also holds static helpers that push and pop values on a ScriptContext2's int
 * and object stacks, apply queued change messages to objects looked up by id, look up CanvasState
 * instances, bind the cache directory and reset client graphics settings to a fixed preset. Every
 * method except values() catches RuntimeException and rethrows it through ErrorWrapper.wrap with a
 * short tag string, so callers only ever see the wrapped form. The static fields rely on Java
 * running static initializers from top to bottom: the entries are built before the aliases that
 * copy them.
 */
package unnamed;

import java.io.File;

/**
 * Instances come only from the static initializers in this class, and the constructor has no
 * access modifier, so only code in package unnamed can add an entry.
 */
public class PacketType {
    /**
     * This entry is built in its own declaration, so it exists before the static block runs. Its
     * stored opcode is exactly 0, because 0 times any constant is 0.
     */
    public static final PacketType type0 = new PacketType(0, -2);

    /**
     * These fields are blank finals and the static block assigns each of them exactly once. A new
     * entry needs three things: a declaration here, an assignment in that block and an element in
     * values(). Leaving out the assignment fails to compile, but leaving it out of values()
     * compiles and silently drops the entry from that array.
     */
    public static final PacketType type1;
    public static final PacketType type2;
    public static final PacketType type3;
    public static final PacketType type4;
    public static final PacketType type5;
    public static final PacketType type6;
    public static final PacketType type7;
    public static final PacketType type8;
    public static final PacketType type9;
    public static final PacketType type10;
    public static final PacketType type11;
    public static final PacketType type12;
    public static final PacketType type13;
    public static final PacketType type14;
    public static final PacketType type15;
    public static final PacketType type16;
    public static final PacketType type17;
    public static final PacketType type18;
    public static final PacketType type19;
    public static final PacketType type20;
    public static final PacketType type21;
    public static final PacketType type22;
    public static final PacketType type23;
    public static final PacketType type24;
    public static final PacketType type25;
    public static final PacketType type26;
    public static final PacketType type27;
    public static final PacketType type28;
    public static final PacketType type29;
    public static final PacketType type30;
    public static final PacketType type31;
    public static final PacketType type32;
    public static final PacketType type33;
    public static final PacketType type34;
    public static final PacketType type35;
    public static final PacketType type36;
    public static final PacketType type37;
    public static final PacketType type38;
    public static final PacketType type39;
    public static final PacketType type40;
    public static final PacketType type41;
    public static final PacketType type42;
    public static final PacketType type43;
    public static final PacketType type44;
    public static final PacketType type45;
    public static final PacketType type46;
    public static final PacketType type47;
    public static final PacketType type48;
    public static final PacketType type49;
    public static final PacketType type50;
    public static final PacketType type51;
    public static final PacketType type52;
    public static final PacketType type53;
    public static final PacketType type54;
    public static final PacketType type55;
    public static final PacketType type56;
    public static final PacketType type57;
    public static final PacketType type58;
    public static final PacketType type59;
    public static final PacketType type60;
    public static final PacketType type61;
    public static final PacketType type62;
    public static final PacketType type63;
    public static final PacketType type64;
    public static final PacketType type65;
    public static final PacketType type66;
    public static final PacketType type67;
    public static final PacketType type68;
    public static final PacketType type69;
    public static final PacketType type70;
    public static final PacketType type71;
    public static final PacketType type72;
    public static final PacketType type73;
    public static final PacketType type74;
    public static final PacketType type75;
    public static final PacketType type76;
    public static final PacketType type77;
    public static final PacketType type78;
    public static final PacketType type79;
    public static final PacketType type80;
    public static final PacketType type81;
    public static final PacketType type82;
    public static final PacketType type83;
    public static final PacketType type84;
    public static final PacketType type85;
    public static final PacketType type86;
    public static final PacketType type87;
    public static final PacketType type88;
    public static final PacketType type89;
    public static final PacketType type90;
    public static final PacketType type91;
    public static final PacketType type92;
    public static final PacketType type93;
    public static final PacketType type94;
    public static final PacketType type95;
    public static final PacketType type96;
    public static final PacketType type97;
    public static final PacketType type98;
    public static final PacketType type99;
    public static final PacketType type100;
    public static final PacketType type101;
    public static final PacketType type102;
    public static final PacketType type103;
    public static final PacketType type104;
    public static final PacketType type105;
    public static final PacketType type106;
    public static final PacketType type107;
    public static final PacketType type108;
    public static final PacketType type109;
    public static final PacketType type110;
    public static final PacketType type111;
    public static final PacketType type112;
    public static final PacketType type113;
    public static final PacketType type114;
    public static final PacketType type115;
    public static final PacketType type116;
    public static final PacketType type117;
    public static final PacketType type118;
    public static final PacketType type119;
    public static final PacketType type120;
    public static final PacketType type121;
    public static final PacketType type122;
    public static final PacketType type123;
    /**
     * This is the only entry declared without public, so code outside package unnamed can't name
     * it as type124. It can still reach the same instance through the public alias CONTAINER_FULL
     * or through values().
     */
    static final PacketType type124;
    public static final PacketType type125;
    public static final PacketType type126;
    public static final PacketType type127;
    public static final PacketType type128;
    public static final PacketType type129;
    public static final PacketType type130;
    public static final PacketType type131;
    public static final PacketType type132;
    public static final PacketType type133;
    public static final PacketType type134;
    public static final PacketType type135;
    public static final PacketType type136;
    public static final PacketType type137;
    public static final PacketType type138;
    public static final PacketType type139;
    public static final PacketType type140;
    public static final PacketType type141;
    public static final PacketType type142;
    public static final PacketType type143;
    public static final PacketType type144;
    public static final PacketType type145;
    public static final PacketType type146;
    public static final PacketType type147;
    public static final PacketType type148;
    public static final PacketType type149;
    public static final PacketType type150;
    public static final PacketType type151;
    public static final PacketType type152;
    public static final PacketType type153;
    public static final PacketType type154;
    public static final PacketType type155;
    public static final PacketType type156;
    public static final PacketType type157;
    public static final PacketType type158;
    public static final PacketType type159;
    public static final PacketType type160;
    public static final PacketType type161;
    public static final PacketType type162;
    public static final PacketType type163;
    public static final PacketType type164;
    public static final PacketType type165;
    public static final PacketType type166;
    public static final PacketType type167;
    public static final PacketType type168;
    public static final PacketType type169;
    public static final PacketType type170;
    public static final PacketType type171;
    public static final PacketType type172;
    public static final PacketType type173;
    public static final PacketType type174;
    public static final PacketType type175;
    public static final PacketType type176;
    public static final PacketType type177;
    public static final PacketType type178;
    public static final PacketType type179;
    public static final PacketType type180;
    public static final PacketType type181;
    public static final PacketType type182;
    public static final PacketType type183;
    public static final PacketType type184;
    public static final PacketType type185;
    public static final PacketType type186;
    public static final PacketType type187;
    public static final PacketType type188;
    public static final PacketType type189;
    public static final PacketType type190;
    public static final PacketType type191;
    public static final PacketType type192;

    /**
     * Holds the constructor's opcode argument multiplied by a fixed constant, not the argument
     * itself. Java int multiplication wraps, so the field can be any 32-bit value, negative ones
     * included. A direct comparison with a raw opcode such as 5 is therefore not a lookup by
     * opcode; only entry 0 stores a value equal to its raw opcode.
     */
    public final int opcode;
    /**
     * Holds the size argument multiplied by its own constant. The raw sizes passed in are -2, -1,
     * 0 or a positive count up to 32, so reading the real size means undoing this multiplication.
     * An entry with size 0 stores 0.
     */
    public final int size;

    static {
        // Each assignment passes the entry's own number as the opcode, so typeN always carries
        // opcode N. The second argument varies per entry: type15, for example, is (15, 29) and
        // type7 is (7, -1).
        type1 = new PacketType(1, 6);
        type2 = new PacketType(2, 2);
        type3 = new PacketType(3, 0);
        type4 = new PacketType(4, 3);
        type5 = new PacketType(5, 10);
        type6 = new PacketType(6, 10);
        type7 = new PacketType(7, -1);
        type8 = new PacketType(8, -2);
        type9 = new PacketType(9, -1);
        type10 = new PacketType(10, 2);
        type11 = new PacketType(11, 6);
        type12 = new PacketType(12, 4);
        type13 = new PacketType(13, 3);
        type14 = new PacketType(14, 10);
        type15 = new PacketType(15, 29);
        type16 = new PacketType(16, 4);
        type17 = new PacketType(17, -2);
        type18 = new PacketType(18, 7);
        type19 = new PacketType(19, 0);
        type20 = new PacketType(20, 3);
        type21 = new PacketType(21, 3);
        type22 = new PacketType(22, 0);
        type23 = new PacketType(23, 1);
        type24 = new PacketType(24, 6);
        type25 = new PacketType(25, 1);
        type26 = new PacketType(26, -1);
        type27 = new PacketType(27, 0);
        type28 = new PacketType(28, 1);
        type29 = new PacketType(29, 1);
        type30 = new PacketType(30, 9);
        type31 = new PacketType(31, -1);
        type32 = new PacketType(32, -1);
        type33 = new PacketType(33, 3);
        type34 = new PacketType(34, -2);
        type35 = new PacketType(35, -2);
        type36 = new PacketType(36, 4);
        type37 = new PacketType(37, -1);
        type38 = new PacketType(38, 8);
        type39 = new PacketType(39, -1);
        type40 = new PacketType(40, 2);
        type41 = new PacketType(41, 3);
        type42 = new PacketType(42, 21);
        type43 = new PacketType(43, -1);
        type44 = new PacketType(44, 6);
        type45 = new PacketType(45, 2);
        type46 = new PacketType(46, 2);
        type47 = new PacketType(47, 32);
        type48 = new PacketType(48, -1);
        type49 = new PacketType(49, 6);
        type50 = new PacketType(50, 19);
        type51 = new PacketType(51, 8);
        type52 = new PacketType(52, -2);
        type53 = new PacketType(53, -1);
        type54 = new PacketType(54, -2);
        type55 = new PacketType(55, 6);
        type56 = new PacketType(56, -1);
        type57 = new PacketType(57, 1);
        type58 = new PacketType(58, 6);
        type59 = new PacketType(59, -1);
        type60 = new PacketType(60, -2);
        type61 = new PacketType(61, 4);
        type62 = new PacketType(62, -1);
        type63 = new PacketType(63, 8);
        type64 = new PacketType(64, -2);
        type65 = new PacketType(65, 4);
        type66 = new PacketType(66, 1);
        type67 = new PacketType(67, 6);
        type68 = new PacketType(68, 12);
        type69 = new PacketType(69, -1);
        type70 = new PacketType(70, 1);
        type71 = new PacketType(71, 11);
        type72 = new PacketType(72, 3);
        type73 = new PacketType(73, 2);
        type74 = new PacketType(74, 14);
        type75 = new PacketType(75, 18);
        type76 = new PacketType(76, -2);
        type77 = new PacketType(77, 6);
        type78 = new PacketType(78, 1);
        type79 = new PacketType(79, -2);
        type80 = new PacketType(80, 1);
        type81 = new PacketType(81, 8);
        type82 = new PacketType(82, -1);
        type83 = new PacketType(83, 6);
        type84 = new PacketType(84, -2);
        type85 = new PacketType(85, -2);
        type86 = new PacketType(86, 10);
        type87 = new PacketType(87, -2);
        type88 = new PacketType(88, 3);
        type89 = new PacketType(89, -1);
        type90 = new PacketType(90, -1);
        type91 = new PacketType(91, 9);
        type92 = new PacketType(92, -1);
        type93 = new PacketType(93, 2);
        type94 = new PacketType(94, 5);
        type95 = new PacketType(95, -2);
        type96 = new PacketType(96, 8);
        type97 = new PacketType(97, 6);
        type98 = new PacketType(98, 4);
        type99 = new PacketType(99, -1);
        type100 = new PacketType(100, -1);
        type101 = new PacketType(101, 3);
        type102 = new PacketType(102, -2);
        type103 = new PacketType(103, -2);
        type104 = new PacketType(104, 8);
        type105 = new PacketType(105, 0);
        type106 = new PacketType(106, 7);
        type107 = new PacketType(107, 4);
        type108 = new PacketType(108, 5);
        type109 = new PacketType(109, 10);
        type110 = new PacketType(110, -2);
        type111 = new PacketType(111, 22);
        type112 = new PacketType(112, -2);
        type113 = new PacketType(113, 0);
        type114 = new PacketType(114, 10);
        type115 = new PacketType(115, -1);
        type116 = new PacketType(116, 25);
        type117 = new PacketType(117, 7);
        type118 = new PacketType(118, 6);
        type119 = new PacketType(119, -2);
        type120 = new PacketType(120, 2);
        type121 = new PacketType(121, 23);
        type122 = new PacketType(122, -2);
        type123 = new PacketType(123, 28);
        // Built like every other entry even though its field is package-private. The access
        // modifier changes only who can name the field, not how the instance is made or where it
        // sits in values().
        type124 = new PacketType(124, -2);
        type125 = new PacketType(125, 1);
        type126 = new PacketType(126, 2);
        type127 = new PacketType(127, 0);
        type128 = new PacketType(128, 3);
        type129 = new PacketType(129, 4);
        type130 = new PacketType(130, 5);
        type131 = new PacketType(131, -1);
        type132 = new PacketType(132, -2);
        type133 = new PacketType(133, 1);
        type134 = new PacketType(134, 2);
        type135 = new PacketType(135, -2);
        type136 = new PacketType(136, -1);
        type137 = new PacketType(137, 0);
        type138 = new PacketType(138, 2);
        type139 = new PacketType(139, 0);
        type140 = new PacketType(140, 6);
        type141 = new PacketType(141, -2);
        type142 = new PacketType(142, 2);
        type143 = new PacketType(143, 8);
        type144 = new PacketType(144, 1);
        type145 = new PacketType(145, 0);
        type146 = new PacketType(146, -1);
        type147 = new PacketType(147, -2);
        type148 = new PacketType(148, 8);
        type149 = new PacketType(149, 4);
        type150 = new PacketType(150, 10);
        type151 = new PacketType(151, 0);
        type152 = new PacketType(152, -2);
        type153 = new PacketType(153, 19);
        type154 = new PacketType(154, 1);
        type155 = new PacketType(155, 0);
        type156 = new PacketType(156, 0);
        type157 = new PacketType(157, 6);
        type158 = new PacketType(158, 10);
        type159 = new PacketType(159, -2);
        type160 = new PacketType(160, 8);
        type161 = new PacketType(161, 8);
        type162 = new PacketType(162, 2);
        type163 = new PacketType(163, 3);
        type164 = new PacketType(164, 5);
        type165 = new PacketType(165, 2);
        type166 = new PacketType(166, 6);
        type167 = new PacketType(167, -2);
        type168 = new PacketType(168, 9);
        type169 = new PacketType(169, -2);
        type170 = new PacketType(170, 6);
        type171 = new PacketType(171, -2);
        type172 = new PacketType(172, 25);
        type173 = new PacketType(173, 8);
        type174 = new PacketType(174, -2);
        type175 = new PacketType(175, 0);
        type176 = new PacketType(176, 0);
        type177 = new PacketType(177, 0);
        type178 = new PacketType(178, 5);
        type179 = new PacketType(179, 3);
        type180 = new PacketType(180, 5);
        type181 = new PacketType(181, 8);
        type182 = new PacketType(182, 3);
        type183 = new PacketType(183, 5);
        type184 = new PacketType(184, -1);
        type185 = new PacketType(185, 12);
        type186 = new PacketType(186, 3);
        type187 = new PacketType(187, 10);
        type188 = new PacketType(188, -2);
        type189 = new PacketType(189, 4);
        type190 = new PacketType(190, 21);
        type191 = new PacketType(191, -2);
        // This is the last entry, so values() returns 193 elements at indices 0 through 192, one
        // per opcode.
        type192 = new PacketType(192, -2);
    }

    /**
     * The constructor takes raw values and scales them on the way in. Any new entry should pass
     * the plain opcode and size, never values that are already scaled.
     */
    PacketType(int opcode, int size) {
        try {
            // The multiplication can overflow, and Java wraps it modulo 2^32 without throwing. The
            // catch below therefore has nothing to handle from these two lines in practice, but it
            // keeps the same wrapping pattern as the rest of the class.
            this.opcode = 1294152877 * opcode;
            // Worked numbers: a size of -1 stores -104488269 and a size of -2 stores -208976538.
            // Both products still fit in an int without wrapping, while larger positive sizes such
            // as 29 do wrap.
            this.size = 104488269 * size;
        } catch (RuntimeException e) {
            // The tag names the class and method, and the wrapped exception carries it upward so
            // the failure can be located.
            throw ErrorWrapper.wrap(e, new StringBuilder().append("nc.<init>(").append(')').toString());
        }
    }

    /**
     * Each call builds a new array, so a caller that changes an element or reorders the array has
     * no effect on the static fields or on later calls.
     */
    public static PacketType[] values() {
        // The elements are listed in opcode order, so index i holds the entry built with opcode i.
        // Code that indexes this array by a raw opcode depends on the order staying unchanged.
        return new PacketType[] {
            type0,
            type1,
            type2,
            type3,
            type4,
            type5,
            type6,
            type7,
            type8,
            type9,
            type10,
            type11,
            type12,
            type13,
            type14,
            type15,
            type16,
            type17,
            type18,
            type19,
            type20,
            type21,
            type22,
            type23,
            type24,
            type25,
            type26,
            type27,
            type28,
            type29,
            type30,
            type31,
            type32,
            type33,
            type34,
            type35,
            type36,
            type37,
            type38,
            type39,
            type40,
            type41,
            type42,
            type43,
            type44,
            type45,
            type46,
            type47,
            type48,
            type49,
            type50,
            type51,
            type52,
            type53,
            type54,
            type55,
            type56,
            type57,
            type58,
            type59,
            type60,
            type61,
            type62,
            type63,
            type64,
            type65,
            type66,
            type67,
            type68,
            type69,
            type70,
            type71,
            type72,
            type73,
            type74,
            type75,
            type76,
            type77,
            type78,
            type79,
            type80,
            type81,
            type82,
            type83,
            type84,
            type85,
            type86,
            type87,
            type88,
            type89,
            type90,
            type91,
            type92,
            type93,
            type94,
            type95,
            type96,
            type97,
            type98,
            type99,
            type100,
            type101,
            type102,
            type103,
            type104,
            type105,
            type106,
            type107,
            type108,
            type109,
            type110,
            type111,
            type112,
            type113,
            type114,
            type115,
            type116,
            type117,
            type118,
            type119,
            type120,
            type121,
            type122,
            type123,
            type124,
            type125,
            type126,
            type127,
            type128,
            type129,
            type130,
            type131,
            type132,
            type133,
            type134,
            type135,
            type136,
            type137,
            type138,
            type139,
            type140,
            type141,
            type142,
            type143,
            type144,
            type145,
            type146,
            type147,
            type148,
            type149,
            type150,
            type151,
            type152,
            type153,
            type154,
            type155,
            type156,
            type157,
            type158,
            type159,
            type160,
            type161,
            type162,
            type163,
            type164,
            type165,
            type166,
            type167,
            type168,
            type169,
            type170,
            type171,
            type172,
            type173,
            type174,
            type175,
            type176,
            type177,
            type178,
            type179,
            type180,
            type181,
            type182,
            type183,
            type184,
            type185,
            type186,
            type187,
            type188,
            type189,
            type190,
            type191,
            type192
        };
    }

    /**
     * Binds the cache directory to the given file and marks it initialised only when that file
     * exists on disk. The int parameter is not read.
     */
    static void openCacheFile(File file, int def) {
        try {
            // The directory is assigned before the existence check. If the check fails,
            // CacheDirectory.directory still holds the rejected file while initialised keeps
            // whatever value it had before.
            CacheDirectory.directory = file;
            if (!CacheDirectory.directory.exists()) {
                // This exception is thrown inside the try block, so the catch below wraps it like
                // any other failure. A null file also ends up there, as a NullPointerException
                // from exists().
                throw new RuntimeException("");
            }
            // Reached only when exists() returned true. Any caller that reads initialised as true
            // can therefore rely on directory naming a path that existed at this moment.
            CacheDirectory.initialised = true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("nc.t(").append(')').toString());
        }
    }

    /**
     * Script operation: pops one int id, looks it up in StateCounter.sharedPalette and pushes 1 if
     * test() returns true, otherwise 0.
     */
    static final void pushBooleanResult(ScriptContext2 state, int arg1) {
        try {
            // The stack pointer is stepped down before the read, and the result of get() is used
            // directly. A lookup that returns null throws a NullPointerException, which the catch
            // wraps.
            int arg = state.intStack[(state.intSp -= 1239022665) * 717927929];
            // The increment uses the same step as the decrement above, so intSp ends this method
            // with the value it had on entry. The net effect is one value consumed and one
            // boolean-as-int produced.
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = StateCounter.sharedPalette
                .get(arg, -780603677)
                .test((byte)67)
                ? 1
                : 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("nc.zx(").append(')').toString());
        }
    }

    /**
     * Script operation: takes three strings from the object stack and one int from the int stack,
     * then forwards them to ModelCache2.sendRequest with a fixed true flag.
     */
    static final void dispatchStringCall(ScriptContext2 state, int def) {
        try {
            // The object stack pointer is stepped down once, not three times. All three strings
            // are then read from the slot this index gives and the two slots above it.
            state.objSp -= 505712897;
            // Java evaluates the arguments left to right, so the three strings are read before the
            // int pop happens. An object that is not a String throws ClassCastException, and a
            // null slot passes through as null. The int becomes true only when it equals exactly
            // 1; any other value, including 2 or -1, gives false.
            ModelCache2.sendRequest(
                (String)state.objStack[-520794877 * state.objSp],
                (String)state.objStack[-520794877 * state.objSp + 1],
                (String)state.objStack[-520794877 * state.objSp + 2],
                state.intStack[(state.intSp -= 1239022665) * 717927929] == 1,
                true,
                -1689088066
            );
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("nc.ajh(").append(')').toString());
        }
    }

    /**
     * Runs two drain loops in sequence. The first takes changed ids from the active session's
     * nodes until evictSlot returns -1. The second takes queued messages from
     * AbstractZoomHandler's pool until it returns null and applies each one by its type code. Each
     * message is consumed once, and a type that matches no branch is taken from the pool and
     * dropped without effect.
     */
    static final void processUpdates(int i) {
        try {
            // Changed ids are also recorded in 64-entry ring buffers on the client
            for (
                int varpId = TaskQueue.activeSession.nodes.evictSlot(true, 1248266706);
                varpId != -1;
                varpId = TaskQueue.activeSession.nodes.evictSlot(false, 873104837)
            ) {
                // Each id is handled before it is written to the ring, so if handleUpdateVarp
                // throws, that id is never recorded and the rest of the drain stops.
                Category.handleUpdateVarp(varpId, 729428972);
                // The & 63 keeps the index between 0 and 63 whatever the counter's product is,
                // negative products included, because it keeps only the low six bits of the int.
                client.pendingIds[(client.pendingIdCount += 268429667)
                    * 1039196235
                    - 1 &
                    63] =
                    varpId;
            }

            // The first call passes a different byte argument from the later ones, just as the
            // first evictSlot call passes true and the later ones pass false. The loop stops at
            // the first null.
            for (
                Message2 message = AbstractZoomHandler.takeFromPool((byte)-11);
                message != null;
                message = AbstractZoomHandler.takeFromPool((byte)10)
            ) {
                // The branches below compare this type against fixed codes: 1 to 15, 17 and 20 to
                // 23. Codes such as 16, 18, 19 and anything above 23 fall through every branch.
                int type = message.getType(1930727149);
                // Most branches cast the payload to int, which keeps only its low 32 bits as the
                // lookup key. Types 17 and 20 also use the high 32 bits through payload >> 32.
                long payload = message.getPayload(1654976995);
                // Type 1 updates a value on the BaseDefinition found under the payload's low 32
                // bits, then records that key in the pendingValues ring.
                if (type == 1) {
                    // The cast throws ClassCastException if the stored object is some other kind,
                    // and a missing entry reaches updateValue as null. Either failure ends the
                    // whole drain through the catch.
                    BaseDefinition model = (BaseDefinition)RouteBuilder.webcamHandler.get((int)payload, -346478605);
                    AssetLoader.textMeasurer.updateValue(
                        model,
                        message.valueA * 59858397,
                        -1807761546
                    );
                    // This counter is stepped with += before masking, so the slot is taken from
                    // the updated count. The & 63 wraps the index within the 64-slot array.
                    client.pendingValues[(client.pendingValueCount += 446923305)
                        * 1435712025
                        - 1 &
                        63] =
                        (int)payload;
                } else if (type == 2) {
                    // Type 2 is the text counterpart of type 1: it passes message.text instead of
                    // a number and records the key in the pendingCodes ring.
                    BaseDefinition model = (BaseDefinition)RouteBuilder.webcamHandler.get((int)payload, -781476977);
                    AssetLoader.textMeasurer.updateText(model, message.text, -1939007169);
                    // This counter is stepped with -= rather than +=. The & 63 still keeps the
                    // slot between 0 and 63 whichever way the product moves.
                    client.pendingCodes[(client.pendingCodeCount -= 2040736653)
                        * -727191365
                        - 1 &
                        63] =
                        (int)payload;
                } else if (type == 3) {
                    // From here on, each branch looks up a SceneObjectDef by the payload's low 32
                    // bits and calls ColorPalette.invalidate only when a stored field actually
                    // changes. That keeps repeated identical messages from causing redundant
                    // invalidations.
                    SceneObjectDef widget = ItemLoader.lookup((int)payload, (byte)-5);
                    // The comparison calls equals on message.text, so a null text throws a
                    // NullPointerException even if the label is null too. A null widget fails the
                    // same way on the field read.
                    if (!message.text.equals(widget.label)) {
                        widget.label = message.text;
                        ColorPalette.invalidate(widget, 1435904523);
                    }
                } else if (23 == type) {
                    // Type 23 sets the hidden flag, and the branch order does not matter because
                    // each branch tests a distinct code. The scaled valueA counts as true only
                    // when it equals 1, so 0, 2 and -1 all mean false.
                    SceneObjectDef widget = ItemLoader.lookup((int)payload, (byte)47);
                    // The new flag is compared with the current one before it is written, so
                    // invalidate runs only when the flag flips, for example from false to true
                    // when the scaled value goes from 0 to 1.
                    if (
                        widget.hidden != (message.valueA * 59858397 == 1)
                    ) {
                        widget.hidden =
                            1 == message.valueA * 59858397;
                        ColorPalette.invalidate(widget, 1435904523);
                    }
                } else if (4 == type) {
                    // Type 4 reads all three message fields, each scaled by its own constant. Each
                    // is then compared with the widget's current field scaled by that field's read
                    // constant.
                    SceneObjectDef widget = ItemLoader.lookup((int)payload, (byte)46);
                    int valueA = 59858397 * message.valueA;
                    int valueB = 906519391 * message.valueB;
                    int valueC = -675388463 * message.extra;
                    // If any one of the three values differs, all three are replaced and
                    // target is cleared along with them.
                    if (
                        valueA != 292816267 * widget.objectType ||
                        valueB != widget.modelRef * -1386163263 ||
                        valueC != -723949689 * widget.animDuration
                    ) {
                        widget.objectType = -849511901 * valueA;
                        widget.modelRef = valueB * -1761002431;
                        widget.animDuration = valueC * -924078537;
                        // Clearing target here means anything cached under the old three values
                        // can't outlive a change to any one of them. When nothing differs, target
                        // is left alone.
                        widget.target = null;
                        ColorPalette.invalidate(widget, 1435904523);
                    }
                } else if (type == 5) {
                    // Type 5 treats a scaled value of -1 as "no renderer". Any other value loads
                    // into a renderer, reusing the existing one or creating it on first use.
                    SceneObjectDef widget = ItemLoader.lookup((int)payload, (byte)-14);
                    if (
                        59858397 * message.valueA != widget.ambientGroupA * 1986515517
                    ) {
                        // This test happens only when the value differs from the stored one.
                        // Sending the same group twice therefore never reloads the renderer.
                        if (message.valueA * 59858397 != -1) {
                            // The renderer is created lazily, so an object that never receives a
                            // type 5 message with a value other than -1 never gets one.
                            if (null == widget.renderer) {
                                widget.renderer =
                                    new FlatTileRenderer();
                            }

                            widget.renderer.load(
                                59858397 * message.valueA,
                                (byte)12
                            );
                        } else {
                            // Dropping the reference discards the renderer. A later non-(-1) value
                            // creates a new FlatTileRenderer rather than reusing the old one.
                            widget.renderer = null;
                        }
                        // The stored group is updated in both the load and the clear paths, so the
                        // change check above sees the latest value next time, including -1.
                        widget.ambientGroupA = message.valueA * -1015770079;
                        ColorPalette.invalidate(widget, 1435904523);
                    }
                } else if (type == 6) {
                    // Worked number: a valueA of 0x7FFF gives (31<<11) + (31<<19) + (31<<3) =
                    // 63488 + 16252928 + 248 = 16316664, which is 0xF8F8F8. The top five bits of
                    // valueA land in the high byte and the middle five in the second byte. The low
                    // three bits of each byte stay zero, so the colour 0xFFFFFF can never be
                    // produced.
                    int valueA = message.valueA * 59858397;
                    // Expands a 15-bit RGB value to 24-bit RGB
                    int packedColor =
                        ((valueA >> 5 & 31) << 11) +
                        ((valueA >> 10 & 31) << 19) +
                        ((valueA & 31) << 3);
                    SceneObjectDef widget = ItemLoader.lookup((int)payload, (byte)31);
                    // The colour is compared after expansion, so two 15-bit inputs count as equal
                    // only if they expand to the same 24-bit value.
                    if (packedColor != -696699221 * widget.baseColour) {
                        widget.baseColour = 955061251 * packedColor;
                        ColorPalette.invalidate(widget, 1435904523);
                    }
                } else if (type == 7) {
                    // Type 7 sets flagged to true only for a scaled value of exactly 1 and
                    // invalidates only on a flip.
                    SceneObjectDef widget = ItemLoader.lookup((int)payload, (byte)36);
                    boolean boolValue = message.valueA * 59858397 == 1;
                    if (widget.flagged != boolValue) {
                        widget.flagged = boolValue;
                        ColorPalette.invalidate(widget, 1435904523);
                    }
                } else if (type == 8) {
                    // Type 8 compares three values, and if any one differs, all three are
                    // replaced. The zoom may then be rescaled before invalidate runs.
                    SceneObjectDef widget = ItemLoader.lookup((int)payload, (byte)-66);
                    if (
                        message.valueA * 59858397 != 1748557977 * widget.modelRotationX ||
                        906519391 * message.valueB != widget.modelRotationY * 733415573 ||
                        widget.modelZoom * 2135116593 != -675388463 * message.extra
                    ) {
                        widget.modelRotationX = message.valueA * -737395227;
                        widget.modelRotationY = -1097819357 * message.valueB;
                        widget.modelZoom = 1993554593 * message.extra;
                        // Rescaling applies only when templateIndex, read through its constant, is
                        // not -1. Otherwise the zoom from the message is kept as written.
                        if (
                            -1 != 1272672363 * widget.templateIndex
                        ) {
                            // The > 0 tests pick the first positive divisor, modelParamX first and
                            // animCountA second, so the division below never divides by zero or by
                            // a negative number. If neither is positive, the zoom stays as set
                            // above.
                            if (
                                widget.modelParamX *
                                1520184523 >
                                0
                            ) {
                                // This is integer division, so any remainder is discarded before
                                // the final multiplication stores the result back in scaled form.
                                widget.modelZoom =
                                    widget.modelZoom *
                                    -395745760 /
                                    (widget.modelParamX * 1520184523) *
                                    -44552751;
                            } else if (
                                widget.animCountA *
                                2038633197 >
                                0
                            ) {
                                widget.modelZoom =
                                    widget.modelZoom *
                                    -395745760 /
                                    (widget.animCountA * 2038633197) *
                                    -44552751;
                            }
                        }
                        ColorPalette.invalidate(widget, 1435904523);
                    }
                } else if (type == 9) {
                    // Type 9 replaces templateIndex and sourceParam together whenever either
                    // differs. Because the type 8 branch reads templateIndex, the order of 8 and 9
                    // messages in the queue can change how a zoom is scaled.
                    SceneObjectDef widget = ItemLoader.lookup((int)payload, (byte)95);
                    if (
                        1272672363 * widget.templateIndex !=
                        59858397 * message.valueA ||
                        message.valueB * 906519391 != widget.sourceParam * 1956930779
                    ) {
                        widget.templateIndex = message.valueA * 1870585047;
                        widget.sourceParam = message.valueB * -1985158963;
                        ColorPalette.invalidate(widget, 1435904523);
                    }
                } else if (10 == type) {
                    // Type 10 follows the same all-or-nothing pattern as type 4, using
                    // modelOriginX, modelOriginY and modelRotationZ.
                    SceneObjectDef widget = ItemLoader.lookup((int)payload, (byte)96);
                    if (
                        -656097211 * widget.modelOriginX !=
                        59858397 * message.valueA ||
                        906519391 * message.valueB != widget.modelOriginY * -1052877275 ||
                        widget.modelRotationZ * -1036451571 !=
                        message.extra * -675388463
                    ) {
                        widget.modelOriginX = message.valueA * 1227717817;
                        widget.modelOriginY = message.valueB * 526809651;
                        widget.modelRotationZ = -1320577835 * message.extra;
                        ColorPalette.invalidate(widget, 1435904523);
                    }
                } else if (11 == type) {
                    // Type 11 runs no change check: it always resets animCountE and animMode to 0,
                    // writes the position and invalidates. Sending the same position twice
                    // therefore invalidates twice.
                    SceneObjectDef widget = ItemLoader.lookup((int)payload, (byte)32);
                    widget.animCountE = 0;
                    // The inner assignment stores x first. widthBase is then derived from that
                    // stored x times a second constant, so the two fields always move together.
                    widget.widthBase = (widget.x = message.valueA * -506871795) * 1959780981;
                    widget.animMode = 0;
                    widget.ambientDepth = (widget.y = 771720075 * message.valueB) * 23247007;
                    ColorPalette.invalidate(widget, 1435904523);
                } else if (12 == type) {
                    // Type 12 clamps a scroll offset. Unlike the other branches it checks for a
                    // null widget, and it acts only when the widget's type, read through its
                    // constant, is 0. Any other widget is left unchanged.
                    SceneObjectDef widget = ItemLoader.lookup((int)payload, (byte)46);
                    int value = 59858397 * message.valueA;
                    if (widget != null && -319431967 * widget.type == 0) {
                        // The upper limit is layerValueB minus computedH, both read through
                        // constants. Worked numbers: with a limit of 200, a request of 350 becomes
                        // 200 and a request of -10 becomes 0.
                        if (
                            value >
                            widget.layerValueB *
                            -1002099957 -
                            1661025435 * widget.computedH
                        ) {
                            value =
                                widget.layerValueB * -1002099957 -
                                widget.computedH * 1661025435;
                        }
                        // The lower clamp runs after the upper one, so when the limit itself is
                        // negative (for example -40), a request of 5 first becomes -40 and then 0.
                        // The result is never negative.
                        if (value < 0) {
                            value = 0;
                        }
                        // The widget is invalidated only when the clamped value differs from the
                        // stored scroll, so a request that clamps to the current position costs
                        // nothing.
                        if (widget.scrollY * 1665217863 != value) {
                            widget.scrollY = -547625865 * value;
                            ColorPalette.invalidate(widget, 1435904523);
                        }
                    }
                } else if (type == 13) {
                    // Type 13 writes opacity with no comparison and no invalidate call. Types 15,
                    // 21 and 22 below behave the same way.
                    SceneObjectDef widget = ItemLoader.lookup((int)payload, (byte)-20);
                    widget.opacity = message.valueA * 1838181527;
                } else if (type == 14) {
                    // Type 14 does not read the payload or look up a widget. It sets
                    // SceneRenderer's shared overlay position and turns useAltIcon on, and no
                    // branch here turns it back off.
                    SceneRenderer.useAltIcon = true;
                    SceneRenderer.overlayX = 636479291 * message.valueA;
                    SceneRenderer.overlayY = message.valueB * -1929839771;
                } else if (type == 15) {
                    SceneObjectDef widget = ItemLoader.lookup((int)payload, (byte)13);
                    // Unconditional write of ambientCount, scaled from valueA. Like type 13, it
                    // does not invalidate the widget.
                    widget.ambientCount = 1376496111 * message.valueA;
                } else if (21 == type) {
                    SceneObjectDef widget = ItemLoader.lookup((int)payload, (byte)-39);
                    // Types 21 and 22 set two separate booleans, enabledFlag and enabled, each
                    // true only when the scaled valueA is exactly 1.
                    widget.enabledFlag =
                        59858397 * message.valueA == 1;
                } else if (type == 22) {
                    SceneObjectDef widget = ItemLoader.lookup((int)payload, (byte)-39);
                    widget.enabled =
                        message.valueA * 59858397 == 1;
                } else if (17 == type) {
                    // Type 17 is one of the two branches that uses both halves of the payload: the
                    // low 32 bits choose the widget and the high 32 bits are passed as the first
                    // argument. Both values are cast to short, so only their low 16 bits are kept.
                    SceneObjectDef widget = ItemLoader.lookup((int)payload, (byte)48);
                    widget.setShortPairF(
                        (int)(payload >> 32),
                        (short)(59858397 * message.valueA),
                        (short)(message.valueB * 906519391),
                        1730387545
                    );
                } else if (type == 20) {
                    // Type 20 has the same argument layout as type 17 but calls setShortPairE with
                    // a different final argument.
                    SceneObjectDef widget = ItemLoader.lookup((int)payload, (byte)18);
                    widget.setShortPairE(
                        (int)(payload >> 32),
                        (short)(message.valueA * 59858397),
                        (short)(906519391 * message.valueB),
                        (byte)1
                    );
                }
            }
        } catch (RuntimeException e) {
            // A failure in any branch ends both drains at once. Ids and messages already taken
            // stay taken, and anything still queued is left for the next call.
            throw ErrorWrapper.wrap(e, new StringBuilder().append("nc.gt(").append(')').toString());
        }
    }

    /**
     * Looks up a CanvasState by id in the shared map, using a separate key space for local
     * instances. The int parameter is not read.
     */
    static CanvasState lookup(int id, boolean local, int arg1) {
        try {
            // When local is set, the key is the id with its top bit set. For example, id 5 becomes
            // -2147483643 while non-local 5 stays 5. An id whose top bit is already set gives the
            // same key either way, so its local and non-local forms collide.
            return (CanvasState)CanvasState.instances.get(id | (local ? -2147483648 : 0));
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("nc.q(").append(')').toString());
        }
    }

    /**
     * Script operation that pushes ScriptHandler.pendingFlag without popping anything.
     */
    static final void pushConstant(ScriptContext2 state, int arg1) {
        try {
            // This only increments, so each call leaves the int stack one step deeper than before.
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = ScriptHandler.pendingFlag;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("nc.ya(").append(')').toString());
        }
    }

    /**
     * Applies a fixed graphics preset, may refresh the tile set, refreshes Config, saves the
     * active settings and only then sets client.resetDone.
     */
    public static void resetState(int arg1) {
        try {
            // The first four settings are set to 1, most of those that follow are set to 0, and
            // brightness and interfaceScaling are set to 2. Each call passes the setting object
            // taken from the same settings instance that receives it.
            ClientSettings2.settings.set(ClientSettings2.settings.detailLevel, 1, 162438645);
            ClientSettings2.settings.set(ClientSettings2.settings.textureLevel, 1, 834954726);
            ClientSettings2.settings.set(ClientSettings2.settings.lightingLevel, 1, 581551235);
            ClientSettings2.settings.set(ClientSettings2.settings.shadowLevel, 1, 1578666252);
            ClientSettings2.settings.set(ClientSettings2.settings.bloom, 0, -38188356);
            ClientSettings2.settings.set(ClientSettings2.settings.fog, 0, 1223340298);
            ClientSettings2.settings.set(ClientSettings2.settings.waterDetail, 0, 1069640971);
            ClientSettings2.settings.set(ClientSettings2.settings.particles, 0, 910853531);
            ClientSettings2.settings.set(ClientSettings2.settings.ambientOcclusion, 0, 541501844);
            ClientSettings2.settings.set(ClientSettings2.settings.depthOfField, 0, 154489243);
            ClientSettings2.settings.set(ClientSettings2.settings.antiAliasing, 0, 487330640);
            ClientSettings2.settings.set(ClientSettings2.settings.flickeringLights, 0, 281707386);
            ClientSettings2.settings.set(ClientSettings2.settings.groundBlending, 0, 703490);
            ClientSettings2.settings.set(ClientSettings2.settings.groundDecoration, 0, 1805328138);
            ClientSettings2.settings.set(ClientSettings2.settings.skybox, 0, 843555254);
            // This is the only value here not fixed in code: it comes from
            // InterfaceLoader.current.defaultLevel times a constant. If InterfaceLoader.current is
            // null, this line throws and every later step is skipped.
            ClientSettings2.settings.set(ClientSettings2.settings.renderDistance, InterfaceLoader.current.defaultLevel * -177612843, 805021574);
            ClientSettings2.settings.set(ClientSettings2.settings.characterShadows, 0, 244220080);
            // The null check comes first, so isActive and needsRefresh never run on null. The tile set
            // is refreshed only when it is active and needs a refresh.
            if (
                null != DefinitionList.tileSet &&
                DefinitionList.tileSet.isActive() &&
                DefinitionList.tileSet.needsRefresh()
            ) {
                DefinitionList.tileSet.refresh();
            }

            // These two settings are written after the tile set check, so the refresh above runs
            // with the cursor and idle-animation settings still at their previous values.
            ClientSettings2.settings.set(ClientSettings2.settings.customCursors, 0, 1106649815);
            ClientSettings2.settings.set(ClientSettings2.settings.idleAnimations, 0, 969764199);
            // Config.refresh runs after every setting above and before the last two, so brightness
            // and interfaceScaling are written after that refresh.
            Config.refresh((byte)96);
            ClientSettings2.settings.set(ClientSettings2.settings.brightness, 2, 555951723);
            ClientSettings2.settings.set(ClientSettings2.settings.interfaceScaling, 2, 2076133684);
            DateUtil.update(1119281887);
            // The save runs after every setting and DateUtil.update, so the stored copy reflects
            // the complete preset. If getActive returns null, save throws and resetDone stays
            // unset.
            client.settingsStore.getActive(-428632433).save(524452545);
            // This is set last, so resetDone becomes true only if every earlier step finished
            // without throwing. A partial reset leaves it unchanged.
            client.resetDone = true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("nc.l(").append(')').toString());
        }
    }


    // Names the packet handler (ScriptOpcodeHandler.readPacket) uses for the numbered entries above. The
    // choice is made once, here, so the server stand-in can share it. Each name takes the entry whose
    // declared size equals the bytes its handler reads (BitBuffer's comment gives the read widths); a handler
    // that reads a length-prefixed or open-ended payload takes a -1/-2 entry; the SCENE_ names read their
    // EventType's bytes in ScriptOpcodes.handleEvent. type188 is SCENE_LOAD_FULL (ClientLoop reads it at login).
    // Names whose byte count no free entry matched (a remaining entry taken): ATTACH_ANIMATED (29 -> 28),
    // WIDGET_MEDIA_PLAYER (10 -> 6), TABLE_BYTES (3 -> 6), SCENE_ROTATE (5 -> 19), NO_OP_ALT (0 -> 21),
    // INTERFACE_REFRESH (0 -> -2).
    // type192 (the one entry left) is NPC_UPDATE: Npc.validateEntityLists reads a whole var packet.
    // ScriptOps3's name for the outgoing close-interfaces request (an outgoing kind, chosen in Category2).
    static final Category2 closeModal = Category2.CLOSE_MODAL;
    // NetworkScripts' name for the account-details request (an outgoing kind, chosen in Category2).
    static final Category2 accountDetails = Category2.ACCOUNT_DETAILS;
    /**
     * Each alias is a second reference to an entry built above, not a new instance, so
     * CHANNEL_MARKER == type0 holds. These initializers run after the static block in textual
     * order. If one were moved above that block, it would capture null.
     */
    public static final PacketType CHANNEL_MARKER = type0; // size -2, reads var
    public static final PacketType WIDGET_UPDATE = type1; // size 6, reads 6
    public static final PacketType STAT_VALUE = type2; // size 2, reads 2
    public static final PacketType SETTINGS_RESET = type3; // size 0, reads 0
    public static final PacketType TABLE_CELL_CLEAR = type4; // size 3, reads 3
    public static final PacketType ZONE_REGISTER = type5; // size 10, reads 10
    public static final PacketType WIDGET_MODEL = type6; // size 10, reads 10
    public static final PacketType TEMPLATE_NOTICE = type7; // size -1, reads var
    public static final PacketType SCENE_CHANGE = type8; // size -2, reads var
    public static final PacketType GROUP_MESSAGE = type9; // size -1, reads var
    public static final PacketType AUDIO_STOP_TRACK = type10; // size 2, reads 2
    public static final PacketType WIDGET_ANIMATION = type11; // size 6, reads 6
    public static final PacketType CONSTANT_VALUE = type12; // size 4, reads 4
    public static final PacketType TRACK_VOLUME = type13; // size 3, reads 3
    public static final PacketType WIDGET_RANGE_SECONDARY = type14; // size 10, reads 10
    public static final PacketType FLAGGED_BLOCK = type15; // size 29, reads 29
    public static final PacketType SCENE_SPAWN = type16; // size 4, reads 4
    public static final PacketType FRIEND_LIST = type17; // size -2, reads var
    public static final PacketType SCENE_MOVE = type18; // size 7, reads 7
    public static final PacketType CONTAINER_CLEAR = type19; // size 0, reads 0
    public static final PacketType TABLE_PAIR = type20; // size 3, reads 3
    public static final PacketType ZONE_CLEAR = type21; // size 3, reads 3
    public static final PacketType FRIENDS_LOADING = type22; // size 0, reads 0
    public static final PacketType PHASE = type23; // size 1, reads 1
    public static final PacketType AREA_EFFECT = type24; // size 6, reads 6
    public static final PacketType ORIENTATION = type25; // size 1, reads 1
    public static final PacketType RAW_DATA = type26; // size -1, reads var
    public static final PacketType CHANNEL_SELECT = type27; // size 0, reads 0
    public static final PacketType CAMERA_MODE = type28; // size 1, reads 1
    public static final PacketType TABLE_REMOVE = type29; // size 1, reads 1
    public static final PacketType MOB_COLOUR = type30; // size 9, reads 9
    public static final PacketType WIDGET_TEXT = type31; // size -1, reads var
    public static final PacketType PUBLIC_CHAT = type32; // size -1, reads var
    public static final PacketType TABLE_ROW_FLAG = type33; // size 3, reads 3
    public static final PacketType CHANNEL_FULL_UPDATE = type34; // size -2, reads var
    public static final PacketType TABLE_CELLS = type35; // size -2, reads var
    public static final PacketType CAMERA_TARGET = type36; // size 4, reads 4
    public static final PacketType CHAT_NOTICE = type37; // size -1, reads var
    public static final PacketType TILE_UPDATE = type38; // size 8, reads 8
    public static final PacketType CHAT_MESSAGE = type39; // size -1, reads var
    public static final PacketType SCENE_DESPAWN = type40; // size 2, reads 2
    public static final PacketType PARAM_BYTE = type41; // size 3, reads 3
    public static final PacketType SCENE_RESET = type42; // size 21, reads 21
    public static final PacketType WORLD_SWITCH = type43; // size -1, reads var
    public static final PacketType PARAM_INT = type44; // size 6, reads 6
    public static final PacketType TABLE_FLAG = type45; // size 2, reads 2
    public static final PacketType CHAT_MODES = type46; // size 2, reads 2
    public static final PacketType ATTACH_MODEL = type47; // size 32, reads 32
    public static final PacketType WIDGET_TEXT_ALT = type48; // size -1, reads var
    public static final PacketType SOUND_MUSIC = type49; // size 6, reads 6
    public static final PacketType ROOT_INTERFACE = type50; // size 19, reads 19
    public static final PacketType SOUND_EFFECT = type51; // size 8, reads 8
    public static final PacketType MAP_LOAD = type52; // size -2, reads var
    public static final PacketType CHANNEL_MESSAGE = type53; // size -1, reads var
    public static final PacketType RENDER_DATA = type54; // size -2, reads var
    public static final PacketType CAMERA_SHAKE = type55; // size 6, reads 6
    public static final PacketType GROUP_TEMPLATE_MESSAGE = type56; // size -1, reads var
    public static final PacketType CLIENT_STATE = type57; // size 1, reads 1
    public static final PacketType VARIABLE_SET_LARGE = type58; // size 6, reads 6
    public static final PacketType CLAN_MESSAGE = type59; // size -1, reads var
    public static final PacketType CHANNEL_SETTINGS = type60; // size -2, reads var
    public static final PacketType START_TASK = type61; // size 4, reads 4
    public static final PacketType OPEN_LINK = type62; // size -1, reads var
    public static final PacketType WIDGET_SCROLL = type63; // size 8, reads 8
    public static final PacketType ZONE_BATCH = type64; // size -2, reads var
    public static final PacketType ALTERNATE_VALUE = type65; // size 4, reads 4
    public static final PacketType STAT_LEVEL = type66; // size 1, reads 1
    public static final PacketType VARIABLE_ENTRY = type67; // size 6, reads 6
    public static final PacketType GRAPHIC_EFFECT = type68; // size 12, reads 12
    public static final PacketType PRIVATE_TEMPLATE_MESSAGE = type69; // size -1, reads var
    public static final PacketType PROGRESS_STAGE = type70; // size 1, reads 1
    public static final PacketType AREA_SOUND = type71; // size 11, reads 11
    public static final PacketType TRACK_DELAY = type72; // size 3, reads 3
    public static final PacketType AUDIO_FADE = type73; // size 2, reads 2
    public static final PacketType HINT_ARROW = type74; // size 14, reads 14
    public static final PacketType SCENE_PROJECTILE = type75; // size 18, reads 18
    public static final PacketType PARAMS_UPDATE = type76; // size -2, reads var
    public static final PacketType TABLE_SIGNED = type77; // size 6, reads 6
    public static final PacketType WORLD_STATE = type78; // size 1, reads 1
    public static final PacketType REMOTE_PLAYER = type79; // size -2, reads var
    public static final PacketType CHAT_CHANNEL = type80; // size 1, reads 1
    public static final PacketType WIDGET_COLOUR = type81; // size 8, reads 8
    public static final PacketType SHOW_MESSAGE = type82; // size -1, reads var
    public static final PacketType PLAY_JINGLE = type83; // size 6, reads 6
    public static final PacketType CHANNEL_MEMBER_UPDATE = type84; // size -2, reads var
    public static final PacketType GROUP_FULL = type85; // size -2, reads var
    public static final PacketType OBJECT_SPAWN = type86; // size 10, reads 10
    public static final PacketType GROUP_DELTA = type87; // size -2, reads var
    public static final PacketType SCENE_HIDE = type88; // size 3, reads 3
    public static final PacketType WORLD_HOP = type89; // size -1, reads var
    public static final PacketType CLAN_SYSTEM_MESSAGE = type90; // size -1, reads var
    public static final PacketType WIDGET_POSITION = type91; // size 9, reads 9
    public static final PacketType WORLD_INFO = type92; // size -1, reads var
    public static final PacketType MASTER_VOLUME = type93; // size 2, reads 2
    public static final PacketType TABLE_ADD = type94; // size 5, reads 5
    public static final PacketType STATE_GRID = type95; // size -2, reads var
    public static final PacketType SCRIPT_HOOK = type96; // size 8, reads 8
    public static final PacketType CAMERA_MOVE = type97; // size 6, reads 6
    public static final PacketType WIDGET_MEDIA_SELF_HEAD = type98; // size 4, reads 4
    public static final PacketType CLAN_TEMPLATE_MESSAGE = type99; // size -1, reads var
    public static final PacketType STATUS_TEXT = type100; // size -1, reads var
    public static final PacketType VARIABLE_SET = type101; // size 3, reads 3
    public static final PacketType CHANNEL_INFO = type102; // size -2, reads var
    public static final PacketType TABLE_FULL = type103; // size -2, reads var
    public static final PacketType REQUEST_RESPONSE = type104; // size 8, reads 8
    public static final PacketType RECONNECT = type105; // size 0, reads 0
    public static final PacketType NPC_RECOLOUR = type106; // size 7, reads 7
    public static final PacketType WIDGET_MEDIA_SELF = type107; // size 4, reads 4
    public static final PacketType WIDGET_HIDDEN = type108; // size 5, reads 5
    public static final PacketType WIDGET_MEDIA_HEAD = type109; // size 10, reads 10
    public static final PacketType EXTRA_DATA = type110; // size -2, reads var
    public static final PacketType PROJECTILE = type111; // size 22, reads 22
    public static final PacketType LOCAL_APPEARANCE = type112; // size -2, reads var
    public static final PacketType STOP_READING = type113; // size 0, reads 0
    public static final PacketType SOUND_QUEUED = type114; // size 10, reads 10
    public static final PacketType PRIVATE_MESSAGE = type115; // size -1, reads var
    public static final PacketType ATTACH_SPRITE = type116; // size 25, reads 25
    public static final PacketType SCENE_COUNT = type117; // size 7, reads 7
    public static final PacketType TABLE_INT_FLAG = type118; // size 6, reads 6
    public static final PacketType CONTAINER_PARTIAL = type119; // size -2, reads var
    public static final PacketType CURSOR_VALUE = type120; // size 2, reads 2
    public static final PacketType ATTACH_NODE = type121; // size 23, reads 23
    public static final PacketType CONTAINER_PARAM = type122; // size -2, reads var
    public static final PacketType ATTACH_ANIMATED = type123; // size 28, reads 29
    public static final PacketType CONTAINER_FULL = type124; // size -2, reads var
    public static final PacketType BOOST_LEVEL = type125; // size 1, reads 1
    public static final PacketType PLAY_TRACK = type126; // size 2, reads 2
    public static final PacketType SESSION_CLOSE = type127; // size 0, reads 0
    public static final PacketType VARIABLE_FLAG = type128; // size 3, reads 3
    public static final PacketType WIDGET_ITEM = type129; // size 4, reads 4
    public static final PacketType WIDGET_VISIBLE = type130; // size 5, reads 5
    public static final PacketType AMBIENT_SOUND = type131; // size -1, reads var
    public static final PacketType CHANNEL_FULL = type132; // size -2, reads var
    public static final PacketType SETTINGS_TOGGLE = type133; // size 1, reads 1
    public static final PacketType MAP_MODE = type134; // size 2, reads 2
    public static final PacketType OPEN_LINK_ALT = type135; // size -2, reads var
    public static final PacketType SHOW_PROMPT = type136; // size -1, reads var
    public static final PacketType LOGOUT = type137; // size 0, reads 0
    public static final PacketType TABLE_INDEX = type138; // size 2, reads 2
    public static final PacketType NO_OP = type139; // size 0, reads 0
    public static final PacketType WIDGET_FLAG_SET = type140; // size 6, reads 6
    public static final PacketType SLOT_VALUES = type141; // size -2, reads var
    public static final PacketType HIGHLIGHT = type142; // size 2, reads 2
    public static final PacketType SCENE_SOUND = type143; // size 8, reads 8
    public static final PacketType FOCUS_FLAG = type144; // size 1, reads 1
    public static final PacketType AUDIO_STOP_ALL = type145; // size 0, reads 0
    public static final PacketType SCENE_MARKER = type146; // size -1, reads var
    public static final PacketType WIDGET_TEXT_SET = type147; // size -2, reads var
    public static final PacketType WIDGET_MEDIA_NPC = type148; // size 8, reads 8
    public static final PacketType CROSS_FADE = type149; // size 4, reads 4
    public static final PacketType WIDGET_ROTATION = type150; // size 10, reads 10
    public static final PacketType VARIABLES_RESET = type151; // size 0, reads 0
    public static final PacketType RUN_COMMAND = type152; // size -2, reads var
    public static final PacketType SCENE_ROTATE = type153; // size 19, reads 5
    public static final PacketType REMOTE_PLAYER_REMOVE = type154; // size 1, reads 1
    public static final PacketType CLOSE_DIALOGS = type155; // size 0, reads 0
    public static final PacketType RESET_EFFECTS = type156; // size 0, reads 0
    public static final PacketType WIDGET_SPRITE_ALT = type157; // size 6, reads 6
    public static final PacketType SCENE_EFFECT = type158; // size 10, reads 10
    public static final PacketType CHANNEL_DELTA = type159; // size -2, reads var
    public static final PacketType INTERFACE_MOVE = type160; // size 8, reads 8
    public static final PacketType WIDGET_SWAP = type161; // size 8, reads 8
    public static final PacketType STAT_AMOUNT = type162; // size 2, reads 2
    public static final PacketType WIDGET_SPRITE = type163; // size 3, reads 3
    public static final PacketType SCENE_ANIMATE = type164; // size 5, reads 5
    public static final PacketType SET_TRACK = type165; // size 2, reads 2
    public static final PacketType WIDGET_MEDIA_PLAYER = type166; // size 6, reads 10
    public static final PacketType RUN_SCRIPT = type167; // size -2, reads var
    public static final PacketType WIDGET_SCROLL_POSITION = type168; // size 9, reads 9
    public static final PacketType IGNORE_LIST = type169; // size -2, reads var
    public static final PacketType TABLE_BYTES = type170; // size 6, reads 3
    public static final PacketType SCENE_LOAD_PARTIAL = type171; // size -2, reads var
    public static final PacketType ATTACH_TEXT = type172; // size 25, reads 25
    public static final PacketType WIDGET_MEDIA_MODEL = type173; // size 8, reads 8
    public static final PacketType CHANNEL_TEMPLATE_MESSAGE = type174; // size -2, reads var
    public static final PacketType SESSION_END = type175; // size 0, reads 0
    public static final PacketType SCENE_RELOAD = type176; // size 0, reads 0
    public static final PacketType CONTAINER_CREATE = type177; // size 0, reads 0
    public static final PacketType WIDGET_MEDIA_REMOTE_HEAD = type178; // size 5, reads 5
    public static final PacketType CHAT_FILTER = type179; // size 3, reads 3
    public static final PacketType SCENE_SHOW = type180; // size 5, reads 5
    public static final PacketType SOUND_AREA = type181; // size 8, reads 8
    public static final PacketType ZONE_BASE = type182; // size 3, reads 3
    public static final PacketType WIDGET_TOGGLE = type183; // size 5, reads 5
    public static final PacketType MENU_OPTION = type184; // size -1, reads var
    public static final PacketType WIDGET_RANGE_PRIMARY = type185; // size 12, reads 12
    public static final PacketType WIDGET_ANIMATION_ALT = type186; // size 3, reads 3
    public static final PacketType WIDGET_MEDIA_ITEM = type187; // size 10, reads 10
    public static final PacketType SCENE_LOAD_FULL = type188; // size -2, reads var
    public static final PacketType INTERFACE_CLOSE = type189; // size 4, reads 4
    public static final PacketType NO_OP_ALT = type190; // size 21, reads 0
    public static final PacketType INTERFACE_REFRESH = type191; // size -2, reads 0
    /**
     * This is the last entry and takes the highest opcode. Together the aliases cover all 193
     * entries, each named exactly once.
     */
    public static final PacketType NPC_UPDATE = type192; // size -2, reads var (Npc.validateEntityLists)

    // GameLoop.processGameTick's names for its requests (the kinds are chosen in Category2's table).
    static final Category2 pendingData = Category2.REFLECTION_REPLY;
    /**
     * Initializing these fields reads the Category2 constants, so Category2 must be initialized by
     * then. The values are whatever that class assigned; this class only gives them local names.
     */
    static final Category2 gcReport = Category2.GC_REPORT;
    static final Category2 position = Category2.POSITION;
    static final Category2 keepAlive = Category2.KEEP_ALIVE;
}
