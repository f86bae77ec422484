/*
 * Lets the user pick a photo from the gallery, shows it, and uploads it as the new avatar. The
 * picked image is decoded at a reduced sample size, written as a JPEG into a fixed file in the
 * cache directory, and posted together with the stored token. The file field links the write step
 * to the success callback that deletes the file. On success, the cached user's head image is
 * replaced if the reply carries an http address, the user is saved, and the screen closes; any
 * failure only shows a toast and leaves the screen open.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.LanguageSwitchManager;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.HttpConfig;
import com.solvovo.mobile.yplaf.http.NGHttp;
import com.solvovo.mobile.yplaf.http.StringCallback;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * 设置头像：从相册选一张图片，缩小压缩后上传；成功后更新缓存的用户头像并关闭
 */
public class SettingAvatarActivity extends BaseActivity {

    /**
     * 相册选图的请求码
     */
    private static final int REQUEST_ALBUM = 0x31;
    /**
     * 上传前把图片缩到不小于这个边长
     */
    private static final int AVATAR_SIZE = 300;

    @BindView(id = R.id.titlebar_avatar)
    private TitleBar titleBar;
    @BindView(click = true, id = R.id.btn_left)
    private ImageView btnLeft;
    @BindView(id = R.id.iv_avatar_show)
    private ImageView ivAvatar;
    @BindView(click = true, id = R.id.bt_avatar_album)
    private Button btAlbum;

    /**
     * Temporary upload file set in uploadPic; it is deleted only after a status-1 reply, and the
     * fixed name means the next attempt overwrites it.
     */
    private File file;

    @Override
    public void setRootView() {
        LanguageSwitchManager.instanceManager(this).initDefaultLanguage();
        setContentView(R.layout.activity_setting_avatar);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        titleBar.showButton(R.id.btn_left);
        titleBar.setTitleText(getResources().getString(R.string.setting_avatar_txt));
        btAlbum.setText(getResources().getString(R.string.choice_album_txt));
        // The current avatar is loaded only when a user is cached and has a head image address;
        // otherwise the layout's own image stays.
        if (ApplicationHelper.user != null && !StringUtils.isEmpty(ApplicationHelper.user.getHeadimage())) {
            ImageLoader.getInstance().displayImage(ApplicationHelper.user.getHeadimage(), ivAvatar,
                    ApplicationHelper.getInstance().loadOptions);
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.bt_avatar_album:
                // ACTION_PICK on the external images collection opens a gallery picker, and the
                // chosen item's content Uri comes back to onActivityResult under REQUEST_ALBUM.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_ALBUM);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ALBUM && resultCode == Activity.RESULT_OK) {
            // A missing intent, a missing Uri or an image that cannot be decoded all end up here
            // as null and produce the invalid-photo toast.
            Bitmap bitmap = data != null && data.getData() != null ? decodeSampled(data.getData()) : null;
            if (bitmap == null) {
                ViewInject.toast(aty, getResources().getString(R.string.invalid_photo_txt));
                return;
            }
            // The picked image is shown right away, before the upload result is known.
            ivAvatar.setImageBitmap(bitmap);
            uploadPic(bitmap);
        }
    }

    /**
     * 按 AVATAR_SIZE 取样解码所选图片；读不出时返回 null
     */
    private Bitmap decodeSampled(Uri uri) {
        InputStream in = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions into options; no pixel memory is allocated.
            options.inJustDecodeBounds = true;
            in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            // The bounds pass has consumed this stream, so the image is opened a second time for
            // the real decode.
            in.close();
            int sample = 1;
            // Doubles the sample while both halved sides stay at least AVATAR_SIZE, so each side
            // stays at about 300 or more unless the source is already smaller. Example: 1200x900
            // gives 600 and 450 at sample 2, which passes; at 4 it gives 300 and 225, which fails.
            // So sample is 2 and the bitmap decodes at 600x450.
            while (options.outWidth / (sample * 2) >= AVATAR_SIZE && options.outHeight / (sample * 2) >= AVATAR_SIZE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            // The finally block closes this second stream; a null from the decode goes straight
            // back to the caller.
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 压成 JPEG 写到缓存目录后上传
     */
    private void uploadPic(Bitmap bitmap) {
        try {
            file = new File(getCacheDir(), "avatar_upload.jpg");
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
            ViewInject.toast(aty, getResources().getString(R.string.fail_upload_txt));
            return;
        }
        // The loading hud appears only after the file is written, and both callbacks below dismiss
        // it.
        NGHud.showLoadingMessage(aty, getResources().getString(R.string.uploading), true);
        String url = SystemConfig.getApiUrl(ApiUrl.SETTINGS_AVATAR_POST);
        Map<String, String> map = new HashMap<>();
        // The token sent comes from the account preferences, and onSuccess writes the reply's
        // token back there.
        map.put("token", PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token"));
        NGHttp np = new NGHttp(new HttpConfig());
        np.picPost(url, file, map, new StringCallback() {
            @Override
            public void onSuccess(String json) {
                NGHud.dismiss();
                try {
                    JSONObject jobj = JSON.parseObject(json);
                    // A status that is missing or not numeric makes this line throw, and the catch
                    // below turns that into the generic failure toast.
                    int status = jobj.getInteger("status");
                    String message = jobj.getString("message");
                    // The token from the reply is stored before the status is checked, so it is
                    // kept whether or not the upload succeeded.
                    SystemConfig.setToken(aty, jobj.getString("token"));
                    if (status == 1) {
                        file.delete();
                        // data 为新头像地址时更新缓存的用户
                        String head = jobj.getString("data");
                        // The head image is replaced only when data starts with http. Otherwise
                        // the upload still counts as a success, and the cached user keeps its old
                        // address.
                        if (!StringUtils.isEmpty(head) && head.startsWith("http") && ApplicationHelper.user != null) {
                            ApplicationHelper.user.setHeadimage(head);
                            Utils.saveObjectToPreferences(ApplicationHelper.user);
                        }
                        ViewInject.toast(aty, getResources().getString(R.string.setting_avatar_success_txt));
                        finish();
                    } else {
                        // Shows the server's message when there is one, and the generic failure
                        // text otherwise.
                        ViewInject.toast(aty, StringUtils.isEmpty(message)
                                ? getResources().getString(R.string.fail_upload_txt) : message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ViewInject.toast(aty, getResources().getString(R.string.fail_upload_txt));
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // After a network failure the screen stays open with the picked image shown, ready
                // for another pick.
                NGHud.dismiss();
                ViewInject.toast(aty, getResources().getString(R.string.fail_upload_txt));
            }
        });
    }
}
