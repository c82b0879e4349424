/*
 * Builds eight static lists when the class loads, each holding three paths made by paths, and
 * forCategory maps a category number starting from 1 to one of them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The asset paths of each sticker category, in tab order.
 */
public class StickerLists {
    public static ArrayList<String> birthday = paths("birthday");
    public static ArrayList<String> anniversary = paths("anniversary");
    public static ArrayList<String> festivals = paths("festivals");
    public static ArrayList<String> welcome = paths("welcome");
    public static ArrayList<String> textStickers = paths("text");
    public static ArrayList<String> flowers = paths("flowers");
    public static ArrayList<String> balloons = paths("balloons");
    public static ArrayList<String> smiley = paths("smiley");

    public static ArrayList<String> paths(String folder) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            // For example, paths("flowers") gives stickers/flowers/1.png, stickers/flowers/2.png
            // and stickers/flowers/3.png.
            list.add("stickers/" + folder + "/" + i + ".png");
        }
        return list;
    }

    /**
     * The list of a category, numbered from 1 as StickerActivity.onStickerSelected numbers them.
     */
    public static List<String> forCategory(int category) {
        // Category 1 gives birthday and 8 gives smiley, while 0 or anything above 8 throws
        // IndexOutOfBoundsException. The list returned is the shared static one, so any change
        // made to it is seen everywhere.
        return Arrays.asList(birthday, anniversary, festivals, welcome, textStickers, flowers, balloons, smiley).get(category - 1);
    }
}
