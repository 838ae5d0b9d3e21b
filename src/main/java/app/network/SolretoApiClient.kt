package app.network

import com.solreto.zx.core.model.BaseModel
import com.solreto.zx.wastrans.bean.SolretoDeviceAuthMode

/**
 * The app's one SolretoService, made on first use (after AskApplication has handed OkHttpUtils its
 * client), and the device authorisation call that Java code makes through it.
 */
object SolretoApiClient {
    private val solretoService: SolretoService by lazy { SolretoService.create() }

    @JvmStatic
    fun getService(): SolretoService = solretoService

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
        solretoService.authSerialNum(serialNum, deviceSerial, uid, token, lang, serialNumModel, serialNumTag)
}
