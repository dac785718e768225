/*
 * Holds an optional highlight decoded from a packet. On each of the four callbacks it fetches the
 * definition keyed by the highlight from the parent router and applies it, with the highlight's
 * value, to a renderer the group creates. With no highlight, every callback returns at once. The
 * class also carries static script ops that pop their arguments from a ScriptContext2 int stack
 * and act on widgets, config params or plain integers.
 */
package unnamed;

public class OverlayRenderer2 implements ComponentAction {

    /**
     * Null when the packet started with 65535; otherwise the value decoded by the parent router's
     * definition table.
     */
    final ValueHolder highlight;

    final MessageRouter messageRouter;

    static int counter;

    public static int menuTextColour;

    @Override
    public void onActivate(ComponentGroup group, int dummy) {
        try {
            // The int argument is ignored; a null highlight means there is nothing to apply.
            if (null == highlight) {
                return;
            }
            // The highlight key is decoded by multiplying with 1862601893 before the table lookup,
            // while highlight.value is passed unchanged.
            group.createRenderer(16711680).applyDefinition((BaseDefinition) messageRouter.parentRouter.getDefinitions((short) -6424).get(highlight.key * 1862601893, 1732524853), highlight.value, -1939007169);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fk.t(" + ')');
        }
    }

    @Override
    public void onHover(ComponentGroup group) {
        if (null == highlight) {
            return;
        }
        // Same lookup and apply as onActivate, without the error wrapping.
        group.createRenderer(16711680).applyDefinition((BaseDefinition) messageRouter.parentRouter.getDefinitions((short) 12892).get(highlight.key * 1862601893, 1165144540), highlight.value, -1939007169);
    }

    @Override
    public void onRelease(ComponentGroup group) {
        if (null == highlight) {
            return;
        }
        // Same lookup and apply as onActivate, without the error wrapping.
        group.createRenderer(16711680).applyDefinition((BaseDefinition) messageRouter.parentRouter.getDefinitions((short) -14725).get(highlight.key * 1862601893, 370363568), highlight.value, -1939007169);
    }

    @Override
    public void onPress(ComponentGroup group) {
        if (null == highlight) {
            return;
        }
        // Same lookup and apply as onActivate, without the error wrapping.
        group.createRenderer(16711680).applyDefinition((BaseDefinition) messageRouter.parentRouter.getDefinitions((short) -3558).get(highlight.key * 1862601893, 695756717), highlight.value, -1939007169);
    }

    OverlayRenderer2(MessageRouter messageRouter, PacketBuffer buffer) {
        try {
            this.messageRouter = messageRouter;
            // The short is only peeked here: 65535 ends reading, and any other value is rewound
            // and consumed again by the decoder.
            boolean hasHighlight = buffer.readUnsignedShort(-472734844) != 65535;
            if (hasHighlight) {
                // Step back so the value just read is decoded again.
                buffer.position -= -264964202;
                highlight = messageRouter.parentRouter.getDefinitions((short) -10963).decode(buffer, 1708332344);
            } else {
                highlight = null;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fk.<init>(" + ')');
        }
    }

    static final void clearWidgetHandlers(ScriptContext2 context, int dummy) {
        try {
            // Pops a widget id, clears both the transmit listener and the trigger list, then
            // passes the widget to TextLookup.invalidateWidget so the change is registered.
            SceneObjectDef widget = ItemLoader.lookup(context.intStack[(context.intSp -= 1239022665) * 717927929], (byte) 36);
            widget.transmitListener = null;
            widget.transmitTriggers = null;
            TextLookup.invalidateWidget(widget, 1435904523);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fk.bc(" + ')');
        }
    }

    static final void showPanel(ScriptContext2 context, int dummy) {
        try {
            // The id's high 16 bits select the owning context; for example, id 0x00050003 uses
            // ModelRef.contexts[5].
            int widgetId = context.intStack[(context.intSp -= 1239022665) * 717927929];
            Script.openPanel(ItemLoader.lookup(widgetId, (byte) 0), ModelRef.contexts[widgetId >> 16], context, -1184992693);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fk.pl(" + ')');
        }
    }

    static final void showDialog(ScriptContext2 context, int dummy) {
        try {
            // Same id split as showPanel: the widget comes from the full id, and the context from
            // widgetId >> 16.
            int widgetId = context.intStack[(context.intSp -= 1239022665) * 717927929];
            SystemInfo.openDialog(ItemLoader.lookup(widgetId, (byte) -104), ModelRef.contexts[widgetId >> 16], context, 1694498955);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fk.ff(" + ')');
        }
    }

    static final void lookupConfigValue(ScriptContext2 context, byte dummy) {
        try {
            // The encoded step -1816921966 equals twice the single-pop step (2 × 1239022665 wraps
            // to -1816921966 in 32 bits), so two ints are popped at once; configId is the one
            // pushed first.
            context.intSp -= -1816921966;
            int configId = context.intStack[context.intSp * 717927929];
            int paramId = context.intStack[1 + context.intSp * 717927929];
            ObjectType type = (ObjectType) ColorSource.renderCache.get(paramId, 2122778268);
            // String params push onto the object stack and int params onto the int stack, so the
            // script must know the param's type to read the result; the int path also passes
            // type.intValue decoded with 1875093329.
            if (type.isString((short) 255)) {
                context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = ((LocType) client.world.getConfigTable((short) 11822).get(configId, 2137807702)).getStringParam(paramId, type.name, (byte) 90);
            } else {
                context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ((LocType) client.world.getConfigTable((short) 26367).get(configId, 1702661261)).getIntParam(paramId, 1875093329 * type.intValue, 1447807984);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fk.aez(" + ')');
        }
    }

    static final void subtract(ScriptContext2 context, byte dummy) {
        try {
            // Pops two ints in one step, the same double decrement as lookupConfigValue.
            context.intSp -= -1816921966;
            int left = context.intStack[context.intSp * 717927929];
            int right = context.intStack[context.intSp * 717927929 + 1];
            // Pushes left minus right, where left was pushed first; for example, pushing 7 then 3
            // leaves 4. Overflow wraps as Java int arithmetic does.
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = left - right;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fk.abs(" + ')');
        }
    }
}
