package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * An animation sequence decoded from built bytes (frame lengths, loop offset, loop limit) played
 * by the sequence player, tick by tick.
 */
public class EntitiesSequenceTest {

    /** Records the frames the player enters; the game's players play their sound there. */
    static class Recorder extends ActionHandler3 {
        final List<Integer> frames = new ArrayList<Integer>();

        Recorder() {
            super(false);
        }

        void renderTile(ObjectDefinition2 sequence, int frame, int dummy) {
            frames.add(frame);
        }

        void renderTileRow(ObjectDefinition2 sequence, int frame) {
            frames.add(frame);
        }

        void renderTileCol(ObjectDefinition2 sequence, int frame) {
            frames.add(frame);
        }

        void renderTileEdge(ObjectDefinition2 sequence, int frame) {
            frames.add(frame);
        }

        void renderTileCorner(ObjectDefinition2 sequence, int frame) {
            frames.add(frame);
        }
    }

    /** Frames of 2 and 3 ticks, then the given extra opcode bytes and the terminator. */
    private static Recorder play(int... extra) {
        int[] head = {1, 0, 2, 0, 2, 0, 3, 0, 10, 0, 11, 0, 0, 0, 0};
        byte[] data = new byte[head.length + extra.length + 1];
        for (int i = 0; i < head.length; i++) {
            data[i] = (byte) head[i];
        }
        for (int i = 0; i < extra.length; i++) {
            data[head.length + i] = (byte) extra[i];
        }
        ObjectDefinition2 sequence = new ObjectDefinition2(7, null);
        sequence.decode(new PacketBuffer(data), (byte) 0);
        Recorder player = new Recorder();
        player.definition = sequence;
        player.restart(0, 0);
        return player;
    }

    @Test
    public void loopsBackToTheOffsetUntilTheLoopLimit() {
        // loop offset 1 (opcode 2), at most 2 plays (opcode 8)
        Recorder player = play(2, 0, 1, 8, 2);
        player.advance(5, (byte) 11);
        assertFalse(player.isFinished((byte) 0));
        assertEquals(1, player.getFrame((byte) 0));
        player.advance(3, (byte) 11);
        assertTrue(player.isFinished((byte) 0));
        assertEquals("[0, 1, 1]", player.frames.toString());
    }

    @Test
    public void waitsOutTheDelayBeforeTheFirstFrame() {
        Recorder player = play();
        player.restart(3, 0);
        assertTrue(player.isPaused((byte) 0));
        assertFalse(player.advance(2, (byte) 11));
        // the tick left over after the delay counts toward frame 0
        assertTrue(player.advance(2, (byte) 11));
        assertFalse(player.isPaused((byte) 0));
        assertTrue(player.advance(1, (byte) 11));
        assertEquals(1, player.getFrame((byte) 0));
    }
}
