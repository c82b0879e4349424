/*
 * Holds constant extra keys, so that sender and receiver use the same key strings, and one mutable
 * static text value.
 */
package unnamed;

/**
 * Extra names shared by the editor and the text screen, and the text handed to the next text
 * screen.
 */
public class IntentKeys {
    public static final String TEXT = "text";
    public static final String COLOR = "color";
    public static final String FONT = "font";
    public static final String BG_ASSET = "bg_asset";
    /**
     * Static and not final, so every screen that reads or writes it sees the same value for the
     * whole process.
     */
    public static String sharedText = "";
}
