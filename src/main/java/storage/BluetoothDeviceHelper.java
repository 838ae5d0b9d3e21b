/*
 * Stores chat messages in one SQLite table. insertMessage writes a row, queryMessages pages
 * through the rows by descending id and reverses each page, getAllUuids lists the distinct uuids,
 * and deleteAll empties the table. The language model is stored as Gson JSON text in the lang
 * column and parsed back on read.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.solreto.solreto_chat.model.ChatMessageBean;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The AI chat's local message store (SQLite): each question and reply with its uuid, role, type,
 * language and time. Pages are read newest first and handed back oldest first.
 */
public class BluetoothDeviceHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "ai_chat_messages.db";
    private static final String TABLE = "chat_message";
    private final Gson gson = new Gson();

    public BluetoothDeviceHelper(Context context) {
        // The application context is passed on, so a helper built from an Activity doesn't keep
        // that Activity alive. The database version is 1.
        super(context.getApplicationContext(), DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because id is AUTOINCREMENT, SQLite never reuses an id, even after deleteAll. That keeps
        // id order equal to insertion order, which the paging below sorts by.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT, type INTEGER, "
                + "name TEXT, content TEXT, lang TEXT, create_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long insertMessage(ChatMessageBean message) {
        ContentValues values = new ContentValues();
        values.put("uuid", message.getUuid());
        values.put("type", message.getType());
        values.put("name", message.getName());
        values.put("content", message.getContent());
        values.put("lang", message.getLangMode() == null ? null : gson.toJson(message.getLangMode()));
        // A timestamp of 0 or below counts as unset, so the insert time is stored instead.
        values.put("create_time", message.getTimestamp() > 0 ? message.getTimestamp() : System.currentTimeMillis());
        // Returns the new row id, or -1 when SQLite refuses the insert.
        return getWritableDatabase().insert(TABLE, null, values);
    }

    /** One page: the pageSize messages before the newest offset ones, oldest first. */
    public ArrayList<ChatMessageBean> queryMessages(int pageSize, int offset) {
        ArrayList<ChatMessageBean> list = new ArrayList<>();
        // Rows are ordered by id, not by create_time, so a message inserted later with an earlier
        // timestamp still counts as newer. Example: with ids 1 to 25, pageSize 10 and offset 10
        // read ids 15 down to 6.
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT id, uuid, type, name, content, lang, create_time FROM " + TABLE + " ORDER BY id DESC LIMIT ? OFFSET ?",
                new String[]{String.valueOf(pageSize), String.valueOf(offset)})) {
            while (c.moveToNext()) {
                String lang = c.getString(5);
                // The columns map to the constructor as type, name, content, uuid and lang.
                ChatMessageBean bean = new ChatMessageBean(c.getInt(2), c.getString(3), c.getString(4), c.getString(1),
                        lang == null ? null : gson.fromJson(lang, TranslateLanModel.class));
                bean.setId(c.getInt(0));
                bean.setTimestamp(c.getLong(6));
                list.add(bean);
            }
        }
        // Reversed so the example page comes back as ids 6 to 15.
        Collections.reverse(list);
        return list;
    }

    /** The uuids of every stored message (their audio files are named by them). */
    public List<String> getAllUuids() {
        List<String> uuids = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT DISTINCT uuid FROM " + TABLE + " WHERE uuid IS NOT NULL", null)) {
            while (c.moveToNext()) uuids.add(c.getString(0));
        }
        return uuids;
    }

    public void deleteAll() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
