/*
 * Stores, merges and reads recording records in the message table of the SQLite database opened
 * through RecorderDatabaseHelper's shared instance. The constructor opens one writable database
 * and keeps it in a public field, and all database methods here run on it. Rows are found two
 * ways: by clientId when inserting or merging (saveRecords, save, existsByClientId, deleteRecord)
 * and by the _id primary key for the targeted updates. queryRecords maps rows back into
 * RecordMessage objects, rebuilding the SI model list with Gson from the text that save and
 * updateRecord write through DeviceUtils.toJson.
 */
package recorder.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.aiRecorder.bean.OnlineRecordMessage;
import com.solreto.zx.aiRecorder.bean.RecordMessage;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.wastrans.bean.ChildSIModel;

import app.region.DeviceUtils;
import app.region.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalRecordStore {
    /**
     * Writable handle obtained once in the constructor; being public, callers can also run their
     * own statements on it.
     */
    public SQLiteDatabase database;

    /**
     * Passes the application context to the singleton helper, and getWritableDatabase runs
     * onCreate if the database file does not exist yet.
     */
    public LocalRecordStore(Context context) {
        RecorderDatabaseHelper sqliteHelper = RecorderDatabaseHelper.getInstance(context.getApplicationContext());
        database = sqliteHelper.getWritableDatabase();
    }

    /**
     * Deletes every row with this clientId, whatever its user; the schema does not make clientId
     * unique, so more than one row can go.
     */
    public void deleteRecord(String clientId) {
        database.delete(RecorderDatabaseHelper.TABLE_MESSAGE, "clientId=?", new String[]{clientId});
    }

    /**
     * Returns whatever SharedPreferencesUtil has stored under this key, cast to LoginModel; save
     * checks the result for null before using it.
     */
    public LoginModel getLoginModel() {
        return (LoginModel) SharedPreferencesUtil.getPreferences(AskApplication.getInstance(), "askSpName", "askLoginModel");
    }

    /**
     * Merges a batch of server records in a single transaction: each bean is turned into a
     * RecordMessage, then updated in place for the given uid if its clientId already exists, or
     * inserted with uid as owner otherwise. Any exception skips setTransactionSuccessful, so
     * endTransaction rolls back the whole batch and the error is only printed, not rethrown. An
     * empty list commits nothing; a null list throws inside the try and is handled the same way.
     */
    public void saveRecords(List<OnlineRecordMessage.FilelistBean> recordList, String uid) {
        database.beginTransaction();
        RecordMessage recordMessage;
        boolean isExist;
        try {
            for (OnlineRecordMessage.FilelistBean onlineRecordModel : recordList) {

                recordMessage = onlineRecordModel.convertLocal(onlineRecordModel);
                // Existence is checked by clientId alone across all users, while the update below
                // also matches user_id.
                isExist = existsByClientId(recordMessage.getCliendId());
                if (isExist) {
                    // The update branch leaves type, content, transContent, voicePath,
                    // voiceFileSize, totalSize and user_id as they are stored locally.
                    ContentValues values = new ContentValues();
                    values.put(RecorderDatabaseHelper.COLUMN_FROM_CLOUD, recordMessage.getFromCloud());
                    values.put(RecorderDatabaseHelper.COLUMN_STATUS, recordMessage.getState());
                    values.put(RecorderDatabaseHelper.COLUMN_CLOUD_FILE_SIZE, recordMessage.getCloudFileSize());
                    values.put(RecorderDatabaseHelper.COLUMN_CLIEND_ID, recordMessage.getCliendId());
                    // less_content is filled from the record's content value, here and in the
                    // insert branch alike.
                    values.put(RecorderDatabaseHelper.COLUMN_LESS_CONTENT, recordMessage.getContent());
                    values.put(RecorderDatabaseHelper.COLUMN_SECONDS, recordMessage.getSeconds());

                    values.put(RecorderDatabaseHelper.COLUMN_ADDRESS, recordMessage.getAddress());
                    values.put(RecorderDatabaseHelper.COLUMN_NAME, recordMessage.getName());
                    values.put(RecorderDatabaseHelper.COLUMN_DOWNLOAD_URL, recordMessage.getDownloadUrl());
                    values.put(RecorderDatabaseHelper.COLUMN_TASK_ID, recordMessage.getTaskId());
                    values.put(RecorderDatabaseHelper.COLUMN_Is_CONVERT, recordMessage.getIsConvert());
                    values.put(RecorderDatabaseHelper.COLUMN_IS_TEMPORARY, recordMessage.getIsTemporary());
                    values.put(RecorderDatabaseHelper.COLUMN_UPLOAD_TIME, recordMessage.getUploadTime());
                    values.put(RecorderDatabaseHelper.COLUMN_UPDATETIME, recordMessage.getUpdateTime());
                    values.put(RecorderDatabaseHelper.COLUMN_CREATETIME, recordMessage.getCreateTime());
                    values.put(RecorderDatabaseHelper.COLUMN_OVERDUETIME, recordMessage.getOverdueTime());
                    values.put(RecorderDatabaseHelper.COLUMN_SHORT_DESC, recordMessage.getShortDesc());
                    // Matches both clientId and user_id, so a row that existsByClientId found
                    // under another user is not changed, and no insert happens for that record
                    // either.
                    database.update(RecorderDatabaseHelper.TABLE_MESSAGE, values,
                            RecorderDatabaseHelper.COLUMN_CLIEND_ID + " =?  and " + RecorderDatabaseHelper.COLUMN_USER_ID + " =? ", new String[]{recordMessage.getCliendId(), uid});
                } else {
                    // A new row gets the full column set with user_id set to uid; columns not put
                    // here, such as the SI list and the languages, start as NULL or their schema
                    // default.
                    ContentValues values = new ContentValues();
                    values.put(RecorderDatabaseHelper.COLUMN_TYPE, recordMessage.getType());
                    values.put(RecorderDatabaseHelper.COLUMN_STATUS, recordMessage.getState());
                    values.put(RecorderDatabaseHelper.COLUMN_SECONDS, recordMessage.getSeconds());
                    values.put(RecorderDatabaseHelper.COLUMN_VOICEPATH, recordMessage.getVoicePath());
                    values.put(RecorderDatabaseHelper.COLUMN_CONTENT, recordMessage.getContent());
                    values.put(RecorderDatabaseHelper.COLUMN_TRANS_CONTENT, recordMessage.getTransContent());
                    values.put(RecorderDatabaseHelper.COLUMN_NAME, recordMessage.getName());
                    values.put(RecorderDatabaseHelper.COLUMN_VOICE_FILE_SIZE, recordMessage.getVoiceFileSize());
                    values.put(RecorderDatabaseHelper.COLUMN_ADDRESS, recordMessage.getAddress());
                    values.put(RecorderDatabaseHelper.COLUMN_CLIEND_ID, recordMessage.getCliendId());
                    values.put(RecorderDatabaseHelper.COLUMN_TOTAL_SIZE, recordMessage.getTotalSize());
                    values.put(RecorderDatabaseHelper.COLUMN_USER_ID, uid);
                    values.put(RecorderDatabaseHelper.COLUMN_DOWNLOAD_URL, recordMessage.getDownloadUrl());
                    values.put(RecorderDatabaseHelper.COLUMN_FROM_CLOUD, recordMessage.getFromCloud());
                    values.put(RecorderDatabaseHelper.COLUMN_CLOUD_FILE_SIZE, recordMessage.getCloudFileSize());
                    values.put(RecorderDatabaseHelper.COLUMN_LESS_CONTENT, recordMessage.getContent());
                    values.put(RecorderDatabaseHelper.COLUMN_Is_CONVERT, recordMessage.getIsConvert());
                    values.put(RecorderDatabaseHelper.COLUMN_TASK_ID, recordMessage.getTaskId());
                    values.put(RecorderDatabaseHelper.COLUMN_IS_TEMPORARY, recordMessage.getIsTemporary());
                    values.put(RecorderDatabaseHelper.COLUMN_UPLOAD_TIME, recordMessage.getUploadTime());
                    values.put(RecorderDatabaseHelper.COLUMN_TYPE, recordMessage.getType());

                    values.put(RecorderDatabaseHelper.COLUMN_UPDATETIME, recordMessage.getUpdateTime());
                    values.put(RecorderDatabaseHelper.COLUMN_CREATETIME, recordMessage.getCreateTime());
                    values.put(RecorderDatabaseHelper.COLUMN_OVERDUETIME, recordMessage.getOverdueTime());
                    values.put(RecorderDatabaseHelper.COLUMN_SHORT_DESC, recordMessage.getShortDesc());

                    database.insert(RecorderDatabaseHelper.TABLE_MESSAGE, null, values);
                }
            }
            // Reached only when every row was written without an exception; without this call
            // endTransaction discards all inserts and updates of the batch.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike, closing the transaction begun above so the
            // connection is not left inside it.
            database.endTransaction();
        }
    }


    /**
     * Inserts or updates one record keyed by clientId; synchronized on this store so the existence
     * check and the write that follows cannot interleave with another save on the same instance.
     */
    public synchronized void save(RecordMessage recordMessage) {
        if (getLoginModel() != null) {
            getLoginModel().getUid();
        }
        String clientId = recordMessage.getCliendId();
        boolean isExist = existsByClientId(clientId);


        // These five columns and the SI list are written on both insert and update, so an update
        // keeps the createTime, type, languages and user_id first stored.
        ContentValues values = new ContentValues();
        values.put(RecorderDatabaseHelper.COLUMN_CLIEND_ID, recordMessage.getCliendId());
        values.put(RecorderDatabaseHelper.COLUMN_CONTENT, recordMessage.getContent());
        values.put(RecorderDatabaseHelper.COLUMN_TRANS_CONTENT, recordMessage.getTransContent());
        values.put(RecorderDatabaseHelper.COLUMN_ADDRESS, recordMessage.getAddress());
        values.put(RecorderDatabaseHelper.COLUMN_NAME, recordMessage.getName());

        // Falls back to an empty string if serialization throws; queryRecords then skips parsing
        // because TextUtils.isEmpty is true.
        String siJsonStr = "";
        try {
            siJsonStr = DeviceUtils.toJson(recordMessage.getSiModels());
        } catch (Exception e) {
            e.printStackTrace();
        }
        values.put(RecorderDatabaseHelper.COLUMN_SI_LIST, siJsonStr);

        if (isExist) {
            // Updates every row carrying this clientId, whatever its user.
            database.update(RecorderDatabaseHelper.TABLE_MESSAGE, values, RecorderDatabaseHelper.COLUMN_CLIEND_ID + " =? ", new String[]{recordMessage.getCliendId()});
        } else {
            // Only a new row receives createTime, type, languages and the owner uid, all taken
            // from the message itself.
            values.put(RecorderDatabaseHelper.COLUMN_CREATETIME, recordMessage.getCreateTime());
            values.put(RecorderDatabaseHelper.COLUMN_TYPE, recordMessage.getType());
            values.put(RecorderDatabaseHelper.COLUMN_FROM_LANG, recordMessage.getFromLang());
            values.put(RecorderDatabaseHelper.COLUMN_TO_LANG, recordMessage.getToLang());
            values.put(RecorderDatabaseHelper.COLUMN_USER_ID, recordMessage.getUid());
            database.insert(RecorderDatabaseHelper.TABLE_MESSAGE, null, values);

        }
    }

    /**
     * Returns true when at least one row of any user has this clientId; only the first row is
     * read, the cursor is closed in all paths once obtained, and a read error is printed and
     * yields false.
     */
    public boolean existsByClientId(String clientId) {
        boolean isExist = false;
        Cursor cursor = database.rawQuery("select * from message where " + RecorderDatabaseHelper.COLUMN_CLIEND_ID + " =? ", new String[]{clientId});
        if (cursor != null) {
            try {
                if (cursor.moveToNext()) {
                    isExist = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return isExist;
    }

    /**
     * Loads the records a user can see: with an empty or null userid only rows without an owner,
     * otherwise that user's rows plus rows with no owner. createTime is a TEXT column, so rows
     * come newest first by descending string order. Each row is copied column by column into a new
     * RecordMessage.
     */
    public List<RecordMessage> queryRecords(String userid, int type) {
        Cursor cursor = null;
        List<RecordMessage> recordMessages = new ArrayList<>();
        if (TextUtils.isEmpty(userid)) {
            cursor = database.rawQuery("select * from message where user_id is null order by createTime desc", new String[]{});
        } else {
            cursor = database.rawQuery("select * from message where user_id=?  " + "  or user_id is null" + " order by createTime desc", new String[]{userid});
        }

        while (cursor.moveToNext()) {
            RecordMessage message = new RecordMessage();
            long recordId = cursor.getLong(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_ID));
            message.setId(recordId);
            message.setType(cursor.getInt(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_TYPE)));
            message.setState(cursor.getInt(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_STATUS)));
            message.setContent(cursor.getString(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_CONTENT)));
            message.setSeconds(cursor.getLong(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_SECONDS)));
            message.setTransContent(cursor.getString(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_TRANS_CONTENT)));
            message.setVoicePath(cursor.getString(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_VOICEPATH)));
            message.setCreateTime(cursor.getString(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_CREATETIME)));
            message.setUpdateTime(cursor.getString(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_UPDATETIME)));
            message.setName(cursor.getString(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_NAME)));
            message.setAddress(cursor.getString(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_ADDRESS)));
            message.setVoiceFileSize(cursor.getString(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_VOICE_FILE_SIZE)));
            message.setCliendId(cursor.getString(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_CLIEND_ID)));
            message.setFromLang(cursor.getString(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_FROM_LANG)));
            message.setToLang(cursor.getString(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_TO_LANG)));

            message.setCloudFileSize(cursor.getLong(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_CLOUD_FILE_SIZE)));
            message.setDownloadUrl(cursor.getString(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_DOWNLOAD_URL)));
            message.setFromCloud(cursor.getInt(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_FROM_CLOUD)));
            message.setLessContent(cursor.getString(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_LESS_CONTENT)));
            message.setShortDesc(cursor.getString(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_SHORT_DESC)));

            // If reading totalSize throws, the record gets 0 instead of the whole load failing.
            try {
                message.setTotalSize(cursor.getLong(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_TOTAL_SIZE)));
            } catch (Exception e) {
                message.setTotalSize(0L);
            }
            // If reading uploadTime throws, the record gets -1 in its place.
            try {
                message.setUploadTime(cursor.getLong(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_UPLOAD_TIME)));
            } catch (Exception e) {
                message.setUploadTime(-1L);
            }
            try {
                message.setIsTemporary(cursor.getInt(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_IS_TEMPORARY)));
            } catch (Exception e) {
                message.setUploadTime(1L);
            }
            // If reading the convert flag throws, the record gets 0 in its place.
            try {
                message.setIsConvert(cursor.getInt(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_Is_CONVERT)));
            } catch (Exception e) {
                message.setIsConvert(0);
            }
            message.setTaskId(cursor.getString(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_TASK_ID)));
            // completedTaskId is read from last_task_id, the column updateRecord writes it to, not
            // from completed_task_id.
            message.setCompletedTaskId(cursor.getString(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_LAST_TASK_ID)));

            message.setOverdueTime(cursor.getString(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_OVERDUETIME)));
            // Gson rebuilds the stored text as ArrayList<ChildSIModel>; on empty text or a parse
            // error the record keeps the SI list a new RecordMessage starts with.
            String siListJson = cursor.getString(cursor.getColumnIndex(RecorderDatabaseHelper.COLUMN_SI_LIST));
            if (!TextUtils.isEmpty(siListJson)) {
                try {
                    ArrayList<ChildSIModel> siModelList = new Gson().fromJson(siListJson, new TypeToken<ArrayList<ChildSIModel>>() {
                    }.getType());
                    message.setSiModels(siModelList);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // records in state 4 are placed at the top of the list
            if (message.getState() == 4) {
                // Each state-4 record goes to index 0 as it is read, so among themselves they end
                // up reversed. Example: rows A (state 4, newer), B (state 1), C (state 4, older)
                // give [A], then [A, B], then [C, A, B].
                recordMessages.add(0, message);
            } else {
                recordMessages.add(message);
            }
        }
        // Closed after all rows are mapped; the returned list is a fresh ArrayList owned by the
        // caller.
        cursor.close();
        return recordMessages;
    }

    /**
     * Sets is_temporary to 1 on the row with this _id and returns the number of rows changed, 0
     * when no row has that id.
     */
    public long markTemporary(RecordMessage recordMessage) {
        ContentValues values = new ContentValues();
        values.put(RecorderDatabaseHelper.COLUMN_IS_TEMPORARY, 1);
        return database.update(RecorderDatabaseHelper.TABLE_MESSAGE, values, RecorderDatabaseHelper.COLUMN_ID + " =? ", new String[]{recordMessage.getId() + ""});
    }

    /**
     * Rewrites the editable fields of the row with this _id, stamps updateTime with the current
     * time and returns the affected row count.
     */
    public long updateRecord(RecordMessage recordMessage) {
        ContentValues values = new ContentValues();

        values.put(RecorderDatabaseHelper.COLUMN_UPDATETIME, TimeUtils.getCurrentTime());
        values.put(RecorderDatabaseHelper.COLUMN_CONTENT, recordMessage.getContent());
        values.put(RecorderDatabaseHelper.COLUMN_NAME, recordMessage.getName());
        values.put(RecorderDatabaseHelper.COLUMN_ADDRESS, recordMessage.getAddress());
        values.put(RecorderDatabaseHelper.COLUMN_TASK_ID, recordMessage.getTaskId());
        values.put(RecorderDatabaseHelper.COLUMN_CONVERT_LANG, recordMessage.getConvertLang());

        values.put(RecorderDatabaseHelper.COLUMN_FROM_CLOUD, recordMessage.getFromCloud());

        values.put(RecorderDatabaseHelper.COLUMN_IS_TEMPORARY, recordMessage.getIsTemporary());
        values.put(RecorderDatabaseHelper.COLUMN_UPLOAD_TIME, recordMessage.getUploadTime());

        values.put(RecorderDatabaseHelper.COLUMN_TRANS_CONTENT, recordMessage.getTransContent());

        // last_task_id is written only when a completed task id is present, so an empty value
        // never clears what is stored.
        if (!TextUtils.isEmpty(recordMessage.getCompletedTaskId())) {
            values.put(RecorderDatabaseHelper.COLUMN_LAST_TASK_ID, recordMessage.getCompletedTaskId());

        }
        values.put(RecorderDatabaseHelper.COLUMN_OVERDUETIME, recordMessage.getOverdueTime());
        ArrayList<ChildSIModel> siModelList = recordMessage.getSiModels();
        // The SI list is written only when non-empty, so an empty or null list leaves the stored
        // JSON as it was.
        if (siModelList != null && recordMessage.getSiModels().size() > 0) {
            String siJsonStr = DeviceUtils.toJson(siModelList);
            values.put(RecorderDatabaseHelper.COLUMN_SI_LIST, siJsonStr);

        }
        return database.update(RecorderDatabaseHelper.TABLE_MESSAGE, values, RecorderDatabaseHelper.COLUMN_ID + " =? ", new String[]{recordMessage.getId() + ""});

    }

    /**
     * Applies caller-built column values to the row whose _id equals id and returns how many rows
     * changed.
     */
    public long updateById(ContentValues values, String id) {
        return database.update(RecorderDatabaseHelper.TABLE_MESSAGE, values, RecorderDatabaseHelper.COLUMN_ID + " =? ", new String[]{id});
    }

    /**
     * Changes a record's name and address by _id and refreshes updateTime; mId is turned into text
     * for the where argument, so a null mId becomes "null" and matches no row.
     */
    public long updateRecord(Long mId, String name, String address) {
        ContentValues values = new ContentValues();
        values.put(RecorderDatabaseHelper.COLUMN_NAME, name);
        values.put(RecorderDatabaseHelper.COLUMN_ADDRESS, address);
        values.put(RecorderDatabaseHelper.COLUMN_UPDATETIME, TimeUtils.getCurrentTime());
        return database.update(RecorderDatabaseHelper.TABLE_MESSAGE, values, RecorderDatabaseHelper.COLUMN_ID + " =? ", new String[]{mId + ""});
    }

    /**
     * Replaces the recognized text (content) and its translation (transContent) of the row with
     * this _id and refreshes updateTime.
     */
    public long updateContent(Long mId, String recognize, String trans) {
        ContentValues values = new ContentValues();
        values.put(RecorderDatabaseHelper.COLUMN_CONTENT, recognize);
        values.put(RecorderDatabaseHelper.COLUMN_TRANS_CONTENT, trans);
        values.put(RecorderDatabaseHelper.COLUMN_UPDATETIME, TimeUtils.getCurrentTime());

        return database.update(RecorderDatabaseHelper.TABLE_MESSAGE, values, RecorderDatabaseHelper.COLUMN_ID + " =? ", new String[]{mId + ""});

    }

}
