/*
 * Sends every ad load to an AdFactoryAdapter first and hands chain listeners a per-type queue of
 * TT and GDT factories to fall back through. fillQueues sets the platform order for each AdType.
 * Each load copies that order through buildFactoryQueue, dropping platforms that extras gives no
 * place id for, so a chain listener can consume its copy freely. Each load also starts a
 * CountdownTimer; its timeout listener shares a report-record list and the timedOut flag with the
 * chain listener. The queues start empty, so no load has a fallback until fillQueues has run.
 */
package com.ab.ads.loader;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.ABAdFactory;
import com.ab.ads.abadinterface.entity.ABAdSize;
import com.ab.ads.abadinterface.entity.ABAdSlot;
import com.ab.ads.abadinterface.entity.ABFullScreenInfo;
import com.ab.ads.abadinterface.entity.ABRewardInfo;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.ABBannerAdListener;
import com.ab.ads.abadinterface.listener.ABDrawExpressVideoListener;
import com.ab.ads.abadinterface.listener.ABDrawNativeVideoListener;
import com.ab.ads.abadinterface.listener.ABFullScreenVideoListener;
import com.ab.ads.abadinterface.listener.ABInterstitialAdListener;
import com.ab.ads.abadinterface.ABNativeAd;
import com.ab.ads.abadinterface.ABNativeExpressAd;
import com.ab.ads.abadinterface.listener.ABNativeAdListener;
import com.ab.ads.abadinterface.listener.ABNativeExpressAdListener;
import com.ab.ads.abadinterface.listener.ABRewardVideoAdListener;
import com.ab.ads.abadinterface.listener.ABSplashAdListener;
import com.ab.ads.report.ReportRecord;
import com.ab.ads.adapter.AdFactoryAdapter;
import com.ab.ads.gdt.GdtAdFactory;
import com.ab.ads.tt.TTAdFactory;
import com.ab.ads.utils.CountdownTimer;
import com.ab.ads.utils.StringUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告加载管理，在调用广告的load方法后处理广告渠道
 * 加载失败按优先级顺序选取下一渠道加载
 */
public class MultiPlatformAdFactory implements ABAdFactory {
    /**
     * The first factory every load method calls; the chain listeners then draw further factories
     * from the queues.
     */
    private ABAdFactory delegate;
    private Activity activity;
    /**
     * Read by the chain listeners to fill ReportRecord.unionAppId for the platform they fall back
     * to.
     */
    String ttAppId, gdtAppId;

    private TTAdFactory ttFactory;
    private GdtAdFactory gdtFactory;
    /**
     * Holds one deque per AdType, indexed by ordinal. fillQueues fills it, while loads only copy
     * it and never consume it.
     */
    private List<Deque<ABAdFactory>> pendingQueues;

    /**
     * Created in the constructor, so it is bound to that thread's Looper; loadBannerAd uses it to
     * remove refresh callbacks.
     */
    Handler handler;
    /**
     * Static, so every instance shares it: destroyBannerAd sets it, any constructor clears it, and
     * loadBannerAd refuses to load while it is set.
     */
    public static boolean destroyed = false;
    /**
     * Counts the nested AdType enum (8 values), giving one queue per type.
     */
    private static final int adTypeCount = AdType.values().length;
    /**
     * Shared by all loads on this instance; the timeout listeners set it and the chain listeners
     * check it to drop late results.
     */
    boolean timedOut;//是否超时

    /**
     * 广告类型.
     */
    public enum AdType {
        /**
         * The ordinals index pendingQueues and match positions in the outer list given to
         * fillQueues: kNativeAd 0, kSplashAd 1, kBannerAd 2, kRewardAd 3, kInteractionAd 4, kCard
         * 5, kFullScreenAd 6, kDrawVideoAd 7.
         */
        kNativeAd,
        kSplashAd,
        kBannerAd,
        kRewardAd,
        kInteractionAd,
        kCard,
        kFullScreenAd,
        kDrawVideoAd
    }

