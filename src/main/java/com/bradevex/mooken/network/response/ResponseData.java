/*
 * Generic envelope for a server reply: code, status flag, message, typed payload and server time.
 */
package com.bradevex.mooken.network.response;

public class ResponseData<T> {
    public int code;
    public boolean status;
    public String msg;
    public T data;
    public long respTime; // 服务端返回时间

    /**
     * Success when code is 0 or status is true. Code 5 with status false counts as failure.
     */
    public boolean isSucceed() {
        return code == 0 || status;
    }

    @Override
    public String toString() {
        return "ResponseData{" +
                "code=" + code +
                ", status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", respTime=" + respTime +
                '}';
    }
}
