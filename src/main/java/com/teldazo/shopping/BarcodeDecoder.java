/*
 * Wraps a native barcode decoder as one shared instance. init builds it once, which starts a
 * worker thread and sets format 0, and decodeAsync queues DecodeTask work on that thread. A busy
 * or idle flag sits alongside it for callers to set and read.
 */
package com.teldazo.shopping;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;

/**
 * 条码解码器
 */
public class BarcodeDecoder {

	/**
	 * 载入底层解码器
	 */
	static {
		// Runs when the class loads, before any native method below can be called.
		System.loadLibrary("barcodedecoder");
	}

	private static BarcodeDecoder instance = null;

	/** 工作线程 */
	private HandlerThread handlerThread = null;
	/** 任务队列 */
	private ArrayList tasks;

	// 状态: 0-空闲 1-忙碌
	int status = 0;

	Handler handler = null;

	// 构造函数
	private BarcodeDecoder(Context context) {
		// 创建工作线程.
		handlerThread = new HandlerThread("decode");
		// The thread must be started before getLooper, which waits for its looper.
		handlerThread.start();
		handler = new Handler(handlerThread.getLooper());

		tasks = new ArrayList();

		// 初始化解码器
		initDecoder(context);
		setDecodeFormat(0);// 默认格式

	}

	// 初始化解码器
	private native boolean initDecoder(Context context);

	// 设置解码格式
	private native void setDecodeFormat(int type);

	// 解码函数
	native String decode(byte[] data, int width, int height);

	/**
	 * 初始化条码解码器
	 * @param context 
	 * 			上下文
	 */
	synchronized public static void init(Context context) {
		// Later calls keep the first instance and ignore their context.
		if (instance == null) {
			instance = new BarcodeDecoder(context);
		}
	}

	/**
	 * 获得条码解码器
	 * @return BarcodeDecoder
	 */
	public static BarcodeDecoder getInstance() {
		// Returns null until init has run.
		return instance;
	}

	/**
	 * 获取状态
	 * @return int
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * 切换条码解码模式
	 * @param format 
	 * 			解码格式
	 */
	public void changeFormat(int format) {
		setDecodeFormat(format);
	}

	public void decodeAsync(byte[] data, int w, int h, Handler handlerMain,
			int msgFlag) {
		// 发布解码任务, 只保留最新的一个
		DecodeTask task = new DecodeTask(this, data, w, h, handlerMain, msgFlag);

		// Clearing the worker queue first leaves at most one pending task, the newest frame; a
		// task already running is not stopped.
		handler.removeCallbacksAndMessages(null);
		handler.postAtFrontOfQueue(task);
	}

	/* 设置状态为忙 */
	synchronized public void setBusy() {
		status = 1;
	}

	/* 设置状态为空闲 */
	public void setIdle() {
		status = 0;
	}

}
