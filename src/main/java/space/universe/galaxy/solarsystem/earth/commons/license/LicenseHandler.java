package space.universe.galaxy.solarsystem.earth.commons.license;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.Security;
import java.security.SignatureException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openpgp.PGPCompressedData;
import org.bouncycastle.openpgp.PGPCompressedDataGenerator;
import org.bouncycastle.openpgp.PGPEncryptedDataGenerator;
import org.bouncycastle.openpgp.PGPEncryptedDataList;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPObjectFactory;
import org.bouncycastle.openpgp.PGPOnePassSignatureList;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPPublicKeyEncryptedData;
import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPPublicKeyRingCollection;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSecretKeyRingCollection;
import org.bouncycastle.openpgp.PGPUtil;

import space.universe.galaxy.solarsystem.earth.commons.license.error.LicenseVerifyError;
import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.utils.DateUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.FileUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.HashUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.filters.SpecialFileFilter;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemPropertiesProvider;

import biz.source_code.base64Coder.Base64Coder;

/**
 * This class provides functionality to generate and evaluate a specific license file format. 
 */
public class LicenseHandler {
	
	private static final CommonLogger logger = CommonLogger.getLogger(LicenseHandler.class.getName());
	
	private static SimpleDateFormat DATEFORMAT = new SimpleDateFormat("yyyy.MM.dd");
	private static String EDITION = new String("edition");
	private static String EDITION_FULL = new String("full");
	private static String VALID = new String("valid-until");
	private static String VALID_DATE = new String("2014.12.31");
	private static String ID = new String("id");
	
	
	private static SpecialFileFilter filter = new SpecialFileFilter("dat");
	
	public LicenseHandler() {
		// The BC provider named by the PGP calls below is registered here; adding it again when it
		// is already installed changes nothing.
		Security.addProvider(new BouncyCastleProvider());	
	}
	public static SpecialFileFilter getLicenseFileFilter(){
		return filter;
	}
	
	public void generateIDFile(File theIDFile, BufferedInputStream keyRingStream ) throws IOException
	{
		//create a new License
		License oLicense= new License();
			
		//add the allowed installations for this key
		oLicense.setFeature(ID,this.calculateMachineID(false));
					
		//encrypt
		String strID= this.encrypt(oLicense.getLicenseString(), keyRingStream);
		BufferedWriter oFileWriter= new BufferedWriter(new FileWriter(theIDFile));
		oFileWriter.write(strID);
		oFileWriter.close();

	}
	
	/**
	 * Generates an encrypted string of the input.
	 * 
	 * @param input
	 * @return the encrypted input
	 */
	private String encrypt(final String input, final BufferedInputStream keyRingStream) {
		logger.fine("Input: " + input);
		char[] out= Base64Coder.encode(this.encrypt(input.getBytes(), keyRingStream));
		logger.fine("Encrypted string: " + String.valueOf(out));
		return String.valueOf(out);
	}
	
	public void generateLicense(File anIDFile, File aLicenseFile, BufferedInputStream keyRingStream, String aPassPhrase) throws IOException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, PGPException
	{
		//decrypt
		String strID= this.decrypt(FileUtils.readFileAsString(anIDFile), keyRingStream, aPassPhrase);
		
		//get id from file
		License oLicenseID= new License();
		// Only the ID feature of the decrypted ID file is carried over into the new license.
		oLicenseID.setLicense(strID);
			
		//create the full license content...
		License oLicense = new License();
					
		oLicense.setFeature(EDITION, EDITION_FULL);
				
		oLicense.setFeature(VALID, VALID_DATE);
		
		//get key from ID-File
		oLicense.setFeature(ID, oLicenseID.getFeature(ID));
		
		logger.fine("Creating a temp file...");
		// The signer takes a file path, so the license text goes through a temporary file that is
		// deleted after signing.
		final File cleartext = File.createTempFile("pgp", null);
		final FileOutputStream fos = new FileOutputStream(cleartext);
		fos.write(oLicense.getLicenseString().getBytes());
		fos.close();
		logger.fine("Temp file created at: " + cleartext.getAbsolutePath());
		
		// The same key ring stream was already read during decryption; signing depends on
		// findSecretKey having reset it to the start.
		SignedFileProcessor.signFile(cleartext.getAbsolutePath(), keyRingStream, new FileOutputStream(aLicenseFile), aPassPhrase.toCharArray(), false);
		
		cleartext.delete();
	}
	
