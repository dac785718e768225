/*
 * Defines seven fixed opcode types, each pairing an opcode with an id. BaseDefinition's key loop
 * switches on the opcode. Every IdEntity method returns the same id, and the type lookup matches
 * keys against it. The class also carries static script handlers that pop and push values on a
 * ScriptContext2, a cost helper over two byte rows, and a cache reset.
 */
package unnamed;

public class OpcodeType implements IdEntity {
    static final OpcodeType FIVE = new OpcodeType(5, 5);
    static final OpcodeType ONE = new OpcodeType(1, 4);
    static final OpcodeType TWO = new OpcodeType(2, 7);
    static final OpcodeType NONE = new OpcodeType(3, 1);
    static final OpcodeType ZERO = new OpcodeType(0, 2);
    static final OpcodeType FOUR = new OpcodeType(4, 3);
    static final OpcodeType SIX = new OpcodeType(6, 6);
    /**
     * Kept scaled by a constant, and BaseDefinition multiplies it by another constant to choose
     * its switch case.
     */
    final int opcode;

    /**
     * Source of the id: getId, getHash, getMask, getBits, getSlot and getLevel all return it
     * scaled the same way, so they always agree.
     */
    final int ordinalValue;
    public static StatusWidget statusWidget;

    OpcodeType(int opcode, int ordinalValue) {
        try {
            this.opcode = opcode * -244693889;
            this.ordinalValue = ordinalValue * -1793668247;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cp.<init>(" + ')');
        }
    }

    static OpcodeType[] allTypesB() {
        // Builds a new array on each call, so a caller can change it without affecting other
        // callers; allTypes returns the same order.
        return new OpcodeType[]{TWO, FIVE, FOUR, SIX, ONE, ZERO, NONE};
    }

    static OpcodeType[] allTypes() {
        return new OpcodeType[]{TWO, FIVE, FOUR, SIX, ONE, ZERO, NONE};
    }

    @Override
    public int getId() {
        try {
            return this.ordinalValue * -382569255;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cp.n(" + ')');
        }
    }

    @Override
    public int getHash() {
        return this.ordinalValue * -382569255;
    }

    @Override
    public int getMask() {
        return ordinalValue * -382569255;
    }

    @Override
    public int getBits() {
        return ordinalValue * -382569255;
    }

    @Override
    public int getSlot() {
        return ordinalValue * -382569255;
    }

    @Override
    public int getLevel() {
        return ordinalValue * -382569255;
    }

    static final void pushGlobalValue(ScriptContext2 context, byte check) {
        try {
            // Pushes the frame's freeTail, scaled, onto the int stack.
            context.intStack[717927929 * (context.intSp += 1239022665) - 1] = -1748736153 * context.frame.freeTail;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cp.aax(" + ')');
        }
    }

    static final void pushHashedValue(ScriptContext2 context, int check) {
        try {
            // The string is popped first; when the account request gives a zero handle, 5 is
            // pushed and login is not called.
            String text = (String) context.objStack[-520794877 * (context.objSp -= 1600226731)];
            long handle = SceneNode.sendAccountRequest(16711935);
            if (handle == 0L) {
                context.intStack[717927929 * (context.intSp += 1239022665) - 1] = 5;
            } else {
                context.intStack[717927929 * (context.intSp += 1239022665) - 1] = ModelLoader2.login(handle, text, 2110308);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cp.aol(" + ')');
        }
    }

    static final void callFunctionVoid(ScriptContext2 context, int check) {
        try {
            // Lowers intSp, then reads the value at the new scaled position and the one above it
            // as the two menu arguments.
            context.intSp -= -1816921966;
            SlotTable.sendMenuAction(7, context.intStack[717927929 * context.intSp], context.intStack[717927929 * context.intSp + 1], "", -2133134664);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cp.asd(" + ')');
        }
    }

    static final void pushTableValue(ScriptContext2 context, byte check) {
        try {
            context.intSp -= -1816921966;
            int column = context.intStack[717927929 * context.intSp];
            int row = context.intStack[717927929 * context.intSp + 1];
            // column is the lower of the two values read and row the upper, so the pushed width
            // comes from transformTable[row][column].
            context.intStack[717927929 * (context.intSp += 1239022665) - 1] = -194976077 * client.transformTable[row][column].width;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cp.abi(" + ')');
        }
    }

    // Returns the negated smallest sum of the two rows over their overlapping range.
    static int minCostPath(byte[][] costsB, byte[][] costsA, int[] starts, byte[] baseCosts, int[] lengths, int indexA, int indexB, byte unused) {
        try {
            // Example: starts 2 and 4 with lengths 3 and 4 give the ranges 2 to 5 and 4 to 8, so
            // the overlap runs from 4 to 5, with offsetA 2 and offsetB 0.
            int startA = starts[indexA];
            int endA = startA + lengths[indexA];
            int startB = starts[indexB];
            int endB = startB + lengths[indexB];
            int overlapStart = startA;
            if (startB > startA) {
                overlapStart = startB;
            }

            int overlapEnd = endA;
            if (endB < endA) {
                overlapEnd = endB;
            }

            // best starts at the smaller unsigned base cost; with bases 10 and 7 it is 7.
            int best = baseCosts[indexA] & 255;
            if ((baseCosts[indexB] & 255) < best) {
                best = baseCosts[indexB] & 255;
            }

            // costsA is the second parameter and costsB the first; the rows are picked by indexA
            // and indexB respectively.
            byte[] rowA = costsA[indexA];
            byte[] rowB = costsB[indexB];
            int offsetA = overlapStart - startA;
            int offsetB = overlapStart - startB;

            for (int k = overlapStart; k < overlapEnd; k++) {
                // Row bytes are signed, so sums can be negative: rowA[2] = -3 and rowB[0] = 1 give
                // -2, which replaces 7, and the method returns 2. Ranges that do not overlap skip
                // the loop and return the negated smaller base cost.
                int cost = rowA[offsetA++] + rowB[offsetB++];
                if (cost < best) {
                    best = cost;
                }
            }

            return -best;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cp.j(" + ')');
        }
    }


    public static void resetGlobals(byte check) {
        try {
            // Empties four SceneObjectDef caches in turn.
            SceneObjectDef.modelCache.clearAll(-1555138897);
            SceneObjectDef.dbCache.clearAll(-268748110);
            SceneObjectDef.rawModelCache.clearAll(-669731551);
            SceneObjectDef.renderableCache.clearAll(-183531514);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cp.u(" + ')');
        }
    }

    static final void checkBooleanValue(ScriptContext2 context, int check) {
        try {
            int value = context.intStack[717927929 * (context.intSp -= 1239022665)];
            // Values other than 0 and 1 are treated as 0, so only 1 passes true.
            if (value < 0 || value > 1) {
                value = 0;
            }

            ClientHelper.applySoundState(1 == value, 338511067);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cp.aoc(" + ')');
        }
    }

    // RouteBuilder.routeClassList lists the seven types for KeyPair.findById (BaseDefinition looks a
    // type up by its id there, so the order only decides the search order) under these names, in declaration order.
    static final OpcodeType TYPE_Q = FIVE;
    static final OpcodeType TYPE_G = ONE;
    static final OpcodeType TYPE_P = TWO;
    static final OpcodeType TYPE_B = NONE;
    static final OpcodeType TYPE_J = ZERO;
    static final OpcodeType TYPE_N = FOUR;
    static final OpcodeType TYPE_T = SIX;
}
