package space.universe.galaxy.solarsystem.earth.commons.xmp;

import com.adobe.xmp.XMPException;
import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPMetaFactory;
import com.adobe.xmp.XMPVersionInfo;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.security.InvalidKeyException;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.utils.FileUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;
import space.universe.galaxy.solarsystem.earth.commons.utils.filters.SpecialFileFilter;
import space.universe.galaxy.solarsystem.earth.commons.xmp.exceptions.XMPSidecarHandlerExecutionAbortedException;
import space.universe.galaxy.solarsystem.earth.wrapper.GenericWrapper;
import space.universe.galaxy.solarsystem.earth.wrapper.SessionDataSet;
import space.universe.galaxy.solarsystem.earth.wrapper.exceptions.GenericWrapperInvalidModeException;
import space.universe.galaxy.solarsystem.earth.wrapper.exceptions.GenericWrapperOperationException;

/**
 * Handler for XMP sidecar files in RDF/XML format. Handles specified {@link XMPTag}s and sets them
 * as properties.
 * 
 */
public class XMPSidecarHandler extends GenericWrapper
{

	private static final CommonLogger logger = CommonLogger.getLogger( XMPSidecarHandler.class.getName() );

	/**
	 * Handed to GenericWrapper through getFileFilter; built for the extension xmp.
	 */
	private FileFilter filter = new SpecialFileFilter( "xmp" );

	/**
	 * The constructor always overwrites this default.
	 */
	private boolean preserveXMPMetadataDateStamp = true;

	/**
	 * Creates a new XMPSidecarHandler instance.
	 * 
	 * @param preserveXMPMetadataDateStamp
	 *            flag that states if the xmp metadata and modify date should not be updated and
	 *            their original values should be preserved.
	 */
	public XMPSidecarHandler( boolean preserveXMPMetadataDateStamp )
	{
		super();
		this.preserveXMPMetadataDateStamp = preserveXMPMetadataDateStamp;
	}

	/**
	 * Returns the Adobe XMP Core version that is used by the handler.
	 * 
	 * @return
	 */
	public XMPVersionInfo getVersionInfo()
	{
		// Reports the XMPCore library version; identical for every instance.
		return XMPMetaFactory.getVersionInfo();
	}

	/**
	 * Returns the meta information contained in the XMP sidecar file.
	 * 
	 * @param sessionID
	 * @return
	 * @throws FileNotFoundException
	 * @throws XMPException
	 * @throws InvalidKeyException
	 */
	public XMPMeta getMetaData( final UUID sessionID ) throws InvalidKeyException, XMPException, FileNotFoundException
	{
		XMPMeta meta = null;
		File sessionFile = getWorkingCopyForSessionID( sessionID );
		// Parse exceptions propagate without changing the session state; only a null result marks
		// the session as ERROR.
		FileInputStream in = new FileInputStream( sessionFile );
		try
		{
			meta = XMPMetaFactory.parse( in );
		}
		finally
		{
			FileUtils.closeQuietly( in );
		}
		if ( null == meta )
		{
			SessionDataSet sessionDataSet = getSessionSet( sessionID );
			if ( null != sessionDataSet )
			{
				sessionDataSet.setSessionState( SessionDataSet.SessionState.ERROR );
			}
		}
		return meta;
	}

	/**
	 * Writes a single XMPTag with assigned value to the open sidecar file with the given session
	 * identifier.
	 * 
	 * @param sessionID
	 * @param tag
	 * @param value
	 * @return true if operation is successful and value has been set, else false.
	 * @throws InvalidKeyException
	 * @throws GenericWrapperOperationException
	 */
	public boolean writeSingleTag( final UUID sessionID, final XMPTag tag, Object value ) throws InvalidKeyException, GenericWrapperOperationException
	{
		// A one-element set, so the result and exceptions are exactly those of writeMultipleTags.
		Set< Pair< XMPTag, Object >> tags = new HashSet< Pair< XMPTag, Object >>();
		tags.add( new Pair< XMPTag, Object >( tag, value ) );
		return writeMultipleTags( sessionID, tags );
	}

