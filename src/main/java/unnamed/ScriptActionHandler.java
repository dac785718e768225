/*
 * Builds an action from a packet holding an entry index. On any of the four callbacks it fetches
 * the Script at that index from the group's entries, removes the entry from the group and disposes
 * the script. The class also holds static helpers: copying bytes from a packet buffer's backing
 * array, changing a widget's selected item from a script value, pushing a record's fields onto
 * both script stacks, and opening a URL through the desktop browser or a platform launcher.
 */
package unnamed;

import java.awt.Desktop;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;

public class ScriptActionHandler implements ComponentAction {

    // Stored encoded; decoded by multiplying with -2115364903.
    final int index;

    final MessageRouter messageRouter;

    static RichText dataCache;

    @Override
    public void onActivate(ComponentGroup group, int dummy) {
        try {
            // The script is fetched before removeEntry, so it is still held for dispose; if the
            // slot is empty, script is null and dispose throws NullPointerException, which is then
            // wrapped.
            Script script = (Script) group.getEntries(-1596832904).get(index * -2115364903);
            group.removeEntry(-2115364903 * index, (byte) 16);
            script.dispose(1613086665);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fj.t(" + ')');
        }
    }

    @Override
    public void onRelease(ComponentGroup group) {
        // Same fetch, remove and dispose order as onActivate, without the error wrapping.
        Script script = (Script) group.getEntries(203848592).get(index * -2115364903);
        group.removeEntry(-2115364903 * index, (byte) 51);
        script.dispose(1520151792);
    }

    ScriptActionHandler(MessageRouter messageRouter, PacketBuffer buffer) {
        try {
            this.messageRouter = messageRouter;
            // The short read is stored multiplied by 1404237929 and read back through the
            // -2115364903 multiplier noted on the field.
            index = buffer.readUnsignedShort(-2028229534) * 1404237929;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fj.<init>(" + ')');
        }
    }

    @Override
    public void onPress(ComponentGroup group) {
        // Same fetch, remove and dispose order as onActivate.
        Script script = (Script) group.getEntries(-1948639855).get(index * -2115364903);
        group.removeEntry(-2115364903 * index, (byte) 121);
        script.dispose(319460695);
    }

    @Override
    public void onHover(ComponentGroup group) {
        // Same fetch, remove and dispose order as onActivate.
        Script script = (Script) group.getEntries(-9190048).get(index * -2115364903);
        group.removeEntry(-2115364903 * index, (byte) 29);
        script.dispose(466980667);
    }

    // Reads bytes from the buffer's backing array, starting at its current position.
    public static byte[] readBytes(PacketBuffer buffer, int length, int dummy) throws IOException {
        try {
            ByteArrayInputStream stream = new ByteArrayInputStream(buffer.buffer);
            // The position is stored encoded and multiplied by -185904669 to get the offset
            // skipped; the buffer's own position is not advanced by this read.
            stream.skip(-185904669 * buffer.position);
            return FileLoader.readStream(stream, length, -1010274478);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fj.t(" + ')');
        }
    }

    /**
     * Pops an item id, and only when it differs from the widget's current ambientGroupA does it do
     * three things: load the id into the widget's FlatTileRenderer (dropping the renderer for -1),
     * store the id and invalidate the widget. A top-level widget is then refreshed unless
     * ref.strongReference is set, even when the id did not change.
     */
    static final void setSelectedItem(SceneObjectDef widget, ScriptContext ref, ScriptContext2 context, int dummy) {
        try {
            int itemId = context.intStack[(context.intSp -= 1239022665) * 717927929];
            // The current id is decoded with 1986515517 here, and the new id is stored with
            // -105130731 below.
            if (1986515517 * widget.ambientGroupA != itemId) {
                if (-1 != itemId) {
                    if (widget.renderer == null) {
                        // The renderer is created only when absent and is reused for later ids.
                        widget.renderer = new FlatTileRenderer();
                    }
                    widget.renderer.load(itemId, (byte) 12);
                } else {
                    widget.renderer = null;
                }
                widget.ambientGroupA = -105130731 * itemId;
                TextLookup.invalidateWidget(widget, 1435904523);
            }
            // A parentId that decodes to -1 marks a top-level widget; this check runs whether or
            // not the id changed above.
            if (-1 == widget.parentId * 1835803215 && !ref.strongReference) {
                ClientTables.refreshWidget(widget.uid * 306930455, (short) 8960);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fj.dl(" + ')');
        }
    }

    // Pushes all fields of the looked-up record, or placeholder values when there is none.
    static final void pushRecordFields(ScriptContext2 context, int dummy) {
        try {
            // The record id is popped before the lookup. Both branches then push four ints and six
            // objects in the same interleaved order, so the script reads one fixed layout whether
            // or not the record exists.
            context.intSp -= 1239022665;
            ItemInfo info = StatisticsHelper.getItemInfo(context.intStack[context.intSp * 717927929], (byte) 21);
            if (info != null) {
                context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = info.slotIndex * 1602291171;
                // startTime is a long decoded with a long multiplier and formatted for the current
                // language's id.
                context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = ClockOverlay.formatTime(info.startTime * -8558041956214900427L,
                        Language.current.id * 1736046843, (byte) 90);
                context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = info.count * 1169609435;
                // Null string fields are pushed as empty strings, never as null.
                context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = info.title != null ? info.title : "";
                context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = info.author != null ? info.author : "";
                context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = null != info.description ? info.description : "";
                context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = null != info.category ? info.category : "";
                context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = info.groupId * -738015713;
                context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = info.tag != null ? info.tag : "";
                // A record without a target pushes -1 instead of an id.
                context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = info.target != null ? info.target.getId() : -1;
            } else {
                // The placeholders match the found layout: slot -1, empty strings, count 0, group
                // 0 and target -1.
                context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = -1;
                context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = "";
                context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 0;
                context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = "";
                context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = "";
                context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = "";
                context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = "";
                context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 0;
                context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = "";
                context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = -1;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fj.afn(" + ')');
        }
    }

    /**
     * When useNativeBrowser is false, the URL goes straight to NetTask.launchUrl with argument 3.
     * Otherwise, the desktop BROWSE action is tried first unless forceFallback is set, and any
     * exception from it falls through to the platform launchers. Example: with forceFallback set
     * on an OS name starting "win", the Windows branch is skipped and the URL ends up at launchUrl
     * with argument 2.
     */
    public static void openUrl(String url, boolean useNativeBrowser, String targetName, boolean forceFallback, int dummy) {
        try {
            if (useNativeBrowser) {
                if (!forceFallback && Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                    try {
                        Desktop.getDesktop().browse(new URI(url));
                        // Returning here means a successful browse never reaches the platform
                        // launchers.
                        return;
                    } catch (Exception ex) {
                    }
                }
                // The prefix checks on SystemInfo.osName are case-sensitive; a "mac" prefix uses
                // UrlLauncher with targetName and returns before the generic launcher.
                if (SystemInfo.osName.startsWith("win") && !forceFallback) {
                    NetTask.launchUrl(url, 0, 43356819);
                } else {
                    if (SystemInfo.osName.startsWith("mac")) {
                        UrlLauncher.openUrl(url, 1, targetName, 710654937);
                        return;
                    }
                    NetTask.launchUrl(url, 2, 43356819);
                }
            } else {
                NetTask.launchUrl(url, 3, 43356819);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "fj.p(" + ')');
        }
    }

    // The active-component wrapper of this op (PlayerSync.pushFieldValue, frame.entry/frame.group)
    // calls it under this name; the popped-id wrapper (RangeDecoder) calls setSelectedItem.
    static final void dispatch(SceneObjectDef widget, ScriptContext ref, ScriptContext2 context, int dummy) {
        setSelectedItem(widget, ref, context, dummy);
    }
}