    /**
     * Clears the static destroyed flag, so constructing any instance re-enables banner loading for
     * all of them.
     */
    public MultiPlatformAdFactory(Activity context, Set<AdPlatform> platforms, String ttApiId, String gdtAppId) {
        destroyed = false;
        ttAppId = ttApiId;
        this.gdtAppId = gdtAppId;
        this.activity = context;
        pendingQueues = new ArrayList<>();
        handler = new Handler();
        delegate = new AdFactoryAdapter(context);
        // The queues start empty, so a load made before fillQueues has only the delegate to try.
        for (int i = 0; i < adTypeCount; ++i) {
            pendingQueues.add(new ArrayDeque<ABAdFactory>());
        }
        // A platform missing from the set keeps its factory null. fillQueues skips a null factory,
        // and ArrayDeque.remove(null) in buildFactoryQueue simply returns false.
        if (platforms.contains(AdPlatform.kTTPlatform)) {
            /**
             * 创建 TTAdNative 对象,用于调用广告请求接口
             */
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
            ttFactory = new TTAdFactory(context, adNative, ttApiId, context);
        }
        if (platforms.contains(AdPlatform.kGDTPlatform)) {
            gdtFactory = new GdtAdFactory(context, gdtAppId);
        }

    }

    /**
     * 选择第一位渠道广告，队列为空时返回null
     */
    ABAdFactory pickFirstFactory(Deque<ABAdFactory> queue) {
        // Only peeks; the caller removes the head itself once it commits to that factory.
        if (queue.isEmpty()) {
            return null;
        }
        return queue.getFirst();
    }

    /**
     * 选择渠道，根据返回数据判断选择的渠道
     */
    private Deque<ABAdFactory> buildFactoryQueue(int type, Map<AdPlatform, String> extras) {
        // Copies the type's queue so a load's chain listener can remove entries without touching
        // the shared order.
        Deque<ABAdFactory> queue = new ArrayDeque<>();
        queue.addAll(pendingQueues.get(type));
        // When place ids are given, any platform whose id fails StringUtils.isEmpty is dropped
        // wherever it sits. For example, [gdt, tt] with only the TT id passing becomes [tt].
        if (extras.size() > 0) {
            if (StringUtils.isEmpty(extras.get(AdPlatform.kTTPlatform))) {
                queue.remove(ttFactory);
            }
            if (StringUtils.isEmpty(extras.get(AdPlatform.kGDTPlatform))) {
                queue.remove(gdtFactory);
            }
        } else {
            // With no place ids, the head of the copy is dropped, so fallback starts from the
            // second platform. The size check avoids ArrayDeque.remove() throwing on an empty
            // deque.
            if (queue.size() > 0) {
                queue.remove();
            }
        }
        return queue;
    }

    /**
     * 按给定的渠道顺序填充各广告类型的渠道队列，每种类型最多取两个渠道；1为广点通，其它为穿山甲
     */
    synchronized public void fillQueues(List<List<Integer>> adxs) {
        // A null list leaves the queues as they are.
        if (adxs == null) {
            return;
        }
        // A list's position in adxs is the AdType ordinal it fills; entries past the last type are
        // ignored.
        int index = 0;
        for (List<Integer> adx : adxs) {
            if (index >= pendingQueues.size()) {
                break;
            }
            int airwayTypeCount = adx.size();
            Deque<ABAdFactory> queue = pendingQueues.get(index++);
            // Only the first two codes of each entry are examined, even when one of them is
            // skipped. For example, [1, 1, 2] with no GDT factory adds nothing.
            for (int i = 0; i < airwayTypeCount && i < 2; ++i) {
                ABAdFactory factory;
                int airwayType = adx.get(i);
                // Code 1 selects GDT; every other value selects TT.
                if (airwayType == 1) {
                    if (gdtFactory == null) {
                        continue;
                    }
                    factory = gdtFactory;
                } else {
                    if (ttFactory == null) {
                        continue;
                    }
                    factory = ttFactory;
                }

                // Appends, so repeated calls add to earlier contents and the same factory can
                // appear twice; for example, [2, 2] gives [tt, tt].
                queue.offerLast(factory);
            }
        }
    }

