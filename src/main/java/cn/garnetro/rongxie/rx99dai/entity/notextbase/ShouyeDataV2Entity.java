/*
 * Models a data payload as plain mutable beans: the outer object holds a count string and three
 * lists, and each list element is one of three nested static bean classes. Nothing here validates
 * or transforms data; every getter returns the stored value as is and every setter overwrites it.
 * Unset String, List and Object fields stay null, while int and double fields read as 0 and 0.0.
 * Only HotproBean implements Serializable, so only its instances can go through Java serialization
 * on their own.
 */
package cn.garnetro.rongxie.rx99dai.entity.notextbase;

import java.io.Serializable;
import java.util.List;

public class ShouyeDataV2Entity {
    /**
     * Field names keep their declared capitalization (Sqcount, not sqcount) while the accessors
     * use bean-style names, so anything that maps by field name rather than by getter sees the
     * capitalized form.
     */
    private String Sqcount;
    /**
     * The three lists are stored and returned by reference: a caller that mutates a list obtained
     * from a getter changes this object's contents, and a list that was never set stays null.
     */
    private List<IndexbannerBean> indexbanner;
    private List<ChanneltitleBean> channeltitle;
    private List<HotproBean> hotpro;

    public String getSqcount() {
        return Sqcount;
    }

    public void setSqcount(String Sqcount) {
        this.Sqcount = Sqcount;
    }

    public List<IndexbannerBean> getIndexbanner() {
        return indexbanner;
    }

    public void setIndexbanner(List<IndexbannerBean> indexbanner) {
        this.indexbanner = indexbanner;
    }

    public List<ChanneltitleBean> getChanneltitle() {
        return channeltitle;
    }

    public void setChanneltitle(List<ChanneltitleBean> channeltitle) {
        this.channeltitle = channeltitle;
    }

    public List<HotproBean> getHotpro() {
        return hotpro;
    }

    public void setHotpro(List<HotproBean> hotpro) {
        this.hotpro = hotpro;
    }

    /**
     * Flat record of int and String fields; unlike HotproBean it does not implement Serializable.
     */
    public static class IndexbannerBean {
        private int Id;
        private String LinkUrl;
        private String LinkName;
        private int SortId;
        private String Addtime;
        private int CpId;
        private String ImageUrl;
        private int isshow;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }

        public String getLinkName() {
            return LinkName;
        }

        public void setLinkName(String LinkName) {
            this.LinkName = LinkName;
        }

        public int getSortId() {
            return SortId;
        }

        public void setSortId(int SortId) {
            this.SortId = SortId;
        }

        public String getAddtime() {
            return Addtime;
        }

        public void setAddtime(String Addtime) {
            this.Addtime = Addtime;
        }

        public int getCpId() {
            return CpId;
        }

        public void setCpId(int CpId) {
            this.CpId = CpId;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public int getIsshow() {
            return isshow;
        }

        public void setIsshow(int isshow) {
            this.isshow = isshow;
        }
    }

    /**
     * Same kind of flat record as IndexbannerBean: one int Id plus four String fields, with
     * Addtime kept as a raw string and never converted to a date type.
     */
    public static class ChanneltitleBean {
        private int Id;
        private String Title;
        private String jeDepict;
        private String Depict;
        private String Addtime;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getJeDepict() {
            return jeDepict;
        }

        public void setJeDepict(String jeDepict) {
            this.jeDepict = jeDepict;
        }

        public String getDepict() {
            return Depict;
        }

        public void setDepict(String Depict) {
            this.Depict = Depict;
        }

        public String getAddtime() {
            return Addtime;
        }

        public void setAddtime(String Addtime) {
            this.Addtime = Addtime;
        }
    }

