/*
 * Generic envelope holding a code, a message and a payload, where the error accessors expose code
 * and msg under other names.
 */
package com.veldalin.quan.net;

public class Response<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        // Only code 0 counts as success, so 1 or -1 both fail; data is not checked, so a success
        // may still carry null data.
        return code == 0;
    }

    public T getData() {
        return data;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return msg;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrorCode(int errorCode) {
        this.code = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.msg = errorMsg;
    }

    @Override
    public String toString() {
        return "Response{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