	/**
	 * Writes multiple XMPTags with Object values to the open sidecar file with the given session
	 * identifier.
	 * 
	 * @param sessionID
	 * @param tags
	 * @return true if operation is successful and value has been set, else false.
	 * @throws InvalidKeyException
	 * @throws GenericWrapperOperationException
	 */
	public boolean writeMultipleTags( final UUID sessionID, final Set< Pair< XMPTag, Object >> tags )
			throws InvalidKeyException, GenericWrapperOperationException
	{
		boolean handlerOperationSuccessful = false;
		boolean writeFileNecessary = false;
		SessionDataSet sessionDataSet = getSessionSet( sessionID );
		// Checked before the file is opened, so read-only sessions are never parsed or written.
		if ( sessionDataSet.isReadOnlyMode() )
		{
			throw new GenericWrapperInvalidModeException( "Write access not allowed in read only mode" );
		}
		else
		{
			File sessionFile = getWorkingCopyForSessionID( sessionID );
			try
			{
				XMPMeta meta;
				FileInputStream in = new FileInputStream( sessionFile );
				try
				{
					meta = XMPMetaFactory.parse( in );
				}
				finally
				{
					FileUtils.closeQuietly( in );
				}
				if ( null != meta )
				{
					for ( Pair< XMPTag, Object > pair : tags )
					{
						XMPTag tag = pair.getFirst();
						Object tagValue = pair.getSecond();
						// Values failing checkValue are skipped with a warning and do not count
						// toward success.
						if ( true == tag.checkValue( tagValue ) )
						{
							logger.fine( "Original value: " + tag.getProperty( meta ) );

							// Compares string forms, so an Integer 5 and the text "5" count as
							// equal and nothing is written. A property not yet there is written.
							if ( null == tag.getProperty( meta ) || false == tag.getProperty( meta ).toString().equals( tagValue.toString() ) )
							{
								tag.setProperty( meta, tagValue );
								writeFileNecessary = true;
							}
							logger.fine( "New value: " + tag.getProperty( meta ) );
							// Set even when the value was unchanged; one accepted tag is enough
							// for true.
							handlerOperationSuccessful = true;
						}
						else
						{
							logger.warning( "Incompatible value type --> skipped (" + tag.getPropName() + "/" + tagValue + ")" );
						}
					}

					// The file is rewritten only when some value changed, so unchanged sidecars
					// keep their bytes.
					if ( writeFileNecessary )
					{
						FileOutputStream out = new FileOutputStream( sessionFile );
						try
						{
							XMPMetaFactory.serialize( meta, out );
						}
						finally
						{
							FileUtils.closeQuietly( out );
						}
					}
				}
				else
				{
					logger.error( "Could not read meta information from file" );
				}
				// An empty tag set or unreadable metadata ends here with false and the session
				// marked ERROR.
				if ( false == handlerOperationSuccessful )
				{
					SessionDataSet session = getSessionSet( sessionID );
					if ( null != session )
					{
						session.setSessionState( SessionDataSet.SessionState.ERROR );
					}
				}
			}
			catch ( Exception e )
			{
				// Any exception, including from tag methods, marks the session ERROR and is
				// rethrown with only its message.
				SessionDataSet sd = getSessionSet( sessionID );
				if ( null != sd )
				{
					sd.setSessionState( SessionDataSet.SessionState.ERROR );
				}
				throw new XMPSidecarHandlerExecutionAbortedException( "Could not finish execution: (" + e.getMessage() + ")" );
			}
		}
		return handlerOperationSuccessful;
	}

	/**
	 * Commits a session's changes to the original file and closes the session.
	 */
	@Override
	public boolean commitSession( UUID sessionID, boolean closeSession, boolean invalidateSessionID ) throws InvalidKeyException
	{
		SessionDataSet sessionDataSet = getSessionSet( sessionID );
		if ( null != sessionDataSet )
		{
			// Dates are stamped only when preservation is off and the session is writable; both
			// use one Calendar, so they match.
			if ( false == preserveXMPMetadataDateStamp )
			{
				if ( false == sessionDataSet.isReadOnlyMode() )
				{
					File sessionFile = getWorkingCopyForSessionID( sessionID );
					try
					{
						XMPMeta meta;
						FileInputStream in = new FileInputStream( sessionFile );
						try
						{
							meta = XMPMetaFactory.parse( in );
						}
						finally
						{
							FileUtils.closeQuietly( in );
						}
						Calendar currentCal = Calendar.getInstance();
						logger.info( "Changed sidecar file metadata and modify date to now: " + currentCal.getTime().toString() );
						XMPTag.XMP_TAG_XMP_METADATADATE.setPropertyCalendar( meta, currentCal );
						XMPTag.XMP_TAG_XMP_MODIFYDATE.setPropertyCalendar( meta, currentCal );
						FileOutputStream out = new FileOutputStream( sessionFile );
						try
						{
							XMPMetaFactory.serialize( meta, out );
						}
						finally
						{
							FileUtils.closeQuietly( out );
						}
					}
					catch ( Exception e )
					{
						// A failed stamp marks ERROR, but the commit below still runs.
						sessionDataSet.setSessionState( SessionDataSet.SessionState.ERROR );
					}
				}
			}
			// Runs after stamping, so the new dates are part of what is committed.
			return super.commitSession( sessionID, closeSession, invalidateSessionID );
		}
		else
		{
			// Unknown session: nothing is committed.
			return false;
		}
	}

	/**
	 * Manual run that opens a fixed sidecar, writes a location with non-ASCII characters and
	 * commits it.
	 */
	public static void main( String[] args )
	{
		logger.setLevel( CommonLogger.Loglevel.ALL );
		try
		{
			XMPSidecarHandler handler = new XMPSidecarHandler( false );
			logger.info( "XMPCore Version: " + handler.getVersionInfo() );
			UUID sessionID = handler.openSession( new File( "/Users/jdoe/##temp##/##TESTIMAGES/XMP/DSC_7829.xmp" ) );
			handler.writeSingleTag( sessionID, XMPTag.XMP_TAG_IPTC_LOCATION, "ääööüü TEST ÄÄÖÖÜÜ ßßßß €¡“¶¢[]|{}≠¿" );
			handler.commitSession( sessionID );
		}
		catch ( IllegalArgumentException e )
		{
			e.printStackTrace();
		}
		catch ( GenericWrapperOperationException e )
		{
			e.printStackTrace();
		}
		catch ( InvalidKeyException e )
		{
			e.printStackTrace();
		}
	}

	@Override
	protected FileFilter getFileFilter()
	{
		return filter;
	}

	@Override
	protected boolean removeToolsTempFile()
	{
		return false; // no internal temp files that have to be deleted
	}

	@Override
	protected String getToolsTempFileExtension()
	{
		return ""; // no internal temp files that have to be deleted
	}

	/**
	 * No environment to prepare for this handler.
	 */
	@Override
	protected void setUpEnvironment()
	{}

}
