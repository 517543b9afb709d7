package com.demo.screenrecorder.utils;

import io.reactivex.functions.Consumer;

/**
 * Swallows the error so the stream does not report it unhandled.
 */
class AdCommonBizUtils$2 implements Consumer<Throwable> {
   @Override
   public void accept(Throwable throwable) {

   }
}
