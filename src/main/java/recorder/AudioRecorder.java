/*
 * Appends audio chunks to a file chosen by name and converts the byte count into elapsed seconds.
 * setName must run first, because it derives the file path. Then writeChunk, while the service is
 * in a recording mode, counts each chunk, reports the running seconds to the listener and appends
 * the chunk to the file. reset zeroes the count for a new session.
 */
package recorder;

import com.solreto.zx.wastrans.MainService;

import app.region.RecordFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class AudioRecorder {
    
    public static AudioRecorder INSTANCE=new AudioRecorder();
    public String TAG=AudioRecorder.class.getSimpleName();
    public long totalBytes=0;
    public String name;
    public String filePath;
    public TimeListener listener;
    
    public static AudioRecorder getInstance() {
        return INSTANCE;
    }
    
    public long getDuration() {
        File destFile=new File(filePath);
        if(destFile.exists()) {
            // Bytes divided by 16000 and then by 2, truncated: a 96000-byte file gives 3 seconds,
            // and a 40000-byte file gives 1.25, reported as 1.
            long r=(long) ((destFile.length()*1.0F/1.0)/(16000)/2);
            return r;
        }
        else {
            return 0;
        }
    }
    
    public void addTimeCalculateListener(TimeListener listener) {
        this.listener = listener;
    }
    
    /**
     * 累加写入的字节数，并回调当前录音时长（秒）
     * @param chunk
     */
    public final void addBytes(byte[] chunk) {
        totalBytes += chunk.length;
        // Same conversion as getDuration, but over the bytes counted in this session rather than
        // the file's size, which can include earlier appends.
        long r=(long) ((totalBytes*1.0F/1.0)/(16000)/2);
        if (listener != null) {
            listener.onTimeCalculated(r);
        }
    }
    
    public boolean isRecording() {
        // Recording is read from the service's current mode, and only the values 11, 12 and 13
        // count.
        boolean r=MainService.currentMode == 11 || MainService.currentMode == 12 || MainService.currentMode == 13;
        return r;
    }
    
    public void resetTotalBytes() {
        totalBytes = 0;
    }

    /** A new session: the byte count, and with it the reported time, starts again from zero. */
    public void reset() {
        resetTotalBytes();
    }
    
    public String getName() {
        return name;
    }
    
    public void clearListener() {
        listener = null;
    }
    
    public void setName(String name) {
        this.name = name;
        filePath= RecordFileUtils.getPcmPath(name);
    }
    
    public void writeChunk(byte[] chunk) {
        // Chunks written before setName are dropped without counting.
        if (filePath == null) {
            return;
        }
        if (isRecording()) {
            File destFile=new File(filePath);
            // The chunk is counted and reported before the write, so a failed write still advances
            // the reported time.
            addBytes(chunk);
            try {
                // mkdirs and createNewFile just return false when the directory or file already
                // exists, so repeating them on every chunk is harmless.
                destFile.getParentFile().mkdirs();
                destFile.createNewFile();
                // Opened in append mode, so each chunk extends the file instead of overwriting it.
                FileOutputStream opf=new FileOutputStream(destFile, true);
                FileChannel outchannel=opf.getChannel();//获取输出流通道
                outchannel.write(ByteBuffer.wrap(chunk));
                outchannel.close();
            } catch (Exception e) {
                // 写入失败时忽略
            }
        }
    }
    
    public interface TimeListener {
        void onTimeCalculated(long second);
    }
}
