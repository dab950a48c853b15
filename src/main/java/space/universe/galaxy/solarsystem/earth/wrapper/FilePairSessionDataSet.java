package space.universe.galaxy.solarsystem.earth.wrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.commons.utils.FileUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;
import space.universe.galaxy.solarsystem.earth.wrapper.exceptions.GenericWrapperInitAbortedException;

/**
 * 
 * Model based on a session that requires file pairs for processing.<br/>
 * To handle the file pairs for processing, this model holds<br/>
 *  - pair of source and sidecar file<br/>
 *  - backup copies of both files to be restored in the event of an error<br/>
 *  - working copies of both files that will be getting tagged
 *  
 * Backup files (structure {@link FilePairSessionDataSet}.FilePairSet) are intended for recovery in error situation.<br/>
 * Hence the responsibility of the backup creation is encapsulated here.
 *
 */
public class FilePairSessionDataSet extends SessionDataSet {

	/* Session state */
	private SessionState state = SessionState.OK;

	/* Collection holding source copy and results file */
	List<FilePairSet> files;

	/**
	 * Internal class holding a pair of source and output data file
	 *
	 */
	public class FilePairSet extends FileSet{

		private File sidecarFile; // Processing results file (sidecar)
		private File backupSidecarFile; // Backup copy of the sidecar file to be restored in the event of unexpected error
		private File workingSidecarFileCopy; // Internally used sidecar file copy

		public FilePairSet() {
			super();
		}

		public File getSidecarFile() {
			return sidecarFile;
		}

		public void setSidecarFile(File sidecarFile) {
			this.sidecarFile = sidecarFile;
		}

		public File getBackupSidecarFile() {
			return backupSidecarFile;
		}

		public void setBackupSidecarFile(File backupSidecarFile) {
			this.backupSidecarFile = backupSidecarFile;
		}

		public File getWorkingSidecarFileCopy() {
			return workingSidecarFileCopy;
		}

		public void setWorkingSidecarFileCopy(File workingSidecarFileCopy) {
			this.workingSidecarFileCopy = workingSidecarFileCopy;
		}
	}

	/**
	 * c'tor
	 */
	public FilePairSessionDataSet(Boolean isReadOnly, Boolean useTempFile)  {
		super(isReadOnly,useTempFile);
		// Starts empty; addFilePair appends one entry per call, duplicates included.
		files = new ArrayList<FilePairSessionDataSet.FilePairSet>();
	}

	/**
	 * @return the list of internal working copies that would be use in the wrapper operation
	 */
	public List<Pair<File, File>> getWorkingCopies() {
		// A new list is built on each call, and the sidecar element may be null.
		ArrayList<Pair<File, File>> workingCopies = new ArrayList<Pair<File, File>>();
		for (FilePairSet filePairSet : files) {
			workingCopies.add(new Pair<File, File>(filePairSet.getWorkingCopy(), filePairSet.getWorkingSidecarFileCopy()));
		}
		return workingCopies;
	}

	public List<FilePairSet> getFilePairs() {
		// Returns the live internal list, not a copy.
		return files;
	}

