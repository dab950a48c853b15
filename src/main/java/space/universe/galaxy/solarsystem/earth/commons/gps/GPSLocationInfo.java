/*
 * Holds the address parts of a place (country, province, city, neighbourhood, postal code, street
 * and house number), along with its geoposition and a distance, all filled in through setters.
 * Each of the three name levels can also carry alternate names keyed by language, stored as pairs
 * in lists that are created on the first add. Instances sort by distance and then by their printed
 * text, so a list of candidates can be ordered nearest first. clone builds fresh lists and
 * positions, and the copy constructor reuses it, while getKeywordList flattens another instance's
 * fields into search words.
 */
package space.universe.galaxy.solarsystem.earth.commons.gps;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.commons.Units;
import space.universe.galaxy.solarsystem.earth.commons.utils.CloneUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;
import space.universe.galaxy.solarsystem.earth.commons.utils.Round;

/************************************************************************************************************************
 * Location Information class                                                               
 ************************************************************************************************************************/
public class GPSLocationInfo implements Comparable<GPSLocationInfo>, Serializable
{
    private static final long serialVersionUID = 5163702734528405718L;

    // Geoposition
    private GeoPosition position = null;
    
    // Country
    private String  countryName           = null;
    /**
     * Language/name pairs, which stay null until addAlternateCountryName is first called, so
     * readers of getAlternateCountryNames must handle null; the province and city lists below
     * follow the same rule.
     */
    private List<Pair<String, String>> alternateCountryNames = null;
	private String  countryCode           = null;
		
    // Province
    private String      provinceName      = null; 
    private String      provinceCode      = null;
    private List<Pair<String, String>> alternateProvinceNames = null;

    // City
    private String      cityName          = null;
    private List<Pair<String, String>> alternateCityNames = null;

    // City Neighborhood
    private String      cityNeighborhood       = null;
    private String      postalCode        = null;
    
    // Street
    private String      streetName     = null;
    private String      houseNo          = null;
    
    // Distance
    private double      distance          = 0;

    public GPSLocationInfo()
    {
    }

    /**
     * Copy constructor: a deep copy, as clone() makes it.
     */
    public GPSLocationInfo(GPSLocationInfo info)
    {
        // Because the copy goes through clone, the three alternate name lists of the new object
        // are never null, even when they were null in info; info itself must not be null.
        GPSLocationInfo copy = (GPSLocationInfo) info.clone();
        this.position = copy.position;
        this.countryName = copy.countryName;
        this.alternateCountryNames = copy.alternateCountryNames;
        this.countryCode = copy.countryCode;
        this.provinceName = copy.provinceName;
        this.provinceCode = copy.provinceCode;
        this.alternateProvinceNames = copy.alternateProvinceNames;
        this.cityName = copy.cityName;
        this.alternateCityNames = copy.alternateCityNames;
        this.cityNeighborhood = copy.cityNeighborhood;
        this.postalCode = copy.postalCode;
        this.streetName = copy.streetName;
        this.houseNo = copy.houseNo;
        this.distance = copy.distance;
    }
    
    /**
     * The multi-line pretty print is also what compareTo uses to break distance ties, so changing
     * this text format changes the order of entries at equal distance.
     */
    @Override
    public String toString()
    { return getPrettyPrint(); }
    
    public String getPrettyPrint()
    {
        // Built by string concatenation, so any unset field prints as the word null; the distance
        // is not part of the text.
        String pp = new String();
        
        pp += "\n--------------- Location --------------------\n";

        // Without a position, both the coordinate and altitude lines show UNKNOWN.
        if (null != position)
        {
            pp += " Lat/Long      : " +  position.getLatitude() + "/" + position.getLongitude() + "\n";
            pp += " Altitude      : " +  position.getAltitude() + "m" + "\n";
        } else 
        {
            pp += " Lat/Long      : " + "UNKNOWN " + "\n";
            pp += " Altitude      : " + "UNKNOWN " + "\n";            
        }
        
        pp += " Country       : " + countryName + "(" + countryCode + ")" +  "\n";
        pp += " Province      : " + provinceName + "(" + provinceCode + ")" + "\n";
        pp += " City          : " + cityName + "\n";
        pp += " Neighborhood  : " + cityNeighborhood + "\n";
        pp += " PostalCode    : " + postalCode + "\n";
        pp += " StreetName    : " + streetName + "\n";
        pp += " HouseNo       : " + houseNo + "\n";

        pp += "---------------------------------------------\n";

        
        return pp;
    }

