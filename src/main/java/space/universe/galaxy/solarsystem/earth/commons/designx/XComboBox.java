/*
 * SwingX combo box whose constructors all make it opaque through init after the superclass
 * constructor; the constructors mirror JXComboBox's empty, model, array and vector forms.
 */
package space.universe.galaxy.solarsystem.earth.commons.designx;

import java.util.Vector;

import javax.swing.ComboBoxModel;

import org.jdesktop.swingx.JXComboBox;

public class XComboBox extends JXComboBox {
    private static final long serialVersionUID = -8049591411174709872L;
    
    private void init() {
        setOpaque(true);
    }

    public XComboBox() { super(); init(); }

    public XComboBox(ComboBoxModel aModel) {
        super(aModel);
        init();
    }

    public XComboBox(Object[] items) {
        super(items);
        init();
    }

    public XComboBox(Vector<?> items) {
        super(items);
        init();
    }
}
