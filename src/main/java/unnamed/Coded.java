package unnamed;

/**
 * A second type that ArrangementType carries beside IdEntity. No caller reaches an ArrangementType
 * through it, so it declares no members.
 */
interface Coded {
}
