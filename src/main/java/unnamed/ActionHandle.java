package unnamed;

/**
 * Something the client reports to the server by its id alone (ObjectActionTask sends the id as
 * one byte in a kind57 request; TaskQueue and ObjectPoolFactory queue such tasks).
 */
public interface ActionHandle {

	int getId();
}
