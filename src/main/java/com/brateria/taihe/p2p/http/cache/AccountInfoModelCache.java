/*
 * Keeps one AccountInfoModel in a static field and also in the key-value store as JSON, keyed by
 * the class name. save updates both, and load prefers the in-memory copy, otherwise parses the
 * stored string and keeps the result.
 */
package com.brateria.taihe.p2p.http.cache;

import com.brateria.taihe.p2p.http.model.AccountInfoModel;
import com.brateria.taihe.p2p.provider.KVStoreProvider;

public class AccountInfoModelCache {

    private static AccountInfoModel accountInfoModel;
    private static KVStoreProvider kvStoreProvider;
    public static final String KEY = AccountInfoModelCache.class.getName();


    static {
        kvStoreProvider = KVStoreProvider.getProvider();
    }

    public static AccountInfoModel load() {

        if (accountInfoModel != null) {
            return accountInfoModel;
        }
        String data = kvStoreProvider.load(KEY);
        // Nothing stored yet: null is returned and the field stays null, so the next load reads
        // the store again.
        if (data == null) {
            return null;
        }

        accountInfoModel = new AccountInfoModel().fromJson(data);
        return accountInfoModel;
    }

    public static void save(AccountInfoModel data) {
        accountInfoModel = data;
        kvStoreProvider.store(KEY, new AccountInfoModel().toJson(data));
    }


}
