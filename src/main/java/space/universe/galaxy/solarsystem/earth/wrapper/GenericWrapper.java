package space.universe.galaxy.solarsystem.earth.wrapper;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.utils.FileUtils;
import space.universe.galaxy.solarsystem.earth.wrapper.exceptions.GenericWrapperInitAbortedException;
import space.universe.galaxy.solarsystem.earth.wrapper.SessionDataSet.SessionState;
import space.universe.galaxy.solarsystem.earth.wrapper.exceptions.GenericWrapperOperationException;

/**
 * Sessions pair each source file with a backup and a working copy. A session is removed from the
 * map by a successful commit or by a rollback.
 */
public abstract class GenericWrapper {

  private static final CommonLogger logger = CommonLogger.getLogger(GenericWrapper.class.getName());

  /**
   * Retry count used by some of the session opening methods
   */
  private static final int SESSION_INIT_TRYOUT_COUNT = 3; //3 retry

  /** The Constant FILE_WRITE_MAX_RETRY_COUNT. */
  public static final Integer FILE_WRITE_MAX_RETRY_COUNT = 3;

  /**
   * The working copy is named after the source path plus this suffix, so "/img/a.jpg" gives
   * "/img/a.jpg.tmp".
   */
  public static final String TEMP_FILE_EXTENSION = ".tmp";

  /** Defines the path to the wrapper binary. */
  protected File  binary = null;

  /**
   * Map that contains all current open sessions.
   */
  private static ConcurrentMap<UUID, SessionDataSet> sessions =
      new ConcurrentHashMap<UUID, SessionDataSet>();

  /**
   * Constructor.
   */
  public GenericWrapper() {
    // setUpEnvironment is abstract and is called from this constructor, so subclass field
    // initialisers have not run yet when it executes.
    init(null);
  }


  /**
   * Inits the.
   *
   * @param path the path
   */
  private void init(final File path) {
    this.setUpEnvironment();
  }

  protected abstract FileFilter getFileFilter();
  protected abstract void setUpEnvironment();
  
  /**
   * When this returns true, the tool's temp file is deleted on open, on commit and on rollback.
   */
  protected abstract boolean removeToolsTempFile();
  protected abstract String getToolsTempFileExtension();
  
  
  
  /**
   * Generates a new random session ID.
   * 
   * @return the generated session ID
   */
  private UUID generateSessionID(File file) {
    // The file argument is ignored. IDs are random, so opening the same file twice gives different
    // IDs.
    return UUID.randomUUID();
  }

  /**
   * Adds the session.
   *
   * @param sessionID the session id
   * @param dataset the dataset
   * @return true, if successful
   */
  private boolean addSession(UUID sessionID, SessionDataSet dataset) {
    // Returns true only when an existing entry was replaced, so a new ID gives false. openSession
    // ignores the result.
    return (null != this.sessions.put(sessionID, dataset));
  }

  /**
   * 
   * Method "deleteSession".
   * 
   * @param sessionID the session id.
   * @return boolean Contains boolean code.
   */
  private boolean deleteSession(UUID sessionID) {
    // Returns true only when the ID was present.
    return (null != this.sessions.remove(sessionID));
  }

  protected SessionDataSet getSessionSet(UUID sessionID) throws InvalidKeyException {
    if (this.sessions.containsKey(sessionID)) {
      return this.sessions.get(sessionID);
    } else {
      // Any ID not in the map raises InvalidKeyException, including an ID that has already been
      // committed or rolled back.
      throw new InvalidKeyException("The session ID \"" + sessionID + "\" is unknown or invalid"); //$NON-NLS-1$
    }
  }

  /**
   * Gets the images for session id.
   *
   * @param sessionID the session id
   * @return the images for session id
   * @throws InvalidKeyException the invalid key exception
   */
  protected File getWorkingCopyForSessionID(UUID sessionID) throws InvalidKeyException {
    //get all files of the session and return the "first element"
    return this.getWorkingCopysForSessionID(sessionID).get(0);
  }

  protected List<File> getWorkingCopysForSessionID(UUID sessionID) throws InvalidKeyException {
    return this.getSessionSet(sessionID).getWorkingCopy();
  }

