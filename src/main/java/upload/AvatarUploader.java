/*
 * uploadFile builds the multipart POST with the uid, type and module fields, an optional fileType
 * and the file, then runs it with raised timeouts. upload is uploadFile without a fileType.
 * uploadPicture adds JSON parsing on top, turning the reply into an ImageModel or a failure.
 */
package upload;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import com.solreto.zx.login.model.ImageModel;

import java.io.File;

import app.config2.ApiUrls;
import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one file (avatar, picture, thumbnail, video, voice message) to the backend's upload
 * endpoint as multipart/form-data, filed under a user's uid. filePathType tells the kind of file
 * (1 voice message, 2 picture, 3 video) and moduleType the feature it belongs to (1 profile,
 * 9 company video ...). The reply goes to the callback as text, on the main thread: JSON whose
 * "result" is 1 on success and whose "message" then holds the stored file's name or URL.
 */
public class AvatarUploader {
    /** Large videos need more than the client's default timeouts. */
    private static final long TIMEOUT_MILLIS = 60_000L;

    /** Told of a stored picture, or of a failure: reason null when the upload failed or was refused, else the reply's fault. */
    public interface PictureCallback {
        void onUploaded(ImageModel image);

        void onFailed(String reason);
    }

    /** Uploads a picture (profile module) and hands on its stored name and its URL in the user's folder. */
    public void uploadPicture(File file, String uid, PictureCallback callback) {
        // 2 and 1 are the picture kind and the profile module, in the terms of the class comment.
        upload(file, uid, 2, 1, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network or HTTP failure passes no reason, the same as a refusal.
                callback.onFailed(null);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    // A missing or non-numeric result throws JSONException, which is handled below
                    // with its message as the reason.
                    if (json.getInt("result") != 1) {
                        callback.onFailed(null);
                        return;
                    }
                    ImageModel image = new ImageModel();
                    image.setImgPath(json.getString("message"));
                    // Example: uid '42' and a stored name 'a.jpg' give userResourceUrl +
                    // '42/a.jpg'.
                    image.setImgPathUrl(ApiUrls.userResourceUrl + uid + "/" + image.getImgPath());
                    callback.onUploaded(image);
                } catch (JSONException e) {
                    callback.onFailed(e.getMessage());
                }
            }
        });
    }

    public void upload(File file, String uid, int filePathType, int moduleType, StringCallback callback) {
        uploadFile(file, uid, filePathType, moduleType, null, callback);
    }

    /** fileType is the file's extension type (FileUtils.getFileType); null sends none. */
    public void uploadFile(File file, String uid, int filePathType, int moduleType, String fileType,
                           StringCallback callback) {
        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.uploadFileUrl)
                .addParams("uid", uid)
                .addParams("filePath", String.valueOf(filePathType))
                .addParams("moduleType", String.valueOf(moduleType));
        // The field is left out rather than sent empty, so the server sees no fileType at all.
        if (fileType != null) {
            builder.addParams("fileType", fileType);
        }
        // file must not be null, because its name is read while the request is built. Connect,
        // read and write each get the 60 s limit separately, so a slow upload can take longer than
        // 60 s in total.
        builder.addFile("file", file.getName(), file)
                .build()
                .connTimeOut(TIMEOUT_MILLIS)
                .readTimeOut(TIMEOUT_MILLIS)
                .writeTimeOut(TIMEOUT_MILLIS)
                .execute(callback);
    }
}
