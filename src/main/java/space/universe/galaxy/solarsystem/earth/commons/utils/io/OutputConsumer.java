package space.universe.galaxy.solarsystem.earth.commons.utils.io;

import java.io.InputStream;

/**
 * This is a abstract OutputChannelConsumer implementation
 * 
 */
public abstract class OutputConsumer {

	/**
	 * @param inStream The stream to consume.
	 */
	public abstract boolean consume(InputStream inStream);

	/**
	 * @param msg The message to consume.
	 */
	public abstract boolean consume(String msg);

	/**
	 * Get the consumed data.
	 * 
	 * @return the consumed data
	 */
	public abstract Object getOutput();
	

}