    /**
     * 销毁广告
     */
    @Override
    public void destroyBannerAd() {
        // The static flag blocks later loadBannerAd calls on every instance until a new one is
        // constructed; the delegate is not asked to destroy anything here.
        destroyed = true;
        if (gdtFactory != null) gdtFactory.destroyBannerAd();
        if (ttFactory != null) ttFactory.destroyBannerAd();
    }

    /**
     * 销毁广告
     */
    @Override
    public void destroyInterstitialAd() {
        if (gdtFactory != null) gdtFactory.destroyInterstitialAd();
        if (ttFactory != null) ttFactory.destroyInterstitialAd();
    }


    @Override
    public void loadBannerAd(String posId, Map<AdPlatform, String> extras, Activity activity, ViewGroup container, ABAdSize adSize, boolean mute, ABAdSlot adSlot, ABBannerAdListener listener) {
        // Delegates with interval 0, the same value that out-of-range intervals are reduced to.
        loadBannerAd(posId, extras, activity, container, adSize, mute, adSlot, listener, 0);
    }

    /**
     * 加载Banner广告
     *
     * @param posId     AB平台广告位ID
     * @param extras    第三方广告位ID
     * @param container 显示广告的容器
     * @param interval  间隔时间，不在30到120之间时按0处理
     */
    @Override
    synchronized public void loadBannerAd(String posId, Map<AdPlatform, String> extras, Activity activity, ViewGroup container, ABAdSize adSize, boolean mute, ABAdSlot adSlot, ABBannerAdListener listener, int interval) {
        if (extras == null) {
            extras = new HashMap<>();
        }

        //修正过的间隔时间
        int fixedInterval = 0;
        //外部设置的间隔时间在30到120之间才使用
        if (interval >= 30 && interval <= 120) {
            // For example, 20 and 150 become 0, while 30, 60 and 120 pass unchanged.
            fixedInterval = interval;
        }
        //以弱引用持有Activity
        BannerRefreshTask task = new BannerRefreshTask(this, new WeakReference<>(container), container, posId, extras, activity, adSize, mute, adSlot, listener, fixedInterval);

        //AB广告处理的第一家
        ABAdFactory factory = delegate;
        // A copy of the banner fallback order, handed to BannerChainListener.
        Deque<ABAdFactory> queue = buildFactoryQueue(AdType.kBannerAd.ordinal(), extras);

        // Shared by the timeout listener and the chain listener so both report the same attempts.
        List<ReportRecord> adxRecords = new ArrayList<>();

        //取广告位设置的超时时间 或 默认超时时间
        int timeout = adSlot == null ? 5000 : adSlot.getTimeOut();
        // Checked before any timer starts, so a destroyed factory starts no timer and asks the
        // delegate to destroy its banner instead of loading.
        if (destroyed) {
            /**
             * 已销毁时不再加载，移除刷新任务并销毁广告
             */
            handler.removeCallbacks(task);
            factory.destroyBannerAd();
            return;
        }
        // The timer is tied to the Activity given to the constructor, not to the one passed to
        // this method.
        CountdownTimer timer = new CountdownTimer(this.activity, timeout, new BannerTimeoutListener(this, listener, posId, adxRecords));
        timer.start();
        // The id is checked after the timer has started, so the timer must be stopped before error
        // 102 is reported.
        if (StringUtils.isEmpty(posId)) {
            timer.stop();
            listener.onAdLoadFailed(102, "AB平台广告位ID不能为空");
            return;
        }
        // The chain listener receives the timer, the queue copy and every load argument, the same
        // set InterstitialChainListener uses to stop the timer and reload on the next factory.
        factory.loadBannerAd(posId, extras, activity, container, adSize, mute, adSlot, new BannerChainListener(this, timer, listener, fixedInterval, task, adxRecords, posId, queue, extras, activity, container, adSize, mute, adSlot));
    }

