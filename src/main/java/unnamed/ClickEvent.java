/*
 * Pooled input events that record a position, a kind code, extra flags and a creation time, and
 * sort the kind into small integer classes. Callers get an instance through obtain or obtainAlt,
 * which reuse a pooled object when one is there. They hand it back through setStateM, resetState,
 * clearState or advanceState, each of which pushes it onto the static pool array while there is
 * room. All int and long fields are kept in a multiplied stored form: writes multiply by one
 * constant and reads by another, so every writer and accessor of a field must keep using the same
 * pair. Pool access is synchronized on whatever array pool holds at the time of the call.
 */
package unnamed;

import java.awt.Point;

public class ClickEvent extends AbstractStatusCodes {
    /**
     * Shared store of returned events: obtain takes from it and the return methods push onto it.
     * resetPool and its variants replace the array as a whole.
     */
    static ClickEvent[] pool = new ClickEvent[0];
    /** Capacity of pool and the number of events in it, both encoded. */
    static int poolSize;
    static int poolCount;
    /**
     * Kind codes matched by the classification switches. In every switch below, each code from 160
     * to 174 gives the same result as the code 352 above it, e.g. 162 and 514 both give 3 in
     * getStateE. Only the low range, plus 672 and 674, passes isKnownKind.
     */
    static final int KIND_160 = 160;
    static final int KIND_161 = 161;
    static final int KIND_162 = 162;
    static final int KIND_163 = 163;
    static final int KIND_164 = 164;
    static final int KIND_165 = 165;
    static final int KIND_166 = 166;
    static final int KIND_167 = 167;
    static final int KIND_168 = 168;
    static final int KIND_169 = 169;
    static final int KIND_170 = 170;
    static final int KIND_171 = 171;
    static final int KIND_172 = 172;
    static final int KIND_173 = 173;
    static final int KIND_174 = 174;
    static final int KIND_512 = 512;
    static final int KIND_513 = 513;
    static final int KIND_514 = 514;
    static final int KIND_515 = 515;
    static final int KIND_516 = 516;
    static final int KIND_517 = 517;
    static final int KIND_518 = 518;
    static final int KIND_519 = 519;
    static final int KIND_520 = 520;
    static final int KIND_521 = 521;
    static final int KIND_522 = 522;
    static final int KIND_525 = 525;
    static final int KIND_672 = 672;
    static final int KIND_674 = 674;
    /**
     * Position, kind, flags and time are held multiplied, so read them through the getters, which
     * apply the matching read constant, rather than directly.
     */
    int posX;
    int posY;
    int kind;
    int extraFlags;
    /**
     * Set from Clock.now each time the event is obtained; getLongA, getLongB and getLongC return
     * it.
     */
    long timeStamp;

    /**
     * Drops every pooled event and allocates an empty array of the given capacity, so events
     * returned before the call can no longer be reached through the pool. A negative size makes
     * the allocation throw NegativeArraySizeException.
     */
    public static void resetPool(int size) {
        poolSize = -1958256929 * size;
        pool = new ClickEvent[size];
        poolCount = 0;
    }

    // Returns this event to the shared pool if there is room.
    @Override
    public void setStateM(byte sub) {
        // Once pushed, the caller must stop using this event, because the next obtain can hand the
        // same object out again and overwrite all its fields.
        try {
            synchronized (pool) {
                // The test keeps one array slot free. With capacity 4, at most 3 events are held,
                // and a return made while 3 are already held is simply dropped for the garbage
                // collector.
                if (230625481 * poolCount < 707517727 * poolSize - 1) {
                    pool[(poolCount -= 146142855) * 230625481 - 1] = this;
                }
            }
        } catch (RuntimeException e) {
            // Runtime failures are rethrown through ErrorWrapper.wrap, tagged with a method label
            // string; the same pattern recurs in the other wrapped methods.
            throw ErrorWrapper.wrap(e, "aqt.q(" + ')');
        }
    }