	/**
	 * Decrypts the Base64 encoded input.
	 * 
	 * @param input
	 * @return the decrypted input
	 */
	private String decrypt(final String input, final BufferedInputStream keyRingStream, String aPassPhrase) {
		logger.fine("Input: " + input);
		
		byte [] out= Base64Coder.decode(input);
		logger.fine("Decoded byte array has length" + out.length);
		
		String strDecrypt= this.decrypt(out, keyRingStream, aPassPhrase);
		
		logger.fine("Decrypted: " + strDecrypt);
		return strDecrypt;
	}
	
	public boolean validateLicenseFile(File theLicenseFile, BufferedInputStream keyRingStream) throws LicenseVerifyError, FileNotFoundException
	{
		return this.validateLicenseFile(new FileInputStream(theLicenseFile), keyRingStream);	
	}
	
	
	public boolean validateLicenseFile(InputStream theLicenseFile, BufferedInputStream keyRingStream) throws LicenseVerifyError
	{
		boolean ret_val= false;
		
		License licenseKey= this.decode(theLicenseFile, keyRingStream);
		
		// A missing edition feature gives null, which fails this check and ends in "Wrong license
		// type".
		if(true == LicenseHandler.EDITION_FULL.equals(licenseKey.getFeature(EDITION))){
			logger.fine("Edition valid (edition: \"" + licenseKey.getFeature(EDITION) +"\")");
			//check if the runtime exceeds the valid-until date
			if(true == DateUtils.convertStringToDate(licenseKey.getFeature(VALID), DATEFORMAT).after(new Date())){
				logger.fine("Runtime valid (until: \"" 
						+ DateUtils.convertStringToDate(licenseKey.getFeature(VALID), DATEFORMAT) + "\")");
					
				//check single computer installation restriction
				if(true == this.calculateMachineID(true).equals(licenseKey.getFeature(ID))
						||
					true == this.calculateMachineID(false).equals(licenseKey.getFeature(ID))){
					logger.fine("Machine UUID valid (uuid: \"" + licenseKey.getFeature(ID) +"\")");						
											
					ret_val= true;
				}//single computer
				else{
					logger.fine("This license is not valid for this Computer");
					throw new LicenseVerifyError("This license is not valid for this Computer");
				}
			}//time
			else{
				logger.fine("License runtime exceeded");
				throw new LicenseVerifyError("License runtime exceeded");
			}
		}//full
		else{
			logger.fine("Wrong license type");
			throw new LicenseVerifyError("Wrong license type");
		}
	
		// Every failed check throws LicenseVerifyError, so this method returns only true.
		return ret_val;
	}
	
	
	/**
	 * @return the valid-until date of a verified full license
	 * @throws LicenseVerifyError if the license can not be verified or is of the wrong type
	 * @throws FileNotFoundException if the license file does not exist
	 */
	public Date getLicenseRuntime(File theLicenseFile, InputStream keyRingStream) throws LicenseVerifyError, FileNotFoundException
	{
		License licenseKey= this.decode(new FileInputStream(theLicenseFile), new BufferedInputStream(keyRingStream));
		if(false == LicenseHandler.EDITION_FULL.equals(licenseKey.getFeature(EDITION))){
			logger.fine("Wrong license type");
			throw new LicenseVerifyError("Wrong license type");
		}
		return DateUtils.convertStringToDate(licenseKey.getFeature(VALID), DATEFORMAT);
	}