    @Override
    public void loadDrawExpressAd(String posId, Map<AdPlatform, String> extras, Activity activity, ABAdSize adSize, int count, ABAdSlot adSlot, ABDrawExpressVideoListener listener) {
        if (extras == null) {
            extras = new HashMap<>();
        }
        // Clamps count to the range 1 to 3; for example, 5 becomes 3, and 0 or -2 become 1.
        if (count > 3) {
            count = 3;
        }
        if (count <= 0) {
            count = 1;
        }

        ABAdFactory factory = delegate;
        // Collects loaded ads; the same list goes to DrawExpressTimeout and DrawExpressLoader.
        List<Object> result = new ArrayList<>();
        // Draw express and draw native loads share the kDrawVideoAd queue.
        Deque<ABAdFactory> queue = buildFactoryQueue(AdType.kDrawVideoAd.ordinal(), extras);

        List<ReportRecord> adxRecords = new ArrayList<>();
        int origin = count;

        // With no delegate, it returns without calling the listener or starting a timer.
        if (factory == null) {
            return;
        }
        if (StringUtils.isEmpty(posId)) {
            listener.onAdLoadFailed(102, "AB平台广告位ID不能为空");
            return;
        }
        // 5000 is used only when no slot is given; a slot's own timeout is used as is, even when
        // it is zero.
        int timeout = adSlot == null ? 5000 : adSlot.getTimeOut();
        CountdownTimer timer = new CountdownTimer(this.activity, timeout, new DrawExpressTimeout(this, result, listener, posId, adxRecords));
        timer.start();
        factory.loadDrawExpressAd(posId, extras, activity, adSize, count, adSlot, new DrawExpressLoader(this, timer, adxRecords, result, origin, queue, listener, posId, extras, activity, adSize, adSlot));
    }

    @Override
    public void loadDrawNativeAd(String posId, Map<AdPlatform, String> extras, Activity activity, int count, ABAdSlot adSlot, ABDrawNativeVideoListener listener) {
        if (extras == null) {
            extras = new HashMap<>();
        }
        if (count > 3) {
            count = 3;
        }
        if (count <= 0) {
            count = 1;
        }

        ABAdFactory factory = delegate;
        List<Object> result = new ArrayList<>();
        Deque<ABAdFactory> queue = buildFactoryQueue(AdType.kDrawVideoAd.ordinal(), extras);

        List<ReportRecord> adxRecords = new ArrayList<>();
        int origin = count;

        // Like the draw express load, it returns silently when there is no delegate.
        if (factory == null) {
            return;
        }
        if (StringUtils.isEmpty(posId)) {
            listener.onAdLoadFailed(102, "AB平台广告位ID不能为空");
            return;
        }

        int timeout = adSlot == null ? 5000 : adSlot.getTimeOut();
        CountdownTimer timer = new CountdownTimer(this.activity, timeout, new DrawNativeTimeout(this, result, listener, posId, adxRecords));
        timer.start();
        factory.loadDrawNativeAd(posId, extras, activity, count, adSlot, new DrawNativeLoader(this, timer, adxRecords, result, origin, queue, listener, posId, extras, activity, adSlot));
    }

    @Override
    public void loadFullScreenVideoAd(String posId, Map<AdPlatform, String> extras, Activity activity, ABFullScreenInfo fullScreenInfo, boolean mute, ABAdSlot adSlot, ABFullScreenVideoListener listener) {
        if (extras == null) {
            extras = new HashMap<>();
        }

        ABAdFactory factory = delegate;
        // A copy of the full-screen fallback order, handed to FullScreenLoader.
        Deque<ABAdFactory> queue = buildFactoryQueue(AdType.kFullScreenAd.ordinal(), extras);

        List<ReportRecord> adxRecords = new ArrayList<>();
        // Returns before any timer starts and without notifying the listener.
        if (factory == null) {
            return;
        }
        int timeout = adSlot == null ? 5000 : adSlot.getTimeOut();
        CountdownTimer timer = new CountdownTimer(this.activity, timeout, new FullScreenTimeout(this, listener, posId, adxRecords));
        timer.start();

        factory.loadFullScreenVideoAd(posId, extras, activity, fullScreenInfo, mute, adSlot, new FullScreenLoader(this, timer, listener, adxRecords, posId, queue, extras, activity, fullScreenInfo, mute, adSlot));
    }

