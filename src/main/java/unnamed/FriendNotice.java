package unnamed;

/**
 * A pending "friend logged in/out" notice in client.friendNotices: the friend's name, the world
 * it moved to (0 when offline) and the time it was queued, in seconds of Clock.now. The game tick
 * posts it once five seconds have passed, so a quick log-out and log-in cancel each other (the
 * friend-list handler removes the opposite notice instead of adding one).
 */
public class FriendNotice extends LinkedNode {
    String name;
    int worldId;
    /** Seconds of Clock.now when queued, encoded (read with -1767134803). */
    int timestamp;

    FriendNotice(String name, int worldId) {
        try {
            this.name = name;
            this.worldId = worldId;
            this.timestamp = (int) (Clock.now(1956191937) / 1000L) * 859152933;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "FriendNotice.<init>(" + ')');
        }
    }

    /** Drops the notice from client.friendNotices (the friend-list handler's name for unlinkChecked). */
    void remove(int dummy) {
        unlinkChecked(dummy);
    }
}
