/*
 * Holds a pair of strings read from a buffer and also hosts static helpers: a code lookup for
 * UrlLauncher constants, chat submission that echoes and runs the typed text as a command, a
 * webcam lookup by id, a script op that pushes the webcam flag, and a nearest-element search over
 * WorldMap.elements. The helpers share no state with the instance fields; they read and write
 * static state in ClientFlags, Resources and WorldMap. Runtime failures are rethrown through
 * ErrorWrapper.wrap with a short location tag.
 */
package unnamed;

import com.jagex.twitchtv.TwitchWebcamDevice;

public class ChatInput {
    public String firstName;
    public String secondName;
    public static int instanceCount = 0;
    static RenderConfig dataLoader;

    ChatInput() {
    }

    /**
     * The two strings are read back to back, firstName first, so the buffer must hold them in that
     * order; readFieldsUnchecked reads the same layout without the wrapping.
     */
    void readFields(ByteBuffer2 var1, int var2) {
        try {
            this.firstName = var1.readStringChecked(-862388051);
            this.secondName = var1.readStringChecked(623658999);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hm.t()");
        }
    }

    void readFieldsUnchecked(ByteBuffer2 var1) {
        this.firstName = var1.readStringChecked(1230702656);
        this.secondName = var1.readStringChecked(-1824875091);
    }

    /**
     * Tests ANY, then FIRST, then SECOND against var0 using each constant's code as read here; an
     * unmatched value returns null.
     */
    static UrlLauncher findById(int var0, byte var1) {
        try {
            return var0 == UrlLauncher.ANY.code * -193471441 ? UrlLauncher.ANY : (var0 == -193471441 * UrlLauncher.FIRST.code ? UrlLauncher.FIRST : (var0 == UrlLauncher.SECOND.code * -193471441 ? UrlLauncher.SECOND : null));
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hm.t()");
        }
    }

    /**
     * Whitespace-only input trims to empty and only resets the cursor, with nothing printed or
     * run. Otherwise the text is echoed with a "--> " prefix and executed, then cleared unless
     * var0 is true, in which case it stays for further editing.
     */
    static void submitChat(boolean var0, byte var1) {
        try {
            ClientFlags.inputText = ClientFlags.inputText.trim();
            ClientFlags.selectionStart = 0;
            if (ClientFlags.inputText.length() == 0) {
                ClientFlags.cursorPosition = 0;
            } else {
                ConnectionPool.printToConsole("--> " + ClientFlags.inputText, (byte)-44);
                CommandRunner.execute(ClientFlags.inputText, false, var0, 2008672007);
                if (!var0) {
                    ClientFlags.cursorPosition = 0;
                    ClientFlags.inputText = "";
                } else {
                    // keep the text and move the cursor to its end
                    ClientFlags.cursorPosition = ClientFlags.inputText.length() * 105656261;
                }

            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hm.h()");
        }
    }

    public static TwitchWebcamDevice findWebcamById(int var0, byte var1) {
        try {
            if (null == Resources.webcamDevices) {
                return null;
            } else {
                // Linear scan where the first device whose p value equals var0 wins; null comes
                // back when none match or the list is absent.
                for(int var2 = 0; var2 < Resources.webcamDevices.length; ++var2) {
                    if (Resources.webcamDevices[var2].p * 1730387545 == var0) {
                        return Resources.webcamDevices[var2];
                    }
                }

                return null;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hm.az()");
        }
    }

    static final void pushWebcamState(ScriptContext2 var0, int var1) {
        try {
            // Grows intSp by one slot and writes into the new top, so the value lands above
            // whatever the script had already pushed.
            var0.intStack[(var0.intSp += 1239022665) * 717927929 - 1] = ClientSettings2.settings.webcamSetting.isEnabled((byte) 97) ? 1 : 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hm.auv()");
        }
    }

    public static int findNearestTarget(int var0, int var1, int var2, int var3) {
        try {
            // Returns -2 at once when sizeBase reads below 100; -2 is also the result when no
            // element's sequence equals var0.
            if (ClientFlags.sizeBase * -962898353 < 100) {
                return -2;
            } else {
                int var4 = -2;
                int var5 = Integer.MAX_VALUE;
                int var6 = var1 - WorldMap.baseX;
                int var7 = var2 - WorldMap.baseY;

                for(StreamState var8 = (StreamState) WorldMap.elements.first(1385431366); null != var8; var8 = (StreamState) WorldMap.elements.next(1001567981)) {
                    if (var0 == -123895777 * var8.sequence) {
                        int var9 = var8.cursor * -1196920295;
                        int var10 = 1481938899 * var8.capacity;
                        // packed absolute coordinate: x in the high bits, y in the low 14 bits
                        int var11 = WorldMap.baseX + var9 << 14 | WorldMap.baseY + var10;
                        // Squared distance in base-relative units: a query 3 right and 4 up of an
                        // element gives 9 + 16 = 25. Because var4 starts at -2, the first match is
                        // always taken, and on a tie the earlier element is kept.
                        int var12 = (var6 - var9) * (var6 - var9) + (var7 - var10) * (var7 - var10);
                        if (var4 < 0 || var12 < var5) {
                            var4 = var11;
                            var5 = var12;
                        }
                    }
                }

                return var4;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hm.eo()");
        }
    }

    // GameLoop's settings op's name for ConfigCache.refreshWindow (same (byte) 1 before client.world.refresh; see
    // InputHandler.reset).
    static void reset(byte dummy) { ConfigCache.refreshWindow(dummy); }
}
