/*
 * Opens saved_wallpaper_images.db and creates its single table on the first open.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The wallpaper picker's database of saved wallpapers: each picture file and its thumbnail file. */
public class WallpaperDbHelper extends SQLiteOpenHelper {
    public WallpaperDbHelper(Context context) {
        // Version 1; a higher version number would make SQLiteOpenHelper call onUpgrade.
        super(context, "saved_wallpaper_images.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each row holds two non-null text columns, the thumbnail and the picture, with an
        // auto-incremented id.
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_wallpaper_images (id INTEGER PRIMARY KEY AUTOINCREMENT, image_thumbnail TEXT NOT NULL, image TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
