/*
 * Integer result codes used across the SDK, including as the argument of VoiceError. Native ESR
 * calls are compared against SUCCESS (0). On failure the recognizer methods log the native code
 * and return one of the 100xx codes instead.
 */
package com.iflytek.voice;

public abstract class ErrorCode {
	public final static int SUCCESS 			= 0;
	public final static int UNKOWN 				= -1;
	public final static int ERR_SERVER			= 99999;
	
	/**
	 * A native failure in createEngine maps to this code, whatever number the engine returned.
	 */
	public final static int ERROR_ENGINEER_INIT = 10001;	//创建引擎
	public final static int ERROR_ENG_INVALID 	= 10002;	//引擎未初始化或已释放
	public final static int ERROR_NO_RESOURCE 	= 10003;
	public final static int ERROR_LOAD_RESOURCE = 10004;
	public final static int ERROR_UNLOAD_RESOURCE = 10111;
	public final static int ERROR_RES_INVALID	= 10005;
	public final static int ERROR_MULTI_INST 	= 10006;
	public final static int ERROR_START_INST 	= 10007;
	public final static int ERROR_INST_INVALID 	= 10008;	//实例未创建或已释放
	public final static int ERROR_AUDIO_WRITE 	= 10009;
	public final static int ERROR_INVALID_PARAM = 10010;
	public final static int ERROR_INVALID_LICENCE = 10110;
	
	public final static int ERROR_INVALID_FILE 	= 20004;
	public final static int ERROR_INVALID_STATUS = 20005;
	public final static int ERROR_INVALID_ENG 	= 20001;
	public final static int ERROR_INVALID_DATA 	= 20002;
	public final static int ERROR_INVALID_HANDLE = 20003;
	public final static int ERROR_FILE_ACCESS 	= 20010;	

}
