package space.universe.galaxy.solarsystem.earth.wrapper;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.utils.FileUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;
import space.universe.galaxy.solarsystem.earth.wrapper.exceptions.GenericWrapperInitAbortedException;
import space.universe.galaxy.solarsystem.earth.wrapper.exceptions.GenericWrapperOperationException;

/**
 * 
 * GenericFilePairWrapper 
 * Wrap meta data operation for Source/Raw/Image files to offer a test save
 * zone, handle backups, offer rollback mechanism if required
 *
 */
public abstract class GenericFilePairWrapper {

	private static final CommonLogger logger = CommonLogger.getLogger (GenericFilePairWrapper.class.getName ());
	
	/**
	 * Tryout count used by the overloads that take no count but always enable backup.
	 */
	protected static final int SESSION_INIT_TRYOUT_COUNT = 3;
	public static final Integer FILE_WRITE_MAX_RETRY_COUNT = 3;
	/**
	 * Inserted between the source path and the tools extension when temp file names are built for
	 * sessions on temp copies.
	 */
	protected static final String TEMP_FILE_EXTENSION = ".tmp";
	
	/**
	 * Static map to keep a track of all of the open "sessions" so primary/source file always
	 * include the working copy (tmp ;-)) and the original backup
	 */
	private static ConcurrentMap <UUID, FilePairSessionDataSet> sessions = new ConcurrentHashMap <UUID, FilePairSessionDataSet> ();


	/**
	 * @brief Simple constructor
	 */
	public GenericFilePairWrapper () {
		// The constructor calls the abstract setUpEnvironment, so a subclass implementation runs
		// before the subclass's own field initializers and constructor body. It must not rely on
		// subclass fields being set.
		this.init ();
	}
	
	
	/**
	 * @brief Trigger initialization of the wrapper, e.g. setup and required environment
	 */
	private void init () {
		this.setUpEnvironment ();
	}
	
	
	/**
	 * @brief Callback to set up a specialized environment for the wrapper, if needed
	 */
	abstract protected void setUpEnvironment ();
	
	/**
	 * @brief Internal helper to indicate, if the metadata tools create temp files, which 
	 * 		  need to be removed on session commit
	 * @return {@link Boolean#TRUE} to execute temp file removal after session commit,
	 * 		   {@link Boolean#FALSE} if no temp file handling should be executed
	 */
	abstract protected boolean removeToolsTempFile ();
	
	/**
	 * @brief Get the file extension used by the metadata tools for temp files
	 * @return String, containing the file extension with leading "dot"
	 */
	abstract protected String getToolsTempFileExtension ();

	/**
	 * @brief Get file filter instance
	 * @return {@link FileFilter}
	 */
	abstract protected FileFilter getFileFilter ();
	
	/**
	 * @brief Generate a new random session ID
	 * @return {@link UUID} of the new session
	 */
	protected UUID generateSessionID () {
		// Subclasses may override this. An ID already in the map replaces that session, see
		// addSession.
		return UUID.randomUUID ();
	}
	
	
	/**
	 * @brief Internal helper to add a session to the static session map
	 * @param id {@link UUID} of the session
	 * @param sessionSet {@link FilePairSessionDataSet} to be added
	 * @return {@link Boolean#TRUE} if a session with the same ID was already present and got replaced
	 */
	private boolean addSession (UUID id, FilePairSessionDataSet sessionSet) {
		return (null != sessions.put (id, sessionSet));
	}

	
	/**
	 * @brief Internal helper to delete/remove a session from the session map
	 * @param id {@link UUID} of the session
	 * @return {@link Boolean#TRUE} if a session was removed
	 */
	private boolean deleteSession (UUID id) {
		return (null != sessions.remove (id));
	}
	
	
	/**
	 * @brief Get the session data set from internal static session map by session ID
	 * @param sessionID {@link UUID} of the session
	 * @return {@link FilePairSessionDataSet} containing data for the requested session
	 * @throws InvalidKeyException if requested session id is unknown
	 */
	protected FilePairSessionDataSet getSessionSet (UUID sessionID) throws InvalidKeyException {
		// ConcurrentHashMap does not accept null keys, so a null session ID throws
		// NullPointerException here instead of InvalidKeyException. This is why commitSession and
		// rollbackSession test for null before calling this.
		if (true == sessions.containsKey (sessionID)) {
			return sessions.get (sessionID);
		} else {
			throw new InvalidKeyException ("The session ID \"" + sessionID + "\" is unknown or invalid");
		}
	}
	
	
	/**
	 * @brief Getter for the working copy for given session ID
	 * @param sessionID {@link UUID} of the session
	 * @return first {@link Pair} of {@link File} of the file (copy) the session is related to
	 * @throws InvalidKeyException if requested session id is unknown
	 */
	protected Pair <File, File> getWorkingFilePairCopyForSessionID (UUID sessionID) throws InvalidKeyException {
		// If the session's list of working copies is empty, get(0) throws
		// IndexOutOfBoundsException.
		return getWorkingFilePairCopiesForSessionID (sessionID).get (0);
	}
	

