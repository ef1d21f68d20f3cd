/*
 * Holds the last AdsInfoModel in a static field and persists it as JSON in the KVStoreProvider
 * under this class's name. load serves from memory, falls back to the store, or returns null when
 * neither has it.
 */
package com.brateria.taihe.p2p.http.cache;

import com.brateria.taihe.p2p.http.model.AdsInfoModel;
import com.brateria.taihe.p2p.provider.KVStoreProvider;

public class AdsListApiCache {

    private static AdsInfoModel adsInfoModel;
    private static KVStoreProvider kvStoreProvider;
    public static final String KEY = AdsListApiCache.class.getName();


    static {
        kvStoreProvider = KVStoreProvider.getProvider();
    }

    public static AdsInfoModel load() {

        if (adsInfoModel != null) {
            return adsInfoModel;
        }

        String data = kvStoreProvider.load(KEY);
        if (data == null) {
            return null;
        }

        adsInfoModel = new AdsInfoModel().fromJson(data);
        return adsInfoModel;
    }

    public static void save(AdsInfoModel data) {
        // The field is set before storing, so later loads return this same object without parsing.
        adsInfoModel = data;
        kvStoreProvider.store(KEY, new AdsInfoModel().toJson(data));
    }


}
