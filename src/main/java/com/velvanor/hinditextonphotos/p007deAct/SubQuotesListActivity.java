/*
 * Lists the quotes of one category in a ListView through QuotesAdapter, reading them from the
 * quotes table by the category id passed in the launching intent. Everything is loaded
 * synchronously in onCreate: the database is opened, read into Category objects and closed before
 * the adapter is set. A banner AdView is loaded at start and follows the activity's resume, pause
 * and destroy calls. showAdThenAction passes a SubQuotesAdCallback to PermissionHelper.showAdThen.
 */
package com.velvanor.hinditextonphotos.p007deAct;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.velvanor.hinditextonphotos.Adapter.LoadeView;
import com.velvanor.hinditextonphotos.R;

import java.util.ArrayList;

import unnamed.Category;
import unnamed.DatabaseHelper;
import unnamed.PermissionHelper;
import unnamed.QuotesAdapter;
import unnamed.SubQuotesAdCallback;
import unnamed.SubQuotesAdListener;
import unnamed.SubQuotesBackListener;
import androidx.fragment.app.FragmentActivity;

@SuppressLint({"WrongConstant"})
public class SubQuotesListActivity extends FragmentActivity {
    public String categoryName;
    public int categoryId;
    public DatabaseHelper dbHelper;
    // Replaced as a whole by the list built in onCreate.
    public ArrayList<Category> quotes = new ArrayList();
    public QuotesAdapter quotesAdapter;
    public ListView quotesList;
    public ProgressBar progressBar;
    public TextView titleView;
    public ImageView backButton;
    public LoadeView bannerView;
    public TextView adTextView;
    public AdView adView;

    // Static accessors used by the listener classes
    public static AdView getAdView(SubQuotesListActivity activity) {
        return activity.adView;
    }

    public static void showAdFor(SubQuotesListActivity activity) {
        activity.showAdThenAction();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.subquoteslistactivtiy);
        this.dbHelper = new DatabaseHelper(this);
        this.backButton = findViewById(R.id.iv_back);
        this.quotesList = findViewById(R.id.quotesList);
        TextView previewView = findViewById(R.id.tv_preview);
        this.titleView = findViewById(R.id.title);
        this.progressBar = findViewById(R.id.progressBar);
        this.adTextView = findViewById(R.id.ad_textview);
        this.bannerView = findViewById(R.id.adview_banner);
        this.adView = this.findViewById(R.id.adView);

        this.backButton.setOnClickListener(new SubQuotesBackListener(this));
        AdRequest request = new AdRequest.Builder().build();
        this.adView.loadAd(request);
        this.adView.setAdListener(new SubQuotesAdListener(this));

        // The bar spins until quotes are shown. It is hidden only when at least one quote is
        // found, so an empty category leaves it spinning.
        this.progressBar.setIndeterminate(true);
        // The id arrives as a string extra. A missing or non-numeric value makes Integer.parseInt
        // throw NumberFormatException and onCreate fails.
        this.categoryId = Integer.parseInt(this.getIntent().getStringExtra("categoryid"));
        this.categoryName = this.getIntent().getStringExtra("categoryname");
        // Only the text before the first "(" becomes the title, for example "Love (25)" gives
        // "Love ". A name without "(" is used whole.
        String[] categoryNames = this.categoryName.split("\\(");
        this.titleView.setText(categoryNames[0]);

        // Read all quotes of the category, flattening line breaks
        this.dbHelper.database = this.dbHelper.getReadableDatabase();
        // Column 0 is read as the id and column 1 as the quote text, so this code depends on the
        // table's column order.
        Cursor cursor = this.dbHelper.database.rawQuery("SELECT * FROM quotes where quote_categoryid=" + categoryId, null);
        ArrayList<Category> loadedQuotes = new ArrayList<>();
        if (cursor.getCount() > 0) {
            // The cursor starts before the first row and moves forward once per row, getCount
            // times in all.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToNext();
                Category quote = new Category();
                quote.id = cursor.getString(0);
                // Line breaks become spaces, so "Line one\nLine two" is stored as "Line one Line
                // two".
                quote.quote = cursor.getString(1).replace("\n", " ");
                cursor.getString(2);
                loadedQuotes.add(quote);
            }
        }
        // Cursor and database are both closed before the adapter is built. From here on the
        // adapter works only from the copied Category objects.
        cursor.close();
        this.dbHelper.database.close();
        this.quotes = loadedQuotes;
        if (this.quotes.size() > 0) {
            // Logs the quote count at error level.
            Log.e("quotelist.size()", String.valueOf(this.quotes.size()));
            this.quotesAdapter = new QuotesAdapter(this, this.quotes);
            this.quotesList.setAdapter(this.quotesAdapter);
            this.progressBar.setVisibility(View.GONE);
        }
    }

    public final void showAdThenAction() {
        PermissionHelper.showAdThen(this, new SubQuotesAdCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }
}
