/*
 * Signals that a run of the XMP sidecar handler failed. Like its aborted counterpart, it passes
 * every constructor argument directly to GenericWrapperOperationException.
 */
package space.universe.galaxy.solarsystem.earth.commons.xmp.exceptions;

import space.universe.galaxy.solarsystem.earth.wrapper.exceptions.GenericWrapperOperationException;

/**
 * Exception reporting that the XMP sidecar handler execution failed.
 *
 */
public class XMPSidecarHandlerExecutionFailedException extends GenericWrapperOperationException {

	/**
	 * Own fixed serialization version, kept separate from the aborted exception's value, so
	 * serialized forms stay compatible.
	 */
	private static final long serialVersionUID = 2959414322716998504L;

	public XMPSidecarHandlerExecutionFailedException() {
		super();
	}

	public XMPSidecarHandlerExecutionFailedException(String message) {
		super(message);
	}

	public XMPSidecarHandlerExecutionFailedException(Throwable cause) {
		super(cause);
	}

	public XMPSidecarHandlerExecutionFailedException(String message, Throwable cause) {
		super(message, cause);
	}

}
