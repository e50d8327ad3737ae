package com.quanora.iloanlib.platform.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏：左按钮、居中标题、右按钮，子View在代码中创建。按钮点击带上页面设置的回调名交给OnTitleBarClickListener
 */
public class HeadView extends RelativeLayout {

    public interface OnTitleBarClickListener {
        void onClickTitleText();

        void onClickRightButton(String callback);

        void onClickLeftButton(String callback);
    }

    private TextView leftView;
    private TextView titleView;
    private TextView rightView;

    private String leftCallback;
    private String rightCallback;

    private OnTitleBarClickListener onTitleBarClickListener;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#0063B0"));
        }
        setMinimumHeight(dp(48));

        titleView = newText(18);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.addRule(CENTER_IN_PARENT);
        addView(titleView, titleLp);

        leftView = newText(15);
        leftView.setText("返回");
        LayoutParams leftLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftLp.addRule(ALIGN_PARENT_LEFT);
        addView(leftView, leftLp);

        rightView = newText(15);
        rightView.setVisibility(GONE);
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightLp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightView, rightLp);

        leftView.setOnClickListener(v -> {
            if (onTitleBarClickListener != null) {
                onTitleBarClickListener.onClickLeftButton(leftCallback);
            }
        });
        rightView.setOnClickListener(v -> {
            if (onTitleBarClickListener != null) {
                onTitleBarClickListener.onClickRightButton(rightCallback);
            }
        });
        titleView.setOnClickListener(v -> {
            if (onTitleBarClickListener != null) {
                onTitleBarClickListener.onClickTitleText();
            }
        });
    }

    private TextView newText(int sp) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setCompoundDrawablePadding(dp(4));
        return view;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 按页面的设置更新标题栏。visible参数为"true"时显示对应按钮；按钮文字为空时左按钮显示"返回"
     */
    public void onHeader(String text, String leftVisible, String leftCallback, String leftText,
                         String rightVisible, String rightText, String rightCallback) {
        setTitle(text);
        this.leftCallback = leftCallback;
        this.rightCallback = rightCallback;
        leftView.setText(TextUtils.isEmpty(leftText) ? "返回" : leftText);
        leftView.setVisibility("true".equalsIgnoreCase(leftVisible) ? VISIBLE : INVISIBLE);
        rightView.setText(rightText);
        rightView.setVisibility("true".equalsIgnoreCase(rightVisible) ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleImg(int res) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
    }

    public void setLeftIcon(int res) {
        leftView.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        leftView.setVisibility(VISIBLE);
    }

    public void setLeftText(String text) {
        leftView.setText(text);
        leftView.setVisibility(VISIBLE);
    }

    public void setLeftInvisiable() {
        leftView.setVisibility(INVISIBLE);
    }

    public void setRightIcon(int res) {
        rightView.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        rightView.setVisibility(VISIBLE);
    }

    public void setRightText(String text) {
        rightView.setText(text);
        rightView.setVisibility(VISIBLE);
    }

    public void setRightInvisiable() {
        rightView.setVisibility(GONE);
    }

    /**
     * 左按钮（及返回键）的页面回调名，未设置时为null
     */
    public String getLeftCallback() {
        return leftCallback;
    }

    public OnTitleBarClickListener getOnTitleBarClickListener() {
        return onTitleBarClickListener;
    }

    public void setOnTitleBarClickListener(OnTitleBarClickListener listener) {
        this.onTitleBarClickListener = listener;
    }
}
