/*
 * Abstract base for a shader-program wrapper whose subclasses implement a long list of upload
 * methods, keyed either by an int location or by a ComponentEntry. The final methods near the end
 * give those methods the names other classes call, each passing its arguments straight through;
 * destroy runs unload, which runs releaseNow. The class also hosts unrelated static helpers: a
 * fixed-layout packet decoder, a sprite-tag builder, a tick-length computation, a cache-backed
 * record registration and a script op that sends a menu action.
 */
package unnamed;

public abstract class DrawCommand implements PackedContainer {
    /**
     * text is what getText, getName and getTitle all return; the constructor leaves it null, so
     * those getters give null until something assigns it.
     */
    protected String text;
    protected String prefix;
    protected String label;

    // The GL shader program gives its handles back at once as unload
    // (PackedContainer's destroy/releaseNow); the D3D one writes destroy itself.
    public void destroy() {
        this.unload();
    }

    /**
     * destroy goes through this method, so overriding unload also changes what destroy does.
     */
    void unload() {
        this.releaseNow();
    }

    /**
     * The int-first methods take a location; of these, the forwarders below reach setBlend,
     * setTint, setFont, setShade, setClipRect, setTransform and setTextStyle.
     */
    abstract void setBlend(int var1, Matrix4 var2);

    abstract void setJoin(int var1, Matrix4 var2);

    abstract void setCap(int var1, Matrix4 var2);

    abstract void setFillMode(int var1, Matrix4 var2);

    abstract void setShade(int var1, float var2, float var3, float var4);

    abstract void setTint(int var1, Matrix4 var2);

    abstract void setFilter(int var1, Matrix4 var2);

    abstract void setOpacity(int var1, Matrix4 var2);

    abstract void setStroke(int var1, Matrix4 var2);

    abstract void setPaint(int var1, Matrix4 var2);

    abstract void setBrush(int var1, Matrix4 var2);

    abstract void setFont(int var1, Matrix4 var2);

    abstract void setColorRgb(int var1, float var2, float var3, float var4);

    abstract void setTextStyle(int var1, int var2, Texture2 var3);

    abstract void setTextSize(int var1, int var2, Texture2 var3);

    abstract void setTextColor(int var1, Matrix4 var2);

    abstract void setAlignment(int var1, int var2, Texture2 var3);

    abstract void setTransform(int var1, float[] var2, int var3);

    abstract void setClipRect(int var1, float var2, float var3, float var4, float var5);

    abstract void setMatrix(int var1, float[] var2, int var3);

    abstract void setDashes(int var1, float[] var2, int var3);

    abstract void setBounds(int var1, float var2, float var3, float var4, float var5);

    /**
     * The ComponentEntry-first methods take a uniform entry; of these, the forwarders below reach
     * drawLineWidth, drawPoint, drawRect, drawPolyline, drawAlignedText, fillShape and drawImage.
     */
    abstract void drawSpot(ComponentEntry var1, float var2, float var3);

    abstract void drawPoint(ComponentEntry var1, float var2, float var3);

    abstract void drawDot(ComponentEntry var1, float var2, float var3);

    abstract void drawCross(ComponentEntry var1, float var2, float var3);

    abstract void drawBar(ComponentEntry var1, float var2, float var3);

    abstract void drawHandle(ComponentEntry var1, float var2, float var3);

    abstract void drawNode(ComponentEntry var1, float var2, float var3);

    abstract void drawRect(ComponentEntry var1, float var2, float var3, float var4, float var5);

    abstract void drawOval(ComponentEntry var1, float var2, float var3, float var4, float var5);

    abstract void drawRing(ComponentEntry var1, float var2, float var3, float var4);

    abstract void drawArc(ComponentEntry var1, float var2, float var3, float var4, float var5);

    abstract void drawLineStart(ComponentEntry var1, float var2);

    abstract void drawLineEnd(ComponentEntry var1, float var2);

    abstract void drawLineWidth(ComponentEntry var1, float var2);

    abstract void drawPolyline(ComponentEntry var1, float[] var2, int var3);

    abstract void drawTriangle(ComponentEntry var1, float var2, float var3, float var4);

    abstract void drawQuad(ComponentEntry var1, float var2, float var3, float var4, float var5);

    abstract void drawPolygon(ComponentEntry var1, float[] var2, int var3);

    abstract void fillShape(ComponentEntry var1, Matrix4 var2);

