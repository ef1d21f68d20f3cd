/*
 * Holds the single endpoint address that every request class here posts to.
 */
package com.brateria.taihe.p2p.http.api;

public class Urls {
    public static final String BASE_URL = "https://mobile.lending-service.example/clientInterface.do";
}
