/*
 * Scans codes from two sources and acts on the text they contain. The first source is a live
 * camera preview: each frame is rotated to portrait, cropped to the on-screen scan frame and
 * decoded with a ZBar ImageScanner. The second is a gallery image picked through a selector and
 * decoded by ZBarView. Both sources vibrate and hand the text to toSkip, which accepts only URLs,
 * pauses the preview and posts the URL to the brand-scanning API; a successful answer with a jump
 * URL opens a web page, while a rejected one resumes scanning. The fields mCamera, previewing and
 * barcodeScanned are shared by the frame callback, the autofocus loop and the network callbacks.
 * initialization must run before anything touches the camera, and onDestroy releases it.
 */
package com.module.home.controller.activity;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.module.api.BrandscanningApi;
import com.module.commonview.module.api.DaiJinJuanApi;
import com.module.community.web.WebUtil;
import com.module.doctor.model.api.SaoPayApi;
import com.module.home.model.bean.BrandscanningData;
import com.module.home.model.bean.SaozfData;
import com.module.my.controller.activity.LoginBackActivity;
import com.module.my.view.orderpay.OrdePaySaoActivity;
import com.module.my.view.orderpay.SaoOrderMessageActivity;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.other.EmptyUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.EditExitDialog;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;
import com.zbar.lib.CameraManager;
import com.zbar.lib.CameraPreview;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

import org.kymjs.kjframe.utils.CipherUtils;
import org.xutils.common.util.DensityUtil;

/**
 * 二维码扫描
 */
