package unnamed;

import java.io.IOException;
import java.math.BigInteger;

/**
 * Connects the update-server channel and fetches the server's checksum table (archive 255, group
 * 255), which the loading stage INIT waits for. The table's signature must match the digest of its
 * entries under the RSA key handed in (EntryTable2 checks it); a table that fails is refused and
 * asked for again. Its entries give each archive's reference-table CRC and version, which Sprite2
 * checks the tables it fetches against. A connection that cannot be opened, or that drops while
 * requests are outstanding, is opened again on a later call.
 */
public class ConnectionHandler {
	final BaseChannel channel;
	final ServerAddress address;
	final BigInteger exponent;
	final BigInteger modulus;
	Request request;
	EntryTable2 table;

	/**
	 * context is what the loading stage hands in beside the address; fetching the table does not
	 * read it.
	 */
	public ConnectionHandler(BaseChannel channel, ServerAddress address, Object context, BigInteger exponent, BigInteger modulus) {
		try {
			this.channel = channel;
			this.address = address;
			this.exponent = exponent;
			this.modulus = modulus;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ConnectionHandler.<init>(" + ')');
		}
	}

	/**
	 * True once the checksum table is here and its signature checked.
	 */
	public boolean isReady(int unused) {
		try {
			if (null != this.table) {
				return true;
			}
			if (null == this.request) {
				this.request = this.channel.enqueue(255, 255, (byte) 0, true, 0);
			}
			if (!this.process(0) || this.request.waiting) {
				return false;
			}
			PacketBuffer data = this.request.data;
			this.request = null;
			try {
				this.table = new EntryTable2(data, this.exponent, this.modulus);
			} catch (RuntimeException refused) {
				// A table whose signature does not match is dropped; the next call asks again.
				return false;
			}
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ConnectionHandler.isReady(" + ')');
		}
	}

	/**
	 * Polls the channel (it announces queued requests and reads responses), and opens the
	 * connection again when the channel has none while requests are outstanding. False while
	 * there is no connection.
	 */
	public boolean process(int unused) {
		try {
			if (this.channel.tryAcquire((byte) 0)) {
				return true;
			}
			try {
				this.channel.write(SocketAdapter.wrapSocket(this.address.openChecked(0), 15000), false, 0);
				return true;
			} catch (IOException e) {
				return false;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ConnectionHandler.process(" + ')');
		}
	}

	/**
	 * The CRC of archive's reference table as the checksum table gives it.
	 */
	public int getCrc(int archive) {
		return this.table.entries[archive].kind * -873544303;
	}

	/**
	 * The version of archive's reference table as the checksum table gives it.
	 */
	public int getVersion(int archive) {
		return this.table.entries[archive].offset * -1572501549;
	}
}