  /**
   * Check source image processed by one of the open sessions.
   *
   * @param source the source
   * @return false if the file is not used by one of the open sessions
   * @throws IllegalArgumentException if the file is used by one of the open sessions
   * 
   */
  private boolean checkSourceFileUsedInOtherSession(File source)
                                                    throws IllegalArgumentException {
    // The map is static, so files held by sessions of every wrapper instance are checked. Files
    // are matched with File.equals, which compares pathnames.
    for (SessionDataSet data : sessions.values()) {
      for (SessionDataSet.FileSet set : data.getFiles()) {
          if (set.getSourceFile().equals(source)) {
          throw new IllegalArgumentException("The target file is alread used by another session"); //$NON-NLS-1$
        }
      }
    }
    // A conflict is reported only by the exception above. That is why the caller's branch for this
    // check never runs its own throw.
    return false;
  }

  private File[] toArray(List<File> files) {
    return files.toArray(new File[0]);
  }
  
  /**
   * Initialize a SessionDataSet from a single file.
   *
   * @param source the source
   * @return the uuid
   * @throws IllegalArgumentException the illegal argument exception
   * @throws GenericWrapperOperationException 
   */
  public UUID openSession(File source)
                          throws IllegalArgumentException, GenericWrapperOperationException {
    // Defaults are no retry, maxRetry 1, writable, and working on a temp copy.
    return this.openSession(false, 1 ,false, true, source);
  }
  
  /**
   * Initialize a SessionDataSet from several files.
   *
   * @param sources the sources
   * @return the uuid
   * @throws IllegalArgumentException the illegal argument exception
   * @throws GenericWrapperOperationException 
   */
  public UUID openSession(File... sources)
                          throws IllegalArgumentException, GenericWrapperOperationException {
    return this.openSession(false, 1 ,false, true, sources);
  }
  
  public UUID openSession(List<File> sources)
      throws IllegalArgumentException, GenericWrapperOperationException {
    return this.openSession(false, 1 ,false, true, toArray(sources));
  }


  /**
   * Overloads that take maxRetry without a retry flag always enable retrying.
   */
  public UUID openSession(File source, int maxRetry)
                          throws IllegalArgumentException, GenericWrapperOperationException {
    return this.openSession(true, maxRetry, false, true, source);
  }
  
  public UUID openSession(File source, boolean retryOnFailure, int maxRetry)
      throws IllegalArgumentException, GenericWrapperOperationException {
    return this.openSession(retryOnFailure, maxRetry, false, true, source);
  }
  
  
  public UUID openSession(int maxRetry, File... source)
                          throws IllegalArgumentException, GenericWrapperOperationException {
    return this.openSession(true, maxRetry, false, true, source);
  }
  
  public UUID openSession(boolean retryOnFailure, int maxRetry, File... source)
                          throws IllegalArgumentException, GenericWrapperOperationException {
    return this.openSession(retryOnFailure, maxRetry, false, true, source);
  }


  public UUID openSession(File source, int maxRetry, boolean useTempFile)
                          throws IllegalArgumentException, GenericWrapperOperationException {
    return this.openSession(true, maxRetry, false, useTempFile, source);
  }
  public UUID openSession(File source, boolean retryOnFailure, boolean useTempFile, int maxRetry)
      throws IllegalArgumentException, GenericWrapperOperationException {
    return this.openSession(retryOnFailure, maxRetry, false, useTempFile, source);
  }
  
  public UUID openSession(int maxRetry, boolean useTempFile, File... source)
                          throws IllegalArgumentException, GenericWrapperOperationException {
    return this.openSession(true, maxRetry, false, useTempFile, source);
  }
  
  public UUID openSession(boolean retryOnFailure, int maxRetry, boolean useTempFile, File... source)
                          throws IllegalArgumentException, GenericWrapperOperationException {
    return this.openSession(retryOnFailure, maxRetry, false, useTempFile, source);
  }








  public UUID openSession(File source, boolean readOnly, boolean useTempFile)
                          throws IllegalArgumentException, GenericWrapperOperationException {
    return this.openSession(false, 1, readOnly, useTempFile, source);
  }
  
  public UUID openSession(boolean readOnly, boolean useTempFile, File... source)
      throws IllegalArgumentException, GenericWrapperOperationException {
    return this.openSession(false, 1, readOnly, useTempFile, source);
  }
  
