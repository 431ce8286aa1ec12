package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import models.Category;
import models.Quote;

/**
 * The bundled database of categories and quotes (asset lovelove.db), copied to the app's database
 * folder on first run. Tables: category(id, tag_name, description) and
 * quote(id, text, status, category_id, author). The file's user_version is DATABASE_VERSION, so
 * onCreate and onUpgrade never run on it.
 */
public class SourceDatabase extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "lovelove.db";
    public static final int DATABASE_VERSION = 1;
    // The context of the latest instance, for the static initialize().
    private static Context appContext;
    public SQLiteDatabase database;

    /**
     * The int argument is not used.
     */
    public SourceDatabase(Context context, int unused) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        appContext = context.getApplicationContext();
    }

    /**
     * Copies the bundled database unless a copy is already there.
     */
    public static void initialize() throws IOException {
        if (!appContext.getDatabasePath(DATABASE_NAME).exists()) {
            copyDatabase();
        }
    }

    private static void copyDatabase() throws IOException {
        File file = appContext.getDatabasePath(DATABASE_NAME);
        file.getParentFile().mkdirs();
        try (InputStream in = appContext.getAssets().open(DATABASE_NAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        }
    }

    public void openDatabase() {
        database = getWritableDatabase();
    }

    /**
     * Replaces the database with a fresh copy of the bundled one.
     */
    public void createDatabase() {
        close();
        try {
            copyDatabase();
        } catch (IOException e) {
            throw new RuntimeException("Error copying source database", e);
        }
    }

    public boolean checkDatabase() {
        return appContext.getDatabasePath(DATABASE_NAME).exists();
    }

    public ArrayList<Quote> getQuotesByCategory(int categoryId) {
        ArrayList<Quote> quotes = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM quote WHERE category_id = ?",
                new String[]{String.valueOf(categoryId)})) {
            while (cursor.moveToNext()) {
                Quote quote = new Quote();
                quote.id = cursor.getInt(0);
                quote.text = cursor.getString(1);
                quote.favorite = cursor.getInt(2);
                quotes.add(quote);
            }
        }
        return quotes;
    }

    /**
     * Returns null when no category has this id.
     */
    public Category getCategoryById(int id) {
        Category category = null;
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM category WHERE id = ?",
                new String[]{String.valueOf(id)})) {
            if (cursor.moveToFirst()) {
                category = new Category();
                category.id = cursor.getInt(0);
                category.name = cursor.getString(1);
            }
        }
        return category;
    }

    public void setFavorite(int id, int favorite) {
        ContentValues values = new ContentValues();
        values.put("status", favorite);
        getWritableDatabase().update("quote", values, "id = ?", new String[]{String.valueOf(id)});
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
