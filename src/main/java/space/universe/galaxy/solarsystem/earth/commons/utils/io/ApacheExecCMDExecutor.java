/*
 * Runs the command from a subclass's getArguments through Apache Commons Exec and repeats it while
 * it exits non-zero. The first list element becomes the executable and the rest become arguments.
 * Stdout and stderr are collected in one in-memory buffer; on a zero exit that text is printed to
 * stdout and passed to the consumer as a string, so setConsumer must be called before a run can
 * succeed. Attempts are three seconds apart.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecutor;
import org.apache.commons.exec.PumpStreamHandler;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;

/**
 * The abstract class ApacheExecCMDExecutor
 * 
 */
public abstract class ApacheExecCMDExecutor implements CMDExecutorInterface {
	// -------------------------------------------------------------------------------------------------
	/** The logger. */
	private static final CommonLogger logger = CommonLogger.getLogger(CMDExecutor.class.getName());
	
	// -------------------------------------------------------------------------------------------------
	private OutputConsumer consumer=null;
	/**
	 * Attempt limit for execute() and run(List); execute(int) supplies its own.
	 */
	private Integer maxTryCount= 20;
	/**
	 * When true, run writes none of its warning or severe log lines.
	 */
	private boolean quiteProcessing =false;

	
	// -------------------------------------------------------------------------------------------------
	// Constructor
	public ApacheExecCMDExecutor( ) {
	}

	// -------------------------------------------------------------------------------------------------
	public ApacheExecCMDExecutor( Integer maxTryCount ) {
		this.maxTryCount= maxTryCount;
	}
	
	// -------------------------------------------------------------------------------------------------
	abstract protected List<String> getArguments() ;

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
		int ret = -1;

		try {
			int tryCount= 0;
			// A do-while, so the command runs at least once even when maxTryCount is zero or less.
			do{
				CommandLine cmdLine = null;
				for ( String cmd : cmds ){
					if( null == cmdLine ){
						// The first element is the executable; each later one is added as an
						// argument.
						cmdLine = new CommandLine( cmd );
					}else{
						cmdLine.addArgument( cmd );
					}
				}

				DefaultExecutor exec = new DefaultExecutor();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// A single stream passed to PumpStreamHandler receives both stdout and stderr.
				exec.setStreamHandler(new PumpStreamHandler(baos));
				// With no exit values set, execute returns any exit code instead of throwing, so
				// the loop below can see non-zero codes and retry.
				exec.setExitValues(null);

				ret = exec.execute(cmdLine);
				if( 0 == ret ){
					System.out.println(baos.toString());
					consumer.consume(baos.toString());
					if( tryCount >0 && false == quiteProcessing) {
						logger.warning("Execution succeed after " + (tryCount) + " additional tries!");
					}
					return ret;
				}else{
					// With maxTryCount 3, failures one and two each wait 3 s; the third sets
					// tryCount to 3, skips the wait and ends the loop.
					if(++tryCount < maxTryCount){
						if( false == quiteProcessing) {
							logger.severe("Retrying to execute in 3 seconds...");
						}
						Thread.sleep(3000);
					}
				}
			}while(tryCount < maxTryCount);
			
			// Reached only once the loop has ended with tryCount at or past maxTryCount.
			if( tryCount >= maxTryCount) {
				if( false == quiteProcessing) {
					logger.severe("Maximum retry count exceeded... aborting");
				}
			}
		}catch (IOException e) {
			// An exception from the executor ends all retrying at once; ret keeps the last exit
			// code, or -1 if no attempt finished.
			if( false == quiteProcessing) {
				logger.severe(e.getMessage());
			}
		}
		return ret;
	}
	 
	// -------------------------------------------------------------------------------------------------
	protected int run( List<String> cmds ) throws IOException,InterruptedException {
		return run( cmds, maxTryCount );
	}	
	
}
