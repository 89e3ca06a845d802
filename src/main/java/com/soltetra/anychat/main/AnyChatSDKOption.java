package com.soltetra.anychat.main;

/**
 * SDK 基础配置
 */
public class AnyChatSDKOption {
}
