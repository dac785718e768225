package unnamed;

/**
 * An ActionHandle ObjectPoolFactory.spawnObject queues as an ObjectActionTask (the loading
 * stage's safe-mode events, ClientEvent).
 */
public interface ObjectAction extends ActionHandle {
}