	/**
	 * @brief Getter for working copies for given session ID
	 * @param sessionID {@link UUID} of the session
	 * @return {@link List} of {@link Pair} of {@link File} of file (copies) the session is related to
	 * @throws InvalidKeyException if requested session id is unknown
	 */
	protected List <Pair <File, File>> getWorkingFilePairCopiesForSessionID (UUID sessionID) throws InvalidKeyException {
		return getSessionSet (sessionID).getWorkingCopies ();
	}
	
	
	/**
	 * @brief Check, if given {@link Pair} of {@link File}s is used by any session of this instance
	 * @param sourceFilePair {@link Pair} of {@link File} of the source file pair to be checked
	 * @return {@link Boolean#FALSE} if none of the files is currently used for any session
	 * @throws IllegalArgumentException if file is already part of any session of this instance
	 */
	private boolean checkSourceFilePairUsedInOtherSession (Pair <File, File> sourceFilePair) throws IllegalArgumentException {
		// The session map is static, so this covers sessions opened by every instance of this
		// class. It does not cover sessions of GenericWrapper, which keeps a map of its own.
		for (FilePairSessionDataSet sds : sessions.values ()) {
			for (FilePairSessionDataSet.FilePairSet fs : sds.files) {
				// File.equals compares path names, so a file matches only when it is written with
				// the same path. Both files of the new pair are compared with each open entry's
				// source file.
				if (true == fs.getSourceFile ().equals (sourceFilePair.getFirst ())) {
					throw new IllegalArgumentException ("One of the target files is alread used by another session");
				} else if ((null != sourceFilePair.getSecond ()) && (true == fs.getSourceFile ().equals (sourceFilePair.getSecond ()))) {
					throw new IllegalArgumentException ("One of the target files is alread used by another session");
				}
			}
		}
		// The method never returns true; any match throws IllegalArgumentException from inside the
		// loop.
		return false;
	}
	
