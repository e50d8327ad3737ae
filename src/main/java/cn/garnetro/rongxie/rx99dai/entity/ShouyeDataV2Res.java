/*
 * Holds a grouped result as three lists of nested bean types plus one String count, with every
 * value stored and returned through plain getter and setter pairs. IndexbannerBean,
 * ChanneltitleBean and HotproBean are static nested classes, so each can be created and filled
 * without an outer instance. No method checks, copies or converts anything: the reference passed
 * to a setter is the one the matching getter later returns. Any field never set reads as null, 0
 * or 0.0 by Java defaults. No call order is required, and nothing is synchronized, so sharing one
 * instance across threads needs outside locking.
 */
package cn.garnetro.rongxie.rx99dai.entity;

import java.io.Serializable;
import java.util.List;

public class ShouyeDataV2Res {

    /**
     * Kept as a String rather than a number, so any arithmetic on it needs parsing by the caller,
     * and the caller must handle null and non-numeric text, which make Integer.parseInt throw
     * NumberFormatException.
     */
    private String Sqcount;
    /**
     * The three list fields start as null, not empty, so callers must test for null before
     * iterating. The getters return the stored list itself, so adding or removing entries through
     * a returned list changes this object's state.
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
     * Each banner entry holds ids and ordering values as ints and everything else as Strings.
     * Nothing in this class sorts the list by SortId, so the list keeps the order in which it was
     * set.
     */
    public static class IndexbannerBean {

        private int Id;
        private String LinkUrl;
        private String LinkName;
        private int SortId;
        /**
         * Stored as raw text with no parsing or format check; the same holds for Addtime in
         * ChanneltitleBean.
         */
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
     * Has one int id and four String fields; each String stays null until its setter is called.
     */
    public static class ChanneltitleBean {

        private int Id;
        private String Title;
        /**
         * Unlike its neighbours, this name starts lower-case, so its accessor pair is getJeDepict
         * and setJeDepict.
         */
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
     * Of the three nested types, only HotproBean implements Serializable; neither the outer class
     * nor the other two beans do. Its Object-typed fields must hold serializable values at
     * runtime, or Java serialization of an instance throws NotSerializableException.
     */
    public static class HotproBean implements Serializable{

        private int Id;
        private String JgName;
        private String Title;
        private String Photo;
        private String qita;
        /**
         * Typed as Object, so it accepts any value. Readers must check its runtime type with
         * instanceof before casting, because a wrong cast throws ClassCastException.
         */
        private Object isOpneSDK;
        private int Shenqingcount;
        private String Shenqingtiaojian;
        private String Shenqingziliao;
        /**
         * Like the other double fields, this starts at 0.0, so an unset value cannot be told apart
         * from a real zero.
         */
        private double Lilv;
        private String Comment;
        private String jobtypes;
        private String pjshijian;
        private double pjed;
        private double xchenggonglv;
        /**
         * Both bounds are Strings, so comparing them as numbers needs parsing first; a plain
         * compareTo would order "10" before "9".
         */
        private String minqx;
        private String maxqx;
        /**
         * No check ties mined to maxed, so the setters can leave mined above maxed, and any range
         * logic must compare the two itself.
         */
        private double mined;
        private double maxed;
        private String dkfs;
        private String maxshijian;
        /**
         * Tzlink, ssdTzlink and xssdTzlink are separate fields with independent setters. Nothing
         * here picks between them or falls back from one to another when one is null.
         */
        private String Tzlink;
        private String ssdTzlink;
        private int Lilvtype;
        /**
         * This field has two setters, one taking int and one taking double, while getPaixuLilv
         * returns double.
         */
        private double paixuLilv;
        private int IsnewRm;
        private Object IsnewTj;
        private int LuntanId;
        /**
         * These Object fields start as null and take any value through their setters, so one
         * HotproBean can hold a String where another holds a Boolean.
         */
        private Object shenfenzheng;
        private Object mobile;
        private Object havexinyongka;
        private Object wangdianzhanghao;
        private Object zhimaxinyong;
        private String pjqx;
        private String pjqxEmployer1;
        private Object zhengxinbaogao;
        private int zhanshiType;
        private String xssdTzlink;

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
         * The int argument is widened to double on assignment, so passing 5 stores 5.0 and
         * getPaixuLilv then returns 5.0.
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

        public Object getIsnewTj() {
            return IsnewTj;
        }

        public void setIsnewTj(Object IsnewTj) {
            this.IsnewTj = IsnewTj;
        }

        public int getLuntanId() {
            return LuntanId;
        }

        public void setLuntanId(int LuntanId) {
            this.LuntanId = LuntanId;
        }

        /**
         * Stores its argument unchanged. A call with an int literal such as setPaixuLilv(5) binds
         * to the int overload at compile time and gives the same stored 5.0.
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

        /**
         * Like the other Object setters, this stores the reference as given. A mutable value set
         * here can later be changed by whoever still holds it, and the change is seen through this
         * bean.
         */
        public void setZhengxinbaogao(Object zhengxinbaogao) {
            this.zhengxinbaogao = zhengxinbaogao;
        }
    }
}
