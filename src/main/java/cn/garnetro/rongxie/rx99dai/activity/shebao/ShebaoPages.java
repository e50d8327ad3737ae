package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.entity.CitySbOrGjjStatusRes;
import cn.garnetro.rongxie.rx99dai.entity.ShebaoJsRes;
import cn.garnetro.rongxie.rx99dai.entity.ShebaoUserLoginSucRes;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.TimeInterval;

/**
 * What the social insurance pages (shebaonew) and the housing fund pages share: the login form
 * built from the city's script and its checks, the site polling, the server's replies and the
 * stored pages.
 */
public final class ShebaoPages {
    private ShebaoPages() {
    }

    /**
     * An input item's row (its name, its tips as hint) added to the form; returns its field.
     */
    public static TextInputEditText addInput(Activity activity, LinearLayout form, ShebaoJsRes.LoginBean.CustomBean item) {
        boolean password = "password".equals(item.getType());
        View view = LayoutInflater.from(activity).inflate(password ? R.layout.item_type_find_password : R.layout.item_type_findpwd_input_username, form, false);
        ((AppCompatTextView) view.findViewById(password ? R.id.tv_pwd : R.id.tv_user_name_input)).setText(item.getName());
        TextInputEditText input = (TextInputEditText) view.findViewById(password ? R.id.et_pwd : R.id.et_user_name_input);
        input.setHint(item.getTips());
        form.addView(view);
        return input;
    }

    /**
     * The choices of a select item: its "|"-separated expression.
     */
    public static List<String> choices(ShebaoJsRes.LoginBean.CustomBean item) {
        return Arrays.asList(item.getExpression().split("\\|"));
    }

