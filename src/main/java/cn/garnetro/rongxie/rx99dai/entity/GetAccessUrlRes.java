/*
 * Carries the URLs, flag strings and last-time strings for two separate services, shebao and
 * gongjijin, as plain String properties. Each service has its own three fields, and the two groups
 * never interact. Nothing is parsed or checked, so a caller must interpret the flag and time
 * values itself.
 */
package cn.garnetro.rongxie.rx99dai.entity;

public class GetAccessUrlRes {

    /**
     * A null URL here is stored and returned as is; no default is filled in.
     */
    private String shebaoUrl;
    private String shebaoflag;
    private String sblasttime;
    /**
     * These three fields mirror the shebao group above, so a change to one group's shape usually
     * belongs in the other too.
     */
    private String gongjijinUrl;
    private String gongjijinflag;
    private String gjjlasttime;

    @Override
    public String toString() {
        // A null field prints as the word null between the quotes, because string concatenation
        // turns null into "null".
        return "GetAccessUrlRes{" +
                "shebaoUrl='" + shebaoUrl + '\'' +
                ", shebaoflag='" + shebaoflag + '\'' +
                ", sblasttime='" + sblasttime + '\'' +
                ", gongjijinUrl='" + gongjijinUrl + '\'' +
                ", gongjijinflag='" + gongjijinflag + '\'' +
                ", gjjlasttime='" + gjjlasttime + '\'' +
                '}';
    }

    public String getShebaoUrl() {
        return shebaoUrl;
    }

    public void setShebaoUrl(String shebaoUrl) {
        this.shebaoUrl = shebaoUrl;
    }

    public String getShebaoflag() {
        return shebaoflag;
    }

    public void setShebaoflag(String shebaoflag) {
        this.shebaoflag = shebaoflag;
    }

    public String getSblasttime() {
        return sblasttime;
    }

    public void setSblasttime(String sblasttime) {
        this.sblasttime = sblasttime;
    }

    public String getGongjijinUrl() {
        return gongjijinUrl;
    }

    public void setGongjijinUrl(String gongjijinUrl) {
        this.gongjijinUrl = gongjijinUrl;
    }

    public String getGongjijinflag() {
        return gongjijinflag;
    }

    public void setGongjijinflag(String gongjijinflag) {
        this.gongjijinflag = gongjijinflag;
    }

    public String getGjjlasttime() {
        return gjjlasttime;
    }

    public void setGjjlasttime(String gjjlasttime) {
        this.gjjlasttime = gjjlasttime;
    }
}
