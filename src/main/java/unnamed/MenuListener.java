/*
 * Pairs a component listener that pauses every child of the group on each event with static
 * handlers for the script interpreter. Most handlers pop operands from the ScriptContext2 int
 * stack and resolve them through item or lookup tables. They then either push one int back or hand
 * the resolved definition to another script runner. findTypeById maps a numeric id to a ModeKind2
 * constant by a linear search.
 */
package unnamed;

public class MenuListener implements ComponentAction {

    final MessageRouter router;

    @Override
    public void onActivate(ComponentGroup group, int unused) {
        try {
            // This callback and the other three all pause all children of the group; the event
            // kind is ignored.
            group.setAllChildrenPaused(1545135154);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gh.t(" + ')');
        }
    }

    @Override
    public void onHover(ComponentGroup group) {
        group.setAllChildrenPaused(1020039684);
    }

    @Override
    public void onRelease(ComponentGroup group) {
        group.setAllChildrenPaused(1268951175);
    }

    @Override
    public void onPress(ComponentGroup group) {
        group.setAllChildrenPaused(1859020898);
    }

    MenuListener(MessageRouter router) {
        try {
            this.router = router;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gh.<init>(" + ')');
        }
    }

    public static ModeKind2 findTypeById(int id, int unused) {
        try {
            ModeKind2[] modeKinds = ModeKind2.valuesList();
            for (int i = 0; i < modeKinds.length; i++) {
                // Checks each constant in the order valuesList returns them and returns the first
                // match; an id that matches none gives null.
                if (id == modeKinds[i].id * -1583454915)
                    return modeKinds[i];
            }
            return null;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gh.n(" + ')');
        }
    }

    static final void runSwapOp(ScriptContext2 context, byte unused) {
        try {
            // Pops an item id and hands the looked-up definition, together with the same context,
            // to SteeringBehaviors.runScript.
            SteeringBehaviors.runScript(ItemLoader.lookup(
                    context.intStack[(context.intSp -= 1239022665) * 717927929],
                    (byte) -41), context, -70647558);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gh.jf(" + ')');
        }
    }

                         static final void pushItemCount(ScriptContext2 context, int unused) {
        try {
            // Pops and then pushes into the same slot, so the item id is replaced in place by the
            // definition's layerValueB and the stack depth does not change.
            int id = context.intStack[(context.intSp -= 1239022665) * 717927929];
            SceneObjectDef def = ItemLoader.lookup(id, (byte) 17);
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1]
                    = -1002099957*def.layerValueB;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gh.sr(" + ')');
        }
    }

                        static final void pushWorldTime(ScriptContext2 context, byte unused) {
        try {
            // Pushes the current world time without popping anything.
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1]
                    = -939130579*GameTimer.worldTime;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gh.atm(" + ')');
        }
    }

    static final void pushCombined(ScriptContext2 context, byte unused) {
        try {
            // Drops two slots at once and reads them upward from the new top: the lower is the
            // table selector, the upper the key. Pushing the single result leaves the stack one
            // shorter than before.
            context.intSp -= -1816921966;
            int bit = context.intStack[717927929 * context.intSp];
            int key = context.intStack[1 + 717927929 * context.intSp];
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1]
                    = client.lookupTables.getTable(bit, -748810099).getValue(key, (byte) -61);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "gh.axq(" + ')');
        }
    }


}
