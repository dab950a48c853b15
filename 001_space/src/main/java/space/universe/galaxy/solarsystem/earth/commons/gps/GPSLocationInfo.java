/*
 * Holds one location record: an optional geographic position, address parts from country down to
 * house number, per-level lists of alternate names, and a distance. Records order themselves by
 * distance, with the text from toString breaking ties, so a sorted collection puts the nearest
 * first. clone builds a detached copy field by field. getKeywordList turns a record's address
 * parts into a keyword list with empty entries removed. Most members are plain getters and setters
 * with no checks.
 */
package space.universe.galaxy.solarsystem.earth.commons.gps;

import java.util.ArrayList;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.commons.Units;
import space.universe.galaxy.solarsystem.earth.commons.utils.CloneUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;
import space.universe.galaxy.solarsystem.earth.commons.utils.Round;

public class GPSLocationInfo implements Comparable<GPSLocationInfo>{

	/**
	 * Null until setGeoPosition is called; getPrettyPrint and clone both check for that.
	 */
	private GeoPosition m_Position;

    private String m_CountryName;
    private List<Pair<String,String>> m_AlternateCountryNames;
    private String m_CountryCode;

    private String m_ProvinceName;
    private String m_ProvinceCode;
    private List<Pair<String,String>> m_AlternateProvinceNames;

    private String m_CityName;
    private String m_CityNeighborhood;
    private List<Pair<String,String>> m_AlternateCityNames;

    private String m_PostalCode;

    private String m_StreetName;
    private String m_HouseNo;

	/**
	 * getDistance(unit) reads this as kilometres, and compareTo orders on it.
	 */
	private double m_Distance;

	/**
	 * The alternate-name lists start null and are created by the first call to the matching add
	 * method, so until then their getters return null.
	 */
	public GPSLocationInfo() {
        m_AlternateCountryNames = null;
        m_AlternateProvinceNames = null;
        m_AlternateCityNames = null;
    }

	public String toString() {
        return getPrettyPrint();
    }

    /**
     * Unset fields print as the word null, e.g. " City          : null", because string
     * concatenation turns a null reference into that text. The position line shows
     * latitude/longitude, or UNKNOWN when no position is set.
     */
    public String getPrettyPrint() {
        String output = new String();
        String newLine = "\n";

        output += newLine;
        output += "--------------- Location --------------------" + newLine;

        if (null != m_Position) {
            output += " Lat/Long      : " + m_Position.getLatitude() + "/" + m_Position.getLongitude() + newLine;
        }
        else {
            output += " Lat/Long      : UNKNOWN " + newLine;
        }

        output +=  " Country       : " + m_CountryName + "(" + m_CountryCode + ")" + newLine;
        output +=  " Province      : " + m_ProvinceName + "(" + m_ProvinceCode + ")" + newLine;
        output +=  " City          : " + m_CityName + newLine;
        output +=  " Neighborhood  : " + m_CityNeighborhood + newLine;
        output +=  " PostalCode    : " + m_PostalCode + newLine;
        output +=  " StreetName    : " + m_StreetName + newLine;
        output +=  " HouseNo       : " + m_HouseNo + newLine;
        output +=  "---------------------------------------------" + newLine;

        return output;
    }
    /**
     * ("Main Street", "12") gives "Main Street 12" and ("Main Street", "") gives "Main Street";
     * the house number is appended only when it is not empty.
     */
    public String getLocationString(String i_StreetName, String i_HouseNo) {

        String locationString = new String("");
        locationString += i_StreetName;

        if (false == i_HouseNo.equals("")) {
            locationString += " " + i_HouseNo;
        }

        return locationString;
    }

    public void setGeoPosition(double i_Latitude, double i_Longitude) {
        m_Position = new GeoPosition(i_Latitude, i_Longitude);
    }
    public GeoPosition getGeoPosition() {
        return m_Position;
    }

    public String getCountryName() {
        return m_CountryName;
    }
    public void setCountryName(String i_CountryName) {
        m_CountryName = i_CountryName;
    }
    /**
     * Pairs are appended without a duplicate check, so a name can be stored more than once; lookup
     * returns the first match.
     */
    public void addAlternateCountryName(String i_CountryName, String i_AlternateCountryName) {
        if (null == m_AlternateCountryNames) {
            m_AlternateCountryNames = new ArrayList<Pair<String,String>>();
        }

        m_AlternateCountryNames.add(new Pair<String, String>(i_CountryName,i_AlternateCountryName));
    }
    /**
     * Linear search for an exact, case-sensitive match on the first element of each pair; returns
     * null when the list was never created or nothing matches.
     */
    public String getAlternateCountryName(String i_CountryName) {
        if (null != m_AlternateCountryNames) {
            for (Pair<String,String> city : m_AlternateCountryNames) {
                if (city.getFirst().equals(i_CountryName)) {
                    return city.getSecond();
                }
            }
        }

        return null;
    }
    public List<Pair<String, String>> getAlternateCountryNames() {
        return m_AlternateCountryNames;
    }

