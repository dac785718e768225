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
		maps(groups);
		scripts(groups);
		worlds(groups);
		entities(groups);
		sounds(groups);
		music(groups);
		interfaces(groups);
		title(groups);
		viewport(groups);
		overlays(groups);
		targetComponent(groups);
		targetHook(groups.get(14));
		typing(groups);
		logout(groups);
		friendLine(groups);
		drag(groups);
		bindings(groups);
		body(groups);
		animations(groups);
		definitions(groups);
		hitMarks(groups);
		healthBars(groups);
		hintArrows(groups);
		groups.get(14).put(SHAKE_END_SCRIPT, shakeEnd());
		npcs(groups);
		shaders(groups);
		walls(groups);
		textures(groups);
		routeMarker(groups);
		clickCross(groups);
		mapDots(groups);
		for (Map.Entry<Integer, Map<Integer, byte[]>> archive : groups.entrySet()) {
			int a = archive.getKey();
			Map<Integer, Integer> crcs = new TreeMap<Integer, Integer>();
			for (Map.Entry<Integer, byte[]> group : archive.getValue().entrySet()) {
				UpdateServer.put(data, a, group.getKey(), group.getValue(), false);
				crcs.put(group.getKey(), crc(group.getValue()));
			}
			// 13 is looked up by name ("huffman"); 43, the native-library archive, by name too (it holds none);
			// 14, the scripts, by trigger key too (SpriteCache2; no script here is a trigger's: each is asked for by id).
			// 44, the shader store, by each group's own name (GROUP_NAMES).
			UpdateServer.put(data, UpdateServer.MASTER, a, table(a, crcs, 13 == a ? "huffman" : "scripts", 13 == a || 43 == a || 14 == a || 44 == a), false);
		}
	}

	/**
	 * The map archive (7; the client's region worker, World.buildArea, reads it): one group a 64 by 64
	 * region, id region x << 8 | region y, file 0 the region's locs in the layout SceneBuilder.loadRegionLocs
	 * reads: a big smart id delta (0 ends the stream), then per loc of that type a smart position delta
	 * (plane << 12 | x << 6 | y, plus 1; 0 ends the type) and a byte shape << 2 | orientation. The regions
	 * are those of the 104 by 104 area around the game server stand-in's default tile (3200, 3205): base
	 * (3152, 3152), regions 49..50 by 49..50. The plainest map: the ground flat (the client holds no terrain
	 * file decoder) and one loc, of type 0 and shape 10, two tiles east and two north of that tile (region
	 * 50, 50's tile 2, 7), so that the scene has something to draw. Loc type 0 is file 0 of group 18 of
	 * archive 18 (LabelWidget's Archive.LABEL_WIDGET, one group: the type id is the file id; DataGen writes
	 * file 0 only), in LocType's layout: opcode 1, one model (shape 10, model 1), opcode 10, its one option, end. Model 1 is group 1 of
	 * archive 8 (ModelStore.archive, RenderHelper.initStores' second archive), in MeshData.load's layout: an
	 * upright 512 by 512 square, two triangles each side, each face textured with texture 0 (textures()) by its own
	 * mapping (face f uses mapping f, as SceneState2.buildModelInstance pairs them) over corners 0, 1 and 3: u along the
	 * base, v up the side. Model 0 (group 0, the body kit's) is the same square untextured.
	 */
	public static void maps(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
		for (int regionX = 49; regionX <= 50; regionX++) {
			for (int regionY = 49; regionY <= 50; regionY++) {
				groups.get(7).put(regionX << 8 | regionY, new byte[] { 0, 0 });
			}
		}
		int position = 0x8000 | (2 << 6 | 7) + 1;
		groups.get(7).put(50 << 8 | 50, new byte[] { 0, 1, (byte) (position >> 8), (byte) position, 10 << 2, 0, 0, 0 });
		groups.get(18).put(18, new byte[] { 1, 1, 10, 0, 1, 10, 'U', 's', 'e', 0, 0 });
		groups.get(8).put(0, square(false));
		groups.get(8).put(1, square(true));
	}

	/**
	 * Model 2 (group 2 of archive 8, MeshData.load's layout as in square()): the step model of the route the game server
	 * stand-in sends after a walk request (GameServer.route; RouteBuilder draws it on each tile of the route): a flat
	 * 384 by 384 square on the ground, one triangle pair each side, plain red (hue 0, saturation 7, lightness 64).
	 */
	public static void routeMarker(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(0);
		out.writeShort(4);
		out.writeShort(4);
		out.writeByte(0);
		int[] corners = { -192, 0, -192, 192, 0, -192, 192, 0, 192, -192, 0, 192 };
		for (int corner : corners) {
			out.writeShort(corner);
		}
		int[] faces = { 0, 1, 2, 0, 2, 3, 2, 1, 0, 3, 2, 0 };
		for (int face = 0; face < 4; face++) {
			out.writeShort(faces[face * 3]);
			out.writeShort(faces[face * 3 + 1]);
			out.writeShort(faces[face * 3 + 2]);
			out.write(new byte[] { 0, 0, (7 << 7 | 64) >> 8, (byte) (7 << 7 | 64), 0, (byte) 255, (byte) 255 });
		}
		groups.get(8).put(2, bytes.toByteArray());
	}

	/**
	 * Sprite 7 of archive 0 (the defaults' eighth sprite id, FieldDefinition.speedZ -> SceneState2.fogDepth, which
	 * ModelLoader.loadModels loads into TimeStateHolder.cacheEntries): the minimap's player dots, frames 1 to 8 by kind
	 * (StateCounter2.drawPlayerMarkers; 2 a plain other player). The plainest such set in sprite()'s layout: nine frames,
	 * each a 3 by 3 yellow square (white would not stand out on the minimap's white ground).
	 */
	static void mapDots(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeShort(9);
		out.writeShort(3);
		out.writeShort(3);
		out.writeByte(2);
		out.writeInt(0xFFFF00);
		for (int frame = 0; frame < 9; frame++) {
			out.writeInt(0);
			out.writeShort(3);
			out.writeShort(3);
			out.writeByte(0);
			out.write(new byte[] {1, 1, 1, 1, 1, 1, 1, 1, 1});
		}
		groups.get(0).put(7, bytes.toByteArray());
	}

	/**
	 * Sprite 6 of archive 0 (the defaults' seventh sprite id, FieldDefinition.speedY -> ObjectListManager.lastIndex, which
	 * ModelLoader.loadModels loads into LongObjectSorter.sorter): the click cross XpTable.drawCompass draws at the clicked
	 * point (at x - 8, y - 8: a 16 by 16 sprite centred there), frame cycle / 100 (0..3) for marker type 1 (walk and tile
	 * actions) and 4 + that for type 2 (entity and option actions). The plainest such set in SpriteFactory2's layout: eight
	 * 16 by 16 frames, each a diagonal cross about the centre whose arms shrink by one pixel a frame, type 1's in palette
	 * entry 1 (yellow), type 2's in entry 2 (red).
	 */
	public static byte[] clickCross(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeShort(8);
		out.writeShort(16);
		out.writeShort(16);
		out.writeByte(3);
		out.writeInt(0xFFFF00);
		out.writeInt(0xFF0000);
		for (int frame = 0; frame < 8; frame++) {
			out.writeInt(0);
			out.writeShort(16);
			out.writeShort(16);
			out.writeByte(0);
			byte[] indices = new byte[256];
			for (int d = 0; d <= 7 - frame % 4; d++) {
				indices[(8 + d) * 16 + 8 + d] = indices[(8 + d) * 16 + 8 - d] = indices[(8 - d) * 16 + 8 + d] = indices[(8 - d) * 16 + 8 - d] = (byte) (1 + frame / 4);
			}
			out.write(indices);
		}
		groups.get(0).put(6, bytes.toByteArray());
		return bytes.toByteArray();
	}

	/** The upright square of maps(): model 0 plain (the body kit's, body()), model 1 textured (the loc's). */
	static byte[] square(boolean textured) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(0);
		out.writeShort(4);
		out.writeShort(4);
		out.writeByte(textured ? 4 : 0);
		int[] corners = { -256, 0, 0, 256, 0, 0, 256, -512, 0, -256, -512, 0 };
		for (int corner : corners) {
			out.writeShort(corner);
		}
		int[] faces = { 0, 1, 2, 0, 2, 3, 2, 1, 0, 3, 2, 0 };
		for (int face = 0; face < 4; face++) {
			out.writeShort(faces[face * 3]);
			out.writeShort(faces[face * 3 + 1]);
			out.writeShort(faces[face * 3 + 2]);
			out.writeByte(0);
			out.writeByte(0);
			out.writeShort(127);
			out.writeByte(0);
			out.writeShort(textured ? 0 : 65535);
		}
		for (int mapping = 0; textured && mapping < 4; mapping++) {
			out.writeShort(0);
			out.writeShort(1);
			out.writeShort(3);
		}
		return bytes.toByteArray();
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
	 * hashes when named, CRCs, versions (0), file counts (1, or FILES' count), delta-coded file ids (0, 1, ...),
	 * file name hashes when named (the empty name, 0). name names the only group.
	 */
	public static byte[] table(int archive, Map<Integer, Integer> crcs, String name, boolean named) throws IOException {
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
			for (int id : crcs.keySet()) {
				String group = GROUP_NAMES.get(archive << 16 | id);
				out.writeInt(group != null ? group.toLowerCase().hashCode() : name.hashCode());
			}
		}
		for (int crc : crcs.values()) {
			out.writeInt(crc);
		}
		for (int i = 0; i < crcs.size(); i++) {
			out.writeInt(0);
		}
		for (int id : crcs.keySet()) {
			out.writeShort(files(archive, id));
		}
		for (int id : crcs.keySet()) {
			for (int file = 0; file < files(archive, id); file++) {
				out.writeShort(file == 0 ? 0 : 1);
			}
		}
		if (named) {
			for (int id : crcs.keySet()) {
				for (int file = 0; file < files(archive, id); file++) {
					out.writeInt("".hashCode());
				}
			}
		}
		return bytes.toByteArray();
	}

	/**
	 * The defaults file 15/2: opcode 22 with the three font ids, three sprite ids, two signed bytes
	 * and seven more sprite ids (u16 each, as the nullable smarts read them), then the end byte.
	 */
	public static byte[] defaults() throws IOException {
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
	public static byte[] sprite(int frames) throws IOException {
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
	 * line spacing 12, two skipped bytes, ascent 12 and descent 3: rows ascent plus descent apart, 15, the band the
	 * menu hits a row in (13 above its baseline to 3 below), and a glyph, drawn line spacing above the baseline, at the
	 * top of a text component laid out from its top.
	 */
	public static byte[] metrics() {
		byte[] bytes = new byte[263];
		for (int i = 2; i < 258; i++) {
			bytes[i] = 6;
		}
		bytes[258] = 12;
		bytes[261] = 12;
		bytes[262] = 3;
		return bytes;
	}

	/**
	 * The scripts the game server's RUN_SCRIPT asks for (ScriptOpcodeHandler, then
	 * FriendListHandler.runClientScript with the packet's int and string), in the layout
	 * ScriptDefinition decodes (big-endian: six u16 local and argument counts, u8 switch tables,
	 * s32 instruction count, each a u16 opcode, an operand kind and its operand: 0 s32, 1 cstring,
	 * 2 var domain u8 and var id u16), and the player variable they set (archive 3, group 0 of the
	 * player domain, file 0: key 3 with type 0, an int; BaseDefinition.decode). Script 1 takes
	 * (int a, string s): varp 0 = script 2 (a, 4); then it sends varp 0 as text with s
	 * (opcode 329, a chat packet). Script 2 takes two ints and returns their difference.
	 */
	public static void scripts(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
		groups.get(3).put(0, new byte[] { 3, 0, 0 });
		groups.get(14).put(1, script(1, 1, 1, 1, new int[][] { { 578, 0, 0 }, { 104, 0, 4 }, { 205, 0, 2 }, { 470, 2, 0 },
				{ 777, 2, 0 }, { 305, 0, 0 }, { 686, 0, 0 }, { 329, 0, 0 }, { 495, 0, 0 } }));
		groups.get(14).put(2, script(2, 0, 2, 0, new int[][] { { 578, 0, 0 }, { 578, 0, 1 }, { 925, 0, 0 }, { 495, 0, 0 } }));
	}

	/**
	 * The world list request (pinging worlds): script 3 runs op 987 (StateKind.opRequestReconnect: in the lobby
	 * or the game with no login running it sends the checksum of the world list it holds, Category2.RECONNECT) and
	 * runs the renderer benchmark (op 167, ListIterator2.pushDefault: it pushes the milliseconds a fresh software renderer
	 * takes for its triangles) and returns; the game server stand-in asks for it after script 1 and answers with the world
	 * list (GameServer.worldList). Script 4, which the stand-in asks for once (GameServer.probed), asks the stream
	 * service for live streams (op 314), starts webcam 0 (op 849: device 0, options 0), then probes the machine and
	 * chooses and saves the toolkit (op 584, ProgressTracker.pushAccountState). Script 5, which the stand-in asks for on
	 * the lobby connection, turns the world pings on (op 1077 with 1, in the lobby only); script 6 takes a world id and
	 * says the ping op 992 (ModeType2.pushItemInfo) reads for it as public chat (op 305 makes it text, op 972 sends it).
	 */
	public static void worlds(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
		groups.get(14).put(5, script(0, 0, 0, 0, new int[][] { { 104, 0, 1 }, { 1077, 0, 0 }, { 495, 0, 0 } }));
		groups.get(14).put(6, script(1, 0, 1, 0, new int[][] { { 578, 0, 0 }, { 992, 0, 0 }, { 305, 0, 0 }, { 972, 0, 0 }, { 495, 0, 0 } }));
		groups.get(14).put(3, script(0, 0, 0, 0, new int[][] { { 987, 0, 0 }, { 167, 0, 0 }, { 495, 0, 0 } }));
		groups.get(14).put(4, script(0, 0, 0, 0, new int[][] { { 314, 0, 0 }, { 104, 0, 0 }, { 104, 0, 0 }, { 849, 0, 0 },
				{ 584, 0, 0 }, { 495, 0, 0 } }));
	}

	/**
	 * One script: counts, no switch table, then {opcode, kind, operand}; kind 2's operand is var id of domain 0, kind 1's
	 * the index of its string in texts.
	 */
	public static byte[] script(int intLocals, int objLocals, int intArgs, int objArgs, int[][] code, String... texts) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeShort(intLocals);
		out.writeShort(objLocals);
		out.writeShort(0);
		out.writeShort(intArgs);
		out.writeShort(objArgs);
		out.writeShort(0);
		out.writeByte(0);
		out.writeInt(code.length);
		for (int[] op : code) {
			out.writeShort(op[0]);
			out.writeByte(op[1]);
			if (2 == op[1]) {
				out.writeByte(0);
				out.writeShort(op[2]);
			} else if (1 == op[1]) {
				out.write(texts[op[2]].getBytes("ISO-8859-1"));
				out.writeByte(0);
			} else {
				out.writeInt(op[2]);
			}
		}
		return bytes.toByteArray();
	}

	/**
	 * What the players read when an appearance arrives (Player.readPlayerInfo): the body recolour and retexture tables of
	 * the defaults file 15/2 (FieldDefinition opcodes 7 and 23, ShadeTable / BrightnessTable), added before its end byte:
	 * 10 x 4 cells, each a u16 id (65535, none) and a u16 count of further ids (0). The body layout 15/6 and its kit: see
	 * body().
	 */
	static void entities(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
		byte[] old = groups.get(15).get(2);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.write(old, 0, old.length - 1);
		for (int opcode : new int[] { 7, 23 }) {
			out.writeByte(opcode);
			for (int cell = 0; cell < 40; cell++) {
				out.writeShort(65535);
				out.writeShort(0);
			}
		}
		out.writeByte(0);
		groups.get(15).put(2, bytes.toByteArray());
	}

	/**
	 * One sound effect, id 0 of the effects archive 16 (SceneLayer: a static storage is read from
	 * ParamTypes.loader, file id = sound id), and the defaults file 15/4 that LOAD_DEFAULTS hands to
	 * ImageDecoder.loadSpriteList (opcode 1, a u16 id to preload; 0 ends), listing it. The effect is
	 * a track as MusicTrackPlayer.loadTrackData reads it: "JAGA", five ints (loop start 0, loop end 0,
	 * the sample rate 22050, 2 buffers, 1 chunk), each chunk's length and id, then the chunk: 0.1 s of
	 * a 440 Hz tone fading out, 16-bit little-endian stereo frames, the PCM the players' decoder
	 * (GainConfig, configured LARGE / STEREO) takes.
	 */
	public static void sounds(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
		groups.get(16).put(0, track(tone(2205), 0));
		groups.get(15).put(4, new byte[] { 1, 0, 0, 0 });
	}

	/** The effect's PCM: frames of a 440 Hz tone fading out, 16-bit little-endian stereo. */
	static byte[] tone(int frames) {
		byte[] pcm = new byte[frames * 4];
		for (int i = 0; i < frames; i++) {
			int sample = (int) (8000.0D * Math.sin(2.0D * Math.PI * 440.0D * i / 22050.0D) * (frames - i) / frames);
			for (int c = 0; c < 2; c++) {
				pcm[i * 4 + c * 2] = (byte) sample;
				pcm[i * 4 + c * 2 + 1] = (byte) (sample >> 8);
			}
		}
		return pcm;
	}

	/** A track of as many chunks as ids, each pcm's length; the first chunk (pcm) follows the table. */
	public static byte[] track(byte[] pcm, int... ids) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeBytes("JAGA");
		out.writeInt(0);
		out.writeInt(0);
		out.writeInt(22050);
		out.writeInt(2);
		out.writeInt(ids.length);
		for (int id : ids) {
			out.writeInt(pcm.length);
			out.writeInt(id);
		}
		out.write(pcm);
		return bytes.toByteArray();
	}

	/**
	 * One music track, id 0 of the tracks archive 17 (SceneLayer.setTrack: a secondary storage, a
	 * RegionLoader over Region.sharedCache, which streams): track()'s header and its first chunk in
	 * group 0, its second chunk (id 1) alone in group 1, as MusicTrackPlayer's pump reads it by id.
	 */
	static void music(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
		byte[] pcm = tone(11025);
		groups.get(17).put(0, track(pcm, 0, 1));
		groups.get(17).put(1, pcm);
	}

	/**
	 * The interfaces (archive 5, read by RenderHelper.initStores' store in SceneObjectDef.decode's layout): group 0,
	 * the root interface the game server stand-in opens (ROOT_INTERFACE), holds one component: version 3, a filled
	 * rectangle (type 3) as wide as the screen (width mode 1: the parent's width less the base width 0), 20 pixels
	 * high, grey, opaque, at the top-left; no parent, no options, no scripts.
	 */
	public static void interfaces(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(3); // version
		out.writeByte(3); // type: rectangle
		out.writeShort(0); // content type
		out.writeShort(0); // base x
		out.writeShort(0); // base y
		out.writeShort(0); // base width
		out.writeShort(20); // base height
		out.write(new byte[] { 1, 0, 0, 0 }); // width, height, x and y modes
		out.writeShort(65535); // no parent
		out.writeByte(0); // flags: shown
		out.writeInt(0x808080); // colour
		out.writeByte(1); // filled
		out.writeByte(0); // transparency
		out.write(new byte[] { 0, 0, 0, 0 }); // target mask (3 bytes), no slots
		out.write(new byte[] { 0, 0, 0, 0, 0, 0 }); // name, no params, option text, three bytes
		out.writeByte(0); // tooltip
		out.writeShort(65535); // no extra id
		out.write(new byte[2 + 21 + 5]); // no int/string params, 21 empty hook lists, 5 empty int lists
		groups.get(5).put(0, bytes.toByteArray());
	}

	/**
	 * The title screen: the login interface the defaults name (file 15/2, opcode 5: a 3-byte
	 * interface id, FieldDefinition.offsetA; the client opens it as the root when it enters the title state).
	 * Interface 1 (archive 5, group 1, in interfaces()' layout) holds one component: a filled rectangle the
	 * size of the screen (width and height mode 1, base 0), dark grey, opaque; no parent, options or scripts.
	 * The defaults file gets the opcode before its end byte.
	 */
	public static void title(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
		byte[] game = groups.get(5).get(0);
		byte[] screen = game.clone();
		java.util.Arrays.fill(screen, 4, 12, (byte) 0); // base x, y, width and height 0 (bytes 4-11)
		screen[12] = 1; // width mode 1: the parent's width less the base width
		screen[13] = 1; // height mode 1: the parent's height less the base height
		byte[] colour = { 0, 0x40, 0x40, 0x40 }; // 0x404040 (bytes 19-22)
		System.arraycopy(colour, 0, screen, 19, 4);
		groups.get(5).put(1, screen);
		byte[] defaults = groups.get(15).get(2);
		byte[] named = java.util.Arrays.copyOf(defaults, defaults.length + 4);
		System.arraycopy(new byte[] { 5, 0, 0, 1, 0 }, 0, named, defaults.length - 1, 5);
		groups.get(15).put(2, named);
	}

	/** File counts of the groups that hold more than one file (archive << 16 | group; one file when absent). */
	static final Map<Integer, Integer> FILES = new TreeMap<Integer, Integer>();

	static int files(int archive, int group) {
		Integer count = FILES.get(archive << 16 | group);
		return count == null ? 1 : count;
	}

	/**
	 * The game view: the root interface (archive 5, group 0) gets a second component, the viewport the
	 * client draws the scene in (InterfaceRenderer, for the component whose content type is SceneObjectDef.focusedId's,
	 * 1): interfaces()' bar with type 0 (a container: two u16 scroll sizes, 0, instead of the rectangle's colour,
	 * fill and transparency), content type 1, at y 20, the parent's width and height less 20 (modes 1, 1). The group
	 * is packed as FileStore unpacks a group of several files: the files, then one chunk's table of delta-coded
	 * sizes (an int a file) and the chunk count 1.
	 */
	static void viewport(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
		byte[] bar = groups.get(5).get(0);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.write(bar, 0, 19);
		out.writeInt(0); // type 0: scroll width and height
		out.write(bar, 25, bar.length - 25);
		byte[] view = bytes.toByteArray();
		view[1] = 0; // type 0
		view[3] = 1; // content type 1 (bytes 2-3)
		view[7] = 20; // base y 20 (bytes 6-7)
		view[13] = 1; // height mode 1: the parent's height less the base height 20
		bytes.reset();
		out.write(bar);
		out.write(view);
		out.writeInt(bar.length);
		out.writeInt(view.length - bar.length);
		out.writeByte(1);
		groups.get(5).put(0, bytes.toByteArray());
		FILES.put(5 << 16 | 0, 2);
	}

	/**
	 * The game view's overlays and a button : the root interface (archive 5, group 0) gets three
	 * more components after the files already there, each interfaces()' bar with its own header and type block:
	 * the minimap (type 5, content type 2, InterfaceRenderer.MINIMAP: ScaledGrid.drawEntity draws the map image under
	 * the component's sprite as its mask, which must be the component's size: 100 by 100 at (655, 25); sprite
	 * MINIMAP_SPRITE of archive 0, a filled disc, in sprite()'s layout), the mouse-over text (type 4, content type 3,
	 * InterfaceRenderer.MOUSE_OVER_TEXT: font 0, no label, line height 12, white, shadowed, at (4, 4), 300 by 12)
	 * and a button on the bar (type 3, dark grey, 60 by 20 at (700, 0)) whose target mask enables option 0 (bit 1)
	 * and whose one option text is "op1" (MessageSender.showEntityMenu offers it; its entry sends the op packet).
	 * The group is packed again as viewport() packs it.
	 */
	static void overlays(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
		byte[] packed = groups.get(5).get(0);
		int count = files(5, 0);
		java.util.List<byte[]> files = new java.util.ArrayList<byte[]>();
		if (count == 1) {
			files.add(packed);
		} else {
			for (int i = 0, offset = 0, size = 0, table = packed.length - 1 - count * 4; i < count; i++) {
				size += java.nio.ByteBuffer.wrap(packed, table + i * 4, 4).getInt();
				files.add(java.util.Arrays.copyOfRange(packed, offset, offset + size));
				offset += size;
			}
		}
		byte[] bar = files.get(0);
		files.add(minimap(bar));
		files.add(mouseOverText(bar));
		files.add(button(bar));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		int previous = 0;
		for (byte[] file : files) {
			out.write(file);
		}
		for (byte[] file : files) {
			out.writeInt(file.length - previous);
			previous = file.length;
		}
		out.writeByte(1);
		groups.get(5).put(0, bytes.toByteArray());
		FILES.put(5 << 16 | 0, files.size());
		ByteArrayOutputStream disc = new ByteArrayOutputStream();
		DataOutputStream sprite = new DataOutputStream(disc);
		sprite.writeShort(1); // one frame, 100 by 100, palette: one white entry
		sprite.writeShort(100);
		sprite.writeShort(100);
		sprite.writeByte(2);
		sprite.writeInt(0xFFFFFF);
		sprite.writeShort(0);
		sprite.writeShort(0);
		sprite.writeShort(100);
		sprite.writeShort(100);
		sprite.writeByte(0);
		for (int y = 0; y < 100; y++) {
			for (int x = 0; x < 100; x++) {
				sprite.writeByte((x - 50) * (x - 50) + (y - 50) * (y - 50) < 2500 ? 1 : 0);
			}
		}
		groups.get(0).put(MINIMAP_SPRITE, disc.toByteArray());
	}

	/** overlays()' minimap component: bar is interfaces()' component, whose target mask onwards (byte 25 on) it shares. */
	public static byte[] minimap(byte[] bar) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		header(out, 5, MINIMAP, 655, 25, 100, 100);
		out.writeInt(MINIMAP_SPRITE);
		out.write(new byte[2 + 1 + 1 + 1 + 4 + 1 + 1 + 4 + 1]); // no rotation, flags, transparency... none
		out.write(bar, 25, bar.length - 25);
		return bytes.toByteArray();
	}

	/** overlays()' mouse-over text component (bar as minimap()'s). */
	public static byte[] mouseOverText(byte[] bar) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		header(out, 4, MOUSE_OVER_TEXT, 4, 4, 300, 12);
		out.write(new byte[] { 0, 0, 0, 0, 12, 0, 0, 1 }); // font 0, no gate, no label, line height 12, left, top, shadow
		out.writeInt(0xFFFFFF);
		out.write(new byte[] { 0, 0 }); // opaque, no text flag
		out.write(bar, 25, bar.length - 25);
		return bytes.toByteArray();
	}

	/** overlays()' button (bar as minimap()'s, whose option-text count it replaces with one text). */
	public static byte[] button(byte[] bar) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		header(out, 3, 0, 700, 0, 60, 20);
		out.writeInt(0x404040);
		out.write(new byte[] { 1, 0 }); // filled, opaque
		out.write(new byte[] { 0, 0, 2, 0, 0, 1 }); // target mask: option 0; no slots; no name; one option text
		out.write("op1".getBytes("ISO-8859-1"));
		out.write(0);
		out.write(bar, 31, bar.length - 31);
		return bytes.toByteArray();
	}

	static final int MINIMAP = 2;
	static final int MOUSE_OVER_TEXT = 3;
	static final int MINIMAP_SPRITE = 33;

	/** A version 3 component's header as interfaces() writes it: type, content type, base box (modes 0), no parent, shown. */
	static void header(DataOutputStream out, int type, int contentType, int x, int y, int width, int height) throws IOException {
		out.writeByte(3);
		out.writeByte(type);
		out.writeShort(contentType);
		out.writeShort(x);
		out.writeShort(y);
		out.writeShort(width);
		out.writeShort(height);
		out.write(new byte[] { 0, 0, 0, 0 });
		out.writeShort(65535);
		out.writeByte(0);
	}

	/**
	 * The input bindings: the defaults file 15/3 that ViewRegistry reads, an opcode stream ended by 0;
	 * each binding a mode byte 1 (a mouse button code and action, WidgetDecoder's LEFT form): 1 select a menu row and
	 * 2 run the default entry on a left press (0, 1), 4 open the menu on a right press (2, 1). No colours (opcode 5).
	 */
	/**
	 * The local player's body: the body layout 15/6 (EntryComparator, BodyLayout.current) gets one slot of
	 * kind 0 (opcode 1: count 1, kind 0; end), so an appearance carries one slot id (Player.readPlayerInfo: a u16 from
	 * 256 up is identity kit id + 256); kit 0 is file 0 of group 25 of archive 3 (StateRegistry.scriptRunner,
	 * Archive.SCRIPTS: one file a group, the kit id is the file id), in CacheUtil's layout: opcode 2, one body model
	 * (a u16, 0: the model 8/0 of maps()), opcode 40, one recolour (the model's white 127 to a blue, packed HSL, so that
	 * the player stands apart from the loc of the same model), end. MessageSender2 builds the player's model from that kit's body model.
	 */
	public static void body(Map<Integer, Map<Integer, byte[]>> groups) {
		groups.get(15).put(6, new byte[] { 1, 1, 0, 0 });
		int blue = 43 << 10 | 7 << 7 | 64;
		groups.get(3).put(25, new byte[] { 2, 1, 0, 0, 40, 1, 0, 127, (byte) (blue >> 8), (byte) blue, 0 });
	}

	/** Group names of the archives looked up by name, where a group has a name of its own: archive << 16 | group. */
	static final Map<Integer, String> GROUP_NAMES = new TreeMap<Integer, String>();

	/**
	 * The shader store (archive 44, Mode3.pool; the hardware renderers read it by name): the program set the
	 * env-mapped water asks for (WaterRenderer: "EnvMappedWater", its programs "EnvMappedWater" and "EnvMappedSea")
	 * and the sources its programs name. The set in hv's layout (ByteBuffer2: little-endian u16s, strings as a u16
	 * length and the bytes): version 4, name, no primary and 12 secondary uniforms (FieldDecoder: kind, name, text,
	 * then a pair a program: the Direct3D vertex and pixel constant registers, TextureSlotLookup, -1 for none: the
	 * vertex registers in order, none for a sampler; kinds as UniformType's order: 3 FLOAT4, 2 FLOAT3, 4 MATRIX4X4,
	 * 5 MATRIX4X2, 6 SCALAR for a sampler),
	 * then the two programs (hj: label, vertex and fragment source names, no defines). Each source is the plainest
	 * shader text.
	 */
	public static void shaders(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
		String[] uniforms = { "NormalSampler", "EnvMapSampler", "WVPMatrix", "TexCoordMatrix", "EyePosAndTime",
				"SunDirectionAndExponent", "SunColourAndWaveExponent", "WaveIntensityAndBreakWaterDepthAndOffset",
				"HeightFogPlane", "HeightFogColour", "DistanceFogPlane", "DistanceFogColour" };
		int[] kinds = { 6, 6, 4, 5, 3, 3, 3, 3, 3, 2, 3, 2 };
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		littleShort(bytes, 4);
		littleString(bytes, "EnvMappedWater");
		littleShort(bytes, 0);
		littleShort(bytes, uniforms.length);
		littleShort(bytes, 2);
		int register = 0;
		for (int i = 0; i < uniforms.length; i++) {
			littleShort(bytes, kinds[i]);
			littleString(bytes, uniforms[i]);
			littleString(bytes, "");
			littleShort(bytes, 2);
			for (int program = 0; program < 2; program++) {
				littleShort(bytes, kinds[i] == 6 ? -1 : register);
				littleShort(bytes, -1);
			}
			register += kinds[i] == 6 ? 0 : kinds[i] == 4 ? 4 : kinds[i] == 5 ? 2 : 1;
		}
		for (String program : new String[] { "EnvMappedWater", "EnvMappedSea" }) {
			littleString(bytes, program);
			littleString(bytes, "water.vs");
			littleString(bytes, "water.fs");
			littleShort(bytes, 0);
			littleShort(bytes, 0);
		}
		String[] names = { "EnvMappedWater", "water.vs", "water.fs" };
		byte[][] files = { bytes.toByteArray(), "void main() {}".getBytes("ISO-8859-1"), "void main() {}".getBytes("ISO-8859-1") };
		for (int group = 0; group < names.length; group++) {
			groups.get(44).put(group, files[group]);
			GROUP_NAMES.put(44 << 16 | group, names[group]);
		}
	}

	static void littleShort(ByteArrayOutputStream out, int value) {
		out.write(value);
		out.write(value >> 8);
	}

	static void littleString(ByteArrayOutputStream out, String text) throws IOException {
		byte[] chars = text.getBytes("ISO-8859-1");
		littleShort(out, chars.length);
		out.write(chars);
	}

	/**
	 * The local player's stand and walk animations: the animation set 0 (StatusWidget, Archive.STATUS_WIDGET:
	 * file 0 of group 15 of archive 3) in IntObjectSorter's layout: opcode 1, the stand and the walk sequence (u16 each:
	 * 0 and 1; ObjectDefinition2.updateCameraMovement plays the first standing, the second moving), end. The sequences
	 * (LocWidget, Archive.LOCS: files 0 and 1 of group 14 of archive 23) in ObjectDefinition2's layout: opcode 1, the frame
	 * count, each frame's length in client cycles, each frame's file, each frame's frame set (its group), end. The frame
	 * sets (EntryTable over archive 1, ScriptState.factory: frame set g = group g, one frame in its file 0), each frame in
	 * ToneDecoder's layout: a version byte (0), the u16 base id, the u16 count of the base's transforms it covers, a flag
	 * byte a transform (bits 0-2: an x, y, z value follows), the values (signed smarts); set 0 rests, set 1 moves up 256
	 * (y -256), set 2 moves 256 along x. The base 0 (file 0 of group 0 of archive 2, ItemRecord.handler) in TileDefinitions'
	 * layout: the u16 transform count 1, its type (1, a move), its flag byte (0), its u16 value (0), its label count (smart 1)
	 * and its label (smart 0). Stand: set 0 then set 1, 25 cycles each; walk: set 2 then set 0, 10 cycles each.
	 */
	public static void animations(Map<Integer, Map<Integer, byte[]>> groups) {
		groups.get(3).put(15, new byte[] { 1, 0, 0, 0, 1, 0 });
		byte[] stand = { 1, 0, 2, 0, 25, 0, 25, 0, 0, 0, 0, 0, 0, 0, 1, 0 };
		byte[] walk = { 1, 0, 2, 0, 10, 0, 10, 0, 0, 0, 0, 0, 2, 0, 0, 0 };
		// Two files in one group, packed as viewport() packs one: the files, their sizes delta-coded (an int each), 1 chunk.
		byte[] group = new byte[stand.length * 2 + 9];
		System.arraycopy(stand, 0, group, 0, stand.length);
		System.arraycopy(walk, 0, group, stand.length, walk.length);
		group[stand.length * 2 + 3] = (byte) stand.length;
		group[stand.length * 2 + 8] = 1;
		groups.get(23).put(14, group);
		FILES.put(23 << 16 | 14, 2);
		groups.get(1).put(0, new byte[] { 0, 0, 0, 0, 1, 0 });
		groups.get(1).put(1, new byte[] { 0, 0, 0, 0, 1, 2, (byte) 0xbf, 0 });
		groups.get(1).put(2, new byte[] { 0, 0, 0, 0, 1, 1, (byte) 0xc1, 0 });
		groups.get(2).put(0, new byte[] { 0, 1, 1, 0, 0, 0, 1, 0 });
	}

	/**
	 * Texture 0 (the software renderer's texture path, ClientRenderer.texturePixels). Its definition is
	 * file 0 of group 0 of archive 30 (DefaultFactory.cacheLoader, the store of the texture definitions, RenderConfig),
	 * in EntityDefinition.decode's layout: size code 0 (64), flags int, rotation byte, extras int (0: none follow),
	 * looping byte, two kept bytes, slot type 0 (ZERO), variant mask 0, block marker 0. Its pixels are texture 0 of
	 * archive 10 (ImageDecoder.spriteLoader, the LayerPredicate's primary store), in ImageDecoder.decodeSprite's layout for
	 * a single image: an image count byte (1), 4 bytes skipped, then the image (a PNG): a 64 by 64 checker of two colours
	 * in 8 by 8 squares (no black: ZERO's packed pixels make black clear).
	 */
	public static void textures(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
		groups.get(30).put(0, new byte[16]);
		java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 64; y++) {
			for (int x = 0; x < 64; x++) {
				image.setRGB(x, y, (x / 8 + y / 8) % 2 == 0 ? 0xc04020 : 0xf0e0a0);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		png.write(new byte[] { 1, 0, 0, 0, 0 });
		javax.imageio.ImageIO.write(image, "png", png);
		groups.get(10).put(0, png.toByteArray());
	}

	/**
	 * Definitions the game server stand-in's packets make the client decode (GameServer.definitions): item 0
	 * (file 0 of group 13 of archive 21: AnimatedWidget, Archive.ANIMATED_WIDGET over ModeKind2.sharedStore) in
	 * ObjectDefinition's layout: opcode 1, its model (u16 0, the model 8/0 of maps()), opcode 4, its zoom (u16 2000), end;
	 * the var bit 0 (file 0 of group 26 of archive 3: ParamCache, Archive.PARAMS) in ComponentDecoder's layout: opcode 1
	 * (ComponentType code 4), the var domain (0, VarType.NODE, the player domain) and the var (u16 0, scripts()' player
	 * variable 0), opcode 2 (code 0), its lowest and highest bit (8, 15), end; the param 0 (file 0 of group 21 of archive 3:
	 * ItemWidget, Archive.ITEM_WIDGET) in ObjectType's layout: opcode 2, its default (int 7), end; and script 40 (archive 14)
	 * that asks loc 0's param 0 (script op 689, ClientEventListener.resolveObjectParam: loc id, then param id) and returns;
	 * the spot animation 0 (file 0 of group 16 of archive 24: ProgressBarWidget, Archive.PROGRESS_BAR; GameServer.spotAnimation
	 * starts it) in EffectDefinition's layout (a layout of this program's choosing, see there): opcode 1, its model (u16 0, maps()' model),
	 * opcode 2, its sequence (u16 1, animations()' walk sequence), end.
	 */
	public static void definitions(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
		groups.get(21).put(13, new byte[] { 1, 0, 0, 4, 0x07, (byte) 0xd0, 0 });
		groups.get(3).put(26, new byte[] { 1, 0, 0, 0, 2, 8, 15, 0 });
		groups.get(3).put(21, new byte[] { 2, 0, 0, 0, 7, 0 });
		groups.get(24).put(16, new byte[] { 1, 0, 0, 2, 0, 1, 0 });
		groups.get(14).put(40, script(0, 0, 0, 0, new int[][] { { 104, 0, 0 }, { 104, 0, 0 }, { 689, 0, 0 }, { 495, 0, 0 } }));
	}

	/** The hit mark type's sprite: file 34 of archive 0, beside MINIMAP_SPRITE. */
	static final int HIT_MARK_SPRITE = 34;

	/**
	 * Hit mark type 0 (GameServer.hitMark queues one): file 0 of group 33 of archive 3 (Resources.barDefinitions,
	 * ItemSlotWidget over AbstractByteCodec.sharedBuffer, Archive.HITMARKS) in ObjectDefinition4's layout: opcode 4, its
	 * sprite (u16 HIT_MARK_SPRITE, a sprite of ItemLoader.itemArchive, archive 0), opcode 8, its text ("%1": the value),
	 * end; its duration and text colour are the defaults (70 cycles, white). The sprite, in sprite()'s layout, is a 20 by 20
	 * red square.
	 */
	public static void hitMarks(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
		groups.get(3).put(33, new byte[] { 4, 0, HIT_MARK_SPRITE, 8, 0, '%', '1', 0, 0 });
		byte[] pixels = new byte[20 * 20];
		java.util.Arrays.fill(pixels, (byte) 1);
		groups.get(0).put(HIT_MARK_SPRITE, image(20, 20, 0xC00000, pixels));
	}

	/** One frame of width by height in sprite()'s layout: palette entry 1 the colour rgb, pixels its palette indices (0 clear). */
	static byte[] image(int width, int height, int rgb, byte[] pixels) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeShort(1);
		out.writeShort(width);
		out.writeShort(height);
		out.writeByte(2);
		out.writeInt(rgb);
		out.writeInt(0);
		out.writeShort(width);
		out.writeShort(height);
		out.writeByte(0);
		out.write(pixels);
		return bytes.toByteArray();
	}

	/** The script the game server stand-in runs a few seconds after its camera shake (GameServer.playerUpdates). */
	public static final int SHAKE_END_SCRIPT = 20;

	/**
	 * Script SHAKE_END_SCRIPT: op 18 (ProjectileCache.runOpenInterface -> ConfigIndex.resetClientState: every camera shake
	 * off, the camera mode the layout's), then the return (op 495).
	 */
	public static byte[] shakeEnd() throws IOException {
		return script(0, 0, 0, 0, new int[][] { { 18, 0, 0 }, { 495, 0, 0 } });
	}

	/** The health bar type's sprites, files 35 (filled) and 36 (empty) of archive 0. */
	static final int BAR_FULL_SPRITE = 35;
	static final int BAR_EMPTY_SPRITE = 36;

	/**
	 * Health bar type 0 (GameServer.hitMark sends one with a double mark): file 0 of group 19 of archive 3
	 * (ConfigIndex.cache, a SceneWidget over AbstractByteCodec.sharedBuffer, Archive.SCENE_WIDGET; its sprites are
	 * ItemLoader.itemArchive's, archive 0) in DefinitionDecoder2's layout: opcode 7, the filled sprite (u16
	 * BAR_FULL_SPRITE), opcode 8, the empty one (u16 BAR_EMPTY_SPRITE), end; its linger is the default (70 cycles). The
	 * sprites are 30 by 5, green and dark red.
	 */
	public static void healthBars(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
		groups.get(3).put(19, new byte[] { 7, 0, BAR_FULL_SPRITE, 8, 0, BAR_EMPTY_SPRITE, 0 });
		byte[] pixels = new byte[30 * 5];
		java.util.Arrays.fill(pixels, (byte) 1);
		groups.get(0).put(BAR_FULL_SPRITE, image(30, 5, 0x00C000, pixels));
		groups.get(0).put(BAR_EMPTY_SPRITE, image(30, 5, 0x600000, pixels));
	}

	/**
	 * The hint arrows' sprites, group 3 of archive 0 (the defaults' fourth sprite id, FieldDefinition.originX ->
	 * WeakRefNode.cacheCount, which ModelLoader.loadModels loads into ScriptDef.components; the HINT_ARROW packet names one
	 * by its index): one frame, 24 by 28, a blue triangle narrowing down to (12, 28), the sprite's point the scene and
	 * actor markers place on the marked point (they draw the sprite 12 left of it and 28 above it).
	 */
	public static void hintArrows(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
		byte[] pixels = new byte[24 * 28];
		for (int y = 0; y < 28; y++) {
			int half = 12 * (28 - y) / 28;
			java.util.Arrays.fill(pixels, y * 24 + 12 - half, y * 24 + 12 + half, (byte) 1);
		}
		groups.get(0).put(3, image(24, 28, 0x0060FF, pixels));
	}

	/**
	 * NPC type 0 (GameServer.npcUpdate adds one): file 0 of group 12 of archive 20 (StateSync.cacheRef,
	 * a FlagWidget over ScriptCache.scriptArchive, ColorEnum.SCRIPTS = 20; Archive.FLAGS, group 12, the type id is the file id),
	 * in LocType's layout (ClipboardReader creates LocType): opcode 1, one model (shape 10, model 0: the white square of maps(),
	 * the body kit's before its recolour), opcode 2, its name ("Guide": the menu's label), opcode 10, its one option, opcode 28 (isClippable: the minimap draws its dot),
	 * opcode 51 with the defaults but level 2 (hit priority, height, clip depth -1, base value, level, turn rate, opacity
	 * none, priority), end.
	 */
	public static void npcs(Map<Integer, Map<Integer, byte[]>> groups) {
		groups.get(20).put(12, new byte[] { 1, 1, 10, 0, 0, 2, 'G', 'u', 'i', 'd', 'e', 0, 10, 'T', 'a', 'l', 'k', 0, 28, 51, 0, 0, 0, 0, -1, 0, 0, 0, 2, 0, -1, -1, 0, 0 });
	}

	static void bindings(Map<Integer, Map<Integer, byte[]>> groups) {
		groups.get(15).put(3, new byte[] { 1, 1, 0, 1, 2, 1, 0, 1, 4, 1, 2, 1, 0 });
	}

	/**
	 * A wall: loc type 1, file 1 of the loc group 18/18 beside maps()' type 0 (opcode 1, one model: shape 0,
	 * model 0; end), placed by region (50, 50)'s map file at its tile (3, 3) of plane 0 (absolute 3203, 3203) as shape 0,
	 * a straight wall, orientation 0 (the tile's west side): the file's end (a big smart 0) gives way to a second loc
	 * entry. The group is packed as viewport() packs several files. The minimap image draws it as a line.
	 */
	public static void walls(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
		byte[] locs = groups.get(7).get(50 << 8 | 50);
		int position = 0x8000 | (3 << 6 | 3) + 1;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bytes.write(locs, 0, locs.length - 2);
		bytes.write(new byte[] { 0, 1, (byte) (position >> 8), (byte) position, 0, 0, 0, 0 });
		groups.get(7).put(50 << 8 | 50, bytes.toByteArray());
		byte[] type0 = groups.get(18).get(18);
		byte[] type1 = { 1, 1, 0, 0, 0, 0 };
		bytes.reset();
		DataOutputStream out = new DataOutputStream(bytes);
		out.write(type0);
		out.write(type1);
		out.writeInt(type0.length);
		out.writeInt(type1.length - type0.length);
		out.writeByte(1);
		groups.get(18).put(18, bytes.toByteArray());
		FILES.put(18 << 16 | 18, 2);
	}
	/**
	 * The target component: group 0 of archive 5 (as overlays() left it) gets one more file,
	 * a button on the bar (type 3, 60 by 20 at (620, 0)) that starts target mode. In the decoder's order after the
	 * type block: the target mask (3 bytes in PacketBuffer.readMedium's order, bits 8-15, 16-23, 0-7; PackedFlags' mask
	 * is bits 11..17: 64, the tile bit ClientUtil3.buildMenuForTile tests, 16 and 8, the local and other player bits of
	 * MenuActions.addPlayerOption, and 2, the NPC bit of MenuActions.addNpcOptions), no slots, no name, no options, no continue text, the three bytes, the verb (the
	 * text before the target fields: InterfaceLoader.getSpellAction offers entry 25 for it), then, as the mask is not 0,
	 * the target level (65535: none), the entries' cursor and the target mode's cursor (1 and 2, ids only: the data set holds
	 * no cursor images), then interfaces()' bar from its extra id (byte 36) on.
	 */
	public static void targetComponent(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
		byte[] packed = groups.get(5).get(0);
		append(groups, 0, targetButton(java.util.Arrays.copyOf(packed, java.nio.ByteBuffer.wrap(packed, packed.length - 1 - files(5, 0) * 4, 4).getInt())));
	}

	/**
	 * Typed input: the title interface (group 1 of archive 5) gets a login form, the game interface (group 0) a chat box,
	 * each a few text components (field()) after the files already there, and the scripts they run (archive 14). Key
	 * hooks are set by script: each form's first field has a load hook (the first hook list) that sets its key hook
	 * (op 15, popped component: script id, the key code and key character placeholders, signature "ii") as the client
	 * runs it for each typed key (WidgetRegistry.runHooks). The login form: the name field, the password (hidden) and
	 * the focus (hidden; "p" once Return left the name). Script 60, the form's key hook, types into the name field or,
	 * once the focus is "p", into the password; Return on the name moves the focus, Return on the password calls op
	 * 736 (PacketType.dispatchStringCall, the lobby login the title state begins: name, password, "", 0). The chat box:
	 * the input line, whose key hook (62) types into it and on Return sends a non-empty line as public chat (op 972,
	 * Category4.parseCommandPrefix) and empties it, and five lines: the chat-list hook (63, set by op 447) shows the three
	 * newest public chat texts (chat list type 2), the newest game message (type 0) and above it the newest private
	 * message (type 3), through ops 1044 (a type's
	 * entry count) and 560 (an entry, newest first); its load hook runs 63 once. Scripts 70-72 are the helpers they
	 * call: 70 pushes a component's text (op 1146 selects it, 461 pushes its text), 71 types a key into a component
	 * (Backspace, code 85, drops the last character; a character from 32 up is appended), 72 sets a component's text to
	 * the text of a chat entry (type, index) where the type has entries.
	 */
	public static void typing(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
		byte[] bar = groups.get(5).get(0);
		if (files(5, 0) > 1) {
			bar = java.util.Arrays.copyOf(bar, java.nio.ByteBuffer.wrap(bar, bar.length - 1 - files(5, 0) * 4, 4).getInt());
		}
		int name = 1 << 16 | files(5, 1), password = name + 1, focus = name + 2;
		append(groups, 1, field(bar, 300, 220, 165, 14, false, 61), field(bar, 300, 240, 165, 14, true, -1), field(bar, 0, 0, 1, 1, true, -1));
		int input = files(5, 0), line = input + 1;
		append(groups, 0, field(bar, 4, 486, 500, 14, false, 64), field(bar, 4, 468, 500, 14, false, -1),
				field(bar, 4, 454, 500, 14, false, -1), field(bar, 4, 440, 500, 14, false, -1), field(bar, 4, 426, 500, 14, false, -1),
				field(bar, 4, 412, 500, 14, false, -1));
		Map<Integer, byte[]> scripts = groups.get(14);
		scripts.put(60, script(2, 0, 2, 0, new int[][] { { 578, 0, 0 }, { 104, 0, 84 }, { 76, 0, 14 }, { 104, 0, focus },
				{ 205, 0, 70 }, { 936, 0, 0 }, { 663, 0, 5 }, { 104, 0, password }, { 578, 0, 0 }, { 578, 0, 1 }, { 205, 0, 71 },
				{ 495, 0, 0 }, { 104, 0, name }, { 578, 0, 0 }, { 578, 0, 1 }, { 205, 0, 71 }, { 495, 0, 0 }, { 104, 0, focus },
				{ 205, 0, 70 }, { 936, 0, 0 }, { 663, 0, 8 }, { 104, 0, name }, { 205, 0, 70 }, { 104, 0, password }, { 205, 0, 70 },
				{ 51, 1, 0 }, { 104, 0, 0 }, { 736, 0, 0 }, { 495, 0, 0 }, { 51, 1, 1 }, { 104, 0, focus }, { 81, 0, 0 },
				{ 495, 0, 0 } }, "", "p"));
		scripts.put(61, setKeyHook(60, name));
		scripts.put(62, script(2, 1, 2, 0, new int[][] { { 578, 0, 0 }, { 104, 0, 84 }, { 76, 0, 5 }, { 104, 0, input },
				{ 578, 0, 0 }, { 578, 0, 1 }, { 205, 0, 71 }, { 495, 0, 0 }, { 104, 0, input }, { 205, 0, 70 }, { 6, 0, 0 },
				{ 686, 0, 0 }, { 936, 0, 0 }, { 663, 0, 5 }, { 686, 0, 0 }, { 972, 0, 0 }, { 51, 1, 0 }, { 104, 0, input },
				{ 81, 0, 0 }, { 495, 0, 0 } }, ""));
		java.util.List<int[]> lines = new java.util.ArrayList<int[]>();
		for (int i = 0; i < 5; i++) {
			lines.add(new int[] { 104, 0, i < 3 ? 2 : i == 3 ? 0 : 3 });
			lines.add(new int[] { 104, 0, i < 3 ? i : 0 });
			lines.add(new int[] { 104, 0, line + i });
			lines.add(new int[] { 205, 0, 72 });
		}
		lines.add(new int[] { 495, 0, 0 });
		scripts.put(63, script(0, 0, 0, 0, lines.toArray(new int[0][])));
		scripts.put(64, script(0, 0, 0, 0, new int[][] { { 104, 0, 62 }, { 104, 0, -2147483640 }, { 104, 0, -2147483639 }, { 51, 1, 0 },
				{ 104, 0, input }, { 15, 0, 0 }, { 104, 0, 63 }, { 51, 1, 1 }, { 104, 0, input }, { 447, 0, 0 }, { 205, 0, 63 },
				{ 495, 0, 0 } }, "ii", ""));
		scripts.put(70, script(1, 0, 1, 0, new int[][] { { 578, 0, 0 }, { 1146, 0, 0 }, { 663, 0, 0 }, { 461, 0, 0 }, { 495, 0, 0 } }));
		scripts.put(71, script(3, 1, 3, 0, new int[][] { { 578, 0, 1 }, { 104, 0, 85 }, { 76, 0, 11 }, { 578, 0, 2 }, { 104, 0, 32 },
				{ 137, 0, 1 }, { 495, 0, 0 }, { 578, 0, 0 }, { 205, 0, 70 }, { 578, 0, 2 }, { 707, 0, 0 }, { 578, 0, 0 }, { 81, 0, 0 },
				{ 495, 0, 0 }, { 578, 0, 0 }, { 205, 0, 70 }, { 6, 0, 0 }, { 686, 0, 0 }, { 936, 0, 0 }, { 663, 0, 9 }, { 104, 0, 0 },
				{ 686, 0, 0 }, { 936, 0, 0 }, { 104, 0, 1 }, { 925, 0, 0 }, { 686, 0, 0 }, { 182, 0, 0 }, { 578, 0, 0 }, { 81, 0, 0 },
				{ 495, 0, 0 } }));
		scripts.put(72, script(3, 0, 3, 0, new int[][] { { 578, 0, 0 }, { 1044, 0, 0 }, { 663, 0, 5 }, { 578, 0, 0 }, { 578, 0, 1 },
				{ 560, 0, 0 }, { 578, 0, 2 }, { 81, 0, 0 }, { 495, 0, 0 } }));
	}

	/** typing()'s load hook: sets the component's key hook to the script, with the key code and character as its arguments. */
	static byte[] setKeyHook(int script, int component) throws IOException {
		return script(0, 0, 0, 0, new int[][] { { 104, 0, script }, { 104, 0, -2147483640 }, { 104, 0, -2147483639 }, { 51, 1, 0 },
				{ 104, 0, component }, { 15, 0, 0 }, { 495, 0, 0 } }, "ii");
	}

	/**
	 * typing()'s text component (type 4, font 0, line height 12, white, shadowed; bar as minimap()'s), hidden or shown,
	 * whose load hook (the first of the 21 hook lists, after the bar's two param counts at bytes 38-39) runs script load
	 * (-1: none).
	 */
	static byte[] field(byte[] bar, int x, int y, int width, int height, boolean hidden, int load) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		header(out, 4, 0, x, y, width, height);
		out.write(new byte[] { 0, 0, 0, 0, 12, 0, 0, 1 });
		out.writeInt(0xFFFFFF);
		out.write(new byte[] { 0, 0 });
		out.write(bar, 25, 40 - 25);
		if (load >= 0) {
			out.write(new byte[] { 1, 0 });
			out.writeInt(load);
		} else {
			out.writeByte(0);
		}
		out.write(bar, 41, bar.length - 41);
		byte[] field = bytes.toByteArray();
		field[18] = (byte) (hidden ? 1 : 0); // flags: bit 0 hidden
		return field;
	}

	/**
	 * Logging out: the game interface (group 0) gets a button on the bar (type 3, 60 by 20 at (540, 0)) with the one
	 * option "logout" and no target mask, whose option hook (the tenth hook list, which SlotTable.sendMenuAction runs
	 * when the option is chosen) runs script 80: op 192 (ViewMode2.handleSendPacket) sends the client's body-less
	 * logout request (Category2.kind106), which the game server stand-in answers with LOGOUT.
	 */
	static void logout(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
		byte[] bar = groups.get(5).get(0);
		bar = java.util.Arrays.copyOf(bar, java.nio.ByteBuffer.wrap(bar, bar.length - 1 - files(5, 0) * 4, 4).getInt());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		header(out, 3, 0, 540, 0, 60, 20);
		out.writeInt(0x604040);
		out.write(new byte[] { 1, 0, 0, 0, 0, 0, 0, 1 }); // filled, opaque; no target mask, slots or name; one option text
		out.write("logout".getBytes("ISO-8859-1"));
		out.write(0);
		out.write(bar, 31, 40 + 9 - 31);
		out.write(new byte[] { 1, 0 });
		out.writeInt(80);
		out.write(bar, 40 + 10, bar.length - 40 - 10);
		append(groups, 0, bytes.toByteArray());
		groups.get(14).put(80, script(0, 0, 0, 0, new int[][] { { 192, 0, 0 }, { 495, 0, 0 } }));
	}

	/**
	 * The friend list: the game interface (group 0) gets a text line under the minimap (typing()'s text component, 100 by
	 * 14 at (655, 130)) with the one option "remove". Its timer hook (the ninth hook list, run each tick) runs script 85,
	 * which sets its text to the first friend's name (op 435, NewsFeed.pushListEntryName: "" while the list is not loaded
	 * or empty); its option hook (the tenth) runs script 86, which passes that name to op 658
	 * (MessageSender2.removeFriend: the friend leaves the client's list and the remove request, Category2.kind41, goes
	 * out).
	 */
	public static void friendLine(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
		byte[] bar = groups.get(5).get(0);
		bar = java.util.Arrays.copyOf(bar, java.nio.ByteBuffer.wrap(bar, bar.length - 1 - files(5, 0) * 4, 4).getInt());
		int line = files(5, 0);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		header(out, 4, 0, 655, 130, 100, 14);
		out.write(new byte[] { 0, 0, 0, 0, 12, 0, 0, 1 });
		out.writeInt(0xFFFFFF);
		out.write(new byte[] { 0, 0, 0, 0, 0, 0, 0, 1 }); // opaque, no text flag; no target mask, slots or name; one option text
		out.write("remove".getBytes("ISO-8859-1"));
		out.write(0);
		out.write(bar, 31, 40 + 8 - 31);
		out.write(new byte[] { 1, 0 });
		out.writeInt(85);
		out.write(new byte[] { 1, 0 });
		out.writeInt(86);
		out.write(bar, 40 + 10, bar.length - 40 - 10);
		append(groups, 0, bytes.toByteArray());
		groups.get(14).put(85, script(0, 0, 0, 0, new int[][] { { 104, 0, 0 }, { 435, 0, 0 }, { 104, 0, line }, { 81, 0, 0 }, { 495, 0, 0 } }));
		groups.get(14).put(86, script(0, 0, 0, 0, new int[][] { { 104, 0, 0 }, { 435, 0, 0 }, { 658, 0, 0 }, { 495, 0, 0 } }));
	}

	/** Adds files to a group of archive 5, packed as viewport() packs a group of several files. */
	static void append(Map<Integer, Map<Integer, byte[]>> groups, int group, byte[]... added) throws IOException {
		byte[] packed = groups.get(5).get(group);
		int count = files(5, group);
		java.util.List<byte[]> files = new java.util.ArrayList<byte[]>();
		if (count == 1) {
			files.add(packed);
		}
		for (int i = 0, offset = 0, size = 0, table = packed.length - 1 - count * 4; count > 1 && i < count; i++) {
			size += java.nio.ByteBuffer.wrap(packed, table + i * 4, 4).getInt();
			files.add(java.util.Arrays.copyOfRange(packed, offset, offset + size));
			offset += size;
		}
		files.addAll(java.util.Arrays.asList(added));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		for (byte[] file : files) {
			out.write(file);
		}
		for (int i = 0, previous = 0; i < files.size(); previous = files.get(i++).length) {
			out.writeInt(files.get(i).length - previous);
		}
		out.writeByte(1);
		groups.get(5).put(group, bytes.toByteArray());
		FILES.put(5 << 16 | group, files.size());
	}

	/** targetComponent()'s button (bar is interfaces()' component). */
	public static byte[] targetButton(byte[] bar) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		header(out, 3, 0, 620, 0, 60, 20);
		out.writeInt(0x406040);
		out.write(new byte[] { 1, 0 }); // filled, opaque
		int mask = (64 | 16 | 8 | 2) << 11;
		out.write(new byte[] { (byte) (mask >> 8), (byte) (mask >> 16), (byte) mask, 0, 0, 0, 0, 0, 0, 0 }); // PacketBuffer.readMedium's order
		out.write("target".getBytes("ISO-8859-1"));
		out.write(0);
		out.writeShort(65535);
		out.writeShort(1);
		out.writeShort(2);
		out.write(bar, 36, 41 - 36);
		out.write(new byte[] { 1, 0 });
		out.writeInt(90); // the second hook list: the target-begin hook (ColorMath.selectTarget), script 90
		out.write(bar, 42, bar.length - 42);
		return bytes.toByteArray();
	}

	/**
	 * Dragging: the game interface (group 0) gets a box that can be dragged (dragBox()) and its scripts: the press hook's
	 * script 95 takes the press point within the box and starts the drag of the box (op 513, Mode4.setActiveScene: the
	 * point, then the component); the drag-held hook's script 96 says "drag held" and the drag-released hook's script 97
	 * "drag released" as public chat (op 972).
	 */
	public static void drag(Map<Integer, Map<Integer, byte[]>> groups) throws IOException {
		int box = files(5, 0);
		byte[] bar = groups.get(5).get(0);
		if (box > 1) {
			bar = java.util.Arrays.copyOf(bar, java.nio.ByteBuffer.wrap(bar, bar.length - 1 - box * 4, 4).getInt());
		}
		append(groups, 0, dragBox(bar));
		Map<Integer, byte[]> scripts = groups.get(14);
		scripts.put(95, script(2, 0, 2, 0, new int[][] { { 578, 0, 0 }, { 578, 0, 1 }, { 104, 0, box }, { 513, 0, 0 }, { 495, 0, 0 } }));
		scripts.put(96, script(0, 0, 0, 0, new int[][] { { 51, 1, 0 }, { 972, 0, 0 }, { 495, 0, 0 } }, "drag held"));
		scripts.put(97, script(0, 0, 0, 0, new int[][] { { 51, 1, 0 }, { 972, 0, 0 }, { 495, 0, 0 } }, "drag released"));
	}

	/**
	 * drag()'s box (bar is interfaces()' component): a filled orange rectangle, 40 by 40 at (560, 200), with no parent, so
	 * that the whole canvas is its drag area; drag radius and ticks 0 (the three bytes): it drags once the pointer moves.
	 * Its hooks: the fourth list (drag-held) runs script 96, the fifth (drag-released) 97, the thirteenth (press) 95 with
	 * the press point (-2147483647 and -2147483646: the record's position and flags).
	 */
	public static byte[] dragBox(byte[] bar) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		header(out, 3, 0, 560, 200, 40, 40);
		out.writeInt(0xC08020);
		out.write(new byte[] { 1, 0 }); // filled, opaque
		out.write(bar, 25, 40 - 25);
		out.write(new byte[] { 0, 0, 0, 1, 0 });
		out.writeInt(96);
		out.write(new byte[] { 1, 0 });
		out.writeInt(97);
		out.write(new byte[7]);
		out.write(new byte[] { 3, 0 });
		out.writeInt(95);
		out.writeByte(0);
		out.writeInt(-2147483647);
		out.writeByte(0);
		out.writeInt(-2147483646);
		out.write(bar, 40 + 13, bar.length - 40 - 13);
		return bytes.toByteArray();
	}

	/** The target button's target-begin hook, script 90: says "target mode" as public chat (op 972). */
	public static void targetHook(Map<Integer, byte[]> scripts) throws IOException {
		scripts.put(90, script(0, 0, 0, 0, new int[][] { { 51, 1, 0 }, { 972, 0, 0 }, { 495, 0, 0 } }, "target mode"));
	}
}
