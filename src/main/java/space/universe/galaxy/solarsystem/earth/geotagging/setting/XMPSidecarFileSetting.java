package space.universe.galaxy.solarsystem.earth.geotagging.setting;

import java.io.Serializable;

/**
 * Holds processing state of a XMP file.
 *
 */
public class XMPSidecarFileSetting implements Serializable
{
	/**
	 * Holds serialVersionUID
	 */
	private static final long serialVersionUID = -1035935175626272384L;

	/**
	 * Available processing states of a XMP file.
	 */
	public enum XMPSidecarFileSettingValues
	{
		/**
		 * Image files only; XMP files will be skipped.
		 */
		IMAGE_ONLY_SKIP_XMP,

		/**
		 * XMP files only; image files will be skipped.
		 */
		SKIP_IMAGE_XMP_ONLY,

		/**
		 * Image files, if there is only one file; XMP files, if available.
		 */
		IMAGE_IF_SINGLE_XMP_IF_AVAILABLE,

		/**
		 * Image files and XMP files.
		 */
		BOTH
	}

	/**
	 * Null only if null is passed to the enum constructor or setState; the check methods and
	 * toString then throw NullPointerException.
	 */
	private XMPSidecarFileSettingValues state;

	/**
	 * Creates new XMPSidecarFileSetting.
	 *
	 * @param state
	 *            the processing state of a XMP file to set.
	 */
	public XMPSidecarFileSetting(XMPSidecarFileSettingValues state)
	{
		setState(state);
	}

	/**
	 * Creates new XMPSidecarFileSetting, by getting state by string representation.
	 *
	 * @param stateString
	 *            the string representation of processing state of a XMP file.
	 *
	 * @throws IllegalArgumentException
	 *             when invalid stateString was passed.
	 */
	public XMPSidecarFileSetting(String stateString) throws IllegalArgumentException
	{
		// Matching is exact and case-sensitive against the constant names, which keeps it in step
		// with toString. A null stateString throws NullPointerException rather than
		// IllegalArgumentException.
		if (stateString.equals("IMAGE_ONLY_SKIP_XMP"))
		{
			setState(XMPSidecarFileSetting.XMPSidecarFileSettingValues.IMAGE_ONLY_SKIP_XMP);
		}
		else if (stateString.equals("SKIP_IMAGE_XMP_ONLY"))
		{
			setState(XMPSidecarFileSetting.XMPSidecarFileSettingValues.SKIP_IMAGE_XMP_ONLY);
		}
		else if (stateString.equals("IMAGE_IF_SINGLE_XMP_IF_AVAILABLE"))
		{
			setState(XMPSidecarFileSetting.XMPSidecarFileSettingValues.IMAGE_IF_SINGLE_XMP_IF_AVAILABLE);
		}
		else if (stateString.equals("BOTH"))
		{
			setState(XMPSidecarFileSetting.XMPSidecarFileSettingValues.BOTH);
		}
		else
		{
			throw new IllegalArgumentException("Invalid state string");
		}
	}

	/**
	 * Sets current state.
	 *
	 * @param state
	 *            the processing state of a XMP file to set.
	 */
	public void setState(XMPSidecarFileSettingValues state)
	{
		this.state = state;
	}

	/**
	 * Gets the current state.
	 *
	 * @return the processing state of a XMP file.
	 */
	public XMPSidecarFileSettingValues getState()
	{
		return state;
	}

	/**
	 * Checks whether processing state is {@link XMPSidecarFileSettingValues#IMAGE_ONLY_SKIP_XMP}.
	 *
	 * @return true, if processing state is {@link XMPSidecarFileSettingValues#IMAGE_ONLY_SKIP_XMP}.
	 */
	public boolean IMAGE_ONLY_SKIP_XMP()
	{
		// The call is made on state, so a null state throws NullPointerException instead of
		// returning false.
		return state.equals(XMPSidecarFileSetting.XMPSidecarFileSettingValues.IMAGE_ONLY_SKIP_XMP);
	}

	/**
	 * Checks whether processing state is {@link XMPSidecarFileSettingValues#SKIP_IMAGE_XMP_ONLY}.
	 *
	 * @return true, if processing state is {@link XMPSidecarFileSettingValues#SKIP_IMAGE_XMP_ONLY}.
	 */
	public boolean SKIP_IMAGE_XMP_ONLY()
	{
		return state.equals(XMPSidecarFileSetting.XMPSidecarFileSettingValues.SKIP_IMAGE_XMP_ONLY);
	}

	/**
	 * Checks whether processing state is {@link XMPSidecarFileSettingValues#IMAGE_IF_SINGLE_XMP_IF_AVAILABLE}.
	 *
	 * @return true, if processing state is {@link XMPSidecarFileSettingValues#IMAGE_IF_SINGLE_XMP_IF_AVAILABLE}.
	 */
	public boolean IMAGE_IF_SINGLE_XMP_IF_AVAILABLE()
	{
		return state.equals(XMPSidecarFileSetting.XMPSidecarFileSettingValues.IMAGE_IF_SINGLE_XMP_IF_AVAILABLE);
	}

	/**
	 * Checks whether processing state is {@link XMPSidecarFileSettingValues#BOTH}.
	 *
	 * @return true, if processing state is {@link XMPSidecarFileSettingValues#BOTH}.
	 */
	public boolean BOTH()
	{
		return state.equals(XMPSidecarFileSetting.XMPSidecarFileSettingValues.BOTH);
	}

	@Override
	public String toString()
	{
		// Each branch returns exactly the constant's name; a new constant needs a branch here and
		// in the String constructor, or it prints as null.
		String stateString = null;
		if (state.equals(XMPSidecarFileSetting.XMPSidecarFileSettingValues.IMAGE_ONLY_SKIP_XMP))
		{
			stateString = "IMAGE_ONLY_SKIP_XMP";
		}
		else if (state.equals(XMPSidecarFileSetting.XMPSidecarFileSettingValues.SKIP_IMAGE_XMP_ONLY))
		{
			stateString = "SKIP_IMAGE_XMP_ONLY";
		}
		else if (state.equals(XMPSidecarFileSetting.XMPSidecarFileSettingValues.IMAGE_IF_SINGLE_XMP_IF_AVAILABLE))
		{
			stateString = "IMAGE_IF_SINGLE_XMP_IF_AVAILABLE";
		}
		else if (state.equals(XMPSidecarFileSetting.XMPSidecarFileSettingValues.BOTH))
		{
			stateString = "BOTH";
		}

		return stateString;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object clone()
	{
		// Creates a new instance without super.clone; both objects then hold the same enum
		// constant, which is a singleton.
		return new XMPSidecarFileSetting(state);
	}
}
