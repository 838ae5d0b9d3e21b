/*
 * Loads account, device and content data from a TranslateRepository on viewModelScope and
 * publishes each result to its own MutableLiveData, which screens observe through the get…
 * accessors or the JVM-named property getters. Most fetch methods follow the same path: read the
 * language from preferences "askSpName"/"defaultLanguage", take uid and token from the login
 * model, call the repository inside try/catch, then post null on an exception or a null response,
 * otherwise the response's data. Colon-separated serial numbers are normalized before sending.
 * Authorization also stores the connected headset in preferences and feeds the same response into
 * timeLength.
 */
package com.solreto.zx.version1.viewmodel

import android.content.pm.PackageInfo
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.region.DeviceUtils
import com.hyphenate.easeui.utils.SharedPreferencesUtil
import com.solreto.zx.AskApplication
import com.solreto.zx.core.BaseViewModel
import com.solreto.zx.core.model.BaseModel
import com.solreto.zx.version1.model.HeadsetConnectModel
import com.solreto.zx.version1.model.LocalConnectedDevice
import com.solreto.zx.version1.model.TranslateRepository
import com.solreto.zx.wastrans.bean.RemoveBindingMode
import com.solreto.zx.wastrans.bean.QueryBindingInfoMode
import com.solreto.zx.wastrans.bean.RechargePackageV2Mode
import com.solreto.zx.wastrans.bean.TimeLengthMode
import com.solreto.zx.wastrans.bean.SolretoDeviceAuthMode
import kotlinx.coroutines.launch

/**
 * The constructor argument goes straight to BaseViewModel. The `repository` used inside the
 * methods is therefore BaseViewModel's member, since a plain constructor parameter is not visible
 * in member functions.
 */
class CommonViewModel(repository: TranslateRepository) : BaseViewModel(repository) {
    /** For ViewModelProvider.NewInstanceFactory (MeFragment): the application's repository. */
    constructor() : this(AskApplication.translateRepository)

    /**
     * Each property's getter is renamed for the JVM (for example purchaseHistoryData()). Without
     * the rename, the generated getter getPurchaseHistory() would have the same JVM signature as
     * the explicit getPurchaseHistory() function below, and the class would not compile.
     */
    @get:JvmName("purchaseHistoryData") val purchaseHistory = MutableLiveData<Any?>()
    @get:JvmName("useRecordsData") val useRecords = MutableLiveData<Any?>()
    /**
     * Written from two places: fetchTimeLength posts the recharge package's usefulTime, and
     * fetchAuthSerialNum posts the auth response's serialNumInfo. Observers see whichever arrived
     * last.
     */
    @get:JvmName("timeLengthData") val timeLength = MutableLiveData<TimeLengthMode?>()
    @get:JvmName("checkUpdateData") val checkUpdate = MutableLiveData<Any?>()
    @get:JvmName("advCarouselData") val advCarousel = MutableLiveData<Any?>()
    @get:JvmName("headsetMembershipData") val headsetMembership = MutableLiveData<Any?>()
    @get:JvmName("removeBindingData") val removeBinding = MutableLiveData<RemoveBindingMode?>()
    @get:JvmName("authSerialNumData") val authSerialNum = MutableLiveData<SolretoDeviceAuthMode?>()
    @get:JvmName("bindingDeviceData") val bindingDevice = MutableLiveData<Any?>()
    /**
     * Filled by fetchBindingDevice, which casts the response data to QueryBindingInfoMode.
     */
    @get:JvmName("queryBindingData") val queryBinding = MutableLiveData<QueryBindingInfoMode?>()
    /**
     * Holds the whole BaseModel rather than its data, so observers can read the response's result
     * code as well as its payload.
     */
    @get:JvmName("chatAiChargingData") val chatAiCharging = MutableLiveData<BaseModel<*>?>()
    @get:JvmName("chatAiKeyData") val chatAiKey = MutableLiveData<Any?>()

    /**
     * Lets callers inject a specific repository instead of the application-wide one used by the
     * no-argument constructor.
     */
    class CommonViewModelFactory(private val repository: TranslateRepository) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom is true for CommonViewModel itself or any supertype of it. Any
            // other requested class ends in the IllegalArgumentException.
            if (modelClass.isAssignableFrom(CommonViewModel::class.java))
                return CommonViewModel(repository) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * Persists the current HeadsetConnectModel.connectedDevice as a LocalConnectedDevice (name,
     * address) under "save_local_already_bluetooth_device". It does nothing when no device is
     * connected. fetchAuthSerialNum calls it for every non-null auth response, whatever its result
     * code.
     */
    fun saveAlreadyConnectedDevice() {
        val device = HeadsetConnectModel.connectedDevice
        if (device != null) {
            SharedPreferencesUtil.putPreferences(
                AskApplication.getAppContext(), "askSpName",
                "save_local_already_bluetooth_device", LocalConnectedDevice(device.name, device.address)
            )
        }
    }

