// Stand-in for the maker's native ping library (jaclib): measures a real round trip with
// java.net.InetAddress.isReachable (an ICMP echo where the process may send one, else a TCP
// connection attempt to the echo port).
package jaclib.ping;

import java.net.InetAddress;

public class Ping {
	/** Nothing to load: the measurement runs on the Java runtime. */
	public static void init() {
	}

	/**
	 * The round trip to the IPv4 address a.b.c.d in milliseconds, waiting at most timeout ms;
	 * -1 when no answer came in that time.
	 */
	public static int t(byte a, byte b, byte c, byte d, long timeout) throws java.io.IOException {
		InetAddress address = InetAddress.getByAddress(new byte[] {a, b, c, d});
		long start = System.nanoTime();
		if (!address.isReachable((int) Math.min(Integer.MAX_VALUE, Math.max(1L, timeout))))
			return -1;
		return (int) ((System.nanoTime() - start) / 1000000L);
	}
}
