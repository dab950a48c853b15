/*
 * Holds lookup tables that turn raw tag values into readable labels. The public maps are keyed by
 * the value as text, such as "2" or "1 2 3 0", and are filled by static blocks when the class is
 * first loaded. A caller reads a label with get and receives null for any value that has no entry.
 * The compression table works differently: it is an enum whose numeric ids are gathered into a map
 * keyed by Integer, so it must be looked up with a number rather than with text.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, so the tables are read through the class name and no instance is ever
 * needed.
 */
public class TagValues {
	
	/**
	 * Translation of ComponentsConfiguration Tag
	 * (one value for each component byte)
	 */
	public static final Map<Object, String> TRANSL_MAP_COMPONENTS_CONFIG = 
			new HashMap<Object, String>();
	static {
		// Keys are four component codes separated by single spaces, so the tag value must be
		// formatted the same way: "1 2 3 0" finds "RGB", but "1,2,3,0" or "1230" returns null.
		TRANSL_MAP_COMPONENTS_CONFIG.put("0 0 0 0", "Unknown");
		TRANSL_MAP_COMPONENTS_CONFIG.put("1 2 3 0", "RGB");
		TRANSL_MAP_COMPONENTS_CONFIG.put("4 5 6 0", "YCbCr");
	}
	
	/**
	 * Translation of FlashPIX-Version
	 */
	public static final Map<Object, String> TRANSL_MAP_FLASHPIX_VERSION = 
			new HashMap<Object, String>();
	static {
		// The key is the four-character version text, so "0100" maps to "1.0", while any other
		// version, for example "0101", has no entry and returns null.
		TRANSL_MAP_FLASHPIX_VERSION.put("0100", "1.0");
	}
	
	/**
	 * Translation of Contrast Tag
	 */
	public static final Map<Object, String> TRANSL_MAP_CONTRAST = 
			new HashMap<Object, String>();
	static {
		// Keys are decimal text, not numbers: get("2") returns "High", but get(2) passes an
		// Integer, which never equals a String, so it finds nothing.
		TRANSL_MAP_CONTRAST.put("0", "Normal");
		TRANSL_MAP_CONTRAST.put("1", "Low");
		TRANSL_MAP_CONTRAST.put("2", "High");
	}
	
	/**
	 * Translation of ExposureProgram Tag
	 */
	public static final Map<Object, String> TRANSL_MAP_EXPOSURE_PROGRAM = 
			new HashMap<Object, String>();
	static {
		// Codes 0 through 8 all have entries, so only a value outside that range yields null.
		TRANSL_MAP_EXPOSURE_PROGRAM.put("0", "Unkonwn");
		TRANSL_MAP_EXPOSURE_PROGRAM.put("1", "Manual");
		TRANSL_MAP_EXPOSURE_PROGRAM.put("2", "NormalProgram");
		TRANSL_MAP_EXPOSURE_PROGRAM.put("3", "AperturePriority");
		TRANSL_MAP_EXPOSURE_PROGRAM.put("4", "TimePriority");
		TRANSL_MAP_EXPOSURE_PROGRAM.put("5", "Creativ");
		TRANSL_MAP_EXPOSURE_PROGRAM.put("6", "Action");
		TRANSL_MAP_EXPOSURE_PROGRAM.put("7", "Portrait");
		TRANSL_MAP_EXPOSURE_PROGRAM.put("8", "Landscape");
	}
	
	/**
	 * Translation of MeteringMode Tag
	 */
	public static final Map<Object, String> TRANSL_MAP_METERING_MODE = 
			new HashMap<Object, String>();
	static {
		// Codes 0 to 6 have entries, and any other code, for example "255", returns null.
		TRANSL_MAP_METERING_MODE.put("0", "Unknown");
		TRANSL_MAP_METERING_MODE.put("1", "Integral");
		TRANSL_MAP_METERING_MODE.put("2", "IntegralCenter");
		TRANSL_MAP_METERING_MODE.put("3", "Spot");
		TRANSL_MAP_METERING_MODE.put("4", "MultiSpot");
		TRANSL_MAP_METERING_MODE.put("5", "Matrix");
		TRANSL_MAP_METERING_MODE.put("6", "Selective");
	}
	