    public String getCountryCode() {
        return m_CountryCode;
    }
    public void setCountryCode(String i_CountryCode) {
        m_CountryCode = i_CountryCode;
    }

    public String getProvinceName() {
        return m_ProvinceName;
    }
    public void setProvinceName(String i_ProvinceName) {
        m_ProvinceName = i_ProvinceName;
    }

    public void addAlternateProvinceName(String i_ProvinceName, String i_AlternateProvinceName) {
        if (null == m_AlternateProvinceNames) {
            m_AlternateProvinceNames = new ArrayList<Pair<String,String>>();
        }

        m_AlternateProvinceNames.add(new Pair<String, String>(i_ProvinceName,i_AlternateProvinceName));
    }
    public String getAlternateProvinceName(String i_ProvinceName) {
        if (null != m_AlternateProvinceNames) {
            for (Pair<String,String> city : m_AlternateProvinceNames) {
                if (city.getFirst().equals(i_ProvinceName)) {
                    return city.getSecond();
                }
            }
        }

        return null;
    }
    public List<Pair<String, String>> getAlternateProvinceNames() {
        return m_AlternateProvinceNames;
    }

    public String getCityName() {
        return m_CityName;
    }
    public void setCityName(String i_CityName) {
        m_CityName = i_CityName;
    }
    public void addAlternateCityName(String i_CityName, String i_AlternateCityName) {
        if (null == m_AlternateCityNames) {
            m_AlternateCityNames = new ArrayList<Pair<String,String>>();
        }

        m_AlternateCityNames.add(new Pair<String, String>(i_CityName,i_AlternateCityName));
    }
    public String getAlternateCityName(String i_CityName) {
        if (null != m_AlternateCityNames) {
            for (Pair<String,String> city : m_AlternateCityNames) {
                if (city.getFirst().equals(i_CityName)) {
                    return city.getSecond();
                }
            }
        }

        return null;
    }
    public List<Pair<String, String>>  getAlternateCityNames() {
        return m_AlternateCityNames;
    }

    public double getDistance() {
        return m_Distance;
    }
	/**
	 * The stored distance is always taken as kilometres and converted to the requested unit by
	 * Units.convert.
	 */
	public double getDistance(Units.DISTANCE unit) {
        return Units.convert(m_Distance, Units.DISTANCE.KILOMETRES, unit);
	}
    public void setDistance(double i_Distance) {
        m_Distance = i_Distance;
    }

	/**
	 * Nearer records sort first. On equal distance the getPrettyPrint texts are compared, so the
	 * result is 0 only when the distances and all printed fields agree.
	 */
	public int compareTo(GPSLocationInfo i_Item) {

        if (this.m_Distance < i_Item.m_Distance) {
            return -1;
        }
        else if (this.m_Distance > i_Item.m_Distance) {
            return 1;
        }
        else {
            return this.toString().compareTo(i_Item.toString());
        }
    }

    public String getProvinceCode() {
        return m_ProvinceCode;
    }
    public void setProvinceCode(String i_ProvinceCode) {
        m_ProvinceCode = i_ProvinceCode;
    }

    public String getCityNeighborhood() {
        return m_CityNeighborhood;
    }
    public void setCityNeighborhood(String i_CityNeighborhood) {
        m_CityNeighborhood = i_CityNeighborhood;
    }

    /**
     * Returns "" rather than null, so getKeywordList always hands getLocationString a real string.
     */
    public String getStreetName() {
        if (null != m_StreetName) {
            return m_StreetName;
        }
        else {
            return "";
        }
    }

    public void setStreetName(String i_StreetName) {
        m_StreetName = i_StreetName;
    }

    public String getHouseNo() {
        return m_HouseNo;
    }

    /**
     * Like getStreetName, maps an unset house number to "" rather than null.
     */
    public String getHouseNoAsString() {
        if (null != m_HouseNo) {
            return String.valueOf(m_HouseNo);
        }
        else {
            return "";
        }
    }

    public void setHouseNo(String i_HouseNo) {
        m_HouseNo = i_HouseNo;
    }

    public String getPostalCode() {
        return m_PostalCode;
    }
    public void setPostalCode(String i_String) {
        m_PostalCode = i_String;
    }

    /**
     * Rounds latitude and longitude of both positions to i_Places decimal places with Round.round.
     * Reports equality only when both rounded pairs match exactly. Both positions must be
     * non-null.
     */
    public static boolean compareEqual(GeoPosition i_Position, GeoPosition i_Other, int i_Places) {
        // first round both coordinates
        if (    (Round.round(i_Position.getLatitude(), i_Places) ==  Round.round(i_Other.getLatitude(), i_Places)) &&
                (Round.round(i_Position.getLongitude(), i_Places) ==  Round.round(i_Other.getLongitude(), i_Places)))
            {
            return true;
        }
        
        return false;
    }

