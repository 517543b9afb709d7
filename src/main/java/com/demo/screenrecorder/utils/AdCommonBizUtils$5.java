package com.demo.screenrecorder.utils;

import io.reactivex.functions.Consumer;

/**
 * Accepts any result and does nothing with it.
 */
class AdCommonBizUtils$5 implements Consumer<Object> {
   @Override
   public void accept(Object result) {

   }
}
