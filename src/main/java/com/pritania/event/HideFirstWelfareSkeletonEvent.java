package com.pritania.event;

/** The first welfare page has answered and hidden its skeleton. */
public class HideFirstWelfareSkeletonEvent {
}
