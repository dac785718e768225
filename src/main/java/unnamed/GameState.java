/*
 * Loads a font's metrics record (per-glyph advances, an optional pairwise kerning table, line
 * spacing, ascent and descent) and uses it to measure, wrap, truncate and hit-test text that may
 * contain angle-bracket tags. Most measuring goes through measureTaggedWidth, which turns entity
 * tags into single glyphs and adds the width of img= and sprite= tags. Wrapping goes through
 * wrapText, which writes lines into the caller's array, usually the static lines buffer that every
 * instance shares. The caret, end-point, height and widest-line helpers wrap into that buffer
 * first and then read it back, so each call overwrites what the previous one left.
 * applyClientSettings is separate: it takes three script-stack ints, stores them in client state
 * and sends them as a three-byte request.
 */
package unnamed;

import java.awt.Point;

public class GameState {
	/**
	 * Advances for the 256 glyph codes, held as signed bytes, so every read masks with 0xff to get
	 * 0-255.
	 */
	byte[] glyphWidths;
	/**
	 * Set by the constructor. Every read in this class multiplies it by -167621951, so any new
	 * read or write must keep that pairing.
	 */
	public int lineSpacing;
	/**
	 * Signed-byte adjustment for each (previous glyph, next glyph) pair. It is null when the font
	 * record has no kerning block, and every reader here checks for null before indexing.
	 */
	byte[][] kerning;
	/**
	 * Every read in this class applies the multiplier -55898191. The result is used as the
	 * baseline offset of the first line.
	 */
	public int ascent;
	/**
	 * Every read in this class applies the multiplier -46594681. Only the height methods add it.
	 */
	public int descent;
	/**
	 * Shared by all instances. The wrap-based helpers write lines here and read them back at once,
	 * so the contents always belong to the most recent call. Its length of 100 caps the line
	 * count: wrapText returns 0 as soon as the 100th line is written.
	 */
	static String[] lines = new String[100];
	// The store op 1006 (SlotTable.pushFieldValue) reads an entry's value at an index from; the same
	// cache type as ScreenMode.renderer (same id + index shape as ops 140/211/800). Set in CREATE_DEFINITIONS (SearchWidget).
	static ScreenRenderer structs;
	/**
	 * Supplies the width of sprite= tags through computeIndex. When it is null, sprite tags
	 * measure as zero width.
	 */
	public final ModelLoader3 sprites;
	static int instanceCount;

	/**
	 * Delegates to RenderNode2.loadArchive. loadFontSimple, loadFontPlain and loadFontDefault make
	 * the identical call.
	 */
	public static GameState loadFont(FileStore store, int id, int subId) {
		return RenderNode2.loadArchive(store, id, subId, null, (short) 16383);
	}

	/**
	 * Wraps text to the single width max into the shared lines buffer and returns the requested
	 * line. It returns null when line is negative or past the last line, including when wrapping
	 * yields 0 lines.
	 */
	public String getLine(String text, int max, Sprite[] ratios, int line) {
		int count = countLines(text, new int[] { max }, lines, ratios, -1711164004);
		if (line >= 0 && line < count)
			return lines[line];
		return null;
	}

