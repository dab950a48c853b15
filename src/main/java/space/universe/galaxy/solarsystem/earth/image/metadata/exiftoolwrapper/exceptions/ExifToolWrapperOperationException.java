/*
 * Parent of the ExifTool aborted and failed exceptions and itself a
 * GenericWrapperOperationException, so a handler for the generic wrapper failure also catches
 * these ExifTool cases.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exceptions;

import space.universe.galaxy.solarsystem.earth.wrapper.exceptions.GenericWrapperOperationException;

/**
 * Exception reporting that an operation of the ExifTool wrapper failed.
 *
 */
public class ExifToolWrapperOperationException extends GenericWrapperOperationException {

	private static final long serialVersionUID = -1622734521043917338L;

	/**
	 * The four constructors mirror the superclass ones and add no state.
	 */
	public ExifToolWrapperOperationException() {
		super();
	}

	public ExifToolWrapperOperationException(String message) {
		super(message);
	}

	public ExifToolWrapperOperationException(Throwable cause) {
		super(cause);
	}

	public ExifToolWrapperOperationException(String message, Throwable cause) {
		super(message, cause);
	}

}
