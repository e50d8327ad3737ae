/*
 * Provides a single shared RxJava Func1 that casts its argument to List and returns
 * ZhengxinForgetLoginnameUi.parseList of it. Other input types throw ClassCastException.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import java.util.List;

import rx.functions.Func1;

final class ZhengxinForgetLoginnameUiParseListFunc implements Func1 {
    private static final ZhengxinForgetLoginnameUiParseListFunc INSTANCE = new ZhengxinForgetLoginnameUiParseListFunc();

    private ZhengxinForgetLoginnameUiParseListFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    public Object call(Object arg0) {
        return ZhengxinForgetLoginnameUi.parseList((List) arg0);
    }
}
