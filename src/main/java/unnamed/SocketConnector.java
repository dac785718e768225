/*
 * Holds a host and port for opening TCP sockets: create builds a SocketConnectorImpl and stores
 * the host and the port multiplied by a constant, and the two concrete connect methods open a
 * java.net.Socket using that stored value times another constant. Subclasses implement the
 * abstract connect variants.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

public abstract class SocketConnector {
   int port;
   String host;

   Socket connectToHost() throws IOException {
      // new Socket connects at once and throws IOException if the host cannot be resolved or
      // reached.
      return new Socket(this.host, 1935038759 * this.port);
   }

   public abstract Socket connectAt(int unused) throws IOException;

   SocketConnector() {
      try {
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aah.<init>(" + ')');
      }
   }

   public abstract Socket connectDefault() throws IOException;

   Socket connectWithId(int unused) throws IOException {
      try {
         return new Socket(this.host, 1935038759 * this.port);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aah.p(" + ')');
      }
   }

   public abstract Socket connectPlain() throws IOException;

   public static SocketConnector create(String host, int port) {
      SocketConnector connector = new SocketConnectorImpl();
      connector.host = host;
      connector.port = port * 1505855127;
      return connector;
   }

   public abstract Socket connectSecure() throws IOException;
}
