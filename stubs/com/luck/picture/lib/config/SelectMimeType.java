// Stand-in for PictureSelector's com.luck.picture.lib.config.SelectMimeType: the kinds a gallery opens on.
package com.luck.picture.lib.config;

public final class SelectMimeType {
    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
