package cn.garnetro.rongxie.rx99dai.entity.extbase.shebao;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

/**
 * 社保数据更新时间查询的结果(queryShebaoTime)
 */
public class ShebaoTimeEntity extends BaseBean {
}
