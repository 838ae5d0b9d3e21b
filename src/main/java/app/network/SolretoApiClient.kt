/*
 * Keeps one lazily made service and hands it out. getService rebuilds the service when the system
 * property it depends on no longer matches the value it was built with.
 */
package app.network

import com.solreto.zx.core.model.BaseModel
import com.solreto.zx.wastrans.bean.SolretoDeviceAuthMode

/**
 * The app's one SolretoService, made on first use (after AskApplication has handed OkHttpUtils its
 * client), and the device authorisation call that Java code makes through it.
 */
object SolretoApiClient {
    private var solretoService: SolretoService? = null
    private var serviceBase: String? = null

    /** Made again when the solreto.service.base setting changed since (a stand-in started later). */
    @JvmStatic
    @Synchronized
    fun getService(): SolretoService {
        val base = System.getProperty("solreto.service.base")
        // Kotlin != compares values, so two nulls match: with the property never set, the first
        // call builds the service and later calls reuse it, and setting the property to a new text
        // builds a fresh one.
        if (solretoService == null || base != serviceBase) {
            solretoService = SolretoService.create()
            serviceBase = base
        }
        return solretoService!!
    }

    @JvmStatic
    fun getInstance(): SolretoApiClient = this

    /** Checks a device serial number with the backend; see SolretoService.authSerialNum. */
    suspend fun requestDeviceAuth(
        serialNum: String,
        deviceSerial: String,
        uid: String,
        token: String,
        lang: String,
        serialNumModel: String,
        serialNumTag: Int
    ): BaseModel<SolretoDeviceAuthMode> =
        getService().authSerialNum(serialNum, deviceSerial, uid, token, lang, serialNumModel, serialNumTag)
}
