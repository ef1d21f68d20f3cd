package com.brateria.taihe.p2p;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 类说明： 微博回调
 */
public class WBShareActivity extends WBShareCallBackActivity {


}
