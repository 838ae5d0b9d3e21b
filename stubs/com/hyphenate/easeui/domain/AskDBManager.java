// Stand-in for the app's customised EaseUI module: com.hyphenate.easeui.domain.AskDBManager,
// the phone-side SQLite store of cached chat contacts and received push messages.
// Only the members the app calls.
package com.hyphenate.easeui.domain;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hyphenate.easeui.model.ChatUserForLocal;
import com.hyphenate.easeui.model.PushMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps cached chat contacts and push messages in an on-device SQLite database through one shared
 * instance, which getInstance creates on its first call from the application context. Each
 * instance method is synchronized on that instance. Contacts are keyed by uid, so insertUser
 * replaces any row with the same uid. Push messages are keyed by an autoincrement id, which
 * updatePushMessage and deletePushMessage match on.
 */
public class AskDBManager {
    private static final String DB_NAME = "ask_easeui.db";
    private static final String USER_TABLE = "chat_user";
    private static final String PUSH_TABLE = "push_message";
    private static AskDBManager instance;

    private final SQLiteOpenHelper helper;

    private AskDBManager(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + USER_TABLE + " (uid TEXT PRIMARY KEY, nick_name TEXT, url TEXT,"
                        + " nationality TEXT, lang TEXT, self_intro TEXT)");
                db.execSQL("CREATE TABLE " + PUSH_TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                        + " content TEXT, url TEXT, push_time INTEGER, is_read INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized AskDBManager getInstance(Context context) {
        if (instance == null) instance = new AskDBManager(context);
        return instance;
    }

    /** The cached contact with the given user's uid, or null. */
    public synchronized ChatUserForLocal queryUser(ChatUserForLocal user) {
        if (user == null || user.getUid() == null) return null;
        try (Cursor c = helper.getReadableDatabase().query(USER_TABLE, null, "uid = ?",
                new String[]{user.getUid()}, null, null, null)) {
            if (!c.moveToFirst()) return null;
            ChatUserForLocal found = new ChatUserForLocal();
            found.setUid(c.getString(c.getColumnIndexOrThrow("uid")));
            found.setNickName(c.getString(c.getColumnIndexOrThrow("nick_name")));
            found.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
            found.setNationality(c.getString(c.getColumnIndexOrThrow("nationality")));
            found.setLang(c.getString(c.getColumnIndexOrThrow("lang")));
            found.setSelfIntro(c.getString(c.getColumnIndexOrThrow("self_intro")));
            return found;
        }
    }

    public synchronized void insertUser(ChatUserForLocal user) {
        helper.getWritableDatabase().insertWithOnConflict(USER_TABLE, null, userValues(user),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void updateUser(ChatUserForLocal user) {
        helper.getWritableDatabase().update(USER_TABLE, userValues(user), "uid = ?", new String[]{user.getUid()});
    }

    /** Every stored push message, newest first. */
    public synchronized List<PushMessage> queryPushMessage() {
        List<PushMessage> list = new ArrayList<>();
        // Rows with equal push times list the higher id, the later-inserted row, first.
        try (Cursor c = helper.getReadableDatabase().query(PUSH_TABLE, null, null, null, null, null,
                "push_time DESC, id DESC")) {
            while (c.moveToNext()) {
                PushMessage m = new PushMessage();
                m.setId(c.getLong(c.getColumnIndexOrThrow("id")));
                m.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                m.setContent(c.getString(c.getColumnIndexOrThrow("content")));
                m.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
                m.setPushTime(c.getLong(c.getColumnIndexOrThrow("push_time")));
                m.setIsRead(c.getInt(c.getColumnIndexOrThrow("is_read")) != 0);
                list.add(m);
            }
        }
        return list;
    }

    public synchronized void updatePushMessage(PushMessage message) {
        ContentValues v = new ContentValues();
        v.put("title", message.getTitle());
        v.put("content", message.getContent());
        v.put("url", message.getUrl());
        v.put("push_time", message.getPushTime());
        v.put("is_read", message.getIsRead() ? 1 : 0);
        helper.getWritableDatabase().update(PUSH_TABLE, v, "id = ?", new String[]{String.valueOf(message.getId())});
    }

    public synchronized void deletePushMessage(PushMessage message) {
        helper.getWritableDatabase().delete(PUSH_TABLE, "id = ?", new String[]{String.valueOf(message.getId())});
    }

    private static ContentValues userValues(ChatUserForLocal user) {
        ContentValues v = new ContentValues();
        v.put("uid", user.getUid());
        v.put("nick_name", user.getNickName());
        v.put("url", user.getUrl());
        v.put("nationality", user.getNationality());
        v.put("lang", user.getLang());
        v.put("self_intro", user.getSelfIntro());
        return v;
    }
}
