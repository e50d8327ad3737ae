package cn.garnetro.rongxie.rx99dai.widget.verticaltablayout.badgeview;

import android.view.View;

/**
 * A count drawn over the top right corner of a target view; a count of 0 hides it.
 */
public interface Badge {
    Badge bindTarget(View target);

    Badge setGravityOffset(float offset, boolean isDpValue);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeNumber(int badgeNumber);
}
