/*
 * One process-wide helper, created lazily on the application context, owns a version-1 database
 * with a single table. save stamps a missing time and writes the generated row id back into the
 * model. delete matches on that id, so only models that came from save or getAll can be deleted.
 * getAll rebuilds a model from every row, highest id first.
 */
package history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solreto.zx.AskApplication;
import com.solreto.zx.Friends.model.SearchHistoryModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The friends search screen's history, kept on the device in its own SQLite table: save adds an
 * entry (giving the model its id and time), getAll lists them newest first, delete removes one
 * entry by id, clear removes all.
 */
public class SearchHistoryStore extends SQLiteOpenHelper {
    private static final String TABLE = "search_history";
    /**
     * Created by getInstance under the class lock, so all callers share one helper and one open
     * database.
     */
    private static SearchHistoryStore instance;

    public static synchronized SearchHistoryStore getInstance() {
        // Uses the application context rather than a screen's context, so the helper holds on to
        // no screen.
        if (instance == null) instance = new SearchHistoryStore(AskApplication.getAppContext());
        return instance;
    }

    private SearchHistoryStore(Context context) {
        // Version 1; because onUpgrade is empty, raising the version would leave the old table as
        // it is.
        super(context, "search_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " searchContent TEXT, searchTime TEXT, searchType TEXT, userId TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void save(SearchHistoryModel model) {
        // A model that already has a time keeps it. Otherwise the current time is stored as
        // yyyy-MM-dd HH:mm:ss, with Locale.US fixing the digits.
        if (model.getSearchTime() == null) {
            model.setSearchTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        }
        ContentValues values = new ContentValues();
        values.put("searchContent", model.getSearchContent());
        values.put("searchTime", model.getSearchTime());
        values.put("searchType", model.getSearchType());
        values.put("userId", model.getUserId());
        long id = getWritableDatabase().insert(TABLE, null, values);
        // insert returns -1 when the row was not written; the model then keeps whatever id it had.
        if (id != -1) model.setId(String.valueOf(id));
    }

    public List<SearchHistoryModel> getAll() {
        List<SearchHistoryModel> list = new ArrayList<>();
        // The try-with-resources block closes the cursor even when reading a row throws.
        try (Cursor c = getReadableDatabase().query(TABLE,
                new String[]{"id", "searchContent", "searchTime", "searchType", "userId"},
                null, null, null, null, "id DESC")) {
            while (c.moveToNext()) {
                SearchHistoryModel model = new SearchHistoryModel();
                model.setId(c.getString(0));
                model.setSearchContent(c.getString(1));
                model.setSearchTime(c.getString(2));
                model.setSearchType(c.getString(3));
                model.setUserId(c.getString(4));
                list.add(model);
            }
        }
        return list;
    }

    /** True when the entry was in the store and is gone now. */
    public boolean delete(SearchHistoryModel model) {
        // A model that was never saved has no id and is reported as not deleted.
        if (model == null || model.getId() == null) return false;
        return getWritableDatabase().delete(TABLE, "id = ?", new String[]{model.getId()}) > 0;
    }

    public void clear() {
        // A null where clause removes every row. AUTOINCREMENT does not reuse ids after this, so
        // later entries still sort after any earlier ones.
        getWritableDatabase().delete(TABLE, null, null);
    }
}
