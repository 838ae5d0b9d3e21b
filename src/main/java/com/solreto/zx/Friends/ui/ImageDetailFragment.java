/*
 * newInstance stores the URL in the fragment arguments, which the framework restores when it
 * re-creates the fragment. onCreateView reads the URL back and hands it to the shared ImageLoader
 * with the app's image options.
 */
package com.solreto.zx.Friends.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solreto.zx.AskApplication;

/** One page of the picture previewer (Ac_PreviewPic): the image at the given URL, fitted to the screen. */
public class ImageDetailFragment extends Fragment {
    private static final String ARG_URL = "url";

    public static ImageDetailFragment newInstance(String url) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built in code, so no layout file is inflated; it fills the container and
        // scales the whole picture to fit.
        ImageView image = new ImageView(inflater.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Without arguments the URL is null and is passed to the loader as it is.
        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        ImageLoader.getInstance().displayImage(url, image, AskApplication.getInstance().getImageOptions());
        return image;
    }
}
