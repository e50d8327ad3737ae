// Stand-in for the share SDK's share-board entry type.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
