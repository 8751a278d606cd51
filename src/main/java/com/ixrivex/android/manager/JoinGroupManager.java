/*
 * Sends the user to a QQ or WeChat group from a Guides entry. doAddGroup chooses by platform type.
 * For "all" it opens a dialog to pick the platform. For "wx" and "qq" it parses the matching join
 * link into a Uri and opens it through JumpUtil's transit activity. A missing Guides or missing
 * link shows a toast instead.
 */
package com.ixrivex.android.manager;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.ixrivex.android.apis.bean.Guides;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.groupguide.dialog.JoinGroupPlatformDialog;
import com.ixrivex.android.groupguide.utils.PostEvenUtils;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;

public class JoinGroupManager {


    /**
     * 如果是all 跳转到dialog 选择qq 还是wx
     * @param guides
     */
      public static void  doAddGroup(Context context,Guides guides, int pos,StarInfoListItem item){

          if (guides != null){

              Log.d("groupdebug",guides.toString());

              // Any platform type other than all, wx or qq matches no case and does nothing.
              switch (guides.getPlatformType()){

                  case "all":
                      // 弹dialog 选择平台
                    showSelectDialog(context,guides, pos, item);
                    break;
                  case "wx":
                      addWxGroup(guides);
                      break;
                  case "qq":
                      addQQGroup(guides);
                      break;
              }

          }else
              UIHelper.ToastMessage(IdolApplication.getContext(),"链接出错啦") ;

      }

    private static void showSelectDialog(Context context, Guides guides, int pos, StarInfoListItem item) {
        if (guides!=null){

            // item must not be null, since its sid and name are read for both the dialog and the
            // event.
            JoinGroupPlatformDialog beautifyDialog = new JoinGroupPlatformDialog.Builder(context).setData(guides,item.getSid()+"",item.getName()).create();
            // The dialog cannot be dismissed by touching outside it or pressing back, so the user
            // must act within it.
            beautifyDialog.setCanceledOnTouchOutside(false);
            beautifyDialog.setCancelable(false);
            beautifyDialog.show();
            // Records that the dialog was shown, passing the sid, the name and the list position
            // as strings along with a fixed id.
            PostEvenUtils.joinGroupPlatform(item.getSid()+"",item.getName(),pos+"","Sfyysfc4df7g57m0w30cixdw23");

        }else {
            UIHelper.ToastMessage(IdolApplication.getContext(),"链接出错啦") ;
        }
    }
    public static void  addQQGroup(Guides guides){
        // Both the Guides and its QQ link must be non-null; otherwise a toast is shown.
        if (guides!=null&&guides.getQqJoinLink()!=null){
            JumpUtil.jump2TransitActivity(Uri.parse(guides.getQqJoinLink()));
        }else {
            UIHelper.ToastMessage(IdolApplication.getContext(),"链接出错啦") ;
        }

    }
    public static void  addWxGroup(Guides guides){
        if (guides!=null&&guides.getWxJoinLink()!=null){
            JumpUtil.jump2TransitActivity(Uri.parse(guides.getWxJoinLink()));
        }else {
            UIHelper.ToastMessage(IdolApplication.getContext(),"链接出错啦") ;
        }

    }
}