	/**
	 * Returns the unsigned advance of a glyph code. A code outside 0-255 raises an index
	 * exception, which is rethrown through ErrorWrapper.wrap with a fixed tag; every try/catch in
	 * this class follows that pattern.
	 */
	public int readByte(int glyph, byte dummy) {
		try {
			return glyphWidths[glyph] & 0xff;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "aaa.b(" + ')');
		}
	}

	/**
	 * Measures with no icon list, so img= tags add nothing while sprite= tags still use sprites.
	 */
	public int measureWidth(String text, int dummy) {
		try {
			return measureTaggedWidth(text, null, (byte) 122);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "aaa.q(" + ')');
		}
	}

	/**
	 * Parses the record in this order: a format byte that must be 0, a kerning flag, 256 advance
	 * bytes, then the kerning profiles if the flag is 1. After that come a line-spacing byte (only
	 * when there is no kerning block), two discarded bytes, ascent and descent. A short buffer or
	 * a bad format byte surfaces as a wrapped RuntimeException, so no partly built font is
	 * returned.
	 */
	GameState(byte[] data, ModelLoader3 sprites) {
		try {
			this.sprites = sprites;
			PacketBuffer in = new PacketBuffer(data);
			// Only format 0 is accepted; any other value aborts construction.
			if (in.readUnsignedByte((byte) 33) != 0)
				throw new RuntimeException("");
			// A value of 1 means a kerning block follows. Any other value means a plain
			// line-spacing byte follows instead.
			boolean flag = in.readUnsignedByte((byte) 27) == 1;
			glyphWidths = new byte[256];
			in.readBytes(glyphWidths, 0, 256, -1456124512);
			if (flag) {
				// counts[i] is the length of both profiles of glyph i. extras[i] is a second
				// per-glyph byte: it is passed to the kerning calculation, and for the space glyph
				// it is also added into line spacing.
				int[] counts = new int[256];
				int[] extras = new int[256];
				for (int i = 0; i < 256; i++)
					counts[i] = in.readUnsignedByte((byte) 105);
				for (int i = 0; i < 256; i++)
					extras[i] = in.readUnsignedByte((byte) 34);
				// Both profiles are stored as running deltas
				byte[][] left = new byte[256][];
				for (int i = 0; i < 256; i++) {
					left[i] = new byte[counts[i]];
					// acc is a byte, so the running sum wraps modulo 256. Deltas 3, -1, 2 give the
					// entries 3, 2, 4.
					byte acc = 0;
					for (int j = 0; j < left[i].length; j++) {
						acc += in.readByte(-962148297);
						left[i][j] = acc;
					}
				}
				byte[][] right = new byte[256][];
				for (int i = 0; i < 256; i++) {
					// The right profile takes the same per-glyph length as the left one, from
					// counts.
					right[i] = new byte[counts[i]];
					byte acc = 0;
					for (int j = 0; j < right[i].length; j++) {
						acc += in.readByte(-1497119240);
						right[i][j] = acc;
					}
				}
				// Spaces are never kerned
				kerning = new byte[256][256];
				for (int i = 0; i < 256; i++) {
					// 160 is the code that the nbsp tag measures with in wrapText, so it is
					// handled like 32. Rows and columns for both codes stay 0.
					if (32 != i && 160 != i) {
						for (int j = 0; j < 256; j++) {
							if (32 != j && j != 160)
								kerning[i][j] = (byte) OpcodeType.minCostPath(left, right, extras, glyphWidths, counts, i, j, (byte) 0);
						}
					}
				}
				// With kerning, line spacing is the space glyph's profile length plus its extra
				// byte. For example, counts[32]=10 and extras[32]=2 give 12.
				lineSpacing = (counts[32] + extras[32]) * 1434797377;
			} else
				lineSpacing = in.readUnsignedByte((byte) 105) * 1434797377;
			// These two bytes are read only to move the buffer on to ascent and descent. Removing
			// either read would shift both values.
			in.readUnsignedByte((byte) 52);
			in.readUnsignedByte((byte) 74);
			ascent = in.readUnsignedByte((byte) 77) * -427566767;
			descent = in.readUnsignedByte((byte) 122) * -1070223305;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "aaa.<init>(" + ')');
		}
	}

	/**
	 * Returns text unchanged if it fits in max. Otherwise it returns the longest prefix, ending
	 * after a whole glyph or tag, that still leaves room for "...", followed by "...". For
	 * example, with max 50 and "..." measuring 9, glyphs are kept while the running width plus the
	 * kerning before '.' stays at or below 41.
	 */
	public String truncateWithEllipsis(String text, int max, Sprite[] ratios, byte dummy) {
		try {
			if (measureTaggedWidth(text, ratios, (byte) 119) <= max)
				return text;
			int avail = max - measureTaggedWidth("...", null, (byte) 86);
			int ltPos = -1;
			int prev = -1;
			int width = 0;
			int size = text.length();
			String truncated = "";
			for (int i = 0; i < size; i++) {
				char ch = text.charAt(i);
				// A '<' opens a possible tag. Characters up to the matching '>' add no width on
				// their own.
				if (ch == '<')
					ltPos = i;
				else {
					// A '>' that closes an open tag turns entity names into their character, so
					// they are measured below as one glyph. The kept prefix then ends after the
					// whole tag.
					if (ch == '>' && -1 != ltPos) {
						String name = text.substring(ltPos + 1, i);
						ltPos = -1;
						if (name.equals("lt"))
							ch = '<';
						else if (name.equals("gt"))
							ch = '>';
						else if (name.equals("nbsp"))
							ch = '\u00a0';
						else if (name.equals("shy"))
							ch = '\u00ad';
						else if (name.equals("times"))
							ch = '\u00d7';
						else if (name.equals("euro"))
							ch = '\u20ac';
						else if (name.equals("copy"))
							ch = '\u00a9';
						else if (name.equals("reg"))
							ch = '\u00ae';
						else {
							if (name.startsWith("img=") && ratios != null) {
								try {
									// A bad number or an out-of-range icon index throws here and
									// is swallowed, so the tag adds nothing and the prefix is not
									// extended.
									width += ratios[BaseChannel.parseInt(name.substring(4), 717927929)].getWidth();
									prev = -1;
									// On overflow, the prefix kept before this icon gets the
									// ellipsis.
									if (width <= avail)
										truncated = text.substring(0, 1 + i);
									else
										return truncated + "...";
								} catch (Exception exception) {
								}
								continue;
							}
							if (name.startsWith("sprite=") && sprites != null) {
								try {
									int id = -1;
									// colonPos is the comma position. For sprite=12,3 only 12 is
									// parsed as the id.
									int colonPos = name.indexOf(',');
									if (colonPos == -1)
										id = BaseChannel.parseInt(name.substring(7), 717927929);
									else
										id = BaseChannel.parseInt(name.substring(7, colonPos), 717927929);
									width += sprites.computeIndex(id, 665950456);
									prev = -1;
									if (width <= avail)
										truncated = text.substring(0, i + 1);
									else
										return truncated + "...";
								} catch (Exception exception) {
								}
								continue;
							}
							// Unknown tags add no width and do not extend the kept prefix.
							continue;
						}
					}
					// Also reached for a stray '>' with no open tag, which is measured as a normal
					// glyph.
					if (-1 == ltPos) {
						width += glyphWidths[CharHasher.encodeChar(ch, -313631962) & 0xff] & 0xff;
						if (kerning != null && -1 != prev)
							width += kerning[prev][ch];
						prev = ch;
						// The candidate total adds the kerning from this glyph to '.' (code 46),
						// because the ellipsis would follow it directly.
						int totalWidth = width;
						if (null != kerning)
							totalWidth += kerning[ch][46];
						if (totalWidth > avail)
							return truncated + "...";
						// The prefix only advances after the check passes, so the returned text
						// never includes the glyph that overflowed.
						truncated = text.substring(0, i + 1);
					}
				}
			}
			return text;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "aaa.l(" + ')');
		}
	}

	/**
	 * Wraps with wrap=true, so a line broken at a space leaves that space out of every line. It
	 * fills lines and returns the count.
	 */
	public int countLines(String text, int[] max, String[] lines, Sprite[] ratios, int dummy) {
		try {
			return wrapText(text, max, lines, ratios, true, -1714041841);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "aaa.m(" + ')');
		}
	}

	/**
	 * Splits text into lines no wider than max, writes them into lines and returns how many were
	 * written. Each glyph costs its advance plus the kerning from the previous glyph. Entity tags
	 * count as their glyph, img= and sprite= tags as their image width, and other tags as nothing.
	 * A line ends at <br>, which stays at the end of that line. It also ends when an item pushes
	 * it past its limit: at the last space or hyphen, or else just before that item. With max
	 * null, only <br> splits lines.
	 */
	int wrapText(String text, int[] max, String[] lines, Sprite[] ratios, boolean wrap, int dummy) {
		try {
			// Null text yields no lines and leaves the buffer untouched.
			if (null == text)
				return 0;
			int lineWidth = 0;
			int start = 0;
			// lastBreak is the index of the latest space or hyphen on the current line, or -1.
			// breakWidth is the line width up to and including it. lastFlags is 1 when that break
			// character is a space to drop from the emitted line.
			int lastBreak = -1;
			// lastStart is where the current glyph or tag began. It is the cut point when there is
			// no space or hyphen to break at.
			int lastStart = 0;
			int breakWidth = 0;
			int lastFlags = 0;
			int ltPos = -1;
			int lineCount = 0;
			int size = text.length();
			int prev = -1;
			for (int i = 0; i < size; i++) {
				char ch = text.charAt(i);
				int glyph = CharHasher.encodeChar(ch, 740458395) & 0xff;
				int width = 0;
				// 60 is the encoded '<'. All comparisons here use the encoded code, not the raw
				// char.
				if (60 == glyph)
					ltPos = i;
				else {
					if (ltPos != -1) {
						// Characters inside a tag are skipped until the encoded '>' (62) closes
						// it.
						if (glyph != 62)
							continue;
						lastStart = ltPos;
						String name = text.substring(ltPos + 1, i);
						ltPos = -1;
						// <br> closes the line with the tag included, so the lines joined together
						// reproduce the text up to this point.
						if (name.equals("br")) {
							lines[lineCount] = text.substring(start, 1 + i);
							lineCount++;
							// Once the lines array is full, for example at the 100th line of the
							// shared buffer, the whole result is discarded and 0 is returned.
							if (lineCount >= lines.length)
								return 0;
							start = i + 1;
							lineWidth = 0;
							lastBreak = -1;
							prev = -1;
							continue;
						}
						if (name.equals("lt")) {
							width += readByte(60, (byte) -3);
							if (null != kerning && -1 != prev)
								width += kerning[prev][60];
							prev = 60;
						} else if (name.equals("gt")) {
							width += readByte(62, (byte) -91);
							if (null != kerning && prev != -1)
								width += kerning[prev][62];
							prev = 62;
						} else if (name.equals("nbsp")) {
							width += readByte(160, (byte) -79);
							if (kerning != null && -1 != prev)
								width += kerning[prev][160];
							prev = 160;
						} else if (name.equals("shy")) {
							width += readByte(173, (byte) -30);
							if (null != kerning && prev != -1)
								width += kerning[prev][173];
							prev = 173;
						} else if (name.equals("times")) {
							width += readByte(215, (byte) -25);
							if (kerning != null && prev != -1)
								width += kerning[prev][215];
							prev = 215;
						} else if (name.equals("euro")) {
							int euro = CharHasher.encodeChar('\u20ac', 740458395) & 0xff;
							width += readByte(euro, (byte) -16);
							if (null != kerning && prev != -1)
								width += kerning[prev][euro];
							prev = euro;
						} else if (name.equals("copy")) {
							width += readByte(169, (byte) -111);
							if (null != kerning && prev != -1)
								width += kerning[prev][169];
							prev = 169;
						} else if (name.equals("reg")) {
							width += readByte(174, (byte) -53);
							if (null != kerning && -1 != prev)
								width += kerning[prev][174];
							prev = 174;
						} else if (name.startsWith("img=") && ratios != null) {
							try {
								// A malformed number or out-of-range icon index is swallowed, and
								// the tag adds zero width.
								width += ratios[BaseChannel.parseInt(name.substring(4), 717927929)].getWidth();
								prev = -1;
							} catch (Exception exception) {
							}
						} else if (name.startsWith("sprite=") && sprites != null) {
							try {
								int id = -1;
								int colonPos = name.indexOf(',');
								if (-1 == colonPos)
									id = BaseChannel.parseInt(name.substring(7), 717927929);
								else
									id = BaseChannel.parseInt(name.substring(7, colonPos), 717927929);
								width += sprites.computeIndex(id, 1946113004);
								prev = -1;
							} catch (Exception exception) {
								// A failed sprite lookup skips the break checks for this tag
								// entirely.
								continue;
							}
						}
						// Setting glyph to -1 keeps a tag from ever counting as a space or hyphen
						// break.
						glyph = -1;
					} else {
						lastStart = i;
						width += readByte(glyph, (byte) -91);
						if (null != kerning && -1 != prev)
							width += kerning[prev][glyph];
						prev = glyph;
					}
					// Zero-width items never change the line width or trigger a break, so unknown
					// tags alone cannot push a line over.
					if (width > 0) {
						lineWidth += width;
						if (null != max) {
							// A space or hyphen is a possible break point
							if (32 == glyph) {
								lastBreak = i;
								breakWidth = lineWidth;
								// With wrap true, the space is dropped from the emitted line and
								// from the next one as well. The caret helpers pass false so that
								// line lengths still add up to text offsets.
								lastFlags = wrap ? 1 : 0;
							}
							// max holds per-line limits, and lines past its end reuse the last
							// entry. For example, {100, 80} allows 100 on the first line and 80 on
							// every later one.
							int available = max[lineCount < max.length ? lineCount : max.length - 1];
							if (lineWidth > available) {
								// The line breaks after the last space or hyphen, and the width
								// after it carries over. A line width of 95 with a break recorded
								// at 60 leaves 35 on the new line.
								if (lastBreak >= 0) {
									lines[lineCount] = text.substring(start, lastBreak + 1 - lastFlags);
									lineCount++;
									if (lineCount >= lines.length)
										return 0;
									start = lastBreak + 1;
									lastBreak = -1;
									lineWidth -= breakWidth;
									prev = -1;
								} else {
									// With no break point, the line is cut before the current
									// glyph or tag, and the new line starts with just its width.
									// An item wider than the limit at the very start of a line
									// produces an empty line before it.
									lines[lineCount] = text.substring(start, lastStart);
									lineCount++;
									if (lineCount >= lines.length)
										return 0;
									start = lastStart;
									lastBreak = -1;
									lineWidth = width;
									prev = -1;
								}
							}
							// The hyphen is recorded only after the overflow check. It can
							// therefore break later text but not the line it just overflowed, and
							// it stays on its line (lastFlags 0).
							if (glyph == 45) {
								lastBreak = i;
								breakWidth = lineWidth;
								lastFlags = 0;
							}
						}
					}
				}
			}
			// Whatever follows the last break becomes the final line. Text that ends exactly at a
			// break adds no empty line.
			if (text.length() > start) {
				lines[lineCount] = text.substring(start, text.length());
				lineCount++;
			}
			return lineCount;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "aaa.h(" + ')');
		}
	}

	/**
	 * Wraps at max into the shared buffer, re-measures each line with measureTaggedWidth and
	 * returns the largest width. It returns 0 when there are no lines.
	 */
	public int maxLineWidth(String text, int max, Sprite[] ratios, short dummy) {
		try {
			int count = countLines(text, new int[] { max }, lines, ratios, -1711164004);
			int widest = 0;
			for (int line = 0; line < count; line++) {
				int width = measureTaggedWidth(lines[line], ratios, (byte) 72);
				if (width > widest)
					widest = width;
			}
			return widest;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "aaa.a(" + ')');
		}
	}

	/**
	 * Returns the line count at a single width and leaves the lines in the shared buffer.
	 */
	public int lineCountForWidth(String text, int max, Sprite[] ratios, byte dummy) {
		try {
			return countLines(text, new int[] { max }, lines, ratios, -1711164004);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "aaa.c(" + ')');
		}
	}

	/**
	 * Same result as getLine: the wrapped line at that index, or null when it is out of range.
	 */
	public String getLineAt(String text, int max, Sprite[] ratios, int line, byte dummy) {
		try {
			int count = countLines(text, new int[] { max }, lines, ratios, -1711164004);
			if (line >= 0 && line < count)
				return lines[line];
			return null;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "aaa.s(" + ')');
		}
	}

	/**
	 * Maps a point to a character offset in text. It picks the wrapped line from offsetY, finds
	 * the nearest character boundary on that line to offsetX, then adds the lengths of the lines
	 * above. Wrapping uses wrap=false so that each line keeps its break space and the line lengths
	 * add up to text offsets.
	 */
	public int caretOffset(String text, int max, int lineSpacing, int offsetX, int offsetY, Sprite[] ratios) {
		// A lineSpacing of 0 means the font's own spacing is used.
		if (lineSpacing == 0)
			lineSpacing = this.lineSpacing * -167621951;
		int height = wrapText(text, new int[] { max }, lines, ratios, false, 1500354148);
		if (0 == height)
			return 0;
		if (offsetY < 0)
			offsetY = 0;
		// The line index is offsetY / lineSpacing, clamped to the last line, so points below the
		// text land on its last line.
		int index = offsetY / lineSpacing;
		if (index >= height)
			index = height - 1;
		String line = lines[index];
		int offset = 0;
		int prev = 0;
		int width = 0;
		// Grows the prefix one character at a time until its width reaches offsetX, while prev
		// keeps the width from one step earlier. For example, advances a=5 and b=6 with offsetX 7
		// stop at offset 2, with prev 5 and width 11.
		for (; width < offsetX && offset < line.length(); offset++, width = measureTaggedWidth(line.substring(0, offset), ratios, (byte) 71))
			prev = width;
		// At the end of a line closed by <br>, the offset steps back over the 4 tag characters so
		// the caret lands before the tag.
		if (offset == line.length() && line.endsWith("<br>"))
			offset -= 4;
		// Picks the nearer boundary. In the example, 7-5=2 beats 11-7=4, so the offset becomes 1,
		// between a and b.
		if (offsetX - prev < width - offsetX)
			offset--;
		// Adds the lengths of the earlier lines to turn the line-relative offset into a text
		// offset.
		for (int i = 0; i < index; i++)
			offset += lines[i].length();
		return offset;
	}

	/**
	 * Same steps and result as caretOffset.
	 */
	public int caretOffsetAt(String text, int max, int lineSpacing, int offsetX, int offsetY, Sprite[] ratios) {
		if (lineSpacing == 0)
			lineSpacing = this.lineSpacing * -167621951;
		int height = wrapText(text, new int[] { max }, lines, ratios, false, -1981202059);
		if (0 == height)
			return 0;
		if (offsetY < 0)
			offsetY = 0;
		int index = offsetY / lineSpacing;
		if (index >= height)
			index = height - 1;
		String line = lines[index];
		int offset = 0;
		int prev = 0;
		int width = 0;
		for (; width < offsetX && offset < line.length(); offset++, width = measureTaggedWidth(line.substring(0, offset), ratios, (byte) 110))
			prev = width;
		if (offset == line.length() && line.endsWith("<br>"))
			offset -= 4;
		if (offsetX - prev < width - offsetX)
			offset--;
		for (int i = 0; i < index; i++)
			offset += lines[i].length();
		return offset;
	}

	/**
	 * Height of the wrapped block is (lines - 1) * spacing + ascent + descent. For example, 3
	 * lines at spacing 12 with ascent 10 and descent 3 give 24 + 13 = 37. Null text counts 0
	 * lines, giving ascent + descent - spacing.
	 */
	public int getTextHeight(String text, int max, int lineSpacing, Sprite[] ratios) {
		if (0 == lineSpacing)
			lineSpacing = this.lineSpacing * -167621951;
		return (countLines(text, new int[] { max }, lines, ratios, -1711164004) - 1) * lineSpacing + -55898191 * ascent + descent * -46594681;
	}

	/**
	 * Applies the same line-breaking rules as wrapText, without the exception wrapper.
	 */
	int wrapTextInto(String text, int[] max, String[] lines, Sprite[] ratios, boolean wrap) {
		if (null == text)
			return 0;
		int lineWidth = 0;
		int start = 0;
		int lastBreak = -1;
		int lastStart = 0;
		int breakWidth = 0;
		int lastFlags = 0;
		int ltPos = -1;
		int lineCount = 0;
		int prev = -1;
		int size = text.length();
		for (int i = 0; i < size; i++) {
			char ch = text.charAt(i);
			int glyph = CharHasher.encodeChar(ch, -812579141) & 0xff;
			int width = 0;
			if (60 == glyph)
				ltPos = i;
			else {
				if (ltPos != -1) {
					if (glyph != 62)
						continue;
					lastStart = ltPos;
					String name = text.substring(ltPos + 1, i);
					ltPos = -1;
					if (name.equals("br")) {
						lines[lineCount] = text.substring(start, 1 + i);
						lineCount++;
						if (lineCount >= lines.length)
							return 0;
						start = i + 1;
						lineWidth = 0;
						lastBreak = -1;
						prev = -1;
						continue;
					}
					if (name.equals("lt")) {
						width += readByte(60, (byte) -4);
						if (null != kerning && -1 != prev)
							width += kerning[prev][60];
						prev = 60;
					} else if (name.equals("gt")) {
						width += readByte(62, (byte) -25);
						if (null != kerning && prev != -1)
							width += kerning[prev][62];
						prev = 62;
					} else if (name.equals("nbsp")) {
						width += readByte(160, (byte) -28);
						if (kerning != null && -1 != prev)
							width += kerning[prev][160];
						prev = 160;
					} else if (name.equals("shy")) {
						width += readByte(173, (byte) -96);
						if (null != kerning && prev != -1)
							width += kerning[prev][173];
						prev = 173;
					} else if (name.equals("times")) {
						width += readByte(215, (byte) -126);
						if (kerning != null && prev != -1)
							width += kerning[prev][215];
						prev = 215;
					} else if (name.equals("euro")) {
						width += readByte(8364, (byte) -74);
						if (null != kerning && prev != -1)
							width += kerning[prev][8364];
						prev = 8364;
					} else if (name.equals("copy")) {
						width += readByte(169, (byte) -18);
						if (null != kerning && prev != -1)
							width += kerning[prev][169];
						prev = 169;
					} else if (name.equals("reg")) {
						width += readByte(174, (byte) -94);
						if (null != kerning && -1 != prev)
							width += kerning[prev][174];
						prev = 174;
					} else if (name.startsWith("img=") && ratios != null) {
						try {
							width += ratios[BaseChannel.parseInt(name.substring(4), 717927929)].getWidth();
							prev = -1;
						} catch (Exception exception) {
						}
					} else if (name.startsWith("sprite=") && sprites != null) {
						try {
							int id = -1;
							int colonPos = name.indexOf(',');
							if (-1 == colonPos)
								id = BaseChannel.parseInt(name.substring(7), 717927929);
							else
								id = BaseChannel.parseInt(name.substring(7, colonPos), 717927929);
							width += sprites.computeIndex(id, 937636642);
							prev = -1;
							continue;
						} catch (Exception exception) {
							continue;
						}
					}
					glyph = -1;
				} else {
					lastStart = i;
					width += readByte(glyph, (byte) -127);
					if (null != kerning && -1 != prev)
						width += kerning[prev][glyph];
					prev = glyph;
				}
				if (width > 0) {
					lineWidth += width;
					if (null != max) {
						if (32 == glyph) {
							lastBreak = i;
							breakWidth = lineWidth;
							lastFlags = wrap ? 1 : 0;
						}
						int available = max[lineCount < max.length ? lineCount : max.length - 1];
						if (lineWidth > available) {
							if (lastBreak >= 0) {
								lines[lineCount] = text.substring(start, lastBreak + 1 - lastFlags);
								lineCount++;
								if (lineCount >= lines.length)
									return 0;
								start = lastBreak + 1;
								lastBreak = -1;
								lineWidth -= breakWidth;
								prev = -1;
							} else {
								lines[lineCount] = text.substring(start, lastStart);
								lineCount++;
								if (lineCount >= lines.length)
									return 0;
								start = lastStart;
								lastBreak = -1;
								lineWidth = width;
								prev = -1;
							}
						}
						if (glyph == 45) {
							lastBreak = i;
							breakWidth = lineWidth;
							lastFlags = 0;
						}
					}
				}
			}
		}
		if (text.length() > start) {
			lines[lineCount] = text.substring(start, text.length());
			lineCount++;
		}
		return lineCount;
	}

	/**
	 * Reads the raw record for archive from the store. Null data gives a null font; otherwise the
	 * constructor parses the bytes with the given sprite source.
	 */
	public static GameState loadFontFromArchive(FileStore store, int archive, ModelLoader3 sprites) {
		byte[] data = store.lookupFileData(archive, -1579555762);
		if (data == null)
			return null;
		return new GameState(data, sprites);
	}

	/**
	 * Returns the kerning between two glyph codes, or 0 for a font without a kerning table. Both
	 * indices must be within 0-255.
	 */
	public int getKerning(int a, char b, byte dummy) {
		try {
			if (kerning != null)
				return kerning[a][b];
			return 0;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "aaa.g(" + ')');
		}
	}

	/**
	 * Same result as truncateWithEllipsis, without the exception wrapper.
	 */
	public String truncateText(String text, int max, Sprite[] ratios) {
		if (measureTaggedWidth(text, ratios, (byte) 118) <= max)
			return text;
		int avail = max - measureTaggedWidth("...", null, (byte) 111);
		int ltPos = -1;
		int prev = -1;
		int width = 0;
		int size = text.length();
		String truncated = "";
		for (int i = 0; i < size; i++) {
			char ch = text.charAt(i);
			if (ch == '<')
				ltPos = i;
			else {
				if (ch == '>' && -1 != ltPos) {
					String name = text.substring(ltPos + 1, i);
					ltPos = -1;
					if (name.equals("lt"))
						ch = '<';
					else if (name.equals("gt"))
						ch = '>';
					else if (name.equals("nbsp"))
						ch = '\u00a0';
					else if (name.equals("shy"))
						ch = '\u00ad';
					else if (name.equals("times"))
						ch = '\u00d7';
					else if (name.equals("euro"))
						ch = '\u20ac';
					else if (name.equals("copy"))
						ch = '\u00a9';
					else if (name.equals("reg"))
						ch = '\u00ae';
					else {
						if (name.startsWith("img=") && ratios != null) {
							try {
								width += ratios[BaseChannel.parseInt(name.substring(4), 717927929)].getWidth();
								prev = -1;
								if (width <= avail)
									truncated = text.substring(0, 1 + i);
								else
									return truncated + "...";
							} catch (Exception exception) {
							}
							continue;
						}
						if (name.startsWith("sprite=") && sprites != null) {
							try {
								int id = -1;
								int colonPos = name.indexOf(',');
								if (colonPos == -1)
									id = BaseChannel.parseInt(name.substring(7), 717927929);
								else
									id = BaseChannel.parseInt(name.substring(7, colonPos), 717927929);
								width += sprites.computeIndex(id, 637151070);
								prev = -1;
								if (width <= avail)
									truncated = text.substring(0, i + 1);
								else
									return truncated + "...";
							} catch (Exception exception) {
							}
							continue;
						}
						continue;
					}
				}
				if (-1 == ltPos) {
					width += glyphWidths[CharHasher.encodeChar(ch, -1402531690) & 0xff] & 0xff;
					if (kerning != null && -1 != prev)
						width += kerning[prev][ch];
					prev = ch;
					int totalWidth = width;
					if (null != kerning)
						totalWidth += kerning[ch][46];
					if (totalWidth > avail)
						return truncated + "...";
					truncated = text.substring(0, i + 1);
				}
			}
		}
		return text;
	}

	/**
	 * Same formula as getTextHeight.
	 */
	public int getTextBlockHeight(String text, int max, int lineSpacing, Sprite[] ratios, int dummy) {
		try {
			if (0 == lineSpacing)
				lineSpacing = this.lineSpacing * -167621951;
			return (countLines(text, new int[] { max }, lines, ratios, -1711164004) - 1) * lineSpacing + -55898191 * ascent + descent * -46594681;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "aaa.k(" + ')');
		}
	}

	/**
	 * Same lookup and parse as loadFontFromArchive.
	 */
	public static GameState loadFontWithSprites(FileStore store, int archive, ModelLoader3 sprites) {
		byte[] data = store.lookupFileData(archive, -96509100);
		if (data == null)
			return null;
		return new GameState(data, sprites);
	}

	public static GameState loadFontSimple(FileStore store, int id, int subId) {
		return RenderNode2.loadArchive(store, id, subId, null, (short) 16383);
	}

	/**
	 * Returns the pixel position just before character endChar of the wrapped text. x is the width
	 * of that line's text before endChar, and y is the line's baseline, line * spacing + ascent.
	 * Wrapping uses wrap=false so the lines cover the text without gaps.
	 */
	public Point getEndPoint(String text, int max, int lineSpacing, int endChar, Sprite[] ratios, int dummy) {
		try {
			// At or before the start, the point is (0, ascent), the first line's baseline.
			if (endChar <= 0)
				return new Point(0, -55898191 * ascent);
			if (endChar > text.length())
				endChar = text.length();
			if (lineSpacing == 0)
				lineSpacing = this.lineSpacing * -167621951;
			int count = wrapText(text, new int[] { max }, lines, ratios, false, 1911357880);
			int consumed = 0;
			for (int line = 0; line < count; line++) {
				int len = lines[line].length();
				if (consumed + len <= endChar && (line != count - 1 || endChar != text.length())) {
					consumed += len;
					continue;
				}
				String part = text.substring(consumed, endChar);
				// A part ending in <br> means endChar sits right after a forced break, so the
				// point moves to x 0 on the next line.
				if (part.endsWith("<br>")) {
					part = "";
					consumed += len;
					line++;
				}
				int x = measureTaggedWidth(part, ratios, (byte) 104);
				int y = lineSpacing * line + ascent * -55898191;
				return new Point(x, y);
			}
			// Reached, for example, when wrapping produced no lines, such as empty text with a
			// positive endChar or a full buffer.
			return null;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "aaa.e(" + ')');
		}
	}

	/**
	 * Returns the unsigned advance by raw index; ch must be 0-255.
	 */
	public int getGlyphAdvance(int ch) {
		return glyphWidths[ch] & 0xff;
	}

	/**
	 * Measures with no icon list, as measurePlainWidth and getPlainWidth also do.
	 */
	public int getStringWidth(String text) {
		return measureTaggedWidth(text, null, (byte) 103);
	}

	public int measurePlainWidth(String text) {
		return measureTaggedWidth(text, null, (byte) 121);
	}

	public int getPlainWidth(String text) {
		return measureTaggedWidth(text, null, (byte) 127);
	}

	/**
	 * Measures text with the same tag handling as measureTaggedWidth: entities count as one glyph,
	 * icons and sprites add their width, and other tags add nothing.
	 */
	public int getTaggedWidth(String text, Sprite[] ratios) {
		if (null == text)
			return 0;
		int ltPos = -1;
		int prev = -1;
		int width = 0;
		int size = text.length();
		for (int i = 0; i < size; i++) {
			char ch = text.charAt(i);
			if ('<' == ch)
				ltPos = i;
			else {
				if (ch == '>' && -1 != ltPos) {
					String name = text.substring(1 + ltPos, i);
					ltPos = -1;
					if (name.equals("lt"))
						ch = '<';
					else if (name.equals("gt"))
						ch = '>';
					else if (name.equals("nbsp"))
						ch = '\u00a0';
					else if (name.equals("shy"))
						ch = '\u00ad';
					else if (name.equals("times"))
						ch = '\u00d7';
					else if (name.equals("euro"))
						ch = '\u20ac';
					else if (name.equals("copy"))
						ch = '\u00a9';
					else if (name.equals("reg"))
						ch = '\u00ae';
					else {
						if (name.startsWith("img=") && null != ratios) {
							try {
								width += ratios[BaseChannel.parseInt(name.substring(4), 717927929)].getWidth();
								prev = -1;
							} catch (Exception exception) {
							}
							continue;
						}
						if (name.startsWith("sprite=") && sprites != null) {
							try {
								int id = -1;
								int colonPos = name.indexOf(',');
								if (-1 == colonPos)
									id = BaseChannel.parseInt(name.substring(7), 717927929);
								else
									id = BaseChannel.parseInt(name.substring(7, colonPos), 717927929);
								width += sprites.computeIndex(id, 345196568);
								prev = -1;
							} catch (Exception exception) {
							}
							continue;
						}
						continue;
					}
				}
				if (-1 == ltPos) {
					width += glyphWidths[CharHasher.encodeChar(ch, 804632875) & 0xff] & 0xff;
					if (kerning != null && prev != -1)
						width += kerning[prev][ch];
					prev = ch;
				}
			}
		}
		return width;
	}

	public static GameState loadFontPlain(FileStore store, int id, int subId) {
		return RenderNode2.loadArchive(store, id, subId, null, (short) 16383);
	}

	/**
	 * Wraps with wrap=true, so the space at each soft break is dropped.
	 */
	public int wrapTextDefault(String text, int[] max, String[] lines, Sprite[] ratios) {
		return wrapText(text, max, lines, ratios, true, -2095381910);
	}

	/**
	 * Same call as wrapTextDefault.
	 */
	public int wrapTextLoose(String text, int[] max, String[] lines, Sprite[] ratios) {
		return wrapText(text, max, lines, ratios, true, -1952623343);
	}

	/**
	 * Applies the same line-breaking rules as wrapTextInto.
	 */
	int wrapTextCopy(String text, int[] max, String[] lines, Sprite[] ratios, boolean wrap) {
		if (null == text)
			return 0;
		int lineWidth = 0;
		int start = 0;
		int lastBreak = -1;
		int lastStart = 0;
		int breakWidth = 0;
		int lastFlags = 0;
		int ltPos = -1;
		int lineCount = 0;
		int prev = -1;
		int size = text.length();
		for (int i = 0; i < size; i++) {
			char ch = text.charAt(i);
			int glyph = CharHasher.encodeChar(ch, -798918983) & 0xff;
			int width = 0;
			if (60 == glyph)
				ltPos = i;
			else {
				if (ltPos != -1) {
					if (glyph != 62)
						continue;
					lastStart = ltPos;
					String name = text.substring(ltPos + 1, i);
					ltPos = -1;
					if (name.equals("br")) {
						lines[lineCount] = text.substring(start, 1 + i);
						lineCount++;
						if (lineCount >= lines.length)
							return 0;
						start = i + 1;
						lineWidth = 0;
						lastBreak = -1;
						prev = -1;
						continue;
					}
					if (name.equals("lt")) {
						width += readByte(60, (byte) -33);
						if (null != kerning && -1 != prev)
							width += kerning[prev][60];
						prev = 60;
					} else if (name.equals("gt")) {
						width += readByte(62, (byte) -40);
						if (null != kerning && prev != -1)
							width += kerning[prev][62];
						prev = 62;
					} else if (name.equals("nbsp")) {
						width += readByte(160, (byte) -109);
						if (kerning != null && -1 != prev)
							width += kerning[prev][160];
						prev = 160;
					} else if (name.equals("shy")) {
						width += readByte(173, (byte) -114);
						if (null != kerning && prev != -1)
							width += kerning[prev][173];
						prev = 173;
					} else if (name.equals("times")) {
						width += readByte(215, (byte) -23);
						if (kerning != null && prev != -1)
							width += kerning[prev][215];
						prev = 215;
					} else if (name.equals("euro")) {
						width += readByte(8364, (byte) -95);
						if (null != kerning && prev != -1)
							width += kerning[prev][8364];
						prev = 8364;
					} else if (name.equals("copy")) {
						width += readByte(169, (byte) -49);
						if (null != kerning && prev != -1)
							width += kerning[prev][169];
						prev = 169;
					} else if (name.equals("reg")) {
						width += readByte(174, (byte) -9);
						if (null != kerning && -1 != prev)
							width += kerning[prev][174];
						prev = 174;
					} else if (name.startsWith("img=") && ratios != null) {
						try {
							width += ratios[BaseChannel.parseInt(name.substring(4), 717927929)].getWidth();
							prev = -1;
						} catch (Exception exception) {
						}
					} else if (name.startsWith("sprite=") && sprites != null) {
						try {
							int id = -1;
							int colonPos = name.indexOf(',');
							if (-1 == colonPos)
								id = BaseChannel.parseInt(name.substring(7), 717927929);
							else
								id = BaseChannel.parseInt(name.substring(7, colonPos), 717927929);
							width += sprites.computeIndex(id, 154503819);
							prev = -1;
							continue;
						} catch (Exception exception) {
							continue;
						}
					}
					glyph = -1;
				} else {
					lastStart = i;
					width += readByte(glyph, (byte) -51);
					if (null != kerning && -1 != prev)
						width += kerning[prev][glyph];
					prev = glyph;
				}
				if (width > 0) {
					lineWidth += width;
					if (null != max) {
						if (32 == glyph) {
							lastBreak = i;
							breakWidth = lineWidth;
							lastFlags = wrap ? 1 : 0;
						}
						int available = max[lineCount < max.length ? lineCount : max.length - 1];
						if (lineWidth > available) {
							if (lastBreak >= 0) {
								lines[lineCount] = text.substring(start, lastBreak + 1 - lastFlags);
								lineCount++;
								if (lineCount >= lines.length)
									return 0;
								start = lastBreak + 1;
								lastBreak = -1;
								lineWidth -= breakWidth;
								prev = -1;
							} else {
								lines[lineCount] = text.substring(start, lastStart);
								lineCount++;
								if (lineCount >= lines.length)
									return 0;
								start = lastStart;
								lastBreak = -1;
								lineWidth = width;
								prev = -1;
							}
						}
						if (glyph == 45) {
							lastBreak = i;
							breakWidth = lineWidth;
							lastFlags = 0;
						}
					}
				}
			}
		}
		if (text.length() > start) {
			lines[lineCount] = text.substring(start, text.length());
			lineCount++;
		}
		return lineCount;
	}

	public static GameState loadFontDefault(FileStore store, int id, int subId) {
		return RenderNode2.loadArchive(store, id, subId, null, (short) 16383);
	}

	/**
	 * Same lookup as getKerning, without the exception wrapper.
	 */
	public int getKerningPair(int a, char b) {
		if (kerning != null)
			return kerning[a][b];
		return 0;
	}

	/**
	 * Same result as maxLineWidth.
	 */
	public int widestLine(String text, int max, Sprite[] ratios) {
		int count = countLines(text, new int[] { max }, lines, ratios, -1711164004);
		int widest = 0;
		for (int line = 0; line < count; line++) {
			int width = measureTaggedWidth(lines[line], ratios, (byte) 99);
			if (width > widest)
				widest = width;
		}
		return widest;
	}

	/**
	 * Same result as lineCountForWidth.
	 */
	public int lineCount(String text, int max, Sprite[] ratios) {
		return countLines(text, new int[] { max }, lines, ratios, -1711164004);
	}

	/**
	 * Same result as getLine.
	 */
	public String getWrappedLine(String text, int max, Sprite[] ratios, int line) {
		int count = countLines(text, new int[] { max }, lines, ratios, -1711164004);
		if (line >= 0 && line < count)
			return lines[line];
		return null;
	}

	/**
	 * Same lookup as getGlyphAdvance.
	 */
	public int readGlyphAdvance(int ch) {
		return glyphWidths[ch] & 0xff;
	}

	/**
	 * Same search as getEndPoint. For endChar <= 0, however, it returns y = lineSpacing + ascent
	 * using the lineSpacing argument as passed, before the 0 default is applied.
	 */
	public Point getEndPointAt(String text, int max, int lineSpacing, int endChar, Sprite[] ratios) {
		if (endChar <= 0)
			return new Point(0, lineSpacing + -55898191 * ascent);
		if (endChar > text.length())
			endChar = text.length();
		if (lineSpacing == 0)
			lineSpacing = this.lineSpacing * -167621951;
		int count = wrapText(text, new int[] { max }, lines, ratios, false, -1322328852);
		int consumed = 0;
		for (int line = 0; line < count; line++) {
			int len = lines[line].length();
			if (consumed + len <= endChar && (line != count - 1 || endChar != text.length())) {
				consumed += len;
				continue;
			}
			String part = text.substring(consumed, endChar);
			if (part.endsWith("<br>")) {
				part = "";
				consumed += len;
				line++;
			}
			int x = measureTaggedWidth(part, ratios, (byte) 127);
			int y = lineSpacing * line + ascent * -55898191;
			return new Point(x, y);
		}
		return null;
	}

	/**
	 * Same formula as getTextHeight.
	 */
	public int getTextHeightAt(String text, int max, int lineSpacing, Sprite[] ratios) {
		if (0 == lineSpacing)
			lineSpacing = this.lineSpacing * -167621951;
		return (countLines(text, new int[] { max }, lines, ratios, -1711164004) - 1) * lineSpacing + -55898191 * ascent + descent * -46594681;
	}

	/**
	 * Same steps as getEndPointAt.
	 */
	public Point getCursorPoint(String text, int max, int lineSpacing, int endChar, Sprite[] ratios) {
		if (endChar <= 0)
			return new Point(0, lineSpacing + -55898191 * ascent);
		if (endChar > text.length())
			endChar = text.length();
		if (lineSpacing == 0)
			lineSpacing = this.lineSpacing * -167621951;
		int count = wrapText(text, new int[] { max }, lines, ratios, false, -433037805);
		int consumed = 0;
		for (int line = 0; line < count; line++) {
			int len = lines[line].length();
			if (consumed + len <= endChar && (line != count - 1 || endChar != text.length())) {
				consumed += len;
				continue;
			}
			String part = text.substring(consumed, endChar);
			if (part.endsWith("<br>")) {
				part = "";
				consumed += len;
				line++;
			}
			int x = measureTaggedWidth(part, ratios, (byte) 98);
			int y = lineSpacing * line + ascent * -55898191;
			return new Point(x, y);
		}
		return null;
	}

	/**
	 * Same steps as getEndPointAt.
	 */
	public Point getCursorPointWide(String text, int max, int lineSpacing, int endChar, Sprite[] ratios) {
		if (endChar <= 0)
			return new Point(0, lineSpacing + -55898191 * ascent);
		if (endChar > text.length())
			endChar = text.length();
		if (lineSpacing == 0)
			lineSpacing = this.lineSpacing * -167621951;
		int count = wrapText(text, new int[] { max }, lines, ratios, false, 61522531);
		int consumed = 0;
		for (int line = 0; line < count; line++) {
			int len = lines[line].length();
			if (consumed + len <= endChar && (line != count - 1 || endChar != text.length())) {
				consumed += len;
				continue;
			}
			String part = text.substring(consumed, endChar);
			if (part.endsWith("<br>")) {
				part = "";
				consumed += len;
				line++;
			}
			int x = measureTaggedWidth(part, ratios, (byte) 99);
			int y = lineSpacing * line + ascent * -55898191;
			return new Point(x, y);
		}
		return null;
	}

	/**
	 * Same steps as getEndPointAt.
	 */
	public Point getCursorPointNarrow(String text, int max, int lineSpacing, int endChar, Sprite[] ratios) {
		if (endChar <= 0)
			return new Point(0, lineSpacing + -55898191 * ascent);
		if (endChar > text.length())
			endChar = text.length();
		if (lineSpacing == 0)
			lineSpacing = this.lineSpacing * -167621951;
		int count = wrapText(text, new int[] { max }, lines, ratios, false, -2139338288);
		int consumed = 0;
		for (int line = 0; line < count; line++) {
			int len = lines[line].length();
			if (consumed + len <= endChar && (line != count - 1 || endChar != text.length())) {
				consumed += len;
				continue;
			}
			String part = text.substring(consumed, endChar);
			if (part.endsWith("<br>")) {
				part = "";
				consumed += len;
				line++;
			}
			int x = measureTaggedWidth(part, ratios, (byte) 80);
			int y = lineSpacing * line + ascent * -55898191;
			return new Point(x, y);
		}
		return null;
	}

	/**
	 * Sums glyph advances plus the kerning from the preceding glyph. Entity tags count as their
	 * single character, img= tags as the icon's width from ratios, and sprite= tags as
	 * sprites.computeIndex. Kerning restarts after an image, so no pair spans one. Null text
	 * measures 0. For example, "a<lt>" measures a, then '<' plus the kerning from a to '<'.
	 */
	public int measureTaggedWidth(String text, Sprite[] ratios, byte dummy) {
		try {
			if (null == text)
				return 0;
			int ltPos = -1;
			int prev = -1;
			int width = 0;
			int size = text.length();
			for (int i = 0; i < size; i++) {
				char ch = text.charAt(i);
				// Text after an unclosed '<' adds nothing, because all of it is treated as inside
				// a tag.
				if ('<' == ch)
					ltPos = i;
				else {
					if (ch == '>' && -1 != ltPos) {
						// Entity tags stand for a single character; img and sprite tags add their own width
						String name = text.substring(1 + ltPos, i);
						ltPos = -1;
						if (name.equals("lt"))
							ch = '<';
						else if (name.equals("gt"))
							ch = '>';
						else if (name.equals("nbsp"))
							ch = '\u00a0';
						else if (name.equals("shy"))
							ch = '\u00ad';
						else if (name.equals("times"))
							ch = '\u00d7';
						else if (name.equals("euro"))
							ch = '\u20ac';
						else if (name.equals("copy"))
							ch = '\u00a9';
						else if (name.equals("reg"))
							ch = '\u00ae';
						else {
							if (name.startsWith("img=") && null != ratios) {
								try {
									// A bad number or an out-of-range icon index is swallowed, and
									// the tag adds zero width.
									width += ratios[BaseChannel.parseInt(name.substring(4), 717927929)].getWidth();
									prev = -1;
								} catch (Exception exception) {
								}
								continue;
							}
							if (name.startsWith("sprite=") && sprites != null) {
								try {
									int id = -1;
									int colonPos = name.indexOf(',');
									if (-1 == colonPos)
										id = BaseChannel.parseInt(name.substring(7), 717927929);
									else
										id = BaseChannel.parseInt(name.substring(7, colonPos), 717927929);
									width += sprites.computeIndex(id, 2130322715);
									prev = -1;
								} catch (Exception exception) {
								}
								continue;
							}
							// Any other tag, br included, adds no width.
							continue;
						}
					}
					if (-1 == ltPos) {
						// Both the advance and the kerning use the encoded glyph code.
						int glyph = CharHasher.encodeChar(ch, -1717275105) & 0xff;
						width += glyphWidths[glyph] & 0xff;
						if (null != kerning && prev != -1)
							width += kerning[prev][glyph];
						prev = glyph;
					}
				}
			}
			return width;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "aaa.d(" + ')');
		}
	}

	/**
	 * Same result as maxLineWidth.
	 */
	public int maxLineWidthPlain(String text, int max, Sprite[] ratios) {
		int count = countLines(text, new int[] { max }, lines, ratios, -1711164004);
		int widest = 0;
		for (int line = 0; line < count; line++) {
			int width = measureTaggedWidth(lines[line], ratios, (byte) 111);
			if (width > widest)
				widest = width;
		}
		return widest;
	}

	/**
	 * Same steps and result as caretOffset.
	 */
	public int getCharOffsetWide(String text, int max, int lineSpacing, int offsetX, int offsetY, Sprite[] ratios) {
		if (lineSpacing == 0)
			lineSpacing = this.lineSpacing * -167621951;
		int height = wrapText(text, new int[] { max }, lines, ratios, false, 1922746749);
		if (0 == height)
			return 0;
		if (offsetY < 0)
			offsetY = 0;
		int index = offsetY / lineSpacing;
		if (index >= height)
			index = height - 1;
		String line = lines[index];
		int offset = 0;
		int prev = 0;
		int width = 0;
		for (; width < offsetX && offset < line.length(); offset++, width = measureTaggedWidth(line.substring(0, offset), ratios, (byte) 73))
			prev = width;
		if (offset == line.length() && line.endsWith("<br>"))
			offset -= 4;
		if (offsetX - prev < width - offsetX)
			offset--;
		for (int i = 0; i < index; i++)
			offset += lines[i].length();
		return offset;
	}

	/**
	 * Same steps and result as caretOffset, with the exception wrapper.
	 */
	public int getCharOffsetStatic(String text, int max, int lineSpacing, int offsetX, int offsetY, Sprite[] ratios, byte dummy) {
		try {
			if (lineSpacing == 0)
				lineSpacing = this.lineSpacing * -167621951;
			int height = wrapText(text, new int[] { max }, lines, ratios, false, -941042265);
			if (0 == height)
				return 0;
			if (offsetY < 0)
				offsetY = 0;
			int index = offsetY / lineSpacing;
			if (index >= height)
				index = height - 1;
			String line = lines[index];
			int offset = 0;
			int prev = 0;
			int width = 0;
			for (; width < offsetX && offset < line.length(); offset++, width = measureTaggedWidth(line.substring(0, offset), ratios, (byte) 94))
				prev = width;
			if (offset == line.length() && line.endsWith("<br>"))
				offset -= 4;
			if (offsetX - prev < width - offsetX)
				offset--;
			for (int i = 0; i < index; i++)
				offset += lines[i].length();
			return offset;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "aaa.i(" + ')');
		}
	}

	/**
	 * Same steps and result as caretOffset.
	 */
	public int getCharOffsetFixed(String text, int max, int lineSpacing, int offsetX, int offsetY, Sprite[] ratios) {
		if (lineSpacing == 0)
			lineSpacing = this.lineSpacing * -167621951;
		int height = wrapText(text, new int[] { max }, lines, ratios, false, -1854814786);
		if (0 == height)
			return 0;
		if (offsetY < 0)
			offsetY = 0;
		int index = offsetY / lineSpacing;
		if (index >= height)
			index = height - 1;
		String line = lines[index];
		int offset = 0;
		int prev = 0;
		int width = 0;
		for (; width < offsetX && offset < line.length(); offset++, width = measureTaggedWidth(line.substring(0, offset), ratios, (byte) 89))
			prev = width;
		if (offset == line.length() && line.endsWith("<br>"))
			offset -= 4;
		if (offsetX - prev < width - offsetX)
			offset--;
		for (int i = 0; i < index; i++)
			offset += lines[i].length();
		return offset;
	}

	/**
	 * Takes three ints from the script's int stack and stores them as the public chat mode, the
	 * category looked up by id, and a third setting. It then sends them as three bytes, in that
	 * order, in a request of kind Category2.kind82 on the active world's writer.
	 */
	static final void applyClientSettings(ScriptContext2 ctx, int dummy) {
		try {
			// Moves the stack pointer down first. The three values are then read from consecutive
			// slots starting at the new pointer.
			ctx.intSp -= -577899301;
			client.publicChatMode = ctx.intStack[717927929 * ctx.intSp] * 304671021;
			ResetListener.category = DefaultFactory.findVariantById(ctx.intStack[1 + 717927929 * ctx.intSp], (byte) 98);
			// An id that findVariantById does not resolve falls back to Category5.ONE, so the
			// category byte is never read from a null category.
			if (ResetListener.category == null)
				ResetListener.category = Category5.ONE;
			client.tertiarySetting = ctx.intStack[2 + ctx.intSp * 717927929] * -921749439;
			BufferedStreamWriter out = ModelData3.getActiveWorld((byte) 22);
			PooledRequest request = PooledRequest.createWithCache(Category2.kind82, out.sink, -2101239500);
			// The bytes follow the stack order: chat mode, category value, then the third setting.
			request.nodeCache.writeByte(-1196536155 * client.publicChatMode, (byte) -17);
			request.nodeCache.writeByte(1269576623 * ResetListener.category.value, (byte) 72);
			request.nodeCache.writeByte(client.tertiarySetting * -1857497151, (byte) -74);
			// Passes the filled request to the same writer whose sink it was built against.
			out.transferNode(request, 1207915439);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "aaa.afh(" + ')');
		}
	}

	// MenuActions.measureLabel's name for measureTaggedWidth (its twins measure the same text).
	public int textWidth(String text, Sprite[] icons, byte dummy) { return measureTaggedWidth(text, icons, dummy); }

	// TextMeasureHandler.measureText's name for lineCountForWidth (the same arguments, trailing byte).
	public int measure(String text, int max, Sprite[] ratios, byte dummy) { return lineCountForWidth(text, max, ratios, dummy); }
}
