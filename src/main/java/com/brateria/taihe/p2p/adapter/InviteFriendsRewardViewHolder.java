/*
 * Caches the description, time and reward views of one reward row and keeps a final reference to
 * its owning adapter.
 */
package com.brateria.taihe.p2p.adapter;

import android.widget.TextView;

class InviteFriendsRewardViewHolder {

    TextView txtDescription;

    TextView txtTime;

    TextView txtReward;

    final InviteFriendsRewardAdapter adapter;

    InviteFriendsRewardViewHolder(InviteFriendsRewardAdapter adapter) {
        this.adapter = adapter;
    }

}
