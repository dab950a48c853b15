package space.universe.galaxy.solarsystem.earth.wrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.commons.utils.FileUtils;
import space.universe.galaxy.solarsystem.earth.wrapper.exceptions.GenericWrapperInitAbortedException;

/**
 * Read-only and temp-file modes are fixed at construction and apply to every file in the
 * session.
 */
public class SessionDataSet {

  private final Boolean readOnlyMode;

  private final boolean useTempFile;
  
  private SessionState state = SessionState.OK;

  public SessionState getSessionState() {
    return state;
  }

  public void setSessionState(SessionState state) {
    // The state can only get worse. For example, WARNING followed by OK stays WARNING.
    this.state = this.state.getWorser(state);
  }

  /**
   * One Set per image in action
   */
  private List<FileSet> files = new ArrayList<FileSet>();

  public SessionDataSet(Boolean readOnly, Boolean useTempFile) {
    readOnlyMode = readOnly;
    this.useTempFile = useTempFile;
  }




  public Boolean isReadOnlyMode() {
    return readOnlyMode;
  }

  public List<File> getWorkingCopy() {
    ArrayList<File> res = new ArrayList<File>();
    for (FileSet set : files) {
      res.add(set.getWorkingCopy());
    }
    return res;
  }

  /**
   * Get all image files that are used for this session (i.e. for multiple selection)
   * @return A list of images
   */
  public List<FileSet> getFiles() {
    return this.files;
  }

  public FileSet addFile(File sourceFile, boolean retryOnFailure, int maxRetry) throws GenericWrapperInitAbortedException {
    FileSet set = new FileSet();
    set.setSourceFile(sourceFile);
    if (false == this.readOnlyMode) {
      int tryout = 0;
      // Every attempt increments tryout before trying. With retry enabled and maxRetry 3, up to
      // 4 attempts run, with a 500 ms wait after each failure. With retry disabled, the first
      // failure throws.
      do {
      try {
          tryout++;
      		//there is some content in a writable mode so
          //we must create a backup and a working copy of the source image
          //Backup...
          set.setBackupFile(FileUtils.createBackupCopy(sourceFile));
          
        } catch (IOException ex) {
        	//we can try if is possible /we will do this...
          //by wait a time period and retry (try x times maximum)
        	try {
							Thread.sleep(500);//wait 0.5 seconds
						} catch (InterruptedException e) {
							//ignore interruption
						}
        	// With maxRetry 0, retrying gives no extra attempt.
        	if (!(true == retryOnFailure && tryout <= maxRetry)) {
	              throw new GenericWrapperInitAbortedException("Could not create backup copy for target file (" + ex.getMessage() + ") --> abort");
	            }// else retry...
        }
       
      } while (null == set.getBackupFile() && true == retryOnFailure && tryout <= maxRetry);
      
      // Without a temp file the working copy is the source itself, so edits go straight into the
      // original.
      try {
        //Check if we have to copy content
        if (useTempFile) {
        	// The canonical path resolves links and relative parts, so the working copy is created
        	// next to the real file.
        	File workingCopy = new File(sourceFile.getCanonicalPath() + GenericWrapper.TEMP_FILE_EXTENSION);
          //TODO find a better solution to create new file because this will be deleted at session end
          //Build a exact copy to modify
          FileUtils.copyFile(sourceFile, workingCopy, true);
          set.setWorkingCopy(workingCopy);
        } else {
          //Build a workingcopy only for reference...
          //ends in reference to the original     image
          set.setWorkingCopy(sourceFile);
        }
      } catch (IOException ex) {
        throw new GenericWrapperInitAbortedException("Could not create working copy for target file (" + ex.getMessage() + ") --> abort");
      }

    } else {
      //else there is readonly so we create no copy of the file
      //we set it all to the original
      set.setBackupFile(sourceFile);
      // Read-only sessions make no copies. The backup and the working copy both point to the
      // source.
      set.setWorkingCopy(sourceFile);
    }
    
    this.files.add(set);
    return set;
  }

		public boolean useTempFile() {
			return this.useTempFile;
		}

  /**
   * A set of image files that are used to process one image either in read-only mode or not.
   * A backup and a working copy are only made in editable mode
   *
   */
  public class FileSet {

    private File sourceFile = null;
    private File backupFile = null;
    private File workingCopy = null;

    public File getSourceFile() {
      return sourceFile;
    }
    public void setSourceFile(File sourceFile) {
      this.sourceFile = sourceFile;
    }
    public File getBackupFile() {
      return backupFile;
    }
    public void setBackupFile(File backupFile) {
      this.backupFile = backupFile;
    }
    public File getWorkingCopy() {
      return workingCopy;
    }
    public void setWorkingCopy(File workingCopy) {
      this.workingCopy = workingCopy;
    }
  }

  /**
   * The codes rank severity. getWorser returns the state with the higher code, and on a tie it
   * keeps the current state.
   */
  public enum SessionState {
    OK(0),
    WARNING(10),
    ERROR(20),
    FATAL(99);
    private final Integer code;

    private SessionState(int code) {
      this.code = code;
    }
    public SessionState getWorser(SessionState other) {
      if (this.code < other.code) {
        return other;
      }
      return this;
    }
  }
}
