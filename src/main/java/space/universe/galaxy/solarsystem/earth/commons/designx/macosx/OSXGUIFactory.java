/*
 * Builds the macOS-flavoured widgets behind the GUIFactory interface. The text and background
 * colors fixed at construction are applied to every label, HTML label and panel: each of those
 * getters constructs the OSX component and then calls its protected init, which the factory can
 * reach because it shares the package. Buttons come from OSXButton with no factory colors, text
 * fields and combo boxes are the shared X classes, and text areas are plain Swing JTextArea
 * objects, so none of these see the stored colors.
 */
package space.universe.galaxy.solarsystem.earth.commons.designx.macosx;

import java.awt.Color;
import java.util.Vector;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import space.universe.galaxy.solarsystem.earth.commons.designx.GUIFactory;
import space.universe.galaxy.solarsystem.earth.commons.designx.XButton;
import space.universe.galaxy.solarsystem.earth.commons.designx.XComboBox;
import space.universe.galaxy.solarsystem.earth.commons.designx.XHtmlLabel;
import space.universe.galaxy.solarsystem.earth.commons.designx.XLabel;
import space.universe.galaxy.solarsystem.earth.commons.designx.XPanel;
import space.universe.galaxy.solarsystem.earth.commons.designx.XTextField;

public class OSXGUIFactory implements GUIFactory
{
	/**
	 * Kept for the factory's lifetime and handed to each label, HTML label and panel it creates;
	 * the factory never changes them.
	 */
	private Color backGroundColor;
	private Color textColor;

	/**
	 * Text color comes first and background second, the reverse of the field order; swapping the
	 * arguments inverts every label and panel.
	 */
	public OSXGUIFactory(Color textColor, Color backGroundColor)
	{
		this.backGroundColor = backGroundColor;
		this.textColor = textColor;
	}

	@Override
	public XLabel getLabel()
	{
		OSXLabel label = new OSXLabel();
		// Must follow construction: init is what stores the rendering flag and the colors, here
		// with the flag false.
		label.init(false, this.textColor, this.backGroundColor);
		return label;

	}

	@Override
	public XLabel getLabel(String title)
	{
		OSXLabel label = new OSXLabel(title);
		label.init(false, this.textColor, this.backGroundColor);
		return label;
	}

	@Override
	public XLabel getLabel(String title, boolean advancedTextLengthRendering)
	{
		// The flag goes to init as well, since init is the step that records it on the label.
		OSXLabel label = new OSXLabel(title, advancedTextLengthRendering);
		label.init(advancedTextLengthRendering, this.textColor,
				this.backGroundColor);
		return label;
	}

	@Override
	public XLabel getLabel(String title, int horizontalAlignment)
	{
		OSXLabel label = new OSXLabel(title, horizontalAlignment);
		label.init(false, this.textColor, this.backGroundColor);
		return label;
	}

	@Override
	public XLabel getLabel(int horizontalAlignment,
			boolean advancedTextLengthRendering)
	{
		OSXLabel label = new OSXLabel(horizontalAlignment,
				advancedTextLengthRendering);
		label.init(advancedTextLengthRendering, this.textColor,
				this.backGroundColor);
		return label;
	}

	@Override
	public XPanel getPanel()
	{
		OSXPanel panel = new OSXPanel();
		// OSXPanel's init takes the foreground first, then the background.
		panel.init(this.textColor, this.backGroundColor);
		return panel;
	}

	@Override
	public XButton getButton()
	{
		// No colors are passed; the button's look comes from OSXButton itself.
		return new OSXButton();
	}

	@Override
	public XButton getButton(String title)
	{
		return new OSXButton(title);
	}

	@Override
	public JTextField getTextField()
	{
		// Shared XTextField rather than an OSX subclass, with no factory colors.
		return new XTextField();
	}

	@Override
	public JTextField getTextField(String input)
	{
		return new XTextField(input);
	}

	@Override
	public JTextField getTextField(String input, int columns)
	{
		return new XTextField(input, columns);
	}

	@Override
	public XComboBox getComboBox()
	{
		return new XComboBox();
	}

	@Override
	public XComboBox getComboBox(Vector<?> itemArray)
	{
		return new XComboBox(itemArray);
	}

	@Override
	public XComboBox getComboBox(Object[] itemArray)
	{
		return new XComboBox(itemArray);
	}

	@Override
	public XHtmlLabel getHtmlLabel(String htmlText)
	{
		OSXHtmlLabel htmlLabel = new OSXHtmlLabel(htmlText);
		htmlLabel.init(false, this.textColor, this.backGroundColor);
		return htmlLabel;
	}

	@Override
	public XHtmlLabel getHtmlLabel(String htmlText,
			boolean advancedTextLengthRendering)
	{
		OSXHtmlLabel htmlLabel = new OSXHtmlLabel(htmlText,
				advancedTextLengthRendering);
		htmlLabel.init(advancedTextLengthRendering, this.textColor,
				this.backGroundColor);
		return htmlLabel;
	}

	@Override
	public XHtmlLabel getHtmlLabel(String htmlText, int horizontalAlignment)
	{
		OSXHtmlLabel htmlLabel = new OSXHtmlLabel(htmlText, horizontalAlignment);
		htmlLabel.init(false, this.textColor, this.backGroundColor);
		return htmlLabel;
	}

	@Override
	public XHtmlLabel getHtmlLabel(int horizontalAlignment,
			boolean advancedTextLengthRendering)
	{
		OSXHtmlLabel htmlLabel = new OSXHtmlLabel(horizontalAlignment,
				advancedTextLengthRendering);
		htmlLabel.init(advancedTextLengthRendering, this.textColor,
				this.backGroundColor);
		return htmlLabel;
	}

	@Override
	public JTextArea getTextArea()
	{
		// Plain Swing text areas: neither OSXTextArea nor the stored colors are involved.
		return new JTextArea();
	}

	@Override
	public JTextArea getTextArea(int rows, int columns)
	{
		return new JTextArea(rows, columns);
	}

	@Override
	public JTextArea getTextArea(String input)
	{
		return new JTextArea(input);
	}

	@Override
	public JTextArea getTextArea(String input, int rows, int columns)
	{
		return new JTextArea(input, rows, columns);
	}
}
