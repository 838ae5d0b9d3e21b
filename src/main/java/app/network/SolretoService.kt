/*
 * Declares the backend HTTP API as a Retrofit interface whose suspend methods must be called from
 * a coroutine. Every call is a POST that carries all values as URL query parameters with no body,
 * and Gson parses each reply into a BaseModel wrapping a typed payload. Most calls pass uid, token
 * and lang, and device-related calls add serial numbers. create builds the client from a
 * configurable base URL and the shared OkHttp client.
 */
package app.network

import com.solreto.zx.core.model.BaseModel
import com.solreto.zx.version1.model.CallShortUrlModel
import com.solreto.zx.wastrans.bean.AdvCarouselImgMode
import com.solreto.zx.wastrans.bean.AppUpdateMode
import com.solreto.zx.wastrans.bean.HeadsetMembershipResultMode
import com.solreto.zx.wastrans.bean.PurchaseHistoryMode
import com.solreto.zx.wastrans.bean.QueryBindingInfoMode
import com.solreto.zx.wastrans.bean.RechargePackageV2Mode
import com.solreto.zx.wastrans.bean.RemoveBindingMode
import com.solreto.zx.wastrans.bean.TimeLengthMode
import com.solreto.zx.wastrans.bean.UseRecordsMode
import com.solreto.zx.wastrans.bean.SolretoDeviceAuthMode
import com.zhy.http.okhttp.OkHttpUtils
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.POST
import retrofit2.http.Query

interface SolretoService {

    /**
     * Retrofit leaves out null query values, so any null String argument is simply not sent, while
     * Int arguments are always sent.
     */
    @POST("v2/coins/wooaskCoinSetmealListAndUsefulTime")
    suspend fun fetchCoinPackages(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("lang") lang: String?,
        @Query("serialNum") serialNum: String?,
        @Query("deviceSerial") deviceSerial: String?
    ): BaseModel<RechargePackageV2Mode>

    /**
     * Unlike most calls, takes appType instead of device serials and returns a list.
     */
    @POST("v2/coins/advCarouselImg")
    suspend fun fetchAdvCarousel(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("lang") lang: String?,
        @Query("appType") appType: String?
    ): BaseModel<List<AdvCarouselImgMode>>

    /**
     * pageNum and pageSize page through the records; the same pair pages fetchExchangeRecords.
     */
    @POST("v2/coins/useRecords")
    suspend fun fetchUseRecords(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("lang") lang: String?,
        @Query("serialNum") serialNum: String?,
        @Query("deviceSerial") deviceSerial: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseModel<UseRecordsMode>

    /**
     * Pairs source and target languages and user ids with a room and call id; callMode is always
     * sent as a number.
     */
    @POST("agora/publish")
    suspend fun publishAgoraCall(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("lang") lang: String?,
        @Query("sourceLanguage") sourceLanguage: String?,
        @Query("targetLanguage") targetLanguage: String?,
        @Query("sourceUid") sourceUid: String?,
        @Query("targetUid") targetUid: String?,
        @Query("roomId") roomId: String?,
        @Query("callId") callId: String?,
        @Query("callMode") callMode: Int
    ): BaseModel<CallShortUrlModel>

    /**
     * The payload is a bare string rather than a model.
     */
    @POST("v2/app/keys/ai")
    suspend fun fetchAiKey(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("lang") lang: String?
    ): BaseModel<String>

    /**
     * Query order here differs from most calls; parameters are matched by name on the wire, but
     * Kotlin callers passing them positionally must follow this order.
     */
    @POST("checkLastedVersion")
    suspend fun checkLatestVersion(
        @Query("versionCode") versionCode: String?,
        @Query("token") token: String?,
        @Query("uid") uid: String?,
        @Query("lang") lang: String?,
        @Query("appType") appType: String?
    ): BaseModel<AppUpdateMode>

    @POST("v2/exchangeOnlineTimeLengthByUsingCommonCard")
    suspend fun exchangeOnlineTime(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("lang") lang: String?,
        @Query("commonNum") commonNum: String?,
        @Query("serialNum") serialNum: String?,
        @Query("serialNumModel") serialNumModel: String?,
        @Query("serialNumTag") serialNumTag: Int
    ): BaseModel<HeadsetMembershipResultMode>

    @POST("v2/getAllBoundDevicesOwnedOfUser")
    suspend fun getBoundDevices(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("lang") lang: String?
    ): BaseModel<QueryBindingInfoMode>

    /**
     * serialNum comes first, and product is an Int, so it is always sent.
     */
    @POST("v2/removeBinding")
    suspend fun removeBinding(
        @Query("serialNum") serialNum: String?,
        @Query("product") product: Int,
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("lang") lang: String?
    ): BaseModel<RemoveBindingMode>

    @POST("v2/coins/exchangeRecords")
    suspend fun fetchExchangeRecords(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("lang") lang: String?,
        @Query("serialNum") serialNum: String?,
        @Query("deviceSerial") deviceSerial: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseModel<PurchaseHistoryMode>

    @POST("v2/authWooaskSerialNum")
    suspend fun authSerialNum(
        @Query("serialNum") serialNum: String?,
        @Query("deviceSerial") deviceSerial: String?,
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("lang") lang: String?,
        @Query("serialNumModel") serialNumModel: String?,
        @Query("serialNumTag") serialNumTag: Int
    ): BaseModel<SolretoDeviceAuthMode>

    /**
     * Returns only the nested TimeLengthDTO type as payload.
     */
    @POST("v2/coins/chatAICharging")
    suspend fun chatAiCharging(
        @Query("uid") uid: String?,
        @Query("token") token: String?,
        @Query("lang") lang: String?
    ): BaseModel<TimeLengthMode.TimeLengthDTO>

    companion object {
        // Each call builds a new Retrofit instance but reuses the shared OkHttp client. The base
        // URL is a JVM system property, with a default, followed by api/. Relative paths such as
        // v2/removeBinding resolve beneath it, so the property value must end in a slash for api/
        // to form its own segment.
        fun create(): SolretoService {
            return Retrofit.Builder()
                .baseUrl(System.getProperty("solreto.service.base", "https://service.example/") + "api/")
                .client(OkHttpUtils.getInstance().getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(SolretoService::class.java)
        }
    }
}
