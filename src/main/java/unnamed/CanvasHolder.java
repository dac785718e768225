/*
 * Queues scene objects whose lookup in the shared model cache returned null, and later draws the
 * queued entries onto a target renderer. enqueueObject fills pendingQueue, and drawOverlay and
 * drawScene, which have the same body, walk it, drawing and unlinking each node. When the display
 * setting reads non-zero, drawing goes through an offscreen renderer and font. These are built on
 * first use and kept in static fields until release, dispose or reset disposes them. pushLookup is
 * a separate script operation that reads tile heights.
 */
package unnamed;

import java.awt.Canvas;

public class CanvasHolder {

    /**
     * Offscreen renderer, built on the first non-zero-mode draw with a non-empty queue; null
     * before that and again after release, dispose or reset.
     */
    static Renderer renderer;
    /**
     * Font made from renderer; the shown code sets and clears it together with renderer, so it
     * always belongs to the current one.
     */
    static RichText rendererDef;
    /**
     * Entries waiting to be drawn: filled by enqueueObject and walked node by node in drawOverlay
     * and drawScene.
     */
    static NodeList2 pendingQueue = new NodeList2();
    /**
     * Not the canvas behind the offscreen renderer; the draw methods build that one in a local
     * variable that shadows this field.
     */
    public static Canvas canvas;

    /**
     * Tries the model cache first, and queues an entry with the same values only when lookup
     * returns null, so a later drawOverlay or drawScene pass draws it. The colour gets its alpha
     * byte forced to 0xff in both calls, so the queued entry matches what lookup was given. The
     * scene object's widget is refreshed only when an entry is queued.
     */
    static void enqueueObject(Renderer target, SceneObjectDef sceneObject) {
        boolean drawn = ClientConstants.modelCache.lookup(target, sceneObject.templateIndex * 1272672363, 1956930779 * sceneObject.sourceParam,
                                                          738835805 * sceneObject.animBaseB,
                                                          0xff000000 | sceneObject.ambientBlend * -1357003215,
                                                          sceneObject.opacity * -172627903, sceneObject.flagged ? Placement.defaultTarget.animator : null,
                                                          -1046772752) == null;
        if (drawn) {
            pendingQueue.insertBefore(new PendingObject(1272672363 * sceneObject.templateIndex, sceneObject.sourceParam * 1956930779,
                                                        738835805 * sceneObject.animBaseB, 0xff000000 | -1357003215 * sceneObject.ambientBlend,
                                                        sceneObject.opacity * -172627903, sceneObject.flagged), (byte) -10);
            TextLookup.refreshWidget(sceneObject, 1435904523);

        }
    }

