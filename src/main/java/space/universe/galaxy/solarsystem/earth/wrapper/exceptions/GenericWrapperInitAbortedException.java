package space.universe.galaxy.solarsystem.earth.wrapper.exceptions;

/**
 * Exception reporting that a wrapper session could not be opened and was aborted.
 *
 */
public class GenericWrapperInitAbortedException extends GenericWrapperOperationException {

	private static final long serialVersionUID = -2054128712378164211L;

	public GenericWrapperInitAbortedException() {
		super();
	}

	public GenericWrapperInitAbortedException(String message) {
		super(message);
	}

	public GenericWrapperInitAbortedException(Throwable cause) {
		super(cause);
	}

	public GenericWrapperInitAbortedException(String message, Throwable cause) {
		super(message, cause);
	}

}
