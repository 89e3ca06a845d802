/*
 * Stand-in for QBadgeView's Badge interface (q.rorbin.badgeview, not served by any registry): the
 * chain of badge settings, each returning the same badge.
 */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge bindTarget(View targetView);

    Badge setBadgeNumber(int badgeNum);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgeGravity(int gravity);
}
