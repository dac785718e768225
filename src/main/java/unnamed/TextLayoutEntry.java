/*
 * Immutable text layout record tagged as Orientation2.TEXT_LAYOUT. Three readers decode it from a
 * PacketBuffer, reading the same thirteen fields in the same order. Beside it sit static helpers.
 * One script op sets a short pair on a component slot and may queue an event. Others write one int
 * per panel state, pack a named list entry into an outgoing request, unlink pending nodes by
 * group, and wrap further script ops.
 */
package unnamed;

public class TextLayoutEntry implements CodeLookup
{
    public final int styleId;
    public final Alignment alignment;
    public final int heightId;
    public final String label;
    public final int groupId;
    public final Placement2 placement;
    public final int textMode;
    public final int lineMode;
    public final int boxWidth;
    public final int boxHeight;
    public final int shadowColor;
    public final int textColor;
    public final int offsetX;
    static int trCount;

    /**
     * Wire order is a C-string label, alignment byte, placement byte, two signed shorts (offsetX,
     * groupId), and three unsigned bytes (textMode, styleId, lineMode). Then come two unsigned
     * shorts (boxWidth, boxHeight), a smart-nullable heightId and two ints (textColor,
     * shadowColor).
     */
    public static TextLayoutEntry readTextEntry(final PacketBuffer packetBuffer) {
        final String cStringRaw = packetBuffer.readCString(1125560760);
        final Alignment alignment = CacheKey.getAlignments(1914675183)[packetBuffer.readUnsignedByte((byte)109)];
        final Placement2 placement2 = BaseEntry.getKinds((byte)67)[packetBuffer.readUnsignedByte((byte)3)];
        final int signedShortBE = packetBuffer.readSignedShortBE(677247034);
        final int signedShortBE2 = packetBuffer.readSignedShortBE(-1098660005);
        final int unsignedByte = packetBuffer.readUnsignedByte((byte)18);
        final int unsignedByte2 = packetBuffer.readUnsignedByte((byte)82);
        final int unsignedByte3 = packetBuffer.readUnsignedByte((byte)103);
        final int unsignedShort = packetBuffer.readUnsignedShort(-276647621);
        final int unsignedShort2 = packetBuffer.readUnsignedShort(-2147364845);
        final int smartNullable = packetBuffer.readSmartNullable((short)(-2794));
        final int int1 = packetBuffer.readInt(-658486218);
        final int int2 = packetBuffer.readInt(-1426191020);
        return new TextLayoutEntry(cStringRaw, alignment, placement2, signedShortBE, signedShortBE2, unsignedByte, unsignedByte2, unsignedByte3, unsignedShort, unsignedShort2, smartNullable, int1, int2);
    }

    /**
     * Same layout as readTextEntry; only the marker arguments to the buffer calls differ.
     */
    public static TextLayoutEntry readTextEntryAlt(final PacketBuffer packetBuffer) {
        final String cStringRaw = packetBuffer.readCString(1747657087);
        final Alignment alignment = CacheKey.getAlignments(2010157914)[packetBuffer.readUnsignedByte((byte)124)];
        final Placement2 placement2 = BaseEntry.getKinds((byte)68)[packetBuffer.readUnsignedByte((byte)91)];
        final int signedShortBE = packetBuffer.readSignedShortBE(1523880606);
        final int signedShortBE2 = packetBuffer.readSignedShortBE(-1586317579);
        final int unsignedByte = packetBuffer.readUnsignedByte((byte)15);
        final int unsignedByte2 = packetBuffer.readUnsignedByte((byte)98);
        final int unsignedByte3 = packetBuffer.readUnsignedByte((byte)75);
        final int unsignedShort = packetBuffer.readUnsignedShort(-751525485);
        final int unsignedShort2 = packetBuffer.readUnsignedShort(377114661);
        final int smartNullable = packetBuffer.readSmartNullable((short)(-9167));
        final int int1 = packetBuffer.readInt(691587919);
        final int int2 = packetBuffer.readInt(640641733);
        return new TextLayoutEntry(cStringRaw, alignment, placement2, signedShortBE, signedShortBE2, unsignedByte, unsignedByte2, unsignedByte3, unsignedShort, unsignedShort2, smartNullable, int1, int2);
    }