    /**
     * Copies the position into a new GeoPosition, and each string and alternate-name pair through
     * CloneUtils.cloneValue, into new lists, so the copy shares no list with this object. Where an
     * alternate-name list here is null, the clone gets an empty list, so its getter returns an
     * empty list instead of null.
     */
    public Object clone() {
		GPSLocationInfo clone = new GPSLocationInfo();

        if (null != m_Position) {
		    clone.m_Position = new GeoPosition(m_Position.getLatitude(), m_Position.getLongitude());
        }
        else {
            clone.m_Position = null;
        }

        clone.m_CountryName = (String)CloneUtils.cloneValue(m_CountryName);
        clone.m_AlternateCountryNames = new ArrayList<Pair<String,String>>();
        if (null != m_AlternateCountryNames) {
            for (Pair<String,String> pair : m_AlternateCountryNames) {

                Pair<String,String> myClone =
                        new Pair<String,String>(
                                (String)CloneUtils.cloneValue(pair.getFirst()),
                                (String)CloneUtils.cloneValue(pair.getSecond())
                                );

                clone.m_AlternateCountryNames.add(myClone);
            }
        }

        clone.m_CountryCode = (String)CloneUtils.cloneValue(m_CountryCode);

        clone.m_ProvinceName = (String)CloneUtils.cloneValue(m_ProvinceName);
        clone.m_ProvinceCode = (String)CloneUtils.cloneValue(m_ProvinceCode);
        clone.m_AlternateProvinceNames = new ArrayList<Pair<String,String>>();
        if (null != m_AlternateProvinceNames) {
            for (Pair<String,String> pair : m_AlternateProvinceNames) {

                Pair<String,String> myClone = new Pair<String,String>(
                        (String)CloneUtils.cloneValue(pair.getFirst()),
                        (String)CloneUtils.cloneValue(pair.getSecond())
                        );

                clone.m_AlternateProvinceNames.add(myClone);
            }
        }

        clone.m_CityName = (String)CloneUtils.cloneValue(m_CityName);
        clone.m_AlternateCityNames = new ArrayList<Pair<String,String>>();
        if (null != m_AlternateCityNames) {
            for (Pair<String,String> pair : m_AlternateCityNames) {

                Pair<String,String> myClone = new Pair<String,String>(
                        (String)CloneUtils.cloneValue(pair.getFirst()),
                        (String)CloneUtils.cloneValue(pair.getSecond())
                        );

                clone.m_AlternateCityNames.add(myClone);
            }
        }
        clone.m_CityNeighborhood = (String)CloneUtils.cloneValue(m_CityNeighborhood);

        clone.m_PostalCode = (String)CloneUtils.cloneValue(m_PostalCode);

        clone.m_StreetName = (String)CloneUtils.cloneValue(m_StreetName);
        clone.m_HouseNo = (String)CloneUtils.cloneValue(m_HouseNo);

        // The distance is autoboxed for cloneValue and unboxed from the returned Double.
        clone.m_Distance = (Double)CloneUtils.cloneValue(m_Distance);

		return clone;
	}

    /**
     * Reads the fields of i_GPSLI, not of this object. Without the postal extension the list holds
     * country name and code, province name and code, city and neighborhood. With it, the postal
     * code and the "street house" string follow. A non-null i_Address is appended last.
     */
    public List<String> getKeywordList(GPSLocationInfo i_GPSLI, String i_Address, boolean i_ExtendWithPostalCodes) {

        List<String> result = new ArrayList<String>();

        String countryName = "";
        String countryCode = "";
        String provinceName = "";
        String provinceCode = "";
        String cityName = "";
        String cityNeighborhood = "";
        String postalCodeName = "";
        String streetName = "";
        String numberName = "";

        countryName = i_GPSLI.getCountryName();
        countryCode = i_GPSLI.getCountryCode();
        provinceName = i_GPSLI.getProvinceName();
        provinceCode = i_GPSLI.getProvinceCode();
        cityName = i_GPSLI.getCityName();
        cityNeighborhood = i_GPSLI.getCityNeighborhood();
        postalCodeName = i_GPSLI.getPostalCode();
        streetName = i_GPSLI.getStreetName();
        numberName = i_GPSLI.getHouseNoAsString();

        if (false == i_ExtendWithPostalCodes) {
            result.add(countryName);
            result.add(countryCode);
            result.add(provinceName);
            result.add(provinceCode);
            result.add(cityName);
            result.add(cityNeighborhood);
        }
        else {
            result.add(countryName);
            result.add(countryCode);
            result.add(provinceName);
            result.add(provinceCode);
            result.add(cityName);
            result.add(cityNeighborhood);
            result.add(postalCodeName);
            result.add(getLocationString(streetName, numberName));
        }

        if (null != i_Address) {
            result.add(i_Address);
        }

        // List.remove(Object) removes one occurrence per call, so the loop repeats until no empty
        // string is left. Null entries from unset fields do not match "" and stay in the list.
        while(result.contains(""))
        {
            result.remove("");
        }

        return result;
    }
}
