package unnamed;

// readText, the chat-text read of the packet handler (ScriptOpcodeHandler).
public class ZoneState {

    /**
     * Reads one compressed chat text: its length as a smart, then the Huffman-coded bytes,
     * through the same reader as BufferUtils.readString (texts of up to 32767 characters).
     */
    static String readText(PacketBuffer buffer, byte dummy) {
        try {
            return BufferUtils.readString(buffer);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ZoneState.readText(").append(')').toString());
        }
    }

    // The loader VarBinder's scene draw asks while client.loading is set (SceneLoader.prepare sets it when a
    // SCENE_LOAD packet queues a region load): the region worker the load is queued to (client.jobQueue, which is
    // SceneHelper.keyMap); set where client creates it. Loading ends when it has no request left.
    static RequestWorker loader;
}
