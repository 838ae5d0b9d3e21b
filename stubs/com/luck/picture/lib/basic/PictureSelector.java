// Stand-in for PictureSelector's com.luck.picture.lib.basic.PictureSelector (io.github.lucksiege:pictureselector
// is not served by the registry here). There is no gallery: the files "picked" are the ones a test (or whoever
// drives the app) queued with pickNext(...); with none queued the pick is cancelled.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public final class PictureSelector {
    static final String EXTRA_RESULT = "standin.picture.result";
    static final ArrayList<String> queued = new ArrayList<>();

    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /**
     * No screen opens in this stub; the library shows a gallery for the user to choose from.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** The files of a result Intent delivered to onActivityResult. */
    public static ArrayList<LocalMedia> obtainSelectorList(Intent data) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT);
        if (paths != null) for (String p : paths) list.add(new LocalMedia(p));
        return list;
    }

    /** Queues the files the next pick returns (the stand-in's only input). */
    public static void pickNext(String... paths) {
        for (String p : paths) queued.add(p);
    }

    static ArrayList<String> take(int max) {
        ArrayList<String> out = new ArrayList<>();
        while (!queued.isEmpty() && out.size() < max) out.add(queued.remove(0));
        queued.clear();
        return out;
    }
}
