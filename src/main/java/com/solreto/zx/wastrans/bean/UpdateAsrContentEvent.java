package com.solreto.zx.wastrans.bean;

/**
 * 更新页面上的asr的内容
 */
public class UpdateAsrContentEvent {
}