	/**
	 * @brief Open a "new" session for given {@link Pair} of {@link File}
	 * @param sourceFilePair The source {@link Pair} of {@link File} to modify
	 * @return {@link UUID} of the session
	 * @throws IllegalArgumentException if File is not valid or writable or no write lock
	 * 									could be acquired
	 */
	@SuppressWarnings("unchecked")
	public UUID openSession (Pair <File, File> sourceFilePair) throws IllegalArgumentException, GenericWrapperOperationException {
		// Defaults shared by the short overloads: no backup, one tryout, writable, and work on a
		// temp copy.
		return this.openSession (false, 1, false, true, sourceFilePair);
	}
	
	
	/**
	 * @brief Open a "new" session for given {@link Pair} of {@link File}s
	 * @param sourceFilePairs {@link Pair}s of SourceFiles modify
	 * @return {@link UUID} of the session
	 * @throws IllegalArgumentException if File is not valid or writable or no write lock
	 * 									could be acquired
	 */
	public UUID openSession (@SuppressWarnings ("unchecked") Pair<File, File> ... sourceFilePairs) throws IllegalArgumentException, GenericWrapperOperationException {
		return this.openSession (false, 1, false, true, sourceFilePairs);
	}
	
	
	/**
	 * @brief Open a "new" session for given {@link Pair} of {@link File}s with backup of the originals
	 * @param sourceFilePair The source file pair to modify
	 * @param tryoutCount Number of open session retries
	 * @return {@link UUID} of the session
	 * @throws IllegalArgumentException 			if file is not valid or writable
	 * 					GenericWrapperInitAbortedException 	if no write lock could be acquired
	 */
	@SuppressWarnings("unchecked")
	public UUID openSession (Pair <File, File> sourceFilePair, int tryoutCount) throws IllegalArgumentException, GenericWrapperOperationException {
		// Overloads taking a tryout count but no backup flag always enable backup.
		return this.openSession (true, tryoutCount ,false, true, sourceFilePair);
	}
	
	
	/**
	 * @brief Open a "new" session for given {@link Pair} of {@link File}
	 * @param sourceFilePair {@link Pair} of Source Files to modify
	 * @param backupOriginals Enables backup of primary/original files
	 * @param tryoutCount Number of open session retries
	 * @return {@link UUID} of the session
	 * @throws IllegalArgumentException 			if file is not valid or writable
	 * 					GenericWrapperInitAbortedException 	if no write lock could be acquired
	 */
	@SuppressWarnings("unchecked")
	public UUID openSession (Pair <File, File> sourceFilePair, boolean backupOriginals, int tryoutCount) throws IllegalArgumentException, GenericWrapperOperationException {
		return this.openSession (backupOriginals, tryoutCount, false, true, sourceFilePair);
	}
	
	
	/**
	 * @brief Open a "new" session for given {@link Pair}s of {@link File}s with backup of the originals
	 * @param tryoutCount Number of open session retries
	 * @param sourceEntities Array of Source Files to modify
	 * @return {@link UUID} of the session
	 * @throws IllegalArgumentException 			if file is not valid or writable
	 * 					GenericWrapperInitAbortedException 	if no write lock could be acquired
	 */
	@SuppressWarnings("unchecked")
	public UUID openSession (int tryoutCount, Pair<File, File> ... sourceEntities) throws IllegalArgumentException, GenericWrapperOperationException {
		return this.openSession (true, tryoutCount, false, true, sourceEntities);
	}
	

	/**
	 * @brief Open a "new" session for given {@link Pair}s of {@link File}s
	 * @param backupOriginals Enables backup of primary/original files
	 * @param tryoutCount Number of open session retries
	 * @param sourceEntityFiles Array of {@link Pair} of Source Files to modify
	 * @return {@link UUID} of the session
	 * @throws IllegalArgumentException 			if file is not valid or writable
	 * 					GenericWrapperInitAbortedException 	if no write lock could be acquired
	 */
	public UUID openSession (boolean backupOriginals, int tryoutCount, @SuppressWarnings ("unchecked") Pair <File, File> ... sourceEntityFiles) throws IllegalArgumentException, GenericWrapperOperationException {
		return this.openSession (backupOriginals, tryoutCount, false, true, sourceEntityFiles);
	}
	

	/**
	 * @brief Open a "new" session for given {@link Pair} of {@link File} with backup of the originals
	 * @param sourceFilePair The source {@link Pair} of {@link File} to modify
	 * @param tryoutCount Number of open session retries
	 * @param useTempFile Work on a temporary copy instead of the original files
	 * @return {@link UUID} of the session
	 * @throws IllegalArgumentException if File is not valid or writable or no write lock
	 * 									could be acquired
	 */
	@SuppressWarnings("unchecked")
	public UUID openSession (Pair <File, File> sourceFilePair, int tryoutCount, boolean useTempFile) throws IllegalArgumentException, GenericWrapperOperationException {
		return this.openSession (true, tryoutCount, false, useTempFile, sourceFilePair);
	}
	
	
	/**
	 * @brief Open a "new" session for given {@link Pair} of {@link File}
	 * @param sourceFilePair The source {@link Pair} of {@link File} to modify
	 * @param backupOriginals Enables backup of primary/original files
	 * @param useTempFile Work on a temporary copy instead of the original files
	 * @param tryoutCount Number of open session retries
	 * @return {@link UUID} of the session
	 * @throws IllegalArgumentException if File is not valid or writable or no write lock
	 * 									could be acquired
	 */
	@SuppressWarnings("unchecked")
	public UUID openSession (Pair <File, File> sourceFilePair, boolean backupOriginals, boolean useTempFile, int tryoutCount) throws IllegalArgumentException, GenericWrapperOperationException {
		return this.openSession (backupOriginals, tryoutCount, false, useTempFile, sourceFilePair);
	}
	

