/*
 * Script handlers that replace the top int-stack value with a looked-up property, or forward to
 * helpers using the context's selected loader. Others apply a model to a scene entity on an
 * in-bounds tile, test the OS name and bind a texture. Stack handlers read the top slot and write
 * the result back at the same depth. Failures are rewrapped through ErrorWrapper with a handler
 * tag.
 */
package unnamed;

public class ScriptOps5 {

    static final ScriptOps5 defaultInstance = new ScriptOps5();

    static final ScriptOps5 altInstance = new ScriptOps5();

    ScriptOps5() {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "q.<init>(" + ')');
        }
    }


    public static boolean isWindows(int unused) {
        try {
            // The test is a case-sensitive prefix match, so only an OS name beginning with
            // lowercase "win" gives true.
            if (SystemInfo.osName.startsWith("win")) {
                return true;
            } else {
                return false;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "q.r(" + ')');
        }
    }

    static final void applyTransform(ScriptContext2 context, int unused) {
        try {
            // An active context uses its secondary loader, otherwise its primary, and the loader's
            // entry and group are passed on as ids.
            SlotLoader loader = context.active ? context.secondaryLoader : context.primaryLoader;
            PingTask.setTextVarWithIds(loader.entry, loader.group, context, 562441995);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "q.mi(" + ')');
        }
    }

    static final void convertTopValue(ScriptContext2 context, byte unused) {
        try {
            int id = context.intStack[(context.intSp -= 1239022665) * 717927929];
            // The id is replaced in place by the palette entry's value, so the stack depth is
            // unchanged.
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = StateCounter.sharedPalette.lookup(id, -1688461250).getValue(-1513896614);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "q.zz(" + ')');
        }
    }

    static final void invokeWidgetAction(ScriptContext2 context, int unused) {
        try {
            SlotLoader loader = context.active ? context.secondaryLoader : context.primaryLoader;
            ScriptOps4.applyTransform(loader.entry, loader.group, context, (short) 25079);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "q.ea(" + ')');
        }
    }

    static final void loadItemValue(ScriptContext2 context, byte unused) {
        try {
            int id = context.intStack[(context.intSp -= 1239022665) * 717927929];
            // The cache entry is cast to ObjectDefinition, so an entry of any other type fails
            // with a wrapped ClassCastException.
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ((ObjectDefinition) ClientConstants.modelCache.get(id, -927884764)).brightness * 1313202905;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "q.aeg(" + ')');
        }
    }

    static final void applyTileObject(int plane, int layer, int x, int y, ModelData3 model, int unused) {
        try {
            // The outermost ring of tiles is excluded: with a width of 104, x must be 1 to 102.
            // Coordinates outside that range do nothing.
            if (x >= 1 && y >= 1 && x <= client.world.getSizeX((short) 8375) - 2 && y <= client.world.getSizeY(1241575803) - 2) {
                // Without a tile array there is nothing to update, so the call returns early.
                if (client.world.getTiles((byte) 104) == null) {
                    return;
                }

                StateTracker entity = client.world.getLevel(-765386834).getEntityAt(plane, layer, x, y, (short) 10967);
                if (entity != null) {
                    // The first matching type receives the model, and an entity of none of these
                    // types is left untouched.
                    if (entity instanceof AnimableEntity) {
                        ((AnimableEntity) entity).applyTarget(model, (byte) 64);
                    } else if (entity instanceof ObjectView) {
                        ((ObjectView) entity).applyEvent(model, 215659647);
                    } else if (entity instanceof SceneModelObject) {
                        ((SceneModelObject) entity).applyTransformAt(model, -295056229);
                    } else if (entity instanceof SceneActor) {
                        ((SceneActor) entity).handleEvent(model, (short) 380);
                    }
                }

                return;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "q.d(" + ')');
        }
    }

    static final void pushScrollYById(ScriptContext2 context, int unused) {
        try {
            SceneObjectDef def = ItemLoader.lookup(context.intStack[(context.intSp -= 1239022665) * 717927929], (byte) -7);
            // A value derived from the definition's scrollY replaces the id on the stack.
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = def.scrollY * 1665217863;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "q.sq(" + ')');
        }
    }

	// Binds a mode-1 texture on its renderer's active texture unit.
	static void bindTexture(Texture texture) {
		jaggl.OpenGL.glBindTexture(texture.textureTarget, texture.textureId);
	}
}
