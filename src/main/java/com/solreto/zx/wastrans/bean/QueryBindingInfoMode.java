/*
 * Groups two independent ExistMultipleDTO results, one for headset and one for translationBar;
 * each stays null until its setter is called.
 */
package com.solreto.zx.wastrans.bean;

public class QueryBindingInfoMode {

    private ExistMultipleDTO headset;
    private ExistMultipleDTO translationBar;

    public ExistMultipleDTO getHeadset() {
        return headset;
    }

    public ExistMultipleDTO getTranslationBar() {
        return translationBar;
    }

    public void setHeadset(ExistMultipleDTO headset) {
        this.headset = headset;
    }

    public void setTranslationBar(ExistMultipleDTO translationBar) {
        this.translationBar = translationBar;
    }

    public static class ExistMultipleDTO {

        /**
         * An int read and written as given; it is 0 when never set, and the code attaches no other
         * meaning to its values.
         */
        private int isExistMultiple;

        public int getIsExistMultiple() {
            return isExistMultiple;
        }

        public void setIsExistMultiple(int isExistMultiple) {
            this.isExistMultiple = isExistMultiple;
        }
    }
}
