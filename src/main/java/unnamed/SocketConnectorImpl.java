package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.Socket;
import java.net.URI;
import java.util.Iterator;
import java.util.List;

/**
 * The connector that ServerAddress uses in proxy mode (TileKind.createEntry): it asks the
 * platform's ProxySelector which proxy serves "socket://host:port" and goes through it. A SOCKS
 * proxy carries the socket itself; an HTTP proxy is asked to CONNECT and must answer 200. With no
 * proxy configured, or when every proxy fails, it connects directly.
 */
public class SocketConnectorImpl extends SocketConnector {

    /** Vertical drawing offset of the dragged component, read by ScriptOps6. */
    static int offsetY;

    @Override
    public Socket connectAt(int unused) throws IOException {
        try {
            int target = 1935038759 * this.port;
            List proxies;
            try {
                proxies = ProxySelector.getDefault().select(new URI("socket://" + this.host + ":" + target));
            } catch (Exception e) {
                return this.connectToHost();
            }
            IOException failure = null;
            for (Iterator iterator = proxies.iterator(); iterator.hasNext(); ) {
                Proxy proxy = (Proxy) iterator.next();
                if (proxy.type() == Proxy.Type.DIRECT || !(proxy.address() instanceof InetSocketAddress)) {
                    continue;
                }
                try {
                    return proxy.type() == Proxy.Type.SOCKS ? this.viaSocks(proxy, target) : this.viaHttp((InetSocketAddress) proxy.address(), target);
                } catch (IOException e) {
                    failure = e;
                }
            }
            try {
                return this.connectToHost();
            } catch (IOException e) {
                throw failure != null ? failure : e;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "SocketConnectorImpl.connectAt(" + ')');
        }
    }

    Socket viaSocks(Proxy proxy, int target) throws IOException {
        Socket socket = new Socket(proxy);
        try {
            socket.connect(new InetSocketAddress(this.host, target));
        } catch (IOException e) {
            socket.close();
            throw e;
        }
        return socket;
    }

    /** Opens a tunnel with "CONNECT host:port"; any status other than 200 closes it and fails. */
    Socket viaHttp(InetSocketAddress proxy, int target) throws IOException {
        Socket socket = new Socket(proxy.getAddress(), proxy.getPort());
        try {
            OutputStream out = socket.getOutputStream();
            out.write(("CONNECT " + this.host + ":" + target + " HTTP/1.0\r\n\r\n").getBytes("ISO-8859-1"));
            out.flush();
            InputStream in = socket.getInputStream();
            // The reply head ends with an empty line; only its status line is checked.
            StringBuilder head = new StringBuilder();
            while (head.indexOf("\n\n") < 0) {
                int b = in.read();
                if (b == -1) {
                    throw new IOException("proxy closed the connection");
                }
                if (b != '\r') {
                    head.append((char) b);
                }
            }
            String line = head.substring(0, head.indexOf("\n")).trim();
            String[] parts = line.split(" ");
            if (parts.length < 2 || !parts[1].equals("200")) {
                throw new IOException("proxy refused: " + line);
            }
            return socket;
        } catch (IOException e) {
            socket.close();
            throw e;
        }
    }

    @Override
    public Socket connectDefault() throws IOException {
        return this.connectAt(0);
    }

    @Override
    public Socket connectPlain() throws IOException {
        return this.connectAt(0);
    }

    @Override
    public Socket connectSecure() throws IOException {
        return this.connectAt(0);
    }
}
