/*
 * Filter predicate that lets the buffered pair of size maps through only when each holds exactly
 * one entry per page in the captured array.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import android.util.SparseIntArray;

import java.util.List;

import rx.functions.Func1;

final /* synthetic */ class SheBaoDetailActivity$20$$Lambda$3 implements Func1 {

    private final String[] arg$1;

    private SheBaoDetailActivity$20$$Lambda$3(String[] strArr) {
        this.arg$1 = strArr;
    }

    public static Func1 lambdaFactory$(String[] strArr) {
        return new SheBaoDetailActivity$20$$Lambda$3(strArr);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // Element 0 is pageSizes and element 1 is totalSizes, in the order Observable.just emitted
        // them. For example, three pages need size 3 in both maps.
        return Boolean.valueOf(((SparseIntArray) ((List) obj).get(0)).size() == this.arg$1.length && ((SparseIntArray) ((List) obj).get(1)).size() == this.arg$1.length);
    }
}
