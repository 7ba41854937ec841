// Stand-in for the ad SDK's native prepare info (com.anythink.nativead.api.ATNativePrepareInfo); the stand-in's ads take no clicks.
package com.anythink.nativead.api;

public class ATNativePrepareInfo {
}
