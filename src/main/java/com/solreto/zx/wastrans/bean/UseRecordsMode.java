/*
 * Holds one page of results: paging state in pageNum, pageSize, nextPage and hasNextPage, an
 * overall counts value, a message, and a list of Records entries. Each entry has a long count and
 * string name, symbol and time, and nothing here checks the paging values against each other.
 */
package com.solreto.zx.wastrans.bean;

import java.util.List;

public class UseRecordsMode {

    /**
     * An int, while each Records entry keeps its own count as a long.
     */
    private int counts;
    private boolean hasNextPage;
    /**
     * Null until setList; the setter stores the caller's list reference, so later changes to that
     * list show through getList.
     */
    private List<Records> list;
    private String message;
    /**
     * nextPage and hasNextPage are set separately, so a reader should check hasNextPage before
     * trusting nextPage.
     */
    private int nextPage;
    private int pageNum;
    private int pageSize;

    public int getCounts() {
        return counts;
    }

    public List<Records> getList() {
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

    /**
     * Named isHasNextPage, so JavaBeans introspection sees a boolean property called hasNextPage.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setList(List<Records> list) {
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
     * Static nested, so entries can be built without an outer page; time is a String, so sorting
     * by time needs parsing.
     */
    public static class Records {

        private long counts;
        private String name;
        private String symbol;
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
