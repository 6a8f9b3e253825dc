/*
 * Stores every cheat in one SQLite table named "cheats", keyed by an autoincrement id and grouped
 * by a section text such as "pc_e". Rows are inserted during the first-run import, read back per
 * section for the list pages or as favourites for a platform, and rewritten when a favourite is
 * toggled. Each method opens the database and closes it before returning. The read methods map
 * cursor columns by position into ModelCheats.
 */
package com.xxx.cheatstemplate;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SQLiteClass extends SQLiteOpenHelper {


    private static final String DATABASE_NAME = "database";
    private static final int DATABASE_VERSION = 1;


    private static final String TABLO_CHEATS = "cheats";
    private static final String ROW_ID = "id";
    private static final String ROW_SECTION = "section";
    private static final String ROW_NAME = "name";
    private static final String ROW_VALUE = "value";
    private static final String ROW_FAV = "fav";

    SQLiteClass(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The fetch methods read columns by index 0 to 4 in exactly this order (id, section, name,
        // value, fav). Reordering or inserting columns here shifts what each ModelCheats field
        // receives.
        db.execSQL("CREATE TABLE " + TABLO_CHEATS
                + "(" + ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ROW_SECTION + " TEXT NOT NULL, "
                + ROW_NAME + " TEXT NOT NULL, "
                + ROW_VALUE + " TEXT NOT NULL, "
                + ROW_FAV + " TEXT NOT NULL)");
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising DATABASE_VERSION triggers this, which drops the table and every stored favourite
        // along with it before the table is recreated empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLO_CHEATS);
        onCreate(db);
    }

    //Add Value
    public void addValue(String section, String name, String value, String fav) {
        // Inserts one row. Insert failures are caught and printed, and the database is closed
        // either way.
        SQLiteDatabase db1 = this.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put(ROW_SECTION, section);
            cv.put(ROW_NAME, name);
            cv.put(ROW_VALUE, value);
            cv.put(ROW_FAV, fav);
            db1.insert(TABLO_CHEATS, null, cv);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        db1.close();
    }


    public void updateValue(ModelCheats modelCheats) {
        SQLiteDatabase db1 = this.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put(ROW_SECTION, modelCheats.getSection());
            cv.put(ROW_NAME, modelCheats.getName());
            cv.put(ROW_VALUE, modelCheats.getValue());
            cv.put(ROW_FAV, modelCheats.getFav());
            // Rewrites all four data columns of the row whose id equals the model's id. A model
            // whose id matches no row changes nothing.
            db1.update(TABLO_CHEATS, cv, ROW_ID + " = '" + modelCheats.getId() + "'", null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        db1.close();

    }

    //fetch value
    public List<ModelCheats> fetchValue(String section1, String section2) {
        List<ModelCheats> modelCheats = new ArrayList<>();
        SQLiteDatabase db1 = this.getReadableDatabase();
        // The table's section values join platform and letter, so ("pc", "e") becomes "pc_e". An
        // empty platform gives "_e", which matches none of the imported sections.
        String section = section1 + "_" + section2;
        String query = " SELECT  * FROM " + TABLO_CHEATS + " WHERE " + ROW_SECTION + " = ?";
        try {
            Cursor cursor1 = db1.rawQuery(query, new String[]{section});
            while (cursor1.moveToNext()) {
                modelCheats.add(new ModelCheats(
                        cursor1.getInt(0),
                        cursor1.getString(1),
                        cursor1.getString(2),
                        cursor1.getString(3),
                        cursor1.getString(4)));
            }
            cursor1.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        db1.close();
        return modelCheats;
    }

    //fetch Value For Fav Screen
    public List<ModelCheats> fetchValueFav(String section) {
        List<ModelCheats> modelCheats = new ArrayList<>();

        SQLiteDatabase db1 = this.getReadableDatabase();
        // Returns only rows marked 'true' whose section contains the given text anywhere. "ps"
        // matches "ps_e", "ps_p" and "ps_v", so all three pages' favourites for one platform come
        // back together.
        String query = " SELECT  * FROM " + TABLO_CHEATS
                + " WHERE " + ROW_FAV + " = 'true' AND " + ROW_SECTION + " LIKE ?";
        try {
            Cursor cursor1 = db1.rawQuery(query, new String[]{"%" + section + "%"});
            while (cursor1.moveToNext()) {
                modelCheats.add(new ModelCheats(
                        cursor1.getInt(0),
                        cursor1.getString(1),
                        cursor1.getString(2),
                        cursor1.getString(3),
                        cursor1.getString(4)));
            }
            cursor1.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        db1.close();
        return modelCheats;
    }


}
