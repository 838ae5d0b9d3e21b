/*
 * Process-wide holder of the appid and SDK parameters; VoiceEdgRecognizer cannot be created until
 * it exists. Construction parses the params, configures Logger, requires an appid, requests
 * authorization when the environment is not authorized, and loads the native libraries.
 * createUtility turns a constructor failure into a null result and throws only for empty params.
 */
package com.iflytek.voice;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.voice.common.AuthHelper;
import com.iflytek.voice.common.EnvironmentChecker;
import com.iflytek.voice.common.ESR;
import com.iflytek.voice.common.ParamMap;
import com.iflytek.voice.common.VoiceError;
import com.iflytek.voice.thirdparty.Logger;

/**
 * 语音SDK工具类
 */
public class VoiceUtility {
	public static final Object sSync = new Object();

	public static VoiceUtility sUtility;
	
	public ParamMap mSessionParams = new ParamMap();
	
	public String appid = null;

    public Context mContext = null;						//上下文

	/**
	 * 创建对象。
	 */

	public VoiceUtility(Context context, String params) throws VoiceError{
		// Keeps the application context rather than the caller's, since the instance lives for the
		// process.
		mContext = context.getApplicationContext();
		setParameter(Constant.PARAMS, params);
		String tmpappid = mSessionParams.getString(Constant.APPID);

		// Logging is configured before the appid check, so its settings apply even when
		// construction fails; the defaults are off and level 2.
		boolean show_log = mSessionParams.getBoolean(Constant.SHOW_LOG, false);
		int log_level = mSessionParams.getInt(Constant.LOG_LEVEL, 2);
		
		Logger.setShowLog(show_log);
		Logger.setLogLevel(log_level);
		
		// createUtility catches this VoiceError and returns null.
		if(TextUtils.isEmpty(tmpappid)) {
			throw new VoiceError();
		}
		appid = tmpappid;
		AuthHelper.setAppid(appid);
		// Construction continues whether or not authorization has completed.
		if(!EnvironmentChecker.isAuthed(mContext))
			new AuthHelper().authorize(mContext);
		
		try{
			loadLibraries();
		}catch(Exception e){
			// 加载本地库失败时忽略
		}

	}

    /**
     * 创建对象。
     *
     * @param context 上下文。
     * @param params 初始化参数，须包含应用授权码 appid。
     *
     * <br>
     * <strong>请注意</strong>
     * <ul>
     * <li>一般在程序启动的时候执行创建即可。</li>
     * </ul>
     */
	public static synchronized VoiceUtility createUtility(Context context, String params) throws VoiceError{
		Logger.debug("VoiceUtility createUtility");
		if (TextUtils.isEmpty(params)) {
			throw new VoiceError(ErrorCode.ERROR_INVALID_PARAM);
		}
		
		synchronized (sSync) {
			if (sUtility == null) {
				try {
					sUtility = new VoiceUtility(context, params);
				} catch (VoiceError e) {
					sUtility = null;
					Logger.error("init failed");
				}
			}	
		}
		
		return sUtility;
	}

	public static synchronized VoiceUtility getUtility(){
		return sUtility;
	}

	/**
	 * Loads c++_shared first without counting its result; returns true only when dfmlp, EdgeEsr
	 * and voice all load.
	 */
	private boolean loadLibraries(){
		ESR.loadLibrary("c++_shared");
		boolean esr = ESR.loadLibrary("dfmlp");
		boolean edge = ESR.loadLibrary("EdgeEsr");
		esr = esr && edge;
		boolean voice = ESR.loadLibrary("voice");
		Logger.debug("loadLibraries esr:" + esr + "&voice:" + voice);
		return esr && voice;
	}

    /**
     * 获取授权码。
     * @return 返回应用授权码。
     */
    public String getAppid(){
        return appid;
    }

	/**
	 * 设置 SDK 参数。
	 *
	 * @param key 参数键名。
	 * @param value 参数值。
	 * @return 设置结果，成功返回true，失败返回false。
	 */
	public boolean setParameter (String key, String value) {
		boolean flag = false;
		if(TextUtils.isEmpty(key))
			return flag;
		
		if (key.equals(Constant.PARAMS)) {
			if (TextUtils.isEmpty(value)) {
				mSessionParams.clear();
			}else {
				mSessionParams.parse(value);
			}
			flag = true;
		}else {
			if (TextUtils.isEmpty(value)) {
				flag = mSessionParams.remove(key);
			}else {
				mSessionParams.put(key, value);
				flag = true;
			}
		}
		return flag;
	}
}
