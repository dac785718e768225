/*
 * Wraps a connected java.net.Socket in a StreamBuffer for input and a CircularWriter for output.
 * The constructor builds both with the same buffer size. writeBytes and writeBytesWithFlag go to
 * output, while every other data or availability method goes to input. setTimeout and clearBuffers
 * tear down in a fixed order: output shutdown, socket close, then input shutdown. closeSocket,
 * flushOutput, disconnect and setReadLimit instead call clearInput on input and setDefaultStream
 * on output. The static areConnected walks next links in the current render graph to tell whether
 * two nodes lie on one chain.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

public class SocketConnection extends SocketAdapter {

	CircularWriter output;

	Socket socket;

	StreamBuffer input;

	@Override
	public void setTimeout(final int timeout /* unused */) {
		try {
			// Order matters here: output first, then the socket, then input. An IOException from
			// close is swallowed so input is still shut down afterwards.
			output.shutdown(4194304);
			try {
				socket.close();
			} catch (final IOException ex) {
			}
			input.shutdown(-1629811823);
		} catch (final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "aks.b(" + ')');
		}
	}

	@Override
	public boolean hasAvailable(final int source, final int token) throws IOException {
		try {
			return input.hasAvailableBytes(source, 1688539781);
		} catch (final RuntimeException var4) {
			throw ErrorWrapper.wrap(var4, "aks.n(" + ')');
		}
	}

	@Override
	public int readUnsignedByte(final int source) throws IOException {
		try {
			return input.getAvailableBytes((byte) 20);
		} catch (final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "aks.p(" + ')');
		}
	}

	@Override
	public void setReadLimit(final int limit /* unused */) {
		try {
			// Input is cleared before output is reset; closeSocket, flushOutput and disconnect
			// repeat this order with other byte tokens.
			input.clearInput((byte) 123);
			output.setDefaultStream((byte) -74);
		} catch (final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "aks.q(" + ')');
		}
	}

	@Override
	public void writeBytesWithFlag(final byte[] data, final int offset, final int length, final byte token) throws IOException {
		try {
			output.writeWithOffset(data, offset, length, 1202626379);
		} catch (final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "aks.g(" + ')');
		}
	}

	/**
	 * abort, disconnectNow, terminate, disconnect2 and finalize all delegate to setTimeout, so
	 * that method alone defines their teardown order.
	 */
	void abort() {
		setTimeout(-1051249221);
	}

	@Override
	public int readBytes(final byte[] data, final int offset, final int length, final int token) throws IOException {
		try {
			return input.readBytes(data, offset, length, 139724702);
		} catch (final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "aks.j(" + ')');
		}
	}

	@Override
	protected void finalize() {
		try {
			setTimeout(-1051249221);
		} catch (final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "aks.finalize(" + ')');
		}
	}

	void disconnectNow() {
		setTimeout(-1051249221);
	}

	@Override
	public boolean canRead(final int source) throws IOException {
		return input.hasAvailableBytes(source, 1711890878);
	}

	void terminate() {
		setTimeout(-1051249221);
	}

	@Override
	public int readBuffer(final byte[] bytes, final int offset, final int len) throws IOException {
		return input.readBytes(bytes, offset, len, -2093660614);
	}

	@Override
	public boolean checkConnected(final int source) throws IOException {
		return input.hasAvailableBytes(source, -1680154123);
	}

	@Override
	public int getAvailable() throws IOException {
		return input.getAvailableBytes((byte) 9);
	}

	@Override
	public boolean canWrite(final int source) throws IOException {
		return input.hasAvailableBytes(source, -603265731);
	}

	@Override
	public int availableBytes() throws IOException {
		return input.getAvailableBytes((byte) 11);
	}

	void disconnect2() {
		setTimeout(-1051249221);
	}

	SocketConnection(final Socket socket, final int bufferSize) throws IOException {
		try {
			this.socket = socket;
			// A 30000 ms SO_TIMEOUT makes a blocking read on the socket's stream throw
			// SocketTimeoutException after 30 seconds. TCP_NODELAY turns off Nagle's algorithm, so
			// small writes are sent without waiting to coalesce.
			this.socket.setSoTimeout(30000);
			this.socket.setTcpNoDelay(true);
			// getInputStream and getOutputStream throw IOException on an unconnected or closed
			// socket, so the socket must be connected before it reaches this constructor.
			input = new StreamBuffer(this.socket.getInputStream(), bufferSize);
			output = new CircularWriter(this.socket.getOutputStream(), bufferSize);
		} catch (final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "aks.<init>(" + ')');
		}
	}

	@Override
	public int writeBuffer(final byte[] data, final int offset, final int length) throws IOException {
		return input.readBytes(data, offset, length, 104147704);
	}

	@Override
	public void writeBytes(final byte[] bytes, final int offset, final int length) throws IOException {
		output.writeWithOffset(bytes, offset, length, 201115328);
	}

	@Override
	public void clearBuffers() {
		// This is the same teardown order as setTimeout, except that input.shutdown gets a
		// different token.
		output.shutdown(4194304);
		try {
			socket.close();
		} catch (final IOException ex) {
		}
		input.shutdown(791557960);
	}

	@Override
	public void closeSocket() {
		input.clearInput((byte) 123);
		output.setDefaultStream((byte) -121);
	}

	@Override
	public void flushOutput() {
		input.clearInput((byte) 86);
		output.setDefaultStream((byte) -51);
	}

	@Override
	public void disconnect() {
		input.clearInput((byte) 61);
		output.setDefaultStream((byte) -109);
	}

	public static boolean areConnected(final int fromId, final int toId, final byte token) {
		try {
			// Returns false when there is no current RenderState or no graph. Equal ids return
			// true without any node lookup.
			if (RenderState.current == null || RenderState.current.getGraph((byte) 100) == null) {
				return false;
			} else if (fromId == toId) {
				return true;
			} else {
				final CharSequenceUtil fromNode = RenderState.current.getGraph((byte) 84).getNode(fromId, (byte) 55);
				final CharSequenceUtil toNode = RenderState.current.getGraph((byte) 86).getNode(toId, (byte) 15);
				CharSequenceUtil cur = fromNode;

				// walk the chain from each node until the other node or the start is reached
				while (null != cur) {
					cur = cur.next(-85258087);
					if (cur == toNode) {
						return true;
					}

					// Coming back to fromNode means the links form a ring that lacks toNode.
					// Without this check the loop would never end, because cur would never become
					// null.
					if (fromNode == cur) {
						return false;
					}
				}

				// The second walk covers a fromNode that sits after toNode. For a chain A→B→C→null
				// with from C and to A, the first loop hits null at once, and this loop reaches C
				// from A. A null node skips its walk.
				cur = toNode;

				while (cur != null) {
					cur = cur.next(-1599689730);
					if (cur == fromNode) {
						return true;
					}

					if (cur == toNode) {
						return false;
					}
				}

				// Reached only when both walks end at null without meeting the other node.
				return false;
			}
		} catch (final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "aks.b(" + ')');
		}
	}
}
