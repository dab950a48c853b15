/*
 * Lets BoxView lay out the children along the major axis, then shifts every offset by one amount
 * so the whole block is centered in the span.
 */
package space.universe.galaxy.solarsystem.earth.commons.designx.helpers;

import javax.swing.text.BoxView;
import javax.swing.text.Element;

/**
 * Helper class for a JTextPane, center all content.
 */
class CenteredBoxView extends BoxView
{
	public CenteredBoxView(Element elem, int axis)
	{
		super(elem, axis);
	}

	@Override
	protected void layoutMajorAxis(int targetSpan, int axis, int[] offsets,
			int[] spans)
	{

		super.layoutMajorAxis(targetSpan, axis, offsets, spans);
		int textBlockHeight = 0;
		int offset = 0;

		for (int i = 0; i < spans.length; i++)
			textBlockHeight += spans[i];

		// Half the free space: a target of 100 with spans 20 and 40 gives 20, and content longer
		// than the target gives a negative shift.
		offset = (targetSpan - textBlockHeight) / 2;
		for (int i = 0; i < offsets.length; i++)
			offsets[i] += offset;
	}
}
