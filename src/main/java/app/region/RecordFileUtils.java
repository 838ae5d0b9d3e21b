/*
 * Builds storage paths under the app's external files directory for a recording's pcm, wav and
 * text files, named by the recording's client id. It also deletes, copies and formats the size of
 * such files. Every path getter creates its directory on demand, so asking for a path has that
 * side effect. The recording length is derived from the wav file size by dividing by 8192. A pcm
 * file counts as complete by comparing its size with the total size in a RecordMessage.
 */
package app.region;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.solreto.zx.AskApplication;
import com.solreto.zx.aiRecorder.bean.RecordMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;

/**
 * wav文件管理
 * pcm文件管理
 */
public abstract class RecordFileUtils {
    public static final String TAG = RecordFileUtils.class.getSimpleName();
    /**
     * Evaluated once, when the class is first loaded, from the first entry of getExternalFilesDirs
     * for the application instance. Every directory constant below is built from it.
     */
    public static final String externalFilesDir = ContextCompat.getExternalFilesDirs(AskApplication.getInstance(), null)[0].getAbsolutePath();
    public static final String pcmDir = externalFilesDir + "/RecordPen/voice/pcm/";

    //进行存储 wav文件的路径
    public static final String wavDir = externalFilesDir + "/RecordPen/voice/wav/";
    public static final String textDir = externalFilesDir + "/RecordPen/text/";

    public static final String wordDir = externalFilesDir + "/RecordPen/word/";
    public static final String shareDir = externalFilesDir + "/RecordPen/share/";

    /**
     * Creates the share directory if it is absent and returns it, without checking whether mkdirs
     * succeeded.
     */
    public static File getShareDir() {
        File child = new File(shareDir);
        if (!child.exists()) {
            child.mkdirs();
        }
        return child;
    }

    public static String getPcmPath(String fileName) {
        File file = new File(pcmDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Plain concatenation: for id abc the path is pcmDir followed by abc.pcm.
        return pcmDir + fileName + ".pcm";

    }

    /**
     * 获取wav文件的路径名
     *
     * @param fileName 文件的客户端id
     */
    public static String getWavPath(String fileName) {
        File file = new File(wavDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return wavDir + fileName + ".wav";
    }

    /**
     * The .doc and .txt paths share textDir and differ only by extension.
     */
    public static String getDocPath(String fileName) {
        File file = new File(textDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return textDir + fileName + ".doc";
    }

    public static String getTextPath(String fileName) {
        File file = new File(textDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return textDir + fileName + ".txt";

    }

    /**
     * Removes the pcm, wav and txt files for one client id; the .doc path from getDocPath is not
     * included. The path getters also create their directories as a side effect.
     */
    public static void deleteRecordFiles(String cliendId, Context context){
        //1、删除PCM文件;
        String pcmPath = getPcmPath(cliendId);
        String wavPath = getWavPath(cliendId);
        String text = getTextPath(cliendId);
        app.translate.FileUtils.deleteFileOrDirectory(new File(pcmPath));
        app.translate.FileUtils.deleteFileOrDirectory(new File(wavPath));
        app.translate.FileUtils.deleteFileOrDirectory(new File(text));
    }

    /**
     * Copies with a single FileChannel.transferTo call from position 0 for the full source size.
     * IOExceptions are printed and not rethrown, so the caller gets no signal of failure. Both
     * streams are closed in finally, output first.
     */
    public static void copyFile(File oldFile, File newFile) {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(oldFile);
            fileOutputStream = new FileOutputStream(newFile);
            FileChannel inputChannel = fileInputStream.getChannel();
            FileChannel outputChannel = fileOutputStream.getChannel();
            //使用FileChannel批量拷贝；
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks the unit by the thresholds 1024, 1024 squared and 1024 cubed, then formats with
     * "#.00". That pattern always prints two decimals and drops a zero integer part: 1536 gives
     * 1.50K, 500 gives 500.00B and 0 gives .00B.
     */
    public static String formatFileSize(long size)

    {
        String targetSize;
        DecimalFormat df = new DecimalFormat("#.00");
        if(size<1024)
        {
            targetSize = df.format((double)size) + "B";
        }
        else if(size<1048576)
        {
            targetSize  = df.format((double)size/1024) + "K";
        }
        else if(size<1073741824)
        {
            targetSize = df.format((double)size/1048576) + "M";
        }
        else
        {
            targetSize = df.format((double)size/1073741824) + "G";
        }
        return targetSize;
    }

    /**
     * Returns 0 when the wav file is missing. Otherwise it computes length*4/32768, which is
     * length/8192 truncated: 81920 bytes gives 10 and 12000 gives 1. The divisor is a power of
     * two, so the exact BigDecimal division always terminates.
     */
    public static long getRecordSeconds(String id) {
        String path = RecordFileUtils.getWavPath(id);
        File file = new File(path);
        if (!file.exists()) {
            return 0;
        }

        long length = file.length();
        return new BigDecimal(length * 4)
                .divide(new BigDecimal(32768))
                .longValue();
    }

    /**
     * Any existing file counts as present, even an empty one, since File.length is never negative.
     */
    public static boolean hasWavFile(String fileName){
        File file1  = new File(RecordFileUtils.getWavPath(fileName));
        if (!file1.exists()){
            //wav文件不存在
            return false;
        }else {
            long wavFileds = file1.length();
            if (wavFileds>=0){
                return true;
            }else {
                return false;
            }
        }
    }

    /**
     * The pcm file must be at least 7.99 times the recorded total size; for a totalSize of 1000 it
     * needs 7990 bytes or more. A missing pcm file is never complete, and getPcmPath creates the
     * pcm directory as a side effect.
     */
    public static boolean isPcmComplete(RecordMessage recordMessage) {
        //1、对比pcm的长度与文件大小是否一致.
        long fileSize = recordMessage.getTotalSize();

        String pcmPath = RecordFileUtils.getPcmPath(recordMessage.getCliendId());
        File file = new File(pcmPath);
        if (file.exists()) {

            long pcmFileSize = file.length();
            return (float) pcmFileSize >= fileSize * 7.99F;
        }else{
            return false;
        }
    }
}
