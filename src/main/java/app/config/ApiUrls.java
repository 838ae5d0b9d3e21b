/*
 * Holds the endpoint addresses the app calls, as static strings built once when the class is first
 * used. Each address joins a server root with fixed path segments. The root comes from the
 * solreto.api.base system property, with a built-in fallback. Most addresses go through apiBase,
 * and the lyb/api/v1 group also inserts apiBoysVersion. Static initializers run top to bottom, so
 * a field can only build on fields declared above it, and every derived value is fixed at that
 * moment.
 */
package app.config;

import app.network.AppUrls;

/**
 * Description：<接口url><br>
 */
public abstract class ApiUrls {
    /**
     * Read once at class load. Setting the solreto.api.base property later has no effect.
     * Assigning a new value to this field afterwards does not rebuild apiBase or any address
     * below, because those were already concatenated. The value should end with a slash, since
     * apiBase appends its segment directly.
     */
    public static String serverUrl = System.getProperty("solreto.api.base", "https://api.example/");
    /**
     * Root shared by most endpoints. For a server root R ending in '/', this is R + "solreto/", so
     * checkVersionUrl becomes R + "solreto/checkLastedVersion".
     */
    public static String apiBase = ApiUrls.serverUrl + "solreto/";
    /**
     * Extra version segment inserted between apiBase and the endpoint name. It ends with '/' so
     * the names concatenate cleanly, e.g. apiBase + "lyb/api/v1/" + "convertStatus".
     */
    public static String apiBoysVersion = "lyb/api/v1/";
    /**
     * Built from serverUrl directly, so unlike the other addresses it has no "solreto/" segment.
     */
    public static String ipLocationUrl = ApiUrls.serverUrl + "indentifyip/ipposition";

    /**
     * Final fields cannot be reassigned at runtime. The non-final ones in the later group can be
     * overwritten by any code, and that changes only that one address.
     */
    public static final String checkVersionUrl = ApiUrls.apiBase + "checkLastedVersion";
    public static final String engineListUrl = ApiUrls.apiBase + "getEnginer/v3";
    public static final String offlineFileInfoUrl = ApiUrls.apiBase + "getOfflineFileInfo";
    public static final String offlineFileInfoV2Url = ApiUrls.apiBase + "v2/coins/getOfflineFileInfo";
    public static final String exchangeLangUrl = ApiUrls.apiBase + "exchangeLang";
    public static final String transExchangeUrl = ApiUrls.apiBase + "tansExchange";
    public static final String setmealUrl = ApiUrls.apiBase + "setmeal";
    public static final String offlineOnlineSetmealListUrl = ApiUrls.apiBase + "v2/offlineAndOnlineSetmealList";
    public static final String offlineOnlineSetmealListV3Url = ApiUrls.apiBase + "v2/offlineAndOnlineSetmealList/v3";
    /**
     * Same endpoint name as the two entries above, but reached under the apiBoysVersion segment
     * instead of "v2/".
     */
    public static final String offlineOnlineSetmealListV1Url = ApiUrls.apiBase + ApiUrls.apiBoysVersion + "offlineAndOnlineSetmealList";
    public static final String coinSetmealListUrl = ApiUrls.apiBase + "v2/coins/wooaskCoinSetmealListAndUsefulTime";
    public static final String solretoPayUnionUrl = ApiUrls.apiBase + "v2/coins/wooaskPayUnion";
    public static final String exchangeSetmealViaCoinUrl = ApiUrls.apiBase + "v2/coins/exchangeSetmealViaCoin";
    public static final String rechargeByAlipayUrl = ApiUrls.apiBase + "rechargeByAlipay";
    public static final String rechargeByAlipayV2Url = ApiUrls.apiBase + "v2/rechargeByAlipay";
    public static final String rechargeByWeChatUrl = ApiUrls.apiBase + "rechargeByWeChat";
    public static final String rechargeByWeChatV2Url = ApiUrls.apiBase + "v2/rechargeByWeChat";
    public static final String rechargeByBraintreeUrl = ApiUrls.apiBase + "rechargeByBraintree";
    public static final String braintreeTokenUrl = ApiUrls.apiBase + "braintreeToken";
    public static final String uploadDownloadDataUrl = ApiUrls.apiBase + "uploadDownloadData";
    public static final String cancelAccountUrl = ApiUrls.apiBase + "cancellationOfTheUser";
    public static final String userFeedbackUrl = ApiUrls.apiBase + "v2/userFeedback";
    public static final String freeCountsUrl = ApiUrls.apiBase + "v2/getFreeCounts";
    /**
     * Entries ending in '/' such as this one act as prefixes: whatever a caller appends becomes
     * the next path segment.
     */
    public static final String userAgreementUrl = ApiUrls.apiBase + "user_agreement/";
    public static final String headphoneInstructionsUrl = ApiUrls.apiBase + "instructions/ordinaryHeadphones/";
    public static final String privacyPolicyUrl = ApiUrls.apiBase + "privacy_policy/v2/";
    public static final String invitationCodeInfoUrl = ApiUrls.apiBase + "v2/exchangeInvitationCodeInfo";

