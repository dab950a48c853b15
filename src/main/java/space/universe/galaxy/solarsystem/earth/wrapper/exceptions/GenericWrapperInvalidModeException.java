package space.universe.galaxy.solarsystem.earth.wrapper.exceptions;

/**
 * Exception reporting an operation that the mode of the session does not allow (e.g. a write in a read-only session).
 *
 */
public class GenericWrapperInvalidModeException extends GenericWrapperOperationException {

	private static final long serialVersionUID = 6408315530125938147L;

	public GenericWrapperInvalidModeException() {
		super();
	}

	public GenericWrapperInvalidModeException(String message) {
		super(message);
	}

	public GenericWrapperInvalidModeException(Throwable cause) {
		super(cause);
	}

	public GenericWrapperInvalidModeException(String message, Throwable cause) {
		super(message, cause);
	}

}
