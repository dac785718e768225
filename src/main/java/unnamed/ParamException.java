package unnamed;

/** Thrown when a value is given to a parameter that is not declared to take that kind of value. */
public class ParamException extends RuntimeException {
	/** The parameter that refused the value. */
	final Object parameter;

	ParamException(Object parameter, String message) {
		super(message);
		this.parameter = parameter;
	}
}
