/*
 * Its run method only calls the activity's finishWithSticker, so whatever holds this runnable
 * decides when the sticker screen ends.
 */
package unnamed;

import com.velvanor.hinditextonphotos.p007deAct.StickerActivity;

/**
 * The sticker screen's action after its ad: it ends with the picked sticker.
 */
public class StickerAdCallback implements Runnable {
    public final StickerActivity activity;

    public StickerAdCallback(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finishWithSticker();
    }
}
