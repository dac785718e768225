// Stand-in data for the update server stand-in: a program of its own (it uses none of the client's
// classes) that writes the plainest data set the client's loading stages need, in the formats the
// client's decoders read. It is the project's own data, not the game's: blank 1x1 glyphs and sprites,
// empty configuration files, a flat 8-bit Huffman table.
//   java -cp target/classes server.DataGen DATA
// writes DATA/<archive>/<group>.dat (containers, no compression) and DATA/255/<archive>.dat, each
// archive's reference table (format 5, one file id 0 a group, the CRC-32 of each group's container).
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.CRC32;

public class DataGen {

	/** The archives the loading stages open. */
	static final int[] ARCHIVES = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 23, 24,
			25, 26, 27, 28, 29, 30, 31, 40, 41, 43, 44 };

	/** Font ids and sprite ids named by the defaults file 15/2 (opcode 22). */
	static final int FONTS = 3;
	static final int SPRITES = 10;

	public static void main(String[] args) throws IOException {
		if (args.length != 1) {
			System.err.println("usage: DataGen DATA");
			System.exit(1);
		}
		File data = new File(args[0]);
		Map<Integer, Map<Integer, byte[]>> groups = new TreeMap<Integer, Map<Integer, byte[]>>();
		for (int archive : ARCHIVES) {
			groups.put(archive, new TreeMap<Integer, byte[]>());
		}
		byte[] end = { 0 };
		byte[] marked = { 1, 0, 0 };
		groups.get(9).put(0, end);
		groups.get(15).put(0, end);
		groups.get(15).put(1, end);
		groups.get(15).put(2, defaults());
		groups.get(15).put(4, end);
		groups.get(15).put(6, marked);
		groups.get(15).put(9, marked);
		groups.get(15).put(10, end);
		for (int font = 0; font < FONTS; font++) {
			byte[] sheet = sprite(256);
			groups.get(0).put(font, sheet);
			groups.get(4).put(font, sheet);
			groups.get(6).put(font, sheet);
			groups.get(11).put(font, metrics());
		}
		for (int s = FONTS; s < FONTS + SPRITES; s++) {
			groups.get(0).put(s, sprite(1));
		}
		byte[] lengths = new byte[256];
		java.util.Arrays.fill(lengths, (byte) 8);
		groups.get(13).put(0, lengths);
		for (Map.Entry<Integer, Map<Integer, byte[]>> archive : groups.entrySet()) {
			int a = archive.getKey();
			Map<Integer, Integer> crcs = new TreeMap<Integer, Integer>();
			for (Map.Entry<Integer, byte[]> group : archive.getValue().entrySet()) {
				UpdateServer.put(data, a, group.getKey(), group.getValue(), false);
				crcs.put(group.getKey(), crc(group.getValue()));
			}
			// 13 is looked up by name ("huffman"); 43, the native-library archive, by name too (it holds none).
			UpdateServer.put(data, UpdateServer.MASTER, a, table(crcs, 13 == a ? "huffman" : null, 13 == a || 43 == a), false);
		}
	}

	/** CRC-32 of the uncompressed container UpdateServer.put writes for these bytes. */
	static int crc(byte[] bytes) throws IOException {
		ByteArrayOutputStream container = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(container);
		out.writeByte(0);
		out.writeInt(bytes.length);
		out.write(bytes);
		CRC32 crc = new CRC32();
		crc.update(container.toByteArray());
		return (int) crc.getValue();
	}

	/**
	 * A reference table, format 5: flags (1 when named), group count, delta-coded group ids, name
	 * hashes when named, CRCs, versions (0), file counts (1), delta-coded file ids (0), file name
	 * hashes when named (the empty name, 0). name names the only group.
	 */
	static byte[] table(Map<Integer, Integer> crcs, String name, boolean named) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(5);
		out.writeByte(named ? 1 : 0);
		out.writeShort(crcs.size());
		int last = 0;
		for (int id : crcs.keySet()) {
			out.writeShort(id - last);
			last = id;
		}
		if (named) {
			for (int i = 0; i < crcs.size(); i++) {
				out.writeInt(name.hashCode());
			}
		}
		for (int crc : crcs.values()) {
			out.writeInt(crc);
		}
		for (int i = 0; i < crcs.size(); i++) {
			out.writeInt(0);
		}
		for (int i = 0; i < crcs.size(); i++) {
			out.writeShort(1);
		}
		for (int i = 0; i < crcs.size(); i++) {
			out.writeShort(0);
		}
		if (named) {
			for (int i = 0; i < crcs.size(); i++) {
				out.writeInt("".hashCode());
			}
		}
		return bytes.toByteArray();
	}

	/**
	 * The defaults file 15/2: opcode 22 with the three font ids, three sprite ids, two signed bytes
	 * and seven more sprite ids (u16 each, as the nullable smarts read them), then the end byte.
	 */
	static byte[] defaults() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(22);
		int id = 0;
		for (int i = 0; i < 6; i++) {
			out.writeShort(id++);
		}
		out.writeByte(0);
		out.writeByte(0);
		for (int i = 0; i < 7; i++) {
			out.writeShort(id++);
		}
		out.writeByte(0);
		return bytes.toByteArray();
	}

	/**
	 * A sprite file in the layout SpriteFactory2 reads: frame count, full width and height, palette
	 * size 2 with one white entry, then each frame 1x1 at inset 0 with palette index 1, no alpha.
	 */
	static byte[] sprite(int frames) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeShort(frames);
		out.writeShort(8);
		out.writeShort(8);
		out.writeByte(2);
		out.writeInt(0xFFFFFF);
		for (int i = 0; i < frames; i++) {
			out.writeShort(0);
			out.writeShort(0);
			out.writeShort(1);
			out.writeShort(1);
			out.writeByte(0);
			out.writeByte(1);
		}
		return bytes.toByteArray();
	}

	/**
	 * Font metrics in the layout GameState reads: version 0, no kerning, 256 advance widths of 6,
	 * line spacing 12, two skipped bytes, ascent 8 and descent 2.
	 */
	static byte[] metrics() {
		byte[] bytes = new byte[263];
		for (int i = 2; i < 258; i++) {
			bytes[i] = 6;
		}
		bytes[258] = 12;
		bytes[261] = 8;
		bytes[262] = 2;
		return bytes;
	}
}
