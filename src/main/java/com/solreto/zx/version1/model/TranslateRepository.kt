package com.solreto.zx.version1.model

import com.hyphenate.easeui.utils.SharedPreferencesUtil
import com.solreto.zx.AskApplication
import com.solreto.zx.core.model.BaseModel
import com.solreto.zx.login.model.LoginModel
import com.solreto.zx.wastrans.bean.AdvCarouselImgMode
import com.solreto.zx.wastrans.bean.AppUpdateMode
import com.solreto.zx.wastrans.bean.HeadsetMembershipResultMode
import com.solreto.zx.wastrans.bean.PurchaseHistoryMode
import com.solreto.zx.wastrans.bean.QueryBindingInfoMode
import com.solreto.zx.wastrans.bean.RechargePackageV2Mode
import com.solreto.zx.wastrans.bean.RemoveBindingMode
import com.solreto.zx.wastrans.bean.TimeLengthMode
import com.solreto.zx.wastrans.bean.TransLateModel
import com.solreto.zx.wastrans.bean.UseRecordsMode
import com.solreto.zx.wastrans.bean.SolretoDeviceAuthMode
import app.region.DeviceUtils
import app.region.TimeLimitManager
import app.db.TransDao
import app.network.SolretoService

/**
 * Joins the local translation store with remote account and device calls; only time-length and
 * serial-check results are also cached locally.
 */
class TranslateRepository(private val transDao: TransDao, private val solretoApiService: SolretoService) {

    /**
     * Pages stored translations by source, offset and mode; the result list is mutable.
     */
    fun getTransLateModels(from:String,offset: Int, transMode: Int): MutableList<TransLateModel> {
        return transDao.queryTransByMode(from,offset, transMode)
    }

    fun insert(transLateModel: TransLateModel) {
        transDao.insertTrans(transLateModel)
    }

    /**
    * 获取用户登录信息
    */
    fun getLoginModel():LoginModel?{
        // Reads the cached login object; returns null when nothing is stored, and the cast fails
        // if another type sits under that key.
        return SharedPreferencesUtil.getPreferences(AskApplication.getInstance(), "askSpName", "askLoginModel") as LoginModel?
    }
    /**
     * 用于检查校验失败，如果校验失败需要清空本地保存的剩余时长
     */
    private fun clearTimeLengthToLocal(serialNum: String?) {
        // A null serial number is passed through unchanged.
        TimeLimitManager.getInstance().clearDeviceTime(serialNum)
    }

    /**
     * 将时长信息保存到本地
     * @param timeLengthMode
     */
    private fun saveTimeLengthToLocal(timeLengthMode: TimeLengthMode) {
        TimeLimitManager.getInstance().saveTimeLengthMode(timeLengthMode)
    }


    /**
     * 获取翻译模式认证key
     */
    suspend fun getChatAiKey(uid: String?, token: String?, lang: String?): BaseModel<String> {
        return solretoApiService.fetchAiKey(uid, token, lang)
    }

    /**
     * 查询时长信息
     */
    suspend fun getTimeLength(
        uid: String?,
        token: String?,
        lang: String?,
        serialNum: String?,
        deviceSerial: String?
    ): BaseModel<RechargePackageV2Mode>? {
        // The response is cached only when data and usefulTime are both present; otherwise the
        // local value is kept as it was.
        val rechargePackageV2 =
            solretoApiService.fetchCoinPackages(uid, token, lang, serialNum, deviceSerial)
        if (rechargePackageV2 != null && rechargePackageV2.data != null && rechargePackageV2.data.usefulTime != null) {
            // Overwrites the locally saved remaining time with the server value before the caller
            // sees the response.
            saveTimeLengthToLocal(rechargePackageV2.data.usefulTime!!)
        }
        return rechargePackageV2
    }

    /**
     * 对AI聊天的时间进行计费
     */
    suspend fun chatAICharging(
        uid: String?,
        token: String?,
        lang: String?
    ): BaseModel<TimeLengthMode.TimeLengthDTO> {
        // Plain pass-through; the returned balance is not written to the local cache, unlike
        // getTimeLength.
        return solretoApiService.chatAiCharging(uid, token, lang)
    }

    /**
     * 兑换在线时间
     * @param uid
     * @param token
     * @param lang
     * @param commonNum 耳机上的序列号
     * @param serialNum Apollo序列号
     * @param serialNumModel 序列号的mode
     * @param serialNumTag 序列号的tag
     */
    suspend fun headsetMembership(
        uid: String?,
        token: String?,
        lang: String?,
        commonNum: String?,
        serialNum: String?,
        serialNumModel: String?,
        serialNumTag: Int
    ): BaseModel<HeadsetMembershipResultMode> {
        // Argument order must match exchangeOnlineTime: headset number comes before the serial
        // number.
        return solretoApiService.exchangeOnlineTime(
            uid,
            token,
            lang,
            commonNum,
            serialNum,
            serialNumModel,
            serialNumTag
        )
    }

