package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ZhengxinTipsEntity;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 问题验证. The credit centre's question page (tips "501") loads in the hidden web view; the tips'
 * verification script hands its questions as JSON to the "local_obj" bridge and they are shown
 * natively, one option button per answer, under an answer countdown. Submitting injects the
 * answers (the positions, joined by ",") into the tips' answer script. The page's text then
 * decides: the success text (tips "604") starts the tabs' report window (RxBus 17) and closes the
 * page after a countdown, the failure text ("605") is shown, and the identity-code prompt
 * ("502") opens the code input, whose value the quick-user script submits.
 * (ChoiceQuestActivity$1 is taken, so this class holds no anonymous classes.)
 */
public class ChoiceQuestActivity extends ZhengxinPageActivity {
    static final int ANSWER_SECONDS = 600;
    static final int RETURN_SECONDS = 5;

    private AppCompatTextView questTipsText;
    private LinearLayout codeLayout;
    private TextInputEditText codeEdit;
    private AppCompatButton codeButton;
    private LinearLayout questionsLayout;
    private AppCompatButton submitButton;
    String pageUrl;
    String tips502;
    String verificationJs;
    String verificationStyle1Js;
    String quickUserJs;
    String tips604;
    String tips605;
    String tips608;
    String tips610;
    String reportUserId;
    String reportUserName;
    /**
     * The chosen option per question (its position from 1), null while unanswered.
     */
    String[] answers;

    @Override
    protected int getLayoutId() {
        return R.layout.act_choice_quest;
    }

    @Override
    protected void initViews() {
        initPage("问题验证", ChoiceQuestActivity$$Lambda$5.lambdaFactory$(this));
        questTipsText = (AppCompatTextView) findView(R.id.tv_quest_tips);
        codeLayout = (LinearLayout) findView(R.id.ll_code);
        codeEdit = (TextInputEditText) findView(R.id.et_code);
        codeButton = (AppCompatButton) findView(R.id.btn_code_submit);
        questionsLayout = (LinearLayout) findView(R.id.ll_questions);
        submitButton = (AppCompatButton) findView(R.id.btn_submit);
    }

    @Override
    protected void initData() {
        if (!startLoading()) {
            return;
        }
        reportUserId = SpUtils.getString("zhengxin.USERID");
        reportUserName = SpUtils.getString("zhengxin.LOGINNAME");
        loadTips(ChoiceQuestActivity$$Lambda$1.lambdaFactory$(this), new ChoiceQuestActivity$1(this));
    }

    @Override
    protected void initListeners() {
        addSubscription(RxView.clicks(submitButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(ChoiceQuestActivity$$Lambda$2.lambdaFactory$(this)));
    }

    static ZhengxinTipsEntity access$8600(ChoiceQuestActivity activity, List list) {
        return ZhengxinLoginActivity.parseTips(list);
    }

    /**
     * 提交答案
     */
    static void access$8700(ChoiceQuestActivity activity, Void click) {
        if (activity.answers == null) {
            return;
        }
        for (String answer : activity.answers) {
            if (answer == null) {
                ToastUtils.showToast(activity, "请回答全部问题!");
                return;
            }
        }
        activity.showLoadingDialog();
        activity.webView.loadUrl("javascript:" + activity.verificationStyle1Js.replace("{0}", TextUtils.join(",", activity.answers)));
    }

    /**
     * Answer or return countdown tick: the remaining time after the given text.
     */
    static void access$8800(ChoiceQuestActivity activity, String text, Integer seconds) {
        activity.countdownText.setVisibility(View.VISIBLE);
        activity.countdownText.setText(text + seconds / 60 + "分" + seconds % 60 + "秒");
        if (seconds == 0) {
            activity.showMessage(activity.context, "提示", TextUtils.isEmpty(activity.tips610) ? "答题超时,请重新验证!" : activity.tips610, true);
        }
    }

    static void access$8900(ChoiceQuestActivity activity, View view) {
        activity.finishWithAnim();
    }

    /**
     * Option chosen: key is "question:option", and the option's button is marked in its row.
     */
    static void access$9000(ChoiceQuestActivity activity, String key, AppCompatButton button, View view) {
        String[] parts = key.split(":");
        activity.answers[Integer.parseInt(parts[0])] = parts[1];
        ViewGroup row = (ViewGroup) button.getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            markOption((AppCompatButton) row.getChildAt(i), row.getChildAt(i) == button);
        }
    }

    static void access$9100(ChoiceQuestActivity activity, View view) {
        activity.finishWithAnim();
    }

