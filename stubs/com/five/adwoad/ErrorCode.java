package com.five.adwoad;

/**
 * Stand-in for the ad SDK's error code, handed to onFailedToReceiveAd; the stand-in never fails.
 */
public class ErrorCode {
}