    /**
     * Classifies kind: 162 and 514 give 3; 164, 166, 516 and 518 give 2; 167, 169, 519 and 521
     * give 1; 161, 163, 513 and 515 give 0; 165 and 517 give 5; 168 and 520 give 4; 170 and 522
     * give 6; 160 and 512 give -1. Any other value, such as 171 or 672, gives -2. getStateK,
     * getStateCount and getStateF repeat this mapping, so a change must be made in all four.
     */
    @Override
    public int getStateE() {
        switch (-635728293 * kind) {
            case KIND_162:
            case KIND_514:
                return 3;
            case KIND_516:
            case KIND_518:
            case KIND_164:
            case KIND_166:
                return 2;
            case KIND_169:
            case KIND_521:
            case KIND_167:
            case KIND_519:
                return 1;
            case KIND_165:
            case KIND_517:
                return 5;
            case KIND_170:
            case KIND_522:
                return 6;
            case KIND_520:
            case KIND_168:
                return 4;
            case KIND_513:
            case KIND_515:
            case KIND_161:
            case KIND_163:
                return 0;
            case KIND_160:
            case KIND_512:
                return -1;
            default:
                return -2;
        }
    }

    /**
     * Reads kind back through its read constant; sub is ignored. getKindRaw and getKindRaw2 do the
     * same without the wrapper.
     */
    public int getKind(byte sub) {
        try {
            return kind * -635728293;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqt.ac(" + ')');
        }
    }

    /**
     * True only for 160 through 174 and for 672 and 674. The 512-range codes that getStateE
     * classifies return false here: 514 gives false while 162 gives true. tag is ignored.
     */
    public boolean isKnownKind(int tag) {
        try {
            switch (kind * -635728293) {
                case KIND_160:
                case KIND_161:
                case KIND_162:
                case KIND_163:
                case KIND_164:
                case KIND_165:
                case KIND_166:
                case KIND_167:
                case KIND_168:
                case KIND_169:
                case KIND_170:
                case KIND_171:
                case KIND_172:
                case KIND_173:
                case KIND_174:
                case KIND_672:
                case KIND_674:
                    return true;
                default:
                    return false;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqt.am(" + ')');
        }
    }

    /**
     * Shifts the position by minus the offset, e.g. (100, 50) with offset (20, 10) becomes (80,
     * 40). Int multiplication wraps and distributes over subtraction, so subtracting the offset
     * scaled by the write constants leaves the fields in the same stored form that obtain writes.
     * A null offset throws NullPointerException.
     */
    public void offsetBy(Point offset) {
        posX -= offset.x * 1976452661;
        posY -= -808739207 * offset.y;
    }

    /**
     * Same mapping as getStateE, with failures wrapped.
     */
    @Override
    public int getStateK(byte sub) {
        try {
            switch (-635728293 * kind) {
                case KIND_162:
                case KIND_514:
                    return 3;
                case KIND_516:
                case KIND_518:
                case KIND_164:
                case KIND_166:
                    return 2;
                case KIND_169:
                case KIND_521:
                case KIND_167:
                case KIND_519:
                    return 1;
                case KIND_165:
                case KIND_517:
                    return 5;
                case KIND_170:
                case KIND_522:
                    return 6;
                case KIND_520:
                case KIND_168:
                    return 4;
                case KIND_513:
                case KIND_515:
                case KIND_161:
                case KIND_163:
                    return 0;
                case KIND_160:
                case KIND_512:
                    return -1;
                default:
                    return -2;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqt.t(" + ')');
        }
    }

    /**
     * Same push as setStateM, without the wrapper.
     */
    @Override
    public void resetState() {
        synchronized (pool) {
            if (230625481 * poolCount < 707517727 * poolSize - 1) {
                pool[(poolCount -= 146142855) * 230625481 - 1] = this;
            }
        }
    }

    /**
     * Returns the stored creation time.
     */
    @Override
    public long getLongC(byte sub) {
        try {
            return timeStamp * 6726205756224777161L;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqt.g(" + ')');
        }
    }

    /**
     * getStateI, getStateB, getStateN and getStateJ all return the y position, while getStateG,
     * getStateH and getStateA return x.
     */
    @Override
    public int getStateI() {
        return posY * 1678011337;
    }

    @Override
    public int getStateB(byte sub) {
        try {
            return posY * 1678011337;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqt.p(" + ')');
        }
    }

    /**
     * Three-way split of kind. It gives 2 for 163, 166, 169 and 173 and their partners 515, 518,
     * 521 and 525, and 0 for 160 and 512. Every other value, unknown codes included, gives 1.
     * getStateL and getStateD repeat this mapping.
     */
    @Override
    public int getStateC(int tag) {
        try {
            switch (-635728293 * kind) {
                case KIND_163:
                case KIND_166:
                case KIND_169:
                case KIND_173:
                case KIND_515:
                case KIND_518:
                case KIND_521:
                case KIND_525:
                    return 2;
                case KIND_160:
                case KIND_512:
                    return 0;
                default:
                    return 1;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqt.j(" + ')');
        }
    }

    /**
     * Identical to getStateE.
     */
    @Override
    public int getStateCount() {
        switch (-635728293 * kind) {
            case KIND_162:
            case KIND_514:
                return 3;
            case KIND_516:
            case KIND_518:
            case KIND_164:
            case KIND_166:
                return 2;
            case KIND_169:
            case KIND_521:
            case KIND_167:
            case KIND_519:
                return 1;
            case KIND_165:
            case KIND_517:
                return 5;
            case KIND_170:
            case KIND_522:
                return 6;
            case KIND_520:
            case KIND_168:
                return 4;
            case KIND_513:
            case KIND_515:
            case KIND_161:
            case KIND_163:
                return 0;
            case KIND_160:
            case KIND_512:
                return -1;
            default:
                return -2;
        }
    }

    /**
     * Identical to getStateE.
     */
    @Override
    public int getStateF() {
        switch (-635728293 * kind) {
            case KIND_162:
            case KIND_514:
                return 3;
            case KIND_516:
            case KIND_518:
            case KIND_164:
            case KIND_166:
                return 2;
            case KIND_169:
            case KIND_521:
            case KIND_167:
            case KIND_519:
                return 1;
            case KIND_165:
            case KIND_517:
                return 5;
            case KIND_170:
            case KIND_522:
                return 6;
            case KIND_520:
            case KIND_168:
                return 4;
            case KIND_513:
            case KIND_515:
            case KIND_161:
            case KIND_163:
                return 0;
            case KIND_160:
            case KIND_512:
                return -1;
            default:
                return -2;
        }
    }

    @Override
    public int getStateG() {
        return posX * 1034640413;
    }

    @Override
    public int getStateH() {
        return posX * 1034640413;
    }

    /**
     * Same shift as offsetBy, with failures wrapped; tag is ignored.
     */
    public void offsetByChecked(Point offset, int tag) {
        try {
            posX -= offset.x * 1976452661;
            posY -= -808739207 * offset.y;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqt.ak(" + ')');
        }
    }

    @Override
    public int getStateN() {
        return posY * 1678011337;
    }

    @Override
    public long getLongA() {
        return timeStamp * 6726205756224777161L;
    }

    @Override
    public int getStateJ() {
        return posY * 1678011337;
    }

    @Override
    public int getStateA(int tag) {
        try {
            return posX * 1034640413;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqt.n(" + ')');
        }
    }

    /**
     * Identical to getStateC.
     */
    @Override
    public int getStateL() {
        switch (-635728293 * kind) {
            case KIND_163:
            case KIND_166:
            case KIND_169:
            case KIND_173:
            case KIND_515:
            case KIND_518:
            case KIND_521:
            case KIND_525:
                return 2;
            case KIND_160:
            case KIND_512:
                return 0;
            default:
                return 1;
        }
    }

    /**
     * Identical to getStateC.
     */
    @Override
    public int getStateD() {
        switch (-635728293 * kind) {
            case KIND_163:
            case KIND_166:
            case KIND_169:
            case KIND_173:
            case KIND_515:
            case KIND_518:
            case KIND_521:
            case KIND_525:
                return 2;
            case KIND_160:
            case KIND_512:
                return 0;
            default:
                return 1;
        }
    }

    /**
     * Same reset as resetPool, as are resetPoolAlt2 and resetPoolAlt3.
     */
    public static void resetPoolAlt1(int size) {
        poolSize = -1958256929 * size;
        pool = new ClickEvent[size];
        poolCount = 0;
    }

    public static void resetPoolAlt2(int size) {
        poolSize = -1958256929 * size;
        pool = new ClickEvent[size];
        poolCount = 0;
    }

    public static void resetPoolAlt3(int size) {
        poolSize = -1958256929 * size;
        pool = new ClickEvent[size];
        poolCount = 0;
    }

    // Takes an event from the pool, or creates one when the pool is empty.
    public static ClickEvent obtain(int posX, int posY, int kind, int extraFlags) {
        // The take and the filling of fields run under one lock, so two callers cannot receive the
        // same pooled object.
        synchronized (pool) {
            ClickEvent clickEvent;
            // An empty pool means a fresh object. Otherwise the count moves down and the object at
            // the new top is reused. Its slot is not cleared, so the array keeps that reference
            // until a later return overwrites it.
            if (0 == poolCount * 230625481) {
                clickEvent = new ClickEvent();
            } else {
                clickEvent = pool[(poolCount -= -146142855) * 230625481];
            }
            // Each field is rewritten, so nothing from the object's previous use survives into the
            // new event.
            clickEvent.posX = 1976452661 * posX;
            clickEvent.posY = -808739207 * posY;
            clickEvent.kind = kind * 498266579;
            clickEvent.extraFlags = 1477160581 * extraFlags;
            // A reused event gets a fresh time as well, so the getLong accessors report when
            // obtain ran, not when the object was first built.
            clickEvent.timeStamp = Clock.now(2126506599) * 4670151039730900601L;
            return clickEvent;
        }
    }

    /**
     * Same as obtain; only the argument passed to Clock.now differs.
     */
    public static ClickEvent obtainAlt(int posX, int posY, int kind, int extraFlags) {
        synchronized (pool) {
            ClickEvent clickEvent;
            if (0 == poolCount * 230625481) {
                clickEvent = new ClickEvent();
            } else {
                clickEvent = pool[(poolCount -= -146142855) * 230625481];
            }
            clickEvent.posX = 1976452661 * posX;
            clickEvent.posY = -808739207 * posY;
            clickEvent.kind = kind * 498266579;
            clickEvent.extraFlags = 1477160581 * extraFlags;
            clickEvent.timeStamp = Clock.now(2021847062) * 4670151039730900601L;
            return clickEvent;
        }
    }

    @Override
    public long getLongB() {
        return timeStamp * 6726205756224777161L;
    }

    /**
     * Same shift as offsetBy.
     */
    public void offsetByAlt(Point offset) {
        posX -= offset.x * 1976452661;
        posY -= -808739207 * offset.y;
    }

    /**
     * Same push as setStateM, without the wrapper; advanceState repeats it.
     */
    @Override
    public void clearState() {
        synchronized (pool) {
            if (230625481 * poolCount < 707517727 * poolSize - 1) {
                pool[(poolCount -= 146142855) * 230625481 - 1] = this;
            }
        }
    }

    @Override
    public void advanceState() {
        synchronized (pool) {
            if (230625481 * poolCount < 707517727 * poolSize - 1) {
                pool[(poolCount -= 146142855) * 230625481 - 1] = this;
            }
        }
    }

    /**
     * Reads extraFlags back through its read constant; tag is ignored. getExtraFlags is the
     * unwrapped form.
     */
    public int getExtraFlagsChecked(int tag) {
        try {
            return extraFlags * 1286019661;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqt.aj(" + ')');
        }
    }

    public int getExtraFlags() {
        return extraFlags * 1286019661;
    }

    public int getKindRaw() {
        return kind * -635728293;
    }

    /**
     * Same test as isKnownKind; isKnownKind3 repeats it.
     */
    public boolean isKnownKind2() {
        switch (kind * -635728293) {
            case KIND_160:
            case KIND_161:
            case KIND_162:
            case KIND_163:
            case KIND_164:
            case KIND_165:
            case KIND_166:
            case KIND_167:
            case KIND_168:
            case KIND_169:
            case KIND_170:
            case KIND_171:
            case KIND_172:
            case KIND_173:
            case KIND_174:
            case KIND_672:
            case KIND_674:
                return true;
            default:
                return false;
        }
    }

    public boolean isKnownKind3() {
        switch (kind * -635728293) {
            case KIND_160:
            case KIND_161:
            case KIND_162:
            case KIND_163:
            case KIND_164:
            case KIND_165:
            case KIND_166:
            case KIND_167:
            case KIND_168:
            case KIND_169:
            case KIND_170:
            case KIND_171:
            case KIND_172:
            case KIND_173:
            case KIND_174:
            case KIND_672:
            case KIND_674:
                return true;
            default:
                return false;
        }
    }

    /**
     * Package-private, so code outside the package gets instances only through obtain or
     * obtainAlt.
     */
    ClickEvent() {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqt.<init>(" + ')');
        }
    }

    public int getKindRaw2() {
        return kind * -635728293;
    }

    /**
     * Takes the secondary loader's entry when state.active is set and the primary loader's entry
     * otherwise, then passes it with state to ScaleMode2.storeIntArrayValue; tag is ignored. A
     * null loader on the chosen side throws NullPointerException before that call.
     */
    static final void dispatchToRenderer(ScriptContext2 state, int tag) {
        try {
            SceneObjectDef source = state.active ? state.secondaryLoader.entry : state.primaryLoader.entry;
            ScaleMode2.storeIntArrayValue(source, state, -774960901);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aqt.rw(" + ')');
        }
    }
}
