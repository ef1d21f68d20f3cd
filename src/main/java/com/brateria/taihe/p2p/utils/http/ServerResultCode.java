/*
 * Maps the server's response code strings to constants. Constants with a null code are only ever
 * set on the client, because fromString can never return them.
 */
package com.brateria.taihe.p2p.utils.http;

/**
 * 服务器返回码(RESPONSECODE)，以及客户端自己产生的错误
 */
public enum ServerResultCode {
    OK("0000"),
    ACCESS_FAIL("0001"), // 访问失败
    INVAIL_REQUEST("0002"), // 非法请求
    BALANCE_ERROR("0003"), // 余额不足
    TENDER_BALANCE_ERROR("0004"), // 可投金额不足
    UNKNOWN_ERROR("9999"), // 未知错误
    // 以下只在客户端产生
    NETWORK_ERROR(null),
    TIME_OUT(null),
    SERVER_DOWN(null),
    DATA_PARSE_ERROR(null),
    NEED_LOGIN(null),
    NO_DATA(null);

    private final String code;

    ServerResultCode(String code) {
        this.code = code;
    }

    /**
     * 不认识的返回码一律当作 UNKNOWN_ERROR，不会返回 null
     */
    public static ServerResultCode fromString(String code) {
        if (code != null) {
            for (ServerResultCode value : values()) {
                // Surrounding whitespace is ignored. For example, " 0003 " matches BALANCE_ERROR.
                if (code.trim().equals(value.code)) {
                    return value;
                }
            }
        }
        return UNKNOWN_ERROR;
    }
}