	/**
	 * Translation of LightSource Tag
	 */
	public static final Map<Object, String> TRANSL_MAP_LIGHT_SOURCE = 
			new HashMap<Object, String>();
	static {
		// The codes jump from 4 to 9, so "7" returns null while "9" returns "Fine"; the last
		// entry, "255", returns "Other".
		TRANSL_MAP_LIGHT_SOURCE.put("0", "Unknown");
		TRANSL_MAP_LIGHT_SOURCE.put("1", "Daylight");
		TRANSL_MAP_LIGHT_SOURCE.put("2", "Fluorescent");
		TRANSL_MAP_LIGHT_SOURCE.put("3", "Tungsten (Incandescent)");
		TRANSL_MAP_LIGHT_SOURCE.put("4", "Flash");
		TRANSL_MAP_LIGHT_SOURCE.put("9", "Fine");
		TRANSL_MAP_LIGHT_SOURCE.put("10", "Cloudy");
		TRANSL_MAP_LIGHT_SOURCE.put("11", "Shade");
		TRANSL_MAP_LIGHT_SOURCE.put("12", "Daylight Fluorescent");
		TRANSL_MAP_LIGHT_SOURCE.put("13", "Day white Fluorescen");
		TRANSL_MAP_LIGHT_SOURCE.put("14", "Cool white Fluorescent");
		TRANSL_MAP_LIGHT_SOURCE.put("15", "White Fluorescent");
		TRANSL_MAP_LIGHT_SOURCE.put("16", "Warm White Fluorescent");
		TRANSL_MAP_LIGHT_SOURCE.put("17", "Standard Light A");
		TRANSL_MAP_LIGHT_SOURCE.put("18", "Standard Light B");
		TRANSL_MAP_LIGHT_SOURCE.put("19", "Standard Light C");
		TRANSL_MAP_LIGHT_SOURCE.put("20", "D55");
		TRANSL_MAP_LIGHT_SOURCE.put("21", "D65");
		TRANSL_MAP_LIGHT_SOURCE.put("22", "D75");
		TRANSL_MAP_LIGHT_SOURCE.put("23", "D50");
		TRANSL_MAP_LIGHT_SOURCE.put("24", "ISO Studio Tungsten");
		TRANSL_MAP_LIGHT_SOURCE.put("255", "Other");
	}
	
	/**
	 * Translation of FocalPlaneResolutionUnit Tag
	 */
	public static final Map<Object, String> TRANSL_MAP_FOCAL_PLANE_RES_UNIT = 
			new HashMap<Object, String>();
	static {
		// The first three entries match the resolution unit table further down, but this table
		// also covers "4" and "5", so mm and um labels are found only here.
		TRANSL_MAP_FOCAL_PLANE_RES_UNIT.put("1", "None");
		TRANSL_MAP_FOCAL_PLANE_RES_UNIT.put("2", "inches");
		TRANSL_MAP_FOCAL_PLANE_RES_UNIT.put("3", "cm");
		TRANSL_MAP_FOCAL_PLANE_RES_UNIT.put("4", "mm");
		TRANSL_MAP_FOCAL_PLANE_RES_UNIT.put("5", "um");
	}
	
	/**
	 * Translation of SensingMethod Tag
	 */
	public static final Map<Object, String> TRANSL_MAP_SENSING_METHOD = 
			new HashMap<Object, String>();
	static {
		// Code 6 is absent, so "6" returns null even though "5" and "7" both have labels.
		TRANSL_MAP_SENSING_METHOD.put("1", "Not defined");
		TRANSL_MAP_SENSING_METHOD.put("2", "One-chip color area");
		TRANSL_MAP_SENSING_METHOD.put("3", "Two-chip color area");
		TRANSL_MAP_SENSING_METHOD.put("4", "Three-chip color area");
		TRANSL_MAP_SENSING_METHOD.put("5", "Color sequential area");
		TRANSL_MAP_SENSING_METHOD.put("7", "Trilinear");
		TRANSL_MAP_SENSING_METHOD.put("8", "Color sequential linear");
	}
	
