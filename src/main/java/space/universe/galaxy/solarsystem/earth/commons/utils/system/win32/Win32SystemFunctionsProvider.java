/*
 * openBrowser never returns normally. When SystemUtils.isWin32 reports Windows it throws
 * IllegalArgumentException, and on any other system it throws WrongSystemTypeException.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.system.win32;

import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemFunctionsProvider;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.WrongSystemTypeException;

public class Win32SystemFunctionsProvider implements SystemFunctionsProvider.SystemFunctionsProviderInterface {

	@Override
	public void openBrowser(String url) {
		if (SystemUtils.isWin32()) {
			throw new IllegalArgumentException("Implementation missing");
		} else {
			throw new WrongSystemTypeException("System != Win32"); //$NON-NLS-1$
		}

	}

}
