// Stand-in for PictureSelector's com.luck.picture.lib.basic.PictureSelectionModel: the gallery's settings and
// its answer, taken from the files queued with PictureSelector.pickNext.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public final class PictureSelectionModel {
    private final PictureSelector selector;
    private int maxSelectNum = 9;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    /**
     * The mode is ignored in this stub, so a single-mode pick may still return up to maxSelectNum
     * files.
     */
    public PictureSelectionModel setSelectionMode(int mode) {
        return this;
    }

    public PictureSelectionModel setMaxVideoSelectNum(int max) {
        return this;
    }

    public PictureSelectionModel isPreviewVideo(boolean preview) {
        return this;
    }

    /**
     * Answers at once inside this call, where the library answers only after the user leaves its
     * gallery.
     */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        ArrayList<String> paths = PictureSelector.take(maxSelectNum);
        if (paths.isEmpty()) {
            listener.onCancel();
            return;
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (String p : paths) result.add(new LocalMedia(p));
        listener.onResult(result);
    }

    /** The answer comes back to onActivityResult(requestCode, RESULT_OK, data) of the caller. */
    public void forResult(int requestCode) {
        ArrayList<String> paths = PictureSelector.take(maxSelectNum);
        if (paths.isEmpty()) return;
        Intent data = new Intent().putStringArrayListExtra(PictureSelector.EXTRA_RESULT, paths);
        if (selector.fragment != null) {
            selector.fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        } else if (selector.activity != null) {
            Activity a = selector.activity;
            a.getWindow().getDecorView().post(() -> deliver(a, requestCode, data));
        }
    }

    private static void deliver(Activity a, int requestCode, Intent data) {
        try {
            java.lang.reflect.Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(a, requestCode, Activity.RESULT_OK, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
