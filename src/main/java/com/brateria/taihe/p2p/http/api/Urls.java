package com.brateria.taihe.p2p.http.api;

public class Urls {
    public static final String BASE_URL = "http://mobile.lending-service.example/clientInterface.do";
}
