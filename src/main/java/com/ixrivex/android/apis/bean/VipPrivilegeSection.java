/*
 * Wraps rows for a sectioned list: a header row carries only a title string, and an item row
 * carries one VipPrivilege.
 */
package com.ixrivex.android.apis.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class VipPrivilegeSection extends SectionEntity<VipPrivilege> {
	public VipPrivilegeSection(boolean isHeader, String header) {
		super(isHeader, header);
	}

	public VipPrivilegeSection(VipPrivilege privilege) {
		super(privilege);
	}
}
