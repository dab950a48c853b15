/*
 * Check box that each constructor makes opaque with XDesignHelper's background color through init;
 * the two Color-taking constructors then replace that background with the given color.
 */
package space.universe.galaxy.solarsystem.earth.commons.designx;

import java.awt.Color;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;

public class XCheckBox extends JCheckBox {
	private static final long serialVersionUID = 4628390824868469167L;

	private void init() {
		// Opaque so the component paints its own background color instead of letting its parent
		// show through.
		setOpaque(true);
		setBackground(XDesignHelper.getBackgroundColor());
	}
	
	
	public XCheckBox() {
        super();
        init();
    }

    public XCheckBox(Action a) {
        super(a);
        init();
    }

    public XCheckBox(Icon icon, boolean selected) {
        super(icon, selected);
        init();
    }

    public XCheckBox(Icon icon) {
        super(icon);
        init();
    }

    public XCheckBox(String text, boolean selected) {
        super(text, selected);
        init();
    }

    public XCheckBox(String text, Icon icon, boolean selected) {
        super(text, icon, selected);
        init();
    }

    public XCheckBox(String text, Icon icon) {
        super(text, icon);
        init();
    }

    public XCheckBox(String text) {
        super(text);
        init();
    }
    
    public XCheckBox(final Color bgColor) {
        super();
        init();
        // Called after init so the given color replaces the default background that init set.
        setBackground(bgColor);
    }
    
    public XCheckBox(String text, boolean selected, Color bgColor) {
    	super(text, selected);
    	init();
    	setBackground(bgColor);
    }
}
