package unnamed;

/**
 * The table a var definition's default-variant byte is looked up in (BaseDefinition, opcode 1):
 * the Variant constants, found by id with KeyPair.findById.
 */
public class VariantRegistry {

	static Variant[] lookupVariant(int dummy) {
		return Variant.valuesCustom();
	}
}
