package unnamed;

// part start: members added by start
/** A queued input event (client.inputEvents). */
public class ValueSource {
}
