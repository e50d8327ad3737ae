package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.support.design.widget.TextInputEditText;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.CitySbOrGjjStatusRes;
import cn.garnetro.rongxie.rx99dai.entity.ShebaoJsRes;
import cn.garnetro.rongxie.rx99dai.entity.ShebaoUserLoginSucRes;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.DensityUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.orhanobut.logger.Logger;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import me.drakeet.materialdialog.MaterialDialog;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 忘记密码
 */

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    String city;
    String injectScript;
    WebView webView;
    String url;
    String errorKeywords;
    String keyWords;
    String tips;
    List<ShebaoJsRes.FindpwdBean.CustomBeanX> customItems;
    List<ShebaoJsRes.DataSourceBean> dataSources;
    String isHtml;
    private ImageView backIcon;
    private LinearLayout contentLayout;
    private LinearLayout bottomLayout;
    private WebView loginWebView;
    private String loginUrl;
    private String token;
    private String password;
    private String account;
    private String idCardNumber;
    private String userName;
    MaterialDialog dialog;
    private String obtainUrl;
    /**
     * Reset to 0 on each submit click. The Shanghai handler processes one source dump, raises it
     * to 1, and ignores every dump after that until the next click.
     */
    private int clickCount = 0;
    /**
     * Once set, later source dumps return before the error-keyword scan.
     */
    private boolean keywordMatched = false;
    /**
     * Set whenever this activity starts a page load. The next onPageFinished clears it and hides
     * the progress dialog, so only the first finished load after it is set does that.
     */
    boolean reloadPending = false;
    /**
     * Set after the form script is injected. The Guangzhou handler acts only on the first source
     * dump while it is true, and clears it straight away.
     */
    boolean awaitingJsResult = false;
    /**
     * While true, every finished load of the find-password url schedules a page-source dump 5
     * seconds later.
     */
    boolean modifying = false;

    /**
     * Insertion order follows the server's custom list. Validation therefore reports the first
     * empty field in form order, and the injected script joins the onclick snippets in that same
     * order.
     */
    Map<ShebaoJsRes.FindpwdBean.CustomBeanX, View> itemViews = new LinkedHashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    protected void initViews() {
        showProgressDialog("加载中...");

        // loadCityStatus and submitPasswordChange call contains on this value, so the extra must
        // be present.
        loginUrl = getIntent().getStringExtra("gongjijin.LOGIN_URL");
        city = SpUtils.getString("city");
        token = RxApplication.getInstance().getProperty("user.token_user");

        findView(R.id.tv_titlebar_title).setVisibility(View.GONE);
        backIcon = (ImageView) findView(R.id.iv_back);
        contentLayout = (LinearLayout) findView(R.id.ll_findpwd_content);
        bottomLayout = (LinearLayout) findView(R.id.ll_bottom_content);

        webView = (WebView) findView(R.id.webView_forget_password);
        // Only for this city is the JS bridge set up here.
        if (city.contains("上海")) {
            // The bridge is exposed as window.local_obj, which the delayed source-dump script
            // calls.
            webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        }
    }

    /**
     * 加载网页
     */
    @SuppressLint("SetJavaScriptEnabled")
    final void initWebView() {
        // JavaScript must be on, because both the form script and the source dump are injected as
        // javascript: urls.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();    //证书校验失败时中止加载
            }

            /**
             * 页面加载
             * @param view view
             * @param url url
             * @param favicon favicon
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logger.d("onPageStarted----" + url);
                super.onPageStarted(view, url, favicon);
            }

            /**
             * 页面加载完毕
             *
             * @param view view
             * @param url  url
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.d("onPageFinished----" + url);
                // 广州，并且注入的js不为空，并且重新加载标示为ture时，加载页面
                if (city.contains("广州") && !injectScript.isEmpty() && reloadPending) {
                    view.loadUrl("javascript:" + injectScript);
                    view.setVisibility(View.VISIBLE);
                }

                // Only the server-provided find-password url triggers a source dump. Other pages
                // reached during the flow are ignored.
                if (url.equals(ForgetPasswordActivity.this.url)) {
                    if (modifying) {
                        // The 5-second delay gives the page time to show the result of the
                        // submitted form before its HTML is read.
                        Observable.just(view)
                                  .delay(5L, TimeUnit.SECONDS)
                                  .subscribeOn(Schedulers.io())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(new Action1() {
                                      @Override
                                      public void call(Object o) {
                                          // innerHTML of the html element leaves out the html tag
                                          // itself, so the markup is wrapped in a head tag.
                                          // submitPasswordChange later cuts out the part between
                                          // "<body" and "</body>".
                                          webView.loadUrl("javascript:window.local_obj.showSource(" + "'<head>'" + "+document" + ".getElementsByTagName('html')[0].innerHTML+'</head>');");
                                      }
                                  });
                    }
                }

                if (reloadPending) {
                    reloadPending = false;
                    dismissProgressDialog();
                }
                super.onPageFinished(view, url);
            }

            /**
             * 页面加载出错回调
             *
             * @param view          view
             * @param request       request
             * @param errorResponse errorResponse
             */
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // A page alert stops the spinner and is shown in the native dialog. confirm() lets
                // the page script continue, and returning true keeps WebView from showing its own
                // alert.
                dismissProgressDialog();
                showMessageDialog(message);
                result.confirm();

                return true;
            }
        });
    }

    /**
     * One dialog is created and reused, and only its message changes on later calls.
     */
    private void showMessageDialog(String message) {
        if (dialog == null) {
            dialog = new MaterialDialog(this);
            dialog.setTitle("提示")
                  .setMessage(message)
                  .setCanceledOnTouchOutside(true)
                  .setPositiveButton("确定", new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          dialog.dismiss();
                      }
                  });
            dialog.show();
        } else {
            dialog.setMessage(message);
            dialog.show();
        }
    }

    @Override
    protected void initData() {
        loadCityStatus();
    }

    /**
     * 加载城市社保或公积金状态
     */
    public void loadCityStatus() {
        // The "shebao" substring in loginUrl decides between the social-security and housing-fund
        // endpoints, here and in submitPasswordChange.
        final String flagType = loginUrl.contains("shebao") ? "getshebaoFlag" : "getgongjijinFlag";
        Observable.just(new ArrayMap<String, String>())
                  .flatMap(new Func1() {
                      @Override
                      public Observable<CitySbOrGjjStatusRes> call(Object cityMap) {
                          return buildCityRequest((ArrayMap<String, String>) cityMap);
                      }

                      public Observable<CitySbOrGjjStatusRes> buildCityRequest(ArrayMap<String, String> cityMap) {
                          cityMap.put("type", flagType);
                          // 版本号
                          cityMap.put("version", "1.2.6");
                          return loginUrl.contains("shebao") ? netService.queryShebaoCityStatus(cityMap) : netService.queryGjjCityStatus(cityMap);
                      }
                  })
                  .subscribeOn(Schedulers.io())
                  .observeOn(Schedulers.io())
                  .map(new Func1() {
                      @Override
                      public String call(Object status) {
                          String key = "";
                          List<CitySbOrGjjStatusRes.ListBean> list = ((CitySbOrGjjStatusRes) status).getList();
                          // The first entry whose city name is a substring of the stored city
                          // wins. With no match, an empty string is passed on as the url.
                          for (CitySbOrGjjStatusRes.ListBean listBean : list) {
                              String cityXkl = listBean.getCity();
                              if (city.contains(cityXkl)) {
                                  key = listBean.getUrl();
                                  break;
                              }
                          }
                          return key;
                      }
                  })
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Action1() {
                      @Override
                      public void call(Object loginUrl) {
                          Logger.i("loginurl" + loginUrl);
                          loadFindPasswordPage((String) loginUrl);
                      }
                  });
    }

    /**
     * 加载忘记密码界面
     */
    final void loadFindPasswordPage(String url) {
        Observable.just(url)
                  .flatMap(new Func1() {
                      @Override
                      public Observable<ShebaoJsRes> call(Object o) {
                          return fetchFindpwdPage((String) o);
                      }

                      // 去服务器获取一个忘记密码页面
                      public Observable<ShebaoJsRes> fetchFindpwdPage(String url) {
                          return netService.getShebaoJs(url);
                      }
                  })
                  .compose(bindToLifecycle())
                  .subscribeOn(Schedulers.io())
                  .observeOn(Schedulers.io())
                  .flatMap(new Func1() {
                      @Override
                      public Observable<ShebaoJsRes.FindpwdBean.CustomBeanX> call(Object status) {
                          return parseFindpwdResponse((ShebaoJsRes) status);
                      }

                      // 解析忘记密码数据
                      public Observable<ShebaoJsRes.FindpwdBean.CustomBeanX> parseFindpwdResponse(ShebaoJsRes shebaoJsRes) {
                          ShebaoJsRes.FindpwdBean findpwd = shebaoJsRes.getFindpwd();
                          Logger.d("findpwd----" + findpwd.toString());
                          // 页面url
                          ForgetPasswordActivity.this.url = findpwd.getUrl();
                          // 地区错误keyWords
                          errorKeywords = findpwd.getErrorAndroid();
                          // 修改密码请求是否附带html的标识
                          isHtml = findpwd.getIshtml();
                          // 密码修改成功关键词
                          keyWords = findpwd.getKeyWords();
                          tips = findpwd.getTips();
                          customItems = findpwd.getCustom();
                          dataSources = shebaoJsRes.getDataSource();
                          // WebView must be driven from the main thread. initWebView installs
                          // fresh clients each time the page is loaded.
                          runOnUiThread(new Runnable() {
                              @Override
                              public void run() {
                                  initWebView();
                                  // 标记重新加载
                                  reloadPending = true;
                                  webView.loadUrl(ForgetPasswordActivity.this.url);
                                  webView.setVisibility(View.GONE);
                              }
                          });

                          // Each custom item is emitted and turned into a view on the main thread
                          // in server order. onCompleted adds the tips last, below all items.
                          return Observable.from(customItems);
                      }
                  })
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Subscriber() {
                      @Override
                      public void onCompleted() {
                          dismissProgressDialog();
                          if (tips != null && !tips.isEmpty()) {
                              addTipsView();
                          }
                      }

                      @Override
                      public void onError(Throwable e) {
                          ToastUtils.showToast(ForgetPasswordActivity.this, "网络出错,请重新打开!");
                          dismissProgressDialog();
                          Logger.i("错误信息" + e);
                      }

                      @Override
                      public void onNext(Object customItem) {
                          addItem((ShebaoJsRes.FindpwdBean.CustomBeanX) customItem);
                      }

                      public void addItem(ShebaoJsRes.FindpwdBean.CustomBeanX customItem) {
                          addFormItem(customItem);
                      }
                  });
    }

    private void addTipsView() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_type_tips, null);
        contentLayout.addView(inflate);

        AppCompatTextView tvTips = (AppCompatTextView) inflate.findViewById(R.id.tv_tips);
        int padding15dp = DensityUtils.dp2px(this, 15.0f);
        tvTips.setPadding(padding15dp, padding15dp, padding15dp, padding15dp);
        tvTips.setText(tips);
    }

    @SuppressLint("AddJavascriptInterface")
    private void addFormItem(ShebaoJsRes.FindpwdBean.CustomBeanX customItem) {
        // Types other than these four add no view and never reach itemViews, so they are neither
        // validated nor injected.
        String type = customItem.getType();

        switch (type) {
            case "input":
                // For input, openUrl and password the EditText is stored. submitForm and
                // submitPasswordChange cast every non-button entry to TextInputEditText.
                View inputView = LayoutInflater.from(this).inflate(R.layout.item_type_findpwd_input_username, null);
                contentLayout.addView(inputView);
                AppCompatTextView tvUserName = (AppCompatTextView) inputView.findViewById(R.id.tv_user_name_input);
                TextInputEditText etUserName = (TextInputEditText) inputView.findViewById(R.id.et_user_name_input);
                tvUserName.setText(customItem.getName());
                etUserName.setHint(customItem.getTips());

                // 保存到集合中
                itemViews.put(customItem, etUserName);
                break;
            case "openUrl":
                View openUrlView = LayoutInflater.from(this).inflate(R.layout.item_type_open_url, null);
                contentLayout.addView(openUrlView);
                AppCompatTextView tvOpenUrl = (AppCompatTextView) openUrlView.findViewById(R.id.tv_open_url);
                TextInputEditText etInputContent = (TextInputEditText) openUrlView.findViewById(R.id.et_open_content);
                AppCompatTextView btnObtain = (AppCompatTextView) openUrlView.findViewById(R.id.bt_obtain_accounts);
                tvOpenUrl.setText(customItem.getName());
                etInputContent.setHint(customItem.getTips());
                // 赋值用于跳转后使用的地址
                obtainUrl = customItem.getUrl();

                // 保存到集合中
                itemViews.put(customItem, etInputContent);

                btnObtain.setOnClickListener(this);
                break;
            case "password":
                View passwordView = LayoutInflater.from(this).inflate(R.layout.item_type_find_password, null);
                contentLayout.addView(passwordView);
                TextInputEditText etFindPwd = (TextInputEditText) passwordView.findViewById(R.id.et_pwd);
                AppCompatTextView tvFindPwd = (AppCompatTextView) passwordView.findViewById(R.id.tv_pwd);
                tvFindPwd.setText(customItem.getName());
                etFindPwd.setHint(customItem.getTips());

                // 保存到集合中
                itemViews.put(customItem, etFindPwd);
                break;
            case "button":
                View buttonView = LayoutInflater.from(this).inflate(R.layout.item_type_button, null);
                bottomLayout.addView(buttonView);
                AppCompatButton btnLogin = (AppCompatButton) buttonView.findViewById(R.id.btn_login);
                btnLogin.setText(customItem.getName());

                // 保存到集合中
                itemViews.put(customItem, btnLogin);
                // Every button item shares the btn_login id, so any of them triggers submitForm.
                btnLogin.setOnClickListener(this);
                break;
        }
    }

    @Override
    protected void initListeners() {
        backIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishWithAnim();
                break;
            case R.id.bt_obtain_accounts:
                Intent intent = new Intent(this, ObtainCPFNumberActivity.class);
                intent.putExtra("findpwd", obtainUrl);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                break;
            case R.id.btn_login:
                // Resetting here lets the Shanghai handler accept one source dump for this
                // submission.
                clickCount = 0;
                submitForm();
                break;
        }
    }

    private void submitForm() {
        // 表单非空校验
        for (Map.Entry<ShebaoJsRes.FindpwdBean.CustomBeanX, View> entry : itemViews.entrySet()) {
            ShebaoJsRes.FindpwdBean.CustomBeanX key = entry.getKey();
            String type = key.getType();
            String name = key.getName();
            // 按钮类型不需要验证
            if (!type.equals("button")) {
                // The value is trimmed, so input of only spaces counts as empty.
                String value = ((TextInputEditText) entry.getValue()).getText().toString().trim();
                if (value.isEmpty()) {
                    ToastUtils.showToast(this, "请输入" + name);
                    return;
                }
            }
        }

        // 表单填充并提交
        Observable.just(new StringBuilder())
                  .map(new Func1() {
                      @Override
                      public String call(Object sb) {
                          // 循环集合拿出key-value,填充到webView
                          for (Map.Entry<ShebaoJsRes.FindpwdBean.CustomBeanX, View> entry : itemViews.entrySet()) {
                              ShebaoJsRes.FindpwdBean.CustomBeanX key = entry.getKey();
                              String type = key.getType();
                              String onclick = key.getOnclick();

                              // 不为按钮类型：根据键，replace service的onclick {0}变为相应的key的值
                              if (!type.equals("button")) {
                                  String value = ((TextInputEditText) entry.getValue()).getText().toString().trim();
                                  onclick = onclick.replace("{0}", ShebaoPages.jsEscape(value));
                                  ((StringBuilder) sb).append(onclick);
                              } else { // 按钮类型的点击事件照拼
                                  ((StringBuilder) sb).append(onclick);
                              }
                          }
                          // All snippets are joined with no separator into one script, in
                          // itemViews order.
                          return sb.toString();
                      }
                  })
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Action1() {
                      @Override
                      public void call(Object script) {
                          if (webView != null) {
                              // 注入到webView
                              webView.loadUrl("javascript:" + script);
                              modifying = true;
                              reloadPending = false;
                              awaitingJsResult = true;
                              showProgressDialog("修改中...");
                          } else {
                              ToastUtils.showToast(ForgetPasswordActivity.this, "初始化设置失败,请检查网络!");
                          }
                      }
                  });
    }

    /**
     * 接口，接收页面注入的js回传的源码
     */
    private class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(final String html) {
            Logger.i("html----" + html);

            Logger.d("城市------" + city);
            // Cities matching neither name are ignored.
            if (city.contains("上海")) {
                handleShanghaiResult(html);
            } else if (city.contains("广州")) {
                handleGuangzhouResult(html);
            }
        }
    }

    private void handleGuangzhouResult(String html) {
        if (awaitingJsResult) {
            awaitingJsResult = false;
            Logger.i("$#######InJavaScriptLocalObj1==" + html);

            // keyWords is a "|"-separated list, and split takes a regex, so the pipe is escaped.
            // "成功|已修改" gives two words, and either one found counts as success.
            String[] split = keyWords.split("\\|");
            for (String s : split) {
                if (html.contains(s)) {
                    keywordMatched = true;
                    submitPasswordChange(html);
                    break;
                }
            }

            if (keywordMatched) {
                return;
            }
            Logger.i("mError----" + errorKeywords);
            // 遍历错误集合
            for (final String errorWord : errorKeywords.split("\\|")) {
                if (html.contains(errorWord)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logger.i("错误信息----" + errorWord);
                            // This is the network error text WebView shows when a host name cannot
                            // be resolved. The activity closes instead of retrying.
                            if (errorWord.equals("ERR_NAME_NOT_RESOLVED")) {
                                ToastUtils.showToast(ForgetPasswordActivity.this, "请检测网络！");
                                finish();
                            } else {
                                Logger.i("重新加载登录页面----" + errorWord);
                                ToastUtils.showToast(ForgetPasswordActivity.this, errorWord);
                                // The flags go back to the initial-load state, so the finished
                                // reload dismisses the dialog and the user can submit again.
                                webView.loadUrl(url);
                                webView.setVisibility(View.GONE);
                                reloadPending = true;
                                awaitingJsResult = false;
                                modifying = false;
                                showProgressDialog("加载中...");
                            }
                        }
                    });
                    return;
                }
            }
        }
    }

    private void handleShanghaiResult(String html) {
        if (clickCount == 1) {
            return;
        }
        clickCount++;
        Logger.d("$InJavaScriptLocalObj1==" + html);

        // Here keyWords is matched as one whole string, with no "|" split.
        if (html.contains(keyWords)) {
            keywordMatched = true;
            submitPasswordChange(html);
        }

        // 密码修改成功
        if (keywordMatched) {
            return;
        }
        Logger.d("mError----" + errorKeywords);
        // 遍历错误集合
        for (final String errorWord : errorKeywords.split("\\|")) {
            if (html.contains(errorWord)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.d("错误信息----" + errorWord);
                        if (errorWord.equals("ERR_NAME_NOT_RESOLVED")) {
                            ToastUtils.showToast(ForgetPasswordActivity.this, "请检测网络！");
                            finish();
                        } else {
                            ToastUtils.showToast(ForgetPasswordActivity.this, errorWord);
                            webView.loadUrl(url);
                            reloadPending = true;
                            awaitingJsResult = false;
                            modifying = false;
                            showProgressDialog("加载中...");
                        }
                    }
                });
            }
        }
    }

    /**
     * 修改密码
     *
     * @param html html
     */
    private void submitPasswordChange(String html) {
        Observable.just(html)
                  .map(new Func1() {
                      @Override
                      public String call(Object html) {
                          // If either marker is missing, substringBetween returns null, and the
                          // concatenation yields "<bodynull</body>".
                          String substringBetween = StringUtils.substringBetween((String) html, "<body", "</body>");
                          String body = "<body" + substringBetween + "</body>";
                          // 替换双引号为\"
                          body = body.replace("\"", "\\\"");
                          return body;
                      }
                  })
                  .flatMap(new Func1() {
                      @Override
                      public Observable<AesEntity> call(Object body) {
                          return buildPwdRequest((String) body);
                      }

                      public Observable<AesEntity> buildPwdRequest(String body) {
                          ArrayMap<String, String> map = new ArrayMap<>();
                          Set<Map.Entry<ShebaoJsRes.FindpwdBean.CustomBeanX, View>> entries = itemViews.entrySet();

                          String type = loginUrl.contains("shebao") ? "setshebaopwd" : "setgongjijinpwd";
                          for (Map.Entry<ShebaoJsRes.FindpwdBean.CustomBeanX, View> entry : entries) {
                              ShebaoJsRes.FindpwdBean.CustomBeanX key = entry.getKey();
                              String serverField = key.getServerField();
                              // serverField maps each field to its request parameter. A field type
                              // missing from the form keeps its earlier value, which is null at
                              // first. Unknown names are ignored.
                              switch (serverField) {
                                  case "userName":
                                      TextInputEditText eTUserName = (TextInputEditText) entry.getValue();
                                      userName = eTUserName.getText().toString().trim();
                                      break;
                                  case "shenfenzheng":
                                      TextInputEditText eTCardNumber = (TextInputEditText) entry.getValue();
                                      idCardNumber = eTCardNumber.getText().toString().trim();
                                      break;
                                  case "account":
                                      TextInputEditText eTAccount = (TextInputEditText) entry.getValue();
                                      account = eTAccount.getText().toString().trim();
                                      break;
                                  case "pwd":
                                      TextInputEditText eTPassword = (TextInputEditText) entry.getValue();
                                      password = eTPassword.getText().toString().trim();
                                      break;
                              }
                          }

                          // d stays empty for other cities, or when isHtml is neither "1" nor "0",
                          // and the request is still sent.
                          String d = "";
                          if (city.contains("上海")) {
                              switch (isHtml) {
                                  case "1":
                                      // encrypt takes alternating key and value arguments. In this
                                      // branch HtmlValue is left out, while the "0" branch adds
                                      // the escaped body.
                                      d = RetrofitUtils.getInstance().encrypt("userName", userName, "account", account, "shenfenzheng", idCardNumber, "pwd", password, "token", token, "SystemType", "android", "city", city, "type", type);
                                      break;
                                  case "0":
                                      d = RetrofitUtils.getInstance().encrypt("userName", userName, "account", account, "shenfenzheng", idCardNumber, "pwd", password, "HtmlValue", body, "token", token, "SystemType", "android", "city", city, "type", type);
                                      break;
                              }
                          }
                          map.put("type", type);
                          map.put("d", d);

                          return loginUrl.contains("shebao") ? netService.postShebaoAes(map) : netService.submitGjjAes(map);
                      }
                  })
                  .subscribeOn(Schedulers.io())
                  .observeOn(Schedulers.io())
                  .map(new Func1() {
                      @Override
                      public ShebaoUserLoginSucRes call(Object aesEntity) {
                          AesEntity aesEntity1 = (AesEntity) aesEntity;
                          String d = aesEntity1.getD();
                          // The reply's d field is decrypted and then parsed as JSON.
                          String decrypt = RetrofitUtils.getInstance().decrypt(d);
                          return GsonUtil.fromJson(decrypt, ShebaoUserLoginSucRes.class);
                      }
                  })
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Subscriber() {
                      @Override
                      public void onCompleted() {
                          dismissProgressDialog();
                      }

                      @Override
                      public void onError(Throwable e) {
                          dismissProgressDialog();
                          Logger.i("错误" + e);
                      }

                      @Override
                      public void onNext(Object status) {
                          handleLoginResult((ShebaoUserLoginSucRes) status);
                      }

                      public void handleLoginResult(ShebaoUserLoginSucRes status) {
                          String result = status.getResult();
                          // Only "suc" leads to the login screen. "token" and "fail" show a toast,
                          // and any other result gives no feedback; in every case the progress
                          // dialog was already closed by onCompleted.
                          if (result.equals("suc")) {
                              ToastUtils.showToast(ForgetPasswordActivity.this, "修改成功，请重新登录！");
                              finish();
                              startActivity(new Intent(ForgetPasswordActivity.this, GongJiJinLoginActivity.class));
                              overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                              dismissProgressDialog();
                              modifying = false;
                          } else if (result.equals("token") || result.equals("fail")) {
                              ToastUtils.showToast(ForgetPasswordActivity.this, "修改失败");
                          }
                      }
                  });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void releaseResources() {
        // The WebView is detached from the window's decor view when resources are released.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
        }
    }
}
