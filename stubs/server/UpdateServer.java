// Stand-in for the game's update server: a small program of its own (no part of the client) that
// serves the cache's groups from a data folder over the protocol the client's update-server
// channel (ByteStreamHandler) speaks. It listens on loopback only.
//
// Data folder layout: <data>/<archive>/<group>.dat holds one group as the container the client
// expects: compression byte (0 none, 1 headerless bzip2, 2 gzip, 3 the stream format), the stored
// length (int), the decompressed length (int, only when compressed), then the stored bytes. Bytes
// after the container (a disk cache's 2-byte version trailer) are not sent. <data>/255/<n>.dat is
// the reference table of archive n. The checksum table (archive 255, group 255) is
// <data>/255/255.dat where that file exists; else it is built from the reference tables present:
// per archive the CRC-32 and version of its table, its group count and its length, and the
// Whirlpool digest of the table, then the Whirlpool digest of all entries signed with the RSA key
// given (key=<file>: modulus and private exponent in hex, one a line). The client checks that
// signature against the key it carries, so it only takes a table signed with that key's private half.
//
//   java -cp <classes:bcprov> server.UpdateServer <data> [port=N | world=N] [key=<file>]
//   java -cp <classes:bcprov> server.UpdateServer put <data> <archive> <group> <file> [none|gzip]
//
// The port defaults to the one the client computes for its update server: 50000 + 1099 + world
// (world 1 gives 51100). "put" stores a file's bytes as group <group> of <archive>, wrapped in a
// container without compression or with gzip.
package server;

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
import java.util.LinkedList;
import java.util.zip.CRC32;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.bouncycastle.crypto.digests.WhirlpoolDigest;

public class UpdateServer {
	/** Each block on the wire: a 5-byte response header, then up to 507 bytes of the container. */
	static final int BLOCK = 512;
	static final int HEADER = 5;
	static final int MASTER = 255;

	final File data;
	final BigInteger modulus;
	final BigInteger privateExponent;

	UpdateServer(File data, BigInteger modulus, BigInteger privateExponent) {
		this.data = data;
		this.modulus = modulus;
		this.privateExponent = privateExponent;
	}

