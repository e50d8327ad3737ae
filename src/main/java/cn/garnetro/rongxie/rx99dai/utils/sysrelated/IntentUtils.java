/*
 * Builds an Intent step by step and then launches it or returns it from an Activity. Builder
 * starts with an empty Intent. Each setter or put method changes that Intent in place and returns
 * the same Builder, so calls chain. build() hands the context and the Intent to a new IntentUtils,
 * and the four launch methods then use that pair. Every launch path except start(false) casts the
 * context to Activity, so those paths need an Activity context or a ClassCastException follows.
 */
package cn.garnetro.rongxie.rx99dai.utils.sysrelated;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import cn.garnetro.rongxie.rx99dai.R;

import java.io.Serializable;

/**
 * =======================================
 * <p>
 * 描述： Activity跳转数据传递工具类
 * <p>
 * =========================================
 */
public class IntentUtils {
    private Context context;
    /**
     * This is the same object the Builder filled, not a copy, so puts made on the Builder after
     * build() still reach this Intent.
     */
    private Intent intent;

    public IntentUtils(Builder builder) {
        this.context = builder.context;
        this.intent = builder.intent;
    }

    /**
     * The cast to Activity happens only when isAnim is true, so with false any Context that can
     * start activities works. The transition is applied after startActivity because it governs the
     * transition just requested.
     */
    public void start(boolean isAnim) {
        context.startActivity(intent);
        if (isAnim) {
            ((Activity) context).overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
        }
    }

    /**
     * Starts the target and then finishes the caller, so the caller leaves the back stack. The
     * context must be an Activity here whatever isAnim is.
     */
    public void startAndFinish(boolean isAnim) {
        context.startActivity(intent);
        ((Activity) context).finish();
        if (isAnim) {
            ((Activity) context).overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
        }
    }

    /**
     * Always plays the enter/exit transition. requestCode comes back in the caller's
     * onActivityResult so it can tell results apart.
     */
    public void startForResult(int requestCode) {
        ((Activity) context).startActivityForResult(intent, requestCode);
        ((Activity) context).overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
    }

    /**
     * Hands the built Intent and its extras back to whoever started this Activity, marked
     * RESULT_OK, then closes it with the second transition pair.
     */
    public void setResultAndFinish() {
        ((Activity) context).setResult(Activity.RESULT_OK, intent);
        ((Activity) context).finish();
        ((Activity) context).overridePendingTransition(R.anim.anim_enter2, R.anim.anim_exit2);
    }

    public static class Builder {
        private Context context;
        private Intent intent;

        public Builder(Context ctx) {
            context = ctx;
            intent = new Intent();
        }

        public Builder setTargetActivity(Class<? extends Activity> cl) {
            intent.setClass(context, cl);
            return this;
        }

        public Builder setAction(String action) {
            intent.setAction(action);
            return this;
        }

        public Builder setData(Uri data) {
            intent.setData(data);
            return this;
        }

        /**
         * Each typed put method only fixes which Intent.putExtra overload is chosen, so the
         * receiver must read the value with the matching getter: a value stored by putLong must be
         * read with getLongExtra, not getIntExtra. A later put under the same name replaces the
         * earlier value.
         */
        public Builder putBoolean(String name, boolean value) {
            intent.putExtra(name, value);
            return this;
        }

        public Builder putByte(String name, byte value) {
            intent.putExtra(name, value);
            return this;
        }

        public Builder putChar(String name, char value) {
            intent.putExtra(name, value);
            return this;
        }

        public Builder putShort(String name, short value) {
            intent.putExtra(name, value);
            return this;
        }

        public Builder putInt(String name, int value) {
            intent.putExtra(name, value);
            return this;
        }

        public Builder putLong(String name, long value) {
            intent.putExtra(name, value);
            return this;
        }

        public Builder putFloat(String name, float value) {
            intent.putExtra(name, value);
            return this;
        }

        public Builder putDouble(String name, double value) {
            intent.putExtra(name, value);
            return this;
        }

        public Builder putString(String name, String value) {
            intent.putExtra(name, value);
            return this;
        }

        public Builder putCharSequence(String name, CharSequence value) {
            intent.putExtra(name, value);
            return this;
        }

        public Builder putParcelable(String name, Parcelable value) {
            intent.putExtra(name, value);
            return this;
        }

        public Builder putSerializable(String name, Serializable value) {
            intent.putExtra(name, value);
            return this;
        }

        public Builder putBooleanArray(String name, boolean[] value) {
            intent.putExtra(name, value);
            return this;
        }

        public Builder putByteArray(String name, byte[] value) {
            intent.putExtra(name, value);
            return this;
        }

        public Builder putCharArray(String name, char[] value) {
            intent.putExtra(name, value);
            return this;
        }

        public Builder putShortArray(String name, short[] value) {
            intent.putExtra(name, value);
            return this;
        }

        public Builder putIntArray(String name, int[] value) {
            intent.putExtra(name, value);
            return this;
        }

        public Builder putLongArray(String name, long[] value) {
            intent.putExtra(name, value);
            return this;
        }

        public Builder putFloatArray(String name, float[] value) {
            intent.putExtra(name, value);
            return this;
        }

        public Builder putDoubleArray(String name, double[] value) {
            intent.putExtra(name, value);
            return this;
        }

        public Builder putStringArray(String name, String[] value) {
            intent.putExtra(name, value);
            return this;
        }

        public Builder putCharSequenceArray(String name, CharSequence[] value) {
            intent.putExtra(name, value);
            return this;
        }

        public Builder putBundle(String name, Bundle value) {
            intent.putExtra(name, value);
            return this;
        }

        /**
         * Passes this Builder's context and Intent to the new instance. Calling build() twice
         * gives two instances that share one Intent.
         */
        public IntentUtils build() {
            IntentUtils intentUtils = new IntentUtils(this);
            return intentUtils;
        }
    }
}
