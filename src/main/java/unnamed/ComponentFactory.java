/*
 * Turns a definition into a Stage by asking it for its Orientation2 kind and calling the matching
 * constructor with the definition cast to that kind's class. The two FileStores given at
 * construction are passed to most stages, and a single NewsFeed, created on first use, is shared
 * by every typeE stage. The four build methods hold the same mapping; buildComponentChecked and
 * getHelper wrap RuntimeExceptions through ErrorWrapper.wrap, while the others let them propagate.
 * Static push helpers write single values onto a ScriptContext2 int stack.
 */
package unnamed;

public class ComponentFactory {

    /**
     * Passed only to the six kinds that take two stores: typeB, typeD, typeI, typeH, typeJ and
     * typeK.
     */
    final FileStore secondaryFactory;
    /**
     * Passed to every stage except RenderStage (typeA) and RenderPanel (typeE).
     */
    final FileStore primaryFactory;
    /**
     * Created by the first getHelper-style call; no getter replaces an existing instance.
     */
    NewsFeed helper;

    /**
     * A null definition gives null, and so does a kind matching none of the eleven constants. The
     * cast must match the kind, or a ClassCastException escapes unwrapped.
     */
    public Stage buildComponent(CodeLookup def) {
        if (null == def) {
            return null;
        }

        Orientation2 type = def.resolveState(813838646);

        if (type == Orientation2.typeA) {
            return new RenderStage((ModelRef) def);
        } else if (Orientation2.typeE == type) {
            // typeE is the only stage built from the shared NewsFeed rather than a FileStore, and
            // the first such stage creates it.
            return new RenderPanel(this.getHelper((short) 29313), (TimedLayoutEntry) def);
        } else if (Orientation2.typeG == type) {
            // typeG, typeC and typeF receive only the primary store, and typeA receives neither.
            return new PermissionCheckAlt(this.primaryFactory, (LayoutEntry) def);
        } else if (type == Orientation2.typeC) {
            return new CompassMarker(this.primaryFactory, (ItemTemplate) def);
        } else if (type == Orientation2.typeB) {
            return new HealthBarRenderer(this.primaryFactory, this.secondaryFactory, (SizedWidget) def);
        } else if (Orientation2.typeD == type) {
            return new OverlayRenderer(this.primaryFactory, this.secondaryFactory, (ActionHandler) def);
        } else if (type == Orientation2.typeI) {
            return new SliderBase(this.primaryFactory, this.secondaryFactory, (SceneryDefinition) def);
        } else if (Orientation2.typeH == type) {
            return new WidgetRenderer(this.primaryFactory, this.secondaryFactory, (TextLayoutEntry) def);
        } else if (Orientation2.typeF == type) {
            return new ViewportManager(this.primaryFactory, (TwitchCode) def);
        } else if (type == Orientation2.typeJ) {
            return new PaddedSlider(this.primaryFactory, this.secondaryFactory, (SpriteDefinition) def);
        } else if (Orientation2.typeK == type) {
            return new ClockOverlay(this.primaryFactory, this.secondaryFactory, (ModelDefinition) def);
        } else {
            return null;
        }
    }

    /**
     * Same mapping as buildComponent, but a failed cast or a RuntimeException from a constructor
     * comes back wrapped by ErrorWrapper.wrap.
     */
    public Stage buildComponentChecked(CodeLookup def, byte unused) {
        try {
            if (null == def) {
                return null;
            }

            Orientation2 type = def.resolveState(185801940);

            if (type == Orientation2.typeA) {
                return new RenderStage((ModelRef) def);
            } else if (Orientation2.typeE == type) {
                return new RenderPanel(this.getHelper((short) 16816), (TimedLayoutEntry) def);
            } else if (Orientation2.typeG == type) {
                return new PermissionCheckAlt(this.primaryFactory, (LayoutEntry) def);
            } else if (type == Orientation2.typeC) {
                return new CompassMarker(this.primaryFactory, (ItemTemplate) def);
            } else if (type == Orientation2.typeB) {
                return new HealthBarRenderer(this.primaryFactory, this.secondaryFactory, (SizedWidget) def);
            } else if (Orientation2.typeD == type) {
                return new OverlayRenderer(this.primaryFactory, this.secondaryFactory, (ActionHandler) def);
            } else if (type == Orientation2.typeI) {
                return new SliderBase(this.primaryFactory, this.secondaryFactory, (SceneryDefinition) def);
            } else if (Orientation2.typeH == type) {
                return new WidgetRenderer(this.primaryFactory, this.secondaryFactory, (TextLayoutEntry) def);
            } else if (Orientation2.typeF == type) {
                return new ViewportManager(this.primaryFactory, (TwitchCode) def);
            } else if (type == Orientation2.typeJ) {
                return new PaddedSlider(this.primaryFactory, this.secondaryFactory, (SpriteDefinition) def);
            } else if (Orientation2.typeK == type) {
                return new ClockOverlay(this.primaryFactory, this.secondaryFactory, (ModelDefinition) def);
            } else {
                return null;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "jx.t(" + ')');
        }
    }

