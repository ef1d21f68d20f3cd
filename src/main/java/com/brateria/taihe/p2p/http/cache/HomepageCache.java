/*
 * Uses the same memory-then-store scheme for a HomepageBoutiqueModel. save sets the static field
 * and writes JSON under the class name, and load prefers the field, otherwise parses the stored
 * JSON once and keeps the result.
 */
package com.brateria.taihe.p2p.http.cache;

import com.brateria.taihe.p2p.http.model.HomepageBoutiqueModel;
import com.brateria.taihe.p2p.provider.KVStoreProvider;

public class HomepageCache {
    private static HomepageBoutiqueModel homepageBoutiqueModel;
    private static KVStoreProvider kvStoreProvider;
    public static final String KEY = HomepageCache.class.getName();

    static {
        // The provider is fetched once when the class loads, so load and save both use the same
        // store.
        kvStoreProvider = KVStoreProvider.getProvider();
    }


    public static HomepageBoutiqueModel load() {

        if (homepageBoutiqueModel != null) {
            return homepageBoutiqueModel;
        }

        String data = kvStoreProvider.load(KEY);
        if (data == null) {
            return null;
        }

        homepageBoutiqueModel = new HomepageBoutiqueModel().fromJson(data);
        return homepageBoutiqueModel;
    }

    public static void save(HomepageBoutiqueModel data) {
        homepageBoutiqueModel = data;
        kvStoreProvider.store(KEY, new HomepageBoutiqueModel().toJson(data));
    }
}
