/*
 * A read-only reply bean with getters and no setters, so a list and its cards hold only what the
 * reply's deserialization puts in them, and cardList stays null when nothing sets it.
 */
package com.solreto.zx.aiRecorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's prepaid recorder cards (prepaidCardByTypeUrl): the card list.
 */
public class AllPrepaidCardMode implements Serializable {
    private List<CardListBean> cardList;

    public List<CardListBean> getCardList() {
        return cardList;
    }

    /** One card of the list. */
    public static class CardListBean implements Serializable {
        /** 1 in force, 2 about to expire, other values expired. */
        private int status;
        private long timeLength;
        private String endTime;
        private String createTime;

        public int getStatus() {
            return status;
        }

        public long getTimeLength() {
            return timeLength;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
