package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.UserRowBean;

import java.util.List;

/**
 * 抵押贷款提交结果, 成功时带回登录用户的信息
 */
public class CarDiyaEntity {
    private List<CheDiyaBean> rows;

    public List<CheDiyaBean> getRows() {
        return rows;
    }

    public static class CheDiyaBean extends UserRowBean {
        private String type;
        private String dkuser;

        public String getType() {
            return type;
        }

        public String getDkuser() {
            return dkuser;
        }
    }
}
