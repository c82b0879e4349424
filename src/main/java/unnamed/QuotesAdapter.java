/*
 * Backs a list of quotes held as Category objects and reads only each object's quote field.
 * getView reuses or inflates a quote_item row, puts the quote text in it and attaches a listener
 * that carries the text; a tap then returns that text as the activity's result and ends the
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvanor.hinditextonphotos.R;
import com.velvanor.hinditextonphotos.p007deAct.SubQuotesListActivity;

import java.util.ArrayList;

/**
 * A row per quote; a tap sends that quote back to the categories screen (extra "quote").
 */
public class QuotesAdapter extends BaseAdapter {
    public final SubQuotesListActivity activity;
    public ArrayList<Category> quotes;

    public QuotesAdapter(SubQuotesListActivity activity, ArrayList<Category> quotes) {
        this.activity = activity;
        this.quotes = quotes;
    }

    @Override
    public int getCount() {
        return quotes.size();
    }

    @Override
    public Object getItem(int position) {
        return quotes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old text and listener until the next two lines replace them, so
        // both lines must run on every call.
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.quote_item, parent, false);
        ((TextView) row.findViewById(R.id.tv_preview)).setText(quotes.get(position).quote);
        // The listener holds the quote text itself rather than a position, so what a tap returns
        // does not depend on where the row is later recycled.
        row.setOnClickListener(new QuoteClickListener(quotes.get(position).quote));
        return row;
    }

    public class QuoteClickListener implements View.OnClickListener {
        public final String quote;

        public QuoteClickListener(String quote) {
            this.quote = quote;
        }

        @Override
        public void onClick(View view) {
            // The result has to be set before finish, because a result set after finish may not
            // reach the caller.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("quote", quote));
            activity.finish();
        }
    }
}