    /**
     * Never completes: the Error it throws is not a RuntimeException, so the handler does not
     * catch or wrap it.
     */
    CanvasHolder() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "v.<init>(" + ')');
        }
    }

    static void drawOverlay(Renderer target) {
        // With an empty queue nothing is drawn and no offscreen renderer gets created.
        if (pendingQueue.countNodes(1042047583) == 0) {
            return;
        }

        // Setting 0 draws straight onto target with the shared SpriteDefinition.richText font; any
        // other value routes through the offscreen renderer and its own font.
        if (ScriptOps7.sharedState.displaySettings.getValue(-1824619963) == 0) {
            PendingObject pending = (PendingObject) pendingQueue.first(1405635228);
            while (pending != null) {
                ClientConstants.modelCache.drawModel(target, target, pending.x * -266767583,
                                                     pending.y * -26010427, -1816961849 * pending.z,
                                                     pending.colour * 1305737185, false, false, -401504967 * pending.size,
                                                     SpriteDefinition.richText,
                                                     pending.highlighted ? Placement.defaultTarget.animator : null,
                                                     ListRemover.sharedHandler, (short) 15968);
                // Each node is unlinked right after it is drawn, so a later pass does not draw it
                // again.
                pending.unlinkChecked(-267802513);
                pending = (PendingObject) pendingQueue.stepForward(1502099138);
            }

            // Runs once after the whole queue has been walked, and only on this direct path, never
            // in the offscreen branch.
            MessageSender2.enableClientFlags(-279083480);
        } else {
            // Lazily creates an offscreen renderer on a small canvas
            if (renderer == null) {
                // This 36x32 canvas exists only to back the offscreen renderer; the static canvas
                // field is left unchanged.
                Canvas canvas = new Canvas();
                canvas.setSize(36, 32);
                renderer = CanvasWidget.createWidget(0, canvas, DisplayMode.displayHandler, NewsFeed.shared,
                                                     ScriptHandlers.inputState, SlotLoader.sharedStore, ClientHelper.sharedLog,
                                                     Mode3.pool, 0, 1192834531);
                // The font is built right after the renderer from two sprites taken at the same
                // scene-derived index, so both fields are set before the loop below uses them.
                rendererDef = renderer.createFont(AssetLoader.loadSprite(ModelCache2.cacheRef, 1259358021 * SceneState2.sceneX, 0,
                                                                 1086430886),
                                          SpriteFactory2.decodeSprite(ItemLoader.itemArchive, SceneState2.sceneX * 1259358021, 0), true);
            }

            for (PendingObject pending = (PendingObject) pendingQueue.first(1656944614); null != pending;
                 pending = (PendingObject) pendingQueue.stepForward(-2088338602)) {
                // The offscreen renderer is passed first and target second, whereas the direct
                // path passes target for both.
                ClientConstants.modelCache.drawModel(renderer, target, pending.x * -266767583, pending.y * -26010427,
                                                     pending.z * -1816961849, 1305737185 * pending.colour, false, false,
                                                     pending.size * -401504967, rendererDef,
                                                     pending.highlighted ? Placement.defaultTarget.animator : null,
                                                     ListRemover.sharedHandler, (short) 16882);
                pending.unlinkChecked(613183076);
            }

        }
    }

    /**
     * Same steps as drawOverlay apart from the literal arguments passed through; the two share no
     * code, so a change made to one leaves the other as it was.
     */
    static void drawScene(Renderer target) {
        if (pendingQueue.countNodes(-1011566031) == 0) {
            return;
        }

        if (ScriptOps7.sharedState.displaySettings.getValue(-1824619963) == 0) {
            PendingObject pending = (PendingObject) pendingQueue.first(924617334);
            while (pending != null) {
                ClientConstants.modelCache.drawModel(target, target, pending.x * -266767583,
                                                     pending.y * -26010427, -1816961849 * pending.z,
                                                     pending.colour * 1305737185, false, false, -401504967 * pending.size,
                                                     SpriteDefinition.richText,
                                                     pending.highlighted ? Placement.defaultTarget.animator : null,
                                                     ListRemover.sharedHandler, (short) -7793);
                pending.unlinkChecked(1918645978);
                pending = (PendingObject) pendingQueue.stepForward(-1579489433);
            }

            MessageSender2.enableClientFlags(-627600779);
        } else {
            // Lazily creates an offscreen renderer on a small canvas
            if (renderer == null) {
                Canvas canvas = new Canvas();
                canvas.setSize(36, 32);
                renderer = CanvasWidget.createWidget(0, canvas, DisplayMode.displayHandler, NewsFeed.shared,
                                                     ScriptHandlers.inputState, SlotLoader.sharedStore, ClientHelper.sharedLog,
                                                     Mode3.pool, 0, 1192834531);
                rendererDef = renderer.createFont(AssetLoader.loadSprite(ModelCache2.cacheRef, 1259358021 * SceneState2.sceneX, 0,
                                                                 1086430886),
                                          SpriteFactory2.decodeSprite(ItemLoader.itemArchive, SceneState2.sceneX * 1259358021, 0), true);
            }

            for (PendingObject pending = (PendingObject) pendingQueue.first(895658157); null != pending;
                 pending = (PendingObject) pendingQueue.stepForward(-987824785)) {
                ClientConstants.modelCache.drawModel(renderer, target, pending.x * -266767583, pending.y * -26010427,
                                                     pending.z * -1816961849, 1305737185 * pending.colour, false, false,
                                                     pending.size * -401504967, rendererDef,
                                                     pending.highlighted ? Placement.defaultTarget.animator : null,
                                                     ListRemover.sharedHandler, (short) 15410);
                pending.unlinkChecked(456494708);
            }

        }
    }

    /**
     * Disposes the offscreen renderer and clears both fields, so the next non-zero-mode draw
     * rebuilds them; does nothing when none was built.
     */
    static void release() {
        if (null != renderer) {
            renderer.dispose(-1372793801);
            renderer = null;
            rendererDef = null;
        }
    }

    /**
     * Same teardown as release.
     */
    static void dispose() {
        if (renderer != null) {
            renderer.dispose(-1372793801);
            renderer = null;
            rendererDef = null;
        }
    }

    /**
     * Same teardown as release and dispose.
     */
    static void reset() {
        if (renderer != null) {
            renderer.dispose(-1372793801);
            renderer = null;
            rendererDef = null;
        }
    }

    /**
     * Script operation: pops two ints, the earlier-pushed as x and the later as z, and pushes the
     * height of client.tileGrid[z][x], so the grid is indexed z first. A negative or too large
     * coordinate raises ArrayIndexOutOfBoundsException, which the handler wraps with the method
     * tag.
     */
    static final void pushLookup(ScriptContext2 state, byte dummy) {
        try {
            state.intSp -= -1816921966;
            int x = state.intStack[state.intSp * 717927929];
            int z = state.intStack[state.intSp * 717927929 + 1];
            state.intStack[717927929 * (state.intSp += 1239022665) - 1] = 1304447831
                                                                          * client.tileGrid[z][x].height;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "v.abu(" + ')');
        }
    }

}