    /**
     * A select item's row added to the form; returns its value view.
     */
    public static AppCompatTextView addSelect(Activity activity, LinearLayout form, ShebaoJsRes.LoginBean.CustomBean item) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_type_select, form, false);
        ((AppCompatTextView) view.findViewById(R.id.tv_select_name)).setText(item.getName());
        AppCompatTextView value = (AppCompatTextView) view.findViewById(R.id.tv_select_value);
        value.setHint(item.getTips());
        form.addView(view);
        return value;
    }

    /**
     * A line of text added to the form; returns its row.
     */
    public static View addText(Activity activity, LinearLayout form, String text) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_type_tips, form, false);
        ((AppCompatTextView) view.findViewById(R.id.tv_tips)).setText(text);
        form.addView(view);
        return view;
    }

    /**
     * A button item added to the bottom bar; returns the button.
     */
    public static AppCompatButton addButton(Activity activity, LinearLayout bottom, ShebaoJsRes.LoginBean.CustomBean item) {
        View buttonView = LayoutInflater.from(activity).inflate(R.layout.item_type_button, bottom, false);
        AppCompatButton button = (AppCompatButton) buttonView.findViewById(R.id.btn_login);
        button.setText(item.getName());
        bottom.addView(buttonView);
        return button;
    }

    /**
     * The choices of a select item in a list at the bottom.
     */
    public static void showChoices(Activity activity, List choices, OnItemClickListener listener) {
        DialogPlus.newDialog(activity)
                .setAdapter(new ArrayAdapter<Object>(activity, android.R.layout.simple_list_item_1, choices))
                .setGravity(Gravity.BOTTOM)
                .setOnItemClickListener(listener)
                .create().show();
    }

    public static void choose(TextView valueView, DialogPlus dialog, Object item) {
        valueView.setText(item.toString());
        dialog.dismiss();
    }

    public static String valueOf(View view) {
        return ((TextView) view).getText().toString().trim();
    }

    /**
     * 登录 clicked: every field but the buttons must be filled; the first empty one is named.
     */
    public static boolean allFilled(Context context, Map<ShebaoJsRes.LoginBean.CustomBean, View> items) {
        for (Map.Entry<ShebaoJsRes.LoginBean.CustomBean, View> entry : items.entrySet()) {
            if (!"button".equals(entry.getKey().getType()) && valueOf(entry.getValue()).isEmpty()) {
                ToastUtils.showToast(context, "请输入" + entry.getKey().getName());
                return false;
            }
        }
        return true;
    }

    /**
     * The items' onclick snippets joined in form order, each "{0}" replaced by its field's value.
     */
    public static String loginScript(Map<ShebaoJsRes.LoginBean.CustomBean, View> items, StringBuffer script) {
        for (Map.Entry<ShebaoJsRes.LoginBean.CustomBean, View> entry : items.entrySet()) {
            String onclick = entry.getKey().getOnclick();
            if (onclick != null) {
                script.append("button".equals(entry.getKey().getType()) ? onclick : onclick.replace("{0}", jsEscape(valueOf(entry.getValue()))));
            }
        }
        return script.toString();
    }

    /**
     * A value made safe inside a quoted script string.
     */
    static String jsEscape(String value) {
        StringBuilder out = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            if (c == '\\' || c == '\'' || c == '"' || c == '`') {
                out.append('\\').append(c);
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * The login for the server: the logged-in page and the account, keyed by the items' serverField.
     */
    public static String[] loginParams(Map<ShebaoJsRes.LoginBean.CustomBean, View> items, String token, String city, String type, String html) {
        List<String> params = new ArrayList<>(Arrays.asList("token", token, "city", city, "type", type, "HtmlValue", html));
        for (Map.Entry<ShebaoJsRes.LoginBean.CustomBean, View> entry : items.entrySet()) {
            String field = entry.getKey().getServerField();
            if (!TextUtils.isEmpty(field) && !"button".equals(entry.getKey().getType())) {
                params.add(field);
                params.add(valueOf(entry.getValue()));
            }
        }
        return params.toArray(new String[params.size()]);
    }

    /**
     * The login timeout (the script's, else 30 s), dropped with the page's lifecycle.
     */
    public static Observable<Boolean> loginTimeout(BaseActivity activity, String timeout) {
        int seconds = TextUtils.isEmpty(timeout) ? 30 : Integer.parseInt(timeout);
        return Observable.just(Boolean.TRUE).delay(seconds, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<Boolean>bindToLifecycle());
    }

    /**
     * A data source's timeout (its own, else 60 s): emits the source's index.
     */
    public static Observable<Integer> sourceTimeout(int index, String timeout) {
        return Observable.just(index).delay(TextUtils.isEmpty(timeout) ? 60 : Integer.parseInt(timeout), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A tick every so many seconds on the main thread, while the page's lifecycle lasts.
     */
    public static Subscription ticks(BaseActivity activity, int seconds, Action1 tick) {
        return Observable.interval(seconds, TimeUnit.SECONDS).timeInterval()
                .observeOn(AndroidSchedulers.mainThread()).compose(activity.<TimeInterval<Long>>bindToLifecycle())
                .subscribe(tick);
    }

    /**
     * The first of the "|"-separated words found in the text, or null.
     */
    public static String containsAny(String text, String words) {
        if (!TextUtils.isEmpty(words)) {
            for (String word : words.split("\\|")) {
                if (!word.isEmpty() && text.contains(word)) {
                    return word;
                }
            }
        }
        return null;
    }

    /**
     * Script results arrive JSON-encoded: "null" or an empty string mean nothing yet.
     */
    public static boolean hasValue(String value) {
        return value != null && !value.equals("null") && !value.equals("\"\"") && !value.equals("false");
    }

    public static ShebaoUserLoginSucRes decryptResult(AesEntity aesEntity) {
        return GsonUtil.fromJson(RetrofitUtils.getInstance().decrypt(aesEntity.getD()), ShebaoUserLoginSucRes.class);
    }

    /**
     * The user's request: token, city and type, then the given pairs, encrypted.
     */
    public static String userParams(String token, String city, String type, String... more) {
        String[] params = new String[6 + more.length];
        System.arraycopy(new String[]{"token", token, "city", city, "type", type}, 0, params, 0, 6);
        System.arraycopy(more, 0, params, 6, more.length);
        return RetrofitUtils.getInstance().encrypt(params);
    }

    /**
     * The first entry whose city the stored city contains; null when there is none.
     */
    public static CitySbOrGjjStatusRes.ListBean cityEntry(CitySbOrGjjStatusRes res, String city) {
        for (CitySbOrGjjStatusRes.ListBean bean : res.getList()) {
            if (city.contains(bean.getCity())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * A stored page's body in a page of its own.
     */
    public static void showHtml(WebView view, String body) {
        view.loadDataWithBaseURL(null, "<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>", "text/html", "utf-8", null);
    }

    /**
     * A plain client ends the reload loops of the page listeners.
     */
    public static void stopPage(WebView view) {
        view.setWebViewClient(new WebViewClient());
        view.stopLoading();
    }
}