	//returns a pgp signed License
	//only a valid pgp signed license is accepted
	private License decode(InputStream lisenceInputStream, BufferedInputStream keyRingStream) throws LicenseVerifyError
	{
		License licenseKey = new License();
		
		try {		
			licenseKey.loadKeyRing(keyRingStream, null);
			licenseKey.setLicenseEncodedFromStream(lisenceInputStream);
			
			if(!licenseKey.isVerified()) {
				logger.fine("The license can not be verified.");
				throw new LicenseVerifyError("The license can not be verified.");
			}			 
		} catch (Exception e) {
			logger.fine("The license can not be verified.");
			throw new LicenseVerifyError("The license can not be verified.");
		}
		
		return licenseKey;
	}
	
	/**
	 * Generates a serial number out of physical components of the server.
	 * @return a valid serial number
	 */
	public static String calculateMachineID()
	{
		return calculateMachineID(true);
	}
	
	/**
	 * Generates a serial number out of physical components of the server.
	 * @return a valid serial number
	 */
	public static String calculateMachineID(boolean withMAC)
	{
		String ret_val= "";
		
		if(withMAC){
			// The hash covers the serial number followed directly by the MAC address.
			ret_val= HashUtils.md5(SystemPropertiesProvider.getSerialNumber() + SystemPropertiesProvider.getMACAddress());
		}else{
			ret_val= HashUtils.md5(SystemPropertiesProvider.getSerialNumber()); 
		}
		
		return ret_val;
	}
	
	
	private String decrypt(byte data[], BufferedInputStream keyRingStream, String aPassPhrase)
	{
		logger.fine("decrypt(): data length=" + data.length);
		try{
			// Any failure, including a missing key or wrong passphrase, ends in null here.
			return this._decrypt(new ByteArrayInputStream(data),keyRingStream, aPassPhrase.toCharArray());
		}
		catch(Exception ex)
		{
			logger.severe(ex.getMessage());								
		}
		return null;		
	}

