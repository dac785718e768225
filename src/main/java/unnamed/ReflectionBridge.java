package unnamed;

/** The reflection checks read from the server, in arrival order (VarpReader.loadReflectionTable). */
public class ReflectionBridge {
    static NodeList2 cache = new NodeList2();
}
