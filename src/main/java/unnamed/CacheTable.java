package unnamed;

/**
 * Reads the current value of a script variable: a bit-field variable through its
 * ComponentDecoder, a whole variable through its BaseDefinition. ResourceIndex holds the session's
 * values; ConfigTypeResolver answers from its pending values first and falls back to it. The
 * variants without a trailing argument read the same value.
 */
public interface CacheTable {

    int indexOfNode(ComponentDecoder variable, int dummy);

    int nodeIndex(ComponentDecoder variable);

    int nodeOrdinal(ComponentDecoder variable);

    int nodeRank(ComponentDecoder variable);

    int indexOfEntry(BaseDefinition variable, byte dummy);

    int entryIndex(BaseDefinition variable);

    int entryOrdinal(BaseDefinition variable);
}