	/**
	 * Translation of FileSource Tag
	 */
	public static final Map<Object, String> TRANSL_MAP_FILESOURCE = 
			new HashMap<Object, String>();
	static {
		TRANSL_MAP_FILESOURCE.put("1", "Film Scanner");
		TRANSL_MAP_FILESOURCE.put("2", "Reflection Print Scanner");
		TRANSL_MAP_FILESOURCE.put("3", "Digital Camera");
		TRANSL_MAP_FILESOURCE.put(String.valueOf(
				new Byte[]{0x03,0x00,0x00,0x00}), "Sigma Digital Camera");
	}
	
	/**
	 * Translation of SceneType Tag
	 */
	public static final Map<Object, String> TRANSL_MAP_SCENE_TYPE = 
			new HashMap<Object, String>();
	static {
		// Only code "1" is listed, so any other scene type returns null.
		TRANSL_MAP_SCENE_TYPE.put("1", "Directly photographed");
	}

	/**
	 * Translation of CustomRendered Tag
	 */
	public static final Map<Object, String> TRANSL_MAP_CUSTOMRENDERED = 
			new HashMap<Object, String>();
	static {
		// Two codes only: "1" gives "Custom", and anything other than "0" or "1" returns null.
		TRANSL_MAP_CUSTOMRENDERED.put("0", "Normal");
		TRANSL_MAP_CUSTOMRENDERED.put("1", "Custom");
	}
	
	/**
	 * Translation of ExposureMode Tag
	 */
	public static final Map<Object, String> TRANSL_MAP_EXPOSUREMODE = 
			new HashMap<Object, String>();
	static {
		// Codes 0 to 2 are listed, so "2" gives "Auto bracket" and "3" returns null.
		TRANSL_MAP_EXPOSUREMODE.put("0", "Auto");
		TRANSL_MAP_EXPOSUREMODE.put("1", "Manual");
		TRANSL_MAP_EXPOSUREMODE.put("2", "Auto bracket");
	}
	
	/**
	 * Translation of WhiteBalance Tag
	 */
	public static final Map<Object, String> TRANSL_MAP_WHITE_BALANCE = 
			new HashMap<Object, String>();
	static {
		// Only 0 and 1 are listed, so a value of "2" returns null.
		TRANSL_MAP_WHITE_BALANCE.put("0", "Auto");
		TRANSL_MAP_WHITE_BALANCE.put("1", "Manual");
	}
	
	/**
	 * Translation of SceneCaptureType
	 */
	public static final Map<Object, String> TRANSL_MAP_SCENE_CAPTURE_TYPE = 
			new HashMap<Object, String>();
	static {
		// Codes 0 to 3 are listed, so "3" gives "Night scene".
		TRANSL_MAP_SCENE_CAPTURE_TYPE.put("0", "Standard");
		TRANSL_MAP_SCENE_CAPTURE_TYPE.put("1", "Landscape");
		TRANSL_MAP_SCENE_CAPTURE_TYPE.put("2", "Portrait");
		TRANSL_MAP_SCENE_CAPTURE_TYPE.put("3", "Night scene");
	}

	/**
	 * Translation of GainControl
	 */
	public static final Map<Object, String> TRANSL_MAP_GAIN_CONTROL = 
			new HashMap<Object, String>();
	static {
		// Codes 0 to 4 run in order, for example "3" gives "Low gain down".
		TRANSL_MAP_GAIN_CONTROL.put("0", "none");
		TRANSL_MAP_GAIN_CONTROL.put("1", "Low gain up");
		TRANSL_MAP_GAIN_CONTROL.put("2", "High gain up");
		TRANSL_MAP_GAIN_CONTROL.put("3", "Low gain down");
		TRANSL_MAP_GAIN_CONTROL.put("4", "High gain down");
	}
	
