/*
 * Builds the client's server addresses as static strings, all grown from one base address. baseUrl
 * comes from the system property solreto.social.base, with a built-in default. cwBizChatUrl
 * appends cwbizchat/ to it, and the endpoint fields append their paths to cwBizChatUrl, while the
 * resource and agreement fields append to baseUrl directly. Each string is built once, when the
 * class is initialized, so callers read a field instead of assembling an address themselves.
 */
package app.config2;

public abstract class ApiUrls {
    public static boolean debugMode = false;
    /**
     * The property is read only once, at class initialization. Setting it later, or assigning a
     * new value to this non-final field, leaves every address already built from it unchanged. The
     * default ends in a slash, so the paths appended below need no leading separator.
     */
    public static String baseUrl = System.getProperty("solreto.social.base", "https://service.example/");

    public static String cwBizChatUrl = baseUrl + "cwbizchat/";
    public static String imeiCheckUrl = cwBizChatUrl + "bizv4/imeicheck/check";
    public static String flagCcUrl = cwBizChatUrl + "flag/cc/";

    /**
     * The trailing slash is part of the stored string, so a caller that appends a further segment
     * gets it as a separate path part. Fields without one, such as editSelfInfoUrl, end at their
     * last name.
     */
    public static String registerUrl = cwBizChatUrl + "bizs/register/";
    /**
     * 修改密码接口地址
     */
    public static String updatePasswordUrl = cwBizChatUrl + "bizs/updatepwd/";
    /**
     * 编辑个人信息接口地址
     */
    public static String editSelfInfoUrl = cwBizChatUrl + "bizs/editselfinfo";
    /**
     * 获取国家信息接口地址
     */
    public static String allCountryUrl = cwBizChatUrl + "biz/region/getAllCountry/";
    /**
     * 根据父id获所有子地点接口地址
     */
    public static String regionsByParentUrl = cwBizChatUrl + "biz/region/getRegionsByParentId/";
    public static String uploadFileUrl = cwBizChatUrl + "bizs/uploadFileServlet";



    public static String darenUrl = cwBizChatUrl + "bizs/r/daren/";
    public static String postLogUrl = cwBizChatUrl + "bizs/postlog";

    public static String myDynamicUrl = cwBizChatUrl + "bizs/myDonamic";
    public static String visitorUrl = cwBizChatUrl + "bizs/visitor";
    public static String myWalletUrl = cwBizChatUrl + "m/me/myWallet";
    public static String qrCodeUrl = cwBizChatUrl + "m/me/erweima";
    public static String svcUrl = cwBizChatUrl + "m/my/svc";

    public static String sUrl = cwBizChatUrl + "/m/s";
    public static String applyVipUrl = cwBizChatUrl + "m/me/applyvip";
    /**
     * 关于我们
     */
    public static String aboutUsUrl = cwBizChatUrl + "m/me/aboutus";
    /**
     * 多语言选择
     */
    public static String languageSelectUrl = cwBizChatUrl + "m/me/languageSelect";
    /**
     * 获取问题列表
     */
    public static String questionListUrl = cwBizChatUrl + "m/td/questionlist";
    public static String userResourceUrl = baseUrl + "resource/user/";
    public static String clubResourceUrl = baseUrl + "resource/club/";
    public static String bizDateResourceUrl = baseUrl + "resource/bizdate/";
    public static String adsResourceUrl = baseUrl + "resource/ads/";
    public static String authResourceUrl = baseUrl + "resource/auth/";


    /**
     * The postlog sub-actions (detail, remark, optin, unoptin) extend postLogUrl's path, but each
     * is concatenated from cwBizChatUrl rather than from postLogUrl. Changing postLogUrl alone
     * would therefore not move them.
     */
    public static String postLogDetailUrl = cwBizChatUrl + "bizs/postlog/detail";

    /**
     * 个人名片-个人信息
     */
    public static String personalInfoUrl = cwBizChatUrl + "bizs/personal/info";

    /**
     * 朋友圈中悬赏浏览列表页面
     */
    public static String rewardListUrl = cwBizChatUrl + "m/rd/rewardlist";
    /**
     * 申请悬赏
     */
    public static String preRewardUrl = cwBizChatUrl + "m/rd/preReward";
    /**
     * 问一问列表
     */
    public static String faqListUrl = cwBizChatUrl + "m/td/questionlist";
    /**
     * 我的-问一问-新发布问题的onClick地址
     */
    public static String newProblemUrl = cwBizChatUrl + "m/td/newProblem";
    /**
     * 朋友圈发布新问题地址
     */
    public static String askHimUrl = cwBizChatUrl + "m/td/askHim";
    /**
     * 我的--->问一问----->已发布问题
     */
    public static String manageProblemUrl = cwBizChatUrl + "m/td/manage";

