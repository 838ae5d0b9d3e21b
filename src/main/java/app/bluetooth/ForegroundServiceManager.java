/*
 * Starts MainService as a foreground service, but only when the app holds the record-audio
 * permission and MainService.getInstance() returns null.
 */
package app.bluetooth;

import android.content.Intent;

import com.solreto.zx.AskApplication;
import com.solreto.zx.wastrans.MainService;

import app.region.PermissionHelper;

/**
 * 服务管理
 */
public class ForegroundServiceManager {

    public static ForegroundServiceManager instance = new ForegroundServiceManager();

    public static ForegroundServiceManager getInstance() {
        return instance;
    }

    // 检查MainService是否运行，如果没有则启动
    public boolean ensureServiceRunning() {
        // 检查录音权限
        if (!PermissionHelper.getInstance().hasRecordAudioPermission(AskApplication.getAppContext())) {
            // Without the permission, translate listeners get onTranslateStart and false is
            // returned. With it, true comes back even when startMainService finds the service
            // already running.
            TranslateDispatcher.getInstance().onTranslateStart();
            return false;
        }

        startMainService();
        return true;
    }

    public final void startMainService() {
        // 检查录音权限
        if (!PermissionHelper.getInstance().hasRecordAudioPermission(AskApplication.getAppContext())) {
            // 未授予录音权限，无法启动
            return;
        }
        // A non-null MainService instance is treated as running, so no second start is requested.
        if (MainService.getInstance() != null) {
            return;
        }
        // Android requires a service started with startForegroundService to call startForeground
        // shortly after it starts.
        Intent serviceIntent = new Intent(AskApplication.getAppContext(), MainService.class);
        // 使用 startForegroundService 启动前台服务
        AskApplication.getAppContext().startForegroundService(serviceIntent);
    }

    public void startService() {
        startMainService();
    }
}