	/**
	 * Uses the same keys and the same labels as the contrast table, so "1" gives "Low" in both.
	 */
	public static final Map<Object, String> TRANSL_MAP_SATURATION = 
			new HashMap<Object, String>();
	static {
		TRANSL_MAP_SATURATION.put("0", "Normal");
		TRANSL_MAP_SATURATION.put("1", "Low");
		TRANSL_MAP_SATURATION.put("2", "High");
	}
	
	/**
	 * Shares the key "0" and its label "Normal" with the saturation table, but "1" and "2" give
	 * "Soft" and "Hard" here.
	 */
	public static final Map<Object, String> TRANSL_MAP_SHARPNESS = 
			new HashMap<Object, String>();
	static {
		TRANSL_MAP_SHARPNESS.put("0", "Normal");
		TRANSL_MAP_SHARPNESS.put("1", "Soft");
		TRANSL_MAP_SHARPNESS.put("2", "Hard");
	}
	
	/**
	 * Codes 0 to 3 are listed, so "2" gives "Close view".
	 */
	public static final Map<Object, String> TRANSL_MAP_SUBJECT_DISTANCE_RANGE = 
			new HashMap<Object, String>();
	static {
		TRANSL_MAP_SUBJECT_DISTANCE_RANGE.put("0", "unknown");
		TRANSL_MAP_SUBJECT_DISTANCE_RANGE.put("1", "Macro");
		TRANSL_MAP_SUBJECT_DISTANCE_RANGE.put("2", "Close view");
		TRANSL_MAP_SUBJECT_DISTANCE_RANGE.put("3", "Distant view");
	}
	
	/**
	 * Keys here are the literal index text "R98" or "THM" rather than a number, and the values are
	 * full sentences rather than short labels.
	 */
	public static final Map<Object, String> TRANSL_MAP_INEROP_INDEX = 
			new HashMap<Object, String>();
	static {
		TRANSL_MAP_INEROP_INDEX.put("R98", "Indicates a file conforming to R98 file " +
				"specification of Recommended Exif Interoperability Rules (ExifR98) or to " +
				"DCF basic file stipulated by Design Rule for Camera File System.");
		TRANSL_MAP_INEROP_INDEX.put("THM", "Indicates a file conforming to DCF thumbnail file " +
				"stipulated by Design rule for Camera File System.");
	}
	
	/**
	 * Eight codes, 1 through 8, are listed: "8" gives "Rotate 270 CW", while "0" has no entry and
	 * returns null.
	 */
	public static final Map<Object, String> TRANSL_MAP_ORIENTATION = 
			new HashMap<Object, String>();
	static {
		TRANSL_MAP_ORIENTATION.put("1", "Horizontal (normal)");
		TRANSL_MAP_ORIENTATION.put("2", "Mirror horizontal");
		TRANSL_MAP_ORIENTATION.put("3", "Rotate 180");
		TRANSL_MAP_ORIENTATION.put("4", "Mirror vertical");
		TRANSL_MAP_ORIENTATION.put("5", "Mirror horizontal and rotate 270 CW");
		TRANSL_MAP_ORIENTATION.put("6", "Rotate 90 CW");
		TRANSL_MAP_ORIENTATION.put("7", "Mirror horizontal and rotate 90 CW");
		TRANSL_MAP_ORIENTATION.put("8", "Rotate 270 CW");
	}
	
	/**
	 * There are no entries for 4 or 5, unlike the focal plane table, so get("4") returns null
	 * here.
	 */
	public static final Map<Object, String> TRANSL_MAP_RESOLUTION_UNIT = 
			new HashMap<Object, String>();
	static {
		TRANSL_MAP_RESOLUTION_UNIT.put("1", "None");
		TRANSL_MAP_RESOLUTION_UNIT.put("2", "inches");
		TRANSL_MAP_RESOLUTION_UNIT.put("3", "cm");
	}
	
