package cn.lorreren.android.sdk.entity;

import java.util.Comparator;

final class UdidCountComparator implements Comparator {

    @Override
    public int compare(Object obj, Object obj1){
        // A higher count sorts first, so firstKey is the most reported id. Equal counts compare as
        // 0.
        return ((Integer)owner.udidCounts.get(obj)).intValue() >= ((Integer)owner.udidCounts.get(obj1)).intValue()?((Integer)owner.udidCounts.get(obj)).equals(owner.udidCounts.get(obj1))?0:-1:1;
    }

    private UdidCollector owner;
    private UdidCountComparator(UdidCollector udidcollector)
    {
        owner = udidcollector;
    }

    UdidCountComparator(UdidCollector udidcollector, byte byte0)
    {
        this(udidcollector);
    }
}
