package unnamed;

/**
 * Told which sticker (its index within its category, categories numbered from 1) was tapped.
 */
public interface StickerSelectListener {
    void onStickerSelected(int index, int category);
}
