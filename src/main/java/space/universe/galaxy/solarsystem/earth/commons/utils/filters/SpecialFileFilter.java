/*
 * Filters by extension for both a Swing file chooser and java.io file listing. Each extension is
 * kept twice, once as given and once lowercased, and the case-sensitivity flag picks which set a
 * name is checked against. In the default file mode only plain files with a listed extension pass.
 * In directory mode only directories that directly hold such a file pass. getDescription builds a
 * chooser label from the as-given set.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.filters;

import java.io.File;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.filechooser.FileFilter;

/**
 * FileFilter, wird genutzt, um Verzeichnisse und Dateien zu filtern via java.io.File. Dinamische Anpassbar
 */
public class SpecialFileFilter extends FileFilter implements java.io.FileFilter {
	
	TreeSet<String> acceptedExtensions = new TreeSet<String>();
	
	/**
	 * Lowercased twin of acceptedExtensions, checked only when case sensitivity is off.
	 */
	TreeSet<String> acceptedExtensionsLowerCase = new TreeSet<String>();
	
	boolean m_caseSensitive = true;
	
	boolean m_dirsOnly = false;
	
	
	public SpecialFileFilter()
	{
		acceptedExtensions = new TreeSet<String>();
		acceptedExtensionsLowerCase = new TreeSet<String>();
	}
	
	public SpecialFileFilter( String ... extensions )
	{
		// Goes through addFileExtension so both sets receive every extension.
		this();
		for ( String ext : extensions )
			addFileExtension(ext);
	}


	public SpecialFileFilter( SpecialFileFilter old )
	{
		// New TreeSets, so extensions later added to the copy do not reach the old filter.
		acceptedExtensions = new TreeSet<String>(old.acceptedExtensions);
		acceptedExtensionsLowerCase = new TreeSet<String>(old.acceptedExtensionsLowerCase);
		
		m_caseSensitive = old.m_caseSensitive;
		m_dirsOnly = old.m_dirsOnly;
	}
	
	public void addFileExtension( String ext )
	{
		acceptedExtensions.add(ext);
		acceptedExtensionsLowerCase.add(ext.toLowerCase());
	}
	
	public void setCaseSensitivity( boolean caseSensitive )
	{
		 m_caseSensitive = caseSensitive;
	}
	
	
	public void setDirs( boolean dirs )
	{
		m_dirsOnly = dirs;
	}
    /**
     * Akzeptiert Dateien mit einer der Endungen, bzw. im Verzeichnismodus
     * Verzeichnisse, die solche Dateien enthalten
     * 
     * @param file
     *            Zu testendes, entfernt liegendes java.io.File Objekt
     * @return wahr, wenn das Objekt akzeptiert wird
     */
    @Override
    public boolean accept(File file) {
    	// File mode rejects directories; directory mode rejects plain files.
    	if ( false == m_dirsOnly )
    	{
    		if ( file.isFile() )
    			return acceptedFile(file);
    		else
    			return false;
    	}
    	else
    	{
	        if (file.isDirectory()) {
	            // Looks only at the directory's direct entries; subdirectories are not searched.
	            return containsAcceptedFiles(file);
	        }
	
	        return false;
    	}
    	
    }
    
	private boolean acceptedFile(File file)
	{
		// Text after the last dot; with no dot lastIndexOf gives -1, so the whole name is used:
		// "a.tar.gz" gives "gz", "README" gives "README".
		String ext= file.getName().substring(file.getName().lastIndexOf(".") +1, file.getName().length() );
		if ( true == m_caseSensitive )
    		return acceptedExtensions.contains( ext );
    	else
    		return acceptedExtensionsLowerCase.contains( ext.toLowerCase() );
    }
    
    
    public boolean containsAcceptedFiles (File dir)
    {
    	if ( dir.isDirectory() )
    	{
        	File[] files = dir.listFiles();
        	// listFiles gives null for an unreadable directory, which then counts as holding no
        	// match.
        	if ( null != files )
        	{
	    		for ( int i=0; i< files.length; i++ )
	        	{
	                if (files[i].isFile()) 
	                {
	                	if ( true == acceptedFile( files[i] ) )
	                		return true;
	                }
	        	}
        	}
    	}
    	else
    		return false;

    	return false;
    }

	@Override
	public String getDescription()
	{
		String result = new String("");
		// TreeSet iterates in sorted order, so {"txt", "jpg"} gives "*.jpg *.txt".
		Iterator<String> it = acceptedExtensions.iterator();
		while ( true == it.hasNext() )
		{
			result = result.concat("*." + it.next() );
			
			if ( true == it.hasNext() )
				result = result.concat(" ");
		}
		
		return result;
	}
}
