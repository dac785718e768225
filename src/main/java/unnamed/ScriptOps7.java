/*
 * Holds the static SceneState that GraphicsUtil reads for path lookups, plus a renderer benchmark
 * and two script handlers. runBenchmark times 10000 triangle draws on a fresh 100 by 100 Canvas.
 * dispatchOp queues an event for one of two loaders, and updateName pops a string into a
 * SceneObjectDef's label.
 */
package unnamed;

import java.awt.Canvas;

public class ScriptOps7 {

    final ClientHost this$0;
    public static SceneState                sharedState;

    ScriptOps7(ClientHost host) {
        try {
            this.this$0 = host;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sd.<init>(" + ')');
        }
    }

    public static int runBenchmark(byte dummy) {
        try {
            Canvas canvas = new Canvas();
            canvas.setSize(100, 100);
            Renderer renderer = CanvasWidget.createWidget(0, canvas, null, null, null,
                    null, null, null, 0, 1192834531);
            // Only the loop is timed: clearing and disposal happen after elapsed is taken, so the
            // result counts just the draw calls, in Clock.now's units.
            long start = Clock.now(1966149793);

            for (int i = 0; i < 10000; ++i) {
                renderer.drawTriangle(5, 10, 100.0F, 75, 50, 100.0F, 15, 90, 100.0F, -65536, -65536, -65536, 1);
            }

            int elapsed = (int) (Clock.now(1896916316) - start);
            renderer.fillTile(0, 0, 100, 100, -16777216, 652987748);
            renderer.dispose(-1372793801);
            return elapsed;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sd.n(" + ')');
        }
    }

    static final void dispatchOp(ScriptContext2 context, int dummy) {
        try {
            // context.active selects the secondary loader, otherwise the primary; only that
            // loader's entry is queued, together with the context.
            StatusUpdate.queueEvent((context.active ? context.secondaryLoader : context.primaryLoader).entry,
                    context, (byte) 17);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sd.rc(" + ')');
        }
    }

    static final void updateName(SceneObjectDef def, ScriptContext script, ScriptContext2 context, int dummy) {
        try {
            String text = (String) context.objStack[(context.objSp -= 1600226731) * -520794877];
            // The def is marked dirty only when the label actually changes; a null popped value
            // throws here and is wrapped.
            if (!text.equals(def.label)) {
                def.label = text;
                TextLookup.markDirty(def, 1435904523);
            }

            // Whether or not the label changed, a scaled hashSeed of -1 on a script without a
            // strong reference refreshes the view for the def's scaled uid.
            if ((def.hashSeed * 1835803215) == -1 && !script.strongReference) {
                AbstractZoomHandler.refreshView(306930455 * def.uid, 1964621078);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sd.er(" + ')');
        }
    }
}
