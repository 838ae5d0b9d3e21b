/*
 * Holds one page of purchase history: the entries, paging data (total counts, pageNum, pageSize,
 * nextPage and hasNextPage) and a message. hasNextPage tells whether another page exists and
 * nextPage tells which one to request; this class only stores those values and never works them
 * out. The entry list is null until set, and the getter returns that same list.
 */
package com.solreto.zx.wastrans.bean;

import java.util.List;

public class PurchaseHistoryMode {
    /**
     * This total is an int, while the counts field of each entry is a long.
     */
    private int counts;
    /**
     * isHasNextPage() is the JavaBean getter form for a boolean named hasNextPage.
     */
    private boolean hasNextPage;
    private List<PurchaseHistoryDTO> list;
    private String message;
    private int nextPage;
    private int pageNum;
    private int pageSize;

    public int getCounts() {
        return counts;
    }

    public List<PurchaseHistoryDTO> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setList(List<PurchaseHistoryDTO> list) {
        this.list = list;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Static nested entry for one purchase: a name, a symbol, a time string and a long count.
     */
    public static class PurchaseHistoryDTO {
        private long counts;
        private String name;
        private String symbol;
        /**
         * Kept as text, so sorting entries by it compares characters, not dates.
         */
        private String time;

        public long getCounts() {
            return counts;
        }

        public String getName() {
            return name;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getTime() {
            return time;
        }

        public void setCounts(long counts) {
            this.counts = counts;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
