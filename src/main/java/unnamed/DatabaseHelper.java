/*
 * Makes sure the bundled database file exists before SQLiteOpenHelper opens it. When no file is
 * there, the constructor copies the asset byte for byte into the app's databases path, so opening
 * the database finds the shipped tables. This is why onCreate and onUpgrade are left empty.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The quotes database: hindi_quotes.db ships in assets with its tables categories (id, name) and
 * quotes (id, quote, quote_categoryid), and is copied to the databases folder on first use.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "hindi_quotes.db";
    public SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        File file = context.getDatabasePath(DB_NAME);
        // An existing file is kept as it is, so a changed asset never replaces a copy that has
        // already been made.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                InputStream in = context.getAssets().open(DB_NAME);
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                // The copy runs in 8 KB chunks; read returns -1 at the end of the stream, which
                // stops the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                out.close();
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
