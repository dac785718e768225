/*
 * Reacts to component events by writing a stored value into one child of a component group and
 * then refreshing that child. The child index and the value are read once from a packet buffer
 * when the listener is built. All four event callbacks do the same write-then-refresh, so which
 * event fired makes no difference. Static helpers alongside handle script opcodes: they pop
 * operands from a ScriptContext2 stack, or choose the primary or secondary slot loader and pass it
 * on. One more helper stores a display mode.
 */
package unnamed;

public class ComponentListener implements ComponentAction {

    final int length;
    final MessageRouter router;
    final int startIndex;
    public static Sprite cachedView;

    ComponentListener(MessageRouter control, PacketBuffer buffer) {
        try {
            this.router = control;
            // The unsigned short (child index) is read before the unsigned byte (value), and the
            // buffer is consumed in that order, so swapping these two lines would misread both
            // fields.
            this.startIndex = buffer.readUnsignedShort(-195288552) * -762968785;
            this.length = buffer.readUnsignedByte((byte) 75) * 1840749759;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gj.<init>(" + ')');
        }
    }

    @Override
    public void onActivate(ComponentGroup group, int unused) {
        try {
            // Writes the value first, then looks up the same child index and refreshes it, so the
            // refresh follows the write.
            group.setChildValue(-398106161 * this.startIndex, -886975681 * this.length,-1520653133);
            group.findChild(startIndex * -398106161, 1659162191).refresh(2055229867);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gj.t(" + ')');
        }
    }

    @Override
    public void onRelease(ComponentGroup group) {
        group.setChildValue(-398106161 * this.startIndex, -886975681 * this.length,-1520653133);
        group.findChild(startIndex * -398106161, 685198416).refresh(2134301536);
    }

    @Override
    public void onPress(ComponentGroup group) {
        group.setChildValue(-398106161 * this.startIndex, -886975681 * this.length,-1520653133);
        group.findChild(-398106161 * this.startIndex,1388111314).refresh(2036082829);
    }

    @Override
    public void onHover(ComponentGroup group) {
        group.setChildValue(-398106161 * this.startIndex, -886975681 * this.length,-1520653133);
        group.findChild(startIndex * -398106161, -145032495).refresh(2125993494);
    }

        static final void dispatchCallback(ScriptContext2 context, int unused) {
        try {
            // Uses the secondary loader when context.active is set, otherwise the primary one, and
            // passes on that loader's entry and group as a pair.
            SlotLoader slot = context.active
                    ? context.secondaryLoader : context.primaryLoader;
            Orientation2.setNamedValue(slot.entry, slot.group, context, 2123713598);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gj.gk(" + ')');
        }
    }

    static final void runRead(ScriptContext2 context, int unused) {
        try {
            // Pops one int from the script stack as an item id, looks up its definition and
            // executes it against the same context.
            Runner.execute(ItemLoader.lookup(
                    context.intStack[(context.intSp -= 1239022665) * 717927929],
                    (byte) -104), context, -2051178881);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gj.st(" + ')');
        }
    }

                      static final void runPixelOp(ScriptContext2 context, byte unused) {
        try {
            SlotLoader slot = context.active
                    ? context.secondaryLoader : context.primaryLoader;
            MessageRouter.setFieldFromStack(slot.entry, slot.group, context, (byte) -69);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gj.pz(" + ')');
        }
    }

                    static int getMaxSlots(int unused) {
        try {
            // Returns the constant 13 whatever argument is passed.
            return 13;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gj.w(" + ')');
        }
    }

                    static void setDisplayMode(int displayMode, byte unused) {
        try {
            // Stores the requested mode and overwrites both cached size fields before
            // clampCameraBounds runs, so the clamp sees the new values.
            EntryFactory.count = displayMode * 7573341;
            ClientFlags.cachedWidth = -847541453;
            ClientFlags.cachedHeight = 1998421085;
            SlotTrigger.clampCameraBounds( 1006299174);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gj.et(" + ')');
        }
    }
}
