package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * 头像上传结果
 */
public class UploadAvatarEntity {
    private List<UploadBean> rows;

    public List<UploadBean> getRows() {
        return rows;
    }

    public static class UploadBean extends BaseBean {
    }
}
