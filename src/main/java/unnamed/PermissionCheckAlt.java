package unnamed;

// part ui: members added by scripts
public class PermissionCheckAlt {

    /**
     * Runs a script from its first instruction on ctx, whose local arrays the caller has already
     * sized (ScriptRunner.buildScript, ArraySorter, FriendListHandler). The stacks and the saved
     * call frames start empty; each step advances the pc (stateSeed, the pair pushFrame uses) and
     * hands the instruction to hv.execute. The run ends at the return (495, LocTemplate
     * .popScriptFrame's opcode) reached with no frame saved. More than limit steps, or any failure
     * of an instruction, ends it too and is reported through Widget.reportError with the
     * instruction that was running. Either way the context goes back to the pool.
     */
    static void execute(ScriptDefinition script, int limit, ScriptContext2 ctx, byte unused) {
        ConfigType op = null;
        try {
            ctx.intSp = 0;
            ctx.objSp = 0;
            ctx.depth = 0;
            ctx.count = 0;
            ctx.currentSprite = script;
            ctx.listeners = script.listeners;
            ctx.extraInts = script.extraInts;
            ctx.stateSeed = -1888568287;
            int steps = 0;
            while (true) {
                if (++steps > limit) {
                    throw new RuntimeException();
                }
                op = ctx.listeners[(ctx.stateSeed += 1888568287) * -630179809];
                if (op.instanceId * -1638294871 == 495 && ctx.count * 823767661 == 0) {
                    return;
                }
                hv.execute(op, ctx, 1436004683);
            }
        } catch (Exception e) {
            Widget.reportError(ctx, op, e, "", 1899440149);
        } finally {
            // Gives back the context the caller took from NamedSlot.acquireEntry.
            ConfigEntry2.resetCounter(-1724526546);
        }
    }
}