    abstract void drawOutline(ComponentEntry var1, Matrix4 var2);

    abstract void fillPath(ComponentEntry var1, Matrix4 var2);

    abstract void drawPath(ComponentEntry var1, Matrix4 var2);

    abstract void drawCurve(ComponentEntry var1, float[] var2, int var3);

    abstract void drawBorder(ComponentEntry var1, Matrix4 var2);

    abstract void drawShadow(ComponentEntry var1, Matrix4 var2);

    abstract void drawMask(ComponentEntry var1, Matrix4 var2);

    abstract void drawImage(ComponentEntry var1, Matrix4 var2);

    abstract void drawIcon(ComponentEntry var1, Matrix4 var2);

    abstract void drawAlignedText(ComponentEntry var1, int var2, Texture2 var3);

    abstract void drawGlyphs(ComponentEntry var1, int var2, Texture2 var3);

    abstract void drawLabel(ComponentEntry var1, int var2, Texture2 var3);

    abstract void drawGradient(ComponentEntry var1, float var2, float var3, float var4);

    /**
     * isValid below returns isEnabled, so a subclass's isEnabled also answers isValid.
     */
    abstract public boolean isVisible();

    abstract public boolean isEnabled();

    abstract public boolean isSelected();

    DrawCommand() {
        this.text = null;
    }

    /**
     * All three getters return the same field and ignore any argument.
     */
    String getText(int var1) {
        return this.text;
    }

    String getName() {
        return this.text;
    }

    String getTitle() {
        return this.text;
    }

    /**
     * Reads a fixed 24-byte record: an unsigned byte, an alignment index byte, a placement index
     * byte, two signed shorts, two unsigned shorts, three ints and a flag byte. The reads must
     * stay in this order to match the sender.
     */
    public static TimedLayoutEntry decode(PacketBuffer var0, int var1) {
        try {
            int var2 = var0.readUnsignedByte((byte)33);
            // The index bytes select from the allAlignments and getKinds arrays; a byte past the
            // end of either throws, and the exception is wrapped below.
            Alignment var3 = Alignment.allAlignments()[var0.readUnsignedByte((byte)97)];
            Placement2 var4 = BaseEntry.getKinds((byte)93)[var0.readUnsignedByte((byte)125)];
            int var5 = var0.readSignedShortBE(1003971878);
            int var6 = var0.readSignedShortBE(-1215018547);
            int var7 = var0.readUnsignedShort(-1669579009);
            int var8 = var0.readUnsignedShort(-814856642);
            int var9 = var0.readInt(457801709);
            int var10 = var0.readInt(-1682584191);
            int var11 = var0.readInt(-1351766146);
            // Only a flag byte of exactly 1 gives true; 0, 2 or any other value gives false.
            boolean var12 = 1 == var0.readUnsignedByte((byte)53);
            return new TimedLayoutEntry(var2, var3, var4, var5, var6, var7, var8, var9, var10, var11, var12);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hk.t()");
        }
    }

    /**
     * Each id is looked up in ScriptRegistry.pendingQueue and adds " <sprite=N>" when its anim
     * value is not -1. For anims 5 and -1 the result is " <sprite=5>"; an empty array gives an
     * empty string.
     */
    static String buildSpriteTags(int[] var0, byte var1) {
        try {
            StringBuilder var2 = new StringBuilder();

            for(int var3 = 0; var3 < var0.length; ++var3) {
                ObjectConfig var4 = (ObjectConfig)ScriptRegistry.pendingQueue.getEntry(var0[var3], -1597003765);
                if (-1 != var4.anim * 713435503) {
                    var2.append(" <sprite=").append(var4.anim * 713435503).append(">");
                }
            }

            return var2.toString();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hk.bx()");
        }
    }

    public static final int nanosPerTick(int var0) {
        try {
            // The divisor is computed as a long before it divides one billion, so a product of 50
            // gives 20,000,000; a zero product throws ArithmeticException, which gets wrapped.
            return (int)(1000000000L / (7052794948836738025L * Config3.tickRate));
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hk.r()");
        }
    }

