/*
 * Wraps a single String field, shebaotishi, with a plain getter and setter and nothing else.
 */
package cn.garnetro.rongxie.rx99dai.entity.extbase.shebao;

public class ToolAddressEntity {
    private String shebaotishi;

    public String getShebaotishi() {
        return shebaotishi;
    }

    public void setShebaotishi(String shebaotishi) {
        this.shebaotishi = shebaotishi;
    }
}
