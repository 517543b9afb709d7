package com.demo.screenrecorder.utils;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Logs a fixed message only; the throwable itself is dropped.
 */
class AdCommonBizUtils$14 implements Consumer<Throwable> {
   @Override
   public void accept(Throwable result) {
      Log.d("AdCommonBizUtils", "XiaoRespData");

   }
}
