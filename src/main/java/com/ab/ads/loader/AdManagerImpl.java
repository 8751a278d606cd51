package com.ab.ads.loader;

import android.app.Activity;

import com.ab.ads.abadinterface.ABAdFactory;
import com.ab.ads.abadinterface.ABAdManager;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.report.ChannelHolder;
import com.ab.ads.utils.Logger2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Ad manager implementation
 * Manages ad platforms and creates ad factories
 */
public class AdManagerImpl implements ABAdManager {

    private String ttAppId;
    private String gdtAppId;
    
    private ArrayList<MultiPlatformAdFactory> pendingFactories = new ArrayList<>();
    /**
     * kABPlatform is always present. GDT and TT are added only for a non-null, non-empty app id.
     */
    private Set<AdPlatform> platforms = new HashSet<>();
    private List<List<Integer>> adConfig;

    /**
     * Constructor
     * @param ttAppId TouTiao App ID
     * @param gdtAppId GDT App ID
     * @param channel Channel name
     */
    public AdManagerImpl(String ttAppId, String gdtAppId, String channel) {
        // Add base ABAd platform
        platforms.add(AdPlatform.kABPlatform);
        
        // Add GDT platform if App ID provided
        if (gdtAppId != null && !gdtAppId.isEmpty()) {
            platforms.add(AdPlatform.kGDTPlatform);
        }
        
        // Add TouTiao platform if App ID provided
        if (ttAppId != null && !ttAppId.isEmpty()) {
            platforms.add(AdPlatform.kTTPlatform);
        }
        
        this.ttAppId = ttAppId;
        this.gdtAppId = gdtAppId;
        ChannelHolder.setChannel(channel);
    }

    public void removePlatform(AdPlatform platform) {
        Logger2.warnTagged("ABAdManager", "remove platform " + platform, true);
        platforms.remove(platform);
    }

    /**
     * Fills every waiting factory with the config, then sets pendingFactories to null so factories
     * created later are filled at once. Being synchronized with createAdFactory, no factory can
     * join the list between the loop and the reset.
     */
    public synchronized void applyConfig(List<List<Integer>> config, String versions) {
        this.adConfig = config;
        
        // Apply config to all pending factories
        if (pendingFactories != null) {
            for (MultiPlatformAdFactory factory : pendingFactories) {
                factory.fillQueues(config);
            }
        }
        
        // Replaces the channel set in the constructor with the versions value.
        ChannelHolder.setChannel(versions);
        if (pendingFactories != null) {
            pendingFactories.clear();
        }
        pendingFactories = null;
    }

    /**
     * Disable pending factory queue
     */
    public synchronized void disablePending(boolean flag) {
        // The flag is not read. After this call, new factories are filled immediately, with a null
        // config if none has arrived.
        pendingFactories = null;
    }

    @Override
    public synchronized ABAdFactory createAdFactory(Activity activity) {
        MultiPlatformAdFactory factory = new MultiPlatformAdFactory(activity, platforms, ttAppId, gdtAppId);
        
        // If config not yet loaded, save to pending list
        if (adConfig != null || pendingFactories == null) {
            factory.fillQueues(adConfig);
        } else {
            pendingFactories.add(factory);
        }
        
        return factory;
    }
}