	/**
	 * Uses only its arguments, not this object's fields. The house number is appended after a
	 * space only when non-empty: Main and 12 give Main 12, and Main with an empty house number
	 * gives Main. houseNo must not be null, and a null streetName becomes the text null through
	 * concatenation.
	 */
	public String getLocationString(String streetName, String houseNo)
    {
        String location = new String("");
        
        // Add the street name
        location += streetName;
        
        // And the house number
		if (false == houseNo.equals(""))
		{
		    location += " " + houseNo;
		}
		return location;
	}

	public void setGeoPosition(double lat, double lon)
    {
        position = new GeoPosition(lat, lon);
        
    }

    public void setGeoPosition(GeoPosition position)
    {
        this.position = position;
    }

    public GeoPosition getGeoPosition()
    {
        return position;
    }
        
    public String getCountryName()
    { return countryName; }
    public void setCountryName(String countryName)
    { this.countryName = countryName; }
    
    /**
     * No duplicate check is made, so a second pair for the same language is appended after the
     * first.
     */
    public void addAlternateCountryName(String language, String countryName)
    {
        
        // First element ? Create the array
        if (null == alternateCountryNames)
        { alternateCountryNames = new ArrayList<Pair<String, String>>(); }
        
        alternateCountryNames.add(new Pair<String, String>(language, countryName));
    }
    
    /**
     * Scans the pairs in insertion order and returns the name of the first whose language equals
     * the argument, so with repeated languages the earliest added wins. It returns null when the
     * list was never created or nothing matches. Each stored language must be non-null, since
     * equals is called on it.
     */
    public String getAlternateCountryName(String language)
    {
        // Is the array defined ?
        if (null != alternateCountryNames)
        {
            // Array is defined, scan through it, and look for the language
            for (Pair<String, String> pair:alternateCountryNames)
            {
                String currentLanguage = pair.getFirst();
                
                if (true == currentLanguage.equals(language))
                {
                    return pair.getSecond();
                }
            }
        }
        
        // Name not found, return null
        return null;
    }
    
    /**
     * Returns the field itself, or null, so changes the caller makes to the list show up in this
     * object.
     */
    public List<Pair<String, String>> getAlternateCountryNames()
    { return alternateCountryNames; }
    
    public String getCountryCode()
    { 
    	return countryCode; 
    }
    public void setCountryCode(String countryCode)
    { this.countryCode = countryCode; }

    public String getProvinceName()
    {
    	return provinceName;
    }
    public void setProvinceName(String provinceName)
    {
    	this.provinceName = provinceName;
    }
    
    public void addAlternateProvinceName(String language, String provinceName)
    {
        
        // First element ? Create the array
        if (null == alternateProvinceNames)
        { alternateProvinceNames = new ArrayList<Pair<String, String>>(); }
        
        alternateProvinceNames.add(new Pair<String, String>(language, provinceName));
    }
    
    /**
     * Same first-match lookup as the country version, over the province pairs.
     */
    public String getAlternateProvinceName(String language)
    {
        // Is the array defined ?
        if (null != alternateProvinceNames)
        {
            // Array is defined, scan through it, and look for the language
            for (Pair<String, String> pair:alternateProvinceNames)
            {
                String currentLanguage = pair.getFirst();
                
                if (true == currentLanguage.equals(language))
                {
                    return pair.getSecond();
                }
            }
        }
        
        // Name not found, return null
        return null;
    }

    public List<Pair<String, String>> getAlternateProvinceNames()
    {
    	return alternateProvinceNames;
    }
    
    public String getCityName()
    {
    	return cityName;
    }
    public void setCityName(String cityName)
    {
    	this.cityName = cityName;
    }
    
    public void addAlternateCityName(String language, String cityName)
    {
        
        // First element ? Create the array
        if (null == alternateCityNames)
        { alternateCityNames = new ArrayList<Pair<String, String>>(); }
        
        alternateCityNames.add(new Pair<String, String>(language, cityName));
    }
    
