package unnamed;

/**
 * Reads the current value of a script variable: a bit-field variable through its
 * ComponentDecoder, a whole variable through its BaseDefinition. ConfigTypeResolver answers from
 * its pending values before the session's. The short method names are the ones the
 * implementations carry.
 */
public interface CacheTable {

    int l(ComponentDecoder variable, int dummy);

    int ah(ComponentDecoder variable);

    int v(ComponentDecoder variable);

    int x(ComponentDecoder variable);

    int d(BaseDefinition variable, byte dummy);

    int r(BaseDefinition variable);

    int w(BaseDefinition variable);
}
