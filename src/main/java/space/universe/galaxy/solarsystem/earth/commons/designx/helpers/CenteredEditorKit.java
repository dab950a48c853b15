/*
 * Supplies a StyledEditorKit whose view factory turns each document element into a view. Section
 * elements go into a CenteredBoxView on the vertical axis, so the whole document's layout passes
 * through it. Paragraph, component and icon elements get the standard Swing views.
 */
package space.universe.galaxy.solarsystem.earth.commons.designx.helpers;

import javax.swing.text.AbstractDocument;
import javax.swing.text.ComponentView;
import javax.swing.text.Element;
import javax.swing.text.IconView;
import javax.swing.text.LabelView;
import javax.swing.text.ParagraphView;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

/**
 * Editor kit for a JTextPane that centres all content vertically (through CenteredBoxView).
 */
public class CenteredEditorKit extends StyledEditorKit
{
	private static final long serialVersionUID = -2837453616744305633L;

	@Override
	public ViewFactory getViewFactory()
	{
		// A new factory is returned on each call; it has no fields, so any instance behaves the
		// same.
		return new ViewFactory()
		{
			public View create(Element elem)
			{
				String kind = elem.getName();
				if (AbstractDocument.ParagraphElementName.equals(kind))
				{
					return new ParagraphView(elem);
				}
				if (AbstractDocument.SectionElementName.equals(kind))
				{
					return new CenteredBoxView(elem, View.Y_AXIS);
				}
				if (StyleConstants.ComponentElementName.equals(kind))
				{
					return new ComponentView(elem);
				}
				if (StyleConstants.IconElementName.equals(kind))
				{
					return new IconView(elem);
				}
				// Any element not matched above falls back to LabelView, including the content
				// elements that carry text runs.
				return new LabelView(elem);
			}
		};
	}
}