	/**
	 * @brief Open a "new" session for given {@link Pair}s of {@link File}s with backup of the originals
	 * @param tryoutCount Number of open session retries
	 * @param useTempFile Work on temporary copies instead of the original files
	 * @param sourceEntities Array of Source Files to modify
	 * @return {@link UUID} of the session
	 * @throws IllegalArgumentException 			if file is not valid or writable
	 * 					GenericWrapperInitAbortedException 	if no write lock could be acquired
	 */
	@SuppressWarnings("unchecked")
	public UUID openSession (int tryoutCount, boolean useTempFile, Pair<File,File> ... sourceEntities) throws IllegalArgumentException, GenericWrapperOperationException {
		return this.openSession (true, tryoutCount, false, useTempFile, sourceEntities);
	}


	/**
	 * @brief Open a "new" session for given {@link Pair}s of {@link File}s
	 * @param backupOriginals Enables backup of primary/original files
	 * @param tryoutCount Number of open session retries
	 * @param useTempFile Work on temporary copies instead of the original files
	 * @param sourceEntityFiles Array of {@link Pair}s of Source Files to modify
	 * @return {@link UUID} of the session
	 * @throws IllegalArgumentException 			if file is not valid or writable
	 * 					GenericWrapperInitAbortedException 	if no write lock could be acquired
	 */
	@SuppressWarnings("unchecked")
	public UUID openSession (boolean backupOriginals, int tryoutCount, boolean useTempFile, Pair <File, File> ... sourceEntityFiles) throws IllegalArgumentException, GenericWrapperOperationException {
		return this.openSession (backupOriginals, tryoutCount, false, useTempFile, sourceEntityFiles);
	}


	/**
	 * @brief Open a "new" session for given {@link Pair} of {@link File} without backup
	 * @param sourceFilePair The source {@link Pair} of {@link File} to modify
	 * @param readOnlyMode Open the session read only
	 * @param useTempFile Work on a temporary copy instead of the original files
	 * @return {@link UUID} of the session
	 * @throws IllegalArgumentException if File is not valid or writable or no write lock
	 * 									could be acquired
	 */
	@SuppressWarnings("unchecked")
	public UUID openSession (Pair <File, File> sourceFilePair, boolean readOnlyMode, boolean useTempFile) throws IllegalArgumentException, GenericWrapperOperationException {
		// Read-only overloads without a tryout count always disable backup and use one tryout.
		return this.openSession (false, 1, readOnlyMode, useTempFile, sourceFilePair);
	}


	/**
	 * @brief Open a "new" session for given {@link Pair}s of {@link File}s without backup
	 * @param readOnlyMode Open the session read only
	 * @param useTempFile Work on temporary copies instead of the original files
	 * @param sourceEntityFiles Array of {@link Pair}s of Source Files to modify
	 * @return {@link UUID} of the session
	 * @throws IllegalArgumentException 			if file is not valid or writable
	 * 					GenericWrapperInitAbortedException 	if no write lock could be acquired
	 */
	public UUID openSession (boolean readOnlyMode, boolean useTempFile, @SuppressWarnings ("unchecked") Pair <File, File> ... sourceEntityFiles) throws IllegalArgumentException, GenericWrapperOperationException {
		return this.openSession (false, 1, readOnlyMode, useTempFile, sourceEntityFiles);
	}