    /**
     * Creates the NewsFeed on the first call and returns the same instance afterwards. getHelperQ,
     * getHelperB and getHelperD share the field, so whichever runs first creates it.
     */
    NewsFeed getHelper(short unused) {
        try {
            if (helper == null) {
                helper = new NewsFeed();
            }

            return helper;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "jx.n(" + ')');
        }
    }

    /**
     * The first argument becomes primaryFactory and the second secondaryFactory.
     */
    public ComponentFactory(FileStore primaryFactory, FileStore secondaryFactory) {
        try {
            this.primaryFactory = primaryFactory;
            this.secondaryFactory = secondaryFactory;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "jx.<init>(" + ')');
        }
    }

    NewsFeed getHelperQ() {
        if (this.helper == null) {
            this.helper = new NewsFeed();
        }

        return this.helper;
    }

    /**
     * Third copy of the mapping, without wrapping.
     */
    public Stage buildComponentAlt(CodeLookup def) {
        if (null == def) {
            return null;
        }

        Orientation2 type = def.resolveState(1085053058);

        if (type == Orientation2.typeA) {
            return new RenderStage((ModelRef) def);
        } else if (Orientation2.typeE == type) {
            return new RenderPanel(this.getHelper((short) 20730), (TimedLayoutEntry) def);
        } else if (Orientation2.typeG == type) {
            return new PermissionCheckAlt(this.primaryFactory, (LayoutEntry) def);
        } else if (type == Orientation2.typeC) {
            return new CompassMarker(this.primaryFactory, (ItemTemplate) def);
        } else if (type == Orientation2.typeB) {
            return new HealthBarRenderer(this.primaryFactory, this.secondaryFactory, (SizedWidget) def);
        } else if (Orientation2.typeD == type) {
            return new OverlayRenderer(this.primaryFactory, this.secondaryFactory, (ActionHandler) def);
        } else if (type == Orientation2.typeI) {
            return new SliderBase(this.primaryFactory, this.secondaryFactory, (SceneryDefinition) def);
        } else if (Orientation2.typeH == type) {
            return new WidgetRenderer(this.primaryFactory, this.secondaryFactory, (TextLayoutEntry) def);
        } else if (Orientation2.typeF == type) {
            return new ViewportManager(this.primaryFactory, (TwitchCode) def);
        } else if (type == Orientation2.typeJ) {
            return new PaddedSlider(this.primaryFactory, this.secondaryFactory, (SpriteDefinition) def);
        } else if (Orientation2.typeK == type) {
            return new ClockOverlay(this.primaryFactory, this.secondaryFactory, (ModelDefinition) def);
        } else {
            return null;
        }
    }

    NewsFeed getHelperB() {
        if (this.helper == null) {
            this.helper = new NewsFeed();
        }

        return this.helper;
    }

    /**
     * Fourth copy of the mapping; changing one kind means changing all four build methods to keep
     * them in step.
     */
    public Stage buildComponentVariant(CodeLookup def) {
        if (null == def) {
            return null;
        }

        Orientation2 type = def.resolveState(-715140284);

        if (type == Orientation2.typeA) {
            return new RenderStage((ModelRef) def);
        } else if (Orientation2.typeE == type) {
            return new RenderPanel(this.getHelper((short) 17338), (TimedLayoutEntry) def);
        } else if (Orientation2.typeG == type) {
            return new PermissionCheckAlt(this.primaryFactory, (LayoutEntry) def);
        } else if (type == Orientation2.typeC) {
            return new CompassMarker(this.primaryFactory, (ItemTemplate) def);
        } else if (type == Orientation2.typeB) {
            return new HealthBarRenderer(this.primaryFactory, this.secondaryFactory, (SizedWidget) def);
        } else if (Orientation2.typeD == type) {
            return new OverlayRenderer(this.primaryFactory, this.secondaryFactory, (ActionHandler) def);
        } else if (type == Orientation2.typeI) {
            return new SliderBase(this.primaryFactory, this.secondaryFactory, (SceneryDefinition) def);
        } else if (Orientation2.typeH == type) {
            return new WidgetRenderer(this.primaryFactory, this.secondaryFactory, (TextLayoutEntry) def);
        } else if (Orientation2.typeF == type) {
            return new ViewportManager(this.primaryFactory, (TwitchCode) def);
        } else if (type == Orientation2.typeJ) {
            return new PaddedSlider(this.primaryFactory, this.secondaryFactory, (SpriteDefinition) def);
        } else if (Orientation2.typeK == type) {
            return new ClockOverlay(this.primaryFactory, this.secondaryFactory, (ModelDefinition) def);
        } else {
            return null;
        }
    }

    NewsFeed getHelperD() {
        if (helper == null) {
            helper = new NewsFeed();
        }

        return helper;
    }

    static final void pushFlag(ScriptContext2 ctx, int unused) {
        try {
            // Pushes 1 when the setting value is exactly 1, and 0 for any other value.
            ctx.intStack[((ctx.intSp += 1239022665) * 717927929 - 1)] = ScriptOps7.sharedState.setting.getValue(-2098321037) == 1 ? 1 : 0;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "jx.apb(" + ')');
        }
    }

    static final void pushItemValue(ScriptContext2 ctx, int unused) {
        try {
            // ctx.active picks secondaryLoader over primaryLoader, and that loader's entry
            // supplies the layerValueB product pushed next.
            SceneObjectDef def = (ctx.active ? ctx.secondaryLoader : ctx.primaryLoader).entry;
            ctx.intStack[((ctx.intSp += 1239022665) * 717927929 - 1)] = def.layerValueB * -1002099957;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "jx.qu(" + ')');
        }
    }

    static final void pushStatValue(ScriptContext2 ctx, int unused) {
        try {
            // Pushes the SpriteRenderer.instanceCount product.
            ctx.intStack[((ctx.intSp += 1239022665) * 717927929 - 1)] = 689810129 * SpriteRenderer.instanceCount;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "jx.atr(" + ')');
        }
    }

    static final void pushIsLinux(ScriptContext2 ctx, int unused) {
        try {
            // startsWith is case-sensitive, so only an osName that already begins with lower-case
            // "linux" pushes 1.
            ctx.intStack[((ctx.intSp += 1239022665) * 717927929 - 1)] = SystemInfo.osName.startsWith("linux") ? 1 : 0;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "jx.axt(" + ')');
        }
    }
}
