package com.demo.screenrecorder.utils;

import android.util.Log;

import com.demo.screenrecorder.utils.entity.XiaoRespData;

import io.reactivex.functions.Consumer;

/**
 * Logs the response fields; RxJava 2 never emits null, so result is non-null here.
 */
class AdCommonBizUtils$13 implements Consumer<XiaoRespData> {
   @Override
   public void accept(XiaoRespData result) {
      Log.d("AdCommonBizUtils", "XiaoRespData"+result.failMsg);
      Log.d("AdCommonBizUtils", "XiaoRespData"+result.code);
      Log.d("AdCommonBizUtils", "XiaoRespData"+result.success);

   }
}
