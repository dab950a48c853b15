/*
 * Parses XML from a stream or a string into a JDOM Document held as this consumer's output. Both
 * consume methods build through a fresh SAXBuilder from createBuilder. Any parse or I/O error is
 * logged and the document is reset to null. Success is reported as whether a document is now held,
 * so a failed call discards the previous result. printJDOM writes a given document to standard
 * output in pretty format.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.io;

import java.io.IOException;
import java.io.InputStream;

import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;

public final class XMLDocumentOutputConsumer extends OutputConsumer
{
	private static final CommonLogger logger = CommonLogger.getLogger("XMLDocumentOutputConsumer");

	/**
	 * Null until a parse succeeds, and null again after any failed one.
	 */
	private Document doc = null;

	@Override
	public boolean consume(final InputStream stream)
	{
		try
		{
			doc = toJDOM(stream);
		}
		catch(final JDOMException e)
		{
			logger.severe(e.getMessage());
			doc = null;
		}
		catch(final IOException e)
		{
			logger.severe(e.getMessage());
			doc = null;
		}

		return (null != doc);
	}

	@Override
	public boolean consume(final String s)
	{
		try
		{
			doc = toJDOM(s);
		}
		catch(final JDOMException e)
		{
			logger.severe(e.getMessage());
			doc = null;
		}
		catch(final IOException e)
		{
			logger.severe(e.getMessage());
			doc = null;
		}

		return (null != doc);
	}

	@Override
	public Document getOutput()
	{
		return doc;
	}

	protected Document toJDOM(final InputStream stream) throws JDOMException, IOException
	{
		return createBuilder().build(stream);
	}

	protected Document toJDOM(final String s) throws JDOMException, IOException
	{
		// SAXBuilder.build(String) takes the string as a system ID to load from, so s names the
		// document's location rather than holding its text.
		return createBuilder().build(s);
	}

	// builder that does not resolve external entities or DTDs
	private static SAXBuilder createBuilder()
	{
		final SAXBuilder builder = new SAXBuilder();
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return builder;
	}

	protected void printJDOM(final Document doc) throws JDOMException, IOException
	{
		final Format prettyFormat = Format.getPrettyFormat();
		final XMLOutputter xmlPrinter = new XMLOutputter(prettyFormat);
		xmlPrinter.output(doc, System.out);
	}
}