	/**
	 * @brief Open a "new" session for given {@link Pair} of {@link File} without backup
	 * @param sourceFilePair The source {@link Pair} of {@link File} to modify
	 * @param readOnlyMode Open the session read only
	 * @return {@link UUID} of the session
	 * @throws IllegalArgumentException if File is not valid or writable or no write lock
	 * 									could be acquired
	 */
	@SuppressWarnings("unchecked")
	public UUID openSession (Pair <File, File> sourceFilePair, boolean readOnlyMode) throws IllegalArgumentException, GenericWrapperOperationException {
		return this.openSession (false, 1, readOnlyMode, true, sourceFilePair);
	}


	/**
	 * @brief Open a "new" session for given {@link Pair}s of {@link File}s without backup
	 * @param readOnlyMode Open the session read only
	 * @param sourceEntityFiles Array of {@link Pair}s of Source Files to modify
	 * @return {@link UUID} of the session
	 * @throws IllegalArgumentException 			if file is not valid or writable
	 * 					GenericWrapperInitAbortedException 	if no write lock could be acquired
	 */
	public UUID openSession (boolean readOnlyMode, @SuppressWarnings ("unchecked") Pair <File, File> ... sourceEntityFiles) throws IllegalArgumentException, GenericWrapperOperationException {
		return this.openSession (false, 1, readOnlyMode, true, sourceEntityFiles);
	}


	/**
	 * @brief Open a "new" session for given {@link Pair} of {@link File} with backup of the originals
	 * @param sourceFilePair The source {@link Pair} of {@link File} to modify
	 * @param tryoutCount Number of open session retries
	 * @param readOnlyMode Open the session read only
	 * @param useTempFile Work on a temporary copy instead of the original files
	 * @return {@link UUID} of the session
	 * @throws IllegalArgumentException if File is not valid or writable or no write lock
	 * 									could be acquired
	 */
	@SuppressWarnings("unchecked")
	public UUID openSession (Pair <File, File> sourceFilePair, int tryoutCount, boolean readOnlyMode, boolean useTempFile) throws IllegalArgumentException, GenericWrapperOperationException {
		return this.openSession (true, tryoutCount, readOnlyMode, useTempFile, sourceFilePair);
	}


	/**
	 * @brief Open a "new" session for given {@link Pair} of {@link File}; backups are always enabled
	 * 		  here, the backupOriginals flag is not evaluated
	 * @param sourceFilePair The source {@link Pair} of {@link File} to modify
	 * @param backupOriginals Not evaluated
	 * @param readOnlyMode Open the session read only
	 * @param useTempFile Work on a temporary copy instead of the original files
	 * @return {@link UUID} of the session
	 * @throws IllegalArgumentException if File is not valid or writable or no write lock
	 * 									could be acquired
	 */
	@SuppressWarnings("unchecked")
	public UUID openSession (Pair <File, File> sourceFilePair, boolean backupOriginals, boolean readOnlyMode, boolean useTempFile) throws IllegalArgumentException, GenericWrapperOperationException {
		// The tryout count is fixed to SESSION_INIT_TRYOUT_COUNT, which is 3.
		return this.openSession (true, SESSION_INIT_TRYOUT_COUNT, readOnlyMode, useTempFile, sourceFilePair);
	}


	/**
	 * @brief Open a "new" session for given {@link Pair}s of {@link File}s with backup of the originals
	 * @param tryoutCount Number of open session retries
	 * @param readOnlyMode Open the session read only
	 * @param useTempFile Work on temporary copies instead of the original files
	 * @param sourceEntityFiles Array of {@link Pair}s of Source Files to modify
	 * @return {@link UUID} of the session
	 * @throws IllegalArgumentException 			if file is not valid or writable
	 * 					GenericWrapperInitAbortedException 	if no write lock could be acquired
	 */
	@SuppressWarnings("unchecked")
	public UUID openSession (int tryoutCount, boolean readOnlyMode, boolean useTempFile, Pair <File, File> ... sourceEntityFiles) throws IllegalArgumentException, GenericWrapperOperationException {
		return this.openSession (true, tryoutCount, readOnlyMode, useTempFile, sourceEntityFiles);
	}


