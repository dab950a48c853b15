/*
 * Starts the subclass's command with Runtime.exec, trying again only when the start itself throws
 * an IOException. It then hands one of the process's streams to the consumer, stdout by default or
 * stderr when readErrorStream is set. A background thread reads and discards the other stream so
 * the process does not stall on a full pipe. Once the consumer returns, the consumed stream and
 * the process's stdin are closed and the method waits for the exit code. The exit code is not
 * checked, so a non-zero exit is returned and not retried.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.io;

import java.io.IOException;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;

/**
 * The abstract class RuntimeExecCMDExecutor
 * 
 */
public abstract class RuntimeExecCMDExecutor implements CMDExecutorInterface {
	// -------------------------------------------------------------------------------------------------
	/** The logger. */
	private static final CommonLogger logger = CommonLogger.getLogger(CMDExecutor.class.getName());
	
	// -------------------------------------------------------------------------------------------------
	private OutputConsumer consumer=null;
	/**
	 * Start attempts for execute() and run(List); execute(int) supplies its own.
	 */
	private Integer maxTryCount= 20;
	private boolean quiteProcessing =false;

	/**
	 * Chooses which stream the consumer reads; the other one is drained.
	 */
	boolean readErrorStream = false;
	
	// -------------------------------------------------------------------------------------------------
	// Constructor
	public RuntimeExecCMDExecutor( ) {
	}
		
	// -------------------------------------------------------------------------------------------------
	public RuntimeExecCMDExecutor( Integer maxTryCount ) {
		this.maxTryCount= maxTryCount;
	}
	
	// -------------------------------------------------------------------------------------------------
	abstract protected List<String> getArguments() ;

	// -------------------------------------------------------------------------------------------------
	public void readErrorStream(boolean readErrorStream){
		this.readErrorStream  = readErrorStream;
	}

	// -------------------------------------------------------------------------------------------------
	public void setQuiteProcessing(boolean quiteProcessing){
		this.quiteProcessing = quiteProcessing;
	}

	// -------------------------------------------------------------------------------------------------
	public int execute(  ) throws IOException,InterruptedException  {		
		// build the commandline
        return run(getArguments());
	}
	
	// -------------------------------------------------------------------------------------------------
	public int execute( int maxTryCount ) throws IOException,InterruptedException  {		
		// build the commandline
        return run(getArguments(), maxTryCount );
	}
	
	// -------------------------------------------------------------------------------------------------
	/**
	 * Sets the consumer to handle the output channel
	 * 
	 * @param consumer The consumer to set.
	 */
	@Override
	public void setConsumer(OutputConsumer consumer) {
		this.consumer = consumer;
	}

	
	// -------------------------------------------------------------------------------------------------
	protected int run( List<String> cmds , int maxTryCount ) throws IOException,InterruptedException {
		// Starting the command is tried up to maxTryCount times.
		try {
			/** 
			 * Create and then start a Process object
			 */
			Process proc = null;
			int tryCount= 0;
			
			// Copies the list into the array form Runtime.exec takes; the first element is the
			// program.
			String[] cmdList= new String[cmds.size()];
			{
				java.util.Iterator<String> cmdIterator = cmds.iterator();
				int i=0;
				while (cmdIterator.hasNext() ) {
					cmdList[i]= cmdIterator.next();
					i++;
				}
			}
			
			// Ends by break on a start or by rethrowing: with maxTryCount 3 the third failure is
			// rethrown, caught below, logged, and -1 is returned.
			while (true) {
				try {
					proc= Runtime.getRuntime().exec( cmdList );
					break;
				} catch (IOException e) {
					tryCount++;
					if( tryCount >= maxTryCount ) {
						throw e;
					}
				}
			}
			
			// The stream the consumer does not read; final so the anonymous Runnable can use it.
			final java.io.InputStream otherStream= (true == readErrorStream) ? proc.getInputStream() : proc.getErrorStream();
			// Draining on its own thread lets the consumer block on one stream while the process
			// keeps writing to the other.
			new Thread(new Runnable() {
				public void run() {
					drain( otherStream );
				}}).start();
			
			(new WaitForProcess(proc, new Runnable() {
		        public void run() {
		        }})).start();	
			
			boolean consumed;
			if(true == readErrorStream)
				consumed = consumer.consume( proc.getErrorStream() );
			else
				consumed = consumer.consume( proc.getInputStream() );
			((true == readErrorStream) ? proc.getErrorStream() : proc.getInputStream()).close();
			// Closing the process's stdin gives it end of input.
			proc.getOutputStream().close();
			
			// The command's exit code once the consumer has read its output, -1 when the
			// consumer fails.
			return (true == consumed) ? proc.waitFor() : -1;
		}catch (IOException e) {
			if( false == quiteProcessing) {
				logger.severe(e.getMessage());
			}
			// -1 also when starting the process throws an IOException.
			return -1;
		}
	}
	 
	// -------------------------------------------------------------------------------------------------
	protected int run( List<String> cmds ) throws IOException,InterruptedException {
		return run( cmds, maxTryCount );
	}	
	
	// -------------------------------------------------------------------------------------------------
	private static void drain( java.io.InputStream in ) {
		// Reads to end of stream, discarding everything, then closes the stream; a read error just
		// ends the draining.
		byte[] buffer= new byte[4096];
		try {
			while( in.read( buffer ) != -1 ) {
			}
		} catch (IOException e) {
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}
	
	// -------------------------------------------------------------------------------------------------
}
