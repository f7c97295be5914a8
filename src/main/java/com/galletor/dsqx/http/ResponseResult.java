package com.galletor.dsqx.http;

import java.io.Serializable;

/**
 * Reply envelope: {"code":0,"message":"","result":...}. Code 0 is success, -100 and -999 mean the
 * session is gone, any other code is a failure described by message.
 */
public class ResponseResult<T> implements Serializable {
    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }
}
