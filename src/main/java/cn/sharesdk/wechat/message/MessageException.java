package cn.sharesdk.wechat.message;

// 这是声明一个错误消息的封装类
public class MessageException extends Exception {}
