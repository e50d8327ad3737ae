/*
 * Hosts an H5 page in a WebView and answers two JavaScript bridge calls with native data.
 * "gome_getgps" returns a cached location string if one is stored; otherwise it asks for location
 * permission and starts a location request. "gome_getphoto" asks for camera and storage permission
 * and opens the camera. Each handler keeps its bridge callback in a field. That callback is
 * answered later: by the location listener in startLocation, or by onActivityResult after the
 * photo is compressed to Base64. The toolbar and the hardware back key both go back through the
 * WebView history before they close the activity.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan.meijiepro;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.camera.CameraAlbumUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.ImageFactory;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.BdLocationUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.meijielib.bridge.BridgeHandler;
import cn.garnetro.rongxie.rx99dai.widget.meijielib.bridge.BridgeInterface;
import cn.garnetro.rongxie.rx99dai.widget.meijielib.bridge.CallBackFunction;
import cn.garnetro.rongxie.rx99dai.widget.meijielib.bridge.DefaultHandler;
import cn.garnetro.rongxie.rx99dai.widget.meijielib.bridge.WebViewBridge;
import cn.garnetro.rongxie.rx99dai.widget.meijielib.custom.CustomWebView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.Permission;

import java.io.ByteArrayOutputStream;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MeiJieWebViewActivity extends BaseActivity implements View.OnClickListener, BridgeInterface {
    private ImageView backButton;
    private TextView backText;
    private TextView finishText;
    private TextView titleText;
    private CustomWebView webViewContainer;
    private WebView webView;

    BdLocationUtils locationUtils;
    CameraAlbumUtils cameraAlbumUtils;
    /**
     * Callback from the most recent uncached "gome_getgps" request. The location listener reads it
     * when a fix arrives, so a second request made before then replaces the first.
     */
    CallBackFunction locationCallback;
    /**
     * Callback from the latest "gome_getphoto" request. onActivityResult sends it the Base64 photo
     * string.
     */
    CallBackFunction cameraCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.act_meijie_h5_view;
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findView(R.id.iv_back);
        backText = (TextView) findView(R.id.tv_back);
        finishText = (TextView) findView(R.id.tv_finish);
        titleText = (TextView) findView(R.id.tv_titlebar_title);

        webViewContainer = (CustomWebView) findView(R.id.webview);

        // The page title and, further down, the URL both come from the launching Intent's extras
        // under "loan.TITLE" and "loan.URL".
        String title = getIntent().getStringExtra("loan.TITLE");
        titleText.setText(title);
        webView = webViewContainer.getWebView();
        backText.setVisibility(View.VISIBLE);
        finishText.setVisibility(View.VISIBLE);

        //js 与 android 交互的桥接
        WebViewBridge webViewBridge = new WebViewBridge(MeiJieWebViewActivity.this);

        // Replies straight away when a location string is already stored under
        // "loacation.MEIJIE_LOCDATA". Only an empty value leads to a permission request and a live
        // fix.
        webViewBridge.registerHandler("gome_getgps", new DefaultHandler() {
            @Override
            public void handler(String handlerName, CallBackFunction function, BridgeInterface webViewBridgeInterface) {
                final String locData = SpUtils.getString("loacation.MEIJIE_LOCDATA");
                if (locData.isEmpty()) {
                    permissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(isGrant -> {
                                // The callback is stored only when permission is granted. On
                                // denial the page gets a toast and no reply.
                                if (isGrant) {
                                    startLocation();
                                    locationCallback = function;
                                } else {
                                    ToastUtils.showToast(context, "权限被拒绝了,无法获取地理位置.");
                                }
                            });
                } else {
                    Logger.e("function--locData: " + locData);
                    function.onCallBack(locData);
                }
            }
        });
        //自定义拍照的方法,activity 通讯过程
        webViewBridge.registerHandler("gome_getphoto", new DefaultHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction, BridgeInterface webViewBridgeInterface) {

                // requestEach emits one Permission per name, and buffer(2) gathers both into one
                // list. The check then sees CAMERA and WRITE_EXTERNAL_STORAGE together, and the
                // first denied one shows its toast and stops.
                permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .buffer(2).subscribe((List<Permission> permissions1) -> {
                            for (Permission permission1 : permissions1) {
                                if (permission1.name.equals(Manifest.permission.CAMERA) && !permission1.granted) {
                                    ToastUtils.showToast(context, "拍照权限被拒绝了,无法启动相机.");
                                    return;
                                }
                                if (permission1.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && !permission1.granted) {
                                    ToastUtils.showToast(context, "SD卡权限被拒绝了,无法启动相机.");
                                    return;
                                }
                            }
                            // The camera helper is created once with the fixed file name
                            // "meijie_photo.jpg" and reused by later photo requests.
                            if (cameraAlbumUtils == null) {
                                cameraAlbumUtils = new CameraAlbumUtils(MeiJieWebViewActivity.this, "meijie_photo.jpg");
                                cameraAlbumUtils.openCamera();
                            } else {
                                cameraAlbumUtils.openCamera();
                            }

                            // Stored after openCamera is called, so the page only ever gets a
                            // reply when both permissions were granted.
                            cameraCallback = callBackFunction;

                        });
            }
        });


        // Binding happens after both handlers are registered and before the page loads, so the
        // page's first bridge calls can already find them.
        webViewBridge.bindWebView(webView);

        String url = getIntent().getStringExtra("loan.URL");

        webView.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The branch runs only for request code 101 with RESULT_OK, and it reads the photo path
        // from cameraAlbumUtils. A cancelled capture or a null path sends nothing back to the
        // page.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                String filePath = cameraAlbumUtils.getPhotoPath();

                if (filePath != null) {
                    // Compression and Base64 encoding run on the io scheduler, and the result is
                    // delivered on the main thread. compose(bindToLifecycle()) from the base
                    // activity ties the subscription to this activity's lifecycle.
                    Observable.just(filePath)
                            .map(imgPath -> compressImageToBase64(imgPath))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(bindToLifecycle())
                            .subscribe(new Subscriber() {
                                @Override
                                public void onCompleted() {
                                    dismissProgressDialog();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Any failure while decoding or compressing ends here. The
                                    // page's callback is not invoked in that case.
                                    dismissProgressDialog();
                                    ToastUtils.showToast(context, "图片不存在!");
                                }

                                @Override
                                public void onNext(Object o) {
                                    String base64 = (String) o;
                                    sendResult(base64);
                                }

                                @Override
                                public void onStart() {
                                    super.onStart();
                                    // onStart runs when the subscription begins, so the progress
                                    // dialog shows before the compression work starts. onCompleted
                                    // and onError both dismiss it.
                                    showProgressDialog("上传中,请稍候..");
                                }


                                public void sendResult(String base64) {
                                    cameraCallback.onCallBack(base64);
                                }

                            });
                }
            }

        }
    }

    private String compressImageToBase64(String filePath) {
        // The decode is given 960 and 720 as its size arguments. A portrait result, for example
        // 720 wide by 960 high, is then rotated by -90 degrees about its center. Square and
        // landscape bitmaps are left as they are.
        Bitmap bitmap = ImageFactory.decodeFileScaled(filePath, 960, 720);
        if (bitmap.getHeight() > bitmap.getWidth()) {
            bitmap = BitmapUtil.rotateBitmap(bitmap, -90, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2, true);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // JPEG quality 50 keeps the string sent over the bridge small.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);

        Logger.e("getBase64FromBitmap: " + bitmap.getWidth() + "/" + bitmap.getHeight());

        byte[] bytes = baos.toByteArray();

        // NO_WRAP leaves out line breaks, so the page receives one continuous Base64 string.
        String base64EncodeToString = new String(Base64.encode(bytes, Base64.NO_WRAP));
        return base64EncodeToString;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        backText.setOnClickListener(this);
        finishText.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history. Only when no history is left does it finish the
        // activity, and it still passes the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithAnim();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void releaseResources() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        webView = null;

        if (locationUtils != null) {
            locationUtils.release();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back://返回按键
            case R.id.iv_back:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finishWithAnim();
                }


                break;
            case R.id.tv_finish://结束按键
                finishWithAnim();
                break;
        }
    }

    @Override
    public void startActivityForResult(BridgeHandler handler, Intent intent, int requestCode) {
        Logger.e(" BridgeInterface---handler---" + handler + "  intent--" + intent + "  requestcode---" + requestCode);
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    final void startLocation() {
        // The location client is built once and then reused. Later calls only restart it, because
        // the listener stops it after each fix.
        if (locationUtils == null) {

            // Requests high accuracy with GPS on, coordinates in "bd09ll", a scan span of 1, and
            // address and location description included, so that province and city are filled in.
            locationUtils = new BdLocationUtils.Builder(this)
                    .setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
                    .setCoorType("bd09ll")
                    .setScanSpan(1)
                    .setNeedAddress(true)
                    .setOpenGps(true)
                    .setNeedLocationDescribe(true)
                    .setLocationListener((BDLocation bdLocation) -> {

                        String city = bdLocation.getCity();
                        double latitude = bdLocation.getLatitude();
                        double longitude = bdLocation.getLongitude();
                        String province = bdLocation.getProvince();

                        // Builds the reply as "province/city,latitude/longitude". For example,
                        // province P, city C, latitude 31.2 and longitude 121.5 give
                        // "P/C,31.2/121.5".
                        String functiondata = province + "/" + city + "," + latitude + "/" + longitude;

                        Logger.e("  functiondata--- location--- " + functiondata);
                        // The reply is posted to the UI thread. If province or city is null, the
                        // page gets null and the user sees a toast instead of the formatted
                        // string.
                        runOnUiThread(() -> {
                            if (province != null && city != null) {
                                locationCallback.onCallBack(functiondata);
                            } else {
                                ToastUtils.showToast(context, "获取位置信息失败!");
                                locationCallback.onCallBack(null);
                            }
                        });
                        // Stopping after the first fix turns each request into a one-shot lookup,
                        // even though the scan span asks for repeated updates.
                        locationUtils.stop();
                    })
                    .build();

            locationUtils.start();
        } else {
            locationUtils.start();
        }
    }
}
