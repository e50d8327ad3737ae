/*
 * Exposes HuoquBaogaoActivity.parseList as one shared RxJava Func1 with no fields. call casts its
 * argument to List, so any other input type throws ClassCastException.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import java.util.List;

import rx.functions.Func1;

final class HuoquBaogaoActivityParseListFunc implements Func1 {
    private static final HuoquBaogaoActivityParseListFunc INSTANCE = new HuoquBaogaoActivityParseListFunc();

    private HuoquBaogaoActivityParseListFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    public Object call(Object arg0) {
        return HuoquBaogaoActivity.parseList((List) arg0);
    }
}