    /**
     * Same first-match lookup as the country version, over the city pairs.
     */
    public String getAlternateCityName(String language)
    {
        // Is the array defined ?
        if (null != alternateCityNames)
        {
            // Array is defined, scan through it, and look for the language
            for (Pair<String, String> pair:alternateCityNames)
            {
                String currentLanguage = pair.getFirst();
                
                if (true == currentLanguage.equals(language))
                {
                    return pair.getSecond();
                }
            }
        }
        
        // Name not found, return null
        return null;
    }
    
    public List<Pair<String, String>> getAlternateCityNames()
    { return alternateCityNames; }
    
    public double getDistance()
    {
        return distance;
    }
    
    /**
     * Treats the stored value as kilometres, so setDistance callers must store kilometres for this
     * conversion to hold.
     */
    public double getDistance(Units.DISTANCE outputUnit)
    { 
        // Convert the distance to the wanted unit of measurement
        return Units.convert(distance, Units.DISTANCE.KILOMETRES, outputUnit);
    }
    
    public void setDistance(double distance)
    {
        // Just set the distance
        this.distance = distance;
    }

    /**
     * Smaller distances sort first. Equal distances fall back to comparing the pretty-printed
     * text, which covers position and address but not distance. info must not be null.
     */
    @Override
    public int compareTo(GPSLocationInfo info) 
    {
        // Closer ?
        if (distance < info.distance)
        {  return -1; }
        
        // Further away ?
        if (distance > info.distance)
        {  return 1;}
        
        // Same distance, compare alphabetically
        return toString().compareTo(info.toString());
    }

	public String getProvinceCode() 
	{
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) 
	{
		this.provinceCode = provinceCode;
	}

	public String getCityNeighborhood() 
	{
		return cityNeighborhood;
	}

	public void setCityNeighborhood(String cityNeighborhood) 
	{
		this.cityNeighborhood = cityNeighborhood;
	}



	/**
	 * Gives an empty string instead of null, so getKeywordList can pass the result straight to
	 * getLocationString.
	 */
	public String getStreetName() 
	{
		if (null != streetName)
		{ return streetName; }
		else
		{ return ""; }
	}

	public void setStreetName(String streetName) 
	{
		this.streetName = streetName;
	}
	
	public String getHouseNo()
	{ return this.houseNo; }

	/**
	 * Null becomes an empty string for the same reason as in getStreetName.
	 */
	public String getHouseNoAsString()
	{ 
		if (null != this.houseNo)
		{ return String.valueOf(this.houseNo); }
		else
		{ return "";}
	}

	public void setHouseNo(String houseNo) 
	{
		this.houseNo = houseNo;
	}

	public String getPostalCode() 
	{
		return postalCode;
	}

	public void setPostalCode(String postalCode) 
	{
		this.postalCode = postalCode;
	}

	/**
	 * The two positions count as equal when Round.round gives matching results for both latitudes
	 * and for both longitudes at decimalPlaces; altitude is ignored and neither argument may be
	 * null.
	 */
	public static boolean compareEqual(GeoPosition pos1, GeoPosition pos2, int decimalPlaces)
    {
        if ((Round.round(pos1.getLatitude(), decimalPlaces) == Round.round(pos2.getLatitude(), decimalPlaces))
            &&
            (Round.round(pos1.getLongitude(), decimalPlaces) == Round.round(pos2.getLongitude(), decimalPlaces)))
        {
            return true;
        }
        return false;
    }

