/*
 * Holds a list of language entries, each with an id, a code, a display name, a link and a status.
 * The list is null until set, and the getter returns the same list, so callers share it and can
 * change it.
 */
package com.solreto.zx.wastrans.bean;

import java.util.List;

public class InstructionMode {
    private List<LangListBean> langList;

    public List<LangListBean> getLangList() {
        return langList;
    }

    public void setLangList(List<LangListBean> langList) {
        this.langList = langList;
    }

    /**
     * Static nested type, so an entry can be created without an InstructionMode instance, as
     * reflective JSON mappers need.
     */
    public static class LangListBean {
        /**
         * id : 2
         * langCode : zh-cn
         * langName : 中文简体
         * status : 1
         */

        private int id;
        private String langCode;
        /**
         * langLink is missing from the sample record above and stays null whenever the source
         * leaves it out.
         */
        private String langLink;
        private String langName;
        /**
         * Status is a String ("1" in the sample), so compare it as text, not as an int.
         */
        private String status;

        public int getId() {
            return id;
        }

        public String getLangCode() {
            return langCode;
        }

        public String getLangLink() {
            return langLink;
        }

        public String getLangName() {
            return langName;
        }

        public String getStatus() {
            return status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLangCode(String langCode) {
            this.langCode = langCode;
        }

        public void setLangLink(String langLink) {
            this.langLink = langLink;
        }

        public void setLangName(String langName) {
            this.langName = langName;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
