package com.branebex.isdrm.sales.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the server's common reply: a status code and message in the body, with the
 * payload of type T under "data".
 */
public class NetworkResponse<T> {

    /**
     * The status inside the body, which callers check apart from the HTTP code.
     */
    @Expose
    @SerializedName("status")
    int status;

    @Expose
    @SerializedName("message")
    String message;

    /**
     * Gson can fill T only when it is given the full generic type, for example through a TypeToken
     * or a declared Retrofit return type. Given the raw class, data arrives as a map.
     */
    @Expose
    @SerializedName("data")
    T data;

    /**
     * Returns 0 when "status" is missing from the body.
     */
    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
