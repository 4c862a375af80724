/*
 * Converts dp lengths to pixels.
 */
package toolkit.display.unit.convert;

import android.content.res.Resources;

public class DensityUtils {

    /**
     * dp to pixels at the screen's density.
     */
    public static float dp2px(float dp) {
        // At density 2.75, 16 dp gives 44.0 px, with no rounding.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
