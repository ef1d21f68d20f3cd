/*
 * Signs in as the second test user, opens personal info from the avatar and sets the nickname. It
 * then plays the album-pick and crop round trip by answering the intents the app sent outside with
 * results, writing a real JPEG wherever a step expects a picture. Native graphics mode lets Bitmap
 * really encode these files. The test ends by checking the nickname and an avatar URL on the stub
 * server's record.
 */
package com.brateria.taihe.p2p.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.brateria.taihe.p2p.AppDriver;
import com.brateria.taihe.p2p.AppHost;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.StubBackend;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The personal-info screen sets the nickname and uploads an avatar picked from the album. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as AppHost: pictures really decoded
public class UserInfoJobsTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void setsTheNicknameAndUploadsAnAvatarFromTheAlbum() throws Exception {
        AppDriver driver = AppHost.run(null);
        driver.tap("以后再说");
        driver.login("13800000002", "123456");
        assertTrue(driver.tap(R.id.img_account_user) instanceof UserInfoActivity);

        driver.tap(R.id.layout_user_name);
        driver.type(R.id.edtusername, "小李子");
        driver.tap("保存");
        assertEquals("设置成功!", AppDriver.toast());
        assertTrue(driver.texts().toString(), driver.shows("小李子"));

        driver.tap(R.id.layout_user_photo);
        driver.tap("从相册选择");
        // The last intent sent outside must be the album request; its result carries a file Uri to
        // a freshly written 64x64 JPEG in the cache folder.
        Intent album = driver.outside.get(driver.outside.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        driver.result(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg(new File(driver.top().getCacheDir(), "picked.jpg")))));
        // The crop app writes the square it cut where the app asked.
        Intent crop = driver.outside.get(driver.outside.size() - 1);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The picture must exist at the crop's EXTRA_OUTPUT path before the result is delivered,
        // since the crop result itself carries no data.
        jpeg(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        driver.result(crop, Activity.RESULT_OK, null);
        assertEquals("√ 修改成功！", AppDriver.toast());

        JsonObject held = backend.server.user("13800000002");
        assertEquals("小李子", held.get("NICKNAME").getAsString());
        // Only checks that the stored URL contains /img/avatar-, not the full name.
        assertTrue(held.toString(), held.get("AVATARURL").getAsString().contains("/img/avatar-"));
    }

    private static File jpeg(File file) throws Exception {
        // mkdirs creates any missing parent folders, and a folder that already exists is fine.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // A solid blue 64x64 bitmap is compressed at quality 90, and try-with-resources closes the
        // stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
