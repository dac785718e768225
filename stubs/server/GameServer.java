// Stand-in for the game's login/game server: a small program of its own (no part of the client, and
// it uses none of the client's classes) that answers the client's login exchanges as the client's
// code performs them, the way a server answers a plain account, then keeps the game connection open.
// It listens on loopback only. It keeps no accounts: any name and password are accepted.
//
// What it reads and writes, and where in the client each layout is read or written:
// - First byte of a connection: 14 (ModeType2.kind14) the login handshake, answered with 0
//   (ClientLoop.processLoginState states 15 and 35); 28 (ModeType2.current = kind28) the sign-in of
//   SessionManager.processLogin; 6 the update-server channel's handshake (ByteStreamHandler), which
//   is relayed to the update-server stand-in where update=<port> is given (the client computes one
//   port per world for both servers); 29 (kind29, the secure sign-in through a web page) is not served.
// - The login block (state 81; SessionManager for 28): the kind byte (16 the world, loginMode 265;
//   19 the lobby, loginMode 153; 28), a short length, then int 857 and int 1 (shorts for 28), a flag
//   byte for 16, the RSA block (PacketBuffer.writeRsa: a short length and the block, made with
//   RsaKeys.fixedExponent and RsaKeys.modulus), then the rest XTEA-enciphered with the four seeds in
//   whole 8-byte blocks (encryptRange). The RSA block holds byte 10 and the four seed ints
//   (PingScheduler.createRandomSeed, PacketSender.createSeedPacket), then the credentials and the
//   password, which are not checked. The enciphered part starts with a byte, 1 before the user name
//   (a 0-terminated windows-1252 string), else a long token. This key's private half decrypts the
//   block, so the client must carry its public half (the system property unnamed.rsakey, RsaKeys).
// - Replies: 28 gets the byte 2 (SlotType2.accepted). 19 gets 2 (state 91), a count byte and the
//   lobby reply (state 155, loginMode 153), then RUN_SCRIPT for DataGen's script 5 (the world pings on). 16 gets 2, a short 1 and the byte 1 (states 257 and 264:
//   no value entries, ask for the acknowledgement), then, after the client's byte 26 (kind26), 2
//   (state 135), a count byte and the world reply (state 155, loginMode 265), then the first game
//   packet: SCENE_LOAD_FULL (PacketType.type188, states 170, 185, 161): the local player's position
//   and the other 2046 player slots as EntityUpdate2.initLocalPlayers reads them, then the region
//   payload: the area's base tile and size (regionPayload; World.startArea reads it, the map is DataGen's).
// - After the login both sides run ISAAC (SeededMixer) as ClientLoop sets it up: the client's
//   packets use the seeds as sent, the server's the seeds plus 50. A game packet from the server is
//   its type as a smart (one byte below 128, else two) with an ISAAC value added to each byte, then
//   a byte or short length where the type's size is -1 or -2 (PacketType's table,
//   ScriptOpcodeHandler.readPacket). A packet from the client is its kind byte plus an ISAAC value,
//   then a byte or short length where Category2 declares -1 or -2, then the body.
//   The keep-alive (Category2.KEEP_ALIVE = kind96) is answered with NO_OP (PacketType.NO_OP =
//   type139); the per-connection keep-alive (kind116, SessionManager.updateEntities) is read with no
//   body; every other client packet is logged and left unanswered, except public chat (below).
// - Chat (welcome, echoChat): right after SCENE_LOAD_FULL a game message (PacketType.CHAT_MESSAGE),
//   which the client files in its chat list; the client's public chat (Category2.kind10) is
//   decoded and sent back as the local player's public chat (PacketType.PUBLIC_CHAT).
// - The game tick (playerUpdates): every 600 ms a player update (PacketType.EXTRA_DATA) that moves the
//   local player one tile east and back, the first one with its appearance and another player two tiles north
//   (addOther; MENU_OPTION gives other players a menu option, logged like other client packets when chosen); after a walk request
//   (Category2.kind88) one tile a tick toward the requested tile, and no step once there; then a sound
//   (SOUND_QUEUED) and a music track (SET_TRACK).
//
//   java -cp <classes> server.GameServer key=<file> [port=N | world=N] [update=N] [tile=X,Y,PLANE]
//   java -cp <classes> server.GameServer keygen <file>
//
// The port defaults to the one the client computes for its world: 50000 + 1099 + world (51100 for
// world 1). key=<file> is the update-server stand-in's key format: the modulus and the private
// exponent in hex, one a line; "keygen" writes a new 1024-bit key (public exponent 65537) there.
// tile= is where the local player stands (default 3200,3205,0).
package server;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;

public class GameServer {
	static final int UPDATE_HANDSHAKE = 6;
	static final int LOGIN_HANDSHAKE = 14;
	static final int WORLD_LOGIN = 16;
	static final int LOBBY_LOGIN = 19;
	static final int LOGIN_ACK = 26;
	static final int SESSION_LOGIN = 28;
	static final int SECURE_HANDSHAKE = 29;
	/** The reply code the client takes as success (states 91 and 135; SlotType2.accepted). */
	static final int ACCEPTED = 2;
	static final int SCENE_LOAD_FULL = 188;
	static final int NO_OP = 139;
	static final int KEEP_ALIVE = 96;
	/** The client's logout request (Category2.kind106, no body; script op 192) and the answer that logs it out (PacketType.LOGOUT). */
	static final int LOGOUT_REQUEST = 106;
	static final int LOGOUT = 137;
	/**
	 * The local player's slot. The world reply carries it in the short ClientLoop stores as
	 * client.tickC, whose encoding pair is the inverse of client.localPlayerIndex's (the slot
	 * EntityUpdate2.initLocalPlayers leaves out of the 2047 others), so both are one value.
	 */
	static final int PLAYER_INDEX = 1;
	public static final int PLAYER_SLOTS = 2048;
	/** Category2's declared size of each client packet kind, 0 to 121. */
	static final int[] CLIENT_SIZES = {
		8, -2, -1, 3, 8, 5, 15, -1, 4, -1, -1, 3, -2, -2, 8, 9, -2, 7, 3, 3,
		4, 18, -1, 15, 7, 8, 4, 2, 9, 7, -2, -1, 3, 0, 3, -1, 16, -2, 3, 6,
		9, -1, 11, -1, 16, 3, 8, 1, 7, 3, 1, -2, 4, 3, -1, -2, -1, 1, -1, 4,
		-1, 9, -1, -1, -2, 1, 4, 8, 9, 8, 6, -1, 3, -1, -1, 8, 0, 4, 9, 12,
		2, 7, 3, -1, 8, 9, 4, 3, 5, 8, 9, 0, 1, -1, 3, -1, 0, 4, 7, 18,
		4, -1, -1, -1, 11, 6, 0, 1, -1, -2, -1, -2, 3, 7, 17, 3, 0, 2, -1, -1,
		-2, 3};

	final BigInteger modulus;
	final BigInteger privateExponent;
	final int port;
	final int updatePort;
	final int tileX;
	final int tileY;
	final int plane;

	GameServer(BigInteger modulus, BigInteger privateExponent, int port, int updatePort, int tileX, int tileY, int plane) {
		this.modulus = modulus;
		this.privateExponent = privateExponent;
		this.port = port;
		this.updatePort = updatePort;
		this.tileX = tileX;
		this.tileY = tileY;
		this.plane = plane;
	}

	public static void main(String[] args) throws IOException {
		if (args.length == 2 && "keygen".equals(args[0])) {
			keygen(new File(args[1]));
			return;
		}
		int port = 50000 + 1099 + 1;
		int updatePort = -1;
		int[] tile = {3200, 3205, 0};
		BigInteger modulus = null;
		BigInteger exponent = null;
		for (int i = 0; i < args.length; i++) {
			if (args[i].startsWith("port=")) {
				port = Integer.parseInt(args[i].substring(5));
			} else if (args[i].startsWith("world=")) {
				port = 50000 + 1099 + Integer.parseInt(args[i].substring(6));
			} else if (args[i].startsWith("update=")) {
				updatePort = Integer.parseInt(args[i].substring(7));
			} else if (args[i].startsWith("tile=")) {
				String[] parts = args[i].substring(5).split(",");
				for (int j = 0; j < 3 && j < parts.length; j++) {
					tile[j] = Integer.parseInt(parts[j].trim());
				}
			} else if (args[i].startsWith("key=")) {
				String[] lines = new String(readFile(new File(args[i].substring(4))), "US-ASCII").trim().split("\\s+");
				modulus = new BigInteger(lines[0], 16);
				exponent = new BigInteger(lines[1], 16);
			}
		}
		if (null == modulus) {
			System.err.println("usage: GameServer key=<file> [port=N | world=N] [update=N] [tile=X,Y,PLANE] | keygen <file>");
			System.exit(2);
		}
		ServerSocket socket = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
		System.out.println("game server stand-in on " + socket.getLocalSocketAddress() + (updatePort < 0 ? "" : ", update channel relayed to port " + updatePort));
		GameServer server = new GameServer(modulus, exponent, port, updatePort, tile[0], tile[1], tile[2]);
		while (true) {
			Socket client = socket.accept();
			client.setTcpNoDelay(true);
			server.new Connection(client).start();
		}
	}

