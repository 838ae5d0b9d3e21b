/*
 * Wraps the native edge ESR engine as a process-wide singleton that can only be created after
 * VoiceUtility exists. Calls must follow a fixed order: set engine params, createEngine,
 * loadResource, set session params, startInst, repeated writeAudio and getInstResult, stopInst,
 * then destroyEngine. The flags bInit, bLoadRes and bInst record native state and gate each step
 * under the sSync lock. mStatus mirrors progress for lock-free reads. The engine map feeds engine
 * and resource setup, and the session map configures each instance.
 */
package com.iflytek.voice;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.voice.common.ESR;
import com.iflytek.voice.common.EsrSessionInfo;
import com.iflytek.voice.common.AuthHelper;
import com.iflytek.voice.common.EnvironmentChecker;
import com.iflytek.voice.common.ParamMap;
import com.iflytek.voice.thirdparty.Logger;

/**
 * 语音engine Edge引擎  
 */
public final class VoiceEdgRecognizer {
	/**
	 * Guards every native call and the three state flags; it is a separate lock from
	 * VoiceUtility.sSync.
	 */
	public final static Object sSync = new Object();

	public Context mContext;
	public AuthHelper auth = new AuthHelper();		//获取授权信息
	public String mWorkdir;

	/**
	 * Volatile because isListening reads it without taking sSync while the other methods write it
	 * under the lock.
	 */
	public volatile Constant.Status mStatus;	

	public ParamMap mEdgSessionParams = new ParamMap();
	public ParamMap mEdgProParams = new ParamMap();
	public boolean authed;
	
	public static String busin = "asr";
	public static VoiceEdgRecognizer sInstance = null;
	/**
	 * Returns null while VoiceUtility is absent; after the first creation every call returns the
	 * same instance and ignores the new context.
	 */
	public static synchronized VoiceEdgRecognizer createRecognizer(Context context){
		synchronized (sSync) {
			if(null == sInstance && VoiceUtility.getUtility() != null){
				Logger.debug("createVoiceEdgRecognizer");
				sInstance = new VoiceEdgRecognizer(context);
			}
		}
		
		return sInstance;
	}

	private void defaultParam() {		// 设置默认参数
		mEdgSessionParams.putParam(Constant.VAD_ENABLE, "1", false);
		mEdgSessionParams.putParam(Constant.VAD_BOS, "1000", false);
		mEdgSessionParams.putParam(Constant.VAD_EOS, "2000", false);
		mEdgSessionParams.putParam(Constant.VAD_LNK, "0", false);
		mEdgSessionParams.putParam(Constant.POST_ON, "", false);
		mEdgSessionParams.putParam(Constant.LAN_TYPE, "0", false);
	}

	/**
	 * mContext stays null when VoiceUtility is absent, and the license checks below then receive
	 * null.
	 */
	public VoiceEdgRecognizer(Context context) {
		if(VoiceUtility.getUtility() != null) {
			mContext = context;
		}else {
			Logger.error("VoiceUtility was null");
		}
	}

	/**
	 * True for loaded, start, recording and waitresult; false before createEngine has ever set a
	 * status.
	 */
	public boolean isListening() {					// 判断是否正在录音
		return (mStatus != null &&
				mStatus != Constant.Status.exited &&
				mStatus != Constant.Status.exiting &&
				mStatus != Constant.Status.init);
	}

	/**
	 * A repeat call returns SUCCESS without doing anything. If the license check fails,
	 * authorization is requested and ERROR_INVALID_LICENCE is returned without starting the
	 * engine, so the caller must call again later.
	 */
	public int createEngine(){
		synchronized (sSync) {
			if (!bInit) {
				authed = EnvironmentChecker.isAuthed(mContext);
				if(!authed) {
					new AuthHelper().authorize(mContext);
					return ErrorCode.ERROR_INVALID_LICENCE;
				}
				// The work directory must be set through setEdgeProParameter before this call;
				// later changes are ignored until destroyEngine and a new createEngine.
				mWorkdir = mEdgProParams.getString(Constant.EDGE_WORK_DIR);
				int error = ESR.StartEdgeEsrEngine(mWorkdir);
				if(error != ErrorCode.SUCCESS) {
					Logger.error("startEngine error:" + error);
					return ErrorCode.ERROR_ENGINEER_INIT;
				}
				Logger.debug("startEngine done:" + error);
				bInit = true;
				mStatus = Constant.Status.init;
			}
		}

		return ErrorCode.SUCCESS;
	}