    @Override
    synchronized public void loadInterstitialAd(String posId, Map<AdPlatform, String> extras, Activity activity, ViewGroup container, ABAdSize adSize, boolean mute, ABAdSlot adSlot, ABInterstitialAdListener listener) {
        if (extras == null) {
            extras = new HashMap<>();
        }
        ABAdFactory factory = delegate;
        // A copy of the interstitial fallback order, which InterstitialChainListener consumes from
        // the head after the delegate fails.
        Deque<ABAdFactory> queue = buildFactoryQueue(AdType.kInteractionAd.ordinal(), extras);
        List<ReportRecord> adxRecords = new ArrayList<>();
        // Checked before the timer starts, so this early return has no timer to stop.
        if (StringUtils.isEmpty(posId)) {
            listener.onAdLoadFailed(102, "AB平台广告位ID不能为空");
            return;
        }
        int timeout = adSlot == null ? 5000 : adSlot.getTimeOut();
        CountdownTimer timer = new CountdownTimer(this.activity, timeout, new InterstitialTimeoutListener(this, listener, posId, adxRecords));
        timer.start();
        // The delegate's result goes to InterstitialChainListener, which either shows a loaded ad
        // or moves to the next queued factory. That listener and the timeout listener hold the
        // same adxRecords.
        factory.loadInterstitialAd(posId, extras, activity, container, adSize, mute, adSlot, new InterstitialChainListener(this, timer, listener, adxRecords, posId, queue, extras, activity, container, adSize, mute, adSlot));
    }

    /**
     * 加载原生自渲染广告
     *
     * @param posId    AB平台广告位ID
     * @param extras   第三方广告位ID
     * @param count    原生广告加载个数 最高三条
     */
    @Override
    synchronized public void loadNativeAd(String posId, Map<AdPlatform, String> extras, int count, ABAdSlot adSlot, ABNativeAdListener listener) {
        if (extras == null) {
            extras = new HashMap<>();
        }

        //广告数量最多三个
        if (count > 3) {
            count = 3;
        }

        //至少需要一个广告
        if (count <= 0) {
            count = 1;
        }

        ABAdFactory factory = delegate;
        // Native and native express loads both use the kNativeAd queue.
        Deque<ABAdFactory> queue = buildFactoryQueue(AdType.kNativeAd.ordinal(), extras);
        List<ABNativeAd> result = new ArrayList<>();
        List<ReportRecord> adxRecords = new ArrayList<>();
        if (StringUtils.isEmpty(posId)) {
            listener.onAdLoadFailed(102, "AB平台广告位ID不能为空");
            return;
        }
        // Unlike the other loads, a slot timeout of zero or less also falls back to 5000; for
        // example, getTimeOut() 0 gives 5000, while 3000 stays 3000.
        int timeout = adSlot == null || adSlot.getTimeOut() <= 0 ? 5000 : adSlot.getTimeOut();
        // result is shared with NativeTimeoutListener, which returns whatever has been collected
        // if time runs out.
        CountdownTimer timer = new CountdownTimer(activity, timeout, new NativeTimeoutListener(this, result, listener, posId, adxRecords));
        timer.start();
        // Receives the clamped count and the same result and record lists as the timeout listener.
        NativeAdChainListener adChainListener = new NativeAdChainListener(this, timer, adxRecords, result, count, queue, listener, posId, extras, adSlot);
        factory.loadNativeAd(posId, extras, count, adSlot, adChainListener);
    }

