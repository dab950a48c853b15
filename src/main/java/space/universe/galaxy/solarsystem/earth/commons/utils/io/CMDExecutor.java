/*
 * Starts the subclass's command through ProcessBuilder with stderr merged into stdout and hands
 * that output to the consumer from the polling loop in doWaitFor. A run counts as successful when
 * the consumer accepts the output or the process exits with 0; run repeats the command on any
 * other result, three seconds apart. The maxTryCount field bounds the polling rounds in doWaitFor
 * rather than the attempts: execute() makes one attempt and execute(int) sets the attempt count. A
 * consumer must be set before output arrives.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;

/**
 * The abstract class CMDExecutor
 * 
 */
public abstract class CMDExecutor implements CMDExecutorInterface {
	// -------------------------------------------------------------------------------------------------
	/** The logger. */
	private static final CommonLogger logger = CommonLogger.getLogger(CMDExecutor.class.getName());
	
	// -------------------------------------------------------------------------------------------------
	private OutputConsumer consumer=null;
	/**
	 * Number of 400 ms polling rounds doWaitFor allows; the default 20 gives about 8 s before
	 * CMD_EXECUTION_TIMED_OUT.
	 */
	private Integer maxTryCount= 20;
	private boolean quiteProcessing =false;

	/**
	 * This is the exit value that is returned by {@link #doWaitFor} if the maximum try count is exceeded.
	 */
	public static int CMD_EXECUTION_TIMED_OUT= 1476908376;
	
	// -------------------------------------------------------------------------------------------------
	// Constructor
	public CMDExecutor( ) {
	}
		
	// -------------------------------------------------------------------------------------------------
	public CMDExecutor( Integer maxTryCount ) {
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
			do{
				// A fresh ProcessBuilder for each attempt from the same argument list.
				java.lang.ProcessBuilder pb = new ProcessBuilder(cmds);
				// Stderr joins stdout, so the consumer reads one combined stream.
				pb.redirectErrorStream(true);
				// An IOException from start ends all attempts and is handled by the catch below.
				ret = doWaitFor(pb.start());
				if( 0 == ret ){
					if( tryCount >0 && false == quiteProcessing) {
						logger.warning("Execution succeed after " + (tryCount) + " additional tries!");
					}
					return ret;
				}else{
					// With maxTryCount 2, a first failure waits 3 s and tries again; a second
					// failure ends the loop with no wait.
					if(++tryCount < maxTryCount){
						if( false == quiteProcessing) {
							logger.fine("Retrying to execute in 3 seconds...");
						}
						Thread.sleep(3000);
					}
				}
			}while(tryCount < maxTryCount);
			
			if( tryCount >= maxTryCount) {
				if( false == quiteProcessing) {
					logger.fine("Maximum retry count exceeded... aborting");
				}
			}
		}catch (IOException e) {
			if( false == quiteProcessing) {
				logger.severe(e.getMessage());
			}
		}
		return ret;
	}
	 
	// -------------------------------------------------------------------------------------------------
	protected int run( List<String> cmds ) throws IOException,InterruptedException {
		// A single attempt; the field is left for doWaitFor's polling limit.
		return run( cmds, 1 );
	}	
	
	// -------------------------------------------------------------------------------------------------
	protected int doWaitFor(Process p) {
		// Copies whatever the process writes to its error stream onto System.err, for at most 100
		// reading rounds or until interrupted. Only a round that gets an IOException pauses for
		// 100 ms, so the rounds can pass quickly.
		class ErrorStreamReaderThread extends Thread  {
			InputStream errorStream = null;

		    public ErrorStreamReaderThread(Process p) {
		    	errorStream = p.getErrorStream();		    	
		    }

		    public void run() {
		    	int maxThreadRuns = 100;
	        	int tmpRun = 0;
		        while(false == this.isInterrupted()){
		        	tmpRun++;
		        	try{
					    while(errorStream.available() > 0){
						    if( false == quiteProcessing)
						    	logger.severe("Error output available!");
					        // Each byte is cast to a char, so a multi-byte character prints as
					        // separate bytes.
					        Character out = new Character((char)errorStream.read());
						    if( false == quiteProcessing)
						    	System.err.print(out);
					    }	        		
		        		
		        	}catch(IOException e){
		                try { 
		                    Thread.sleep(100); 
		                } catch (InterruptedException ie) {
		                    
		                }		        		
		        	}
		        	// limited number of reading rounds to get the error output
		        	if (tmpRun >= maxThreadRuns) {
		        		break;
		        	}
		        }
	        }
	    }
		
		Process proc = p;
		ErrorStreamReaderThread errorReader = new ErrorStreamReaderThread(proc);
		errorReader.start();
		
    	int ret = -1;
    	int tmpRun = 0;
		
		try{
			InputStream stream= proc.getInputStream();
			
			boolean exited = false;
			while(!exited)
			{
				try {
					if (stream.available() > 0) {
						// A consumer that accepts the output makes the result 0 whether the
						// process has finished or not.
						if( true == consumer.consume(stream) ){
							ret = 0;
							exited = true;
							break;	
						}
						if( false == quiteProcessing)
							logger.fine("...failed");

					}
					
					// exitValue throws IllegalThreadStateException while the process still runs;
					// that lands in the catch below and counts as one polling round.
					ret = proc.exitValue();
					// Output left after the exit gets one more chance: if the consumer accepts it,
					// the result is 0 even when the exit code was not.
					if (stream.available() > 0 && true == consumer.consume(stream)) {
						ret = 0;
					}
					exited = true;
				} catch (IllegalThreadStateException e) {
					// With maxTryCount 20, the 21st check of a still-running process comes after
					// 20 sleeps of 400 ms, about 8 s, and gives CMD_EXECUTION_TIMED_OUT.
					if (tmpRun >= maxTryCount.intValue()) {
		        		if( false == quiteProcessing)
		        			logger.warning("Process execution has taken too long.. abort");
						ret = CMD_EXECUTION_TIMED_OUT;
						exited = true;
						break;
					}

					Thread.sleep(400);
					tmpRun++;
				}
			}
		}catch(IOException e){
		}catch(InterruptedException e){
			// Sets the thread's interrupt flag again for the caller; ret keeps whatever it held so
			// far.
			Thread.currentThread().interrupt();
		}catch(Exception e){
			if( false == quiteProcessing) {
				logger.severe("doWaitFor(): unknown exception - "+e.getMessage());
			}
		}

        // Reached on every path, so the reader thread is stopped and the process destroyed even
        // after a normal exit.
        errorReader.interrupt();
		proc.destroy();
        
        if( ret != 0 && false == quiteProcessing)
        	logger.fine( "exit with code: " + ret );
    	
        return ret;	
	}
}
