package unnamed;

/**
 * Thrown when a value does not fit the bits a config field gives it (ComponentDecoder.setBitsChecked):
 * names the field, the value given and the largest value the field holds.
 */
public class ConfigException extends Exception {

    // Loaded beside SceneState2.cachedModel and ArchiveCache2.archiveLoader.
    public static GameState cache;

    final String field;
    final int value;
    final int max;

    ConfigException(String field, int value, int max) {
        super(field + ": " + value + " is outside 0.." + max);
        try {
            this.field = field;
            this.value = value;
            this.max = max;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ConfigException.<init>(" + ')');
        }
    }
}
