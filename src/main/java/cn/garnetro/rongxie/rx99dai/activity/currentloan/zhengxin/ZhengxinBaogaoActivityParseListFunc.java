/*
 * Shares one RxJava Func1 with no fields that hands its argument, cast to List, to
 * ZhengxinBaogaoActivity.parseList. Non-List input throws ClassCastException.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import java.util.List;

import rx.functions.Func1;

final class ZhengxinBaogaoActivityParseListFunc implements Func1 {
    private static final ZhengxinBaogaoActivityParseListFunc INSTANCE = new ZhengxinBaogaoActivityParseListFunc();

    private ZhengxinBaogaoActivityParseListFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    public Object call(Object arg0) {
        return ZhengxinBaogaoActivity.parseList((List) arg0);
    }
}
