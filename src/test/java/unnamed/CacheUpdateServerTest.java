package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.KeyPair;

import org.bouncycastle.crypto.digests.WhirlpoolDigest;
import org.junit.Test;

/**
 * The update-server client: ConnectionHandler opens the channel (ByteStreamHandler) on a socket,
 * asks for the checksum table, reads the response in 512-byte blocks and checks its signature.
 * The server here is a loopback socket in the test that answers each request with one prepared
 * response.
 */
public class CacheUpdateServerTest {

	static byte[] whirlpool(byte[] data, int offset, int length) {
		WhirlpoolDigest digest = new WhirlpoolDigest();
		digest.update(data, offset, length);
		byte[] out = new byte[64];
		digest.doFinal(out, 0);
		return out;
	}

	/** A checksum table container (compression 0): entries of crc, version, files, size, digest, then the signature. */
	static byte[] checksumTable(int[][] entries, KeyPair keys, boolean tamper) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(body);
		out.writeByte(entries.length);
		for (int[] entry : entries) {
			out.writeInt(entry[0]);
			out.writeInt(entry[1]);
			out.writeInt(entry[2]);
			out.writeInt(entry[3]);
			out.write(new byte[64]);
		}
		byte[] signed = body.toByteArray();
		byte[] block = new byte[65];
		block[0] = 10;
		System.arraycopy(whirlpool(signed, 0, signed.length), 0, block, 1, 64);
		BigInteger d = ((RSAPrivateKey) keys.getPrivate()).getPrivateExponent();
		BigInteger n = ((RSAPrivateKey) keys.getPrivate()).getModulus();
		byte[] signature = new BigInteger(1, block).modPow(d, n).toByteArray();
		if (tamper) {
			signed[1] ^= 1;
		}
		ByteArrayOutputStream container = new ByteArrayOutputStream();
		DataOutputStream c = new DataOutputStream(container);
		c.writeByte(0);
		c.writeInt(signed.length + signature.length);
		c.write(signed);
		c.write(signature);
		return container.toByteArray();
	}

	/** Serves one connection: reads 5-byte messages, answers a request (lead byte 0 or 1) with response. */
	static Thread serve(final ServerSocket server, final byte[] response) {
		Thread thread = new Thread() {
			public void run() {
				try {
					Socket socket = server.accept();
					DataInputStream in = new DataInputStream(socket.getInputStream());
					OutputStream out = socket.getOutputStream();
					while (true) {
						int lead = in.readUnsignedByte();
						int archive = in.readUnsignedByte();
						int group = in.readInt();
						if (lead != 0 && lead != 1) {
							continue;
						}
						// Blocks of 512 bytes, each behind the 5-byte request header.
						int sent = 0;
						while (sent < response.length) {
							out.write(archive);
							out.write(new byte[] {(byte) (group >> 24 | (lead == 0 ? 0x80 : 0)), (byte) (group >> 16), (byte) (group >> 8), (byte) group});
							int n = Math.min(507, response.length - sent);
							out.write(response, sent, n);
							sent += n;
						}
						out.flush();
					}
				} catch (IOException end) {
				}
			}
		};
		thread.setDaemon(true);
		thread.start();
		return thread;
	}

	static ConnectionHandler handler(ServerSocket server, KeyPair keys) {
		ServerAddress address = new ServerAddress();
		address.host = InetAddress.getLoopbackAddress().getHostAddress();
		address.port = server.getLocalPort() * -792516699;
		RSAPublicKey key = (RSAPublicKey) keys.getPublic();
		return new ConnectionHandler(new ByteStreamHandler(), address, null, key.getPublicExponent(), key.getModulus());
	}

	static boolean poll(ConnectionHandler handler) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			if (handler.isReady(0)) {
				return true;
			}
			Thread.sleep(10);
		}
		return false;
	}

	static KeyPair keys() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		return generator.generateKeyPair();
	}

	/** A table signed with the key's private half is taken; the same table altered after signing is refused. */
	@Test
	public void signedChecksumTableIsTakenAndATamperedOneRefused() throws Exception {
		KeyPair keys = keys();
		for (boolean tamper : new boolean[] {false, true}) {
			ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
			try {
				serve(server, checksumTable(new int[][] {{5, 6, 7, 8}}, keys, tamper));
				assertEquals(!tamper, poll(handler(server, keys)));
			} finally {
				server.close();
			}
		}
	}
}