	/**
	 * Stops any instance before the engine and clears all three flags, so loadResource and
	 * startInst must run again after the next createEngine.
	 */
	public void destroyEngine(){
		synchronized (sSync) {
			if (bInit) {
				if (bInst) {
					ESR.StopEdgeEsrInst();
					bInst = false;
				}
				ESR.StopEdgeEsrEngine();
				bInit = false;
				mStatus = Constant.Status.exited;
				bLoadRes = false;
			}
		}
	}

	/**
	 * Written only under sSync by the methods in this class.
	 */
	public boolean bInit = false;
	public boolean bLoadRes = false;
	public boolean bInst = false;
	public int loadResource(){			// 加载资源

		synchronized (sSync) {
			// Without an engine this returns SUCCESS but loads nothing, so a later startInst
			// reports ERROR_RES_INVALID.
			if (!bInit) {
				return ErrorCode.SUCCESS;
			}if(bInit && bLoadRes)
				return ErrorCode.SUCCESS;

			String yn_path = mEdgProParams.getString(Constant.MLP_RES_PATH);
			String word_path = mEdgProParams.getString(Constant.WORD_RES_PATH);
			String vad_path = mEdgProParams.getString(Constant.VAD_RES_PATH);
			// Language for resources comes from the engine map, default 0, independent of the
			// session LAN_TYPE used by startInst.
			int languageType = mEdgProParams.getInt(Constant.LAN_TYPE, 0);
			Logger.debug("loadResource start:" + yn_path + " & " + word_path + " & " + vad_path);
			if(TextUtils.isEmpty(yn_path) || TextUtils.isEmpty(word_path) || TextUtils.isEmpty(vad_path)) {
				return ErrorCode.ERROR_NO_RESOURCE;
			}
			int error = ESR.LoadEdgeEsrResource(yn_path, word_path, vad_path, languageType);
			if(error != ErrorCode.SUCCESS) {
				Logger.error("loadResource error:" + error);
				return ErrorCode.ERROR_LOAD_RESOURCE;
			}
			Logger.debug("loadResource down:" + error);
			bLoadRes = true;
			mStatus = Constant.Status.loaded;
		}

		return ErrorCode.SUCCESS;
	}

	/**
	 * Leaves the engine and mStatus unchanged; on native failure bLoadRes stays true.
	 */
	public int unloadResource(){			// 卸载资源

		synchronized (sSync) {
			if (!bInit) {
				return ErrorCode.SUCCESS;
			}else if(!bLoadRes) {
				return ErrorCode.SUCCESS;
			}
			int error = ESR.UnloadEdgeEsrResource();
			Logger.error("UnloadEdgeEsrResource :" + error);
			if(error != ErrorCode.SUCCESS) {
				Logger.error("UnloadEdgeEsrResource error:" + error);
				return ErrorCode.ERROR_UNLOAD_RESOURCE;
			}
			bLoadRes = false;
		}

		return ErrorCode.SUCCESS;
	}

