package unnamed;

/** An actor that hint markers point at by index (client.actors). */
public class IndexedActor {
}
