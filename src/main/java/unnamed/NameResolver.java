/*
 * Maps a ModeKind2 and an id to a display name, and holds several static script and world-reset
 * routines. The four resolve methods share one dispatch: NONE, WIDE, THIN and HUGE read a string
 * from a ParamTable chosen by the first array element, HALF and LARGE take the name of an
 * ObjectDefinition from the model cache, and any other mode yields null. loadWorldState resets
 * client-wide state and rebuilds Placement.defaultTarget at the centre of the current world.
 */
package unnamed;

public class NameResolver implements NameFormatter {

    @Override
    public String resolveName(ModeKind2 mode, int[] moveSpeedIds, long uid) {
        try {
            String name = null;
            if (ModeKind2.NONE == mode) {
                name = ((ParamTable) SocketAdapter.instance.lookup(moveSpeedIds[0], 786627735)).getString((int) uid,
                        -453886327);
            } else if (mode == ModeKind2.HALF || ModeKind2.LARGE == mode) {
                name = ((ObjectDefinition) ClientConstants.modelCache.lookup((int) uid, 1811046864)).name;
            } else if (mode == ModeKind2.WIDE || ModeKind2.THIN == mode || ModeKind2.HUGE == mode) {
                name = ((ParamTable) SocketAdapter.instance.lookup(moveSpeedIds[0], -945659264)).getString((int) uid,
                        -584278831);
            }
            return name;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "mo.t(" + ')');
        }
    }

    /**
     * Uses the same dispatch as resolveName but has no exception wrapper, so lookup and cast
     * failures reach the caller unchanged.
     */
    public String resolveShortName(ModeKind2 mode, int[] moveSpeedIds, long uid) {
        String name = null;
        if (ModeKind2.NONE == mode) {
            name = ((ParamTable) SocketAdapter.instance.lookup(moveSpeedIds[0], 863949598)).getString((int) uid, 354831181);
        } else if (mode == ModeKind2.HALF || ModeKind2.LARGE == mode) {
            name = ((ObjectDefinition) ClientConstants.modelCache.lookup((int) uid, 1867349754)).name;
        } else if (mode == ModeKind2.WIDE || ModeKind2.THIN == mode || ModeKind2.HUGE == mode) {
            name = ((ParamTable) SocketAdapter.instance.lookup(moveSpeedIds[0], -1027577386)).getString((int) uid, -547673602);
        }
        return name;
    }

    /**
     * Uses the same unwrapped dispatch; a mode outside the three branches returns null.
     */
    public String resolveFullName(ModeKind2 mode, int[] moveSpeedIds, long uid) {
        String name = null;
        if (ModeKind2.NONE == mode) {
            name = ((ParamTable) SocketAdapter.instance.lookup(moveSpeedIds[0], 1702234460)).getString((int) uid, 997398685);
        } else if (mode == ModeKind2.HALF || ModeKind2.LARGE == mode) {
            name = ((ObjectDefinition) ClientConstants.modelCache.lookup((int) uid, -725187854)).name;
        } else if (mode == ModeKind2.WIDE || ModeKind2.THIN == mode || ModeKind2.HUGE == mode) {
            name = ((ParamTable) SocketAdapter.instance.lookup(moveSpeedIds[0], 596733927)).getString((int) uid, -1265252322);
        }
        return name;
    }

    /**
     * Uses the same dispatch again, also unwrapped.
     */
    public String resolveTitle(ModeKind2 mode, int[] moveSpeedIds, long uid) {
        String name = null;
        if (ModeKind2.NONE == mode) {
            name = ((ParamTable) SocketAdapter.instance.lookup(moveSpeedIds[0], 636673737)).getString((int) uid, 1120412039);
        } else if (mode == ModeKind2.HALF || ModeKind2.LARGE == mode) {
            name = ((ObjectDefinition) ClientConstants.modelCache.lookup((int) uid, 1375229156)).name;
        } else if (mode == ModeKind2.WIDE || ModeKind2.THIN == mode || ModeKind2.HUGE == mode) {
            name = ((ParamTable) SocketAdapter.instance.lookup(moveSpeedIds[0], 1434719237)).getString((int) uid, 42849931);
        }
        return name;
    }

    /**
     * Pushes the value of ArrayIterator.getWebcamState onto the int stack. The pointer is raised
     * first and the value goes into the slot just below the new top.
     */
    static void pushDefaultString(ScriptContext2 script, int dummy) {
        try {
            script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = ArrayIterator.getWebcamState(-516745161);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "mo.k(" + ')');
        }
    }

    /**
     * On a world switch, unloads the open root interface, closes every open node and reopens the
     * root taken from ListRemover.sharedHandler; everything after that block runs on every call.
     */
    public static void loadWorldState(boolean isWorldSwitch, int spriotType) {
        try {
            if (isWorldSwitch) {
                if (2088127151 * client.rootInterface != -1) {
                    Script.unload(2088127151 * client.rootInterface, -757283107);
                }

                // Restart from the first node whenever the current one is no longer valid.
                for (FlagDefinition script = (FlagDefinition) client.openNodes.firstNode(-1942855841); script != null; script = (FlagDefinition) client.openNodes.nextNode(409073612)) {
                    // isLinked is checked before each close, so only a node still in the table
                    // reaches closeNode; when a restart finds the table empty, the loop breaks.
                    if (!script.isLinked(-219181626)) {
                        script = (FlagDefinition) client.openNodes.firstNode(-1942855841);
                        if (script == null) {
                            break;
                        }
                    }

                    PhaseConfig.closeNode(script, true, false, -149926927);
                }

                client.rootInterface = -345853007;
                client.openNodes = new NodeTable(8);
                ObserverList.initArrays(-279358390);
                // The root interface is reopened only if the handler's value reads back as
                // something other than -1; otherwise no interface is opened.
                client.rootInterface = -1960678401 * ListRemover.sharedHandler.offsetA;
                if (-1 != 2088127151 * client.rootInterface) {
                    DataStore.refresh(false, 1831733819);
                    MessageSender2.enableClientFlags(542765159);
                    InterfaceOpener.open(2088127151 * client.rootInterface, null, -1253309124);
                }
            }

            NewsFeed.clearPendingState(-1277265472);
            MapScene.sharedBuffer.reset(true, 1442298449);
            Login.queuedReconnect = false;
            ModelLoader.openConnection(798523972);
            client.selectionMask = -1210203257;
            SpriteFactory.applySlot(960030115 * client.fallbackOther, 1561216029);
            // A new Player replaces defaultTarget, the player that isLocalOrListedName in
            // Projectile compares names against.
            Placement.defaultTarget = new Player(null);
            client.pendingEntries.clear();
            // The position is the world centre scaled by 512: a world 104 tiles wide gives x = 512
            // * 104 / 2 = 26624, while pathX[0] gets the plain tile value 52.
            Placement.defaultTarget.setPosition((float) (512 * client.world.getWidth((short) 1168) / 2), 0.0F, (float) (512 * client.world.getLength(-683926516) / 2));
            Placement.defaultTarget.pathX[0] = client.world.getWidth((short) 20239) / 2;
            Placement.defaultTarget.pathY[0] = client.world.getLength(1060001881) / 2;
            Priority.instanceCount = 0;
            ClientSync.lastStatus = 0;
            // When typeCount reads 3, both values come from stored tile coordinates shifted left
            // by 9 (tile 10 gives 5120). For any other count they stay 0 and the camera
            // orientation is updated instead.
            if (3 == -1860881523 * ArrayIterator.typeCount) {
                ClientSync.lastStatus = (NodeIterator2.instanceCounter * -884977069 << 9) * 1636412895;
                Priority.instanceCount = (Palette.targetTileZ * -1695915927 << 9) * 397871753;
            } else {
                ViewMode.updateCameraOrientation(1881122761);
            }

            client.world.getView(-1831330607).update(1491229973);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "mo.fb(" + ')');
        }
    }

    // Pops a key and a flag; adds or removes the entry for that key accordingly.
    static final void updateHolderEntry(ScriptContext2 script, int dummy) {
        try {
            // Lowers the pointer past both arguments at once: the key sits at the new pointer and
            // the flag one slot above it.
            script.intSp -= -1816921966;
            int key = script.intStack[script.intSp * 717927929];
            int enabled = script.intStack[717927929 * script.intSp + 1];
            // Only exactly 1 means enabled; any other value, such as 2, is treated as 0 and
            // removes the entry.
            enabled = enabled == 1 ? 1 : 0;
            // With no entry table nothing changes. An existing key that stays enabled, or a
            // missing key that stays disabled, is also left as is, so repeating a call changes
            // nothing further.
            if (ClientFlags.entryTable != null) {
                LinkedNode node = ClientFlags.entryTable.get(key);
                if (node != null && enabled == 0) {
                    node.unlinkChecked(-1462411402);
                } else if (null == node && enabled != 0) {
                    node = new LinkedNode();
                    ClientFlags.entryTable.insertNode(node, key);
                }

            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "mo.aix(" + ')');
        }
    }
}