	public static void main(String[] args) throws IOException {
		if (args.length >= 5 && "put".equals(args[0])) {
			put(new File(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]), readFile(new File(args[4])), args.length > 5 && "gzip".equals(args[5]));
			return;
		}
		if (args.length < 1) {
			System.err.println("usage: UpdateServer <data> [port=N | world=N] [key=<file>] | put <data> <archive> <group> <file> [none|gzip]");
			System.exit(2);
		}
		int port = 50000 + 1099 + 1;
		BigInteger modulus = null;
		BigInteger exponent = null;
		for (int i = 1; i < args.length; i++) {
			if (args[i].startsWith("port=")) {
				port = Integer.parseInt(args[i].substring(5));
			} else if (args[i].startsWith("world=")) {
				port = 50000 + 1099 + Integer.parseInt(args[i].substring(6));
			} else if (args[i].startsWith("key=")) {
				String[] lines = new String(readFile(new File(args[i].substring(4))), "US-ASCII").trim().split("\\s+");
				modulus = new BigInteger(lines[0], 16);
				exponent = new BigInteger(lines[1], 16);
			}
		}
		ServerSocket socket = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
		System.out.println("update server stand-in on " + socket.getLocalSocketAddress() + ", data " + args[0]);
		new UpdateServer(new File(args[0]), modulus, exponent).serve(socket);
	}

	/** Accepts connections until the socket is closed; each runs on its own threads. */
	void serve(ServerSocket socket) throws IOException {
		while (true) {
			final Socket client = socket.accept();
			client.setTcpNoDelay(true);
			new Connection(client).start();
		}
	}

	/** The container of archive/group as sent, or null where the folder has none. */
	byte[] group(int archive, int group) throws IOException {
		if (MASTER == archive && MASTER == group && !new File(this.data, MASTER + "/" + MASTER + ".dat").isFile()) {
			return this.checksumTable();
		}
		File file = new File(this.data, archive + "/" + group + ".dat");
		if (!file.isFile()) {
			return null;
		}
		byte[] stored = readFile(file);
		int length = containerLength(stored);
		if (length < 0 || length > stored.length) {
			System.err.println("update server stand-in: not a container: " + file);
			return null;
		}
		if (length == stored.length) {
			return stored;
		}
		byte[] container = new byte[length];
		System.arraycopy(stored, 0, container, 0, length);
		return container;
	}

	/** Header, stored length and, when compressed, the decompressed length: -1 if too short. */
	static int containerLength(byte[] stored) {
		if (stored.length < 5) {
			return -1;
		}
		int length = (stored[1] & 255) << 24 | (stored[2] & 255) << 16 | (stored[3] & 255) << 8 | stored[4] & 255;
		return length < 0 ? -1 : (0 == stored[0] ? 5 : 9) + length;
	}

	/**
	 * The checksum table container (no compression): a count byte, per archive 80 bytes (crc,
	 * version, group count, length, Whirlpool digest of its reference table; zeros where the folder
	 * has no table), then the signature: byte 10 and the Whirlpool digest of the count and entries,
	 * raised to the private exponent where a key is given.
	 */
	byte[] checksumTable() throws IOException {
		int count = 0;
		byte[][] tables = new byte[MASTER][];
		for (int archive = 0; archive < MASTER; archive++) {
			tables[archive] = this.group(MASTER, archive);
			if (null != tables[archive]) {
				count = archive + 1;
			}
		}
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(body);
		out.writeByte(count);
		for (int archive = 0; archive < count; archive++) {
			byte[] table = tables[archive];
			if (null == table) {
				out.write(new byte[80]);
				continue;
			}
			CRC32 crc = new CRC32();
			crc.update(table, 0, table.length);
			byte[] decoded = decode(table);
			int version = 0;
			int groups = 0;
			if (null != decoded && decoded.length > 0) {
				DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(decoded));
				int format = in.readUnsignedByte();
				version = format >= 6 ? in.readInt() : 0;
				in.readUnsignedByte();
				groups = format >= 7 ? bigSmart(in) : in.readUnsignedShort();
			}
			out.writeInt((int) crc.getValue());
			out.writeInt(version);
			out.writeInt(groups);
			out.writeInt(table.length);
			out.write(whirlpool(table));
		}
		byte[] entries = body.toByteArray();
		byte[] block = new byte[65];
		block[0] = 10;
		System.arraycopy(whirlpool(entries), 0, block, 1, 64);
		byte[] signature = null == this.privateExponent ? block : new BigInteger(block).modPow(this.privateExponent, this.modulus).toByteArray();
		ByteArrayOutputStream container = new ByteArrayOutputStream();
		DataOutputStream c = new DataOutputStream(container);
		c.writeByte(0);
		c.writeInt(entries.length + signature.length);
		c.write(entries);
		c.write(signature);
		return container.toByteArray();
	}

	static int bigSmart(DataInputStream in) throws IOException {
		int first = in.readUnsignedByte();
		if (first < 128) {
			return first << 8 | in.readUnsignedByte();
		}
		return (first & 127) << 24 | in.readUnsignedByte() << 16 | in.readUnsignedShort();
	}

	/** The container's payload where it is stored plain or as gzip; null for the other kinds. */
	static byte[] decode(byte[] container) throws IOException {
		int length = containerLength(container) - (0 == container[0] ? 5 : 9);
		if (0 == container[0]) {
			byte[] plain = new byte[length];
			System.arraycopy(container, 5, plain, 0, length);
			return plain;
		}
		if (2 != container[0]) {
			return null;
		}
		InputStream in = new GZIPInputStream(new java.io.ByteArrayInputStream(container, 9, length));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		copy(in, out);
		return out.toByteArray();
	}

	static byte[] whirlpool(byte[] data) {
		WhirlpoolDigest digest = new WhirlpoolDigest();
		digest.update(data, 0, data.length);
		byte[] out = new byte[64];
		digest.doFinal(out, 0);
		return out;
	}

	/** Stores bytes as <data>/<archive>/<group>.dat, wrapped in a container. */
	static void put(File data, int archive, int group, byte[] bytes, boolean gzip) throws IOException {
		ByteArrayOutputStream container = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(container);
		if (gzip) {
			ByteArrayOutputStream packed = new ByteArrayOutputStream();
			GZIPOutputStream zip = new GZIPOutputStream(packed);
			zip.write(bytes);
			zip.close();
			out.writeByte(2);
			out.writeInt(packed.size());
			out.writeInt(bytes.length);
			packed.writeTo(out);
		} else {
			out.writeByte(0);
			out.writeInt(bytes.length);
			out.write(bytes);
		}
		File folder = new File(data, String.valueOf(archive));
		folder.mkdirs();
		FileOutputStream file = new FileOutputStream(new File(folder, group + ".dat"));
		try {
			container.writeTo(file);
		} finally {
			file.close();
		}
	}

	static byte[] readFile(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			copy(in, out);
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] chunk = new byte[4096];
		int n;
		while ((n = in.read(chunk)) > 0) {
			out.write(chunk, 0, n);
		}
	}

	/**
	 * One client. The client sends 6-byte messages: a lead byte, then a byte and an int. Lead 1
	 * asks for archive/group urgently, lead 0 as a prefetch; 4 sets the byte that every byte sent
	 * after it is XORed with; 6 (the handshake), 2 and 3 (logged in or not) and 7 carry no request.
	 * Urgent requests are answered before prefetches, each in order of asking. A response is the
	 * group's container in blocks of 512 bytes, each led by the 5-byte header: the archive byte and
	 * the group, whose top bit is set for a prefetch.
	 */
	class Connection extends Thread {
		final Socket socket;
		final LinkedList urgent = new LinkedList();
		final LinkedList prefetch = new LinkedList();
		volatile byte xor;
		boolean closed;

		Connection(Socket socket) {
			this.socket = socket;
			this.setDaemon(true);
		}

		public void run() {
			Thread writer = new Thread() {
				public void run() {
					Connection.this.write();
				}
			};
			writer.setDaemon(true);
			writer.start();
			try {
				DataInputStream in = new DataInputStream(this.socket.getInputStream());
				while (true) {
					int lead = in.readUnsignedByte();
					int archive = in.readUnsignedByte();
					int group = in.readInt();
					if (0 == lead || 1 == lead) {
						synchronized (this) {
							(1 == lead ? this.urgent : this.prefetch).addLast(new int[] {archive, group, lead});
							this.notifyAll();
						}
					} else if (4 == lead) {
						this.xor = (byte) archive;
					}
				}
			} catch (EOFException end) {
			} catch (IOException end) {
			} finally {
				this.close();
			}
		}

		synchronized void close() {
			this.closed = true;
			this.notifyAll();
			try {
				this.socket.close();
			} catch (IOException ignored) {
			}
		}

		synchronized int[] next() throws InterruptedException {
			while (!this.closed && this.urgent.isEmpty() && this.prefetch.isEmpty()) {
				this.wait();
			}
			if (this.closed) {
				return null;
			}
			return (int[]) (this.urgent.isEmpty() ? this.prefetch : this.urgent).removeFirst();
		}

		void write() {
			try {
				OutputStream out = this.socket.getOutputStream();
				int[] request;
				while (null != (request = this.next())) {
					byte[] container = UpdateServer.this.group(request[0], request[1]);
					if (null == container) {
						System.err.println("update server stand-in: no group " + request[0] + "/" + request[1]);
						continue;
					}
					int group = 0 == request[2] ? request[1] | 0x80000000 : request[1];
					byte[] block = new byte[BLOCK];
					for (int sent = 0; sent < container.length; ) {
						int n = Math.min(BLOCK - HEADER, container.length - sent);
						block[0] = (byte) request[0];
						block[1] = (byte) (group >> 24);
						block[2] = (byte) (group >> 16);
						block[3] = (byte) (group >> 8);
						block[4] = (byte) group;
						System.arraycopy(container, sent, block, HEADER, n);
						byte key = this.xor;
						for (int i = 0; i < HEADER + n; i++) {
							block[i] ^= key;
						}
						out.write(block, 0, HEADER + n);
						sent += n;
					}
					out.flush();
				}
			} catch (InterruptedException end) {
			} catch (IOException e) {
				System.err.println("update server stand-in: " + e);
			} finally {
				this.close();
			}
		}
	}
}
