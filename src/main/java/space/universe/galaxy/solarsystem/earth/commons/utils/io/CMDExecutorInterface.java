package space.universe.galaxy.solarsystem.earth.commons.utils.io;

import java.io.IOException;

/**
 * The interface CMDExecutorInterface
 * 
 */
public interface CMDExecutorInterface {
	
	// -------------------------------------------------------------------------------------------------
	public void setQuiteProcessing(boolean quiteProcessing);

	// -------------------------------------------------------------------------------------------------
	/** Execution directly! */
	public int execute( ) throws IOException,InterruptedException ;
	
	// -------------------------------------------------------------------------------------------------
	/** Execution with maxTryCount param*/
	public int execute(int maxTryCount) throws IOException,InterruptedException ;
	
	// -------------------------------------------------------------------------------------------------
	/**
     * Sets the consumer to handle the output channel
	 * @param consumer The consumer to set.
	 */
	public void setConsumer(OutputConsumer consumer); 
	

}