    public static String taDynamicUrl = cwBizChatUrl + "bizs/taDonamic";

    /**
     * 点击收藏接口
     */
    public static String favoriteUrl = cwBizChatUrl + "bizs/person/favorite";
    /**
     * 取消收藏接口
     */
    public static String unfavoriteUrl = cwBizChatUrl + "bizs/person/unfavorite";

    public static String postLogRemarkUrl = cwBizChatUrl + "bizs/postlog/remark";

    public static String serviceUrl = cwBizChatUrl + "bizs/r/service";

    /**
     * 关注列表
     */
    public static String concernedUrl = cwBizChatUrl + "/bizs/person/concerned";

    /**
     * 推送
     */
    public static String pushClientIdUrl = cwBizChatUrl + "/bizs/push/clientid";

    public static String qFavoriteUrl = cwBizChatUrl + "bizs/person/qfavorite/";

    /**
     * 设置页面，黑名单中的url
     */
    public static String blQueryUrl = cwBizChatUrl + "bizs/bl/q";
    /**
     * Like blQueryUrl above, the add, delete and list actions share the bizs/bl/ prefix, each
     * built independently from cwBizChatUrl. Renaming the prefix means editing all four strings.
     */
    public static String blAddUrl = cwBizChatUrl + "bizs/bl/add";
    public static String blDeleteUrl = cwBizChatUrl + "bizs/bl/delete";
    public static String blListUrl = cwBizChatUrl + "bizs/bl/list";

    public static String postLogOptinUrl = cwBizChatUrl + "bizs/postlog/optin";
    public static String postLogUnoptinUrl = cwBizChatUrl + "bizs/postlog/unoptin";
    public static String postLogSaveUrl = cwBizChatUrl + "/bizs/postlog/save";

    //扫一扫
    public static String scanningUrl = cwBizChatUrl + "t/scanning";

    public static String addContactUrl = cwBizChatUrl + "bizs/addContact/";


    /**
     * 更新用户GPS位置
     */
    public static String updateGpsUrl = cwBizChatUrl + "bizs/updateUserGPS";

    public static String mr1Url = cwBizChatUrl + "bizs/mr1";
    public static String nearbyUrl = cwBizChatUrl + "bizs/nearby";
    public static String nearbyV3Url = cwBizChatUrl + "bizs/nearbyv3";

    public static String languageUrl = cwBizChatUrl + "bizs/getLanguage/";
    /**
     * 更新用户当前的APP语言
     */
    public static String updateAppLangUrl = cwBizChatUrl + "bizs/updateUserAppLang";

    /**
     * 添加反馈意见
     */
    public static String addFeedbackUrl = cwBizChatUrl + "biz/feedback/addFeedback/";

    /**
     * 获取所有语言
     */
    public static String allLanguageUrl = cwBizChatUrl + "biz/region/getAllLanguage/";



    /**
     * This holds exactly the same address as mr1Url, since both concatenate the same base and the
     * same path.
     */
    public static String mr1AltUrl = cwBizChatUrl + "bizs/mr1";
    public static String mr1V3Url = cwBizChatUrl + "bizs/mr1v3";



    public static String foreignersUrl = cwBizChatUrl + "bizs/foreigners";
    public static String overseasChineseUrl = cwBizChatUrl + "bizs/overseasChinese";
    public static String chineseUrl = cwBizChatUrl + "bizs/chinese";

    /**
     * 朋友圈查询
     */
    public static String postLogV3Url = cwBizChatUrl + "bizsv3/postlog";
    /**
     * 朋友圈发布
     */
    public static String postLogV3SaveUrl = cwBizChatUrl + "/bizsv3/postlog/save";


    /* 展会界面 Url */
    public static String exhibitionUrl = cwBizChatUrl + "/bizsv3/exhibition";

    public static String topIndustrysUrl = cwBizChatUrl + "/biz/industry/getTopIndustrys/";

    /**
     * 根据上级行业id获取其下级所有行业数据
     */
    public static String industrysByParentUrl = cwBizChatUrl + "/biz/industry/getIndustrysByParentId/";

