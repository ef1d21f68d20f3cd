/*
 * Keeps a BizDetailModel in a static field and in the key-value store as JSON keyed by the class
 * name. load reads the field first and falls back to parsing the stored string.
 */
package com.brateria.taihe.p2p.http.cache;

import com.brateria.taihe.p2p.http.model.BizDetailModel;
import com.brateria.taihe.p2p.provider.KVStoreProvider;

public class InvestItemDetailInfoCache {

    private static BizDetailModel bizDetailInfo;
    private static KVStoreProvider kvStoreProvider;
    public static final String KEY = InvestItemDetailInfoCache.class.getName();


    static {
        kvStoreProvider = KVStoreProvider.getProvider();
    }

    public static BizDetailModel load() {

        if (bizDetailInfo != null) {
            return bizDetailInfo;
        }
        String data = kvStoreProvider.load(KEY);
        if (data == null) {
            return null;
        }

        bizDetailInfo = new BizDetailModel().fromJson(data);
        return bizDetailInfo;
    }

    public static void save(BizDetailModel data) {

        bizDetailInfo = data;
        // Serializes through the model just assigned rather than a fresh instance, so data must
        // not be null here.
        kvStoreProvider.store(KEY, bizDetailInfo.toJson(data));
    }


}
