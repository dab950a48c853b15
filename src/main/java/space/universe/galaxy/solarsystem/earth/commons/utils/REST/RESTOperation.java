package space.universe.galaxy.solarsystem.earth.commons.utils.REST;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.utils.net.Proxies;

/**
 * The abstract class RestOperation
 * 
 */
public abstract class RESTOperation {

	// ---------------------------------------------------------------------------------------------
	// Private info
	private static final CommonLogger logger = CommonLogger.getLogger(RESTOperation.class.getName());

	private JAXBContext jc;

	private Unmarshaller unmarshaller;

	/**
	 * Simple REST operation throttling. This class keeps track of when the last REST call has been
	 * made. In case this time elapsed is under 500ms the operation is delayed if necessary.
	 */
	private long _lastRequestTime;

	// ---------------------------------------------------------------------------------------------

	/**
	 * Constructor
	 * 
	 */
	public RESTOperation() {
		init();
	}

	// ---------------------------------------------------------------------------------------------

	/**
	 * Init method
	 */
	private void init() {
		// Nothing really to do here
	}

	/**
	 * Get the JAXB Context
	 * 
	 * @return Returns the jAXBContext.
	 */
	protected JAXBContext getJAXBContext() {
		return jc;
	}

	/**
	 * Get the unmarshaller
	 * 
	 * @return Returns the unmarshaller.
	 */
	protected Unmarshaller getUnmarshaller() {
		return unmarshaller;
	}

	/**
	 * Transform an InputStream into a JDOM-Document
	 * 
	 * @param inputStream incoming data via stream
	 * @return the inputstream containing xml in jdom document form
	 * @throws JDOMException
	 * @throws IOException
	 */
	protected Document toJDOM(InputStream inputStream) throws JDOMException, IOException {
		SAXBuilder builder = new SAXBuilder();
		// do not resolve external entities of the response
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		// build consumes the whole stream, so the document is complete when this returns.
		Document doc = builder.build(inputStream);

		return doc;
	}

	/**
	 * Print a jdom Document to the stdout
	 * 
	 * @param doc the document to print
	 */
	protected void printJDOM(Document doc) {

		// get pretty format
		Format format = Format.getPrettyFormat();

		XMLOutputter outputter = new XMLOutputter(format);

		try {
			// The document is written to System.out. An IOException is printed, not passed to the
			// caller.
			outputter.output(doc, System.out);
		}
		catch (IOException e) {
			// TODO: check this -> nicer
			e.printStackTrace();
		}
	}

	/**
	 * Calls the REST operation.
	 * 
	 * @param url the REST url
	 * @return the result
	 * @throws IOException
	 */
	private InputStream invokeRESTOperation(String url) throws IOException {

		// Throttle if necessary
		long d = System.currentTimeMillis();
		// Throttling keeps calls at least 500 ms apart. If the last call was at t=1000 and this
		// one at t=1200, the sleep is 300 ms. _lastRequestTime starts at 0, so the first call
		// never waits.
		if ((d - _lastRequestTime) < 500) {
			logger.fine("Throttling REST call...");
			try {
				Thread.sleep(500 - (d - _lastRequestTime));
			}
			catch (InterruptedException e) {
				// Nothing to do
			}
		}
		// This stores the time after any sleep, so the next call measures its gap from that
		// instant.
		_lastRequestTime = System.currentTimeMillis();

		logger.fine("Invoking REST: " + url);
		URLConnection runClient = new URL(url).openConnection(Proxies.getProxy(Proxies.ProxyTypes.NO_PROXY, null, 0));
		// 30000 ms = 30 s. A read that stalls longer than that throws an IOException instead of
		// blocking forever.
		runClient.setReadTimeout(30000);

		return runClient.getInputStream();
	}

	/**
	 * This is the gateway to a REST operation. Creates a JDOM-Document
	 * 
	 * @param url_data the REST url
	 * @return the resulting JDOM-Document
	 */
	protected Document invokeAndfetchResponse(String url_data) {
		return invokeAndfetchResponse(url_data, true);
	}

	/**
	 * Like {@link #invokeAndfetchResponse(String)}; a failure is logged as an error only when
	 * logError is set (a caller with a fallback host logs nothing for the first try).
	 */
	protected Document invokeAndfetchResponse(String url_data, boolean logError) {
		try {
			Document result;
			// Any failure here (connection, timeout, status or XML parse) ends in the catch below.
			InputStream restreply = invokeRESTOperation(url_data);
			try {
				result = toJDOM(restreply);
			}
			finally {
				restreply.close();
			}
			return result;
		}
		catch (Exception e) {
			// Only the exception class is logged, and null is returned, so callers must check for
			// null.
			if (true == logError) {
				logger.error("Could not complete REST operation" + " (" + e.getClass() + ")");
			} else {
				logger.fine("Could not complete REST operation" + " (" + e.getClass() + ")");
			}
			return null;
		}
	}

}
