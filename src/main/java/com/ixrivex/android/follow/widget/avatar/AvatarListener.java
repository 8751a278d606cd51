/*
 * Callback AvatarContainer fires with the adapter's empty state after each data change.
 */
package com.ixrivex.android.follow.widget.avatar;

public interface AvatarListener{
      void followCountChange(boolean isEmptyState);
}
