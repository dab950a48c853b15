/*
 * Signals that an ExifTool run failed. It sits beside ExifToolExecutionAbortedException under
 * ExifToolWrapperOperationException, so callers can catch each case alone or both through the
 * parent.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exceptions;

/**
 * Exception reporting that an ExifTool execution failed.
 *
 */
public class ExifToolExecutionFailedException extends ExifToolWrapperOperationException {

	private static final long serialVersionUID = 3199815627733290119L;

	public ExifToolExecutionFailedException() {
		super();
	}

	public ExifToolExecutionFailedException(String message) {
		super(message);
	}

	public ExifToolExecutionFailedException(Throwable cause) {
		super(cause);
	}

	public ExifToolExecutionFailedException(String message, Throwable cause) {
		super(message, cause);
	}

}
