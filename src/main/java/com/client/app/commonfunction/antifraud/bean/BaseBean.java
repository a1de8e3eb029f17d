/*
 * Holds the response status, response info and error code that response types extending it share,
 * such as CallResultResp. It only has getters and setters, and Serializable lets instances pass
 * through Java serialization.
 */
package com.client.app.commonfunction.antifraud.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    private String resp_info;
    private String resp_status;
    private String errorCode;

    public String getErrorCode() {
        return errorCode;
    }


    public String getResp_info() {
        return resp_info;
    }

    public String getResp_status() {
        return resp_status;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }


    public void setResp_info(String resp_info) {
        this.resp_info = resp_info;
    }

    public void setResp_status(String resp_status) {
        this.resp_status = resp_status;
    }
}
