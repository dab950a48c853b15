/*
 * Declares the building methods that a platform-specific factory has to supply for labels,
 * buttons, text fields, combo boxes, HTML labels and text areas, with overloads for starting text,
 * alignment, visibility or size. GUIFactoryProvider picks the implementation for macOS or Win32
 * and hands it the text and background colours that its components use.
 */
package space.universe.galaxy.solarsystem.earth.commons.designx;

import java.util.Vector;

import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * There is one implementation per platform, and GUIFactoryProvider returns the one that matches
 * the running system.
 */
public interface GUIFactory {

    XPanel getPanel();
    
    
    XLabel      getLabel                ();
    XLabel      getLabel                ( String str );
    XLabel      getLabel                ( String str, boolean visible );
    XLabel      getLabel                ( String str, int centering );
    /**
     * This is the only label overload without text, and it sets alignment and visibility together.
     */
    XLabel      getLabel                ( int centering, boolean visible );

    /***************************** JButton *****************************/
    XButton getButton               ();
    XButton getButton               (String str);


    /***************************** JTextField *****************************/
    public JTextField getTextField(); 
    public JTextField getTextField(String text); 
    public JTextField getTextField(String text, int maxLength);
    
    
    /***************************** JComboBox *****************************/
    public XComboBox getComboBox();
    /**
     * Vector<?> accepts a vector of any element type, so callers need no cast to Vector<Object>.
     */
    public XComboBox getComboBox(Vector<?>items);
    public XComboBox getComboBox(Object[] items);

    /***************************** HTML label *****************************/
    public XHtmlLabel getHtmlLabel(String htmlText);
    public XHtmlLabel getHtmlLabel(String htmlText, boolean advancedTextLengthRendering);
    public XHtmlLabel getHtmlLabel(String htmlText, int horizontalAlignment);
    /**
     * This is the only HTML label overload that takes no text argument.
     */
    public XHtmlLabel getHtmlLabel(int horizontalAlignment, boolean advancedTextLengthRendering);


    /***************************** JTextArea *****************************/
    public JTextArea getTextArea();
    public JTextArea getTextArea(int rows, int columns);
    public JTextArea getTextArea(String input);
    public JTextArea getTextArea(String input, int rows, int columns);

}
