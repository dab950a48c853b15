package generators;

/**
 * This class is supposed to generate sources, headers.
 * A sort of velocity for Java.
 */
public abstract class Generator {
    private static final String EOL = "\n";

    public abstract String generate();

    /**
     * Returns one tab per level; zero or a negative level gives an empty string.
     */
    protected static String indent(int i_Indent) {
        String result = new String();
        for (int i = 0; i < i_Indent; i++) {
            result += "\t";
        }
        return result;
    }
    protected void append(StringBuilder i_Builder, int i_Indent, String i_String) {
        i_Builder.append(indent(i_Indent) + i_String + EOL);
    }
}
