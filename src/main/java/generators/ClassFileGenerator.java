/*
 * Builds the source text of one Java type from values returned by subclass hooks and writes it to
 * a target file, keeping a backup of any existing file. generate() reads the hooks in a fixed
 * order: package, class imports, static imports, a timestamped comment, the declaration with its
 * modifiers, extends and implements clauses, then the body lines one tab deeper. All text is
 * assembled in a StringBuilder before the old file is deleted, so an exception while building
 * leaves that file untouched. After a failed write the backup is copied back over the target;
 * after a successful one the backup is trashed.
 */
package generators;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import space.universe.galaxy.solarsystem.earth.commons.utils.FileUtils;

public abstract class ClassFileGenerator extends Generator {
	
	private static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	/**
	 * Null skips the whole generation, so only the start message is printed.
	 */
	protected abstract File getTargetFile();

	protected abstract String getPackageName();
	
	/**
	 * Each class is imported by its binary name with '$' replaced by '.', so nested classes such
	 * as Tag.TagID become valid imports; null entries are skipped.
	 */
	protected abstract Set<Class> getIncludes();
	
	protected abstract Set<String> getStaticIncludes();
	
	protected abstract String getClassName();
	
	/**
	 * isAbstract takes precedence over isFinal, and both are ignored when isInterface returns
	 * true.
	 */
	protected abstract boolean isAbstract();
	
	protected abstract boolean isFinal();

	protected abstract boolean isInterface();
	
	protected abstract String getParentClassName();
	
	/**
	 * Null or an empty set omits the implements clause; names are joined with ", " in the set's
	 * iteration order.
	 */
	protected abstract Set<String> getImplementedInterfaceNames();
	
	/**
	 * Each non-null line gets one leading tab added, so any deeper indentation must already be
	 * part of the line.
	 */
	protected abstract List<String> getClassBodyLines();
	
	public void generate() {
		
		System.out.println("Generation process for class \"" + getClassName() + "\" started");
		
		// Only set when an existing target file has been backed up
		File backupFile = null;
		
		if(null != getTargetFile()) {
			
			if(getTargetFile().exists()) {
				
				try {
					// The backup is taken before any text is built; if it cannot be made, generate
					// returns without touching the target.
					backupFile = FileUtils.createBackupCopy(getTargetFile());
				} catch (IOException e1) {
					e1.printStackTrace();
					// Abort if creating backup failed.
					return;
				}
			}
			
			// At level 0 indent returns an empty string, so the indent calls before the modifiers
			// and the class keyword add no whitespace.
			int indentTabs = 0;
			
			final StringBuilder classFile = new StringBuilder();
			
			// Generate package statement
			classFile.append(indent(indentTabs) + "package " + getPackageName() + ";" + EOL);					
			classFile.append(indent(indentTabs) + EOL);
			
			// Generate class includes
			if(null != getIncludes()) {
				
				for(Iterator<Class> iterator = getIncludes().iterator(); iterator.hasNext();) {
					
					final Class include = iterator.next();
					
					if(null != include) {
						
						classFile.append(indent(indentTabs) + "import " + include.getName().replace("$", ".") + ";" + EOL);
					}
				}
			}
			
			// Generate static class includes
			if(null != getStaticIncludes()) {
				
				for(Iterator<String> iterator = getStaticIncludes().iterator(); iterator.hasNext();) {
					
					final String include = iterator.next();
					
					if(null != include) {
						
						classFile.append(indent(indentTabs) + "import static " + include + ";" + EOL);
					}
				}
			}
			
			classFile.append(indent(indentTabs) + EOL);
			
			// Class Comment
			classFile.append(indent(indentTabs) + "/** The Class " + getClassName() + " (generated on " + dateFormat.format(new Date()) + ")" + " */" + EOL);
			
			// Class or interface declaration
			if(false == this.isInterface()) {

				// Generate public modifier 
				classFile.append(indent(indentTabs) + "public ");
				
				// Generate abstract or final modifier
				if(this.isAbstract()) {
					
					classFile.append(indent(indentTabs) + "abstract ");
				}
				else if(this.isFinal()) {
					
					classFile.append(indent(indentTabs) + "final ");
				}
				
				// Generate class statement
				classFile.append(indent(indentTabs) + "class " + getClassName());
			}
			else {
				
				// Generate interface statement
				classFile.append(indent(indentTabs) + "public interface " + getClassName());
			}
			
			// Generate Super Class statement
			if(null != getParentClassName()) {
				
				classFile.append(" extends " + getParentClassName());
			}
			
			// Generate interface implementation
			if(null != getImplementedInterfaceNames() && getImplementedInterfaceNames().size() > 0) {
				
				classFile.append(" implements ");
				
				for(final Iterator<String> iterator = getImplementedInterfaceNames().iterator(); iterator.hasNext();) {
			
					classFile.append(iterator.next());
					
					if(iterator.hasNext()) {
						
						classFile.append(", ");
					}
				}
			}

			classFile.append(" {" + EOL);
			classFile.append(indent(indentTabs) + EOL);

			indentTabs++;
			
			// Add each line of the classBodyLines at increased indentation level
			if(null != getClassBodyLines()) {
				
				for(Iterator<String> iterator = getClassBodyLines().iterator(); iterator.hasNext();) {
					
					final String classBodyLine = iterator.next();
					
					if(null != classBodyLine) {
						
						classFile.append(indent(indentTabs) + classBodyLine + EOL);
					}
				}
			}
			
			indentTabs--;
			
			// Class Statement closing brace
			classFile.append(indent(indentTabs) + "}" + EOL);
			
			// An existing target always has a backup by this point, and the failure path below
			// restores from it.
			if(getTargetFile().exists()) {	
				
				// Delete target file, we do have a backup.
				FileUtils.deleteFile(getTargetFile());
			}
			try {
				// Write to file in one piece after backup file has been generated
				final BufferedWriter bw = new BufferedWriter(new FileWriter(getTargetFile()));
				bw.write(classFile.toString());
				bw.close();
				
				if(null != backupFile) {
					// The backup is discarded only after the new text has been written and the
					// writer closed.
					FileUtils.trashFile(backupFile);
				}
				
				System.out.println("Generation process for class \"" + getClassName() + "\" finished");
				
			} catch (IOException e) {
				
				try {
					
					// Copy Backup back to target file
					if(null != backupFile) {
						FileUtils.copyFile(backupFile, getTargetFile(), true);
					}
					
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				
				System.err.println("Generation process for class \"" + getClassName() + "\" failed");
			}

		}
	}
	
}
