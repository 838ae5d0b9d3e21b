/*
 * Builds the app's storage paths under two roots, the internal files directory and the first
 * external files directory, and deletes, names and writes files. Both roots are read once, when
 * the class loads, from AskApplication's context, so that context must exist before any member is
 * touched. The tts and record getters and getDownloadZipPath create their folders; the offline,
 * debug and output getters only build strings. Deletion runs on the caller's thread, except in
 * deleteLegacySdkAsync.
 */
package app.translate;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import androidx.core.content.ContextCompat;

import com.solreto.zx.AskApplication;

import java.io.File;

public abstract class FileUtils {
    public static final String internalDir = AskApplication.getAppContext().getFilesDir().getAbsolutePath();
    /**
     * Index 0 of getExternalFilesDirs is the primary external volume; any secondary volumes follow
     * it.
     */
    public static final String externalDir = ContextCompat.getExternalFilesDirs(AskApplication.getAppContext(), null)[0].getAbsolutePath();

    /**
     * 返回内部存储空间为 rom/data/包名/files/offline
     */
    public static String getLegacyOfflineDir() {
        return internalDir + File.separator + "offline" + File.separator;
    }


    /**
     * 返回外部存储空间为 sdcard/Android/data/包名/files/tts
     */
    public static String getTtsDir() {
        // Each call checks for the folder and creates it if it is missing, so callers can write
        // straight into the returned path, which ends with a separator.
        String path = externalDir + File.separator + "tts" + File.separator;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }


    /**
     * Recordings (call audio and the like): sdcard/Android/data/<package>/files/record, made if missing.
     */
    public static String getRecordDir() {
        String path = externalDir + File.separator + "record" + File.separator;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * 返回内部存储空间为 rom/data/包名/files/offline2
     */
    public static String getOfflineDir() {
        return internalDir + File.separator + "offline2" + File.separator;
    }

    /**
     * 返回内部存储空间为 rom/data/包名/files/offline2/itrans
     */
    public static String getItransDir() {
        // getOfflineDir already ends with a separator, so this gives .../offline2/itrans with no
        // trailing one; the folder is not created here.
        return getOfflineDir() + "itrans";
    }

    /**
     * 获取tts的数据目录
     */
    public static String getXtts30Dir() {
        return getOfflineDir() + "xtts30";
    }

    /** The offline purchase/download screen opens: make sure the folder its packs unzip into exists. */
    public static void onOpenPurchase() {
        new File(getOfflineDir()).mkdirs();
    }

    public static String getDownloadZipPath(String ziName) {
        // For ziName "en" this is <internalDir>/download/offline2/en.zip. Only the parent folder
        // is created, never the zip itself.
        String filePath = internalDir + File.separator + "download" + File.separator + "offline2" + File.separator + ziName + ".zip";
        File file = new File(filePath);
        File parentFile = file.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        return filePath;
    }

    /**
     * 获取可用内存
     */
    public static long getAvailableStorage(Context ctx) {

        // Free space is measured on the partition of Environment.getDataDirectory.
        StatFs sd = new StatFs(Environment.getDataDirectory().getPath());
        long blocks = sd.getAvailableBlocksLong();
        long blockSize = sd.getBlockSizeLong();
        // Usable bytes are available blocks times block size: 250,000 blocks of 4,096 bytes give
        // 1,024,000,000 bytes.
        long space = blocks * blockSize;
        return space;

    }


    /**
     * 清空目录
     */
    public static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory == null || !fileOrDirectory.exists()) {
            return;
        }
        // Only a directory is acted on: its plain files are deleted, subfolders recurse first,
        // then the emptied folder itself goes. A plain file passed in stays, and failed deletes
        // are not reported.
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                if (child.isFile()) {
                    child.delete();
                } else if (child.isDirectory()) {
                    deleteRecursively(child);
                }
            }
            fileOrDirectory.delete();
        }
    }

    /**
     * 清空文件夹或文件
     */
    public static boolean deleteFileOrDirectory(File fileOrDirectory) {
        if (fileOrDirectory == null) {
            return false;
        }

        // Children go first, so the folder is empty when it is deleted. A null listFiles, meaning
        // the folder can't be read, skips straight to the folder delete. The returned value
        // reflects only that last delete, so a child that stays makes it false.
        if (fileOrDirectory.isDirectory()) {
            File[] listFiles = fileOrDirectory.listFiles();
            if (listFiles != null) {
                for (File child : listFiles) {
                    if (child.isDirectory()) {
                        deleteFileOrDirectory(child);
                    } else {
                        child.delete();
                    }
                }
            }
            return fileOrDirectory.delete();
        }

        if (fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }

        // Reached for a path that is neither a folder nor a file, such as one that does not exist.
        return false;
    }

    /**
     * 删除旧版的离线sdk
     */
    public static void deleteLegacySdkAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The class lock makes overlapping calls delete one after another instead of both
                // walking the same tree.
                synchronized (FileUtils.class) {
                    File file = new File(FileUtils.getLegacyOfflineDir());
                    boolean result = deleteFileOrDirectory(file);
                    new StringBuilder().append("删除旧版离线sdk:").append(result);
                }

            }
        }).start();
    }

    /**
     * 清除指定名称的tts发音文件
     */
    public static void deleteAudioFiles(String text) {

        // getTtsDir also creates the tts folder. The text is used verbatim as the file name:
        // "hello" targets hello.mp3 and hello.wav there.
        String audioPath = FileUtils.getTtsDir();
        File mp3File = new File(audioPath + "" + text + ".mp3");
        File wavFile = new File(audioPath + "" + text + ".wav");

        try {
            if (mp3File.exists()) {
                mp3File.delete();
            }
            if (wavFile.exists()) {
                wavFile.delete();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取debug目录
     */
    public static String getDebugDir() {
        return internalDir + File.separator + "debug" + File.separator;
    }

    /**
     * 导出文件目录: sdcard/Android/data/包名/files/output (OutputText writes its string lists there)
     */
    public static String getOutputDir() {
        return externalDir + File.separator + "output" + File.separator;
    }

    /** A file's name without its extension ("clip.mp4" -> "clip"); thumbnails are named after it. */
    public static String getFileName(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name that starts with its only dot whole, so ".nomedia" stays
        // ".nomedia", while "a.b.mp4" gives "a.b".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The key a file is filed under: its name without the extension, as getFileName. */
    public static String getFileKey(File file) {
        return getFileName(file);
    }

    /** The extension of a file name, lower case, without the dot ("" when there is none). */
    public static String getFileType(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        // Only the last dot counts: "Photo.JPG" gives "jpg", "a.tar.gz" gives "gz", and null or
        // "README" give "".
        return dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
    }

    /** Writes a bitmap as PNG to dir/fileName; returns its path, or null when it can't be written. */
    public static String saveBitmap(android.graphics.Bitmap bitmap, String dir, String fileName) {
        if (bitmap == null) return null;
        File out = new File(dir, fileName);
        // Missing folders on the way to the file are created first. PNG is lossless, so the
        // quality value of 100 has no effect. Try-with-resources closes the stream on both paths.
        out.getParentFile().mkdirs();
        try (java.io.FileOutputStream stream = new java.io.FileOutputStream(out)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, stream);
            return out.getAbsolutePath();
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
