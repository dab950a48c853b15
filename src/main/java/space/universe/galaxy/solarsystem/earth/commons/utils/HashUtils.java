/*
 * Hashes strings with MD5 or SHA through MessageDigest and writes the digest bytes as
 * dash-separated unsigned decimals; getBytes turns that text back into the byte array.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.StringTokenizer;

public class HashUtils {
	
	private static String getString(byte[] digest) {
		StringBuffer digestBuffer = new StringBuffer();
		for (int i = 0; i < digest.length; i++) {
			// Masking with 0xFF prints each byte as a number from 0 to 255 instead of a signed
			// value, so the bytes {-1, 16} become "255-16".
			digestBuffer.append(digest[i] & 0xFF);
			if(i+1<digest.length) digestBuffer.append("-");
		}
		return digestBuffer.toString();
	}
	
	public static byte[] getBytes(String str) {
		StringTokenizer st = new StringTokenizer(str, "-", false);
		ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
		while(st.hasMoreTokens()){
			// The cast keeps only the low eight bits, so the token 255 becomes byte -1, which
			// reverses getString.
			byteArray.write((byte)Integer.parseInt(st.nextToken()));
		}
		return byteArray.toByteArray();
	}
	
	public static String md5(String base) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes() encodes with the platform default charset; any exception prints its trace
            // and makes the method return null.
            byte[] digestBytes = digest.digest(base.getBytes());
            String digest2 = getString(digestBytes);
            return digest2;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
	
	public static String sha(String base) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA");
            byte[] digestBytes = digest.digest(base.getBytes());
            String digest2 = getString(digestBytes);
            return digest2;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
	
}
