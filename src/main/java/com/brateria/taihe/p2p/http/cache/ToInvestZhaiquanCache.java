/*
 * Mirrors the other caches for a second InvestmentListModel kept under its own class-name key, so
 * it sits beside ToInvestListCache without overwriting it. save updates the static field and the
 * store together.
 */
package com.brateria.taihe.p2p.http.cache;

import com.brateria.taihe.p2p.http.model.InvestmentListModel;
import com.brateria.taihe.p2p.provider.KVStoreProvider;

// 债权列表的缓存
public class ToInvestZhaiquanCache {

    private static InvestmentListModel model;
    private static KVStoreProvider kvStoreProvider;
    public static final String KEY = ToInvestZhaiquanCache.class.getName();

    static {
        kvStoreProvider = KVStoreProvider.getProvider();
    }


    // 内存中没有时从存储加载到内存并返回，存储中也没有时返回 null
    public static InvestmentListModel load() {
        if (model != null) {
            return model;
        }

        String data = kvStoreProvider.load(KEY);
        // A stored string is parsed once and cached; later calls return that same object until
        // save replaces it.
        if (data != null) {
            model = new InvestmentListModel().fromJson(data);
        }
        return model;
    }

    public static void save(InvestmentListModel data) {
        model = data;
        kvStoreProvider.store(KEY, new InvestmentListModel().toJson(data));
    }

}
