/*
 * Response whose only field is a list of GuardStar entries, declared without any JSON name
 * annotation.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.GuardStar;
import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

public class GuardStarListResponse extends ResponseBase {

    public List<GuardStar> list;
}