  public UUID openSession(File source, boolean readOnly)
                          throws IllegalArgumentException, GenericWrapperOperationException {
    return this.openSession(false, 1, readOnly, true, source);
  }

  public UUID openSession(boolean readOnly, File... source)
      throws IllegalArgumentException, GenericWrapperOperationException {
    return this.openSession(false, 1, readOnly, true, source);
  }


  public UUID openSession(File source, int maxRetry, boolean readOnly, boolean useTempFile)
                          throws IllegalArgumentException, GenericWrapperOperationException {
    return this.openSession(true, maxRetry, readOnly, useTempFile, source);
  }
  
  public UUID openSession(File source, boolean retryOnFailure, boolean readOnly, boolean useTempFile)
      throws IllegalArgumentException, GenericWrapperOperationException {
    return this.openSession(true, SESSION_INIT_TRYOUT_COUNT, readOnly, useTempFile, source);
  }

  public UUID openSession(int maxRetry, boolean readOnly, boolean useTempFile, File... source)
                         throws IllegalArgumentException, GenericWrapperOperationException {
   return this.openSession(true, maxRetry, readOnly, useTempFile, source);
  }
  
  public UUID openSession(boolean retryOnFailure, boolean readOnly, boolean useTempFile, File... source)
      throws IllegalArgumentException, GenericWrapperOperationException {
   return this.openSession(true, SESSION_INIT_TRYOUT_COUNT, readOnly, useTempFile, source);
  }
  
  /**
   * Each file is checked in this order: exists, matches the filter, is writable (only when not
   * read-only), and is not held by another session. The session is registered only after every
   * file has passed and been copied.
   */
  private UUID openSession(boolean retryOnFailure, int maxRetry, boolean readOnly, boolean useTempFile,
  		File... sources)
                         throws IllegalArgumentException, GenericWrapperOperationException {

    	if (null == sources) {
    		throw new IllegalArgumentException("File must not be null");
    	}
    
    	if (0 == sources.length) {
    		throw new IllegalArgumentException("No File specified!");
    	}
    	
      SessionDataSet data = new SessionDataSet(readOnly, useTempFile);
      for (File file : sources ) {
      	
      	//null entries are skipped
      	if (null == file) {
      		// An array made only of nulls still opens a session with no files.
      		// getWorkingCopyForSessionID then fails on get(0).
      		continue;
      	}
      	
      	//Check if all is OK with the file
        if (false == file.exists()) {
          throw new IllegalArgumentException("File does not exist");
        } else if (false == FileUtils.checkFileType(file, this.getFileFilter())) {
          throw new IllegalArgumentException("File is no image file");
        } else if ((false == readOnly) && (false == file.canWrite())) {
          throw new GenericWrapperInitAbortedException("File not writable! (locked?)");
        } else if (false != this.checkSourceFileUsedInOtherSession(file)) {
          throw new GenericWrapperInitAbortedException("File is used in another session --> abort"); //$NON-NLS-1$
        }
        // The backup and the working copy are created here, before the session ID exists.
        SessionDataSet.FileSet set = data.addFile(file, retryOnFailure, maxRetry);
        // Running this on open also clears a tool temp file left behind by an earlier run.
        executeToolsTempFileRemoval(data.useTempFile(), set);
      }
      //Session identifier
      UUID sessionID = this.generateSessionID(null);
      //put session to list
      this.addSession(sessionID, data);
      //return list
      return sessionID;
  }

  /* END - methods to start a session */


  public boolean commitSession(UUID sessionID) throws InvalidKeyException {
    return this.commitSession(sessionID,false,false);
  }