    /**
     * The largest record and the only nested type marked Serializable; because no serialVersionUID
     * is declared, the serialization runtime derives one from the class structure, so adding,
     * removing or retyping members changes the identity of the serialized form.
     */
    public static class HotproBean implements Serializable {
        private int Id;
        private String JgName;
        private String Title;
        private String Photo;
        private String qita;
        /**
         * Fields typed Object (isOpneSDK, IsnewTj, shenfenzheng, mobile and the others) accept any
         * value; readers must check and cast, and during serialization each held value must itself
         * be serializable or writing the bean fails with NotSerializableException.
         */
        private Object isOpneSDK;
        /**
         * Shenqingcount is held as an int while the outer Sqcount is a String; the bean never
         * relates or converts the two.
         */
        private int Shenqingcount;
        private String Shenqingtiaojian;
        private String Shenqingziliao;
        /**
         * Lilv, pjed, xchenggonglv, mined, maxed and paixuLilv are doubles while minqx and maxqx
         * are Strings, so mined and maxed are numeric but minqx and maxqx need parsing before any
         * numeric use.
         */
        private double Lilv;
        private String Comment;
        private String jobtypes;
        private String pjshijian;
        private double pjed;
        private double xchenggonglv;
        private String minqx;
        private String maxqx;
        private double mined;
        private double maxed;
        private String dkfs;
        private String maxshijian;
        /**
         * Tzlink, ssdTzlink and xssdTzlink are three separate String fields with their own
         * accessors; none falls back to another when null.
         */
        private String Tzlink;
        private String ssdTzlink;
        /**
         * Lilvtype is an int kept apart from the double Lilv; the bean never derives one from the
         * other.
         */
        private int Lilvtype;
        /**
         * paixuLilv is a double with two setters, an int overload and a double overload further
         * down, and both write this same field.
         */
        private double paixuLilv;
        private int IsnewRm;
        private Object IsnewTj;
        private int LuntanId;
        private Object shenfenzheng;
        private Object mobile;
        private Object havexinyongka;
        private Object wangdianzhanghao;
        private Object zhimaxinyong;
        /**
         * pjqx and pjqxEmployer1 are independent Strings; setting one never touches the other.
         */
        private String pjqx;
        private String pjqxEmployer1;
        private Object zhengxinbaogao;
        private String xssdTzlink;
        private int zhanshiType;

        public int getZhanshiType() {
            return zhanshiType;
        }

        public void setZhanshiType(int zhanshiType) {
            this.zhanshiType = zhanshiType;
        }

        public String getXssdTzlink() {
            return xssdTzlink;
        }

