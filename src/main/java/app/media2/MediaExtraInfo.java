/*
 * Holds size, duration, orientation and thumbnail data for one media item, with accessors for most
 * fields. toString prints every field for logging, with the two strings quoted and shown as null
 * when unset. All fields are public and start at zero or null.
 */
package app.media2;

public class MediaExtraInfo {
    public String videoThumbnail; // 视频第一帧
    public int width;
    public int height;
    public long duration; // 视频时长
    public String orientation; // 视频方向

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "MediaExtraInfo{" +
                "videoThumbnail='" + videoThumbnail + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", duration=" + duration +
                ", orientation='" + orientation + '\'' +
                '}';
    }
}
