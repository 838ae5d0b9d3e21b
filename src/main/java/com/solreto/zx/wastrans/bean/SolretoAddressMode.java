/*
 * Holds one response envelope: an int status, three loosely typed error or message slots, and one
 * nested DataBean record. Every member is a plain field with a getter and setter and no other
 * logic, so values exist only once the setters have been called.
 */
package com.solreto.zx.wastrans.bean;

public class SolretoAddressMode {

    /**
     * Stays null until setData is called, so callers must check it before reading any DataBean
     * field.
     */
    private DataBean data;
    /**
     * The error and message slots are typed Object, so any kind of value fits, and readers must
     * cast it or call toString themselves.
     */
    private Object errCode;
    private Object errMsg;
    private Object message;
    /**
     * A primitive int, so it reads 0 when never set and an unset status cannot be told apart from
     * an explicit 0.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public Object getErrCode() {
        return errCode;
    }

    public Object getErrMsg() {
        return errMsg;
    }

    public Object getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrCode(Object errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(Object errMsg) {
        this.errMsg = errMsg;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested class, so it can be created without an outer instance; every field here is a
     * String except status, which is an int.
     */
    public static class DataBean {

        private String appType;
        private String asrType;
        private String asrTypeEn;
        private String asrTypeZh;
        private String checkCode;
        /**
         * Kept as a String, so ordering or comparing creation times needs parsing first.
         */
        private String createTime;
        private String id;
        private String imei;
        /**
         * The four count fields (maxRegisterCount, registerAllCount, registerCount,
         * registerCountReal) are strings, so comparing them means parsing, and Integer.parseInt
         * throws NumberFormatException on a null or non-numeric value.
         */
        private String maxRegisterCount;
        private String password;
        /**
         * passwordIsCheck and passwordStatus are strings rather than booleans, so their meaning
         * depends on the exact text stored.
         */
        private String passwordIsCheck;
        private String passwordStatus;
        private String radioWaveMethod;
        private String registerAllCount;
        private String registerCount;
        private String registerCountReal;
        /**
         * Independent of the outer status field; both are primitive ints that start at 0.
         */
        private int status;
        /**
         * Because the second letter is upper case in the accessor names getTWaveMethod and
         * setTWaveMethod, JavaBeans introspection reports a property named TWaveMethod, not
         * tWaveMethod.
         */
        private String tWaveMethod;

        public String getAppType() {
            return appType;
        }

        public String getAsrType() {
            return asrType;
        }

        public String getAsrTypeEn() {
            return asrTypeEn;
        }

        public String getAsrTypeZh() {
            return asrTypeZh;
        }

        public String getCheckCode() {
            return checkCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getImei() {
            return imei;
        }

        public String getMaxRegisterCount() {
            return maxRegisterCount;
        }

        public String getPassword() {
            return password;
        }

        public String getPasswordIsCheck() {
            return passwordIsCheck;
        }

        public String getPasswordStatus() {
            return passwordStatus;
        }

        public String getRadioWaveMethod() {
            return radioWaveMethod;
        }

        public String getRegisterAllCount() {
            return registerAllCount;
        }

        public String getRegisterCount() {
            return registerCount;
        }

        public String getRegisterCountReal() {
            return registerCountReal;
        }

        public int getStatus() {
            return status;
        }

        public String getTWaveMethod() {
            return tWaveMethod;
        }

        public void setAppType(String appType) {
            this.appType = appType;
        }

        public void setAsrType(String asrType) {
            this.asrType = asrType;
        }

        public void setAsrTypeEn(String asrTypeEn) {
            this.asrTypeEn = asrTypeEn;
        }

        public void setAsrTypeZh(String asrTypeZh) {
            this.asrTypeZh = asrTypeZh;
        }

        public void setCheckCode(String checkCode) {
            this.checkCode = checkCode;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setMaxRegisterCount(String maxRegisterCount) {
            this.maxRegisterCount = maxRegisterCount;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPasswordIsCheck(String passwordIsCheck) {
            this.passwordIsCheck = passwordIsCheck;
        }

        public void setPasswordStatus(String passwordStatus) {
            this.passwordStatus = passwordStatus;
        }

        public void setRadioWaveMethod(String radioWaveMethod) {
            this.radioWaveMethod = radioWaveMethod;
        }

        public void setRegisterAllCount(String registerAllCount) {
            this.registerAllCount = registerAllCount;
        }

        public void setRegisterCount(String registerCount) {
            this.registerCount = registerCount;
        }

        public void setRegisterCountReal(String registerCountReal) {
            this.registerCountReal = registerCountReal;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTWaveMethod(String tWaveMethod) {
            this.tWaveMethod = tWaveMethod;
        }
    }
}