    @Override
    public Orientation2 getState() {
        return Orientation2.TEXT_LAYOUT;
    }

    @Override
    public Orientation2 resolveState(final int dummy) {
        try {
            return Orientation2.TEXT_LAYOUT;
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "md.n(" + ')');
        }
    }

    /**
     * Same layout as readTextEntry; only the marker arguments to the buffer calls differ.
     */
    public static TextLayoutEntry readTextEntryThird(final PacketBuffer packetBuffer) {
        final String cStringRaw = packetBuffer.readCString(466915050);
        final Alignment alignment = CacheKey.getAlignments(-188272016)[packetBuffer.readUnsignedByte((byte)34)];
        final Placement2 placement2 = BaseEntry.getKinds((byte)4)[packetBuffer.readUnsignedByte((byte)3)];
        final int signedShortBE = packetBuffer.readSignedShortBE(-239568456);
        final int signedShortBE2 = packetBuffer.readSignedShortBE(1309703401);
        final int unsignedByte = packetBuffer.readUnsignedByte((byte)112);
        final int unsignedByte2 = packetBuffer.readUnsignedByte((byte)32);
        final int unsignedByte3 = packetBuffer.readUnsignedByte((byte)115);
        final int unsignedShort = packetBuffer.readUnsignedShort(-1711493256);
        final int unsignedShort2 = packetBuffer.readUnsignedShort(263283514);
        final int smartNullable = packetBuffer.readSmartNullable((short)733);
        final int int1 = packetBuffer.readInt(-3043982);
        final int int2 = packetBuffer.readInt(-1592729073);
        return new TextLayoutEntry(cStringRaw, alignment, placement2, signedShortBE, signedShortBE2, unsignedByte, unsignedByte2, unsignedByte3, unsignedShort, unsignedShort2, smartNullable, int1, int2);
    }

    /**
     * Parameters map to fields by position, not by name: x becomes offsetX, group becomes groupId,
     * style becomes styleId and heightValue becomes heightId. Each int is stored multiplied by its
     * own constant.
     */
    TextLayoutEntry(final String label, final Alignment alignment, final Placement2 placement, final int x, final int group, final int mode, final int style, final int line, final int width, final int height, final int heightValue, final int color, final int shadow) {
        try {
            this.label = label;
            this.alignment = alignment;
            this.placement = placement;
            this.offsetX = x * -1089474787;
            this.groupId = group * -361231757;
            this.textMode = mode * -1442216909;
            this.styleId = 1221392277 * style;
            this.lineMode = line * 542063373;
            this.boxWidth = -41220833 * width;
            this.boxHeight = -271939871 * height;
            this.heightId = -1523313263 * heightValue;
            this.textColor = -1216874163 * color;
            this.shadowColor = 1055485199 * shadow;
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "md.<init>(" + ')');
        }
    }

    /**
     * Pops three ints: a slot and two values narrowed to short, so bits above 16 are dropped and
     * 70000 becomes 4464.
     */
    static final void applyWidgetOp(final SceneObjectDef component, final ScriptContext scriptContext, final ScriptContext2 scriptState, final int dummy) {
        try {
            scriptState.intSp -= -577899301;
            final int slot = scriptState.intStack[scriptState.intSp * 717927929];
            final short first = (short)scriptState.intStack[1 + scriptState.intSp * 717927929];
            final short second = (short)scriptState.intStack[scriptState.intSp * 717927929 + 2];
            // Slots outside 0 to 4 are ignored silently; the three values have already been
            // popped.
            if (slot < 0 || slot >= 5) {
                return;
            }
            component.setShortPairF(slot, first, second, 1730387545);
            TextLookup.markDirty(component, 1435904523);
            // An event naming the component uid and slot is queued only for a component with no
            // parent, and only when the context's strongReference flag is false.
            if (component.parentId * 1835803215 == -1 && !scriptContext.strongReference) {
                ConfigEntry2.queueEvent(306930455 * component.uid, slot, -1149378459);
            }
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "md.gm(" + ')');
        }
    }

    /**
     * Falls back to SlotType2.NEG_TWO when no login state is set, so this never returns null.
     */
    public static SlotType2 getActiveMode(final int dummy) {
        try {
            if (SessionManager.loginState == null) {
                return SlotType2.NEG_TWO;
            }
            return SessionManager.loginState;
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "md.l(" + ')');
        }
    }

    /**
     * Writes one int per ColorEnum value except EXCLUDED, in the order values() returns. Each int
     * is the store's revision number, or 0 when the cache holds no store for that value, so the
     * count written depends only on the enum.
     */
    static void writeAllPanelStates(final BitBuffer bitBuffer, final byte dummy) {
        try {
            final ColorEnum[] values = CacheKey.values(146049478);
            for (int i = 0; i < values.length; ++i) {
                final ColorEnum colorEnum = values[i];
                if (colorEnum != ColorEnum.EXCLUDED) {
                    final FileStore fileStore = (FileStore)SegmentData.cache.get(colorEnum);
                    if (fileStore == null) {
                        bitBuffer.writeInt(0, 2020518229);
                    }
                    else {
                        bitBuffer.writeInt(fileStore.getRevisionNumber(438659691), 2107081397);
                    }
                }
            }
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "md.ah(" + ')');
        }
    }

    /**
     * Picks one of two lists by the flag. It returns silently for a missing list or an
     * out-of-range index, and sends only entries whose type is -1.
     */
    public static final void sendVarpMessage(final boolean b, final int index, final int dummy) {
        try {
            final NamedEntryList list = b ? DefaultFactory.sceneData : PacketSender.bufferCache;
            if (list == null || index < 0 || index >= 233946487 * list.size) {
                return;
            }
            final EnumRegistry enumRegistry = list.entries[index];
            if (-1 != enumRegistry.type) {
                return;
            }
            final String s = enumRegistry.name;
            final BufferedStreamWriter activeWorld = ModelData3.getActiveWorld((byte)93);
            final PooledRequest request = PooledRequest.createWithCache(Category2.kind62, activeWorld.sink, -2069656911);
            // The leading size byte is 3 plus the string's length-plus-one, covering the flag
            // byte, the two-byte index and the terminated string written after it.
            request.nodeCache.writeByte(3 + ScriptOps.lengthPlusOne(s, -319287017), (byte)(-104));
            request.nodeCache.writeByte(b ? 1 : 0, (byte)(-6));
            request.nodeCache.writeShort(index, (byte)(-16));
            request.nodeCache.writeCStringChecked(s, -1936289654);
            // The request is passed to the active world's writer only after every field is
            // written.
            activeWorld.transferNode(request, 1537420484);
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "md.mm(" + ')');
        }
    }

    /**
     * Unlinks each pending node whose decoded key, shifted right 48 and masked to 16 bits, equals
     * group. For example, group 5 matches any key of 5 << 48 plus lower bits.
     */
    static void clearLinkedEntries(final int group, final int dummy) {
        try {
            for (LinkedNode linkedNode = client.pendingNodes.first(-1942855841); linkedNode != null; linkedNode = client.pendingNodes.stepForward(176867132)) {
                if (group == (-4849232331708333273L * linkedNode.key >> 48 & 0xFFFFL)) {
                    linkedNode.unlinkChecked(1261652385);
                }
            }
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "md.mx(" + ')');
        }
    }

    /**
     * Pops a component id whose upper 16 bits pick the context. For example, 0x00030007 selects
     * contexts[3], while the full id goes to ItemLoader.lookup.
     */
    static final void invokeAuHandler(final ScriptContext2 scriptState, final int dummy) {
        try {
            final int componentId = scriptState.intStack[(scriptState.intSp -= 1239022665) * 717927929];
            PixelBuffer.loadStringArg(ItemLoader.lookup(componentId, (byte)56), ModelRef.contexts[componentId >> 16], scriptState, 1483003333);
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "md.oz(" + ')');
        }
    }

    /**
     * Flushes the TYPE_2 command output quietly; the script state is not used.
     */
    static final void flushOutput(final ScriptContext2 scriptState, final int dummy) {
        try {
            CommandType.TYPE_2.flushQuietly(1808700584);
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "md.ajg(" + ')');
        }
    }
}