    @Override
    public Object clone()
    {
        GPSLocationInfo clone = new GPSLocationInfo();
        
        // Geoposition
        if (null != position)
        {
        	// This constructor takes no decimal places argument, so the copied position gets the
        	// default setting rather than the source's.
        	clone.position = new GeoPosition(position.getLatitude(), position.getLongitude(), position.getAltitude());
        } else
        { clone.position = null;}
        
        clone.countryName = CloneUtils.cloneValue(countryName);
        // Each alternate list is always created here, even when the source list is null, and then
        // filled with new pairs.
        clone.alternateCountryNames = new ArrayList<Pair<String, String>>();
        // Alternate countryname array is defined, clone it
        if (null != alternateCountryNames)
        {
        	for (Pair<String,String> pair:alternateCountryNames)
        	{
        		Pair<String,String> newPair = new Pair(CloneUtils.cloneValue(pair.getFirst()),CloneUtils.cloneValue(pair.getSecond()));
        		clone.alternateCountryNames.add(newPair);
        	}
        }
        clone.countryCode = CloneUtils.cloneValue(countryCode);
        
        clone.provinceName = CloneUtils.cloneValue(provinceName); 
        clone.provinceCode= CloneUtils.cloneValue(provinceCode);
        clone.alternateProvinceNames = new ArrayList<Pair<String, String>>();
        // Alternate provincename array is defined, clone it
        if (null != alternateProvinceNames)
        {
        	for (Pair<String,String> pair:alternateProvinceNames)
        	{
        		Pair<String,String> newPair = new Pair(CloneUtils.cloneValue(pair.getFirst()),CloneUtils.cloneValue(pair.getSecond()));
        		clone.alternateProvinceNames.add(newPair);
        	}
        }
        clone.cityName = CloneUtils.cloneValue(cityName);
        clone.alternateCityNames = new ArrayList<Pair<String, String>>();
        // Alternate city name array is defined, clone it
        if (null != alternateCityNames)
        {
        	for (Pair<String,String> pair:alternateCityNames)
        	{
        		Pair<String,String> newPair = new Pair(CloneUtils.cloneValue(pair.getFirst()),CloneUtils.cloneValue(pair.getSecond()));
        		clone.alternateCityNames.add(newPair);
        	}
        }
        clone.cityNeighborhood = CloneUtils.cloneValue(cityNeighborhood);
        clone.postalCode = CloneUtils.cloneValue(postalCode);

        clone.streetName = CloneUtils.cloneValue(streetName);
        clone.houseNo = CloneUtils.cloneValue(houseNo);

        clone.distance =  CloneUtils.cloneValue(distance);
        
        return clone;
    }

	/********************************************************************************************************************
	 * Return a list of all possible keywords, for search purposes
	 * 
	 * @param nearestInfo the location to return the keywords from
	 * @param userLocation extra keyword to add, if not null
	 * @param detailed    flag to return all keywords, or just the main region
	 * @return List<String> the different "words"
	 ********************************************************************************************************************/
	public List<String> getKeywordList(GPSLocationInfo nearestInfo, String userLocation, boolean detailed)
	{
	    // All address fields are read from nearestInfo, not from this object; this instance only
	    // supplies getLocationString.
	    List<String> list = new ArrayList<String>();

	    // Results
	    String countryName = "";
	    String countryCode = "";
	    String provinceName = "";
	    String provinceCode = "";
	    String cityName = "";
	    String cityNeighborhood = "";
	    String postalCode = "";
	    String streetName = "";
	    String houseNo = "";
	    
	    // Get the table results
	    countryName = nearestInfo.getCountryName();
	    countryCode = nearestInfo.getCountryCode();
	    provinceName = nearestInfo.getProvinceName();
	    provinceCode = nearestInfo.getProvinceCode();
	    cityName = nearestInfo.getCityName();
	    cityNeighborhood = nearestInfo.getCityNeighborhood();
	    postalCode = nearestInfo.getPostalCode();
	    streetName = nearestInfo.getStreetName();
	    houseNo = nearestInfo.getHouseNoAsString();
	    
	    // Detailed necessary ?
	    if (false == detailed)
	    {
	        // No, just the "main" information
	        list.add(countryName);
	        list.add(countryCode);
	        list.add(provinceName);
	        list.add(provinceCode);
	        list.add(cityName);
	        list.add(cityNeighborhood);
	    } else
	    {
		    // Add the words, one by one
		    list.add(countryName);
		    list.add(countryCode);
		    list.add(provinceName);
		    list.add(provinceCode);
		    list.add(cityName);
		    list.add(cityNeighborhood);
		    list.add(postalCode);
		    // Both values come from the null-to-empty getters, so neither is null here. For
		    // example, an empty street with house 5 gives " 5", which is not empty and survives
		    // the filter below.
		    list.add(getLocationString(streetName, houseNo));  
	    }
	    
	    if (null != userLocation)
	    {
	    	list.add(userLocation);
	    }
	    
	    // Remove all empty strings 
	    while (list.contains(""))
	    { list.remove(""); }
	    
	    // Only empty strings were removed, so the list can still hold null entries for unset
	    // country, province, city, neighbourhood or postal code fields.
	    return list;
	}

}
