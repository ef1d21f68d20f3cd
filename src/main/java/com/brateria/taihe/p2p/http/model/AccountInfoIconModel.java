/*
 * Describes a reply made of a VERSION string and a DETAIL list, where each entry holds KEY, URL
 * and TITLE strings. SerializedName ties each field to its upper-case JSON key.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountInfoIconModel implements BaseModel<AccountInfoIconModel> {

    /**
     * Has no default list, so this stays null when it is never set or the reply omits DETAIL.
     */
    @Expose
    @SerializedName("DETAIL")
    private List<DETAILEntity> DETAIL;
    /**
     * Kept as a string, so any comparison of versions is left to the caller.
     */
    @Expose
    @SerializedName("VERSION")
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


    /**
     * Declared static nested, so an entry can be created on its own, without an enclosing
     * AccountInfoIconModel instance.
     */
    public static class DETAILEntity {

        @Expose
        @SerializedName("KEY")
        private String KEY;
        @Expose
        @SerializedName("URL")
        private String URL;
        @Expose
        @SerializedName("TITLE")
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
