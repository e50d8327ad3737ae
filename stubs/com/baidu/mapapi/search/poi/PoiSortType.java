// Stand-in for the map SDK's nearby-search order.
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    comprehensive, distance_from_near_to_far
}
