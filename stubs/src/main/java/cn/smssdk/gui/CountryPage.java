// Stand-in for the MobTech SMSSDK (not served by any registry): the country picker page; there is no country table, so no page opens and no result comes back.
package cn.smssdk.gui;

import android.content.Context;
import android.content.Intent;

import com.mob.tools.FakeActivity;

public class CountryPage extends FakeActivity {
    private String countryId;

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    /** No country list to pick from: nothing is shown and resultTarget.onResult is never called. */
    public void showForResult(Context context, Intent intent, FakeActivity resultTarget) {
    }
}
