package cn.garnetro.rongxie.rx99dai.entity.notextbase;

import java.io.Serializable;
import java.util.List;

/**
 * 版块分类右侧的版块列表(按下标对应)
 */
public class SectionRightEntity implements Serializable {
    private List<String> sectionRightNames;
    private List<Integer> counts;
    private List<String> photos;
    private List<Integer> rightFids;

    public List<String> getSectionRightNames() {
        return sectionRightNames;
    }

    public void setSectionRightNames(List<String> sectionRightNames) {
        this.sectionRightNames = sectionRightNames;
    }

    public List<Integer> getCounts() {
        return counts;
    }

    public void setCounts(List<Integer> counts) {
        this.counts = counts;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public List<Integer> getRightFids() {
        return rightFids;
    }

    public void setRightFids(List<Integer> rightFids) {
        this.rightFids = rightFids;
    }
}
