package com.solreto.zx.user.model;

/**
 * Certification request form; every field is a plain string, images and URLs included.
 */
public class ApplyCompanyCertificationModel {
    public String companyName;//公司名
    public String corpType;//公司性质
    public String website;//网址
    public String corpLocation;//国家
    public String locRegion;//省份
    /**
     * Holds an image reference as text, not image data.
     */
    public String corpLicense;//营业执照图片
    public String operDuration;//运营时间
    public String operMode;//经营模式
    public String operScope;//经营项目
    public String corpRepresentative;//企业法人
    public String registerSn;//注册号
    public String otherAuth;//其他证书图片
    public String companyPics;//企业图片及生产设备图片
    public String productsIntro;//企业产品介绍
    public String companyIntro;//企业介绍
    public String video;//企业视频
    public String videoImage;//企业视频封面图片
    public String globalEarthSite;//全球本地网店铺URL
    public String madeinchinaSite;//中国制造网店铺URL
    public String alibabaSite;//阿里巴巴店铺URL
    public String foundationDate;//建厂年份
    public String companyLogo;//公司Logo
}
