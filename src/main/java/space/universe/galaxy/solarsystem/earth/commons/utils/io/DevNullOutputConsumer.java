package space.universe.galaxy.solarsystem.earth.commons.utils.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * The class DevNullOutputConsumer
 * 
 */
public class DevNullOutputConsumer extends OutputConsumer {

	// -------------------------------------------------------------------------------------------------
	@Override
	public boolean consume(InputStream inStream) {
		// Reads and discards the whole stream, so the process cannot block on a full pipe.
		// Any output therefore counts as success.
		try {
			byte[] buffer = new byte[4096];
			while (inStream.read(buffer) != -1) {
				// discard
			}
		} catch (IOException e) {
			// nothing to do... output is discarded anyway
		}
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
