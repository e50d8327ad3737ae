package cn.garnetro.rongxie.rx99dai.utils.uirelated;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取验证码的倒计时: 计时中短信和语音按钮都不可点, 所用按钮显示剩余秒数
 */
public class CountDownTimerUtilsBtn extends CountDownTimer {
    private Button msgButton;
    private Button voiceButton;
    private boolean isMsg;

    /**
     * @param isMsg true 为短信验证码(msgButton 计时), false 为语音验证码(voiceButton 计时)
     */
    public CountDownTimerUtilsBtn(Button msgButton, Button voiceButton, boolean isMsg,
                                  long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.msgButton = msgButton;
        this.voiceButton = voiceButton;
        this.isMsg = isMsg;
    }

    public CountDownTimerUtilsBtn(Button button, long millisInFuture, long countDownInterval) {
        this(button, null, true, millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        setEnabled(false);
        counting().setText(millisUntilFinished / 1000 + "秒后重试");
    }

    @Override
    public void onFinish() {
        setEnabled(true);
        counting().setText("重新获取验证码");
    }

    private Button counting() {
        return isMsg ? msgButton : voiceButton;
    }

    private void setEnabled(boolean enabled) {
        msgButton.setEnabled(enabled);
        if (voiceButton != null) {
            voiceButton.setEnabled(enabled);
        }
    }
}
