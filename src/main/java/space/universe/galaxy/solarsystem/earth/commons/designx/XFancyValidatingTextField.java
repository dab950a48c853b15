/*
 * Validating text field that passes a JValidationTextField, a position, a size and three image
 * URLs straight to JFancyValidatingTextField, then makes itself opaque with XDesignHelper's
 * background color.
 */
package space.universe.galaxy.solarsystem.earth.commons.designx;

import java.net.URL;

import space.universe.galaxy.solarsystem.earth.commons.ui.JFancyValidatingTextField;
import space.universe.galaxy.solarsystem.earth.commons.ui.JValidationTextField;

public class XFancyValidatingTextField 
    extends JFancyValidatingTextField {

    private static final long serialVersionUID = 2551472855082551678L;

    public XFancyValidatingTextField(JValidationTextField txt, int x, int y, int width, int height, URL bgImagePath, URL hoverImagePath, URL disabledImagePath) {
        super(txt, x, y, width, height, bgImagePath, hoverImagePath, disabledImagePath);

        // Set after super so these replace whatever opacity and background the superclass
        // constructor chose.
        setOpaque(true);
        setBackground(XDesignHelper.getBackgroundColor());
    }
}
