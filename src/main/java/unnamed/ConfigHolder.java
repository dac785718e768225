package unnamed;

// part entities: members added by start
/** A hint marker (client.markers). */
public class ConfigHolder {
}
