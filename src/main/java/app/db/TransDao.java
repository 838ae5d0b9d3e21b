/*
 * Reads and writes two SQLite tables through the shared helper's writable database: translation
 * records in table_trans and usage sessions in use_logging_table. Translations are inserted once
 * per uuid and read back in pages of 15 per mode, with their language models stored as Gson JSON
 * text. Usage rows are either summed into one overall total or grouped per model, user and serial
 * number for upload, and each table can be emptied on its own.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solreto.zx.wastrans.bean.TransLateModel;
import com.solreto.zx.wastrans.bean.TranslateLanModel;
import com.solreto.zx.wastrans.bean.UploadUseLoggingModel;
import com.solreto.zx.wastrans.bean.UseLoggingModel;
import com.solreto.zx.wastrans.bean.UseLoggingTotalModel;

import app.region.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class TransDao {

    /**
     * Opened once in the constructor; no method reopens or closes it.
     */
    public SQLiteDatabase db;

    public TransDao(Context context) {
        // The helper is a singleton built on first use, so passing the application context keeps
        // it from depending on the caller's lifetime.
        db = TransDatabaseHelper.getInstance(context.getApplicationContext()).getWritableDatabase();
    }

    /**
     * 查询数据库中是否已存储该 uuid 的记录，存在则返回非 null
     */
    public TransLateModel findTransByUuid(String uuid) {
        TransLateModel message = null;
        // Only existence is checked: the returned model is empty and no columns are copied from
        // the row. String.valueOf turns a null uuid into the text "null".
        Cursor cursor = db.rawQuery("select * from table_trans where trans_uuid = ? ", new String[]{String.valueOf(uuid)});
        if (cursor.moveToNext()) {
            message = new TransLateModel();
        }
        cursor.close();
        return message;
    }


    /**
     * 插入消息
     */
    public void insertTrans(TransLateModel message) {
        // Records without a uuid are dropped, and a uuid already present makes the insert a no-op,
        // so one uuid is stored at most once by this method.
        if (message == null || TextUtils.isEmpty(message.getUuid())) {
            return;
        }
        TransLateModel cacheMsg = findTransByUuid(message.getUuid());
        if (cacheMsg != null) {
            return;
        }
        ContentValues values = new ContentValues();

        values.put("content", message.getContent());
        values.put("transContent", message.getTransContent());
        values.put("isLeft", message.isLeft());
        values.put("trans_uuid", message.getUuid());
        values.put("trans_mode", message.getMode());
        // The language models go in as JSON text via toJson2 and come back through fromJson2 in
        // queryTransByMode.
        values.put("trans_from_lang_model", toJson2(message.getFromLang()));
        values.put("trans_to_lang_model", toJson2(message.getToLang()));
        values.put("TRANS_CREATE_TIME", message.getCreateTime());
        // Written as 1 or 0 and read back with == 1, so only 1 counts as offline.
        values.put("is_offline", (message.isOffline()) ? 1 : 0);
        db.insert("table_trans", null, values);
    }

    public ArrayList<TransLateModel> queryTransByMode(String wastransUid, int skip, int mode) {

        ArrayList<TransLateModel> modelList = new ArrayList<>();

        // "limit ?,?" takes the offset, then the count: with skip 15 the query returns the 16th to
        // 30th newest rows by trans_id.
        Cursor cursor = db.rawQuery("select * from table_trans where trans_mode = ?   order by trans_id desc limit ?,?"
                , new String[]{String.valueOf(mode), String.valueOf(skip), String.valueOf(15)});
        while (cursor.moveToNext()) {

            TransLateModel transLateModel = new TransLateModel();
            transLateModel.setContent(cursor.getString(cursor.getColumnIndex("content")));
            transLateModel.setTransContent(cursor.getString(cursor.getColumnIndex("transContent")));
            // Any nonzero value reads as true, matching the boolean written in insertTrans.
            transLateModel.setLeft(cursor.getInt(cursor.getColumnIndex("isLeft")) != 0);
            transLateModel.setMode(cursor.getInt(cursor.getColumnIndex("trans_mode")));
            transLateModel.setUuid(cursor.getString(cursor.getColumnIndex("trans_uuid")));
            transLateModel.setCreateTime(cursor.getInt(cursor.getColumnIndex("TRANS_CREATE_TIME")));

            String fromLangModule = cursor.getString(cursor.getColumnIndex("trans_from_lang_model"));
            String toLangModule = cursor.getString(cursor.getColumnIndex("trans_to_lang_model"));

            transLateModel.setOffline(cursor.getInt(cursor.getColumnIndex("is_offline")) == 1);
            transLateModel.setFromLang(fromJson2(fromLangModule));
            transLateModel.setToLang(fromJson2(toLangModule));
            // Rows arrive newest first, so inserting each at index 0 leaves the page oldest first;
            // ids 30, 29, 28 end up as 28, 29, 30.
            modelList.add(0, transLateModel);
        }
        cursor.close();
        return modelList;
    }


    public void deleteAllTrans() {
        try {
            // Failures are printed and swallowed, so callers get no signal that the delete did not
            // happen.
            db.execSQL("delete from table_trans");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /// --------------------------- for use logging  - start -------------------------------------------

    // 插入一笔 使用记录
    public void insertUseLogging(UseLoggingModel model) {
        ContentValues values = new ContentValues();

        values.put("uid", model.getUid());
        values.put("model_name", model.getModelName());

        values.put("serial_num", model.getSerialNum());
        values.put("device_serial", model.getDeviceSerial());
        values.put("use_time_length", model.getUseTimeLength());
        values.put("create_time", model.getCreateTime());

        // logging_id is left out so SQLite assigns it through autoincrement.
        db.insert("use_logging_table", null, values);
    }

    // 获取 使用 logging
    public  UseLoggingTotalModel getUseLoggingTotal(){
        UseLoggingTotalModel model = null;
        // Aggregates without GROUP BY return exactly one row, so a model is built even on an empty
        // table, where sum gives SQL NULL and count gives 0.
        String sql = "select sum(use_time_length) as total_use_time_length ," +
                "count(logging_id) as total_use_counts " +
                "from use_logging_table";
        Cursor cursor= db.rawQuery(sql,new String[]{});
        if (cursor!=null && cursor.moveToNext()){
            long totalUseTimeLength = cursor.getLong(cursor.getColumnIndex("total_use_time_length"));
            long totalUseCounts = cursor.getLong(cursor.getColumnIndex("total_use_counts"));
            model = new UseLoggingTotalModel(totalUseTimeLength,totalUseCounts);
        }
        if (cursor!=null){ cursor.close();}
        return  model;
    }

    // 获取日志上传List
    public  List getUploadLoggingList(){

        // One row per distinct model_name, uid and serial_num; three sessions of 10, 20 and 30 for
        // the same triple give one row with length 60 and count 3.
        String sql = "select model_name,uid,serial_num," +
                "sum(use_time_length) AS model_total_use_time_length," +
                "count(logging_id) AS model_total_use_counts" +
                " from use_logging_table" +
                " GROUP BY  model_name,uid,serial_num";
        List<UploadUseLoggingModel> uploadUseLoggingModels = new ArrayList<>();
        Cursor cursor= db.rawQuery(sql,new String[]{});
        while (cursor!=null && cursor.moveToNext()){

            UploadUseLoggingModel loggingModel = new UploadUseLoggingModel();

            loggingModel.setUid(cursor.getString(cursor.getColumnIndex("uid")));
            loggingModel.setModelName(cursor.getString(cursor.getColumnIndex("model_name")));
            // The long totals become decimal strings by concatenating them with an empty string.
            loggingModel.setUseTimeLength(""+cursor.getLong(cursor.getColumnIndex("model_total_use_time_length")));
            loggingModel.setUseCounts(""+cursor.getLong(cursor.getColumnIndex("model_total_use_counts")));
            loggingModel.setSerialNum(cursor.getString(cursor.getColumnIndex("serial_num")));
            // The device serial comes from DeviceUtils.getAndroidId() at read time, not from the
            // stored device_serial column.
            loggingModel.setDeviceSerial(DeviceUtils.getAndroidId());

            uploadUseLoggingModels.add(loggingModel);

        }
        if (cursor!=null){ cursor.close();}

        return uploadUseLoggingModels;
    }

    // delete all
    public  void deleteAllLogging(){
        try {
            db.execSQL("delete from use_logging_table");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /// --------------------------- for use logging  - end -------------------------------------------


    public final String toJson2(TranslateLanModel translateLanModel) {
        Gson gson = new Gson();
        return gson.toJson(translateLanModel);
    }

    /**
     * Reverses toJson2; the anonymous TypeToken supplies the target type to Gson.
     */
    public final TranslateLanModel fromJson2(String transLanJson) {
        return new Gson().fromJson(transLanJson, new TypeToken<TranslateLanModel>() {
        }.getType());
    }
}
