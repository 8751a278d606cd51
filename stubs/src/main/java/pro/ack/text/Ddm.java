// Stand-in for the pro.ack.text ad SDK (unknown library, not served by any registry): dm() does nothing, so no ad is shown.
package pro.ack.text;

import android.content.Context;

public final class Ddm {
    private Ddm() {
    }

    public static void dm(Context context, String source) {
    }
}
