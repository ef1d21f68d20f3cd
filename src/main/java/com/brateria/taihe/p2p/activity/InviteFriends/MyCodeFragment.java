/*
 * Shows the user's QR-code page. newFragment stores the invite URL in the arguments.
 * onActivityCreated inflates the layout, binds the @Id fields, and fills the name, a masked
 * account number and two avatars from saved preferences. It then renders the URL as a 500×500 QR
 * bitmap. getQRBitmmap encodes with the hints from getDecodeHintType and paints each module black
 * or white.
 */
package com.brateria.taihe.p2p.activity.InviteFriends;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.common.Id;
import com.brateria.taihe.p2p.common.InjectionUtil;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.utils.ImageLoadUtil;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;

import java.util.HashMap;
import java.util.Map;

public class MyCodeFragment extends BaseFragment {
    @Id(R.id.avatarView)
    private ImageView ivIcon;
    @Id(R.id.tvUser)
    private TextView tvName;
    @Id(R.id.tvPhone)
    private TextView tvPhone;
    @Id(R.id.ivImg)
    private ImageView ivCode;
    @Id(R.id.ivAvatar)
    private ImageView ivIconCode;

    /**
     * Argument key shared by newFragment, which writes the URL, and onActivityCreated, which reads
     * it back.
     */
    public static final String BUNDLE_KEY_URL = "url";

    public static MyCodeFragment newFragment(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_URL, url);
        MyCodeFragment fragment = new MyCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private Map<EncodeHintType, Object> getDecodeHintType() {
        Map<EncodeHintType, Object> hintTypeObjectMap = new HashMap<>();
        hintTypeObjectMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);// 容错级别为H
        // UTF-8 lets non-ASCII characters in the URL be encoded.
        hintTypeObjectMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hintTypeObjectMap.put(EncodeHintType.MAX_SIZE, 500);
        hintTypeObjectMap.put(EncodeHintType.MIN_SIZE, 500);
        return hintTypeObjectMap;
    }

    /**
     * Returns null when encoding throws WriterException, and setImageBitmap(null) then leaves the
     * code image empty.
     */
    private Bitmap getQRBitmmap(String url, int widthPix, int heightPix) {
        BitMatrix bitMatrix = null;
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, widthPix, heightPix, getDecodeHintType());
            // The size comes from the matrix rather than the requested 500, so the bitmap matches
            // whatever the writer produced.
            int w = bitMatrix.getWidth();
            int h = bitMatrix.getHeight();
            // RGB_565 has no alpha, which is enough because only opaque black and white are drawn.
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            // Pixels are set one at a time: 250,000 setPixel calls for a 500×500 matrix.
            for (int x = 0; x < w; x++) {
                for (int y = 0; y < h; y++) {
                    if (bitMatrix.get(x, y))
                        bitmap.setPixel(x, y, 0xff000000);
                    else
                        bitmap.setPixel(x, y, 0xffffffff);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View parentView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_my_qrcode, null);
        setTitle("我的二维码");
        setContentView(parentView);
        // Binds the @Id fields from the fragment's root view; every field used below depends on
        // this call.
        InjectionUtil.loadViewForHolder(this, getView());
        setBackBtnListener(new InviteFriendsFragment());
        tvName.setText(THSharePreferencesHelperUtil.getUserName(getActivity()));
        char[] phone = THSharePreferencesHelperUtil.getUserAcctNo(getActivity()).toCharArray();
        // Characters at indices 3 to 8 become '*', so "abcdefghijk" shows as "abc******jk"; the
        // account number must be at least nine characters long.
        for(int i=3;i<9;i++){
            phone[i] = '*';
        }
        tvPhone.setText(new String(phone));
        ImageLoadUtil.loadAvatarImage(ivIcon, THSharePreferencesHelperUtil.getUserAvatarUrl(getActivity()),
                R.drawable.new_pic_default_avatar, R.drawable.new_pic_default_avatar);
        // The same avatar URL also fills the second avatar view on the code page.
        ImageLoadUtil.loadAvatarImage(ivIconCode, THSharePreferencesHelperUtil.getUserAvatarUrl(getActivity()),
                R.drawable.new_pic_default_avatar, R.drawable.new_pic_default_avatar);
        // Encodes the URL that newFragment stored in the arguments.
        ivCode.setImageBitmap(getQRBitmmap(getArguments().getString(BUNDLE_KEY_URL), 500, 500));
    }
}