	/**
	 * @brief Open a "new" session for given {@link Pair}s of {@link File}s; backups are always enabled
	 * 		  here, the backupOriginals flag is not evaluated
	 * @param backupOriginals Not evaluated
	 * @param readOnlyMode Open the session read only
	 * @param useTempFile Work on temporary copies instead of the original files
	 * @param sourceEntityFiles Array of {@link Pair}s of Source Files to modify
	 * @return {@link UUID} of the session
	 * @throws IllegalArgumentException 			if file is not valid or writable
	 * 					GenericWrapperInitAbortedException 	if no write lock could be acquired
	 */
	@SuppressWarnings("unchecked")
	public UUID openSession (boolean backupOriginals, boolean readOnlyMode, boolean useTempFile, Pair <File, File> ... sourceEntityFiles) throws IllegalArgumentException, GenericWrapperOperationException {
		return this.openSession (true, SESSION_INIT_TRYOUT_COUNT, readOnlyMode, useTempFile, sourceEntityFiles);
	}
	
	
	/**
	 * @brief Open a "new" session for given source/raw {@link File}s
	 * @param backupOriginal Enables backup of primary/orig file(s)
	 * @param tryoutCount Number of open session retries if backup requested
	 * @param readOnlyMode Open the session read only
	 * @param useTempFile Work on temporary copies instead of the original files
	 * @param sourceFilePairs {@link Pair} of {@link File}s to modify 
	 * @return {@link UUID} of the session
	 * @throws IllegalArgumentException if file(s) is not(are not) valid or writable(s) or no write lock(s)
	 * 									could be acquired (for any of the files)
	 */
	@SuppressWarnings("unchecked")
	private UUID openSession (boolean backupOriginal, int tryoutCount, boolean readOnlyMode, boolean useTempFile, Pair <File, File> ... sourceFilePairs) throws IllegalArgumentException, GenericWrapperOperationException {
		FilePairSessionDataSet sessionSet = null;
		
		// Parameter precheck 
		if (null == sourceFilePairs) {
			// A null varargs array and an empty one are rejected here. A single null pair is not
			// rejected; see the loop below.
			throw new IllegalArgumentException ("File must not be null");
		}
		if (0 == sourceFilePairs.length) {
			throw new IllegalArgumentException ("No File specified!");
		}
		
		// Prepare backup related data set
		sessionSet = new FilePairSessionDataSet (readOnlyMode, useTempFile);
		UUID sessionID;
		synchronized (sessions) {
		for (Pair <File, File> sourceFilePair : sourceFilePairs) {
			// Null entries are skipped without error, so an array holding only nulls still opens a
			// session with no file pairs.
			if (null == sourceFilePair) {
				continue;
			}
			
			// Exists?
			if (false == sourceFilePair.getFirst ().exists () || (null != sourceFilePair.getSecond () && false == sourceFilePair.getSecond ().exists ())) {
				throw new IllegalArgumentException ("One of the files does not exist");
			}
			
			// Type?
			if (false == FileUtils.checkFileType (sourceFilePair.getFirst (), this.getFileFilter ())) {
				throw new IllegalArgumentException ("One of the files is not supported");
			} else if (null != sourceFilePair.getSecond () && false == FileUtils.checkFileType (sourceFilePair.getSecond (), this.getFileFilter ())) {
				throw new IllegalArgumentException ("One of the files is not supported");
			}
			
			// Writable?
			if (false == readOnlyMode) {
				// In read-only mode writability is not checked at all. Otherwise both files must
				// be writable, and a null second file passes.
				if (false == sourceFilePair.getFirst ().canWrite () || (null != sourceFilePair.getSecond () && false == sourceFilePair.getSecond ().canWrite ()) ) {
					throw new GenericWrapperInitAbortedException ("One of the files is not writable! (locked?)");
				}
			}
			
			// Check for current existing session usage of the source file
			if (true == this.checkSourceFilePairUsedInOtherSession (sourceFilePair)) {
				throw new GenericWrapperInitAbortedException ("One of the files is used in another session --> abort");
			}
			
			// The session is registered only after every pair passed, so a throw anywhere in this
			// loop leaves the session map unchanged. backupOriginal and tryoutCount are passed on
			// to addFilePair unchanged.
			sessionSet.addFilePair (sourceFilePair, backupOriginal, tryoutCount);
		
		}
		
		// Generate session ID and add the "new" session to the session map
		sessionID = this.generateSessionID ();
		// Returns true only when an entry with the same ID gets overwritten; the result is not
		// used here.
		this.addSession (sessionID, sessionSet);
		}
		
		// Return the session ID
		return sessionID;
	}
	

