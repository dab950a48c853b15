package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper;

import java.io.File;

import space.universe.galaxy.solarsystem.earth.commons.utils.filters.ImageFileFilter;

/**
 * Simple implementation of a FileFilter to select all supported file extensions for ExifTool
 * The output of the ExifTool -listwf commanline call (at the end of each
 * extension is a space to match the filename length in any case)
 * 
 * AI  AIT ARW CR2 CRW CIFF CS1 DCP DNG EPS  EPSF  PS  ERF EXIF FFF GIF HDP  WDP 
 * ICC ICM IIQ IND, INDD, INDT JP2 JPF J2K  JPM JPX JPEG JPG MEF MIE MOS
 * MOV QT  MP4 MPO MRW NEF NRW ORF PDF PEF  PFA PFB PNG JNG  MNG PPM PBM PGM PSD PSB 
 * RAF RAW RW2 RWL SR2 SRW THM TIFF TIF  VRD X3F XMP
 * 
 * caution: .thm files are NOT writable with ExifTool
 */
public class ExifToolImageFileFilter 
extends ImageFileFilter {

	/**
	 * Creates an ImageFileFilter for allExifTool supported image files accepting
	 * Xmp files as acceptable sidecar files
	 * This is the default ExifToolImageFileFilter implementation
	 */
	public ExifToolImageFileFilter () {
		// The default accepts XMP sidecars, and check() and getFileFilter() rely on this default.
		super(true);
	}
	
	/**
	 * Creates an ImageFileFilter for allExifTool supported image files accepting Xmp files
	 * as acceptable sidecar files if accapteSidecar is set to true
	 * @param acceptSidecarFiles if set to true Xmp files are accepted
	 */
	public ExifToolImageFileFilter (boolean acceptSidecarFiles) {
		// The base class stores the flag, and accept() reads it back as this.acceptSidecarFiles.
		super(acceptSidecarFiles);
	}

	/**
	 * Being accepted here does not mean ExifTool can write the file. THM is in the list even
	 * though the class comment marks it as not writable.
	 */
	@Override
	public boolean accept(File f) {
		// Only the name is tested, after upper-casing, so case never matters: "photo.jpg" becomes
		// "PHOTO.JPG" and ends with ".JPG". Each suffix includes the dot, so a name like "mytif"
		// is rejected. Near-duplicates such as ".TIF" and ".TIFF" each need an entry, because
		// "x.tiff" does not end with ".TIF". Directories are not excluded.
		if (f.getName().toUpperCase().endsWith(".AI")  ||
			f.getName().toUpperCase().endsWith(".AIT") ||
			f.getName().toUpperCase().endsWith(".ARW") ||
			f.getName().toUpperCase().endsWith(".CR2") ||
			f.getName().toUpperCase().endsWith(".CRW") ||
			f.getName().toUpperCase().endsWith(".CIFF") ||
			f.getName().toUpperCase().endsWith(".CS1") ||
			f.getName().toUpperCase().endsWith(".DCP") ||
			f.getName().toUpperCase().endsWith(".DNG") ||
			f.getName().toUpperCase().endsWith(".EPS") ||
			f.getName().toUpperCase().endsWith(".EPSF") ||
			f.getName().toUpperCase().endsWith(".PS") ||
			f.getName().toUpperCase().endsWith(".ERF") ||
			f.getName().toUpperCase().endsWith(".EXIF") ||
			f.getName().toUpperCase().endsWith(".FFF") ||
			f.getName().toUpperCase().endsWith(".GIF") ||
			f.getName().toUpperCase().endsWith(".HDP") ||
			f.getName().toUpperCase().endsWith(".WDP") ||
			f.getName().toUpperCase().endsWith(".ICC") ||
			f.getName().toUpperCase().endsWith(".ICM") ||
			f.getName().toUpperCase().endsWith(".IIQ") ||
			f.getName().toUpperCase().endsWith(".IND") ||
			f.getName().toUpperCase().endsWith(".INDD") ||
			f.getName().toUpperCase().endsWith(".INDT") ||
			f.getName().toUpperCase().endsWith(".JP2") ||
			f.getName().toUpperCase().endsWith(".JPF") ||
			f.getName().toUpperCase().endsWith(".J2K") ||
			f.getName().toUpperCase().endsWith(".JPM") ||
			f.getName().toUpperCase().endsWith(".JPX") ||
			f.getName().toUpperCase().endsWith(".JPEG") ||
			f.getName().toUpperCase().endsWith(".JPG") ||
			f.getName().toUpperCase().endsWith(".MEF") ||
			f.getName().toUpperCase().endsWith(".MIE") ||
			f.getName().toUpperCase().endsWith(".MOS") ||
			
			f.getName().toUpperCase().endsWith(".MOV") ||
			f.getName().toUpperCase().endsWith(".QT") ||
			f.getName().toUpperCase().endsWith(".MP4") ||
			f.getName().toUpperCase().endsWith(".MPO") ||
			f.getName().toUpperCase().endsWith(".MRW") ||
			f.getName().toUpperCase().endsWith(".NEF") ||
			f.getName().toUpperCase().endsWith(".NRW") ||
			f.getName().toUpperCase().endsWith(".ORF") ||
			f.getName().toUpperCase().endsWith(".PDF") ||
			f.getName().toUpperCase().endsWith(".PEF") ||
			f.getName().toUpperCase().endsWith(".PFA") ||
			f.getName().toUpperCase().endsWith(".PFB") ||
			f.getName().toUpperCase().endsWith(".PNG") ||
			f.getName().toUpperCase().endsWith(".JNG") ||
			f.getName().toUpperCase().endsWith(".MNG") ||
			f.getName().toUpperCase().endsWith(".PPM") ||
			f.getName().toUpperCase().endsWith(".PBM") ||
			f.getName().toUpperCase().endsWith(".PGM") ||
			f.getName().toUpperCase().endsWith(".PSD") ||
			f.getName().toUpperCase().endsWith(".PSB") ||
			
			f.getName().toUpperCase().endsWith(".RAF") ||
			f.getName().toUpperCase().endsWith(".RAW") ||
			f.getName().toUpperCase().endsWith(".RW2") ||
			f.getName().toUpperCase().endsWith(".RWL") ||
			f.getName().toUpperCase().endsWith(".SR2") ||
			f.getName().toUpperCase().endsWith(".SRW") ||
			f.getName().toUpperCase().endsWith(".THM") ||
			f.getName().toUpperCase().endsWith(".TIFF") ||
			f.getName().toUpperCase().endsWith(".TIF") ||
			f.getName().toUpperCase().endsWith(".VRD") ||
			f.getName().toUpperCase().endsWith(".X3F") ||
			(true == this.acceptSidecarFiles && f.getName().toUpperCase().endsWith(".XMP")))
			return true;
		else
			return false;
	}
	
	/**
	 * Convenience method to have a quick check if a file will be accepted by
	 * an instance of the ExifToolImageFileFilter
	 * @param file
	 * @return true if the file would be accepted
	 */
	public static boolean check (File file) {
		// A new default filter is built on each call, so XMP sidecars always count as accepted
		// here.
		return new ExifToolImageFileFilter().accept(file);
	}

}
