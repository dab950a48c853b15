package space.universe.galaxy.solarsystem.earth.commons.utils.io;

import java.io.InputStream;

/**
 * The class DevNullOutputConsumer
 * 
 */
public class DevNullOutputConsumer extends OutputConsumer {

	// -------------------------------------------------------------------------------------------------
	@Override
	public boolean consume(InputStream inStream) {
		// Returns true without reading. In CMDExecutor, any available output therefore counts as
		// success, and the stream is left unread.
		return true;
	}

	// -------------------------------------------------------------------------------------------------
	@Override
	public boolean consume(String msg) {
		// nothing to do... gibt ja nix
		return true;
	}

	// -------------------------------------------------------------------------------------------------
	@Override
	public Object getOutput() {
		// nothing to do... gibt ja nix
		return null;
	}
}