  /**
   *
   * Method "commitSession".
   *
   * @param sessionID the session id.
   * @return boolean Contains boolean code.
   * @throws InvalidKeyException the invalid key exception
   */
  public boolean commitSession(UUID sessionID, boolean deleteBackup, boolean rollbackIfFailure)
      		throws InvalidKeyException {
    // A session that is not in state OK is never committed. It stays registered unless a rollback
    // is requested.
    boolean result = true;
    //check if a valid sessionID
    if (null != sessionID) {
      // An unknown ID throws here before anything is touched.
      SessionDataSet sessiondata = this.getSessionSet(sessionID); //can throw InvalidKeyException itself if not valid
      if (true == sessiondata.getSessionState().equals(SessionState.OK)) {
        try {
          //check mode of session
          if (false == sessiondata.isReadOnlyMode()) { //writable, copy or delete or move is allowed
            for (SessionDataSet.FileSet set : sessiondata.getFiles()) {
            	// In temp-file mode the edited copy overwrites the source and is then deleted.
            	// Without a temp file the edits are already in the source.
            	if (sessiondata.useTempFile()) {
                FileUtils.copyFile(set.getWorkingCopy(), set.getSourceFile(), true);
                FileUtils.deleteFile(set.getWorkingCopy());
            	}
              //try to delete backup on success to avoid filling the disk
              if (true == deleteBackup) {
                FileUtils.trashFile(set.getBackupFile());
              }
              //remove the tool's temp file if desired
              executeToolsTempFileRemoval(sessiondata.useTempFile(), set);
            }
          }
          //remove session
          this.deleteSession(sessionID);
        } catch (IOException e) {
          // After an IOException the session stays registered, so the caller can still roll it
          // back.
          result = false; // revoke --> Aborted, no commit or something went wrong
          
			e.printStackTrace();
		}
      //something went wrong
      } else {
        result = false;
        //revoke or try to rollback if desired
        if (rollbackIfFailure) {
        	// The rollback result replaces the false result, so a successful rollback makes the
        	// method return true.
        	result = rollbackSession(sessionID);
        }
      }
    } else { // no valid session ID
      result = false;
    }
    return result;
  }
  
  /**
   * The name is the source path plus ".tmp" plus the tool extension in temp mode, and the source
   * path plus the tool extension otherwise. It returns false only after an IOException.
   */
  private boolean executeToolsTempFileRemoval(Boolean useTempFile, SessionDataSet.FileSet set) {
	//remove the tool's temp file if desired
	    if (true == this.removeToolsTempFile()) {
	      try {
	      	if (useTempFile) {
	      		FileUtils.deleteFile(set.getSourceFile().getCanonicalPath() + TEMP_FILE_EXTENSION + getToolsTempFileExtension());
	      	} else {
	      		FileUtils.deleteFile(set.getSourceFile().getCanonicalPath() + getToolsTempFileExtension());
	      	}
				} catch (IOException e) {
					logger.info("Error dring cleanup of temporary files...");
					return false;
				}
	    }
	    return true;
	}

  /**
   *
   * Method "rollbackSession".
   *
   * @param sessionID the session id.
   * @return boolean Contains boolean code.
   * @throws InvalidKeyException the invalid key exception
   */
  public boolean rollbackSession(UUID sessionID) throws InvalidKeyException {
    boolean result = true;
    
		//check if a valid sessionID
    if (null != sessionID) {
      SessionDataSet sessiondata = this.getSessionSet(sessionID);
      //check mode of session
      if (false == sessiondata.isReadOnlyMode()) { //writable so there is some content to undo
        // In temp mode the source was never written, so only the copies are dropped. Otherwise the
        // backup is copied back over the source.
        for (SessionDataSet.FileSet set : sessiondata.getFiles()) {
  	      //the source is untouched, so drop working copy and backup
        	if (sessiondata.useTempFile()) {
        		FileUtils.deleteFile(set.getWorkingCopy());
        		FileUtils.deleteFile(set.getBackupFile());
        	} else {
        		try {
    			    //restore backup
    			    FileUtils.copyFile(set.getBackupFile(), set.getSourceFile(), true);
    			    //remove backup file because the restoration is done
    			    FileUtils.deleteFile(set.getBackupFile());
    			  } catch (IOException e) {
    			    logger.warning("Could not restore original file!! (" + set.getSourceFile() + ")");
    			    // Returning here leaves the session registered and leaves later files
    			    // untouched.
    			    return false;
  			  }
        	}
  	    //remove the tool's temp file if desired
  	    executeToolsTempFileRemoval(sessiondata.useTempFile(), set);
        }
      }
      //remove session
      this.deleteSession(sessionID);
    } else { //no valid session ID so false
      result = false;
    }
    return result;
  }



  
  
}
