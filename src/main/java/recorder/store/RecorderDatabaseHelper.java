/*
 * Opens and creates the SQLite database used by LocalRecordStore, which holds one message table.
 * The public constants name that table and its columns, so LocalRecordStore's queries and the
 * schema built here use the same names. getInstance hands out one lazily created helper, whose
 * database is at version 1; onCreate builds the table when the file is first made, and onUpgrade
 * does nothing.
 */
package recorder.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RecorderDatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASENAME = "solreto_recorder_db";
    public static final String TABLE_MESSAGE = "message";
    /**
     * Declared INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves it out; every
     * update-by-id in LocalRecordStore matches on it.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_STATUS = "state";
    public static final String COLUMN_CONTENT = "content";
    public static final String COLUMN_TRANS_CONTENT = "transContent";

    public static final String COLUMN_SHORT_DESC = "short_desc";

    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_ADDRESS = "address";
    public static final String COLUMN_CREATETIME = "createTime";
    public static final String COLUMN_UPDATETIME = "updateTime";
    /**
     * No UNIQUE constraint is declared on clientId; LocalRecordStore checks existence before
     * inserting instead.
     */
    public static final String COLUMN_CLIEND_ID = "clientId";
    public static final String COLUMN_VOICE_FILE_SIZE = "voiceFileSize";
    public static final String COLUMN_SECONDS = "seconds";
    public static final String COLUMN_TOTAL_SIZE = "totalSize";
    public static final String COLUMN_FROM_CLOUD = "from_cloud";

    public static final String COLUMN_OVERDUETIME = "overdue_time";
    public static final String COLUMN_IS_TEMPORARY = "is_temporary";
    public static final String COLUMN_UPLOAD_TIME = "upload_time";
    public static final String COLUMN_VOICEPATH = "voicePath";
    public static final String COLUMN_LAST_TASK_ID = "last_task_id";

    public static final String COLUMN_LESS_CONTENT = "less_content";

    public static final String COLUMN_Is_DELETE = "column_is_delete";
    public static final String COLUMN_CLOUD_FILE_SIZE = "cloud_file_size";

    public static final String COLUMN_DOWNLOAD_URL = "download_url";
    public static final String COLUMN_USER_ID = "user_id";

    public static final String COLUMN_CONVERT_LANG = "column_convert_lang";
    public static final String COLUMN_Is_CONVERT = "column_is_convert";
    public static final String COLUMN_COMPLETED_TASK_ID = "completed_task_id";

    public static final String COLUMN_TASK_ID    ="COLUMN_TASK_ID";
    public static final String COLUMN_FROM_LANG    ="from_lang";
    public static final String COLUMN_TO_LANG    ="to_lang";

    public static final String COLUMN_SI_LIST    ="column_si_list";


    public Context appContext;

    /**
     * SQLiteOpenHelper receives version 1; onCreate runs only when the database file does not yet
     * exist.
     */
    public RecorderDatabaseHelper(Context context) {
        super(context, DATABASENAME, null, 1);
        appContext = context.getApplicationContext();
    }

    /**
     * Synchronized so two threads calling it first at the same moment cannot build two helpers;
     * the context of the first call is used, and contexts passed later are ignored.
     */
    public static synchronized RecorderDatabaseHelper getInstance(Context context) {

        if (instance == null) {
            instance = new RecorderDatabaseHelper(context);
        }
        return instance;
    }

    /**
     * Being static, it is null before any call even though it is declared after getInstance.
     */
    public static RecorderDatabaseHelper instance = null;


    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps the statement harmless when the table is already present. Inserts
        // that omit them get the defaults from_cloud 0, is_temporary 1, column_is_delete 0,
        // cloud_file_size 0 and column_is_convert 0. upload_time is TEXT, and LocalRecordStore
        // reads it with getLong.
        String sql = "CREATE TABLE IF NOT EXISTS message ( " +
                "" + COLUMN_ID + " INTEGER PRIMARY KEY ," +
                "" + COLUMN_TYPE + " INTEGER," +
                "" + COLUMN_STATUS + " INTEGER," +
                "" + COLUMN_CONTENT + " TEXT," +
                "" + COLUMN_TRANS_CONTENT + " TEXT," +
                "" + COLUMN_NAME + " TEXT," +
                "" + COLUMN_ADDRESS + " TEXT," +
                "" + COLUMN_CREATETIME + " TEXT," +
                "" + COLUMN_UPDATETIME + " TEXT," +
                "" + COLUMN_CLIEND_ID + " TEXT," +
                "" + COLUMN_VOICE_FILE_SIZE + " TEXT," +
                "" + COLUMN_SECONDS + " INTEGER," +
                "" + COLUMN_TOTAL_SIZE + " INTEGER," +
                "" + COLUMN_FROM_CLOUD + " INTEGER DEFAULT 0 ," +
                "" + COLUMN_OVERDUETIME + " TEXT," +
                "" + COLUMN_IS_TEMPORARY + " INTEGER  DEFAULT 1 ," +
                "" + COLUMN_UPLOAD_TIME + " TEXT," +

                "" + COLUMN_LAST_TASK_ID + " TEXT," +
                "" + COLUMN_LESS_CONTENT + " TEXT," +
                "" + COLUMN_Is_DELETE + " INTEGER  DEFAULT 0 ," +
                "" + COLUMN_CLOUD_FILE_SIZE + " INTEGER  DEFAULT 0 ," +
                "" + COLUMN_DOWNLOAD_URL + " TEXT," +
                "" + COLUMN_USER_ID + " TEXT," +
                "" + COLUMN_CONVERT_LANG + " TEXT," +
                "" + COLUMN_Is_CONVERT + " INTEGER  DEFAULT 0 ," +
                "" + COLUMN_COMPLETED_TASK_ID + " TEXT," +
                "" + COLUMN_TASK_ID + " TEXT," +
                "" + COLUMN_FROM_LANG + " TEXT," +
                "" + COLUMN_TO_LANG + " TEXT," +
                "" + COLUMN_SI_LIST + " TEXT," +
                "" + COLUMN_SHORT_DESC + " TEXT," +
                "" + COLUMN_VOICEPATH + " TEXT " +
                ");";
        db.execSQL(sql);
    }

    /**
     * Does nothing on a version change, so tables made earlier keep the columns they were created
     * with.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


}
