/*
 * Serializable holder for an ID string and a nested ParamsBean of three text flags; both classes
 * use plain accessors and do no parsing.
 */
package com.solvovo.mobile.jjb.common.model;

import java.io.Serializable;

public class WebJSBean implements Serializable{


    /**
     * ID : JS方法的接口
     * params : {"showTitle":"true","leftbBtn":"false","reightBtn":"true"}
     */

    private String ID;
    private ParamsBean params;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * params is appended through its own toString; ParamsBean does not override it, so the output
     * shows the class name and hash code, not the three flags.
     */
    @Override
    public String toString() {
        return "WebJSBean{" +
                "ID='" + ID + '\'' +
                ", params=" + params +
                '}';
    }

    /**
     * Nested static class, also Serializable, which lets a WebJSBean with params be serialized;
     * values such as "true" stay strings.
     */
    public static class ParamsBean implements Serializable {
        /**
         * showTitle : true
         * leftbBtn : false
         * reightBtn : true
         */

        private String showTitle;
        private String leftbBtn;
        private String reightBtn;

        public String getLeftbBtn() {
            return leftbBtn;
        }

        public void setLeftbBtn(String leftbBtn) {
            this.leftbBtn = leftbBtn;
        }

        public String getReightBtn() {
            return reightBtn;
        }

        public void setReightBtn(String reightBtn) {
            this.reightBtn = reightBtn;
        }

        public String getShowTitle() {
            return showTitle;
        }

        public void setShowTitle(String showTitle) {
            this.showTitle = showTitle;
        }
    }
}
