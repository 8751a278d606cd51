/*
 * Shows a list of game download tasks in a RecyclerView and keeps each row in step with the
 * FileDownloader library, whose status callbacks this adapter also receives. Binding takes the
 * download URL from each list item, reloads that row's record from the DataHelper database, draws
 * progress and a state-dependent action button, and registers the holder in the shared static map
 * Constants.mConvertViews under that URL. Each status callback looks up its holder in that map by
 * URL. When it finds one, it updates the row in place and writes a state code back to the
 * database. When it finds none, it calls updateShow, which empties the map and rebinds every row.
 * A completed download also installs the APK and asks the fresh listener to reload.
 */
package com.ixrivex.android.activity.main.game.latest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.dialog.NormalTextDialog;
import com.ixrivex.android.activity.main.game.latest.bean.DownLoadManagerBean;
import com.ixrivex.android.activity.main.game.latest.db.DataHelper;
import com.ixrivex.android.activity.main.game.latest.listener.IFreshListener;
import com.ixrivex.android.apis.bean.IdolGame;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.Constants;
import com.ixrivex.android.util.DataCleanManager;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.view.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.wlf.filedownloader.DownloadFileInfo;
import org.wlf.filedownloader.FileDownloader;
import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;
import org.wlf.filedownloader.listener.OnRetryableFileDownloadStatusListener;

/**
 * Both renders the rows and handles download status events, so the holders it binds are the same
 * objects those events later change directly.
 */
public class GameAdapterrecycler extends RecyclerView.Adapter<GameAdapterrecycler.ViewHolder> implements OnRetryableFileDownloadStatusListener {
    private final static String TAG = "GameAdapterrecycler";

    /**
     * Set this before rows are bound, because onBindViewHolder attaches the row click handlers
     * only when this listener is non-null at bind time.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;
    private boolean isOnce = true;
    /**
     * Each item supplies only the game whose cps_address is the download URL; the values a row
     * shows come from the database record for that URL. The list is stored by reference, so after
     * the owner changes it the adapter must be notified or updateShow called.
     */
    private List<DownLoadManagerBean> mList;
    private Context mContext;
    /**
     * Download records keyed by URL; they are read on every bind and written with numeric state
     * codes by the status callbacks.
     */
    private DataHelper db;
    /**
     * Holds the record of whichever row was bound last and is overwritten on each bind.
     */
    private DownLoadManagerBean downBean;
    private int count = 1;
    private String phone;
    private List<DownloadFileInfo> mDownloadFileInfos;
    private IFreshListener freshListener;

    private Map<String, Integer> countMap = new HashMap<>();

    /**
     * 定义数据
     *
     * @param mContext 上下文
     * @param mList    数据
     * @param phone
     */
    public GameAdapterrecycler(Context mContext, List<DownLoadManagerBean> mList, DataHelper db, String phone) {
        mDownloadFileInfos = new ArrayList<DownloadFileInfo>();
        this.db = db;
        this.phone = phone;
        this.mContext = mContext;
        this.mList = mList;

        // Empties the shared URL-to-holder map so the status callbacks can no longer find holders
        // left over from an earlier adapter.
        Constants.mConvertViews.clear();

    }

    /**
     * 监听回调
     *
     * @param listener
     */
    public void setFreshCallBack(IFreshListener listener) {
        // Called after a completed download has been handled. Completion calls it without a null
        // check, so it must be set before any bound download finishes.
        this.freshListener = listener;
    }

    /**
     * 初始化所有已存在的下载信息
     */
    private void initDownloadFileInfos() {
        // Reloads the library's list of known downloads; here it is only logged.
        mDownloadFileInfos = FileDownloader.getDownloadFiles(); // 初始化之前下载的文件
        Log.i(TAG, "initDownloadFileInfos: " + mDownloadFileInfos.toString());
        Constants.mConvertViews.clear();
        // Swaps in a fresh empty map, so a holder receives no callback updates until
        // onBindViewHolder registers it again.
        Constants.mConvertViews = new LinkedHashMap<>();
    }

