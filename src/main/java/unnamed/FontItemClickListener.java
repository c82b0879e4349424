/*
 * Reads the tapped font's asset path from the adapter, loads it as a Typeface onto nameEdit, and
 * stores the path in selectedTag. The view's Context must be the TextAddActivity itself for the
 * cast to succeed.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;

import com.velvanor.hinditextonphotos.p007deAct.TextAddActivity;

/**
 * A tap on a font preview sets that font on the text field; its asset path goes back with the
 * text.
 */
public class FontItemClickListener implements View.OnClickListener {
    public final TextAddActivity.FontAdapter adapter;
    public final int position;

    public FontItemClickListener(TextAddActivity.FontAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        TextAddActivity activity = (TextAddActivity) view.getContext();
        String fontPath = adapter.items.get(position);
        // A new Typeface is created from the asset on every tap, and nothing is cached.
        activity.nameEdit.setTypeface(Typeface.createFromAsset(activity.getAssets(), fontPath));
        activity.selectedTag = fontPath;
    }
}
