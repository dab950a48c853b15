/*
 * Produces an OpenPGP signed message from a file. signFile reads a secret key ring from keyIn and
 * takes its first signing key through readSecretKey. It writes to out a ZLIB-compressed stream
 * holding a one-pass signature header, the file's bytes as literal data, and the signature over
 * those bytes. With armor set, the output is ASCII-armored and that wrapper is closed at the end.
 */
package space.universe.galaxy.solarsystem.earth.commons.license;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.util.Iterator;

import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.bcpg.BCPGOutputStream;
import org.bouncycastle.openpgp.PGPCompressedData;
import org.bouncycastle.openpgp.PGPCompressedDataGenerator;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPLiteralDataGenerator;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPSecretKeyRingCollection;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureGenerator;
import org.bouncycastle.openpgp.PGPSignatureSubpacketGenerator;
import org.bouncycastle.openpgp.PGPUtil;

/**
 * Signs a file with the first signing key of a secret key ring (vendor side: this is how a license
 * file is made). The output holds the compressed, one-pass signed literal data.
 */
public class SignedFileProcessor {

	public static void signFile(String fileName, InputStream keyIn, OutputStream out, char[] pass, boolean armor)
			throws IOException, NoSuchAlgorithmException, NoSuchProviderException, PGPException, SignatureException {
		// Armor wraps out first, so every later packet, including the compressed stream, passes
		// through it.
		if (armor) {
			out = new ArmoredOutputStream(out);
		}
		PGPSecretKey secretKey = readSecretKey(keyIn);
		// The passphrase unlocks the private part, and the BouncyCastle provider must be
		// registered under the name "BC".
		PGPPrivateKey privateKey = secretKey.extractPrivateKey(pass, "BC");
		PGPSignatureGenerator signatureGenerator = new PGPSignatureGenerator(secretKey.getPublicKey().getAlgorithm(), PGPUtil.SHA1, "BC");
		signatureGenerator.initSign(PGPSignature.BINARY_DOCUMENT, privateKey);

		// Only the first user ID, if any, becomes the signer ID in the hashed subpackets; a key
		// with no user IDs signs without one.
		Iterator<?> userIDs = secretKey.getPublicKey().getUserIDs();
		if (userIDs.hasNext()) {
			PGPSignatureSubpacketGenerator subpackets = new PGPSignatureSubpacketGenerator();
			subpackets.setSignerUserID(false, (String) userIDs.next());
			signatureGenerator.setHashedSubpackets(subpackets.generate());
		}

		PGPCompressedDataGenerator compressor = new PGPCompressedDataGenerator(PGPCompressedData.ZLIB);
		BCPGOutputStream bOut = new BCPGOutputStream(compressor.open(out));
		// The one-pass header must precede the literal data, so a reader can hash the data as it
		// reads; the signature packet follows at the end.
		signatureGenerator.generateOnePassVersion(false).encode(bOut);

		File file = new File(fileName);
		PGPLiteralDataGenerator literalGenerator = new PGPLiteralDataGenerator();
		OutputStream lOut = literalGenerator.open(bOut, PGPLiteralData.BINARY, file);
		FileInputStream fIn = new FileInputStream(file);
		int ch;
		// Each byte goes both to the literal stream and into the signature hash, so the signature
		// covers exactly the file contents.
		while ((ch = fIn.read()) >= 0) {
			lOut.write(ch);
			signatureGenerator.update((byte) ch);
		}
		fIn.close();
		// This ends the literal packet before the signature is written into the same compressed
		// stream.
		literalGenerator.close();

		signatureGenerator.generate().encode(bOut);
		compressor.close();
		// Closing the armored wrapper writes the armor trailer; a plain out is left for the
		// caller.
		if (armor) {
			out.close();
		}
	}

	/**
	 * @return the first secret key of the ring that can sign
	 */
	private static PGPSecretKey readSecretKey(InputStream keyIn) throws IOException, PGPException {
		// getDecoderStream accepts both armored and binary key ring input.
		PGPSecretKeyRingCollection rings = new PGPSecretKeyRingCollection(PGPUtil.getDecoderStream(keyIn));
		Iterator<?> ringIterator = rings.getKeyRings();
		while (ringIterator.hasNext()) {
			Iterator<?> keyIterator = ((PGPSecretKeyRing) ringIterator.next()).getSecretKeys();
			while (keyIterator.hasNext()) {
				PGPSecretKey key = (PGPSecretKey) keyIterator.next();
				// The first key able to sign is returned, in ring and key order, whether it is a
				// master key or a subkey.
				if (key.isSigningKey()) {
					return key;
				}
			}
		}
		throw new IllegalArgumentException("Can't find signing key in key ring.");
	}
}