	/**
	 * Checks run in order: engine, resources, a single active instance, then the license.
	 */
	public int startInst(){
		synchronized (sSync) {
			if (!bInit) {
				return ErrorCode.ERROR_ENG_INVALID;
			}if (!bLoadRes) {
				return ErrorCode.ERROR_RES_INVALID;
			}
			if(bInst) {
				return ErrorCode.ERROR_MULTI_INST;
			}
			authed = EnvironmentChecker.isAuthed(mContext);
			if(!authed) {
				new AuthHelper().authorize(mContext);
				return ErrorCode.ERROR_INVALID_LICENCE;
			}
			int languageType = mEdgSessionParams.getInt(Constant.LAN_TYPE, 0);

			// The language travels as a separate int, so it is removed before serialization. The
			// removal persists: after setting lan_type=1, the first startInst uses 1, and the next
			// one uses the default 0 unless it is set again.
			mEdgSessionParams.removeKey(Constant.LAN_TYPE);
			// String.getBytes() uses the platform default charset.
			int error = ESR.StartEdgeEsrInst(languageType, mEdgSessionParams.toString().getBytes());
			Logger.debug("startInst lan_type:" + languageType +" params = "+ mEdgSessionParams.toString() );
			if(error != ErrorCode.SUCCESS) {
				Logger.error("startInst error:" + error);
				return ErrorCode.ERROR_START_INST;
			}
			bInst = true;
			mStatus = Constant.Status.start;
		}

		return ErrorCode.SUCCESS;
	}

	/**
	 * Status becomes recording before the native call, and stays so even if the write fails.
	 */
	public int writeAudio(byte[] buffer, int length, Constant.AudioStatus status){
		synchronized (sSync) {

			if(!bInst) {
				return ErrorCode.ERROR_INST_INVALID;
			}

			mStatus = Constant.Status.recording;
			Logger.debug("writeAudio :" + buffer.length);
			int ret = ESR.EdgeEsrWriteAudio(buffer, length, status.ordinal());
			if(ret != ErrorCode.SUCCESS) {
				Logger.error("writeAudio error:" + ret);
				return ErrorCode.ERROR_AUDIO_WRITE;
			}
		}

		return ErrorCode.SUCCESS;
	}

	/**
	 * info must be non-null because errors are reported through info.errorCode; the busin
	 * parameter shadows the static field of the same name.
	 */
	public byte[] getInstResult(EsrSessionInfo info, String busin){
		synchronized (sSync) {
			if(!bInst) {
				info.errorCode = ErrorCode.ERROR_INST_INVALID;
				return null;
			}

			return ESR.EdgeEsrGetResult(info, busin);
		}
	}

	/**
	 * Engine and resources stay loaded, so startInst can run again directly.
	 */
	public void stopInst(){
		synchronized (sSync) {
			if(bInst) {
				ESR.StopEdgeEsrInst();
				Logger.debug("stopInst done");
				bInst = false;
				mStatus = Constant.Status.exited;
			}
		}
	}

	/**
	 * Runs without sSync; changes take effect at the next startInst. An empty value removes the
	 * key and returns whether removal succeeded.
	 */
	public boolean setEdgeParameter(String key, String value){
		boolean flag = false;
		if(TextUtils.isEmpty(key))
			return flag;
		
		if (key.equals(Constant.PARAMS)) {
			if (TextUtils.isEmpty(value)) {
				mEdgSessionParams.clear();
			}else {
				mEdgSessionParams.parse(value);
			}
			flag = true;
		}else {
			if (TextUtils.isEmpty(value)) {
				flag = mEdgSessionParams.remove(key);
			}else {
				mEdgSessionParams.put(key, value);
				flag = true;
			}
		}
		return flag;
	}
	
	/**
	 * Same rules as setEdgeParameter, but for the engine map read by createEngine and
	 * loadResource; changes apply only when those steps run again.
	 */
	public boolean setEdgeProParameter(String key, String value){
		boolean flag = false;
		if(TextUtils.isEmpty(key))
			return flag;
		
		if (key.equals(Constant.PARAMS)) {
			if (TextUtils.isEmpty(value)) {
				mEdgProParams.clear();
			}else {
				mEdgProParams.parse(value);
			}
			flag = true;
		}else {
			if (TextUtils.isEmpty(value)) {
				flag = mEdgProParams.remove(key);
			}else {
				mEdgProParams.put(key, value);
				flag = true;
			}
		}
		return flag;
	}
}
