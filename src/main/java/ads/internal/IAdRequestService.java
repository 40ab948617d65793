/*
 * Declares the calls for loading ad formats, each with a context wrapper, a request, server
 * parameters and a listener, and for showing those formats. It also covers initialization, pause,
 * resume, destroy and getters for mappers, the view and versions. Because it extends IInterface it
 * can be backed by a binder. Most methods declare RemoteException, but the mapper getters,
 * getVideoController, setImmersiveMode, isInitialized, onContextChanged and both version getters
 * do not.
 */
package ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

import client.AdRequestParcel;
import client.AdSizeParcel;
import client.VideoControllerHandle;
import dynamic.ObjectWrapper;

import java.util.List;

public interface IAdRequestService extends IInterface {
    void loadRewardedAd(ObjectWrapper context, AdRequestParcel request, String serverParameters, AdapterListener listener) throws RemoteException;

    void destroy() throws RemoteException;

    void initialize(ObjectWrapper context, InitializationCallback callback, List configurations) throws RemoteException;

    void loadRewardedInterstitialAd(ObjectWrapper context, AdRequestParcel request, String serverParameters, AdapterListener listener) throws RemoteException;

    void loadAppOpenAd(ObjectWrapper context, AdRequestParcel request, String serverParameters, AdapterListener listener) throws RemoteException;

    UnifiedNativeMapper getUnifiedNativeMapper();

    void showInterstitial() throws RemoteException;

    /**
     * Unlike the load calls, this takes the user id as its last argument and no server parameters.
     */
    void initializeRewardedVideo(ObjectWrapper context, AdRequestParcel request, RewardedVideoListener listener, String userId) throws RemoteException;

    void showRewardedAd(ObjectWrapper context) throws RemoteException;

    /**
     * Takes no context and no listener, unlike every other load method.
     */
    void loadRewardedVideo(AdRequestParcel request, String serverParameters) throws RemoteException;

    void pause() throws RemoteException;

    void showAppOpenAd(ObjectWrapper context) throws RemoteException;

    CustomTemplateMapper getCustomTemplateMapper();

    void setImmersiveMode(boolean immersive);

    /**
     * Takes native ad options and a list of requested native formats in addition to the usual load
     * arguments.
     */
    void loadNativeAd(ObjectWrapper context, AdRequestParcel request, String serverParameters, String adapterJson, AdapterListener listener, NativeAdOptions options, List nativeFormats) throws RemoteException;

    boolean isInitialized();

    boolean isRewardedVideoAdapter() throws RemoteException;

    void showRewardedInterstitialAd(ObjectWrapper context) throws RemoteException;

    void loadBannerAd(ObjectWrapper context, AdSizeParcel size, AdRequestParcel request, String serverParameters, String adapterJson, AdapterListener listener) throws RemoteException;

    void initializeRewardedVideoWithConfigs(ObjectWrapper context, RewardedVideoListener listener, List configurations) throws RemoteException;

    VideoControllerHandle getVideoController();

    /**
     * Has the same parameter list as loadBannerAd, including the ad size.
     */
    void loadInterscrollerAd(ObjectWrapper context, AdSizeParcel size, AdRequestParcel request, String serverParameters, String adapterJson, AdapterListener listener) throws RemoteException;

    AppInstallMapper getAppInstallMapper();

    ContentMapper getContentMapper();

    ObjectWrapper getView() throws RemoteException;

    void onContextChanged(ObjectWrapper context);

    /**
     * Returns an AdVersion, whose toString gives major.minor.micro; getSdkVersionInfo returns the
     * same type.
     */
    AdVersion getVersionInfo();

    void resume() throws RemoteException;

    AdVersion getSdkVersionInfo();

    void loadInterstitialAd(ObjectWrapper context, AdRequestParcel request, String serverParameters, String adapterJson, AdapterListener listener) throws RemoteException;

    void showVideo() throws RemoteException;
}
