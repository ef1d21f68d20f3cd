/*
 * Caches an InvestmentListModel in memory and in the key-value store under its own class name.
 * load checks the static field, then the store, and parses and remembers what it finds.
 */
package com.brateria.taihe.p2p.http.cache;

import com.brateria.taihe.p2p.http.model.InvestmentListModel;
import com.brateria.taihe.p2p.provider.KVStoreProvider;

public class HomePageListCache {
    private static InvestmentListModel investmentListModel;
    private static KVStoreProvider kvStoreProvider;
    public static final String KEY = HomePageListCache.class.getName();

    static {
        kvStoreProvider = KVStoreProvider.getProvider();
    }


    public static InvestmentListModel load() {

        if (investmentListModel != null) {
            return investmentListModel;
        }

        String data = kvStoreProvider.load(KEY);
        // Only an absent entry returns null here; a stored string is parsed and kept, so later
        // calls skip the store.
        if (data == null) {
            return null;
        }

        investmentListModel = new InvestmentListModel().fromJson(data);
        return investmentListModel;
    }

    public static void save(InvestmentListModel data) {
        investmentListModel = data;
        kvStoreProvider.store(KEY, new InvestmentListModel().toJson(data));
    }
}
