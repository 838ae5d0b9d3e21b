/*
 * Creates and migrates the SQLite database used by TransDao, held as one process-wide helper. A
 * fresh install builds table_trans, adds its is_offline column, then builds use_logging_table, so
 * new and upgraded databases end with the same schema at version 3. Upgrades replay only the steps
 * an older version lacks.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TransDatabaseHelper extends SQLiteOpenHelper {
    public static TransDatabaseHelper instance;
    /**
     * Raising this makes SQLite call onUpgrade with the old value, so each new step has to go into
     * both onUpgrade and onCreate.
     */
    private static final int DB_VERSION = 3;
    public Context context;

    private static final String db_name = "app_trans_db";

    public TransDatabaseHelper(Context context) {
        super(context, db_name, null, DB_VERSION);
        this.context = context.getApplicationContext();
    }

    /**
     * 保证TransDatabaseHelper单例
     */
    public synchronized static TransDatabaseHelper getInstance(Context context) {
        // Synchronized so two threads cannot build two helpers; only the first caller's context is
        // used.
        if (instance == null) {
            instance = new TransDatabaseHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        //创建翻译记录表
        db.execSQL("Create table IF NOT EXISTS table_trans(" +
                "trans_id integer primary key autoincrement," +
                "trans_uid text" +
                ",trans_uuid text" +
                ",content text" +
                ",transContent text" +
                ",isLeft integer" +
                ",trans_mode integer" +
                ",trans_from_lang_model text" +
                ",trans_to_lang_model text" +
                ",TRANS_CREATE_TIME integer );");

        // Reuses the upgrade step so new installs match upgraded ones; it must run after the table
        // exists.
        addOfflineColumn(db);

        createLoggingTable(db);

    }

    //添加 离线字段
    public final void addOfflineColumn(SQLiteDatabase db) {
        // SQLite rejects adding a column that already exists, so this may run only once per
        // database.
        db.execSQL("alter table table_trans add column is_offline integer DEFAULT 0 ");
    }

    //创建 UseLogging 表
    public final void createLoggingTable(SQLiteDatabase db) {
        db.execSQL("Create table IF NOT EXISTS use_logging_table(" +
                "logging_id integer primary key autoincrement," +  // id
                "uid text" +                                       // user uid
                ",model_name integer" +                            // model name
                ",use_time_length integer" +                       //  使用时长
                ",serial_num text" +                               // serial 号
                ",device_serial text" +                            // 设备序列号
                ",create_time integer" +                           // 使用日期时间
                " );");

    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Checks are cumulative rather than else-if: from version 1 both steps run, and from
        // version 2 only the logging table is created.
        if (oldVersion <= 1) {
            addOfflineColumn(db);
        }
        if (oldVersion <= 2) {
            createLoggingTable(db);
        }
    }


}
