/*
 * Holds the UI's shared colors and fonts in static fields and hands them out through static
 * getters; the setComponentAttributes overloads apply the normal font, optionally with a derived
 * style, plus a foreground and optionally a background color to a component. frameColor can be
 * replaced through setFrameColor, and later getFrameColor calls return the new color.
 */
package space.universe.galaxy.solarsystem.earth.commons.designx;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;

public class XDesignHelper {

    /**
     * Alpha is 0, so this color is fully transparent despite its light gray RGB values.
     */
    private final static Color std_background    = new Color(240, 240, 240, 0);
    private final static Color bright_background = new Color(0xB5B5B5);
    private final static Color dark_background   = new Color(0x939393);

    protected static Color      fontColor        = new Color(0x515151);
    protected static Color      frameColor       = new Color(0x737373);

    /**
     * These names are logical labels rather than installed families; Java falls back to its
     * default family for a name it does not know.
     */
    protected static Font       bigFont          = new Font("Big",    Font.BOLD, 15);
    protected static Font       normalFont       = new Font("Normal", Font.BOLD, 13);
    protected static Font       smallFont        = new Font("Small",  Font.PLAIN, 12);
  
    protected static Font       tinyFont         = new Font("Small",  Font.PLAIN, 10);

    /**
     * Both branches return the same color, so the result does not depend on the platform;
     * getBrightBackgroundColor behaves the same way.
     */
    public static Color getBackgroundColor() {
        if ( SystemUtils.isMacOSX() )   { return std_background; }
        return std_background;
    }

    public static Color getBrightBackgroundColor() {
        if ( SystemUtils.isMacOSX() )   { return bright_background; }
        return bright_background;
    }

    public static Color getFrameColor() {
        return frameColor;
    }

    /**
     * Set by the theme; frames drawn later take it.
     */
    public static void setFrameColor(Color color) {
        frameColor = color;
    }

    public static Font getBigFont() {
        return bigFont;
    }

    public static Font getSmallFont() {
        return smallFont;
    }
    public static Font getTinyFont() {
        return tinyFont;
    }

    public static Font getNormalFont() { return getFont(); }

    public static Font getFont() {
        return normalFont;
    }
    
    /**
     * Derives a new font from the normal one with only the style changed, e.g. Font.ITALIC gives
     * the 13-point "Normal" font in italic.
     */
    public static Font getFont(int fontStyle) {
        return getFont().deriveFont(fontStyle);
    }

    public static Color getFontColor() {
        return fontColor;
    }

    public static void setComponentAttributes ( Component component ) {
        component.setFont(XDesignHelper.getFont());
        component.setForeground(fontColor);
    }
    
    public static void setComponentAttributes ( Component component, int style ) {
        component.setFont(XDesignHelper.getFont().deriveFont(style));
        component.setForeground(fontColor);
    }

    /**
     * The fontColor parameter shadows the static field, so the passed color is used, not the
     * shared one.
     */
    public static void setComponentAttributes ( Component component, int style, Color fontColor ) {
        component.setFont(XDesignHelper.getFont().deriveFont(style));
        component.setForeground(fontColor);
    }

    public static void setComponentAttributes ( Component component, Color fontColor, Color backgroundColor ) {
        component.setFont(XDesignHelper.getFont());
        component.setForeground(fontColor);
        component.setBackground(backgroundColor);
    }

    /**
     * Reuses the three-argument form for font and foreground, then adds the background.
     */
    public static void setComponentAttributes ( Component component, int style, Color fontColor, Color backgroundColor ) {
        setComponentAttributes(component, style, fontColor);
        component.setBackground(backgroundColor);
    }
}
