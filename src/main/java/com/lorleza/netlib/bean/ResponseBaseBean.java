/*
 * Shared response fields: a nullable Integer status code and an error message.
 */
package com.lorleza.netlib.bean;

import java.io.Serializable;

public class ResponseBaseBean implements Serializable {

    public Integer statusCode;

    public String errMsg;
}
