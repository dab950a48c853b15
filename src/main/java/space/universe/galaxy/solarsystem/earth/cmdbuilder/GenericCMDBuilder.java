/*
 * Collects command-line arguments in insertion order in a list made by the constructor; subclasses
 * append through addCmdLineArg, and getCmdLineArgs returns that same list.
 */
package space.universe.galaxy.solarsystem.earth.cmdbuilder;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public abstract class GenericCMDBuilder {

    public abstract void setProgExecutableName();
    
    private List<String> cmdLineArgs = null;
    
    
    public List<String> getCmdLineArgs()	 	{ return cmdLineArgs;					}
    
    public GenericCMDBuilder() 					{ cmdLineArgs = new LinkedList<String>();				} 
    
    protected void addCmdLineArg ( String str ) { cmdLineArgs.add(str); 				}
    
    /**
     * A null file adds nothing; otherwise its absolute path is appended after any arguments
     * already added.
     */
    public void setBinary(File osBinary ) 		{
        if ( null != osBinary )	{
            addCmdLineArg(osBinary.getAbsolutePath());
        }
    }

}
