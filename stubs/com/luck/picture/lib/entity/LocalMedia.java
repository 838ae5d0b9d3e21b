// Stand-in for PictureSelector's com.luck.picture.lib.entity.LocalMedia (io.github.lucksiege:pictureselector,
// not served by the registry here): one picked file, by its path.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String realPath;

    public LocalMedia(String realPath) {
        this.realPath = realPath;
    }

    public String getRealPath() {
        return realPath;
    }
}
