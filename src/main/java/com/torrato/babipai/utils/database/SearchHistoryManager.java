/*
 * Stores search histories in a local SQLite table with one row per keyword and type pair.
 * Recording an existing pair just updates its time, reading returns one type's entries newest
 * first, and removal works per pair or on the whole table. A single instance built on the
 * application context serves all callers.
 */
package com.torrato.babipai.utils.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torrato.babipai.AppContext;

import java.util.ArrayList;

/**
 * 搜索历史, 存在本机数据库中; 同一类型下相同关键字只保留最新一条
 */
public class SearchHistoryManager extends SQLiteOpenHelper {
    private static final String TABLE = "search_history";
    private static SearchHistoryManager instance;

    private SearchHistoryManager(AppContext context) {
        super(context, "search_history.db", null, 1);
    }

    /**
     * Synchronized so concurrent first calls still create a single helper.
     */
    public static synchronized SearchHistoryManager getInstance() {
        if (instance == null) {
            instance = new SearchHistoryManager(AppContext.getInstance());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite key keyword plus type enforces the one-entry-per-pair rule that
        // insertOrReplace relies on.
        db.execSQL("CREATE TABLE " + TABLE + " (keyword TEXT NOT NULL, type INTEGER NOT NULL, time INTEGER NOT NULL, PRIMARY KEY (keyword, type))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertOrReplace(SearchHistory history) {
        ContentValues values = new ContentValues();
        values.put("keyword", history.getKeyword());
        values.put("type", history.getType());
        values.put("time", history.getTime());
        // CONFLICT_REPLACE overwrites a clashing row: saving "tea" of type 1 at time 100 and again
        // at 200 leaves one row with time 200.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public ArrayList<SearchHistory> getSearchHistories(int type) {
        ArrayList<SearchHistory> list = new ArrayList<>();
        // Column order time, keyword, type matches the indexes 0, 1 and 2 read below.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"time", "keyword", "type"},
                "type = ?", new String[]{String.valueOf(type)}, null, null, "time DESC");
        try {
            while (cursor.moveToNext()) {
                list.add(new SearchHistory(cursor.getLong(0), cursor.getString(1), cursor.getInt(2)));
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
        return list;
    }

    public void deleteItem(SearchHistory history) {
        // Matches on both key columns, so the same keyword under another type is kept.
        getWritableDatabase().delete(TABLE, "keyword = ? AND type = ?",
                new String[]{history.getKeyword(), String.valueOf(history.getType())});
    }

    public void deleteAll() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
