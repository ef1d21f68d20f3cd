/*
 * Caches the name, description and time views of one invited-friend row, plus a reference to its
 * adapter.
 */
package com.brateria.taihe.p2p.adapter;

import android.widget.TextView;

class InviteFriendsViewHolder {

    TextView txtName;

    TextView txtAuthen;

    TextView txtTime;

    final InviteFriendsAdpter adpter;

    InviteFriendsViewHolder(InviteFriendsAdpter adpter) {
        this.adpter = adpter;
    }

}