    public static String loginUrl = ApiUrls.apiBase + "v2/login/";
    public static String loginByPhoneCaptchaUrl = ApiUrls.apiBase + "v2/loginByPhoneAndCaptcha/";
    public static String updatePasswordByPhoneUrl = ApiUrls.apiBase + "v2/updatePasswordByPhone/";
    public static String userUrl = ApiUrls.apiBase + "v2/getUser/";
    public static String registerByEmailUrl = ApiUrls.apiBase + "v2/registerByEmail/";
    public static String emailCodeUrl = ApiUrls.apiBase + "v2/getEmailCode";
    public static String verifyCodeUrl = ApiUrls.apiBase + "v2/verifyCode";
    public static String updateEmailPasswordUrl = ApiUrls.apiBase + "v2/updateEmailPassword/";
    public static String appConfigUrl = ApiUrls.apiBase + "v2/wooaskApplicationConfig";
    public static String queryFilesByUidUrl = ApiUrls.apiBase + ApiUrls.apiBoysVersion + "queryRpFilesByUid";
    public static String querySingleFileUrl = ApiUrls.apiBase + ApiUrls.apiBoysVersion + "queryRpSingleFile";
    public static String batchDeleteUrl = ApiUrls.apiBase + ApiUrls.apiBoysVersion + "batchDelte";
    public static String editFileTitleUrl = ApiUrls.apiBase + ApiUrls.apiBoysVersion + "editRpFileTitle";
    public static String convertSubmitUrl = ApiUrls.apiBase + ApiUrls.apiBoysVersion + "convertSubmit";
    public static String timeLengthUrl = ApiUrls.apiBase + ApiUrls.apiBoysVersion + "onlineAndOfflineTimeLength";
    public static String convertStatusUrl = ApiUrls.apiBase + ApiUrls.apiBoysVersion + "convertStatus";
    public static String asrLanguageUrl = ApiUrls.apiBase + ApiUrls.apiBoysVersion + "getAsrAndLanguage";
    public static String recycleBinFilesUrl = ApiUrls.apiBase + ApiUrls.apiBoysVersion + "queryRpFilesOnRecycleBin";
    public static String batchClearRecycleBinUrl = ApiUrls.apiBase + ApiUrls.apiBoysVersion + "batchClearRecycleBin";
    public static String recoveryFileUrl = ApiUrls.apiBase + ApiUrls.apiBoysVersion + "recoveryFileByRecycleBin";
    public static String ossTokenUrl = ApiUrls.apiBase + ApiUrls.apiBoysVersion + "getOssToken";
    public static String callbackUrl = ApiUrls.apiBase + ApiUrls.apiBoysVersion + "getCallback";
    public static String uploadRpFilesUrl = ApiUrls.apiBase + ApiUrls.apiBoysVersion + "uploadrpfiles";
    public static String editAudioContentUrl = ApiUrls.apiBase + ApiUrls.apiBoysVersion + "editAudioContent";
    public static String uploadConBeforeOssUrl = ApiUrls.apiBase + ApiUrls.apiBoysVersion + "uploadConBeforeOss";
    public static String shareInfoUrl = ApiUrls.apiBase + "shareinfo";
    public static String simultaneousInterpretationUrl = ApiUrls.apiBase + ApiUrls.apiBoysVersion + "simultaneousInterpretation";
    /**
     * Built from AppUrls.apiBase rather than this class's apiBase. That is a separate static field
     * in another class, so its value comes from AppUrls, and changing serverUrl here does not
     * affect it.
     */
    public static String updateNickNameUrl = AppUrls.apiBase + "updateUserNickName";
    public static String consumeListUrl = ApiUrls.apiBase + ApiUrls.apiBoysVersion + "consumelist";
    /**
     * Mixes AppUrls.apiBase with this class's apiBoysVersion, so the result depends on both
     * classes' roots. The three fields below follow the same pattern.
     */
    public static String rechargeListUrl = AppUrls.apiBase + ApiUrls.apiBoysVersion + "rechargelist";
    public static String memberRechargeListUrl = AppUrls.apiBase + ApiUrls.apiBoysVersion + "memberRechargeList";
    public static String prepaidCardByTypeUrl = AppUrls.apiBase + ApiUrls.apiBoysVersion + "queryPrepaidCardByCardType";
    public static String raisePrepaidCardsUrl = AppUrls.apiBase + ApiUrls.apiBoysVersion + "queryRaisePrepaidCards";

    public static final String uploadUsageUrl = ApiUrls.apiBase + "v2/uploadUsageByModel";
    public static final String conByCatalogUrl = ApiUrls.apiBase + "instructions/conByCatalog/";
    public static final String catalogUrl = ApiUrls.apiBase + "instructions/catalog/";
    public static final String updateUserInfoUrl = ApiUrls.apiBase + "v2/updateUserInfo/";
    public static final String updatePwdUrl = ApiUrls.apiBase + "v2/updatePwd";
    public static final String userInfoByUidUrl = ApiUrls.apiBase + "v2/getUserInfoByUid";
    public static final String videoChargingUrl = ApiUrls.apiBase + "v2/coins/videoCharging";
    public static final String chatAiReportUrl = ApiUrls.apiBase + "v2/coins/chatAIReport";
    public static final String phoneCaptchaUrl = ApiUrls.apiBase + "v2/getPhoneCaptcha";
    public static final String registerByPhoneUrl = ApiUrls.apiBase + "v2/registerByPhone/";
}