	/**
	 * Encrypts the given bytes with the first encryption key of the key ring.
	 * 
	 * @param userId
	 * @param keyRingStream
	 * @return the encrypted bytes, or null on failure
	 */
	private byte[] encrypt(byte[] userId, BufferedInputStream keyRingStream)
	{
		try{
			
			//prepare the collection
			keyRingStream.mark(10000); // set a mark we will reset to the beginning of stream later
			//read public key
			PGPPublicKey publicKey= this.readPublicKeyFromCol(keyRingStream);
			keyRingStream.reset(); // reset point to fresh mark for next method
			
			logger.fine("Creating a temp file...");
			final File cleartext = File.createTempFile("pgp", null);
			final FileOutputStream fos = new FileOutputStream(cleartext);
			fos.write(userId);
			fos.close();
			logger.fine("Temp file created at: " + cleartext.getAbsolutePath());
			logger.fine("Key Strength = " + publicKey.getBitStrength());
			logger.fine("Algorithm = " + publicKey.getAlgorithm());
			logger.fine("Bit strength = " + publicKey.getBitStrength());
			logger.fine("Version = " + publicKey.getVersion());
			logger.fine("Encryption key = " + publicKey.isEncryptionKey()+", Master key = " + publicKey.isMasterKey());
			int count= 0;
			Iterator userIDs = publicKey.getUserIDs();
			while(userIDs.hasNext()){
				count++;
				logger.fine((String)userIDs.next());
			}
			logger.fine("Key Count = " + count);
			
			final ByteArrayOutputStream bOut = new ByteArrayOutputStream();
						
			this._encrypt(cleartext.getAbsolutePath(),bOut, publicKey);
			
			logger.fine("encrypted text length=" + bOut.size());
			
			cleartext.delete(); // delete clear text file
			
			return bOut.toByteArray();
		}
		catch(PGPException ex)
		{
			logger.error(ex.getMessage());
			if(null != ex.getUnderlyingException()){
				logger.error(ex.getUnderlyingException().toString());
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();		
		}	
		
		return null;
	}

	/**
	 * A simple routine that opens a key ring file
	 * and loads the first available key suitable for
	 * encryption.
	 * 
	 * @param keyRingStream
	 * @return the first encryption key, or null if there is none
	 * @throws Exception
	 */
	private static PGPPublicKey readPublicKeyFromCol(
			BufferedInputStream keyRingStream) throws Exception {
		PGPPublicKeyRingCollection pgpPk = new PGPPublicKeyRingCollection(keyRingStream);
		
		logger.fine("key ring size=" + pgpPk.size());
		
		java.util.Iterator keyRingIter = pgpPk.getKeyRings();
		while (keyRingIter.hasNext()) {
			PGPPublicKeyRing keyRing = (PGPPublicKeyRing)keyRingIter.next();
			
			java.util.Iterator keyIter = keyRing.getPublicKeys();
			while (keyIter.hasNext()) {
				
				PGPPublicKey key = (PGPPublicKey)keyIter.next();
				logger.fine("Encryption key = " + key.isEncryptionKey()+", Master key = " + key.isMasterKey());
				// The first encryption-capable key across all rings wins, in collection order;
				// with none found, null is returned and the caller fails when it logs the key.
				if (key.isEncryptionKey()) {
					return key;				
				}
				
			}// iterating through a keyRing
			
		} // iterating through key rings
		
		return null;
	}//readPublicKey
	
	
	/**
	* Encrypt the file fileName and write the result to outputStream.
	* 
	* @param fileName the file to encrypt
	* @param outputStream the stream to output to.
	* @param pgpKey the public key to encrypt with.
	*/
	private static void _encrypt(
	String                fileName,
	OutputStream          outputStream,
	PGPPublicKey          pgpKey)
	throws IOException, NoSuchProviderException, PGPException
	{    
	OutputStream out = new DataOutputStream(outputStream);
	ByteArrayOutputStream bOut = new ByteArrayOutputStream();
	
	logger.fine("creating comData...");
	
	PGPCompressedDataGenerator  comData = new PGPCompressedDataGenerator(
			PGPCompressedDataGenerator.ZIP);
	
	PGPUtil.writeFileToLiteralData(
			comData.open(bOut), PGPLiteralData.BINARY,
			new File(fileName));
	
	// Closing the compressor finishes the compressed packet in bOut; it has to happen before bOut
	// is copied to the byte array below.
	comData.close();
	logger.fine("comData created...");
	
	logger.fine("using PGPEncryptedDataGenerator...");
	// The symmetric algorithm id is stored in the encrypted packet, so the decrypting side needs
	// no matching constant.
	PGPEncryptedDataGenerator  cPk = new PGPEncryptedDataGenerator(
			6, new SecureRandom(), "BC");
	
	cPk.addMethod(pgpKey);
	logger.fine("used PGPEncryptedDataGenerator...");
	
	byte[] bytes = bOut.toByteArray();
	logger.fine("wrote bOut to byte array...");
	// The packet is opened with a fixed length, so exactly bytes.length bytes have to be written
	// before closing.
	OutputStream  cOut = cPk.open(out, bytes.length);
	
	cOut.write(bytes);
	
	// The encrypted packet is finished before the underlying stream is closed.
	cPk.close();
	
	out.close();
	
	
	}
	
	/**
	* Decrypt the encrypted data and return it as a string.
	* 
	* @param in The encrypted data.
	* @param keyRingStream The secret key ring.
	* @param passwd The passphrase protecting the private key.
	* @return the decrypted text, or null on a PGP error
	* @throws Exception
	*/
	private static String _decrypt(
	InputStream in,
	BufferedInputStream keyRingStream,
	char[]       passwd)
	throws Exception
	{
	// The decoder stream accepts both armored and binary input.
	InputStream  encIn = PGPUtil.getDecoderStream(in);
	
	try{
		PGPObjectFactory    pgpF = new PGPObjectFactory(encIn);
		PGPEncryptedDataList  enc;
	
		Object              o = pgpF.nextObject();
	
		//
		// the first object might be a PGP marker packet.
		//
		if (o instanceof PGPEncryptedDataList)
		{
		    enc = (PGPEncryptedDataList)o;
		}
		else
		{
		    // When the first object is not the encrypted data list, it is skipped and the next one
		    // is taken.
		    enc = (PGPEncryptedDataList)pgpF.nextObject();
		}
	
		//
		// find the secret key
		//
		Iterator                    it = enc.getEncryptedDataObjects();
		PGPPrivateKey sKey = null;
		PGPPublicKeyEncryptedData   pbe = null;
	
		// The loop stops at the first recipient whose secret key is in the ring, and pbe keeps
		// that entry for the steps below.
		while (sKey == null && it.hasNext())
		{
		    pbe = (PGPPublicKeyEncryptedData)it.next();
		    logger.fine("pbe id=" + pbe.getKeyID());
		    sKey = findSecretKey(keyRingStream, pbe.getKeyID(), passwd);
		}
	
		if (sKey == null)
		{
		    throw new IllegalArgumentException("secret key for message not found.");
		}
	
		InputStream         clear = pbe.getDataStream(sKey, "BC");
	
		PGPObjectFactory    plainFact = new PGPObjectFactory(clear);
	
		Object              message = plainFact.nextObject();
	
		// _encrypt always wraps the literal data in a ZIP compressed packet, so that layer is
		// unwrapped before looking for the literal data.
		if (message instanceof PGPCompressedData)
		{
		    PGPCompressedData   cData = (PGPCompressedData)message;
		    PGPObjectFactory    pgpFact = new PGPObjectFactory(cData.getDataStream());
	
		    message = pgpFact.nextObject();
		}
	
		ByteArrayOutputStream  bOut = new ByteArrayOutputStream();
	
		if (message instanceof PGPLiteralData)
		{
		    PGPLiteralData ld = (PGPLiteralData)message;
	
		    InputStream unc = ld.getInputStream();
		    int ch;
	
		    while ((ch = unc.read()) >= 0)
		    {
			bOut.write(ch);
		    }
	
		
		}
		else if (message instanceof PGPOnePassSignatureList)
		{
		   throw new PGPException("encrypted message contains a signed message - not literal data.");
		}
		else
		{
		   throw new PGPException("message is not a simple encrypted file - type unknown.");
		}
	
		// The integrity check can only run after the literal data has been read to the end, which
		// the loop above does.
		if (pbe.isIntegrityProtected())
		{
		    if (!pbe.verify())
		    {
			logger.warning("message failed integrity check");
			throw new PGPException("message failed integrity check");
		    }
		    else
		    {
			logger.fine("message integrity check passed");
		    }
		}
		else
		{
			logger.fine("no message integrity check");
		}
	
		// Bytes become a string in the platform default charset, the same one input.getBytes()
		// uses when encrypting, so both sides need matching charsets.
		return new String(bOut.toString());
	}
	catch(PGPException ex){
		logger.error(ex.getMessage());
		if(null != ex.getUnderlyingException()){
			ex.getUnderlyingException().printStackTrace();
		}
	}
	
	return null;
	}
	

	/**
	* Search a secret key ring collection for a secret key corresponding to keyID if it
	* exists.
	*                
	* @param keyIn the secret key ring stream.
	* @param keyID keyID we want.
	* @param pass passphrase to decrypt secret key with.
	* @return
	* @throws IOException
	* @throws PGPException
	* @throws NoSuchProviderException
	*/
	private static PGPPrivateKey findSecretKey(
	BufferedInputStream        keyIn,
	long                  keyID,
	char[]                pass)
	throws IOException, PGPException, NoSuchProviderException
	{
		// mark the stream so it can be reset after reading the key ring
		if(keyIn.markSupported()) {
			// Each call re-reads the whole ring, so the reset lets the loop in _decrypt try one
			// recipient key ID after another on the same stream.
			keyIn.mark(100000);
		}
		PGPSecretKeyRingCollection  pgpSec = new PGPSecretKeyRingCollection(PGPUtil.getDecoderStream(keyIn));
		if(keyIn.markSupported()) {
			keyIn.reset(); // reset back to original state
		}
		// An absent key ID gives null so the caller moves on to the next recipient.
		PGPSecretKey pgpSecKey = pgpSec.getSecretKey(keyID);
	
		if (pgpSecKey == null)
		{
		    return null;
		}
	
		// A wrong passphrase throws a PGPException here, which _decrypt catches, so decryption
		// then yields null rather than an exception.
		return pgpSecKey.extractPrivateKey(pass, "BC");
	}

}
