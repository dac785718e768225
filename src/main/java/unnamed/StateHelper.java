package unnamed;

// part scripts: members added by start
/** A cell of client.stateGrid. */
public class StateHelper {
}