    /**
     * A null record is ignored. Otherwise the record goes into entryList and then into a
     * MessageQueue: locked records and those with an empty path always get a fresh, uncached
     * queue, while the rest share a queue cached under a key from their timestamp, provided the
     * queue's name equals the record's path.
     */
    static void registerEntry(TimedRecord var0, byte var1) {
        try {
            if (null != var0) {
                MenuActions.entryList.insertBefore(var0, (byte)-12);
                MenuActions.entryCount -= 1480717263;
                Object var2 = null;
                MessageQueue var3;
                if (var0.locked || "".equals(var0.path)) {
                    var3 = new MessageQueue(var0.path);
                    MenuActions.entryCount2 += 365225309;
                } else {
                    long var4 = 5093272884019756687L * var0.timestamp;

                    // look for a cached queue with the same key and path
                    for(var3 = (MessageQueue)MenuActions.entryCache.lookup(var4); null != var3 && !var3.name.equals(var0.path); var3 = (MessageQueue)MenuActions.entryCache.lookupNext((short)255)) {
                        ;
                    }

                    if (null == var3) {
                        // On a cache miss, a queue stored under the same key in actionQueue2 is
                        // taken over only if its name matches; otherwise a new queue is built.
                        // Either way it goes into entryCache, so the next record with that key and
                        // path finds it.
                        var3 = (MessageQueue)MenuActions.actionQueue2.takeValue(var4);
                        if (null != var3 && !var3.name.equals(var0.path)) {
                            var3 = null;
                        }

                        if (null == var3) {
                            var3 = new MessageQueue(var0.path);
                        }

                        MenuActions.entryCache.insertNode(var3, var4);
                        MenuActions.entryCount2 += 365225309;
                    }
                }

                if (var3.insertOrMergeChecked(var0, (byte)-31)) {
                    Placement2.enqueueNode(var3, (byte)-1);
                }

            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hk.e()");
        }
    }

    static final void executeSimpleScript(ScriptContext2 var0, int var1) {
        try {
            // Moves intSp back and reads the values at the new top and the slot above it, passing
            // them with action 2 and an empty string.
            var0.intSp -= -1816921966;
            SlotTable.sendMenuAction(2, var0.intStack[var0.intSp * 717927929], var0.intStack[var0.intSp * 717927929 + 1], "", -2133134664);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hk.asl()");
        }
    }

    // The names ComponentTree's forwarders call, one-line delegates to
    // the setter of identical signature. Within each shape the implementations send the same upload
    // (e.g. glUniform2f for every (ComponentEntry, float, float) setter), except where noted.
    final void setScalar(ComponentEntry uniform, float value) { this.drawLineWidth(uniform, value); }

    /**
     * Each forwarder only renames; any checks or ordering live in the subclass method it calls.
     */
    final void setVector2(ComponentEntry uniform, float x, float y) { this.drawPoint(uniform, x, y); }

    final void setVector4(ComponentEntry uniform, float x, float y, float z, float w) { this.drawRect(uniform, x, y, z, w); }

    final void setArray(ComponentEntry uniform, float[] values, int count) { this.drawPolyline(uniform, values, count); }

    final void bindTexture(ComponentEntry uniform, int unit, Texture2 texture) { this.drawAlignedText(uniform, unit, texture); }

    // Texture matrix (SkyMaterial's textureMatrix through ComponentTree.applyColor): the 2x4 upload.
    final void setMatrix(ComponentEntry uniform, Matrix4 matrix) { this.fillShape(uniform, matrix); }

    // Model/view/projection matrices (SkyMaterial through ComponentTree.applyStyle): the 4x4 upload.
    final void setStyleMatrix(ComponentEntry uniform, Matrix4 matrix) { this.drawImage(uniform, matrix); }

    final void setPoint(int location, float x, float y, float z) { this.setShade(location, x, y, z); }

    final void setVector4At(int location, float x, float y, float z, float w) { this.setClipRect(location, x, y, z, w); }

    final void setArrayAt(int location, float[] values, int count) { this.setTransform(location, values, count); }

    final void bindTextureAt(int location, int unit, Texture2 texture) { this.setTextStyle(location, unit, texture); }

    // The (int, Matrix4) setters upload 4x4, 3x3 (12 floats on D3D) or 2x4; nothing calls the
    // ComponentTree forwarders of these three, so the kind of each is not proven.
    final void setStateAt(int location, Matrix4 matrix) { this.setBlend(location, matrix); }

    final void setTintAt(int location, Matrix4 matrix) { this.setTint(location, matrix); }

    final void setAlignAt(int location, Matrix4 matrix) { this.setFont(location, matrix); }

    // TargetSelector's name for the load-or-loaded check (isEnabled; the subclasses load under all three names).
    public boolean isValid() { return this.isEnabled(); }
}
