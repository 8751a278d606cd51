// Stand-in for the MobTech MobSDK (not served by any registry): a page that hands a result back; the app extends it to receive a picked country.
package com.mob.tools;

import java.util.HashMap;

public class FakeActivity {
    public void onResult(HashMap<String, Object> data) {
    }
}