    /**
     * 身份验证码: the code goes into the quick-user script, and the input hides.
     */
    static void access$9200(ChoiceQuestActivity activity, TextInputEditText editText, String script, View codeLayout, View view) {
        String code = editText.getText().toString().trim();
        if (code.isEmpty()) {
            ToastUtils.showToast(activity, TextUtils.isEmpty(activity.tips502) ? "请输入身份验证码" : activity.tips502);
            return;
        }
        codeLayout.setVisibility(View.GONE);
        activity.showLoadingDialog();
        activity.webView.loadUrl("javascript:" + script.replace("{0}", code));
    }

    static void access$9300(ChoiceQuestActivity activity, String text, View view, Integer seconds) {
        ((TextView) view).setText(text + seconds + "秒后返回");
        if (seconds == 0) {
            activity.finishWithAnim();
        }
    }

    private static void markOption(AppCompatButton button, boolean selected) {
        button.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
        button.setBackgroundColor(selected ? Color.parseColor("#0063B0") : Color.parseColor("#E0E0E0"));
    }

    void renderQuestions(String json) {
        List<Question> questions = GsonUtil.fromJsonList(json, Question.class);
        answers = new String[questions.size()];
        questionsLayout.removeAllViews();
        for (int i = 0; i < questions.size(); i++) {
            View item = LayoutInflater.from(this).inflate(R.layout.item_choice_quest, questionsLayout, false);
            ((AppCompatTextView) item.findViewById(R.id.tv_question)).setText((i + 1) + ". " + questions.get(i).title);
            LinearLayout options = (LinearLayout) item.findViewById(R.id.ll_options);
            for (int j = 0; j < questions.get(i).options.size(); j++) {
                AppCompatButton option = new AppCompatButton(this);
                option.setText(questions.get(i).options.get(j));
                markOption(option, false);
                option.setOnClickListener(ChoiceQuestActivity$$Lambda$4.lambdaFactory$(this, i + ":" + (j + 1), option));
                options.addView(option);
            }
            questionsLayout.addView(item);
        }
        questTipsText.setText(tips608);
        submitButton.setVisibility(View.VISIBLE);
        startCountdown(ChoiceQuestActivity$$Lambda$8.lambdaFactory$(this, "答题剩余时间: "), ANSWER_SECONDS);
    }

    void onPageText(String text) {
        dismissLoading();
        if (text == null) {
            return;
        }
        if (!TextUtils.isEmpty(tips604) && text.contains(tips604)) {
            showReport(context, reportUserId, reportUserName, "问题验证", "成功", "");
            RxBus.getInstance().postCode(0, 17);
            submitButton.setEnabled(false);
            startCountdown(ChoiceQuestActivity$$Lambda$7.lambdaFactory$(this, "验证已提交,", countdownText), RETURN_SECONDS);
        } else if (!TextUtils.isEmpty(tips605) && text.contains(tips605)) {
            showReport(context, reportUserId, reportUserName, "问题验证", "错误", tips605);
            showMessage(context, "提示", tips605, false);
        } else if (!TextUtils.isEmpty(tips502) && text.contains(tips502)) {
            codeLayout.setVisibility(View.VISIBLE);
            codeEdit.setHint(tips502);
            codeButton.setOnClickListener(ChoiceQuestActivity$$Lambda$6.lambdaFactory$(this, codeEdit, quickUserJs, codeLayout));
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        loadState = 2;
        dismissLoading();
        if (TextUtils.equals(url, pageUrl) && answers == null && !TextUtils.isEmpty(verificationJs)) {
            view.loadUrl("javascript:" + verificationJs);
        }
        view.loadUrl(SHOW_SOURCE_JS);
    }

    @Override
    MdDialogUtils.OnDialogConfirmListener finishListener() {
        return ChoiceQuestActivity$$Lambda$3.lambdaFactory$(this);
    }

    /**
     * ChoiceQuestActivity$1 calls the shared dismissLoading, showMessage and showReport by these names.
     */
    void hideLoading() {
        dismissLoading();
    }

    void showMessageDialog(Context context, String title, String message, boolean finish) {
        showMessage(context, title, message, finish);
    }

    void reportError(Context context, String userId, String loginName, String zxType, String status, String errorLog) {
        showReport(context, userId, loginName, zxType, status, errorLog);
    }

    /**
     * One question as the verification script lists it.
     */
    static class Question {
        String title;
        List<String> options;
    }

    class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showQuestions(String json) {
            runOnUiThread(() -> renderQuestions(json));
        }

        @JavascriptInterface
        public void showSource(String text) {
            runOnUiThread(() -> onPageText(text));
        }
    }
}
