/*
 * Keeps a user's episode marks and favorite series in a local SQLite file through
 * SQLiteOpenHelper. Table UserInfo holds single-key rows: addEpisodeWatched, getEpisodeWatched and
 * delete match on EpisodeWatched, while addEpisodeLiked, getlikedEpisodes and deleteRow match on
 * EpisodeLiked, with the unused columns set to "0". Table list holds whole series records keyed by
 * Serieid: addfavorite writes them, getfavoriteliste reads them all back into favoritelist
 * objects, checkfavorite tests for one, and deletfavorite removes one. Each method fetches the
 * database from the helper on its own, and the helper creates both tables on first use, so callers
 * need no set-up call.
 */
package com.elrorex.anime.Databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.elrorex.anime.Lists.favoritelist;

import java.util.ArrayList;
import java.util.List;

// Klasse Sql
  public class Gogoanime_Datebase extends SQLiteOpenHelper {
    Context context;

    // Datenbank
    private static final String Db_Name = "User.db";

    public String DATABASE_CREATE_SECOND_TABLE = "";

    /**
     * Building the helper does not open the file; SQLiteOpenHelper opens it on the first
     * getReadableDatabase or getWritableDatabase call, running onCreate then if the file is new.
     */
    public Gogoanime_Datebase(Context contexte) {
        // ceateDatabase
        super(contexte, Db_Name, null, 1);
        context = contexte;
    }

    /**
     * Runs once, when the database file is first created, so every later query can assume both
     * tables exist.
     */
    public void onCreate(SQLiteDatabase db) {
        // Datenbanktabelle Tabelle
        db.execSQL("Create TABLE UserInfo (id Integer PRIMARY KEY AUTOINCREMENT,EpisodeWatched TEXT,EpisodeLiked" +
                " TEXT,FavoriteSerie TEXT,watchLaterEpisode TEXT);");
        // The column order here is what getfavoriteliste relies on when it reads by index: 0 id, 1
        // Titel, 2 Image, 3 desc, 4 ReleaseData, 5 score, 6 Serieid, 7 Like, 8 view, 9 gener, 10
        // type.
        db.execSQL("Create TABLE 'list' (id Integer PRIMARY KEY AUTOINCREMENT,'Titel' TEXT,'Image' TEXT," +
                "'desc' TEXT,'ReleaseData' TEXT,'score' TEXT,'Serieid' TEXT,'Like' TEXT,'view' TEXT,'gener' TEXT,'type' TEXT);");
    }

    /**
     * Called by the helper only when the constructor's version is higher than the one stored in
     * the file.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("Drop Table if Exists UserInfo");
    }

    //Video löschen lassen
    public void delete(String value){

        SQLiteDatabase db = getWritableDatabase();
        // Removes every row whose EpisodeWatched equals value, so duplicates go together; liked
        // rows carry "0" in this column, so a value of "0" matches them as well.
        db.execSQL("DELETE FROM UserInfo WHERE EpisodeWatched=?", new Object[]{String.valueOf(value)});
        db.close();
    }

    // Angesehene Episode einfügen
    public boolean addEpisodeWatched(String value) {
        SQLiteDatabase readableDb = getReadableDatabase();
        // The selected column is never read; only the row count decides whether the key already
        // exists.
        Cursor cursor = readableDb.rawQuery("SELECT EpisodeLiked FROM UserInfo where EpisodeWatched = ?", new String[]{String.valueOf(value)});
        cursor.moveToLast();

        // Inserts only when no row has this EpisodeWatched yet: the first call with "ep-12"
        // returns true, and a second call with "ep-12" returns false.
        if (cursor.getCount() == 0) {

            Log.v("tag", "if 1 "+cursor.getCount());
            // The read cursor is closed before the writable handle is taken.
            cursor.close();
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("EpisodeWatched", value);
            // The other flag columns get "0" as a placeholder, so this row is not matched by the
            // liked-episode lookups unless id "0" is asked for.
            values.put("EpisodeLiked", "0");
            values.put("FavoriteSerie", "0");
            values.put("watchLaterEpisode", "0");
            long res = db.insert("UserInfo", null, values);

            // insert returns -1 on failure, so false here means the write failed, while the outer
            // false means the key was already there.
            if (res != -1) {
                return true;
            } else {
                return false;
            }
        } else {
            cursor.close();
            return false;
        }
    }

    // Prüfen, ob die Episode angesehen wurde
    public boolean getEpisodeWatched(String id) {
        SQLiteDatabase readableDb = getReadableDatabase();
        Cursor cursor = readableDb.rawQuery("SELECT EpisodeLiked FROM UserInfo where EpisodeWatched = ?", new String[]{String.valueOf(id)});
        cursor.moveToLast();

        // Any number of matching rows counts as watched; the count itself is only logged.
        if(cursor.getCount()> 0) {
            Log.v("tag", "number of  "+cursor.getCount());
            cursor.close();
            return true;
        }

        Log.v("tag", "number of "+cursor.getCount());
        cursor.close();
        return false;
    }

        //Abrufen der gelikten Folge
    public boolean getlikedEpisodes(String id) {
        SQLiteDatabase readableDb = getReadableDatabase();
        // Matches on the EpisodeLiked column, so only rows written by addEpisodeLiked answer true.
        Cursor cursor = readableDb.rawQuery("SELECT EpisodeLiked FROM UserInfo where EpisodeLiked = ?", new String[]{String.valueOf(id)});
        cursor.moveToLast();

        if (cursor.getCount() > 0) { //Hat geklappt
            Log.v("tag", "2 else  "+cursor.getCount());
            cursor.close();
            return true;
        } else
            Log.v("tag", "if 1 "+cursor.getCount());
            cursor.close();
            return false;

    }

    // folge wird gelikt
    public boolean addEpisodeLiked(String value) {
        // Inserts with no prior lookup, so liking the same id twice leaves two rows; deleteRow
        // removes them both at once.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("EpisodeWatched", "0");
        values.put("EpisodeLiked", value);
        values.put("watchLaterEpisode", "0");
        // FavoriteSerie is not set, so it stays NULL in these rows.
        long res = db.insert("UserInfo", null, values);
        db.close();
        if (res != -1)
            return true;
        else
            return false;
    }

    // folge löschen
    public void deleteRow(String value){
        SQLiteDatabase db = getWritableDatabase();
        // Deletes every row whose EpisodeLiked equals value.
        db.execSQL("DELETE FROM UserInfo WHERE EpisodeLiked=?", new Object[]{String.valueOf(value)});
        db.close();
    }

    public boolean addToFavoriteSerie() {
        return false;
    }

    public boolean addWAtchlaterEpisode(String ID) {
        return false;
    }

    /**
     * Closes the helper when the garbage collector finalizes this object; when, or whether, that
     * happens is up to the JVM.
     */
    protected void finalize() throws Throwable {
        close();
        super.finalize();
    }

    /**
     * Arguments are stored under the matching list columns, with Seriesid going to Serieid; a
     * record is added only if no row has that Serieid yet.
     */
    public boolean addfavorite(String Title,String Image,String desc,String ReleaseData,String score,String Seriesid,String Like,String View,String gener,String type) {
        SQLiteDatabase readableDb = getReadableDatabase();
        Cursor cursor = readableDb.rawQuery("SELECT Serieid FROM list where Serieid = ?", new String[]{String.valueOf(Seriesid)});
        cursor.moveToLast();

        if(cursor.getCount() == 0) {
            Log.v("tag", "if 1 "+cursor.getCount());
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put("Titel", Title);
            values.put("Image", Image);
            values.put("desc", desc);
            values.put("ReleaseData", ReleaseData);
            values.put("Serieid", Seriesid);
            values.put("Like", Like);
            values.put("score", score);
            values.put("view", View);
            values.put("gener", gener);
            values.put("type", type);

            long res = db.insert("list", null, values);
            // Returns true only when the insert succeeded; an existing Serieid or a failed insert
            // both lead to false.
            if (res != -1) {
                cursor.close();
                return true;
            }
        }
        cursor.close();
        return false;
    }

    //Abrufen des hinzugefügten Favoriten (werden die ermittelt)
    public List<favoritelist> getfavoriteliste(){

        List<favoritelist> favlist = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        // Reads all rows in table order; with an empty table moveToFirst is false and the method
        // returns an empty list.
        Cursor cursor = db.rawQuery("select * from 'list'",null);

        if (cursor.moveToFirst()){

            do {

                // Column 0 is the INTEGER primary key, read as text and parsed back to int.
                int id = Integer.parseInt(cursor.getString(0));
                String Title = cursor.getString(1);
                String Image = cursor.getString(2);
                String desc = cursor.getString(3);
                String Releasedata = cursor.getString(4);
                String Score= cursor.getString(5);
                String Serieid = cursor.getString(6);
                String Like = cursor.getString(7);
                String view = cursor.getString(8);
                String gener = cursor.getString(9);
                String type = cursor.getString(10);

                // Constructor arguments follow the column order of the list table.
                favlist.add(new favoritelist(id,Title,Image,desc,Releasedata,Score,Serieid,Like,view,gener,type));

            }while (cursor.moveToNext());
        }
        cursor.close();
        return favlist;
    }

    // Abrufen der Favoritenserie.
    public boolean checkfavorite(String Id) {
        SQLiteDatabase readableDb = getReadableDatabase();
        Cursor cursor = readableDb.rawQuery("SELECT Serieid FROM list where Serieid = ?", new String[]{String.valueOf(Id)});
        cursor.moveToLast();
        // True when at least one row has this Serieid.
        boolean found = cursor.getCount() != 0;
        cursor.close();
        return found;
    }

    // Favoriten löschen; die Abfrage wird erst durch moveToLast ausgeführt
    public boolean deletfavorite(String Id) {
        SQLiteDatabase readableDb = getReadableDatabase();
        Cursor cursor = readableDb.rawQuery("DELETE FROM list where Serieid = ?", new String[]{String.valueOf(Id)});
        cursor.moveToLast();
        cursor.close();

        // Returns true whether or not any row matched the id.
        return true;
    }
}
