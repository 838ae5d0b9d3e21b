/*
 * Extracts a zip archive into a target directory entry by entry, reports the running total of
 * bytes written, then deletes the archive. The static cancelled flag is shared with cancel().
 * unzip clears the flag at the start and checks it before each entry, so a cancel from another
 * thread stops extraction at the next entry boundary and suppresses onComplete. Because unzip is
 * synchronized on the class, only one extraction runs at a time.
 */
package app.translate;

import app.translate.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public abstract class ZipUtils {
    public static boolean cancelled = false;

    public static void cancel() {
        cancelled = true;
    }

    public synchronized static void unzip(String zipFile, String location, ProgressListener listener) throws IOException {
        ZipInputStream zin;
        zin = new ZipInputStream(new FileInputStream(zipFile));
        ZipEntry ze = null;
        cancelled = false;
        long total = 0;
        // The canonical root is used to reject any entry whose resolved path falls outside
        // location.
        String rootPath = new File(location).getCanonicalPath();
        while ((ze = zin.getNextEntry()) != null && !cancelled) {

            String zipEntryName = ze.getName();

            if (ze.isDirectory()) {
                // Directory entry names end with a slash, which is dropped here; for example,
                // "models/en/" becomes "models/en".
                String name = zipEntryName.substring(0, zipEntryName.length() - 1);
                File zipEntryFile = new File(location + File.separator + name);
                String entryPath = zipEntryFile.getCanonicalPath();
                if (!entryPath.equals(rootPath) && !entryPath.startsWith(rootPath + File.separator)) {
                    throw new SecurityException();
                }
                zipEntryFile.mkdirs();
            } else {
                File zipEntryFile = new File(location + File.separator + zipEntryName);
                // 防止路径穿越：解压出的文件必须位于解压根目录下
                if (!zipEntryFile.getCanonicalPath().startsWith(rootPath + File.separator)) {
                    throw new SecurityException();
                }
                // Any existing file is deleted first, so the entry replaces it rather than
                // appending.
                zipEntryFile.delete();
                if (!zipEntryFile.exists()) {
                    zipEntryFile.getParentFile().mkdirs();
                    zipEntryFile.createNewFile();
                }
                FileOutputStream fout = new FileOutputStream(zipEntryFile);
                byte[] buffer = new byte[1024];
                int count;
                while ((count = zin.read(buffer)) != -1) {
                    fout.write(buffer, 0, count);
                    fout.flush();
                }
                fout.close();
                // total sums the on-disk sizes; for example, entries of 1000 and 500 bytes report
                // 1000 and then 1500.
                total += zipEntryFile.length();

                if (listener != null) {
                    listener.onProgress(total);
                }
            }
        }
        // 删除zip包
        FileUtils.deleteFileOrDirectory(new File(zipFile));

        // The archive above is deleted even after a cancel, but onComplete runs only when the loop
        // was not cancelled.
        if (!cancelled && listener != null) {
            listener.onComplete();
        }
        zin.close();

    }

    public static interface ProgressListener {
        void onProgress(long total);

        void onComplete();
    }
}
