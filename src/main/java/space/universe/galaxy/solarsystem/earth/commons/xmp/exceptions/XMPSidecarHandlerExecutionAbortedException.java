/*
 * Signals that a run of the XMP sidecar handler was aborted. Its four constructors take the usual
 * exception arguments and pass the message and cause straight to GenericWrapperOperationException.
 */
package space.universe.galaxy.solarsystem.earth.commons.xmp.exceptions;

import space.universe.galaxy.solarsystem.earth.wrapper.exceptions.GenericWrapperOperationException;

/**
 * Exception reporting that the XMP sidecar handler execution was aborted.
 *
 */
public class XMPSidecarHandlerExecutionAbortedException extends GenericWrapperOperationException {

	/**
	 * Fixed serialization version, so serialized instances stay compatible as long as this value
	 * is left unchanged.
	 */
	private static final long serialVersionUID = -3737195391554840299L;

	public XMPSidecarHandlerExecutionAbortedException() {
		super();
	}

	public XMPSidecarHandlerExecutionAbortedException(String message) {
		super(message);
	}

	public XMPSidecarHandlerExecutionAbortedException(Throwable cause) {
		super(cause);
	}

	public XMPSidecarHandlerExecutionAbortedException(String message, Throwable cause) {
		super(message, cause);
	}

}