        public void setXssdTzlink(String xssdTzlink) {
            this.xssdTzlink = xssdTzlink;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getJgName() {
            return JgName;
        }

        public void setJgName(String JgName) {
            this.JgName = JgName;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public String getQita() {
            return qita;
        }

        public void setQita(String qita) {
            this.qita = qita;
        }

        /**
         * Returns the raw Object held in isOpneSDK; the declared type guarantees nothing about
         * Boolean, Number or String, so check with instanceof before casting.
         */
        public Object getIsOpneSDK() {
            return isOpneSDK;
        }

        public void setIsOpneSDK(Object isOpneSDK) {
            this.isOpneSDK = isOpneSDK;
        }

        public int getShenqingcount() {
            return Shenqingcount;
        }

        public void setShenqingcount(int Shenqingcount) {
            this.Shenqingcount = Shenqingcount;
        }

        public String getShenqingtiaojian() {
            return Shenqingtiaojian;
        }

        public void setShenqingtiaojian(String Shenqingtiaojian) {
            this.Shenqingtiaojian = Shenqingtiaojian;
        }

        public String getShenqingziliao() {
            return Shenqingziliao;
        }

        public void setShenqingziliao(String Shenqingziliao) {
            this.Shenqingziliao = Shenqingziliao;
        }

        public double getLilv() {
            return Lilv;
        }

        public void setLilv(double Lilv) {
            this.Lilv = Lilv;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public String getJobtypes() {
            return jobtypes;
        }

        public void setJobtypes(String jobtypes) {
            this.jobtypes = jobtypes;
        }

        public String getPjshijian() {
            return pjshijian;
        }

        public void setPjshijian(String pjshijian) {
            this.pjshijian = pjshijian;
        }

        public double getPjed() {
            return pjed;
        }

        public void setPjed(double pjed) {
            this.pjed = pjed;
        }

        public double getXchenggonglv() {
            return xchenggonglv;
        }

        public void setXchenggonglv(double xchenggonglv) {
            this.xchenggonglv = xchenggonglv;
        }

        public String getMinqx() {
            return minqx;
        }

        public void setMinqx(String minqx) {
            this.minqx = minqx;
        }

        public String getMaxqx() {
            return maxqx;
        }

        public void setMaxqx(String maxqx) {
            this.maxqx = maxqx;
        }

        public double getMined() {
            return mined;
        }

        public void setMined(double mined) {
            this.mined = mined;
        }

        public double getMaxed() {
            return maxed;
        }

        public void setMaxed(double maxed) {
            this.maxed = maxed;
        }

        public String getDkfs() {
            return dkfs;
        }

        public void setDkfs(String dkfs) {
            this.dkfs = dkfs;
        }

        public String getMaxshijian() {
            return maxshijian;
        }

        public void setMaxshijian(String maxshijian) {
            this.maxshijian = maxshijian;
        }

        public String getTzlink() {
            return Tzlink;
        }

        public void setTzlink(String Tzlink) {
            this.Tzlink = Tzlink;
        }

        public String getSsdTzlink() {
            return ssdTzlink;
        }

        public void setSsdTzlink(String ssdTzlink) {
            this.ssdTzlink = ssdTzlink;
        }

        public int getLilvtype() {
            return Lilvtype;
        }

        public void setLilvtype(int Lilvtype) {
            this.Lilvtype = Lilvtype;
        }

        public double getPaixuLilv() {
            return paixuLilv;
        }

        /**
         * Overload taking int: the value widens to double on assignment, so setPaixuLilv(3) stores
         * 3.0; a call with an int argument picks this overload, and one with a double argument
         * picks the double version below.
         */
        public void setPaixuLilv(int paixuLilv) {
            this.paixuLilv = paixuLilv;
        }

        public int getIsnewRm() {
            return IsnewRm;
        }

        public void setIsnewRm(int IsnewRm) {
            this.IsnewRm = IsnewRm;
        }

        /**
         * The field is spelled IsnewTj while the setter parameter is isnewTj; the setter assigns
         * through this., so the capitalized field is the one set.
         */
        public Object getIsnewTj() {
            return IsnewTj;
        }

        public void setIsnewTj(Object isnewTj) {
            this.IsnewTj = isnewTj;
        }

        public int getLuntanId() {
            return LuntanId;
        }

        public void setLuntanId(int LuntanId) {
            this.LuntanId = LuntanId;
        }

        /**
         * Double overload of setPaixuLilv, placed apart from its int twin; it stores the value
         * unchanged, so 4.5 stays 4.5, which the int version cannot carry.
         */
        public void setPaixuLilv(double paixuLilv) {
            this.paixuLilv = paixuLilv;
        }

        public Object getShenfenzheng() {
            return shenfenzheng;
        }

        public void setShenfenzheng(Object shenfenzheng) {
            this.shenfenzheng = shenfenzheng;
        }

        public Object getMobile() {
            return mobile;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public Object getHavexinyongka() {
            return havexinyongka;
        }

        public void setHavexinyongka(Object havexinyongka) {
            this.havexinyongka = havexinyongka;
        }

        public Object getWangdianzhanghao() {
            return wangdianzhanghao;
        }

        public void setWangdianzhanghao(Object wangdianzhanghao) {
            this.wangdianzhanghao = wangdianzhanghao;
        }

        public Object getZhimaxinyong() {
            return zhimaxinyong;
        }

        public void setZhimaxinyong(Object zhimaxinyong) {
            this.zhimaxinyong = zhimaxinyong;
        }

        public String getPjqx() {
            return pjqx;
        }

        public void setPjqx(String pjqx) {
            this.pjqx = pjqx;
        }

        public String getPjqxEmployer1() {
            return pjqxEmployer1;
        }

        public void setPjqxEmployer1(String pjqxEmployer1) {
            this.pjqxEmployer1 = pjqxEmployer1;
        }

        public Object getZhengxinbaogao() {
            return zhengxinbaogao;
        }

        public void setZhengxinbaogao(Object zhengxinbaogao) {
            this.zhengxinbaogao = zhengxinbaogao;
        }
    }
}
