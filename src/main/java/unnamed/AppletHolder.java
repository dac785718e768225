package unnamed;

import java.applet.Applet;

// The applet and host EventQueue2.setApplet keeps (uncalled).
public class AppletHolder {
    static Applet applet;
    static String host;
}
