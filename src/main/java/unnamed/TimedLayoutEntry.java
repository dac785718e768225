/*
 * Immutable timed layout record tagged as Orientation2.TIMED_LAYOUT, decoded by readEntry, with
 * its int fields stored multiplied by per-field constants. The class also reads a LayoutEntry in
 * the same format as LayoutEntry's own readers and pushes the selected actor's uid onto a script
 * stack.
 */
package unnamed;

public class TimedLayoutEntry implements CodeLookup
{
    public final int variantId;
    public final int durationTicks;
    public final int offsetX;
    public final Alignment primaryMode;
    public final Placement2 secondaryMode;
    public final int repeatCount;
    public final int startDelay;
    public final int offsetY;
    public final int widthHint;
    public final int heightHint;
    public final boolean looping;

    /**
     * Height comes before width in this parameter list, and readEntry passes its two unsigned
     * shorts in that order, so the first short becomes heightHint.
     */
    TimedLayoutEntry(final int variant, final Alignment primaryMode, final Placement2 secondaryMode, final int x, final int y, final int height, final int width, final int duration, final int repeats, final int delay, final boolean b) {
        try {
            this.variantId = variant * 1421779243;
            this.primaryMode = primaryMode;
            this.secondaryMode = secondaryMode;
            this.offsetX = x * 455988569;
            this.offsetY = y * -952706907;
            this.heightHint = height * -744279449;
            this.widthHint = width * -289056453;
            this.durationTicks = duration * -956342035;
            this.repeatCount = repeats * 50343751;
            this.startDelay = delay * -1906000113;
            this.looping = b;
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "mc.<init>(" + ')');
        }
    }

    @Override
    public Orientation2 resolveState(final int dummy) {
        try {
            return Orientation2.TIMED_LAYOUT;
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "mc.n(" + ')');
        }
    }

    @Override
    public Orientation2 getState() {
        return Orientation2.TIMED_LAYOUT;
    }

    /**
     * Wire order is an unsigned byte variant, alignment and placement bytes, two signed shorts
     * (offsetX, offsetY), and two unsigned shorts (heightHint, widthHint). Then come three ints
     * (durationTicks, repeatCount, startDelay) and a final byte where only 1 means looping.
     */
    public static TimedLayoutEntry readEntry(final PacketBuffer packetBuffer) {
        final int unsignedByte = packetBuffer.readUnsignedByte((byte)94);
        final Alignment alignment = CacheKey.getAlignments(1632256169)[packetBuffer.readUnsignedByte((byte)36)];
        final Placement2 placement2 = BaseEntry.getKinds((byte)45)[packetBuffer.readUnsignedByte((byte)115)];
        final int signedShortBE = packetBuffer.readSignedShortBE(-579429918);
        final int signedShortBE2 = packetBuffer.readSignedShortBE(2020205181);
        final int unsignedShort = packetBuffer.readUnsignedShort(-400399656);
        final int unsignedShort2 = packetBuffer.readUnsignedShort(-829836167);
        final int int1 = packetBuffer.readInt(-718439133);
        final int int2 = packetBuffer.readInt(680463248);
        final int int3 = packetBuffer.readInt(-2047890967);
        final boolean b = packetBuffer.readUnsignedByte((byte)55) == 1;
        return new TimedLayoutEntry(unsignedByte, alignment, placement2, signedShortBE, signedShortBE2, unsignedShort, unsignedShort2, int1, int2, int3, b);
    }

    /**
     * Same wire order as LayoutEntry.readPrimary; the byte argument is not read.
     */
    public static LayoutEntry readLegacyEntry(final PacketBuffer packetBuffer, final byte dummy) {
        try {
            final int smartNullable = packetBuffer.readSmartNullable((short)(-7429));
            final Alignment alignment = CacheKey.getAlignments(278647783)[packetBuffer.readUnsignedByte((byte)60)];
            final Placement2 placement2 = BaseEntry.getKinds((byte)107)[packetBuffer.readUnsignedByte((byte)79)];
            final int signedShortBE = packetBuffer.readSignedShortBE(-994292157);
            final int signedShortBE2 = packetBuffer.readSignedShortBE(1646297813);
            return new LayoutEntry(smartNullable, alignment, placement2, signedShortBE, signedShortBE2);
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "mc.t(" + ')');
        }
    }

    /**
     * Pushes -1 when no actor is selected, otherwise the selected actor's uid read back through
     * its multiplier.
     */
    static final void pushLocalPlayerIndex(final ScriptContext2 scriptState, final byte dummy) {
        try {
            scriptState.intStack[(scriptState.intSp += 1239022665) * 717927929 - 1] = ((null == client.selectedActor) ? -1 : (306930455 * client.selectedActor.uid));
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "mc.avx(" + ')');
        }
    }
}
