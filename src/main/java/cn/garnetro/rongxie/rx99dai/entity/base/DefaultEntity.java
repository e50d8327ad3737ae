package cn.garnetro.rongxie.rx99dai.entity.base;

import java.util.List;

/**
 * 只返回结果和提示的接口(result 为 suc/fail/token)
 */
public class DefaultEntity {
    private List<DefaultBean> rows;

    public List<DefaultBean> getRows() {
        return rows;
    }

    public static class DefaultBean extends BaseBean {
        private String nickname;
        private String rFlag;

        public String getNickname() {
            return nickname;
        }

        public String getrFlag() {
            return rFlag;
        }
    }
}
