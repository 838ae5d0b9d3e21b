/*
 * Shared constants for the recognizer: a session lifecycle enum, an audio-chunk status enum whose
 * ordinal goes to the native write call, language codes, and the key names used to read and write
 * ParamMap entries. VoiceUtility reads the appid and logging keys from its params.
 * VoiceEdgRecognizer reads work-dir and resource keys from its engine map and serializes the VAD
 * and result keys in its session map when an instance starts.
 */
package com.iflytek.voice;

public class Constant {		//命令字定义

	/**
	 * VoiceEdgRecognizer assigns init after engine start, loaded after resource load, start after
	 * instance start, recording on each audio write and exited after stop or destroy; isListening
	 * treats exiting, exited and init as not listening.
	 */
	public static enum Status {
		init,
		loaded,
		start,
		recording,
		waitresult,
		exiting,
		exited
	}

    /**
     * 音频状态
     */
    public static enum AudioStatus {
        /**
         * Only the ordinal reaches native code, so declaration order fixes the values BEGIN 0,
         * CONTINUE 1, END 2; reordering changes what the engine receives.
         */
        ESR_AUDIO_BEGIN,
        ESR_AUDIO_CONTINUE,
        ESR_AUDIO_END
    }

	/**
	 * Codes are strings in params but LAN_TYPE is read with getInt and default 0, so a missing
	 * value selects LAN_CN.
	 */
	public static final String LAN_CN 		= "0";	//中文识别 
	public static final String LAN_EN 		= "1";	//英文识别
	public static final String LAN_RUSSIAN 	= "2";	//俄文识别
	public static final String LAN_JAPAN 	= "3";	//日文识别
	public static final String LAN_KOREA 	= "4";	//朝鲜语识别
	public static final String LAN_SPANISH 	= "5";	//西班牙语识别
	public static final String LAN_FRENCH 	= "6";	//法语识别
	public static final String LAN_GERMAN 	= "7";	//德语识别
	public static final String LAN_ARABIC 	= "8";	//阿拉伯语识别
	
	/**
	 * Read from the engine map once, in createEngine.
	 */
	public static final String EDGE_WORK_DIR = "pWorkDir";
	
	/**
	 * PARAMS is a pseudo-key: setParameter with it parses or clears the whole map instead of
	 * storing one entry.
	 */
	public static final String APPID 		= "appid";
	public static final String PARAMS 		= "params";
	public static final String SHOW_LOG 	= "show_log";
	public static final String LOG_LEVEL 	= "log_level";

    /*Edge相关细节*/
	public static final String TIME_LIMIT 	= "wvad_param_vad_speechtimeout";
	public static final String VAD_BOS 		= "wvad_param_vad_responsetimeout";//Vad首端点检测时间
	public static final String VAD_EOS 		= "wvad_param_vad_speechend";//Vad尾端点检测时间
	public static final String VAD_ENABLE 	= "wesr_param_bVadOn";
	public static final String VAD_LNK 		= "wesr_param_bVadLinkOn";
	public static final String POST_ON    	= "wesr_param_bPostProcOn";
	public static final String WDEC_NBEST 	= "wdec_param_select_nbest";	//获取返回候选词的个数
	
	public static final String XN_RES_PATH 	= "xn_res_path";
	/**
	 * Read together with WORD_RES_PATH and VAD_RES_PATH in loadResource; each must be non-empty or
	 * ERROR_NO_RESOURCE is returned.
	 */
	public static final String MLP_RES_PATH = "yn_res_path";
	public static final String VAD_RES_PATH = "vad_res_path";
	public static final String LM_RES_PATH 	= "lm_res_path";
	public static final String WORD_RES_PATH= "word_res_path";
	
	/**
	 * Read from both maps: the engine map for resource loading, the session map for instance
	 * start, where it is removed before serialization.
	 */
	public static final String LAN_TYPE 	= "lan_type";
	
	public static final String RESULT_TYPE 	= "outputtype";
	public static final String RESULT_SEPARATOR = "wesr_param_result_separator";
	public static final String RESULT_TIME_OUT = "result_time_out";
	
	public static final String HOT_RES_PATH = "hot_res_path";
	public static final String TXT_ENCODING	= "wesr_param_character_encoding";
}
