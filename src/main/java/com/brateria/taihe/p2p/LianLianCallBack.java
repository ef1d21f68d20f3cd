package com.brateria.taihe.p2p;

/**
 * 类说明：连连回调
 */
public interface LianLianCallBack<T> {

    /**
     * 失败回调
     *
     * @param message 失败信息
     */
    public void onFailed(String message);

    /**
     * 成功回调
     *
     * @param baseResponse 返回结果
     */
    public void onSucceed(T baseResponse);

}
