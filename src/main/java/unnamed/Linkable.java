package unnamed;

/**
 * Where a ParamStore takes the default of a key it holds no value for (AbstractRecordCodec).
 */
public interface Linkable {

    Object getDefault(int key, int dummy);

    Object getValue(int key);

    int getSize();

    Codec getEntryAt(int dummy);

    Codec getNode(int dummy);
}
