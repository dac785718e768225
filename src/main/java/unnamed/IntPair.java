/*
 * Reads two ints from a PacketBuffer, first and then second, and applies them to a ParamTable2
 * through setIntChecked. All five onEvent methods read identically, and all three table methods
 * make the same call. The static applyTrimmedString is separate from these fields: it pops a
 * string from a script state's object stack and stores the result of WidgetEffect.popArgs in a
 * SceneObjectDef.
 */
package unnamed;

public class IntPair extends AbstractZoomHandler {
    final EntityUpdate2 owner;
    int first;
    int second;

    IntPair(EntityUpdate2 owner) {
        this.owner = owner;
    }

    @Override
    void onEventT(PacketBuffer buffer, int unused) {
        try {
            // first must be read before second, because the buffer advances with each read;
            // swapping these lines would swap the two values.
            first = buffer.readInt(-522875373) * -490996969;
            second = buffer.readInt(-1598515975) * -286668125;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "apy.t(" + ')');
        }
    }

    @Override
    void onEventG(PacketBuffer buffer) {
        first = buffer.readInt(-1949300556) * -490996969;
        second = buffer.readInt(-762680356) * -286668125;
    }

    @Override
    void onEventP(PacketBuffer buffer) {
        first = buffer.readInt(417140352) * -490996969;
        second = buffer.readInt(302763624) * -286668125;
    }

    @Override
    void onEventJ(PacketBuffer buffer) {
        first = buffer.readInt(-614933023) * -490996969;
        second = buffer.readInt(-662044490) * -286668125;
    }

    @Override
    void handlePacket(ParamTable2 table, int unused) {
        try {
            table.setIntChecked(185265319 * first, second * 506607883, (byte) 0);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "apy.n(" + ')');
        }
    }

    @Override
    void onEventB(PacketBuffer buffer) {
        first = buffer.readInt(-419301542) * -490996969;
        second = buffer.readInt(-1531042612) * -286668125;
    }

    @Override
    void readPacket(ParamTable2 table) {
        table.setIntChecked(185265319 * first, second * 506607883, (byte) 0);
    }

    @Override
    void writePacket(ParamTable2 table) {
        table.setIntChecked(185265319 * first, second * 506607883, (byte) 0);
    }

    static final void applyTrimmedString(SceneObjectDef def, ScriptContext ctx, ScriptContext2 state, byte unused) {
        try {
            // The subtraction on objSp runs before the index is formed, so the slot read is the
            // one at the lowered pointer, and the pointer stays lowered afterward.
            String value = (String) state.objStack[-520794877 * (state.objSp -= 1600226731)];
            // Drop the trailing character when the string carries an argument list
            String trimmed = PlayerState.readIntArray(value, state, (short) 520) != null ? value.substring(0, value.length() - 1) : value;
            def.listenerArgs = WidgetEffect.popArgs(trimmed, state, (byte) -68);
            // Set after listenerArgs, so if popArgs throws, the flag is not raised.
            def.hooksSet = true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "apy.pe(" + ')');
        }
    }
}
