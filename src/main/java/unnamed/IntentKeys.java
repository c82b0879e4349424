package unnamed;

/**
 * Extra names shared by the editor and the text screen, and the text handed to the next text
 * screen. Each pair of names below is one value: the text screen writes one, the editor reads the
 * other.
 */
public class IntentKeys {
    public static final String TEXT = "text";
    public static final String textKey = TEXT;
    public static final String COLOR = "color";
    public static final String colorKey = COLOR;
    public static final String FONT = "font";
    public static final String tagKey = FONT;
    public static final String BG_ASSET = "bg_asset";
    public static String sharedText = "";
}