public class ScanCaptureAct extends YMBaseActivity
        implements QRCodeView.Delegate {
    /**
     * Request code for the image selector; onActivityResult acts only on this code.
     */
    public static final int FROM_GALLERY = 777;
    private String TAG = "ScanCaptureAct";
    private Camera mCamera;
    private CameraManager mCameraManager;
    private ZBarView mZBarView;
    private CameraPreview mPreview;
    private Handler autoFocusHandler;
    private RelativeLayout rl_top_title;
    private FrameLayout scanPreview;
    private RelativeLayout scanContainer;
    private RelativeLayout scanCropView;
    /**
     * Crop area in the coordinates of the rotated portrait frame; initCrop rebuilds it on every
     * frame before it is handed to the scanner.
     */
    private Rect mCropRect = null;

    /**
     * Set by toSkip once a URL is accepted and the preview is stopped; the failure branch of
     * postResult restarts the preview only while it is set and clears it first, so repeated
     * failure answers restart only once.
     */
    private boolean barcodeScanned = false;
    /**
     * Gates the autofocus loop: doAutoFocus calls autoFocus only while this is true, so clearing
     * it ends the loop after the pending post runs.
     */
    private boolean previewing = true;
    private ImageScanner mImageScanner = null;
    private ImageView scanLine;
    private TranslateAnimation animation;
    private ImageView capture_mask_top;
    /**
     * Request code used when toPay opens the login screen.
     */
    private final int BACK = 888;

    private String price;
    private ImageView iv_flashlight;
    private ImageView iv_album;
    private RelativeLayout back;
    private boolean isFlash = false;
    private String doc_assistant_id;
    private String doctor_id;
    private String sign;
    private String signEq;
    private String uid;
    Button trueBt;

    private int statusbarHeight;

    /**
     * Replaced by the selector's result list; only its first path is decoded.
     */
    private ArrayList<String> mResults = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.widget_zbar_scan_capture;
    }

    @Override
    protected void initView() {
        // From Android M on, the camera permission is requested at runtime and initialization runs
        // only after it is granted; if it is denied, the screen closes. The camera is therefore
        // never opened without the permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Acp.getInstance(mContext).request(new AcpOptions.Builder()
                    .setPermissions(
                            Manifest.permission.CAMERA)
                    .build(), new AcpListener() {
                @Override
                public void onGranted() {

                    initialization();
                }

                @Override
                public void onDenied(List<String> permissions) {
                    finishActivity();
                    MyToast.nordarelToast(mContext, "请在设置中开启示例应用" + "的摄像头权限").show();
                }
            });
        } else {
            initialization();
        }

    }

    /**
     * Must run before any camera use, because every camera method relies on mCamera,
     * mCameraManager and mImageScanner being set here.
     */
    private void initialization() {
        rl_top_title = findViewById(R.id.rl_top_title);
        scanPreview = (FrameLayout) findViewById(R.id.capture_preview);
        scanContainer = (RelativeLayout) findViewById(R.id.capture_container);
        scanCropView = (RelativeLayout) findViewById(R.id.capture_crop_view);
        scanLine = (ImageView) findViewById(R.id.capture_scan_line);
        iv_flashlight = findViewById(R.id.iv_flashlight);
        iv_album = findViewById(R.id.iv_album);
        back = findViewById(R.id.set_back);
        capture_mask_top = findViewById(R.id.capture_mask_top);
        mZBarView = findViewById(R.id.zbarview);
        mZBarView.setDelegate(this);

        statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(mContext);
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) rl_top_title.getLayoutParams();
        // The title bar is pushed below the status bar, and the top mask grows by the same amount
        // plus 110dp; for example, a 72px status bar at density 3 gives 72 + 330 = 402px.
        params.topMargin = statusbarHeight;
        RelativeLayout.LayoutParams params1 =
                (RelativeLayout.LayoutParams) capture_mask_top.getLayoutParams();
        params1.height = statusbarHeight + DensityUtil.dip2px(110);
        capture_mask_top.setLayoutParams(params1);

        // Portrait is locked to match previewCb, which turns landscape frames into portrait ones.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        uid = Utils.getUid();
        addEvents();
        // Instance barcode scanner
        mImageScanner = new ImageScanner();
        // Symbol type 0 applies the setting to all symbologies; a density of 3 makes ZBar sample
        // every third column and every third row, which trades accuracy for speed.
        mImageScanner.setConfig(0, Config.X_DENSITY, 3);
        mImageScanner.setConfig(0, Config.Y_DENSITY, 3);
        autoFocusHandler = new Handler();
        mCameraManager = new CameraManager(this);
        // A failure to open the driver is only printed, and setup continues with whatever camera
        // getCamera returns.
        try {
            mCameraManager.openDriver();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mCamera = mCameraManager.getCamera();
        // Create the preview view and add it to the preview frame.
        mPreview = new CameraPreview(this, mCamera, previewCb, autoFocusCB);
        scanPreview.addView(mPreview);

        //扫描线动画
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1);
        animation.setDuration(2000);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.RESTART);
        scanLine.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        scanLine.startAnimation(animation);
    }

    private void addEvents() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        iv_flashlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchLight(mCamera);
            }
        });
        iv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking from the gallery needs storage permission on Android M and later; when
                // it is denied, only a toast is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Acp.getInstance(mContext).request(new AcpOptions.Builder()
                            .setPermissions(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .build(), new AcpListener() {
                        @Override
                        public void onGranted() {
                            getImagePath();
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            MyToast.nordarelToast(mContext, "没有权限").show();
                        }
                    });
                } else {
                    getImagePath();
                }
            }
        });
    }

    /**
     * The selector opens only when external storage is mounted; otherwise the tap does nothing. It
     * allows one image, hides images under 50000 bytes and shows no camera tile.
     */
    private void getImagePath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Intent intent = new Intent(mContext, ImagesSelectorActivity.class);
            // max number of images to be selected
            intent.putExtra("selector_max_image_number", 1);
            // min size of image which will be shown; to filter tiny images (mainly icons)
            intent.putExtra("selector_min_image_size", 50000);
            // show camera or not
            intent.putExtra("selector_show_camera", false);
            // start the selector
            startActivityForResult(intent, FROM_GALLERY);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // mCamera is null while the permission request is pending, after a denial, and after
        // release, so the preview restarts only if a camera exists.
        if (mCamera != null) {
            previewing = true;
            mCamera.startPreview();
        }
    }

    /**
     * The callback is cleared before the preview stops so that no frame reaches a released camera.
     * previewing=false ends the autofocus loop, and nulling mCamera makes onResume and switchLight
     * skip it.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            previewing = false;
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.lock();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        // decode the QR code from the image picked in the selector
        if (requestCode == FROM_GALLERY && resultCode == RESULT_OK && data != null) {
            this.mResults = data.getStringArrayListExtra("selector_results");

            if (!EmptyUtils.isEmpty(mResults.get(0))) {
                // ZBarView decodes the file and reports the result through onScanQRCodeSuccess,
                // which joins the same path as camera frames.
                mZBarView.decodeQRCode(mResults.get(0));
            }
        }
    }

    /**
     * Strings that are empty or that Utils.isURL rejects are ignored, and the preview keeps
     * scanning. Stopping the preview and clearing the callback before the request ensures later
     * frames cannot send duplicate requests.
     */
    public void toSkip(String url) {
        if (url.length() > 0 && Utils.isURL(url)) {
            previewing = false;
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            barcodeScanned = true;
            postResult(url);
        }
    }

    /**
     * Sends the URL as scanning_url. With code "1", the data is parsed as BrandscanningData, and a
     * non-empty jump URL opens the web page under its title and closes this screen.
     */
    private void postResult(String url) {
        Map<String, Object> stringObjectMap = new HashMap<String, Object>();
        stringObjectMap.put("scanning_url", url);


        new BrandscanningApi().getCallBack(mContext, stringObjectMap, new BaseCallBackListener<ServerData>() {
                    @Override
                    public void onSuccess(ServerData serverData) {
                        if (serverData.code.equals("1")) {
                            BrandscanningData brandscanningData = JSONUtil.TransformSingleBean(serverData.data, BrandscanningData.class);


                            String jumpUrl = brandscanningData.getJump_url();
                            if (!TextUtils.isEmpty(jumpUrl)) {
                                Log.i("302", "跳转了" + jumpUrl);
                                MyToast.nordarelToast(mContext, "即将跳转至" + brandscanningData.getTitle() + "验证功能页面").show();
                                WebUtil.getInstance().startWebActivity(mContext, jumpUrl, brandscanningData.getTitle());
                                finishActivity();
                            }

                        } else {
                            MyToast.nordarelToast(mContext, "非法二维码，请重新扫描").show();
                            // toSkip removed the frame callback and stopped the loop, so the
                            // callback, the preview, the previewing flag and autofocus are all
                            // restored here.
                            if (barcodeScanned) {
                                barcodeScanned = false;
                                mCamera.setPreviewCallback(previewCb);
                                mCamera.startPreview();
                                previewing = true;
                                mCamera.autoFocus(autoFocusCB);
                            }
                        }

                    }
                }
        );
    }

    public void finishActivity() {
        // switchLight toggles, so calling it while the torch is on turns the torch off before the
        // screen closes.
        if (isFlash) {
            switchLight(mCamera);
        }
        finish();
    }

    /**
     * The order id is taken from the URL by getStringNum. The response's price, order id and title
     * go to the pay screen with a fixed server id "0" and time "30m", and are also saved in Cfg
     * before this screen closes.
     */
    void saoPay(String order_id) {
        String order_id1 = getStringNum(order_id);
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("order_id", order_id1);
        new SaoPayApi().getCallBack(mContext, stringObjectMap, new BaseCallBackListener<SaozfData>() {
            @Override
            public void onSuccess(SaozfData saozfData) {
                String price = saozfData.getPrice();
                String order_id = saozfData.getOrder_id();
                String tao_name = saozfData.getTao_name();
                Intent intent = new Intent();
                intent.putExtra("price", price);
                intent.putExtra("server_id", "0");
                intent.putExtra("order_id", order_id);
                intent.putExtra("tao_title", tao_name);
                intent.putExtra("order_time", "30m");
                intent.setClass(mContext, OrdePaySaoActivity.class);
                startActivity(intent);
                Cfg.saveStr(mContext, "order_id", order_id);
                Cfg.saveStr(mContext, "taotitle", tao_name);
                Cfg.saveStr(mContext, "price", price);
                finishActivity();
            }
        });
    }

    public void toPay(String url) {
        // The fixed pay-page prefix is removed, leaving only the query, which is split on "&".
        String replaceAll = "http://user.example/userpay/index/?";
        String strings = url.replace(replaceAll, "");
        String[] split = strings.split("&");
        for (int i = 0, length = split.length; i < length; i++) {
            // Each pair is matched by substring on the whole pair, value included, in this order,
            // and the first match wins.
            if (split[i].contains("price")) {
                price = split[i].replace("price=", "");
            } else if (split[i].contains("doc_assistant_id")) {
                doc_assistant_id = split[i].replace("doc_assistant_id=", "");
            } else if (split[i].contains("doctor_id")) {
                doctor_id = split[i].replace("doctor_id=", "");
            } else if (split[i].contains("sign")) {
                sign = split[i].replace("sign=", "");
            }
        }
        // The expected signature is the MD5 of price, doc_assistant_id and doctor_id joined with a
        // fixed suffix. For example, price=100, doc_assistant_id=5 and doctor_id=9 hash "10059"
        // followed by the suffix. The result is compared to the sign taken from the URL.
        String s = price + doc_assistant_id + doctor_id + "SIGN_SALT_PLACEHOLDER";
        signEq = CipherUtils.md5(s);
        Utils.getUid();
        // Users who are not logged in are sent to the login screen with the BACK request code;
        // logged-in users go on only when the signatures match.
        if (Utils.isLogin()) {
            if (sign.equals(signEq)) {
                Intent intent = new Intent();
                intent.putExtra("price", price);
                intent.putExtra("doc_assistant_id", doc_assistant_id);
                intent.putExtra("doctor_id", doctor_id);
                intent.setClass(getApplicationContext(), SaoOrderMessageActivity.class);
                startActivity(intent);
                finishActivity();
            } else {
                MyToast.makeTextToast(getApplicationContext(), "非法操作", 1000).show();
            }
        } else {
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), LoginBackActivity.class);
            startActivityForResult(intent, BACK);
        }
    }

    public String getStringNum(String url) {
        // takes the third path segment, without ".html" and the "?u=" suffix
        String result = "0";
        String url1;
        if (url.contains("https")) {
            url1 = url.replace("https://", "");
        } else {
            url1 = url.replace("http://", "");
        }
        String[] split = url1.split("/");
        if (split[2] != null) {
            if (split[2].length() > 0) {
                if (split[2].contains(".html")) {
                    String replace = split[2].replace(".html", "");
                    if (replace.contains("?u=")) {
                        String[] split1 = replace.split("\\?u=");
                        result = split1[0];
                    } else {
                        result = replace;
                    }
                } else {
                    result = split[2];
                }
            }
        }
        return result;
    }

    /**
     * 网页扫描领取代金卷
     */
    public void getDaijinjuanData(String id) {
        // Sends the uid read in initialization along with the voucher id. Code "1" shows the
        // success dialog; any other code shows the server's message for 1000ms.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("uid", uid);
        stringObjectMap.put("id", id);
        new DaiJinJuanApi().getCallBack(mContext, stringObjectMap, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                Log.e(TAG, "serverData === " + serverData.data);
                if ("1".equals(serverData.code)) {
                    showDialogLingquSuecss();
                } else {
                    MyToast.makeTextToast(mContext, serverData.message, 1000).show();
                }
            }
        });
    }

    /**
     * 领券成功dialog
     */
    public void showDialogLingquSuecss() {
        // Touching outside does not close the dialog. The confirm button dismisses it and closes
        // this screen, and fast repeated taps are ignored.
        final EditExitDialog editDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dialog_lingqu_daijinjuan1);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();
        trueBt = editDialog.findViewById(R.id.confirm_btn1_edit);
        trueBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                editDialog.dismiss();
                finishActivity();
            }
        });
    }

    /**
     * 初始化截取的矩形域
     */
    private void initCrop() {
        // x and y are swapped because previewCb rotates frames to portrait, so the width of the
        // rotated frame is the resolution's y.
        int cameraWidth = mCameraManager.getCameraResolution().y;
        int cameraHeight = mCameraManager.getCameraResolution().x;

        /** 获取布局中扫描框的位置信息 */
        int[] location = new int[2];
        // The window position includes the status bar, so its height is subtracted from the top.
        scanCropView.getLocationInWindow(location);

        int cropLeft = location[0];
        int cropTop = location[1] - statusbarHeight;

        int cropWidth = scanCropView.getWidth();
        int cropHeight = scanCropView.getHeight();

        /** 获取布局容器的宽高 */
        int containerWidth = scanContainer.getWidth();
        int containerHeight = scanContainer.getHeight();

        /** 计算最终截取的矩形的左上角顶点x坐标 */
        int x = cropLeft * cameraWidth / containerWidth;
        /** 计算最终截取的矩形的左上角顶点y坐标 */
        int y = cropTop * cameraHeight / containerHeight;

        /** 计算最终截取的矩形的宽度 */
        int width = cropWidth * cameraWidth / containerWidth;
        /** 计算最终截取的矩形的高度 */
        int height = cropHeight * cameraHeight / containerHeight;

        /** 生成最终的截取的矩形 */
        mCropRect = new Rect(x, y, width + x, height + y);
    }

    /**
     * Rechecking previewing matters because a post can still be pending after release; the loop
     * then stops without touching the camera.
     */
    private Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (previewing)
                mCamera.autoFocus(autoFocusCB);
        }
    };

    /**
     * Mimic continuous auto-focusing
     */
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        // Each focus completion, whether it succeeded or not, schedules another focus one second
        // later.
        public void onAutoFocus(boolean success, Camera camera) {
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        // ZBarView is torn down first, then the scan animation, and finally the camera, so no
        // callbacks outlive it.
        if (mZBarView != null) {
            mZBarView.onDestroy();
        }
        super.onDestroy();
        if (animation != null) {
            animation.cancel();
        }
        releaseCamera();
    }

    /**
     * Called when the hardware keys are used.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed on both key down and key up, and finishActivity runs only on up, so one
        // press closes the screen once and also turns the torch off.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    finishActivity();
                }
                return true;
            default:
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void initData() {
    }

    /**
     * 闪光灯开关
     */
    public void switchLight(Camera mCamera) {
        // The method returns silently when there is no camera, no parameters or no flash support.
        // It toggles only between off and torch, and it changes the icon and isFlash only after
        // the parameters are applied.
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters == null) {
            return;
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        // Check if camera flash exists
        if (flashModes == null) {
            return;
        }
        String flashMode = parameters.getFlashMode();
        if (Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
            // Turn on the flash
            if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                mCamera.setParameters(parameters);
                iv_flashlight.setImageResource(R.drawable.flashlight_yes);
                isFlash = true;
            }
        } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
            // Turn off the flash
            if (flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(parameters);
                iv_flashlight.setImageResource(R.drawable.flashlight_no);
                isFlash = false;
            }
        }
    }

    /**
     * 摄像头预览帧回调，旋转后在截取区域内识别
     */
    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
            Camera.Parameters p = camera.getParameters();
            Camera.Size size = p.getPreviewSize();
            /* PreviewCallback预览帧返回的data为默认横向(landscape)的NV21格式，因此需要将画面旋转90°转换成竖屏(portrait)来显示正常比例的画面 */
            byte[] mData = new byte[data.length];
            // Only the Y plane, width*height bytes of the NV21 buffer, is rotated; the chroma part
            // of mData stays zero, and "Y800" makes ZBar read grayscale only. Source pixel (x, y)
            // goes to row x, column height-1-y. For a 640x480 frame, pixel (0,0) lands at index
            // 479, the top-right corner of a 480-wide image, which is a 90° clockwise turn.
            for (int y = 0; y < size.height; y++) {
                for (int x = 0; x < size.width; x++)
                    mData[x * size.height + size.height - y - 1] = data[x + y * size.width];
            }
            int tmp = size.width; // swap width and height after the rotation
            size.width = size.height;
            size.height = tmp;

            // The crop is rebuilt on every frame from the current layout and camera resolution.
            initCrop();
            Image image = new Image(size.width, size.height, "Y800");
            image.setData(mData);
            image.setCrop(mCropRect.left, mCropRect.top, mCropRect.width(), mCropRect.height());
            // scanImage returns the number of symbols found; when there are several, the loop
            // keeps the data of the last one.
            int result = mImageScanner.scanImage(image);
            String resultStr = null;
            if (result != 0) {
                SymbolSet syms = mImageScanner.getResults();
                for (Symbol sym : syms) {
                    resultStr = sym.getData();
                }
            }
            if (!TextUtils.isEmpty(resultStr)) {
                vibrate();
                toSkip(resultStr);
            }
        }
    };

    /**
     * ZBarView 识别成功回调
     */
    @Override
    public void onScanQRCodeSuccess(final String result) {
        // Decoded text from ZBarView follows the same path as camera frames, with vibration
        // followed by toSkip.
        if (!TextUtils.isEmpty(result)) {
            vibrate();
            toSkip(result);
        }
    }

    /**
     * 窗口震动。
     * 需要获得VIBRATE权限，否则不起作用
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // Vibrates for 200ms.
        vibrator.vibrate(200);
    }

    /**
     * Required by QRCodeView.Delegate; brightness changes are ignored.
     */
    @Override
    public void onCameraAmbientBrightnessChanged(final boolean isDark) {
    }

    /**
     * Required by QRCodeView.Delegate; camera open errors are not handled here.
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    static {
        // Loads the native iconv library once, when the class is first loaded, before any instance
        // is created.
        System.loadLibrary("iconv");
    }

}
