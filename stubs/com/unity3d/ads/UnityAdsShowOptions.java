// Stand-in for the Unity Ads SDK's show options (an ad service, no network here).
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
