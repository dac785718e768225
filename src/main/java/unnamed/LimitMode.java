package unnamed;

/**
 * Whether a CappedCounter's value is capped at its source's step count: ALTERNATE caps it,
 * STANDARD leaves it as it is. ResourceIndex picks the mode from client.alternateMode.
 */
public class LimitMode {
	static final LimitMode STANDARD = new LimitMode();
	static final LimitMode ALTERNATE = new LimitMode();
}
