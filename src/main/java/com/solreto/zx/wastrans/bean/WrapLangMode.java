/*
 * Passes a title and a list of items to ExpandableGroup and keeps one extra item of the same type
 * beside them.
 */
package com.solreto.zx.wastrans.bean;

import com.solreto.zx.weight.expandrecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * 描述: 包装类
 */
public class WrapLangMode<BaiduLanModel> extends ExpandableGroup {

    /**
     * Typed by the class's own type parameter, not by any class of that name, so it holds whatever
     * type argument the caller supplies.
     */
    private BaiduLanModel baiduLanModel;

    public WrapLangMode(String title, List<BaiduLanModel> models, BaiduLanModel baiduLanModel) {
        super(title, models);
        this.baiduLanModel = baiduLanModel;
    }

    public BaiduLanModel getBaiduLanModel() {
        return baiduLanModel;
    }

    public void setBaiduLanModel(BaiduLanModel baiduLanModel) {
        this.baiduLanModel = baiduLanModel;
    }
}
