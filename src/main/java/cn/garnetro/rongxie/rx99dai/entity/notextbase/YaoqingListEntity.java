package cn.garnetro.rongxie.rx99dai.entity.notextbase;

import java.util.List;

/**
 * 我邀请的好友列表
 */
public class YaoqingListEntity {
    private String result;
    private String msg;
    private int invitedCount;
    private List<ListBean> list;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public int getInvitedCount() {
        return invitedCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String userName;
        private String sex;
        private String addTime;
        private String money;
        private String photo;

        public String getUserName() {
            return userName;
        }

        public String getSex() {
            return sex;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getMoney() {
            return money;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