	public static final Map<Object, String> TRANSL_MAP_GPS_DIFFERENTIAL = 
			new HashMap<Object, String>();
	
	/**
	 * Holds the Compression ID and its description.
	 */
    public static enum ExifTagCompression {
        /**
         * The first argument is the numeric code, boxed into an Integer, and the second is the
         * label; Uncompressed carries an empty description.
         */
        Uncompressed (1, ""),
        CCITT1D (2, "CCITT1D"),
        T4Group3Fax (3, "T4 Group 3 Fax"),
        T6Group4Fax (4, "T6 Group 4 Fax"),
        LZW (5, "LZW"),
        JpegCompression (6, "JPEG Compression (old-style)"),
        /**
         * Codes 7 and 99 both use the description "JPEG", so two keys in the translation map share
         * one label.
         */
        JPEG_7 (7, "JPEG"),
        AdobeDeflate (8, "Adobe Deflate"),
        JBIGBW (9, "JBIG Black & White"),
        JBIGColor (10, "JBIG Color"),
        JPEG_99 (99, "JPEG"),
        Kodak (262, "Kodak"),
        NEXT (32766, "Next"),
        SONY_ARW (32767, "Sony ARW Compressed"),
        PACKED_RAW (32769, "Packed RAW"),
        SAMSUNG_SWR (32770, "Samsung SRW Compressed"),
        CCIRLEW (32771, "CCIRLEW"),
        PACKBITS (32773, "Pack Bits"),
        THUNDERSCAN (32809, "Thunderscan"),
        IT8CTPAD (32895, "IT8CTPAD"),
        IT8LW (32896, "IT8LW"),
        IT8MP (32897, "IT8MP"),
        IT8BL (32898, "IT8BL"),
        PIXARFILM (32908, "PixarFilm"),
        PIXARLOG (32909, "PixarLog"),
        DEFLATE (32946, "Deflate"),
        DCS (32947, "DCS"),
        JBIG (34661, "JBIG"),
        SGILOG (34676, "SGILog"),
        SGILOG24 (34677, "SGILog24"),
        JPEG2000 (34712, "Jpeg2000"),
        NIKONNEF (34713, "Nikon NEF Compressed"),
        JBIG2_TIFF_FX (34715, "JBIG2 TIFF FX"),
        MDI_BIN (34718, "Microsoft Document Imaging (MDI) Binary Level Codec"),
        MDI_PROG_TRANS (34719, "Microsoft Document Imaging (MDI) Progressive Transform Codec"),
        MDI_VECTOR (34720, "Microsoft Document Imaging (MDI) Vector"),
        KODAK_DCR (65000, "Kodak DCR Compressed"),
        PENTAX_PEF (65535, "Pentax PEF Compressed");


        /**
         * Static fields are initialized in textual order after the constants, so this map exists
         * before the static block below fills it; its keys are Integer ids.
         */
        private static final Map<Object, String> TRANS_MAP = new HashMap<Object, String>();

        static {
            // The enum constants are all constructed before this block runs, so values() returns
            // every one of them; the ids are distinct, so each constant adds its own entry, for
            // example 6 maps to "JPEG Compression (old-style)".
            for (ExifTagCompression compression : ExifTagCompression.values()) {
                TRANS_MAP.put(compression.getId(), compression.getDescription());
            }
        }

        private final java.lang.Integer id;
        private final java.lang.String description;


        private ExifTagCompression(java.lang.Integer id, java.lang.String description) {
            this.id = id;
            this.description = description;
        }

        public java.lang.String getDescription() {
            return description;
        }

        public java.lang.Integer getId() {
            return id;
        }

        /**
         * Returns the shared map itself, not a copy, so a put by one caller is seen by every later
         * lookup; look up with an Integer such as 34712, not with the text "34712".
         */
        public static Map<Object, String> getTagValueTranslationMap() {
            return TRANS_MAP;
        }
    } 
	

}
