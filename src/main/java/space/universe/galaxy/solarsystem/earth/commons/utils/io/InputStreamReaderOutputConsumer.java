package space.universe.galaxy.solarsystem.earth.commons.utils.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

/**
 * The class InputStreamReaderOutputConsumer
 * 
 */
public class InputStreamReaderOutputConsumer extends OutputConsumer {
	private String string=null;

	// -------------------------------------------------------------------------------------------------
	@Override
	public String getOutput() {
		return string;
	}

	// -------------------------------------------------------------------------------------------------
	@Override
	public boolean consume(InputStream inStream) {

		try {
			// Reads the whole stream as UTF-8 and closes it. On IOException the previous string is
			// kept and false returned.
			string= convertStreamToString(inStream);
		} catch (IOException e) {
			return false;
		}
				
		return true;
	}

	// -------------------------------------------------------------------------------------------------
	@Override
	public boolean consume(String msg) {
		if( null != msg ) {
			// A null message leaves the previous output unchanged and returns false.
			string= new String( msg );
			return true;
		}
		
		return false;
	}

	// -------------------------------------------------------------------------------------------------
	public String convertStreamToString(InputStream is) throws IOException {
		// To convert the InputStream to String we use the
		// Reader.read(char[] buffer) method. We iterate until the
		// Reader return -1 which means there's no more data to
		// read. We use the StringWriter class to produce the string.
		if (is != null) {
			Writer writer = new StringWriter();

			char[] buffer = new char[1024];
			try {
				Reader reader= new BufferedReader(new InputStreamReader(is, "UTF-8"));

				int n;
				while ((n = reader.read(buffer)) != -1) {
					writer.write(buffer, 0, n);
				}
			} finally {
				// The stream is closed even when reading fails, so callers must not reuse it.
				is.close();
			}
			return writer.toString();
		} else {        
			throw new IllegalArgumentException( "Input stream == null" );
		}
	}

}
