/*
 * Declares two event callbacks that take an event type, one of them also taking a byte flag.
 */
package unnamed;

public interface EventSink {

    void onEvent(int eventType);

    void onEventWithFlag(int eventType, byte flag);

}