    @Override
    public void loadNativeExpressAd(String posId, Map<AdPlatform, String> extras, int count, ABAdSize adSize, ABAdSlot adSlot, ABNativeExpressAdListener listener) {
        if (extras == null) {
            extras = new HashMap<>();
        }

        if (count > 3) {
            count = 3;
        }
        if (count <= 0) {
            count = 1;
        }

        ABAdFactory factory = delegate;
        // Shares the kNativeAd queue with loadNativeAd.
        Deque<ABAdFactory> queue = buildFactoryQueue(AdType.kNativeAd.ordinal(), extras);
        List<ABNativeExpressAd> result = new ArrayList<>();
        List<ReportRecord> adxRecords = new ArrayList<>();
        if (StringUtils.isEmpty(posId)) {
            listener.onAdLoadFailed(102, "AB平台广告位ID不能为空");
            return;
        }
        int timeout = adSlot == null ? 5000 : adSlot.getTimeOut();
        CountdownTimer timer = new CountdownTimer(activity, timeout, new NativeExpressTimeoutListener(this, result, listener, posId, adxRecords));
        timer.start();
        NativeExpressChainListener nativeExpressChainListener = new NativeExpressChainListener(this, timer, adxRecords, result, count, queue, listener, posId, extras, adSize, adSlot);
        factory.loadNativeExpressAd(posId, extras, count, adSize, adSlot, nativeExpressChainListener);
    }

    @Override
    public void loadRewardVideoAd(String posId, Map<AdPlatform, String> extras, Activity activity, ABRewardInfo rewardInfo, boolean mute, ABAdSlot adSlot, ABRewardVideoAdListener listener) {

        if (extras == null) {
            extras = new HashMap<>();
        }
        // Here the id is checked before the queue copy is built, so an empty id leads to no
        // further work.
        if (StringUtils.isEmpty(posId)) {
            listener.onAdLoadFailed(102, "AB平台广告位ID不能为空");
            return;
        }
        Deque<ABAdFactory> queue = buildFactoryQueue(AdType.kRewardAd.ordinal(), extras);
        List<ReportRecord> adxRecords = new ArrayList<>();

        ABAdFactory factory = delegate;
        if (factory == null) {
            return;
        }
        int timeout = adSlot == null ? 5000 : adSlot.getTimeOut();
        CountdownTimer timer = new CountdownTimer(this.activity, timeout, new RewardVideoTimeout(this, listener, posId, adxRecords));
        timer.start();
        // RewardVideoLoader receives the timer, the records shared with RewardVideoTimeout, and
        // the queue copy.
        factory.loadRewardVideoAd(posId, extras, activity, rewardInfo, mute, adSlot, new RewardVideoLoader(this, timer, listener, adxRecords, posId, queue, extras, activity, rewardInfo, mute, adSlot));
    }

    /**
     * 加载开屏广告
     *
     * @param posId     AB平台广告位ID
     * @param container 显示广告的容器
     */
    @Override
    synchronized public void loadSplashAd(String posId, Map<AdPlatform, String> extras, Activity activity, ViewGroup container, boolean full, ABAdSlot adSlot, ABSplashAdListener listener) {
        if (extras == null) {
            extras = new HashMap<>();
        }

        ABAdFactory factory = delegate;
        // A copy of the splash fallback order, handed to SplashChainListener.
        Deque<ABAdFactory> queue = buildFactoryQueue(AdType.kSplashAd.ordinal(), extras);
        List<ReportRecord> adxRecords = new ArrayList<>();
        if (StringUtils.isEmpty(posId)) {
            listener.onAdLoadFailed(102, "AB平台广告位ID不能为空");
            return;
        }
        int timeout = adSlot == null ? 5000 : adSlot.getTimeOut();
        CountdownTimer timer = new CountdownTimer(this.activity, timeout, new SplashTimeoutListener(this, listener, posId, adxRecords));
        timer.start();
        // The timer started above is passed to SplashChainListener along with the records it
        // shares with SplashTimeoutListener.
        factory.loadSplashAd(posId, extras, activity, container, full, adSlot, new SplashChainListener(this, timer, listener, adxRecords, posId, queue, extras, activity, container, full, adSlot));
    }

}