    /**
     * All bizdate endpoints share the bizsv3/bizdate/ prefix under cwBizChatUrl. The noyetdate and
     * bechosen variants extend the mypost and myjoin paths by one more segment.
     */
    public static  String bizDateSUrl = cwBizChatUrl + "bizsv3/bizdate/s";
    public static  String bizDateSaveUrl = cwBizChatUrl + "bizsv3/bizdate/save";
    public static  String bizDateViewUrl = cwBizChatUrl + "bizsv3/bizdate/view";
    public static  String bizDateLikeUrl = cwBizChatUrl + "bizsv3/bizdate/like";
    public static  String bizDateUnlikeUrl = cwBizChatUrl + "bizsv3/bizdate/unlike";
    public static  String bizDateJoinUrl = cwBizChatUrl + "bizsv3/bizdate/join";
    public static  String bizDateDeleteUrl = cwBizChatUrl + "bizsv3/bizdate/delete";
    public static  String bizDateCancelUrl = cwBizChatUrl + "bizsv3/bizdate/cancel";
    public static  String bizDateMyLikeUrl = cwBizChatUrl + "bizsv3/bizdate/mylike";
    public static  String bizDateMyPostNoYetUrl = cwBizChatUrl + "bizsv3/bizdate/mypost/noyetdate";
    public static  String bizDateMyPostUrl = cwBizChatUrl + "bizsv3/bizdate/mypost";
    public static  String bizDateMyJoinUrl = cwBizChatUrl + "bizsv3/bizdate/myjoin";
    public static  String bizDateMyJoinChosenUrl = cwBizChatUrl + "bizsv3/bizdate/myjoin/bechosen";
    /**
     * 展会界面 - 点击提醒我按钮后请求的URL
     */
    public static  String bizDateRemindUrl = cwBizChatUrl + "bizsv3/bizdate/remind";
    /**
     * 根据双方相遇id查询相关的信息
     */
    public static String bizDateOneUrl = cwBizChatUrl + "bizsv3/bizdate/dateone";
    /**
     * 认证界面 - 获取公司列表URL
     */
    public static String authCompanyUrl = cwBizChatUrl + "bizsv3/auth/company";

    /**
     * 关注列表筛选的时候
     */
    public static String filterDynamicUrl = cwBizChatUrl + "bizs/filterDonamic";

    /**
     * 朋友圈删除接口
     */
    public static String postLogV3DeleteUrl = cwBizChatUrl + "bizsv3/postlog/delete";
    /**
     * 朋友圈热搜接口
     */
    public static String hotSearchUrl = cwBizChatUrl + "bizsv3/hotsearch";
    /**
     * 获取广告链接
     */
    public static String adsV3Url = cwBizChatUrl + "bizsv3/ads";
    /**
     * 按城市搜索
     */
    public static String cityUrl = cwBizChatUrl + "bizsv3/city";
    /**
     * 微信登陆
     */
    public static String registerByWeixinUrl = cwBizChatUrl + "bizs/registerByWeixin/";
    public static String searchContactUrl = cwBizChatUrl + "bizs/searchContact/";
    //认证
    /**
     * 公司认证信息页面
     */
    public static String corpTypesUrl = cwBizChatUrl + "bizsv3/auth/getCorpTypes";
    /**
     * 看公司的认证信息
     */
    public static String viewCompanyUrl = cwBizChatUrl + "bizsv3/auth/view/company";
    public static String emailVerifyUrl = cwBizChatUrl + "bizs/emailVerifyOnOff";
    /**
     * 翻译结果回调通知
     */
    public static String asrCallbackUrl = cwBizChatUrl + "bizs/asrCallback/txAsrCallback";


    /**
     * 获取翻译结果回调连接
     */
    public static String getAsrCallbackUrl = cwBizChatUrl + "bizs/asrCallback/getTxAsrCallback";
    /**
     * The two recharge endpoints, one per payment channel, differ only in their last path segment
     * under bizs/pay/.
     */
    public static String rechargeWeixinUrl = cwBizChatUrl + "bizs/pay/rechargeByWeixin";
    public static String rechargeAlipayUrl = cwBizChatUrl + "bizs/pay/rechargeByAlipay";


    /**
     * 服务协议网址
     */
    public static String agreementUrl = baseUrl + "app/member_service_agreement/";


}
