/*
 * Six fixed Mode constants carry codes 0 to 5, and a script op stores a popped value into the
 * shared toggle option.
 */
package unnamed;

public class Mode {
    int code;

    Mode(int var1) {
        this.code = var1 * 740906693;
    }

    static final Mode ZERO = new Mode(0);
    final static Mode FIRST = new Mode(1);
    final static Mode SECOND = new Mode(2);

    public static final Mode THIRD = new Mode(3);
    public static final Mode FOURTH = new Mode(4);
    public static final Mode FIFTH = new Mode(5);

    static final void pushToggleState(ScriptContext2 var0, int var1) {
        try {
            // Any nonzero popped value is stored as 1 and zero as 0; the config stream reloads
            // only after the write.
            ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.toggleOption, var0.intStack[(var0.intSp -= 1239022665) * 717927929] != 0 ? 1 : 0, 1589378248);
            TileRegion.loadConfigStream(2135963770);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ho.aon()");
        }
    }
}
