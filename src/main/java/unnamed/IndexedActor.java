package unnamed;

// part core: members added by start
/** An actor that hint markers point at by index (client.actors). */
public class IndexedActor {
}