	/**
	 * @brief Commit the file session and clean up (Replace original file etc)
	 * @param sessionID {@link UUID} of session to be committed 
	 * @param deleteBackup Move the backups of the original files to the trash
	 * @param rollbackOnFailure Roll back the session if its state is not OK
	 * @return {@link Boolean#TRUE}, if session was successful commited, else {@link Boolean#FALSE} 
	 * @throws InvalidKeyException if requested session id is unknown
	 */
	public boolean commitSession (UUID sessionID, boolean deleteBackup, boolean rollbackOnFailure) throws InvalidKeyException {
		FilePairSessionDataSet sessionSet = null;
		
		// A null ID returns false instead of throwing, since the map lookup cannot take null.
		if (null != sessionID) {
			// Copy working copy back to orignal location
			sessionSet = this.getSessionSet (sessionID);
			
			// A session whose state is not OK is removed only when rollbackOnFailure is set.
			// Otherwise it stays in the static map and keeps its files blocked for new sessions
			// until it is rolled back.
			if (true == sessionSet.getSessionState ().equals (SessionDataSet.SessionState.OK)) {
				try {
					
					// Read-only sessions skip all file work, and the session is still removed from
					// the map below.
					if (false == sessionSet.isReadOnlyMode ()) {
						for (FilePairSessionDataSet.FilePairSet fs : sessionSet.getFilePairs ()) {
							// Only sessions with temp copies copy anything back. In in-place mode
							// the source was edited directly, so only the backup and the tool temp
							// files are handled. The working copy is deleted only after the copy
							// over the source returned without exception.
							if (sessionSet.useTempFile ()) {
								// Replace old file (backup of orig) with working copy
								FileUtils.copyFile (fs.getWorkingCopy (), fs.getSourceFile (), true);
								// Delete working copy
								FileUtils.deleteFile (fs.getWorkingCopy ());
								// Sidecar handling
								if (null != fs.getSidecarFile ()) {
									FileUtils.copyFile (fs.getWorkingSidecarFileCopy (), fs.getSidecarFile (), true);
									FileUtils.deleteFile (fs.getWorkingSidecarFileCopy ());
								}
							}
							
							// If enabled, delete backup of original file
							if (true == deleteBackup) {
								// The backup is trashed after the copy back of the same pair,
								// never before it, so a failed copy still leaves the backup in
								// place.
								FileUtils.trashFile (fs.getBackupFile ());
								if (null != fs.getSidecarFile ()) {
									FileUtils.trashFile(fs.getBackupSidecarFile ());
								}
							}
							
							// Remove temp files generated by metadata tools
							executeToolsTempFileRemoval (sessionSet.useTempFile (), fs);
						}
					}
					
					// Remove the session from the session map
					this.deleteSession (sessionID);
				} catch (IOException e) {
					// An IOException leaves the earlier pairs already copied back and the session
					// still in the map. A later commit or rollback then works on a partly
					// committed session.
					e.printStackTrace ();
					return false;
				}
				// True is returned only after every pair was processed and the session was
				// removed. Failed tool temp file removal does not change the result.
				return true;
			} else {
				if (true == rollbackOnFailure) {
					// The result is that of rollbackSession, which also removes the session from
					// the map.
					return this.rollbackSession (sessionID);
				} else {
					return false;
				}
			}
		}
		
		return false;
	}
	
	
	/**
	 * @brief Helper to execute removal of temporary files generated by metadata tools.
	 * 	      Deletes the file named like the source (and sidecar) file plus the tools temp file extension.
	 * @param useTmpFile Whether the session works on temporary copies (adds {@link #TEMP_FILE_EXTENSION} to the name)
	 * @param fs {@link FilePairSessionDataSet.FilePairSet} whose temp files should be removed
	 * @return {@link Boolean#TRUE} if removal was success, else {@link Boolean#FALSE}
	 */
	boolean executeToolsTempFileRemoval (Boolean useTmpFile, FilePairSessionDataSet.FilePairSet fs) {
		// Remove temp files generated by metadata tools
		if (true == this.removeToolsTempFile ()) {
			try {
				if (useTmpFile) {
					// For example, canonical path "/img/a.jpg" with tools extension ".x" gives
					// "/img/a.jpg.tmp.x" here and "/img/a.jpg.x" in the else branch. The name is
					// always built from the source path.
					FileUtils.deleteFile (fs.getSourceFile ().getCanonicalPath() + TEMP_FILE_EXTENSION + this.getToolsTempFileExtension ());
				} else {
					FileUtils.deleteFile (fs.getSourceFile ().getCanonicalPath () + this.getToolsTempFileExtension ());
				}
				if (null != fs.getSidecarFile ()) {
					if (useTmpFile) {
						FileUtils.deleteFile (fs.getSidecarFile ().getCanonicalPath () + TEMP_FILE_EXTENSION + this.getToolsTempFileExtension ());
					} else {
						FileUtils.deleteFile (fs.getSidecarFile ().getCanonicalPath () + this.getToolsTempFileExtension ());
					}
				}
			} catch (IOException e) {
				// getCanonicalPath can throw; the remaining temp files of this pair are then not
				// deleted. Commit and rollback ignore the false returned here.
				logger.info ("Error dring cleanup of temporary files...");
				// Fall through ... non breaking
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * @brief Rollback changes in session (delete working copy and
	 * 		     replace original file with backup (copy)
	 * @param sessionID {@link UUID} of session to roll back 
	 * @return {@link Boolean#TRUE}, if file(s) was(were) restored successful, else {@link Boolean#FALSE} 
	 * @throws InvalidKeyException if requested session id is unknown
	 */
	public boolean rollbackSession (UUID sessionID) throws InvalidKeyException {
		FilePairSessionDataSet sessionSet = null;
		
		if (null != sessionID) {
			sessionSet = this.getSessionSet (sessionID);
			// Read-only sessions never wrote any file, so rollback only removes the session from
			// the map.
			if (false == sessionSet.isReadOnlyMode ()) {
				for (FilePairSessionDataSet.FilePairSet fs : sessionSet.getFilePairs ()) {
					// With temp copies the source was never written, so deleting the working copy
					// and the backup is enough to restore the original state.
					if (sessionSet.useTempFile ()) {
						// Just delete the working copy and accompanying backup
						FileUtils.deleteFile (fs.getWorkingCopy ());  
						FileUtils.deleteFile (fs.getBackupFile ());  
						if (null != fs.getSidecarFile ()) {
							FileUtils.deleteFile (fs.getWorkingSidecarFileCopy ());  
							FileUtils.deleteFile (fs.getBackupSidecarFile ());  
						}
					} else {
						// We are in tools (i.e. in-place) modification mode, restore original file
						try {
							// In in-place mode the backup is the only copy of the original. It is
							// copied over the source first and deleted only after that copy
							// returned.
							FileUtils.copyFile (fs.getBackupFile (), fs.getSourceFile (), true);
							FileUtils.deleteFile (fs.getBackupFile ());
							// Sidecar handling
							if (null != fs.getSidecarFile ()) {
								FileUtils.copyFile (fs.getBackupSidecarFile (), fs.getSidecarFile (), true);
								FileUtils.deleteFile (fs.getBackupSidecarFile ());
							}
						} catch (IOException e) {
							// Returning here skips the remaining pairs and leaves the session in
							// the map. The backup of this pair is not deleted, so the rollback can
							// be repeated.
							logger.error ("Could not restore one of the original files!!");
							return false;
						}
					}
					
					// Remove temp files generated by metadata tools
					executeToolsTempFileRemoval(sessionSet.useTempFile(),fs);
				}
			}
			
			// Remove the session from the session map
			this.deleteSession(sessionID);
		} else {
			// A null ID returns false, while an unknown ID throws InvalidKeyException from
			// getSessionSet.
			return false;
		}
		
		return true;
	}
}
