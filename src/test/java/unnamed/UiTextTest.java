package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Text width in the interface fonts: tags take no room, entity tags stand for one character. */
public class UiTextTest {

    /** A font without kerning: 'a' 5, 'b' 6, '<' 7, '.' 2 pixels wide, every other glyph 1. */
    private static GameState font() {
        byte[] data = new byte[2 + 256 + 5];
        data[1] = 0;
        for (int i = 0; i < 256; i++) {
            data[2 + i] = 1;
        }
        data[2 + 'a'] = 5;
        data[2 + 'b'] = 6;
        data[2 + '<'] = 7;
        data[2 + '.'] = 2;
        data[2 + 256] = 12;
        data[2 + 256 + 3] = 10;
        data[2 + 256 + 4] = 3;
        return new GameState(data, null);
    }

    /** Colour tags take no width, entity tags count as their character, an unclosed tag hides the rest of the text. */
    @Test
    public void tagsInTheWidth() {
        GameState font = font();
        assertEquals(11, font.measureWidth("ab", 0));
        assertEquals(11, font.measureWidth("a<col=ff0000>b</col>", 0));
        assertEquals(7 + 5, font.measureWidth("<lt>a", 0));
        assertEquals(5, font.measureWidth("a<bb", 0));
    }

    @Test
    public void textTooWideIsCutWithAnEllipsis() {
        GameState font = font();
        assertEquals("ab", font.truncateWithEllipsis("ab", 11, null, (byte) 0));
        assertEquals("a...", font.truncateWithEllipsis("abab", 12, null, (byte) 0));
    }

    /** A euro entity tag wraps as the one character it stands for. */
    @Test
    public void aEuroTagWrapsAsOneCharacter() {
        GameState font = font();
        String[] lines = new String[4];
        assertEquals(1, font.countLines("a<euro>b", new int[] { 100 }, lines, null, 0));
        assertEquals("a<euro>b", lines[0]);
        assertEquals(2, font.countLines("a<euro>b", new int[] { 6 }, lines, null, 0));
        assertEquals("a<euro>", lines[0]);
    }

    /** With a kerning table, a euro after another character is kerned by its glyph like any other character. */
    @Test
    public void aEuroAfterAnotherCharacterIsMeasuredWithKerning() {
        byte[] data = new byte[2 + 256 * 3 + 4];
        data[1] = 1;
        for (int i = 0; i < 256; i++) {
            data[2 + i] = 1;
        }
        data[2 + 'a'] = 5;
        GameState font = new GameState(data, null);
        // The euro sign is glyph 128.
        int kerned = 5 + 1 + font.getKerning('a', (char) 128, (byte) 0);
        assertEquals(kerned, font.measureWidth("a<euro>", 0));
        assertEquals(kerned, font.measureWidth("a\u20ac", 0));
    }
}