	/** Writes a new RSA key (public exponent 65537) as modulus and private exponent in hex. */
	static void keygen(File file) throws IOException {
		RSAPrivateKey key;
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(1024);
			key = (RSAPrivateKey) generator.generateKeyPair().getPrivate();
		} catch (NoSuchAlgorithmException e) {
			throw new IOException(e.toString());
		}
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write((key.getModulus().toString(16) + "\n" + key.getPrivateExponent().toString(16) + "\n").getBytes("US-ASCII"));
		} finally {
			out.close();
		}
	}

	/** XTEA deciphering of the whole 8-byte blocks of data[start, end), as PacketBuffer.decryptRange. */
	static void decipher(byte[] data, int start, int end, int[] keys) {
		for (int at = start; at + 8 <= end; at += 8) {
			int first = readInt(data, at);
			int second = readInt(data, at + 4);
			int sum = 0xC6EF3720;
			for (int round = 0; round < 32; round++) {
				second -= (first << 4 ^ first >>> 5) + first ^ sum + keys[sum >>> 11 & 3];
				sum -= 0x9E3779B9;
				first -= (second << 4 ^ second >>> 5) + second ^ sum + keys[sum & 3];
			}
			writeInt(data, at, first);
			writeInt(data, at + 4, second);
		}
	}

	static int readInt(byte[] data, int at) {
		return (data[at] & 255) << 24 | (data[at + 1] & 255) << 16 | (data[at + 2] & 255) << 8 | data[at + 3] & 255;
	}

	static void writeInt(byte[] data, int at, int value) {
		data[at] = (byte) (value >> 24);
		data[at + 1] = (byte) (value >> 16);
		data[at + 2] = (byte) (value >> 8);
		data[at + 3] = (byte) value;
	}

	/** A 0-terminated windows-1252 string at data[at] (PacketBuffer.readCString). */
	static String cString(byte[] data, int at) throws IOException {
		int end = at;
		while (end < data.length && 0 != data[end]) {
			end++;
		}
		return new String(data, at, end - at, "windows-1252");
	}

	static void writeCString(DataOutputStream out, String text) throws IOException {
		out.write(text.getBytes("windows-1252"));
		out.writeByte(0);
	}

	static void writeMedium(DataOutputStream out, int value) throws IOException {
		out.writeByte(value >> 16);
		out.writeByte(value >> 8);
		out.writeByte(value);
	}

	/** ISAAC as SeededMixer runs it: seeded with the four ints, values taken from the top down. */
	public static class Isaac {
		final int[] mem = new int[256];
		final int[] results = new int[256];
		int a;
		int b;
		int c;
		int count;

		public Isaac(int[] seed) {
			System.arraycopy(seed, 0, this.results, 0, seed.length);
			int[] s = new int[8];
			for (int i = 0; i < 8; i++) {
				s[i] = 0x9E3779B9;
			}
			for (int i = 0; i < 4; i++) {
				mix(s);
			}
			for (int pass = 0; pass < 2; pass++) {
				int[] from = 0 == pass ? this.results : this.mem;
				for (int i = 0; i < 256; i += 8) {
					for (int j = 0; j < 8; j++) {
						s[j] += from[i + j];
					}
					mix(s);
					System.arraycopy(s, 0, this.mem, i, 8);
				}
			}
			this.generate();
			this.count = 256;
		}

		static void mix(int[] s) {
			s[0] ^= s[1] << 11; s[3] += s[0]; s[1] += s[2];
			s[1] ^= s[2] >>> 2; s[4] += s[1]; s[2] += s[3];
			s[2] ^= s[3] << 8; s[5] += s[2]; s[3] += s[4];
			s[3] ^= s[4] >>> 16; s[6] += s[3]; s[4] += s[5];
			s[4] ^= s[5] << 10; s[7] += s[4]; s[5] += s[6];
			s[5] ^= s[6] >>> 4; s[0] += s[5]; s[6] += s[7];
			s[6] ^= s[7] << 8; s[1] += s[6]; s[7] += s[0];
			s[7] ^= s[0] >>> 9; s[2] += s[7]; s[0] += s[1];
		}

		void generate() {
			this.b += ++this.c;
			for (int i = 0; i < 256; i++) {
				int x = this.mem[i];
				switch (i & 3) {
				case 0: this.a ^= this.a << 13; break;
				case 1: this.a ^= this.a >>> 6; break;
				case 2: this.a ^= this.a << 2; break;
				default: this.a ^= this.a >>> 16; break;
				}
				this.a += this.mem[i + 128 & 255];
				int y = this.mem[i] = this.mem[(x & 0x3fc) >> 2] + this.a + this.b;
				this.results[i] = this.b = this.mem[(y >> 8 & 0x3fc) >> 2] + x;
			}
		}

		public int next() {
			if (0 == this.count) {
				this.generate();
				this.count = 256;
			}
			return this.results[--this.count];
		}
	}

	/** One game packet: the type as an enciphered smart, the length its size asks for (-1 a byte, -2 a short), the body. */
	public static byte[] packet(Isaac cipher, int type, int size, byte[] body) {
		ByteArrayOutputStream packet = new ByteArrayOutputStream();
		if (type < 128) {
			packet.write(type + cipher.next());
		} else {
			packet.write((type >> 8) + 128 + cipher.next());
			packet.write(type + cipher.next());
		}
		if (-1 == size) {
			packet.write(body.length);
		} else if (-2 == size) {
			packet.write(body.length >> 8);
			packet.write(body.length);
		}
		packet.write(body, 0, body.length);
		return packet.toByteArray();
	}

	/** One client connection. */
	class Connection extends Thread {
		final Socket socket;
		DataInputStream in;
		OutputStream out;
		Isaac inbound;
		Isaac outbound;
		String name = "";
		/** The local player's tile as the ticks moved it (step), and the tile a walk request asked for (x << 16 | y; -1 none). */
		int playerX;
		int playerY;
		volatile int walkTo = -1;

		Connection(Socket socket) {
			this.socket = socket;
			this.setDaemon(true);
		}

		public void run() {
			try {
				this.in = new DataInputStream(new BufferedInputStream(this.socket.getInputStream()));
				this.out = this.socket.getOutputStream();
				int lead = this.in.readUnsignedByte();
				if (UPDATE_HANDSHAKE == lead) {
					this.relay(lead);
					return;
				}
				if (SESSION_LOGIN == lead) {
					this.login(lead);
					this.out.write(ACCEPTED);
					this.out.flush();
					log("sign-in accepted");
					this.play();
					return;
				}
				if (LOGIN_HANDSHAKE != lead) {
					log(SECURE_HANDSHAKE == lead ? "secure (web page) sign-in is not served" : "unknown connection kind " + lead);
					return;
				}
				this.out.write(0);
				this.out.flush();
				int kind = this.in.readUnsignedByte();
				if (WORLD_LOGIN != kind && LOBBY_LOGIN != kind) {
					log("unknown login kind " + kind);
					return;
				}
				this.login(kind);
				if (LOBBY_LOGIN == kind) {
					this.reply(this.lobbyReply());
					this.send(RUN_SCRIPT, -2, scriptCall(5));
					log("lobby login of '" + this.name + "' accepted; script 5 (world pings on) asked for");
				} else {
					this.out.write(new byte[] {ACCEPTED, 0, 1, 1});
					this.out.flush();
					int ack = this.in.readUnsignedByte();
					if (LOGIN_ACK != ack) {
						log("expected the acknowledgement " + LOGIN_ACK + ", got " + ack);
						return;
					}
					this.reply(this.worldReply());
					this.send(SCENE_LOAD_FULL, -2, GameServer.this.sceneLoad());
					GameServer.this.welcome(this);
					GameServer.this.friends(this);
					this.send(ROOT_INTERFACE, 19, rootInterface(ROOT_GROUP));
					this.send(RUN_SCRIPT, -2, runScript());
					// Script 4's toolkit switch leaves this connection at once: before script 3, so the world list is asked
					// for on the game connection the client logs in again with (after it, script 3 does nothing in state 1).
					if (!GameServer.this.probed) {
						GameServer.this.probed = true;
						this.send(RUN_SCRIPT, -2, scriptCall(4));
					}
					this.send(RUN_SCRIPT, -2, scriptCall(3));
					GameServer.this.playerUpdates(this);
					this.send(MENU_OPTION, -1, menuOption(1, "Option"));
					this.send(SOUND_QUEUED, 10, soundQueued());
					this.send(SET_TRACK, 2, setTrack());
					GameServer.this.definitions(this);
					log("'" + this.name + "' entered the game at " + GameServer.this.tileX + "," + GameServer.this.tileY + "," + GameServer.this.plane);
				}
				this.play();
			} catch (EOFException end) {
				log("closed");
			} catch (IOException e) {
				log(e.toString());
			} finally {
				try {
					this.socket.close();
				} catch (IOException ignored) {
				}
			}
		}

		void log(String text) {
			System.out.println("game server stand-in " + this.socket.getRemoteSocketAddress() + ": " + text);
		}

		/**
		 * Reads the login block of the given kind, takes the seeds out of the RSA block, deciphers
		 * the rest and sets up both ciphers.
		 */
		void login(int kind) throws IOException {
			byte[] body = new byte[this.in.readUnsignedShort()];
			this.in.readFully(body);
			DataInputStream block = new DataInputStream(new ByteArrayInputStream(body));
			if (SESSION_LOGIN == kind) {
				block.readShort();
				block.readShort();
			} else {
				block.readInt();
				block.readInt();
				if (WORLD_LOGIN == kind) {
					block.readUnsignedByte();
				}
			}
			byte[] rsa = new byte[block.readUnsignedShort()];
			block.readFully(rsa);
			byte[] plain = new BigInteger(rsa).modPow(GameServer.this.privateExponent, GameServer.this.modulus).toByteArray();
			if (plain.length < 17 || 10 != plain[0]) {
				throw new IOException("the login block does not decrypt with this key (is the client's unnamed.rsakey this key file?)");
			}
			int[] seeds = new int[4];
			for (int i = 0; i < 4; i++) {
				seeds[i] = readInt(plain, 1 + 4 * i);
			}
			int start = body.length - block.available();
			decipher(body, start, body.length, seeds);
			if (SESSION_LOGIN != kind && start < body.length && 1 == body[start]) {
				this.name = cString(body, start + 1);
			}
			this.inbound = new Isaac(seeds);
			int[] serverSeeds = new int[4];
			for (int i = 0; i < 4; i++) {
				serverSeeds[i] = seeds[i] + 50;
			}
			this.outbound = new Isaac(serverSeeds);
		}

		/** The success code, then the reply's length as a byte and the reply (states 91/135, 142, 155). */
		void reply(byte[] reply) throws IOException {
			this.out.write(ACCEPTED);
			this.out.write(reply.length);
			this.out.write(reply);
			this.out.flush();
		}

		/** State 155 in loginMode 153, in the order ClientLoop reads it. */
		byte[] lobbyReply() throws IOException {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream reply = new DataOutputStream(bytes);
			reply.writeByte(0); // SystemInfo.readOptionalPacket: nothing follows
			reply.writeByte(0); // client.tickA
			reply.writeByte(0); // client.tickB
			reply.writeByte(0); // client.zapEnabled
			writeMedium(reply, 0); // AccountState.responseValue
			reply.writeByte(0); // the local player's runFlag
			reply.writeByte(0); // client.flagI
			reply.writeByte(0); // client.flagQ
			reply.writeLong(System.currentTimeMillis()); // EffectSpawner.spawnTimestamp
			reply.writeLong(0L); // subtracted from it for TimeOffset.offset
			reply.writeByte(0); // flags: client.flagY, BitChecker.flagBit
			reply.writeInt(0); // EnumUtil.cachedOffset
			reply.writeInt(0); // CircularWriter.sharedCount
			reply.writeShort(0); // PortResolver.listenPort
			reply.writeShort(0); // OffsetState.currentOffset
			reply.writeShort(0); // ModeKind2.sharedCount
			reply.writeInt(0); // EffectSpawner.spawnCounter (BackgroundTask)
			reply.writeByte(0); // TextLookup.languageId
			reply.writeShort(0); // GameTimer.worldTime
			reply.writeShort(0); // RenderResult.counter
			reply.writeByte(0); // ItemActions.actionsEnabled
			reply.writeByte(0); // the display name (readPaddedString: 0, text, 0)
			writeCString(reply, this.name);
			reply.writeByte(0); // TrackPlayer.playCount
			reply.writeInt(0); // SpriteRenderer.instanceCount
			// ItemSorter.activeTarget, the world to play in: this server, its id and ports computed
			// as the client computes them for a world (id 1099 + world, alternate port 12000 + id).
			int id = GameServer.this.port - 50000;
			reply.writeShort(id);
			reply.writeByte(0);
			writeCString(reply, this.socket.getLocalAddress().getHostAddress());
			reply.writeShort(12000 + id);
			reply.writeShort(GameServer.this.port);
			return bytes.toByteArray();
		}

		/** State 155 in loginMode 265, in the order ClientLoop reads it. */
		byte[] worldReply() throws IOException {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream reply = new DataOutputStream(bytes);
			reply.writeByte(0); // SystemInfo.readOptionalPacket: nothing follows
			reply.writeByte(0); // client.tickA
			reply.writeByte(0); // client.tickB
			reply.writeByte(0); // client.zapEnabled
			reply.writeByte(0); // client.flagI
			reply.writeByte(0); // client.flagQ
			reply.writeByte(0); // client.flagG
			reply.writeShort(PLAYER_INDEX); // client.tickC: the local player's slot
			reply.writeByte(0); // client.flagY
			writeMedium(reply, 0); // AccountState.responseValue
			reply.writeByte(0); // client.flagW
			writeCString(reply, this.name); // RouteStepView.routeName
			reply.writeLong(System.currentTimeMillis()); // the server's clock (TimeOffset.offset)
			return bytes.toByteArray();
		}

		synchronized void send(int type, int size, byte[] body) throws IOException {
			this.out.write(packet(this.outbound, type, size, body));
			this.out.flush();
		}

		/** Reads the client's game packets: keep-alives are answered, the others logged. */
		void play() throws IOException {
			while (true) {
				int kind = this.in.readUnsignedByte() - this.inbound.next() & 255;
				if (kind >= CLIENT_SIZES.length) {
					log("unknown client packet kind " + kind + ": the stream cannot be followed further");
					return;
				}
				int size = CLIENT_SIZES[kind];
				if (-1 == size) {
					size = this.in.readUnsignedByte();
				} else if (-2 == size) {
					size = this.in.readUnsignedShort();
				}
				byte[] body = new byte[size];
				this.in.readFully(body);
				if (KEEP_ALIVE == kind) {
					this.send(NO_OP, 0, new byte[0]);
				} else if (ADD_FRIEND == kind) {
					GameServer.this.addFriend(this, body);
				} else if (REMOVE_FRIEND == kind) {
					GameServer.this.removeFriend(this, body);
				} else if (WORLD_LIST_REQUEST == kind) {
					GameServer.this.worldList(this, body);
				} else if (PUBLIC_CHAT_SENT == kind) {
					GameServer.this.echoChat(this, body);
				} else if (WALK == kind) {
					this.walkTo = (body[2] & 255) << 24 | (body[3] & 255) << 16 | (body[0] & 255) << 8 | body[1] & 255;
					log("walk to " + (this.walkTo >>> 16) + "," + (this.walkTo & 65535));
					this.send(ROUTE, -1, route(this.playerX, this.playerY, this.walkTo >>> 16, this.walkTo & 65535));
				} else if (TAKE == kind) {
					log("take request: " + take(body));
				} else if (LOGOUT_REQUEST == kind) {
					log("logout request: LOGOUT sent, connection closed");
					this.send(LOGOUT, 0, new byte[0]);
					return;
				} else if (116 != kind) {
					log("client packet kind " + kind + ", " + size + " bytes (not handled)");
				}
			}
		}

		/** Passes the update channel on to the update-server stand-in, the lead byte first. */
		void relay(int lead) throws IOException {
			if (GameServer.this.updatePort < 0) {
				log("an update-server connection, and no update=<port> to relay it to");
				return;
			}
			final Socket update = new Socket(InetAddress.getLoopbackAddress(), GameServer.this.updatePort);
			try {
				update.setTcpNoDelay(true);
				final OutputStream toUpdate = update.getOutputStream();
				toUpdate.write(lead);
				toUpdate.flush();
				Thread upstream = new Thread() {
					public void run() {
						try {
							pipe(Connection.this.in, toUpdate);
						} catch (IOException ignored) {
						} finally {
							try {
								update.close();
							} catch (IOException ignored) {
							}
						}
					}
				};
				upstream.setDaemon(true);
				upstream.start();
				pipe(update.getInputStream(), this.out);
			} catch (IOException closed) {
				// Either side closed: the relay ends with it.
			} finally {
				update.close();
			}
		}
	}

	/** The ROOT_INTERFACE packet (PacketType.type50, size 19) and the interface group it opens (DataGen.interfaces). */
	static final int ROOT_INTERFACE = 50;
	static final int ROOT_GROUP = 0;

	/**
	 * ROOT_INTERFACE's body as ScriptOpcodeHandler reads it: the group id (unsigned short, low byte first,
	 * readShortC), then the group's four XTEA key ints (0: the group is not enciphered) around a byte it skips:
	 * key 4 (readShort: the mixed int order), the byte, key 3 (readShortA: little-endian), key 1, key 2.
	 */
	public static byte[] rootInterface(int group) {
		byte[] body = new byte[19];
		body[0] = (byte) group;
		body[1] = (byte) (group >> 8);
		return body;
	}

	static byte[] readFile(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			pipe(in, out);
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	static void pipe(InputStream from, OutputStream to) throws IOException {
		byte[] chunk = new byte[4096];
		int n;
		while ((n = from.read(chunk)) > 0) {
			to.write(chunk, 0, n);
			to.flush();
		}
	}

	/**
	 * SCENE_LOAD_FULL's body as ClientLoop state 161 reads it: EntityUpdate2.initLocalPlayers takes
	 * 30 bits for the local player (plane << 28 | x << 14 | y), 18 bits for each other slot from 1
	 * to 2047 (level << 16 | region x << 8 | region y; all 0 here), most significant bit first, up to
	 * a whole byte; the bytes after it are the region payload (regionPayload).
	 */
	byte[] sceneLoad() {
		int bits = 30 + 18 * (PLAYER_SLOTS - 2);
		byte[] body = new byte[(bits + 7) / 8];
		int position = this.plane << 28 | this.tileX << 14 | this.tileY;
		for (int bit = 0; bit < 30; bit++) {
			if (0 != (position >>> 29 - bit & 1)) {
				body[bit >> 3] |= (byte) (128 >>> (bit & 7));
			}
		}
		return this.regionPayload(body);
	}

	/** Size in chunks of 8 tiles of the area the client loads around the player (13 chunks: 104 by 104 tiles). */
	static final int AREA_CHUNKS = 13;

	/**
	 * Appends SCENE_LOAD_FULL's region payload as World.startArea reads it (the client's region worker):
	 * u16 base tile x, u16 base tile y of the area (the player's chunk less 6 chunks, the player in its
	 * middle; not below 0), u8 the area's size in chunks. The client then reads the regions the area
	 * covers from the map archive (DataGen.maps).
	 */
	byte[] regionPayload(byte[] body) {
		int baseX = Math.max(0, (this.tileX >> 3) - AREA_CHUNKS / 2) << 3;
		int baseY = Math.max(0, (this.tileY >> 3) - AREA_CHUNKS / 2) << 3;
		byte[] whole = java.util.Arrays.copyOf(body, body.length + 5);
		whole[body.length] = (byte) (baseX >> 8);
		whole[body.length + 1] = (byte) baseX;
		whole[body.length + 2] = (byte) (baseY >> 8);
		whole[body.length + 3] = (byte) baseY;
		whole[body.length + 4] = (byte) AREA_CHUNKS;
		return whole;
	}

	/** PacketType.RUN_SCRIPT (type167, var-short). */
	static final int RUN_SCRIPT = 167;

	/**
	 * RUN_SCRIPT's body as ScriptOpcodeHandler reads it: the argument signature (a cstring, 's' a
	 * string, else an int), the arguments from the last to the first, then the script id. It asks
	 * for script 1 of DataGen.scripts with (30, "test").
	 */
	static byte[] runScript() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		writeCString(out, "is");
		writeCString(out, "test");
		out.writeInt(30);
		out.writeInt(1);
		return bytes.toByteArray();
	}

	/** PacketType.EXTRA_DATA (type110, var-short): the player update (ScriptOpcodeHandler -> ExtraData.decode). */
	static final int PLAYER_UPDATE = 110;

	/**
	 * Starts the game tick of this connection: every 600 ms a player update for the local player, in the layout
	 * PlayerSync.verifySyncEnd reads (ObjectConfig.partitionEntities, StreamBuffer.decodeEntityUpdate,
	 * StereoPanner.readMasks, CacheIterator.decodePlayerUpdate). Four bit passes, each ended at a whole byte: the
	 * listed players the last update did not skip, those it skipped, then the unlisted slots it skipped, then those it
	 * did not. The local player (PLAYER_INDEX) is listed and stepped each tick, so it stays in the first pass: bit 1
	 * (an update), bit 1 on the first tick (an update block follows), then on the first tick movement kind 3 in its
	 * short form (bit 0, 15 bits: step kind code 2, the default step ColorText.p, which the client keeps per slot for the
	 * steps after it; plane delta 0; x + 1, y + 0), after it movement kind 1 (one step: the 3-bit direction step chose,
	 * then bit 0, no extra step); once it stands on a requested tile it gets an empty update block (bits 1, 1, kind 0;
	 * mask byte 0), so it never leaves the first pass. The other player (OTHER_INDEX) is added in the first update's
	 * fourth pass (addOther; initLocalPlayers leaves the unlisted slots unskipped) and skipped in the second pass after
	 * that (otherSkipped); the 2045 slots after it are skipped as one run (bit 0, count kind 3, 11 bits 2044 more): in the
	 * fourth pass the first time, in the third after that. Then the update blocks in the order the passes marked them: the
	 * first tick's mask 0x80, the appearance (the local player's, then the other player's), its length as 128 - n and its bytes last to first (Player.readSlots: flags 0,
	 * visible byte 0, the one body slot of layout 15/6: identity kit 0 as 256 + 0 (DataGen.body), model flags short 0, 10 colours and 10 textures 0,
	 * animation set 0 (DataGen.animations: the stand and walk sequences), the name, level, base level, timeout 0, no stats).
	 */
	void playerUpdates(final Connection connection) {
		Thread ticker = new Thread() {
			public void run() {
				try {
					for (int tick = 0; !connection.socket.isClosed(); tick++) {
						Thread.sleep(600);
						int direction = GameServer.this.step(connection, tick);
						connection.send(PLAYER_UPDATE, -2, playerUpdate(tick, connection.name, direction, connection.playerX, connection.playerY));
						if (4 == tick) connection.send(PLAYER_UPDATE, -2, withOther(spotAnimation(0)));
						if (5 == tick) connection.send(PLAYER_UPDATE, -2, withOther(hitMark(0, 7)));
						if (6 == tick) connection.send(PROJECTILE, 22, projectile(connection.playerX, connection.playerY));
						if (2 == tick) connection.send(PLAYER_UPDATE, -2, withOther(overheadText("Hello from " + connection.name)));
						if (1 == tick) connection.send(NPC_UPDATE, -2, npcUpdate());
						if (20 == tick) connection.send(CAMERA_SHAKE, 6, cameraShake(0, 8, 128, 0, 20));
						if (25 == tick) connection.send(RUN_SCRIPT, -2, scriptCall(server.DataGen.SHAKE_END_SCRIPT));
						if (8 == tick) connection.send(PLAYER_UPDATE, -2, withOther(hitMark(0, 7, 3, 0, 160)));
						if (7 == tick) connection.send(HINT_ARROW, 14, npcArrow(0, NPC_INDEX));
						if (7 == tick) connection.send(HINT_ARROW, 14, tileArrow(1, GameServer.this.tileX, GameServer.this.tileY - 2, GameServer.this.plane));
						if (3 == tick) GameServer.this.groundItem(connection);
					}
				} catch (InterruptedException e) {
				} catch (IOException e) {
					connection.log("player updates stopped: " + e);
				}
			}
		};
		ticker.setDaemon(true);
		ticker.start();
	}

	public static byte[] playerUpdate(int tick, String name, int direction, int x, int y) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Bits bits = new Bits();
		if (0 > direction) {
			bits.put(12, 4);
		} else {
			bits.put(1, 1);
			bits.put(0 == tick ? 1 : 0, 1);
		}
		if (0 == tick) {
			bits.put(3, 2);
			bits.put(0, 1);
			bits.put(2 << 12 | 1 << 5, 15);
		} else if (0 <= direction) {
			bits.put(1, 2);
			bits.put(direction, 3);
			bits.put(0, 1);
		}
		bits.flush(bytes);
		if (0 != tick) {
			otherSkipped(bits, bytes);
		}
		bits.flush(bytes);
		if (0 == tick) {
			addOther(bits, bytes, x, y);
		}
		if (0 == tick) {
			appearance(bytes, name);
			appearance(bytes, OTHER_NAME);
		} else if (0 > direction) {
			bytes.write(0);
		}
		return bytes.toByteArray();
	}

	/** The appearance block of the first update (mask 0x80, see playerUpdates) of the player called name. */
	static void appearance(ByteArrayOutputStream bytes, String name) throws IOException {
		ByteArrayOutputStream appearance = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(appearance);
		out.writeByte(0);
		out.writeByte(0);
		out.writeShort(256);
		out.writeShort(0);
		out.write(new byte[20]);
		out.writeShort(0);
		writeCString(out, name);
		out.writeByte(3);
		out.writeByte(3);
		out.writeByte(0);
		out.writeByte(0);
		byte[] block = appearance.toByteArray();
		bytes.write(0x80);
		bytes.write(128 - block.length & 255);
		for (int i = block.length - 1; i >= 0; i--) {
			bytes.write(block[i]);
		}
	}

	/**
	 * A player update (sent once, on the third tick) that only gives the local player overhead text: in its pass bit 1,
	 * update block bit 1, movement kind 0 (no step, StreamBuffer.decodeEntityUpdate); the 2046 others skipped as one run;
	 * then the block (StereoPanner.readEntityUpdates): mask bytes 0x40 (a second byte follows), 0x40 (0x4000: a third
	 * follows), 0x40 (0x400000), so mask 0x404040, whose only block is 0x400000 (CacheIterator.decodePlayerUpdate): the
	 * text as a 0-terminated string and a flags byte, 0 (not filed in the chat list; Player.say sets the overhead text).
	 */
	public static byte[] overheadText(String text) throws IOException {
		ByteArrayOutputStream bytes = blockOnly();
		bytes.write(new byte[] {0x40, 0x40, 0x40});
		DataOutputStream out = new DataOutputStream(bytes);
		writeCString(out, text);
		out.writeByte(0);
		return bytes.toByteArray();
	}

	/** A player update's start when the local player has an update block and no move (bits 1, 1, kind 0), the others skipped. */
	static ByteArrayOutputStream blockOnly() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Bits bits = new Bits();
		bits.put(1, 1);
		bits.put(1, 1);
		bits.put(0, 2);
		bits.flush(bytes);
		bits.skipRun(PLAYER_SLOTS - 2, bytes);
		return bytes;
	}

	/** The other player : the one player besides the local one, in the first unlisted slot. */
	public static final int OTHER_INDEX = 2;
	static final String OTHER_NAME = "other";

	/**
	 * The first update's fourth pass (the unlisted slots that initLocalPlayers left unskipped: 2 to 2047, OTHER_INDEX first)
	 * with the other player added two tiles north of (x, y), as PingTask.decodeUpdate reads it: bit 1, kind 0 (add), bit 1 (a
	 * move of the slot's region first, read as kind 3: step kind code 2, plane delta 0, region x and y deltas from the
	 * login's region 0,0 in 8 bits each), its tile in the region (6 bits x, 6 bits y), bit 1 (an update block follows: its
	 * appearance, after the local player's); then the 2045 slots after it skipped as one run.
	 */
	static void addOther(Bits bits, ByteArrayOutputStream bytes, int x, int y) {
		y += 2;
		bits.put(1, 1);
		bits.put(0, 2);
		bits.put(1, 1);
		bits.put(3, 2);
		bits.put(2 << 18 | (x >> 6) << 8 | y >> 6, 20);
		bits.put(x & 63, 6);
		bits.put(y & 63, 6);
		bits.put(1, 1);
		bits.skipRun(PLAYER_SLOTS - 3, bytes);
	}

	/**
	 * Every later update's second pass and third: the other player, listed since and skipped each time (bit 0, count kind
	 * 0), stays in the second pass; the 2045 unlisted slots are skipped as one run. The local player (first pass) gets an
	 * update every time (a step, or an empty update block), so it never shares the other player's pass.
	 */
	static void otherSkipped(Bits bits, ByteArrayOutputStream bytes) {
		bits.put(0, 3);
		bits.flush(bytes);
		bits.skipRun(PLAYER_SLOTS - 3, bytes);
	}

	/** A blockOnly update (its first byte the local player's bits, then two bytes of skip run) with otherSkipped's passes. */
	static byte[] withOther(byte[] update) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bytes.write(update[0]);
		otherSkipped(new Bits(), bytes);
		bytes.write(update, 3, update.length - 3);
		return bytes.toByteArray();
	}

	/** PacketType.NPC_UPDATE (type192, var-short). */
	static final int NPC_UPDATE = 192;
	public static final int NPC_INDEX = 7;

	/**
	 * One NPC (index NPC_INDEX, type 0: DataGen.npcs) added two tiles west of the local player, as Npc.validateEntityLists
	 * reads the packet: AudioMixer.readPlayerSync's count of the listed NPCs that move (8 bits, 0), then
	 * SyncTask.readPlayerUpdates' new NPC: index (15 bits), teleport bit 0, type (15 bits), facing (3 bits), bit 0 (no
	 * update block: RenderConfig.processUpdates reads none), the y then x offset from the local player in deltaBits 5
	 * (two's complement: 0 and 32 - 2), move kind (2 bits, 0), then the end mark 32767 (15 bits).
	 */
	public static byte[] npcUpdate() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Bits bits = new Bits();
		bits.put(0, 8);
		bits.flush(bytes);
		bits.put(NPC_INDEX, 15);
		bits.put(0, 1);
		bits.put(0, 15);
		bits.put(0, 3);
		bits.put(0, 1);
		bits.put(0, 5);
		bits.put(32 - 2, 5);
		bits.put(0, 2);
		bits.put(32767, 15);
		bits.flush(bytes);
		return bytes.toByteArray();
	}

	/** PacketType.MENU_OPTION (type184, var-byte). */
	static final int MENU_OPTION = 184;

	/**
	 * MENU_OPTION's body as ScriptOpcodeHandler reads it: the option slot (1..8) as 128 - n, the cursor as a short whose low
	 * byte is offset by 128 (65535: the default cursor), the priority as 128 - n (1: not forced to the top), the text as a
	 * 0-terminated string. Slot 1 is the menu's opcode 44 (client.playerOptionOpcodes), which sends Category2.kind49.
	 */
	public static byte[] menuOption(int slot, String text) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bytes.write(new byte[] {(byte) (128 - slot), (byte) 255, (byte) (255 + 128), (byte) (128 - 1)});
		writeCString(new DataOutputStream(bytes), text);
		return bytes.toByteArray();
	}

	/** Category2.kind88 (5 bytes, ConfigEntry3.buildPacket): the walk request, u16 tile y, u16 tile x (absolute), a byte. */
	static final int WALK = 88;
	/** Movement kind 1's 3-bit directions by (dy + 1) * 3 + dx + 1, as StreamBuffer.decodeEntityUpdate decodes them. */
	static final int[] DIRECTIONS = {0, 1, 2, 3, -1, 4, 5, 6, 7};

	/**
	 * Chooses the local player's step of this tick and moves the connection's record of its tile: the first tick's
	 * kind-3 move (x + 1); until a walk request, east and back; after one, one tile toward the requested tile
	 * (diagonal first), and -1 (no step: an empty update block) once it stands there.
	 */
	int step(Connection connection, int tick) {
		if (0 == tick) {
			connection.playerX = this.tileX + 1;
			connection.playerY = this.tileY;
			return 0;
		}
		int walkTo = connection.walkTo;
		int dx = 0 == tick % 2 ? -1 : 1;
		int dy = 0;
		if (-1 != walkTo) {
			dx = Integer.signum((walkTo >>> 16) - connection.playerX);
			dy = Integer.signum((walkTo & 65535) - connection.playerY);
			if (0 == dx && 0 == dy) {
				return -1;
			}
		}
		connection.playerX += dx;
		connection.playerY += dy;
		if (-1 != walkTo) {
			connection.log("player at " + connection.playerX + "," + connection.playerY);
		}
		return DIRECTIONS[(dy + 1) * 3 + dx + 1];
	}

	/** PacketType.type131 (size -1), the packet ScriptOpcodeHandler names AMBIENT_SOUND: a route for RouteBuilder. */
	static final int ROUTE = 131;

	/**
	 * The route the ticks will walk after a walk request (step(): diagonal first, then straight) from (x, y) to (toX, toY),
	 * as ScriptOpcodeHandler reads type131 and RouteBuilder's constructor the rest: the slot byte (0), the step model's id
	 * as a little-endian short (model 2, DataGen.routeMarker), the waypoint count as a signed smart (2: byte 64 + 2), the
	 * waypoints' base x and y as shorts, then each waypoint's x and y offsets from them as bytes: the player's tile (0, 0)
	 * and the requested one. RouteBuilder expands the waypoints one tile at a time, diagonal first, as step() walks them.
	 */
	public static byte[] route(int x, int y, int toX, int toY) {
		return new byte[] {0, 2, 0, 64 + 2, (byte) (x >> 8), (byte) x, (byte) (y >> 8), (byte) y, 0, 0, (byte) (toX - x), (byte) (toY - y)};
	}

	/** Bits written most significant first, as BitBuffer.readBits reads them; flush ends a pass at a whole byte. */
	public static class Bits {
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		int value;
		int count;

		public Bits put(int v, int n) {
			for (int i = n - 1; i >= 0; i--) {
				this.value = this.value << 1 | (v >>> i & 1);
				if (++this.count == 8) {
					this.bytes.write(this.value);
					this.value = this.count = 0;
				}
			}
			return this;
		}

		/** One pass holding n entries that are all skipped: bit 0, then the count of the n - 1 after it (kind 3, 11 bits). */
		public void skipRun(int n, ByteArrayOutputStream out) {
			this.put(0, 1);
			this.put(3, 2);
			this.put(n - 1, 11);
			this.flush(out);
		}

		public void flush(ByteArrayOutputStream out) {
			if (this.count > 0) {
				this.put(0, 8 - this.count);
			}
			out.write(this.bytes.toByteArray(), 0, this.bytes.size());
			this.bytes.reset();
		}
	}

	/**
	 * Definitions the client decodes from the cache as the game connection asks for them (DataGen.definitions):
	 * WIDGET_MODEL (PacketType.type6, 10 bytes as ScriptOpcodeHandler reads them: the component id as a little-endian int,
	 * the item id as a little-endian u16, the amount as an int in PacketBuffer.readIntMixed's order) puts item 0 on the root
	 * interface's first component, and the handler decodes item 0 for its model view; PARAM_BYTE (type41, 3 bytes: the u16
	 * var bit id, the value as 128 - value) sets var bit 0 to 5, which decodes var bit 0; RUN_SCRIPT runs script 40 (no
	 * arguments), which decodes param 0 to ask loc 0 for it.
	 */
	static final int WIDGET_MODEL = 6;
	static final int VAR_BIT = 41;

	/**
	 * A player update that starts spot animation id on the local player (DataGen.definitions): the local
	 * player with an update block and no move (bits 1, 1, kind 0), the others skipped, then the block: mask 0x2 (one byte;
	 * CacheIterator.decodePlayerUpdate, slot 0), the id as a little-endian u16, the delay and height as a little-endian
	 * int (0), the settings byte (slot 0, layer 0, no flag).
	 */
	public static byte[] spotAnimation(int id) throws IOException {
		ByteArrayOutputStream bytes = blockOnly();
		bytes.write(new byte[] { 0x2, (byte) id, (byte) (id >> 8), 0, 0, 0, 0, 0 });
		return bytes.toByteArray();
	}

	/**
	 * A player update that queues one hit mark on the local player (blockOnly, then the block): mask 0x20 (one byte;
	 * CacheIterator.decodePlayerUpdate), the mark count (1, as a byte + 128), the mark: type (a smart, DataGen.hitMarks' type 0), value (a
	 * smart) and delay (a smart, 0), then the health bar count (0, negated).
	 */
	public static byte[] hitMark(int type, int value) {
		ByteArrayOutputStream bytes = blockOnly();
		bytes.write(new byte[] { 0x20, (byte) (1 + 128), (byte) type, (byte) value, 0, 0 }, 0, 6);
		return bytes.toByteArray();
	}

	/**
	 * A player update that queues one double hit mark and one health bar on the local player (blockOnly, then the block):
	 * mask 0x20, the mark count (1, as a byte + 128), the double mark's marker 32767 (a two-byte smart), its type, value,
	 * second type (the same) and second value, its delay (smarts, 0), then the health bar count (1, negated), the bar: its
	 * type (a smart, DataGen.healthBars' type 0), duration and elapsed (smarts, 0: the health does not move) and health
	 * (out of 255, as 128 - health).
	 */
	public static byte[] hitMark(int type, int value, int secondValue, int bar, int health) {
		ByteArrayOutputStream bytes = blockOnly();
		bytes.write(new byte[] { 0x20, (byte) (1 + 128), -1, -1, (byte) type, (byte) value, (byte) type, (byte) secondValue, 0, -1, (byte) bar, 0, 0,
				(byte) (128 - health) }, 0, 14);
		return bytes.toByteArray();
	}

	/** Category2.kind48 (7 bytes, MenuActionHandler): a ground item's third option (its take), u16 item id + 128 on the low byte, a flag byte, u16 tile x, u16 tile y little-endian. */
	static final int TAKE = 48;

	/** TAKE's body as the stand-in reads it: "item ID at X,Y". */
	public static String take(byte[] body) {
		return "item " + ((body[0] & 255) << 8 | body[1] - 128 & 255) + " at " + ((body[3] & 255) << 8 | body[4] & 255) + "," + ((body[6] & 255) << 8 | body[5] & 255);
	}

	/** PacketType.ZONE_BASE (type182, 3 bytes) and SCENE_SHOW (type180, 5 bytes: zone event EventType.SHOW, KIND_5). */
	static final int ZONE_BASE = 182;
	static final int SCENE_SHOW = 180;
	/** PacketType.ZONE_CLEAR (type21, 3 bytes): the zone's area-local y / 8 + 128, 128 - its plane, its x / 8. */
	static final int ZONE_CLEAR = 21;

	/**
	 * One ground item two tiles south of the player's start tile, as ScriptOpcodeHandler reads the two packets:
	 * ZONE_BASE (the zone's plane + 128, its area-local y / 8 + 128, its x / 8) and SCENE_SHOW (ScriptOpcodes.handleEvent
	 * KIND_5: quantity u16, the tile in the zone as 128 - (x << 4 | y), item id u16: item 0 of DataGen.definitions). The
	 * client keeps it in client.itemPiles and places the tile's pile in the scene (TileCoord.placeLocation).
	 */
	public static byte[][] groundItem(int tileX, int tileY, int plane, int id, int quantity) {
		int x = tileX - (Math.max(0, (tileX >> 3) - AREA_CHUNKS / 2) << 3);
		int y = tileY - 2 - (Math.max(0, (tileY >> 3) - AREA_CHUNKS / 2) << 3);
		return new byte[][] { { (byte) (plane + 128), (byte) ((y >> 3) + 128), (byte) (x >> 3) },
				{ (byte) (quantity >> 8), (byte) quantity, (byte) (128 - ((x & 7) << 4 | y & 7)), (byte) (id >> 8), (byte) id } };
	}

	/**
	 * ZONE_CLEAR for the zone of a ZONE_BASE body on the plane: the client drops its item piles there (it keeps them
	 * across a logout), so the item placed again after it is listed once.
	 */
	public static byte[] zoneClear(byte[] zoneBase, int plane) {
		return new byte[] { zoneBase[1], (byte) (128 - plane), zoneBase[2] };
	}

	void groundItem(Connection connection) throws IOException {
		byte[][] bodies = groundItem(this.tileX, this.tileY, this.plane, 0, 1);
		connection.send(ZONE_CLEAR, 3, zoneClear(bodies[0], this.plane));
		connection.send(ZONE_BASE, 3, bodies[0]);
		connection.send(SCENE_SHOW, 5, bodies[1]);
	}

	/** PacketType.PROJECTILE (type111, 22 bytes). */
	static final int PROJECTILE = 111;

	/**
	 * PROJECTILE's body as ScriptOpcodeHandler reads it (each value in its reader's byte order): start height / 4 (u8 10),
	 * the spot animation it shows (0, DataGen.definitions), its start and end cycle offsets (30, 90), its slope (16), the
	 * start in half tiles (the player's tile x, y times 2), end height / 4 (10), settings 0, no target, the end as an offset
	 * in half tiles (4, 4: two tiles north-east), no source (255, key 0). The client flies spot animation 0's model there.
	 */
	public static byte[] projectile(int x, int y) {
		int startDelay = 30;
		int slope = 16;
		int endDelay = 90;
		return new byte[] { 10, (byte) 128, 0, (byte) (startDelay + 128), 0, (byte) (slope + 128), 0, (byte) (y * 2 + 128),
				(byte) (y * 2 >> 8), (byte) (x * 2), (byte) (x * 2 >> 8), (byte) (10 + 128), 0, 0, 0, (byte) endDelay, 0, 4,
				(byte) (128 - 4), (byte) 255, (byte) 128, 0 };
	}

	/** The bodies of the packets definitions() sends: WIDGET_MODEL, VAR_BIT and RUN_SCRIPT. */
	public static byte[][] definitions() {
		return new byte[][] { { 0, 0, 0, 0, 0, 0, 0, 1, 0, 0 }, { 0, 0, (byte) (128 - 5) }, { 0, 0, 0, 0, 40 } };
	}

	void definitions(Connection connection) throws IOException {
		byte[][] bodies = definitions();
		connection.send(WIDGET_MODEL, 10, bodies[0]);
		connection.send(VAR_BIT, 3, bodies[1]);
		connection.send(RUN_SCRIPT, -2, bodies[2]);
	}

	/** PacketType.SOUND_QUEUED (type114, 10 bytes). */
	static final int SOUND_QUEUED = 114;

	/**
	 * SOUND_QUEUED's body as ScriptOpcodeHandler reads it: u16 sound id (65535 none), u8 loops, u16
	 * delay, u8 volume (0-255), u16 rate (255 the sound's own), u16 queue group. It plays the effect
	 * DataGen.sounds writes (id 0) once, at full volume, at once.
	 */
	public static byte[] soundQueued() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeShort(0);
		out.writeByte(0);
		out.writeShort(0);
		out.writeByte(255);
		out.writeShort(255);
		out.writeShort(0);
		return bytes.toByteArray();
	}

	/** PacketType.SET_TRACK (type165, 2 bytes). */
	static final int SET_TRACK = 165;

	/**
	 * SET_TRACK's body as ScriptOpcodeHandler reads it: u16 track id (SceneLayer.setTrack streams it from
	 * archive 17 at full volume). It plays the track DataGen.music writes (id 0).
	 */
	public static byte[] setTrack() {
		return new byte[] { 0, 0 };
	}

	/** PacketType.CAMERA_SHAKE (type55, 6 bytes). */
	static final int CAMERA_SHAKE = 55;

	/**
	 * CAMERA_SHAKE's body as ScriptOpcodeHandler reads it: intensity (readByteC: 0 - b), amplitude (readUnsignedByteB:
	 * b - 128), the start time (readShortB: little-endian, the low byte + 128; the tick counts it up), the axis (readByteB:
	 * 128 - b; 0..2 the camera's x, height, z, 3 yaw, 4 pitch) and the speed (b - 128). VarBinder.drawScene adds
	 * random(-intensity..intensity) + sin(time / 100 * speed) * amplitude to that axis each frame (x4 for positions).
	 */
	public static byte[] cameraShake(int axis, int intensity, int amplitude, int time, int speed) {
		return new byte[] { (byte) -intensity, (byte) (amplitude + 128), (byte) (time + 128), (byte) (time >> 8), (byte) (128 - axis), (byte) (speed + 128) };
	}

	/** PacketType.HINT_ARROW (type74, 14 bytes). */
	static final int HINT_ARROW = 74;

	/**
	 * HINT_ARROW's body as ScriptOpcodeHandler reads it, for type 1 (an NPC): the slot << 5 | type, the sprite (index 0 of
	 * ScriptDef.components: DataGen.hintArrows), the NPC's index and a u16 (0), 4 bytes the reader skips, the model of the
	 * direction arrow the player's draw turns toward it (an int, -1: none).
	 */
	public static byte[] npcArrow(int slot, int index) {
		return new byte[] { (byte) (slot << 5 | 1), 0, (byte) (index >> 8), (byte) index, 0, 0, 0, 0, 0, 0, -1, -1, -1, -1 };
	}

	/**
	 * HINT_ARROW's body for type 2 (the centre of a tile): the slot << 5 | type, the sprite (0), the plane, the tile's x and
	 * y (u16, absolute), its height / 4 over the ground (0), the range the minimap draws it within (u16, 5, which
	 * Dimension2.drawMarkers scales by 128), the direction arrow's model (-1: none).
	 */
	public static byte[] tileArrow(int slot, int x, int y, int plane) {
		return new byte[] { (byte) (slot << 5 | 2), 0, (byte) plane, (byte) (x >> 8), (byte) x, (byte) (y >> 8), (byte) y, 0, 0, 5, -1, -1, -1, -1 };
	}

	// Chat. The game message the client shows in its chat list is PacketType.CHAT_MESSAGE (type39,
	// var-byte; ScriptOpcodeHandler): short message type (0 here; 98 and 99 go to the broadcast log and the console),
	// int, a mask byte (bit 1: a sender name follows, bit 2: a display name too), the text as a cstring; the client
	// files it with ConfigCache.sendEntry. Public chat the client sends is Category2.kind10 (var-byte;
	// Category4.parseCommandPrefix): colour byte, effect byte, the text's byte count as a smart and the text in the
	// chat Huffman code. The echo is PacketType.PUBLIC_CHAT (type32, var-byte): short player slot, short effects
	// (colour << 8 | effect; bit 15 clear: plain text), byte icon (ModeType id 0, no icon), then the text as sent.
	static final int GAME_MESSAGE = 39;
	static final int PUBLIC_CHAT = 32;
	static final int PUBLIC_CHAT_SENT = 10;

	/** The welcome game message sent after the world login. */
	void welcome(Connection connection) throws IOException {
		connection.send(GAME_MESSAGE, -1, gameMessage("Welcome, " + connection.name + " (game server stand-in)."));
	}

	/** GAME_MESSAGE's body: message type 0, the int 0, no names, the text. */
	public static byte[] gameMessage(String text) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeShort(0);
		out.writeInt(0);
		out.writeByte(0);
		writeCString(out, text);
		return bytes.toByteArray();
	}

	/** Decodes the client's public chat and sends it back to it as the local player's public chat. */
	void echoChat(Connection connection, byte[] body) throws IOException {
		int colour = body[0] & 255;
		int effect = body[1] & 255;
		int at = 2;
		int length = body[at] & 255;
		if (length < 128) {
			at += 1;
		} else {
			length = ((body[at] & 255) << 8 | body[at + 1] & 255) - 32768;
			at += 2;
		}
		byte[] text = Huffman.FLAT.decode(body, at, length);
		connection.log("public chat: " + new String(text, "windows-1252"));
		connection.send(PUBLIC_CHAT, -1, publicChat(PLAYER_INDEX, colour << 8 | effect, text));
	}

	/** PUBLIC_CHAT's body: the player's slot, the effects, no icon, the text. */
	public static byte[] publicChat(int slot, int effects, byte[] text) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeShort(slot);
		out.writeShort(effects);
		out.writeByte(0);
		writeChatText(out, text);
		return bytes.toByteArray();
	}

	/**
	 * The chat text code: a canonical Huffman code from one code length per byte value (shorter codes first, equal
	 * lengths in byte-value order), bits high first, the last byte zero-padded. FLAT is the table DataGen writes as
	 * 13/"huffman": every byte value 8 bits.
	 */
	static class Huffman {
		static final Huffman FLAT = new Huffman(flatLengths());
		final byte[] lengths;
		final int[] codes;

		static byte[] flatLengths() {
			byte[] lengths = new byte[256];
			java.util.Arrays.fill(lengths, (byte) 8);
			return lengths;
		}

		Huffman(byte[] lengths) {
			this.lengths = lengths;
			this.codes = new int[lengths.length];
			int code = 0;
			for (int length = 1; length <= 32; length++) {
				for (int value = 0; value < lengths.length; value++) {
					if (lengths[value] == length) {
						this.codes[value] = code++;
					}
				}
				code <<= 1;
			}
		}

		byte[] encode(byte[] text) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			long bits = 0L;
			int count = 0;
			for (int i = 0; i < text.length; i++) {
				int value = text[i] & 255;
				bits = bits << this.lengths[value] | this.codes[value] & 0xffffffffL;
				count += this.lengths[value];
				while (count >= 8) {
					count -= 8;
					out.write((int) (bits >>> count));
				}
			}
			if (count > 0) {
				out.write((int) (bits << 8 - count));
			}
			return out.toByteArray();
		}

		/** Decodes count byte values from data[at..]. */
		byte[] decode(byte[] data, int at, int count) {
			byte[] text = new byte[count];
			int code = 0;
			int length = 0;
			for (int n = 0, bit = at * 8; n < count; bit++) {
				code = code << 1 | data[bit >> 3] >> 7 - (bit & 7) & 1;
				length++;
				for (int value = 0; value < this.lengths.length; value++) {
					if (this.lengths[value] == length && this.codes[value] == code) {
						text[n++] = (byte) value;
						code = 0;
						length = 0;
						break;
					}
				}
			}
			return text;
		}
	}

	// Friends and private messages. The friend list the client keeps (client.friends) is filled by
	// PacketType.FRIEND_LIST (type17, var-short; ScriptOpcodeHandler): entries to the end of the packet, each a byte
	// (1: a renamed friend, matched by its previous name), the name and the previous name (cstrings), a u16 world
	// (0: offline), a rank byte, an options byte (bit 1 and bit 2: the two flags the list sorts on), for a world above
	// 0 the world's name (cstring), a platform byte and an int, then a comment (cstring); it leaves the list's state 2
	// (client.friendListState; FRIENDS_LOADING, type22 with no body, sets 1). The client asks to add a friend with
	// Category2.kind35 (var-byte, the name as a cstring; FriendListHandler.addFriend). A private message arrives as
	// PacketType.PRIVATE_MESSAGE (type115, var-byte): a byte (1: a display name follows the name), the name, a u16
	// and a long (the message id: the client drops an id it saw among the last 100), the sender's icon byte (ModeType
	// id 0: none), the text as a smart byte count and the chat Huffman code (BufferUtils.readString); it goes to the
	// chat list as type 3.
	static final int FRIEND_LIST = 17;
	static final int FRIENDS_LOADING = 22;
	static final int PRIVATE_MESSAGE = 115;
	static final int ADD_FRIEND = 35;
	/** PacketType.IGNORE_LIST (type169, var-short): entries to its end, each a flags byte (bit 1: renamed), name, previous name, note. */
	static final int IGNORE_LIST = 169;
	/** The one friend the stand-in lists for every account, online on the server's own world. */
	static final String FRIEND = "friend";
	/** The names each connection has listed (the stand-in keeps no accounts: the list lives as long as the connection). */
	final java.util.Map<Connection, java.util.List<String>> friendLists = new java.util.HashMap<Connection, java.util.List<String>>();
	long messageIds;

	/** After the world login: the list's loading state, the list with its one friend, the (empty) ignore list, then a message from the friend. */
	void friends(Connection connection) throws IOException {
		java.util.List<String> names = new java.util.ArrayList<String>();
		names.add(FRIEND);
		synchronized (this.friendLists) {
			this.friendLists.put(connection, names);
		}
		connection.send(FRIENDS_LOADING, 0, new byte[0]);
		connection.send(FRIEND_LIST, -2, friendEntry(FRIEND, this.port - 50000 - 1099));
		connection.send(IGNORE_LIST, -2, new byte[0]);
		this.privateMessage(connection, FRIEND, "Hello, " + connection.name + ".");
	}

	/** One FRIEND_LIST entry: not renamed, no previous name, rank 0, no flags, the world's number as its name, no comment. */
	public static byte[] friendEntry(String name, int world) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(0);
		writeCString(out, name);
		writeCString(out, "");
		out.writeShort(world);
		out.writeByte(0);
		out.writeByte(0);
		if (world > 0) {
			writeCString(out, Integer.toString(world));
			out.writeByte(0);
			out.writeInt(0);
		}
		writeCString(out, "");
		return bytes.toByteArray();
	}

	/**
	 * Answers the client's add-friend request: a name not yet listed is added and sent back as an entry, offline
	 * (the stand-in has no other players online); a name already listed is left as it is.
	 */
	void addFriend(Connection connection, byte[] body) throws IOException {
		String name = cString(body, 0);
		java.util.List<String> names;
		synchronized (this.friendLists) {
			names = this.friendLists.get(connection);
			if (null == names || names.contains(name)) {
				connection.log("add friend '" + name + "': already listed");
				return;
			}
			names.add(name);
		}
		connection.log("add friend '" + name + "'");
		connection.send(FRIEND_LIST, -2, friendEntry(name, 0));
	}

	/**
	 * The client's remove-friend request (Category2.kind41, var-byte; MessageSender2.removeFriend, script op 658), laid
	 * out as the add request: the name as a cstring (the byte before it, ScriptOps.lengthPlusOne, is the var-byte length).
	 */
	static final int REMOVE_FRIEND = 41;

	/** The name a remove-friend request's body carries. */
	public static String removedName(byte[] body) throws IOException {
		return cString(body, 0);
	}

	/**
	 * Answers the client's remove-friend request: a listed name leaves the connection's list and the list left is sent
	 * again as FRIEND_LIST (the stand-in's friend on its world, the others offline; no entry when none is left); a name
	 * not listed changes nothing.
	 */
	void removeFriend(Connection connection, byte[] body) throws IOException {
		String name = removedName(body);
		ByteArrayOutputStream list = new ByteArrayOutputStream();
		int left;
		synchronized (this.friendLists) {
			java.util.List<String> names = this.friendLists.get(connection);
			if (null == names || !names.remove(name)) {
				connection.log("remove friend '" + name + "': not listed");
				return;
			}
			for (String listed : names) {
				list.write(friendEntry(listed, FRIEND.equals(listed) ? this.port - 50000 - 1099 : 0));
			}
			left = names.size();
		}
		connection.log("remove friend '" + name + "': friend list sent again, " + left + " left");
		connection.send(FRIEND_LIST, -2, list.toByteArray());
	}

	/** Sends a private message from the given name (no display name, no icon), under a new message id. */
	void privateMessage(Connection connection, String from, String message) throws IOException {
		long id;
		synchronized (this.friendLists) {
			id = ++this.messageIds;
		}
		connection.send(PRIVATE_MESSAGE, -1, privateMessage(from, id, message));
	}

	/** PRIVATE_MESSAGE's body from the given name (no display name, no icon) under the message id. */
	public static byte[] privateMessage(String from, long id, String message) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(0);
		writeCString(out, from);
		out.writeShort((int) (id >>> 32));
		out.writeLong(id & 0xffffffffL);
		out.writeByte(0);
		writeChatText(out, message.getBytes("windows-1252"));
		return bytes.toByteArray();
	}

	/** A chat text as the client's chat readers take it: its length (a byte below 128, else a short + 32768), then the text Huffman-coded. */
	static void writeChatText(DataOutputStream out, byte[] text) throws IOException {
		if (text.length < 128) {
			out.writeByte(text.length);
		} else {
			out.writeShort(text.length + 32768);
		}
		out.write(Huffman.FLAT.encode(text));
	}

	// The world list. Script 3 (DataGen.worlds) runs op 987, StateKind.opRequestReconnect,
	// which sends Category2.RECONNECT (kind52, an int: the checksum that ended the world list the client holds,
	// SortKeyComparator.counter; 0 when it holds none); the answer is PacketType.RAW_DATA (type26, var-byte): a flag
	// byte (1: the last chunk) and a chunk of the list (ScriptOpcodeHandler -> DataReceiver.receive ->
	// ItemSorter.loadItemsFromBytes), which ItemSorter decodes with SeededMixer.validateStream once the last chunk is in.
	static final int WORLD_LIST_REQUEST = 52;
	static final int WORLD_LIST = 26;
	static final int WORLD_LIST_CHECKSUM = 1;

	/**
	 * Whether script 4 (DataGen.worlds: the stream service's live streams and webcam, then the machine probe that chooses
	 * and saves the toolkit) was sent: once, at the first world entry of this run, for its toolkit switch logs the client
	 * into the world again.
	 */
	volatile boolean probed;

	/** RUN_SCRIPT's body for a script with int arguments (none for scripts 3, 4 and 5): the signature, the arguments from the last, the script id. */
	public static byte[] scriptCall(int id, int... args) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		writeCString(out, new String(new char[args.length]).replace('\0', 'i'));
		for (int i = args.length - 1; i >= 0; i--) {
			out.writeInt(args[i]);
		}
		out.writeInt(id);
		return bytes.toByteArray();
	}

	/**
	 * Answers a world list request: with the whole list, or, when the client's checksum is this list's, with its short
	 * form (worldListUpdate), after which the client is asked to say its ping of this world (DataGen's script 6). The list, in the order
	 * SeededMixer.validateStream reads it: version 2, 1 (the location table follows), the locations as a smart count and
	 * each a smart id and a padded string (0, text, 0), the first and last world id and the count of worlds (smarts),
	 * each world: its slot (id - first, smart), location byte, flags int, a smart 0 (no name override), its activity and
	 * host (padded strings), then the checksum int and each world's slot (smart) and population (u16, 65535 unknown).
	 * The one world is this server, under the id and the host the world reply gives (ItemSorter.activeTarget).
	 */
	void worldList(Connection connection, byte[] body) throws IOException {
		int held = readInt(body, 0);
		if (WORLD_LIST_CHECKSUM == held) {
			connection.send(WORLD_LIST, -1, worldListUpdate());
			connection.send(RUN_SCRIPT, -2, scriptCall(6, this.port - 50000));
			connection.log("world list request: the client's list is current; its populations sent, script 6 (say the world's ping) asked for");
			return;
		}
		int id = this.port - 50000;
		String host = connection.socket.getLocalAddress().getHostAddress();
		connection.send(WORLD_LIST, -1, worldListChunk(id, host));
		connection.log("world list request (checksum " + held + "): sent world " + id + " at " + host);
	}

	/** The whole list in one chunk: the flag 1 (the last chunk), then the list as described above. */
	public static byte[] worldListChunk(int id, String host) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(1);
		out.writeByte(2);
		out.writeByte(1);
		out.writeByte(1);
		out.writeByte(0);
		out.write(new byte[] {0, 0});
		writeSmart(out, id);
		writeSmart(out, id);
		out.writeByte(1);
		out.writeByte(0);
		out.writeByte(0);
		out.writeInt(0);
		out.writeByte(0);
		out.write(new byte[] {0, 0});
		out.writeByte(0);
		writeCString(out, host);
		out.writeInt(WORLD_LIST_CHECKSUM);
		out.writeByte(0);
		out.writeShort(0);
		return bytes.toByteArray();
	}

	/**
	 * The short form of the list for a client that holds it, in one chunk (flag 1), as SeededMixer.validateStream reads
	 * it: version 2, 0 (no location and world tables: the client keeps its own), then each world's slot (smart) and
	 * population (u16).
	 */
	public static byte[] worldListUpdate() {
		return new byte[] {1, 2, 0, 0, 0, 0};
	}

	static void writeSmart(DataOutputStream out, int value) throws IOException {
		if (value < 128) {
			out.writeByte(value);
		} else {
			out.writeShort(value + 32768);
		}
	}
}
