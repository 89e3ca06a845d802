package com.soltetra.anychat.transfer;

/**
 * 文件传输参数
 */
public class AnyChatFileOpt {
}
