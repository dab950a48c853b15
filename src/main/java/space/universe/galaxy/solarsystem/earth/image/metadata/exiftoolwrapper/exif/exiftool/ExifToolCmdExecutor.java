package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool;

import java.io.File;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.commons.utils.io.CMDExecutor;

/**
 * Runs the argument list taken from an ExifToolCMDBuilder. The list is used as is, so it must
 * already be in command-line order.
 */
public class ExifToolCmdExecutor extends CMDExecutor
{

	private List<String> args = null;
	private File targetFile = null;
	
	/**
	 * Constructor
	 * 
	 * @param argsList the builder providing the commandline parts, the order must be the one from a normal commandline call
	 * @param targetFile a file to be processed 
	 */
	public ExifToolCmdExecutor(ExifToolCMDBuilder argsList, File targetFile)
	{
		super(50);
		this.args = argsList.getCmdLineArgs();
		this.targetFile = targetFile;
		// The path goes last, after the shift arguments. It is not added a second time if the
		// builder already holds it. This also changes the builder's list.
		if (false == args.contains(getTargetFilePath()))
		{
			args.add(args.size(), getTargetFilePath());
		}
	}
	
	/**
	 * Constructor
	 * 
	 * @param builder the builder providing the commandline parts, the order must be the one from a normal commandline call
	 */
	public ExifToolCmdExecutor(ExifToolCMDBuilder builder)
	{
		// Nothing is appended here, so any file to process must already be among the builder's
		// arguments.
		super(50);
		this.args = builder.getCmdLineArgs();
		this.targetFile = null;
	}
	
	protected String getTargetFilePath()
	{
		if (null != this.targetFile)
		{
			return targetFile.getAbsolutePath();
		}
		return null;
	}
	
	protected List<String> getArguments()
	{
		return this.args;
	}

}