	/**
	 * Adds a session data set to the list of source data.<br/>
	 * {@link FileUtils#createBackupCopy} will try to create a backup of the source file(s).<p/>
	 * If that fails, depending on given repeatOnFailure parameter, the creation process retried for max. backupCopyRepetitions times.<br/>
	 * If creation of backup fails at least on last try, an exception is thrown to force session abort.<br/>
	 * <br/>
	 * @param ImageSidecarFilePair ImageSidecar File Pair (instance of Pair class... )
	 * @param repeatOnFailure If true, a failed creation of backup copies is retried, if false, a single try attempt is performed (if fails, exception is thrown )
	 * @param backupCopyRepetitions Number of repetitions on failure
	 * @throws GenericWrapperInitAbortedException on error
	 */
	public void addFilePair(Pair<File, File> ImageSidecarFilePair, boolean repeatOnFailure, int backupCopyRepetitions) throws GenericWrapperInitAbortedException {
		FilePairSet filepair = new FilePairSet();
		filepair.setSourceFile(ImageSidecarFilePair.getFirst());
		filepair.setSidecarFile(ImageSidecarFilePair.getSecond());
		/*
			Create backup and working copies
		*/
		if(!isReadOnlyMode()) {

			/* Create backup copy of the source file, and combined error handling to avoid no backup has been created at all */
	        int backupCopyRetryCounter = 0;
	        // The counter rises before each attempt. With repeatOnFailure true and
	        // backupCopyRepetitions 2, there are up to 3 attempts before the abort; with
	        // repeatOnFailure false, one failure aborts. The loop ends once a backup file is set.
	        do {
	            try {
	            	backupCopyRetryCounter++;
	            	filepair.setBackupFile(FileUtils.createBackupCopy(ImageSidecarFilePair.getFirst()));
	            } catch (IOException e) {
	                try {
	                    // Pauses 500 ms after every failure, including the last one before the
	                    // throw; an interrupt is kept as the thread's interrupt status.
	                    Thread.sleep(500);
	                } catch (InterruptedException ie) { Thread.currentThread().interrupt(); }

	                // Throws on the attempt that exhausts the retries, so the loop never exits
	                // with a null backup.
	                if(false == (repeatOnFailure && (backupCopyRetryCounter <= backupCopyRepetitions))) {
	                	throw new GenericWrapperInitAbortedException("Could not create backup copy for target file (" + e.getMessage() + ") --> abort");
	                }
	            }
	        } while((null == filepair.getBackupFile()) && (repeatOnFailure && (backupCopyRetryCounter <= backupCopyRepetitions)));


	        // The sidecar is optional; when it is null, no sidecar backup is made and the backup
	        // stays null.
	        if (null != ImageSidecarFilePair.getSecond()) {
		        int sidecarbackupCopyRetryCounter = 0;
		        // Uses the same retry and abort rule as the source backup above.
		        do {
		            try {
		            	sidecarbackupCopyRetryCounter++;
		            	filepair.setBackupSidecarFile(FileUtils.createBackupCopy(ImageSidecarFilePair.getSecond()));
		            } catch (IOException e) {
		                try {
		                    Thread.sleep(500);
		                } catch (InterruptedException ie) { Thread.currentThread().interrupt(); }

		                if(false == (repeatOnFailure && (sidecarbackupCopyRetryCounter <= backupCopyRepetitions))) {
		                	deleteQuietly(filepair.getBackupFile());
		                	throw new GenericWrapperInitAbortedException("Could not create backup copy for target sidecar file (" + e.getMessage() + ") --> abort");
		                }
		            }
		        } while((null == filepair.getBackupSidecarFile()) && (repeatOnFailure && (sidecarbackupCopyRetryCounter <= backupCopyRepetitions)));

	        }

	        try {
	        	if(useTempFile()) {
	        		/* create a working copy of source image file */
		    		File workingCopyofImage = new File(ImageSidecarFilePair.getFirst().getCanonicalPath() + ".tmp");
					// The working copy sits beside the original as its canonical path plus ".tmp",
					// e.g. /img/a.jpg becomes /img/a.jpg.tmp.
					filepair.setWorkingCopy(workingCopyofImage);
					FileUtils.copyFile(ImageSidecarFilePair.getFirst(), workingCopyofImage, true);

					/* working copy of sidecar file */
					if (null != ImageSidecarFilePair.getSecond()) {
						File workingCopyofSidecarFile = new File(ImageSidecarFilePair.getSecond().getCanonicalPath() + ".tmp");
						filepair.setWorkingSidecarFileCopy(workingCopyofSidecarFile);
						FileUtils.copyFile(ImageSidecarFilePair.getSecond(), workingCopyofSidecarFile, true);
					}
	        	}
	        	else {
	        		// Without temp files the originals themselves are the working copies, so
	        		// tagging edits them directly.
	        		filepair.setWorkingCopy(ImageSidecarFilePair.getFirst());
					filepair.setWorkingSidecarFileCopy(ImageSidecarFilePair.getSecond());
	        	}
	        } catch (IOException e){
	        	// Any copy failure aborts, and the pair is not added to the list.
	        	deleteQuietly(filepair.getBackupFile());
	        	deleteQuietly(filepair.getBackupSidecarFile());
	        	if(useTempFile()) {
	        		deleteQuietly(filepair.getWorkingCopy());
	        		deleteQuietly(filepair.getWorkingSidecarFileCopy());
	        	}
	        	throw new GenericWrapperInitAbortedException("Could not create working copy for target files (" + e.getMessage() + ") --> abort");
	        }

		}
		else {
			// In read-only mode no copies are made, and the backup and working references all
			// point at the originals.
			filepair.setBackupFile(ImageSidecarFilePair.getFirst());
			filepair.setWorkingCopy(ImageSidecarFilePair.getFirst());

			filepair.setBackupSidecarFile(ImageSidecarFilePair.getSecond());
			filepair.setWorkingSidecarFileCopy(ImageSidecarFilePair.getSecond());

		}
		
		// Reached only when every backup and working copy step above succeeded.
		this.files.add(filepair);
	}

	private void deleteQuietly(File file) {
		if (null != file) {
			file.delete();
		}
	}

}
