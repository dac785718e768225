/*
 * Holds four int fields for one node in ObjectListManager's list, and adds a script-stack
 * operation that reads a field of a scene object definition.
 */
package unnamed;

public class ObjectListEntry extends LinkNode3 {
    public int height;
    public int y;
    public int x;
    public int z;

    /**
     * Parameter names do not match the fields. height goes to z, bounds to y, rotation to x and
     * colour to height, each multiplied by its own constant. ObjectListManager reads z and height
     * back through other constants.
     */
    ObjectListEntry(int height, int bounds, int rotation, int colour) {
        try {
            this.z = height * 980871059;
            this.y = bounds * -410585073;
            this.x = rotation * -1731364193;
            this.height = colour * -2032786029;
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("ait.<init>(").append(')').toString());
        }
    }

    /**
     * assignBounds and setBounds store exactly as the constructor does, so an existing entry can
     * be refilled in place; setBounds also wraps runtime failures through ErrorWrapper.
     */
    void assignBounds(int height, int bounds, int rotation, int colour) {
        this.z = height * 980871059;
        this.y = bounds * -410585073;
        this.x = rotation * -1731364193;
        this.height = colour * -2032786029;
    }

    void setBounds(int height, int bounds, int rotation, int colour, int dummy) {
        try {
            this.z = height * 980871059;
            this.y = bounds * -410585073;
            this.x = rotation * -1731364193;
            this.height = colour * -2032786029;
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("ait.j(").append(')').toString());
        }
    }

    /**
     * Reads an id from the int stack, looks it up with ItemLoader.lookup, and writes the
     * definition's animBaseA, scaled, back to the stack. intSp is lowered and raised by the same
     * amount, so the stack depth is unchanged. A null definition throws NullPointerException at
     * the field read, and that is rethrown through ErrorWrapper.wrap.
     */
    static final void pushDataField(ScriptContext2 context, byte dummy) {
        try {
            SceneObjectDef def = ItemLoader.lookup(context.intStack[(context.intSp -= 1239022665) * 717927929], (byte) 59);
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = def.animBaseA * -732466261;
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("ait.sx(").append(')').toString());
        }
    }
}
