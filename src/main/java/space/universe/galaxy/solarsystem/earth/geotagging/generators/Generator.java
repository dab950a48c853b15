package space.universe.galaxy.solarsystem.earth.geotagging.generators;

/**
 * 
 * Base class of generators.
 *
 */
public abstract class Generator {
    
    /**
     * Generates the content.
     */
    public abstract void generate();

    
    /**
     * Line feed string.
     */
    protected static final String EOL = "\n";
    
    
    /**
     * Indents a string with tabs.
     * @param numberOfTabs number of indentation tabs
     * @return indentation string
     */
    protected static String indent(int numberOfTabs) {
        // An empty start means zero or negative counts give an empty string, e.g. 3 gives three
        // tab characters.
        String indentationString = new String();
        for(int i = 0; i < numberOfTabs; i++)
            indentationString = indentationString + "\t";
        return indentationString;
    }
    

    /**
     * Adds a line of string to a string builder.
     * @param builder string builder
     * @param numberOfTabs number of indentation tabs
     * @param line the string of the line
     */
    protected void append(StringBuilder builder, int numberOfTabs, String line) {
        // Each line ends with EOL ("\n") whatever the platform line separator is.
        builder.append(indent(numberOfTabs) + line + EOL);
    }
    
}
