package space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx;

import space.universe.galaxy.solarsystem.earth.commons.utils.io.StringOutputConsumer;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;

public class MacOSXSerialNumberOutputConsumer extends StringOutputConsumer {

    //
    // /// M E T H O D   I M P L E M E N T A T I O N S   O F   S T R I N G - O U T P U T / / / / / /
    //

    @Override
    public String getOutput(){
        SystemUtils
                .assertOSType(SystemUtils.OSTypes.MACOSX);
        // Takes the text between the first and last double quote of the whole output. Output with
        // fewer than two quotes throws StringIndexOutOfBoundsException.
        String result = super.getOutput();
        //"IOPlatformSerialNumber" = "Serial:1234"
        //
        //IOPlatformSerialNumber" = "Serial:1234
        String serial = result.substring(result.indexOf("\"") + 1, result
                .lastIndexOf("\""));
        return serial;
    }
}
