/*
 * Abstract SwingX button whose every constructor calls the subclass's init hook right after the
 * superclass constructor, so each subclass sets up its look in one place.
 */
package space.universe.galaxy.solarsystem.earth.commons.designx;

import javax.swing.Action;
import javax.swing.Icon;

import org.jdesktop.swingx.JXButton;

public abstract class XButton extends JXButton {
    private static final long serialVersionUID = -5298842157226469376L;


    /**
     * Runs inside the constructor, before subclass field initializers have executed, so an
     * implementation must not rely on the subclass's own fields.
     */
    protected abstract void init ( );

    public XButton() { super(); init(); }

    public XButton(Action a) {
        super(a);
        init();
    }

    public XButton(Icon icon) {
        super(icon);
        init();
    }

    public XButton(String text, Icon icon) {
        super(text, icon);
        init();
    }

    public XButton(String text) {
        super(text);
        init();
    }
}