    /**
     * 查询用户使用记录
     * @param uid
     * @param token
     * @param lang
     * @param serialNum
     * @param deviceSerial
     * @param pageNum
     * @param pageSize
     */
    suspend fun getUseRecords(
        uid: String?,
        token: String?,
        lang: String?,
        serialNum: String?,
        deviceSerial: String?,
        pageNum: Int,
        pageSize: Int
    ): BaseModel<UseRecordsMode> {
        // Paging values are forwarded unchecked; their base and limits are set by the server.
        return solretoApiService.fetchUseRecords(
            uid,
            token,
            lang,
            serialNum,
            deviceSerial,
            pageNum,
            pageSize
        )
    }

    /**
     * 查询购买记录
     * @param uid
     * @param token
     * @param lang
     * @param serialNum
     * @param deviceSerial
     * @param pageNum
     * @param pageSize
     */
    suspend fun getPurchaseHistory(
        uid: String?,
        token: String?,
        lang: String?,
        serialNum: String?,
        deviceSerial: String?,
        pageNum: Int,
        pageSize: Int
    ): BaseModel<PurchaseHistoryMode> {
        // Purchase history comes from the exchange-records endpoint with the same paging rules.
        return solretoApiService.fetchExchangeRecords(
            uid,
            token,
            lang,
            serialNum,
            deviceSerial,
            pageNum,
            pageSize
        )
    }

    /**
     * 查询广告轮播图
     * @param uid
     * @param token
     * @param lang
     * @param appType 终端类型（0：Android 1：IOS 2：WEB 3：IOT）
     */
    suspend fun advCarouselImg(
        uid: String?,
        token: String?,
        lang: String?,
        appType: String?
    ): BaseModel<List<AdvCarouselImgMode>> {
        return solretoApiService.fetchAdvCarousel(uid, token, lang, appType)
    }


    /**
     * 查询是否设备绑定详情
     * @param uid
     * @param token
     * @param lang
     */
    suspend fun queryBindingDevice(
        uid: String?,
        token: String?,
        lang: String?
    ): BaseModel<QueryBindingInfoMode> {
        return solretoApiService.getBoundDevices(uid, token, lang)
    }

    /**
     * 解除设备绑定详情
     * @param serialNum
     * @param product
     * @param uid
     * @param token
     * @param lang
     */
    suspend fun removeBinding(
        serialNum: String?,
        product: Int,
        uid: String?,
        token: String?,
        lang: String?
    ): BaseModel<RemoveBindingMode> {
        // Note serialNum and product come before the credentials here, unlike most other calls.
        return solretoApiService.removeBinding(serialNum, product, uid, token, lang)
    }

    /**
     * 获取发布的声网url
     * @param uid
     * @param token
     * @param lang
     * @param sourceLanguage 原语言音频
     * @param targetLanguage 翻译语言音频
     * @param sourceUid 源音频用户id
     * @param targetUid 翻译音频用户id
     * @param roomId 房间号
     * @param callId 当前通话uid
     * @param callMode 通话模式：1声网：2.沉浸式
     */
    suspend fun getCallShortUrl(
        uid: String?,
        token: String?,
        lang: String?,
        sourceLanguage: String?,
        targetLanguage: String?,
        sourceUid: String?,
        targetUid: String?,
        roomId: String?,
        callId: String?,
        callMode: Int
    ): BaseModel<CallShortUrlModel> {
        // callMode is sent as an integer: 1 for voice channel, 2 for immersive.
        return solretoApiService.publishAgoraCall(
            uid, token, lang,
            sourceLanguage, targetLanguage, sourceUid, targetUid, roomId, callId, callMode
        )
    }


    /**
     * 查询最新版本
     * @param versionCode
     * @param token
     * @param uid
     * @param lang
     * @param appType 终端类型（0：Android 1：IOS 2：WEB 3：IOT）
     */
    suspend fun checkUpdate(
        versionCode: String?,
        token: String?,
        uid: String?,
        lang: String?,
        appType: String?
    ): BaseModel<AppUpdateMode> {
        return solretoApiService.checkLatestVersion(versionCode, token, uid, lang, appType)
    }


    /**
     * 序列号校验
     * @param serialNum
     * @param uid
     * @param token
     * @param lang
     * @param modInfo
     * @param serialNumTag
     */
    suspend fun authSolretoSerialNum(
        serialNum: String?,
        uid: String?,
        token: String?,
        lang: String?,
        modInfo: String?,
        serialNumTag: Int
    ): BaseModel<SolretoDeviceAuthMode>? {
        // The device's Android ID is sent along, so the serial check is tied to this handset.
        val androidId = DeviceUtils.getAndroidId()
        val responseMode = solretoApiService.authSerialNum(
            serialNum,
            androidId,
            uid,
            token,
            lang,
            modInfo,
            serialNumTag
        )
        // A null response leaves the local time untouched; only an explicit answer changes it.
        if (responseMode != null) {
            // Result 1 means pass and saves serialNumInfo; any other result clears the stored time
            // for this serial number.
            if (responseMode.result == 1) {
                // Assumes data is SolretoDeviceAuthMode with non-null serialNumInfo when result is
                // 1; otherwise this throws.
                saveTimeLengthToLocal((responseMode.data as SolretoDeviceAuthMode).serialNumInfo!!)
            } else {
                clearTimeLengthToLocal(serialNum)
            }
        }
        return responseMode
    }


}
