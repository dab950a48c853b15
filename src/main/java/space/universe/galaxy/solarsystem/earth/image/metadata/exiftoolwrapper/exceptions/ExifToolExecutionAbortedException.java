/*
 * Signals that an ExifTool run was aborted. Because it extends ExifToolWrapperOperationException,
 * it can be caught together with the wrapper's other failures.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exceptions;

/**
 * Exception reporting that an ExifTool execution was aborted.
 *
 */
public class ExifToolExecutionAbortedException extends ExifToolWrapperOperationException {

	private static final long serialVersionUID = 7721063981538611254L;

	/**
	 * Each constructor only passes its arguments on to the matching superclass constructor.
	 */
	public ExifToolExecutionAbortedException() {
		super();
	}

	public ExifToolExecutionAbortedException(String message) {
		super(message);
	}

	public ExifToolExecutionAbortedException(Throwable cause) {
		super(cause);
	}

	public ExifToolExecutionAbortedException(String message, Throwable cause) {
		super(message, cause);
	}

}
