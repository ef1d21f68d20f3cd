package com.brateria.taihe.p2p.http.model;

import com.google.gson.a.a;
import com.google.gson.a.b;

import java.util.List;

public class AccountInfoIconModel implements BaseModel<AccountInfoIconModel> {

    @a
    @b(a = "DETAIL")
    private List<DETAILEntity> DETAIL;
    @a
    @b(a = "VERSION")
    private String VERSION;


    public void setDETAIL(List<DETAILEntity> DETAIL) {
        this.DETAIL = DETAIL;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public List<DETAILEntity> getDETAIL() {
        return DETAIL;
    }

    public String getVERSION() {
        return VERSION;
    }


    public static class DETAILEntity {

        @a
        @b(a = "KEY")
        private String KEY;
        @a
        @b(a = "URL")
        private String URL;
        @a
        @b(a = "TITLE")
        private String TITLE;

        public void setKEY(String KEY) {
            this.KEY = KEY;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getKEY() {
            return KEY;
        }

        public String getURL() {
            return URL;
        }

        public String getTITLE() {
            return TITLE;
        }
    }

    @Override
    public AccountInfoIconModel fromJson(String json) {
        return null;
    }

    @Override
    public String toJson(AccountInfoIconModel object) {
        return null;
    }
}