    /**
     * Stores the connected device under a different key, "save_local_bluetooth_device", and only
     * when the response's result is 1 and a device is connected. A null model, any other result,
     * or no connected device leaves preferences untouched.
     */
    fun saveAuthedDevice(solretoDeviceAuthMode: BaseModel<*>?) {
        if (solretoDeviceAuthMode != null) {
            if (solretoDeviceAuthMode.result == 1) {
                val device = HeadsetConnectModel.connectedDevice
                if (device != null) {
                    SharedPreferencesUtil.putPreferences(
                        AskApplication.getAppContext(), "askSpName",
                        "save_local_bluetooth_device", LocalConnectedDevice(device.name, device.address)
                    )
                }
            }
        }
    }

    fun fetchAdvCarousel() {
        viewModelScope.launch {
            val lang = SharedPreferencesUtil.getString(
                "askSpName",
                "defaultLanguage"
            )
            // getLoginModel runs inside the try, so an exception while reading it is caught and
            // ends in a null post, the same as a failed request.
            val baseModel = try {
                val loginModelMode = repository.getLoginModel()
                // Without a login model, the request still goes out, with the fixed uid
                // "0000000000" and an empty token.
                val uid = if (loginModelMode != null) loginModelMode.uid.toString() else "0000000000"
                val token = loginModelMode?.token ?: ""
                repository.advCarouselImg(uid, token, lang, "1")
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            // Posting null is the only failure signal. Observers cannot tell a failed request from
            // a successful response whose data is null.
            if (baseModel == null) {
                advCarousel.postValue(null)
                return@launch
            }
            advCarousel.postValue(baseModel.data)
        }
    }

    /**
     * Returns the same instance as the advCarousel property, so anything holding it can also post
     * values into it.
     */
    fun getAdvCarousel(): MutableLiveData<Any?> {
        return advCarousel
    }

    fun fetchChatAiKey() {
        viewModelScope.launch {
            val lang = SharedPreferencesUtil.getString(
                "askSpName",
                "defaultLanguage"
            )
            val baseModel = try {
                val loginModelMode = repository.getLoginModel()
                val uid = if (loginModelMode != null) loginModelMode.uid.toString() else "0000000000"
                val token = loginModelMode?.token ?: ""
                repository.getChatAiKey(uid, token, lang)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            if (baseModel == null) {
                chatAiKey.postValue(null)
                return@launch
            }
            chatAiKey.postValue(baseModel.data)
        }
    }

    fun getChatAiKey(): MutableLiveData<Any?> {
        return chatAiKey
    }

    fun fetchChatAiCharging() {
        viewModelScope.launch {
            val lang = SharedPreferencesUtil.getString(
                "askSpName",
                "defaultLanguage"
            )
            val baseModel = try {
                val loginModelMode = repository.getLoginModel()
                val uid = if (loginModelMode != null) loginModelMode.uid.toString() else "0000000000"
                val token = loginModelMode?.token ?: ""
                repository.chatAICharging(uid, token, lang)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            if (baseModel == null) {
                chatAiCharging.postValue(null)
                return@launch
            }
            // Unlike the other fetches, this posts the full BaseModel, matching the chatAiCharging
            // type.
            chatAiCharging.postValue(baseModel)
        }
    }

    fun getChatAiCharging(): MutableLiveData<BaseModel<*>?> {
        return chatAiCharging
    }

    fun fetchHeadsetMembership(
        commonNum: String,
        serialNum: String,
        serialNumModel: String?,
        serialNumTag: Int
    ) {
        viewModelScope.launch {
            val lang = SharedPreferencesUtil.getString(
                "askSpName",
                "defaultLanguage"
            )
            // Example: "AA:BB:CC:11:22:33" becomes "aabbcc112233". Lowercasing happens only when a
            // colon is present, so "AABBCC112233" is sent unchanged.
            var realSerialNum = serialNum
            if (!TextUtils.isEmpty(realSerialNum)) {
                if (realSerialNum.contains(":")) {
                    realSerialNum = realSerialNum.replace(":", "").lowercase()
                }
            }
            val baseModel = try {
                val loginModelMode = repository.getLoginModel()
                val uid = if (loginModelMode != null) loginModelMode.uid.toString() else "0000000000"
                val token = loginModelMode?.token ?: ""
                // A null serialNumModel is sent as an empty string, and serialNumTag is passed
                // through as given.
                repository.headsetMembership(
                    uid,
                    token,
                    lang,
                    commonNum,
                    realSerialNum,
                    serialNumModel ?: "",
                    serialNumTag
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            if (baseModel == null) {
                headsetMembership.postValue(null)
                return@launch
            }
            headsetMembership.postValue(baseModel.data)
        }
    }

    fun getHeadsetMembership(): MutableLiveData<Any?> {
        return headsetMembership
    }

    fun fetchCheckUpdate() {
        viewModelScope.launch {
            val lang = SharedPreferencesUtil.getString(
                "askSpName",
                "defaultLanguage"
            )
            val baseModel = try {
                val loginModelMode = repository.getLoginModel()
                // Computing the version code inside the try means a PackageManager failure also
                // results in a null post. Unlike fetchAdvCarousel, the uid falls back to "" here.
                val versionCode = getVersionCode().toString()
                val token = loginModelMode?.token ?: ""
                val uid = if (loginModelMode != null) loginModelMode.uid.toString() else ""
                repository.checkUpdate(versionCode, token, uid, lang, "1")
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            if (baseModel == null) {
                checkUpdate.postValue(null)
                return@launch
            }
            checkUpdate.postValue(baseModel.data)
        }
    }

    fun getCheckUpdate(): MutableLiveData<Any?> {
        return checkUpdate
    }

    /**
     * The parameter defaults to "" and also accepts null; both reach the repository as an empty
     * serial.
     */
    fun fetchTimeLength(serialNum: String? = "") {
        viewModelScope.launch {
            var realSerialNum = serialNum
            if (!TextUtils.isEmpty(realSerialNum)) {
                if (realSerialNum?.contains(":") == true) {
                    realSerialNum = realSerialNum.replace(":", "").lowercase()
                }
            }
            val lang = SharedPreferencesUtil.getString(
                "askSpName",
                "defaultLanguage"
            )

            var mode: TimeLengthMode? = null
            try {
                val loginModelMode = repository.getLoginModel()

                val uid = if (loginModelMode != null) loginModelMode.uid.toString() else ""
                val token = loginModelMode?.token ?: ""
                val sn = realSerialNum
                // The device's Android ID is sent together with the normalized serial.
                val androidId = DeviceUtils.getAndroidId()
                val baseModel = repository.getTimeLength(uid, token, lang, sn ?: "", androidId)

                val data = baseModel?.data
                // The cast expects RechargePackageV2Mode. Any other data type throws
                // ClassCastException, which is caught and leaves mode null, so null is posted.
                val rechargePackage = data as RechargePackageV2Mode?
                mode = rechargePackage?.usefulTime
            } catch (e: Exception) {
                e.printStackTrace()
            }


            if (mode == null) {
                timeLength.postValue(null)
                return@launch
            }
            timeLength.postValue(mode)
        }
    }

    /** Reloads the account's balances and durations (the Me tab does it on every resume). */
    fun refreshAccount() = fetchTimeLength()

    fun getTimeLength(): MutableLiveData<TimeLengthMode?> {
        return timeLength
    }

    /**
     * The login model is read synchronously on the calling thread before launching. When it is
     * null, the method returns without posting anything, so observers keep their previous values.
     */
    fun fetchAuthSerialNum(serialNum: String?, authSolretoSerialNum: String?, serialNumTag: Int) {
        val loginModelMode = repository.getLoginModel() ?: return
        viewModelScope.launch {
            var realSerialNum = serialNum
            if (!TextUtils.isEmpty(realSerialNum)) {
                if (realSerialNum?.contains(":") == true) {
                    realSerialNum =
                        realSerialNum.replace(":", "").lowercase()
                }
            }
            val lang = SharedPreferencesUtil.getString(
                "askSpName",
                "defaultLanguage"
            )
            // The uid comes from the non-null login model here, so there is no fallback uid. Null
            // serials and tokens become empty strings.
            val baseModel = try {
                val serial = realSerialNum ?: ""
                val uid = loginModelMode.uid.toString()
                val token = loginModelMode.token ?: ""
                val authSerial = authSolretoSerialNum ?: ""
                repository.authSolretoSerialNum(serial, uid, token, lang, authSerial, serialNumTag)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (baseModel != null) {
                // On result 1, the payload's status is set to 6 before it is posted, and the
                // connected device is saved as authorized.
                if (baseModel.result == 1) {
                    (baseModel.data as SolretoDeviceAuthMode).status = 6
                    saveAuthedDevice(baseModel)
                }
                // Runs for every non-null response, so a connected headset is recorded under the
                // "already" key even when authorization did not return 1.
                saveAlreadyConnectedDevice()
            }

            "solretoDeviceAuthModeModeLiveData POST ${baseModel?.data ?: null}"
            // The same response feeds two LiveData: the auth payload itself and its serialNumInfo
            // for timeLength. With no response, both receive null.
            authSerialNum.postValue(baseModel?.data as SolretoDeviceAuthMode?)
            timeLength.postValue((baseModel?.data as SolretoDeviceAuthMode?)?.serialNumInfo)
        }
    }

    fun getAuthSerialNum(): MutableLiveData<SolretoDeviceAuthMode?> {
        return authSerialNum
    }

    /**
     * On API 28 (P) and later this uses longVersionCode, which packs versionCodeMajor into the
     * high 32 bits. Older releases widen the int versionCode. Only fetchCheckUpdate calls it,
     * inside its try block.
     */
    private fun getVersionCode(): Long {
        var versionCode: Long
        val packageManager = AskApplication.getInstance().packageManager
        val packageInfo: PackageInfo = packageManager.getPackageInfo(AskApplication.getInstance().packageName, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            versionCode = packageInfo.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            versionCode = packageInfo.versionCode.toLong()
        }
        return versionCode
    }

    /**
     * Returns without posting when not logged in. The result is posted to queryBinding, not
     * bindingDevice.
     */
    fun fetchBindingDevice() {
        val loginModelMode = repository.getLoginModel() ?: return
        viewModelScope.launch {
            val lang = SharedPreferencesUtil.getString(
                "askSpName",
                "defaultLanguage"
            )
            val baseModel = try {
                val uid = loginModelMode.uid.toString()
                val token = loginModelMode.token
                repository.queryBindingDevice(uid, token, lang)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            if (baseModel == null) {
                queryBinding.postValue(null)
                return@launch
            }
            queryBinding.postValue(baseModel.data as QueryBindingInfoMode?)
        }
    }

    fun getQueryBinding(): MutableLiveData<QueryBindingInfoMode?> {
        return queryBinding
    }

    fun getBindingDevice(): MutableLiveData<Any?> {
        return bindingDevice
    }

    /**
     * Normalizes the serial the same way as the other methods. When not logged in, the request is
     * still sent with an empty uid and token.
     */
    fun unbindDevice(serialNum: String, product: Int) {

        viewModelScope.launch {
            var realSerialNum = serialNum
            if (!TextUtils.isEmpty(realSerialNum)) {
                if (realSerialNum.contains(":")) {
                    realSerialNum = realSerialNum.replace(":", "").lowercase()
                }
            }
            val lang = SharedPreferencesUtil.getString(
                "askSpName",
                "defaultLanguage"
            )
            val baseModel = try {
                val loginModelMode = repository.getLoginModel()
                val uid = if (loginModelMode != null) loginModelMode.uid.toString() else ""
                val token = loginModelMode?.token ?: ""
                repository.removeBinding(realSerialNum, product, uid, token, lang)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            if (baseModel == null) {
                removeBinding.postValue(null)
                return@launch
            }
            removeBinding.postValue(baseModel.data)
        }
    }

    fun getRemoveBinding(): MutableLiveData<RemoveBindingMode?> {
        return removeBinding
    }

    /**
     * The login check happens inside the coroutine after the language read. A missing login ends
     * the coroutine without posting, while a failed request posts null. pageNum and pageSize are
     * forwarded unchanged.
     */
    fun fetchUseRecords(serialNum: String, deviceSerial: String, pageNum: Int, pageSize: Int) {
        viewModelScope.launch {
            val lang = SharedPreferencesUtil.getString(
                "askSpName",
                "defaultLanguage"
            )
            val loginModelMode = repository.getLoginModel() ?: return@launch
            val baseModel = try {
                val uid = loginModelMode.uid.toString()
                val token = loginModelMode.token
                repository.getUseRecords(
                    uid, token, lang, serialNum, deviceSerial, pageNum, pageSize
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            if (baseModel == null) {
                useRecords.postValue(null)
                return@launch
            }
            useRecords.postValue(baseModel.data)
        }
    }

    fun getUseRecords(): MutableLiveData<Any?> {
        return useRecords
    }

    /**
     * Same flow as fetchUseRecords, against the purchase-history endpoint. serialNum and
     * deviceSerial are sent as given, without the colon normalization used elsewhere.
     */
    fun fetchPurchaseHistory(serialNum: String, deviceSerial: String, pageNum: Int, pageSize: Int) {
        viewModelScope.launch {
            val lang = SharedPreferencesUtil.getString(
                "askSpName",
                "defaultLanguage"
            )
            val loginModelMode = repository.getLoginModel() ?: return@launch
            val baseModel = try {
                val uid = loginModelMode.uid.toString()
                val token = loginModelMode.token
                repository.getPurchaseHistory(
                    uid, token, lang, serialNum, deviceSerial, pageNum, pageSize
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            if (baseModel == null) {
                purchaseHistory.postValue(null)
                return@launch
            }
            purchaseHistory.postValue(baseModel.data)
        }
    }

    fun getPurchaseHistory(): MutableLiveData<Any?> {
        return purchaseHistory
    }
}