    /**
     * 刷新显示
     */
    public void updateShow() {
        // The map is cleared before notifyDataSetChanged, so the rebind that follows refills it
        // with only the holders now bound. The status callbacks fall back to this whenever their
        // URL has no holder.
        initDownloadFileInfos();
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_game_load, parent, false));
        // A holder that has not been bound reports RecyclerView.NO_POSITION here, so this value is
        // only logged.
        final int position = holder.getAdapterPosition();
        Log.i(TAG, "onCreateViewHolder: " + holder.getLayoutPosition() + "position" + position);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        downBean = mList.get(position);
        IdolGame idolGame = downBean.getIdolGame();

        final String url = idolGame.getCps_address();
        // The list item is replaced by the database record for its URL, and that record is
        // dereferenced below. Every listed URL therefore needs a record. This lookup runs before
        // the empty-URL check.
        downBean = db.getBeanByUrl(url);
        Log.i(TAG, "onBindViewHolder: " + downBean);
        // An empty URL cannot identify a download, so its map entry is dropped and the row is
        // returned from without being redrawn.
        if (TextUtils.isEmpty(url)) {
            Constants.mConvertViews.remove(url);
            return;
        }
        final ViewHolder cache = Constants.mConvertViews.get(url);
        final DownloadFileInfo downloadFileInfo = FileDownloader.getDownloadFile(url);
        Log.i(TAG, "onBindViewHolder: " + downloadFileInfo);

        if (cache == null) {
            Log.i(TAG, "onBindViewHolder: cacheviewholder" + position + Constants.mConvertViews.size());
        }
        // values().remove deletes the first entry whose value is this holder, so a recycled holder
        // stops receiving updates for the URL it showed before. put then maps the current URL to
        // it and replaces any other holder registered for the same URL.
        Constants.mConvertViews.values().remove(holder);
        Constants.mConvertViews.put(url, holder);

        holder.txt_recommend.setVisibility(View.GONE);

        holder.down_name.setText(downBean.getName());
        // Example: a dsize of 30 MB out of a size of 120 MB gives 0.25, which is drawn as 25 on a
        // maximum of 100. A size of 0 would divide by zero, so progress is set to 0 instead.
        if (downBean.getSize() != 0) {
            float proc = (float) downBean.getDsize() / (float) downBean.getSize();
            holder.down_pro.setMax(100);
            holder.down_pro.setProgress((int) (proc * 100));
        } else
            holder.down_pro.setProgress(0);
        IdolGame game = downBean.getIdolGame();
        if (null != game) {
            // When a game is attached, its title replaces the record name set above, and the size
            // text pairs the formatted downloaded bytes with the game's own cps size string.
            holder.down_name.setText(game.getTitle());
            holder.down_size.setText(DataCleanManager.getFormatSize1(downBean.getDsize()) + "/" + game.getCps());
            if (game.getGift_flag() == 2) {
                holder.txt_gift.setVisibility(View.GONE);
            } else {
                holder.txt_gift.setVisibility(View.VISIBLE);
            }
            GlideManager.loadCommonImgHeader(IdolApplication.getContext(), game.getIcon(), holder.img);
        }
        // Every row starts with the waiting look. The switch below overrides it from the library's
        // current status, and a URL the library does not know keeps these defaults.
        holder.down_btn.setText("等待");
        holder.down_speed.setText("等待中");

        holder.down_btn.setBackgroundResource(R.drawable.btn_selector1);
        holder.down_btn.setTextColor(mContext.getResources().getColor(R.color.idol_normal_color_red));

        if (downloadFileInfo != null) {
            // The callbacks' log messages pair these codes with events: 6 paused, 4 downloading, 7
            // failed, 1 waiting, 2 preparing and 9 retrying. Status 0 also shows retry, and any
            // other code keeps the defaults.
            switch (downloadFileInfo.getStatus()) {
                case 0:
                    holder.down_btn.setText("重试");

                    break;
                case 6:
                    holder.down_btn.setText("继续");
                    holder.down_speed.setText("已暂停");

                    holder.down_btn.setBackgroundResource(R.drawable.btn_selector);
                    holder.down_btn.setTextColor(mContext.getResources().getColor(R.color.idol_normal_background_color));
                    break;
                case 4:
                    holder.down_btn.setText("暂停");

                    holder.down_speed.setText("");
                    holder.down_btn.setBackgroundResource(R.drawable.btn_selector1);
                    holder.down_btn.setTextColor(mContext.getResources().getColor(R.color.idol_normal_color_red));
                    break;
                case 7:
                    holder.down_btn.setText("重试");

                    holder.down_btn.setBackgroundResource(R.drawable.btn_selector1);
                    holder.down_btn.setTextColor(mContext.getResources().getColor(R.color.idol_normal_color_red));
                    break;
                case 1:
                case 2:
                    holder.down_btn.setText("准备中");
                    holder.down_speed.setText("准备中");

                    holder.down_btn.setBackgroundResource(R.drawable.btn_selector1);
                    holder.down_btn.setTextColor(mContext.getResources().getColor(R.color.idol_normal_color_red));
                    break;
                case 9:
                    holder.down_btn.setText("重连中");
                    break;
                default:
                    break;
            }
        }

        final ViewHolder finalViewHolder = holder;

        holder.down_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read again at tap time rather than taken from the bind-time
                // snapshot, which may be stale by then. A tap on a URL the library does not know
                // does nothing.
                final DownloadFileInfo downloadFileInfo = FileDownloader.getDownloadFile(url);
                if (downloadFileInfo == null) {
                    return;
                }
                Log.i(TAG, "onClick:   " + downloadFileInfo.getStatus());
                switch (downloadFileInfo.getStatus()) {
                    // A paused task restarts at once on Wi-Fi. On any other network the user must
                    // first confirm the use of mobile data in a dialog.
                    case 6:
                        if (NetworkUtil.isWifiActive(mContext)) { // 当前网络是否是wifi
                            // 重新开始任务
                            FileDownloader.start(url);
                            finalViewHolder.down_btn.setText("等待");

                            finalViewHolder.down_btn.setBackgroundResource(R.drawable.btn_selector1);
                            finalViewHolder.down_btn.setTextColor(mContext.getResources().getColor(R.color.idol_normal_color_red));
                            finalViewHolder.down_speed.setText("等待中");
                        } else { // 当前使用手机网络
                            final NormalTextDialog dialog = new NormalTextDialog(mContext);
                            dialog.setContentText("你将使用移动网络下载，继续？");
                            // One listener serves both dialog buttons. Only btn_sure starts the
                            // download and resets the row to waiting, and either button closes the
                            // dialog.
                            View.OnClickListener listener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (v.getId() == R.id.btn_sure) {
                                        FileDownloader.start(url);
                                        finalViewHolder.down_btn.setText("等待");

                                        finalViewHolder.down_btn.setBackgroundResource(R.drawable.btn_selector1);
                                        finalViewHolder.down_btn.setTextColor(mContext.getResources().getColor(R.color.idol_normal_color_red));
                                        finalViewHolder.down_speed.setText("等待中");
                                    }
                                    dialog.dismiss();
                                }
                            };
                            dialog.setBtnClickListener(listener, listener);
                            dialog.setBtnText("确认", "取消");
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.show();
                        }

                        // updateShow may have emptied the map since this row was bound.
                        // Registering the holder again lets the callbacks that follow the restart
                        // find it.
                        if (Constants.mConvertViews.get(url) == null) {
                            Log.i(TAG, "onClick: cacheConvertView ");
                            Constants.mConvertViews.put(url, finalViewHolder);
                        }

                        break;
                    // A failed task follows the same path as a paused one: a direct restart on
                    // Wi-Fi, or a confirmation dialog on mobile data.
                    case 7:
                        if (NetworkUtil.isWifiActive(mContext)) { // 当前网络是否是wifi
                            // 重新开始任务
                            FileDownloader.start(url);
                            finalViewHolder.down_btn.setText("等待");

                            finalViewHolder.down_btn.setBackgroundResource(R.drawable.btn_selector1);
                            finalViewHolder.down_btn.setTextColor(mContext.getResources().getColor(R.color.idol_normal_color_red));
                            finalViewHolder.down_speed.setText("等待中");
                        } else { // 当前使用手机网络
                            final NormalTextDialog dialog = new NormalTextDialog(mContext);
                            dialog.setContentText("你将使用移动网络下载，继续？");
                            View.OnClickListener listener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (v.getId() == R.id.btn_sure) {
                                        FileDownloader.start(url);
                                        finalViewHolder.down_btn.setText("等待");

                                        finalViewHolder.down_btn.setBackgroundResource(R.drawable.btn_selector1);
                                        finalViewHolder.down_btn.setTextColor(mContext.getResources().getColor(R.color.idol_normal_color_red));
                                        finalViewHolder.down_speed.setText("等待中");
                                    }
                                    dialog.dismiss();
                                }
                            };
                            dialog.setBtnClickListener(listener, listener);
                            dialog.setBtnText("确认", "取消");
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.show();

                        }

                        if (Constants.mConvertViews.get(url) == null) {
                            Log.i(TAG, "onClick: cacheConvertView ");
                            Constants.mConvertViews.put(url, finalViewHolder);
                        }

                        break;
                    // Waiting, preparing, prepared, downloading and retrying tasks are paused. The
                    // button switches to continue straight away instead of waiting for the paused
                    // callback.
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 9:
                        FileDownloader.pause(downloadFileInfo.getUrl());
                        finalViewHolder.down_btn.setText("继续");
                        finalViewHolder.down_speed.setText("已暂停");

                        finalViewHolder.down_btn.setBackgroundResource(R.drawable.btn_selector);
                        finalViewHolder.down_btn.setTextColor(mContext.getResources().getColor(R.color.idol_normal_background_color));
                        break;
                    default:
                        break;

                }
            }
        });

        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the index passed on stays correct
                    // after items move.
                    int pos = finalViewHolder.getLayoutPosition();
                    mOnItemClickLitener.onRecItemClick(finalViewHolder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    int pos = finalViewHolder.getLayoutPosition();
                    mOnItemClickLitener.onRecItemLongClick(finalViewHolder.itemView, pos);
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onFileDownloadStatusRetrying(final DownloadFileInfo downloadFileInfo, int retryTimes) {
        Log.d(TAG, "onFileDownloadStatusRetrying url：" + downloadFileInfo.getUrl() + "，status(正常应该是9)：" + downloadFileInfo.getStatus());

        if (downloadFileInfo == null) {
            return;
        }
        String url = downloadFileInfo.getUrl();

        DownLoadManagerBean bean = db.getBeanByUrl(url);
        bean.setDirectory(downloadFileInfo.getFilePath());

        ViewHolder holder = Constants.mConvertViews.get(downloadFileInfo.getUrl());

        // When the row is on screen it shows that it is reconnecting, and state code 7 is stored
        // with the total file size. Otherwise every row is rebound.
        if (holder != null) {
            holder.down_btn.setText("重连中");

            holder.down_speed.setText("重新连接");
            boolean flag = db.updateState(url, downloadFileInfo.getId(), 7, String.valueOf(downloadFileInfo.getFileSizeLong()));
            Log.d(TAG, "onFileDownloadStatusPreparing url：" + url + "，status(正常应该是2)：" + downloadFileInfo.getStatus() + "-----" + flag);

        } else {
            updateShow();
        }
    }

    @Override
    public void onFileDownloadStatusWaiting(DownloadFileInfo downloadFileInfo) {
        Log.d(TAG, "onFileDownloadStatusWaiting url：" + downloadFileInfo.getUrl() + "，status(正常应该是1)：" + downloadFileInfo.getStatus());

        if (downloadFileInfo == null) {
            return;
        }
        String url = downloadFileInfo.getUrl();
        // A waiting event changes nothing in a visible row. When no holder is registered, a rebind
        // lets onBindViewHolder draw the status from the library.
        ViewHolder holder = Constants.mConvertViews.get(downloadFileInfo.getUrl());
        if (holder == null) {
            updateShow();
        }
    }

    @Override
    public void onFileDownloadStatusPreparing(DownloadFileInfo downloadFileInfo) {
        if (downloadFileInfo == null) {
            return;
        }

        String url = downloadFileInfo.getUrl();

        DownLoadManagerBean bean = db.getBeanByUrl(url);
        bean.setDirectory(downloadFileInfo.getFileDir());
        ViewHolder holder = Constants.mConvertViews.get(downloadFileInfo.getUrl());

        // A visible row switches to preparing, and state code 0 is stored with the total file
        // size. Without a holder, every row is rebound.
        if (holder != null) {

            holder.down_btn.setText("准备中");
            holder.down_speed.setText("数据连接中");

            holder.down_btn.setBackgroundResource(R.drawable.btn_selector1);
            holder.down_btn.setTextColor(mContext.getResources().getColor(R.color.idol_normal_color_red));
            boolean flag = db.updateState(url, downloadFileInfo.getId(), 0, String.valueOf(downloadFileInfo.getFileSizeLong()));
            Log.d(TAG, "onFileDownloadStatusPreparing url：" + url + "，status(正常应该是2)：" + downloadFileInfo.getStatus() + "-----" + flag);

        } else {
            updateShow();
        }
    }

    @Override
    public void onFileDownloadStatusPrepared(DownloadFileInfo downloadFileInfo) {
        Log.d(TAG, "onFileDownloadStatusPrepared url：" + downloadFileInfo.getUrl() + "，status(正常应该是3)：" + downloadFileInfo.getStatus());

        if (downloadFileInfo == null) {
            return;
        }

        String url = downloadFileInfo.getUrl();

        // A prepared event is handled the same way as waiting: it only triggers a rebind when no
        // holder is registered.
        ViewHolder holder = Constants.mConvertViews.get(downloadFileInfo.getUrl());
        if (holder == null) {
            updateShow();
        }

    }

    @Override
    public void onFileDownloadStatusDownloading(DownloadFileInfo downloadFileInfo, float downloadSpeed, long remainingTime) {

        if (downloadFileInfo == null) {
            return;
        }
        String url = downloadFileInfo.getUrl();

        Integer currentCount = countMap.get(url);

        ViewHolder holder = Constants.mConvertViews.get(downloadFileInfo.getUrl());

        // Progress updates arrive repeatedly, so only the registered holder is updated in place.
        // Rebinding happens only when the row has no holder.
        if (holder != null) {
            holder.down_btn.setText("暂停");

            holder.down_btn.setBackgroundResource(R.drawable.btn_selector1);
            holder.down_btn.setTextColor(mContext.getResources().getColor(R.color.idol_normal_color_red));

            long fileSize = downloadFileInfo.getFileSizeLong();
            long downloadedSize = downloadFileInfo.getDownloadedSizeLong();
            int size = (int) fileSize;
            int length = (int) downloadedSize;
            // ProgressBar 只接受 int，超出 Integer.MAX_VALUE 时按比例缩小
            double rate = fileSize / (double) 2147483647;
            if (rate > 1) {
                size = Integer.MAX_VALUE;
                length = (int) (downloadedSize / rate);
            }

            holder.down_pro.setMax(size);
            holder.down_pro.setProgress(length);

            int c = Math.round(downloadSpeed * 100);

            // 还剩下(remainingTime)时间完成（downloadSpeed/秒）
            String time = StringUtil.seconds2HH_mm_ss(remainingTime);
            // The speed text is the formatted byte rate followed by "/s", and the size text shows
            // downloaded over total bytes.
            holder.down_speed.setText(DataCleanManager.getFormatSize(downloadSpeed) + "/s");

            holder.down_size.setText(DataCleanManager.getFormatSize1(downloadedSize) + "/" + DataCleanManager.getFormatSize1(fileSize));
            // This four-argument overload stores state code 1 together with the downloaded and
            // total byte counts on every progress event.
            db.updateState(url, 1, String.valueOf(downloadedSize), String.valueOf(fileSize));
            Log.d(TAG, "inner onFileDownloadStatusDownloading url：" + url + "，status(正常应该是4)：" + downloadFileInfo.getStatus() + "*****size" + downloadFileInfo.getDownloadedSizeLong());

        } else {
            updateShow();
        }

        Log.d(TAG, "onFileDownloadStatusDownloading url：" + url + "，status(正常应该是4)：" + downloadFileInfo.getStatus() + "*****size" + downloadFileInfo.getDownloadedSizeLong());
    }

    @Override
    public void onFileDownloadStatusPaused(DownloadFileInfo downloadFileInfo) {
        if (downloadFileInfo == null) {
            return;
        }
        String url = downloadFileInfo.getUrl();

        Log.d(TAG, "onFileDownloadStatusPaused url：" + url + "，status(正常应该是6)：" + downloadFileInfo.getStatus());
        ViewHolder holder = Constants.mConvertViews.get(downloadFileInfo.getUrl());
        // A visible row switches to the continue button, and state code 3 is stored with the bytes
        // downloaded so far. Without a holder, every row is rebound.
        if (holder != null) {
            holder.down_btn.setText("继续");

            holder.down_btn.setBackgroundResource(R.drawable.btn_selector);
            holder.down_btn.setTextColor(mContext.getResources().getColor(R.color.idol_normal_background_color));
            holder.down_speed.setText("已暂停");
            db.updateState(url, 3, String.valueOf(downloadFileInfo.getDownloadedSizeLong()));
        } else {
            updateShow();
        }
    }

    @Override
    public void onFileDownloadStatusCompleted(DownloadFileInfo downloadFileInfo) {
        if (downloadFileInfo == null) {
            return;
        }
        String url = downloadFileInfo.getUrl();

        ViewHolder holder = Constants.mConvertViews.get(downloadFileInfo.getUrl());
        // The completion steps below (statistics, install, cleanup and refresh) run only when this
        // URL's holder is registered. With no holder, the rows are just rebound.
        if (holder != null) {

            // Stores state code 2 along with the path of the finished file.
            boolean flag = db.updateState(url, downloadFileInfo.getFilePath(), 2);

            if (mList.size() != 0 && mList != null) {
                DownLoadManagerBean bean1 = db.getBeanByUrl(url);

                // 安装统计
                IdolUtilstatistical.getInstance().initIdolGameapkdownloaddone(bean1.getIdolGame());

                // The installer is launched only when a file exists at the path the library
                // reported.
                File dstFile = new File(downloadFileInfo.getFilePath());

                if (dstFile.exists()) {
                    IdolAppUtil.installApp(IdolApplication.getContext(), dstFile);
                }
                // When the library reports status 8, FileDownloader.delete is called for the
                // task's URL.
                if (downloadFileInfo.getStatus() == 8) {
                    FileDownloader.delete(url, true, null);
                }


                // Lets the owner reload its data now that this download is finished.
                freshListener.refreshData();
            }

        } else {
            updateShow();
        }

        Log.d(TAG, "onFileDownloadStatusCompleted url：" + url + "，status(正常应该是5)：" + downloadFileInfo.getStatus());
    }

    @Override
    public void onFileDownloadStatusFailed(String url, DownloadFileInfo downloadFileInfo,
                                           OnFileDownloadStatusListener.FileDownloadStatusFailReason failReason) {

        if (downloadFileInfo == null) {
            return;
        }

        // This callback is given the URL directly, so the holder is looked up by that value. A
        // visible row shows retry, and state code 6 is stored.
        ViewHolder holder = Constants.mConvertViews.get(url);

        if (holder != null) {
            holder.down_btn.setText("重试");
            holder.down_btn.setBackgroundResource(R.drawable.btn_selector1);
            holder.down_btn.setTextColor(mContext.getResources().getColor(R.color.idol_normal_color_red));
            db.updateState(url, 6);
            Log.d(TAG, "onFileDownloadStatusFailed 出错回调，url：" + url + "，status(正常应该是7)：" + downloadFileInfo.getStatus());
        } else {
            updateShow();
        }
    }

    /**
     * Looks up each row's views once when the row is inflated. The shared map stores these
     * holders, and the status callbacks change their views directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView down_name, down_size, down_btn, down_speed;
        public TextView txt_gift, txt_recommend;
        private ProgressBar down_pro;
        private String id;
        private RoundedImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            down_name = (TextView) itemView.findViewById(R.id.down_name);
            down_size = (TextView) itemView.findViewById(R.id.down_size);
            down_btn = (TextView) itemView.findViewById(R.id.down_btn);
            down_speed = (TextView) itemView.findViewById(R.id.down_speed);
            txt_gift = (TextView) itemView.findViewById(R.id.txt_gift);
            txt_recommend = (TextView) itemView.findViewById(R.id.txt_recommend);
            down_pro = (ProgressBar) itemView.findViewById(R.id.down_pro);
            img = (RoundedImageView) itemView.findViewById(R.id.iv_selecte);
        }

    }


    /**
     * Receives taps on a whole row. Positions are layout positions read at the moment of the tap.
     */
    public interface OnItemClickLitener {
        void onRecItemClick(View view, int pos);

        void onRecItemLongClick(View view, int pos);
    }

}
