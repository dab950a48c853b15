package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

/**
 * This exception is thrown when writing a tag is not supported.
 */
public class TagWriteNotSupportedException extends Exception {

	private static final long serialVersionUID = 6457032732223106503L;

	/**
	 * Default message for callers with no detail. The exception is checked, so it must be caught
	 * or declared.
	 */
	public TagWriteNotSupportedException() {
		super("Writing this Tag is not supported!");
	}

	public TagWriteNotSupportedException(String message) {
		super(message);
	}
}
