package space.universe.galaxy.solarsystem.earth.wrapper.exceptions;

/**
 * Exception reporting that a wrapper operation on a session could not be carried out.
 *
 */
public class GenericWrapperOperationException extends Exception {

	private static final long serialVersionUID = 4211187650913306431L;

	public GenericWrapperOperationException() {
		super();
	}

	public GenericWrapperOperationException(String message) {
		super(message);
	}

	public GenericWrapperOperationException(Throwable cause) {
		super(cause);
	}

	public GenericWrapperOperationException(String message, Throwable cause) {
		super(message, cause);
	}

}
