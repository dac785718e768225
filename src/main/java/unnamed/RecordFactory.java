/*
 * Declares two ways to build an ObjectDefinition3 from an int kind.
 */
package unnamed;

public interface RecordFactory {

	ObjectDefinition3 createRecordFirst(int kind);

	ObjectDefinition3 createRecordSecond(int kind, byte dummy);
}
