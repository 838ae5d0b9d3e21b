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
    }
}
