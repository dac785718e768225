package unnamed;

/**
 * One definition read by DefinitionList. It maps a value to a level through its XpTable, adds the
 * offset and caps the result at limit.
 */
public class Segment {

	final int startValue;
	boolean enabled;
	final int limit;
	final int baseValue;
	final int stepCount;
	final XpTable data;
	final int offset;

    /**
     * Worked number: if the table gives level 5 and the offset is 1, the result is 6. With a limit
     * of 5 it returns 5.
     */
    public int computeValue(int i) {
        int value = data.levelForXp(i, -2001164258) + offset * -1887478479;
        if (value > -468594343 * limit)
            return limit * -468594343;
        return value;
    }

    int getStartValue(int i) {
        try {
            return startValue * -1071159847;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "vg.t(" + ')');
        }
    }

    public boolean isEnabledAt(int i) {
        try {
            return enabled;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "vg.n(" + ')');
        }
    }

    public int getBaseValue() {
        return baseValue * -1937625445;
    }

    public int getBaseValueAlt(byte b) {
        try {
            return baseValue * -1937625445;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "vg.j(" + ')');
        }
    }

    public boolean hasStepCount(int i) {
        try {
            return -917277433 * stepCount != -1;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "vg.g(" + ')');
        }
    }

    public int getScaledValue(int i, byte b) {
        try {
            int value = data.levelForXp(i, -1388534249) + offset * -1887478479;
            if (value > -468594343 * limit)
                return limit * -468594343;
            return value;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "vg.b(" + ')');
        }
    }

    /**
     * This is the inverse direction: cap the level at limit, remove the offset, then look up the
     * XP. For example, i = 10, limit 8 and offset 1 give xpAt(7).
     */
    int getOffsetValue(int i) {
        if (i > -468594343 * limit)
            i = limit * -468594343;
        return data.xpAt(i - offset * -1887478479, 131940240);
    }

    int getStepIndex(int i, int i_16_) {
        try {
            if (i > -468594343 * limit)
                i = limit * -468594343;
            return data.xpAt(i - offset * -1887478479, 1996196329);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "vg.d(" + ')');
        }
    }

    /**
     * Integer division truncates, so 839 and 830 both look up 83.
     */
    public int getValueByTen(int i, int i_19_) {
        try {
            return getScaledValue(i / 10, (byte) 104);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "vg.q(" + ')');
        }
    }

    public int getStepCount(int i) {
        try {
            return -917277433 * stepCount;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "vg.p(" + ')');
        }
    }

    int getStartValueAlt() {
        return startValue * -1071159847;
    }

    public boolean hasSteps() {
        return -917277433 * stepCount != -1;
    }

    int getStartValueSecond() {
        return startValue * -1071159847;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getStepCountAlt() {
        return -917277433 * stepCount;
    }

    public int getStepCountSecond() {
        return -917277433 * stepCount;
    }

    /**
     * DefinitionList passes its signed step byte as the last argument, so it ends up in offset.
     * extraFlag is not stored.
     */
    Segment(int startValue, int limit, boolean enabled, boolean extraFlag, int baseValue, XpTable data, int offset) {
        try {
            this.startValue = -1224029591 * startValue;
            this.limit = limit * -763926807;
            this.enabled = enabled;
            this.data = data;
            this.offset = offset * 1712118737;
            // computeSteps reads data, limit and offset, so those must be assigned above this
            // line. Disabled segments get fixed values instead of a table lookup.
            if (enabled) {
                this.baseValue = baseValue * 821757843;
                this.stepCount = -1859131209 * computeSteps(baseValue, -1461656078);
            } else {
                this.baseValue = -821757843;
                this.stepCount = 1859131209;
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "vg.<init>(" + ')');
        }
    }

    public int getStepCountThird() {
        return -917277433 * stepCount;
    }

    int computeSteps(int i, int i_24_) {
        try {
            // Scaled by 10 to match the getValueByTen methods, which divide by 10. If xpAt gives
            // 83, this returns 830, and getValueByTen(830) looks up 83.
            return getStepIndex(i, -1349523976) * 10;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "vg.l(" + ')');
        }
    }

    int getStartValueThird() {
        return startValue * -1071159847;
    }

    public int getClampedValue(int i) {
        int value = data.levelForXp(i, -1407400692) + offset * -1887478479;
        if (value > -468594343 * limit)
            return limit * -468594343;
        return value;
    }

    public int getValueByTenAlt(int i) {
        return getScaledValue(i / 10, (byte) 73);
    }

    public int getValueByTenSecond(int i) {
        return getScaledValue(i / 10, (byte) 74);
    }

    public int getBaseValueSecond() {
        return baseValue * -1937625445;
    }

    public int getValueByTenThird(int i) {
        return getScaledValue(i / 10, (byte) 47);
    }

    int getStartValueFourth() {
        return startValue * -1071159847;
    }

    int computeStepsAlt(int i) {
        return getStepIndex(i, -1966864807) * 10;
    }

    int computeStepsSecond(int i) {
        return getStepIndex(i, -1527908384) * 10;
    }

    int computeStepsThird(int i) {
        return getStepIndex(i, -1506441078) * 10;
    }

    /**
     * Checks whether a boolean flag is set and pushes the result onto the VM stack.
     * Pushes 1 if {@code ClientFlags.active} is true, 0 otherwise.
     *
     * @param context script execution context
     * @param unused  unused parameter
     */
    static final void pushFlagCheck(ScriptContext2 context, int unused) {
        try {
            // Pushes 1 or 0 so that scripts read the flag as an int.
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ClientFlags.active ? 1 : 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vg.aid(" + ')');
        }
    }

    /**
     * Transforms the vector (0, 0, 1) by the given matrix and returns its
     * elevation angle in units of 1/16384 of a full turn (0-16383).
     *
     * @param matrix the rotation matrix
     * @param unused unused parameter
     * @return angle in the range 0-16383
     */
    public static int angleToMask(Matrix42 matrix, int unused) {
        try {
            Coordinates vector = Coordinates.create(0.0F, 0.0F, 1.0F);
            vector.transform(matrix);
            // The elevation is pi/2 minus the angle from the y axis. y = 1 gives pi/2, which is
            // 4096. y = -1 gives -pi/2, which is moved below to 3pi/2, or 12288.
            double angle = Math.PI / 2.0 - Math.acos(vector.y);
            // Only y is needed, so the vector is released before the angle is finished.
            vector.release();
            if (angle < 0.0)
                angle = angle + Math.PI + Math.PI;
            // The mask turns a full turn (16384) into 0 and keeps the result within 0-16383.
            return (int) (16384.0 * (angle / (Math.PI + Math.PI))) & 16383;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vg.n(" + ')');
        }
    }

    /**
     * Pops a definition id and a parameter id, then pushes the definition's
     * value for that parameter onto the object or int stack.
     */
    static final void dispatchCall(ScriptContext2 context, byte unused) {
        try {
            // Pops two ints: the definition id first, then the parameter id.
            context.intSp -= -1816921966;
            int type = context.intStack[context.intSp * 717927929];
            int type2 = context.intStack[context.intSp * 717927929 + 1];
            ObjectType objectType = (ObjectType) ColorSource.renderCache.lookup(type2, 1204613787);
            // The parameter type decides the stack. Object parameters go to objStack and all
            // others go to intStack, each with the type's own default.
            if (objectType.isObjectParam((short) 255)) {
                context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = ((ObjectDefinition2) Orientation2.cachedModel.lookup(
                        type, -1280232855)).getObjectParam(type2,
                        (objectType.name), 2117953237);
            } else
                context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ((ObjectDefinition2) Orientation2.cachedModel.lookup(
                        type, -2027607682)).getIntParam(
                        type2,
                        1875093329 * objectType.intValue, 653848094);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vg.aee(" + ')');
        }
    }

    /**
     * Returns true if the given character is printable ASCII, Latin-1 or one
     * of the few extra characters recognized by the client.
     *
     * @param c   the character to check
     * @param flg unused
     * @return true if the character is considered printable
     */
    public static boolean isPrintable(char c, byte flg) {
        try {
            if (c >= ' ' && c <= '~')
                return true;
            if (c >= '\u00a0' && c <= '\u00ff')
                return true;
            // These are the euro sign, the OE and oe ligatures, the em dash and Y with diaeresis.
            if ('\u20ac' == c || '\u0152' == c || '\u2014' == c
                    || '\u0153' == c || c == '\u0178')
                return true;
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vg.o(" + ')');
        }
    }

    /**
     * Fetches the cached event of kind 1 for the given slot id, resets it
     * and stores {@code value * 1959780981} in it.
     *
     * @param slotId the slot id
     * @param value  the value to store
     * @param unused unused short parameter
     */
    static void setSlotValue(int slotId, int value, short unused) {
        try {
            Message2 entry = ObjectType.getCachedEvent(1,
                    slotId);
            entry.reset(1398913806);
            entry.valueA = value * 1959780981;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vg.at(" + ')');
        }
    }

    // The camera packet's pitch (ClientSync.sendClientUpdates: the target NPC's rotation as a
    // 14-bit elevation, shifted by 3 like the camera pitch) under the name it calls.
    public static int convertX(Matrix42 matrix, int unused) {
        return angleToMask(matrix, unused);
    }

    // CappedCounter's names (by the dummy types): a high-cap counter keeps its value in tenths (getValueByTen),
    // a low-cap one the value itself (getScaledValue); both give the capped level.
    public int mapHigh(int value, int dummy) { return this.getValueByTen(value, dummy); }

    public int mapLow(int value, byte dummy) { return this.getScaledValue(value, dummy); }
}
